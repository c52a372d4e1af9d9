// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the members this app calls; not the library.
package com.shuyu.gsyvideoplayer.utils;

/** How the video is scaled in its view (4: fill the view). */
public class GSYVideoType {
    private static int sShowType = 0;

    public static void setShowType(int type) {
        sShowType = type;
    }

    public static int getShowType() {
        return sShowType;
    }
}
