/*
 * Lists what the city presenter can drive on screen: progress, empty and error states, the city
 * list, exchange-rate results and failures, the HomeStory data and the question-answer list.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.CityFragment;

import com.melrevik.mjtt_an_pro.entity.ExchangeRateEntity;
import com.melrevik.mjtt_an_pro.entity.HomeStory;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.QuestionAnswerResponse;

import java.util.List;

public interface ICityView {

    void showProgress();

    void hideProgress();

    void empty();

    void loadCityList(List<CityResponse> list);

    void loadExchangeRate(ExchangeRateEntity entity, String updateTime);

    void loadRateFail();

    void exchangeRateEmpty();

    /**
     * showJuhua receives the model's flag, which is true when no cached cities were shown before
     * the failure.
     */
    void showErrorMessage(String info, boolean showJuhua);

    void showCartoonInfo(HomeStory homeStory);

    void showQuestionAnswerList(QuestionAnswerResponse response);

}
