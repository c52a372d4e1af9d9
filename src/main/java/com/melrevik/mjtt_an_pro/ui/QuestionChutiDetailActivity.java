/*
 * Screen where a user writes a multiple-choice question (question text, up to four options and an
 * explanation), picks the correct option from a drop-down popup, and submits it. On creation it
 * reads two ids and two names from the launching intent, shows the names, and fetches the reward
 * amount to display. The chosen answer lives in key (0 for none, 1 to 4 for A to D). Both the
 * hardware back and the on-screen back button close at once only when key is 0 and every text
 * field is empty, and otherwise ask for confirmation. Submission checks the required fields,
 * confirms in a dialog, then posts JSON built from the field values, the names and the current
 * user's id and token.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.caltevel.toolslib.util.QMUIStatusBarHelper;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.PageQaChutiInfo;
import com.melrevik.mjtt_an_pro.request.PutChutiRequest;
import com.melrevik.mjtt_an_pro.response.BaseStrDataResponse;
import com.melrevik.mjtt_an_pro.util.DensityUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.EditTotalView;
import com.melrevik.mjtt_an_pro.wight.dialog.ChutiCenterDubDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ChutiCenterTipDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionChutiDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final String ENTRY_SC_ID = "ENTRY_SC_ID";
    public static final String ENTRY_CITY_ID = "ENTRY_CITY_ID";
    public static final String ENTRY_SC_NAME = "ENTRY_SC_NAME";
    public static final String ENTRY_CITY_NAME = "ENTRY_CITY_NAME";
    private static final String[] BLOOD_TYPES = {"A型", "B型", "O型", "AB型", "其他"};
    private NetLoadDialog mDialog;
    private TextView tv_num, tv_daan, tv_chuti;
    private EditTotalView et_wenti, et_a, et_b, et_c, et_d, et_jieshi;
    /**
     * Snapshots of the editor texts. They are refreshed from the views right before each check or
     * submission, so between those points they can differ from what is on screen.
     */
    private String question, optionA, optionB, optionC, optionD, explain;
    private ImageView q_more;
    /**
     * key is 0 until the user picks an answer in the popup, then 1 to 4 for A to D; it is sent as
     * the answer in the submit request.
     */
    private FrameLayout emu_layout; private int key = 0; private int mScId; private int mCityId;
    private EditText sc_name, ct_name; private String scName, cityName; private PopupWindow popupWindow;

    /**
     * Puts the four values into extras under the ENTRY_ keys, which onCreate reads back.
     */
    public static void start(Context context, int scId, String scName, int cityId, String cityName) {
        Intent intent = new Intent(context, QuestionChutiDetailActivity.class);
        intent.putExtra(ENTRY_SC_ID, scId); intent.putExtra(ENTRY_CITY_ID, cityId);
        intent.putExtra(ENTRY_SC_NAME, scName); intent.putExtra(ENTRY_CITY_NAME, cityName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_page_question_chuti);
        QMUIStatusBarHelper.setStatusBarLightMode(QuestionChutiDetailActivity.this);
        // A missing id extra becomes 0 and a missing name extra becomes null.
        mScId = getIntent().getIntExtra(ENTRY_SC_ID, 0); mCityId = getIntent().getIntExtra(ENTRY_CITY_ID, 0);
        scName = getIntent().getStringExtra(ENTRY_SC_NAME); cityName = getIntent().getStringExtra(ENTRY_CITY_NAME);
        // initViews binds sc_name and ct_name, so it must run before the names are set on them.
        initViews();
        sc_name.setText(scName); ct_name.setText(cityName);
        // The reward text loads asynchronously; until the response arrives tv_num keeps its layout
        // text.
        getQuestionInfo();
    }

    /**
     * On code 0 it writes the coin count into tv_num. Any other code toasts the server msg, and a
     * null body toasts the HTTP message. A non-2xx status does nothing, and a network failure
     * toasts the error and closes the screen.
     */
    private void getQuestionInfo() {
        APIUtil.getApi().getQaChutiInfo().enqueue(new Callback<PageQaChutiInfo>() {
            @Override
            public void onResponse(Call<PageQaChutiInfo> call, Response<PageQaChutiInfo> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        PageQaChutiInfo body = response.body();
                        if (body.getCode() == 0) {
                            Integer coin = body.getData().getCoin();
                            // For example, a coin value of 50 yields the fixed phrase with " 50 "
                            // placed between its two parts.
                            tv_num.setText("出题被录用后奖励 " + coin + " 听听币，可用于APP内所有的内容");
                        } else {
                            ToastUtil.show(QuestionChutiDetailActivity.this, body.getMsg());
                        }
                    } else {
                        ToastUtil.show(QuestionChutiDetailActivity.this, response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<PageQaChutiInfo> call, Throwable t) {
                ToastUtil.show(QuestionChutiDetailActivity.this, t.getMessage());
                finish();
            }
        });
    }

    /**
     * Mirrors the iv_back branch of onClick. It exits directly only when nothing has been typed
     * and no answer chosen; otherwise the confirmation dialog's OK closes the activity.
     */
    @Override
    public void onBackPressed() {
        question = et_wenti.getText(); optionA = et_a.getText(); optionB = et_b.getText();
        optionC = et_c.getText(); optionD = et_d.getText(); explain = et_jieshi.getText();
        // Options C and D and the explanation count here even though submission doesn't require C
        // and D, so any non-empty field or a chosen answer triggers the prompt.
        if (key == 0 && TextUtils.isEmpty(question) && TextUtils.isEmpty(optionA) && TextUtils.isEmpty(optionB)
                && TextUtils.isEmpty(optionC) && TextUtils.isEmpty(optionD) && TextUtils.isEmpty(explain)) {
            super.onBackPressed();
        } else {
            // The same dialog class is built with true for leave-confirmation and with false for
            // submit-confirmation.
            new ChutiCenterDubDialog(this, true) {
                @Override
                public void onClickOK() {
                    this.dismiss();
                    finish();
                }
            }.show();
        }
    }

    /**
     * Required for submission are a chosen answer, the question, options A and B, and the
     * explanation; C and D may be empty. If any is missing, a tip dialog appears whose OK only
     * dismisses it, leaving the form as it was.
     */
    private void putQuestionChuti() {
        question = et_wenti.getText(); optionA = et_a.getText(); optionB = et_b.getText();
        optionC = et_c.getText(); optionD = et_d.getText(); explain = et_jieshi.getText();
        if (key != 0 && !TextUtils.isEmpty(question) && !TextUtils.isEmpty(optionA)
                && !TextUtils.isEmpty(optionB) && !TextUtils.isEmpty(explain)) {
            new ChutiCenterDubDialog(QuestionChutiDetailActivity.this, false) {
                @Override
                public void onClickOK() {
                    // The request uses the values snapshotted just before the dialog opened. The
                    // user id here and the token below come from the application's current user
                    // model.
                    PutChutiRequest request = new PutChutiRequest(BaseApplication.getInstance().getModel().getId(),
                            question, optionA, optionB, optionC, optionD, key, explain, cityName, scName);
                    // Gson serialises the request, and the content type declares UTF-8 JSON so the
                    // Chinese text fields are sent as such.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),
                            new Gson().toJson(request));
                    APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).putQuestionChuti(body)
                            .enqueue(new Callback<BaseStrDataResponse>() {
                                @Override
                                public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                                    // Only a 2xx response with a body whose code is 0 counts as
                                    // success; the success dialog's OK closes the screen.
                                    if (response.isSuccessful() && response.body() != null && response.body().getCode() == 0) {
                                        new ChutiCenterTipDialog(QuestionChutiDetailActivity.this, "提交成功，问题录用后台会通过私信告知，请注意查看！", true) {
                                            @Override
                                            public void onClickOK() {
                                                this.dismiss();
                                                finish();
                                            }
                                        }.show();
                                    } else if (response.isSuccessful() && response.body() != null) {
                                        // A 2xx response with a non-zero code shows the server's
                                        // msg and keeps the form open.
                                        ToastUtil.show(QuestionChutiDetailActivity.this, response.body().getMsg());
                                    } else {
                                        // Any other non-success goes to the shared error handler
                                        // with the error body.
                                        Utils.dealWithErrorInfo(QuestionChutiDetailActivity.this, response.errorBody());
                                    }
                                }

                                @Override
                                public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {
                                    // With no response at all, the throwable goes to the shared
                                    // handler and the screen stays open, so the user can submit
                                    // again.
                                    Utils.dealwithFailThrowable(QuestionChutiDetailActivity.this, t);
                                }
                            });
                }
            }.show();
        } else {
            new ChutiCenterTipDialog(QuestionChutiDetailActivity.this, "内容编辑未完成，不能提交，请继续编辑哦～", false) {
                @Override
                public void onClickOK() {
                    this.dismiss();
                }
            }.show();
        }
    }

    /**
     * Back and submit are routed through onClick, while emu_layout opens the answer-picker popup.
     */
    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_num = findViewById(R.id.tv_num); tv_daan = findViewById(R.id.tv_daan);
        et_wenti = findViewById(R.id.et_wenti); et_a = findViewById(R.id.et_a);
        et_b = findViewById(R.id.et_b); et_c = findViewById(R.id.et_c);
        et_d = findViewById(R.id.et_d); q_more = findViewById(R.id.q_more);
        emu_layout = findViewById(R.id.emu_layout); tv_chuti = findViewById(R.id.tv_chuti);
        sc_name = findViewById(R.id.sc_name); ct_name = findViewById(R.id.ct_name);
        et_jieshi = findViewById(R.id.et_jieshi);

        emu_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offsets are given in dp and converted to pixels; the negative values passed
                // below shift the popup 108 dp left and 5 dp up from the arrow.
                int width = DensityUtil.dip2px(QuestionChutiDetailActivity.this, 108);
                int height = DensityUtil.dip2px(QuestionChutiDetailActivity.this, 5);
                View emuView = getLayoutInflater().inflate(R.layout.chuti_emu_view, null);
                // The arrow turns 180 degrees while the popup is open, and the dismiss listener
                // resets it to 0.
                q_more.setRotation(180);
                // Options A to D are snapshotted now, so the C and D visibility below reflects
                // their text at the moment the popup opens.
                optionA = et_a.getText(); optionB = et_b.getText(); optionC = et_c.getText(); optionD = et_d.getText();
                // A new local popup is created on each tap, and the item listeners capture it.
                final PopupWindow popupWindow = new PopupWindow(emuView);
                popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                popupWindow.showAsDropDown(q_more, -width, -height);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        q_more.setRotation(0);
                    }
                });

                // Each item dismisses the popup, shows its letter in tv_daan and stores its index
                // 1 to 4 in key.
                emuView.findViewById(R.id.se_a).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        tv_daan.setText("A"); key = 1;
                    }
                });
                emuView.findViewById(R.id.se_b).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        tv_daan.setText("B"); key = 2;
                    }
                });
                emuView.findViewById(R.id.se_c).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        tv_daan.setText("C"); key = 3;
                    }
                });
                emuView.findViewById(R.id.se_d).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        tv_daan.setText("D"); key = 4;
                    }
                });
                // Empty C or D items are hidden. For example, with only A and B filled, only A and
                // B can be chosen.
                emuView.findViewById(R.id.se_c).setVisibility(optionC.isEmpty() ? View.GONE : View.VISIBLE);
                emuView.findViewById(R.id.se_d).setVisibility(optionD.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
        tv_chuti.setOnClickListener(this);
    }


    /**
     * Creates the loading dialog lazily on first use and reuses it; nothing is shown once the
     * activity is finishing.
     */
    public void showProgress() {
        if (!isFinishing()) {
            if (mDialog == null)
                mDialog = new NetLoadDialog(QuestionChutiDetailActivity.this, R.style.MyDialogStyle);
            mDialog.showDialog();
        }
    }

    public void hideProgress() {
        // Does nothing if the dialog was never created or the activity is finishing.
        if (!isFinishing() && mDialog != null) mDialog.dismissDialog();
    }

    @Override
    public void onClick(View v) {
        // Clicks that Utils.isFastClick flags are ignored for both buttons.
        if (Utils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.iv_back:
                // Applies the same emptiness rule as onBackPressed, but closes with finish()
                // instead of super.onBackPressed().
                question = et_wenti.getText(); optionA = et_a.getText(); optionB = et_b.getText();
                optionC = et_c.getText(); optionD = et_d.getText(); explain = et_jieshi.getText();
                if (key == 0 && TextUtils.isEmpty(question) && TextUtils.isEmpty(optionA) && TextUtils.isEmpty(optionB)
                        && TextUtils.isEmpty(optionC) && TextUtils.isEmpty(optionD) && TextUtils.isEmpty(explain)) {
                    finish();
                } else {
                    new ChutiCenterDubDialog(QuestionChutiDetailActivity.this, true) {
                        @Override
                        public void onClickOK() {
                            this.dismiss();
                            finish();
                        }
                    }.show();
                }
                break;
            case R.id.tv_chuti:
                // Validation and the confirmation dialog happen inside putQuestionChuti; no
                // request is sent directly from here.
                putQuestionChuti();
                break;
            default:
                break;
        }
    }
}
