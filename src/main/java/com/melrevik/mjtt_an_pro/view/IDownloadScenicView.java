/*
 * Callbacks for scenic spot download: the selected spot list arrives with the city's download
 * record, otherwise an error message.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.database.DownloadCityGuideInfo;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;

import java.util.List;

/**
 * 下载景点
 */
public interface IDownloadScenicView {
    void selectScenicList(List<ScenicSpotResponse> scenicList, DownloadCityGuideInfo downloadCityGuideInfo);

    void onError(String error);
}
