/*
 * Reports download progress for one scenic spot, identified by string city and scenic ids,
 * together with its scenic response object.
 */
package com.melrevik.mjtt_an_pro.events;

import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;

public class UpdateScenicDownloadProgressEvent {
    public final String mCityId;
    public final String mScenicId;

    public final ScenicSpotResponse mScenicResponse;

    public UpdateScenicDownloadProgressEvent(String cityId,String scenicId,ScenicSpotResponse response) {
        mCityId = cityId;
        mScenicId = scenicId;
        mScenicResponse = response;
    }
}
