/*
 * Callbacks for the city page under a country: progress, a story entity, an exchange rate with the
 * country's currency or its fail and empty cases, the question-answer list, the city list, and
 * error messages carrying a flag.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.entity.ExchangeRateEntity;
import com.melrevik.mjtt_an_pro.entity.HomeStory;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.QuestionAnswerResponse;

import java.util.List;

/**
 * 国家下面的城市
 */
public interface ICityView {
    void showProgress();

    void hideProgress();

    void showCartoonInfo(HomeStory cartoonInfo);

    /**
     * 数据为空
     */
    void empty();

    /**
     * 加载汇率
     * @param exchangeRate 返回的汇率
     * @param currencyByDeCountry 国家的货币
     */
    void loadExchangeRate(ExchangeRateEntity exchangeRate, String currencyByDeCountry);

    /**
     * 汇率加载出错
     */
    void loadRateFail();

    /**
     * 汇率空
     */
    void exchangeRateEmpty();

    /**
     * 显示问答列表
     *
     * @param questionAnswerResponse
     */
    void showQuestionAnswerList(QuestionAnswerResponse questionAnswerResponse);

    void showErrorMessage(String msg,boolean isCartoon);

    void loadCityList(List<CityResponse> list);
}
