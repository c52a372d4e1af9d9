/*
 * Shows a city-change dialog that puts the given city name into the layout's text view when the
 * name is non-empty. The change button calls the abstract onClickChangeCity and leaves the dialog
 * open, so the subclass decides whether to dismiss. The close icon dismisses and then calls
 * onCLickClose.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

public abstract class ChangeCityDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView mTvShowCityInfo;
    private String mCityName;

    public ChangeCityDialog(Context context) {
        super(context);
    }

    public ChangeCityDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ChangeCityDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Only this constructor stores a city name; with the others mCityName is null, and the
     * layout's default text stays.
     */
    public ChangeCityDialog(Context context, int themeResId, String cityName) {
        super(context, themeResId);
        mContext = context;
        mCityName = cityName;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_city);
        initViews();
    }

    private void initViews() {
        mTvShowCityInfo = findViewById(R.id.tv_change_city_name);

        // TextUtils.isEmpty treats both null and "" as empty, so neither overwrites the layout
        // text.
        if (!TextUtils.isEmpty(mCityName)) {
            mTvShowCityInfo.setText(mCityName);
        }

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_change_city).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_change_city) {
            // No dismiss here, unlike the close branch.
            onClickChangeCity();
        } else if (id == R.id.iv_close) {
            dismiss();
            onCLickClose();
        }
    }

    /*
    点击更换城市
     */
    public abstract void onClickChangeCity();

    public abstract void onCLickClose();
}
