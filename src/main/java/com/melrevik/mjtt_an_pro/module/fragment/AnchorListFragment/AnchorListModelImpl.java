/*
 * Fetches one page of anchors from the remote API. When offline it fails at once with the
 * network_error string. Otherwise it enqueues an asynchronous Retrofit call and forwards the body
 * on success, or a fixed message on an HTTP error or transport failure. The loadMore argument is
 * not used here.
 */
package com.melrevik.mjtt_an_pro.module.fragment.AnchorListFragment;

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
    public void loadList(Activity activity, int page, boolean loadMore, final OnLoadListener listener) {

        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.OnFail(activity.getResources().getString(R.string.network_error));
        } else {

            APIUtil.getApi()
                    .loadAnchorList(page)
                    .enqueue(new Callback<AnchorEntity>() {
                        @Override
                        public void onResponse(Call<AnchorEntity> call, Response<AnchorEntity> response) {

                            // Only 2xx responses count as success. Any other status goes to OnFail
                            // with a fixed message.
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

        void OnFail(String errMsg);
    }
}
