/*
 * Offers the user a choice between unlocking one Q&A answer or a whole city's set, showing one of
 * three layouts picked from data supplied before creation. initViews shows the voice-package
 * layout when setQaAudioInfo was called, the all-set layout when isAll is true, and the default
 * single-versus-total layout otherwise. It wires the buy buttons only when both single and total
 * price entries exist. A buy tap records the relevant id on the application, sets shared unlock
 * state and opens the payment sheet through UnlockPayInfoDialogUtil, passing this dialog along.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.PageQaPayInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;
import com.melrevik.mjtt_an_pro.entity.QAAudioInfo;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.UnlockPayInfoDialogUtil;

public class UnlockPageQaDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private FrameLayout def_layout;
    private LinearLayout voice_layout;
    private LinearLayout all_layout;
    private PageQaPayInfo pageQaPayInfo;
    private boolean isAll;
    /**
     * Copied to the application's qaAcid when a single-answer buy button is tapped; setid goes to
     * qaSetAcid for the whole-set buttons.
     */
    private int qaid;
    private int setid;
    private QAAudioInfo qaAudioInfo;
    private String cityName;

    public UnlockPageQaDialog(Context context, PageQaPayInfo pageQaPayInfo, boolean isAll, int qaid, int setid) {
        super(context, R.style.MyDialogStyle_nickName);
        mContext = context;
        this.pageQaPayInfo = pageQaPayInfo;
        this.isAll = isAll;
        this.qaid = qaid;
        this.setid = setid;
    }

    /**
     * Must be called before the dialog is first shown, since the layout is chosen once in
     * onCreate; a non-null audio info takes precedence over isAll.
     */
    public void setQaAudioInfo(QAAudioInfo qaAudioInfo, String cityName) {
        this.qaAudioInfo = qaAudioInfo;
        this.cityName = cityName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unlock_pageqa_view);
        initViews();
    }

    private void initViews() {
        // Close buttons are wired whatever the data, so the dialog can always be dismissed.
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_close2).setOnClickListener(this);
        findViewById(R.id.btn_close3).setOnClickListener(this);
        def_layout = findViewById(R.id.def_layout);
        voice_layout = findViewById(R.id.voice_layout);
        all_layout = findViewById(R.id.all_layout);
        // Without both a single and a total entry, no buy button gets a listener and the three
        // layouts keep their XML visibility.
        if (pageQaPayInfo != null && pageQaPayInfo.getData() != null
                && pageQaPayInfo.getData().getSingle() != null && pageQaPayInfo.getData().getTotal() != null) {
            PageQaPayInfo.DataBean.SingleBean singleBean = pageQaPayInfo.getData().getSingle();
            PageQaPayInfo.DataBean.TotalBean totalBean = pageQaPayInfo.getData().getTotal();
            findViewById(R.id.btn_buy_city).setOnClickListener(this);
            findViewById(R.id.btn_buy_city2).setOnClickListener(this);
            findViewById(R.id.btn_buy_city3).setOnClickListener(this);
            findViewById(R.id.btn_buy_city4).setOnClickListener(this);
            findViewById(R.id.btn_buy_city5).setOnClickListener(this);
            FrameLayout rl_1 = findViewById(R.id.rl_1);
            if (qaAudioInfo != null) {
                def_layout.setVisibility(View.GONE);
                all_layout.setVisibility(View.GONE);
                voice_layout.setVisibility(View.VISIBLE);
                TextView tv_city_price3 = findViewById(R.id.tv_city_price3);
                TextView tv_city_price5 = findViewById(R.id.tv_city_price5);
                TextView voice_size = findViewById(R.id.voice_size);

                TextView city_total_day = findViewById(R.id.city_total_day);
                TextView city_single_day = findViewById(R.id.city_single_day);
                TextView qa_count = findViewById(R.id.qa_count);
                ImageView voice_image = findViewById(R.id.voice_image);
                // Prices are floats joined into the text, so 10 renders as "10.0" and 9.9 as
                // "9.9".
                tv_city_price3.setText("仅" + totalBean.getPrice() + "元");
                tv_city_price5.setText("仅" + singleBean.getPrice() + "元");
                city_single_day.setText("单条解析（" + singleBean.getValid_day() + "）天");
                // Java string concatenation writes "null" here if cityName was passed as null.
                qa_count.setText(cityName + totalBean.getQa_count() + "条问题的");
                voice_size.setText("音频包：" + qaAudioInfo.getSize() + "M");
                city_total_day.setText("详细解析（" + totalBean.getValid_day() + "天），另:");
                GlideUtil.glideLoadImg(mContext, qaAudioInfo.getImage(), voice_image);

            } else {
                if (isAll) {
                    def_layout.setVisibility(View.GONE);
                    voice_layout.setVisibility(View.GONE);
                    all_layout.setVisibility(View.VISIBLE);
                    TextView tv_city_price4 = findViewById(R.id.tv_city_price4);
                    // The empty-string prefix turns the float into text, e.g. 30 becomes "30.0".
                    tv_city_price4.setText("" + totalBean.getPrice());
                } else {
                    def_layout.setVisibility(View.VISIBLE);
                    voice_layout.setVisibility(View.GONE);
                    all_layout.setVisibility(View.GONE);
                    // rl_1 is made visible only in the default layout.
                    rl_1.setVisibility(View.VISIBLE);
                    TextView tv_title_1 = findViewById(R.id.tv_title_1);
                    TextView tv_title_2 = findViewById(R.id.tv_title_2);

                    TextView tv_city_price = findViewById(R.id.tv_city_price);
                    TextView tv_city_price2 = findViewById(R.id.tv_city_price2);

                    TextView tv_city_intro = findViewById(R.id.tv_city_intro);
                    TextView tv_city_intro2 = findViewById(R.id.tv_city_intro2);
                    tv_city_intro.setText("(" + singleBean.getValid_day() + "天)");
                    tv_city_intro2.setText("(" + totalBean.getValid_day() + "天)");
                    tv_title_1.setText(singleBean.getTitle());
                    tv_title_2.setText(totalBean.getTitle());

                    String singlePriceText = "仅需" + singleBean.getPrice() + "元";
                    String totalPriceText = "仅需" + totalBean.getPrice() + "元";
                    tv_city_price.setText(singlePriceText);
                    tv_city_price2.setText(totalPriceText);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // without price data only the close buttons are wired up
        if (pageQaPayInfo == null || pageQaPayInfo.getData() == null) {
            dismiss();
            return;
        }
        // Both entries are non-null for buy clicks, because initViews gives buy buttons listeners
        // only when it found both.
        PageQaPayInfo.DataBean.SingleBean singleBean = pageQaPayInfo.getData().getSingle();
        PageQaPayInfo.DataBean.TotalBean totalBean = pageQaPayInfo.getData().getTotal();
        switch (view.getId()) {
            case R.id.btn_buy_city:
            case R.id.btn_buy_city5:
                // The single-answer path records qaAcid on the application, then opens payment
                // with type 9001 and the single entry's id.
                BaseApplication.getInstance().qaAcid = qaid;
                showUnlockDialog(singleBean.getPrice(), singleBean.getTitle(), 9001, pageQaPayInfo.getData().getSingle().getId());
                break;
            case R.id.btn_buy_city2:
            case R.id.btn_buy_city3:
            case R.id.btn_buy_city4:
                // Three buttons across the layouts share the whole-set path, which records
                // qaSetAcid and uses type 9000 with the total entry's id.
                BaseApplication.getInstance().qaSetAcid = setid;
                showUnlockDialog(totalBean.getPrice(), totalBean.getTitle(), 9000, pageQaPayInfo.getData().getTotal().getId());
                break;
            case R.id.btn_close:
            case R.id.btn_close2:
            case R.id.btn_close3:
                dismiss();
                break;
        }
    }

    /**
     * The qaid parameter shadows the field and carries the price entry's id, not the answer id.
     * qaType and the unlock entry are set application-wide before the sheet opens; the PriceInfo
     * gets only a price and a title, and the id is passed as a decimal string.
     */
    private void showUnlockDialog(float price, String text, int type, int qaid) {
        BaseApplication.getInstance().qaType = 2;
        BaseApplication.getInstance().setUnlockEntry(12323);
        PriceInfo priceInfo = new PriceInfo();
        priceInfo.price = price;
        priceInfo.title = text;
        UnlockPayInfoDialogUtil.showPayToUnlockDialog(mContext, type, priceInfo, qaid + "", this);
    }
}
