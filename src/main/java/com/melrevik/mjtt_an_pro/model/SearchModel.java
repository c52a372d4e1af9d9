/*
 * Contract for search-related loading: keyword searches for albums and for combined results, an
 * anchor's albums and programs, anchor details, album details and an album's programs. Each method
 * takes an Activity and reports through a listener nested in SearchModelImpl.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

public interface SearchModel {

    void loadAlbum(Activity activity, String Keyword, SearchModelImpl.loadAlbumListener loadAlbumListener);
    void loadAnchorAlbum(Activity activity, String anchorId, SearchModelImpl.loadAnchorAlbumListener loadAnchorAlbumListener);
    void loadAlbumProg(Activity activity, String anId, int i, SearchModelImpl.loadAlbumProgListener loadAlbumProgListener);
    void loadSearch( Activity activity, String Keyword, SearchModelImpl.loadSearchListener loadSearchListener);
    void loadAnchorDetails(Activity activity, String albumId, SearchModelImpl.loadAnchorDetailsListener loadAnchorDetailsListener);
    void loadAlbumDetails(Activity activity, String albumId, SearchModelImpl.loadAlbumDetailsListener loadAlbumDetailsListener);
    void loadAnchorProg(Activity activity, String anchorId, SearchModelImpl.loadAnchorProgListener loadAnchorProgListener);

}
