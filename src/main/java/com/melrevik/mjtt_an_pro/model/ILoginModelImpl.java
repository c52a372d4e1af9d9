/*
 * Sends phone-and-password logins and third-party logins (QQ, WeChat, or a platform the caller
 * names) to the server, and reports each outcome through a listener. Every public method first
 * checks connectivity. When offline, it fails through the listener at once and makes no request.
 * Otherwise it fills a request object with the device's push registration id, a device identifier
 * and the latitude/longitude held by BaseApplication. It then serializes that object with Gson
 * into a JSON body and enqueues it with Retrofit. Phone login parses its own reply, while the
 * three third-party logins share thirdLoginResult, which also tells the caller whether this is a
 * first login.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.request.FacebookOrHuaweiLoginRequest;
import com.melrevik.mjtt_an_pro.request.FacebookOrHuaweiRequest;
import com.melrevik.mjtt_an_pro.request.LoginRequest;
import com.melrevik.mjtt_an_pro.request.QQLoginRequest;
import com.melrevik.mjtt_an_pro.request.QQRequest;
import com.melrevik.mjtt_an_pro.request.WeChatLoginRequest;
import com.melrevik.mjtt_an_pro.request.WeChatRequest;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.util.UUIDUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.umeng.message.PushAgent;
import com.umeng.message.common.UmengMessageDeviceConfig;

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

    /**
     * Result mapping for a 2xx reply: server code "0" calls onSuccess with the UserModel parsed
     * from "data". Code "403" calls onFailure with "403" glued in front of msg, so msg "locked"
     * becomes "403locked". Any other code, including a missing one (TextUtils.equals treats null
     * as unequal), calls onFailure with msg alone.
     */
    @Override
    public void login(Activity activity, String loginName, String pwd, final OnLoginListener listener) {
        // The offline branch calls onFailure synchronously on the caller's thread and enqueues
        // nothing.
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure("当前网络不可用，请检查网络状态");
        } else {
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setPassword(pwd);
            loginRequest.setPhone_number(loginName);
            // Phone login identifies the device by the Umeng device id. The third-party logins use
            // UUIDUtil's udid instead.
            loginRequest.setDevice_uuid(UmengMessageDeviceConfig.getDeviceId(activity));
            loginRequest.setDevice_token(PushAgent.getInstance(activity).getRegistrationId());
            // Location is whatever the application singleton currently holds; nothing here
            // refreshes it.
            loginRequest.setLatitude(BaseApplication.getInstance().getLatitude());
            loginRequest.setLongitude(BaseApplication.getInstance().getLongitude());

            Gson gson = new Gson();
            String json = gson.toJson(loginRequest);
            // The body is raw UTF-8 JSON built from the request object's fields, not form fields,
            // so the endpoint must accept JSON.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            APIUtil.getApi().phoneLogin(requestBody).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            // string() reads and consumes the whole body, so it can be read only
                            // once; the rest of the parsing works on this copy.
                            String resData = response.body().string();
                            JSONObject object = new JSONObject(resData);
                            String code = Utils.getJsonStrValue(object, "code");
                            String msg = Utils.getJsonStrValue(object, "msg");

                            if (TextUtils.equals(code, "0")) {
                                String data = Utils.getJsonStrValue(object, "data");
                                // "data" is read back as a string and parsed a second time, this
                                // time by Gson into UserModel.
                                UserModel userModel = new Gson().fromJson(data, UserModel.class);
                                listener.onSuccess(userModel);
                            } else if (TextUtils.equals(code, "403")) {
                                // The "403" prefix lets the caller tell this case apart from other
                                // failures by checking the start of the message.
                                listener.onFailure("403"+msg);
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
                        // For a non-2xx reply the error body is expected to be JSON with "msg". If
                        // it is not JSON, the raw text is passed on, so an error body of "Bad
                        // Gateway" yields onFailure("Bad Gateway").
                        try {
                            String errorStr = response.errorBody().string();
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(errorStr);
                                listener.onFailure(jsonObject.getString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.onFailure(errorStr);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            listener.onFailure("返回异常，请重试");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport failures such as a timeout or refused connection give one fixed
                    // login-failed message; the Throwable is neither logged nor passed on.
                    listener.onFailure("登录失败");
                }
            });
        }
    }

    /**
     * The platform is fixed to "qq" and the caller's QQRequest is nested as the payload. The
     * request goes to login3RD, the same endpoint used by the WeChat and Facebook/Huawei logins,
     * so the server tells them apart by platform.
     */
    @Override
    public void qqLogin(Activity activity, QQRequest req, final OnThirdPartyAccountListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure("当前网络不可用，请检查网络状态");
        } else {
            QQLoginRequest qqLoginRequest = new QQLoginRequest();
            qqLoginRequest.setPlatform("qq");
            qqLoginRequest.setDevice_token(PushAgent.getInstance(activity).getRegistrationId());
            qqLoginRequest.setPayload(req);
            qqLoginRequest.setLatitude(BaseApplication.getInstance().getLatitude());
            qqLoginRequest.setLongitude(BaseApplication.getInstance().getLongitude());

            // The udid is set after the location fields; its position only matters for
            // readability, since Gson serializes fields rather than call order.
            qqLoginRequest.setUdid(UUIDUtil.getUUID(activity));
            Gson gson = new Gson();
            String json = gson.toJson(qqLoginRequest);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            APIUtil.getApi().login3RD(requestBody).enqueue(new Callback<ResponseBody>() {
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
    }

    /**
     * Same flow as qqLogin, except the platform is "wechat" and the payload is the WeChat request.
     */
    @Override
    public void wechatLogin(Activity activity, WeChatRequest req, final OnThirdPartyAccountListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure("当前网络不可用，请检查网络状态");
        } else {
            WeChatLoginRequest weChatLoginRequest = new WeChatLoginRequest();
            weChatLoginRequest.setPlatform("wechat");
            weChatLoginRequest.setDevice_token(PushAgent.getInstance(activity).getRegistrationId());
            weChatLoginRequest.setPayload(req);
            weChatLoginRequest.setLatitude(BaseApplication.getInstance().getLatitude());
            weChatLoginRequest.setLongitude(BaseApplication.getInstance().getLongitude());

            weChatLoginRequest.setUdid(UUIDUtil.getUUID(activity));
            Gson gson = new Gson();
            String json = gson.toJson(weChatLoginRequest);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            APIUtil.getApi().login3RD(requestBody).enqueue(new Callback<ResponseBody>() {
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
    }

    /**
     * The platform string comes from the caller and is sent unchanged. Unlike QQ and WeChat, no
     * push device token is set here.
     */
    @Override
    public void facebookOrHuaweiLogin(Activity activity, FacebookOrHuaweiRequest req, String platform, final OnThirdPartyAccountListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure("当前网络不可用，请检查网络状态");
        } else {
            FacebookOrHuaweiLoginRequest facebookOrHuaweiLoginRequest = new FacebookOrHuaweiLoginRequest();
            facebookOrHuaweiLoginRequest.setPlatform(platform);
            facebookOrHuaweiLoginRequest.setUdid(UUIDUtil.getUUID(activity));
            facebookOrHuaweiLoginRequest.setPayload(req);
            facebookOrHuaweiLoginRequest.setLatitude(BaseApplication.getInstance().getLatitude());
            facebookOrHuaweiLoginRequest.setLongitude(BaseApplication.getInstance().getLongitude());

            Gson gson = new Gson();
            String json = gson.toJson(facebookOrHuaweiLoginRequest);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            APIUtil.getApi().login3RD(requestBody).enqueue(new Callback<ResponseBody>() {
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
    }

    /**
     * Shared reply handler for third-party logins. UserModel is parsed from "data" before the code
     * is checked, so parsing happens even for failure codes. Code "0" gives onSuccess(user,
     * false), code "1" gives onSuccess(user, true), and "403" and other codes go to onFailure as
     * in login.
     */
    private void thirdLoginResult(Response<ResponseBody> response, OnThirdPartyAccountListener listener) {
        try {
            if (response.isSuccessful()) {
                String resData = response.body().string();
                JSONObject object = new JSONObject(resData);
                String code = Utils.getJsonStrValue(object, "code");
                String msg = Utils.getJsonStrValue(object, "msg");
                String data = Utils.getJsonStrValue(object, "data");
                UserModel userModel = new Gson().fromJson(data, UserModel.class);
                if (TextUtils.equals(code, "0")) {
                    listener.onSuccess(userModel, false);
                } else if (TextUtils.equals(code, "1")) {
                    listener.onSuccess(userModel, true);
                } else if (TextUtils.equals(code, "403")) {
                    listener.onFailure("403"+msg);
                } else {
                    listener.onFailure(msg);
                }
            } else {
                // Unlike phone login, a non-2xx reply passes the raw error-body text through
                // without extracting "msg".
                listener.onFailure(response.errorBody().string());
            }
        } catch (IOException e) {
            // IO and JSON errors give one fixed data-error message and are logged at debug level.
            listener.onFailure("数据异常，请重试");
            LogUtil.d("third login", e);
        } catch (JSONException e) {
            listener.onFailure("数据异常，请重试");
            LogUtil.d("third login", e);
        }
    }

    //------------------------------------------------------------------------------
    //---------------------------------接口---------------------------------------
    //------------------------------------------------------------------------------
    public interface OnLoginListener {
        /**
         * Receives the UserModel taken from the reply's "data" field when the server code is "0".
         */
        void onSuccess(UserModel user);

        /**
         * msg may be the server's message, a "403"-prefixed message, raw error-body text, or one
         * of the fixed local messages.
         */
        void onFailure(String msg);
    }

    public interface OnThirdPartyAccountListener {
        /**
         * isFirst is true only when the server code is "1", and false for code "0".
         */
        void onSuccess(UserModel user, boolean isFirst);

        void onFailure(String msg);
    }

}
