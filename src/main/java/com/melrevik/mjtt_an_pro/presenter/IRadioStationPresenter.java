/*
 * Declares the work behind the radio station discovery page: loading the banner, the main page
 * data and the recommended programs. It also builds the vlayout DelegateAdapter sections (banner,
 * titles, anchors, types, recommended programs and category albums) that a VirtualLayoutManager
 * stacks in one RecyclerView.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.melrevik.mjtt_an_pro.base.BaseDelegateAdapter;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.response.CategoryAlbumResponse;
import com.melrevik.mjtt_an_pro.response.NewAnchorResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.response.TypeResponse;

import java.util.List;

public interface IRadioStationPresenter {

    /**
     * 加载顶部banner轮播栏
     *
     * @param activity
     */
    void loadBanner(Activity activity);

    /**
     * 加载发现电台界面的数据
     *
     * @param activity
     */
    void loadMainPageData(Activity activity);

    /**
     * flag is handed to the implementation with no further contract stated here; the activity is
     * passed as for the other loads.
     */
    void loadRecommendProgram(Activity activity, boolean flag);

    /**
     * Takes the layout manager and RecyclerView together and returns the DelegateAdapter that
     * holds the per-section adapters built below.
     */
    DelegateAdapter initRecyclerView(VirtualLayoutManager virtualLayoutManager,
                                            RecyclerView recyclerView);

    /**
     * 返回当前 recyclerView 中 banner 的Adapter
     *
     * @return
     */
    BaseDelegateAdapter initBannerAdapter();

    /**
     * Builds a header section from a title text and the layout resource id used to inflate it.
     */
    BaseDelegateAdapter initTitleAdapter(String title, int layoutResId);

    /**
     * Each of these builds one section from the list it is given and returns it for the caller to
     * add.
     */
    BaseDelegateAdapter initAnchorAdapter(List<NewAnchorResponse> newAnchorResponses);

    BaseDelegateAdapter initTypeAdapter(List<TypeResponse> typeList);

    BaseDelegateAdapter initRecommendProgramAdapter(List<ProgramsResponse> recommendProgramList);

    /**
     * 加载分类专辑的Adapter
     *
     * @param categoryAlbumRes
     * @param isAdded
     * @return
     */
    BaseDelegateAdapter initCategoryAlbumAdapter(List<AlbumCategoryResponse> categoryAlbumRes,
                                                 boolean isAdded);

    /**
     * Unlike the init methods, this returns nothing and works on the caller's adapter list, fed
     * with category album data.
     */
    void addCategoryAlbumAdapter(List<DelegateAdapter.Adapter> adapters, List<CategoryAlbumResponse> data);
}
