/*
 * Pairs a scenic spot id with an offline file entity so subscribers can refresh one child item's
 * download progress.
 */
package com.melrevik.mjtt_an_pro.events;

import com.melrevik.mjtt_an_pro.entity.OfflineFileEntity;

public class UpdateChildDownloadProgressEvent {
    public final String mScenicId;

    public final OfflineFileEntity mDownloadEntity;

    public UpdateChildDownloadProgressEvent(String scenicId, OfflineFileEntity entity) {
        mScenicId = scenicId;
        mDownloadEntity = entity;
    }
}
