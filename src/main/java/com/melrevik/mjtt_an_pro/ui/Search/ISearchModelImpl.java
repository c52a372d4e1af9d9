/*
 * Fetches search-screen data with Retrofit: recommended cities, price info, keyword search results
 * and search recommendations. Each method first asks NetUtils whether the device is connected. If
 * it is not, the method calls the listener's failure method at once with the network_error string
 * resource and sends nothing. Otherwise it enqueues one asynchronous call and maps the outcome to
 * one listener callback: success with the body (or its data field) for an HTTP 2xx status, or a
 * fixed failure message for any other status or a transport error. The class has no fields, so one
 * instance can serve any number of calls.
 */
package com.melrevik.mjtt_an_pro.ui.Search;

import android.app.Activity;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.CityEntity;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.SearchByCityEntity;
import com.melrevik.mjtt_an_pro.entity.SearchEntity;
import com.melrevik.mjtt_an_pro.entity.SearchRecs;
import com.melrevik.mjtt_an_pro.request.PriceInfoRequest;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.PriceInfoResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ISearchModelImpl implements ISearchModel {
    /**
     * Asks the city list for recommended entries only, using the overload of getApi that takes no
     * token. The flag goes into the query map as the string "True" rather than a Java boolean.
     */
    @Override
    public void loadRecomList(Activity activity, OnLoadRecomListListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure(activity.getResources().getString(R.string.network_error));
        } else {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("is_recommend", "True");
            APIUtil.getApi().searchCityList(map)
                    .enqueue(new Callback<CityEntity>() {
                        @Override
                        public void onResponse(Call<CityEntity> call, Response<CityEntity> response) {
                            // isSuccessful is true only for HTTP 2xx. A 4xx or 5xx reply lands in
                            // the else branch, while onFailure below runs only when no HTTP
                            // response arrived at all, such as on a timeout or a refused
                            // connection.
                            if (response.isSuccessful()) {
                                listener.onSuccess(response.body());
                            } else {
                                listener.onFailure("服务器返回数据异常!");
                            }
                        }

                        @Override
                        public void onFailure(Call<CityEntity> call, Throwable t) {
                            listener.onFailure("请求超时，请重新尝试!");
                        }
                    });
        }
    }

    /**
     * Builds a JSON body from PriceInfoRequest and posts it through the getApi overload that takes
     * the token from the application's model. cityID must be a decimal integer string:
     * Integer.parseInt throws NumberFormatException for null or for text like "abc". That throw
     * happens synchronously, before any request is sent or any listener is called.
     */
    @Override
    public void loadPriceInfo(Activity activity, String cityID, final int sceneId, final OnLoadPriceInfoListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFail(activity.getResources().getString(R.string.network_error));
        } else {
            PriceInfoRequest priceInfoRequest = new PriceInfoRequest();
            priceInfoRequest.city_id = Integer.parseInt(cityID);
            priceInfoRequest.scene_id = sceneId;
            priceInfoRequest.version = Utils.getVersionName(activity);
            // channel is the fixed literal "other"; version is read from the app's version name
            // through Utils.
            priceInfoRequest.channel = "other";
            // Gson serializes the request object. Since city "12" has already become the int 12,
            // the city id travels as a JSON number, not a string.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    new Gson().toJson(priceInfoRequest));
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getPriceInfo(body)
                    .enqueue(new Callback<PriceInfoResponse>() {
                        @Override
                        public void onResponse(Call<PriceInfoResponse> call, Response<PriceInfoResponse> response) {
                            if (response.isSuccessful()) {
                                // The listener gets only the data field of the response wrapper.
                                // Any 2xx reply counts as success without looking at what the body
                                // contains.
                                listener.onSuccess(response.body().data);
                            }else {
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
     * Picks the endpoint by type. A type of 1 searches within a city and rebuilds each per-city
     * result into the SearchEntity shape that the general search returns, so callers handle one
     * result type. Any other value, including 0 or a negative number, runs the plain keyword
     * search and ignores cityid.
     */
    @Override
    public void loadsearch(Activity activity, String keyword,  int type,int cityid, final onLoadSerarchListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure(activity.getResources().getString(R.string.network_error));
        } else {
            if (type == 1) { //按城市搜索，结果转为该城市下的景区
                APIUtil.getApi().getSearchListByCity(keyword, cityid)
                        .enqueue(new Callback<SearchByCityEntity>() {
                            @Override
                            public void onResponse(Call<SearchByCityEntity> call, Response<SearchByCityEntity> response) {
                                if (response.isSuccessful()) {
                                    SearchByCityEntity byCityEntity = response.body();
                                    // Worked example: a result with id 42 and a sub_count,
                                    // searched under cityid 7, becomes a ScenicSpotResponse with
                                    // id "42", city "7" and subscenes taken from that sub_count.
                                    // city comes from the argument, while city_name comes from the
                                    // result. Results keep the server's order, and only scenes is
                                    // set on the new entity.
                                    SearchEntity searchEntity = new SearchEntity();
                                    List<SearchByCityEntity.ResultsBean> resultsBeans = byCityEntity.getResults();
                                    List<ScenicSpotResponse> scenicSpotResponses = new ArrayList<>();
                                    for (SearchByCityEntity.ResultsBean resultsBean : resultsBeans) {
                                        ScenicSpotResponse scenicSpotResponse = new ScenicSpotResponse();
                                        scenicSpotResponse.setId(resultsBean.getId()+"");
                                        scenicSpotResponse.setName(resultsBean.getName());
                                        scenicSpotResponse.setCity(cityid+"");
                                        scenicSpotResponse.setCity_name(resultsBean.getCity_name());
                                        scenicSpotResponse.setName_en(resultsBean.getName_en());
                                        scenicSpotResponse.setCountry_name(resultsBean.getCountry_name());
                                        scenicSpotResponse.setSubscenes(resultsBean.getSub_count());
                                        scenicSpotResponses.add(scenicSpotResponse);
                                    }
                                    searchEntity.setScenes(scenicSpotResponses);
                                    listener.onSuccess(searchEntity);
                                } else {
                                    listener.onFailure("请求超时，请重新尝试!");
                                }
                            }

                            @Override
                            public void onFailure(Call<SearchByCityEntity> call, Throwable t) {
                                listener.onFailure("请求超时，请重新尝试!");
                            }
                        });
            } else {
                APIUtil.getApi().getSearchList(keyword)
                        .enqueue(new Callback<SearchEntity>() {
                            @Override
                            public void onResponse(Call<SearchEntity> call, Response<SearchEntity> response) {
                                if (response.isSuccessful()) {
                                    listener.onSuccess(response.body());
                                } else {
                                    listener.onFailure("请求超时，请重新尝试!");
                                }
                            }

                            @Override
                            public void onFailure(Call<SearchEntity> call, Throwable t) {
                                listener.onFailure("请求超时，请重新尝试!");
                            }
                        });
            }
        }
    }

    /**
     * Sends the city as a query-map entry through the token-bearing API. The listener receives the
     * data unwrapped from the BaseObjResponse envelope rather than the envelope itself.
     */
    @Override
    public void getSearchRecs(Activity activity, String city, final OnLoadSearchRecsListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFail(activity.getResources().getString(R.string.network_error));
        } else {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("city", city);
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getSearchRecs(map)
                    .enqueue(new Callback<BaseObjResponse<SearchRecs>>() {
                        @Override
                        public void onResponse(Call<BaseObjResponse<SearchRecs>> call, Response<BaseObjResponse<SearchRecs>> response) {
                            if (response.isSuccessful()) {
                                listener.onSuccess(response.body().getData());
                            }else {
                                listener.onFail("获取信息失败");
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseObjResponse<SearchRecs>> call, Throwable t) {
                            listener.onFail("请求超时，请重新尝试!");
                        }
                    });
        }
    }

    /**
     * Callback pair for loadRecomList. On each request path exactly one method runs, and onFailure
     * also carries the offline short-circuit that fires before any request.
     */
    public interface OnLoadRecomListListener {
        void onSuccess(CityEntity entity);

        void onFailure(String msg);
    }

    /**
     * Uses onFail, not onFailure as the recommendation and search listeners do, so implementations
     * must match the method name for each interface.
     */
    public interface OnLoadPriceInfoListener {
        void onSuccess(PriceInfoEntity entity);

        void onFail(String message);
    }

    /**
     * Receives the unwrapped SearchRecs payload on success, or a ready-to-show message on failure,
     * including when the device is offline.
     */
    public interface OnLoadSearchRecsListener {
        void onSuccess(SearchRecs entity);

        void onFail(String message);
    }

    /**
     * Both search branches report through this one listener, so a city search arrives as a
     * SearchEntity whose scenes were built on the device.
     */
    public interface onLoadSerarchListener {
        void onSuccess(SearchEntity entity);

        void onFailure(String message);
    }
}
