/*
 * Contract for loading an album's program list; results arrive through
 * ProgramListModelImpl.LoadDataListener.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

public interface ProgramListModel {

    void loadProgramList(Activity activity,int albumId,boolean isAsc,ProgramListModelImpl.LoadDataListener loadDataListener);
}
