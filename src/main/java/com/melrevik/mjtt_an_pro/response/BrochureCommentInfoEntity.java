/*
 * Single comment: text, id, attached AnswerImagesEntity images, like count, reward coin, a time
 * string and the author as a nested UserBean.
 */
package com.melrevik.mjtt_an_pro.response;

import com.melrevik.mjtt_an_pro.entity.AnswerImagesEntity;

import java.util.List;

public class BrochureCommentInfoEntity {
    private String comment;
    private String id;
    private List<AnswerImagesEntity> image_list;
    private int like_num;
    private int reward_coin;
    private String time;
    private UserBean user;

    public String getComment() {
        return comment;
    }

    public String getId() {
        return id;
    }

    public List<AnswerImagesEntity> getImage_list() {
        return image_list;
    }

    public int getLike_num() {
        return like_num;
    }

    /**
     * like_num is the only settable field, so the count can be changed in place; for example,
     * setLike_num(getLike_num() + 1) turns 4 into 5.
     */
    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getReward_coin() {
        return reward_coin;
    }

    public String getTime() {
        return time;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Nested author record with an avatar and a nickname, both read-only.
     */
    public static class UserBean {
        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
