/*
 * Holds one comment as a plain bean: its id, a scene id, the posting user, text, images and
 * counters, plus a second user object and text in the off_ fields. Fields are only stored and
 * returned. Nothing here derives one field from another or checks values.
 */
package com.melrevik.mjtt_an_pro.response;

import com.melrevik.mjtt_an_pro.entity.SceneImageEntity;

import java.util.List;

public class CommentResponse {
    private int id;
    private int scene;
    /**
     * user and off_user share the CommentUserResponse type but are separate references, and either
     * may be null when unset.
     */
    private CommentUserResponse user;
    private String content;

    public int getSum_count() {
        return sum_count;
    }

    public void setSum_count(int sum_count) {
        this.sum_count = sum_count;
    }

    private int sum_count;
    private String off_reply;
    private CommentUserResponse off_user;
    /**
     * Held as an int rather than a boolean. How its values map to a liked state is not fixed in
     * this class.
     */
    private int current_user_like;
    private boolean top;
    /**
     * Kept as the text given; this class does no date parsing.
     */
    private String dt_updated;
    private int award_virtual_count;

    public List<SceneImageEntity> getImages() {
        return images;
    }

    public void setImages(List<SceneImageEntity> images) {
        this.images = images;
    }

    /**
     * Null until set. getImages returns this same list reference, so changes to it affect this
     * object.
     */
    private List<SceneImageEntity> images;

    public int getAward_virtual_count() {
        return award_virtual_count;
    }

    public void setAward_virtual_count(int award_virtual_count) {
        this.award_virtual_count = award_virtual_count;
    }

    public String getDt_updated() {
        return dt_updated;
    }

    public void setDt_updated(String dt_updated) {
        this.dt_updated = dt_updated;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public CommentUserResponse getUser() {
        return user;
    }

    public void setUser(CommentUserResponse user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOff_reply() {
        return off_reply;
    }

    public void setOff_reply(String off_reply) {
        this.off_reply = off_reply;
    }

    public CommentUserResponse getOff_user() {
        return off_user;
    }

    public void setOff_user(CommentUserResponse off_user) {
        this.off_user = off_user;
    }

    public int getCurrent_user_like() {
        return current_user_like;
    }

    public void setCurrent_user_like(int current_user_like) {
        this.current_user_like = current_user_like;
    }
}
