/*
 * Declares the load actions a city view triggers: city list, exchange rate and question-answer
 * list, each by country.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.CityFragment;

import android.app.Activity;

import java.util.Map;

public interface ICityPresenter {

    void onLoadCity(Activity activity, int countryId, Map<String, Object> param);

    void onLoadExchangeRate(Activity activity, int countryId);

    void loadQuestionAnswerList(Activity activity, int countryId, int userId);

}
