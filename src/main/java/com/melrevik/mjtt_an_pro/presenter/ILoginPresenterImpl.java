/*
 * Drives the login screen: each login method shows progress, hands the credentials or third-party
 * request to an ILoginModelImpl, and maps the model's callback back onto ILoginView. On success it
 * hides progress and either finishes login or, when a third-party account is flagged as having no
 * phone number, asks the view to bind one. Every success path then uploads the push registration
 * id for the current user, read from BaseApplication, to the server. Failures hide progress and
 * pass the model's message to the view.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;
import android.content.Context;

import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.events.UploadListenerHistoryEvent;
import com.melrevik.mjtt_an_pro.model.ILoginModel;
import com.melrevik.mjtt_an_pro.model.ILoginModelImpl;
import com.melrevik.mjtt_an_pro.request.FacebookOrHuaweiRequest;
import com.melrevik.mjtt_an_pro.request.QQRequest;
import com.melrevik.mjtt_an_pro.request.WeChatRequest;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.view.ILoginView;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for login; it owns its model and holds the view it reports every result to.
 */
public class ILoginPresenterImpl implements ILoginPresenter {

    /**
     * Created in the constructor, so each presenter talks to its own ILoginModelImpl instance.
     */
    private ILoginModel mILoginModel;
    private ILoginView mILoginView;
    private Context mContext;

    /**
     * The view must be non-null before any login call, since each method calls showProgress on it
     * first.
     */
    public ILoginPresenterImpl(Context mContext, ILoginView mILoginView) {
        this.mContext = mContext;
        this.mILoginView = mILoginView;
        mILoginModel = new ILoginModelImpl();
    }

    @Override
    public void login(final Activity activity, String account, String pass) {
        // Shown before the request; both listener branches call hideProgress first, so the
        // indicator is cleared on either outcome as long as the model invokes one of them.
        mILoginView.showProgress();
        mILoginModel.login(activity, // Activity 上下文
                account, // 账号
                pass, // 密码
                new ILoginModelImpl.OnLoginListener() {  // 匿名内部类，登录结果的监听器
                    @Override
                    public void onSuccess(UserModel userModel) { // 登陆成功后执行
                        mILoginView.hideProgress(); // 隐藏进度条
                        mILoginView.loginSuccess(userModel); //调用登录成功界面方法
                        // Runs after the view is told of success; it reads the user id from
                        // BaseApplication rather than from userModel, so nothing is sent unless
                        // the application-wide model already holds a non-zero id by now.
                        updateDeviceToken(activity);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mILoginView.hideProgress();
                        mILoginView.ErrorMessage(msg);
                    }
                });
    }

    @Override
    public void qqLogin(final Activity activity, QQRequest qqRequest) {
        mILoginView.showProgress();
        mILoginModel.qqLogin(activity, qqRequest, new ILoginModelImpl.OnThirdPartyAccountListener() {

            @Override
            public void onSuccess(UserModel userModel, boolean notHasPhoneNumber) {
                mILoginView.hideProgress();
                // notHasPhoneNumber routes the user to phone binding instead of finishing login;
                // the device token is uploaded in both cases.
                if (notHasPhoneNumber) {
                    mILoginView.bindPhoneNumber(userModel);
                } else {
                    mILoginView.loginSuccess(userModel);
                }
                updateDeviceToken(activity);
            }

            @Override
            public void onFailure(String msg) {
                mILoginView.hideProgress();
                mILoginView.ErrorMessage(msg);
            }
        });

    }

    @Override
    public void wechatLogin(final Activity activity, WeChatRequest weChatRequest) {
        mILoginView.showProgress();
        mILoginModel.wechatLogin(activity, weChatRequest, new ILoginModelImpl.OnThirdPartyAccountListener() {

            @Override
            public void onSuccess(UserModel userModel, boolean notHasPhoneNumber) {
                mILoginView.hideProgress();
                // Same branching as qqLogin: no phone number means bind first, otherwise login
                // completes.
                if (notHasPhoneNumber) {
                    mILoginView.bindPhoneNumber(userModel);
                } else {
                    mILoginView.loginSuccess(userModel);
                }
                updateDeviceToken(activity);
            }

            @Override
            public void onFailure(String msg) {
                mILoginView.hideProgress();
                mILoginView.ErrorMessage(msg);
            }
        });
    }

    @Override
    public void facebookOrHuaweiLogin(final Activity activity, FacebookOrHuaweiRequest request, String client) {
        mILoginView.showProgress();
        // client is forwarded to the model unchanged alongside the request; the result handling
        // matches the other third-party logins.
        mILoginModel.facebookOrHuaweiLogin(activity, request, client, new ILoginModelImpl.OnThirdPartyAccountListener() {

            @Override
            public void onSuccess(UserModel userModel, boolean notHasPhoneNumber) {
                mILoginView.hideProgress();
                if (notHasPhoneNumber) {
                    mILoginView.bindPhoneNumber(userModel);
                } else {
                    mILoginView.loginSuccess(userModel);
                }
                updateDeviceToken(activity);
            }

            @Override
            public void onFailure(String msg) {
                mILoginView.hideProgress();
                mILoginView.ErrorMessage(msg);
            }
        });
    }

    /**
     * 登录成功后上传 用户的设备信息 到自己的服务器
     */
    private void updateDeviceToken(Activity activity) {

        // 当前登录用户的id
        int id = BaseApplication.getInstance().getModel().getId();
        // An id of 0 is taken as no logged-in user, so no event is posted and no request is made.
        if (id == 0) {
            return;
        }
        // Posted on the default EventBus only when an id is present, before the upload request is
        // built.
        EventBus.getDefault().post(new UploadListenerHistoryEvent(true));
        // The Umeng push registration id is wrapped as a text/plain body so it can travel as one
        // part in the map given to updateUserInfo.
        RequestBody devicetoken = RequestBody.create(MediaType.parse("text/plain"),
                PushAgent.getInstance(activity).getRegistrationId());
        Map<String, RequestBody> maps = new HashMap<>();
        // The key "devicetoken" names the field the server receives; it is the only part sent.
        maps.put("devicetoken", devicetoken);
        // The API is built with the stored user token and called asynchronously with the id as a
        // string, for example id 42 is sent as "42".
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).
                updateUserInfo(String.valueOf(id), maps)
                .enqueue(new Callback<ResponseBody>() {
                    // Both callbacks are empty, so the upload's outcome never reaches the view or
                    // holds up the login flow.
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }
}
