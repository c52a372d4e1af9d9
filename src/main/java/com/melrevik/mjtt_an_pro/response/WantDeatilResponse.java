/*
 * Read-only model of a wish post's detail: data holds the post itself and its list of comments.
 * The post and each comment carry their author as a UserBean with avatar and nickname. Every field
 * is reached only through a getter and has no setter, so fields the response leaves out keep Java
 * defaults: null for objects and lists, 0 for ints, false for booleans.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class WantDeatilResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Pairs one post with its comments; either may be null when the response lacks it.
     */
    public static class DataBean {
        private List<CommentsBean> comments;
        private WantBean want;

        public List<CommentsBean> getComments() {
            return comments;
        }

        public WantBean getWant() {
            return want;
        }

        /**
         * One comment: its text, its author and an id; create_time is kept as the raw string, with
         * no date parsing.
         */
        public static class CommentsBean {
            private String content;
            private String create_time;
            private int id;
            private UserBean user;

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getId() {
                return id;
            }

            public UserBean getUser() {
                return user;
            }
        }

        /**
         * The post's fields. There is no id here, unlike the list entry in WantListResponse, so
         * the post's id must come from elsewhere.
         */
        public static class WantBean {
            private int award_coin;
            private String city_name;
            private int comment_count;
            private List<String> images;
            private int like_count;
            private String official_reply;
            private String reason;
            private String scene_name;
            private UserBean user;
            private String want_type;
            /**
             * Both flags are false unless the response sets them to true.
             */
            private boolean liked;
            private boolean worth;

            public int getAward_coin() {
                return award_coin;
            }

            public String getCity_name() {
                return city_name;
            }

            public int getComment_count() {
                return comment_count;
            }

            public List<String> getImages() {
                return images;
            }

            public int getLike_count() {
                return like_count;
            }

            public String getOfficial_reply() {
                return official_reply;
            }

            public String getReason() {
                return reason;
            }

            public String getScene_name() {
                return scene_name;
            }

            public UserBean getUser() {
                return user;
            }

            public String getWant_type() {
                return want_type;
            }

            public boolean isLiked() {
                return liked;
            }

            public boolean isWorth() {
                return worth;
            }
        }

    }

    /**
     * Author of the post and of each comment; the same type serves both.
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
