/*
 * Fetches search-screen data with asynchronous Retrofit calls and reports through the small
 * listener interfaces declared at the bottom. Each method checks connectivity first and, when
 * offline, calls the listener's failure method with the network_error string resource. Any 2xx
 * response counts as success and its body is passed on; non-2xx statuses and transport failures
 * become fixed message strings. loadsearch picks a city-scoped or a global endpoint by type and
 * converts city results into the same SearchEntity shape the global search returns.
 */
package com.melrevik.mjtt_an_pro.module.Search;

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
    @Override
    public void loadRecomList(Activity activity, final OnLoadRecomListListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure(activity.getResources().getString(R.string.network_error));
        } else {
            Map<String, Object> map = new HashMap<>();
            // Asks only for recommended cities; the flag is sent as the text "True".
            map.put("is_recommend", "True");
            APIUtil.getApi().searchCityList(map).enqueue(new Callback<CityEntity>() {
                @Override
                public void onResponse(Call<CityEntity> call, Response<CityEntity> response) {
                    // Success depends only on the HTTP status; the body goes to onSuccess without
                    // any check of its content.
                    if (response.isSuccessful()) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure("服务器返回数据异常!");
                    }
                }

                @Override
                public void onFailure(Call<CityEntity> call, Throwable t) {
                    // Every transport failure gets the same fixed message; the Throwable is not
                    // passed on.
                    listener.onFailure("请求超时，请重新尝试!");
                }
            });
        }

    }

    @Override
    public void loadPriceInfo(Activity activity, String city_id, int scene_id, final OnLoadPriceInfoListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFail(activity.getResources().getString(R.string.network_error));
        } else {
            PriceInfoRequest request = new PriceInfoRequest();
            // city_id arrives as a string and is parsed here, so a non-numeric value throws
            // NumberFormatException before any request is made.
            request.city_id = Integer.parseInt(city_id);
            request.scene_id = scene_id;
            // The request also carries the app version name and a channel read from the
            // application meta-data.
            request.version = Utils.getVersionName(activity);
            String getTD_CHANNEL = Utils.getApplicationMetaValue(activity, "UMENG_CHANNEL");
            // The meta value "qita" is sent as "other"; any other value is sent unchanged.
            if (getTD_CHANNEL.equals("qita")) {
                request.channel = "other";
            } else {
                request.channel = getTD_CHANNEL;
            }
            // The request object is serialised with Gson and posted as a UTF-8 JSON body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
            // Uses the token-bearing API instance, so the user's token from the application model
            // goes with the request.
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getPriceInfo(body).enqueue(new Callback<PriceInfoResponse>() {
                @Override
                public void onResponse(Call<PriceInfoResponse> call, Response<PriceInfoResponse> response) {
                    if (response.isSuccessful()) {
                        PriceInfoResponse priceInfoResponse = response.body();
                        // Only the data field of the response reaches the listener.
                        PriceInfoEntity priceInfoentity = priceInfoResponse.data;
                        listener.onSuccess(priceInfoentity);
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
    public void getSearchRecs(Activity activity, String city, final OnLoadSearchRecsListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFail(activity.getResources().getString(R.string.network_error));
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("city", city);
            // The city is the only query parameter, sent with the user's token.
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getSearchRecs(map).enqueue(new Callback<BaseObjResponse<SearchRecs>>() {
                @Override
                public void onResponse(Call<BaseObjResponse<SearchRecs>> call, Response<BaseObjResponse<SearchRecs>> response) {
                    if (response.isSuccessful()) {
                        // Unwraps BaseObjResponse and passes on only its data; the response code
                        // is not inspected.
                        listener.onSuccess(response.body().getData());
                    } else {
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

    @Override
    public void loadsearch(Activity activity, final String contnet, final int type, final int city_id, final onLoadSerarchListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure(activity.getResources().getString(R.string.network_error));
        } else {
            // type 1 searches within city_id; any other value uses the global search endpoint,
            // which ignores city_id.
            if (type == 1) {
                APIUtil.getApi().getSearchListByCity(contnet, city_id).enqueue(new Callback<SearchByCityEntity>() {
                    @Override
                    public void onResponse(Call<SearchByCityEntity> call, Response<SearchByCityEntity> response) {
                        if (response.isSuccessful()) {
                            SearchByCityEntity entity = response.body();
                            SearchEntity searchEntity = new SearchEntity();
                            List<SearchByCityEntity.ResultsBean> results = entity.getResults();
                            List<ScenicSpotResponse> scenicSpotResponseList = new ArrayList<ScenicSpotResponse>();
                            // Each city hit becomes a ScenicSpotResponse: the numeric id becomes a
                            // string, city is filled from the requested city_id rather than the
                            // hit, and sub_count becomes subscenes. A hit with id 42 in a search
                            // for city 7 gives id "42" and city "7".
                            for (SearchByCityEntity.ResultsBean resultsBean : results) {
                                ScenicSpotResponse spotResponse = new ScenicSpotResponse();
                                spotResponse.setId(resultsBean.getId() + "");
                                spotResponse.setName(resultsBean.getName());
                                spotResponse.setCity(city_id + "");
                                spotResponse.setCity_name(resultsBean.getCity_name());
                                spotResponse.setName_en(resultsBean.getName_en());
                                spotResponse.setCountry_name(resultsBean.getCountry_name());
                                spotResponse.setSubscenes(resultsBean.getSub_count());
                                scenicSpotResponseList.add(spotResponse);
                            }
                            // Only the scenes list of the new SearchEntity is set, so city-scoped
                            // results carry nothing else.
                            searchEntity.setScenes(scenicSpotResponseList);
                            listener.onSuccess(searchEntity);
                        } else {
                            // A non-2xx status reports the same message as a transport failure, so
                            // the listener cannot tell them apart.
                            listener.onFailure("请求超时，请重新尝试!");
                        }
                    }

                    @Override
                    public void onFailure(Call<SearchByCityEntity> call, Throwable t) {
                        listener.onFailure("请求超时，请重新尝试!");
                    }
                });
            } else {
                // The global search passes the server body on unchanged.
                APIUtil.getApi().getSearchList(contnet).enqueue(new Callback<SearchEntity>() {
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
     * Callbacks for loadRecomList; onFailure gets a message string, never the Throwable.
     */
    public interface OnLoadRecomListListener {
        void onSuccess(CityEntity returnBean);

        void onFailure(String s);
    }

    /**
     * Callbacks for loadPriceInfo; onSuccess gets only the data part of the price response.
     */
    public interface OnLoadPriceInfoListener {
        void onSuccess(PriceInfoEntity returnBean);

        void onFail(String s);
    }

    /**
     * Callbacks for loadsearch; both search modes deliver a SearchEntity.
     */
    public interface onLoadSerarchListener {
        void onSuccess(SearchEntity searchEntity);

        void onFailure(String s);
    }

    /**
     * Callbacks for getSearchRecs; onSuccess gets the unwrapped data.
     */
    public interface OnLoadSearchRecsListener {
        void onSuccess(SearchRecs searchRecs);

        void onFail(String s);
    }
}
