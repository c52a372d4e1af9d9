/*
 * Contract for loading one page of programs and reporting the outcome to a LoadDataListener.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.ProgramListFragment;

import android.app.Activity;

public interface ProgramListModel {

    void loadProgramList(Activity activity,int pageIndex,boolean isMore,
                         ProgramListModelImpl.LoadDataListener mListener);
}
