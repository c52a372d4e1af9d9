/*
 * Contract for the image-recognition result screen: submitting image details and fetching results,
 * both taking a map of named RequestBody parts.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import java.util.Map;

import okhttp3.RequestBody;

public interface RecognitionResultModel {
    void completeImageInfo(Activity activity, Map<String, RequestBody> param, RecognitionResultModelImpl.OnUploadImgListener onUploadImgListener);
    void loadResultData(Activity activity, Map<String, RequestBody> param, RecognitionResultModelImpl.OnLoadResultListener onLoadResultListener);
}
