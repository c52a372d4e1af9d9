/*
 * Shows the outcome of an answered question: right or wrong, the points gained or lost and the
 * running total. All data arrives through the constructor. initViews, run from onCreate, picks
 * title, image, animated detail icon, button backgrounds and colours from isOK, then hides the
 * point or total views when their value is negative. Taps on next or detail go to the optional
 * listener before the dialog closes.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melrevik.mjtt_an_pro.R;

/// 问答模块 答题详情 展示
public class QaCheckDialog extends Dialog implements View.OnClickListener {

    private TextView tv_close;
    private TextView tv_next;
    private TextView tv_title;
    private ImageView iv_img;
    private TextView tv_point_tip;
    private TextView tv_point;
    private TextView tv_balance;
    private ImageView tv_detail;

    private Context mContext;
    private OnDialogClickListener mListener;
    private boolean isOK;

    private int balance;
    private int point;
    private int mNextId;//下一道题

    public QaCheckDialog(@androidx.annotation.NonNull Context context, boolean isOK, int mNextId, int point, int balance, OnDialogClickListener listener) {
        super(context, R.style.MyDialogStyle);
        mListener = listener;
        this.mContext = context;
        this.isOK = isOK;
        this.mNextId = mNextId;
        this.point = point; // 积分
        this.balance = balance;// 余额
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qa_check);

        initViews();
    }

    private void initViews() {
        tv_detail = (ImageView) findViewById(R.id.tv_detail);
        tv_next = (TextView) findViewById(R.id.tv_next);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_close = (TextView) findViewById(R.id.tv_close);
        iv_img = (ImageView) findViewById(R.id.iv_img);
        tv_point_tip = (TextView) findViewById(R.id.tv_point_tip);
        tv_point = (TextView) findViewById(R.id.tv_point);
        tv_balance = (TextView) findViewById(R.id.tv_balance);


        tv_next.setOnClickListener(this);
        tv_detail.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        tv_close.setOnClickListener(this);


        if (isOK) {
            // The detail view is an ImageView animated by loading a GIF drawable through Glide;
            // right and wrong answers use different drawables.
            Glide.with(getContext()).load(R.drawable.qa_su_jiexi).asGif().into(tv_detail);
            tv_next.setBackgroundResource(R.drawable.bg_check_qa_dui);
            tv_close.setBackgroundResource(R.drawable.bg_check_qa_dui);
            tv_title.setText("太棒了，答对了");
            iv_img.setImageResource(R.drawable.qa_check_dui);
            tv_point.setTextColor(Color.parseColor("#85DA71"));
            tv_point_tip.setTextColor(Color.parseColor("#85DA71"));
            // The sign depends only on isOK, never on point: point 5 shows "+5" when right and
            // "-5" when wrong.
            tv_point.setText("+" + point);
        } else {
            Glide.with(getContext()).load(R.drawable.qa_fa_jiexi).asGif().into(tv_detail);
            tv_title.setText("很可惜，答错了");
            tv_next.setBackgroundResource(R.drawable.bg_check_qa_cuo);
            tv_close.setBackgroundResource(R.drawable.bg_check_qa_cuo);
            iv_img.setImageResource(R.drawable.qa_check_cuo);
            tv_point.setTextColor(Color.parseColor("#FA3330"));
            tv_point_tip.setTextColor(Color.parseColor("#FA3330"));
            tv_point.setText("-" + point);
        }

        // Zero still shows, as "+0" or "-0"; only a negative value such as -1 hides both views,
        // after their text has already been set.
        if (point >= 0) {
            tv_point.setVisibility(View.VISIBLE);
            tv_point_tip.setVisibility(View.VISIBLE);
        } else {
            tv_point.setVisibility(View.GONE);
            tv_point_tip.setVisibility(View.GONE);
        }

        // The same rule for the total: 120 shows the labelled total 120, while -1 hides the view.
        if (balance >= 0) {
            tv_balance.setVisibility(View.VISIBLE);
            tv_balance.setText("总积分：" + balance);
        } else {
            tv_balance.setVisibility(View.GONE);
        }


    }

    @Override
    public void onClick(View view) {
        // The listener may be null and next and detail still dismiss; both close ids only dismiss
        // and never call the listener.
        switch (view.getId()) {
            case R.id.tv_next:
                if (null != mListener) {
                    mListener.onNextClick();
                }
                this.dismiss();
                break;
            case R.id.tv_detail:
                if (null != mListener) {
                    mListener.onDetailClick();
                }
                this.dismiss();
                break;
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.tv_close:
                this.dismiss();
                break;
        }
    }

    /**
     * Callbacks for the two buttons that lead elsewhere; each is called before the dialog
     * dismisses.
     */
    public interface OnDialogClickListener {
        void onNextClick();
        void onDetailClick();
    }


}
