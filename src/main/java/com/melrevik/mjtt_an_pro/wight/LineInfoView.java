/*
 * Shows a route summary of distance and time with a toggle between an expanded state and a
 * collapsed state. initData fills in the texts and colours them by the car flag. openInfo switches
 * which child views are visible and records the state that isOpen reports. Tapping the expanded
 * header collapses it directly, while tapping the collapsed header only notifies the CallBack, so
 * expanding is left to the caller.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

public class LineInfoView extends LinearLayout {
    private View line;
    /**
     * Mirrors the last value passed to openInfo; it starts false, although the visibility of the
     * children stays as the layout defines it until openInfo is called.
     */
    private boolean open = false;
    private TextView total_view, total_time;
    private FrameLayout total_show, total_hide;
    private LinearLayout total_data;
    private CallBack callBack;
    private String mLi, mTime;
    private boolean car;

    public LineInfoView(Context context) {
        super(context);
        initView(context, null);
    }

    public LineInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Needs the child views, which only exist when the view was built with attributes, as when
     * inflated from XML; with the one-argument constructor they are null.
     */
    public void initData(String li, String time, boolean car) {
        mLi = li;
        mTime = time;
        this.car = car;
        total_view.setText(li);
        total_time.setText(time);
        Log.d("", "-initData----" + li + "  " + time);
        // Car routes get one text colour and all other routes get another, applied to both the
        // distance and the time.
        if (car) {
            total_view.setTextColor(Color.parseColor("#36C5F9"));
            total_time.setTextColor(Color.parseColor("#36C5F9"));
        } else {
            total_view.setTextColor(Color.parseColor("#46A488"));
            total_time.setTextColor(Color.parseColor("#46A488"));
        }
    }

    public void openInfo(boolean open) {
        this.open = open;
        Log.d("", "-initData---openInfo ----" + total_view.getText().toString() + "  " + total_time.getText().toString() + " " + car);
        // The expanded and collapsed states are exact opposites: line, data panel and show header
        // appear together while the hide header disappears, and the reverse.
        if (open) {

            line.setVisibility(VISIBLE);
            total_data.setVisibility(VISIBLE);
            total_show.setVisibility(VISIBLE);
            total_hide.setVisibility(GONE);
        } else {
            line.setVisibility(GONE);
            total_data.setVisibility(GONE);
            total_show.setVisibility(GONE);
            total_hide.setVisibility(VISIBLE);
        }
    }

    public boolean isOpen() {
        return open;
    }


    private void initView(Context context, AttributeSet attrs) {

        // Only inflates and wires the children when attrs is non-null; the one-argument
        // constructor passes null and gets an empty view.
        if (attrs != null) {
            LayoutInflater.from(context).inflate(R.layout.line_info_view, this);
            line = findViewById(R.id.line);
            total_view = (TextView) findViewById(R.id.total_view);
            total_time = (TextView) findViewById(R.id.total_time);
            total_show = (FrameLayout) findViewById(R.id.total_show);
            total_hide = (FrameLayout) findViewById(R.id.total_hide);
            total_data = (LinearLayout) findViewById(R.id.total_data);

            total_show.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openInfo(false);
                }
            });


            // Does not expand the view itself; it only notifies the callback, if one is set.
            total_hide.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onClack();
                    }
                }
            });
        }
    }

    public interface CallBack {
        public void onClack();
    }
}
