/*
 * Fetches the cities the current user has purchased, caches them, and reports the outcome to a
 * listener. Connectivity is checked first; when offline, the network_error string is returned at
 * once and no request is made. Otherwise the user id from the application's shared model is
 * serialized to a JSON body and posted through the token-authenticated API. On a successful HTTP
 * status the response and user id go to JsonStrParseUtil.saveHadBuyInfo before onSuccess fires. An
 * error status gives an empty message, and a transport failure gives a fixed message.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.request.PurchasedRequest;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * 景区页model
 */
public class IScenicSpotsTabModelImpl implements IScenicSpotsTabModel {



    /**
     * onSuccess carries no data; the response itself is handed only to saveHadBuyInfo.
     */
    public interface OnPurchasedCityListener {
        void onSuccess();

        void onFailure(String str);
    }

    @Override
    public void getPurchasedCity(final Activity activity,final OnPurchasedCityListener listener) {
        if (NetUtils.getNetUtilsIntance().isConnected(activity)) {
            final PurchasedRequest purchasedRequest=new PurchasedRequest();
            purchasedRequest.user_id=BaseApplication.getInstance().getModel().getId();
            // Captured when the request is built, so the id saved with the response is the same
            // one sent in the body.
            final int userId=purchasedRequest.user_id;//这个用来后边存取缓存文件用户的唯一标识
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(purchasedRequest));
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getPurchasedCity(requestBody).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                   if (response.isSuccessful()){
                       JsonStrParseUtil.saveHadBuyInfo(response,userId);
                       listener.onSuccess();
                   }else{
                       // An HTTP error status yields an empty string, so the caller has to supply
                       // its own text.
                       listener.onFailure("");
                   }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    listener.onFailure("服务器返回数据异常");
                }
            });
        }else{
            listener.onFailure(activity.getResources().getString(R.string.network_error));
        }
    }
}
