/*
 * Presenter entry points the view calls to load letters and mark one read.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.PrivateLetterFragment;

import android.app.Activity;

public interface IPrivateLetterPresenter {
    void getPrivateLetterList(Activity activity);
    void updatePrivateLetterState(Activity activity, int id);
}
