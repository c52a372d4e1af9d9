/*
 * Security-check screen that shows the phone number passed in the "phone" extra and, when get-code
 * is tapped, requests a verification code for it with an unbind flag. The request carries the
 * phone and the current token. When the server returns code "0", any token in the reply replaces
 * the stored one, then InputAuthCodeActivity opens in unbind mode with the same phone. Other
 * outcomes only toast a message and stay on this screen.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SafeAuthActivity extends BaseActivity implements View.OnClickListener {

    private String mPhoneStr;
    private TextView mTvShowPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_safe_auth);

        mPhoneStr = getIntent().getStringExtra("phone");

        initViews();

        mTvShowPhone.setText(mPhoneStr);
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_content)).setText("安全验证");
        mTvShowPhone = findViewById(R.id.tv_show_phone);
        findViewById(R.id.tv_get_code).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // This screen always requests the code with the unbind flag set.
                sendBindPhoneAuthCode(true);
                break;
            default:
                break;
        }
    }


    /**
     * 向当前手机号发送验证码，isRemoveBind 为 true 时附带解除绑定标记
     */
    private void sendBindPhoneAuthCode(boolean isRemoveBind) {
        // The outer catch wraps only the JSON building; if a put fails, no request is sent and
        // nothing is shown.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone_num", mPhoneStr);
            jsonObject.put("token", BaseApplication.getInstance().getModel().getToken());
            if (isRemoveBind) {
                // The flag is sent as the string "True" and only when isRemoveBind is set.
                jsonObject.put("remove_binding", "True");
            }
            APIUtil.getApi().bindPhoneGetAuthCode(Utils.jsonStr2RequestBody(jsonObject.toString()))
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                if (response.isSuccessful()) {
                                    // The body is read once as a string; a body that is not valid
                                    // JSON throws JSONException, which ends in the generic error
                                    // toast below.
                                    String respStr = response.body().string();
                                    JSONObject jsonObject = new JSONObject(respStr);
                                    String code = Utils.getJsonStrValue(jsonObject, "code");
                                    String msg = Utils.getJsonStrValue(jsonObject, "msg");
                                    // Success means the code field, read as a string through
                                    // Utils.getJsonStrValue, equals "0".
                                    if (TextUtils.equals(code, "0")) {
                                        ToastUtil.showInCenter(SafeAuthActivity.this, "验证码发送成功");
                                        // When the reply carries a non-empty token, it replaces
                                        // the token in the in-memory model, and the model is saved
                                        // under "key_user_model" so the stored copy matches.
                                        String token = Utils.getJsonStrValue(jsonObject, "token");
                                        if (!TextUtils.isEmpty(token)) {
                                            UserModel userModel = BaseApplication.getInstance().getModel();
                                            userModel.setToken(token);
                                            SharePreUtil.getInstance().saveObject("key_user_model", userModel);
                                        }
                                        // The next screen is told through extras that this is a
                                        // phone change of type unbind, and it receives the same
                                        // phone number.
                                        Intent intent = new Intent(SafeAuthActivity.this, InputAuthCodeActivity.class);
                                        intent.putExtra("change_phone", true);
                                        intent.putExtra("type", "type_unbind_phone");
                                        intent.putExtra("phone", mPhoneStr);
                                        startActivity(intent);
                                    } else {
                                        ToastUtil.showInCenter(SafeAuthActivity.this, msg);
                                    }
                                } else {
                                    // On a non-2xx status, the error body is parsed as JSON and
                                    // its msg is toasted.
                                    String errorStr = response.errorBody().string();
                                    JSONObject jsonObject = new JSONObject(errorStr);
                                    String msg = Utils.getJsonStrValue(jsonObject, "msg");
                                    ToastUtil.showInCenter(SafeAuthActivity.this, msg);
                                }
                            } catch (IOException | JSONException e) {
                                ToastUtil.showInCenter(SafeAuthActivity.this, "请求异常，请重试");
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // A network failure only toasts; the user can tap get-code again.
                            ToastUtil.showInCenter(SafeAuthActivity.this, "发送失败，请重试");
                        }
                    });
        } catch (JSONException ignore) {
        }
    }
}
