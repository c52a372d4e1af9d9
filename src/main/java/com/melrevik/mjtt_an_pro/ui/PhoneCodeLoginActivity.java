/*
 * Lets a user sign in with a phone number and an SMS code. Two text watchers keep the login
 * button's look and clickability in step with both fields. The get-code button posts the full
 * number (chosen dial prefix plus digits) to the code endpoint, and a successful send starts a
 * 60-second countdown that is split between a background ticker thread and a main-looper handler.
 * Login is handed to the presenter, which reports back through the ILoginView callbacks. On
 * success the user is stored, events are posted and the activity finishes with RESULT_OK.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.PhoneCodeEntity;
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.events.NeedLoadPurchasedCityEvent;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.ui.activity.Login.ILoginPresenter;
import com.melrevik.mjtt_an_pro.ui.activity.Login.ILoginPresenterImpl;
import com.melrevik.mjtt_an_pro.ui.activity.Login.ILoginView;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.VersionUpdateUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneCodeLoginActivity extends BaseActivity implements View.OnClickListener, ILoginView {

    private EditText mEtPhone;
    private EditText mEtPwd;
    private Button mBtnLogin;
    private TextView mTvChooseCode;
    private String mPhoneStr;
    private String mPwdStr;
    private ILoginPresenter mILoginPresenter;
    private PhoneCodeEntity mPhoneCodeEntity;
    /**
     * Request code for the prefix picker, matched again in onActivityResult to tell its result
     * apart.
     */
    private static final int CHOOSE_CODE = 8722;
    private TextView code_txt;
    private FrameLayout btn_get_code;
    private View mRlMove;
    private View mViewLine;
    private ImageView un_select;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_phone_code_login);

        mILoginPresenter = new ILoginPresenterImpl(this,this);
        // Default prefix entity used for every request until the picker returns another one.
        mPhoneCodeEntity = new PhoneCodeEntity("中国大陆","+86");
        initViews();
    }

    private void initViews() {
        mRlMove = findViewById(R.id.rl_login_info);
        mViewLine = findViewById(R.id.line_2);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtPhone.addTextChangedListener(phoneTextWatcher);
        mEtPwd = (EditText) findViewById(R.id.et_password);
        code_txt = findViewById(R.id.code_txt);
        mEtPwd.addTextChangedListener(pwdTextWatcher);
        mBtnLogin = (Button) findViewById(R.id.btn_login);
        mBtnLogin.setOnClickListener(this);
        mTvChooseCode = (TextView) findViewById(R.id.tv_choose_code);
        mTvChooseCode.setOnClickListener(this);
        findViewById(R.id.iv_login_back).setOnClickListener(this);
        findViewById(R.id.xieyi).setOnClickListener(this);
        findViewById(R.id.zhengce).setOnClickListener(this);
        btn_get_code = (FrameLayout) findViewById(R.id.btn_get_code);
        btn_get_code.setOnClickListener(this);
        un_select = (ImageView) findViewById(R.id.un_select);
        un_select.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_login_back:
                Utils.hideSoftInputForce(this);
                finish();
                break;
            case R.id.tv_choose_code:
                startActivityForResult(new Intent(this,PickPhoneCodeActivity.class),CHOOSE_CODE);
                break;
            case R.id.btn_login:
                // agreePro starts false, so login taps only show a toast until the un_select image
                // has been tapped an odd number of times.
                if(!agreePro){
                    ToastUtil.show(this,"请勾选用户协议和隐私政策");
                }else{
                    goLogin();
                }
                break;
            case R.id.btn_get_code:
                sendRegisterAuthCode();
                break;
            case R.id.un_select:
                // Each tap flips the flag and swaps the checkbox icon to match.
                agreePro =!agreePro;
                if(agreePro){
                    un_select.setImageResource(R.drawable.unr_gouxuan);
                }else{
                    un_select.setImageResource(R.drawable.unr_weigouxuan);
                }
                break;
            case R.id.xieyi:
                // The page is only opened when Utils.isFastClick returns false for this tap.
                if(!Utils.isFastClick()){
                    Intent intent = new Intent(this, ShowWebPageActivity.class);
                    intent.putExtra("mTitleStr", "协议");
                    intent.putExtra("load_url", "https://api.travelguide.example/rest/agreement/user/");
                    startActivity(intent);
                }
                break;
            case R.id.zhengce:
                if(!Utils.isFastClick()){
                    Intent intent = new Intent(this, ShowWebPageActivity.class);
                    intent.putExtra("mTitleStr", "协议");
                    intent.putExtra("load_url", "https://api.travelguide.example/rest/agreement/privacy?platform=yingyongbao");
                    startActivity(intent);
                }
                break;
        }
    }


    private void goLogin() {
            // The number is sent as prefix plus typed digits with no separator, so "+86" and the
            // digits become one string.
            mILoginPresenter.codeLogin(this,mPhoneCodeEntity.getPrefix()+ mPhoneStr, mPwdStr);
    }

    private void sendRegisterAuthCode() {

        countdownMessage = countdownHandler.obtainMessage();
        try {
            // Request body is a single field holding the same prefix-plus-digits number that login
            // later uses.
            JSONObject json = new JSONObject();
            json.put("phone_number", mPhoneCodeEntity.getPrefix() + mPhoneStr);
            // The call is asynchronous; Retrofit on Android delivers these callbacks on the main
            // thread, so the toasts and sendSuccess can touch views directly.
            APIUtil.getApi().loginGetAuthCode(Utils.jsonStr2RequestBody(json.toString())).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful()) {
                            String body = response.body().string();
                            JSONObject json = new JSONObject(body);
                            String msg = Utils.getJsonStrValue(json, "msg");
                            // The HTTP status alone is not enough: only a body whose "code" is "0"
                            // counts as sent; any other code shows the server's msg.
                            if (TextUtils.equals(Utils.getJsonStrValue(json, "code"), "0")) {
                                ToastUtil.showInCenter(PhoneCodeLoginActivity.this, "验证码发送成功");
                                sendSuccess();
                            } else {
                                ToastUtil.showInCenter(PhoneCodeLoginActivity.this, msg);
                            }
                        } else {
                            // Non-2xx replies are still parsed as JSON so the server's msg can be
                            // shown.
                            String body = response.errorBody().string();
                            JSONObject json = new JSONObject(body);
                            String msg = Utils.getJsonStrValue(json, "msg");
                            ToastUtil.showInCenter(PhoneCodeLoginActivity.this, msg);
                        }
                    } catch (IOException e) {
                        ToastUtil.showInCenter(PhoneCodeLoginActivity.this, "请求异常，请重试");
                    } catch (JSONException e) {
                        ToastUtil.showInCenter(PhoneCodeLoginActivity.this, "请求异常，请重试");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Reached on network errors, where no response body exists.
                    ToastUtil.showInCenter(PhoneCodeLoginActivity.this, "发送失败，请重试");
                }
            });
        } catch (JSONException e) {
        }
    }

    private void sendSuccess() {
        // Disabling the button stops a second request while the countdown runs.
        btn_get_code.setEnabled(false);
        btn_get_code.setBackgroundResource(R.drawable.bg_red_circle5);
        // recLen is reset before the thread starts so its loop condition sees the full 60.
        recLen = 60;
        new Thread(new MyThread()).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled picker leaves the previous entity and label
        // unchanged.
        if(resultCode == RESULT_OK && requestCode == CHOOSE_CODE){
            mPhoneCodeEntity = data.getParcelableExtra("info");
            mTvChooseCode.setText(mPhoneCodeEntity.getPrefix());
        }
    }

    TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimmed, so input made only of spaces counts as empty and keeps the button inactive.
            mPhoneStr = s.toString().trim();
            // The button turns active only when both fields hold text; clearing either one
            // deactivates it again.
            if(!TextUtils.isEmpty(mPhoneStr) && !TextUtils.isEmpty(mPwdStr)){
                mBtnLogin.setBackgroundResource(R.drawable.bg_red_circle3);
                mBtnLogin.setClickable(true);
            }else{
                mBtnLogin.setBackgroundResource(R.drawable.bg_red_circle2);
                mBtnLogin.setClickable(false);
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
            // Mirrors the phone watcher, so the button state is right whichever field is edited
            // last.
            mPwdStr = s.toString().trim();
            if(!TextUtils.isEmpty(mPhoneStr) && !TextUtils.isEmpty(mPwdStr)){
                mBtnLogin.setBackgroundResource(R.drawable.bg_red_circle3);
                mBtnLogin.setClickable(true);
            }else{
                mBtnLogin.setBackgroundResource(R.drawable.bg_red_circle2);
                mBtnLogin.setClickable(false);
            }
        }
    };

    @Override
    public void ErrorMessage(String content) {
        ToastUtil.show(this,content);
    }

    @Override
    public void bindPhoneNumber(UserModel mUserModel) {

    }

    @Override
    public void loginSuccess(UserModel mUserModel,int whichLogin) {
        // Order matters: the user model is set on the application and saved before the events go
        // out, so listeners reloading purchased cities and downloads see the new user.
        VersionUpdateUtil.bindDownloadDataWithUser(this);
        SharePreUtil.getInstance().putBoolean("key_is_login",true);
        BaseApplication.getInstance().setModel(mUserModel);
        SharePreUtil.getInstance().saveObject("key_user_model",mUserModel);
        // Code login leaves no password to keep, so the stored one is blanked.
        SharePreUtil.getInstance().putString("key_password","");
        EventBus.getDefault().post(new NeedLoadPurchasedCityEvent("which_login_success"));
        EventBus.getDefault().post(new DeleteDownloadEvent("refresh",false));
        // RESULT_OK tells the caller that sign-in succeeded before this screen closes.
        setResult(RESULT_OK);
        finish();

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    Message countdownMessage = null;
    private boolean agreePro= false;
    private int scrollToPosition = 0;

    /**
     * Shared countdown counter; sendSuccess sets it and the handler decrements it, both on the
     * main thread.
     */
    private int recLen = 60;//60秒
    /**
     * Bound to the main looper so the ticker thread's messages update views on the UI thread.
     */
    private Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // From 60, the first tick shows "59s" and the 59th shows "1s"; the 60th tick
                    // reaches 0 and restores the button.
                    recLen--;
                    if(recLen>0){
                        code_txt.setText(recLen + "s");
                    }else if(recLen==0){
                        btn_get_code.setBackgroundResource(R.drawable.bg_red_circle4);
                        btn_get_code.setEnabled(true);
                        code_txt.setText("获取验证码");
                    }
                    break;
            }
        }
    };

    /**
     * Background ticker that posts one what=1 message per second to countdownHandler.
     */
    private class MyThread implements Runnable{
        public void run() {
            // The loop keeps posting ticks while recLen is 0 or more. The tick that brings it to 0
            // restores the button, and one more tick takes it to -1, which ends the loop. recLen
            // only changes on the main thread, in the handler and in sendSuccess; this thread only reads it.
            while (recLen >= 0) {
                try {
                    // Sleeping before posting puts the first tick one second after the countdown
                    // starts.
                    Thread.sleep(1000);
                    Message message = new Message();
                    message.what = 1;
                    countdownHandler.sendMessage(message);
                } catch (Exception e) {
                    // An exception is logged and the loop carries on to its next tick.
                    LogUtil.d("", (Throwable) e);
                }
            }
        }
    }
}
