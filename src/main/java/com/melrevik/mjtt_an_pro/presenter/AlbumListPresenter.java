/*
 * Contract for paged loading of popular albums or of one album type, with a load-more flag.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

public interface AlbumListPresenter {

    void loadPopularAlbumList(Activity activity, int page, final boolean loadMore);

    void loadTypeAlbumList(Activity activity, int typeId, int page, final boolean loadMore);
}
