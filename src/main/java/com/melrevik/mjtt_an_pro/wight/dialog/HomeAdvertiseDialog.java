/*
 * Shows an advertisement image from a HomeAdvertiseEntity with a single close icon whose position
 * the entity chooses. The four-argument constructor supplies the entity and listener that onCreate
 * and onClick read. Tapping the image calls onClickImg, and tapping any close icon calls
 * onClickClose. The dialog never dismisses itself, and the back key is swallowed, so closing is
 * left to the listener. The image is loaded through Glide only while the context activity is not
 * finishing.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.HomeAdvertiseEntity;

public class HomeAdvertiseDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    /**
     * Read in onCreate for the close-button position and the image source.
     */
    private HomeAdvertiseEntity mEntity;
    private ImageView mIvTop;
    private ImageView mIvLeft;
    private ImageView mIvRight;
    private ImageView mIvBottom;
    private ImageView mIvShowImg;
    private ClickListener mListener;

    public HomeAdvertiseDialog(Context context) {
        super(context);
        mContext = context;
    }

    public HomeAdvertiseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected HomeAdvertiseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public HomeAdvertiseDialog(Context context, int themeResId, HomeAdvertiseEntity mEntity, ClickListener mListener) {
        super(context, themeResId);
        mContext = context;
        this.mEntity = mEntity;
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_advertise);

        mIvShowImg = findViewById(R.id.iv_show_img);
        mIvShowImg.setOnClickListener(this);

        mIvTop = findViewById(R.id.iv_close_dialog_top);
        mIvRight = findViewById(R.id.iv_close_dialog_right);
        mIvLeft = findViewById(R.id.iv_close_dialog_left);
        mIvBottom = findViewById(R.id.iv_close_dialog_bottom);
        mIvTop.setOnClickListener(this);
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        mIvBottom.setOnClickListener(this);

        // Exactly one of the four close icons stays visible. The values left, bottom and top
        // select their own icon, and any other value, null included, falls through to the right
        // icon. TextUtils.equals compares null without throwing.
        String close_button = mEntity.getClose_button();
        if (TextUtils.equals(close_button, "left")) {
            mIvLeft.setVisibility(View.VISIBLE);
            mIvTop.setVisibility(View.GONE);
            mIvRight.setVisibility(View.GONE);
            mIvBottom.setVisibility(View.GONE);
        } else if (TextUtils.equals(close_button, "bottom")) {
            mIvBottom.setVisibility(View.VISIBLE);
            mIvLeft.setVisibility(View.GONE);
            mIvTop.setVisibility(View.GONE);
            mIvRight.setVisibility(View.GONE);
        } else if (TextUtils.equals(close_button, "top")) {
            mIvTop.setVisibility(View.VISIBLE);
            mIvLeft.setVisibility(View.GONE);
            mIvRight.setVisibility(View.GONE);
            mIvBottom.setVisibility(View.GONE);
        } else {
            mIvRight.setVisibility(View.VISIBLE);
            mIvTop.setVisibility(View.GONE);
            mIvLeft.setVisibility(View.GONE);
            mIvBottom.setVisibility(View.GONE);
        }

        // The context is cast to Activity here, and the image request is made only while that
        // activity is not finishing.
        if (null != mContext && !((Activity) mContext).isFinishing()) {
            Glide.with(mContext).load(mEntity.getImage()).into(mIvShowImg);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_show_img:
                mListener.onClickImg();
                break;
            // All four close icons lead to the same callback; which one is visible depends only on
            // the entity.
            case R.id.iv_close_dialog_top:
            case R.id.iv_close_dialog_right:
            case R.id.iv_close_dialog_left:
            case R.id.iv_close_dialog_bottom:
                mListener.onClickClose();
                break;
        }
    }

    /**
     * An empty override, so the back key does not close this dialog and closing relies on the
     * listener's onClickClose.
     */
    @Override
    public void onBackPressed() {
    }

    public interface ClickListener {
        void onClickImg();

        void onClickClose();
    }
}
