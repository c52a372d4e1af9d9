/*
 * Runs the two network calls behind the image recognition result screen and reports each outcome
 * to a listener instead of returning it. Each method first checks connectivity. When offline, it
 * fails at once with the network error string and sends nothing. Otherwise it enqueues a Retrofit
 * call, so the listener is invoked later from the callback. completeImageInfo uses the API built
 * with the stored user token and checks a result code. loadResultData uses the API without a token
 * and passes the parsed entity through.
 */
package com.melrevik.mjtt_an_pro.ui.activity.imageSearch;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.ImageRecognitionResultEntity;
import com.melrevik.mjtt_an_pro.response.BaseStrDataResponse;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecognitionResultModelImpl implements RecognitionResultModel {
    @Override
    public void completeImageInfo(final Activity activity, Map<String, RequestBody> params, final OnUploadImgListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.uploadFail(activity.getResources().getString(R.string.network_error));
            return;
        }
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                .completeImageInfo(params).enqueue(new Callback<BaseStrDataResponse>() {
            @Override
            public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                // Success needs both an HTTP 2xx status and a body code of 0. A 2xx response with
                // any other code passes the server's message to the listener.
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 0) {
                        listener.uploadSuccess();
                    } else {
                        listener.uploadFail(response.body().getMsg());
                    }
                } else {
                    // For a non-2xx status the error body is handed to Utils, and the listener
                    // gets an empty message.
                    Utils.dealWithErrorInfo(activity, response.errorBody());
                    listener.uploadFail("");
                }
            }

            @Override
            public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {
                // A transport failure is handed to Utils first, so the listener receives an empty
                // message on this path.
                Utils.dealwithFailThrowable(activity, t);
                listener.uploadFail("");
            }
        });
    }

    @Override
    public void loadResultData(final Activity activity, Map<String, RequestBody> params, final OnLoadResultListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onLoadFail(activity.getResources().getString(R.string.network_error));
            return;
        }

        APIUtil.getApi().getImageRecognitionResult(params).enqueue(new Callback<ImageRecognitionResultEntity>() {
            @Override
            public void onResponse(Call<ImageRecognitionResultEntity> call, Response<ImageRecognitionResultEntity> response) {
                // Any 2xx response counts as success, with no result code check, and the body goes
                // to the listener as it is.
                if (response.isSuccessful()) {
                    listener.onLoadSuccess(response.body());
                } else {
                    listener.onLoadFail(activity.getString(R.string.data_error));
                }
            }

            @Override
            public void onFailure(Call<ImageRecognitionResultEntity> call, Throwable t) {
                listener.onLoadFail(activity.getString(R.string.network_error));
            }
        });
    }

    public interface OnUploadImgListener {
        void uploadSuccess();

        void uploadFail(String msg);
    }

    public interface OnLoadResultListener {
        void onLoadSuccess(ImageRecognitionResultEntity entity);

        void onLoadFail(String msg);
    }
}
