/*
 * Callbacks for the AI search screen, in pairs: loading shown or hidden, recognition result or
 * error, GPT answer or error, and help info URL or error.
 */
package com.melrevik.mjtt_an_pro.module.aiSearch;

/**
 * What AISearchPresenter reports back to the AI search screen.
 */
public interface IAISearchView {

    void showLoading();

    void hideLoading();

    void onRecognitionResult(Object result, String gpt);

    void onRecognitionError(String msg);

    void onGptResult(String result, String translateId);

    void onGptError(String error);

    void onGptErrorShow(String content, int type);

    void onHelpInfoLoaded(String url);

    void onHelpInfoError(String msg);
}
