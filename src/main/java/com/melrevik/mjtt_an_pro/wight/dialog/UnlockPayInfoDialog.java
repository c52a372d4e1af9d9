/*
 * Shows a payment confirmation for unlocking content. onCreate reads the user's balance, then
 * initViews fills in the description, the price and an optional balance-deduction toggle from the
 * PriceInfo passed to the constructor. initViews also sets mNeedRecharge, which onClick reads when
 * the confirm button is pressed to choose between the subclass's unlock() and recharge(). The
 * layout holds two panels: closing the pay panel swaps in a second panel whose buttons either go
 * back to payment or dismiss the dialog. Subclasses supply unlock, recharge and clickClose, and
 * clickClose is called on the back key.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;

public abstract class UnlockPayInfoDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    private RelativeLayout dialog_p;
    private FrameLayout dialog_wl;

    private int mProductType;

    private PriceInfo mPriceInfo;
    private int mUserBalance;
    private TextView mTvUseBalance;

    /**
     * Starts true and is set again in initViews: true when the balance is zero or below the price,
     * false when the balance covers the whole price. It is public and is read by onClick.
     */
    public boolean mNeedRecharge = true;


    public UnlockPayInfoDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Only this constructor sets mProductType and mPriceInfo, and initViews reads both to fill in
     * the description and price text.
     */
    public UnlockPayInfoDialog(Context context, int productType, PriceInfo priceInfo) {
        super(context, R.style.MyDialogStyle_nickName);
        this.mContext = context;
        this.mProductType = productType;
        this.mPriceInfo = priceInfo;
    }

    protected UnlockPayInfoDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unlock_pay_info);
        // The balance is read once, each time the dialog is created, so a balance change while the
        // dialog is showing is not reflected in the label or in mNeedRecharge.
        mUserBalance = BaseApplication.getInstance().getModel().getBalance();
        initViews();
    }

    private void initViews() {
        dialog_p = findViewById(R.id.dialog_1);
        dialog_wl = findViewById(R.id.dialog_2);

        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.iv_close2).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.tv_no).setOnClickListener(this);
        TextView tv_unlock_info = findViewById(R.id.tv_unlock_info);
        // Chooses the description by product type. Most listed codes show the title, 8995 shows
        // pop_content_2, 8993 and 9011 build a highlighted sentence from the city or country name,
        // and 8994 builds a plain sentence from valid_month. Any other code leaves the layout's
        // own text.
        if (mProductType == 9012) {
            tv_unlock_info.setText(mPriceInfo.title);
        } else if (mProductType == 9013) {
            tv_unlock_info.setText(mPriceInfo.title);
        } else if (mProductType == 8995) {
            tv_unlock_info.setText(mPriceInfo.pop_content_2);
        } else if (mProductType == 8993) {
            // When intro contains 永久 the sentence has no month count; otherwise valid_month is
            // appended. showText then colours the text from index 2 up to the phrase 全部景点.
            String textStr = mPriceInfo.intro.contains("永久") ? "永久解锁" + mPriceInfo.city_name + "全部景点讲解" : "解锁" + mPriceInfo.city_name + "全部景点讲解" + mPriceInfo.valid_month + "个月";
            showText(textStr, tv_unlock_info);
        } else if (mProductType == 9011) {
            String textStr = mPriceInfo.intro.contains("永久") ? "永久解锁" + mPriceInfo.country_name + "全部景点讲解" : "解锁" + mPriceInfo.country_name + "全部景点讲解" + mPriceInfo.valid_month + "个月";
            showText(textStr, tv_unlock_info);
        } else if (mProductType == 8994) {
            tv_unlock_info.setText("解锁App上全部景点讲解" + mPriceInfo.valid_month + "个月");
        } else if (mProductType == 9000) {
            tv_unlock_info.setText(mPriceInfo.title);
        } else if (mProductType == 9001) {
            tv_unlock_info.setText(mPriceInfo.title);
        } else if (mProductType == 9008) {
            tv_unlock_info.setText(mPriceInfo.title);
        } else if (mProductType == 9009) {
            tv_unlock_info.setText(mPriceInfo.title);
        } else if (mProductType == 9010) {
            tv_unlock_info.setText(mPriceInfo.title);
        }

        TextView tv_price = findViewById(R.id.tv_price);
        String subStr = String.valueOf(mPriceInfo.price);
        // A whole-number price is shown without decimals. For 30.0, Math.round gives 30 and the
        // difference is 0, so "30" is shown. For 29.9 the difference is non-zero, so the
        // String.valueOf form "29.9" is shown.
        tv_price.setText((Math.round(mPriceInfo.price) - mPriceInfo.price) == 0 ? String.valueOf((int) mPriceInfo.price) : subStr);
        mTvUseBalance = findViewById(R.id.tv_use_balance);
        mTvUseBalance.setOnClickListener(this);
        // The balance toggle starts selected and stays selected even when the branch below hides
        // it. With a zero balance, onClick therefore passes true to recharge.
        mTvUseBalance.setSelected(true);
        //用户余额支付信息
        final TextView tv_use_balance_red_notice = findViewById(R.id.tv_use_balance_notice);
        // With a positive balance, the label offers to deduct the smaller of balance and price.
        // Price 30 with balance 20 offers 20 and needs a recharge. Balance 50 offers the full
        // price and lets onClick call unlock directly.
        if (mUserBalance > 0) {
            String useBalanceStr;
            if (mPriceInfo.price > mUserBalance) {
                mNeedRecharge = true;
                useBalanceStr = "可用听听币抵扣" + mUserBalance + "元";
            } else {
                mNeedRecharge = false;
                useBalanceStr = "可用听听币抵扣" + mPriceInfo.price + "元";
            }
            mTvUseBalance.setText(useBalanceStr);
            mTvUseBalance.setSelected(true);
            mTvUseBalance.setVisibility(View.VISIBLE);
            tv_use_balance_red_notice.setVisibility(View.VISIBLE);
        } else {
            mNeedRecharge = true;
            mTvUseBalance.setVisibility(View.GONE);
            tv_use_balance_red_notice.setVisibility(View.GONE);
        }
        final TextView tv_sale_info = findViewById(R.id.tv_sale_info);
        // The sale note appears only when sale_code is non-empty; TextUtils.isEmpty also treats
        // null as empty.
        if (!TextUtils.isEmpty(mPriceInfo.sale_code)) {
            tv_sale_info.setVisibility(View.VISIBLE);
        } else {
            tv_sale_info.setVisibility(View.GONE);
        }
    }

    /**
     * Colours part of textStr with main_bg: from index 2 to the start of 全部景点, and also everything
     * after 音频 when that appears. SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at a span's end
     * take its colour.
     */
    private void showText(String textStr, TextView textView) {
        SpannableStringBuilder style = new SpannableStringBuilder(textStr);
        //定位关键文字所在的索引
        int startIndex = textStr.indexOf("全部景点");
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.main_bg)), 2, startIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The second span is applied only when "音频" is present in the text.
        int valid_monthIndex = textStr.indexOf("音频");
        if (valid_monthIndex >= 0) {
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.main_bg)), valid_monthIndex + 2, textStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        textView.setText(style);
    }


    //调起支付接口
    public abstract void unlock();

    //调起充值接口
    public abstract void recharge(boolean isSelBalance);

    //点击叉叉
    public abstract void clickClose();

    /**
     * The confirm button calls unlock only when the balance toggle is selected and the balance
     * covers the price; every other case calls recharge with the toggle state. iv_close swaps the
     * pay panel for the second panel and tv_ok swaps back. tv_no and iv_close2 dismiss the dialog
     * without calling clickClose.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                boolean isSelBalance = mTvUseBalance.isSelected();
                if (isSelBalance) {
                    //勾选使用余额
                    if (mNeedRecharge) {
                        //需要充值
                        recharge(isSelBalance);
                    } else {
                        //不需要充值
                        unlock();
                    }
                } else {
                    //取消勾选使用余额
                    recharge(isSelBalance);
                }
                break;
            case R.id.tv_no:
            case R.id.iv_close2:
                this.dismiss();
                break;
            case R.id.tv_ok:
                dialog_p.setVisibility(View.VISIBLE);
                dialog_wl.setVisibility(View.GONE);
                break;
            case R.id.iv_close:
                dialog_p.setVisibility(View.GONE);
                dialog_wl.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_use_balance:
                mTvUseBalance.setSelected(!mTvUseBalance.isSelected());
                break;
        }
    }

    /**
     * The back key first notifies the subclass through clickClose, then still falls through to
     * Dialog's own key handling, whose result is returned.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                clickClose();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
