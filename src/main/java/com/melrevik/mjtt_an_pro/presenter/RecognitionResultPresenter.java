/*
 * Two calls that each send a map of named OkHttp request bodies for image recognition.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import java.util.Map;

import okhttp3.RequestBody;

public interface RecognitionResultPresenter {
    void completeImageInfo(Activity activity, Map<String, RequestBody> params);

    void loadResultData(Activity activity, Map<String, RequestBody> params);
}
