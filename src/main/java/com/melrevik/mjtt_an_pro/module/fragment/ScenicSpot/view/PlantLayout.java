/*
 * A compound view for one daily plan: a header with a title and a switch icon sits above up to
 * three item rows, all inflated from view_sc_plant into this layout. setData stores the click
 * listener, sets the title and hides the rows the plan has no details for. A header tap reports
 * the open flag to that listener, and updateOpen switches the header and row styling between an
 * open look and a closed look.
 */
package com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot.view;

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

public class PlantLayout extends LinearLayout {

    private LinearLayout top_view;
    private ImageView switch_view;
    private TextView title_view;
    private TextView item_text1;
    private TextView item_text2;
    private TextView item_text3;
    private View item_view1;
    private View item_view2;
    private View item_view3;

    /**
     * Starts as true and is flipped and read by the header click. updateOpen works from its own argument, not
     * from this field.
     */
    private boolean open = true;
    private OnSCClickListener listener;

    public PlantLayout(Context context) {
        super(context);
        // Every constructor ends in initView, so the child views exist whichever constructor the
        // layout inflater picks.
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

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_sc_plant,this);
        top_view = findViewById(R.id.top_view);
        switch_view = findViewById(R.id.switch_view);
        title_view = findViewById(R.id.title_view);
        item_text1 = findViewById(R.id.item_text1);
        item_text2 = findViewById(R.id.item_text2);
        item_text3 = findViewById(R.id.item_text3);
        item_view1 = findViewById(R.id.item_view1);
        item_view2 = findViewById(R.id.item_view2);
        item_view3 = findViewById(R.id.item_view3);

        // The tap flips the flag, restyles through updateOpen and passes the new flag to the listener,
        // and it does nothing until setData has supplied one.
        top_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    open = !open;
                    updateOpen(open);
                    listener.onClick(open);
                }
            }
        });

    }

    private void updateOpen(boolean open){
        // Open gives black text, separate item1 to item3 row backgrounds and the plan_top header.
        // Closed greys the text to #D0D0D0 and puts the item0 background on the header and on all
        // rows.
        if(open){
            top_view.setBackgroundResource(R.drawable.bg_sc_plan_top);
            switch_view.setImageResource(R.drawable.sc_plan_open);
            item_text1.setTextColor(Color.parseColor("#000000"));
            item_text2.setTextColor(Color.parseColor("#000000"));
            item_text3.setTextColor(Color.parseColor("#000000"));
            item_view1.setBackgroundResource(R.drawable.bg_sc_plan_item1);
            item_view2.setBackgroundResource(R.drawable.bg_sc_plan_item2);
            item_view3.setBackgroundResource(R.drawable.bg_sc_plan_item3);
        }else{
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

    public void setData(CityPlayInfo.DataBean.DailyPlanBean dailyPlanBean, OnSCClickListener listener){
        // The listener is replaced on each call, so only the most recent one receives header taps.
        this.listener = listener;
        title_view.setText(dailyPlanBean.getName());
        List<CityPlayInfo.DataBean.DailyPlanBean.DetailsBean> detailsBeans = dailyPlanBean.getDetails();
        // Rows are hidden from the end according to the detail count. A count of 0 hides all
        // three, 1 hides rows 2 and 3, 2 hides row 3, and 3 or more hides none. For example, a
        // size of 2 fails the first two tests and lands on the third. Rows are only ever set to
        // GONE here, and the details list must not be null.
        if(detailsBeans.size()<1){
            item_text1.setVisibility(GONE);
            item_text2.setVisibility(GONE);
            item_text3.setVisibility(GONE);
            item_view1.setVisibility(GONE);
            item_view2.setVisibility(GONE);
            item_view3.setVisibility(GONE);
        }else if(detailsBeans.size()<2){
            item_text3.setVisibility(GONE);
            item_text2.setVisibility(GONE);
            item_view3.setVisibility(GONE);
            item_view2.setVisibility(GONE);
        }else if(detailsBeans.size()<3){
            item_text3.setVisibility(GONE);
            item_view3.setVisibility(GONE);
        }
    }

    public interface OnSCClickListener{
        void onClick(boolean open);
    }
}
