/*
 * Custom view for one day of a trip plan: it inflates a header with a title and a toggle icon plus
 * three item rows, and setData fills the title and hides unused rows. Tapping the toggle flips a
 * shared open flag, restyles the header, icon and rows through updateOpen, and then reports the
 * new state to the listener last given to setData. The flag starts true, but updateOpen is not
 * called at construction, so the inflated layout's own styling shows until the first tap.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.CityPlayInfo;

import java.util.List;

/**
 * 行程建议xml
 */

public class PlantLayout extends LinearLayout {

    /**
     * Header and three item rows of one day's plan; rows are hidden from item 3 back when there
     * are fewer than three details.
     */
    private LinearLayout top_view;
    private ImageView switch_view;
    private TextView title_view;
    private TextView item_text1;
    private View item_view1;
    private TextView item_text2;
    private View item_view2;
    private TextView item_text3;
    private View item_view3;
    /**
     * Replaced on each setData call. Taps before setData still toggle the styling but notify no
     * one.
     */
    private OnSCClickListener listener;

    public PlantLayout(Context context) {
        super(context);
        initView(context);
    }

    public PlantLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlantLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Shared by all three constructors. Each lookup assumes view_sc_plant contains that id with
     * the cast view type; a missing id leaves a null field that fails on first use.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_sc_plant, this);
        top_view = (LinearLayout) findViewById(R.id.top_view);
        switch_view = (ImageView) findViewById(R.id.switch_view);
        title_view = (TextView) findViewById(R.id.title_view);
        item_text1 = (TextView) findViewById(R.id.item_text1);
        item_text2 = (TextView) findViewById(R.id.item_text2);
        item_text3 = (TextView) findViewById(R.id.item_text3);
        item_view1 = findViewById(R.id.item_view1);
        item_view2 = findViewById(R.id.item_view2);
        item_view3 = findViewById(R.id.item_view3);
        switch_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before restyling and before the callback, so the listener
                // receives the state now on screen. Starting from true, the first tap sends false.
                open = !open;
                updateOpen(open);
                if (listener != null) {
                    listener.onClick(open);
                }
            }
        });
    }


    /**
     * Tracks the toggle state across taps. Only the click handler changes it; setData does not
     * reset it.
     */
    private boolean open = true;

    /**
     * Open applies three distinct row backgrounds and black text (#000000). Closed greys out all
     * rows with #D0D0D0 text and one shared background, which the header also uses.
     */
    private void updateOpen(boolean open) {
        if (open) {
            top_view.setBackgroundResource(R.drawable.bg_sc_plan_top);
            switch_view.setImageResource(R.drawable.sc_plan_open);
            item_text1.setTextColor(Color.parseColor("#000000"));
            item_text2.setTextColor(Color.parseColor("#000000"));
            item_text3.setTextColor(Color.parseColor("#000000"));
            item_view1.setBackgroundResource(R.drawable.bg_sc_plan_item1);
            item_view2.setBackgroundResource(R.drawable.bg_sc_plan_item2);
            item_view3.setBackgroundResource(R.drawable.bg_sc_plan_item3);
        } else {
            top_view.setBackgroundResource(R.drawable.bg_sc_plan_item0);
            switch_view.setImageResource(R.drawable.sc_plan_close);
            item_text1.setTextColor(Color.parseColor("#D0D0D0"));
            item_text2.setTextColor(Color.parseColor("#D0D0D0"));
            item_text3.setTextColor(Color.parseColor("#D0D0D0"));
            item_view1.setBackgroundResource(R.drawable.bg_sc_plan_item0);
            item_view2.setBackgroundResource(R.drawable.bg_sc_plan_item0);
            item_view3.setBackgroundResource(R.drawable.bg_sc_plan_item0);
        }
    }

    /**
     * Visibility is only ever set to GONE here, never back to VISIBLE.
     */
    public void setData(CityPlayInfo.DataBean.DailyPlanBean item, OnSCClickListener listener) {
        this.listener = listener;
        title_view.setText(item.getName());
        List<CityPlayInfo.DataBean.DailyPlanBean.DetailsBean> contents = item.getDetails();
        // With 0 details all three rows hide, with 1 only row 1 stays, with 2 rows 1 and 2 stay,
        // so the rows fill from the top. A null details list would throw here.
        if (contents.size() < 1) {
            item_text1.setVisibility(GONE);
            item_text2.setVisibility(GONE);
            item_text3.setVisibility(GONE);
            item_view1.setVisibility(GONE);
            item_view2.setVisibility(GONE);
            item_view3.setVisibility(GONE);
        } else if (contents.size() < 2) {
            item_text3.setVisibility(GONE);
            item_text2.setVisibility(GONE);
            item_view3.setVisibility(GONE);
            item_view2.setVisibility(GONE);
        } else if (contents.size() < 3) {
            item_text3.setVisibility(GONE);
            item_view3.setVisibility(GONE);
        }
    }


    public interface OnSCClickListener {
        void onClick(boolean open);
    }
}
