/*
 * Sends invitation-code requests to the server with the logged-in user's token. Both methods first
 * check connectivity and fail at once without a request. Otherwise they post the code as a JSON
 * body built from CodeRequest. loadCode hands the typed response to its listener, while checkCode
 * parses the raw body itself into a FriendCodeResponse. Listeners are called straight from the
 * Retrofit callbacks, with no runOnUiThread step.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.request.AmoutRequest;
import com.melrevik.mjtt_an_pro.request.CodeRequest;
import com.melrevik.mjtt_an_pro.response.FriendCodeResponse;
import com.melrevik.mjtt_an_pro.response.UserFriendCodeResponse;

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

public class IFriendModelImpl implements IFriendModel{
    @Override
    public void loadCode(final Activity activity, String code, final onLoadFriendCode impl) {
            // When offline, the listener is called synchronously on the caller's thread before
            // this method returns.
            if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
                impl.onFailure("当前网络不可用，请检查网络状态");
        }else {
                CodeRequest codeRequest = new CodeRequest();
                codeRequest.setInvi_code(code);
                // The body is the Gson serialization of the request object, sent as UTF-8 JSON.
                RequestBody req = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(codeRequest));
                APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getFriendCode(req).enqueue(new Callback<UserFriendCodeResponse>() {
                    @Override
                    public void onResponse(Call<UserFriendCodeResponse> call, Response<UserFriendCodeResponse> response) {
                        if (response.isSuccessful()){
                            // A successful status passes the parsed body on as is, so the listener
                            // may receive null if the server sent no body.
                            impl.loadCode(response.body());
                        }else {
                            impl.onFailure("服务器返回数据异常!");
                        }
                    }

                    @Override
                    public void onFailure(Call<UserFriendCodeResponse> call, Throwable t) {
                        // Any transport error, not only a timeout, produces this message.
                        impl.onFailure("请求超时，请重新尝试!");
                        LogUtil.d("hyh错误了");
                    }
                });
        }
    }

    @Override
    public void checkCode(Activity activity, String code, final onLoadCheckCodeListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure("当前网络不可用，请检查网络状态");
        }else {
            CodeRequest codeRequest = new CodeRequest();
            codeRequest.setInvi_code(code);
            RequestBody req = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(codeRequest));
            // The response type is the raw body, so the JSON is read field by field below instead
            // of by a converter.
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).checkFriendCode(req).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // response.body() is null on HTTP errors, which is reported as a failure.
                        ResponseBody body = response.body();
                        if (body == null) {
                            listener.onFailure("服务器返回数据异常!");
                            return;
                        }
                        // string() reads the whole body at once and can be consumed only once. A
                        // read error goes to the IOException branch.
                        JSONObject jsonObject = new JSONObject(body.string());
                        FriendCodeResponse response1 = new FriendCodeResponse();
                        // code 1 means the check failed; any other code is treated as success and
                        // must include data.amount, or the listener is told of the failure.
                        if (jsonObject.getInt("code")==1){  //请求失败
                            response1.setCode(jsonObject.getInt("code"));
                        }else {                             //请求成功
                            response1.setCode(jsonObject.getInt("code"));
                            AmoutRequest amoutRequest = new AmoutRequest();
                            // Example: {"code":0,"data":{"amount":5}} yields code 0 and amount 5.
                            // With code 1 the data stays unset.
                            amoutRequest.setAmount(jsonObject.getJSONObject("data").getInt("amount"));
                            response1.setData(amoutRequest);
                        }
                        listener.checkCode(response1);
                    } catch (IOException | JSONException e) {
                        listener.onFailure("服务器返回数据异常!");
                    }

                    response.isSuccessful();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network failure is logged and reported to the listener.
                    listener.onFailure("请求超时，请重新尝试!");
                    LogUtil.d("hyh错误了");
                }
            });
        }
    }

    /**
     * loadCode receives the response body, which may be null. onFailure receives a user-facing
     * message.
     */
    public interface onLoadFriendCode{
        void loadCode(UserFriendCodeResponse response);
        void onFailure(String msg);
    }

    /**
     * checkCode receives a response whose data is set only when code is not 1.
     */
    public interface onLoadCheckCodeListener{
        void checkCode(FriendCodeResponse response);
        void onFailure(String msg);
    }
}
