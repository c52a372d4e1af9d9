/*
 * Shows six full-screen guide images in a ViewPager. Each page is inflated from item_splash_view
 * with its own drawable. The last page shows a start button that opens MainTabActivity and
 * finishes this activity. The page views are built first and passed to
 * PaymentRecordViewPagerAdapter, then initView attaches the adapter to the pager.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melrevik.mjtt_an_pro.R;

import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.PaymentRecordViewPagerAdapter;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动引导页
 */
public class SplashActivity extends BaseActivity {

    private PaymentRecordViewPagerAdapter mViewPagerAdapter;
    private ViewPager mVpData;
    private boolean isFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.xunda_activity_splash);

        // Pages are added in display order; this list order is what the adapter receives.
        List<View> dataList = new ArrayList<>();
        // Inflating with a null parent gives a page view that has no parent yet.
        View view_one = LayoutInflater.from(this).inflate(R.layout.item_splash_view, null);
        ImageView mIvViewOne = (ImageView) view_one.findViewById(R.id.image_view);
        mIvViewOne.setImageResource(R.drawable.splash_1);
        dataList.add(view_one);

        View view_two = LayoutInflater.from(this).inflate(R.layout.item_splash_view, null);
        ImageView mIvViewTwo = (ImageView) view_two.findViewById(R.id.image_view);
        mIvViewTwo.setImageResource(R.drawable.splash_2);
        dataList.add(view_two);

        View view_three = LayoutInflater.from(this).inflate(R.layout.item_splash_view, null);
        ImageView mIvViewThree = (ImageView) view_three.findViewById(R.id.image_view);
        mIvViewThree.setImageResource(R.drawable.splash_3);
        dataList.add(view_three);

        View view_four = LayoutInflater.from(this).inflate(R.layout.item_splash_view, null);
        ImageView mIvViewFour = (ImageView) view_four.findViewById(R.id.image_view);
        mIvViewFour.setImageResource(R.drawable.splash_4);
        dataList.add(view_four);

        View view_five = LayoutInflater.from(this).inflate(R.layout.item_splash_view, null);
        ImageView mIvViewFive = (ImageView) view_five.findViewById(R.id.image_view);
        mIvViewFive.setImageResource(R.drawable.splash_5);
        dataList.add(view_five);

        View view_six = LayoutInflater.from(this).inflate(R.layout.item_splash_view, null);
        ImageView mIvViewSix = (ImageView) view_six.findViewById(R.id.image_view);
        TextView startView = (TextView) view_six.findViewById(R.id.start_view);
        // start_view is made visible only on the sixth page, so only the last image offers the way
        // into the app.
        startView.setVisibility(View.VISIBLE);
        mIvViewSix.setImageResource(R.drawable.splash_6);
        startView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this,MainTabActivity.class));
                // Finishing removes the guide, so pressing back from the main screen does not
                // return here.
                finish();
            }
        });
        dataList.add(view_six);

        // The adapter must exist before initView, because initView sets it on the pager right
        // away.
        mViewPagerAdapter = new PaymentRecordViewPagerAdapter(this, dataList);
        initView();
    }

    private void initView() {
        mVpData = (ViewPager) findViewById(R.id.vp_data);

        mVpData.setAdapter(mViewPagerAdapter);
    }
}
