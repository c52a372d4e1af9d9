/*
 * Lets the user type a new password and submits it through the setUserInfo request with the
 * current session token. It is used either to finish password recovery or, in the bind-phone flow,
 * to set a password and complete binding. The type extra sets the title and button label, and
 * decides whether the request carries alert_type 1. It also decides whether success additionally
 * marks the user logged in, clears the stored password, posts refresh events and closes
 * BindPhoneActivity. On success this screen, InputAuthCodeActivity and SendPhoneAuthCodeActivity
 * are all finished.
 */
package com.melrevik.mjtt_an_pro.ui;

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
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.events.NeedLoadPurchasedCityEvent;
import com.melrevik.mjtt_an_pro.events.ReloadAccountInfoEvent;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetNewPwdActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    /**
     * Compared against the "type" extra; any other value keeps the layout's title and button text
     * and sends no alert_type.
     */
    public static final String TYPE_FORGET_PWD = "type_forget_pwd";
    public static final String TYPE_BIND_PHONE_SET_PWD = "type_bind_phone_set_pwd";
    private DeletableEditText mDetNewPwd;
    private Button mBtnNext;
    private String mType;
    /**
     * Trimmed text kept by afterTextChanged and sent as-is by setNewPwd; no length or format check
     * is made here.
     */
    private String mInputPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_set_new_pwd);
        mType = getIntent().getStringExtra("type");
        initViews();
    }

    private void initViews() {
        TextView tvTitle = findViewById(R.id.tv_title_content);
        mBtnNext = findViewById(R.id.btn_next);
        if (TextUtils.equals(mType, TYPE_FORGET_PWD)) {
            tvTitle.setText("设置新密码");
        } else if (TextUtils.equals(mType, TYPE_BIND_PHONE_SET_PWD)) {
            tvTitle.setText("设置密码");
            mBtnNext.setText("绑定");
        }
        findViewById(R.id.iv_back).setOnClickListener(this);
        mBtnNext.setOnClickListener(this);

        mDetNewPwd = findViewById(R.id.et_new_pwd);
        mDetNewPwd.addTextChangedListener(this);
        // Must follow setOnClickListener, which makes the button clickable again. Input enables it
        // later.
        mBtnNext.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                // Reachable only with non-blank input, since the button is unclickable otherwise.
                setNewPwd();
                break;
            default:
                break;
        }
    }

    private void setNewPwd() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("password", mInputPwd);
            if (TextUtils.equals(mType, TYPE_BIND_PHONE_SET_PWD)) {
                // Only the bind flow adds alert_type 1; password recovery sends the password and
                // token alone.
                jsonObject.put("alert_type", 1);
            }
            jsonObject.put("token", BaseApplication.getInstance().getModel().getToken());
            // The token is sent both in the body and to getApi.
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                    .setUserInfo(Utils.jsonStr2RequestBody(jsonObject.toString()))
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                if (response.isSuccessful()) {
                                    String result = response.body().string();
                                    JSONObject jsonObject = new JSONObject(result);
                                    String code = Utils.getJsonStrValue(jsonObject, "code");
                                    String msg = Utils.getJsonStrValue(jsonObject, "msg");
                                    // Code "0" means success; the server's msg is shown for
                                    // success and failure alike.
                                    if (TextUtils.equals(code, "0")) {
                                        ToastUtil.showInCenter(SetNewPwdActivity.this, msg);
                                        SetNewPwdActivity.this.finish();
                                        // Closes the earlier screens of the code flow by class, so
                                        // back does not return to them.
                                        AppManager.getAppManager().finishActivity(InputAuthCodeActivity.class);
                                        AppManager.getAppManager().finishActivity(SendPhoneAuthCodeActivity.class);
                                        if (TextUtils.equals(mType, TYPE_BIND_PHONE_SET_PWD)) {
                                            // Bind mode ends logged in: the login flag is set, the
                                            // stored password becomes an empty string, and three
                                            // events ask subscribers to reload purchased cities,
                                            // downloads and account info.
                                            SharePreUtil.getInstance().putBoolean("key_is_login", true);
                                            SharePreUtil.getInstance().putString("key_password", "");
                                            EventBus.getDefault().post(new NeedLoadPurchasedCityEvent("which_login_success"));
                                            EventBus.getDefault().post(new DeleteDownloadEvent("refresh", false));
                                            EventBus.getDefault().post(new ReloadAccountInfoEvent(true));
                                            AppManager.getAppManager().finishActivity(BindPhoneActivity.class);
                                        }
                                    } else {
                                        ToastUtil.showInCenter(SetNewPwdActivity.this, msg);
                                    }
                                } else {
                                    // Non-2xx replies are parsed for msg; unreadable or non-JSON
                                    // bodies reach the catch and show a generic retry toast.
                                    String error = response.errorBody().string();
                                    JSONObject jsonObject = new JSONObject(error);
                                    String msg = Utils.getJsonStrValue(jsonObject, "msg");
                                    ToastUtil.showInCenter(SetNewPwdActivity.this, msg);
                                }
                            } catch (IOException | JSONException e) {
                                ToastUtil.showInCenter(SetNewPwdActivity.this, "请求出错，请重试");
                            }

                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            ToastUtil.showInCenter(SetNewPwdActivity.this, "请求失败，请重试");
                        }
                    });
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example "  abc " becomes "abc". All-space input trims to empty and disables the
        // button.
        mInputPwd = s.toString().trim();
        if (!TextUtils.isEmpty(mInputPwd)) {
            mBtnNext.setClickable(true);
            mBtnNext.setBackgroundResource(R.drawable.bg_red_circle);
        } else {
            mBtnNext.setClickable(false);
            mBtnNext.setBackgroundResource(R.drawable.bg_grey_btn_circle);
        }
    }
}
