/*
 * Fetches one page of anchors. It checks connectivity first and fails at once with the
 * network-error string when offline. Otherwise it queues an asynchronous Retrofit call. A
 * successful status goes to OnSuccess with the body, and a non-2xx status or a transport failure
 * goes to OnFail with a fixed message. isLoadMore is not passed to the listener, so the caller has
 * to keep it.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.AnchorListFragment;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.entity.AnchorEntity;
import com.melrevik.mjtt_an_pro.util.NetUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnchorListModelImpl implements AnchorListModel {
    @Override
    public void loadList(Activity activity, int pageIndex, boolean isLoadMore, OnLoadListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.OnFail(activity.getResources().getString(R.string.network_error));
        } else {
            // Only the page index is sent; the page size is left to the server.
            APIUtil.getApi().loadAnchorList(pageIndex).enqueue(new Callback<AnchorEntity>() {
                @Override
                public void onResponse(Call<AnchorEntity> call, Response<AnchorEntity> response) {
                    if (response.isSuccessful()) {
                        listener.OnSuccess(response.body());
                    } else {
                        //请求失败
                        listener.OnFail("数据加载失败");
                    }
                }

                @Override
                public void onFailure(Call<AnchorEntity> call, Throwable t) {
                    //网络异常
                    listener.OnFail("网络异常");
                }
            });
        }
    }

    /**
     * Unlike the album listeners, OnSuccess carries no load flag.
     */
    public interface OnLoadListener {
        void OnSuccess(AnchorEntity info);

        void OnFail(String message);
    }
}
