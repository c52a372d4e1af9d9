/*
 * Shows a dialog after payment with two parts. The first is up to three related questions taken
 * from the response passed in. The second is a featured question card fetched over the network
 * when the dialog is created. Text given to setUnlockComment and setUnlockBody is read only in
 * onCreate, so those setters must run before show(). Question taps open screens directly, and
 * share, close and join go to the listener, with pageId from the fetch linking the card to its
 * detail screen.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.HomeQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.QaPagOneInfo;
import com.melrevik.mjtt_an_pro.response.CityQuestionResponse;
import com.melrevik.mjtt_an_pro.ui.InvitationFriendActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerListActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerPageDetailActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaySuccessDialog extends Dialog implements View.OnClickListener {

    /**
     * Share, close and join taps call it; only the four-argument constructor sets it.
     */
    private OnDialogClickListener mListener;
    private Context mContext;
    private TextView pa_city, pa_a, pa_b, pa_c, pa_d, mTvComment;
    private TextView pa_qa_txt;
    private LinearLayout sc_layout;
    /**
     * Id of the fetched featured question. It stays 0 until a successful response arrives, so
     * earlier taps pass 0 to the detail screen and to onClickJoin.
     */
    private int pageId;
    private String mCityId;
    /**
     * Holds the related questions. onClick indexes its data list by the same positions 0 to 2 that
     * initViews filled.
     */
    private CityQuestionResponse mResponse;
    private TextView pay_question_3;
    private TextView pay_question_2;
    private TextView pay_question_1;
    private LinearLayout qapage_root;
    /**
     * Read once in initViews, so setter calls made after the dialog is created do not change the
     * shown text.
     */
    private String mUnlockComment;
    private String mUnlockBody;
    private TextView mTvBody;

    public PaySuccessDialog(Context context) {
        super(context);
        this.mCityId = "0";
    }

    public PaySuccessDialog(Context context, String cityId, CityQuestionResponse response, OnDialogClickListener listener) {
        super(context, R.style.MyDialogStyle);
        this.mListener = listener;
        this.mContext = context;
        this.mResponse = response;
        // The city id is later parsed with Integer.parseInt, so it must hold digits.
        this.mCityId = cityId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_success);
        initViews();
        // Views are bound first because the response callback writes into them when it arrives
        // after onCreate returns.
        getQaOne();
    }

    private void initViews() {
        pa_qa_txt = findViewById(R.id.pa_qa_txt);
        sc_layout = findViewById(R.id.sc_layout);
        pa_city = findViewById(R.id.pa_city);
        pa_a = findViewById(R.id.pa_a);
        pa_b = findViewById(R.id.pa_b);
        pa_c = findViewById(R.id.pa_c);
        pa_d = findViewById(R.id.pa_d);
        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(R.id.tv_join).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.page_layout).setOnClickListener(this);

        qapage_root = findViewById(R.id.qapage_root);
        qapage_root.setOnClickListener(this);

        mTvComment = findViewById(R.id.tv_comment);
        mTvBody = findViewById(R.id.tv_body);


        // An empty or null comment leaves the layout's own text in place, while the body is set
        // unconditionally.
        if (!TextUtils.isEmpty(mUnlockComment)) {
            if (mUnlockComment.contains("高级会员")) {
                SpannableStringBuilder builder = new SpannableStringBuilder(mUnlockComment);
                // Only the first occurrence is colored. If the four-character phrase starts at
                // index 2, the span covers characters 2 to 6.
                int index = mUnlockComment.indexOf("高级会员");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.main_bg));
                builder.setSpan(colorSpan, index, index + "高级会员".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                mTvComment.setText(builder);
            } else {
                mTvComment.setText(mUnlockComment);
            }
        }
        mTvBody.setText(mUnlockBody);

        pay_question_1 = findViewById(R.id.pay_question_1);
        pay_question_2 = findViewById(R.id.pay_question_2);
        pay_question_3 = findViewById(R.id.pay_question_3);

        pay_question_1.setOnClickListener(this);
        pay_question_2.setOnClickListener(this);
        pay_question_3.setOnClickListener(this);

        // With a null response this block is skipped and the three rows keep their layout
        // visibility.
        if (mResponse != null) {
            List<CityQuestionResponse.DataBean> list = mResponse.getData();
            if (list != null && list.size() > 0) {
                // Missing rows are INVISIBLE rather than GONE, so the remaining rows keep their
                // positions. Two items fill rows 1 and 2 and leave row 3 blank.
                if (list.size() >= 3) {
                    qapage_root.setVisibility(View.VISIBLE);
                    pay_question_1.setVisibility(View.VISIBLE);
                    pay_question_2.setVisibility(View.VISIBLE);
                    pay_question_3.setVisibility(View.VISIBLE);

                    pay_question_1.setText(list.get(0).getQuestion());
                    pay_question_2.setText(list.get(1).getQuestion());
                    pay_question_3.setText(list.get(2).getQuestion());
                } else if (list.size() >= 2) {

                    qapage_root.setVisibility(View.VISIBLE);
                    pay_question_1.setVisibility(View.VISIBLE);
                    pay_question_2.setVisibility(View.VISIBLE);
                    pay_question_3.setVisibility(View.INVISIBLE);

                    pay_question_1.setText(list.get(0).getQuestion());
                    pay_question_2.setText(list.get(1).getQuestion());
                } else if (list.size() >= 1) {

                    qapage_root.setVisibility(View.VISIBLE);
                    pay_question_1.setVisibility(View.VISIBLE);
                    pay_question_2.setVisibility(View.INVISIBLE);
                    pay_question_3.setVisibility(View.INVISIBLE);

                    pay_question_1.setText(list.get(0).getQuestion());

                } else {
                    qapage_root.setVisibility(View.GONE);
                }
            } else {
                qapage_root.setVisibility(View.GONE);
                pay_question_1.setVisibility(View.INVISIBLE);
                pay_question_2.setVisibility(View.INVISIBLE);
                pay_question_3.setVisibility(View.INVISIBLE);
            }

        }


    }

    public void setUnlockComment(String unlock_comment) {
        mUnlockComment = unlock_comment;
    }

    public void setUnlockBody(String unlock_body) {
        mUnlockBody = unlock_body;
    }

    private void getQaOne() {
        // The call is asynchronous, so pageId and the card views are filled after onCreate
        // returns.
        APIUtil.getApi().getQapagOne(String.valueOf(mCityId), "2")
                .enqueue(new Callback<QaPagOneInfo>() {
                    @Override
                    public void onResponse(Call<QaPagOneInfo> call, Response<QaPagOneInfo> response) {
                        if (response.isSuccessful()) {
                            // Filling the card needs HTTP success, code 0 and non-null data. Any
                            // other response hides the whole card.
                            if (response.body().getCode() == 0 && response.body().getData() != null) {
                                HomeQaPagInfo.DataBean dataBean = response.body().getData();
                                if (dataBean != null) {
                                    pageId = dataBean.getId();
                                    qapage_root.setVisibility(View.VISIBLE);
                                    pa_qa_txt.setText(dataBean.getQuestion());
                                    // The scene line is the city name, a bullet, then the scene
                                    // name, all underlined: city X and scene Y give "X • Y".
                                    if (dataBean.getScene() != null) {
                                        sc_layout.setVisibility(View.VISIBLE);
                                        SpannableString spannableString = new SpannableString(dataBean.getScene().getCity_name() + " • " + dataBean.getScene().getName());
                                        UnderlineSpan underlineSpan = new UnderlineSpan();
                                        spannableString.setSpan(underlineSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        pa_city.setText(spannableString);
                                    } else {
                                        sc_layout.setVisibility(View.GONE);
                                    }

                                    // Each option row is hidden when its text is empty. Otherwise
                                    // it is prefixed with its letter and a full-width colon.
                                    if (TextUtils.isEmpty(dataBean.getOptionA())) {
                                        pa_a.setVisibility(View.GONE);
                                    } else {
                                        pa_a.setVisibility(View.VISIBLE);
                                        pa_a.setText("A：" + dataBean.getOptionA());
                                    }
                                    if (TextUtils.isEmpty(dataBean.getOptionB())) {
                                        pa_b.setVisibility(View.GONE);
                                    } else {
                                        pa_b.setVisibility(View.VISIBLE);
                                        pa_b.setText("B：" + dataBean.getOptionB());
                                    }

                                    if (TextUtils.isEmpty(dataBean.getOptionC())) {
                                        pa_c.setVisibility(View.GONE);
                                    } else {
                                        pa_c.setVisibility(View.VISIBLE);
                                        pa_c.setText("C：" + dataBean.getOptionC());
                                    }

                                    if (TextUtils.isEmpty(dataBean.getOptionD())) {
                                        pa_d.setVisibility(View.GONE);
                                    } else {
                                        pa_d.setVisibility(View.VISIBLE);
                                        pa_d.setText("D：" + dataBean.getOptionD());
                                    }
                                } else {
                                    qapage_root.setVisibility(View.GONE);
                                }
                            } else {
                                qapage_root.setVisibility(View.GONE);
                            }
                        } else {
                            // Error responses hide the card and hand the error body to the shared
                            // handler.
                            qapage_root.setVisibility(View.GONE);
                            Utils.dealWithErrorInfo(getContext(), response.errorBody(), false);
                        }
                    }

                    @Override
                    public void onFailure(Call<QaPagOneInfo> call, Throwable t) {
                        // A network failure only shows the message. The card keeps the visibility
                        // initViews gave it.
                        ToastUtil.show(getContext(), t.getMessage());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_share) {//分享
            // Taps rejected by the fast-click check are ignored, so neither the listener nor
            // dismiss runs for them.
            if (!Utils.isFastClick()) {
                mListener.onClickShare();
                dismiss();
            }
        } else if (v.getId() == R.id.page_layout) {//点击问答详情
            // Opens the detail screen for the fetched question without dismissing the dialog. The
            // string city id is parsed to an int here.
            QuestionAnswerPageDetailActivity.start(getContext(), pageId, Integer.parseInt(mCityId));
        } else if (v.getId() == R.id.iv_close) {//关闭
            if (!Utils.isFastClick()) {
                mListener.onClickClose();
                dismiss();
            }
        } else if (v.getId() == R.id.pay_question_1) {
            // Each row opens the question list for the response item at the same index, passing
            // its id as a string, and the dialog stays open.
            QuestionAnswerListActivity.openQuestionList(mContext, mCityId, false, mResponse.getData().get(0).getId() + "");
        } else if (v.getId() == R.id.pay_question_2) {
            QuestionAnswerListActivity.openQuestionList(mContext, mCityId, false, mResponse.getData().get(1).getId() + "");
        } else if (v.getId() == R.id.pay_question_3) {
            QuestionAnswerListActivity.openQuestionList(mContext, mCityId, false, mResponse.getData().get(2).getId() + "");
        } else if (v.getId() == R.id.qapage_root || v.getId() == R.id.tv_join) {//加入提问页
            mListener.onClickJoin(pageId, Integer.parseInt(mCityId));
        } else if (v.getId() == R.id.iv_activity_entry) {
            if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                if (BaseApplication.getInstance().mInvitationActivityInfo != null) {
                    Intent intent = new Intent(mContext, InvitationFriendActivity.class);
                    intent.putExtra("info", BaseApplication.getInstance().mInvitationActivityInfo);
                    mContext.startActivity(intent);
                }
            }
        }
    }

    /**
     * Callbacks for the join, close and share actions. Close and share are followed by dismiss,
     * join is not.
     */
    public interface OnDialogClickListener {
        void onClickJoin(int qaPageId, int cityId);

        void onClickClose();

        void onClickShare();
    }
}
