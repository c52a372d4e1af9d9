/*
 * Shows a network-error panel with a retry button and swaps it with a content view. The
 * VisibleNetWork methods hide the given content view and show this view, and VisibleData does the
 * reverse. A tap on retry calls OnNetWorkListener.retry when a listener has been set.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.melrevik.mjtt_an_pro.R;

public class NetWorkView extends LinearLayout implements View.OnClickListener {

    private Button net_work_retry;

    private LinearLayout net_work_layout;



    public NetWorkView(Context context) {
        super(context);
        initView(context, null);
    }

    public NetWorkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.network, this);
        net_work_layout= (LinearLayout) findViewById(R.id.network_layout);
        net_work_retry= (Button) findViewById(R.id.btn_network_retry);
        // Retry is wired through this anonymous listener; tapping does nothing until
        // setOnNetWorkListener has supplied a listener.
        net_work_retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNetWorkListener != null) {
                    mOnNetWorkListener.retry();
                }
            }
        });
    }

    public void VisibleNetWork(View view) {

        view.setVisibility(GONE);
        setVisibility(VISIBLE);


    }

    /**
     * Does the same as the one-argument version; preview is not read.
     */
    public void VisibleNetWork(View view,View preview) {

        view.setVisibility(GONE);
        setVisibility(VISIBLE);


    }



    public void VisibleData(View view) {
        setVisibility(GONE);
        view.setVisibility(VISIBLE);

    }



    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Reacts only to the retry button's id and ignores every other view.
        if (id == R.id.btn_network_retry) {
            if (mOnNetWorkListener != null) {
                mOnNetWorkListener.retry();
            }
        }
    }

    /**
     * Public and null by default; both click paths check it for null before calling retry.
     */
    public OnNetWorkListener mOnNetWorkListener;

    public void setOnNetWorkListener(OnNetWorkListener onNetWorkListener) {
        mOnNetWorkListener = onNetWorkListener;
    }

    public interface OnNetWorkListener {

        void retry();
    }



}
