/*
 * Contract for fetching one page of popular or per-type albums and reporting the outcome through a
 * listener.
 */
package com.melrevik.mjtt_an_pro.module.fragment.AlbumList;

import android.app.Activity;

public interface AlbumListModel {

    void loadPopularAlbumList(Activity activity, int pageIndex, boolean loadMore, AlbumListModelImpl.OnLoadPopularListListener listener);

    void loadTypeAlbumList(Activity activity, int typeId, int pageIndex, boolean loadMore, AlbumListModelImpl.OnLoadTypeListListener listener);
}
