/*
 * Fetches three sets of radio-page data (banners, recommended programs and main-page data) with
 * Retrofit, parses each JSON body with Gson and passes the result to a per-call listener. Each
 * successful, non-empty body is also written to the CacheInfo table under a fixed type key of 5, 6
 * or 7, replacing earlier rows of that type. When the server returns an error status or the
 * request fails, that key is read back through DBUtil.getCacheInfo. If a cached string exists, it
 * is parsed and delivered as a success along with the error message, so one request can produce
 * both an error and data.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.database.CacheInfo;
import com.melrevik.mjtt_an_pro.entity.RadioBannerEntity;
import com.melrevik.mjtt_an_pro.entity.RadioMainPageEntity;
import com.melrevik.mjtt_an_pro.entity.RecommendProgramEntity;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.response.RadioBannerResonse;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.Xutil;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.xutils.common.util.LogUtil;
import org.xutils.db.sqlite.WhereBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IRadioStationModelImpl implements IRadioStationModel {
    /**
     * Requests the banner list asynchronously and does not use the activity argument. On success
     * the listener gets the list from RadioBannerEntity.getResults(), not the whole entity.
     */
    @Override
    public void loadBanner(final Activity activity, final onLoadBannerListener listener) {
        APIUtil.getApi()
                .getRadioBannerList()
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                // A body can only be read once, so the same string is handed to
                                // the listener and then cached. An IOException here is logged
                                // and handled like a failed request.
                                String jsonStr = response.body().string();

                                // An empty body skips both the listener and the cache write, so
                                // nothing is reported for that request.
                                if (!TextUtils.isEmpty(jsonStr)) {
                                    RadioBannerEntity entity = new Gson().fromJson(jsonStr, RadioBannerEntity.class);
                                    listener.onSuccess(entity.getResults());
                                    //缓存数据
                                    Xutil.getInstance().delete(CacheInfo.class, WhereBuilder.b("type", "=", 5));
                                    CacheInfo cacheInfo = new CacheInfo();
                                    cacheInfo.setType(5);
                                    cacheInfo.setInfo(jsonStr);
                                    Xutil.getInstance().save(cacheInfo);

                                }
                            } catch (IOException e) {
                                LogUtil.d("", e);
                                onFailure(call, e);
                            }

                        } else {

                            // With an error status, the cached copy is delivered first (if one
                            // exists) and the error message comes second.
                            CacheInfo cacheInfo = DBUtil.getCacheInfo(5);
                            if (cacheInfo != null && !TextUtils.isEmpty(cacheInfo.getInfo())) {
                                RadioBannerEntity entity = new Gson().fromJson(cacheInfo.getInfo(), RadioBannerEntity.class);
                                listener.onSuccess(entity.getResults());
                            }
                            listener.error("服务器返回数据异常!");

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // On a network failure the error is reported before the cached banners, so
                        // cached data, when present, is the last callback.
                        listener.error("请求超时，请重新尝试!");
                        CacheInfo cacheInfo = DBUtil.getCacheInfo(5);
                        if (cacheInfo != null && !TextUtils.isEmpty(cacheInfo.getInfo())) {
                            RadioBannerEntity entity = new Gson().fromJson(cacheInfo.getInfo(), RadioBannerEntity.class);
                            listener.onSuccess(entity.getResults());
                        }
                    }
                });
    }

    /**
     * Fetches recommended programs with the fixed argument 1 and caches the raw JSON under type 6.
     * The flow mirrors loadBanner, but the listener's error method is onError.
     */
    @Override
    public void loadRecommendProgram(Activity activity, final onLoadRecommendListener listener) {
        APIUtil.getApi()
                .loadRecommendProgramList(1)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                String jsonStr = response.body().string();
                                if (!TextUtils.isEmpty(jsonStr)) {
                                    RecommendProgramEntity entity = new Gson().fromJson(jsonStr, RecommendProgramEntity.class);
                                    listener.onSuccess(entity.getResults());
                                    //缓存数据
                                    Xutil.getInstance().delete(CacheInfo.class, WhereBuilder.b("type", "=", 6));
                                    CacheInfo cacheInfo = new CacheInfo();
                                    cacheInfo.setType(6);
                                    cacheInfo.setInfo(jsonStr);
                                    Xutil.getInstance().save(cacheInfo);

                                }
                            } catch (IOException e) {
                                LogUtil.d("", e);
                                // A failed body read goes through this callback's own onFailure,
                                // which gives the timeout message followed by the type-6 cache
                                // fallback.
                                onFailure(call, e);
                            }
                        } else {
                            // Here the error comes before the cached programs, the reverse of
                            // loadBanner's error-status path, so cached data arrives last.
                            listener.onError("服务器返回数据异常!");
                            CacheInfo cacheInfo = DBUtil.getCacheInfo(6);
                            if (cacheInfo != null && !TextUtils.isEmpty(cacheInfo.getInfo())) {
                                RecommendProgramEntity entity = new Gson().fromJson(cacheInfo.getInfo(), RecommendProgramEntity.class);
                                listener.onSuccess(entity.getResults());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        listener.onError("请求超时，请重新尝试!");
                        CacheInfo cacheInfo = DBUtil.getCacheInfo(6);
                        if (cacheInfo != null && !TextUtils.isEmpty(cacheInfo.getInfo())) {
                            RecommendProgramEntity entity = new Gson().fromJson(cacheInfo.getInfo(), RecommendProgramEntity.class);
                            listener.onSuccess(entity.getResults());
                        }
                    }
                });
    }

    /**
     * Loads the main-page data as one whole RadioMainPageEntity instead of a results list and
     * caches it under type 7.
     */
    @Override
    public void loadMainPageData(Activity activity, final onLoadMainPageDataListener listener) {
        APIUtil.getApi()
                .loadMainPageData()
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                String jsonStr = response.body().string();
                                if (!TextUtils.isEmpty(jsonStr)) {
                                    RadioMainPageEntity entity = new Gson().fromJson(jsonStr, RadioMainPageEntity.class);
                                    listener.onSuccess(entity);
                                    //缓存数据
                                    Xutil.getInstance().delete(CacheInfo.class, WhereBuilder.b("type", "=", 7));
                                    CacheInfo cacheInfo = new CacheInfo();
                                    cacheInfo.setType(7);
                                    cacheInfo.setInfo(jsonStr);
                                    Xutil.getInstance().save(cacheInfo);
                                }
                            } catch (IOException e) {
                                LogUtil.d("", e);
                                onFailure(call, e);
                            }
                        } else {
                            // With an error status, cached main-page data is delivered before the
                            // error, as in loadBanner.
                            CacheInfo cacheInfo = DBUtil.getCacheInfo(7);
                            if (cacheInfo != null && !TextUtils.isEmpty(cacheInfo.getInfo())) {
                                RadioMainPageEntity entity = new Gson().fromJson(cacheInfo.getInfo(), RadioMainPageEntity.class);
                                listener.onSuccess(entity);
                            }
                            listener.onError("服务器返回数据异常!");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // On network failure this method delivers the cached entity before the
                        // timeout error, so the error is always the last callback here.
                        CacheInfo cacheInfo = DBUtil.getCacheInfo(7);
                        if (cacheInfo != null && !TextUtils.isEmpty(cacheInfo.getInfo())) {
                            RadioMainPageEntity entity = new Gson().fromJson(cacheInfo.getInfo(), RadioMainPageEntity.class);
                            listener.onSuccess(entity);
                        }
                        listener.onError("请求超时，请重新尝试!");
                    }
                });
    }

    /**
     * Callback for loadBanner. For one failed request, error may come before or after onSuccess,
     * depending on which failure path ran.
     */
    public interface onLoadBannerListener {
        void onSuccess(List<RadioBannerResonse> bannerResponses);

        void error(String msg);
    }

    /**
     * Callback for loadRecommendProgram. Both methods can fire for a single request when cached
     * data exists.
     */
    public interface onLoadRecommendListener {

        void onError(String msg);

        void onSuccess(List<ProgramsResponse> results);
    }


    /**
     * Callback for loadMainPageData. onSuccess receives the full parsed entity, whether it came
     * from the network or the cache.
     */
    public interface onLoadMainPageDataListener {
        void onSuccess(RadioMainPageEntity entity);

        void onError(String msg);
    }
}
