package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

/**
 * Search across content, albums and anchors; value is the identifier of the item whose details or
 * programs are loaded.
 */
public interface SearchPresenter {
    void loadSearch(Activity activity, String searchText);

    void loadAlbum(Activity activity, String searchText);

    void loadAlbumDetails(Activity activity, String value);

    /**
     * page selects which page of an album's programs to load; the anchor program list takes no
     * page.
     */
    void loadAlbumProg(Activity activity, String value, int page);

    void loadAnchorAlbum(Activity activity, String searchText);

    void loadAnchorDetails(Activity activity, String value);

    void loadAnchorProg(Activity activity, String value);
}
