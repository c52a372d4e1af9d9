/*
 * Callbacks a downloaded-scenic screen implements: the scenic list together with the city guide,
 * either of which may be null, or an error message.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Download;

import com.melrevik.mjtt_an_pro.database.DownloadCityGuideInfo;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;

import java.util.List;

public interface IDownloadScenicView {
    void selectScenicList(List<ScenicSpotResponse> list, DownloadCityGuideInfo cityGuideInfo);

    void onError(String error);
}
