/*
 * Loads one page of anchors, either as a first load or as an append.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.AlbumList;

import android.app.Activity;

public interface AnchorListPresenter {
    void loadList(Activity activity, int pageIndex, boolean isLoadMore);
}
