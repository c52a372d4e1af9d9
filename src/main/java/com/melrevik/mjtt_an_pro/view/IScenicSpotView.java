/*
 * Callbacks through which a scenic-spot screen receives loading state, errors, an empty result,
 * the spot list, city cover and story data, ticket prices and weather, each data kind paired with
 * its own failure message where one exists.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.entity.HomeStory;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.WeatherEntity;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;

import java.util.List;

public interface IScenicSpotView {
    //显示加载
    void  showProgress();
    //关闭加载
    void  hideProgress();
    //错误提示
    void  showErrorMessage(String msg,boolean network);
    //数据为空
    void  empty();
    //列表展示数据
    void  showScenicList(List<ScenicSpotResponse> list);
    //城市封面
    void  showCityInfo(CityResponse cityResponse);

    /**
     * Delivers a HomeStory to display alongside the city content.
     */
    void   showCartoonInfo(HomeStory homeStory);


    //获取门票信息
    void loadPriceInfoSuccess(PriceInfoEntity priceInfoEntity);

    /**
     * Failure counterpart of loadPriceInfoSuccess, carrying the error text when ticket prices fail
     * to load.
     */
    void loadPriceInfoFail( String msg);

    /**
     * Second success callback for price data, so an implementation can handle it apart from
     * loadPriceInfoSuccess.
     */
    void loadPriceInfoSuccessForNotice(PriceInfoEntity priceInfoEntity);

    /**
     * Delivers weather data; failures arrive separately through showWeatherFailureMessage.
     */
    void  loadWeather(WeatherEntity weatherEntity);

    void showWeatherFailureMessage(String msg);
}
