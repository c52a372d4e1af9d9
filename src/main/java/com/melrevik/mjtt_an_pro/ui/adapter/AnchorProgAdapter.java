/*
 * Shows program rows in a ListView on top of the project's BaseListAdapter, with the same flow as
 * AlbumProgAdapter but using layout item_anchordetails_prog. setData clears the old items, adds
 * the new ones, flags an empty input and redraws. getView reuses a LinearLayout row when it can,
 * or inflates one and caches its views in a ViewHolder tag. It then binds the circular image,
 * title, publish date, play count and duration, and sends the tapped position to an optional
 * listener.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.util.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class AnchorProgAdapter extends BaseListAdapter<ProgramsResponse> {
	/**
	 * True after setData received a null or empty list, and false after a non-empty one.
	 */
	private boolean isNoData;
	private List<ProgramsResponse> mList;

	public AnchorProgAdapter(Context context, List<ProgramsResponse> list) {
		super(context, list);
	}

	public AnchorProgAdapter(Context context) {
		super(context);
	}

	public void setData(List<ProgramsResponse> list) {
		// Clearing first turns setData into a full replacement of the rows.
		clearAll();
		this.mList = list;
		addALL(list);
		if (list != null && list.size() != 0) {
			isNoData = false;
		} else {
			isNoData = true;
			List<ProgramsResponse> listTemp = new ArrayList<>();
			ProgramsResponse tempDataInfo = new ProgramsResponse();
			listTemp.add(tempDataInfo);
		}
		notifyDataSetChanged();
	}

	@SuppressLint("SetTextI18n")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a recycled LinearLayout is treated as carrying this ViewHolder; anything else is
		// replaced by a newly inflated row.
		if (null == convertView || !(convertView instanceof LinearLayout)) {
			convertView = mInflater.inflate(R.layout.item_anchordetails_prog, null);
			holder = new ViewHolder(convertView);
			// findViewById assigns the views here after the constructor's ButterKnife bind has
			// run.
			holder.llRootView = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
			holder.givImage = (ImageView) convertView.findViewById(R.id.giv_image);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.item_program_title);
			holder.item_program_look = (TextView) convertView.findViewById(R.id.item_program_look);
			holder.item_program_date = (TextView) convertView.findViewById(R.id.item_program_date);
			holder.item_program_video_leng = (TextView) convertView.findViewById(R.id.item_program_video_leng);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ProgramsResponse item = getItem(position);
		// GlideCircleTransform gives the program image its circular shape.
		Glide.with(mContext)
				.load(item.getImage())
				.transform(new GlideCircleTransform(mContext))
				.into(holder.givImage);
		holder.tvTitle.setText(item.getName());
		holder.item_program_date.setText(item.getPublish_date());
		// The play count is concatenated into text before setText.
		holder.item_program_look.setText(item.getPlay_times() + "");
		holder.item_program_video_leng.setText(item.getDuration());
		holder.llRootView.setVisibility(View.VISIBLE);
		// Re-created on each bind so a recycled row reports the position it currently shows.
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
		TextView item_program_look;
		TextView item_program_date;
		TextView item_program_video_leng;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}


	/**
	 * Public and nullable; row taps do nothing until setOnItemClickListener supplies a listener.
	 */
	public OnItemClickListener mOnItemClickListener;
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.mOnItemClickListener = onItemClickListener;
	}
	public interface OnItemClickListener {
		void onclick(int position);
	}
}
