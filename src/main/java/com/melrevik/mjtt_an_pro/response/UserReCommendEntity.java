/*
 * Models a nested recommendation result: data holds an int continent and four lists, of questions,
 * radio items, routes and scenes. Each question carries its asker as a UserBean, which sits at the
 * top level rather than inside DataBean. Every class has getters only, so fields not set from
 * outside stay 0 or null, and code walking from data to a list, an item and then question_user
 * should check each level for null.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class UserReCommendEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int continent;
        private List<DataBean.QaListBean> qa_list;
        private List<DataBean.RadioListBean> radio_list;
        private List<DataBean.RouteListBean> route_list;
        private List<DataBean.SceneListBean> scene_list;

        public int getContinent() {
            return continent;
        }

        public List<DataBean.QaListBean> getQa_list() {
            return qa_list;
        }

        public List<DataBean.RadioListBean> getRadio_list() {
            return radio_list;
        }

        public List<DataBean.RouteListBean> getRoute_list() {
            return route_list;
        }

        public List<DataBean.SceneListBean> getScene_list() {
            return scene_list;
        }

        /**
         * One question with its like_num count, text, optional image string and question_user;
         * question_user is the top-level UserBean, so its avatar and nickname come from that
         * class.
         */
        public static class QaListBean {
            private int id;
            private int like_num;
            private String question;
            private String question_image;
            private UserBean question_user;

            public int getId() {
                return id;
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
        }

        /**
         * One radio item with id, image and name only.
         */
        public static class RadioListBean {
            private int id;
            private String image;
            private String name;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * One route; city is an int here, unlike the String city of ScenicSpotResponse, so
         * comparing the two needs a conversion.
         */
        public static class RouteListBean {
            private int city;
            private int id;
            private String intro_image;
            private String intro_text;
            private String name;
            private String tag_text;

            public int getCity() {
                return city;
            }

            public int getId() {
                return id;
            }

            public String getIntro_image() {
                return intro_image;
            }

            public String getIntro_text() {
                return intro_text;
            }

            public String getName() {
                return name;
            }

            public String getTag_text() {
                return tag_text;
            }
        }

        /**
         * One scene with id, image and name; same shape as RadioListBean but a separate type, so
         * the two are not interchangeable in lists.
         */
        public static class SceneListBean {
            private int id;
            private String image;
            private String name;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }
        }

    }

    /**
     * Declared on the outer class, so it is named UserReCommendEntity.UserBean, not
     * DataBean.UserBean.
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
