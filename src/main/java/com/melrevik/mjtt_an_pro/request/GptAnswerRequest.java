package com.melrevik.mjtt_an_pro.request;

/**
 * Body of gptAnswer: the spot the question is about and the question text.
 */
public class GptAnswerRequest {
    private int spot_id;
    private String question;

    public GptAnswerRequest(int spot_id, String question) {
        this.spot_id = spot_id;
        this.question = question;
    }
}
