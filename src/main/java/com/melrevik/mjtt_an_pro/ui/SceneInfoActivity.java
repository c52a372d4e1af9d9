/*
 * Shows a scene details page: a header with an image and names, and a list of info sections below
 * it. start copies the given list into an Intent along with the image URL and names. onCreate
 * reads them back, and setInfoData fills the header and gives the list to an inner BaseAdapter.
 * Each row shows a section header and builds one styled TextView per info item, and it does this
 * again each time the row is bound.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltevel.toolslib.widget.TextViewDrawable;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.entity.SceneInfoEntity;
import com.melrevik.mjtt_an_pro.entity.SceneInfoItemEntity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.ArrayList;

public class SceneInfoActivity extends BaseActivity implements View.OnClickListener {

	private ArrayList<SceneInfoEntity> mSceneInfo;
	private ImageView mIvTopImage;
	private TextView mTvName;
	private TextView mTvTitle;
	private TextView mTvNameEn;
	private String mTopImage;
	private String mNameStr;
	private String mNameEnStr;
	private ListView mLvInfo;

	public static void start(Context context, ArrayList<SceneInfoEntity> list, String url, String name, String nameEn) {
		Intent intent = new Intent(context, SceneInfoActivity.class);
		// Copies the caller's list into a new ArrayList before putting it in the Intent. list must
		// not be null here.
		ArrayList<SceneInfoEntity> newList = new ArrayList<>(list);
		intent.putExtra("info", newList);
		intent.putExtra("image_url", url);
		intent.putExtra("scene_name", name);
		intent.putExtra("scene_name_en", nameEn);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.setStatusBarTransparent(this);
		setContentView(R.layout.activity_scene_info);
		// Null when no list was passed; the adapter counts that as zero rows.
		mSceneInfo = getIntent().getParcelableArrayListExtra("info");
		mTopImage = getIntent().getStringExtra("image_url");
		mNameStr = getIntent().getStringExtra("scene_name");
		mNameEnStr = getIntent().getStringExtra("scene_name_en");
		initViews();
		setInfoData();
	}

	private void initViews() {
		findViewById(R.id.iv_back).setOnClickListener(this);
		mTvTitle = (TextView) findViewById(R.id.tv_title_content);
		mIvTopImage = (ImageView) findViewById(R.id.iv_image);
		mTvName = (TextView) findViewById(R.id.tv_name);
		mTvNameEn = (TextView) findViewById(R.id.tv_name_en);
		mLvInfo = (ListView) findViewById(R.id.lv_info);
	}

	private void setInfoData(){
		mTvTitle.setText("景点信息");
		mTvName.setText(mNameStr);
		mTvNameEn.setText(mNameEnStr);
		// Loads the top image center-cropped, with bg_default_top_map given as the default
		// drawable.
		GlideUtil.glideLoadImgCenterCrop(this,mTopImage,R.drawable.bg_default_top_map,mIvTopImage);

		SceneInfoAdapter adapter = new SceneInfoAdapter(this, mSceneInfo);
		mLvInfo.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
		}
	}

	/**
	 * An inner class, not static, so getItemView can read colours through SceneInfoActivity.this.
	 */
	class SceneInfoAdapter extends BaseAdapter {

		private ArrayList<SceneInfoEntity> mList;
		private LayoutInflater mInflater;
		private Context mContext;

		private SceneInfoAdapter(Context context, ArrayList<SceneInfoEntity> list) {
			mContext = context;
			mList = list;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// A null list gives zero rows, so getItem is never reached with it.
			return mList == null ? 0 : mList.size();
		}

		@Override
		public SceneInfoEntity getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// View-holder pattern: inflate and look up the child views once, keep them in the tag,
			// and reuse them for recycled rows.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.layout_scene_info, parent, false);
				holder = new ViewHolder();
				holder.ivImg = (ImageView) convertView.findViewById(R.id.iv_img);
				holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
				holder.llItem = (LinearLayout) convertView.findViewById(R.id.ll_item);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The header title is set for every row, and an empty title is shown as an empty
			// string.
			SceneInfoEntity item = getItem(position);
			//数据源不确定性过滤
			if (item.getHeader().getImage() != null) {
				GlideUtil.glideLoadImg(mContext, item.getHeader().getImage(), holder.ivImg);
			} else {
				Glide.clear(holder.ivImg);
				holder.ivImg.setImageDrawable(null);
			}
			holder.tvTitle.setText(TextUtils.isEmpty(item.getHeader().getTitle()) ? "" : item.getHeader().getTitle());
			// A recycled row still holds the previous item's text views, so they are removed
			// before the new ones are added.
			holder.llItem.removeAllViews();
			if (item.getInfo_list() != null) {
				for (SceneInfoItemEntity sceneInfoItemEntity : item.getInfo_list()) {
					holder.llItem.addView(getItemView(sceneInfoItemEntity));
				}
			}

			return convertView;
		}

		/**
		 * Major items get gray_3 text, a left icon with 4px padding, and no indent. Other items
		 * get gray_6 text, no icon, and a 16px left indent. Both use 14sp text, 6px top and 3px
		 * bottom margins, and line spacing of 2 extra plus a 1.5 multiplier. Margins and padding
		 * are in pixels.
		 */
		private TextView getItemView(SceneInfoItemEntity item) {
			if (item == null) return null;
			TextViewDrawable textView = new TextViewDrawable(mContext);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
			if (item.isIs_major()) {
				textView.setCompoundDrawablePadding(4);
				textView.setTextColor(SceneInfoActivity.this.getResources().getColor(R.color.gray_3));
				textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_scene_play_info_item, 0, 0, 0);
				params.setMargins(0, 6, 0, 3);
			} else {
				textView.setTextColor(SceneInfoActivity.this.getResources().getColor(R.color.gray_6));
				textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				params.setMargins(16, 6, 0, 3);
			}
			textView.setLineSpacing(2f, 1.5f);
			textView.setLayoutParams(params);
			textView.setText(item.getContent());
			return textView;
		}

		class ViewHolder {
			ImageView ivImg;
			TextView tvTitle;
			LinearLayout llItem;
		}
	}
}
