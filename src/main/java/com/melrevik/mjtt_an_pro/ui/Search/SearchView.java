/*
 * Display hooks for the audio-content screens: show methods matching the result types
 * SearchModelImpl delivers, three failure hooks without arguments for programs, album lists and
 * album details, and a general onFail that carries a message.
 */
package com.melrevik.mjtt_an_pro.ui.Search;

import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;
import com.melrevik.mjtt_an_pro.entity.NewSearchEntity;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.response.AnchorResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;

import java.util.List;

public interface SearchView {
    void showSearchResult(NewSearchEntity entity);

    void showProgList(List<ProgramsResponse> list);

    void showAlbumList(List<AlbumCategoryResponse> list);

    void showAlbumsProg(AlbumProgramEntity entity);

    void showAlbumDetails(AlbumCategoryResponse album);

    void showAnchorDetails(AnchorResponse anchor);


    void loadProgramListFail();

    void loadAlbumListFail();

    void loadAlbumDetailFail();

    void onFail(String message);

}
