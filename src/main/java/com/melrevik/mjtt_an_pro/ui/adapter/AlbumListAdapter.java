/*
 * Binds album summaries into cards of an EasyRecyclerView list. The library's RecyclerArrayAdapter
 * holds the items, and OnCreateViewHolder builds one AlbumListViewHolder per card. Each holder
 * looks up its views once in its constructor. On every bind, setData fills the cover, title,
 * episode count, category, description, anchor and play count. When the adapter is built with the
 * tag flag, each card also shows its 1-based rank, and the top three ranks get their own
 * backgrounds.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class AlbumListAdapter extends RecyclerArrayAdapter<AlbumCategoryResponse> {

	private Context mContext;
	/**
	 * Fixed at construction. When it is false, setData never touches tvTag, so the tag keeps
	 * whatever state the layout gives it.
	 */
	private boolean mShowTag;

	public AlbumListAdapter(Context context, boolean isShowTag) {
		super(context);
		this.mContext = context;
		this.mShowTag = isShowTag;
	}

	@Override
	public AlbumListViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		return new AlbumListViewHolder(mContext, parent);
	}

	/**
	 * An inner class, so it can read the adapter's mShowTag flag on every bind.
	 */
	class AlbumListViewHolder extends BaseViewHolder<AlbumCategoryResponse> {

		private Context mContext;

		private ImageView ivImg;
		private TextView tvName;
		private TextView tvTotalSize;
		private TextView tvTypeName;
		private TextView tvDesc;

		private ImageView ivUser;
		private TextView tvUserName;
		private TextView tvPlayTimes;
		private TextView tvTag;

		public AlbumListViewHolder(Context context, ViewGroup parent) {
			super(parent, R.layout.layout_radio_station_album);
			this.mContext = context;
			ivImg = (ImageView) $(R.id.iv_show_img);
			tvName = (TextView) $(R.id.tv_name);
			tvTotalSize = (TextView) $(R.id.tv_show_count);
			tvTypeName = (TextView) $(R.id.tv_type_name);
			tvDesc = (TextView) $(R.id.tv_desc);
			ivUser = (ImageView) $(R.id.iv_avatar);
			tvUserName = (TextView) $(R.id.tv_user_name);
			tvPlayTimes = (TextView) $(R.id.tv_play_times);
			tvTag = (TextView) $(R.id.tv_tag);
		}

		@SuppressLint("SetTextI18n")
		@Override
		public void setData(AlbumCategoryResponse data) {
			super.setData(data);
			GlideUtil.glideLoadImg(mContext, data.getImage_url(), -1, ivImg, RoundedCornersTransformation.CornerType.ALL);
			tvName.setText(data.getName());
			// Adds the 集 suffix to the program total; for example, a total of 12 shows as 12集.
			tvTotalSize.setText(data.getProgram_total() + "集");
			// The category's name is read with no null check, so each album bound here is expected
			// to carry a category.
			tvTypeName.setText(data.getCategory().getName());
			// Set visible on each bind so a recycled card always shows the category line.
			tvTypeName.setVisibility(View.VISIBLE);
			tvDesc.setText(data.getDescription());
			// If there is no anchor, the avatar and nickname are cleared so a recycled card does
			// not keep the previous ones.
			if (data.getAnchor() != null) {
				Glide.with(mContext).load(data.getAnchor().getAvatar()).centerCrop().bitmapTransform(new CropCircleTransformation(mContext)).into(ivUser);
				tvUserName.setText(data.getAnchor().getNickname());
			} else {
				Glide.clear(ivUser);
				ivUser.setImageDrawable(null);
				tvUserName.setText("");
			}
			// Converted with String.valueOf so the count is shown as text.
			tvPlayTimes.setText(String.valueOf(data.getPlay_times()));
			if (mShowTag) {
				// getAdapterPosition is 0-based, so it is shifted to a 1-based rank. For example,
				// position 0 becomes rank 1 and gets bg_tag_1, while position 4 becomes rank 5 and
				// falls through to bg_tag_def.
				int position = getAdapterPosition() + 1;
				tvTag.setText(String.valueOf(position));
				tvTag.setVisibility(View.VISIBLE);
				if (position == 1) {
					tvTag.setBackgroundResource(R.drawable.bg_tag_1);
				} else if (position == 2) {
					tvTag.setBackgroundResource(R.drawable.bg_tag_2);
				} else if (position == 3) {
					tvTag.setBackgroundResource(R.drawable.bg_tag_3);
				} else {
					tvTag.setBackgroundResource(R.drawable.bg_tag_def);
				}
			}
		}
	}
}
