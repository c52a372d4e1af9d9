/*
 * Declares two asynchronous calls, loading reward products and claiming a share award, each
 * reporting back through a listener.
 */
package com.melrevik.mjtt_an_pro.module.PlayAudio;

import android.app.Activity;

public interface IRadioPlayModel {


    void loadRewardProductsInfo(Activity activity, IRadioPlayModelImpl.onLoadRewardListener listener);

    void getShareAward(Activity activity, int album, int sub_audio, IRadioPlayModelImpl.ShareAwardListener sListener);
}
