/*
 * Declares the presenter calls behind the child-scenic screen. They load a scene's child list in
 * two shapes and its downloaded lists, plus price, city, scene, map, play and comment-count
 * details, each keyed by an id.
 */
package com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity;

import android.app.Activity;

import java.util.Map;

public interface IChildScenicPresenter {

    void loadChildScenicList(Activity activity, String sceneId, Map<String, Object> params);

    void loadChildScenicListV2(Activity activity, String sceneId);

    void loadPriceInfo(Activity activity, String cityId, int scene_id);

    void loadSceneInfo(String sceneId);

    void getMapInfo(String scene_id);

    void loadScenePlayInfo(String sceneId);

    void loadCommentSize(String sceneId);

    void loadCityInfo(Activity activity, String cityId);

    void loadDownloadList(Activity activity, String sceneId);

    void loadDownloadListV2(Activity activity, String sceneId);
}
