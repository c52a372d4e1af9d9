/*
 * Fetches the advertisement list for this app version from the remote API and passes just its
 * results list to a listener. When offline it reports the network_error string resource at once,
 * without a request. Otherwise the call runs asynchronously. A successful status delivers the
 * results, and any other status or transport failure delivers a fixed error message through
 * showError.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.entity.AdvertiseEntity;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.response.AdvertiseResponse;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.List;

import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IAdvertiseModelImpl implements IAdvertiseModel {

    @Override
    public void getAdvertise(Activity activity, final onLoadAdvertiseListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.showError(activity.getResources().getString(R.string.network_error));
        } else {
            // The query identifies the platform as android, gives the installed app's version
            // name, and adds the fixed value other.
            Call<AdvertiseEntity> call = APIUtil.getApi().getAdvertise("android", Utils.getVersionName(activity), "other");
            call.enqueue(new Callback<AdvertiseEntity>( ) {
                @Override
                public void onResponse(Call<AdvertiseEntity> call, Response<AdvertiseEntity> response) {
                    if (response.isSuccessful()) {
                        listener.showAdvertiseList(response.body().getResults());
                    } else {
                        listener.showError("服务器返回数据异常!");
                    }
                }

                @Override
                public void onFailure(Call<AdvertiseEntity> call, Throwable t) {
                    listener.showError("请求超时，请重新尝试!");
                    // The failure is also written to the debug log.
                    LogUtil.d("xyz错误了");
                }
            });
        }
    }

    public interface onLoadAdvertiseListener {
        void showAdvertiseList(List<AdvertiseResponse> listResponse);

        void showError(String error);
    }
}
