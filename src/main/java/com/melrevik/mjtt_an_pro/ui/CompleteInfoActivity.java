/*
 * Lets a user finish registration by entering a nickname and password, then saves both with the
 * current token through the setUserInfo API. The two text watchers share mNickNameStr and mPwdStr.
 * Each watcher stores its own trimmed text, then sets the register button's state from both
 * fields, so the fields can be filled in either order. When the server replies with code "0", the
 * activity closes itself and asks AppManager to close InputAuthCodeActivity and
 * SendPhoneAuthCodeActivity. Any other reply shows the server's msg, or a generic retry toast.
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
import com.melrevik.mjtt_an_pro.base.AppManager;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompleteInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stays null until the nickname watcher first runs; TextUtils.isEmpty treats null as empty, so
     * the button stays disabled until then.
     */
    private String mNickNameStr;

    private DeletableEditText mDetNickName;
    private DeletableEditText mDetPwd;
    private Button mBtnRegister;
    /**
     * Trimmed password, null until the password watcher first runs; read by the nickname watcher
     * and by updateUserInfo.
     */
    private String mPwdStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_complete_info);

        initViews();
    }

    private void initViews() {
        TextView tvTitle = findViewById(R.id.tv_title_content);
        tvTitle.setText("完善信息");
        View ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        mBtnRegister = findViewById(R.id.btn_register);
        mBtnRegister.setOnClickListener(this);

        View viewRule = findViewById(R.id.ll_rule);
        viewRule.setOnClickListener(this);

        mDetNickName = findViewById(R.id.et_nickname);
        mDetNickName.addTextChangedListener(nickNameWatcher);

        mDetPwd = findViewById(R.id.et_pwd);
        mDetPwd.addTextChangedListener(pwdWatcher);

        // setOnClickListener above makes the button clickable, so it is turned off again here
        // until both watchers have seen non-empty text.
        mBtnRegister.setClickable(false);
    }

    /**
     * Stores the trimmed nickname and recomputes the button's clickability and background from
     * both fields.
     */
    TextWatcher nickNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mNickNameStr = s.toString().trim();
            // Example: a nickname of "  a " trims to "a", but if no password has been typed yet
            // mPwdStr is null, so the button stays grey and unclickable.
            if (TextUtils.isEmpty(mNickNameStr) || TextUtils.isEmpty(mPwdStr)) {
                mBtnRegister.setClickable(false);
                mBtnRegister.setBackgroundResource(R.drawable.bg_grey_btn_circle);
            } else {
                mBtnRegister.setClickable(true);
                mBtnRegister.setBackgroundResource(R.drawable.bg_red_circle);
            }
        }
    };

    TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mPwdStr = s.toString().trim();
            if (TextUtils.isEmpty(mNickNameStr) || TextUtils.isEmpty(mPwdStr)) {
                mBtnRegister.setClickable(false);
                mBtnRegister.setBackgroundResource(R.drawable.bg_grey_btn_circle);
            } else {
                mBtnRegister.setClickable(true);
                mBtnRegister.setBackgroundResource(R.drawable.bg_red_circle);
            }
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_register:  //更新用户信息
                // Runs only while the button is clickable, so both fields held non-empty text at
                // the last edit.
                updateUserInfo();
                break;
            case R.id.ll_rule:       //用户协议
                Intent intent = new Intent(CompleteInfoActivity.this, ShowWebPageActivity.class);
                intent.putExtra("load_url", "https://api.service.example/rest/user/privacy_agreement/");
                startActivity(intent);
                break;
        }
    }

    /**
     * 更新用户信息
     */
    private void updateUserInfo() {
        try {
            JSONObject object = new JSONObject();
            object.put("password", mPwdStr);
            object.put("nickname", mNickNameStr);
            // The token goes into the JSON body and is also passed to APIUtil.getApi for the
            // request.
            object.put("token", BaseApplication.getInstance().getModel().getToken());
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).setUserInfo(Utils.jsonStr2RequestBody(object.toString())).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful()) {
                            String json = response.body().string();
                            JSONObject object = new JSONObject(json);
                            String code = Utils.getJsonStrValue(object, "code");
                            String msg = Utils.getJsonStrValue(object, "msg");
                            // The code is compared as a string; a missing code key and any value
                            // other than "0" both fall through to showing msg.
                            if (TextUtils.equals(code, "0")) {
                                ToastUtil.showInCenter(CompleteInfoActivity.this, "注册成功");
                                // Finishes this screen and then the two earlier registration
                                // steps, so Back does not lead into the finished flow.
                                CompleteInfoActivity.this.finish();
                                AppManager.getAppManager().finishActivity(InputAuthCodeActivity.class);
                                AppManager.getAppManager().finishActivity(SendPhoneAuthCodeActivity.class);
                            } else {
                                ToastUtil.showInCenter(CompleteInfoActivity.this, msg);
                            }
                        } else {
                            // For a non-2xx status the error body must be JSON; a non-JSON body
                            // throws JSONException and reaches the generic toast below.
                            String error = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(error);
                            String msg = Utils.getJsonStrValue(jsonObject, "msg");
                            ToastUtil.showInCenter(CompleteInfoActivity.this, msg);
                        }
                    } catch (IOException | JSONException e) {
                        // An IOException while reading the body or a JSONException while parsing
                        // it ends here with a retry prompt.
                        ToastUtil.showInCenter(CompleteInfoActivity.this, "请求出错，请重试");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Called when no HTTP response arrived at all, such as a transport failure.
                    ToastUtil.showInCenter(CompleteInfoActivity.this, "请求失败，请重试");
                }
            });
        } catch (JSONException e) {

        }
    }
}
