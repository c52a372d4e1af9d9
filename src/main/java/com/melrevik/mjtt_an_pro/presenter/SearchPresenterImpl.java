/*
 * Connects the search screen to its data layer. Each load method passes its arguments to the model
 * together with an anonymous listener. That listener sends a success result to the matching
 * SearchView display method and any error message to mView.onFail. The model is built in the
 * constructor, and no method returns a value, so results reach the view only through these
 * callbacks. Failures for album programs, album lists and album details also call a failure hook
 * for that request after onFail.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;
import com.melrevik.mjtt_an_pro.entity.NewSearchEntity;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.response.AnchorResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.ui.Search.SearchModel;
import com.melrevik.mjtt_an_pro.ui.Search.SearchModelImpl;
import com.melrevik.mjtt_an_pro.ui.Search.SearchView;

import java.util.List;

public class SearchPresenterImpl implements SearchPresenter{
    /**
     * The listeners read this field when they fire, not when the request starts, so a view
     * assigned to this public field later receives the callbacks of requests already in flight.
     */
    public SearchView mView;
    public SearchModel searchModel;

    public SearchPresenterImpl(SearchView mView) {
        this.mView = mView;
        // The model is created here rather than passed in, so each presenter has its own
        // SearchModelImpl.
        searchModel=new SearchModelImpl();
    }

    @Override
    public void loadSearch(Activity activity, String keyword) {
        searchModel.loadSearch(activity, keyword, new SearchModelImpl.loadSearchListener() {
            @Override
            public void search(NewSearchEntity newSearchEntity) {
                // The search result is passed through unchanged; no filtering or null check
                // happens here.
                mView.showSearchResult(newSearchEntity);
            }

            @Override
            public void onFail(String errorMessage) {
                mView.onFail(errorMessage);
            }
        });
    }

    @Override
    public void loadAnchorProg(Activity activity, String anchorId) {
        searchModel.loadAnchorProg(activity, anchorId, new SearchModelImpl.loadAnchorProgListener() {
            @Override
            public void loadProgList(List<ProgramsResponse> programsResponse) {
                mView.showProgList(programsResponse);
            }

            @Override
            public void onFail(String errorMessage) {
                mView.onFail(errorMessage);
            }
        });
    }

    @Override
    public void loadAnchorAlbum(Activity activity, String anchorId) {
        // Both loadAnchorAlbum and loadAlbum end in showAlbumList, so the view cannot tell from
        // the call which request produced the list.
        searchModel.loadAnchorAlbum(activity, anchorId, new SearchModelImpl.loadAnchorAlbumListener() {
            @Override
            public void loadAlbumsList(List<AlbumCategoryResponse> albumCategoryResponse) {
                mView.showAlbumList(albumCategoryResponse);
            }

            @Override
            public void onFail(String errorMessage) {
                mView.onFail(errorMessage);
            }
        });
    }

    @Override
    public void loadAlbumProg(Activity activity, String albumId, int pageSize) {
        // pageSize is forwarded as given, with no range check at this layer.
        searchModel.loadAlbumProg(activity, albumId, pageSize, new SearchModelImpl.loadAlbumProgListener() {
            @Override
            public void loadProgList(AlbumProgramEntity albumProgramEntity) {
                mView.showAlbumsProg(albumProgramEntity);
            }

            @Override
            public void onFail(String errorMessage) {
                mView.onFail(errorMessage);
                // This runs after onFail, so whatever loadProgramListFail does happens after the
                // error message has already been handed to the view.
                mView.loadProgramListFail();
            }
        });
    }

    @Override
    public void loadAlbum(Activity activity, String categoryId) {
        searchModel.loadAlbum(activity, categoryId, new SearchModelImpl.loadAlbumListener() {
            @Override
            public void loadAlbumList(List<AlbumCategoryResponse> albumCategoryResponse) {
                mView.showAlbumList(albumCategoryResponse);
            }

            @Override
            public void onFail(String errorMessage) {
                mView.onFail(errorMessage);
                // Only loadAlbum adds this hook on failure; a loadAnchorAlbum failure reaches the
                // view through onFail alone.
                mView.loadAlbumListFail();
            }
        });
    }

    @Override
    public void loadAlbumDetails(Activity activity, String albumId) {
        searchModel.loadAlbumDetails(activity, albumId, new SearchModelImpl.loadAlbumDetailsListener() {
            @Override
            public void loadAlbumDetails(AlbumCategoryResponse albumCategoryResponse) {
                mView.showAlbumDetails(albumCategoryResponse);
            }

            @Override
            public void onFail(String errorMessage) {
                mView.onFail(errorMessage);
                mView.loadAlbumDetailFail();
            }
        });
    }

    @Override
    public void loadAnchorDetails(Activity activity, String anchorid) {
        searchModel.loadAnchorDetails(activity, anchorid, new SearchModelImpl.loadAnchorDetailsListener() {
            @Override
            public void loadAnchorDetails(AnchorResponse anchorResponse) {
                mView.showAnchorDetails(anchorResponse);
            }

            @Override
            public void onFail(String errorMessage) {
                // Unlike album details, an anchor-details failure has no dedicated hook, only the
                // generic onFail.
                mView.onFail(errorMessage);
            }
        });
    }

}
