/*
 * Performs the radio screen's two network requests through Retrofit: fetching reward products, and
 * posting a share to receive an award count. Each method first checks connectivity. When offline,
 * it calls the listener's error method synchronously with the network error string. Otherwise it
 * enqueues the call, so results arrive later on the callback. Listener methods are the only way
 * results leave this class, and each request produces at most one callback.
 */
package com.melrevik.mjtt_an_pro.module.PlayAudio;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.RewardProductEntity;
import com.melrevik.mjtt_an_pro.request.AwardInfoRequest;
import com.melrevik.mjtt_an_pro.util.NetUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IRadioPlayModelImpl implements IRadioPlayModel {

    /**
     * 加载打赏产品信息
     *
     * @param activity 上下文
     * @param listener 加载监听器
     */
    @Override
    public void loadRewardProductsInfo(Activity activity, final onLoadRewardListener listener) {
        // When offline, no request is created, and the error reaches the listener before this
        // method returns.
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.showError(activity.getResources().getString(R.string.network_error));
        } else {
            Call<RewardProductEntity> mCall = APIUtil.getApi().getRewardProduct();

            mCall.enqueue(new Callback<RewardProductEntity>() {
                @Override
                public void onResponse(Call<RewardProductEntity> call, Response<RewardProductEntity> response) {
                    // Only 2xx responses count as success, and the body is handed to the listener
                    // as it is.
                    if (response.isSuccessful()) {
                        listener.showSuccess(response.body());
                    } else {
                        listener.showError("加载失败，请重试");
                    }

                }

                @Override
                public void onFailure(Call<RewardProductEntity> call, Throwable e) {
                    listener.showError("加载异常，请重试");
                }
            });
        }

    }


    /**
     * 分享成功后获取奖励
     *
     * @param activity 上下文
     * @param listener 监听器
     */
    @Override
    public void getShareAward(Activity activity, int album, int sub_audio, final ShareAwardListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFail(activity.getResources().getString(R.string.network_error));
        } else {


            // The album argument is stored in the request's audio field and sub_audio in its
            // sub_audio field, then the request is serialized into a JSON body.
            AwardInfoRequest r = new AwardInfoRequest();
            r.setAudio(album);
            r.setSub_audio(sub_audio);

            Gson gson = new Gson();
            String json = gson.toJson(r);
            MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(MEDIA_TYPE, json);


            // This call is built with the current user's token, unlike the reward product call,
            // which uses the plain API.
            String token = BaseApplication.getInstance().getModel().getToken();
            Call<ResponseBody> mCall = APIUtil.getApi(token).scenePlayingShare(body);

            mCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.isSuccessful()) {

                        try {

                            String jsonRes = response.body().string();

                            if (!TextUtils.isEmpty(jsonRes)) {
                                JSONObject object = new JSONObject(jsonRes);
                                // A missing virtual_count key is reported as 0: a body of
                                // {"virtual_count": 5} gives the listener 5, and a body of {}
                                // gives it 0.
                                if (object.has("virtual_count"))
                                    listener.onSuccess(object.getInt("virtual_count"));
                                else
                                    listener.onSuccess(0);
                            }
                        } catch (Exception e) {
                            listener.onFail("请求失败");
                        }

                    } else {
                        listener.onFail("请求失败");
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e) {
                    listener.onFail("加载异常，请重试");
                }
            });
        }


    }

    /**
     * Callback for loadRewardProductsInfo; showError receives either the network error string or
     * one of two fixed messages.
     */
    public interface onLoadRewardListener {
        void showSuccess(RewardProductEntity entity);

        void showError(String error);
    }

    /**
     * Callback for getShareAward; onSuccess receives the award count parsed from the response.
     */
    public interface ShareAwardListener {
        void onSuccess(int s);

        void onFail(String error);
    }
}
