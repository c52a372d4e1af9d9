/*
 * Callbacks for the scenic-spots tab: progress, re-login, error and no-network signals, plus user
 * info, banner, state list and nearby-city data.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.entity.BannerEntity;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.StateResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;

import java.util.List;

public interface IScenicSpotsTabView {
    // 显示dialog
    void showProgress();

    // 关闭
    void hideProgress();

    // 登录异常
    void needReLogin();

    // 错误提示
    void showErrorMessage(String msg);

    /**
     * Signals that there is no network; the lishi flag is passed through for the view to act on.
     */
    void showNoNetwork(boolean lishi);

    //显示购买结果
    void showPurchase();

    // 获取当前登录用户信息
    void loadUserInfo(UserModel userModel);

    // 获取Banner数据
    void onLoadBanner(List<BannerEntity> bannerlist);

    /**
     * Delivers the list of StateResponse items for the tab.
     */
    void onLoadStateList(List<StateResponse> stateResponseList);

    /**
     * Delivers the nearby cities as CityResponse items.
     */
    void showNearCity(List<CityResponse> cityResponseList);
}
