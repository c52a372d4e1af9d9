/*
 * Sends a password-reset request for an email address. A single watcher keeps the trimmed email in
 * mEmailStr and enables the submit button only when it is non-empty. On submit, the code checks
 * connectivity, wraps the email as the username of a ForgetPasswordRequest, serialises it to JSON
 * with Gson and posts it to forgetPassword. A success reply shows a toast and closes the screen; a
 * non-success reply shows a message chosen by the HTTP status.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.request.ForgetPasswordRequest;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailForgetPwdActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Null until the watcher first runs.
     */
    private String mEmailStr;

    private DeletableEditText mDetEmail;
    private Button mBtnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_email_forget_pwd);
        
        initViews();
    }

    private void initViews() {
        View ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        TextView tvTitle = findViewById(R.id.tv_title_content);
        tvTitle.setText("忘记密码");

        mDetEmail = findViewById(R.id.et_email);
        mDetEmail.addTextChangedListener(emailTextWatcher);

        mBtnSubmit = findViewById(R.id.btn_submit);
        mBtnSubmit.setOnClickListener(this);
        // setOnClickListener makes the button clickable, so it is turned off again until the
        // watcher sees non-empty text.
        mBtnSubmit.setClickable(false);
    }

    TextWatcher emailTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mEmailStr = s.toString().trim();
            if (TextUtils.isEmpty(mEmailStr)) {
                mBtnSubmit.setClickable(false);
                mBtnSubmit.setBackgroundResource(R.drawable.bg_grey_btn_circle);
            } else {
                mBtnSubmit.setClickable(true);
                mBtnSubmit.setBackgroundResource(R.drawable.bg_red_circle);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:        //提交认证邮箱
                // Also guards the null case from before any typing, so no request is built without
                // an email.
                if (!TextUtils.isEmpty(mEmailStr)) {
                    // When offline, the code shows a toast and returns without sending anything.
                    if (!NetUtils.getNetUtilsIntance().isConnected(EmailForgetPwdActivity.this)) {
                        ToastUtil.show(EmailForgetPwdActivity.this, "当前网络不可用，请检查网络状态");
                        return;
                    } else {
                        ForgetPasswordRequest request = new ForgetPasswordRequest();
                        request.setUsername(mEmailStr);
                        // The request object becomes a UTF-8 JSON body through Gson.
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
                        APIUtil.getApi().forgetPassword(body).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response.isSuccessful()) {
                                    ToastUtil.show(EmailForgetPwdActivity.this, "邮件已发送至您的邮箱，请注意查收");
                                    EmailForgetPwdActivity.this.finish();
                                } else {
                                    response.errorBody().toString();
                                    // The status code picks the message: 400 is shown as the email
                                    // not being registered, and any other failure such as 500 gets
                                    // a generic retry message.
                                    ToastUtil.show(EmailForgetPwdActivity.this, response.code() == 400 ? "该邮箱未被注册" : "请求失败，请稍后重试");
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // Transport failure with no HTTP response.
                                ToastUtil.show(EmailForgetPwdActivity.this,"失败");
                            }
                        });
                    }
                }
                break;
        }
    }
}
