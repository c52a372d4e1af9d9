/*
 * Declares loading reward products and claiming a share reward for an audio and sub-audio pair,
 * via listeners.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

public interface IRadioPlayModel {

    void loadRewardProductsInfo(Activity activity, IRadioPlayModelImpl.onLoadRewardListener listener);

    void getShareAward(Activity activity, int audio, int subAudio, IRadioPlayModelImpl.ShareAwardListener listener);
}
