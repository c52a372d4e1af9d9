/*
 * Contract between the radio home page and its presenter: the presenter hands over banner,
 * recommended-program and main-page data, or a failure message for each, and the view handles
 * clicks and sets up the banner and anchor list it is given. NewRadioStationFragment implements
 * it.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.NewRadioStationFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.entity.RadioMainPageEntity;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.response.RadioBannerResonse;
import com.youth.banner.Banner;

import java.util.List;

public interface IRadioStationView {
    void initBanner(Banner banner);
    void setBanner(List<RadioBannerResonse> bannerList);
    /**
     * isRefresh true means a reload on an already built page, not the first load.
     */
    void setRecommendProgram(List<ProgramsResponse> list , boolean isRefresh);
    void setMainPageList(RadioMainPageEntity resonse);
    void loadBannerFail(String msg);
    void loadRecommendProgramFail(String msg);
    void loadMainPageListFail(String msg);
    void setOnTypeClick(int position);
    void setOnAnchorClick(int position);
    void initAnchorRecyclerView(RecyclerView mRecyclerViewShowAnchor);
    void setOnReloadClick();
    void setOnRecommendClick(int position);
    void setOnAlbumClick(String name , int id);
    void setOnShowMoreClick(String title , int id);
    void showSearchView();
    void showErrorMsg(String msg);
}
