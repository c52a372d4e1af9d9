/*
 * Presenter for the radio play screen, whose list is built with vlayout's DelegateAdapter on a
 * RecyclerView and VirtualLayoutManager. It loads album info, recommended programs and recommended
 * albums, and builds one BaseDelegateAdapter for each section of the screen.
 */
package com.melrevik.mjtt_an_pro.ui.activity.PlayAudio;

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

    // 初始化适配器
    DelegateAdapter initAdapter(RecyclerView recyclerView, VirtualLayoutManager virtualLayoutManager);

    // 获取专辑信息
    void loadAlbumInfo(Activity activity, int albumId);

    // 获取推荐节目列表
    void loadProgramRecommendList(Activity activity, int albumId, int pageSize, boolean load);

    // 获取推荐电台列表
    void loadAlbumRecommendList(Activity activity, int category, boolean load);

    // 初始化专辑信息布局
    BaseDelegateAdapter initAlbumInfoAdapter(AlbumCategoryResponse info);

    BaseDelegateAdapter initProgramRecommendAdapter(List<ProgramsResponse> programsResponses, AlbumCategoryResponse info);

    BaseDelegateAdapter initAlbumRecommendAdapter(List<AlbumCategoryResponse> info);

    BaseDelegateAdapter initLoadMoreProgramAdapter();

    /**
     * The title section takes a total count, the album info and its price entity in addition to
     * the text.
     */
    BaseDelegateAdapter initTitleAdapter(String string, int total, AlbumCategoryResponse info, RadioAlbumPriceEntity radioAlbumPriceEntity);

    BaseDelegateAdapter initDividingLineAdapter();

    BaseDelegateAdapter initPlayControlAdapter();
}
