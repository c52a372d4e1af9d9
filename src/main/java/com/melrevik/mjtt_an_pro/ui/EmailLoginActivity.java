/*
 * Logs a user in with email and password. Two watchers keep the trimmed fields and enable the
 * login button only when both are non-empty. A click sends both values with a device UUID to the
 * login API. A success body is read as a UserModel and passed to loginSuccess, which stores it,
 * posts EventBus events, and closes this screen and LoginActivity. A 401 shows the server's detail
 * text, or the raw body when that text can't be read. Other failures show a generic login-failed
 * toast.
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

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.AppManager;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.events.NeedLoadPurchasedCityEvent;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UUIDUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailLoginActivity extends BaseActivity implements View.OnClickListener {
    private String mEmailStr;
    /**
     * Null until the password watcher first runs; both watchers read this field and mEmailStr.
     */
    private String mPwdStr;

    private DeletableEditText mDetEmail;
    private DeletableEditText mDetPwd;
    private Button mBtnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_email_login);

        initViews();
    }

    private void initViews() {
        View ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        TextView tvTitle = findViewById(R.id.tv_title_content);
        tvTitle.setText("邮箱登录");

        mDetEmail = findViewById(R.id.et_email);
        mDetEmail.addTextChangedListener(emailTextWatcher);

        mDetPwd = findViewById(R.id.et_pwd);
        mDetPwd.addTextChangedListener(pwdTextWatcher);

        mBtnLogin = findViewById(R.id.btn_login);
        mBtnLogin.setOnClickListener(this);
        // Stays unclickable until both watchers have seen non-empty text.
        mBtnLogin.setClickable(false);

        // Opens the email password-reset screen on top of this one.
        View tvForgetPwd = findViewById(R.id.tv_forget_pwd);
        tvForgetPwd.setOnClickListener(this);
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
            // Example: with email "a@b" typed but no password yet, mPwdStr is null, so the button
            // stays grey.
            if (TextUtils.isEmpty(mEmailStr) || TextUtils.isEmpty(mPwdStr)) {
                mBtnLogin.setClickable(false);
                mBtnLogin.setBackgroundResource(R.drawable.bg_grey_btn_circle);
            } else {
                mBtnLogin.setClickable(true);
                mBtnLogin.setBackgroundResource(R.drawable.bg_red_circle);
            }
        }
    };

    TextWatcher pwdTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mPwdStr = s.toString().trim();
            if (TextUtils.isEmpty(mEmailStr) || TextUtils.isEmpty(mPwdStr)) {
                mBtnLogin.setClickable(false);
                mBtnLogin.setBackgroundResource(R.drawable.bg_grey_btn_circle);
            } else {
                mBtnLogin.setClickable(true);
                mBtnLogin.setBackgroundResource(R.drawable.bg_red_circle);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_forget_pwd:     //忘记密码
                startActivity(new Intent(this, EmailForgetPwdActivity.class));
                break;
            case R.id.btn_login:     //请求登录
                // The email is saved before the request is sent, so it is stored even if the login
                // fails.
                SharePreUtil.getInstance().putString("email", mEmailStr);
                // The same UUID is sent under both device_uuid and udid.
                String uuid = UUIDUtil.getUUID(this);
                // Each field is wrapped as a text/plain RequestBody keyed by its form name.
                Map<String, RequestBody> map = new HashMap<>();
                map.put("username", RequestBody.create(MediaType.parse("text/plain"), mEmailStr));
                map.put("password", RequestBody.create(MediaType.parse("text/plain"), mPwdStr));
                map.put("device_uuid", RequestBody.create(MediaType.parse("text/plain"), uuid));
                map.put("udid", RequestBody.create(MediaType.parse("text/plain"), uuid));
                APIUtil.getApi().login(map).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                String json = response.body().string();

                                // The whole success body is mapped into UserModel with no check of
                                // a code field.
                                UserModel model = new Gson().fromJson(json, UserModel.class);

                                loginSuccess(model);
                            } catch (IOException e) {
                                e.printStackTrace();
                                ToastUtil.show(EmailLoginActivity.this, "返回异常，请重试");
                            }
                        } else if (response.code() == 401) {
                            try {
                                String json = response.errorBody().string();
                                try {
                                    JSONObject object = new JSONObject(json);
                                    ToastUtil.show(EmailLoginActivity.this, object.getString("detail"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ToastUtil.show(EmailLoginActivity.this, json);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtil.show(EmailLoginActivity.this, "登录失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ToastUtil.show(EmailLoginActivity.this, "登录失败");
                    }
                });
                break;
        }
    }

    /**
     * Marks the user as logged in, keeps the model both in BaseApplication and in persisted
     * storage, and clears the stored password to an empty string. It then posts events so
     * subscribers reload purchased cities and refresh downloads, and finally closes this screen
     * and LoginActivity.
     */
    private void loginSuccess(UserModel model) {
        SharePreUtil.getInstance().putBoolean("key_is_login", true);
        BaseApplication.getInstance().setModel(model);
        SharePreUtil.getInstance().saveObject("key_user_model", model);
        SharePreUtil.getInstance().putString("key_password", "");
        EventBus.getDefault().post(new NeedLoadPurchasedCityEvent("which_login_success"));
        EventBus.getDefault().post(new DeleteDownloadEvent("refresh", false));
        finish();
        // Closes the login entry screen too, so the user returns past the whole login flow.
        AppManager.getAppManager().finishActivity(LoginActivity.class);

    }
}
