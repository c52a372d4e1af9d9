package com.melrevik.mjtt_an_pro.ui.activity.Comment;

import android.app.Activity;

import java.io.File;

/**
 * Data-access contract for comments; results are delivered through the listener types in
 * ICommentModelImpl instead of return values.
 */
public interface ICommentModel {
    /**
     * 获取评论列表
     *
     * @param activity
     * @param scene_id
     * @param listener
     */
    void getCommentList(Activity activity, String scene_id, ICommentModelImpl.onLoadCommentListener listener);

    /**
     * 评论点赞
     *
     * @param activity
     * @param scene_id
     * @param comment_id
     * @param action           1：点赞
     * @param mOnOkHttpListner
     */
    void goCommentLike(Activity activity, String scene_id, String comment_id, int action, ICommentModelImpl.onCommentLikeListener mOnOkHttpListner);

    /**
     * 回复评论
     *
     * @param activity
     * @param scene_id
     * @param content
     * @param listener
     */
    void goCommentReply(Activity activity, String scene_id, String content, ICommentModelImpl.onLoadCommentReplyListener listener);

    /**
     * 发表评论并带图片
     *
     * @param activity
     * @param scene_id
     * @param content
     * @param imgPaths
     * @param addCommentReplyListener
     */
    void commentAddPhoto(Activity activity, String scene_id, String content, File[] imgPaths, ICommentModelImpl.onAddCommentReplyListener addCommentReplyListener);

    /**
     * 根据记录id上传声音修改图片
     *
     * @param activity
     * @param id
     * @param record_title
     * @param content
     * @param imgPaths
     * @param addCommentReplyListener
     */
    void onplayUpdatePhoto(Activity activity, int id, String record_title, String content, File[] imgPaths, ICommentModelImpl.onPlayUpdatePhotoListener addCommentReplyListener);

    /**
     * 获取景点评论数量
     *
     * @param activity
     * @param scenId
     * @param listener
     */
    void getScenUserCount(Activity activity, String scenId, ICommentModelImpl.onLoadScenUserCountListener listener);

    /**
     * 删除评论
     *
     * @param activity
     * @param scene_id
     * @param comment_id
     * @param listener
     */
    void deleteComment(Activity activity, String scene_id, String comment_id, ICommentModelImpl.onDeleteCommentListener listener);
}
