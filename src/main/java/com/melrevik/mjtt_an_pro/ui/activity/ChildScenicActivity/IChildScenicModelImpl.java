/*
 * Loads a scene's child spots for the child-scenic screen, and keeps one cached copy of the
 * server's JSON list for each scene id in the xUtils database. Both list loaders run on a new
 * thread. Each first shows the cached or downloaded list, then asks the server, shows the answer
 * only when nothing was shown yet or the item count changed, and finally overwrites the cache.
 * Every list result reaches the listener through activity.runOnUiThread. Price and city lookups
 * call the API directly, and a city answer is cached and read back when its request fails.
 */
package com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.database.ChildScenicCacheInfo;
import com.melrevik.mjtt_an_pro.database.CityCacheInfo;
import com.melrevik.mjtt_an_pro.entity.ChildScenicSpotEntity;
import com.melrevik.mjtt_an_pro.entity.ChildScenicSpotEntityV2;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.request.PriceInfoRequest;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.PriceInfoResponse;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.xutils.common.util.LogUtil;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each list load takes an Activity because results are posted to its UI thread, and the anonymous
 * callbacks keep a reference to it until the request finishes.
 */
public class IChildScenicModelImpl implements IChildScenicModel {

    @Override
    public void onLoadChildScenicList(final Activity activity
            , final String sceneId, Map<String, Object> params
            , final OnLoadChildScenicListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int oldListSize = 0;
                // true while no cached list has been delivered to the listener
                boolean status = true;
                // An empty string, from a missing row or a database error, means no cache. The
                // downloaded list is then shown from its own thread, and status stays true so the
                // network answer is shown too.
                String db_childinfo = getDbChildInfo(sceneId);
                if (TextUtils.isEmpty(db_childinfo)) {
                    loadDownloadList(activity, sceneId, listener);
                } else {
                    final ChildScenicSpotEntity infoEntity
                            = new Gson().fromJson(db_childinfo, ChildScenicSpotEntity.class);
                    // The cache is shown only if its middle item has at least one audio. For
                    // example, 10 results check index 5 and 1 result checks index 0. Otherwise
                    // nothing from the cache is shown and the listener waits for the network.
                    if (infoEntity != null && infoEntity.getResults().size() > 0
                            && infoEntity.getResults().get(infoEntity.getResults().size() / 2).getAudios() != null
                            && infoEntity.getResults().get(infoEntity.getResults().size() / 2).getAudios().size() > 0) {
                        oldListSize = infoEntity.getResults().size();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(infoEntity.getResults());
                            }
                        });
                        status = false;
                    }
                }
                final boolean finalStatus = status;
                final int finalOldListSize = oldListSize;
                APIUtil.getApi().getChildScenicSpotList(sceneId, params).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            response.headers();
                            try {
                                final String json = response.body().string();
                                if (!TextUtils.isEmpty(json)) {
                                    final ChildScenicSpotEntity entity
                                            = new Gson().fromJson(json, ChildScenicSpotEntity.class);
                                    // For example, if the cache showed 10 items, a network answer
                                    // of 10 is not shown again but still replaces the cache, while
                                    // an answer of 12 is shown. Without a shown cache, every
                                    // answer is shown.
                                    if (finalStatus || finalOldListSize != entity.getResults().size())
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Checks the middle item again and warns, but the
                                                // list is still delivered. An empty results list
                                                // also warns.
                                                if (entity.getResults().isEmpty() ||
                                                        entity.getResults().get(entity.getResults().size() / 2).getAudios() == null ||
                                                        entity.getResults().get(entity.getResults().size() / 2).getAudios().size() < 1) {
                                                    ToastUtil.show(activity, "接口返回数据问题 ");
                                                }
                                                listener.onSuccess(entity.getResults());
                                            }
                                        });
                                    // The old row is deleted before saving, so each scene id keeps
                                    // one row holding the latest server JSON.
                                    Xutil.getInstance().delete(ChildScenicCacheInfo.class, WhereBuilder.b("id", "=", sceneId));
                                    ChildScenicCacheInfo info = new ChildScenicCacheInfo();
                                    info.setId(sceneId);
                                    info.setChildInfo(json);
                                    Xutil.getInstance().saveOrUpdate(info);
                                }
                            } catch (IOException e) {
                                // A failure while reading the body reports a data error. The
                                // listener also gets finalStatus, so it can tell whether a list is
                                // already on screen.
                                LogUtil.d("", e);
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onFailure(activity.getString(R.string.fail_data_error), finalStatus);
                                    }
                                });
                            }
                        } else {
                            // An HTTP error status gets the same data-error message as an
                            // unreadable body.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFailure(activity.getString(R.string.fail_data_error), finalStatus);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure, such as no connection or a timeout, reports the
                        // network message instead.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(activity.getString(R.string.fail_check_network), finalStatus);
                            }
                        });
                    }
                });
            }
        }).start();
    }


    /**
     * Follows the same flow as onLoadChildScenicList for the V2 shape, except that the cached
     * entity is shown without any audio check and the query holds only the scene id.
     */
    @Override
    public void onLoadChildScenicListV2(final Activity activity
            , final String sceneId, final OnLoadChildScenicListenerV2 listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int oldListSize = 0;
                boolean status = true;
                String db_childinfo = getDbChildInfo(sceneId);
                if (TextUtils.isEmpty(db_childinfo)) {
                    loadDownloadListV2(activity, sceneId, listener);
                    // a downloaded list stands in for the cache: a failed request then keeps it shown
                    status = !DBUtil.isScenicSaved(sceneId);
                } else {
                    // If Gson cannot parse the cached JSON, the row is deleted so the next call
                    // does not meet it again, status stays true, and the network answer is shown.
                    try {
                        final ChildScenicSpotEntityV2 infoEntity
                                = new Gson().fromJson(db_childinfo, ChildScenicSpotEntityV2.class);
                        if (infoEntity != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onSuccess(infoEntity);
                                }
                            });
                            status = false;
                            oldListSize = infoEntity.getResults().size();
                        }
                    } catch (Exception e) {
                        removeDbChildInfo(sceneId);
                    }
                }
                final boolean finalStatus = status;
                final int finalOldListSize = oldListSize;
                Map<String, Object> params = new HashMap<>();
                params.put("scene", sceneId);
                APIUtil.getApi().getChildScenicSpotListV2(params).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            response.headers();
                            try {
                                final String json = response.body().string();
                                if (!TextUtils.isEmpty(json)) {
                                    final ChildScenicSpotEntityV2 entity
                                            = new Gson().fromJson(json, ChildScenicSpotEntityV2.class);
                                    // oldListSize stays 0 when no cache was parsed. So when status
                                    // is false from a saved download, an answer of 5 results is
                                    // shown and an answer of 0 is not.
                                    if (finalStatus || finalOldListSize != entity.getResults().size())
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onSuccess(entity);
                                            }
                                        });
                                    Xutil.getInstance().delete(ChildScenicCacheInfo.class, WhereBuilder.b("id", "=", sceneId));
                                    ChildScenicCacheInfo info = new ChildScenicCacheInfo();
                                    info.setId(sceneId);
                                    info.setChildInfo(json);
                                    Xutil.getInstance().saveOrUpdate(info);
                                }
                            } catch (IOException e) {
                                LogUtil.d("", e);
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onFailure(activity.getString(R.string.fail_data_error), finalStatus);
                                    }
                                });
                            }
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFailure(activity.getString(R.string.fail_data_error), finalStatus);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(activity.getString(R.string.fail_check_network), finalStatus);
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * Returns the cached server JSON for the scene, or an empty string when no row exists or the
     * query fails. Callers treat both cases the same way.
     */
    private String getDbChildInfo(String sceneId) {
        try {
            List<ChildScenicCacheInfo> list
                    = Xutil.getInstance().selector(ChildScenicCacheInfo.class).where("id", "=", sceneId).findAll();
            if (list != null && list.size() > 0)
                return list.get(0).getChildInfo();
        } catch (DbException e) {
            LogUtil.d("", e);
        }
        return "";
    }

    /**
     * Errors are only logged. A row that survives meets the same catch on the next call.
     */
    private void removeDbChildInfo(String sceneId) {
        try {
            Xutil.getInstance().delete(ChildScenicCacheInfo.class, WhereBuilder.b("id", "=", sceneId));
        } catch (DbException e) {
            LogUtil.d("", e);
        }
    }

    @Override
    public void loadPriceInfo(Activity activity, String cityId, int scene_id, final OnLoadPriceInfoListener listener) {
        // With no connection, the listener is told at once on the caller's thread and no request
        // is sent.
        if (!NetUtils.getNetUtilsIntance()
                .isConnected(activity)) {
            listener.onFail(activity.getResources().getString(R.string.network_error));
        } else {
            PriceInfoRequest request = new PriceInfoRequest();
            // cityId must be decimal integer text, because Integer.parseInt throws
            // NumberFormatException otherwise, before any request goes out.
            request.city_id = Integer.parseInt(cityId);
            request.scene_id = scene_id;
            request.version = Utils.getVersionName(activity);
            request.channel = "other";
            Gson gson = new Gson();
            // The request is sent as a JSON body holding the city, the scene, the app's version
            // name and a fixed channel value.
            RequestBody reqsdf = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8")
                    , gson.toJson(request));
            // This call uses an API built with the token from BaseApplication's model, unlike the
            // list and city calls.
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                    .getPriceInfo(reqsdf).enqueue(new Callback<PriceInfoResponse>() {
                @Override
                public void onResponse(Call<PriceInfoResponse> call, Response<PriceInfoResponse> response) {
                    if (response.isSuccessful()) {
                        // Only the data field of the parsed body reaches the listener.
                        listener.onSuccess(response.body().data);
                    } else {
                        listener.onFail("获取价钱信息失败");
                    }
                }

                @Override
                public void onFailure(Call<PriceInfoResponse> call, Throwable t) {
                    listener.onFail("请求超时，请重新尝试!");
                }
            });
        }
    }

    @Override
    public void loadCityInfo(final Activity activity
            , final String cityId, final OnLoadCityInfoListener listener) {
        // Starts no thread of its own and calls the listener directly from the Retrofit callbacks,
        // without runOnUiThread.
        APIUtil.getApi().getCityInfoById(cityId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String json = response.body().string();
                        CityResponse cityResponse = JsonStrParseUtil.strToCity(json);
                        if (cityResponse != null) {
                            // The listener gets the city before it is cached. The whole JSON is
                            // stored under the city id together with its country id.
                            listener.onSuccess(cityResponse);
                            CityCacheInfo info = new CityCacheInfo();
                            info.setCountryId(cityResponse.getCountry());
                            info.setId(cityResponse.getId());
                            info.setCityInfo(json);
                            Xutil.getInstance().saveOrUpdate(info);
                        }
                    } catch (IOException e) {
                        LogUtil.d("", e);
                    }
                } else {
                    listener.onFail(activity.getString(R.string.fail_data_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // After a failed request, a city that DBUtil finds for this id is delivered first
                // and onFail follows every time, so the listener can get both a city and a network
                // message. Integer.valueOf throws for non-numeric ids.
                CityResponse cityResponse = DBUtil.getCityDbDataByCityId(Integer.valueOf(cityId));
                if (cityResponse != null) listener.onSuccess(cityResponse);
                listener.onFail(activity.getString(R.string.fail_check_network));
            }
        });
    }

    @Override
    public void loadDownloadListV2(final Activity activity, final String sceneId, final OnLoadChildScenicListenerV2 listener) {
        // Reads the scene's downloaded child list from the database on the caller's thread and
        // delivers it on the UI thread in the V2 shape: each spot's floor as its layer, its audio the
        // downloaded file. Null when nothing is downloaded. Called from onLoadChildScenicListV2's
        // worker before its network request, its answer reaches the listener before the network's.
        List<ChildScenicSpotResponse> list = DBUtil.getDBChildListWithScenic(sceneId);
        JsonArray results = new JsonArray();
        JsonArray layers = new JsonArray();
        Set<Integer> floorIds = new HashSet<>();
        // Because list != null is part of the loop condition, a null list behaves like an empty
        // one.
        for (int i = 0; list != null && i < list.size(); i++) {
            ChildScenicSpotResponse child = list.get(i);
            // Each spot keeps all of its own fields. JsonObject.add then sets spot_layer and
            // replaces any audio object Gson produced with one holding only the local audio_url.
            JsonObject bean = new Gson().toJsonTree(child).getAsJsonObject();
            bean.addProperty("spot_layer", child.getFloor_manage_id());
            bean.add("audio", new JsonObject());
            bean.getAsJsonObject("audio").addProperty("audio_url", child.getAudioPath());
            results.add(bean);
            // HashSet.add returns false for a floor already seen, so each floor becomes one layer
            // named after its first spot. For example, floors 3, 3 and 5 give three results but
            // only two layers, 3 and 5.
            if (floorIds.add(child.getFloor_manage_id())) {
                JsonObject layer = new JsonObject();
                layer.addProperty("id", child.getFloor_manage_id());
                layer.addProperty("name", child.getFloor_manage_name());
                layer.add("layer_list", new JsonArray());
                layers.add(layer);
            }
        }
        // Built in the server's V2 shape, {layer: {layer_list}, results}, so Gson maps it onto the
        // same entity type as the network JSON.
        JsonObject json = new JsonObject();
        json.add("layer", new JsonObject());
        json.getAsJsonObject("layer").add("layer_list", layers);
        json.add("results", results);
        final ChildScenicSpotEntityV2 entity = results.size() == 0 ? null : new Gson().fromJson(json, ChildScenicSpotEntityV2.class);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(entity);
            }
        });
    }

    @Override
    public void loadDownloadList(final Activity activity, final String sceneId, final OnLoadChildScenicListener listener) {
        // Runs on its own thread and delivers the database list as it is. That list may be null or
        // empty, and the listener gets the same onSuccess call either way.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ChildScenicSpotResponse> list = DBUtil.getDBChildListWithScenic(sceneId);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(list);
                    }
                });
            }
        }).start();
    }

    public interface OnLoadDBListener {
        void onSuccess(List<ChildScenicSpotResponse> list);
    }

    public interface OnLoadCityInfoListener {
        void onSuccess(CityResponse response);

        void onFail(String msg);
    }

    public interface OnLoadPriceInfoListener {
        void onSuccess(PriceInfoEntity infoEntity);

        void onFail(String msg);
    }

    public interface OnLoadChildScenicListener {
        void onSuccess(List<ChildScenicSpotResponse> list);

        /**
         * status is true when the failure leaves the screen without a cached list, and false when
         * one was already delivered.
         */
        void onFailure(String msg, boolean status);
    }

    public interface OnLoadChildScenicListenerV2 {
        /**
         * onSuccess can receive null from loadDownloadListV2 when nothing is downloaded, while the
         * cache and network paths pass a parsed entity.
         */
        void onSuccess(ChildScenicSpotEntityV2 list);

        void onFailure(String msg, boolean status);
    }
}
