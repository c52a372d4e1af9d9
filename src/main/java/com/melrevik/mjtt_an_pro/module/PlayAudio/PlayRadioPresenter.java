/*
 * Declares the radio play screen's presenter. It builds a vlayout DelegateAdapter for a
 * RecyclerView and one section adapter for each part of the page, and offers three loads:
 * programs, album info and recommended albums.
 */
package com.melrevik.mjtt_an_pro.module.PlayAudio;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.melrevik.mjtt_an_pro.base.BaseDelegateAdapter;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.response.RadioAlbumPriceEntity;

import java.util.List;

public interface PlayRadioPresenter {


    /**
     * Creates the top-level DelegateAdapter tied to the given RecyclerView and
     * VirtualLayoutManager.
     */
    DelegateAdapter initAdapter(RecyclerView recyclerView, VirtualLayoutManager layoutManager);

    /**
     * Builds the title section from the title text, a count, the album info and its price entity.
     */
    BaseDelegateAdapter initTitleAdapter(String title, int count, AlbumCategoryResponse albumInfo, RadioAlbumPriceEntity priceEntity);

    BaseDelegateAdapter initPlayControlAdapter();

    BaseDelegateAdapter initDividingLineAdapter();

    BaseDelegateAdapter initLoadMoreProgramAdapter();

    BaseDelegateAdapter initAlbumInfoAdapter(AlbumCategoryResponse albumCategoryResponse);

    BaseDelegateAdapter initProgramRecommendAdapter(List<ProgramsResponse> programList, AlbumCategoryResponse albumInfo);

    BaseDelegateAdapter initAlbumRecommendAdapter(List<AlbumCategoryResponse> albumlist);

    void loadProgramRecommendList(Activity activity, int album, int page, boolean isloadMore);

    void loadAlbumInfo(Activity activity, int album);

    void loadAlbumRecommendList(Activity activity,int albumCategory,boolean isloadMore);

}
