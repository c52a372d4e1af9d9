/*
 * Loads the anchor list from the remote API and reports it to a listener. When the device is
 * offline it fails immediately with the network_error string resource and sends no request.
 * Otherwise the call is enqueued asynchronously. A successful HTTP status passes the parsed body
 * to OnSuccess, and any other status or transport error goes to OnFail.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.entity.AnchorEntity;
import com.melrevik.mjtt_an_pro.http.NetUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnchorListModelImpl implements AnchorListModel {
    @Override
    public void loadList(Activity activity, int maxId, final boolean isLoadMore, final OnLoadListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.OnFail(activity.getResources().getString(R.string.network_error));
        } else {
            // maxId is the only request parameter; isLoadMore is neither sent nor passed back.
            APIUtil.getApi().loadAnchorList(maxId).enqueue(new Callback<AnchorEntity>() {
                @Override
                public void onResponse(Call<AnchorEntity> call, Response<AnchorEntity> response) {
                    if (response.isSuccessful()) {
                        listener.OnSuccess(response.body());
                    } else {
                        listener.OnFail("数据加载失败");
                    }
                }

                @Override
                public void onFailure(Call<AnchorEntity> call, Throwable t) {
                    listener.OnFail("网络异常");
                }
            });
        }
    }

    public interface OnLoadListener {
        void OnSuccess(AnchorEntity entity);
        void OnFail(String error);
    }
}
