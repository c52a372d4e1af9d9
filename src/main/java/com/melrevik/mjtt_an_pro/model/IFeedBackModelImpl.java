/*
 * Sends user feedback to the server and reports the outcome through OnFeedBackListener. feedBack
 * checks connectivity first and fails at once with the network-error string. Otherwise it wraps
 * the content in a JSON body and enqueues the request, and the Retrofit callback then calls one
 * listener method.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.http.NetUtils;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts the feedback text as JSON {"content": ...}.
 */
public class IFeedBackModelImpl implements IFeedBackModel {

    @Override
    public void feedBack(Activity activity, String content, final OnFeedBackListener onFeedBackListener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            onFeedBackListener.onFailure(activity.getResources().getString(R.string.network_error));
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The text is sent as a UTF-8 JSON body. enqueue runs the call asynchronously, so feedBack
        // returns before the listener is called.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        APIUtil.getApi().feedBack(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any status outside 2xx counts as a failure even though the call completed, and
                // the response body is never read.
                if (response.isSuccessful()) {
                    onFeedBackListener.onSuccess();
                } else {
                    onFeedBackListener.onFailure("服务器返回数据异常!");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached on transport errors such as timeouts or a dropped connection; every such
                // error gets the same message.
                onFeedBackListener.onFailure("请求超时，请重新尝试!");
            }
        });
    }

    /**
     * Callers get onSuccess with no data, or onFailure with text ready to show.
     */
    public interface OnFeedBackListener {
        void onSuccess();

        void onFailure(String msg);
    }
}
