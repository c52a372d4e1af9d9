/*
 * Acts as the presenter between a child-scenic view and its model for one scene. The list,
 * download-list, price and city loads each hand the model an anonymous listener, which sends
 * success, empty or failure back to the same view. Only loadChildScenicList, loadChildScenicListV2
 * and loadPriceInfo show progress before the request, and each of their listener branches hides it
 * again. The comment size, map, scene and play-info methods call the Retrofit API directly. The
 * map and scene methods also go through a local cache: map JSON is served from the xUtils database
 * first and then refreshed from the network, while scene info is saved on success and read back
 * only when the request itself fails.
 */
package com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.database.ScenicMapCacheInfo;
import com.melrevik.mjtt_an_pro.database.ScenicV2CacheInfo;
import com.melrevik.mjtt_an_pro.entity.ChildScenicSpotEntityV2;
import com.melrevik.mjtt_an_pro.entity.CommentEntity;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.SceneInfoEntity;
import com.melrevik.mjtt_an_pro.response.BaseArrayDataResponse;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.CommentResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotMapResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.Xutil;
import com.melrevik.mjtt_an_pro.view.IChildScenicView;

import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps one view and one model for its whole lifetime, and every callback below writes back to
 * that same view instance.
 */
public class IChildScenicPresenterImpl implements IChildScenicPresenter {
    private IChildScenicView mIChildScenicView;
    private IChildScenicModel mIChildScenicModel;

    /**
     * Only the view is injected; the model is always built here as an IChildScenicModelImpl.
     */
    public IChildScenicPresenterImpl(IChildScenicView mIChildScenicView) {
        this.mIChildScenicView = mIChildScenicView;
        this.mIChildScenicModel = new IChildScenicModelImpl();
    }

    @Override
    public void loadChildScenicList(Activity activity, String sceneId, Map<String, Object> params) {
        // Progress is shown before the model call and hidden in both listener branches, so each
        // call pairs one show with one hide.
        mIChildScenicView.showProgress();
        IChildScenicModelImpl.OnLoadChildScenicListener onLoadChildScenicListener = new IChildScenicModelImpl.OnLoadChildScenicListener() {

            @Override
            public void onSuccess(List<ChildScenicSpotResponse> childSceneList) {
                mIChildScenicView.hideProgress();
                // A null list and an empty list are both routed to empty(), so loadChildScenicList
                // on the view only ever receives at least one item.
                if (childSceneList == null || childSceneList.isEmpty()) {
                    mIChildScenicView.empty();
                } else {
                    mIChildScenicView.loadChildScenicList(childSceneList);
                }
            }

            @Override
            public void onFailure(String msg, boolean isNetWorkError) {
                mIChildScenicView.hideProgress();
                mIChildScenicView.showErrorMessage(msg, isNetWorkError);
            }
        };
        this.mIChildScenicModel.onLoadChildScenicList(activity, sceneId, params, onLoadChildScenicListener);
    }

    @Override
    public void loadChildScenicListV2(Activity activity, String sceneId) {
        mIChildScenicView.showProgress();
        IChildScenicModelImpl.OnLoadChildScenicListenerV2 onLoadChildScenicListenerV2 = new IChildScenicModelImpl.OnLoadChildScenicListenerV2() {

            @Override
            public void onSuccess(ChildScenicSpotEntityV2 mChildScenicSpotEntityV2) {
                mIChildScenicView.hideProgress();
                // Only null counts as empty in the V2 path; an entity whose contents are empty
                // still reaches loadChildScenicListV2.
                if (mChildScenicSpotEntityV2 == null) {
                    mIChildScenicView.empty();
                } else {
                    mIChildScenicView.loadChildScenicListV2(mChildScenicSpotEntityV2);
                }
            }

            @Override
            public void onFailure(String msg, boolean isNetWorkError) {
                mIChildScenicView.hideProgress();
                mIChildScenicView.showErrorMessage(msg, isNetWorkError);
            }
        };
        this.mIChildScenicModel.onLoadChildScenicListV2(activity, sceneId, onLoadChildScenicListenerV2);
    }

    @Override
    public void loadPriceInfo(Activity activity, String sceneId, int type) {
        mIChildScenicView.showProgress();
        IChildScenicModelImpl.OnLoadPriceInfoListener listener = new IChildScenicModelImpl.OnLoadPriceInfoListener() {
            @Override
            public void onSuccess(PriceInfoEntity priceInfoEntity) {
                mIChildScenicView.hideProgress();
                // The price entity is passed on without a null check, unlike the list loaders.
                mIChildScenicView.loadPriceInfoSuccess(priceInfoEntity);
            }

            @Override
            public void onFail(String msg) {
                mIChildScenicView.hideProgress();
                mIChildScenicView.loadPriceInfoFail(msg);
            }
        };
        this.mIChildScenicModel.loadPriceInfo(activity, sceneId, type, listener);
    }

    @Override
    public void loadCityInfo(Activity activity, String sceneId) {
        // Neither showProgress nor hideProgress is called here, so this request leaves any
        // progress dialog shown by another load as it is.
        IChildScenicModelImpl.OnLoadCityInfoListener listener = new IChildScenicModelImpl.OnLoadCityInfoListener() {
            @Override
            public void onSuccess(CityResponse mCityResponse) {
                mIChildScenicView.loadCityInfoSuccess(mCityResponse);
            }

            @Override
            public void onFail(String msg) {
                mIChildScenicView.loadCityInfoFail(msg);
            }
        };
        this.mIChildScenicModel.loadCityInfo(activity, sceneId, listener);
    }

    @Override
    public void loadDownloadList(Activity activity, String sceneId) {
        // hideProgress is called in both callbacks although this method never shows progress;
        // failures are passed to the view as an error message.
        this.mIChildScenicModel.loadDownloadList(activity, sceneId, new IChildScenicModelImpl.OnLoadChildScenicListener() {
            @Override
            public void onSuccess(List<ChildScenicSpotResponse> childSceneList) {
                mIChildScenicView.hideProgress();
                if (childSceneList == null || childSceneList.isEmpty()) {
                    mIChildScenicView.empty();
                } else {
                    mIChildScenicView.loadChildScenicList(childSceneList);
                }
            }

            @Override
            public void onFailure(String msg, boolean isNetWorkError) {
                mIChildScenicView.hideProgress();
                mIChildScenicView.showErrorMessage(msg, isNetWorkError);
            }
        });
    }

    @Override
    public void loadDownloadListV2(Activity activity, String sceneId) {
        // Routes results exactly like loadChildScenicListV2, but without showing progress first.
        this.mIChildScenicModel.loadDownloadListV2(activity, sceneId, new IChildScenicModelImpl.OnLoadChildScenicListenerV2() {
            @Override
            public void onSuccess(ChildScenicSpotEntityV2 mChildScenicSpotEntityV2) {
                mIChildScenicView.hideProgress();
                if (mChildScenicSpotEntityV2 == null) {
                    mIChildScenicView.empty();
                } else {
                    mIChildScenicView.loadChildScenicListV2(mChildScenicSpotEntityV2);
                }
            }

            @Override
            public void onFailure(String msg, boolean isNetWorkError) {
                mIChildScenicView.hideProgress();
                mIChildScenicView.showErrorMessage(msg, isNetWorkError);
            }
        });
    }

    @Override
    public void loadCommentSize(String scen_id) {
        Call<CommentEntity> call = APIUtil.getApi().getCommentList(scen_id);
        call.enqueue(new Callback<CommentEntity>() {
            @Override
            public void onResponse(Call<CommentEntity> call, Response<CommentEntity> response) {
                // Only the size of the results list reaches the view, and a null list is reported
                // as 0. A non-successful HTTP response and a transport failure both produce no
                // view callback.
                if (response.isSuccessful()) {
                    List<CommentResponse> temp_list = response.body().getResults();
                    if (temp_list == null) {
                        mIChildScenicView.loadCommentSizeSuccess(0);
                    } else {
                        mIChildScenicView.loadCommentSizeSuccess(temp_list.size());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommentEntity> call, Throwable t) {

            }
        });
    }

    /**
     * Looks up the cached map JSON for a scene in the ScenicMapCacheInfo table, keyed by id, and
     * uses only the first matching row. It returns an empty string when no row exists or the query
     * throws, which is why the caller tests the result with TextUtils.isEmpty.
     */
    private String getMapInfoDb(String id) {
        String json = "";
        try {
            List<ScenicMapCacheInfo> temp_list = Xutil.getInstance().selector(ScenicMapCacheInfo.class).where("id", "=", id).findAll();
            if (temp_list != null && temp_list.size() > 0) {
                json = temp_list.get(0).getScenicMap();
            }
        } catch (DbException e) {
            LogUtil.d("", e);
        }
        return json;
    }

    @Override
    public void getMapInfo(String scene_id) {
        // Uses the cache first: stored JSON is parsed and shown at once, and the network request
        // below still runs. The view can therefore receive getMapInfoSuccess twice, first with
        // cached data and then with fresh data.
        String media_json = getMapInfoDb(scene_id);
        if (!TextUtils.isEmpty(media_json)) {
            ScenicSpotMapResponse musicPlayResponse= new Gson().fromJson(media_json, ScenicSpotMapResponse.class);
            if (musicPlayResponse != null) {
                mIChildScenicView.getMapInfoSuccess(musicPlayResponse);
            }
        }
        Call<ScenicSpotMapResponse> call = APIUtil.getApi().getSceneMapInfo(scene_id);
        call.enqueue(new Callback<ScenicSpotMapResponse>() {
            @Override
            public void onResponse(Call<ScenicSpotMapResponse> call, Response<ScenicSpotMapResponse> response) {
                if (response.isSuccessful()) {
                    ScenicSpotMapResponse extra = response.body();
                    // The fresh body is serialised back to JSON and stored under the same scene
                    // id, so saveOrUpdate replaces the row that getMapInfoDb will read next time.
                    Gson gson = new Gson();
                    ScenicMapCacheInfo mScenicMapCacheInfo = new ScenicMapCacheInfo();
                    mScenicMapCacheInfo.setId(scene_id);
                    mScenicMapCacheInfo.setScenicMap(gson.toJson(extra));
                    try {
                        // A failed cache write is only printed, and the view still gets the fresh
                        // data below.
                        Xutil.getInstance().saveOrUpdate(mScenicMapCacheInfo);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    mIChildScenicView.getMapInfoSuccess(extra);
                } else {
                    // Failure is reported even when cached data was already shown above, so the
                    // view must cope with getting success and then failure.
                    mIChildScenicView.getMapInfoFail();
                }
            }

            @Override
            public void onFailure(Call<ScenicSpotMapResponse> call, Throwable t) {
                mIChildScenicView.getMapInfoFail();
            }
        });
    }

    @Override
    public void loadSceneInfo(String scene_id) {
        Call<ScenicSpotResponse> call = APIUtil.getApi().getSceneInfo(scene_id);
        call.enqueue(new Callback<ScenicSpotResponse>() {
            @Override
            public void onResponse(Call<ScenicSpotResponse> call, Response<ScenicSpotResponse> response) {
                // The view is updated first and the body is then stored through DBUtil, which is
                // the copy that onFailure falls back on. A non-successful HTTP response neither
                // updates the view nor touches the cache.
                if (response.isSuccessful()) {
                    mIChildScenicView.loadSceneInfoSuccess(response.body());
                    DBUtil.saveDBScenicWith(response.body());
                }
            }

            @Override
            public void onFailure(Call<ScenicSpotResponse> call, Throwable t) {
                // This is reached only on a transport failure; when nothing is stored for this id,
                // the view gets no callback at all.
                ScenicSpotResponse response = DBUtil.getDBScenicWithId(scene_id);
                if (response != null)
                    mIChildScenicView.loadSceneInfoSuccess(response);
            }
        });
    }

    /**
     * Follows the same lookup pattern as getMapInfoDb, but reads the ScenicV2CacheInfo table and
     * returns the cached scenic info JSON, or an empty string.
     */
    private String getSceneInfoV2Db(String scen_id) {
        String json = "";
        try {
            List<ScenicV2CacheInfo> temp_list = Xutil.getInstance().selector(ScenicV2CacheInfo.class).where("id", "=", scen_id).findAll();
            if (temp_list != null && temp_list.size() > 0) {
                json = temp_list.get(0).getScenicInfo();
            }
        } catch (DbException e) {
            LogUtil.d("", e);
        }
        return json;
    }

    @Override
    public void loadScenePlayInfo(String scen_id) {
        Call<BaseArrayDataResponse<SceneInfoEntity>> call = APIUtil.getApi().getScenePlayInfo(scen_id);
        call.enqueue(new Callback<BaseArrayDataResponse<SceneInfoEntity>>() {
            @Override
            public void onResponse(Call<BaseArrayDataResponse<SceneInfoEntity>> call, Response<BaseArrayDataResponse<SceneInfoEntity>> response) {
                // Only the data array is passed on. HTTP errors, a null body and transport
                // failures all leave the view untouched.
                if (response.isSuccessful() && response.body() != null) {
                    mIChildScenicView.loadScenePlayInfoSuccess(response.body().getData());
                }
            }
            @Override
            public void onFailure(Call<BaseArrayDataResponse<SceneInfoEntity>> call, Throwable t) {
            }
        });
    }
}
