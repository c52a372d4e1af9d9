/*
 * Contract for loading one page of popular albums or albums of a type, answered through listener
 * callbacks.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

public interface AlbumListModel {
    void loadPopularAlbumList(Activity activity, int page, boolean isLoadMore, AlbumListModelImpl.OnLoadPopularListListener listener);

    void loadTypeAlbumList(Activity activity, int type, int page, boolean isLoadMore, AlbumListModelImpl.OnLoadTypeListListener listener);

}
