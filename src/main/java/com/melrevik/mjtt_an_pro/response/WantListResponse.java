/*
 * One page of wish posts: results holds the entries and has_next tells whether another page
 * follows. Each entry carries its author as a UserBean, and all fields are read-only getters.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class WantListResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ResultsBean> results;
        /**
         * False by default, so a response without this field reads as the last page.
         */
        private boolean has_next;

        public List<ResultsBean> getResults() {
            return results;
        }

        public boolean isHas_next() {
            return has_next;
        }

        /**
         * Same fields as WantDeatilResponse.DataBean.WantBean plus id. The two are separate
         * classes, so a field added to one does not appear in the other, and neither can be passed
         * where the other is expected.
         */
        public static class ResultsBean {
            private int award_coin;
            private String city_name;
            private int comment_count;
            private int id;
            private List<String> images;
            private int like_count;
            private String official_reply;
            private String reason;
            private String scene_name;
            private UserBean user;
            private String want_type;
            private boolean liked;
            /**
             * Left false when the response omits it, as with liked.
             */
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

            public int getId() {
                return id;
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
     * A separate type from WantDeatilResponse.UserBean with the same two fields; values of one
     * cannot be assigned to the other.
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
