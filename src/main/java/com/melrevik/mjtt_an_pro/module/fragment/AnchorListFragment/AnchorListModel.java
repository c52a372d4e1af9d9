/*
 * Contract for fetching one page of anchors and reporting it to a listener.
 */
package com.melrevik.mjtt_an_pro.module.fragment.AnchorListFragment;

import android.app.Activity;

public interface AnchorListModel {

    void loadList(Activity activity, int page, boolean loadMore, AnchorListModelImpl.OnLoadListener listener);
}
