/*
 * Contract for loading the want list and liking a reply, each answering through a listener.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

public interface ShowCommentsModel {
    void onloadNewreply(Activity mActivity, ShowCommentsModelImpl.onLoadNewreplyListener listener);

    void likeComments(Activity mActivity,int reply_id, final ShowCommentsModelImpl.LikeListener listener);

}
