/*
 * Fetches the about-us data from the remote API and hands it to a listener. An offline device gets
 * an immediate error from the network_error string resource, with no request made. Otherwise an
 * asynchronous call is enqueued. A successful status delivers the body to success, and a bad
 * status or transport failure delivers a fixed message to error.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.entity.AboutUsEntity;
import com.melrevik.mjtt_an_pro.http.NetUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IAboutUsModelImpl implements IAboutUsModel {

    @Override
    public void getAbsoutData(Activity activity, final OnLoadDataListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.error(activity.getResources().getString(R.string.network_error));
        } else {
            // The request carries no parameters.
            Call<AboutUsEntity> call = APIUtil.getApi().postAbout();
            call.enqueue(new Callback<AboutUsEntity>() {
                @Override
                public void onResponse(Call<AboutUsEntity> call, Response<AboutUsEntity> response) {
                    if (response.isSuccessful()) {
                        listener.success(response.body());
                    } else {
                        listener.error("服务器返回数据异常!");
                    }
                }

                @Override
                public void onFailure(Call<AboutUsEntity> call, Throwable t) {
                    // Every transport failure, whatever its cause, reports this same fixed
                    // message.
                    listener.error("请求超时，请重新尝试!");
                }
            });
        }
    }

    public interface OnLoadDataListener {
        void success(AboutUsEntity entity);

        void error(String error);
    }
}
