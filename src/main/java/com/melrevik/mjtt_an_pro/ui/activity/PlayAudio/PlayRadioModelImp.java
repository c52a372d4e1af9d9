/*
 * Retrofit-backed loaders for the radio play screen: album info, an album's program list and
 * recommended albums. All three share one pattern. Without a connection they report the
 * network_error resource string at once. Otherwise they enqueue a call and report the body on a
 * 2xx response, one fixed message for other statuses, and another for transport failures. Each has
 * its own nested listener interface, and the three differ only in the success type.
 */
package com.melrevik.mjtt_an_pro.ui.activity.PlayAudio;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;
import com.melrevik.mjtt_an_pro.entity.AlbumsEntity;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.util.NetUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayRadioModelImp implements PlayRadioModel {

    @Override
    public void  loadInfo(Activity activity, int albumId, LoadInfoListener loadInfoListener) {
        if( NetUtils.getNetUtilsIntance().isConnected(activity)){

            APIUtil.getApi().loadAlbumInfo(albumId).enqueue(new Callback<AlbumCategoryResponse>() {
                @Override
                public void onResponse(Call<AlbumCategoryResponse> call, Response<AlbumCategoryResponse> response) {
                    if(response.isSuccessful()){
                        // The body is handed over as Retrofit returns it, with no null check.
                        loadInfoListener.onSuccess(response.body());
                    }else {
                        // Non-2xx statuses and transport failures get different messages, so the
                        // caller's text shows which one happened.
                        loadInfoListener.onFail("数据异常");
                    }
                }

                @Override
                public void onFailure(Call<AlbumCategoryResponse> call, Throwable t) {
                    loadInfoListener.onFail("加载失败，请重试");
                }
            });

        }else {
            loadInfoListener.onFail(activity.getResources().getString(R.string.network_error));
        }
    }

    @Override
    public void loadProgramData(Activity activity, int albumId, int pageSize, boolean isDoInitData, LoadProgramDataListener loadProgramDataListener) {

        if(NetUtils.getNetUtilsIntance().isConnected(activity)){
            // albumId and pageSize are passed to the API unchanged, with no range check here.
            APIUtil.getApi().loadAlbumProgram(albumId, pageSize).enqueue(new Callback<AlbumProgramEntity>() {
                @Override
                public void onResponse(Call<AlbumProgramEntity> call, Response<AlbumProgramEntity> response) {
                    if(response.isSuccessful()){
                        loadProgramDataListener.onSuccess(response.body());
                    }else {
                        loadProgramDataListener.onFail("数据异常");
                    }
                }

                @Override
                public void onFailure(Call<AlbumProgramEntity> call, Throwable t) {
                    loadProgramDataListener.onFail("加载失败，请重试");
                }
            });
        }else {
            loadProgramDataListener.onFail(activity.getResources().getString(R.string.network_error));
        }
    }

    @Override
    public void loadAlbumData(Activity activity, int category, LoadAlbumDataListener loadAlbumDataListener) {
        if(NetUtils.getNetUtilsIntance().isConnected(activity)){
            // category is sent together with a fixed second argument, and the reply arrives as one
            // AlbumsEntity.
            APIUtil.getApi().loadPlayRecommendAlbum(category, "6").enqueue(new Callback<AlbumsEntity>() {
                @Override
                public void onResponse(Call<AlbumsEntity> call, Response<AlbumsEntity> response) {
                    if(response.isSuccessful()){
                        loadAlbumDataListener.onSuccess(response.body());
                    }else {
                        loadAlbumDataListener.onFail("数据异常");
                    }
                }

                @Override
                public void onFailure(Call<AlbumsEntity> call, Throwable t) {
                    loadAlbumDataListener.onFail("加载失败，请重试");
                }
            });
        }else {
            loadAlbumDataListener.onFail(activity.getResources().getString(R.string.network_error));
        }
    }


    /**
     * Callbacks for loadInfo; a successful request delivers the album's AlbumCategoryResponse.
     */
    public interface LoadInfoListener {
        void onSuccess(AlbumCategoryResponse info);

        void onFail(String errStr);
    }

    public interface LoadProgramDataListener {
        void onSuccess(AlbumProgramEntity info);

        void onFail(String errStr);
    }


    public interface LoadAlbumDataListener {
        void onSuccess(AlbumsEntity albumsEntity);

        void onFail(String errStr);
    }


}
