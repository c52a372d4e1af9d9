/*
 * Contract for two main-tab loads, update info and the private-letter list, each answered through
 * an IMainTabModelImpl listener.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

public interface IMainTabModel {

    void getUpdateInfo(Activity context, IMainTabModelImpl.OnLoadUpdateInfoListener listener);

    void getPrivateLetterList(Activity context, IMainTabModelImpl.onPrivateLetterDataListener listener);


}
