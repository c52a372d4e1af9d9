/*
 * Lets a signed-in user attach a phone number to their account in two server round trips: request
 * a verification code for the chosen country prefix plus the typed number, then submit the number
 * and code for checking. Two text watchers keep the trimmed field values in mPhoneStr and mCodeStr
 * and switch the send and next views on or off from them. onClick sends the requests, and
 * onActivityResult changes the prefix. After a code is sent, a one-second Timer counts down on a
 * background thread and posts label updates to the UI thread until sending is re-enabled. Both
 * calls may replace the stored user token, and a verified code opens SetNewPwdActivity.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.PhoneCodeEntity;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

    private DeletableEditText mEtPhone;
    /**
     * Trimmed phone digits without the prefix; null until the phone field first changes, so checks
     * use TextUtils.isEmpty, which treats null and empty alike.
     */
    private String mPhoneStr;
    private DeletableEditText mEtCode;
    /**
     * Trimmed verification code; like mPhoneStr it stays null until its field is first edited.
     */
    private String mCodeStr;
    private TextView mTvSendCode;
    /**
     * Request code that ties the PickPhoneCodeActivity result back to this screen in
     * onActivityResult.
     */
    private static final int PICK_CODE = 0x1123;
    private Button mBtnNext;
    private TextView mTvCode;
    /**
     * Prefix prepended to mPhoneStr in both request bodies, e.g. a prefix "+86" with digits
     * "123456" sends "+86123456".
     */
    private String mPhoneCodeStr;
    /**
     * Currently selected country entry; it becomes null if a picker result has no "info" extra.
     */
    private PhoneCodeEntity mPhoneCode;
    /**
     * Timer and task of the running resend countdown; startTimerTask replaces both, and the task
     * cancels them itself on reaching zero.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_bind_phone);
        // A default country entry is set before the views exist so that mPhoneCodeStr already
        // holds a prefix if the user never opens the picker.
        mPhoneCode = new PhoneCodeEntity("中国大陆", "+86");
        mPhoneCodeStr = mPhoneCode.getPrefix();
        initViews();

    }

    /**
     * Binds views and listeners only; the send and next views keep their layout state until a
     * field's text first changes.
     */
    private void initViews() {
        ((TextView) findViewById(R.id.tv_title_content)).setText("绑定手机号");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_ignore_bind_phone).setOnClickListener(this);
        mEtPhone = findViewById(R.id.et_phone);
        mEtPhone.addTextChangedListener(phoneTextWatcher);
        mEtCode = findViewById(R.id.et_code);
        mEtCode.addTextChangedListener(codeTextWatcher);
        mTvSendCode = findViewById(R.id.tv_send_code);
        mTvSendCode.setOnClickListener(this);
        mTvCode = findViewById(R.id.tv_choose_code);
        mTvCode.setOnClickListener(this);
        mBtnNext = findViewById(R.id.btn_next);
        mBtnNext.setOnClickListener(this);

    }

    /**
     * Runs after each edit of the phone field: stores the trimmed value, refreshes the send view,
     * then enables the next button only when both fields hold non-blank text.
     */
    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming means a field holding only spaces counts as empty for every check below.
            mPhoneStr = s.toString().trim();
            showSendCodeStatus();
            // E.g. phone "123456" with the code field never edited leaves mCodeStr null, so next
            // stays grey and unclickable.
            if (TextUtils.isEmpty(mPhoneStr) || TextUtils.isEmpty(mCodeStr)) {
                mBtnNext.setBackgroundResource(R.drawable.bg_grey_btn_circle);
                mBtnNext.setClickable(false);
            } else {
                mBtnNext.setBackgroundResource(R.drawable.bg_red_circle);
                mBtnNext.setClickable(true);
            }
        }
    };

    /** Sending the code is enabled by text in the phone field, whichever field was edited. */
    private void showSendCodeStatus() {
        if (!TextUtils.isEmpty(mPhoneStr)) {
            mTvSendCode.setBackgroundResource(R.drawable.bg_red_circle);
            mTvSendCode.setClickable(true);
        } else {
            mTvSendCode.setBackgroundResource(R.drawable.bg_grey_btn_circle);
            mTvSendCode.setClickable(false);
        }
    }

    /**
     * The send-code view here is enabled by text in the phone field, not the code field, so an
     * empty phone field leaves sending disabled.
     */
    private TextWatcher codeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mCodeStr = s.toString().trim();

            // Runs on every code edit too, so it re-applies the phone-based state to the send view
            // even while a countdown runs; the next timer tick then sets it unclickable again.
            showSendCodeStatus();

            // Same rule as the phone watcher, so the next button's state does not depend on which
            // field changed last.
            if (TextUtils.isEmpty(mPhoneStr) || TextUtils.isEmpty(mCodeStr)) {
                mBtnNext.setBackgroundResource(R.drawable.bg_grey_btn_circle);
                mBtnNext.setClickable(false);
            } else {
                mBtnNext.setBackgroundResource(R.drawable.bg_red_circle);
                mBtnNext.setClickable(true);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Back and skip both just close the screen without binding anything.
        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ignore_bind_phone:
                finish();
                break;
            case R.id.tv_send_code:
                // A blank phone number is rejected with a toast before any request is built.
                if (TextUtils.isEmpty(mPhoneStr)) {
                    ToastUtil.showInCenter(this, "请输入手机号");
                    break;
                }
                // False keeps the request a plain bind; the method is private and this is its only
                // call, so remove_binding is never sent from this screen.
                sendBindPhoneAuthCode(false);
                break;
            case R.id.btn_next:
                // No local check on the code here; the watchers make the next button clickable
                // only when both fields are non-blank.
                checkAuthCode();
                break;
            case R.id.tv_choose_code:
                Intent intent = new Intent(this, PickPhoneCodeActivity.class);
                // The picker's result comes back through onActivityResult under PICK_CODE.
                startActivityForResult(intent, PICK_CODE);
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void sendBindPhoneAuthCode(boolean isRemoveBind) {
        try {
            JSONObject object = new JSONObject();
            // The number goes with its prefix, together with the current token from the
            // application's user model.
            object.put("phone_num", mPhoneCodeStr + mPhoneStr);
            object.put("token", BaseApplication.getInstance().getModel().getToken());
            // Only a true argument adds the remove_binding flag, as the string "True"; otherwise
            // the key is absent from the body.
            if (isRemoveBind){
                object.put("remove_binding", "True");
            }

            APIUtil.getApi().bindPhoneGetAuthCode(Utils.jsonStr2RequestBody(object.toString())).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful()) {
                            // The body stream is read once into a string and parsed as JSON; a
                            // read or parse failure falls through to the catch blocks below.
                            String string = response.body().string();
                            JSONObject object1 = new JSONObject(string);
                            String code = Utils.getJsonStrValue(object1, "code");
                            String msg = Utils.getJsonStrValue(object1, "msg");

                            // The body's code field decides success, so an HTTP 200 with a code
                            // other than "0" still only shows the server's msg.
                            if (TextUtils.equals(code, "0")) {
                                ToastUtil.showInCenter(BindPhoneActivity.this, "验证码发送成功");
                                // A token returned with the response replaces the one in the
                                // shared user model, and the model is persisted under
                                // key_user_model so later requests use it.
                                String token = Utils.getJsonStrValue(object1, "token");
                                if (!TextUtils.isEmpty(token)) {
                                    /**
                                     * 保存用户的token
                                     */
                                    UserModel model = BaseApplication.getInstance().getModel();
                                    model.setToken(token);
                                    SharePreUtil.getInstance().saveObject("key_user_model", model);
                                }

                                // Greys out and disables sending, then starts the 60-second
                                // countdown; reached only when the server accepted the request.
                                showSendCodeStatus(false);

                            } else {
                                ToastUtil.showInCenter(BindPhoneActivity.this, msg);
                            }
                        } else {
                            // Non-2xx replies are parsed as JSON for a msg field; a body that is
                            // not JSON ends in the generic toast.
                            String string = response.errorBody().string();
                            JSONObject object1 = new JSONObject(string);
                            String msg = Utils.getJsonStrValue(object1, "msg");
                            ToastUtil.showInCenter(BindPhoneActivity.this, msg);
                        }

                    } catch (IOException e) {
                        ToastUtil.showInCenter(BindPhoneActivity.this, "请求异常，请重试");
                    } catch (JSONException e) {
                        ToastUtil.showInCenter(BindPhoneActivity.this, "请求异常，请重试");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    ToastUtil.showInCenter(BindPhoneActivity.this, "发送失败，请重试");
                }
            });
        } catch (JSONException e) {
            // If building the JSON fails, only a debug log is written and no request is made, so
            // the user sees no feedback.
            LogUtil.d("", e);
        }
    }

    /**
     * @param isReSend 是否恢复为可重新发送状态
     */
    private void showSendCodeStatus(boolean isReSend) {
        if (isReSend) {
            // True is passed only when the countdown ends, restoring a red, clickable view
            // labelled for a resend.
            mTvSendCode.setBackgroundResource(R.drawable.bg_red_circle);
            mTvSendCode.setText("重新发送");
            mTvSendCode.setClickable(true);
        } else {
            // The false branch starts a cooldown: the view is greyed and the countdown replaces
            // its label each second.
            mTvSendCode.setBackgroundResource(R.drawable.bg_grey_btn_circle);
            //设置发送验证码不可点击
            mTvSendCode.setClickable(false);
            startTimerTask();
        }
    }

    private void startTimerTask() {
        // A previous timer that is still running is cancelled before its references are dropped.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask = null;
        }
        // A new Timer is needed each time because a cancelled java.util.Timer cannot schedule
        // further tasks.
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            // The counter lives inside the task, so each countdown starts from 60 whatever
            // happened to earlier ones.
            private int countdown = 60;

            @Override
            public void run() {
                // Decrementing before display makes the first tick show 59s; with ticks one second
                // apart, 59s appears at once and 0s about 59 seconds later.
                countdown--;
                // TimerTask.run executes on the Timer's background thread, so view changes are
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvSendCode.setClickable(false);
                        mTvSendCode.setText("重新发送(" + countdown + "s)");
                    }
                });
                // At zero the task and timer stop and the resend state is restored on the UI
                // thread; the two posts run in order, so the 0s label is set briefly and then
                // replaced.
                if (countdown == 0) {
                    if (mTimerTask != null) {
                        mTimerTask.cancel();
                    }
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showSendCodeStatus(true);
                        }
                    });
                }
            }
        };

        // Delay 0 and period 1000 ms run the first tick immediately and then repeat every second.
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * Submits prefix plus number, the entered code and the current token for verification; on a
     * "0" code it stores any returned token and moves on to setting a password.
     */
    private void checkAuthCode() {
        try {
            JSONObject object = new JSONObject();
            object.put("phone_num", mPhoneCodeStr + mPhoneStr);
            object.put("verification_code", mCodeStr);
            object.put("token", BaseApplication.getInstance().getModel().getToken());
            APIUtil.getApi().verifyCode(Utils.jsonStr2RequestBody(object.toString())).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful()) {
                            String string = response.body().string();
                            JSONObject object1 = new JSONObject(string);
                            String code = Utils.getJsonStrValue(object1, "code");
                            String msg = Utils.getJsonStrValue(object1, "msg");

                            // Success is judged by the body's code field, not only by the HTTP
                            // status.
                            if (TextUtils.equals(code, "0")) {
                                String token = Utils.getJsonStrValue(object1, "token");
                                if (!TextUtils.isEmpty(token)) {
                                    /**
                                     * 保存用户的token
                                     */
                                    UserModel model = BaseApplication.getInstance().getModel();
                                    model.setToken(token);
                                    SharePreUtil.getInstance().saveObject("key_user_model", model);
                                }

                                // Called only after any new token has been saved, so the next
                                // screen reads the updated model.
                                verifySuccess();

                            } else {
                                ToastUtil.showInCenter(BindPhoneActivity.this, msg);
                            }
                        } else {
                            String string = response.errorBody().string();
                            JSONObject object1 = new JSONObject(string);
                            String msg = Utils.getJsonStrValue(object1, "msg");
                            ToastUtil.showInCenter(BindPhoneActivity.this, msg);
                        }

                    } catch (IOException e) {
                        ToastUtil.showInCenter(BindPhoneActivity.this, "请求异常，请重试");
                    } catch (JSONException e) {
                        ToastUtil.showInCenter(BindPhoneActivity.this, "请求异常，请重试");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    ToastUtil.showInCenter(BindPhoneActivity.this, "请求失败，请重试");
                }
            });
        } catch (JSONException e) {
            LogUtil.d("", e);
        }
    }

    /**
     * Opens the password screen with the bind-phone type extra; finish is not called, so this
     * activity stays on the back stack.
     */
    private void verifySuccess() {
        Intent intent = new Intent(this, SetNewPwdActivity.class);
        intent.putExtra("type", "type_bind_phone_set_pwd");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or results without data leave the current prefix unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case PICK_CODE:
                    PhoneCodeEntity info = data.getParcelableExtra("info");
                    // The field takes the extra even when it is null; the check below then keeps
                    // the old prefix and label, so later requests still use the previous prefix.
                    mPhoneCode = info;
                    if (mPhoneCode != null) {
                        mPhoneCodeStr = mPhoneCode.getPrefix();
                        // The label shows the prefix followed by the country name.
                        mTvCode.setText(mPhoneCodeStr + mPhoneCode.getCountry_name());
                    }
                    break;
            }

        }
    }
}
