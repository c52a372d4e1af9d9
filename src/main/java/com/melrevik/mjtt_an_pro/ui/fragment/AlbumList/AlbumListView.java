/*
 * Callbacks through which the presenter hands album pages or error messages to the screen.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.AlbumList;

import com.melrevik.mjtt_an_pro.entity.AlbumsEntity;

public interface AlbumListView {
    void showPopularList(AlbumsEntity data,boolean load);
    void showTypeList(AlbumsEntity data,boolean load);
    void showErrorMsg(String errorMsg);
}
