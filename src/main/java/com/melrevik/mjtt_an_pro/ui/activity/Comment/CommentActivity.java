/*
 * Shows the comments for one scene, whose id, image and names arrive as intent extras. onCreate
 * binds the views and adapter, builds an ICommentPresenterImpl for the scene and requests the
 * list; results come back through the ICommentView callbacks, with pinned comments ordered first.
 * A like goes through onClickLike, which stores the row index and checks login and prior likes,
 * and showLikeResult then bumps the counts on that same row. Tapping an image opens a full-screen
 * pager that a single tap or the back key closes. Leaving via the back icon or onBackPressed
 * returns the number of loaded comments as reply_count with RESULT_OK.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseFragmentActivity;
import com.melrevik.mjtt_an_pro.entity.SceneImageEntity;
import com.melrevik.mjtt_an_pro.response.CommentResponse;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.CommentAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.ShowBigImgAdapter;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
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
        CommentAdapter.OnCommentLikeListener, CommentAdapter.OnClickImageListener, ImageViewTouch.OnImageViewTouchSingleTapListener, ViewPager.OnPageChangeListener {

    private ListView lv_comment;
    private ImageView comment_iv_bc;
    private TextView comment_scence_name, comment_scence_name_en;
    private NetLoadDialog mDialog;
    private ICommentPresenterImpl iCommentPresenter;
    private CommentAdapter adapter;
    private List<CommentResponse> resultList;
    /**
     * reply and reply_man are both cleared to empty strings once showReplyResult reports a reply.
     */
    private String scen_id, scen_image, scen_name, scen_name_en, reply = "", reply_man = "";
    private TextView tv_title_content;
    private ImageView iv_back, iv_comment_submit;
    private ShowBigImgViewPager mViewPager;
    private XCircleIndicator mIndicatorImg;
    /**
     * Holds the size of the last list shown, and is returned to the caller as reply_count when the
     * screen closes.
     */
    private int replyCount = 0;
    /**
     * Holds the position that deleteCommentResult removes from resultList.
     */
    private int deleteIndex = 0;
    /**
     * Set in onClickLike before a request and read again by showLikeResult and showMyUserCount, so
     * only the most recent tap is tracked.
     */
    private int clickIndex = 0;// 点赞的索引
    @Override
    public void showCommentResultOk() {

    }

    @Override
    public void showPlayMusicCommentResultOk() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_comment);
        initViews();
    }

    private void initViews() {
        lv_comment = (ListView) findViewById(R.id.lv_comment);
        comment_iv_bc = (ImageView) findViewById(R.id.comment_iv_bc);
        comment_scence_name = (TextView) findViewById(R.id.comment_scence_name);
        comment_scence_name_en = (TextView) findViewById(R.id.comment_scence_name_en);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title_content = (TextView) findViewById(R.id.tv_title_content);
        tv_title_content.setText("评论");
        iv_comment_submit = (ImageView) findViewById(R.id.iv_comment_submit);
        mViewPager = (ShowBigImgViewPager) findViewById(R.id.vp_show_big_img);
        mIndicatorImg = (XCircleIndicator) findViewById(R.id.indicator_img);
        mViewPager.addOnPageChangeListener(this);
        // The adapter is created before setData so it can be attached to the list, and its like
        // and image callbacks come back to this activity.
        adapter = new CommentAdapter(getApplicationContext());
        adapter.setMonCommentLikeListener(this);
        adapter.setOnClickImageListener(this);
        // The extras are read before setData, which needs scen_id for the presenter and the image
        // and names for the header.
        scen_id = getIntent().getStringExtra("scen_id");
        scen_image = getIntent().getStringExtra("scen_image");
        scen_name = getIntent().getStringExtra("scen_name");
        scen_name_en = getIntent().getStringExtra("scen_name_en");
        setData();
        setListener();
    }

    private void setListener() {
        iv_comment_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is read from the key_is_login preference; users who are not logged
                // in are sent to LoginActivity instead of the publish screen.
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    ToastUtil.show(CommentActivity.this, "请先登录");
                    startActivity(new Intent(CommentActivity.this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(CommentActivity.this, PublishCommentActivity.class);
                    // The scene id and the fixed entry_type value travel to
                    // PublishCommentActivity.
                    intent.putExtra("entry_type", 563);
                    intent.putExtra("scen_id", scen_id);
                    startActivity(intent);
                }
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the same result as onBackPressed, so both exits report reply_count.
                Intent intent = new Intent();
                intent.putExtra("reply_count", replyCount);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void setData() {
        resultList = new ArrayList<CommentResponse>();
        // The list request is sent before the adapter is attached, which is harmless because rows
        // only arrive later through showSuccess.
        iCommentPresenter = new ICommentPresenterImpl(scen_id, this);
        iCommentPresenter.getCommentList(this);
        lv_comment.setAdapter(adapter);
        GlideUtil.glideLoadImg(this, scen_image, R.drawable.bg_default_child, comment_iv_bc, RoundedCornersTransformation.CornerType.ALL);
        comment_scence_name.setText(scen_name);
        comment_scence_name_en.setText(scen_name_en);
    }

    @Override
    public void showProgress() {
        // Each call creates a new dialog, and hideProgress only dismisses the one most recently
        // stored in mDialog.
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
    public void showErrorMessage(String error) {
        ToastUtil.show(this, error);
    }

    @Override
    public void showSuccess(List<CommentResponse> list) {
        // Rebuilds resultList in two passes, pinned (isTop) comments first and then the rest, with
        // each group keeping server order. For example, [A, B(top), C, D(top)] becomes [B, D, A,
        // C].
        resultList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isTop()) {
                resultList.add(list.get(i));
            }
        }

        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isTop()) {
                resultList.add(list.get(i));
            }
        }
        adapter.setData(resultList);
        // Counts every comment shown, pinned or not.
        replyCount = resultList.size();
    }

    @Override
    public void empty() {
    }

    @Override
    public void showReplyResult(String pass) {
        ToastUtil.showInCenter(CommentActivity.this, "评论将由星河导览筛选后公开显示");
        reply = "";
        reply_man = "";
    }

    @Override
    public void showLikeResult(String pass) {
        ToastUtil.showInCenter(CommentActivity.this, "点赞成功");
        // Updates the tapped row locally instead of reloading: the total likes and
        // current_user_like both rise by one. A later tap on that row then hits the already-liked
        // branch in onClickLike.
        int currentZan = resultList.get(clickIndex).getSum_count() + 1;
        resultList.get(clickIndex).setSum_count(currentZan);
        int currentZan1 = resultList.get(clickIndex).getCurrent_user_like() + 1;
        resultList.get(clickIndex).setCurrent_user_like(currentZan1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteCommentResult(String result) {
        // Removes the row locally and hands the list back to the adapter without refetching.
        resultList.remove(deleteIndex);
        adapter.setData(resultList);
    }

    @Override
    public void onPageSelected(int position) {
        mIndicatorImg.setCurrentPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onClickLike(int position) {
        clickIndex = position;
        if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
            // A current_user_like above zero blocks a repeat like for that row.
            if (resultList.get(clickIndex).getCurrent_user_like() > 0) {
                ToastUtil.showInCenter(this, "您已点赞");
            } else {
                // Action 1 is the like action described in ICommentModel.
                iCommentPresenter.goCommentLike(this, scen_id, resultList.get(clickIndex).getId() + "", 1);
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void onClickImage(List<SceneImageEntity> imgList, int position, String comment_scene) {
        // The pager sits over the list and stays visible until onSingleTapConfirmed or the back
        // key hides it again.
        mViewPager.setVisibility(View.VISIBLE);
        mIndicatorImg.setVisibility(View.VISIBLE);
        ShowBigImgAdapter mAdapter = new ShowBigImgAdapter(this, 1, scen_name, imgList, this, comment_scene);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(position);
        mIndicatorImg.setPageTotalCount(imgList.size());
        mIndicatorImg.setCurrentPage(position);
    }

    @Override
    public void onSingleTapConfirmed() {
        mViewPager.setVisibility(View.GONE);
        mIndicatorImg.setVisibility(View.GONE);
    }

    @Override
    public void showMyUserCount(String json) {
        // Double quotes are swapped for single quotes before parsing, which org.json still
        // accepts. A comment_count of 9 sends the like for clickIndex, while 10 or more shows the
        // limit toast; a missing key or malformed JSON falls into the catch.
        String s = json.replaceAll("\"", "'");
        try {
            //转换成json数据处理
            JSONObject obj = new JSONObject(s);
            int count = obj.getInt("comment_count");
            if (count < 10) {
                iCommentPresenter.goCommentLike(this, scen_id, resultList.get(clickIndex).getId() + "", 1);
            } else {
                ToastUtil.show(getApplicationContext(), "点赞次数不能超过10次!");
            }
        } catch (JSONException e) {
            ToastUtil.show(getApplicationContext(), "点赞失败，请稍后重试");
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back icon, so the caller always gets RESULT_OK with reply_count.
        Intent intent = new Intent();
        intent.putExtra("reply_count", replyCount);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the image pager is open, the back key only closes it and consumes the event.
        // Otherwise the key falls through to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mViewPager.getVisibility() == View.VISIBLE) {
                mViewPager.setVisibility(View.GONE);
                mIndicatorImg.setVisibility(View.GONE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
