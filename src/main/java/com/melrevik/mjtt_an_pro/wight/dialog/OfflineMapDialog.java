/*
 * Offers offline map download choices and picks the layout from the price passed in. A positive
 * coin value shows the non-member layout with a price button, and zero or less shows the member
 * layout. Each option notifies the listener when one is set, then dismisses the dialog. The two
 * close icons only dismiss.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

public class OfflineMapDialog extends Dialog implements View.OnClickListener {

    private OnDialogClickListener mListener;
    private Context mContext;
    private TextView tv_dow_f;
    private TextView tv_coin;
    private TextView tv_dow_p;
    private FrameLayout no_vip;
    private FrameLayout vip_layout;
    /**
     * Price in hundredths of the displayed unit. It is divided by 100 both for the label and for
     * onCoinClick.
     */
    private double coin;

    public interface OnDialogClickListener {
        void onFreeClick();
        void onPayClick();
        void onCoinClick(double coin);
    }

    public OfflineMapDialog(Context context,double coin,OnDialogClickListener listener) {
        super(context, R.style.MyDialogStyle);
        this.mListener = listener;
        this.mContext = context;
        this.coin = coin;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_offline_vip);
        initViews();
    }

    private void initViews() {
        no_vip=findViewById(R.id.no_vip);
        vip_layout=findViewById(R.id.vip_layout);
        tv_dow_f=findViewById(R.id.dow_f);
        tv_dow_p=findViewById(R.id.dow_p);
        tv_coin=findViewById(R.id.coin);
        tv_coin.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.iv_close2).setOnClickListener(this);
        findViewById(R.id.dow_f).setOnClickListener(this);
        findViewById(R.id.dow_p).setOnClickListener(this);


        // Any value above zero counts, so 0.5 still selects the non-member layout.
        if(coin>0){

            no_vip.setVisibility(View.VISIBLE);
            vip_layout.setVisibility(View.GONE);
        }else {

            no_vip.setVisibility(View.GONE);
            vip_layout.setVisibility(View.VISIBLE);
        }
        // Double division keeps the fraction: coin 990 shows 9.9 and coin 500 shows 5.0. The label
        // is filled even when its layout is hidden.
        tv_coin.setText("仅需"+coin/100+"元");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            // There is no break here, so iv_close falls through to the same dismiss as iv_close2.
            case R.id.iv_close:
                //关闭弹窗
            case R.id.iv_close2://关闭弹窗
                dismiss();
                break;
            case R.id.dow_f:
                //免费下载
                if (mListener != null) {
                    mListener.onFreeClick();
                }
                dismiss();
                break;
            case R.id.dow_p:
                //付费
                if (mListener != null) {
                    mListener.onPayClick();
                }
                dismiss();
                break;
            case R.id.coin:
                //按金额付费
                if (mListener != null) {
                    // Passes the same converted amount the label shows, for example 9.9 for coin
                    // 990.
                    mListener.onCoinClick(coin/100);
                }
                dismiss();
                break;

            default:
                break;
        }
    }
}
