/*
 * Lists albums in a ListView on top of the project's BaseListAdapter, with the same flow as the
 * program adapters in this package. setData clears and reloads the items, records whether the
 * input was empty, and redraws. getView reuses a LinearLayout row or inflates item_anchor_album.
 * It then fills a center-cropped cover, the name, the latest program, the play count and the
 * episode total, and sends row taps to an optional position listener.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class AnchorAlbumAdapter extends BaseListAdapter<AlbumCategoryResponse> {
	
	/**
	 * Becomes true when setData gets a null or empty list, and false otherwise.
	 */
	private boolean isNoData;
	private List<AlbumCategoryResponse> mList;

	public AnchorAlbumAdapter(Context context, List<AlbumCategoryResponse> list) {
		super(context, list);
	}

	public AnchorAlbumAdapter(Context context) {
		super(context);
	}

	public void setData(List<AlbumCategoryResponse> list) {
		// Clearing before addALL means each setData call replaces the rows instead of extending
		// them.
		clearAll();
		this.mList = list;
		addALL(list);
		if (list != null && list.size() != 0) {
			isNoData = false;
		} else {
			isNoData = true;
			List<AlbumCategoryResponse> listTemp = new ArrayList<>();
			AlbumCategoryResponse tempDataInfo = new AlbumCategoryResponse();
			listTemp.add(tempDataInfo);
		}
		notifyDataSetChanged();
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled view is reused only if it is a LinearLayout, since only those are assumed to
		// carry this ViewHolder as their tag.
		if (null == convertView || !(convertView instanceof LinearLayout)) {
			convertView = mInflater.inflate(R.layout.item_anchor_album, null);
			holder = new ViewHolder(convertView);
			holder.llRootView = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
			holder.givImage = (ImageView) convertView.findViewById(R.id.giv_image);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
			holder.item_albums_play_times = (TextView) convertView.findViewById(R.id.item_albums_play_times);
			holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AlbumCategoryResponse item = getItem(position);
		// The cover is loaded center-cropped through GlideUtil, not with the circular transform
		// the program adapters use.
		GlideUtil.glideLoadImgCenterCrop(mContext, item.getImage(), 0, holder.givImage);
		holder.tvTitle.setText(item.getName());
		// The second line shows the album's latest program name in the tv_desc slot.
		holder.tv_desc.setText(item.getLatest_program());
		holder.item_albums_play_times.setText(item.getPlay_times() + "");
		holder.llRootView.setVisibility(View.VISIBLE);
		// Appends 集 to the program total; for example, a total of 8 reads 8集.
		holder.tv_count.setText(item.getProgram_total() + "集");
		// Re-attached on each bind so the captured position matches the album the row now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onclick(position);
				}
			}
		});
		return convertView;
	}

	static
	class ViewHolder {
		LinearLayout llRootView;
		ImageView givImage;
		TextView tvTitle;
		TextView tv_count;
		TextView tv_desc;
		TextView item_albums_play_times;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Null until set, and taps are dropped while it is null.
	 */
	public OnItemClickListener mOnItemClickListener;
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.mOnItemClickListener = onItemClickListener;
	}
	public interface OnItemClickListener {
		void onclick(int position);
	}
}
