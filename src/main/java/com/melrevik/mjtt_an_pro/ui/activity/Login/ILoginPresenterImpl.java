/*
 * Connects the login screen to ILoginModelImpl. Each action shows progress, calls the matching
 * model method with a listener, and on the result hides progress before passing the user or the
 * error message to the view. Third-party results go to bindPhoneNumber when the server asks for
 * binding, and otherwise to loginSuccess with a login-type constant. After every success, the
 * binding case included, updateDeviceToken posts an upload event and sends the push registration
 * id to the user-info endpoint.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Login;

import android.app.Activity;
import android.content.Context;

import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.events.UploadListenerHistoryEvent;
import com.melrevik.mjtt_an_pro.request.FacebookOrHuaweiRequest;
import com.melrevik.mjtt_an_pro.request.QQRequest;
import com.melrevik.mjtt_an_pro.request.WeChatRequest;
import com.melrevik.mjtt_an_pro.response.UserModel;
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

public class ILoginPresenterImpl implements ILoginPresenter{

    /**
     * Created by the constructor rather than injected, so every presenter uses ILoginModelImpl.
     */
    private ILoginModel mILoginModel;
    private ILoginView mILoginView;
    private Context mContext;

    public ILoginPresenterImpl(Context context, ILoginView iLoginView) {
        this.mContext = context;
        this.mILoginView = iLoginView;
        this.mILoginModel = new ILoginModelImpl();
    }

    @Override
    public void login(final Activity activity, String phone, String pwd) {
        // Progress is shown before the model's offline check, so an offline attempt shows progress
        // and then hides it at once through onFailure.
        mILoginView.showProgress();
        ILoginModelImpl.OnLoginListener listener = new ILoginModelImpl.OnLoginListener() {
            @Override
            public void onSuccess(UserModel model) {
                mILoginView.hideProgress();
                // Progress is hidden before every result call on both paths, so each showProgress
                // is paired with one hideProgress.
                mILoginView.loginSuccess(model, ILoginView.LO_TYPE_PHONE);
                // Runs after loginSuccess. updateDeviceToken reads the user from BaseApplication,
                // not from model, so it uploads only if the stored user already has a nonzero id
                // at this point.
                updateDeviceToken(activity);
            }

            @Override
            public void onFailure(String message) {
                mILoginView.hideProgress();
                mILoginView.ErrorMessage(message);
            }
        };
        mILoginModel.login(activity, phone, pwd, listener);
    }

    @Override
    public void codeLogin(final Activity activity, String phone, String code) {
        mILoginView.showProgress();
        ILoginModelImpl.OnLoginListener listener = new ILoginModelImpl.OnLoginListener() {
            @Override
            public void onSuccess(UserModel model) {
                mILoginView.hideProgress();
                // Both phone flows report LO_TYPE_PHONE, so the view cannot tell password login
                // from code login.
                mILoginView.loginSuccess(model, ILoginView.LO_TYPE_PHONE);
                updateDeviceToken(activity);
            }

            @Override
            public void onFailure(String message) {
                mILoginView.hideProgress();
                mILoginView.ErrorMessage(message);
            }
        };
        mILoginModel.codeLogin(activity, phone, code, listener);
    }

    @Override
    public void qqLogin(final Activity activity, QQRequest request) {
        mILoginView.showProgress();
        ILoginModelImpl.OnThirdPartyAccountListener listener = new ILoginModelImpl.OnThirdPartyAccountListener() {
            @Override
            public void onSuccess(UserModel model, boolean needBind) {
                mILoginView.hideProgress();
                if (needBind) {
                    //需要去绑定
                    mILoginView.bindPhoneNumber(model);
                }else {
                    mILoginView.loginSuccess(model, ILoginView.LO_TYPE_QQ);
                }
                // The token upload also runs when the account still needs binding.
                updateDeviceToken(activity);
            }

            @Override
            public void onFailure(String message) {
                mILoginView.hideProgress();
                mILoginView.ErrorMessage(message);
            }
        };
        mILoginModel.qqLogin(activity, request, listener);
    }

    @Override
    public void wechatLogin(final Activity activity, WeChatRequest request) {
        mILoginView.showProgress();
        ILoginModelImpl.OnThirdPartyAccountListener listener = new ILoginModelImpl.OnThirdPartyAccountListener() {
            @Override
            public void onSuccess(UserModel model, boolean needBind) {
                mILoginView.hideProgress();
                if (needBind) {
                    //需要去绑定
                    mILoginView.bindPhoneNumber(model);
                }else {
                    mILoginView.loginSuccess(model, ILoginView.LO_TYPE_WX);
                }
                updateDeviceToken(activity);
            }

            @Override
            public void onFailure(String message) {
                mILoginView.hideProgress();
                mILoginView.ErrorMessage(message);
            }
        };
        mILoginModel.wechatLogin(activity, request, listener);
    }

    @Override
    public void facebookOrHuaweiLogin(final Activity activity, FacebookOrHuaweiRequest request, final String platform) {
        mILoginView.showProgress();
        ILoginModelImpl.OnThirdPartyAccountListener listener = new ILoginModelImpl.OnThirdPartyAccountListener() {
            @Override
            public void onSuccess(UserModel model, boolean needBind) {
                mILoginView.hideProgress();
                if (needBind) {
                    //需要去绑定
                    mILoginView.bindPhoneNumber(model);
                }else if (platform.equals("xiaomi")){
                    mILoginView.loginSuccess(model, ILoginView.LO_TYPE_XIAOMI);//小米
                }else if (platform.equals("huawei")){
                    mILoginView.loginSuccess(model, ILoginView.LO_TYPE_HUAWEI);//华为
                }else {
                    mILoginView.loginSuccess(model, ILoginView.LO_TYPE_FACE);//Facebook
                }
                updateDeviceToken(activity);
            }

            @Override
            public void onFailure(String message) {
                mILoginView.hideProgress();
                mILoginView.ErrorMessage(message);
            }
        };
        mILoginModel.facebookOrHuaweiLogin(activity, request, platform, listener);
    }

    /**
     * A fire-and-forget upload of the push registration id for the stored user; both callbacks are
     * empty, so a failure goes unreported and nothing retries.
     */
    private void updateDeviceToken(Activity activity) {
        int id = BaseApplication.getInstance().getModel().getId();
        // An id of 0 is taken to mean there is no stored user, and then neither the event nor the
        // upload happens.
        if (id == 0) return;
        // The event is posted with true before the request, whatever the upload's later outcome.
        EventBus.getDefault().post(new UploadListenerHistoryEvent(true));
        // The token goes as a text/plain part keyed "devicetoken" in the part map that
        // updateUserInfo takes.
        RequestBody id_body = RequestBody.create(MediaType.parse("text/plain"), PushAgent.getInstance(activity).getRegistrationId());
        Map<String, RequestBody> params = new HashMap<>();
        params.put("devicetoken", id_body);

        // The stored user's token authenticates the call, and the id, as a string, selects the
        // user to update.
        Call<ResponseBody> call = APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).updateUserInfo(String.valueOf(id), params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
}
