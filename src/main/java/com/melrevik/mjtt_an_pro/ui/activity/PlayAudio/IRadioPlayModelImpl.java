/*
 * Retrofit-backed model for the play screen. Each method checks connectivity first; when offline
 * it reports the network_error string to its listener at once and sends no request. When online it
 * enqueues an asynchronous call and turns the HTTP outcome into a success or error callback. The
 * share-reward call also builds a JSON body and parses the reply itself.
 */
package com.melrevik.mjtt_an_pro.ui.activity.PlayAudio;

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

    @Override
    public void loadRewardProductsInfo(Activity activity, onLoadRewardListener listener) {
        if(NetUtils.getNetUtilsIntance().isConnected(activity)){
            APIUtil.getApi().getRewardProduct().enqueue(new Callback<RewardProductEntity>() {
                @Override
                public void onResponse(Call<RewardProductEntity> call, Response<RewardProductEntity> response) {
                    if(response.isSuccessful()){
                        // On a successful status the body goes to showSuccess as Retrofit returns
                        // it. Non-2xx statuses and transport failures use different error texts.
                        listener.showSuccess(response.body());
                    }else {
                        listener.showError("加载失败，请重试");
                    }
                }

                @Override
                public void onFailure(Call<RewardProductEntity> call, Throwable t) {
                    listener.showError("加载异常，请重试");
                }
            });
        }else {
            listener.showError(activity.getResources().getString(R.string.network_error));
        }
    }

    @Override
    public void getShareAward(Activity activity,  int audioId, int subAudioId, ShareAwardListener shareLister) {
        if(NetUtils.getNetUtilsIntance().isConnected(activity)){

            // The audio and sub-audio ids are serialized with Gson into a JSON body, sent as
            // application/json in UTF-8.
            AwardInfoRequest request = new AwardInfoRequest();
            request.setAudio(audioId);
            request.setSub_audio(subAudioId);

            MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
            RequestBody infoBody = RequestBody.create(jsonType, new Gson().toJson(request));

            // Requires BaseApplication to hold a model; that model's token is used to authorize
            // this call.
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).scenePlayingShare(infoBody).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.isSuccessful()){
                        try {
                            // string() consumes the response body, so it is read only once; a read
                            // error lands in the catch below.
                            String sRet = response.body().string();
                            // An empty body is reported as a failure.
                            if(!TextUtils.isEmpty(sRet)){
                                JSONObject pars = new JSONObject(sRet);
                                // A missing virtual_count counts as zero: {"virtual_count":5}
                                // gives onSuccess(5), and {} gives onSuccess(0).
                                if(pars.has("virtual_count")){
                                    shareLister.onSuccess(pars.getInt("virtual_count"));
                                }else {
                                    shareLister.onSuccess(0);
                                }
                            }else {
                                shareLister.onFail("请求失败");
                            }
                        }catch (Exception e){
                            shareLister.onFail("请求失败");

                        }
                    }else {
                        shareLister.onFail("请求失败");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    shareLister.onFail("加载异常，请重试");
                }
            });
        }else {
            shareLister.onFail(activity.getResources().getString(R.string.network_error));
        }
    }

    /**
     * Callbacks for loadRewardProductsInfo; each request ends in showSuccess or showError.
     */
    public interface onLoadRewardListener {
        void showError(String errStr);

        void showSuccess(RewardProductEntity info);
    }


    // 成功还是失败
    public interface ShareAwardListener {
        /**
         * count is the server's virtual_count, or 0 when the reply omits it.
         */
        void onSuccess(int count);

        void onFail(String msg);
    }

}
