/*
 * Declares sending feedback text and reporting the outcome through a listener.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

public interface IFeedBackModel {
    void feedBack(Activity activity, String content, IFeedBackModelImpl.OnFeedBackListener onFeedBackListener);
}
