/*
 * Contract for fetching one page of popular albums or of albums of a given type, reporting the
 * result to a listener.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.AlbumList;

import android.app.Activity;

public interface AlbumListModel {
    void loadPopularAlbumList(Activity activity, int pageIndex, boolean isLoadMore, AlbumListModelImpl.OnLoadPopularListListener listener);
    void loadTypeAlbumList(Activity activity,int type,int pageIndex,boolean isLoadMore,AlbumListModelImpl.OnLoadTypeListListener listener);
}
