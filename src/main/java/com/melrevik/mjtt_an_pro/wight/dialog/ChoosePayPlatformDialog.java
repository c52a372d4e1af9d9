/*
 * Lets the user pick a payment platform to recharge or unlock content. choosePayPlatform keeps one
 * static instance: it dismisses any picker already showing, builds a new one and shows it. The
 * layout holds two panels. dialog_p holds the platform buttons, and dialog_wl is swapped in by
 * iv_close and swapped back out by tv_ok. Alipay and WeChat taps pass the type, id, balance flag
 * and extra info to PayUtils.toPayAndUnlock with a platform key, then close the dialog. The PayPal
 * row is hidden when the dialog is created.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.util.PayUtils;
import com.melrevik.mjtt_an_pro.util.Utils;

/**
 * 充值/解锁时选择支付平台
 */
public class ChoosePayPlatformDialog extends Dialog implements View.OnClickListener {
    public static final int TYPE_SCENE_AUDIO = 1;
    public static final int TYPE_CARTOON = 2; //漫画
    public static final int TYPE_CITY_ROUTE = 3; //城市路线

    private FrameLayout dialog_wl;
    private RelativeLayout dialog_p;
    private int mType;
    private String mId;
    private Context mContext;
    private ImageView mIvTopImg;
    private boolean mUseBalance;
    private String mOtherInfoStr;
    private String mPriceInfo;
    /**
     * Static, so successive calls share one tracked picker. It still refers to the last dialog
     * after that dialog is dismissed, until the next call replaces it.
     */
    private static ChoosePayPlatformDialog mDialog = null;

    public static void choosePayPlatform(Context context, int type, String id, boolean useBalance, String otherInfoStr) {
        // Passing an empty price string leads to the five-argument constructor, so mPriceInfo
        // stays null.
        choosePayPlatform(context, type, id, useBalance, otherInfoStr, "");
    }

    public static void choosePayPlatform(Context context, int type, String id, boolean useBalance, String otherInfoStr, String priceInfo) {
        // A picker that is still on screen is closed before the static reference points to the new
        // one. A picker that is already hidden is just replaced.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog.dismiss();
        }

        // The price decides which constructor is used. For example, "9.9" goes to the six-argument
        // one, while null or "" goes to the five-argument one.
        if(!TextUtils.isEmpty(priceInfo)){
            mDialog = new ChoosePayPlatformDialog(context, type, id, useBalance, otherInfoStr, priceInfo);
        }else {
            mDialog = new ChoosePayPlatformDialog(context, type, id, useBalance, otherInfoStr);
        }


        mDialog.show();
    }

    public ChoosePayPlatformDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public ChoosePayPlatformDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected ChoosePayPlatformDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public ChoosePayPlatformDialog(@NonNull Context context, int type, String id, boolean useBalance, String otherInfoStr) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        mType = type;
        mId = id;
        mUseBalance = useBalance;
        mOtherInfoStr = otherInfoStr;
    }

    public ChoosePayPlatformDialog(@NonNull Context context,  int type, String id, boolean useBalance, String otherInfoStr, String priceInfo) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        mType = type;
        mId = id;
        mUseBalance = useBalance;
        mOtherInfoStr = otherInfoStr;
        mPriceInfo = priceInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_pay_platform);
        mIvTopImg = findViewById(R.id.iv_top_img);
        dialog_p=findViewById(R.id.dialog_1);
        dialog_wl=findViewById(R.id.dialog_2);
        findViewById(R.id.tv_alipay).setOnClickListener(this);
        findViewById(R.id.tv_wechat_pay).setOnClickListener(this);
        findViewById(R.id.iv_close2).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.tv_no).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_paypal_pay)).setVisibility(View.GONE);
        findViewById(R.id.iv_close).setOnClickListener(this);
        // Only type 8997 swaps the top image. Every other type keeps the image from the layout.
        if(mType == 8997){

            mIvTopImg.setImageResource(R.drawable.ic_city_route_pay_platform);

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_alipay: {
                // While Utils.isFastClick reports a repeated tap, nothing happens and the dialog
                // stays open.
                if (!Utils.isFastClick()) {
                    // The action key "recharge_and_unlock" is shared by every platform; only the
                    // platform key differs here ("ali_pay") and in the next case ("wx_pay").
                    PayUtils.toPayAndUnlock(mContext, "recharge_and_unlock", "ali_pay", mType, mId, mUseBalance, mOtherInfoStr);
                    dismiss();
                }
                break;
            }
            case R.id.tv_wechat_pay: {
                if (!Utils.isFastClick()) {
                    PayUtils.toPayAndUnlock(mContext, "recharge_and_unlock", "wx_pay", mType, mId, mUseBalance, mOtherInfoStr);
                    dismiss();
                }
                break;
            }
            case R.id.tv_paypal_pay: {
                if (!Utils.isFastClick()) {
                    PayUtils.payPalChooseCurrency(mContext, "recharge_and_unlock", "paypal_pay", mType, mId, mUseBalance, mOtherInfoStr, mPriceInfo);
                    dismiss();
                }
                break;
            }
            // iv_close does not dismiss. It hides the platform panel and shows the second panel,
            // where tv_ok returns to the platforms and tv_no closes the dialog.
            case R.id.iv_close:
                dialog_p.setVisibility(View.GONE);
                dialog_wl.setVisibility(View.VISIBLE);
                break;
            // iv_close2 closes the dialog directly from whichever panel is showing.
            case R.id.iv_close2:
                dismiss();
                break;
            case R.id.tv_ok:
                dialog_p.setVisibility(View.VISIBLE);
                dialog_wl.setVisibility(View.GONE);
                break;
            case R.id.tv_no:
                dismiss();
                break;
            default:
                break;
        }
    }
}
