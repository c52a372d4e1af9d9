/*
 * Contract for loading the anchor list of one type, with a load-more flag.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

public interface AnchorListPresenter {

    void loadList(Activity activity, int type, final boolean loadMore);
}
