/*
 * Callbacks a downloaded-city screen implements: the city list with the guide city ids, an error
 * message, or the empty state.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Download;

import com.melrevik.mjtt_an_pro.response.CityResponse;

import java.util.List;

/**
 * 描述：在接口中定义View接口和业务相关的方法
 */

public interface IDownloadCityView {

    void loadCityList(List<CityResponse> responseList, List<Integer> cityIdList);

    void showError(String error);

    void empty();
}
