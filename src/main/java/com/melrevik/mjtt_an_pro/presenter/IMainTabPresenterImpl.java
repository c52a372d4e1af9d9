/*
 * Carries out the main tab's loads and uploads and reports results to the IMainTabView given to
 * the constructor. Update info and private letters go through IMainTabModelImpl with listener
 * callbacks; the other methods call the REST API through APIUtil with Retrofit's enqueue, so
 * results arrive asynchronously. Location comes from BaseApplication's latitude and longitude, and
 * the user id and token come from its model. The rating prompt and home advert are throttled by
 * SharePreUtil keys, which this class only reads, apart from clearing show_favourite_check. Nearby
 * cities are cached through Xutil, and listening history is read from that database and deleted
 * there.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.database.CityCacheInfo;
import com.melrevik.mjtt_an_pro.entity.HomeAdvertiseEntity;
import com.melrevik.mjtt_an_pro.entity.ListenHistoryInfo;
import com.melrevik.mjtt_an_pro.model.IMainTabModel;
import com.melrevik.mjtt_an_pro.model.IMainTabModelImpl;
import com.melrevik.mjtt_an_pro.response.AppConfigEntity;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.DefaultCityEntity;
import com.melrevik.mjtt_an_pro.response.NearSceneResponse;
import com.melrevik.mjtt_an_pro.response.PrivateLetterResponse;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;
import com.melrevik.mjtt_an_pro.view.IMainTabView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IMainTabPresenterImpl implements IMainTabPresenter {

    /**
     * Both fields are set once in the constructor, so callbacks that finish late still reach the
     * same view.
     */
    private IMainTabModel mIMainTabModel;
    private IMainTabView mIMainTabView;

    public IMainTabPresenterImpl(IMainTabView mIMainTabView) {
        this.mIMainTabView = mIMainTabView;
        mIMainTabModel = new IMainTabModelImpl();

    }

    @Override
    public void getUpdateInfo(Activity activity) {
        mIMainTabModel.getUpdateInfo(activity, new IMainTabModelImpl.OnLoadUpdateInfoListener() {
            @Override
            public void onSuccess(String updateInfo) {
                mIMainTabView.getUpdateInfoSuccess(updateInfo.toString());
            }

            @Override
            public void onFailure(String error) {
                mIMainTabView.getUpdateInfoFail(error);
            }
        });
    }

    @Override
    public void loadPrivateLetterList(Activity activity) {
        IMainTabModelImpl.onPrivateLetterDataListener listener = new IMainTabModelImpl.onPrivateLetterDataListener() {
            @Override
            public void onSuccess(List<PrivateLetterResponse> data) {
                mIMainTabView.loadPrivateLetterSuccess(data);
            }

            // Failures are dropped: the view gets no call and keeps whatever list it had.
            @Override
            public void onFailure(String error) {

            }
        };
        mIMainTabModel.getPrivateLetterList(activity, listener);
    }

    @Override
    public void loadNearCity() {
        // Coordinates are sent as they are, even when both are 0, unlike loadNearSceneInfo.
        Map<String, Object> map = new HashMap<>();
        map.put("latitude", BaseApplication.getInstance().getLatitude());
        map.put("longitude", BaseApplication.getInstance().getLongitude());
        APIUtil.getApi().getNearCityList(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String reponseStr = response.body().string();
                        if (!TextUtils.isEmpty(reponseStr)) {
                            JSONObject jsonObject = new JSONObject(reponseStr);
                            // Only the first city in results is used: for results [A, B], A is
                            // shown and cached and B is ignored. An empty or missing array, an
                            // empty body or a non-2xx status leads to no view call at all.
                            JSONArray results = Utils.getJsonArray(jsonObject, "results");
                            if (results != null && results.length() > 0) {
                                String cityInfo = results.get(0).toString();
                                CityResponse cityResponse = JsonStrParseUtil.strToCity(cityInfo);
                                mIMainTabView.loadNearCitySuccess(cityResponse);
                                // The view is told before the cache write, so a database error,
                                // caught below, cannot keep the city from showing. The cache row
                                // holds the city's raw JSON together with its id and country id.
                                CityCacheInfo cacheInfo = new CityCacheInfo();
                                cacheInfo.setId(cityResponse.getId());
                                cacheInfo.setCountryId(cityResponse.getCountry());
                                cacheInfo.setCityInfo(cityInfo);
                                Xutil.getInstance().saveOrUpdate(cacheInfo);
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtil.d("", e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtil.d("hyh错误了");
            }
        });
    }

    @Override
    public void loadNearSceneInfo() {
        double latitude = BaseApplication.getInstance().getLatitude();
        double longitude = BaseApplication.getInstance().getLongitude();
        // Skipped only when both coordinates are exactly 0, so a point such as (0, 12.5) still
        // sends a query. The API takes longitude before latitude.
        if (latitude != 0 || longitude != 0) {
            APIUtil.getApi().getNearScene(longitude, latitude).enqueue(new Callback<NearSceneResponse>() {
                @Override
                public void onResponse(Call<NearSceneResponse> call, Response<NearSceneResponse> response) {
                    // For non-2xx responses and network failures the view gets nothing.
                    if (response.isSuccessful()) {
                        mIMainTabView.loadNearSceneInfoSuccess(response.body());
                    }
                }

                @Override
                public void onFailure(Call<NearSceneResponse> call, Throwable t) {
                    LogUtil.d("获取附近景点 ", t);
                }
            });
        }
    }

    @Override
    public void noticeFavourableComment() {
        APIUtil.getApi().getAppConfig().enqueue(new Callback<BaseObjResponse<AppConfigEntity>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<AppConfigEntity>> call, Response<BaseObjResponse<AppConfigEntity>> response) {
                if (response.isSuccessful()) {
                    BaseObjResponse<AppConfigEntity> body = response.body();
                    if (body != null) {
                        // Only code 0 is acted on; any other code, a null body or a failed request
                        // shows no prompt.
                        if (body.getCode() == 0) {
                            AppConfigEntity data = body.getData();
                            Integer praiseWindowDelay = data.getPraise_window_delay();
                            Integer praiseWindowCount = data.getPraise_window_count();

                            Integer praiseWindowInterval = data.getPraise_window_interval();
                            int remindTimeLongAgo = data.getPraise_window_reshow_days();

                            int openTimes = SharePreUtil.getInstance().getInt("user_open_times");
                            int showTimes = SharePreUtil.getInstance().getInt("show_favourite_times", 0);
                            boolean showSP = SharePreUtil.getInstance().getBoolean("show_favourite_check", false);
                            // While show_favourite_check is true, nothing is shown until
                            // Utils.isCustomDaysAgo reports praise_window_reshow_days days since
                            // show_favourite_time. Then the flag is cleared here and the checks
                            // below run.
                            if (showSP) {
                                long lastShowTime = SharePreUtil.getInstance().getLong("show_favourite_time");
                                boolean customDaysAgo = Utils.isCustomDaysAgo(lastShowTime, System.currentTimeMillis(), remindTimeLongAgo);
                                if (customDaysAgo) {
                                    SharePreUtil.getInstance().putBoolean("show_favourite_check", false);
                                } else {
                                    return;
                                }
                            }
                            // Hard cap: once show_favourite_times reaches praise_window_count, no
                            // prompt is offered, and this method never raises that count.
                            if (showTimes >= praiseWindowCount) {
                                return;
                            }

                            // The prompt fires on every (interval + 1)th open. With
                            // praise_window_interval 2, open counts 3, 6 and 9 qualify, while 4
                            // and 5 do not. The view gets the configured delay and does the
                            // showing itself.
                            if (openTimes % (praiseWindowInterval + 1) == 0) {
                                mIMainTabView.noticeFavourableSuccess(praiseWindowDelay);
                            }

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<AppConfigEntity>> call, Throwable t) {

            }
        });
    }

    @Override
    public void loadAdvertisingInfo(boolean mForceUpdate) {
        String token = BaseApplication.getInstance().getModel().getToken();
        // mIMainTabView is cast to Context to get the version name, so the view must be a Context
        // or this throws ClassCastException before any request is made.
        APIUtil.getApi(token).getHomeAdvertising(Utils.getVersionName((Context) mIMainTabView), "android", "other").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    if (response.isSuccessful()) {
                        String reponseStr = response.body().string();
                        if (!TextUtils.isEmpty(reponseStr)) {
                            JSONObject jsonObject = new JSONObject(reponseStr);
                            // showAdvertise makes sure a parsed body with no usable advert still
                            // ends in loadAdvertisingInfoFail("").
                            boolean showAdvertise = false;
                            if (jsonObject.has("data")) {
                                JSONArray dataJson = new JSONArray(jsonObject.getString("data"));

                                if (dataJson.length() > 0) {
                                    String advertiseInfo = dataJson.get(0).toString();
                                    HomeAdvertiseEntity homeAdvertiseEntity = new Gson().fromJson(advertiseInfo, HomeAdvertiseEntity.class);
                                    long lastShowTime = SharePreUtil.getInstance().getLong("home_advertise_last_open_time");
                                    // Only the first element of data is used. It is shown only if
                                    // Utils.isCustomDaysAgo reports one day since
                                    // home_advertise_last_open_time and mForceUpdate is false, so
                                    // a forced update always reports failure even when an advert
                                    // exists.
                                    boolean customDaysAgo = Utils.isCustomDaysAgo(lastShowTime, System.currentTimeMillis(), 1);
                                    if (customDaysAgo && !mForceUpdate) {
                                        mIMainTabView.loadAdvertisingInfoSuccess(homeAdvertiseEntity);
                                        showAdvertise = true;
                                    }
                                }
                            }
                            // A non-2xx status or an empty body skips this whole block, so the
                            // view hears nothing in those cases.
                            if (!showAdvertise) {
                                mIMainTabView.loadAdvertisingInfoFail("");
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtil.d("", e);
                    mIMainTabView.loadAdvertisingInfoFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtil.d("", t);
                mIMainTabView.loadAdvertisingInfoFail(t.getMessage());
            }
        });
    }

    @Override
    public void getDefaultCity() {
        // The fallback city is built before the request so both failure paths deliver the same
        // values. Each outcome goes to loadDefaultCitySuccess.
        final DefaultCityEntity defaultEntity = new DefaultCityEntity();
        defaultEntity.setCountry_name("中国内地");
        defaultEntity.setName("北京");
        defaultEntity.setId(135);
        APIUtil.getApi().getDefaultCity().enqueue(new Callback<BaseObjResponse<DefaultCityEntity>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<DefaultCityEntity>> call, Response<BaseObjResponse<DefaultCityEntity>> response) {
                // Any 2xx response with a body wins: its data goes to the view without any check
                // of the response code.
                if (response.isSuccessful() && response.body() != null) {
                    DefaultCityEntity data = response.body().getData();
                    mIMainTabView.loadDefaultCitySuccess(data);
                } else {
                    mIMainTabView.loadDefaultCitySuccess(defaultEntity);
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<DefaultCityEntity>> call, Throwable t) {
                mIMainTabView.loadDefaultCitySuccess(defaultEntity);
            }
        });
    }

    @Override
    public void uploadPlayTimeInfo(String sceneId) {
        try {
            JSONObject data = new JSONObject();
            data.put("user_id", BaseApplication.getInstance().getModel().getId());
            // Each call reports a fixed one minute for the scene along with the current location,
            // so the reported time grows by one minute per call. The server's answer is ignored.
            data.put("minute", 1);
            data.put("scene_id", sceneId);
            data.put("latitude", BaseApplication.getInstance().getLatitude());
            data.put("longitude", BaseApplication.getInstance().getLongitude());
            APIUtil.getApi().uploadPlayTime(Utils.jsonStr2RequestBody(data.toString())).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        } catch (JSONException e) {
            LogUtil.d("", e);
        }
    }

    @Override
    public void uploadListenerInfo(boolean isLoginout) {
        // Nothing is uploaded unless key_is_login reads true.
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            return;
        }
        try {
            int userId = BaseApplication.getInstance().getModel().getId();
            if (isLoginout) {
                // 未登录用户的收听记录
                userId = -101;
            }
            // Selects only rows for userId that are still marked have_upload false.
            List<ListenHistoryInfo> listenHistoryInfoList = Xutil.getInstance().selector(ListenHistoryInfo.class).where("user_id", "=", userId)
                    .and("have_upload", "=", false).findAll();

            JSONObject jsonObject = new JSONObject();
            JSONArray data = new JSONArray();
            // An empty result still posts {"data": []}. Each row becomes an object with listen_id,
            // listen_name, is_subscene and visit_time.
            if (listenHistoryInfoList != null && listenHistoryInfoList.size() > 0) {
                for (ListenHistoryInfo info : listenHistoryInfoList) {
                    JSONObject object = new JSONObject();
                    object.put("listen_id", info.listen_id);
                    object.put("listen_name", info.listen_name);
                    object.put("is_subscene", info.is_subscene);
                    object.put("visit_time", info.visit_time);
                    data.put(object);
                }
            }
            jsonObject.put("data", data);
            // The token is read from the current model at send time, while the rows were chosen by
            // the userId above.
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).addListenerHistory(Utils.jsonStr2RequestBody(jsonObject.toString())).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        // On success the uploaded rows are deleted rather than flagged, using the
                        // list captured before the request. Rows recorded after the query stay for
                        // the next upload, and a failed delete leaves the sent rows to be sent
                        // again.
                        if (listenHistoryInfoList != null && listenHistoryInfoList.size() > 0) {
                            LogUtil.d("上传收听历史个数：" + listenHistoryInfoList.size());
                            try {
                                Xutil.getInstance().delete(listenHistoryInfoList);
                            } catch (DbException e) {
                                LogUtil.d("", e);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network failures go to Utils.dealwithFailThrowable, and the rows stay in the
                    // database for a later call.
                    Utils.dealwithFailThrowable(BaseApplication.getInstance(), t, false);
                }
            });

        } catch (DbException e) {
            // A database or JSON error aborts the upload before any request is made.
            LogUtil.d("", e);
        } catch (JSONException e) {
            LogUtil.d("", e);
        }
    }
}
