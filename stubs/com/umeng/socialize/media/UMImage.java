// Stand-in for Umeng Share (com.umeng.socialize): the members this app calls; not the library. Sharing reports a cancel, sign-in a failure.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** An image to share: a URL or path, bytes, a resource id or a Bitmap, with an optional thumbnail. */
public class UMImage {
    private final Object mSource;
    private UMImage mThumb;

    public UMImage(Context context, String url) {
        mSource = url;
    }

    public UMImage(Context context, byte[] bytes) {
        mSource = bytes;
    }

    public UMImage(Context context, int resId) {
        mSource = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        mSource = bitmap;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
