/*
 * Names a scenic spot within a numeric city whose download status changed.
 */
package com.melrevik.mjtt_an_pro.events;

public class UpdateSceneDownloadStatusEvent {

    public final int mCityId;

    public final String mSceneId;

    public UpdateSceneDownloadStatusEvent(int cityId,String scenicId) {
        mCityId = cityId;
        mSceneId = scenicId;
    }
}
