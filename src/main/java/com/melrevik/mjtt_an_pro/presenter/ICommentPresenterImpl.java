/*
 * Presenter for comments on one scenic item, whose id is fixed at construction and sent with list,
 * reply, like and user-count requests. Each method creates a listener and passes it to the comment
 * model, and the listener forwards the outcome to the view. Methods that call showProgress first
 * (list, reply, delete, photo comment) call hideProgress in both success and failure callbacks, so
 * the indicator clears either way. Like, user count and photo update show no progress at all.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.model.ICommentModel;
import com.melrevik.mjtt_an_pro.model.ICommentModelImpl;
import com.melrevik.mjtt_an_pro.response.CommentResponse;
import com.melrevik.mjtt_an_pro.view.ICommentView;

import java.io.File;
import java.util.List;

public class ICommentPresenterImpl implements ICommentPresenter {

    /**
     * Scenic id given to the constructor; deleteComment, commentAddPhoto and onplayUpdatePhoto do
     * not send it to the model.
     */
    private String mScen_id;
    private ICommentView mCommentView;
    private ICommentModel commentModel;
    public ICommentPresenterImpl(String sc_id, ICommentView view) {
        mScen_id = sc_id;
        mCommentView = view;
        commentModel = new ICommentModelImpl();
    }

    @Override
    public void getCommentList(Activity activity) {
        mCommentView.showProgress();
        ICommentModelImpl.onLoadCommentListener listener = new ICommentModelImpl.onLoadCommentListener() {
            @Override
            public void onSuccess(List<CommentResponse> responses) {
                mCommentView.hideProgress();
                mCommentView.showSuccess(responses);
            }

            @Override
            public void onFail(String msg) {
                mCommentView.hideProgress();
                mCommentView.showErrorMessage(msg);
            }
        };
        // Only the activity and the stored scenic id go to the model, and the list comes back
        // through onSuccess already typed as comment responses.
        commentModel.getCommentList(activity, mScen_id, listener);
    }

    @Override
    public void getCommentReply(Activity activity, String user_id) {
        mCommentView.showProgress();
        ICommentModelImpl.onLoadCommentReplyListener listener = new ICommentModelImpl.onLoadCommentReplyListener() {
            @Override
            public void onSuccess(String msg) {
                mCommentView.hideProgress();
                mCommentView.showReplyResult(msg);
            }

            @Override
            public void onFail(String msg) {
                mCommentView.hideProgress();
                mCommentView.showErrorMessage(msg);
            }
        };
        // The caller's user id is forwarded with the stored scenic id, and the reply message comes
        // back as a string that is shown as-is.
        commentModel.goCommentReply(activity, mScen_id, user_id, listener);
    }

    @Override
    public void goCommentLike(Activity activity, String user_id,String comment_id, int status) {
        ICommentModelImpl.onCommentLikeListener listener = new ICommentModelImpl.onCommentLikeListener() {
            @Override
            public void onSuccess(String msg) {
                mCommentView.showLikeResult(msg);
            }

            @Override
            public void onFail(String msg) {
                mCommentView.showErrorMessage(msg);
            }
        };
        // The status is forwarded unchanged together with the comment id and the stored scenic id.
        commentModel.goCommentLike(activity, mScen_id, comment_id,status, listener);
    }

    @Override
    public void getScenUserCount(Activity activity) {
        ICommentModelImpl.onLoadScenUserCountListener listener = new ICommentModelImpl.onLoadScenUserCountListener() {
            @Override
            public void onSuccess(String msg) {
                // The count result reuses the view's reply-result method, so it is shown through
                // the same path as a reply message.
                mCommentView.showReplyResult(msg);
            }

            @Override
            public void onFail(String msg) {
                mCommentView.showErrorMessage(msg);
            }
        };
        commentModel.getScenUserCount(activity, mScen_id, listener);
    }

    @Override
    public void deleteComment(Activity activity, String user_id, String comt_id) {
        mCommentView.showProgress();
        ICommentModelImpl.onDeleteCommentListener listener = new ICommentModelImpl.onDeleteCommentListener() {
            @Override
            public void onDeleteSuccess(String msg) {
                mCommentView.hideProgress();
                mCommentView.deleteCommentResult(msg);
            }

            @Override
            public void onFail(String msg) {
                mCommentView.hideProgress();
                mCommentView.showErrorMessage(msg);
            }
        };
        // Deletion is keyed by user id and comment id only, and success arrives through
        // onDeleteSuccess rather than onSuccess.
        commentModel.deleteComment(activity, user_id, comt_id, listener);
    }

    @Override
    public void commentAddPhoto(Activity activity, String user_id, String content, File[] filepaths) {
        mCommentView.showProgress();
        ICommentModelImpl.onAddCommentReplyListener listener = new ICommentModelImpl.onAddCommentReplyListener() {
            @Override
            public void onSuccess() {
                mCommentView.hideProgress();
                mCommentView.showCommentResultOk();
            }

            @Override
            public void onFail(String msg) {
                mCommentView.hideProgress();
                mCommentView.showErrorMessage(msg);
            }
        };
        // The files array goes to the model as given, together with the user id and text. Success
        // carries no payload, so the view only learns that the request worked.
        commentModel.commentAddPhoto(activity, user_id, content, filepaths,  listener);
    }

    @Override
    public void onplayUpdatePhoto(Activity activity, int user_id, String title, String description, File[] filepaths) {
        ICommentModelImpl.onPlayUpdatePhotoListener listener = new ICommentModelImpl.onPlayUpdatePhotoListener() {
            @Override
            public void onSUccess() {
                mCommentView.showPlayMusicCommentResultOk();
            }

            @Override
            public void onFail(String msg) {
                mCommentView.showErrorMessage(msg);
            }
        };
        // The model's success callback is named onSUccess, and it reports to a different view
        // result method than commentAddPhoto uses.
        commentModel.onplayUpdatePhoto(activity, user_id, title, description, filepaths, listener);
    }
}
