/*
 * Declares the audio-content lookups: keyword search; an anchor's programs, albums and details;
 * and an album's programs, recommended albums and details. Each reports through a listener nested
 * in SearchModelImpl, brought in by the wildcard import.
 */
package com.melrevik.mjtt_an_pro.ui.Search;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.ui.Search.SearchModelImpl.*;

public interface SearchModel {
    void loadSearch(Activity activity, String keyword, loadSearchListener listener);

    void loadAnchorProg(Activity activity, String id,loadAnchorProgListener listener);

    void loadAnchorAlbum(Activity activity, String id,loadAnchorAlbumListener listener);

    /**
     * pageSize is passed straight to the album program request.
     */
    void loadAlbumProg(Activity activity, String id,int pageSize,loadAlbumProgListener listener);

    void loadAlbum(Activity activity, String id, loadAlbumListener listener);

    void loadAlbumDetails(Activity activity, String id,loadAlbumDetailsListener listener);

    void loadAnchorDetails(Activity activity, String id,loadAnchorDetailsListener listener);


}
