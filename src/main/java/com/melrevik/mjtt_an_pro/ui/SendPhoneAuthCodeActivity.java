/*
 * Collects a phone number, puts the chosen country dialing prefix in front of it and asks the
 * server to send a verification code. The "type" extra picks one of five flows: register, password
 * recovery, bind, unbind or change the bound phone. The type sets the title in initViews and
 * routes the button click to one of three request methods. When the server answers code "0", the
 * type and the full number are passed on to InputAuthCodeActivity. The prefix starts as +86 and is
 * replaced by whatever PickPhoneCodeActivity returns. In the bind flow, back opens a
 * ChangePhoneDialog, and its listener callbacks decide whether the screen closes.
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
import com.melrevik.mjtt_an_pro.wight.dialog.ChangePhoneDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendPhoneAuthCodeActivity extends BaseActivity implements View.OnClickListener, TextWatcher, ChangePhoneDialog.ChangePhoneListener {
    private DeletableEditText mEtPhone;
    private Button mBtnGetCode;
    //activity target类型
    public static final String TYPE_REGISTER = "type_register";
    public static final String TYPE_FIND_PWD = "type_find_pwd";
    public static final String TYPE_BIND_PHONE = "type_bind_phone";
    public static final String TYPE_UNBIND_PHONE = "type_unbind_phone";
    public static final String TYPE_CHANGE_PHONE = "type_change_phone";
    //过来的类型
    private String mType;
    //修改绑定手机时表示旧手机号
    private String mOldPhone;
    /**
     * Trimmed number without the prefix; set on every edit and read again from the field on click.
     */
    private String mPhoneStr;
    /**
     * Selected region. mPhoneCodeStr holds its prefix and is put in front of mPhoneStr in every
     * request and in the extra sent onward, so "+86" and "123456" become "+86123456".
     */
    private PhoneCodeEntity mPhoneCode;
    private String mPhoneCodeStr;
    private TextView mTvCode;
    /**
     * Request code for the region picker, matched in onActivityResult.
     */
    private static final int PICK_CODE = 0x1123;
    private TextView mTvTitle;
    private TextView mTvShowInfo;
    public NetLoadDialog mDialog;
    /**
     * Created only when back is pressed in the bind flow, which is why onCancel and onConfirm
     * check it for null.
     */
    private ChangePhoneDialog mNoticeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_send_phone_auth_code);
        // A null or unknown type keeps the layout's title and makes the get-code button send
        // nothing.
        mType = getIntent().getStringExtra("type");
        // Used only to build the message shown in the change-phone flow.
        mOldPhone = getIntent().getStringExtra("phone");
        // Default region until the user picks another one.
        mPhoneCode = new PhoneCodeEntity("中国大陆", "+86");
        mPhoneCodeStr = mPhoneCode.getPrefix();
        initViews();
    }

    private void initViews() {
        mTvTitle = findViewById(R.id.tv_title_content);
        mDialog = new NetLoadDialog(this, R.style.MyDialogStyle);
        findViewById(R.id.iv_back).setOnClickListener(this);

        mEtPhone = findViewById(R.id.et_phone);
        mEtPhone.addTextChangedListener(this);
        mBtnGetCode = findViewById(R.id.btn_get_code);
        mBtnGetCode.setOnClickListener(this);
        mTvShowInfo = findViewById(R.id.tv_show_msg);
        mTvCode = findViewById(R.id.tv_choose_code);
        mTvCode.setOnClickListener(this);
        // Unbind and change share the same title; only change also shows the currently bound
        // number.
        if (TextUtils.equals(mType, TYPE_REGISTER)) {
            mTvTitle.setText("手机注册");
        } else if (TextUtils.equals(mType, TYPE_FIND_PWD)) {
            mTvTitle.setText("找回密码");
        } else if (TextUtils.equals(mType, TYPE_BIND_PHONE)) {
            mTvTitle.setText("绑定手机号");
        } else if (TextUtils.equals(mType, TYPE_UNBIND_PHONE)) {
            mTvTitle.setText("输入新手机号");
        } else if (TextUtils.equals(mType, TYPE_CHANGE_PHONE)) {
            mTvTitle.setText("输入新手机号");
            mTvShowInfo.setVisibility(View.VISIBLE);
            mTvShowInfo.setText("你的账号目前绑定手机号是" + mOldPhone + "，\n请输入你希望绑定的新手机号");
        }
        // Must run after setOnClickListener above, because setting a click listener makes a view
        // clickable again. The button stays disabled until afterTextChanged sees non-blank text.
        mBtnGetCode.setClickable(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only input trims to empty, so the button stays grey and unclickable.
        mPhoneStr = s.toString().trim();
        if (!TextUtils.isEmpty(mPhoneStr)) {
            mBtnGetCode.setBackgroundResource(R.drawable.bg_red_circle);
            mBtnGetCode.setClickable(true);
        } else {
            mBtnGetCode.setBackgroundResource(R.drawable.bg_grey_btn_circle);
            mBtnGetCode.setClickable(false);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.btn_get_code:
                // Reads the field again instead of relying on the watcher's copy; the empty check
                // still guards a click that arrives with blank input.
                mPhoneStr = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mPhoneStr)) {
                    ToastUtil.show(this, "请输入手机号");
                    return;
                }
                // Unbind and change reuse the bind request with one flag each; a type matching
                // none of these sends nothing.
                if (TextUtils.equals(mType, TYPE_REGISTER)) {
                    sendRegisterAuthCode();
                } else if (TextUtils.equals(mType, TYPE_FIND_PWD)) {
                    sendFindPwdAuthCode();
                } else if (TextUtils.equals(mType, TYPE_BIND_PHONE)) {
                    sendBindPhoneAuthCode(false, false);
                } else if (TextUtils.equals(mType, TYPE_UNBIND_PHONE)) {
                    sendBindPhoneAuthCode(true, false);
                } else if (TextUtils.equals(mType, TYPE_CHANGE_PHONE)) {
                    sendBindPhoneAuthCode(false, true);
                }
                break;
            case R.id.iv_back:
                // Only the bind flow asks before leaving, with this activity as the dialog's
                // listener; every other type closes at once.
                if (TextUtils.equals(mType, TYPE_BIND_PHONE)) {
                    mNoticeDialog = new ChangePhoneDialog(this, R.style.MyDialogStyle, "type_cancel_bind_phone");
                    mNoticeDialog.setListener(this);
                    mNoticeDialog.show();
                } else {
                    finish();
                }
                break;
            case R.id.tv_choose_code:
                // The picked region comes back through onActivityResult with PICK_CODE.
                startActivityForResult(new Intent(this, PickPhoneCodeActivity.class), PICK_CODE);
                break;
            default:
                break;
        }
    }

    private void sendRegisterAuthCode() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Register sends the number under phone_num, while password recovery uses
            // phone_number. The JSON text is turned into the request body by
            // Utils.jsonStr2RequestBody.
            jsonObject.put("phone_num", mPhoneCodeStr + mPhoneStr);
            APIUtil.getApi().registerGetAuthCode(Utils.jsonStr2RequestBody(jsonObject.toString()))
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // Retrofit runs these callbacks on the Android main thread, so toasts
                            // and opening the next screen happen directly. Success needs both HTTP
                            // 2xx and a body code of "0"; any other code shows the server's msg
                            // instead.
                            try {
                                if (response.isSuccessful()) {
                                    String result = response.body().string();
                                    JSONObject jsonObject = new JSONObject(result);
                                    String msg = Utils.getJsonStrValue(jsonObject, "msg");
                                    String code = Utils.getJsonStrValue(jsonObject, "code");
                                    if (TextUtils.equals(code, "0")) {
                                        ToastUtil.showInCenter(SendPhoneAuthCodeActivity.this, "验证码发送成功");
                                        sendSuccess();
                                    } else {
                                        ToastUtil.showInCenter(SendPhoneAuthCodeActivity.this, msg);
                                    }
                                } else {
                                    // Non-2xx replies are read as JSON with a msg field. A body
                                    // that cannot be read or parsed falls into the catch below and
                                    // shows a generic retry toast.
                                    String error = response.errorBody().string();
                                    JSONObject jsonObject = new JSONObject(error);
                                    String msg = Utils.getJsonStrValue(jsonObject, "msg");
                                    ToastUtil.showInCenter(SendPhoneAuthCodeActivity.this, msg);
                                }
                            } catch (IOException | JSONException e) {
                                ToastUtil.showInCenter(SendPhoneAuthCodeActivity.this, "请求异常，请重试");
                            }

                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Reached on transport failures such as no connection or a timeout,
                            // where no HTTP response exists.
                            ToastUtil.showInCenter(SendPhoneAuthCodeActivity.this, "发送失败，请重试");
                        }
                    });
        } catch (JSONException ignored) {
        }
    }

    private void sendFindPwdAuthCode() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone_number", mPhoneCodeStr + mPhoneStr);
            APIUtil.getApi().findPwdGetAuthCode(Utils.jsonStr2RequestBody(jsonObject.toString()))
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                if (response.isSuccessful()) {
                                    String result = response.body().string();
                                    JSONObject json = new JSONObject(result);
                                    String code = Utils.getJsonStrValue(json, "code");
                                    String msg = Utils.getJsonStrValue(json, "msg");
                                    if (TextUtils.equals(code, "0")) {
                                        ToastUtil.showInCenter(SendPhoneAuthCodeActivity.this, "验证码发送成功");
                                        // A returned token replaces the one in the shared user
                                        // model, and the model is saved under key_user_model so
                                        // later requests use it. An empty or missing token leaves
                                        // both unchanged.
                                        String token = Utils.getJsonStrValue(json, "token");
                                        if (!TextUtils.isEmpty(token)) {
                                            UserModel userModel = BaseApplication.getInstance().getModel();
                                            userModel.setToken(token);
                                            //将token保存起来
                                            SharePreUtil.getInstance().saveObject("key_user_model", userModel);
                                        }
                                        sendSuccess();
                                    } else {
                                        ToastUtil.showInCenter(SendPhoneAuthCodeActivity.this, msg);
                                    }
                                } else {
                                    String error = response.errorBody().string();
                                    JSONObject jsonObject = new JSONObject(error);
                                    String msg = Utils.getJsonStrValue(jsonObject, "msg");
                                    ToastUtil.showInCenter(SendPhoneAuthCodeActivity.this, msg);
                                }
                            } catch (IOException | JSONException e) {
                                ToastUtil.showInCenter(SendPhoneAuthCodeActivity.this, "请求异常，请重试");
                            }

                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            ToastUtil.showInCenter(SendPhoneAuthCodeActivity.this, "发送失败，请重试");
                        }
                    });
        } catch (JSONException ignored) {
        }
    }

    private void sendBindPhoneAuthCode(boolean unbind, boolean changePhone) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone_num", mPhoneCodeStr + mPhoneStr);
            // The current session token goes in the body from the app-wide user model.
            jsonObject.put("token", BaseApplication.getInstance().getModel().getToken());
            // Flags are sent as the string "True". onClick passes at most one of them as true, so
            // a request carries neither flag, remove_binding alone or replace_binding alone.
            if (unbind) {
                jsonObject.put("remove_binding", "True");
            }
            if (changePhone) {
                jsonObject.put("replace_binding", "True");
            }
            APIUtil.getApi().bindPhoneGetAuthCode(Utils.jsonStr2RequestBody(jsonObject.toString()))
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                if (response.isSuccessful()) {
                                    String result = response.body().string();
                                    JSONObject json = new JSONObject(result);
                                    String msg = Utils.getJsonStrValue(json, "msg");
                                    String code = Utils.getJsonStrValue(json, "code");
                                    //code为0表示发送成功
                                    if (TextUtils.equals(code, "0")) {
                                        ToastUtil.showInCenter(SendPhoneAuthCodeActivity.this, "验证码发送成功");
                                        String token = Utils.getJsonStrValue(json, "token");
                                        //返回新的token时保存起来
                                        if (!TextUtils.isEmpty(token)) {
                                            UserModel userModel = BaseApplication.getInstance().getModel();
                                            userModel.setToken(token);
                                            SharePreUtil.getInstance().saveObject("key_user_model", userModel);
                                        }
                                        sendSuccess();
                                    } else {//否则显示接口返回的msg
                                        ToastUtil.showInCenter(SendPhoneAuthCodeActivity.this, msg);
                                    }
                                } else {
                                    String error = response.errorBody().string();
                                    JSONObject jsonObject = new JSONObject(error);
                                    String msg = Utils.getJsonStrValue(jsonObject, "msg");
                                    ToastUtil.showInCenter(SendPhoneAuthCodeActivity.this, msg);
                                }
                            } catch (IOException | JSONException e) {
                                ToastUtil.showInCenter(SendPhoneAuthCodeActivity.this, "请求异常，请重试");
                            }

                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            ToastUtil.showInCenter(SendPhoneAuthCodeActivity.this, "发送失败，请重试");
                        }
                    });
        } catch (JSONException ignored) {
        }
    }

    /**
     * Opens the code-entry screen with the type and the full prefixed number, for example
     * "+86123456". This activity stays on the stack; SetNewPwdActivity later closes it through
     * AppManager.
     */
    private void sendSuccess() {
        Intent intent = new Intent(SendPhoneAuthCodeActivity.this, InputAuthCodeActivity.class);
        intent.putExtra("type", mType);
        intent.putExtra("phone", mPhoneCodeStr + mPhoneStr);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored, keeping the current region.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == PICK_CODE) {
                // mPhoneCode is overwritten even when the extra is missing. In that case
                // mPhoneCodeStr and the label keep the previous prefix.
                mPhoneCode = data.getParcelableExtra("info");
                if (mPhoneCode != null) {
                    mPhoneCodeStr = mPhoneCode.getPrefix();
                    // Label shows the prefix directly followed by the country name, with no
                    // separator.
                    mTvCode.setText(mPhoneCodeStr + mPhoneCode.getCountry_name());
                }
            }
        }
    }

    @Override
    public void onCancel() {
        if (mNoticeDialog != null) {
            mNoticeDialog.dismiss();
            finish();
        }
    }

    @Override
    public void onConfirm() {
        if (mNoticeDialog != null) {
            mNoticeDialog.dismiss();
        }
    }
}
