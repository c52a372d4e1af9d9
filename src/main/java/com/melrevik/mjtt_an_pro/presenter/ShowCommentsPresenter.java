/*
 * Likes one comment by id and loads new replies.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

public interface ShowCommentsPresenter {
    void likeComments(Activity activity, int commentId,int position);

    void onloadNewreply(Activity activity);
}
