/*
 * Contract for loading the anchor list from a maxId, answered through listener callbacks.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

public interface AnchorListModel {
    void loadList(Activity activity, int maxId, boolean isLoadMore, AnchorListModelImpl.OnLoadListener listener);
}
