/*
 * Account and security screen that loads the user's phone, QQ and WeChat bindings from the server
 * and shows them in three status rows. Tapping a row either asks to unbind, starts a Umeng OAuth
 * bind, or opens the phone change or phone bind flow. The fields mQQHadBind, mWechatHadBind and
 * mBindPhone are written by getBindInfo and read by the click handlers to choose between these
 * paths. loginType is set just before OAuth starts and picks the request shape in authListener and
 * whether results go to UMShareAPI. A successful bind or unbind, or a reload event from EventBus,
 * runs getBindInfo again.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.events.ReloadAccountInfoEvent;
import com.melrevik.mjtt_an_pro.events.ReloadBindInfoEvent;
import com.melrevik.mjtt_an_pro.request.QQLoginRequest;
import com.melrevik.mjtt_an_pro.request.QQRequest;
import com.melrevik.mjtt_an_pro.request.WeChatLoginRequest;
import com.melrevik.mjtt_an_pro.request.WeChatRequest;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.AlertDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ChangePhoneDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 账户和安全
 */
public class AccountAndSafeActivity extends BaseActivity implements View.OnClickListener,
        ChangePhoneDialog.ChangePhoneListener {
    private RelativeLayout mRlPhone;
    /**
     * Kept so the ChangePhoneListener callbacks onCancel and onConfirm can dismiss the dialog they
     * came from.
     */
    private ChangePhoneDialog mDialog;

    /**
     * True when the last bind list had a non-empty qq value; a tap on the QQ row then asks to
     * unbind instead of starting OAuth.
     */
    private boolean mQQHadBind;
    /**
     * Same rule as mQQHadBind, but for the wechat value and the WeChat row.
     */
    private boolean mWechatHadBind;

    private TextView mTvPhone;
    private TextView mTvQQ;
    private TextView mTvWechart;
    /**
     * Phone from the last bind list. Empty or null sends the phone row to BindPhoneActivity; any
     * other value opens the change-phone dialog and is passed on by onConfirm.
     */
    private String mBindPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_account_and_safe);
        // Paired with the unregister in onDestroy; reload events can reach onMessageEvent from
        // this point on.
        EventBus.getDefault().register(this);
        initViews();
        // The request is asynchronous, so the rows fill in only when the response arrives.
        getBindInfo();
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title_content);
        tvTitle.setText("账户与安全");
        findViewById(R.id.rl_change_pwd).setOnClickListener(this);
        findViewById(R.id.rl_change_unre).setOnClickListener(this);
        mRlPhone = findViewById(R.id.rl_phone);
        mRlPhone.setOnClickListener(this);
        findViewById(R.id.rl_qq).setOnClickListener(this);
        findViewById(R.id.rl_wechart).setOnClickListener(this);
        mTvPhone = findViewById(R.id.tv_phone_number);
        mTvQQ = findViewById(R.id.tv_qq_status);
        mTvWechart = findViewById(R.id.tv_wechat_status);
    }

    /**
     * Snapshots the binding fields, clears them, then posts the user token to getUserBindList. The
     * response sets the fields and the three status rows. A network failure or an unreadable body
     * restores the snapshot. A non-zero code, or an error body that parses, only shows a toast and
     * leaves the fields cleared.
     */
    private void getBindInfo() {
        // Captured before the reset below so the callbacks can restore them; they are final
        // because the anonymous Callback reads them.
        final boolean prevQQ = mQQHadBind;
        final boolean prevWechat = mWechatHadBind;
        final String prevPhone = mBindPhone;
        // While the request is in flight, taps treat every account as unbound: QQ and WeChat start
        // OAuth, and the phone row opens BindPhoneActivity.
        mQQHadBind = false;
        mWechatHadBind = false;
        mBindPhone = "";
        try {
            // The same token goes both into the JSON body as user_token and to getApi.
            final String token = BaseApplication.getInstance().getModel().getToken();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", token);
            String strJson = jsonObject.toString();
            Call<ResponseBody> call = APIUtil.getApi(token).getUserBindList(Utils.jsonStr2RequestBody(strJson));
            // On Android, Retrofit delivers these callbacks on the main thread, which is why the
            // TextViews are set directly inside them.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful()) {
                            // string() reads the whole body at once, and a body can be read only
                            // once.
                            String strResponse = response.body().string();
                            JSONObject jsonObject = new JSONObject(strResponse);
                            String strCode = Utils.getJsonStrValue(jsonObject, "code");
                            String strMsg = Utils.getJsonStrValue(jsonObject, "msg");
                            String strData = Utils.getJsonStrValue(jsonObject, "data");
                            // An empty data value marks all three rows as unbound whatever the
                            // code is; the fields keep the cleared values set before the request.
                            if (TextUtils.isEmpty(strData)) {
                                mTvPhone.setText("未绑定");
                                mTvQQ.setText("未绑定");
                                mTvWechart.setText("未绑定");
                            } else {
                                // The code is compared as a string. For example, data
                                // {"qq":"abc","wechat":""} shows QQ as bound and WeChat as
                                // unbound.
                                if (TextUtils.equals(strCode, "0")) {
                                    JSONObject jo = new JSONObject(strData);
                                    mQQHadBind = !TextUtils.isEmpty(Utils.getJsonStrValue(jo, "qq"));
                                    if (mQQHadBind) {
                                        mTvQQ.setText("已绑定");
                                    } else {
                                        mTvQQ.setText("未绑定");
                                    }
                                    mWechatHadBind = !TextUtils.isEmpty(Utils.getJsonStrValue(jo, "wechat"));
                                    if (mWechatHadBind) {
                                        mTvWechart.setText("已绑定");
                                    } else {
                                        mTvWechart.setText("未绑定");
                                    }
                                    // An empty phone shows blank text instead of the unbound label
                                    // and leaves mBindPhone empty, so the next tap on the phone
                                    // row goes to BindPhoneActivity.
                                    mBindPhone = Utils.getJsonStrValue(jo, "phone");
                                    if (!TextUtils.isEmpty(mBindPhone)){
                                        mTvPhone.setText(mBindPhone);
                                    }else{
                                        mTvPhone.setText("");
                                    }
                                } else {
                                    // A non-zero code only shows the server message; the fields
                                    // stay cleared and the rows keep their previous text.
                                    ToastUtil.showInCenter(AccountAndSafeActivity.this, strMsg);
                                }
                            }
                        } else {
                            // Error bodies are expected to be JSON carrying a "msg" field; if they
                            // are not, the last known binding state is restored.
                            String strError = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(strError);
                            String strMsg = Utils.getJsonStrValue(jsonObject, "msg");
                            ToastUtil.showInCenter(AccountAndSafeActivity.this, strMsg);
                        }
                    } catch (IOException e) {
                        // The body could not be read, so the state from before the request comes
                        // back, along with the retry toast.
                        LogUtil.d("", e);
                        restoreBindInfo(prevQQ, prevWechat, prevPhone);
                    } catch (JSONException e) {
                        LogUtil.d("", e);
                        restoreBindInfo(prevQQ, prevWechat, prevPhone);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport failure, such as no network or a timeout, also restores the
                    // snapshot.
                    restoreBindInfo(prevQQ, prevWechat, prevPhone);
                }
            });
        } catch (JSONException e) {
            // If building the request body fails, no request is sent and the fields stay cleared.
            LogUtil.d("", e);
        }
    }

    /**
     * Puts back the last known binding state when the list could not be loaded.
     */
    private void restoreBindInfo(boolean qq, boolean wechat, String phone) {
        // Called only from the getBindInfo callbacks, so it runs on the main thread; it always
        // ends with the retry toast.
        mQQHadBind = qq;
        mWechatHadBind = wechat;
        mBindPhone = phone;
        mTvQQ.setText(qq ? "已绑定" : "未绑定");
        mTvWechart.setText(wechat ? "已绑定" : "未绑定");
        // On the first load the snapshot phone is null, which TextView shows as empty text; a null
        // mBindPhone also counts as unbound in onClick.
        mTvPhone.setText(phone);
        ToastUtil.showInCenter(this, "请求异常，请重试");
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Rows for bound accounts lead to confirm-then-unbind, and rows for unbound accounts lead
        // to bind flows.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_change_pwd:
                intent = new Intent(this, ChangePwdActivity.class);
                // Password change and deregistration share request code 547; an OK result from
                // either makes this screen finish with OK in onActivityResult.
                startActivityForResult(intent,547);
                break;
            case R.id.rl_change_unre:
                intent = new Intent(this, UnRegiActivity.class);
                startActivityForResult(intent,547);
                break;
            case R.id.rl_phone:
                // A bound phone opens ChangePhoneDialog, whose confirm leads to SafeAuthActivity;
                // an unbound phone goes straight to BindPhoneActivity.
                if(!TextUtils.isEmpty(mBindPhone)){
                    mDialog = new ChangePhoneDialog(this, R.style.MyDialogStyle, "type_change_phone");
                    mDialog.setListener(this);
                    mDialog.show();
                }else{
                    intent = new Intent(this, BindPhoneActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_qq:
                if(mQQHadBind){
                    // Unbinds only after the user presses confirm; a successful unbind reloads the
                    // list.
                    new AlertDialog(this).builder().setTitle("提示").setMsg("是否解除绑定?")
                            .setCancelable(false).setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            unBind("qq");
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                }else{
                    // loginType must be set before doOauthVerify, because authListener and
                    // onActivityResult both read it to know which platform is authorising.
                    if(UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                        loginType = 1;
                        UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.QQ, authListener);
                    }else{
                        ToastUtil.show(this, "请先安装QQ");
                    }
                }
                break;
            case R.id.rl_wechart:
                if(mWechatHadBind){
                    new AlertDialog(this).builder().setTitle("提示").setMsg("是否解除绑定?")
                            .setCancelable(false).setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            unBind("wechat");
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                }else{
                    // Same flow as QQ, with loginType 2 selecting the WeChat request in
                    // authListener.
                    if(UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        loginType = 2;
                        UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
                    }else{
                        ToastUtil.show(this, "请先安装微信客户端");
                    }
                }
                break;
        }
    }

    /**
     * On success, takes access_token and openid from the SDK result map and builds a QQ or WeChat
     * bind request chosen by loginType, not by the platform argument. The request is serialised
     * with Gson and sent through bindThirdParty. With loginType 0 nothing is sent. Error, cancel
     * and start do nothing, so a failed or cancelled authorisation leaves the screen unchanged.
     */
    UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            String userToken = BaseApplication.getInstance().getModel().getToken();
            String accesstoken = data.get("access_token");
            String openid = data.get("openid");
            Gson gson = new Gson();
            if (loginType == 1) {
                SharePreUtil.getInstance().putString("email", "");
                // Besides the token and openid, the QQ payload also carries an oauth_consumer_key,
                // which the WeChat payload below does not.
                QQRequest qq = new QQRequest();
                qq.setAccess_token(accesstoken);
                qq.setIdentifier(openid);
                qq.setOauth_consumer_key("YOUR_QQ_APP_ID");
                QQLoginRequest qqLogin = new QQLoginRequest();
                qqLogin.setThird_party_platform("qq");
                qqLogin.setUser_token(userToken);
                qqLogin.setPayload(qq);
                // Gson writes the request objects' fields as JSON keys, so the field names in
                // QQLoginRequest and QQRequest set the body shape.
                bindThirdParty(gson.toJson(qqLogin));
            } else if (loginType == 2) {
                SharePreUtil.getInstance().putString("email", "");
                WeChatRequest wechat = new WeChatRequest();
                wechat.setAccess_token(accesstoken);
                wechat.setIdentifier(openid);
                WeChatLoginRequest wechatLogin = new WeChatLoginRequest();
                wechatLogin.setThird_party_platform("wechat");
                wechatLogin.setUser_token(userToken);
                wechatLogin.setPayload(wechat);
                bindThirdParty(gson.toJson(wechatLogin));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };

    /**
     * Posts an already-serialised bind request. Code "0" shows the server message and reloads the
     * bind list so the rows show the new state. Any other code, HTTP error, or unreadable body
     * only shows a toast.
     */
    private void bindThirdParty(String json) {
        Call<ResponseBody> call = APIUtil.getApi().bindThirdParty(Utils.jsonStr2RequestBody(json));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String strResponse = response.body().string();
                        JSONObject jsonObject = new JSONObject(strResponse);
                        String strCode = Utils.getJsonStrValue(jsonObject, "code");
                        String strMsg = Utils.getJsonStrValue(jsonObject, "msg");
                        if (TextUtils.equals(strCode, "0")) {
                            ToastUtil.showInCenter(AccountAndSafeActivity.this, strMsg);
                            getBindInfo();
                        } else {
                            ToastUtil.showInCenter(AccountAndSafeActivity.this, strMsg);
                        }
                    } else {
                        String strError = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(strError);
                        String strMsg = Utils.getJsonStrValue(jsonObject, "msg");
                        ToastUtil.showInCenter(AccountAndSafeActivity.this, strMsg);
                    }
                } catch (IOException | JSONException e) {
                    ToastUtil.showInCenter(AccountAndSafeActivity.this, "请求异常，请重试");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showInCenter(AccountAndSafeActivity.this, "请求异常，请重试");
            }
        });
    }

    /**
     * Sends an unbind through the same bindThirdParty endpoint used for binding. The
     * remove_binding flag tells the two apart. For example, type "qq" sends {"user_token":…,
     * "third_party_platform":"qq", "remove_binding":"True"}. A zero code reloads the bind list.
     */
    private void unBind(String type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", BaseApplication.getInstance().getModel().getToken());
            jsonObject.put("third_party_platform", type);
            // The flag is sent as the string "True", not as a JSON boolean.
            jsonObject.put("remove_binding", "True");
            Call<ResponseBody> call = APIUtil.getApi().bindThirdParty(Utils.jsonStr2RequestBody(jsonObject.toString()));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful()) {
                            String strResponse = response.body().string();
                            JSONObject jsonObject = new JSONObject(strResponse);
                            String strCode = Utils.getJsonStrValue(jsonObject, "code");
                            String strMsg = Utils.getJsonStrValue(jsonObject, "msg");
                            if (TextUtils.equals(strCode, "0")) {
                                ToastUtil.showInCenter(AccountAndSafeActivity.this, strMsg);
                                getBindInfo();
                            } else {
                                ToastUtil.showInCenter(AccountAndSafeActivity.this, strMsg);
                            }
                        } else {
                            String strError = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(strError);
                            String strMsg = Utils.getJsonStrValue(jsonObject, "msg");
                            ToastUtil.showInCenter(AccountAndSafeActivity.this, strMsg);
                        }
                    } catch (IOException | JSONException e) {
                        ToastUtil.showInCenter(AccountAndSafeActivity.this, "请求异常，请重试");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    ToastUtil.showInCenter(AccountAndSafeActivity.this, "请求异常，请重试");
                }
            });
        } catch (JSONException e) {
            LogUtil.d("", e);
        }
    }


    @Override
    public void onCancel() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onConfirm() {
        if (mDialog != null) {
            mDialog.dismiss();
            Intent intent = new Intent(this, SafeAuthActivity.class);
            intent.putExtra("phone",mBindPhone);
            startActivity(intent);
        }
    }

    /**
     * 0 means no OAuth started, 1 means QQ, 2 means WeChat. It is never reset, so after one
     * authorisation later activity results keep being forwarded to UMShareAPI.
     */
    private int loginType = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            if(requestCode == 547){
                this.setResult(RESULT_OK);
                finish();
            }else{
                if(loginType == 1||loginType == 2) {
                    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReloadBindInfoEvent event) {
        if (this.isFinishing()){
            return;
        }
        if(event.mNeedLoad) {
            getBindInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReloadAccountInfoEvent event) {
        if (this.isFinishing()){
            return;
        }
        if(event.mReload) {
            getBindInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
