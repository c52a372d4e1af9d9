/*
 * Wraps the user-profile endpoints as asynchronous Retrofit calls: guider-number lookup, logout,
 * profile update, profile reload, invite-code check, recommendations and price information. Each
 * reports to its own listener interface declared at the end of the class. Every method starts with
 * a connectivity check that reports the network-error string and returns without sending anything.
 * Authenticated calls read the token from the application's user model when they are made. HTTP
 * 401 gets special handling in several paths: some start ReloginUtil.reLogin with the activity,
 * and the reload path instead hands a relogin flag to its caller.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.request.InviteCodeRequest;
import com.melrevik.mjtt_an_pro.request.PriceInfoRequest;
import com.melrevik.mjtt_an_pro.response.PaymentInfoResponse;
import com.melrevik.mjtt_an_pro.response.PriceInfoResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserModelDetail;
import com.melrevik.mjtt_an_pro.response.UserReCommendEntity;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.ReloginUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
 * 个人信息的处理类
 */
public class IPersonalModelImpl implements IPersonalModel {

    @Override
    public void onLoadGuiderNumber(Activity context, String guiderId, final OnLoadPersonalListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(context)) {
            listener.onFailure(context.getResources().getString(R.string.network_error));
            return;
        }

        // The guider id is sent to the validation endpoint. The raw body text goes to
        // onSuccess.
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).validation(guiderId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        listener.onSuccess(response.body().string());
                    } catch (IOException e) {
                        // If the body cannot be read, only the stack trace is printed and the
                        // listener receives no callback at all.
                        e.printStackTrace();
                    }
                } else if (response.code() == 401) {
                    listener.onFailure("登录超时，请重新登录");
                    ReloginUtil.reLogin(context);
                } else {
                    try {
                        listener.onFailure(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFailure("获取用户资料失败");
            }
        });
    }

    @Override
    public void onLoginOut(Activity context, final OnLoginOutListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(context)) {
            listener.onFailure(context.getResources().getString(R.string.network_error));
            return;
        }

        // Logout is sent with whatever token is currently stored, which may already have expired.
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).loginOut().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                            //退出登录当登录失效的时候 去向服务器请求注销的时候 已经过期的token会报401  此时退拉就行
                if (response.isSuccessful() || response.code() == 401) {
                    listener.onSuccess();
                } else {
                    try {
                        // For statuses other than 2xx and 401, the raw error body text becomes the
                        // failure message. A read error ends the callback silently.
                        listener.onFailure(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFailure("请重新注销用户");
            }
        });
    }

    @Override
    public void onUpdatePersonal(Activity context, String id, Map<String, RequestBody> maps, final OnUpdatePersonalListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(context)) {
            listener.onFailure(context.getResources().getString(R.string.network_error));
            return;
        }

        // Sends the caller's map of RequestBody fields for the given user id. The response body is
        // expected to be the updated user as JSON.
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).updateUserInfo(id, maps).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        // A null body or the literal text "null" produces no callback. Any other
                        // text is mapped onto UserModel by Gson and passed to onSuccess.
                        if (json != null && !"null".equals(json)) {
                            UserModel info = new Gson().fromJson(json, UserModel.class);
                            listener.onSuccess(info);
                        }
                    } else if (response.code() == 401) {
                        listener.onFailure("登录超时，请重新登录");
                        ReloginUtil.reLogin(context);
                    } else {
                        String message = response.errorBody().string();
                        listener.onFailure(message);
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("更新头像出错", "更新头像出错：" + t.toString());
                listener.onFailure("更新资料失败");
            }
        });
    }

    @Override
    public void onReloadPersonalInfo(final Activity activity, String id, final OnReloadPersonalListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            // The relogin flag is false here because the failure comes from connectivity, not from
            // the session.
            listener.onFailure(activity.getResources().getString(R.string.network_error), false);
            return;
        }

        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getPersonal(id).enqueue(new Callback<UserModelDetail>() {
            @Override
            public void onResponse(Call<UserModelDetail> call, Response<UserModelDetail> response) {
                LogUtil.d("刷新信息");
                if (response.isSuccessful()) {
                    // Point and balance are stored in the application singleton before the
                    // listener runs. Listener code that reads them from the application therefore
                    // already sees the refreshed values.
                    BaseApplication.getInstance().setQaPoint(response.body().getPoint());
                    BaseApplication.getInstance().setQaBalance(response.body().getBalance());
                    listener.onSuccess(response.body());
                } else {
                    try {
                        String strMsg = response.errorBody().string();
                        LogUtil.d("reload personal info fail info = " + strMsg);

                            // The error body is expected to be JSON. If it is not, the JSONException
                            // is logged and the listener still gets the same failure callback.
                            JSONObject jsonObject = new JSONObject(strMsg);
                            Utils.getJsonStrValue(jsonObject, "detail");
                            // The relogin flag is true only for status 401. For example, a 401
                            // gives (message, true) and a 500 gives (message, false).
                            listener.onFailure("获取用户信息失败，请重新登录", response.code() == 401);


                    } catch (IOException ex) {
                        // If the error body cannot be read, only a log entry is written and the
                        // listener is not called.
                        LogUtil.d("", ex);
                    } catch (JSONException expr) {
                        LogUtil.d("", expr);
                        listener.onFailure("获取用户信息失败，请重新登录", response.code() == 401);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserModelDetail> call, Throwable t) {
                // A transport failure is reported with the check-network string and relogin false,
                // so callers do not log the user out for it.
                listener.onFailure(activity.getString(R.string.fail_check_network), false);
            }
        });

    }

    @Override
    public void onInviteCodeAuth(Activity context, InviteCodeRequest invite, final OnInviteCodeAuthListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(context)) {
            listener.onFailure(context.getResources().getString(R.string.network_error));
            return;
        }

        MediaType type = MediaType.parse("application/json; charset=UTF-8");
        // The invite request object is serialized by Gson into a JSON body with a UTF-8 content
        // type.
        RequestBody name = RequestBody.create(type, new Gson().toJson(invite));
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).inviteCode(name).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String strJson = response.body().string();

                        // The response envelope carries "code", "msg" and "data". getString throws
                        // JSONException when "code" is absent, and that case is reported as a
                        // parse error.
                        JSONObject jsonObject = new JSONObject(strJson);

                            String ret_code = jsonObject.getString("code");
                            String msg = Utils.getJsonStrValue(jsonObject, "msg");
                            // Only the string "0" counts as success. Any other code forwards the
                            // server's msg as the failure text.
                            if (ret_code.equals("0")) {
                                JSONObject dataObj = Utils.getJsonObject(jsonObject, "data");
                                String notice = JsonStrParseUtil.getUnlockCodeNotice(dataObj, msg);
                                String propType = Utils.getJsonStrValue(dataObj, "unlock_type");
                                // The unlock type read from data decides which ids the parser
                                // extracts, so notice, type and ids all come from the same data
                                // object.
                                List<Integer> ids = JsonStrParseUtil.getUnlockCodeIds(dataObj, propType);
                                listener.onSuccess(notice, propType, ids);
                            } else {
                                listener.onFailure(msg);
                            }

                    } catch (IOException ex) {
                        LogUtil.d("", ex);
                        // A body read failure is reported with the same invalid-or-used message as
                        // a rejected code.
                        listener.onFailure("邀请码无效或已使用");
                    } catch (JSONException expr) {
                        LogUtil.d("", expr);
                        listener.onFailure("数据解析异常");
                    }
                } else {
                    // Every non-2xx status, including 401, is reported as an invalid or used code,
                    // and no re-login is started.
                    listener.onFailure("邀请码无效或已使用");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFailure("网络异常，请重试");
            }
        });
    }


    @Override
    public void getRecommend(Activity context, int cityId, final OnLoadRecommendListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(context)) {
            listener.onFailure(context.getResources().getString(R.string.network_error));
            return;
        }
        Log.d("推荐信息","cityId ="+cityId);
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getRecommend(cityId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        Log.d("推荐信息","json ="+json);
                        // A cityId of 0 still sends the request but produces no callback, and so
                        // does a null or "null" body. Callers waiting on the listener get neither
                        // success nor failure in these cases.
                        if (json != null && !"null".equals(json)&&cityId!=0) {
                            UserReCommendEntity info = new Gson().fromJson(json, UserReCommendEntity.class);

                            Log.d("推荐信息","info ="+info.toString());
                            listener.onSuccess(info);

                        }
                    } else if (response.code() == 401) {
                        listener.onFailure("登录超时，请重新登录");
                        // A 401 reports the re-login message and then starts re-login with the
                        // activity, as in the update path.
                        ReloginUtil.reLogin(context);
                    } else {
                        String strMsg = response.errorBody().string();
                        Log.d("推荐信息失败","message ="+strMsg);
                        listener.onFailure(strMsg);
                    }
                } catch (IOException ex) {
                    // A read failure on either body is only printed, and the listener is not
                    // called.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("推荐信息失败","json =网络");
                // A transport failure is reported with the check-network string, separate from the
                // offline check above.
                listener.onFailure(context.getString(R.string.fail_check_network));
            }
        });
    }

    @Override
    public void loadPriceInfo(Activity context, final OnLoadPriceInfoListener listener) {
        if(!NetUtils.getNetUtilsIntance().isConnected(context)){
            listener.onFail(context.getResources().getString(R.string.network_error));

            return;
        }
        PriceInfoRequest priceInfoRequest=new PriceInfoRequest();
        // city_id, scene_id and channel are fixed values sent for every user. Only the version
        // comes from the installed app.
        priceInfoRequest.city_id=107;
        priceInfoRequest.scene_id=458;
        priceInfoRequest.version= Utils.getVersionName(context);
        priceInfoRequest.channel="other";
        MediaType type=MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody=RequestBody.create(type,new Gson().toJson(priceInfoRequest));
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getPriceInfo(requestBody).enqueue(new Callback<PriceInfoResponse>() {
            @Override
            public void onResponse(Call<PriceInfoResponse> call, Response<PriceInfoResponse> response) {
                if(response.isSuccessful()){
                    // Only the data field of the response envelope reaches the listener. Any
                    // non-2xx status gets one fixed failure message.
                    listener.onSuccess(response.body().data);
                }else{
                    listener.onFail("获取价钱信息失败");
                }
            }

            @Override
            public void onFailure(Call<PriceInfoResponse> call, Throwable t) {
                listener.onFail("请求超时，请重新尝试!");
            }
        });
    }

    /**
     * 获取用户信息接口
     */
    public interface OnLoadPersonalListener {
        void onSuccess(String info);

        void onFailure(String msg);
    }

    /**
     * 注销登陆接口
     */
    public interface OnLoginOutListener {
        void onSuccess();

        void onFailure(String msg);
    }

    /**
     * 更新用户资料接口
     */
    public interface OnUpdatePersonalListener {

        void onSuccess(UserModel model);

        void onFailure(String msg);
    }

    /**
     * 刷新用户信息接口
     */
    public interface OnReloadPersonalListener {
        void onSuccess(UserModel model);

        /**
         * relogin is true only when the reload request returned 401. Offline, transport and other
         * status failures pass false.
         */
        void onFailure(String msg, boolean relogin);
    }

    /**
     * 验证邀请码接口
     */
    public interface OnInviteCodeAuthListener {
        /**
         * ids are the values parsed from the response data according to unlock_type, and notice is
         * built from that data and the server's msg.
         */
        void onSuccess(String notice, String unlock_type, List<Integer> ids);

        void onFailure(String msg);
    }

    public interface OnLoadRecommendListener {
        void onSuccess(UserReCommendEntity recommendEntity);
        void onFailure(String msg);
    }

    /**
     * 获取付款记录接口
     */
    public interface OnLoadPaymentRecordListener {
        void onSuccess(ArrayList<PaymentInfoResponse> responses);

        void onFailure(String msg);
    }

    /**
     * 获取价钱信息
     */
    public interface OnLoadPriceInfoListener{
        void onSuccess(PriceInfoEntity priceInfoEntity);
        /**
         * Failures are reported through onFail rather than onFailure, unlike the other listeners
         * in this class.
         */
        void onFail(String msg);
    }
}
