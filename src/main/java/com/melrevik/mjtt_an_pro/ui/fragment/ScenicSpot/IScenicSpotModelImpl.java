/*
 * Loads the data behind the scenic spot screen: weather, the city's scenic spot list, cartoon
 * chapters, ticket price info and city details, each through an asynchronous Retrofit call. The
 * spot list and city details follow a cache-then-network path on a new background thread. Rows
 * cached for the city are delivered first on the UI thread, then the network copy overwrites the
 * cache, and the listener hears again only when nothing was cached or, for spots, the count
 * differs. Those two post every callback through runOnUiThread, while the other three call
 * listeners or show toasts directly from the Retrofit callbacks.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.database.CityCacheInfo;
import com.melrevik.mjtt_an_pro.database.ScenicCacheInfo;
import com.melrevik.mjtt_an_pro.entity.CartoonChapterInfo;
import com.melrevik.mjtt_an_pro.entity.CartoonChapterListResponse;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.WeatherEntity;
import com.melrevik.mjtt_an_pro.request.PriceInfoRequest;
import com.melrevik.mjtt_an_pro.response.BaseArrayResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.PriceInfoResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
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
    // 景点页天气接口
    @Override
    public void onLoadWeather(final Activity activity,String cityName,
                              final onLoadWeatherListener listener) {
        // When offline, onFailure gets a literal message synchronously. When online, a non-2xx
        // status maps to the data-error string and a transport failure to the check-network
        // string.
        if (NetUtils.getNetUtilsIntance().isConnected(activity)) {
            APIUtil.getApi().getWeather(cityName).enqueue(new Callback<WeatherEntity>() {
                @Override
                public void onResponse(Call<WeatherEntity> call, Response<WeatherEntity> response) {
                    if (response.isSuccessful()) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure(activity.getString(R.string.fail_data_error));
                    }
                }
                @Override
                public void onFailure(Call<WeatherEntity> call, Throwable t) {
                    listener.onFailure(activity.getString(R.string.fail_check_network));
                }
            });
        } else {
            listener.onFailure("请检查网络状态!");
        }
    }

    // 景点列表
    @Override
    public void onLoadScenicSpotList(final Activity activity,
                                     Map<String, Object> params, final int cityId, final boolean isLoadMore,
                                     final onLoadScenicSpotListListener listener) {
        // Every call starts a new thread so the database read stays off the caller's thread, and
        // the Retrofit call is enqueued from that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtil.d("tid = " + android.os.Process.myTid() + "; threadId = " + Thread.currentThread().getId());
                final List<ScenicSpotResponse> resDbList = DBUtil.getDbScenicListByCityId(cityId);
                // Cached spots are shown at once, before the network answers, and an empty or
                // missing cache shows nothing here.
                if (resDbList != null && resDbList.size() > 0) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(resDbList);
                            LogUtil.d("tid = " + android.os.Process.myTid() + "; threadId = " + Thread.currentThread().getId());
                        }
                    });
                }
                // Fixed before the request, this records whether the listener has seen cached
                // rows. Every failure callback carries it, telling the view whether cached rows
                // are already on screen.
                final boolean isNoData = resDbList == null || resDbList.size() <= 0;
                // The request is sent whether or not the cache hit, and params go out unchanged.
                APIUtil.getApi().
                        getScenicSpotList(cityId, params).
                        enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response.isSuccessful()) {
                                    try {
                                        String json = response.body().string();
                                        if (!TextUtils.isEmpty(json)) {
                                            JSONObject object = new JSONObject(json);
                                            JSONArray array = Utils.getJsonArray(object, "results");
                                            // A missing or empty results array leaves the cache as
                                            // it was and calls no listener method at all.
                                            if (array != null && array.length() > 0) {
                                                final List<ScenicSpotResponse> dataList = new ArrayList<>();
                                                // 先执行删除操作
                                                Xutil.getInstance().delete(ScenicCacheInfo.class, WhereBuilder.b("city_id", "=", cityId));
                                                // The city's old cache rows are already deleted at
                                                // this point, so after the loop the cache holds
                                                // exactly the entries that parsed. Items whose parse
                                                // returns null are neither shown nor stored.
                                                for (int i = 0; i < array.length(); i++) {
                                                    String data = array.get(i).toString();
                                                    ScenicSpotResponse response1 = JsonStrParseUtil.strToScenic(data);
                                                    if (response1 != null) {
                                                        dataList.add(response1);
                                                        // 加入到数据库
                                                        ScenicCacheInfo cacheInfo = new ScenicCacheInfo();
                                                        // Each cache row is keyed by the spot id and keeps
                                                        // the item's raw JSON text, together with the city
                                                        // id that the delete above matches on.
                                                        cacheInfo.setId(response1.getId());
                                                        cacheInfo.setCityId(cityId);
                                                        cacheInfo.setScenicInfo(data);
                                                        Xutil.getInstance().saveOrUpdate(cacheInfo);
                                                    }
                                                }
                                                // A second onSuccess fires only when no cache was
                                                // shown or the counts differ. Example: with 8 cached
                                                // rows shown, 8 parsed rows give no update even if
                                                // contents changed, while 10 parsed rows deliver the
                                                // 10. When isNoData is true the size check is never
                                                // reached, so a null cache list is not dereferenced.
                                                if (isNoData || resDbList.size() != dataList.size()) {
                                                    activity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            listener.onSuccess(dataList);
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    } catch (IOException e) {
                                        // Body-read and JSON errors both report the data-error
                                        // string, and only a transport failure reports the
                                        // check-network one.
                                        LogUtil.d("", e);
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onFailure(activity.getString(R.string.fail_data_error), isNoData);
                                            }
                                        });
                                    } catch (JSONException e) {
                                        LogUtil.d("", e);
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onFailure(activity.getString(R.string.fail_data_error), isNoData);
                                            }
                                        });
                                    }
                                } else {
                                    // A non-2xx status is reported the same way as a parse error.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onFailure(activity.getString(R.string.fail_data_error), isNoData);
                                        }
                                    });
                                }
                            }
                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onFailure(activity.getString(R.string.fail_check_network), isNoData);
                                    }
                                });
                            }
                        });
            }

        }).start();
    }

    @Override
    public void onLoadScenicCartoon(final Activity activity, int cityId, final onLoadScenicSpotListListener listener) {
        // The city id is sent as its decimal string.
        APIUtil.getApi().getCartoonSectionByCity("" + cityId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        List<CartoonChapterInfo> mList = new ArrayList<>();
                        String json = response.body().string();
                        if (!TextUtils.isEmpty(json)) {
                            List<CartoonChapterInfo> dbChapterList;
                            JSONObject object = new JSONObject(json);
                            // Two response shapes are accepted. A body with a top-level info key
                            // is read as CartoonChapterListResponse and its data list is taken;
                            // any other body is read as a generic array response and its result
                            // list is taken.
                            if(object.has("info")){
                                CartoonChapterListResponse chapterListResponse = new Gson().fromJson(json, CartoonChapterListResponse.class);
                                dbChapterList = chapterListResponse.getData();
                            }else {
                                // The anonymous TypeToken subclass keeps the generic element type,
                                // so Gson can build CartoonChapterInfo items.
                                BaseArrayResponse<CartoonChapterInfo> response1 = new Gson().fromJson(json, new TypeToken<BaseArrayResponse<CartoonChapterInfo>>() {
                                }.getType());
                                dbChapterList = response1.getResult();
                            }
                            // The listener only learns that chapters exist, through the
                            // no-argument onSuccess. The parsed list is not passed on, and an
                            // empty or missing list produces no callback.
                            if (dbChapterList != null && dbChapterList.size() > 0) {
                                listener.onSuccess();
                            }
                        }
                    } catch (IOException e) {
                        // A failed body read is only logged. This method never reports a failure
                        // to the listener; its error paths end in toasts or logs.
                        LogUtil.d("",e);
                    } catch (JSONException e) {
                        ToastUtil.show(activity, activity.getString(R.string.fail_data_error));
                        LogUtil.d("",e);
                    }
                } else {
                    try {
                        ToastUtil.show(activity, activity.getString(R.string.fail_data_error));
                        // The error body is read only for the log line.
                        LogUtil.d("fail info : " + response.errorBody().string());
                    } catch (IOException e) {
                        LogUtil.d("",e);
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.show(activity, activity.getString(R.string.fail_check_network));
            }
        });
    }

    @Override
    public void loadPriceInfo(final Activity activity, String cityId, int sceneId,
                              final OnLoadPriceInfoListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFail(activity.getResources().getString(R.string.network_error));
        } else {
            PriceInfoRequest request = new PriceInfoRequest();
            // cityId must be a decimal integer string; otherwise parseInt throws
            // NumberFormatException here, before any request is made.
            request.city_id = Integer.parseInt(cityId);
            request.scene_id = sceneId;
            request.version = Utils.getVersionName(activity);
            request.channel = "other";
            // The request object is serialized with Gson and sent as a UTF-8 JSON body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
            // This call builds the API with the token held by the application model, unlike the
            // other loaders in this class.
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                    .getPriceInfo(body)
                    .enqueue(new Callback<PriceInfoResponse>() {
                        @Override
                        public void onResponse(Call<PriceInfoResponse> call, Response<PriceInfoResponse> response) {
                            if (response.isSuccessful()) {
                                // Only the data field of the response body reaches the listener.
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
    public void loadCityInfo(final Activity activity, final int cityId,
                             final OnLoadCityInfoListener listener) {
        // As with the spot list, a new thread reads the cache and then enqueues the request.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final CityResponse temp = DBUtil.getCityDbDataByCityId(cityId);
                // A cached city is delivered at once, and temp also decides below whether the
                // fresh copy is delivered.
                if (temp != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(temp);
                        }
                    });
                }
                APIUtil.getApi().getCityInfoById(String.valueOf(cityId)).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                String json = response.body().string();
                                final CityResponse cityResponse = JsonStrParseUtil.strToCity(json);
                                // A body that does not parse to a city calls no listener method
                                // and leaves the cache unchanged.
                                if (cityResponse != null) {
                                    // Fresh data reaches the listener only when nothing was
                                    // cached. Example: with a cached city, this response only
                                    // rewrites the cache row, so the change shows up on the next
                                    // call.
                                    if (temp == null) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onSuccess(cityResponse);
                                            }
                                        });
                                    }
                                    // 更新数据库数据
                                    CityCacheInfo info = new CityCacheInfo();
                                    // The row is keyed by the requested cityId, not by an id from
                                    // the response, and stores the whole raw body along with the
                                    // country from the parsed city.
                                    info.setCountryId(cityResponse.getCountry());
                                    info.setId(cityId);
                                    info.setCityInfo(json);
                                    Xutil.getInstance().saveOrUpdate(info);
                                }
                            } catch (IOException e) {
                                LogUtil.d("",e);
                                // A body-read failure reports the data-error string, like a
                                // non-2xx status, while a transport failure reports the
                                // check-network string.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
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
     * Weather results, where onFailure carries a message ready to show.
     */
    public interface onLoadWeatherListener {
        void onSuccess(WeatherEntity entity);

        void onFailure(String msg);
    }

    /**
     * Shared by the spot list and the cartoon loader. The list loader uses onSuccess with a list
     * and onFailure, and the cartoon loader uses only the no-argument onSuccess. The list form can
     * fire twice per load, cache first and network second, and isNoData in onFailure is true when
     * no cached rows were shown first.
     */
    public interface onLoadScenicSpotListListener {
        void onSuccess(List<ScenicSpotResponse> resultDataList);

        void onSuccess();

        void onFailure(String msg, boolean isNoData);
    }

    /**
     * Price results: mPriceInfo is the data field of the response, and otherwise onFail gets a
     * fixed message.
     */
    public interface OnLoadPriceInfoListener {
        void onSuccess(PriceInfoEntity mPriceInfo);

        void onFail(String msg);
    }

    /**
     * onSuccess is called at most once per load, with either the cached or the fresh city. onFail
     * can still follow a cached onSuccess when the refresh fails.
     */
    public interface OnLoadCityInfoListener {
        void onSuccess(CityResponse cityResponse);

        void onFail(String msg);
    }



}
