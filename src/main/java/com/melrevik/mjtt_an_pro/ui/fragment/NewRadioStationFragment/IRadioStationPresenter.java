/*
 * Declares the presenter contract for the radio station screen: three loads that forward model
 * results to the view, and factory methods that build the vlayout sub-adapters making up its list.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.NewRadioStationFragment;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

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

    void loadBanner(Activity mContext);

    /**
     * In the implementation, isChange is not used for the request and is handed back to the view
     * together with the result.
     */
    void loadRecommendProgram(Activity mContext, boolean isChange);

    DelegateAdapter initRecyclerView(VirtualLayoutManager layoutManager, RecyclerView recyclerView);

    void loadMainPageData(Activity mContext);

    BaseDelegateAdapter initBannerAdapter();

    BaseDelegateAdapter initTypeAdapter(List<TypeResponse> list);

    /**
     * option -1 hides the title's action, 0 shows a reload action, and any other value shows a
     * more action that reports both name and option.
     */
    BaseDelegateAdapter initTitleAdapter(String name, int option);

    BaseDelegateAdapter initRecommendProgramAdapter(List<ProgramsResponse> list);

    BaseDelegateAdapter initAnchorAdapter(List<NewAnchorResponse> newAnchorList);

    BaseDelegateAdapter initCategoryAlbumAdapter(List<AlbumCategoryResponse> list, boolean isLast);

    /**
     * Appends to the given list rather than returning adapters, so callers own the list and decide
     * when to apply it.
     */
    void addCategoryAlbumAdapter(List<DelegateAdapter.Adapter> mDelegateAdapter, List<CategoryAlbumResponse> list);
}
