package com.melrevik.mjtt_an_pro.request;

/**
 * Body of putQuestionChuti: a quiz question set by the user, its four options, the right one
 * and the place it is about.
 */
public class PutChutiRequest {
    private int uid;
    private String question;
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    private int key;
    private String explain;
    private String city_name;
    private String scene_name;

    public PutChutiRequest(int uid, String question, String optionA, String optionB, String optionC, String optionD,
                           int key, String explain, String city_name, String scene_name) {
        this.uid = uid;
        this.question = question;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.key = key;
        this.explain = explain;
        this.city_name = city_name;
        this.scene_name = scene_name;
    }
}
