/*
 * Fetches one page of albums from the remote API, either the popular list or the list for a type
 * id, and reports the result through a listener. Each method first checks connectivity and fails
 * at once with the network_error string resource when offline. Otherwise it enqueues an
 * asynchronous Retrofit call, whose callback forwards the body on success or a fixed message on an
 * HTTP error or transport failure. The loadMore flag plays no part in the request; it is only
 * handed back to onSuccess so the caller knows whether to append.
 */
package com.melrevik.mjtt_an_pro.module.fragment.AlbumList;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.entity.AlbumsEntity;
import com.melrevik.mjtt_an_pro.util.NetUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlbumListModelImpl implements AlbumListModel {


    @Override
    public void loadTypeAlbumList(Activity activity, int typeId, int pageIndex, final boolean loadMore, final OnLoadTypeListListener listener) {

        // When offline, no request is made and onFail runs synchronously, before this method
        // returns.
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFail(activity.getResources().getString(R.string.network_error));
        } else {
            APIUtil.getApi()
                    .loadAlbumByType(typeId, "10", pageIndex)
                    .enqueue(new Callback<AlbumsEntity>() {
                        @Override
                        public void onResponse(Call<AlbumsEntity> call, Response<AlbumsEntity> response) {

                            // Only 2xx responses count as success. Any other status goes to onFail
                            // with a fixed message, separate from the transport-failure message
                            // below.
                            if (response.isSuccessful()) {
                                listener.onSuccess(response.body(), loadMore);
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
    public void loadPopularAlbumList(final Activity activity, int pageIndex, final boolean loadMore, final OnLoadPopularListListener listener) {

        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFail(activity.getResources().getString(R.string.network_error));
        } else {
            APIUtil.getApi()
                    .loadPopularAlbum("10", pageIndex)
                    .enqueue(new Callback<AlbumsEntity>() {
                        @Override
                        public void onResponse(Call<AlbumsEntity> call, Response<AlbumsEntity> response) {

                            if (response.isSuccessful()) {
                                listener.onSuccess(response.body(), loadMore);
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

    /**
     * Result callbacks for the popular request. For each call, exactly one of the two methods
     * runs: once for the offline case, or once from the Retrofit callback.
     */
    public interface OnLoadPopularListListener {

        void onSuccess(AlbumsEntity response, boolean loadMore);

        void onFail(String errMsg);
    }

    /**
     * Same shape as the popular listener, kept as a separate type for the per-type request.
     */
    public interface OnLoadTypeListListener {

        void onSuccess(AlbumsEntity response, boolean loadMore);

        void onFail(String errMsg);
    }
}
