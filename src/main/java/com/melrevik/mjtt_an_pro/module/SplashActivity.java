/*
 * Shows a six-page swipeable intro and leaves for the main tab screen from its last page. Each
 * page inflates the same item_splash_view layout, sets its own picture and paints the one
 * indicator dot that matches its position red, so the dot row shows where the user is. Only the
 * sixth page shows the start button, which opens MainTabActivity and finishes this activity. The
 * pages are collected in order into a list, wrapped in PaymentRecordViewPagerAdapter, and the
 * adapter is attached to the ViewPager once the layout's views are looked up.
 */
package com.melrevik.mjtt_an_pro.module;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.PaymentRecordViewPagerAdapter;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity{

    private ViewPager mVpData;

    private PaymentRecordViewPagerAdapter mViewPagerAdapter;

    private boolean isFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        // The content view must be set before initView looks up the ViewPager in it.
        setContentView(R.layout.xunda_activity_splash);

        // Page order in this list is the swipe order, so the first view added is the first page
        // shown.
        List<View> list = new ArrayList<>();


        //第一张图片  ========================================

        View view1 = LayoutInflater.from(this).inflate(R.layout.item_splash_view, null);
        ImageView image1 = (ImageView) view1.findViewById(R.id.image_view);
        // Every page layout holds dots sp_1 to sp_6; only the dot for this page is painted red, so
        // on the first page only sp_1 is red.
        View sp1 = view1.findViewById(R.id.sp_1);
        sp1.setBackgroundResource(R.drawable.red_circle);
        image1.setImageResource(R.drawable.splash_1);

        list.add(view1);

        //第二张图片 =========================================
        View view2 = LayoutInflater.from(this).inflate(R.layout.item_splash_view, null);
        ImageView image2 = (ImageView) view2.findViewById(R.id.image_view);
        // On the second page only sp_2 turns red, and the other dots keep the layout's background.
        View sp2 = view2.findViewById(R.id.sp_2);
        sp2.setBackgroundResource(R.drawable.red_circle);
        image2.setImageResource(R.drawable.splash_2);

        list.add(view2);

        //第三张图片 ===========================================
        View view3 = LayoutInflater.from(this).inflate(R.layout.item_splash_view, null);
        ImageView image3 = (ImageView) view3.findViewById(R.id.image_view);
        View sp3 = view3.findViewById(R.id.sp_3);
        sp3.setBackgroundResource(R.drawable.red_circle);
        image3.setImageResource(R.drawable.splash_3);

        list.add(view3);

        //第四张图片 ===========================================
        View view4 = LayoutInflater.from(this).inflate(R.layout.item_splash_view, null);
        ImageView image4 = (ImageView) view4.findViewById(R.id.image_view);
        View sp4 = view4.findViewById(R.id.sp_4);
        sp4.setBackgroundResource(R.drawable.red_circle);
        image4.setImageResource(R.drawable.splash_4);

        list.add(view4);

        //第五张图片 ===========================================
        View view5 = LayoutInflater.from(this).inflate(R.layout.item_splash_view, null);
        ImageView image5 = (ImageView) view5.findViewById(R.id.image_view);
        View sp5 = view5.findViewById(R.id.sp_5);
        sp5.setBackgroundResource(R.drawable.red_circle);
        image5.setImageResource(R.drawable.splash_5);

        list.add(view5);

        //第六张图片 ===========================================
        View view6 = LayoutInflater.from(this).inflate(R.layout.item_splash_view, null);
        ImageView image6 = (ImageView) view6.findViewById(R.id.image_view);
        View sp6 = view6.findViewById(R.id.sp_6);
        sp6.setBackgroundResource(R.drawable.red_circle);
        // The start button is hidden in the shared layout and shown only on this last page, so
        // users reach the main screen by swiping to the end.
        final ImageView start_view = (ImageView) view6.findViewById(R.id.start_view);
        start_view.setVisibility(View.VISIBLE);
        image6.setImageResource(R.drawable.splash_6);

        start_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing right after the launch removes the intro from the back stack, so back
                // from the main screen does not return here.
                startActivity(new Intent(SplashActivity.this, MainTabActivity.class));
                finish();
            }
        });


        list.add(view6);

        // The adapter is built before initView, which attaches it to the pager; calling initView
        // first would attach a null adapter.
        mViewPagerAdapter = new PaymentRecordViewPagerAdapter(this,list);

        initView();


    }

    private void initView() {
        mVpData = (ViewPager) findViewById(R.id.vp_data);

        // The list has exactly six views, so the pager has six pages, and swiping past the sixth
        // does nothing.
        mVpData.setAdapter(mViewPagerAdapter);
    }





}
