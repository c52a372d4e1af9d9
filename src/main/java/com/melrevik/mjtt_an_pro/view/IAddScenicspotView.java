/*
 * Callbacks for a screen loading WantResponse replies: success or error text, an empty state,
 * showing and hiding progress, and the loaded reply list.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.response.WantResponse;

import java.util.List;

public interface IAddScenicspotView {

    void showSuccess(String msg);

    void showErrorMessage(String msg);

    void empty();

    void showProgress();

    void hideProgress();

    void onloadReplyList(List<WantResponse> mWantResponses);

}
