/*
 * Loads the city screen's data and passes the results to listener callbacks. City loading runs on
 * a new worker thread. It first delivers the cities cached in the local database, then requests
 * the full list from the API and caches each city it can parse. It delivers that list again only
 * when the cache was empty or the count changed. The exchange-rate and question-answer requests
 * check connectivity first and report failures through their listeners, except that
 * question-answer HTTP and transport errors go to Utils helpers.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.CityFragment;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.database.CityCacheInfo;
import com.melrevik.mjtt_an_pro.entity.ExchangeRateEntity;
import com.melrevik.mjtt_an_pro.entity.HomeStory;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.QuestionAnswerResponse;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no state; every call builds its own request and listener chain, so concurrent loads do not
 * share anything here.
 */
public class ICityModelImpl implements ICityModel {

    /**
     * 取得城市列表资料
     */
    @Override
    public void onLoadCity(final Activity activity, final int countryId, final Map<String, Object> param, final ICityModelImpl.OnLoadCityListener listener) {
        // The database query in getDbCityList runs on this worker thread; list and failure
        // callbacks are posted back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<CityResponse> list = getDbCityList(countryId);
                // Cached cities are delivered at once, before the network answers; a null or empty
                // cache skips this step.
                if (null != list && list.size() > 0) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(list);
                        }
                    });
                }
                // True when the cache showed nothing. It is passed to onFailure so the view can
                // tell whether it has any content, and below it forces the network list to be
                // delivered.
                final boolean showNoNetworkView = null == list || list.size() <= 0;
                // Writes into the caller's map, so the key stays there after the call; 999 asks
                // for the whole list in one page.
                param.put("page_size", 999);
                APIUtil.getApi().getCityList(countryId, param).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                // The body can be read only once; a failure here lands in the
                                // IOException branch, which reports a failure to the listener.
                                String body = response.body().string();
                                if (!TextUtils.isEmpty(body)) {
                                    JSONObject jsonObject = new JSONObject(body);
                                    JSONArray results = Utils.getJsonArray(jsonObject, "results");
                                    if (null != results && results.length() > 0) {
                                        final List<CityResponse> cityList = new ArrayList<>();
                                        for (int i = 0; i < results.length(); i++) {
                                            // The raw JSON of each element is kept so the cache
                                            // stores what the server sent and getDbCityList can
                                            // parse it again later.
                                            String json = results.get(i).toString();
                                            CityResponse cityResponse = JsonStrParseUtil.strToCity(json);
                                            // Elements that fail to parse are neither listed nor
                                            // cached.
                                            if (null != cityResponse) {
                                                cityList.add(cityResponse);
                                                CityCacheInfo cityCacheInfo = new CityCacheInfo();
                                                cityCacheInfo.setId(cityResponse.getId());
                                                cityCacheInfo.setCountryId(countryId);
                                                cityCacheInfo.setCityInfo(json);
                                                // Rows are keyed by city id, so a repeated load
                                                // overwrites the earlier row; cities missing from a
                                                // newer response are not removed here.
                                                Xutil.getInstance().saveOrUpdate(cityCacheInfo);
                                            }
                                        }
                                        // Delivers again only when the view has nothing yet or the
                                        // count differs: 12 cached and 12 fetched sends nothing
                                        // more, while 12 cached and 13 fetched sends the fresh
                                        // list. The list is non-null whenever showNoNetworkView is
                                        // false, so short-circuit evaluation keeps list.size()
                                        // from running on null. The fresh list keeps server order
                                        // and is not sorted like the cached one.
                                        if (showNoNetworkView || list.size() != cityList.size()) {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    listener.onSuccess(cityList);
                                                }
                                            });
                                        }
                                    }
                                    // Runs even when results is empty. Only the first element of
                                    // country_title is used; Gson parses it into a HomeStory,
                                    // which goes to the second onSuccess overload.
                                    JSONArray cartoonInfo = Utils.getJsonArray(jsonObject, "country_title");
                                    if (null != cartoonInfo && cartoonInfo.length() > 0) {
                                        Gson gson = new Gson();
                                        HomeStory homeStory = gson.fromJson(cartoonInfo.get(0).toString(), HomeStory.class);
                                        listener.onSuccess(homeStory);
                                    }
                                }
                            } catch (IOException | JSONException e) {
                                // Read or parse errors are logged and reported to the listener
                                // as a data error.
                                LogUtil.d("", e);
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onFailure(activity.getString(R.string.fail_data_error), showNoNetworkView);
                                    }
                                });
                            }
                        } else {
                            // A non-2xx status gets the same data-error message as a body that
                            // cannot be read or parsed.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFailure(activity.getString(R.string.fail_data_error), showNoNetworkView);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure gets the check-network message instead of the
                        // data-error one.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(activity.getString(R.string.fail_check_network), showNoNetworkView);
                            }
                        });

                    }
                });
            }
        }).start();
    }

    /**
     * Rebuilds one country's cached cities, sorted by getSort in descending order. Returns null
     * when no rows exist or the query throws DbException. Rows whose JSON no longer parses are
     * dropped, so an empty list is possible, and the caller checks for that.
     */
    private List<CityResponse> getDbCityList(int countryId) {
        List<CityCacheInfo> cityCacheInfos = null;
        try {
            cityCacheInfos = Xutil.getInstance().selector(CityCacheInfo.class).
                    where("country_id", "=", countryId).findAll();
            if (null != cityCacheInfos && cityCacheInfos.size() > 0) {
                List<CityResponse> cityList = new ArrayList<>();
                for (CityCacheInfo cityCacheInfo : cityCacheInfos) {
                    CityResponse cityResponse = JsonStrParseUtil.strToCity(cityCacheInfo.getCityInfo());
                    if (null != cityResponse) {
                        cityList.add(cityResponse);
                    }
                }
                Collections.sort(cityList, new Comparator<CityResponse>() {
                    @Override
                    public int compare(CityResponse o1, CityResponse o2) {
                        // Descending order: a city with sort 5 comes before one with sort 2.
                        return o2.getSort() - o1.getSort();
                    }
                });
                return cityList;
            }
        } catch (DbException e) {
            LogUtil.d("", e);
        }
        return null;
    }

    /**
     * 取得汇率资讯
     */
    @Override
    public void onLoadExchangeRate(Activity activity, int countryId, final OnLoadExchangeRateListener listener) {
        // When offline, the failure is reported at once on the calling thread and no request is
        // sent.
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure(activity.getResources().getString(R.string.network_error));
        } else {
            Map<String, RequestBody> params = new HashMap<>();
            MediaType mediaType = MediaType.parse("text/plain");
            // The id travels as a text/plain part built with String.valueOf, so 7 is sent as "7".
            RequestBody body = RequestBody.create(mediaType, String.valueOf(countryId));
            params.put("country_id", body);
            APIUtil.getApi().getExchangeRate(params).enqueue(new Callback<BaseObjResponse<ExchangeRateEntity>>() {
                @Override
                public void onResponse(Call<BaseObjResponse<ExchangeRateEntity>> call, Response<BaseObjResponse<ExchangeRateEntity>> response) {
                    if (response.isSuccessful()) {
                        // Code 0 marks success; the response's msg is passed to the listener as
                        // the update-time string.
                        if (response.body().getCode() == 0) {
                            listener.onSuccess(response.body().getData(), response.body().getMsg());
                        } else {
                            // Nonzero codes, HTTP errors and transport failures all report an
                            // empty message.
                            listener.onFailure("");
                        }
                    } else {
                        listener.onFailure("");
                    }
                }

                @Override
                public void onFailure(Call<BaseObjResponse<ExchangeRateEntity>> call, Throwable t) {
                    listener.onFailure("");
                    if (t instanceof JsonSyntaxException) {
                    }
                }
            });
        }
    }

    @Override
    public void loadQuestionAnswer(final Activity activity, int countryId, int userId, final OnLoadQuestionAnswerListener listener) {
        // Same offline short-circuit as onLoadExchangeRate.
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure(activity.getResources().getString(R.string.network_error));
        } else {
            Map<String, Object> parms = new HashMap<>();
            parms.put("country_id", countryId);
            // user_id is sent only for a positive id, so 0 or a negative value leaves it out of
            // the query.
            if (userId > 0) {
                parms.put("user_id", userId);
            }
            APIUtil.getApi().getQuestionAnswerList(parms).enqueue(new Callback<QuestionAnswerResponse>() {
                @Override
                public void onResponse(Call<QuestionAnswerResponse> call, Response<QuestionAnswerResponse> response) {
                    if (response.isSuccessful()) {
                        // A null body or a nonzero code is reported as a failure; HTTP errors
                        // are handled by Utils instead of the listener.
                        if (null != response.body() && response.body().getCode() == 0) {
                            listener.onSuccess(response.body());
                        } else {
                            listener.onFailure("");
                        }
                    } else {
                        // Non-2xx responses and transport failures skip the listener; Utils
                        // handles them with the activity instead.
                        Utils.dealWithErrorInfo(activity, response.errorBody(), false);
                    }
                }

                @Override
                public void onFailure(Call<QuestionAnswerResponse> call, Throwable t) {
                    Utils.dealwithFailThrowable(activity, t, false);
                }
            });
        }
    }

    /**
     * The list overload may fire twice per load, once with cached cities and once with the network
     * list. The HomeStory overload fires separately when country_title is present.
     */
    public interface OnLoadCityListener {
        void onSuccess(List<CityResponse> list);

        void onSuccess(HomeStory homeStory);

        void onFailure(String info, boolean showNoNetWorkView);
    }

    /**
     * updateTime receives the response's msg field.
     */
    public interface OnLoadExchangeRateListener {
        void onSuccess(ExchangeRateEntity entity, String updateTime);

        void onFailure(String info);
    }

    /**
     * onFailure receives only an empty message, for a null body or a nonzero code.
     */
    public interface OnLoadQuestionAnswerListener {
        void onSuccess(QuestionAnswerResponse response);

        void onFailure(String info);
    }
}
