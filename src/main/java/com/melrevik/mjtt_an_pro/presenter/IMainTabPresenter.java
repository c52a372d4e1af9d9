/*
 * Operations the main tab screen asks of its presenter: update checks, private letters, the nearby
 * city and scene, the rating prompt, advertising, the default city, and uploads of play time and
 * listening history.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

public interface IMainTabPresenter {

    void getUpdateInfo(Activity activity);

    void loadPrivateLetterList(Activity activity);

    void loadNearCity();

    void loadNearSceneInfo();

    void noticeFavourableComment();

    void loadAdvertisingInfo(boolean mForceUpdate);

    void getDefaultCity();

    void uploadPlayTimeInfo(String sceneId);

    /**
     * 上传收听历史
     *
     * @param loginOut 是否登出成功后上传
     */
    void uploadListenerInfo(boolean loginOut);

}
