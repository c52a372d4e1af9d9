/*
 * Confirmation dialog about a city. The same city name is written into both the name view and the
 * title view. Only tv_go reaches the caller, through OnDialogClickListener.onGoClick, after which
 * the dialog closes. The close icon and cancel button just dismiss without notifying anyone.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

public class CityBagCheckDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView tv_name;
    private TextView tv_title;
    private String cityName;
    private TextView tv_go;
    private OnDialogClickListener mListener;

    /**
     * The listener may be null. In that case tv_go simply closes the dialog.
     */
    public CityBagCheckDialog(Context context, String cityName, OnDialogClickListener l) {
        super(context, R.style.MyDialogStyle);
        mListener = l;
        mContext = context;
        this.cityName = cityName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_city_bag_check);
        initViews();
    }



    private void initViews() {
        tv_name = findViewById(R.id.tv_name);
        tv_title = findViewById(R.id.tv_title);
        tv_go = findViewById(R.id.tv_go);
        tv_go.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);

        // Both views show the same string, so a null cityName leaves both of them empty.
        tv_name.setText(cityName);
        tv_title.setText(cityName);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_go:
                // The listener is only called when one was given, but the dialog is dismissed
                // either way.
                if (mListener!=null){
                    mListener.onGoClick();
                }
                dismiss();
                break;
             default:
        }
    }

    public interface OnDialogClickListener{
        void onGoClick();
    }
}
