/*
 * Sends asynchronous API requests for the want list and for liking a reply, and reports each
 * outcome through the listener interfaces declared at the end. Both methods check connectivity
 * first and, when offline, report the network_error string resource without sending anything.
 * Results come back later on Retrofit callbacks. A 2xx status yields the parsed body or its
 * message, and every other case yields a text for the failure callback.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.WantEntity;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.response.BaseStrDataResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowCommentsModelImpl implements ShowCommentsModel {

    @Override
    public void onloadNewreply(Activity mActivity,final onLoadNewreplyListener listener) {
        // When offline, the failure text is the network_error resource and no request is sent.
        if(!NetUtils.getNetUtilsIntance().isConnected(mActivity)){
            listener.onFailure(mActivity.getResources().getString(R.string.network_error));
        }else{
            APIUtil.getApi().onloadWantList().enqueue(new Callback<WantEntity>() {
                @Override
                public void onResponse(Call<WantEntity> call, retrofit2.Response<WantEntity> response) {
                    if (response.isSuccessful()) {
                        listener.onSuccess(response.body());
                    }else {
                        // Non-2xx responses and transport failures (below) report the same fixed
                        // server-error text, so the listener cannot tell them apart.
                        listener.onFailure("服务器返回数据异常!");
                    }
                }

                @Override
                public void onFailure(Call<WantEntity> call, Throwable t) {
                    listener.onFailure("服务器返回数据异常!");
                }
            });
        }

    }

    /**
     * 点赞
     */
    @Override
    public void likeComments(Activity activity,int reply_id, final LikeListener listener) {
        if(!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFail(activity.getResources().getString(R.string.network_error));
        }else{
            // The token is read from the application's current model on every call and passed to
            // getApi. The want-list request instead uses getApi with no arguments.
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).likeReply(reply_id).enqueue(new Callback<BaseStrDataResponse>() {
                @Override
                public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            // Only the message field of the body is handed on.
                            listener.onSuccess(response.body().getMsg());
                        } else {
                            // A non-2xx reply passes the raw error body text to onFail. Reading
                            // the body can throw IOException. In that case the stack trace is
                            // printed and onFail gets a fixed server error message.
                            String error = response.errorBody().string();
                            listener.onFail(error);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onFail("服务器返回数据异常!");
                    }
                }

                @Override
                public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {
                    // Transport failures get a separate network error text that prompts a retry,
                    // distinct from the server-error text above.
                    listener.onFail("网络异常，请重试");
                }
            });
        }
    }


    public interface onLoadNewreplyListener{
        /**
         * 成功
         * @param response
         */
        void onSuccess(WantEntity response);

        /**
         * 失败
         * @param error
         */
        void onFailure(String error);
    }

    /**
     * 点赞的接口
     */
    public interface LikeListener {
        /**
         * 成功回调
         */
        void onSuccess(String message);

        /**
         * 失败回调
         *
         * @param error 错误信息
         */
        void onFail(String error);
    }
}
