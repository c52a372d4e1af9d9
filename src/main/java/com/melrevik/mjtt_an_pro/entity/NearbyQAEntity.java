/*
 * Pairs two QuestionInfoEntity objects, qa and qa_set, with plain accessors. Either may be null
 * until set.
 */
package com.melrevik.mjtt_an_pro.entity;

public class NearbyQAEntity {
    private QuestionInfoEntity qa;
    private QuestionInfoEntity qa_set;

    public QuestionInfoEntity getQa() {
        return qa;
    }

    public void setQa(QuestionInfoEntity qa) {
        this.qa = qa;
    }

    public QuestionInfoEntity getQa_set() {
        return qa_set;
    }

    public void setQa_set(QuestionInfoEntity qa_set) {
        this.qa_set = qa_set;
    }
}
