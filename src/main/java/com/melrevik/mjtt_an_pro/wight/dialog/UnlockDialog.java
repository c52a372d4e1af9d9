/*
 * Builds a modal unlock dialog from a PriceInfoEntity, showing up to three paid options and an
 * optional promotional banner. The three-argument constructor posts a ReloadUserInfoEvent on the
 * default EventBus and stores the price data and product id. onCreate inflates the layout, then
 * initViews fills and wires only the sections whose data is non-null. onClick either dismisses the
 * dialog, passes the chosen price section to UnlockPayInfoDialogUtil with a per-option code, or
 * follows the banner's action to a web page or a mini program.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.UnlockActivityInfo;
import com.melrevik.mjtt_an_pro.events.ReloadUserInfoEvent;
import com.melrevik.mjtt_an_pro.ui.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.UnlockPayInfoDialogUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import org.greenrobot.eventbus.EventBus;

public class UnlockDialog extends Dialog implements View.OnClickListener {
    private PriceInfoEntity mPriceInfoEntity;
    private Context mContext;
    private String mProductId;

    /**
     * Only constructs the dialog and does not show it, so the caller still has to call show() on
     * the result.
     */
    public static UnlockDialog showUnlockDialog(Context context, PriceInfoEntity priceInfo, String productId) {
        return new UnlockDialog(context, priceInfo, productId);
    }

    /**
     * This constructor and the other two without price data leave mPriceInfoEntity null, so
     * initViews wires only the close button.
     */
    public UnlockDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public UnlockDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public UnlockDialog(@NonNull Context context, PriceInfoEntity priceInfo, String productId) {
        super(context, R.style.MyDialogStyle_nickName);
        // Posted during construction rather than when the dialog is shown, so every construction
        // through this path posts once, even for a dialog that is never displayed.
        EventBus.getDefault().post(new ReloadUserInfoEvent(true));
        mContext = context;
        mPriceInfoEntity = priceInfo;
        mProductId = productId;

    }

    protected UnlockDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unlock_view);
        initViews();
    }

    private void initViews() {
        // The close button is wired in every case; the buy buttons below get a listener only when
        // their section has data, so a click on an unwired one does nothing.
        findViewById(R.id.btn_close).setOnClickListener(this);
        if (mPriceInfoEntity != null) {
            if (mPriceInfoEntity.city != null) {
                findViewById(R.id.btn_buy_city).setOnClickListener(this);
                TextView tvTitle = findViewById(R.id.tv_title_1);
                TextView tvPrice = findViewById(R.id.tv_city_price);
                TextView tvIntro = findViewById(R.id.tv_city_intro);
                String allTitle = "解锁" + mPriceInfoEntity.city.city_name + "全部景点" + mPriceInfoEntity.city.valid_month + "个月";
                SpannableStringBuilder style = new SpannableStringBuilder(allTitle);
                // The coloured span runs from the first match of valid_month to the end, so the
                // month count and the unit after it are highlighted; a city name that contains the
                // same text would move the start earlier.
                int start = allTitle.indexOf(mPriceInfoEntity.city.valid_month);
                style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.main_bg)), start, allTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvTitle.setText(style);
                // Chooses between the integer and decimal forms: price 30.0 rounds to 30 with zero
                // difference and prints "30", while 29.9 rounds to 30 with a non-zero difference
                // and prints the full "29.9".
                String p1 = String.valueOf(mPriceInfoEntity.city.price);
                float p2 = Math.round(mPriceInfoEntity.city.price);
                // Whole-number prices are shown without a decimal part
                tvPrice.setText("仅需" + ((p2 - mPriceInfoEntity.city.price) == 0 ? String.valueOf((int) mPriceInfoEntity.city.price) : p1) + "元");
                String allIntro = mPriceInfoEntity.city.intro;
                Utils.dealWithStrAndShow(tvIntro, allIntro);
            }
            // Same title, price and intro handling as the city block. The title has no city name,
            // so the highlight starts at the month value.
            if (mPriceInfoEntity.citys != null) {
                findViewById(R.id.btn_buy_all).setOnClickListener(this);
                TextView tvTitle = findViewById(R.id.tv_title_2);
                TextView tvPrice = findViewById(R.id.tv_all_price);
                TextView tvIntro = findViewById(R.id.tv_all_intro);
                String allTitle = "解锁全球景点" + mPriceInfoEntity.citys.valid_month + "个月";
                SpannableStringBuilder style = new SpannableStringBuilder(allTitle);
                int start = allTitle.indexOf(mPriceInfoEntity.citys.valid_month);
                style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.main_bg)), start, allTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvTitle.setText(style);
                String p1 = String.valueOf(mPriceInfoEntity.citys.price);
                float p2 = Math.round(mPriceInfoEntity.citys.price);
                tvPrice.setText("仅需" + ((p2 - mPriceInfoEntity.citys.price) == 0 ? String.valueOf((int) mPriceInfoEntity.citys.price) : p1) + "元");
                String allIntro = mPriceInfoEntity.citys.intro;
                Utils.dealWithStrAndShow(tvIntro, allIntro);
            }
            // Unlike the other two options, this block makes its own container visible, and it
            // shows the content text through Utils instead of a coloured title span.
            if (mPriceInfoEntity.sale_info != null) {
                findViewById(R.id.btn_buy_sales).setOnClickListener(this);
                findViewById(R.id.rl_3).setVisibility(View.VISIBLE);
                TextView tvTitle = findViewById(R.id.tv_title_3);
                TextView tvPrice = findViewById(R.id.tv_sales_price);
                TextView tvIntro = findViewById(R.id.tv_sale_intro);
                Utils.dealWithStrAndShow(tvTitle, mPriceInfoEntity.sale_info.content);
                String p1 = String.valueOf(mPriceInfoEntity.sale_info.price);
                float p2 = Math.round(mPriceInfoEntity.sale_info.price);
                tvPrice.setText("仅需" + ((p2 - mPriceInfoEntity.sale_info.price) == 0 ? String.valueOf((int) mPriceInfoEntity.sale_info.price) : p1) + "元");
                Utils.dealWithStrAndShow(tvIntro, mPriceInfoEntity.sale_info.intro);
            }

            // A banner without an action_type is ignored entirely, leaving mActivityInfo null and
            // rl_4 untouched.
            if (mPriceInfoEntity.activity != null && !TextUtils.isEmpty(mPriceInfoEntity.activity.action_type)) {
                mActivityInfo = mPriceInfoEntity.activity;
                findViewById(R.id.rl_4).setVisibility(View.VISIBLE);
                ImageView activityCover = findViewById(R.id.vs_ll_discounts);
                GlideUtil.glideLoadImg(mContext, mActivityInfo.btn_img, activityCover);
                activityCover.setOnClickListener(this);
                TextView tvData = findViewById(R.id.tv_activity_data);
                tvData.setText(mActivityInfo.btn_info);
            }
        }
    }

    /**
     * Set only by initViews when the banner is shown; onClick checks it for null before acting on
     * a banner click.
     */
    private UnlockActivityInfo mActivityInfo;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_buy_city:
                // Each buy option passes its own request code and the matching price section, and
                // hands over this dialog as well.
                UnlockPayInfoDialogUtil.showPayToUnlockDialog(mContext, 8993, mPriceInfoEntity.city, mProductId, this);
                break;
            case R.id.btn_buy_all:
                UnlockPayInfoDialogUtil.showPayToUnlockDialog(mContext, 8994, mPriceInfoEntity.citys, mProductId, this);
                break;
            case R.id.btn_buy_sales:
                UnlockPayInfoDialogUtil.showPayToUnlockDialog(mContext, 8995, mPriceInfoEntity.sale_info, mProductId, this);
                break;
            case R.id.vs_ll_discounts:
                // Repeated taps in quick succession return early, so only one web page or mini
                // program is opened.
                if (Utils.isFastClick())
                    return;
                if (mActivityInfo != null) {
                    // The web branch dismisses the dialog only when a non-empty link was actually
                    // opened. The mini-program branch leaves the dialog open, and any other
                    // action_type does nothing.
                    if (TextUtils.equals(mActivityInfo.action_type, "jump_web")) {
                        if (!TextUtils.isEmpty(mActivityInfo.link)) {
                            Intent intent = new Intent(mContext, ShowWebPageActivity.class);
                            intent.putExtra("load_url", mActivityInfo.link);
                            mContext.startActivity(intent);
                            dismiss();
                        }
                    } else if (TextUtils.equals(mActivityInfo.action_type, "jump_miniapp")) {
                        Utils.openMiniProgram(mContext, mActivityInfo.miniapp_id, mActivityInfo.miniapp_path);
                    }
                }
                break;
        }
    }
}
