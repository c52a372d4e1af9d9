/*
 * Declares the two image search operations, loading recognition results and completing image info,
 * each taking an activity, a multipart map and a listener.
 */
package com.melrevik.mjtt_an_pro.ui.activity.imageSearch;

import android.app.Activity;

import java.util.Map;

import okhttp3.RequestBody;

public interface RecognitionResultModel {
    void loadResultData(Activity activity, Map<String, RequestBody> params, RecognitionResultModelImpl.OnLoadResultListener listener);

    void completeImageInfo(Activity activity, Map<String, RequestBody> params, RecognitionResultModelImpl.OnUploadImgListener listener);
}
