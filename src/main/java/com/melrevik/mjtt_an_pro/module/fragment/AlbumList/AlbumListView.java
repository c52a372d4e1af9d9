/*
 * Callbacks the presenter uses to hand a loaded page or an error message to the screen.
 */
package com.melrevik.mjtt_an_pro.module.fragment.AlbumList;

import com.melrevik.mjtt_an_pro.entity.AlbumsEntity;

public interface AlbumListView {

    void showPopularList(AlbumsEntity response, boolean loadMore);
    void showTypeList(AlbumsEntity response, boolean loadMore);
    void showErrorMsg(String errMsg);
}
