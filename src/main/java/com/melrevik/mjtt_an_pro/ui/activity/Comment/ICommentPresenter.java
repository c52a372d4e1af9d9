/*
 * Lists the actions a comment screen can ask for, one per model request, each taking the calling
 * Activity.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Comment;

import android.app.Activity;

import java.io.File;

public interface ICommentPresenter {

    void getCommentList(Activity context);

    void getCommentReply(Activity context, String content);

    void goCommentLike(Activity context, String comment_id, String content, int type);

    void getScenUserCount(Activity context);

    void deleteComment(Activity context, String comment_id, String reply_id);

    void commentAddPhoto(Activity context, String comment_id, String content, File[] photo_file_array);

    void onplayUpdatePhoto(Activity context, int type, String scen_id, String subScene_id, File[] photo_file_array);
}
