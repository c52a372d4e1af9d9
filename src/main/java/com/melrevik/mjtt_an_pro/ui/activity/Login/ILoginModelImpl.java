/*
 * Builds login requests, posts them as JSON through the app's Retrofit API and turns each JSON
 * reply into listener calls. Each public method first checks connectivity and fails at once,
 * sending nothing, when offline. It then fills a request object with the device id and, depending
 * on the flow, the Umeng push registration id and last known location, serializes it with Gson and
 * enqueues it. The two phone flows parse replies inline. The three third-party flows share the
 * login3RD endpoint and one parser, thirdLoginResult, which adds a needBind flag. Server error
 * codes, HTTP errors, parse errors and transport failures are reported as message strings through
 * onFailure.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Login;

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

/**
 * Has no fields, so each call builds its own request object and anonymous callback and calls share
 * nothing.
 */
public class ILoginModelImpl implements ILoginModel{

    /**
     * Callback for the phone flows: onSuccess gets the user parsed from the reply's "data" field,
     * and onFailure gets a message ready for display.
     */
    public interface OnLoginListener {
        void onSuccess(UserModel model);
        void onFailure(String message);
    }

    /**
     * Callback for the third-party flows; needBind is true when the server answers code "1", and
     * the presenter routes that case to bindPhoneNumber instead of loginSuccess.
     */
    public interface OnThirdPartyAccountListener {
        void onSuccess(UserModel model, boolean needBind);
        void onFailure(String message);
    }

    /**
     * Replies follow an envelope of code, msg and data, where code "0" means success and data
     * holds the user as JSON.
     */
    @Override
    public void login(Activity activity, String phone, String pwd, final OnLoginListener listener) {
        // The offline check runs before any work, so with no connection onFailure is called on the
        // caller's thread and no request is made.
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure("当前网络不可用，请检查网络状态");
            return;
        }

        LoginRequest request = new LoginRequest();
        request.setPassword(pwd);
        request.setPhone_number(phone);
        // One device id fills both device_uuid and udid.
        String UUID = UUIDUtil.getUUID(activity);
        request.setDevice_uuid(UUID);
        request.setUdid(UUID);
        // Includes the Umeng push registration id so the login request carries this device's push
        // identity.
        request.setDevice_token(PushAgent.getInstance(activity).getRegistrationId());
        request.setLatitude(BaseApplication.getInstance().getLatitude());
        request.setLongitude(BaseApplication.getInstance().getLongitude());
        String json = new Gson().toJson(request);
        // Posted as a raw JSON body, with the same content type in every flow of this class.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<ResponseBody> call = APIUtil.getApi().phoneLogin(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A 2xx status only means the server answered; the login outcome comes from the
                // "code" field inside the body.
                if (response.isSuccessful()) {
                    try {
                        // An OkHttp body stream can be read only once, so it is read into a string
                        // before parsing.
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        final String code = Utils.getJsonStrValue(jsonObject, "code");
                        String msg = Utils.getJsonStrValue(jsonObject, "msg");
                        // TextUtils.equals tolerates null, so a missing or unexpected code falls
                        // through to onFailure with whatever msg was read.
                        if (TextUtils.equals(code, "0")) {
                            String data = Utils.getJsonStrValue(jsonObject, "data");
                            UserModel model = new Gson().fromJson(data, UserModel.class);
                            listener.onSuccess(model);
                        }else if (TextUtils.equals(code, "403")) {
                            listener.onFailure("403" + msg);
                        }else {
                            listener.onFailure(msg);
                        }
                    } catch (IOException e) {
                        LogUtil.d("login", e);
                        listener.onFailure("返回异常，请重试");
                    } catch (JSONException e){
                        LogUtil.d("login", e);
                        listener.onFailure("返回异常，请重试");
                    }
                }else {
                    try {
                        String result = response.errorBody().string();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            listener.onFailure(jsonObject.getString("msg"));
                        }catch (JSONException e) {
                            e.printStackTrace();
                            listener.onFailure(result);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onFailure("返回异常，请重试");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport errors such as timeouts get one generic message, and the Throwable is
                // not passed on.
                listener.onFailure("登录失败");
            }
        });
    }

    @Override
    public void codeLogin(Activity activity, String phone, String code, final OnLoginListener listener) {

        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure("当前网络不可用，请检查网络状态");
            return;
        }
        LoginCodeRequest request = new LoginCodeRequest();
        request.setPhone_number(phone);
        request.setVerification_code(code);
        // Uses the same UUIDUtil value as the other flows, so every login method sends one device
        // id.
        request.setUdid(UUIDUtil.getUUID(activity));
        String json = new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<ResponseBody> call = APIUtil.getApi().phoneCodeLogin(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        final String code = Utils.getJsonStrValue(jsonObject, "code");
                        String msg = Utils.getJsonStrValue(jsonObject, "msg");
                        if (TextUtils.equals(code, "0")) {
                            String data = Utils.getJsonStrValue(jsonObject, "data");
                            // The code-login reply is parsed as UserCodeModel and copied field by
                            // field into a UserModel, so both phone flows give OnLoginListener the
                            // same type; UserModel fields outside these six keep their defaults.
                            UserCodeModel codeModel = new Gson().fromJson(data, UserCodeModel.class);
                            UserModel model = new UserModel();
                            model.setId(codeModel.getId());
                            model.setNickname(codeModel.getNickname());
                            model.setToken(codeModel.getToken());
                            model.setType(codeModel.getType());
                            model.setAvatar(codeModel.getAvatar());
                            model.setVip_date(codeModel.getVip_date());
                            listener.onSuccess(model);
                        }else if (TextUtils.equals(code, "403")) {
                            listener.onFailure("403" + msg);
                        }else {
                            listener.onFailure(msg);
                        }
                    } catch (IOException e) {
                        LogUtil.d("login", e);
                        listener.onFailure("返回异常，请重试");
                    } catch (JSONException e){
                        LogUtil.d("login", e);
                        listener.onFailure("返回异常，请重试");
                    }
                }else {
                    try {
                        String result = response.errorBody().string();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            listener.onFailure(jsonObject.getString("msg"));
                        }catch (JSONException e) {
                            e.printStackTrace();
                            listener.onFailure(result);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onFailure("返回异常，请重试");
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
    public void qqLogin(Activity activity, QQRequest request, final OnThirdPartyAccountListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure("当前网络不可用，请检查网络状态");
            return;
        }
        QQLoginRequest model = new QQLoginRequest();
        // The provider's data is nested under payload, and platform names the provider it belongs
        // to.
        model.setPlatform("qq");
        model.setDevice_token(PushAgent.getInstance(activity).getRegistrationId());
        model.setPayload(request);
        model.setLatitude(BaseApplication.getInstance().getLatitude());
        model.setLongitude(BaseApplication.getInstance().getLongitude());
        model.setUdid(UUIDUtil.getUUID(activity));

        String json = new Gson().toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<ResponseBody> call = APIUtil.getApi().login3RD(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // All three third-party flows parse replies the same way, so changes to code
                // handling belong in thirdLoginResult.
                thirdLoginResult(response, listener);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFailure("登录失败");
            }
        });
    }

    @Override
    public void wechatLogin(Activity activity, WeChatRequest request, final OnThirdPartyAccountListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure("当前网络不可用，请检查网络状态");
            return;
        }

        WeChatLoginRequest model = new WeChatLoginRequest();
        model.setPlatform("wechat");
        model.setDevice_token(PushAgent.getInstance(activity).getRegistrationId());
        model.setPayload(request);
        model.setLatitude(BaseApplication.getInstance().getLatitude());
        model.setLongitude(BaseApplication.getInstance().getLongitude());
        model.setUdid(UUIDUtil.getUUID(activity));

        String json = new Gson().toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<ResponseBody> call = APIUtil.getApi().login3RD(body);
        call.enqueue(new Callback<ResponseBody>() {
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

        FacebookOrHuaweiLoginRequest model = new FacebookOrHuaweiLoginRequest();
        model.setPlatform(platform);
        model.setUdid(UUIDUtil.getUUID(activity));
        model.setPayload(request);
        model.setLatitude(BaseApplication.getInstance().getLatitude());
        model.setLongitude(BaseApplication.getInstance().getLongitude());

        String json = new Gson().toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<ResponseBody> call = APIUtil.getApi().login3RD(body);
        call.enqueue(new Callback<ResponseBody>() {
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
     * Shared reply parser for login3RD: code "0" gives onSuccess(model, false), "1" gives
     * onSuccess(model, true), "403" gives a failure prefixed with "403", and any other code gives
     * onFailure(msg).
     */
    private void thirdLoginResult(Response<ResponseBody> response, final OnThirdPartyAccountListener listener) {
        try {
            if (response.isSuccessful()) {
                String result = response.body().string();
                JSONObject jsonObject = new JSONObject(result);
                final String code = Utils.getJsonStrValue(jsonObject, "code");
                String msg = Utils.getJsonStrValue(jsonObject, "msg");
                // data is parsed before the code is checked, so both success codes get the same
                // model; on failure codes the parsed value is dropped.
                String data = Utils.getJsonStrValue(jsonObject, "data");
                UserModel model = new Gson().fromJson(data, UserModel.class);
                if (TextUtils.equals(code, "0")) {
                    listener.onSuccess(model, false);
                }else if (TextUtils.equals(code, "1")) {
                    listener.onSuccess(model, true);
                }else if (TextUtils.equals(code, "403")) {
                    listener.onFailure("403" + msg);
                }else {
                    listener.onFailure(msg);
                }
            }else {
                // Unlike the phone flows, the non-2xx error body is passed on raw, without pulling
                // out "msg".
                String result = response.errorBody().string();
                listener.onFailure(result);
            }
        } catch (IOException e) {
            listener.onFailure("数据异常，请重试");
            LogUtil.d("third login", e);
        } catch (JSONException e) {
            listener.onFailure("数据异常，请重试");
            LogUtil.d("third login", e);
        }
    }
}
