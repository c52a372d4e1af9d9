/*
 * Sends image data to the server for the recognition feature: one call submits image details under
 * the user's token, and the other fetches recognition results without one. Both check connectivity
 * first and report the network_error string at once when offline. The submit path reads a code
 * from the response body and treats only 0 as success, otherwise forwarding the server's message.
 * Its HTTP errors and transport failures go through shared Utils handlers before an empty message
 * is reported. The result path checks only the HTTP status and maps failures to string resources.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.ImageRecognitionResultEntity;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.response.BaseStrDataResponse;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecognitionResultModelImpl implements RecognitionResultModel {

    /**
     * uploadFail can receive an empty string when a Utils handler has already dealt with the
     * error.
     */
    public interface OnUploadImgListener {
        void uploadSuccess();

        void uploadFail(String str);
    }

    @Override
    public void completeImageInfo(final Activity activity, Map<String, RequestBody> param, final OnUploadImgListener onUploadImgListener) {
        if (NetUtils.getNetUtilsIntance().isConnected(activity)) {
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).completeImageInfo(param).enqueue(new Callback<BaseStrDataResponse>() {
                @Override
                public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                    if (response.isSuccessful()) {
                        // A 2xx response can still fail: the body's code must be 0, e.g. code 1
                        // sends the server's msg to uploadFail.
                        if (response.body().getCode() == 0) {
                            onUploadImgListener.uploadSuccess();
                        } else {
                            onUploadImgListener.uploadFail(response.body().getMsg());
                        }
                    } else {
                        // The error body goes to the shared handler first, and then the listener
                        // gets only an empty message.
                        Utils.dealWithErrorInfo(activity, response.errorBody());
                        onUploadImgListener.uploadFail("");
                    }
                }

                @Override
                public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {
                    // On transport failure the shared throwable handler runs first, and the listener
                    // then gets an empty message.
                    Utils.dealwithFailThrowable(activity, t);
                    onUploadImgListener.uploadFail("");
                }
            });
        } else {
            onUploadImgListener.uploadFail(activity.getResources().getString(R.string.network_error));
        }
    }

    public interface OnLoadResultListener {
        void onLoadSuccess(ImageRecognitionResultEntity strResponse);

        void onLoadFail(String str);
    }

    @Override
    public void loadResultData(final Activity activity, final Map<String, RequestBody> param, final OnLoadResultListener onLoadResultListener) {
        if (NetUtils.getNetUtilsIntance().isConnected(activity)) {
            // Unlike completeImageInfo, this call uses the API without a token and ignores any
            // code in the body.
            APIUtil.getApi().getImageRecognitionResult(param).enqueue(new Callback<ImageRecognitionResultEntity>() {
                @Override
                public void onResponse(Call<ImageRecognitionResultEntity> call, Response<ImageRecognitionResultEntity> response) {
                    if (response.isSuccessful()) {
                         onLoadResultListener.onLoadSuccess(response.body());
                    } else {
                        onLoadResultListener.onLoadFail(activity.getString(R.string.data_error));
                    }
                }

                @Override
                public void onFailure(Call<ImageRecognitionResultEntity> call, Throwable t) {
                    onLoadResultListener.onLoadFail(activity.getString(R.string.network_error));
                }
            });
        } else {
            onLoadResultListener.onLoadFail(activity.getResources().getString(R.string.network_error));
        }
    }
}
