/*
 * Fetches the about data with a Retrofit call and reports one outcome to the listener. When
 * offline it reports error with the network string resource. A successful HTTP status reports
 * success with the response body. Any other status, or a transport failure, reports error with a
 * fixed message.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.AboutUsFragment;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.entity.AboutUsEntity;
import com.melrevik.mjtt_an_pro.util.NetUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IAboutUsModelImpl implements IAboutUsModel{
    @Override
    public void getAbsoutData(Activity activity, OnLoadDataListener listener) {
        // The offline check returns before any request is made, so the error arrives
        // synchronously, before getAbsoutData returns.
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)){
            listener.error(activity.getResources().getString(R.string.network_error));
            return;
        }
        APIUtil.getApi().getAbout()
                .enqueue(new Callback<AboutUsEntity>() {
                    @Override
                    public void onResponse(Call<AboutUsEntity> call, Response<AboutUsEntity> response) {
                        // Only a 2xx status counts as success, and any other status produces the
                        // same fixed message.
                        if (response.isSuccessful()){
                            listener.success(response.body());
                        }else{
                            listener.error("服务器返回数据异常!");
                        }
                    }

                    @Override
                    public void onFailure(Call<AboutUsEntity> call, Throwable t) {
                        // Every transport failure, not only a timeout, is reported with this one
                        // message.
                        listener.error("请求超时，请重新尝试!");
                    }
                });
    }

    /**
     * The presenter implements this pair, and each request calls exactly one of the two.
     */
    public interface OnLoadDataListener{
        void error(String msg);
        void success(AboutUsEntity entity);
    }
}
