package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

/**
 * Search across content, albums and anchors; the ids name the category, album or anchor whose
 * albums, details or programs are loaded.
 */
public interface SearchPresenter {
    void loadSearch(Activity activity, String searchText);

    void loadAlbum(Activity activity, String categoryId);

    void loadAlbumDetails(Activity activity, String albumId);

    /**
     * pageSize is how many of an album's programs to load; the anchor program list takes no
     * page size.
     */
    void loadAlbumProg(Activity activity, String albumId, int pageSize);

    void loadAnchorAlbum(Activity activity, String anchorId);

    void loadAnchorDetails(Activity activity, String anchorId);

    void loadAnchorProg(Activity activity, String anchorId);
}
