/*
 * Network calls for the play screen: loading reward products and looking up the share reward, each
 * answered through a listener.
 */
package com.melrevik.mjtt_an_pro.ui.activity.PlayAudio;

import android.app.Activity;

public interface IRadioPlayModel {

    // 请求打赏信息
    void loadRewardProductsInfo(Activity activity, IRadioPlayModelImpl.onLoadRewardListener listener);

    // 获取分享奖励金额
    void getShareAward(Activity activity, int audioId, int subAudioId, IRadioPlayModelImpl.ShareAwardListener shareLister);

}
