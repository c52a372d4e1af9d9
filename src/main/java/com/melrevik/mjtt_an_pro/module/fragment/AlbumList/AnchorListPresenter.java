/*
 * Requests one page of anchors; loadMore says whether to append.
 */
package com.melrevik.mjtt_an_pro.module.fragment.AlbumList;

import android.app.Activity;

public interface AnchorListPresenter {

    void  loadList(Activity activity, int page, boolean loadMore);
}
