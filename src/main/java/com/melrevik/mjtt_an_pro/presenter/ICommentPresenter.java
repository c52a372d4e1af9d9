package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import java.io.File;

/**
 * Comment actions for one scenic spot; the spot id is given to the implementing presenter, not to
 * these methods.
 */
public interface ICommentPresenter {
    /**
     * 获取所有评论
     * @param activity
     */
    void getCommentList(Activity activity);

    /**
     * 提交评论
     * @param activity
     * @param user_id
     */
    void getCommentReply(Activity activity, String user_id);

    /**
     * 点赞
     * @param activity
     * @param user_id
     * @param comt_id
     * @param status
     */
    void goCommentLike(Activity activity, String user_id, String comt_id, int status);

    /**
     * 所有用户数量
     * @param activity
     */
    void getScenUserCount(Activity activity);

    /**
     * Deletes the comment identified by comt_id on behalf of user_id.
     */
    void deleteComment(Activity activity, String user_id, String comt_id);

    /**
     * Posts a comment with text and attached image files.
     */
    void commentAddPhoto(Activity activity, String user_id, String content, File[] files);

    /**
     * 更新用户图片
     * @param activity
     * @param user_id
     * @param title
     * @param description
     * @param filepaths
     */
    void onplayUpdatePhoto(Activity activity, int user_id, String title, String description, File[] filepaths);
}
