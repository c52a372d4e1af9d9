/*
 * Question entry with a string id and the question text, read through getters.
 */
package com.melrevik.mjtt_an_pro.response;

public class BrochureHomeQAEntity {
    private String id;
    private String question;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }
}
