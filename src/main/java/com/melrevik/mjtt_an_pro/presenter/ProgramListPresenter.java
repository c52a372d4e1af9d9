/*
 * Loads one album's program list from an album id and a boolean flag.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

public interface ProgramListPresenter {
    void loadProgramList(Activity activity, int albumId, boolean loadMore);
}
