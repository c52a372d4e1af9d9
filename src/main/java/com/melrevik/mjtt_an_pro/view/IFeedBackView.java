/*
 * Feedback page callbacks: progress around the send, then success or a failure message.
 */
package com.melrevik.mjtt_an_pro.view;

/**
 * 意见反馈页面
 */
public interface IFeedBackView {
    /**
     * 显示进度条
     */
    void showProgress();

    /**
     * 隐藏进度条
     */
    void hideProgress();

    void onSuccess();

    void onFailure(String error);

}
