/*
 * Presenter calls for the play screen: reward loading, child scenic list loading and share reward
 * lookup.
 */
package com.melrevik.mjtt_an_pro.ui.activity.PlayAudio;

import android.app.Activity;

public interface IRadioPlayPresenter {

    // 请求打赏
    void loadRewardProductsInfo(Activity activity);

    // 请求子集数据
    void loadChildScenicListV2(Activity activity, String audio);

    // 分享获取奖励
    void getAwardInfo( Activity activity, int audioId, int subAudioId);

}
