/*
 * Shows the comment list for one scene, taking the scene id, image and names from the launching
 * intent and loading comments through ICommentPresenterImpl, which reports back through the
 * ICommentView callbacks. The adapter forwards like taps and image taps here: likes go through the
 * presenter and are then counted locally in resultList, and image taps open a full-screen pager
 * overlay with a page indicator. clickIndex is shared state: onClickLike sets it, and the later
 * presenter callbacks use it to find the row. When the screen closes, the number of loaded
 * comments is returned to the caller as "reply_count".
 */
package com.melrevik.mjtt_an_pro.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.CommentAdapter;
import com.melrevik.mjtt_an_pro.adapter.ShowBigImgAdapter;
import com.melrevik.mjtt_an_pro.base.BaseFragmentActivity;
import com.melrevik.mjtt_an_pro.entity.SceneImageEntity;
import com.melrevik.mjtt_an_pro.presenter.ICommentPresenterImpl;
import com.melrevik.mjtt_an_pro.response.CommentResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.ICommentView;
import com.melrevik.mjtt_an_pro.wight.ShowBigImgViewPager;
import com.melrevik.mjtt_an_pro.wight.XCircleIndicator;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentActivity extends BaseFragmentActivity implements ICommentView,
		CommentAdapter.OnCommentLikeListener, CommentAdapter.OnClickImageListener,
		ImageViewTouch.OnImageViewTouchSingleTapListener, ViewPager.OnPageChangeListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The status bar is made transparent before the layout is inflated. initViews then reads
		// the intent extras before setData, because the presenter is built with scen_id.
		super.onCreate(savedInstanceState);
		// 透明状态栏
		Utils.setStatusBarTransparent(this);
		setContentView(R.layout.activity_comment);
		initViews();
	}

	private NetLoadDialog mDialog;
	private ICommentPresenterImpl iCommentPresenter;
	/**
	 * reply and reply_man are cleared to empty strings after each reply result.
	 */
	private String scen_id,reply="",reply_man="";
	private ListView lv_comment;
	private List<CommentResponse> resultList;
	private CommentAdapter adapter;
	private ImageView iv_back, iv_comment_submit;
	/**
	 * replyCount stays 0 until showSuccess delivers a list, so leaving before the load finishes
	 * returns 0.
	 */
	private int replyCount=0,deleteIndex=0;
	private TextView tv_title_content;
	private ShowBigImgViewPager mViewPager;
	private XCircleIndicator mIndicatorImg;
	private String scen_image,scen_name, scen_name_en;
	private ImageView comment_iv_bc;
	private TextView comment_scence_name,comment_scence_name_en;

	private void initViews() {
		lv_comment = (ListView) findViewById(R.id.lv_comment);
		comment_iv_bc = (ImageView) findViewById(R.id.comment_iv_bc);
		comment_scence_name = (TextView) findViewById(R.id.comment_scence_name);
		comment_scence_name_en = (TextView) findViewById(R.id.comment_scence_name_en);

		iv_back = (ImageView) findViewById(R.id.iv_go_back);
		tv_title_content = (TextView) findViewById(R.id.tv_title_content);
		tv_title_content.setText("评论");
		iv_comment_submit = (ImageView) findViewById(R.id.iv_comment_submit);
		mViewPager = (ShowBigImgViewPager) findViewById(R.id.vp_show_big_img);
		mIndicatorImg = (XCircleIndicator) findViewById(R.id.indicator_img);
		
		mViewPager.addOnPageChangeListener(this);
		adapter = new CommentAdapter(getApplicationContext());
		adapter.setMonCommentLikeListener(this);
		adapter.setOnClickImageListener(this);
		
		Intent intent = getIntent();
		scen_id = intent.getStringExtra("scen_id");
		scen_image = intent.getStringExtra("scen_image");
		scen_name = intent.getStringExtra("scen_name");
		scen_name_en = intent.getStringExtra("scen_name_en");
		setData();
		setListener();
	}

	private void setListener() {
		// 发布回复
		iv_comment_submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Login state is read from the shared preference "key_is_login". A logged-out user
				// gets a toast and the login screen instead of the publish screen.
				boolean isLogin = SharePreUtil.getInstance().getBoolean(
						"key_is_login");
				if (isLogin) {
					Intent intent = new Intent(CommentActivity.this,
							PublishCommentActivity.class);
					intent.putExtra("entry_type", 0x233);
					intent.putExtra("scen_id", scen_id);
					startActivity(intent);
				} else {
					ToastUtil.show(CommentActivity.this, "请先登录");
					startActivity(new Intent(CommentActivity.this,
							LoginActivity.class));
				}
			}
		});

		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This does the same as onBackPressed, so both exits return the current
				// replyCount.
				Intent intent = new Intent();
				intent.putExtra("reply_count", replyCount);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});
	}

	private void setData() {
		resultList = new ArrayList<>();
		iCommentPresenter = new ICommentPresenterImpl(scen_id, this);
		// The request is only started here. Its rows arrive later through showSuccess, which hands
		// them to the adapter attached on the next line.
		iCommentPresenter.getCommentList(this);
		lv_comment.setAdapter(adapter);
		
		GlideUtil.glideLoadImg(this, scen_image, R.drawable.bg_default_child, comment_iv_bc, RoundedCornersTransformation.CornerType.ALL);
        comment_scence_name.setText(scen_name);
        comment_scence_name_en.setText(scen_name_en);
	}

	@Override
	public void empty() {

	}

	@Override
	public void showProgress() {
		// Each call makes a new dialog and overwrites mDialog. The null check in hideProgress
		// covers a hide that comes before any show.
		mDialog = new NetLoadDialog(this, R.style.MyDialogStyle);
		mDialog.showDialog();
	}

	@Override
	public void hideProgress() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismissDialog();
		}
	}

	@Override
	public void showErrorMessage(String msg) {
		ToastUtil.show(this, msg);

	}

	@Override
	public void showCommentResultOk() {

	}

	@Override
	public void showSuccess(List<CommentResponse> resultList) {
		this.resultList = resultList;
		adapter.setData(this.resultList);
		// The size of the list becomes the count returned on exit. For example, 7 loaded comments
		// give reply_count 7.
		replyCount = this.resultList.size();
	}

	@Override
	public void showReplyResult(String result) {
		ToastUtil.showInCenter(this, "评论将由云游导览筛选后公开显示");
		reply = "";
		reply_man = "";
	}
	@Override
	public void showPlayMusicCommentResultOk() {
		
	}

	@Override
	public void showLikeResult(String result) {
		ToastUtil.showInCenter(this, "点赞成功");
		// clickIndex was set by the onClickLike that started this request. The clicked row is
		// updated in place rather than reloaded: sum_count 4 becomes 5 and current_user_like 0
		// becomes 1, which makes onClickLike refuse a second like.
		Integer sumCount = resultList.get(clickIndex).getSum_count();
		resultList.get(clickIndex).setSum_count(sumCount+=1);
		Integer currentUserLike = resultList.get(clickIndex).getCurrent_user_like();
		resultList.get(clickIndex).setCurrent_user_like(currentUserLike+=1);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void deleteCommentResult(String result) {
		// The deleted row is not identified by the result, so the list is reloaded and
		// showSuccess replaces resultList.
		iCommentPresenter.getCommentList(this);
		adapter.setData(resultList);
	}

	private int clickIndex = 0;
	@Override
	public void onClickLike(int index) {
		// The index is saved for the result callbacks. It must be a valid position in resultList,
		// because it is used right away by get().
		clickIndex = index;
		boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
		if (isLogin) {
		  // A current_user_like above zero means this user already liked the row, so only a toast
		  // is shown and no request is sent. The row id is sent as a string.
		  if(resultList.get(clickIndex).getCurrent_user_like()>0){
			  ToastUtil.showInCenter(this, "您已点赞");
		  }else{
			  iCommentPresenter.goCommentLike(this, scen_id, resultList.get(clickIndex).getId()+"", 1);
		  }
		} else {
			startActivity(new Intent(this,LoginActivity.class));
		}
	}
	@Override
	public void onClickImage(List<SceneImageEntity> list, int index,  String imagePath) {
		 mViewPager.setVisibility(View.VISIBLE);
		 mIndicatorImg.setVisibility(View.VISIBLE);
		 // Each tap builds a new adapter for the tapped comment's image list. The pager and
		 // indicator both start at the tapped index, and the indicator's total is the list size.
		 ShowBigImgAdapter mAdapter = new ShowBigImgAdapter(CommentActivity.this, 1, scen_name, list, this, imagePath);
		 mViewPager.setAdapter(mAdapter);
	     mViewPager.setCurrentItem(index);
	     mIndicatorImg.setPageTotalCount(list.size());
		 mIndicatorImg.setCurrentPage(index);
	}
	@Override
	public void onSingleTapConfirmed() {
		// A single tap on a zoomed image closes the overlay. Back does the same through onKeyDown.
		mViewPager.setVisibility(View.GONE);
		 mIndicatorImg.setVisibility(View.GONE);
	}
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}
	@Override
	public void onPageSelected(int position) {
		// This keeps the indicator dot in step with swipes in the pager.
		mIndicatorImg.setCurrentPage(position);
	}
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	@Override
	public void showMyUserCount(String result) {
		// Double quotes are turned into single quotes before parsing. org.json accepts
		// single-quoted strings, so the parsed values are the same.
		result = result.replaceAll("\"", "'");
		 try {
				JSONObject json = new JSONObject(result);
			    int num = json.getInt("comment_count");
			    // The like goes ahead only below 10. For example, a comment_count of 9 sends the
			    // like for the row at clickIndex, while 10 shows the limit toast.
			    if(num < 10){
			    	iCommentPresenter.goCommentLike(this, scen_id, resultList.get(clickIndex).getId()+"", 1);
			    }else{
			    	ToastUtil.show(getApplicationContext(), "点赞次数不能超过10次!");
			    }
			} catch (JSONException e) {
				// A reply with no integer "comment_count", or text that is not JSON, shows a
				// generic failure toast.
				showErrorMessage("点赞失败，请稍后重试");
			}
	}
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("reply_count", replyCount);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the image overlay is visible, Back is consumed and only hides the overlay.
		// Otherwise the default handling runs, which leads to onBackPressed and the reply_count
		// result.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& mViewPager.getVisibility() == View.VISIBLE) {
			mViewPager.setVisibility(View.GONE);
			mIndicatorImg.setVisibility(View.GONE);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
