/*
 * Presenter for a city's scenic-spot screen. Each public method starts an asynchronous load and
 * sends the result to the view given to the constructor. Some loads go through the model object,
 * with listener callbacks that also manage the progress indicator. Others call the Retrofit
 * service from APIUtil.getApi() directly and forward a result only when the HTTP response
 * succeeds; many also require the body's code to be 0, and many ignore network failures. Some
 * results are also cached locally: the near city goes to shared preferences and Xutil, and the
 * city guide is read from the database before it is refreshed by version.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.database.CityCacheInfo;
import com.melrevik.mjtt_an_pro.database.CityGuideInfo;
import com.melrevik.mjtt_an_pro.entity.CityPlayInfo;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.HomeQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.PageQaPayInfo;
import com.melrevik.mjtt_an_pro.entity.PlayQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.PlayTjPagInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.QAAudioInfo;
import com.melrevik.mjtt_an_pro.entity.QaPagOneInfo;
import com.melrevik.mjtt_an_pro.entity.TjOneInfo;
import com.melrevik.mjtt_an_pro.entity.WeatherEntity;
import com.melrevik.mjtt_an_pro.response.AliasCityInfo;
import com.melrevik.mjtt_an_pro.response.BaseArrayDataResponse;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.BrochureEntryInfo;
import com.melrevik.mjtt_an_pro.response.CityMapResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.InvitationActivityEntity;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.SuccessDialogImageEntity;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;

import java.io.IOException;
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

public class IScenicSpotPresenterImpl implements IScenicSpotPresenter {

    /**
     * Receives every result and error. Callbacks hold this reference until their request
     * completes, which can be after the calling method has returned.
     */
    private IScenicSpotView mIScenicSpotView;
    /**
     * Performs the list, cartoon, weather, price and city-info requests and reports back through
     * listener interfaces declared on IScenicSpotModelImpl.
     */
    private IScenicSpotModel mIScenicSpotModel;

    /**
     * The model is always a new IScenicSpotModelImpl, so every presenter instance has its own
     * model.
     */
    public IScenicSpotPresenterImpl(IScenicSpotView mIScenicSpotView) {
        this.mIScenicSpotView = mIScenicSpotView;
        this.mIScenicSpotModel = new IScenicSpotModelImpl();
    }

    @Override
    public void onLoadScenicSpotList(Activity activity, Map<String, Object> params, int cityId,
                                     boolean isFromHomeLocation) {
        // Progress is shown before the request. Every callback of the listener below hides it
        // again, so the indicator does not stay up whichever way the load ends.
        mIScenicSpotView.showProgress();

        IScenicSpotModelImpl.onLoadScenicSpotListListener listener = new
                IScenicSpotModelImpl.onLoadScenicSpotListListener() {
                    @Override
                    public void onSuccess(List<ScenicSpotResponse> list) {
                        mIScenicSpotView.hideProgress();
                        // A null list and an empty list are treated the same and both reach
                        // empty().
                        if(list != null && !list.isEmpty()){
                            mIScenicSpotView.showScenicList(list);
                        }else{
                            //请求成功，但返回地区景点列表为空
                            mIScenicSpotView.empty();
                        }
                    }

                    // The list-less success callback only hides progress and shows nothing, so any
                    // content must come from the list variant.
                    @Override
                    public void onSuccess() {
                        mIScenicSpotView.hideProgress();
                    }

                    @Override
                    public void onFailure(String msg, boolean isNoData) {
                        mIScenicSpotView.hideProgress();
                        // isNoData is passed through unchanged, so the view decides how a "no
                        // data" failure differs from other errors.
                        mIScenicSpotView.showErrorMessage(msg, isNoData);
                    }
                };

        // The location flag is forwarded to the model unchanged; this presenter does not branch on
        // it.
        mIScenicSpotModel.onLoadScenicSpotList(activity, params, cityId, isFromHomeLocation,
                listener);
    }

    @Override
    public void onLoadScenicCartoon(Activity activity, int cityId) {
        // Uses the same listener type as the scenic list, but only the list-less success means
        // anything here. It hides progress and tells the view to show the cartoon.
        mIScenicSpotView.showProgress();

        IScenicSpotModelImpl.onLoadScenicSpotListListener listener = new
                IScenicSpotModelImpl.onLoadScenicSpotListListener() {

                    @Override
                    public void onSuccess() {
                        mIScenicSpotView.hideProgress();
                        mIScenicSpotView.showCartoonInfo();
                    }

                    // Left empty, so a list delivered to this listener is ignored and progress
                    // stays visible on that path.
                    @Override
                    public void onSuccess(List<ScenicSpotResponse> list) {
                    }

                    @Override
                    public void onFailure(String msg, boolean isNoData) {
                        mIScenicSpotView.hideProgress();
                        mIScenicSpotView.showErrorMessage(msg, isNoData);
                    }
                };

        mIScenicSpotModel.onLoadScenicCartoon(activity, cityId, listener);
    }

    @Override
    public void loadWeatherInfo(Activity activity, String cityPy) {

        IScenicSpotModelImpl.onLoadWeatherListener listener = new
                IScenicSpotModelImpl.onLoadWeatherListener() {
                    @Override
                    public void onSuccess(WeatherEntity weatherEntity) {
                        mIScenicSpotView.hideProgress();
                        mIScenicSpotView.loadWeather(weatherEntity);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        mIScenicSpotView.hideProgress();
                        mIScenicSpotView.showWeatherFailureMessage(errorMsg);
                    }
                };

        mIScenicSpotModel.onLoadWeather(activity, cityPy, listener);
    }

    @Override
    public void loadPriceInfo(Activity activity, String cityId, int type, final boolean
            noticeInvalid) {
        if(!noticeInvalid){
            mIScenicSpotView.showProgress();
        }

        IScenicSpotModelImpl.OnLoadPriceInfoListener listener = new
                IScenicSpotModelImpl.OnLoadPriceInfoListener() {
            @Override
            public void onSuccess(PriceInfoEntity priceInfoEntity) {
                if(noticeInvalid){
                    mIScenicSpotView.loadPriceInfoSuccessForNotice(priceInfoEntity);
                }else{
                    mIScenicSpotView.hideProgress();
                    mIScenicSpotView.loadPriceInfoSuccess(priceInfoEntity);
                }
            }

            @Override
            public void onFail(String msg) {
                // Progress is hidden only if it was shown, which mirrors the check before the
                // request.
                if(!noticeInvalid){
                    mIScenicSpotView.hideProgress();
                }

                // A failure reaches the view in both modes, so a silent load can still report its
                // error.
                mIScenicSpotView.loadPriceInfoFail(msg);
            }
        };

        mIScenicSpotModel.loadPriceInfo(activity, cityId, type, listener);
    }

    @Override
    public void loadCityAndSceneList(Activity activity, final int cityId, final Map<String, Object> params,
                                     final boolean isFromLocation) {
        mIScenicSpotModel.loadCityInfo(activity, cityId, new IScenicSpotModelImpl.OnLoadCityInfoListener() {
            @Override
            public void onSuccess(CityResponse cityResponse) {
                mIScenicSpotView.showCityInfo(cityResponse);
                // Calls this presenter's own onLoadScenicSpotList, so the second step gets the
                // usual progress handling and empty and error paths.
                onLoadScenicSpotList(activity, params, cityId, isFromLocation);
            }

            @Override
            public void onFail(String msg) {
                mIScenicSpotView.showErrorMessage(msg, false);
            }
        });
    }

    @Override
    public void showLocationCacheCityInfo(int cityId) {
        mIScenicSpotView.showCityInfo(DBUtil.getCityDbDataByCityId(cityId));
        showLocationCacheScenicInfo(cityId);
    }

    @Override
    public void showLocationCacheScenicInfo(int cityId) {
        // Only the list is shown from the cache. showLocationCacheCityInfo uses this as its second
        // step.
        mIScenicSpotView.showScenicList(DBUtil.getDbScenicListByCityId(cityId));
    }

    @Override
    public void getQuestionPayInfo(int cityid, String city) {
        // The body is forwarded whenever it is present, with no check of a response code. A failed
        // request leaves the view unchanged.
        APIUtil.getApi().getQaPagePayData(cityid, city).enqueue(new Callback<PageQaPayInfo>() {
            @Override
            public void onResponse(Call<PageQaPayInfo> call, Response<PageQaPayInfo> response) {
                if(response.isSuccessful() && null != response.body()){
                    PageQaPayInfo questionPayInfo = response.body();
                    mIScenicSpotView.showQuestionPayInfo(questionPayInfo);
                }
            }

            @Override
            public void onFailure(Call<PageQaPayInfo> call, Throwable t) {

            }
        });
    }

    @Override
    public void loadNearCityInfo(Map<String, Object> params) {
        // Parses the raw body by hand rather than with a typed converter. Every unsuccessful
        // outcome ends in showNearCityEmpty: an HTTP error, an empty body, a missing or empty
        // "results" array, an I/O or JSON parse error, or a network failure.
        APIUtil.getApi().getNearCityList(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String results = response.body().string();
                        if(!TextUtils.isEmpty(results)){
                            JSONObject jsonObject = new JSONObject(results);
                            JSONArray array = Utils.getJsonArray(jsonObject, "results");
                            if(array != null && array.length() > 0){
                                // Only the first entry of "results" is used. For example, if the
                                // array holds two cities with ids 12 and 40, city 12 is shown and
                                // cached and city 40 is dropped.
                                String json = array.get(0).toString();
                                CityResponse cityResponse = JsonStrParseUtil.strToCity(json);

                                // The city id is stored under "home_location_last_city_id" before
                                // the view is notified, so code the view triggers can already read
                                // the new value.
                                SharePreUtil.getInstance().putInt("home_location_last_city_id",
                                        cityResponse.getId());
                                mIScenicSpotView.showNearCityInfo(cityResponse);

                                // The city is cached keyed by its id, together with its country
                                // and the raw JSON of the entry. saveOrUpdate replaces an earlier
                                // cache row for the same city.
                                CityCacheInfo cityCacheInfo = new CityCacheInfo();
                                cityCacheInfo.setId(cityResponse.getId());
                                cityCacheInfo.setCountryId(cityResponse.getCountry());
                                cityCacheInfo.setCityInfo(json);

                                Xutil.getInstance().saveOrUpdate(cityCacheInfo);
                            }else{
                                mIScenicSpotView.showNearCityEmpty();
                            }
                        }else{
                            mIScenicSpotView.showNearCityEmpty();
                        }
                    }else{
                        mIScenicSpotView.showNearCityEmpty();
                    }
                } catch (IOException | JSONException e) {
                    mIScenicSpotView.showNearCityEmpty();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mIScenicSpotView.showNearCityEmpty();
            }
        });
    }

    @Override
    public void loadRoutePriceInfo(final String id) {
        // The request body is the single-field JSON object {"route_id": id}. If putting the field
        // fails, the exception is only logged and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("route_id", id);
        } catch (JSONException e) {
            LogUtil.d("", e);
        }

        APIUtil.getApi().getCityRoutePrice(Utils.jsonStr2RequestBody(jsonObject.toString())).enqueue(new Callback<BaseObjResponse<PriceInfo>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<PriceInfo>> call, Response<BaseObjResponse<PriceInfo>> response) {
                if(response.isSuccessful() && response.body().getCode() == 0){
                    // The route id is passed back with the price, so the view can match the result
                    // to its route when several route prices are loading at once.
                    mIScenicSpotView.showRoutePrice(id, response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<PriceInfo>> call, Throwable t) {

            }
        });
    }

    @Override
    public void loadBrochureInfo(int cityId, int type) {
        // The numeric type is sent as its decimal string. Nothing reaches the view if the body is
        // missing or its code is not 0.
        APIUtil.getApi().getBrochureId(cityId, String.valueOf(type)).enqueue(new Callback<BaseObjResponse<BrochureEntryInfo>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<BrochureEntryInfo>> call, Response<BaseObjResponse<BrochureEntryInfo>> response) {
                if(response.isSuccessful()
                        && response.body() != null
                        && response.body().getCode() == 0){
                    mIScenicSpotView.showBrochureInfo(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<BrochureEntryInfo>> call, Throwable t) {

            }
        });
    }

    @Override
    public void loadAliasCityList(int id) {
        // The city id is sent as a string. The alias list is forwarded only for a successful body
        // with code 0.
        APIUtil.getApi().getAliasCityList(String.valueOf(id)).enqueue(new Callback<BaseArrayDataResponse<AliasCityInfo>>() {
            @Override
            public void onResponse(Call<BaseArrayDataResponse<AliasCityInfo>> call, Response<BaseArrayDataResponse<AliasCityInfo>> response) {
                if(response.isSuccessful()
                        && response.body() != null
                        && response.body().getCode() == 0){
                    mIScenicSpotView.showAliasCityList(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BaseArrayDataResponse<AliasCityInfo>> call, Throwable t) {

            }
        });
    }

    @Override
    public void loadRouteAudioInfo(int id) {
        // Forwards the route's audio list under the same success and code-0 check; failures leave
        // the view untouched.
        APIUtil.getApi().getCityRouteAudioList(id).enqueue(new Callback<BaseArrayDataResponse<CityRouteAudioEntity>>() {
            @Override
            public void onResponse(Call<BaseArrayDataResponse<CityRouteAudioEntity>> call, Response<BaseArrayDataResponse<CityRouteAudioEntity>> response) {
                if(response.isSuccessful()
                        && response.body() != null
                        && response.body().getCode() == 0){
                    mIScenicSpotView.showRouteAudioInfo(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BaseArrayDataResponse<CityRouteAudioEntity>> call, Throwable t) {

            }
        });
    }

    @Override
    public void loadTjInfo(int cityId) {
        // The two failure kinds differ. A network failure calls showTjInfo(null), so the view can
        // clear or hide its section. A response with a non-zero code calls nothing.
        APIUtil.getApi().getTjListByCity(String.valueOf(cityId)).enqueue(new Callback<PlayTjPagInfo>() {
            @Override
            public void onResponse(Call<PlayTjPagInfo> call, Response<PlayTjPagInfo> response) {
                if(response.isSuccessful() && response.body() != null && response.body().getCode()==0){
                    PlayTjPagInfo tjPagInfo = response.body();
                    mIScenicSpotView.showTjInfo(tjPagInfo);
                }
            }

            @Override
            public void onFailure(Call<PlayTjPagInfo> call, Throwable t) {
                mIScenicSpotView.showTjInfo(null);
            }
        });
    }

    @Override
    public void loadQaVoice(int id) {
        APIUtil.getApi().getQuationAudio(String.valueOf(id)).enqueue(new Callback<BaseObjResponse<QAAudioInfo>>() {

            @Override
            public void onResponse(Call<BaseObjResponse<QAAudioInfo>> call, Response<BaseObjResponse<QAAudioInfo>> response) {
                // No code check here: any present body is accepted, so getData() may be null when
                // it reaches showQaVoice.
                if(response.isSuccessful() && response.body() != null ){
                    mIScenicSpotView.showQaVoice(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<QAAudioInfo>> call, Throwable t) {

            }
        });
    }

    @Override
    public void getInvitationActivityInfo(int cityId) {
        // The request carries the current user's id, taken from the application-wide model, and
        // the city id.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", BaseApplication.getInstance().getModel().getId());
        params.put("city_id", cityId);
        APIUtil.getApi().getInvitationActivityInfo(params).enqueue(new Callback<BaseObjResponse<InvitationActivityEntity>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<InvitationActivityEntity>> call, Response<BaseObjResponse<InvitationActivityEntity>> response) {
                if(response.isSuccessful()
                        && response.body() != null
                        && response.body().getCode() == 0){
                    mIScenicSpotView.showInvitationActivityInfo(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<InvitationActivityEntity>> call, Throwable t) {

            }
        });
    }

    @Override
    public void getPayedDialogImg(String platform) {
        // The first argument is always the fixed string "android", and the caller's value is sent
        // as the second. The result is written to an application-wide field rather than to the
        // view, so any later screen can read it.
        APIUtil.getApi().getPayedDialogImg("android", platform)
                .enqueue(new Callback<BaseObjResponse<SuccessDialogImageEntity>>() {
                    @Override
                    public void onResponse(Call<BaseObjResponse<SuccessDialogImageEntity>> call,
                                           Response<BaseObjResponse<SuccessDialogImageEntity>> response) {
                        // The image is read only when a successful body carries data.
                        if(response.isSuccessful() && response.body() != null && response.body().getData() != null){
                            // The field is overwritten on each successful load and left unchanged
                            // on a failure, so an earlier image stays in place.
                            BaseApplication.getInstance().mUnlockSuccessDialogImg =
                                    response.body().getData().getImage();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseObjResponse<SuccessDialogImageEntity>> call,
                                          Throwable t) {

                    }
                });
    }

    @Override
    public void getCityPlayInfo(int cityId) {
        // A successful body is forwarded as a whole, with no code check. A network failure is only
        // logged.
        APIUtil.getApi().getCityPlayInfo(String.valueOf(cityId)).enqueue(new Callback<CityPlayInfo>() {
            @Override
            public void onResponse(Call<CityPlayInfo> call, Response<CityPlayInfo> response) {
                if(response.isSuccessful() && response.body() != null){
                    mIScenicSpotView.showCityPlayInfo(response.body());
                }
            }

            @Override
            public void onFailure(Call<CityPlayInfo> call, Throwable t) {
                Log.d("tag", "onFailure---getCityPlayInfo--"+t.getMessage());
            }
        });
    }

    @Override
    public void loadQaInfo(int cityId, final int page) {
        APIUtil.getApi().getQapagListByCity(String.valueOf(cityId), String.valueOf(page)).enqueue(new Callback<PlayQaPagInfo>() {
            @Override
            public void onResponse(Call<PlayQaPagInfo> call, Response<PlayQaPagInfo> response) {
                if(response.isSuccessful() && null != response.body() && response.body().getCode() ==0){
                    PlayQaPagInfo qaPagInfo = response.body();
                    mIScenicSpotView.showQaInfo(qaPagInfo, page);
                }
            }

            @Override
            public void onFailure(Call<PlayQaPagInfo> call, Throwable t) {
                mIScenicSpotView.showQaInfo(null, page);
            }
        });
    }

    @Override
    public void loadCityGuide(int cityId) {
        // Cache first, then network. Any cached guide for the city is shown at once, and the
        // server copy then replaces it only when it is new or its version differs. A database read
        // error is logged and treated as no cache.
        CityGuideInfo cachedGuideInfo = null;
        try {
            cachedGuideInfo = Xutil.getInstance().selector(CityGuideInfo.class).where("city_id", "=", cityId).findFirst();
            if (null != cachedGuideInfo) {
                mIScenicSpotView.showCityGuide(cachedGuideInfo);
            }
        } catch (DbException e) {
            LogUtil.d("", e);
        }
        // Copied into a final local because the anonymous callback can only capture effectively
        // final variables, and cachedGuideInfo is assigned inside the try block.
        final CityGuideInfo finalCachedGuideInfo = cachedGuideInfo;

        APIUtil.getApi().getCityPager(cityId).enqueue(new Callback<BaseObjResponse<CityGuideInfo>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<CityGuideInfo>> call, Response<BaseObjResponse<CityGuideInfo>> response) {
                if(response.isSuccessful() && response.body() .getCode() == 0 ){
                    CityGuideInfo responseGuideInfo = response.body().getData();

                    if (null != finalCachedGuideInfo) {
                        //存在缓存，只在版本改变时更新
                        if (responseGuideInfo != null && responseGuideInfo.getVersion() != finalCachedGuideInfo.getVersion()) {
                            try {
                                Xutil.getInstance().saveOrUpdate(responseGuideInfo);
                                mIScenicSpotView.showCityGuide(responseGuideInfo);
                            } catch (DbException e) {
                                LogUtil.d("", e);
                            }
                        }
                    } else {
                        //不存在缓存（第一次请求），直接存入数据库，更新界面
                        if (responseGuideInfo != null) {
                            try {
                                Xutil.getInstance().saveOrUpdate(responseGuideInfo);
                                mIScenicSpotView.showCityGuide(responseGuideInfo);
                            } catch (DbException e) {
                                LogUtil.d("", e);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<CityGuideInfo>> call, Throwable t) {

            }
        });
    }

    @Override
    public void loadDialogInfo(int cityId, final boolean offline) {
        // Single-element arrays let the anonymous callbacks write results, because captured locals
        // must be effectively final. Only the array slots change.
        final HomeQaPagInfo.DataBean[] mQaInfoEntity = {null};
        final TjOneInfo.DataBean[] mTjInfoEntity = {null};
        final CityMapResponse[] mCityBannerInfo = {null};
        // Counts finished requests across the three calls below so the dialog is shown once all of
        // them are done. A failure or a rejected response still counts, and whichever callback is
        // the third to finish calls showDialogInfo, provided the map data arrived (showDialogInfo
        // reads its price). The fields of sources that did not return stay null.
        final int[] requestCount = {0};
        // The Q&A request asks for page "1", the first page.
        APIUtil.getApi().getQapagOne(String.valueOf(cityId), "1").enqueue(new Callback<QaPagOneInfo>() {
            @Override
            public void onResponse(Call<QaPagOneInfo> call, Response<QaPagOneInfo> response) {
                // The count is raised before the response is checked, so a rejected answer still
                // counts toward the three.
                ++requestCount[0];
                // Worked trace: the Q&A request succeeds, the Tj request fails and the map request
                // succeeds last. The count is then 3 in the map callback and showDialogInfo
                // receives the Q&A data, a null Tj value and the map.
                if(response.isSuccessful() && response.body().getCode() == 0 && response.body().getData() != null){
                    mQaInfoEntity[0] = response.body().getData();
                }

                if(requestCount[0] == 3 && mCityBannerInfo[0] != null){
                    mIScenicSpotView.showDialogInfo(mQaInfoEntity[0], mTjInfoEntity[0], mCityBannerInfo[0], offline);
                }
            }

            @Override
            public void onFailure(Call<QaPagOneInfo> call, Throwable t) {
                // A network failure only counts. It leaves its slot null and may still be the
                // third callback that opens the dialog.
                ++requestCount[0];
                if(requestCount[0] == 3 && mCityBannerInfo[0] != null){
                    mIScenicSpotView.showDialogInfo(mQaInfoEntity[0], mTjInfoEntity[0], mCityBannerInfo[0], offline);
                }
            }
        });
        // Fetches a single Tj entry for the city; its slot takes part in the same three-way count.
        APIUtil.getApi().getTjOne(String.valueOf(cityId)).enqueue(new Callback<TjOneInfo>() {
            @Override
            public void onResponse(Call<TjOneInfo> call, Response<TjOneInfo> response) {
                ++requestCount[0];
                if(response.isSuccessful() && response.body().getCode() == 0 && response.body().getData() != null){
                    mTjInfoEntity[0] = response.body().getData();
                }

                if(requestCount[0] == 3 && mCityBannerInfo[0] != null){
                    mIScenicSpotView.showDialogInfo(mQaInfoEntity[0], mTjInfoEntity[0], mCityBannerInfo[0], offline);
                }
            }

            @Override
            public void onFailure(Call<TjOneInfo> call, Throwable t) {
                ++requestCount[0];
                if(requestCount[0] == 3 && mCityBannerInfo[0] != null){
                    mIScenicSpotView.showDialogInfo(mQaInfoEntity[0], mTjInfoEntity[0], mCityBannerInfo[0], offline);
                }
            }
        });
        APIUtil.getApi().getCityMapInfo(cityId).enqueue(new Callback<CityMapResponse>() {
            @Override
            public void onResponse(Call<CityMapResponse> call, Response<CityMapResponse> response) {
                ++requestCount[0];
                // The map body is kept after any successful HTTP status, with no code check. A
                // successful response with no body leaves the slot null, and the dialog does not
                // open.
                if(response.isSuccessful()){
                    mCityBannerInfo[0] = response.body();
                }
                if(requestCount[0] == 3 && mCityBannerInfo[0] != null){
                    mIScenicSpotView.showDialogInfo(mQaInfoEntity[0], mTjInfoEntity[0], mCityBannerInfo[0], offline);
                }
            }

            @Override
            public void onFailure(Call<CityMapResponse> call, Throwable t) {
                // This callback only counts and never checks whether it is the third, so a failed
                // map request leaves the dialog closed for this load.
                ++requestCount[0];
            }
        });
    }
}
