package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;

import java.util.List;

/**
 * Callbacks for image recognition: matched child spots, and the image upload.
 */
public interface RecognitionResultView {


    /**
     * scenicId is the parent spot the matched child spots belong to.
     */
    void showResultData(List<ChildScenicSpotResponse> childScenicSpots, int scenicId);

    void loadResultFail(String httpExceptionMsg);

    void uploadImgSuccess();

    void uploadImgFail(String message);
}
