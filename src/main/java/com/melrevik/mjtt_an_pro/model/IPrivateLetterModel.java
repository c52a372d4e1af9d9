/*
 * Declares loading the private-letter list and marking one letter's state, each reporting through
 * a listener type nested in IPrivateLetterModelImpl.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

public interface IPrivateLetterModel {

    void getPrivateLetterList(Activity activity, IPrivateLetterModelImpl.onPrivateLetterDataListener listener);

    void updatePrivateLetterState(Activity activity, int id, IPrivateLetterModelImpl.OnUpdateStateListener listener);
}
