/*
 * Contract for loading a city's data with parameters, its exchange rate, and paged question-answer
 * lists.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import java.util.Map;

public interface ICityPresenter {

    void onLoadCity(Activity context, int cityId, Map<String,Object> params);

    void onLoadExchangeRate(Activity context,int cityId);

    void loadQuestionAnswerList(Activity activity, int cityId,int current_page);
}
