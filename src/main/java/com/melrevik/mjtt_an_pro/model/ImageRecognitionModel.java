/*
 * Contract for loading the image-recognition banner list, reported through
 * ImageRecognitionModelImpl.LoadBannerListener.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

public interface ImageRecognitionModel {
    void loadBanner(Activity activity, ImageRecognitionModelImpl.LoadBannerListener loadBannerListener);
}
