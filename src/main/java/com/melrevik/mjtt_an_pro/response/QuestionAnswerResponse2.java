/*
 * Wraps a page of question results in an envelope of code, message and data. The data object holds
 * the results list and a has_next flag. Each result keeps the question text and image, the asker
 * as a UserBean, the names of its city and scene, a like count and a pointed flag.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class QuestionAnswerResponse2 {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private List<DataBean.ResultsBean> results;
        /**
         * has_next is a plain boolean that reads false when never set.
         */
        private boolean has_next;

        public List<DataBean.ResultsBean> getResults() {
            return results;
        }

        public boolean isHas_next() {
            return has_next;
        }

        public static class ResultsBean {
            private String city_name;
            private int id;
            private int like_num;
            private String question;
            private String question_image;
            private UserBean question_user;
            private String scene_name;
            private boolean pointed;

            public String getCity_name() {
                return city_name;
            }

            public int getId() {
                return id;
            }

            public int getLike_num() {
                return like_num;
            }

            /**
             * like_num and pointed are the only settable result fields, so a result can be updated
             * in place, for example raising like_num from 4 to 5 and setting pointed to true,
             * while the other fields stay as they arrived.
             */
            public void setLike_num(int like_num) {
                this.like_num = like_num;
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

            public String getScene_name() {
                return scene_name;
            }

            public boolean isPointed() {
                return pointed;
            }

            public void setPointed(boolean pointed) {
                this.pointed = pointed;
            }
        }

    }

    /**
     * Declared directly inside this class beside DataBean rather than within it, and distinct from
     * the same-named UserBean types in the other response classes.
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
