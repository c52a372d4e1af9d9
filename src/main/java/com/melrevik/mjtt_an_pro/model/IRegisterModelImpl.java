/*
 * Validates registration input locally, then posts the email, password and a device id as JSON to
 * the register endpoint. The outcome is reported through a registerListener. Validation stops at
 * the first rule that fails and never reaches the network. An error response is reduced to one
 * message, picked from known fields of the server's JSON.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.request.RegisterRequest;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.umeng.message.common.UmengMessageDeviceConfig;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IRegisterModelImpl implements IRegisterModel {

    /**
     * The checks run in this order: empty email, empty password, missing '@', then a password
     * shorter than 8 characters. For example, email "a@b" with a 7-character password passes the
     * first three checks and fails on length.
     */
    @Override
    public void onRegister(final Activity activity, String email, String pwd, final registerListener listener) {
        /**
         * email 邮箱
         * password 密码
         * device_uuid 用户设备uuid
         */
        if (email.isEmpty()) {
            listener.onFailure("请输入邮箱");
            return;
        }
        if (pwd.isEmpty()) {
            listener.onFailure("请输入密码");
            return;
        }

        if (!email.contains("@")) {
            listener.onFailure("邮箱格式不正确，请输入正确的邮箱");
            return;
        }
        if (pwd.length() < 8) {
            listener.onFailure("密码长度需8位以上，请重新输入");
            return;
        }
        // With no connection, the message comes from the network_error string resource and no
        // request is made.
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure(activity.getResources().getString(R.string.network_error));
        } else {
            RegisterRequest request = new RegisterRequest();
            request.setPassword(pwd);
            request.setEmail(email);
            // The device id comes from the Umeng push SDK's device config.
            request.setDevice_uuid(UmengMessageDeviceConfig.getDeviceId(activity));
            // The request object is serialized with Gson and sent as a UTF-8 JSON body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),
                    new Gson().toJson(request));
            APIUtil.getApi()
                    .register(body)
                    .enqueue(new Callback<UserModel>() {
                        @Override
                        public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                            if (response.isSuccessful()) {
                                listener.onSuccess(response.body());
                            } else if (response.code() != 401) {
                                try {
                                    String json = response.errorBody().string();
                                    String msg = "";
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        // The fields are checked in priority order. A 'username'
                                        // key always gives the fixed 'user already exists' text;
                                        // otherwise the value of 'email', 'password' or 'detail'
                                        // is used. optString returns a non-string value, such as
                                        // an array, as its JSON text. A body with none of these
                                        // keys is passed on unchanged as the message.
                                        if (jsonObject.has("username")) {
                                            json = "用户已存在";
                                        } else if (jsonObject.has("email")) {
                                            json = jsonObject.optString("email");
                                        } else if (jsonObject.has("password")) {
                                            json = jsonObject.optString("password");
                                        } else if (jsonObject.has("detail")) {
                                            json = jsonObject.optString("detail");
                                        }
                                        // If the JSON fails to parse, or reading the body fails,
                                        // onFailure is called with a generic message.
                                        msg = json;
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        msg = "注册失败";
                                    }
                                    listener.onFailure(msg);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    listener.onFailure("注册失败");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<UserModel> call, Throwable t) {
                            // Transport failures get the same generic message as unreadable error
                            // bodies.
                            listener.onFailure("注册失败");
                        }
                    });
        }
    }

    /**
     * onFailure receives a ready-to-show message for both local validation errors and server
     * errors.
     */
    public interface registerListener {
        void onSuccess(UserModel model);

        void onFailure(String msg);
    }
}
