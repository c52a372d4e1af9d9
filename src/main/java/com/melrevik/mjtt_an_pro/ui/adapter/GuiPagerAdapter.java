package com.melrevik.mjtt_an_pro.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager over pre-built page views; each page object is the View itself.
 */
public class GuiPagerAdapter extends PagerAdapter {
    private List<View> list;

    public GuiPagerAdapter(List<View> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives 0 pages instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(list.get(position));
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view from the pager only; it stays in the list and is added back when the
        // page returns.
        container.removeView(list.get(position));
    }
}
