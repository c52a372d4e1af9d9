/*
 * Issues asynchronous Retrofit requests for search results, anchor programs, albums and details
 * through the shared API client, and reports each outcome to a listener whose interface is
 * declared at the end. Each method enqueues one call. A 2xx response passes the parsed body, or
 * its results list, to the success method; any other status gives onFail a data-retrieval failure
 * text, and a transport failure gives onFail a network error text. Only the two detail loaders
 * check connectivity first and use the Activity; the other methods ignore it.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;
import com.melrevik.mjtt_an_pro.entity.AlbumsEntity;
import com.melrevik.mjtt_an_pro.entity.NewSearchEntity;
import com.melrevik.mjtt_an_pro.entity.ProgEntity;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.response.AnchorResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchModelImpl implements SearchModel {
    @Override
    public void loadSearch(Activity activity, String keyword, loadSearchListener listener) {
        // The keyword goes to the search endpoint unchanged; enqueue returns at once and the
        // listener is called later from a Retrofit callback.
        APIUtil.getApi().search(keyword).enqueue(new Callback<NewSearchEntity>() {
            @Override
            public void onResponse(Call<NewSearchEntity> call, Response<NewSearchEntity> response) {
                if(response.isSuccessful()){
                    // The whole search entity is forwarded, with no null check on the body.
                    listener.search(response.body());
                }else{
                    // Any non-2xx status lands here with a fixed data-retrieval failure message,
                    // and the error body is not read.
                    listener.onFail("数据获取失败");
                }
            }

            @Override
            public void onFailure(Call<NewSearchEntity> call, Throwable t) {
                // Transport errors such as timeouts or no connection give a fixed network error
                // message, and the Throwable is dropped.
                listener.onFail("网络异常");
            }
        });
    }

    @Override
    public void loadAnchorProg(Activity activity, String anchorId,loadAnchorProgListener listener) {
        APIUtil.getApi().getAnchorProgramList(anchorId).enqueue(new Callback<ProgEntity>() {
            @Override
            public void onResponse(Call<ProgEntity> call, Response<ProgEntity> response) {
                if(response.isSuccessful()){
                    // Only the results list of the entity is forwarded, not the entity itself.
                    listener.loadProgList(response.body().getResults());
                }else{
                    listener.onFail("数据获取失败");
                }
            }

            @Override
            public void onFailure(Call<ProgEntity> call, Throwable t) {
                listener.onFail("网络异常");
            }
        });
    }
    @Override
    public void loadAnchorAlbum(Activity activity, String anchorId, loadAnchorAlbumListener listener) {
        APIUtil.getApi().getAnchorAlbumList(anchorId).enqueue(new Callback<AlbumsEntity>() {
            @Override
            public void onResponse(Call<AlbumsEntity> call, Response<AlbumsEntity> response) {
                if(response.isSuccessful()){
                    listener.loadAlbumsList(response.body().getResults());
                }else{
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
    public void loadAlbumProg(Activity activity, String albumId,int page, loadAlbumProgListener listener) {
        // A null albumId becomes 0. Otherwise it must be a decimal string: "12" gives 12, and
        // anything non-numeric makes Integer.valueOf throw NumberFormatException before any
        // request is made.
        int id = albumId==null?0: Integer.valueOf(albumId);
        APIUtil.getApi().loadAlbumProgram(id,page).enqueue(new Callback<AlbumProgramEntity>() {
            @Override
            public void onResponse(Call<AlbumProgramEntity> call, Response<AlbumProgramEntity> response) {
                if(response.isSuccessful()){
                    // Unlike the anchor loaders, this forwards the whole AlbumProgramEntity rather
                    // than a results list; page was sent to the endpoint unchanged.
                    listener.loadProgList(response.body());
                }else{
                    listener.onFail("数据获取失败");
                }
            }

            @Override
            public void onFailure(Call<AlbumProgramEntity> call, Throwable t) {
                listener.onFail("网络异常");
            }
        });
    }

    @Override
    public void loadAlbum(Activity activity, String albumId, final loadAlbumListener listener) {
        // Here albumId has no null guard, so it must be a decimal string or Integer.valueOf throws
        // before the call. The second argument is always the literal "6".
        APIUtil.getApi().loadPlayRecommendAlbum(Integer.valueOf(albumId),"6").enqueue(new Callback<AlbumsEntity>() {
            @Override
            public void onResponse(Call<AlbumsEntity> call, Response<AlbumsEntity> response) {
                if(response.isSuccessful()){
                    listener.loadAlbumList(response.body().getResults());
                }else{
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
    public void loadAlbumDetails(Activity activity, String albumId, final loadAlbumDetailsListener listener) {
        // The id is parsed before the connectivity check, so a malformed id throws even when the
        // device is offline.
        int id = albumId==null?0: Integer.valueOf(albumId);
        // When offline, the failure text comes from the network_error string resource and the
        // method returns without a request, so on this path the listener is called synchronously.
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFail(activity.getResources().getString(R.string.network_error));
            return;
        } else {
            APIUtil.getApi().loadAlbumInfo(id).enqueue(new Callback<AlbumCategoryResponse>() {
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
    public void loadAnchorDetails(Activity activity, String anchorId, final loadAnchorDetailsListener listener) {
        // Same offline short cut as loadAlbumDetails; anchorId is sent as a string without
        // parsing.
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFail(activity.getResources().getString(R.string.network_error));
            return;
        } else {
            APIUtil.getApi().getAnchorDetails(anchorId).enqueue(new Callback<AnchorResponse>() {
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
     * Exactly one of these two methods is called per loadAnchorDetails call: onFail when offline
     * or on a non-2xx or transport failure, otherwise loadAnchorDetails with the body.
     */
    public interface loadAnchorDetailsListener {
        /**
         * 加载数据成功
         *
         * @param response 成功的模型
         */
        void loadAnchorDetails(AnchorResponse response);

        /**
         * 加载数据失败
         *
         * @param error 错误信息
         */
        void onFail(String error);
    }
    public interface loadAlbumDetailsListener {
        /**
         * 加载数据成功
         *
         * @param response 成功的模型
         */
        void loadAlbumDetails(AlbumCategoryResponse response);

        /**
         * 加载数据失败
         *
         * @param error 错误信息
         */
        void onFail(String error);
    }

    /**
     * Receives the results list of the request made by loadAlbum, or a failure text.
     */
    public interface loadAlbumListener {
        void loadAlbumList(List<AlbumCategoryResponse> list);
        void onFail(String error);
    }

    public interface loadSearchListener {
        void search(NewSearchEntity entity);
        void onFail(String error);
    }

    /**
     * Used by loadAnchorProg, which forwards the results list of the anchor program response.
     */
    public interface loadAnchorProgListener {
        void loadProgList(List<ProgramsResponse> list);
        void onFail(String error);
    }
    public interface loadAnchorAlbumListener {
        void loadAlbumsList(List<AlbumCategoryResponse> list);
        void onFail(String error);
    }

    /**
     * Used by loadAlbumProg, which forwards the whole response entity rather than a list.
     */
    public interface loadAlbumProgListener{
        void loadProgList(AlbumProgramEntity entity);
        void onFail(String error);
    }

}
