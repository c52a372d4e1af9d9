/*
 * Shows a list of plan images as a swipeable, zoomable pager inside a full-width dialog, and
 * reports each newly selected page to a listener supplied by the caller. The constructor only
 * stores the list, the starting index and the listener. onCreate inflates the layout, stretches
 * the window to the screen width and then calls initViews, which wires the close icon, the
 * page-change callback and the adapter. The adapter and the callback read the same list the caller
 * passed in, so a position reported through OnChangeListener indexes straight into that list.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.library.PhotoView;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.CityBrochureEntryInfo;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.List;

public class CityBagImageDialog extends Dialog implements View.OnClickListener {

    /**
     * Shared with BagPagerAdapter and the page-change callback; the dialog keeps the caller's list
     * rather than its own copy.
     */
    private List<CityBrochureEntryInfo.PlanImageBean> datas;
    private Context mContext;
    /**
     * Page to show first. It is applied in initViews only when it is below the list size.
     */
    private int index;
    private ViewPager city_page;
    private CityBagImageDialog.OnChangeListener mListener;

    public CityBagImageDialog(@NonNull Context context, List<CityBrochureEntryInfo.PlanImageBean> datas, int index, CityBagImageDialog.OnChangeListener onChangeListener) {
        super(context, R.style.AlertDialogStyle);
        mListener = onChangeListener;
        mContext = context;
        this.datas = datas;
        this.index = index;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_city_bag_image);
        // The width is changed only after setContentView so the window attributes already exist;
        // the height stays whatever the dialog style gives.
        int screenWidth = Utils.getScreenWidth(mContext);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = screenWidth;
        getWindow().setAttributes(lp);
        initViews();
    }

    private void initViews() {
        city_page = findViewById(R.id.city_page);
        findViewById(R.id.iv_close).setOnClickListener(this);
        city_page.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guards datas.get against a position outside the list before the listener is told
                // about the page.
                if (position >= 0 && position < datas.size()) {
                    mListener.onChange(datas.get(position), position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter must be set before setCurrentItem, because the pager has no pages to move to
        // until it has an adapter.
        BagPagerAdapter pageAdapter = new BagPagerAdapter(mContext, datas);
        city_page.setAdapter(pageAdapter);

        // With three images and index 5 the jump is skipped, and the pager stays on its first
        // page.
        if (index < datas.size()) {
            city_page.setCurrentItem(index);
        }
    }

    private class BagPagerAdapter extends PagerAdapter {
        private Context context;
        private List<CityBrochureEntryInfo.PlanImageBean> list;

        public BagPagerAdapter(Context context, List<CityBrochureEntryInfo.PlanImageBean> list) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of failing.
            return list == null ? 0 : list.size();
        }


        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }


        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The item is inflated without a parent and then attached explicitly with addView
            // further down.
            View view = LayoutInflater.from(context).inflate(R.layout.view_city_bag_image_item, null);
            PhotoView imageView = view.findViewById(R.id.bag_img);
            // enable() is called on the PhotoView before the image loads so the page responds to
            // its gestures.
            imageView.enable();
            // Loads the image URL of the bean at this position through the project's GlideUtil
            // helper.
            GlideUtil.glideLoadImgDefRadiusCenter(context, list.get(position).getImage(), 10, imageView);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            // Undoes the addView from instantiateItem so that pages the pager drops leave the
            // container.
            container.removeView((View) object);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * Receives the bean and its list position each time a different page becomes selected.
     */
    public interface OnChangeListener {
        void onChange(CityBrochureEntryInfo.PlanImageBean bean, int index);
    }
}
