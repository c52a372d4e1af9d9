/*
 * Models a response with a status code, a message and a list of multiple-choice questions, each
 * with four option strings, an image and a nested scene. Only msg has a setter, so everything else
 * is read-only and stays at its default (0 or null) unless populated reflectively. PlayQaPagInfo
 * uses the nested DataBean for its results and QaPagOneInfo uses it for its data, so changing its
 * fields changes those classes too.
 */
package com.melrevik.mjtt_an_pro.entity;

import java.util.List;

public class HomeQaPagInfo {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String question;
        private String image;
        private String optionA;
        private String optionB;
        private String optionC;
        private String optionD;
        private SceneBean scene;

        public int getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public String getImage() {
            return image;
        }

        public String getOptionA() {
            return optionA;
        }

        public String getOptionB() {
            return optionB;
        }

        public String getOptionC() {
            return optionC;
        }

        public String getOptionD() {
            return optionD;
        }

        public SceneBean getScene() {
            return scene;
        }

        public static class SceneBean {

            private String name;
            private String city_name;
            private String image;

            public String getName() {
                return name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
