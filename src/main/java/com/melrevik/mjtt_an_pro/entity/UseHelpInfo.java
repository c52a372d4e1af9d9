/*
 * Holds one help entry as a question, its answer and an integer sort value, all exposed only
 * through getters.
 */
package com.melrevik.mjtt_an_pro.entity;

public class UseHelpInfo {

    private String question;
    private String answer;
    private int sort;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public int getSort() {
        return sort;
    }
}
