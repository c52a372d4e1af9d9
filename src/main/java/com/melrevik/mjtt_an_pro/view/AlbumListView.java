/*
 * Album list callbacks; each list result carries a load-more flag, and errors arrive as a message.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.entity.AlbumsEntity;

/**
 * 专辑
 */
public interface AlbumListView {
    void showTypeList(AlbumsEntity response,boolean isLoadMore);

    void showPopularList(AlbumsEntity response,boolean isLoadMore);

    void showErrorMsg(String msg);
}
