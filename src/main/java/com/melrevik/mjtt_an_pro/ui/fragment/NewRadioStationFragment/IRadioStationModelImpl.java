/*
 * Fetches the radio station banner, recommended programs and main page data through the Retrofit
 * API, parses each JSON body with Gson and hands the result to a caller's listener. Every fresh
 * body is also stored as a CacheInfo row keyed by a per-method type (5, 6 or 7). When the server
 * answers with an error status or the request fails, the last cached body is parsed and delivered
 * as well as an error message. The three methods share this shape and differ in endpoint, entity
 * type, cache type and the order in which the error and the cached success reach the listener.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.NewRadioStationFragment;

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
     * Receives the banner list; both methods can fire for one request when cached data is served
     * after a failed load.
     */
    public interface onLoadBannerListener {
        void onSuccess(List<RadioBannerResonse> list);

        void error(String error);
    }

    /**
     * Same contract as the banner listener, for the recommended program list.
     */
    public interface onLoadRecommendListener {
        void onSuccess(List<ProgramsResponse> list);

        void onError(String error);
    }

    /**
     * Receives the whole parsed main page entity rather than a list.
     */
    public interface onLoadMainPageDataListener {
        void onSuccess(RadioMainPageEntity list);

        void onError(String error);
    }

    /**
     * A successful response with an empty body calls neither listener method, so no callback fires
     * in that case.
     */
    @Override
    public void loadBanner(Activity mContext, final onLoadBannerListener listener) {
        APIUtil.getApi().getRadioBannerList().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // string() reads the whole body; an IOException here is routed to
                        // onFailure below so the cache fallback still runs.
                        String json = response.body().string();
                        if (!TextUtils.isEmpty(json)) {
                            RadioBannerEntity bannerEntity = new Gson().fromJson(json, RadioBannerEntity.class);
                            // The listener sees fresh data before the cache is rewritten.
                            listener.onSuccess(bannerEntity.getResults());
                            // Removing existing type 5 rows first means the new body replaces,
                            // rather than joins, the earlier banner cache.
                            Xutil.getInstance().delete(CacheInfo.class, WhereBuilder.b("type", "=", 5));
                            CacheInfo info = new CacheInfo();
                            info.setType(5);
                            info.setInfo(json);
                            Xutil.getInstance().save(info);
                        }
                    } catch (IOException e) {
                        LogUtil.d("", e);
                        onFailure(call, e);
                    }
                } else {
                    // The server answered with an error status: any cached banner body is
                    // delivered first and the error second, so the listener gets onSuccess
                    // followed by error.
                    CacheInfo info = DBUtil.getCacheInfo(5);
                    if (info != null && !TextUtils.isEmpty(info.getInfo())) {
                        RadioBannerEntity bannerEntity = new Gson().fromJson(info.getInfo(), RadioBannerEntity.class);
                        listener.onSuccess(bannerEntity.getResults());
                    }
                    listener.error("服务器返回数据异常!");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On transport failure the order is reversed: error first, then cached data if a
                // non-empty body exists.
                listener.error("请求超时，请重新尝试!");
                CacheInfo info = DBUtil.getCacheInfo(5);
                if (info != null && !TextUtils.isEmpty(info.getInfo())) {
                    RadioBannerEntity bannerEntity = new Gson().fromJson(info.getInfo(), RadioBannerEntity.class);
                    listener.onSuccess(bannerEntity.getResults());
                }
            }
        });
    }

    @Override
    public void loadRecommendProgram(Activity mContext, final onLoadRecommendListener listener) {
        APIUtil.getApi().loadRecommendProgramList(1).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String json = response.body().string();
                        if (!TextUtils.isEmpty(json)) {
                            RecommendProgramEntity entity = new Gson().fromJson(json, RecommendProgramEntity.class);
                            listener.onSuccess(entity.getResults());
                            // Same replace-then-save cache step as the banner, under type 6.
                            Xutil.getInstance().delete(CacheInfo.class, WhereBuilder.b("type", "=", 6));
                            CacheInfo info = new CacheInfo();
                            info.setType(6);
                            info.setInfo(json);
                            Xutil.getInstance().save(info);
                        }
                    } catch (IOException e) {
                        LogUtil.d("", e);
                        onFailure(call, e);
                    }
                } else {
                    // For recommendations the error is reported before the cached list in both
                    // failure paths.
                    listener.onError("服务器返回数据异常!");
                    CacheInfo info = DBUtil.getCacheInfo(6);
                    if (info != null && !TextUtils.isEmpty(info.getInfo())) {
                        RecommendProgramEntity entity = new Gson().fromJson(info.getInfo(), RecommendProgramEntity.class);
                        listener.onSuccess(entity.getResults());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onError("请求超时，请重新尝试!");
                CacheInfo info = DBUtil.getCacheInfo(6);
                if (info != null && !TextUtils.isEmpty(info.getInfo())) {
                    RecommendProgramEntity entity = new Gson().fromJson(info.getInfo(), RecommendProgramEntity.class);
                    listener.onSuccess(entity.getResults());
                }
            }
        });
    }

    @Override
    public void loadMainPageData(Activity mContext, final onLoadMainPageDataListener listener) {
        APIUtil.getApi().loadMainPageData().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String json = response.body().string();
                        if (!TextUtils.isEmpty(json)) {
                            RadioMainPageEntity entity = new Gson().fromJson(json, RadioMainPageEntity.class);
                            listener.onSuccess(entity);
                            // Same replace-then-save cache step, under type 7.
                            Xutil.getInstance().delete(CacheInfo.class, WhereBuilder.b("type", "=", 7));
                            CacheInfo info = new CacheInfo();
                            info.setType(7);
                            info.setInfo(json);
                            Xutil.getInstance().save(info);
                        }
                    } catch (IOException e) {
                        LogUtil.d("", e);
                        onFailure(call, e);
                    }
                } else {
                    // Main page failures deliver the cached entity first and the error last in
                    // both paths, including the IOException route, so onError is the final
                    // callback for every failed main page load.
                    CacheInfo info = DBUtil.getCacheInfo(7);
                    if (info != null && !TextUtils.isEmpty(info.getInfo())) {
                        RadioMainPageEntity entity = new Gson().fromJson(info.getInfo(), RadioMainPageEntity.class);
                        listener.onSuccess(entity);
                    }
                    listener.onError("服务器返回数据异常!");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CacheInfo info = DBUtil.getCacheInfo(7);
                if (info != null && !TextUtils.isEmpty(info.getInfo())) {
                    RadioMainPageEntity entity = new Gson().fromJson(info.getInfo(), RadioMainPageEntity.class);
                    listener.onSuccess(entity);
                }
                listener.onError("请求超时，请重新尝试!");
            }
        });
    }
}
