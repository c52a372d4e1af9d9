/*
 * Supplies child scenic spot data from a local xUtils database cache and the remote API, reporting
 * to listener callbacks. onLoadChildScenicList and loadCityInfo both deliver any cached copy
 * first, then request fresh data and rewrite the cache from the raw JSON response, so a listener
 * can receive onSuccess twice. The spot list works on a background thread, posts results with
 * runOnUiThread, and falls back to loadDownloadList when no cached JSON exists. loadPriceInfo is
 * network-only, checks connectivity, and sends its query as a JSON body with an auth token.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.database.ChildScenicCacheInfo;
import com.melrevik.mjtt_an_pro.database.CityCacheInfo;
import com.melrevik.mjtt_an_pro.entity.ChildScenicSpotEntity;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.request.PriceInfoRequest;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.PriceInfoResponse;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.xutils.common.util.LogUtil;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IChildScenicModelImpl implements IChildScenicModel {

    /**
     * Runs on a new thread so the database read stays off the calling thread, and every listener
     * call is posted back with runOnUiThread. No connectivity check is made here, so an offline
     * device reaches onFailure through the Retrofit failure path.
     */
    @Override
    public void onLoadChildScenicList(final Activity activity, final String sceneId, final Map<String, Object> map, final OnLoadChildScenicListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // isFirstLoad stays true unless the cached JSON parses to a non-null entity; it
                // also stays true when the download-list fallback runs.
                boolean isFirstLoad = true;
                String childScenicStr = getDbChildInfo(sceneId);
                int oldListSize = 0;
                if (!TextUtils.isEmpty(childScenicStr)) {
                    final ChildScenicSpotEntity childEntity = new Gson().fromJson(childScenicStr, ChildScenicSpotEntity.class);
                    if (childEntity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(childEntity.getResults());
                            }
                        });
                        oldListSize = childEntity.getResults().size();
                        isFirstLoad = false;
                    }
                } else {
                    // With no cached JSON, the stored download list is shown instead, on its own
                    // thread, while the network request below still goes out.
                    loadDownloadList(activity, sceneId, listener);
                }
                final boolean status = isFirstLoad;
                final int old = oldListSize;
                // The raw ResponseBody is requested so the exact JSON text can be stored in the
                // cache as well as parsed.
                Call<ResponseBody> call = APIUtil.getApi().getChildScenicSpotList(sceneId, map);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            response.headers();
                            try {
                                String str = response.body().string();
                                if (!TextUtils.isEmpty(str)) {
                                    final ChildScenicSpotEntity entity = new Gson().fromJson(str, ChildScenicSpotEntity.class);
                                    // Redelivers only on a first load or when the item count
                                    // changed. For example, with 5 cached spots a fresh list of 5
                                    // is not delivered, but a list of 6 is. A change that keeps
                                    // the count shows only on a later call, which reads the
                                    // updated cache.
                                    if (status || old != entity.getResults().size()) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onSuccess(entity.getResults());
                                            }
                                        });
                                    }
                                    //存入缓存
                                    //更新缓存
                                    Xutil.getInstance().delete(ChildScenicCacheInfo.class, WhereBuilder.b("id", "=", sceneId));
                                    // Together with the delete above, this replaces the cached row
                                    // for this scene with the raw JSON, even when nothing was
                                    // redelivered.
                                    ChildScenicCacheInfo cacheInfo = new ChildScenicCacheInfo();
                                    cacheInfo.setId(sceneId);
                                    cacheInfo.setChildInfo(str);
                                    Xutil.getInstance().saveOrUpdate(cacheInfo);
                                }
                            } catch (IOException e) {
                                // A failure to read the body is only logged, and the listener gets
                                // no callback.
                                LogUtil.d("", e);
                            }
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A non-2xx status reports fail_data_error and passes status,
                                    // so the listener can tell whether cached JSON was already
                                    // delivered.
                                    listener.onFailure(activity.getString(R.string.fail_data_error), status);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(activity.getString(R.string.fail_check_network), status);
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * Returns the stored JSON of the first cache row whose id equals sceneId. It returns an empty
     * string when no row matches or the query throws DbException, and callers treat empty as a
     * cache miss.
     */
    private String getDbChildInfo(String sceneId) {
        try {
            List<ChildScenicCacheInfo> list = Xutil.getInstance().selector(ChildScenicCacheInfo.class).where("id","=",sceneId).findAll();
            if (list != null && list.size() > 0) {
                return list.get(0).getChildInfo();
            }
        } catch (DbException e) {
            LogUtil.d("", e);
        }
        return "";
    }

    /**
     * Unlike the other loaders here, it checks connectivity first, and it calls the listener
     * straight from the Retrofit callback without posting through runOnUiThread.
     */
    @Override
    public void loadPriceInfo(Activity activity, String cityId, int scene_id, final OnLoadPriceInfoListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFail(activity.getResources().getString(R.string.network_error));
        } else {
            PriceInfoRequest req = new PriceInfoRequest();
            // cityId must be a decimal integer string; otherwise Integer.parseInt throws
            // NumberFormatException before any request is made.
            req.city_id = Integer.parseInt(cityId);
            req.scene_id = scene_id;
            req.version = Utils.getVersionName(activity);
            // The request object is serialized with Gson and sent as a UTF-8 JSON body.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(req));
            // Uses the API variant built with the token held by the application model.
            Call<PriceInfoResponse> call = APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getPriceInfo(requestBody);
            call.enqueue(new Callback<PriceInfoResponse>() {
                @Override
                public void onResponse(Call<PriceInfoResponse> call, Response<PriceInfoResponse> response) {
                    if (response.isSuccessful()) {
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

    /**
     * Delivers any cached city synchronously on the calling thread, then always requests fresh
     * data, so onSuccess may fire twice. No connectivity check is made.
     */
    @Override
    public void loadCityInfo(final Activity activity, String cityId, final OnLoadCityInfoListener listener) {
        // Integer.valueOf has the same numeric-string precondition as loadPriceInfo.
        CityResponse cityResponse = DBUtil.getCityDbDataByCityId(Integer.valueOf(cityId));
        if (cityResponse != null) {
            listener.onSuccess(cityResponse);
        }
        Call<ResponseBody> call = APIUtil.getApi().getCityInfoById(cityId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String data = response.body().string();
                        CityResponse cityResponse = JsonStrParseUtil.strToCity(data);
                        if (cityResponse != null) {
                            // Every parsable network result is delivered, with no comparison
                            // against the cached copy.
                            listener.onSuccess(cityResponse);
                            //存入缓存
                            CityCacheInfo cityCacheInfo = new CityCacheInfo();
                            // The cache row keeps the country id, the city id and the raw JSON, so
                            // a later call can deliver it before the network answers.
                            cityCacheInfo.setCountryId(cityResponse.getCountry());
                            cityCacheInfo.setId(cityResponse.getId());
                            cityCacheInfo.setCityInfo(data);
                            Xutil.getInstance().saveOrUpdate(cityCacheInfo);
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
                listener.onFail(activity.getString(R.string.fail_check_network));
            }
        });
    }

    /**
     * Reads the scene's stored child spot list from the database on a new thread and posts it to
     * onSuccess on the UI thread, with no network request and no failure callback.
     */
    @Override
    public void loadDownloadList(final Activity activity, final String sceneId, final OnLoadChildScenicListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ChildScenicSpotResponse> list = DBUtil.getDBChildListWithScenic(sceneId);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(list);
                    }
                });
            }
        }).start();
    }



    /**
     * The second argument of onFailure is the isFirstLoad flag from onLoadChildScenicList.
     */
    public interface OnLoadChildScenicListener {
        void onSuccess(List<ChildScenicSpotResponse> childList);

        void onFailure(String error, boolean isFirstLoad);
    }

    public interface OnLoadDBListener {
        void onSuccess(List<ChildScenicSpotResponse> childList);
    }

    public interface OnLoadPriceInfoListener {
        void onSuccess(PriceInfoEntity entity);

        void onFail(String error);
    }

    public interface OnLoadCityInfoListener {
        void onSuccess(CityResponse response);

        void onFail(String error);
    }



}
