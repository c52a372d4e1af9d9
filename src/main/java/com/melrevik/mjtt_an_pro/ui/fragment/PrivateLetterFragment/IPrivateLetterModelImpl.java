/*
 * Loads private letters and marks them read over the network, reporting through the two listener
 * interfaces declared at the end. Both methods first check connectivity and, when offline, call
 * onFailure at once with the network_error string resource without sending any request. Otherwise
 * they build an API client from the token held in the application's model and enqueue an
 * asynchronous Retrofit call, so the listener fires later from the callback. Every server-side,
 * transport or parse failure becomes the same fixed retry message.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.PrivateLetterFragment;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.PrivateLetterEntity;
import com.melrevik.mjtt_an_pro.response.PrivateLetterResponse;
import com.melrevik.mjtt_an_pro.util.NetUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IPrivateLetterModelImpl implements IPrivateLetterModel {

    @Override
    public void getPrivateLetterList(Activity activity, final onPrivateLetterDataListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure(activity.getResources().getString(R.string.network_error));
        } else {
            // The list request is keyed by the user id held in the application model, and both
            // token and id are read at the moment of the call.
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getPrivateLetterList(BaseApplication.getInstance().getModel().getId()).enqueue(new Callback<PrivateLetterEntity>() {
                @Override
                public void onResponse(Call<PrivateLetterEntity> call, Response<PrivateLetterEntity> response) {
                    if (response.isSuccessful()){
                        listener.onSuccess(response.body().getResults());
                    }else {
                        // A non-successful HTTP status is reported as success with a null list
                        // rather than as a failure, so the listener has to handle null.
                        listener.onSuccess(null);
                    }
                }
                @Override
                public void onFailure(Call<PrivateLetterEntity> call, Throwable t) {
                    listener.onFailure("请求超时，请重新尝试!");
                }
            });
        }
    }

    @Override
    public void updatePrivateLetterState(Activity activity, int id, final OnUpdateStateListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure(activity.getResources().getString(R.string.network_error));
        } else {
            // The update is sent as a map of text/plain parts, here a single is_read field whose
            // value is the literal string true.
            RequestBody is_read_body = RequestBody.create(MediaType.parse("text/plain"), "true");
            Map<String, RequestBody> params = new HashMap<>();
            params.put("is_read",is_read_body);
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).updatePrivateLetterState(id, params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.body() != null) {
                        try {
                            String jsonResult=response.body().string();
                            LogUtil.d("hyh=== "+jsonResult);
                            JSONObject jsonObject = new JSONObject(jsonResult);
                            // Success requires the returned JSON to contain is_read equal to true;
                            // a missing key, a false value, an unparsable body or an error while
                            // reading it all end in onFailure.
                            if (jsonObject.has("is_read")&&jsonObject.getBoolean("is_read")) {
                                listener.onSuccess();
                            } else {
                                listener.onFailure("请求超时，请重新尝试!");
                            }
                        }catch (Exception e){
                            listener.onFailure("请求超时，请重新尝试!");
                        }
                    } else {
                        listener.onFailure("请求超时，请重新尝试!");
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    listener.onFailure("请求超时，请重新尝试!");
                }
            });
        }
    }

    public interface onPrivateLetterDataListener {
        void onSuccess(List<PrivateLetterResponse> mlist);
        void onFailure(String msg);
    }

    public interface OnUpdateStateListener{
        void onSuccess();
        void onFailure(String msg);
    }
}
