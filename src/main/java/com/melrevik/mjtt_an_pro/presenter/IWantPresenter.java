/*
 * Declares the scenic-spot requests: an add whose parameters come from elsewhere, three
 * submissions that take a part map, and loading new replies.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import java.util.Map;

import okhttp3.RequestBody;

public interface IWantPresenter {
    void addScenicspotResult(Activity activity);

    void errorResult(Activity activity, Map<String, RequestBody> map);

    void showResult(Activity activity, Map<String, RequestBody> map);

    void changeResult(Activity activity, Map<String, RequestBody> map);

    void onloadNewreply(Activity activity);
}
