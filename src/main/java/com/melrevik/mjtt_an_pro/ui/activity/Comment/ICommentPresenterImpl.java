/*
 * Connects an ICommentView to an ICommentModelImpl for one scene. Each method builds an anonymous
 * listener that turns model results into view calls, then hands it to the model, which calls back
 * later. The list, reply, delete and add-photo actions show a progress indicator first, and both
 * of their listener branches hide it. The like, user-count and play-photo actions show no progress
 * and forward results directly.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Comment;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.response.CommentResponse;
import com.melrevik.mjtt_an_pro.view.ICommentView;

import java.io.File;
import java.util.List;

public class ICommentPresenterImpl implements ICommentPresenter {
	/**
	 * Scene id fixed at construction. It is passed to the model for the list, reply and user-count
	 * requests; the other actions take their ids as arguments.
	 */
	private String mScen_id;
	private ICommentView mCommentView;
	/**
	 * Created in the constructor, so each presenter owns its own model instance.
	 */
	private ICommentModel commentModel;

	public ICommentPresenterImpl(String scen_id, ICommentView commentView) {
		this.mScen_id = scen_id;
		this.mCommentView = commentView;
		commentModel = new ICommentModelImpl();
	}

	@Override
	public void getCommentList(Activity context) {
		// Shown before the request. The progress stays visible until one of the listener callbacks
		// below runs.
		mCommentView.showProgress();
		ICommentModelImpl.onLoadCommentListener listener = new ICommentModelImpl.onLoadCommentListener() {
			@Override
			public void onSuccess(List<CommentResponse> commentResponse) {
				mCommentView.hideProgress();
				mCommentView.showSuccess(commentResponse);
			}

			@Override
			public void onFail(String message) {
				mCommentView.hideProgress();
				mCommentView.showErrorMessage(message);
			}
		};
		commentModel.getCommentList(context, mScen_id, listener);
	}

	@Override
	public void getCommentReply(Activity context, String content) {
		mCommentView.showProgress();
		ICommentModelImpl.onLoadCommentReplyListener listener = new ICommentModelImpl.onLoadCommentReplyListener() {
			@Override
			public void onSuccess(String message) {
				mCommentView.hideProgress();
				mCommentView.showReplyResult(message);
			}

			@Override
			public void onFail(String message) {
				mCommentView.hideProgress();
				mCommentView.showErrorMessage(message);
			}
		};
		commentModel.goCommentReply(context, mScen_id, content, listener);
	}

	@Override
	public void goCommentLike(Activity context, String comment_id, String content, int type) {
		// No progress is shown for a like. Both outcomes go straight to the view, and a repeated
		// like with a non-zero type produces no view call.
		ICommentModelImpl.onCommentLikeListener likeListener = new ICommentModelImpl.onCommentLikeListener() {
			@Override
			public void onSuccess(String message) {
				mCommentView.showLikeResult(message);
			}

			@Override
			public void onFail(String message) {
				mCommentView.showErrorMessage(message);
			}
		};
		// The like is sent for the comment_id argument.
		commentModel.goCommentLike(context, comment_id, content, type, likeListener);
	}

	@Override
	public void getScenUserCount(Activity context) {
		ICommentModelImpl.onLoadScenUserCountListener listener = new ICommentModelImpl.onLoadScenUserCountListener() {
			@Override
			public void onSuccess(String message) {
				// The raw user-count string is delivered through showReplyResult, the same view
				// method a successful reply uses with an empty string.
				mCommentView.showReplyResult(message);
			}

			@Override
			public void onFail(String message) {
				mCommentView.showErrorMessage(message);
			}
		};
		commentModel.getScenUserCount(context, mScen_id, listener);
	}

	@Override
	public void deleteComment(Activity context, String comment_id, String reply_id) {
		// Progress is hidden on both outcomes. A server 400 arrives here as a successful delete.
		mCommentView.showProgress();
		ICommentModelImpl.onDeleteCommentListener listener = new ICommentModelImpl.onDeleteCommentListener() {
			@Override
			public void onDeleteSuccess(String message) {
				mCommentView.hideProgress();
				mCommentView.deleteCommentResult(message);
			}

			@Override
			public void onFail(String message) {
				mCommentView.hideProgress();
				mCommentView.showErrorMessage(message);
			}
		};
		commentModel.deleteComment(context, comment_id, reply_id, listener);
	}

	@Override
	public void commentAddPhoto(Activity context, String comment_id, String content, File[] photo_file_array) {
		mCommentView.showProgress();
		ICommentModelImpl.onAddCommentReplyListener listener = new ICommentModelImpl.onAddCommentReplyListener() {
			@Override
			public void onSuccess() {
				mCommentView.hideProgress();
				mCommentView.showCommentResultOk();
			}

			@Override
			public void onFail(String message) {
				mCommentView.hideProgress();
				mCommentView.showErrorMessage(message);
			}
		};
		commentModel.commentAddPhoto(context, comment_id, content, photo_file_array, listener);
	}

	@Override
	public void onplayUpdatePhoto(Activity context, int type, String scene_id, String subScene_id, File[] photo_file_array) {
		// No progress is shown. Success calls a view method separate from the comment-photo
		// upload's success method.
		ICommentModelImpl.onPlayUpdatePhotoListener onPlayUpdatePhotoListener = new ICommentModelImpl.onPlayUpdatePhotoListener() {
			@Override
			public void onSUccess() {
				mCommentView.showPlayMusicCommentResultOk();
			}

			@Override
			public void onFail(String message) {
				mCommentView.showErrorMessage(message);
			}
		};

		commentModel.onplayUpdatePhoto(context, type, scene_id, subScene_id, photo_file_array, onPlayUpdatePhotoListener);
	}
}
