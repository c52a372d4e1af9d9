/*
 * Declares the radio play screen's requests: reward products, the child scenic list and a share
 * award.
 */
package com.melrevik.mjtt_an_pro.module.PlayAudio;

import android.app.Activity;

public interface IRadioPlayPresenter {


    void loadRewardProductsInfo(Activity activity);

    void loadChildScenicListV2(Activity activity, String albumID);


    void getAwardInfo(Activity activity, int audio,int subAudio);
}
