/*
 * Shows a success notice after an unlock and, beneath it, one question-and-answer page fetched for
 * the city. The constructor stores the city id, tip text and a CityQuestionResponse; onCreate
 * inflates the layout, formats the tip, then starts a Retrofit request whose callback fills or
 * hides the question block. Tapping the question block opens its detail page using the id saved by
 * that callback, while the join button and close icon dismiss the dialog, the join button also
 * calling the subclass's onClickJoin.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.entity.HomeQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.QaPagOneInfo;
import com.melrevik.mjtt_an_pro.response.CityQuestionResponse;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerListActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerPageDetailActivity;
import com.melrevik.mjtt_an_pro.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class NoticeBigUnlockSuccessDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String tipsString;
    private TextView mSuccTips;
    private LinearLayout qapage_root;
    private TextView pa_qa_txt;
    private TextView pa_city;
    private TextView pa_a;
    private TextView pa_b;
    private TextView pa_c;
    private TextView pa_d;
    private LinearLayout sc_layout;
    private CityQuestionResponse mResponse;
    private String mCityId;
    /**
     * Id of the fetched question page; it stays 0 until the callback shows a question.
     */
    private int pageId;
    /**
     * tips must be non-null because initViews calls startsWith on it, and cityId must parse as an
     * int for the question-block tap in onClick.
     */
    public NoticeBigUnlockSuccessDialog(Context context, String cityId, String tips,  CityQuestionResponse response) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.tipsString = tips;
        this.mResponse = response;
        mCityId = cityId;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_invitecode_after_big);

        initViews();
        getQaOne();
    }



    private void initViews() {
        mSuccTips = findViewById(R.id.succ_tips);
        pa_qa_txt = findViewById(R.id.pa_qa_txt);
        sc_layout = findViewById(R.id.sc_layout);
        pa_city = findViewById(R.id.pa_city);
        pa_a = findViewById(R.id.pa_a);
        pa_b = findViewById(R.id.pa_b);
        pa_c = findViewById(R.id.pa_c);
        pa_d = findViewById(R.id.pa_d);

        qapage_root = findViewById(R.id.qapage_root);
        qapage_root.setOnClickListener(this);
        // Tips beginning with 解锁 get the 已成功 prefix and a line break after the first five
        // characters, which are exactly that prefix plus 解锁, so substring(0, 5) never runs past
        // the end. Example: 解锁全部线路 becomes 已成功解锁 on one line and 全部线路 on the next.
        if (tipsString.startsWith("解锁")) {
            tipsString = "已成功" + tipsString;

            String text = tipsString.substring(0, 5);
            String restText = tipsString.substring(5, tipsString.length());
            tipsString = text + "\n" + restText;
        } else {
            // Other tips only get the prefix and stay on one line.
            tipsString = "已成功" + tipsString;
        }
        mSuccTips.setText(tipsString);
        findViewById(R.id.iv_close2).setOnClickListener(this);
        findViewById(R.id.tv_ok_now).setOnClickListener(this);
    }

    private void getQaOne() {
        // Requests one page for this city with a fixed second argument of "2"; Retrofit on Android
        // delivers the callback on the main thread, so it updates views directly.
        APIUtil.getApi().getQapagOne(String.valueOf(mCityId), "2")
                .enqueue(new Callback<QaPagOneInfo>() {
                    @Override
                    public void onResponse(Call<QaPagOneInfo> call, Response<QaPagOneInfo> response) {
                        if (response.isSuccessful()) {

                            QaPagOneInfo qaPageInfo = response.body();
                            // Hides the whole block when the response code is non-zero or there is
                            // no data.
                            if (qaPageInfo.getCode() == 0 && qaPageInfo.getData() != null) {
                                HomeQaPagInfo.DataBean info = qaPageInfo.getData();
                                if (info != null) {
                                    // A missing or empty question hides the block even if options
                                    // exist, and leaves pageId unchanged.
                                    if (info.getQuestion() == null ||
                                            info.getQuestion().isEmpty()
                                    ) {
                                        qapage_root.setVisibility(View.GONE);
                                    } else {
                                        // Saved for the qapage_root tap in onClick; it is set only
                                        // on this branch.
                                        pageId = info.getId();
                                        qapage_root.setVisibility(View.VISIBLE);
                                        pa_qa_txt.setText(info.getQuestion());
                                        if (info.getScene() != null) {
                                            sc_layout.setVisibility(View.VISIBLE);

                                            // Null city or scene names become empty strings, so a
                                            // scene with city X and no name shows "X • "; the
                                            // underline spans the whole text.
                                            SpannableString spannableString = new SpannableString((info.getScene().getCity_name() == null ? "" : info.getScene().getCity_name())
                                                    + " • " + (info.getScene().getName() == null ? "" : info.getScene().getName()));
                                            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                            pa_city.setText(spannableString);
                                        } else {
                                            sc_layout.setVisibility(View.GONE);

                                        }


                                        // Each option row is hidden when its text is null or
                                        // empty, otherwise shown with its letter and a full-width
                                        // colon, e.g. option B with text t shows "B：t"; the same
                                        // rule repeats for C and D.
                                        if (TextUtils.isEmpty(info.getOptionA())) {
                                            pa_a.setVisibility(View.GONE);
                                        } else {
                                            pa_a.setVisibility(View.VISIBLE);
                                            pa_a.setText("A：" + info.getOptionA());
                                        }

                                        if (TextUtils.isEmpty(info.getOptionB())) {
                                            pa_b.setVisibility(View.GONE);
                                        } else {
                                            pa_b.setVisibility(View.VISIBLE);
                                            pa_b.setText("B：" + info.getOptionB());
                                        }

                                        if (TextUtils.isEmpty(info.getOptionC())) {
                                            pa_c.setVisibility(View.GONE);
                                        } else {
                                            pa_c.setVisibility(View.VISIBLE);
                                            pa_c.setText("C：" + info.getOptionC());
                                        }

                                        if (TextUtils.isEmpty(info.getOptionD())) {
                                            pa_d.setVisibility(View.GONE);
                                        } else {
                                            pa_d.setVisibility(View.VISIBLE);
                                            pa_d.setText("D：" + info.getOptionD());
                                        }

                                    }
                                } else {
                                    qapage_root.setVisibility(View.GONE);
                                }
                            } else {
                                qapage_root.setVisibility(View.GONE);
                            }
                        } else {
                            qapage_root.setVisibility(View.GONE);
                            // HTTP responses outside the 2xx range also pass their error body to
                            // Utils.dealWithErrorInfo with false as the last argument.
                            Utils.dealWithErrorInfo(getContext(), response.errorBody(), false);
                        }
                    }

                    // Network failures change nothing, so the block keeps the visibility its
                    // layout gives it and pageId stays 0.
                    @Override
                    public void onFailure(Call<QaPagOneInfo> call, Throwable t) {

                    }
                });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok_now:
                // Dismisses before calling onClickJoin, while the close icon below only dismisses.
                dismiss();
                onClickJoin();
                break;
            case R.id.iv_close2:
                dismiss();
                break;
            case R.id.pay_question_1:
                QuestionAnswerListActivity.openQuestionList(mContext, mCityId, false, mResponse.getData().get(0).getId() + "");
                break;
            case R.id.pay_question_2:
                QuestionAnswerListActivity.openQuestionList(mContext, mCityId, false, mResponse.getData().get(1).getId() + "");
                break;
            case R.id.pay_question_3:
                QuestionAnswerListActivity.openQuestionList(mContext, mCityId, false, mResponse.getData().get(2).getId() + "");
                break;
            // Opens the detail page without dismissing; pageId is 0 if the callback has not yet
            // shown a question, and Integer.parseInt throws for a non-numeric mCityId.
            case R.id.qapage_root:
                QuestionAnswerPageDetailActivity.start(mContext, pageId, Integer.parseInt(mCityId));
                break;
        }
    }

    public abstract void onClickOK();

    /**
     * Subclass hook run after the join button dismisses the dialog.
     */
    public abstract void onClickJoin();

}
