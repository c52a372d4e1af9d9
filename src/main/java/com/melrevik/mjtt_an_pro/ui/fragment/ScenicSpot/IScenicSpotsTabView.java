/*
 * Declares the scenic-spots tab's view callbacks for progress, purchases and errors.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot;

public interface IScenicSpotsTabView {
    void showProgress();

    void hideProgress();

    void showPurchase();

    void showErrorMessage(String error);
}
