/*
 * Fetches one page of albums from the remote API, either the popular list or the list for a given
 * type, and reports the outcome to a caller-supplied listener. Each method first checks
 * connectivity. When offline, it fails at once with the network_error string resource and makes no
 * request. Otherwise it enqueues an asynchronous Retrofit call, so the method returns before any
 * result arrives. A successful HTTP status goes to onSuccess, and any other status or a transport
 * failure goes to onFail.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.entity.AlbumsEntity;
import com.melrevik.mjtt_an_pro.http.NetUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlbumListModelImpl implements AlbumListModel {

    @Override
    public void loadPopularAlbumList(Activity activity, int page, final boolean isLoadMore, final OnLoadPopularListListener listener) {
        // The offline failure is delivered synchronously on the calling thread, before this method
        // returns.
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFail(activity.getResources().getString(R.string.network_error));
        } else {
            // Page size is fixed at ten and sent as a string; page is passed through unchanged.
            Call<AlbumsEntity> call = APIUtil.getApi().loadPopularAlbum("10", page);
            call.enqueue(new Callback<AlbumsEntity>() {
                @Override
                public void onResponse(Call<AlbumsEntity> call, Response<AlbumsEntity> response) {
                    if (response.isSuccessful()) {
                        // isLoadMore plays no part in the request and is only echoed back to the
                        // listener.
                        listener.onSuccess(response.body(), isLoadMore);
                    } else {
                        listener.onFail("数据获取失败");
                    }
                }

                @Override
                public void onFailure(Call<AlbumsEntity> call, Throwable t) {
                    listener.onFail("网络异常");
                }
            });
        }
    }

    @Override
    public void loadTypeAlbumList(Activity activity, int type, int page, final boolean isLoadMore, final OnLoadTypeListListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFail(activity.getResources().getString(R.string.network_error));
        } else {
            Call<AlbumsEntity> call = APIUtil.getApi().loadAlbumByType(type, "10", page);
            call.enqueue(new Callback<AlbumsEntity>() {
                @Override
                public void onResponse(Call<AlbumsEntity> call, Response<AlbumsEntity> response) {
                    if (response.isSuccessful()) {
                        listener.onSuccess(response.body(), isLoadMore);
                    } else {
                        listener.onFail("数据获取失败");
                    }
                }

                @Override
                public void onFailure(Call<AlbumsEntity> call, Throwable t) {
                    listener.onFail("网络异常");
                }
            });
        }
    }

    public interface OnLoadPopularListListener {
        void onSuccess(AlbumsEntity entity, boolean isLoadMore);

        void onFail(String error);
    }

    public interface OnLoadTypeListListener {
        void onSuccess(AlbumsEntity entity, boolean isLoadMore);

        void onFail(String error);
    }
}
