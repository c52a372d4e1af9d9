/*
 * Describes a question together with its answer in audio and text, the asker, the related scene
 * and the top comments. Two booleans, pointed and unlocked, are exposed through is-style getters,
 * and each comment entry carries a pointed flag of its own. UserBean serves both the question's
 * asker and each comment's author, and SceneBean summarises the scene with its city name and a
 * sub_count.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class QuastionDetailInfo {
    private String answer_audio;
    /**
     * The audio duration is kept as a String and returned unparsed.
     */
    private String answer_audio_duration;
    private String answer_text;
    private String dt_created;
    /**
     * like_num is a stored count that nothing in this class changes, unlike
     * QuestionAnswerResponse2's ResultsBean, which has a setter for it.
     */
    private int like_num;
    private String question;
    private String question_image;
    private UserBean question_user;
    private SceneBean scene;
    /**
     * Only the top comments arrive with the question; each carries its own id, content, creation
     * time, like count and user.
     */
    private List<TopCommentsBean> top_comments;
    private String type;
    private boolean pointed;
    /**
     * Both flags read false when never set.
     */
    private boolean unlocked;

    public String getAnswer_audio() {
        return answer_audio;
    }

    public String getAnswer_audio_duration() {
        return answer_audio_duration;
    }

    public String getAnswer_text() {
        return answer_text;
    }

    public String getDt_created() {
        return dt_created;
    }

    public int getLike_num() {
        return like_num;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestion_image() {
        return question_image;
    }

    public UserBean getQuestion_user() {
        return question_user;
    }

    public SceneBean getScene() {
        return scene;
    }

    public List<TopCommentsBean> getTop_comments() {
        return top_comments;
    }

    public String getType() {
        return type;
    }

    public boolean isPointed() {
        return pointed;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    /**
     * Comment entry whose author is a UserBean, the same type used for the question's asker.
     */
    public static class TopCommentsBean {
        private String content;
        private String dt_created;
        private int id;
        private int like_num;
        private UserBean user_info;
        private boolean pointed;

        public String getContent() {
            return content;
        }

        public String getDt_created() {
            return dt_created;
        }

        public int getId() {
            return id;
        }

        public int getLike_num() {
            return like_num;
        }

        public UserBean getUser_info() {
            return user_info;
        }

        public boolean isPointed() {
            return pointed;
        }
    }

    /**
     * Scene summary that stores city_name and sub_count next to the id, name and image.
     */
    public static class SceneBean {
        private int id;
        private String name;
        private String image;
        private String city_name;
        private int sub_count;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getCity_name() {
            return city_name;
        }

        public int getSub_count() {
            return sub_count;
        }
    }

    /**
     * Holds only an avatar and a nickname; shared by the asker and the comment authors.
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
