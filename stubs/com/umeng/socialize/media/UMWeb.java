// Stand-in for Umeng Share (com.umeng.socialize): the members this app calls; not the library. Sharing reports a cancel, sign-in a failure.
package com.umeng.socialize.media;

/** A web page to share. */
public class UMWeb {
    private final String mUrl;
    private String mTitle;
    private String mDescription;
    private UMImage mThumb;

    public UMWeb(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
