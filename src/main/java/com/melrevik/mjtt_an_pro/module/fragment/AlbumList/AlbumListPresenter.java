/*
 * Entry points the view uses to request a page of popular or per-type albums.
 */
package com.melrevik.mjtt_an_pro.module.fragment.AlbumList;

import android.app.Activity;

public interface AlbumListPresenter {

    void loadPopularAlbumList(Activity activity, int pageIndex, boolean loadMore);

    void loadTypeAlbumList(Activity activity, int typeId, int pageIndex, boolean loadMore);
}
