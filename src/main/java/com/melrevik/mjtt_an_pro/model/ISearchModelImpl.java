/*
 * Loads search-screen data over the network and hands it to listeners. Each method checks
 * connectivity first and reports the network_error string synchronously when offline; otherwise it
 * queues a Retrofit call and reports success or a fixed message from the callback. Keyword search
 * has two paths: type 1 searches within a city and rebuilds each result as a ScenicSpotResponse
 * inside a new SearchEntity, so both paths give the listener the same type. Price info is the only
 * call here that sends a JSON body and uses the token-authenticated API.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.CityEntity;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.SearchByCityEntity;
import com.melrevik.mjtt_an_pro.entity.SearchEntity;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.request.PriceInfoRequest;
import com.melrevik.mjtt_an_pro.response.PriceInfoResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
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
     * Listener for loadsearch; onFailure receives a message meant for the user.
     */
    public interface onLoadSerarchListener {
        void onSuccess(SearchEntity searchEntity);

        void onFailure(String str);
    }

    /**
     * type picks the endpoint: 1 searches within currentCityId, and any other value runs a global
     * keyword search. currentCityId is used only on the type 1 path.
     */
    @Override
    public void loadsearch(final Activity activity, String keyword, int type, int currentCityId,final onLoadSerarchListener onloadSearchListener) {
        if (NetUtils.getNetUtilsIntance().isConnected(activity)) {
            if (type == 1) {
                APIUtil.getApi().getSearchListByCity(keyword, currentCityId).enqueue(new Callback<SearchByCityEntity>() {
                    @Override
                    public void onResponse(Call<SearchByCityEntity> call, Response<SearchByCityEntity> response) {
                        if (response.isSuccessful()) {
                            SearchByCityEntity opCityEntity=response.body();
                            SearchEntity searchEntity=new SearchEntity();
                            // Each city result is copied field by field into a ScenicSpotResponse;
                            // the numeric id becomes a string by concatenation, e.g. 42 becomes
                            // "42".
                            List<SearchByCityEntity.ResultsBean> resultsBeans = opCityEntity.getResults();
                            List<ScenicSpotResponse> scenicSpotResponses = new ArrayList<>();
                            ScenicSpotResponse scenicSpotResponse;
                            for (SearchByCityEntity.ResultsBean resultsBean : resultsBeans) {
                                scenicSpotResponse = new ScenicSpotResponse();
                                scenicSpotResponse.setId("" + resultsBean.getId());
                                scenicSpotResponse.setName(resultsBean.getName());
                                // The city comes from the request argument, not the result, so
                                // every entry gets the searched city, e.g. currentCityId 7 gives
                                // "7".
                                scenicSpotResponse.setCity(""+currentCityId);
                                scenicSpotResponse.setCity_name(resultsBean.getCity_name());
                                scenicSpotResponse.setName_en(resultsBean.getName_en());
                                scenicSpotResponse.setCountry_name(resultsBean.getCountry_name());
                                // The result's sub_count fills the subscenes field.
                                scenicSpotResponse.setSubscenes(resultsBean.getSub_count());
                                scenicSpotResponses.add(scenicSpotResponse);
                            }
                            // Only the scenes list is set on the new SearchEntity built here.
                            searchEntity.setScenes(scenicSpotResponses);
                            onloadSearchListener.onSuccess(searchEntity);
                        } else {
                            // A non-2xx status gets the same message as a transport failure.
                            onloadSearchListener.onFailure("请求超时，请重新尝试!");
                        }
                    }

                    @Override
                    public void onFailure(Call<SearchByCityEntity> call, Throwable t) {
                        onloadSearchListener.onFailure("请求超时，请重新尝试!");
                    }
                });
            } else {
                // The global search already returns a SearchEntity, so its body is passed through
                // unchanged.
                APIUtil.getApi().getSearchList(keyword).enqueue(new Callback<SearchEntity>() {
                    @Override
                    public void onResponse(Call<SearchEntity> call, Response<SearchEntity> response) {
                        if (response.isSuccessful()) {
                            onloadSearchListener.onSuccess(response.body());
                        } else{
                            onloadSearchListener.onFailure("请求超时，请重新尝试!");
                        }
                    }

                    @Override
                    public void onFailure(Call<SearchEntity> call, Throwable t) {
                        onloadSearchListener.onFailure("请求超时，请重新尝试!");
                    }
                });
            }
        } else {
            onloadSearchListener.onFailure(activity.getResources().getString(R.string.network_error));
        }
    }


    /**
     * Listener for loadRecomList; on success it receives the whole CityEntity body.
     */
    public interface OnLoadRecomListListener {
        void onSuccess(CityEntity cityEntity);

        void onFailure(String str);
    }

    @Override
    public void loadRecomList(Activity activity, final OnLoadRecomListListener onLoadRecomListListener) {
        if (NetUtils.getNetUtilsIntance().isConnected(activity)) {
            Map<String, Object> params = new HashMap<>();
            // Limits the city list to recommended cities; the flag is sent as the string "True".
            params.put("is_recommend", "True");
            APIUtil.getApi().searchCityList(params).enqueue(new Callback<CityEntity>() {
                @Override
                public void onResponse(Call<CityEntity> call, Response<CityEntity> response) {
                    if (response.isSuccessful()) {
                        onLoadRecomListListener.onSuccess(response.body());
                    } else {
                        // Here an HTTP error status and a transport failure get different
                        // messages, unlike in loadsearch.
                        onLoadRecomListListener.onFailure("服务器返回数据异常!");
                    }
                }

                @Override
                public void onFailure(Call<CityEntity> call, Throwable t) {
                    onLoadRecomListListener.onFailure("请求超时，请重新尝试!");
                }
            });

        } else {
            onLoadRecomListListener.onFailure(activity.getResources().getString(R.string.network_error));
        }

    }

    /**
     * Listener for loadPriceInfo; note the failure method is onFail, not onFailure.
     */
    public interface OnLoadPriceInfoListener {
        void onSuccess(PriceInfoEntity data);

        void onFail(String str);
    }

    @Override
    public void loadPriceInfo(final Activity activity, String cityId, int sceneId, final OnLoadPriceInfoListener onLoadPriceInfoListener) {
        if (NetUtils.getNetUtilsIntance().isConnected(activity)) {
            PriceInfoRequest priceInfoRequest = new PriceInfoRequest();
            // cityId arrives as text and is parsed here, e.g. "12" becomes 12; a non-numeric value
            // throws NumberFormatException from this method instead of reaching the listener.
            priceInfoRequest.city_id = Integer.parseInt(cityId);
            priceInfoRequest.scene_id = sceneId;
            // The app's version name goes into the body next to the city and scene ids.
            priceInfoRequest.version = Utils.getVersionName(activity);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(priceInfoRequest));
            // The token is read from the application's model when the call is made.
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getPriceInfo(body).enqueue(new Callback<PriceInfoResponse>() {
                @Override
                public void onResponse(Call<PriceInfoResponse> call, Response<PriceInfoResponse> response) {
                   if (response.isSuccessful()){
                       // Only the data field of the response envelope is passed on.
                       onLoadPriceInfoListener.onSuccess(response.body().data);
                   }else{
                       onLoadPriceInfoListener.onFail("获取价钱信息失败");
                   }
                }

                @Override
                public void onFailure(Call<PriceInfoResponse> call, Throwable t) {
                    onLoadPriceInfoListener.onFail("请求超时，请重新尝试!");

                }
            });
        } else {
            onLoadPriceInfoListener.onFail(activity.getResources().getString(R.string.network_error));
        }

    }
}
