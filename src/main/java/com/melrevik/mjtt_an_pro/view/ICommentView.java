/*
 * Callbacks for a comment list and its actions: the loaded list, progress, error and empty states,
 * result text or confirmations for replying, deleting, liking and posting comments, and a user
 * count.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.response.CommentResponse;

import java.util.List;

public interface ICommentView {



    /**
     * @param data 返回数据list
     */
    void showSuccess(List<CommentResponse> data);

    void showProgress();

    void hideProgress();

    void showErrorMessage(String msg);

    void empty();

    void showReplyResult(String text);

    void deleteCommentResult(String text);

    void showLikeResult(String text);

    void showCommentResultOk();

    void showPlayMusicCommentResultOk();

    void showMyUserCount(String count);
}
