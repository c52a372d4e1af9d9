/*
 * Receives a page of programmes for display, or an error message.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;

public interface ProgramListView {
    void showErrorMsg(String errMsg);

    void showDataList(AlbumProgramEntity data, boolean isLoadMore);
}
