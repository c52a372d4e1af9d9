/*
 * Backs a ListView of about-page entries that shows one title per row. Callers pass the list to
 * setData, which keeps that reference and asks the list to redraw. Until then getCount reports
 * zero rows. getView inflates item_about only for a row view it cannot reuse, and caches the title
 * view in a ViewHolder tag so recycled rows skip the lookup.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.AboutUsResponse;

import java.util.List;

public class AboutUsAdapter extends BaseAdapter {
	private Context mContext;
	private List<AboutUsResponse> mList;

	public AboutUsAdapter(Context context) {
		this.mContext = context;
	}


	/**
	 * Stores the caller's list as given, so the rows follow that list from then on.
	 */
	public void setData(List<AboutUsResponse> mList) {
		this.mList = mList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (mList != null) {
			return mList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_about, null);
			holder.tv_name = (TextView) convertView
					.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Runs on both fresh and recycled rows, so each row shows the title at its current
		// position.
		holder.tv_name.setText(mList.get(position).getList_title());
		return convertView;
	}

	class ViewHolder {
		TextView tv_name;
	}
}
