/*
 * Picks one of two panels in a single layout and fills it in onCreate: the name in either panel,
 * and the image through GlideUtil only in the first. The dialog is the click handler for the
 * buttons of both panels. Every click dismisses it.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.util.GlideUtil;


/**
 * "City lit up" notice. With a city image it shows the first page (image, name, go and cancel);
 * go dismisses it and calls onGoClick. Without an image it shows the second page, whose buttons
 * only close it.
 */
public class CityDianliangDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private final String mCityName;
    private final String mImageUrl;
    private final OnDialogClickListener mListener;

    public CityDianliangDialog(Context context, String cityName, String imageUrl, OnDialogClickListener listener) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.mCityName = cityName;
        this.mImageUrl = imageUrl;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_city_dianliang);
        // A null or empty URL selects the second panel.
        boolean firstPage = !TextUtils.isEmpty(mImageUrl);
        findViewById(R.id.ll_dialog1).setVisibility(firstPage ? View.VISIBLE : View.GONE);
        findViewById(R.id.fl_dialog2).setVisibility(firstPage ? View.GONE : View.VISIBLE);
        if (firstPage) {
            ((TextView) findViewById(R.id.tv_name)).setText(mCityName);
            GlideUtil.glideLoadImg(mContext, mImageUrl, 0, (ImageView) findViewById(R.id.city_img));
        } else {
            ((TextView) findViewById(R.id.tv_name2)).setText(mCityName);
        }
        // Listeners are set on both panels' views whichever panel is shown, so the layout must
        // contain all five ids.
        findViewById(R.id.tv_go).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_go2).setOnClickListener(this);
        findViewById(R.id.iv_close2).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so onGoClick runs after the dialog starts closing, and with a
        // null listener the click only closes it.
        dismiss();
        if (v.getId() == R.id.tv_go && mListener != null) {
            mListener.onGoClick();
        }
    }

    public interface OnDialogClickListener {
        void onGoClick();
    }
}
