package com.melrevik.mjtt_an_pro.ui.adapter;

import com.melrevik.mjtt_an_pro.entity.QuestionInfoEntity;

/**
 * One row of QuestionAnswerAdapter: the question/answer it shows.
 */
public class ViewModelWithFlag {

    private QuestionInfoEntity entity;

    public ViewModelWithFlag(QuestionInfoEntity entity) {
        this.entity = entity;
    }

    public QuestionInfoEntity getEntity() {
        return entity;
    }
}
