/*
 * Declares what the radio play screen's presenter offers: three loaders for album info, the
 * album's programs and recommended albums, and builders for each vlayout section of that screen.
 * initAdapter attaches a DelegateAdapter to the RecyclerView and returns it. Each other init
 * method returns one BaseDelegateAdapter section built from the data passed in, ready to be placed
 * into that delegate.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.melrevik.mjtt_an_pro.base.BaseDelegateAdapter;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.response.RadioAlbumPriceEntity;

import java.util.List;

public interface PlayRadioPresenter {
    void loadAlbumInfo(Activity activity, int albumId);

    /**
     * In PlayRadioPresenterImpl the int is forwarded as a page number and the boolean as a sort
     * flag.
     */
    void loadProgramRecommendList(Activity activity, int albumId, int type, boolean loadMore);

    void loadAlbumRecommendList(Activity activity, int albumId, boolean reload);

    DelegateAdapter initAdapter(RecyclerView mRecyclerView, VirtualLayoutManager mVLayoutManager);

    BaseDelegateAdapter initPlayControlAdapter();

    BaseDelegateAdapter initAlbumInfoAdapter(AlbumCategoryResponse mAlbumInfoResponse);

    BaseDelegateAdapter initTitleAdapter(String titleName, int optionType, AlbumCategoryResponse mAlbumInfoResponse, RadioAlbumPriceEntity priceEntity);

    BaseDelegateAdapter initDividingLineAdapter();

    BaseDelegateAdapter initProgramRecommendAdapter(List<ProgramsResponse> programList, AlbumCategoryResponse mAlbumInfoResponse);

    BaseDelegateAdapter initLoadMoreProgramAdapter();

    BaseDelegateAdapter initAlbumRecommendAdapter(List<AlbumCategoryResponse> albumList);
}
