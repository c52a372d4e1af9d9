/*
 * Relays comment actions between a ShowCommentsView and a ShowCommentsModelImpl made in the
 * constructor: likes go out by comment id, and reply lists come back from the model.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.entity.WantEntity;
import com.melrevik.mjtt_an_pro.model.ShowCommentsModel;
import com.melrevik.mjtt_an_pro.model.ShowCommentsModelImpl;
import com.melrevik.mjtt_an_pro.view.ShowCommentsView;

public class ShowCommentsPresenterImpl implements ShowCommentsPresenter {

    private ShowCommentsModel mModel;
    private ShowCommentsView mView;

    public ShowCommentsPresenterImpl(ShowCommentsView view) {
        mModel = new ShowCommentsModelImpl();
        this.mView = view;
    }

    @Override
    public void likeComments(Activity activity, int id,final int needRefreshPosition) {
        mModel.likeComments(activity, id, new ShowCommentsModelImpl.LikeListener(){
            @Override
            public void onSuccess(String message) {
                mView.likeSuccess(message,needRefreshPosition);
            }

            @Override
            public void onFail(String errorMessage) {
                mView.likeFail(errorMessage);
            }
        });
    }

    @Override
    public void onloadNewreply(Activity activity) {
        mModel.onloadNewreply(activity,new ShowCommentsModelImpl.onLoadNewreplyListener(){
            /**
             * 回复的评论的回调
             */
            @Override
            public void onSuccess(WantEntity response) {
                // Only the results list inside the WantEntity reaches the view, not the entity
                // itself.
                mView.onloadReplyList(response.getResults());
            }

            @Override
            public void onFailure(String errorInfo) {
                mView.showErrorMessage(errorInfo);
            }
        });
    }
}
