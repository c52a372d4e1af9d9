/*
 * Declares how the city screen loads its data: the city list, the exchange rate and the
 * question-answer list for a country. Each call reports back through a listener type nested in
 * ICityModelImpl.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.CityFragment;

import android.app.Activity;

import java.util.Map;

public interface ICityModel {
    void onLoadCity(Activity activity, int countryId, Map<String, Object> param, ICityModelImpl.OnLoadCityListener listener);

    void onLoadExchangeRate(Activity activity, int countryId, ICityModelImpl.OnLoadExchangeRateListener listener);

    void loadQuestionAnswer(Activity activity, int countryId, int userId, ICityModelImpl.OnLoadQuestionAnswerListener listener);
}
