/*
 * Holds a list of questions, each reduced to an int id and its text, with getters only and no
 * envelope code or message.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class CityQuestionResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String question;

        public int getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }
    }

}
