package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.response.CityResponse;

import java.util.List;

/**
 * 下载城市
 */
public interface IDownloadCityView {
    /**
     * 显示错误信息
     * @param message
     */
    void showError(String message);

    /**
     * 加载城市列表
     */
    void loadCityList(List<CityResponse> cityList, List<Integer> cityDownloadList);

    /**
     * 数据为空
     */
    void empty();
}
