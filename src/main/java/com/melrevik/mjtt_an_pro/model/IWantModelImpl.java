/*
 * Sends want submissions and loads the want list through the shared API client, reporting each
 * outcome to one of the listener types declared at the bottom. addScenicspotResult builds a JSON
 * body from map entries plus the current user's id and a fixed platform value. errorResult,
 * showResult and changeResult each send a caller-built map of RequestBody parts to the same
 * wantdowanFile call and differ only in listener type. Every method checks connectivity first and
 * returns early when offline. For the string-result calls, a successful body is read in full as
 * text and passed on, while read errors, non-success statuses and transport failures all become
 * fixed messages.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.WantEntity;
import com.melrevik.mjtt_an_pro.request.AddScenicspotRequest;
import com.melrevik.mjtt_an_pro.util.NetUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类描述：我想要
 */

public class IWantModelImpl implements IWantModel {
    @Override
    public void addScenicspotResult(Activity activity, Map<String, Object> map, final OnLoadSuccessListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure(activity.getResources().getString(R.string.network_error));
            return;
        }
       AddScenicspotRequest addScenicspotRequest = new AddScenicspotRequest();
        // Each required key is read with toString, so wanna_type, scene_name, city_name,
        // app_version, machine_no, os_version and reason must all be present and non-null in map,
        // or an exception is thrown before any request is sent.
        addScenicspotRequest.setWanna_type(map.get("wanna_type").toString());
        addScenicspotRequest.setScene_name(map.get("scene_name").toString());
        addScenicspotRequest.setCity_name(map.get("city_name").toString());
        // user_id comes from the current user model, not from the map, so a user_id key in map has
        // no effect.
        addScenicspotRequest.setUser_id( BaseApplication.getInstance().getModel().getId());
        addScenicspotRequest.setApp_version(map.get("app_version").toString());
        addScenicspotRequest.setMachine_no(map.get("machine_no").toString());
        addScenicspotRequest.setOs_version(map.get("os_version").toString());
        String reason = map.get("reason").toString();
        // reason is copied only when it is non-empty, and an empty string leaves the request's
        // reason at its AddScenicspotRequest default.
        if (reason!=null&&!reason.equals(""))
        {
            addScenicspotRequest.setReason(reason);
        }
        // platform is always the literal android, whatever the map holds.
        addScenicspotRequest.setPlatform("android");

        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonType, new Gson().toJson(addScenicspotRequest));

        Call<ResponseBody> call = APIUtil.getApi(BaseApplication.getInstance()
                .getModel().getToken()).addScenicspot(requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // string() reads the body once, and the same text is passed to the
                        // listener and then logged twice.
                        String result = response.body().string();
                        listener.onSuccess(result);
                        LogUtil.v(result);
                        Log.v("**",result);

                    } catch (IOException e) {
                        e.printStackTrace();
                        // A body that can't be read gets the same message as a non-success HTTP
                        // status, so the listener cannot tell the two apart.
                        listener.onFailure("服务器返回数据异常!");
                    }
                } else {
                    listener.onFailure("服务器返回数据异常!");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure is reported with its own fixed message, different from the
                // one used for bad responses.
                listener.onFailure("提交失败");

            }
        });
    }

    /**
     * Sends the caller's RequestBody map unchanged to wantdowanFile, so the part names and
     * contents are set entirely by the caller.
     */
    @Override
    public void errorResult(Activity activity, Map<String, RequestBody> map, final OnErrorSuccessListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure(activity.getResources().getString(R.string.network_error));
            return;
        }else {

            Call<ResponseBody> call = APIUtil.getApi(BaseApplication.getInstance()
                    .getModel().getToken()).wantdowanFile(map);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            String result = response.body().string();
                            listener.onSuccess(result);
                            LogUtil.v(result);
                            Log.v("**",result);

                        } catch (IOException e) {
                            e.printStackTrace();
                            listener.onFailure("服务器返回数据异常!");
                        }
                    } else {
                        listener.onFailure("服务器返回数据异常!");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    listener.onFailure("提交失败");

                }
            });

        }
    }

    /**
     * Same request and callback flow as errorResult, to the same wantdowanFile call; only the
     * listener type differs.
     */
    @Override
    public void showResult(Activity activity, Map<String, RequestBody> map, final OnShowSuccessListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure(activity.getResources().getString(R.string.network_error));
            return;
        }else {
            Call<ResponseBody> call = APIUtil.getApi( BaseApplication.getInstance().getModel().getToken()).wantdowanFile(map);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            String result = response.body().string();
                            listener.onSuccess(result);
                            LogUtil.v(result);
                            Log.v("**",result);

                        } catch (IOException e) {
                            e.printStackTrace();
                            listener.onFailure("服务器返回数据异常!");
                        }
                    } else {
                        listener.onFailure("服务器返回数据异常!");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    listener.onFailure("提交失败");

                }
            });
        }
    }

    /**
     * Same request and callback flow as errorResult and showResult, again to wantdowanFile, with
     * its own listener type.
     */
    @Override
    public void changeResult(Activity activity, Map<String, RequestBody> map, final OnChangeSuccessListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure(activity.getResources().getString(R.string.network_error));
            return;
        }else {
            Call<ResponseBody> call = APIUtil.getApi( BaseApplication.getInstance().getModel().getToken()).wantdowanFile(map);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            String result = response.body().string();
                            listener.onSuccess(result);
                            LogUtil.v(result);
                            Log.v("**",result);

                        } catch (IOException e) {
                            e.printStackTrace();
                            listener.onFailure("服务器返回数据异常!");
                        }
                    } else {
                        listener.onFailure("服务器返回数据异常!");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    listener.onFailure("提交失败");

                }
            });
        }
    }

    /**
     * Loads the want list, and unlike the other methods here it builds the API client with no
     * token argument.
     */
    @Override
    public void onloadNewreply(Activity activity, final onLoadNewreplyListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure(activity.getResources().getString(R.string.network_error));
            return;
        }else {

            Call<WantEntity> call = APIUtil.getApi().onloadWantList();
            call.enqueue(new Callback<WantEntity>() {
                @Override
                public void onResponse(Call<WantEntity> call, Response<WantEntity> response) {
                    if (response.isSuccessful()) {
                        // The whole parsed WantEntity body is handed over without inspecting its
                        // content.
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure("服务器返回数据异常!");
                    }
                }

                @Override
                public void onFailure(Call<WantEntity> call, Throwable t) {
                    // A transport failure uses the same message as a non-success status on this
                    // path.
                    listener.onFailure("服务器返回数据异常!");
                }
            });
        }


    }
    /**
     * Delivers the parsed want list.
     */
    public interface onLoadNewreplyListener {
        void onSuccess(WantEntity wantEntity);

        void onFailure(String msg);
    }
    /**
     * These four listeners share the onSuccess(String) and onFailure(String) shape but are
     * distinct types, so a listener written for one method cannot be passed to another.
     */
    public interface OnLoadSuccessListener {
        void onSuccess(String result);

        void onFailure(String msg);
    }
    public interface OnErrorSuccessListener {
        void onSuccess(String result);

        void onFailure(String msg);
    }
    public interface OnShowSuccessListener {
        void onSuccess(String result);

        void onFailure(String msg);
    }

    public interface OnChangeSuccessListener {
        void onSuccess(String result);

        void onFailure(String msg);
    }
}
