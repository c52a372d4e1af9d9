/*
 * Declares presenter actions for the tab: refreshing purchased cities and downloading a QA item's
 * image and audio.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.entity.QAAudioEntity;

public interface IScenicSpotsTabPresenter {

    void getPurchasedCity(Activity activity);

    void downloadImgAndAudio(int cityId, QAAudioEntity qaAudioInfo, String img, String audio);
}
