/*
 * Loads radio album data over Retrofit: album info, a page of the album's programs, and
 * recommended albums for a category. All three methods follow one pattern. They check connectivity
 * and report the network error string synchronously when offline; otherwise they enqueue the call.
 * A 2xx response goes to onSuccess with its body, any other status goes to onFail with a fixed
 * message, and transport failures go to onFail with a different one. The methods keep no state, so
 * they can be called in any order.
 */
package com.melrevik.mjtt_an_pro.module.PlayAudio;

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
    public void loadInfo(Activity activity, int album, final LoadInfoListener listener) {
        if (NetUtils.getNetUtilsIntance().isConnected(activity)) {
            APIUtil.getApi().loadAlbumInfo(album).enqueue(new Callback<AlbumCategoryResponse>() {
                @Override
                public void onResponse(Call<AlbumCategoryResponse> call, Response<AlbumCategoryResponse> response) {
                    // A non-2xx status is reported as a data error rather than a load failure, so
                    // the two messages separate server rejections from transport problems.
                    if (response.isSuccessful()) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFail("数据异常");
                    }
                }

                @Override
                public void onFailure(Call<AlbumCategoryResponse> call, Throwable t) {
                    listener.onFail("加载失败，请重试");
                }
            });
        } else {
            listener.onFail(activity.getResources().getString(R.string.network_error));
        }
    }





    @Override
    public void loadProgramData(Activity activity, int album, int page, final boolean isloadMore, final LoadProgramDataListener listener) {
        if (NetUtils.getNetUtilsIntance().isConnected(activity)) {
            // The page number is passed straight to the server; paging state lives with the
            // caller.
            APIUtil.getApi().loadAlbumProgram(album,page).enqueue(new Callback<AlbumProgramEntity>() {
                @Override
                public void onResponse(Call<AlbumProgramEntity> call, Response<AlbumProgramEntity> response) {
                    if (response.isSuccessful()) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFail("数据异常");
                    }
                }

                @Override
                public void onFailure(Call<AlbumProgramEntity> call, Throwable t) {
                    listener.onFail("加载失败，请重试");
                }
            });
        } else {
            listener.onFail(activity.getResources().getString(R.string.network_error));
        }
    }


    /**
     * 加载专辑推荐
     *
     * @param activity  上下文
     * @param albumCategory 专辑类型
     * @param listener     回调接口
     */
    @Override
    public void loadAlbumData(Activity activity, int albumCategory, final LoadAlbumDataListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFail(activity.getResources().getString(R.string.network_error));
        } else {
            // The second argument is the same constant on every call, so only the category varies
            // between requests.
            APIUtil.getApi().loadPlayRecommendAlbum(albumCategory,"6").enqueue(new Callback<AlbumsEntity>() {
                @Override
               public void onResponse(Call<AlbumsEntity> call, Response<AlbumsEntity> response) {
                    if (response.isSuccessful()) {

                      listener.onSuccess(response.body());
                    } else {
                        listener.onFail("数据异常");
                    }
                }

                @Override
                public void onFailure(Call<AlbumsEntity> call, Throwable t) {
                    listener.onFail("加载失败，请重试");
                }
            });
       }
    }



    /**
     * Receives one page of programs from loadProgramData, or an error text.
     */
    public interface LoadProgramDataListener {
        void onSuccess(AlbumProgramEntity albumProgramEntity);

        void onFail(String error);
    }



    /**
     * Receives the album info response from loadInfo, or an error text.
     */
    public interface LoadInfoListener {
        void onSuccess(AlbumCategoryResponse albumInfo);

        void onFail(String error);
    }



    /**
     * Receives the recommended albums from loadAlbumData, or an error text.
     */
    public interface LoadAlbumDataListener {
        void onSuccess(AlbumsEntity albumsList);

        void onFail(String error);
    }
}
