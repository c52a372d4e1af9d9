/*
 * Contract for the home screen. Factory methods each build one section adapter for a
 * virtual-layout RecyclerView, and initRecyclerView sets up the combined delegate adapter. The
 * remaining methods load visit history, featured cities and banners, and record a visit.
 */
package com.melrevik.mjtt_an_pro.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.melrevik.mjtt_an_pro.base.BaseDelegateAdapter;

import java.util.List;

public interface IHomePresenter {
    /*-----------------------------------------------Adapter-----------------------------------------------*/

    BaseDelegateAdapter initBannerAdapter();
    BaseDelegateAdapter initTitleAdapter(int titleImgRes, String title);
    BaseDelegateAdapter initVisitHistoryAdapter(List<String> data);
    BaseDelegateAdapter initContinentAdapter(List<String> data);
    /**
     * Overload of the list-based continent adapter that takes a single continent name instead.
     */
    BaseDelegateAdapter initContinentAdapter(String continent);
    BaseDelegateAdapter initHotCityAdapter(List<String> data);
    BaseDelegateAdapter initStoryAdapter(List<String> data);
    BaseDelegateAdapter initHotSceneAdapter(List<String> data);
    BaseDelegateAdapter initAdvertisingAdapter(List<String> data);
    BaseDelegateAdapter initShowMapAdapter(List<String> data);
    /**
     * Takes the layout manager and the home RecyclerView and returns the DelegateAdapter that
     * holds the section adapters.
     */
    DelegateAdapter initRecyclerView(VirtualLayoutManager layoutManager, RecyclerView recyclerViewHome);

    /**
     * 加载城市浏览历史
     */
    void loadVisitHistory();

    /**
     * 加载精选城市列表
     */
    void loadHomeDataList();

    /**
     * 加载banner列表
     */
    void loadBanner();

    /**
     * app计数
     */
    void addCityVisit();
}
