/*
 * Fetches the logged-in user's private-letter list and marks a single letter as read, reporting
 * through two listener interfaces. Both methods check connectivity first; when offline they report
 * the app's network-error string and send nothing. Both calls are authenticated with the token
 * from the user model held by BaseApplication, and the list call also sends that model's id. A
 * user model must therefore already be set before either method is called.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.PrivateLetterEntity;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.response.PrivateLetterResponse;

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

    /**
     * A non-2xx reply is reported as onSuccess(null), not as a failure. The listener must treat a
     * null list as "no data"; only transport failures reach onFailure, with a fixed timeout
     * message.
     */
    @Override
    public void getPrivateLetterList(Activity activity, final onPrivateLetterDataListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure(activity.getResources().getString(R.string.network_error));
        } else {
            // The token and user id are read from the application's current user model at call
            // time.
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getPrivateLetterList(BaseApplication.getInstance().getModel().getId()).enqueue(new Callback<PrivateLetterEntity>() {
                @Override
                public void onResponse(Call<PrivateLetterEntity> call, Response<PrivateLetterEntity> response) {

                    if (response.isSuccessful()) {
                        listener.onSuccess(response.body().getResults());
                    } else {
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
            // The read flag is sent as a text/plain part carrying the text "true", keyed by the
            // field name "is_read" in the parts map.
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), "true");
            Map<String, RequestBody> params = new HashMap<String, RequestBody>();
            params.put("is_read", requestBody);
            // id selects which letter is updated. The reply is expected to echo the letter with
            // its new is_read value.
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).updatePrivateLetterState(id, params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String data;
                    // An empty body, a reply without a true is_read, or any parse error calls
                    // onFailure.
                    if (response.body() != null) {
                        try {
                            data = response.body().string();
                            // Logs the raw reply at debug level before parsing it.
                            LogUtil.d("abc=== " + data);
                            JSONObject object = new JSONObject(data);
                            boolean flag = false;
                            // Checking has() first avoids a JSONException when the field is
                            // absent. Both a missing field and a false value count as failure.
                            if (object.has("is_read") && object.getBoolean("is_read")) {
                                flag = true;
                            }
                            if (flag) {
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

    //-----------------------------------------------------------------------------
    //------------------------------------接口-----------------------------------
    //-----------------------------------------------------------------------------
    public interface onPrivateLetterDataListener {
        /**
         * list is null when the server answered with a non-2xx status.
         */
        void onSuccess(List<PrivateLetterResponse> list);

        void onFailure(String msg);
    }

    public interface OnUpdateStateListener {
        /**
         * Called only when the reply's is_read field is true.
         */
        void onSuccess();

        void onFailure(String msg);
    }
}
