/*
 * Loads the data behind the player screen: album info, one page of an album's programs, and a list
 * of recommended albums. All three methods follow one pattern. They check connectivity and report
 * the network_error string at once if offline; otherwise they queue an unauthenticated Retrofit
 * call and pass the body to the listener on a successful status. An HTTP error status and a
 * transport failure each map to their own fixed message. The calls share no state and can run in
 * any order.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;
import com.melrevik.mjtt_an_pro.entity.AlbumsEntity;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayRadioModelImp implements PlayRadioModel {
    /**
     * Receives the album info as an AlbumCategoryResponse, or a failure message.
     */
    public interface LoadInfoListener {
        void onSuccess(AlbumCategoryResponse albumCategoryResponse);

        void onFail(String str);
    }

    @Override
    public void loadInfo(Activity activity, int mAlbumId, final LoadInfoListener loadInfoListener) {
        if (NetUtils.getNetUtilsIntance().isConnected(activity)) {
            APIUtil.getApi().loadAlbumInfo(mAlbumId).enqueue(new Callback<AlbumCategoryResponse>() {
                @Override
                public void onResponse(Call<AlbumCategoryResponse> call, Response<AlbumCategoryResponse> response) {
                    if (response.isSuccessful()) {
                        loadInfoListener.onSuccess(response.body());
                    } else {
                        loadInfoListener.onFail("数据异常");
                    }
                }

                @Override
                public void onFailure(Call<AlbumCategoryResponse> call, Throwable t) {
                    loadInfoListener.onFail("加载失败，请重试");

                }
            });
        } else {
            loadInfoListener.onFail(activity.getResources().getString(R.string.network_error));
        }


    }

    public interface LoadProgramDataListener {
        void onSuccess(AlbumProgramEntity albumProgramEntity);

        void onFail(String str);
    }

    @Override
    public void loadProgramData(Activity activity, int albumId, int pageNum, boolean isAsc, final LoadProgramDataListener loadProgramDataListener) {
        if (NetUtils.getNetUtilsIntance().isConnected(activity)) {

            APIUtil.getApi().loadAlbumProgram(albumId, pageNum).enqueue(new Callback<AlbumProgramEntity>() {
                @Override
                public void onResponse(Call<AlbumProgramEntity> call, Response<AlbumProgramEntity> response) {
                   if (response.isSuccessful()){
                       loadProgramDataListener.onSuccess(response.body());
                   }else{
                       loadProgramDataListener.onFail("数据异常");
                   }
                }

                @Override
                public void onFailure(Call<AlbumProgramEntity> call, Throwable t) {
                    loadProgramDataListener.onFail("加载失败，请重试");
                }
            });
        } else {
            loadProgramDataListener.onFail(activity.getResources().getString(R.string.network_error));
        }
    }

    /**
     * Receives the recommended albums as a single AlbumsEntity.
     */
    public interface LoadAlbumDataListener {
        void onSuccess(AlbumsEntity albumsEntity);

        void onFail(String str);
    }

    @Override
    public void loadAlbumData(Activity mContext, final int id, final LoadAlbumDataListener loadAlbumDataListener) {
        if (NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            // The album id is sent together with the fixed string "6" as the second argument.
            APIUtil.getApi().loadPlayRecommendAlbum(id, "6").enqueue(new Callback<AlbumsEntity>() {
                @Override
                public void onResponse(Call<AlbumsEntity> call, Response<AlbumsEntity> response) {
                   if (response.isSuccessful()){
                       loadAlbumDataListener.onSuccess(response.body());
                   }else{
                       loadAlbumDataListener.onFail("数据异常");
                   }
                }

                @Override
                public void onFailure(Call<AlbumsEntity> call, Throwable t) {
                    loadAlbumDataListener.onFail("加载失败，请重试");
                }
            });


        } else {
            loadAlbumDataListener.onFail(mContext.getResources().getString(R.string.network_error));

        }

    }
}
