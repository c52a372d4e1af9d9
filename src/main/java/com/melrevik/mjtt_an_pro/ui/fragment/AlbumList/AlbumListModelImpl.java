/*
 * Fetches album pages from the API and reports them to a listener. A connectivity check runs
 * first. With no network, onFail is called at once with the network-error string and no request is
 * made. Otherwise an asynchronous Retrofit call is queued. A successful response goes to onSuccess
 * along with the unchanged isLoadMore flag. A non-2xx status or a transport failure goes to onFail
 * with a fixed message. Retrofit on Android delivers these callbacks on the main thread, so
 * listeners can update views directly.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.AlbumList;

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
    public void loadPopularAlbumList(Activity activity, int pageindex, boolean isLoadMore,OnLoadPopularListListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFail(activity.getResources().getString(R.string.network_error));
        } else {
            // Requests 10 albums per page; the page size is sent as the string "10".
            APIUtil.getApi().loadPopularAlbum("10", pageindex).enqueue(new Callback<AlbumsEntity>() {
                @Override
                public void onResponse(Call<AlbumsEntity> call, Response<AlbumsEntity> response) {
                    // Only the HTTP status is checked here; the body is passed on as it is.
                    if (response.isSuccessful()) {
                        listener.onSuccess(response.body(),isLoadMore);
                    } else {
                        //请求失败
                        listener.onFail("数据获取失败");
                    }
                }

                @Override
                public void onFailure(Call<AlbumsEntity> call, Throwable t) {
                    //网络异常
                    listener.onFail("网络异常");
                }
            });
        }
    }

    @Override
    public void loadTypeAlbumList(Activity activity, int type, int pageIndex, boolean isLoadMore, OnLoadTypeListListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFail(activity.getResources().getString(R.string.network_error));
        } else {
            // Same request as the popular list, with the type id added before the page size.
            APIUtil.getApi().loadAlbumByType(type,"10",pageIndex).enqueue(new Callback<AlbumsEntity>() {
                @Override
                public void onResponse(Call<AlbumsEntity> call, Response<AlbumsEntity> response) {
                    if (response.isSuccessful()) {
                        listener.onSuccess(response.body(),isLoadMore);
                    } else {
                        //请求失败
                        listener.onFail("数据获取失败");
                    }
                }

                @Override
                public void onFailure(Call<AlbumsEntity> call, Throwable t) {
                    //网络异常
                    listener.onFail("网络异常");
                }
            });
        }
    }


    /**
     * onSuccess returns the caller's load flag so the view can tell a first page from an appended
     * page; onFail carries only a message.
     */
    public interface OnLoadPopularListListener {
        void onSuccess(AlbumsEntity data,boolean load);
        void onFail(String message);
    }

    /**
     * Same shape as the popular-list listener, used for type lists.
     */
    public interface OnLoadTypeListListener {
        void onSuccess(AlbumsEntity data,boolean load);
        void onFail(String message);
    }
}
