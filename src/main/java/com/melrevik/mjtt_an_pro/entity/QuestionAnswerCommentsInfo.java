/*
 * Models one page of comments: a has-next flag, then entries holding an id, content, creation time
 * as a string, like count, a pointed flag and a nested nickname and avatar. Only like_num and
 * pointed can change after population.
 */
package com.melrevik.mjtt_an_pro.entity;

import java.util.List;

public class QuestionAnswerCommentsInfo {

    private boolean has_next;
    private List<ResultsBean> results;

    public boolean isHas_next() {
        return has_next;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {

        private int id;
        private String content;
        private String dt_created;
        private int like_num;
        private boolean pointed;
        private UserInfoBean user_info;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getDt_created() {
            return dt_created;
        }

        public int getLike_num() {
            return like_num;
        }

        /**
         * Independent of setPointed: changing the flag does not adjust the count, so a caller
         * toggling one must update the other itself.
         */
        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public boolean isPointed() {
            return pointed;
        }

        public void setPointed(boolean pointed) {
            this.pointed = pointed;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        /**
         * May be null in an entry, so check it before reading the nickname or avatar.
         */
        public static class UserInfoBean {

            private String nickname;
            private String avatar;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
