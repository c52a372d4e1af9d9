/*
 * Feeds a fixed list of ImageViews to a ViewPager banner, and loops endlessly when there are three
 * or more images.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 头部ViewPager适配器
 */

public class HeaderBannerAdapter extends PagerAdapter {

    private List<ImageView> ivList;
    private int count;

    /**
     * A null list leaves count at 0, so getCount reports no pages.
     */
    public HeaderBannerAdapter(List<ImageView> list) {
        this.ivList = list;
        if (ivList != null) {
            count = ivList.size();
        }
    }

    @Override
    public int getCount() {
        // 没有图片时不显示任何页面，避免对0取模；少于3张时相邻页面会共用同一个视图，因此不循环
        return count == 0 ? 0 : (count < 3 ? count : Integer.MAX_VALUE);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 or more images getCount is Integer.MAX_VALUE for endless swiping, so the position wraps. For example,
        // position 7 with 3 images gives index 1.
        int index = position % count;
        ImageView iv = ivList.get(index);
        // A view can have only one parent, so the reused ImageView is detached before it is added
        // at its new position; destroyItem leaves views attached.
        container.removeView(iv);
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
