package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

/**
 * Contract for the radio playback screen: reward products and share awards.
 */
public interface IRadioPlayPresenter {

    /**
     * 加载奖品数据
     */
    void loadRewardProductsInfo(Activity activity);

    /**
     * @param activity
     * @param type     分享的类型（例如：app，qq,微信,朋友圈）
     * @param entityId 当前电台的id
     */
    void getAwardInfo(Activity activity, int entityId, int type);
}
