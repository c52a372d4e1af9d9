/*
 * Entry points the fragment calls to load one page of popular or typed albums.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.AlbumList;

import android.app.Activity;

public interface AlbumListPresenter {
    void loadPopularAlbumList(Activity activity, int pageIndex,boolean isLoadMore);
    void loadTypeAlbumList(Activity activity,int type,int pageIndex,boolean isLoadMore);
}
