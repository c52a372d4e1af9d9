/*
 * Loads the banner list for the image-recognition screen and reports it to a LoadBannerListener.
 * Connectivity is checked first; when offline, the network_error string is returned at once with
 * no request. Otherwise the unauthenticated API is called, and on a successful status the body is
 * passed through. Failure text comes from string resources: data_error for an HTTP error status,
 * network_error for a transport failure or no connection.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.response.BannerResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageRecognitionModelImpl implements ImageRecognitionModel {
    public interface LoadBannerListener {
        void onSuccess(BannerResponse bannerEntity);

        void onFail(String str);
    }

    @Override
    public void loadBanner(final Activity activity, final LoadBannerListener loadBannerListener) {
        if (NetUtils.getNetUtilsIntance().isConnected(activity)) {
            APIUtil.getApi().getRecognitionBannerList().enqueue(new Callback<BannerResponse>() {
                @Override
                public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                    if (response.isSuccessful()) {
                       loadBannerListener.onSuccess(response.body());
                    } else {
                        loadBannerListener.onFail(activity.getString(R.string.data_error));
                    }
                }

                @Override
                public void onFailure(Call<BannerResponse> call, Throwable t) {
                    loadBannerListener.onFail(activity.getString(R.string.network_error));
                }
            });
        } else {
            loadBannerListener.onFail(activity.getResources().getString(R.string.network_error));
        }
    }
}
