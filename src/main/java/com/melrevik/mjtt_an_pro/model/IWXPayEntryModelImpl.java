/*
 * Asks the server for the current user's purchase records and passes a successful reply to
 * JsonStrParseUtil.saveHadBuyInfo for storage under that user's id, then notifies the listener.
 * The request body is a PurchasedRequest that Gson serializes to UTF-8 JSON. An offline state and
 * a transport failure each go to onFailure with a message.
 */
package com.melrevik.mjtt_an_pro.model;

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

public class IWXPayEntryModelImpl implements IWXPayEntryModel {
    @Override
    public void getPurchasedCity(final Activity activity, final OnPurchasedCityListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure(activity.getResources().getString(R.string.network_error));
            return;
        }

        PurchasedRequest request = new PurchasedRequest();
        // userId is captured once and reused in the callback, so the saved data is keyed to the
        // user who made the request even if the current model changes meanwhile.
        final int userId = BaseApplication.getInstance().getModel().getId();
        request.user_id = userId;
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        // Gson writes the request's fields as JSON text, and this media type sends it as the raw
        // request body.
        RequestBody requestBody = RequestBody.create(jsonType, new Gson().toJson(request));
        Call<ResponseBody> call = APIUtil.getApi(BaseApplication.getInstance()
                .getModel().getToken()).getPurchasedCity(requestBody);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Saving happens before onSuccess, so a listener can read the stored purchase
                    // info at once.
                    JsonStrParseUtil.saveHadBuyInfo(response, userId);

                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure gets a fixed message, and the Throwable is not passed on.
                listener.onFailure("服务器返回数据异常");
            }
        });
    }


    public interface OnPurchasedCityListener {
        void onSuccess();

        void onFailure(String msg);
    }

    public interface OnConfirmWxPayResultListener {
        void onSuccess(String result);

        void onFailure(String msg);
    }
}
