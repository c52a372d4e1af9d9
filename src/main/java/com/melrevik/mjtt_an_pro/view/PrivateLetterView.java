/*
 * Callbacks for a private letter list: showing letters, error text, progress, and confirming a
 * state update.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.response.PrivateLetterResponse;

import java.util.List;

public interface PrivateLetterView {

    void showPrivateLetterList(List<PrivateLetterResponse> list);

    void showError(String msg);

    void hideProgress();

    void showProgress();

    void updateStateSuccess();
}
