package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;

import java.util.List;

/**
 * Callbacks for image recognition: matched child spots, and the image upload.
 */
public interface RecognitionResultView {


    /**
     * imageId is the image_id the server gave the recognised image.
     */
    void showResultData(List<ChildScenicSpotResponse> childScenicSpots, int imageId);

    void loadResultFail(String httpExceptionMsg);

    void uploadImgSuccess();

    void uploadImgFail(String message);
}
