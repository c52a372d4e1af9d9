/*
 * Contract the program list screen uses to request a page of programs.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.ProgramListFragment;

import android.app.Activity;

public interface ProgramListPresenter {

    void loadProgramList(Activity activity,int pageIndex,boolean isMore);
}
