/*
 * Fetches search results, anchor data and album data with Retrofit, always through the getApi
 * overload that takes no token. Each method enqueues one asynchronous call and maps it to one
 * listener callback. A 2xx reply passes on the body or its results list; any other status gets a
 * fixed data-failure message; a call with no response gets a separate fixed network message. Only
 * loadAlbumDetails and loadAnchorDetails check connectivity first. The class has no fields, and
 * the Activity is read only by those two methods.
 */
package com.melrevik.mjtt_an_pro.ui.Search;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;
import com.melrevik.mjtt_an_pro.entity.AlbumsEntity;
import com.melrevik.mjtt_an_pro.entity.NewSearchEntity;
import com.melrevik.mjtt_an_pro.entity.ProgEntity;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.response.AnchorResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.util.NetUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchModelImpl implements SearchModel {
    /**
     * Passes the keyword unchanged and hands the listener the whole NewSearchEntity. With no
     * connectivity check, an offline device shows up through onFailure with the network message.
     */
    @Override
    public void loadSearch(Activity activity, String keyword, final loadSearchListener listener) {
        APIUtil.getApi().search(keyword)
                .enqueue(new Callback<NewSearchEntity>() {
                    @Override
                    public void onResponse(Call<NewSearchEntity> call, Response<NewSearchEntity> response) {
                        if (response.isSuccessful()) {
                            listener.search(response.body());
                        } else {
                            listener.onFail("数据获取失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<NewSearchEntity> call, Throwable t) {
                        listener.onFail("网络异常");
                    }
                });
    }

    /**
     * Unwraps ProgEntity to its results list, so the listener receives only the list.
     */
    @Override
    public void loadAnchorProg(Activity activity,String id, final loadAnchorProgListener listener) {
        APIUtil.getApi().getAnchorProgramList(id)
                .enqueue(new Callback<ProgEntity>() {
                    @Override
                    public void onResponse(Call<ProgEntity> call, Response<ProgEntity> response) {
                        if (response.isSuccessful()) {
                            listener.loadProgList(response.body().getResults());
                        } else {
                            listener.onFail("数据获取失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<ProgEntity> call, Throwable t) {
                        listener.onFail("网络异常");
                    }
                });
    }

    /**
     * Works like loadAnchorProg but for albums: the AlbumsEntity is reduced to its list of
     * AlbumCategoryResponse.
     */
    @Override
    public void loadAnchorAlbum(Activity activity, String id, final loadAnchorAlbumListener listener) {
        APIUtil.getApi().getAnchorAlbumList(id)
                .enqueue(new Callback<AlbumsEntity>() {
                    @Override
                    public void onResponse(Call<AlbumsEntity> call, Response<AlbumsEntity> response) {
                        if (response.isSuccessful()) {
                            listener.loadAlbumsList(response.body().getResults());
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

    @Override
    public void loadAlbumProg(Activity activity,String id,int pageSize, final loadAlbumProgListener listener) {
        // A null id maps to album 0. Any other id must be a decimal integer string, because
        // Integer.valueOf throws NumberFormatException for text like "abc" before any request.
        // Example: id "15" with pageSize 20 requests album 15.
        int albumId = id == null ? 0 : Integer.valueOf(id);
        APIUtil.getApi().loadAlbumProgram(albumId,pageSize)
                .enqueue(new Callback<AlbumProgramEntity>() {
                    @Override
                    public void onResponse(Call<AlbumProgramEntity> call, Response<AlbumProgramEntity> response) {
                        if (response.isSuccessful()) {
                            listener.loadProgList(response.body());
                        } else {
                            listener.onFail("数据获取失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<AlbumProgramEntity> call, Throwable t) {
                        listener.onFail("网络异常");
                    }
                });
    }

    /**
     * Loads recommended albums for id. Here a null or non-numeric id makes Integer.valueOf throw
     * NumberFormatException before the request. The second argument is the fixed string "6".
     */
    @Override
    public void loadAlbum(Activity activity, String id, final loadAlbumListener listener) {
        APIUtil.getApi().loadPlayRecommendAlbum(Integer.valueOf(id), "6")
                .enqueue(new Callback<AlbumsEntity>() {
                    @Override
                    public void onResponse(Call<AlbumsEntity> call, Response<AlbumsEntity> response) {
                        if (response.isSuccessful()) {
                            listener.loadAlbumList(response.body().getResults());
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

    @Override
    public void loadAlbumDetails(Activity activity, String id, final loadAlbumDetailsListener listener) {
        // The id is parsed before the connectivity check, so a malformed id throws even when the
        // device is offline; a null id again maps to 0.
        int albumId = id == null ? 0 : Integer.valueOf(id);
        // When offline, the listener is called synchronously with the network_error resource
        // string before this method returns, and nothing is enqueued.
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFail(activity.getResources().getString(R.string.network_error));
        } else {
            APIUtil.getApi().loadAlbumInfo(albumId)
                    .enqueue(new Callback<AlbumCategoryResponse>() {
                        @Override
                        public void onResponse(Call<AlbumCategoryResponse> call, Response<AlbumCategoryResponse> response) {
                            if (response.isSuccessful()) {
                                listener.loadAlbumDetails(response.body());
                            } else {
                                listener.onFail("数据获取失败");
                            }
                        }

                        @Override
                        public void onFailure(Call<AlbumCategoryResponse> call, Throwable t) {
                            listener.onFail("网络异常");
                        }
                    });
        }
    }

    @Override
    public void loadAnchorDetails(Activity activity, String id, final loadAnchorDetailsListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFail(activity.getResources().getString(R.string.network_error));
        } else {
            // The id goes to the API as a string without parsing, so no number format applies to
            // it here.
            APIUtil.getApi().getAnchorDetails(id)
                    .enqueue(new Callback<AnchorResponse>() {
                        @Override
                        public void onResponse(Call<AnchorResponse> call, Response<AnchorResponse> response) {
                            if (response.isSuccessful()) {
                                listener.loadAnchorDetails(response.body());
                            } else {
                                listener.onFail("数据获取失败");
                            }
                        }

                        @Override
                        public void onFailure(Call<AnchorResponse> call, Throwable t) {
                            listener.onFail("网络异常");
                        }
                    });
        }
    }

    /**
     * Each listener below pairs one success method with onFail, and every request path calls
     * exactly one of the two.
     */
    public interface loadSearchListener {
        void search(NewSearchEntity entity);

        void onFail(String message);
    }

    public interface loadAnchorProgListener {
        void loadProgList(List<ProgramsResponse> list);

        void onFail(String message);
    }

    public interface loadAnchorAlbumListener {
        void loadAlbumsList(List<AlbumCategoryResponse> list);

        void onFail(String message);
    }

    /**
     * Unlike the anchor listeners, this one receives the whole AlbumProgramEntity rather than a
     * list taken from it.
     */
    public interface loadAlbumProgListener {
        void loadProgList(AlbumProgramEntity entity);

        void onFail(String message);
    }

    public interface loadAlbumListener {
        void loadAlbumList(List<AlbumCategoryResponse> list);

        void onFail(String message);
    }

    public interface loadAlbumDetailsListener {
        void loadAlbumDetails(AlbumCategoryResponse album);

        void onFail(String message);
    }

    public interface loadAnchorDetailsListener {
        void loadAnchorDetails(AnchorResponse anchor);

        void onFail(String message);
    }
}
