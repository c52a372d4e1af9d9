/*
 * Fetches the current user's purchased cities from the server and reports the outcome through
 * OnPurchasedCityListener. When the device is online it posts the user id as JSON with the user's
 * token, saves the purchase info from a successful response, then calls onSuccess. A non-2xx
 * response, a transport failure and no connectivity each end in onFailure, each with a different
 * message.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot;

import android.app.Activity;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.request.PurchasedRequest;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;
import com.melrevik.mjtt_an_pro.util.NetUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IScenicSpotsTabModelImpl implements IScenicSpotsTabModel {

    @Override
    public void getPurchasedCity(final Activity activity, final OnPurchasedCityListener listener) {
        if (NetUtils.getNetUtilsIntance().isConnected(activity)) {
            PurchasedRequest request = new PurchasedRequest();
            // Read once and captured, so the info saved in the callback is filed under the same
            // user id that was sent.
            final int userId = BaseApplication.getInstance().getModel().getId();
            request.user_id = userId;
            Gson gson = new Gson();
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            String jsonStr = gson.toJson(request);
            RequestBody requestBody = RequestBody.create(mediaType, jsonStr);
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                    .getPurchasedCity(requestBody)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                // Saving happens before onSuccess, so the listener can rely on the
                                // stored purchase info.
                                JsonStrParseUtil.saveHadBuyInfo(response, userId);
                                listener.onSuccess();
                            } else {
                                listener.onFailure("");
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            listener.onFailure("服务器返回数据异常");
                        }
                    });
        } else {
            // Offline, no request is made and the failure is reported right away on the calling
            // thread.
            listener.onFailure(activity.getResources().getString(R.string.network_error));
        }

    }

    public interface OnPurchasedCityListener {
        void onSuccess();

        void onFailure(String errorMsg);
    }
}
