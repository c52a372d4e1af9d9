/*
 * Pairs an empty presenter contract with a view reporting banner-load failures.
 */
package com.melrevik.mjtt_an_pro.ui;

public interface ImageRecognitionContract {

    interface Presenter {

    }


    interface CustomView {

        void loadBannerFail(String error);
    }
}
