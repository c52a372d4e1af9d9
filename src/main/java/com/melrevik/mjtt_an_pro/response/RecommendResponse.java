/*
 * Holds a page of recommended items: a data object with a results list and a has_next flag. Each
 * item carries an image with its width and height, a title, a type label, a link, a jump type and
 * id, a like count, a pointed flag and a question_user record.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class RecommendResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ResultsBean> results;
        private boolean has_next;

        public List<ResultsBean> getResults() {
            return results;
        }

        public boolean isHas_next() {
            return has_next;
        }

        public static class ResultsBean {
            private String image;
            /**
             * Height and width are ints that read 0 when never set, so a height of 0 leaves any w
             * / h ratio undefined; note that 300 / 200 in int arithmetic gives 1, not 1.5.
             */
            private int image_h;
            private int image_w;
            /**
             * jump_id is a String, even though every other id in these response classes is an int.
             */
            private String jump_id;
            private String jump_type;
            private int like_num;
            private String link;
            private UserBean question_user;
            private String title;
            private String type_label;
            private boolean pointed;

            public String getImage() {
                return image;
            }

            public int getImage_h() {
                return image_h;
            }

            public int getImage_w() {
                return image_w;
            }

            public String getJump_id() {
                return jump_id;
            }

            public String getJump_type() {
                return jump_type;
            }

            public int getLike_num() {
                return like_num;
            }

            public String getLink() {
                return link;
            }

            public UserBean getQuestion_user() {
                return question_user;
            }

            public String getTitle() {
                return title;
            }

            public String getType_label() {
                return type_label;
            }

            public boolean isPointed() {
                return pointed;
            }
        }

    }

    /**
     * Declared directly inside RecommendResponse and referenced by ResultsBean for its
     * question_user field.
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
