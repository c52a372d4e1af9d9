/*
 * Declares the two requests the result screen's presenter accepts, each given an Activity and
 * multipart form parts.
 */
package com.melrevik.mjtt_an_pro.ui.activity.imageSearch;

import android.app.Activity;

import java.util.Map;

import okhttp3.RequestBody;

public interface RecognitionResultPresenter {
    void completeImageInfo(Activity activity, Map<String, RequestBody> params);

    void loadResultData(Activity activity, Map<String, RequestBody> params);
}
