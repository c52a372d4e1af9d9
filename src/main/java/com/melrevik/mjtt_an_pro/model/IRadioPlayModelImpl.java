/*
 * Loads reward-product data and asks the server for a reward after an audio item is shared,
 * reporting through two listener interfaces. Both methods check connectivity first and report the
 * app's network-error string when offline, without sending a request. The reward-product request
 * is sent without a token. The share request carries the token from BaseApplication's user model
 * and a Gson-serialized AwardInfoRequest as a JSON body.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.RewardProductEntity;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.request.AwardInfoRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IRadioPlayModelImpl implements IRadioPlayModel {

    /**
     * On a 2xx reply the deserialized entity is passed on as is. A non-2xx reply and a transport
     * failure produce two different fixed messages, so the screen can tell them apart.
     */
    @Override
    public void loadRewardProductsInfo(final Activity activity, final onLoadRewardListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.showError(activity.getResources().getString(R.string.network_error));
        } else {
            APIUtil.getApi().getRewardProduct().enqueue(new Callback<RewardProductEntity>() {
                @Override
                public void onResponse(Call<RewardProductEntity> call, Response<RewardProductEntity> response) {
                    if (response.isSuccessful()) {
                        listener.showSuccess(response.body());
                    } else {
                        listener.showError("加载失败，请重试");
                    }
                }

                @Override
                public void onFailure(Call<RewardProductEntity> call, Throwable t) {
                    listener.showError("加载异常，请重试");
                }
            });
        }
    }

    /**
     * audio and subAudio become the JSON fields audio and sub_audio. The reward count comes from
     * the reply's virtual_count: {"virtual_count":5} gives onSuccess(5), while {} gives
     * onSuccess(0).
     */
    @Override
    public void getShareAward(Activity activity, int audio, int subAudio, final ShareAwardListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFail(activity.getResources().getString(R.string.network_error));
        } else {
            AwardInfoRequest awardInfo = new AwardInfoRequest();
            awardInfo.setAudio(audio);
            awardInfo.setSub_audio(subAudio);
            Gson gson = new Gson();
            String json = gson.toJson(awardInfo);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).scenePlayingShare(requestBody).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            String data = response.body().string();
                            // An empty body, or a JSON parse failure, is reported through onFail.
                            if (!TextUtils.isEmpty(data)) {
                                JSONObject object = new JSONObject(data);
                                // If virtual_count holds a value that cannot be read as an int,
                                // getInt throws; the catch below turns that into onFail.
                                if (object.has("virtual_count")) {
                                    listener.onSuccess(object.getInt("virtual_count"));
                                } else {
                                    listener.onSuccess(0);
                                }
                            } else {
                                listener.onFail("请求失败");
                            }
                        } catch (Exception e) {
                            listener.onFail("请求失败");
                        }
                    } else {
                        listener.onFail("请求失败");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport failures use a different message from the server-side failures
                    // above.
                    listener.onFail("加载异常，请重试");
                }
            });
        }
    }

    //--------------------------------------------------------------------------
    //--------------------------------接口---------------------------------------
    //--------------------------------------------------------------------------
    public interface onLoadRewardListener {
        /**
         * Receives the body exactly as Retrofit converted it.
         */
        void showSuccess(RewardProductEntity data);

        void showError(String msg);
    }

    public interface ShareAwardListener {
        /**
         * num is the server's virtual_count, or 0 when the reply omits it.
         */
        void onSuccess(int num);

        void onFail(String msg);
    }
}
