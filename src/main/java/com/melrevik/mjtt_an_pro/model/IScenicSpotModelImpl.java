/*
 * Loads data for the scenic-spot screens: weather, a city's spot list, price info and city
 * details. The spot-list and city loaders check the cache first. A background thread reads the
 * local database and posts any cached result to the UI thread with runOnUiThread. It then sends a
 * Retrofit request whose response refreshes the cache through Xutil. That response is delivered
 * again only when the cache was empty or, for spots, the count changed. The weather and price
 * calls check connectivity first and go straight to the network.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;
import android.os.Process;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.database.CityCacheInfo;
import com.melrevik.mjtt_an_pro.database.ScenicCacheInfo;
import com.melrevik.mjtt_an_pro.entity.HomeStory;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.WeatherEntity;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.request.PriceInfoRequest;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.PriceInfoResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.db.sqlite.WhereBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IScenicSpotModelImpl implements IScenicSpotModel {

    /**
     * 加载天气信息
     */
    @Override
    public void onLoadWeather(final Activity activity, String cityId, final onLoadWeatherListener listener) {
        // The connectivity check returns early with a hard-coded message, so no request is made
        // offline. Later failures use string resources instead.
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure("请检查网络状态!");
            return;
        }
        APIUtil.getApi()
                .getWeather(cityId)
                .enqueue(new Callback<WeatherEntity>() {
                    @Override
                    public void onResponse(Call<WeatherEntity> call, Response<WeatherEntity> response) {
                        if (response.isSuccessful()) {
                            listener.onSuccess(response.body());

                        } else {
                            // An error status and a transport failure map to different resources:
                            // fail_data_error and fail_check_network.
                            listener.onFailure(activity.getString(R.string.fail_data_error));
                        }

                    }

                    @Override
                    public void onFailure(Call<WeatherEntity> call, Throwable t) {
                        listener.onFailure(activity.getString(R.string.fail_check_network));
                    }
                });

    }

    /**
     * 在子线程中加载城市景点信息，先离线，再在线！
     */
    @Override
    public void onLoadScenicSpotList(final Activity activity, Map<String, Object> filters, final int cityId, final boolean isNewFlow,
                                     final onLoadScenicSpotListListener listener) {
        // The database read runs on a new plain thread so it stays off the UI thread. The list and
        // failure callbacks are posted back through activity.runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Logs the thread ids so the background step and the UI-thread step can be told
                // apart in the logs.
                LogUtil.d("tid = " + Process.myTid() + "; threadId = " + Thread.currentThread().getId());
                // Cached spots for the city are shown at once when the list is non-empty. A null
                // or empty result shows nothing and waits for the network.
                final List<ScenicSpotResponse> dbScenicList = DBUtil.getDbScenicListByCityId(cityId);
                //从数据库中读取景点信息
                if (dbScenicList != null && dbScenicList.size() > 0) {

                    //回到主线程，加载数据
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(dbScenicList);
                            LogUtil.d("tid = " + Process.myTid() + "; threadId = " + Thread.currentThread().getId());
                        }
                    });
                }

                // needRefresh records whether nothing was shown from the cache. It decides whether
                // the network list must be delivered, and it is passed to onFailure as isEmpty so
                // the UI knows it has no data to fall back on.
                final boolean needRefresh = dbScenicList == null || dbScenicList.size() <= 0;

                // The request is enqueued from the worker thread, which ends right after
                // enqueueing.
                APIUtil.getApi()
                        .getScenicSpotList(cityId, filters)
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response.isSuccessful()) {
                                    try {
                                        String jsonStr = response.body().string();
                                        if (!TextUtils.isEmpty(jsonStr)) {
                                            JSONObject jsonObject = new JSONObject(jsonStr);
                                            // Utils.getJsonArray fetches the 'results' array. A
                                            // null or empty array leaves both the cache and the
                                            // shown list untouched.
                                            JSONArray jsonArray = Utils.getJsonArray(jsonObject, "results");
                                            if (jsonArray != null && jsonArray.length() > 0) {
                                                final List<ScenicSpotResponse> scenicList = new ArrayList<>();
                                                //清空原城市的已有缓存数据
                                                Xutil.getInstance().delete(ScenicCacheInfo.class, WhereBuilder.b("city_id", "=", cityId));
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    String scenicJson = jsonArray.get(i).toString();
                                                    ScenicSpotResponse entity = JsonStrParseUtil.strToScenic(scenicJson);
                                                    // Entries that strToScenic turns into null are
                                                    // neither shown nor cached. For the others, the raw
                                                    // per-spot JSON is stored, keyed by spot id and
                                                    // tagged with the city id.
                                                    if (entity != null) {
                                                        scenicList.add(entity);
                                                        //缓存景点信息
                                                        ScenicCacheInfo scenicCacheInfo = new ScenicCacheInfo();
                                                        scenicCacheInfo.setId(entity.getId());
                                                        scenicCacheInfo.setCityId(cityId);
                                                        scenicCacheInfo.setScenicInfo(scenicJson);
                                                        Xutil.getInstance().saveOrUpdate(scenicCacheInfo);
                                                    }
                                                }

                                                //回到主线程加载数据！
                                                if (needRefresh || dbScenicList.size() != scenicList.size()) {
                                                    activity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            listener.onSuccess(scenicList);
                                                        }
                                                    });
                                                }
                                            }

                                            // The optional 'city_title' array supplies a
                                            // HomeStory. Only its first element is used, and this
                                            // onSuccess overload is called directly, not through
                                            // runOnUiThread.
                                            JSONArray cityStoryArray = Utils.getJsonArray(jsonObject, "city_title");

                                            if (cityStoryArray != null && cityStoryArray.length() > 0) {
                                                String itemJson = cityStoryArray.get(0).toString();
                                                HomeStory homeStory = new Gson().fromJson(itemJson, HomeStory.class);
                                                listener.onSuccess(homeStory);
                                            }

                                        }
                                    } catch (IOException e) {
                                        // IO and JSON errors are logged and reported to the listener
                                        // as a data error.
                                        LogUtil.d("", e);
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onFailure(activity.getString(R.string.fail_data_error), needRefresh);
                                            }
                                        });
                                    } catch (JSONException e) {
                                        LogUtil.d("", e);
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onFailure(activity.getString(R.string.fail_data_error), needRefresh);
                                            }
                                        });
                                    }

                                } else {
                                    // An error status also reports fail_data_error, the same as an
                                    // unreadable body.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onFailure(activity.getString(R.string.fail_data_error), needRefresh);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Transport failures use fail_check_network, with
                                        // needRefresh telling the listener whether cached spots
                                        // are already on screen.
                                        listener.onFailure(activity.getString(R.string.fail_check_network), needRefresh);
                                    }
                                });
                            }
                        });
            }
        }).start();

    }

    /**
     * Builds a JSON price request from the city id, the spot id and the app's version name, then
     * posts it with the token held by BaseApplication's model.
     */
    @Override
    public void loadPriceInfo(Activity activity, String cityId, int spotId, final OnLoadPriceInfoListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFail(activity.getResources().getString(R.string.network_error));
        } else {
            PriceInfoRequest request = new PriceInfoRequest();
            // cityId must be decimal integer text. Otherwise Integer.parseInt throws
            // NumberFormatException here, before any request is sent and outside any callback.
            request.city_id = Integer.parseInt(cityId);
            request.scene_id = spotId;
            request.version = Utils.getVersionName(activity);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    new Gson().toJson(request));

            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                    .getPriceInfo(requestBody)
                    .enqueue(new Callback<PriceInfoResponse>() {
                        @Override
                        public void onResponse(Call<PriceInfoResponse> call, Response<PriceInfoResponse> response) {
                            if (response.isSuccessful()) {
                                PriceInfoResponse priceResponse = response.body();
                                // Only the data field of the response body is passed on.
                                listener.onSuccess(priceResponse.data);
                            } else {
                                // Server and transport failures use hard-coded messages here
                                // instead of string resources.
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
     * Uses the same cache-first pattern as the spot list, but for one city. A cached CityResponse
     * is posted at once from the background thread, and the network result is shown only if
     * nothing was cached.
     */
    @Override
    public void loadCityInfo(final Activity activity, final int cityId, final OnLoadCityInfoListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final CityResponse temp = DBUtil.getCityDbDataByCityId(cityId);
                if (temp != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(temp);
                        }
                    });
                }
                // The API takes the city id as a string, so the int is converted here.
                APIUtil.getApi().getCityInfoById(String.valueOf(cityId)).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                String responseStr = response.body().string();
                                // A null parse result skips both delivery and caching, and no
                                // failure is reported.
                                final CityResponse cityResponse = JsonStrParseUtil.strToCity(responseStr);

                                if (cityResponse != null) {
                                    // When a cached city was already shown, the fresh data is only
                                    // saved, so it appears on the next load.
                                    if (temp == null) {
                                        //回到主线程加载！
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onSuccess(cityResponse);
                                            }
                                        });
                                    }
                                    //缓存
                                    CityCacheInfo cityCacheInfo = new CityCacheInfo();
                                    // saveOrUpdate keyed by cityId overwrites this city's earlier
                                    // cache row. The country id is stored alongside the raw JSON.
                                    cityCacheInfo.setCountryId(cityResponse.getCountry());
                                    cityCacheInfo.setId(cityId);
                                    cityCacheInfo.setCityInfo(responseStr);
                                    Xutil.getInstance().saveOrUpdate(cityCacheInfo);
                                }
                            } catch (IOException e) {
                                LogUtil.d("", e);
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Failure callbacks are posted even when cached data was
                                        // already shown, so the listener may get onSuccess
                                        // followed by onFail.
                                        listener.onFail(activity.getString(R.string.fail_data_error));
                                    }
                                });
                            }


                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFail(activity.getString(R.string.fail_data_error));
                                }
                            });

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFail(activity.getString(R.string.fail_check_network));
                            }
                        });

                    }
                });
            }
        }).start();

    }

    /**
     * Callback for onLoadWeather. onFailure carries a ready-to-show message.
     */
    public interface onLoadWeatherListener {
        void onFailure(String msg);

        void onSuccess(WeatherEntity weatherEntity);
    }


    /**
     * There are two onSuccess overloads: one for the city's HomeStory and one for the spot list.
     * The list overload can fire twice, once from the cache and once from the network. The isEmpty
     * argument of onFailure is needRefresh, which is true when no cached spots were shown.
     */
    public interface onLoadScenicSpotListListener {
        void onSuccess(HomeStory homeStory);

        void onSuccess(List<ScenicSpotResponse> resultList);

        void onFailure(String msg, boolean isEmpty);
    }

    /**
     * Receives the data field of the price response, or a message on failure.
     */
    public interface OnLoadPriceInfoListener {

        void onSuccess(PriceInfoEntity priceInfo);

        void onFail(String msg);

    }

    /**
     * onSuccess fires at most once per loadCityInfo call: from the cache if a cached city exists,
     * otherwise from the network.
     */
    public interface OnLoadCityInfoListener {

        /*** 加载完成 ***/
        void onSuccess(CityResponse cityEntity);

        /*** 加载失败 ***/
        void onFail(String msg);

    }
}
