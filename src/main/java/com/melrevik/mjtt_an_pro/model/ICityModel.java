/*
 * Contract for loading a city's data with request parameters, its question-and-answer entries for
 * a position, and its exchange rate, each answered through a listener.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import java.util.Map;

public interface ICityModel {
    void onLoadCity(Activity activity, int cityId, Map<String, Object> params, ICityModelImpl.OnLoadCityListener mOnLoadCityListener);
    void loadQuestionAnswer(Activity activity, int cityId, int position, ICityModelImpl.OnLoadQuestionAnswerListener listener);
    void onLoadExchangeRate(Activity activity, int cityId, ICityModelImpl.OnLoadExchangeRateListener listener);
}
