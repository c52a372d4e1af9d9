/*
 * Shows WantResponse entries through a BaseAdapter, each row holding the entry's result text and a
 * one-character label chosen from its type. Rows are recycled through a holder stored as the
 * view's tag. A separate animation method grows a row's content vertically and, when it finishes,
 * bumps a counter and redraws the list.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

import com.melrevik.mjtt_an_pro.response.WantResponse;

import java.util.List;

public class WantAdapter extends BaseAdapter {

	private List<WantResponse> mlist_want;
	private Context mContext;

	/**
	 * Counts finished animations; setAnimationIndex overwrites it.
	 */
	private int index = 0;

	public WantAdapter(Context context) {
		mContext = context;
	}

	/**
	 * Replaces the list reference and redraws; passing null makes the list count as empty.
	 */
	public void setData(List<WantResponse> mlist_want) {
		this.mlist_want = mlist_want;
		notifyDataSetChanged();
	}

	public int getCount() {
		return mlist_want == null ? 0 : mlist_want.size();
	}

	public Object getItem(int position) {
		return mlist_want.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View view, ViewGroup parent) {
		WantViewHolder holder = null;
		// A new row is inflated only when no view is offered for reuse; otherwise the holder saved
		// in the tag is reused.
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.item_want, null);
			holder = new WantViewHolder();
			holder.tv_content = view.findViewById(R.id.item_wantcontent);
			holder.item_wanttitle = view.findViewById(R.id.item_wanttitle);
			view.setTag(holder);
		} else {
			holder = (WantViewHolder) view.getTag();
		}
		holder.tv_content.setText(mlist_want.get(position).getResult());
		String type = mlist_want.get(position).getType();
		// Only these five types set the label; any other type leaves it as it was, which on a
		// reused view is the text from an earlier row.
		if (type.equals("改功能")) {
			holder.item_wanttitle.setText("改");
		} else if (type.equals("加景点")) {
			holder.item_wanttitle.setText("加");
		} else if (type.equals("换配图")) {
			holder.item_wanttitle.setText("换");
		} else if (type.equals("纠错误")) {
			holder.item_wanttitle.setText("纠");
		} else if (type.equals("我来讲")) {
			holder.item_wanttitle.setText("讲");
		}
		return view;
	}

	public void setAnimationIndex(int index) {
		this.index = index;
	}

	/**
	 * Scales the content from zero to full height around its center over 2000 ms; the end callback
	 * increments index and redraws through the given adapter.
	 */
	public void anin(final WantViewHolder holder, final WantAdapter adapter) {

		// The x scale stays at 1, so the view keeps its full width throughout.
		ScaleAnimation anim = new ScaleAnimation(1, 1, 0, 1,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(2000);
		holder.tv_content.setAnimation(anim);

		anim.startNow();
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				holder.tv_content.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {

			}
			@Override
			public void onAnimationEnd(Animation animation) {
				index++;
				adapter.notifyDataSetChanged();
			}

		});

	}

	class WantViewHolder {

		TextView tv_content;
		TextView item_wanttitle;
	}

}
