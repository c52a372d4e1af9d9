/*
 * Result holder with an int code and a nested DataBean carrying the answer text; data stays null
 * unless something fills it.
 */
package com.melrevik.mjtt_an_pro.entity;

public class AiGptAnswerEntity {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String answer;

        public String getAnswer() {
            return answer;
        }
    }
}
