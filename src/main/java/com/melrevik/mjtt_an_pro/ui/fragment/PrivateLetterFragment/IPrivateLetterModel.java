/*
 * Declares the private-letter data operations: loading the letter list and marking one letter
 * read, both answering through listener callbacks.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.PrivateLetterFragment;

import android.app.Activity;

public interface IPrivateLetterModel {
    void getPrivateLetterList(Activity activity, IPrivateLetterModelImpl.onPrivateLetterDataListener onPrivateLetterDataListener);

    void updatePrivateLetterState(Activity activity, int id, IPrivateLetterModelImpl.OnUpdateStateListener onUpdateStateListener);
}
