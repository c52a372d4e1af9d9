/*
 * xUtils row for scene_user_image_cache_info: the scene id string is the caller-assigned primary
 * key, so each scene holds at most one info text.
 */
package com.melrevik.mjtt_an_pro.database;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "scene_user_image_cache_info")
public class SceneUserImageCacheInfo {

    @Column(name = "scene_id", isId = true, autoGen = false)
    private String sceneId;
    @Column(name = "info")
    private String info;

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
