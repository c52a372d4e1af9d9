/*
 * Implements every login path against the app's API. Each method checks connectivity, builds a
 * request object carrying the device id from UUIDUtil, serializes it to JSON with Gson and
 * enqueues it through APIUtil. Phone logins parse the reply inline and hand a UserModel to
 * OnLoginListener. The three third-party logins all post to login3RD and share thirdLoginResult,
 * which derives an isRegistered flag from the reply code. Replies are envelopes with code, msg and
 * data: code 0 means success, and 403 is passed on as a message prefixed with 403. The listener is
 * called directly only by the offline check; otherwise only from the Retrofit callbacks.
 */
package com.melrevik.mjtt_an_pro.module.Login;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.request.FacebookOrHuaweiLoginRequest;
import com.melrevik.mjtt_an_pro.request.FacebookOrHuaweiRequest;
import com.melrevik.mjtt_an_pro.request.LoginCodeRequest;
import com.melrevik.mjtt_an_pro.request.LoginRequest;
import com.melrevik.mjtt_an_pro.request.QQLoginRequest;
import com.melrevik.mjtt_an_pro.request.QQRequest;
import com.melrevik.mjtt_an_pro.request.WeChatLoginRequest;
import com.melrevik.mjtt_an_pro.request.WeChatRequest;
import com.melrevik.mjtt_an_pro.response.UserCodeModel;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.UUIDUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.umeng.message.PushAgent;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ILoginModelImpl implements ILoginModel {

    @Override
    public void login(Activity activity, String mobile, String ps, final OnLoginListener listener) {
        // Fails fast without sending a request when offline; the return keeps the network path
        // from calling the listener a second time.
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure("当前网络不可用，请检查网络状态");
            return;
        }
        LoginRequest request = new LoginRequest();
        request.setPassword(ps);
        request.setPhone_number(mobile);
        // The same device id fills both the device_uuid and udid fields of the password request.
        String udid = UUIDUtil.getUUID(activity);
        request.setDevice_uuid(udid);
        request.setUdid(udid);
        // The push registration id and the coordinates are read at call time from the push agent
        // and the application singleton, so they carry whatever those hold when login is called.
        PushAgent mPushAgent = PushAgent.getInstance(activity);
        String deviceToken = mPushAgent.getRegistrationId();
        request.setDevice_token(deviceToken);
        request.setLatitude(BaseApplication.getInstance().getLatitude());
        request.setLongitude(BaseApplication.getInstance().getLongitude());

        // The whole request object is serialized by Gson and sent as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        // enqueue runs the call asynchronously, so this method returns before any listener call.
        APIUtil.getApi().phoneLogin(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // A 2xx status still carries an application code in the JSON envelope, and
                        // that code decides the outcome.
                        String str = response.body().string();
                        JSONObject jobj = new JSONObject(str);
                        String code = Utils.getJsonStrValue(jobj, "code");
                        String msg = Utils.getJsonStrValue(jobj, "msg");
                        // Example: {code:"0",data:{...}} gives onSuccess with data parsed into
                        // UserModel; {code:"403",msg:"X"} gives onFailure("403X"); any other code
                        // passes msg through unchanged.
                        if (TextUtils.equals(code, "0")) {
                            String userInfo = Utils.getJsonStrValue(jobj, "data");
                            Gson gson = new Gson();
                            UserModel user = gson.fromJson(userInfo, UserModel.class);
                            listener.onSuccess(user);
                        }else if(TextUtils.equals(code,"403")){
                            listener.onFailure("403" + msg);
                        } else {
                            listener.onFailure(msg);
                        }
                    } catch (IOException e) {
                        LogUtil.d("login", e);
                        listener.onFailure("返回异常，请重试");
                    } catch (JSONException e) {
                        LogUtil.d("login", e);
                        listener.onFailure("返回异常，请重试");
                    }
                } else {
                    // For a non-2xx reply, the error body's msg is reported if the body is JSON;
                    // otherwise the raw body text is reported.
                    try {
                        String str = response.errorBody().string();
                        try {
                            JSONObject jsobj = new JSONObject(str);
                            listener.onFailure(jsobj.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onFailure(str);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures report a fixed login-failed message, and the Throwable is not
                // passed on.
                listener.onFailure("登录失败");
            }
        });

    }

    @Override
    public void codeLogin(Activity activity, String mobile, String code, final OnLoginListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure("当前网络不可用，请检查网络状态");
            return;
        }
        // The SMS-code request sends only the phone, the code and udid, with no push token or
        // location, unlike the password path.
        LoginCodeRequest request = new LoginCodeRequest();
        request.setPhone_number(mobile);
        request.setVerification_code(code);
        request.setUdid(UUIDUtil.getUUID(activity));

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        APIUtil.getApi().phoneCodeLogin(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String str = response.body().string();
                        JSONObject jobj = new JSONObject(str);
                        String code = Utils.getJsonStrValue(jobj, "code");
                        String msg = Utils.getJsonStrValue(jobj, "msg");
                        if (TextUtils.equals(code, "0")) {
                            String userInfo = Utils.getJsonStrValue(jobj, "data");
                            Gson gson = new Gson();
                            // The reply is parsed into UserCodeModel and then copied into a
                            // UserModel, so both phone paths give the listener the same type. Only
                            // id, nickname, token, type, avatar and vip_date are carried over.
                            UserCodeModel userCode = gson.fromJson(userInfo, UserCodeModel.class);
                            UserModel user = new UserModel();
                            user.setId(userCode.getId());
                            user.setNickname(userCode.getNickname());
                            user.setToken(userCode.getToken());
                            user.setType(userCode.getType());
                            user.setAvatar(userCode.getAvatar());
                            user.setVip_date(userCode.getVip_date());
                            listener.onSuccess(user);
                        } else if(TextUtils.equals(code,"403")){
                            listener.onFailure("403" + msg);
                        }else {
                            listener.onFailure(msg);
                        }
                    } catch (IOException e) {
                        LogUtil.d("login", e);
                        listener.onFailure("返回异常，请重试");
                    } catch (JSONException e) {
                        LogUtil.d("login", e);
                        listener.onFailure("返回异常，请重试");
                    }
                } else {
                    try {
                        String str = response.errorBody().string();
                        try {
                            JSONObject jsobj = new JSONObject(str);
                            listener.onFailure(jsobj.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onFailure(str);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFailure("登录失败");
            }
        });
    }

    @Override
    public void qqLogin(Activity activity, QQRequest qqRe, final OnThirdPartyAccountListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure("当前网络不可用，请检查网络状态");
            return;
        }
        QQLoginRequest loginRequest = new QQLoginRequest();
        // The platform string tells the shared login3RD endpoint which provider the payload
        // belongs to. QQ and WeChat hard-code it, while facebookOrHuaweiLogin takes it from its
        // caller.
        loginRequest.setPlatform("qq");
        PushAgent mPushAgent = PushAgent.getInstance(activity);
        String deviceToken = mPushAgent.getRegistrationId();
        loginRequest.setDevice_token(deviceToken);
        // The provider's credential object is nested under payload rather than flattened into the
        // request.
        loginRequest.setPayload(qqRe);
        loginRequest.setLatitude(BaseApplication.getInstance().getLatitude());
        loginRequest.setLongitude(BaseApplication.getInstance().getLongitude());
        loginRequest.setUdid(UUIDUtil.getUUID(activity));

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(loginRequest));
        APIUtil.getApi().login3RD(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                thirdLoginResult(response, listener);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFailure("登录失败");
            }
        });
    }

    @Override
    public void wechatLogin(Activity activity,WeChatRequest request, final OnThirdPartyAccountListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure("当前网络不可用，请检查网络状态");
            return;
        }
        WeChatLoginRequest loginRequest = new WeChatLoginRequest();
        loginRequest.setPlatform("wechat");
        PushAgent mPushAgent = PushAgent.getInstance(activity);
        String deviceToken = mPushAgent.getRegistrationId();
        loginRequest.setDevice_token(deviceToken);
        loginRequest.setPayload(request);
        loginRequest.setLatitude(BaseApplication.getInstance().getLatitude());
        loginRequest.setLongitude(BaseApplication.getInstance().getLongitude());
        loginRequest.setUdid(UUIDUtil.getUUID(activity));

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(loginRequest));
        APIUtil.getApi().login3RD(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                thirdLoginResult(response, listener);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFailure("登录失败");
            }
        });
    }

    @Override
    public void facebookOrHuaweiLogin(Activity activity, FacebookOrHuaweiRequest request, String platform, final OnThirdPartyAccountListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure("当前网络不可用，请检查网络状态");
            return;
        }
        FacebookOrHuaweiLoginRequest loginRequest = new FacebookOrHuaweiLoginRequest();
        loginRequest.setPlatform(platform);
        // Unlike the QQ and WeChat paths, this request sets no push device token.
        loginRequest.setUdid(UUIDUtil.getUUID(activity));
        loginRequest.setPayload(request);
        loginRequest.setLatitude(BaseApplication.getInstance().getLatitude());
        loginRequest.setLongitude(BaseApplication.getInstance().getLongitude());

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(loginRequest));
        APIUtil.getApi().login3RD(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                thirdLoginResult(response, listener);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFailure("登录失败");
            }
        });
    }

    /**
     * Shared reply handler for login3RD. Unlike the phone paths, it parses data into a UserModel
     * before checking the code, so the user is ready for both success codes. Example: code 0 gives
     * onSuccess(user,false), code 1 gives onSuccess(user,true), 403 becomes "403"+msg, and any
     * other code passes msg through.
     */
    private void thirdLoginResult(Response<ResponseBody> response, final OnThirdPartyAccountListener listener) {
        try {
            if (response.isSuccessful()) {
                String str = response.body().string();
                JSONObject jobj = new JSONObject(str);
                String code = Utils.getJsonStrValue(jobj, "code");
                String msg = Utils.getJsonStrValue(jobj, "msg");
                String userInfo = Utils.getJsonStrValue(jobj, "data");
                Gson gson = new Gson();
                UserModel user = gson.fromJson(userInfo, UserModel.class);
                if (TextUtils.equals(code, "0")) {
                    listener.onSuccess(user,false);
                }else if("1".equals(code)){
                    listener.onSuccess(user, true);
                } else if (TextUtils.equals(code,"403")) {
                    listener.onFailure("403" + msg);
                }else {
                    listener.onFailure(msg);
                }
            } else {
                // A non-2xx reply reports the raw error body text, without extracting msg as the
                // phone paths do.
                listener.onFailure(response.errorBody().string());
            }
        } catch (IOException e) {
            listener.onFailure("数据异常，请重试");
            LogUtil.d("third login", e);
        } catch (JSONException e) {
            listener.onFailure("数据异常，请重试");
            LogUtil.d("third login", e);
        }
    }

    /**
     * Result callback for the phone logins; onFailure receives text meant for display, including
     * the 403-prefixed form.
     */
    public interface OnLoginListener {
        void onSuccess(UserModel user);
        void onFailure(String msg);
    }

    /**
     * Result callback for the third-party logins; isRegistered is true only when the reply code is
     * 1.
     */
    public interface OnThirdPartyAccountListener {
        void onSuccess(UserModel user, boolean isRegistered);
        void onFailure(String msg);
    }
}
