/*
 * Login screen offering QQ and WeChat OAuth through UMShareAPI, Facebook through LoginManager,
 * Huawei through HMSAgent, and phone or email screens opened for a result. Each third-party route
 * turns its access token into a request for the shared ILoginPresenter, which answers through
 * loginSuccess, bindPhoneNumber or ErrorMessage. Two fields carry state across these asynchronous
 * steps. loginType picks which SDK receives onActivityResult, and mAlreadSend blocks a second
 * attempt until a presenter callback or onRestart clears it. The screen closes on success here,
 * when a child screen returns RESULT_OK, or when the application's loginState is 1 on resume.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.hwid.handler.SignInHandler;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.caltevel.toolslib.util.QMUIStatusBarHelper;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.events.LoadPrivateMsgEvent;
import com.melrevik.mjtt_an_pro.events.NeedLoadPurchasedCityEvent;
import com.melrevik.mjtt_an_pro.events.RefreshDownloadPageEvent;
import com.melrevik.mjtt_an_pro.events.RefreshUserDataEvent;
import com.melrevik.mjtt_an_pro.presenter.ILoginPresenter;
import com.melrevik.mjtt_an_pro.presenter.ILoginPresenterImpl;
import com.melrevik.mjtt_an_pro.request.FacebookOrHuaweiRequest;
import com.melrevik.mjtt_an_pro.request.QQRequest;
import com.melrevik.mjtt_an_pro.request.WeChatRequest;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.VersionUpdateUtil;
import com.melrevik.mjtt_an_pro.view.ILoginView;
import com.melrevik.mjtt_an_pro.wight.dialog.LoginFailDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class LoginActivity extends BaseActivity implements View.OnClickListener, ILoginView {

    private TextView mTvQQLogin;
    private TextView mTvWechatLogin;
    private View mTVlogin_email;
    private TextView mTvFacebookLogin;
    private ILoginPresenter mILoginPresenter;
    /**
     * Which OAuth flow was started: 0 none, 1 QQ, 2 WeChat, 3 Facebook. It is never set back to 0
     * in this class and the Huawei route does not set it, so it also decides whether showProgress
     * and hideProgress use mDialog.
     */
    private int loginType = 0;
    private View iv_login_back;

    /**
     * Created before initFacebookLogin registers the Facebook callback on it; Facebook results
     * reach that callback only when onActivityResult forwards them here while loginType is 3.
     */
    private CallbackManager mCallbackManager;
    private TextView mTvOtherLogin;
    private RelativeLayout mRlOtherLogin;
    private TextView mTvHuaWeiLogin;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_login);
        // Light status-bar mode is set once here, while onPause switches to dark mode every time
        // this screen leaves the foreground.
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mCallbackManager = CallbackManager.Factory.create();
        // The presenter gets this activity as both context and ILoginView, so its results come
        // back through the view methods below.
        mILoginPresenter = new ILoginPresenterImpl(this, this);

        initViews();
        initFacebookLogin();
    }

    private void initViews() {
        // Built eagerly; showProgress recreates it only if the public field has been set to null.
        mDialog = new NetLoadDialog(this, R.style.MyDialogStyle);

        iv_login_back = findViewById(R.id.iv_login_back);
        mTvQQLogin = (TextView) findViewById(R.id.tv_login_qqlogin);
        mTvWechatLogin = (TextView) findViewById(R.id.tv_login_wxlogin);
        mTVlogin_email = findViewById(R.id.tv_login_email);
        mTvFacebookLogin = (TextView) findViewById(R.id.tv_login_facebook);

        findViewById(R.id.tv_phone_login).setOnClickListener(this);
        iv_login_back.setOnClickListener(this);
        mTvQQLogin.setOnClickListener(this);
        mTvWechatLogin.setOnClickListener(this);
        mTVlogin_email.setOnClickListener(this);
        mTvFacebookLogin.setOnClickListener(this);
        findViewById(R.id.ll_rule).setOnClickListener(this);

        mTvOtherLogin = (TextView) findViewById(R.id.tv_login_other); //其他登录方式
        mTvOtherLogin.setOnClickListener(this);
        mRlOtherLogin = (RelativeLayout) findViewById(R.id.rl_login_other); //其他登录方式
        mTvHuaWeiLogin = (TextView) findViewById(R.id.tv_login_huaweilogin);
        // The Huawei button starts hidden but keeps its click listener; nothing in this class
        // makes it visible again.
        mTvHuaWeiLogin.setVisibility(View.GONE);
        mTvHuaWeiLogin.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // loginState is an application-wide flag; a value of 1 on returning here closes this
        // screen, and it is reset to 0 so a later LoginActivity is not closed by the same value.
        if (BaseApplication.getInstance().loginState == 1){
            finish();
            BaseApplication.getInstance().loginState = 0;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_login_huaweilogin: //华为登录

                // Each login button is ignored while Utils.isFastClick() reports a rapid repeat or
                // while mAlreadSend shows an attempt is still pending.
                if (!Utils.isFastClick() && !mAlreadSend) {
                    HMSAgent.Hwid.signIn(true, new SignInHandler() {
                        @Override
                        public void onResult(int retCode, SignInHuaweiId signInHuaweiId) {
                            LogUtil.d("huawei sign resutlCode: " + retCode);
                            // Only retCode 0 with a non-null account counts as signed in;
                            // mAlreadSend is set only then, so a failed sign-in leaves the button
                            // usable and the toast shows the raw return code.
                            if (retCode == 0 && signInHuaweiId != null) {
                                LogUtil.d("userInfo = " + signInHuaweiId.toString());

                                mAlreadSend = true;
                                FacebookOrHuaweiRequest facebookOrHuaweiRequest = new FacebookOrHuaweiRequest();
                                facebookOrHuaweiRequest.setAccess_token(signInHuaweiId.getAccessToken());
                                // Huawei and Facebook share one request type; the third argument
                                // tells the presenter which platform issued the token.
                                mILoginPresenter.facebookOrHuaweiLogin(LoginActivity.this, facebookOrHuaweiRequest, "huawei");


                            } else {
                                ToastUtil.show(LoginActivity.this, retCode + " ");
                            }
                        }
                    });

                }
                break;





            // Reveals the QQ and Facebook buttons and the rl_login_other row and hides this link
            // itself, so it can be tapped only once per screen instance.
            case R.id.tv_login_other: //"其它登录方式"(文字点击)
                if (!Utils.isFastClick()) {
                    mTvOtherLogin.setVisibility(View.GONE);
                    mTvQQLogin.setVisibility(View.VISIBLE);
                    mTvFacebookLogin.setVisibility(View.VISIBLE);
                    mRlOtherLogin.setVisibility(View.VISIBLE);
                }

                break;


            case R.id.tv_phone_login:
                if (!Utils.isFastClick()) {
                    // Phone and email screens share request code 4148; onActivityResult finishes
                    // this screen when either returns RESULT_OK.
                    startActivityForResult(new Intent(this, PhoneLoginActivity.class), 4148);
                }

                break;
            case R.id.tv_login_email:
                if (!Utils.isFastClick()) {
                    startActivityForResult(new Intent(this, EmailLoginActivity.class), 4148);
                }
                break;
            case R.id.ll_rule: //用户协议
                if (!Utils.isFastClick()) {
                    Intent intent1 = new Intent(this, ShowWebPageActivity.class);
                    intent1.putExtra("mTitleStr", "协议");
                    intent1.putExtra("load_url", "https://api.travelguide.example/rest/user/privacy_agreement/");
                    startActivity(intent1);
                }

                break;

            case R.id.iv_login_back:
                if (!Utils.isFastClick()) {
                    Utils.hideSoftInputForce(this);
                    finish();
                }


                break;

            case R.id.tv_login_qqlogin:

                if (!Utils.isFastClick() && !mAlreadSend) {
                    // UMShareAPI needs the QQ client installed; without it the attempt is refused
                    // before mAlreadSend or loginType change.
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) { //判断是否安装客户端
                        mAlreadSend = true;
                        // loginType must be set before doOauthVerify so the resulting
                        // onActivityResult is routed to UMShareAPI and authListener knows which
                        // request to build.
                        loginType = 1;
                        UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.QQ, authListener);

                    } else {
                        ToastUtil.show(this, "请先安装QQ");
                    }
                }

                break;
            case R.id.tv_login_wxlogin:
                if (!Utils.isFastClick() && !mAlreadSend) {
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) { //判断是否安装客户端
                        mAlreadSend = true;
                        loginType = 2;
                        UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);

                    } else {
                        ToastUtil.show(this, "请先安装微信客户端");
                    }
                }


                break;

            case R.id.tv_login_facebook: //facebook登录
                if (!Utils.isFastClick() && !mAlreadSend) {
                    // Both fields are set before logInWithReadPermissions so the Facebook result
                    // is routed to mCallbackManager in onActivityResult.
                    mAlreadSend = true;
                    loginType = 3;

                    LoginManager.getInstance()
                            .logInWithReadPermissions(this, Arrays.asList(
                                    "email", "public_profile"));
                }


                break;
            default:

                break;
        }
    }

    /**
     * Receives QQ and WeChat OAuth results; only onComplete acts, the other three callbacks are
     * empty.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {


            // The same "access_token" and "openid" keys are read for both platforms; a missing key
            // yields null in the request.
            String access_token = data.get("access_token");
            String openId = data.get("openid");

            // loginType, set in onClick, picks the request. QQ sends token, openid and the oauth
            // consumer key, and WeChat sends token and openid only; both first blank the saved
            // "email" preference.
            if (loginType == 1) { //qq登录
                SharePreUtil.getInstance().putString("email", "");
                QQRequest qqRequest = new QQRequest();
                qqRequest.setAccess_token(access_token);
                qqRequest.setIdentifier(openId);
                qqRequest.setOauth_consumer_key("YOUR_QQ_APP_ID");
                mILoginPresenter.qqLogin(LoginActivity.this, qqRequest);

            } else if (loginType == 2) { //微信登录
                SharePreUtil.getInstance().putString("email", "");
                WeChatRequest weChatRequest = new WeChatRequest();
                weChatRequest.setAccess_token(access_token);
                weChatRequest.setIdentifier(openId);
                mILoginPresenter.wechatLogin(LoginActivity.this, weChatRequest);

            }


        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    /**
     * 初始化facebook登录
     */
    private void initFacebookLogin() {
        // Registered once from onCreate. onSuccess turns the Facebook token into a request tagged
        // "facebook", while onCancel and onError only show a toast.
        LoginManager.getInstance().registerCallback(mCallbackManager,

                new FacebookCallback<LoginResult>() {

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        FacebookOrHuaweiRequest facebookOrHuaweiRequest = new FacebookOrHuaweiRequest();
                        facebookOrHuaweiRequest.setAccess_token(loginResult.getAccessToken().getToken());
                        mILoginPresenter.facebookOrHuaweiLogin(LoginActivity.this, facebookOrHuaweiRequest, "facebook");
                    }

                    @Override
                    public void onCancel() {
                        ToastUtil.show(LoginActivity.this, "取消了登录");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        ToastUtil.show(LoginActivity.this, "登录失败：" + exception.getMessage());
                    }
                });
    }

    /**
     * Guards against overlapping login attempts; set when an attempt starts and cleared by
     * ErrorMessage, loginSuccess, bindPhoneNumber and onRestart.
     */
    private boolean mAlreadSend;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clears the guard whenever this screen is shown again after being stopped, for example on
        // returning from the bind-phone screen, so the buttons respond again.
        mAlreadSend = false;
    }

    /**
     * Public and shared by initViews and showProgress; only used while loginType is 0.
     */
    public NetLoadDialog mDialog;

    @Override
    public void showProgress() {
        // The dialog is shown only before any QQ, WeChat or Facebook attempt has set loginType;
        // after one, no progress is displayed.
        if (loginType == 0) {
            if (mDialog == null) {
                mDialog = new NetLoadDialog(this, R.style.MyDialogStyle);
            }
            mDialog.showDialog();
        }

    }

    @Override
    public void hideProgress() {

        if (!isFinishing()) {
            if (loginType == 0) {
                mDialog.dismissDialog();
            }
        }
    }

    @Override
    public void ErrorMessage(String msg) {
        // Messages starting with "403" go to a LoginFailDialog with the first three characters
        // removed, e.g. "403abc" shows "abc"; any other text, null included, goes to a toast.
        if (msg != null && msg.startsWith("403")) {//403开头的错误用对话框提示
            String sub = msg.substring(3, msg.length());
            LoginFailDialog dialog = new LoginFailDialog(this, sub) {
                @Override
                public void onClickOK() {

                }
            };
            dialog.show();
        } else {
            ToastUtil.show(this, msg);
        }
        // Clearing the guard re-enables the login buttons after any failure.
        mAlreadSend = false;
    }

    @Override
    public void loginSuccess(UserModel userModel) {
        // Persists the session (login flag, serialized UserModel, blank password) and binds
        // download data to the user. It then posts events so other screens reload purchases,
        // downloads, user data and private messages, and closes this screen.
        mAlreadSend = false;
        SharePreUtil.getInstance().putBoolean("key_is_login", true);
        BaseApplication.getInstance().setModel(userModel);
        SharePreUtil.getInstance().saveObject("key_user_model", userModel);
        SharePreUtil.getInstance().putString("key_password", "");
        VersionUpdateUtil.bindDownloadDataWithUser(this);
        EventBus.getDefault().post(new NeedLoadPurchasedCityEvent("which_login_success"));
        EventBus.getDefault().post(new DeleteDownloadEvent("refresh", false));
        EventBus.getDefault().post(new RefreshDownloadPageEvent(true, ""));
        EventBus.getDefault().post(new RefreshUserDataEvent(userModel));

        EventBus.getDefault().post(new LoadPrivateMsgEvent(true));
        this.finish();
    }

    @Override
    public void bindPhoneNumber(UserModel userModel) { //绑定手机号
        // The user model is stored but key_is_login is not set. The bind-phone screen opens on top
        // with type "type_bind_phone" and this screen stays open beneath it.
        mAlreadSend = false;
        BaseApplication.getInstance().setModel(userModel);
        SharePreUtil.getInstance().saveObject("key_user_model", userModel);
        Intent intent = new Intent(this, SendPhoneAuthCodeActivity.class);
        intent.putExtra("type", "type_bind_phone");
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled; any other result code is dropped, including those
        // for the SDK flows.
        if (resultCode == RESULT_OK) {
            // 4148 belongs to the phone and email screens; any other code is treated as an SDK
            // login and goes to the handler matching loginType.
            if (requestCode == 4148) {
                finish();
            } else {
                if (loginType == 1 || loginType == 2) {
                    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
                } else if (loginType == 3) {
                    mCallbackManager.onActivityResult(requestCode, resultCode, data);
                }
            }


        }

    }
}
