/*
 * Feeds a ViewPager from a list of page views that the caller builds. Each page is added to the
 * container when instantiated and removed when destroyed, and the view itself serves as the page's
 * key object.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class PaymentRecordViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<View> mViewList;

    public PaymentRecordViewPagerAdapter(Context context, List<View> viewList) {
        mContext = context;
        mViewList = viewList;

    }
    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position from the same list, so the list must not be reordered while pages
        // are attached.
        container.removeView(mViewList.get(position));
    }


}
