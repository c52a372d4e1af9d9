/*
 * Callbacks the presenter uses to hand the screen a loaded page or an error message.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.ProgramListFragment;

import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;

public interface ProgramListView {

    void showDataList(AlbumProgramEntity entity,boolean isMore);

    void showErrorMsg(String msg);
}
