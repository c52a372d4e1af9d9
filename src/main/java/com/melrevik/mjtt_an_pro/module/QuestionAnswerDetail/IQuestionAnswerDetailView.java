/*
 * Callbacks through which the question-answer detail presenter hands results to the screen: the
 * detail with a caller-chosen type tag, a filtered page of recommendations, comment confirmation,
 * notes, pay info and server error messages. Network and loading hooks come from IBaseView.
 */
package com.melrevik.mjtt_an_pro.module.QuestionAnswerDetail;

import com.melrevik.mjtt_an_pro.base.IBaseView;
import com.melrevik.mjtt_an_pro.entity.AddQuestionNoteEntity;
import com.melrevik.mjtt_an_pro.response.QuastionDetailInfo;
import com.melrevik.mjtt_an_pro.response.QuastionPayInfo;
import com.melrevik.mjtt_an_pro.response.QuestionAnswerResponse2;

import java.util.List;

public interface IQuestionAnswerDetailView extends IBaseView {

    void showQuestionDetail(QuastionDetailInfo quastionDetailInfo,int type);

    void showRecommendedList(List<QuestionAnswerResponse2.DataBean.ResultsBean> resultsBeanList,int currentPage);

    void stopLoadMore();

    void showAddCommentSuccess(String currentTime);
    /**
     * 展示下载笔记
     * @param notes
     */
    void showDownloadNotes(List<AddQuestionNoteEntity> notes);

    void showPayInfo(QuastionPayInfo quastionPayInfo,boolean isShow);

    void showError(String errorMsg);
}
