/*
 * Drives the sign-in screen: the user ticks an agreement box, then picks phone, code, email, QQ,
 * WeChat, Huawei or Xiaomi sign-in. Third-party credentials go to ILoginPresenterImpl. The
 * presenter is handed this activity as its ILoginView, and these callbacks stop the spinner, show
 * errors, store the user or open phone binding. The flag mAlreadSend is shared by every
 * third-party path and blocks a second request while one is pending. The child login screens and
 * the agreement flag work separately: a child screen that returns RESULT_OK for request code 4148
 * closes this screen too.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.hwid.handler.SignInHandler;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.caltevel.toolslib.util.QMUIStatusBarHelper;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.events.LoadPrivateMsgEvent;
import com.melrevik.mjtt_an_pro.events.NeedLoadPurchasedCityEvent;
import com.melrevik.mjtt_an_pro.events.RefreshDownloadPageEvent;
import com.melrevik.mjtt_an_pro.events.RefreshUserDataEvent;
import com.melrevik.mjtt_an_pro.request.FacebookOrHuaweiRequest;
import com.melrevik.mjtt_an_pro.request.QQRequest;
import com.melrevik.mjtt_an_pro.request.WeChatRequest;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserModelDetail;
import com.melrevik.mjtt_an_pro.ui.EmailLoginActivity;
import com.melrevik.mjtt_an_pro.ui.PhoneCodeLoginActivity;
import com.melrevik.mjtt_an_pro.ui.SendPhoneAuthCodeActivity;
import com.melrevik.mjtt_an_pro.ui.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.VersionUpdateUtil;
import com.melrevik.mjtt_an_pro.wight.dialog.LoginFailDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.io.IOException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as both the click listener for every button and the view half of the login presenter pair.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, ILoginView {
    private TextView mTvQQLogin;
    private TextView mTvWechatLogin;
    private View mTvFacebookLogin;
    private View mTVlogin_email;
    private RelativeLayout mRlOtherLogin;
    private TextView mTvHuaWeiLogin;
    private TextView mTvXiaoMiLogin;

    public NetLoadDialog mDialog;
    private ILoginPresenter mILoginPresenter;
    /**
     * Which third-party flow was started last: 1 for QQ and 2 for WeChat, both read by
     * authListener and onActivityResult; the Facebook button sets 3.
     */
    private int loginType = 0;
    private ImageView un_select;
    /**
     * Mirrors the agreement checkbox; starts false, so the email, Facebook, Huawei, QQ, WeChat and
     * Xiaomi buttons only show a toast until the user ticks it.
     */
    private boolean agreePro = false;
    private LinearLayout other_login;
    private View iv_login_back;
    private TextView mTvOtherLogin;
    private MiAccountInfo mMiAccountInfo;
    /**
     * True while a third-party login request is in flight; set when credentials are sent or a flow
     * is started, and cleared by ErrorMessage, loginSuccess, bindPhoneNumber and onRestart.
     */
    private boolean mAlreadSend;
    /**
     * Counts consecutive Huawei sign-in retries after code -1000; reset to 0 only on a successful
     * sign-in.
     */
    private int hwRcout = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_login);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Must be created before any click can reach a login path, since every third-party branch
        // calls into mILoginPresenter.
        mILoginPresenter = new ILoginPresenterImpl(this, this);

        initViews();

        initFacebookLogin();
    }

    private void initViews() {
        mDialog = new NetLoadDialog(this, R.style.MyDialogStyle);
        un_select = findViewById(R.id.un_select);
        iv_login_back = findViewById(R.id.iv_login_back);
        other_login = findViewById(R.id.other_login);
        mTvQQLogin = findViewById(R.id.tv_login_qqlogin);
        mTvWechatLogin = findViewById(R.id.tv_login_wxlogin);
        mTVlogin_email = findViewById(R.id.tv_login_email);
        mTvFacebookLogin = findViewById(R.id.tv_login_facebook);
        un_select.setOnClickListener(this);
        findViewById(R.id.tv_phone_login).setOnClickListener(this);
        findViewById(R.id.code_login).setOnClickListener(this);
        findViewById(R.id.xieyi).setOnClickListener(this);
        findViewById(R.id.zhengce).setOnClickListener(this);
        iv_login_back.setOnClickListener(this);
        mTvQQLogin.setOnClickListener(this);
        mTvWechatLogin.setOnClickListener(this);
        mTVlogin_email.setOnClickListener(this);
        mTvFacebookLogin.setOnClickListener(this);
        mTvOtherLogin = findViewById(R.id.tv_login_other);
        mTvOtherLogin.setOnClickListener(this);
        mRlOtherLogin = findViewById(R.id.rl_login_other);
        mTvHuaWeiLogin = findViewById(R.id.tv_login_huaweilogin);
        mTvXiaoMiLogin = findViewById(R.id.tv_login_xiaomilogin);
        // The Huawei and Xiaomi buttons are hidden here, so their click handlers are wired but
        // unreachable unless something makes the views visible again.
        mTvHuaWeiLogin.setVisibility(View.GONE);
        mTvXiaoMiLogin.setVisibility(View.GONE);
        other_login.setVisibility(View.VISIBLE);
        mTvHuaWeiLogin.setOnClickListener(this);
        mTvXiaoMiLogin.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // loginState is a process-wide flag on the application; a value of 1 means login finished
        // elsewhere, so this screen closes on return and clears the flag so later visits do not
        // close at once.
        if (BaseApplication.getInstance().loginState == 1) {
            finish();
            BaseApplication.getInstance().loginState = 0;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This reverts the light status bar set in onCreate before another screen takes over.
        // onResume sets it again.
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.un_select:
                // Toggles the flag and swaps the checkbox image to match, so each tap flips
                // between ticked and unticked.
                agreePro = !agreePro;
                if (!agreePro) {
                    un_select.setImageResource(R.drawable.unr_weigouxuan);
                } else {
                    un_select.setImageResource(R.drawable.unr_gouxuan);
                }
                break;
            case R.id.tv_phone_login:
                // Phone and code login are not gated by the agreement flag; only the fast-click
                // check guards them.
                if (!Utils.isFastClick()) {
                    Intent mIntent = new Intent(LoginActivity.this, PhoneLoginActivity.class);
                    // Request code 4148 is shared by the phone, email and code login screens;
                    // onActivityResult finishes this activity when any of them returns RESULT_OK.
                    startActivityForResult(mIntent, 4148);
                }
                break;
            case R.id.tv_login_email:
                // Each third-party branch returns early with a toast when the agreement is
                // unticked, before any fast-click or in-flight check runs.
                if (!agreePro) {
                    ToastUtil.show(this, "请勾选用户协议和隐私政策");
                    return;
                }
                if (!Utils.isFastClick()) {
                    Intent mIntent = new Intent(LoginActivity.this, EmailLoginActivity.class);
                    startActivityForResult(mIntent, 4148);
                }
                break;
            case R.id.tv_login_facebook:
                if (!agreePro) {
                    ToastUtil.show(this, "请勾选用户协议和隐私政策");
                    return;
                }
                // The click counts only if it is not a fast repeat and no other third-party
                // request is pending; it then marks a request in flight and records loginType 3.
                if (!Utils.isFastClick() && !mAlreadSend) {
                    mAlreadSend = true;
                    loginType = 3;
                }
                break;
            case R.id.tv_login_huaweilogin:
                if (!agreePro) {
                    ToastUtil.show(this, "请勾选用户协议和隐私政策");
                    return;
                }
                if (!Utils.isFastClick() && !mAlreadSend) {
                    huaweiLogin();
                }
                break;
            case R.id.tv_login_qqlogin: //QQ登录
                if (!agreePro) {
                    ToastUtil.show(this, "请勾选用户协议和隐私政策");
                    return;
                }
                if (!Utils.isFastClick() && !mAlreadSend) {
                    // The Umeng share API is asked whether the QQ client is installed; without it
                    // a toast is shown and neither loginType nor mAlreadSend changes.
                    boolean is_qq_install = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ);
                    if (is_qq_install) {
                        loginType = 1;
                        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                    } else {
                        ToastUtil.show(this, "请先安装QQ");
                    }
                }
                break;
            case R.id.tv_login_wxlogin://微信登录
                if (!agreePro) {
                    ToastUtil.show(this, "请勾选用户协议和隐私政策");
                    return;
                }
                if (!Utils.isFastClick() && !mAlreadSend) {
                    boolean is_weixin_install = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
                    if (is_weixin_install) {
                        loginType = 2;
                        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                    } else {
                        ToastUtil.show(this, "请先安装微信客户端");
                    }
                }
                break;
            case R.id.iv_login_back:
                if (!Utils.isFastClick()) {
                    Utils.hideSoftInputForce(this);
                    finish();
                }
                break;
            case R.id.code_login: //验证码登录
                if (!Utils.isFastClick()) {
                    Intent mIntent = new Intent(LoginActivity.this, PhoneCodeLoginActivity.class);
                    startActivityForResult(mIntent, 4148);
                }
                break;
            case R.id.xieyi:
                if (!Utils.isFastClick()) {
                    Intent intent = new Intent(this, ShowWebPageActivity.class);
                    intent.putExtra("mTitleStr", "协议");
                    intent.putExtra("load_url", "https://api.audioguide.example/rest/agreement/user/");
                    startActivity(intent);
                }
                break;
            case R.id.zhengce:
                if (!Utils.isFastClick()) {
                    Intent intent = new Intent(this, ShowWebPageActivity.class);
                    intent.putExtra("mTitleStr", "协议");
                    intent.putExtra("load_url", "https://api.audioguide.example/rest/agreement/privacy?platform=yingyongbao");
                    startActivity(intent);
                }
                break;
            case R.id.tv_login_xiaomilogin://小米登录
                if (!agreePro) {
                    ToastUtil.show(this, "请勾选用户协议和隐私政策");
                    return;
                }
                if (!Utils.isFastClick() && !mAlreadSend) {
                    // initXiaomiSdk lives on the application object, so SDK initialisation runs at
                    // most once per process rather than once per screen.
                    if (!BaseApplication.getInstance().initXiaomiSdk) {
                        MiCommplatform.setApplication(BaseApplication.getInstance());
                        MiAppInfo appInfo = new MiAppInfo();
                        appInfo.setAppId("YOUR_XIAOMI_APP_ID");
                        appInfo.setAppKey("YOUR_XIAOMI_APP_KEY");
                        MiCommplatform.Init(LoginActivity.this, appInfo, new OnInitProcessListener() {

                            @Override
                            public void finishInitProcess(int code, String message) {
                                // -2001 signals a successful SDK initialization
                                if (code == -2001) {

                                    xiaomiLogin();
                                } else {
                                    Log.i("Demo", "Init failed:" + message);
                                    Toast.makeText(getApplicationContext(), "初始化失败(请检查是否已配计费):" + message, Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                        // The flag is set as soon as Init is called, not when finishInitProcess
                        // reports; later clicks go straight to xiaomiLogin.
                        BaseApplication.getInstance().initXiaomiSdk = true;
                    } else {
                        xiaomiLogin();
                    }
                }
                break;
        }
    }


    private void xiaomiLogin() {
        // Starts the SDK login and handles its result code in the callback; only code -3007 sends
        // credentials to the presenter.
        MiCommplatform.getInstance().miLogin(LoginActivity.this, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo userInfo) {
                switch (code) {
                    // On this code the account info is kept in mMiAccountInfo, further requests
                    // are blocked, and the session id and uid are sent as the token and identifier
                    // under the source name "xiaomi".
                    case -3007:
                        mMiAccountInfo = userInfo;
                        LogUtil.d("userInfo = " + mMiAccountInfo.toString());
                        mAlreadSend = true;
                        FacebookOrHuaweiRequest request = new FacebookOrHuaweiRequest();
                        request.setAccess_token(mMiAccountInfo.getSessionId());
                        request.setIdentifier(mMiAccountInfo.getUid());
                        mILoginPresenter.facebookOrHuaweiLogin(LoginActivity.this, request, "xiaomi");
                        break;
                    case -4002:
                        Toast.makeText(LoginActivity.this, "参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case -1001:
                        Toast.makeText(LoginActivity.this, "点太快了,请休息一下", Toast.LENGTH_SHORT).show();
                        break;
                    // This code is deliberately silent: no toast and no state change.
                    case -3006:
                        break;

                    default:
                        Toast.makeText(LoginActivity.this, "返回码:" + code, Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }, 2, "mi_sdk", null);
    }

    private void huaweiLogin() {
        HMSAgent.Hwid.signIn(true, new SignInHandler() {
            @Override
            public void onResult(int i, SignInHuaweiId signInHuaweiId) {
                LogUtil.d("huawei sign resutlCode: " + i);
                // A sign-in counts only when the result code is 0 and a non-null account is
                // returned; a 0 with null falls through to the error toast.
                if (i == 0 && signInHuaweiId != null) {
                    hwRcout = 0;
                    LogUtil.d("userInfo = " + signInHuaweiId.toString());
                    mAlreadSend = true;
                    FacebookOrHuaweiRequest request = new FacebookOrHuaweiRequest();
                    request.setAccess_token(signInHuaweiId.getAccessToken());
                    // Unlike the Xiaomi path, only the access token is set on the request; no
                    // identifier is sent.
                    mILoginPresenter.facebookOrHuaweiLogin(LoginActivity.this, request, "huawei");
                } else if (i == -1000 && hwRcout < 10) {
                    // re-initialize the agent and retry, at most 10 times
                    HMSAgent.init(BaseApplication.getInstance());
                    hwRcout++;
                    huaweiLogin();
                } else {
                    // Any other code, or -1000 once hwRcout has reached 10, shows the raw result
                    // code as the toast text. For example, an eleventh -1000 in a row shows "-1000
                    // ".
                    ToastUtil.show(LoginActivity.this, i + " ");
                }

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clears the in-flight guard whenever the activity comes back from being stopped, so a
        // flow abandoned in another app does not lock the buttons.
        mAlreadSend = false;

    }

    private void initFacebookLogin() {
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showProgress();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The platform result map is read by the keys "access_token" and "openid"; both QQ and
            // WeChat requests use these as token and identifier.
            String token = data.get("access_token");
            String openID = data.get("openid");

            // loginType decides which request is built; any other value, such as 3, makes
            // onComplete do nothing beyond the progress dialog that onStart showed.
            if (loginType == 1) {
                SharePreUtil.getInstance().putString("email", "");
                QQRequest qqRequest = new QQRequest();
                qqRequest.setAccess_token(token);
                qqRequest.setIdentifier(openID);
                qqRequest.setOauth_consumer_key("YOUR_QQ_APP_ID");
                // The spinner is hidden before the presenter call, so any progress shown during
                // the server request comes from the presenter via showProgress.
                hideProgress();
                mILoginPresenter.qqLogin(LoginActivity.this, qqRequest);
                // Here the in-flight flag is set only after authorisation completes, so during the
                // external QQ or WeChat step only the fast-click check stops a repeat tap.
                mAlreadSend = true;
            } else if (loginType == 2) {
                SharePreUtil.getInstance().putString("email", "");
                WeChatRequest weChatRequest = new WeChatRequest();
                weChatRequest.setAccess_token(token);
                weChatRequest.setIdentifier(openID);
                hideProgress();
                mILoginPresenter.wechatLogin(LoginActivity.this, weChatRequest);
                mAlreadSend = true;
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            hideProgress();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            hideProgress();
        }
    };

    @Override
    public void showProgress() {
        // Recreates the dialog if it was cleared, so showProgress works even if called before
        // initViews.
        if (mDialog == null) {
            mDialog = new NetLoadDialog(this, R.style.MyDialogStyle);
        }
        mDialog.showDialog();
    }

    @Override
    public void hideProgress() {
        // Skips dismissal once the activity is finishing, because a late presenter callback may
        // arrive after the window is going away.
        if (!isFinishing()) {
            mDialog.dismissDialog();
        }
    }

    @Override
    public void ErrorMessage(String message) {
        // A message prefixed with "403" goes to a LoginFailDialog instead of a toast; a null
        // message falls to the toast branch.
        if (message != null && message.startsWith("403")) {
            // Drops the three-character prefix, so "403Account locked" is shown as "Account
            // locked".
            String realMsg = message.substring(3, message.length());
            new LoginFailDialog(this, realMsg) {
                @Override
                public void onClickOK() {

                }
            }.show();
        } else {
            ToastUtil.show(LoginActivity.this, message);
        }
        // Any reported error re-enables the third-party buttons.
        mAlreadSend = false;
    }

    @Override
    public void loginSuccess(UserModel userModel, int loginSource) {
        mAlreadSend = false;
        // Marks the session as logged in before the user model is stored, so listeners of the
        // events below can read a consistent login flag.
        SharePreUtil.getInstance().putBoolean("key_is_login", true);
        // The Xiaomi flag is stored as true only for LO_TYPE_XIAOMI. Every other source overwrites
        // it with false.
        SharePreUtil.getInstance().putBoolean("xaiomi_is_login", loginSource == LO_TYPE_XIAOMI);
        BaseApplication.getInstance().setModel(userModel);

        // The model is both kept in memory on the application and saved to preferences, and the
        // stored password is cleared.
        SharePreUtil.getInstance().saveObject("key_user_model", userModel);
        SharePreUtil.getInstance().putString("key_password", "");
        VersionUpdateUtil.bindDownloadDataWithUser(this);
        EventBus.getDefault().post(new NeedLoadPurchasedCityEvent("which_login_success"));
        EventBus.getDefault().post(new DeleteDownloadEvent("refresh", false));
        EventBus.getDefault().post(new RefreshDownloadPageEvent(true, ""));
        EventBus.getDefault().post(new RefreshUserDataEvent(userModel));
        EventBus.getDefault().post(new LoadPrivateMsgEvent(true));
        // Uses the token of the model just set on the application to fetch the user's details; the
        // screen only closes after this call succeeds.
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getPersonal(userModel.getId() + "").enqueue(new Callback<UserModelDetail>() {
            @Override
            public void onResponse(Call<UserModelDetail> call, Response<UserModelDetail> response) {
                LogUtil.d("刷新信息token = " + BaseApplication.getInstance().getModel().getToken());
                if (response.isSuccessful()) {
                    BaseApplication.getInstance().setQaPoint(response.body().getPoint());
                    BaseApplication.getInstance().setQaBalance(response.body().getBalance());
                    // Finishing here, after points and balance are saved, means a failed detail
                    // fetch leaves the user on the login screen even though login state is already
                    // stored.
                    finish();
                } else {
                    try {
                        String result = response.errorBody().string();
                        LogUtil.d("reload personal info fail info = " + result);
                        JSONObject json = new JSONObject(result);
                        // The error body is parsed as JSON and its "detail" field is shown; a body
                        // that cannot be read or parsed is only logged.
                        String msg = Utils.getJsonStrValue(json, "detail");
                        ToastUtil.show(LoginActivity.this, msg);

                    } catch (IOException e) {
                        LogUtil.d("", e);
                    } catch (JSONException e) {
                        LogUtil.d("", e);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserModelDetail> call, Throwable t) {
                // Network or conversion failures show the throwable's message as the toast.
                ToastUtil.show(LoginActivity.this, t.getMessage());
            }
        });

    }

    @Override
    public void bindPhoneNumber(UserModel userModel) {
        // Stores the model as the current user but does not set key_is_login; the bind-phone
        // screen is opened on top and this activity stays open.
        mAlreadSend = false;
        BaseApplication.getInstance().setModel(userModel);
        SharePreUtil.getInstance().saveObject("key_user_model", userModel);
        // The "type" extra tells SendPhoneAuthCodeActivity to run its phone-binding mode rather
        // than a plain code send.
        Intent mIntent = new Intent(LoginActivity.this, SendPhoneAuthCodeActivity.class);
        mIntent.putExtra("type", "type_bind_phone");
        startActivity(mIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored entirely, including for the Umeng flows.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4148) {
                finish();
            } else {
                // Other request codes are passed to the Umeng share API only while a QQ or WeChat
                // flow is the last one started.
                if (loginType == 1 || loginType == 2) {
                    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
