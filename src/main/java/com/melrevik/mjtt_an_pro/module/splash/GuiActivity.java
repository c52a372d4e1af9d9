/*
 * Shows a four-page guide in a ViewPager, with a circle indicator that follows the selected page.
 * The four page layouts are inflated up front and handed to a small adapter that adds and removes
 * the same View objects. Tapping the last page opens MainTabActivity and closes the guide.
 * onResume and onPause report page start and end to Umeng analytics.
 */
package com.melrevik.mjtt_an_pro.module.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.XCircleIndicator;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GuiActivity extends BaseActivity {
    private ViewPager viewPager;
    private XCircleIndicator mXcircleindicator;
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_gui);
        init();
    }

    private void init() {
        viewPager = (ViewPager) findViewById(R.id.pager);
        mXcircleindicator = (XCircleIndicator) findViewById(R.id.Xcircleindicator);
        // Inflated with no parent, because the adapter attaches each view to the pager container
        // itself.
        View gui1 = LayoutInflater.from(this).inflate(R.layout.splash_1, null);
        View gui2 = LayoutInflater.from(this).inflate(R.layout.splash_2, null);
        View gui3 = LayoutInflater.from(this).inflate(R.layout.splash_3, null);
        View gui4 = LayoutInflater.from(this).inflate(R.layout.splash_4, null);
        List<View> list = new ArrayList<>();
        list.add(gui1);
        list.add(gui2);
        list.add(gui3);
        list.add(gui4);
        GuiPagerAdapter guiPagerAdapter = new GuiPagerAdapter(list);
        viewPager.setAdapter(guiPagerAdapter);
        // Tells the indicator there are four pages with page 0 first, which matches the pager's
        // starting position.
        mXcircleindicator.initData(list.size(),0);
        mXcircleindicator.setCurrentPage(0);//第一进入显示0  因为viewpage默认也是0
        //viewpage添加事件
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                mXcircleindicator.setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Holds the pre-built page views; each page object is the View itself.
     */
    private class GuiPagerAdapter extends PagerAdapter {
        private List<View> list ;
        public GuiPagerAdapter(List<View> list) {
            this.list = list;
        }
        @Override
        public int getCount() {
            // A null list gives 0 pages instead of failing.
            return list==null?0:list.size();
        }
        @Override
        public boolean isViewFromObject(View view,  Object object) {
            // Identity comparison works because instantiateItem returns the very view it added.
            return view==object;
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Runs on every page creation, but always targets the last view, so only the fourth
            // page responds to taps; setting the same kind of listener again just replaces it.
            list.get(list.size() - 1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(GuiActivity.this, MainTabActivity.class));
                    finish();
                }
            });
            container.addView(list.get(position));
            return list.get(position);
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the pager only; it stays in the list and is added back when
            // the page returns.
            container.removeView(list.get(position));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking uses the class name as the page name, and onPageEnd in onPause closes the
        // same page.
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }
}
