/*
 * xUtils row for scene_play_info holding a text payload for a scene id and user id; its row id is
 * generated, so several rows may share the same scene and user.
 */
package com.melrevik.mjtt_an_pro.database;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "scene_play_info")
public class ScenePlayInfo {

    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "scene_id")
    private String sceneId;
    @Column(name = "user_id")
    private int userId;
    @Column(name = "info")
    private String info;

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
