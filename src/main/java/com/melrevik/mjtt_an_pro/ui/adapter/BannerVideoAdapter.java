/*
 * Pages through a caller-built list of views in a ViewPager. Each page's view is added to the
 * container when the page is created and removed when it is destroyed. The same view objects are
 * reused whenever a page is shown again.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class BannerVideoAdapter extends PagerAdapter {

	private Context mContext;
	private List<View> mList;

	public BannerVideoAdapter(Context context, List<View> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page key is the view itself, so an identity check matches a page to its view.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A view can have only one parent, so each listed view must be detached before it is added
		// here.
		View view = mList.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes by position, so the list must still hold at that index the view that
		// instantiateItem added.
		container.removeView(mList.get(position));
	}


	public interface OnBannerClickListener {
		void OnBannerClick(int position);
	}


}
