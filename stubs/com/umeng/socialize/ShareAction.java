// Stand-in for Umeng Share (com.umeng.socialize): the members this app calls; not the library. Sharing reports a cancel, sign-in a failure.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/** Collects what to share; share() reports a cancel to the callback (no platform SDK is here). */
public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;
    private Object mMedia;
    private String mText;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        final UMShareListener listener = mListener;
        final SHARE_MEDIA platform = mPlatform;
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(platform);
            }
        });
    }
}
