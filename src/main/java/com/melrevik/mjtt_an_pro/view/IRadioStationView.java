/*
 * Contract for the radio home page: setup calls for the banner and the anchor RecyclerView,
 * setters for the banner, recommended program and main page list data, a fail callback for each of
 * those three loads, click handlers carrying positions or ids, plus a general error message, a
 * reload click and showing the search view.
 */
package com.melrevik.mjtt_an_pro.view;

import android.support.v7.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.entity.RadioMainPageEntity;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.response.RadioBannerResonse;
import com.youth.banner.Banner;

import java.util.List;

/**
 * 电台主页
 */
public interface IRadioStationView {
    void initBanner(Banner banner);

    void setOnReloadClick();

    void initAnchorRecyclerView(RecyclerView recyclerView);

    void loadBannerFail(String msg);

    void loadRecommendProgramFail(String msg);

    void loadMainPageListFail(String msg);

    void setOnRecommendClick(int position);

    void setOnAlbumClick(String id, int position);

    void setOnAnchorClick(int position);

    void setOnShowMoreClick(String id, int position);

    void setRecommendProgram(List<ProgramsResponse> list, boolean isRefresh);

    void setMainPageList(RadioMainPageEntity response);

    void setBanner(List<RadioBannerResonse> list);

    void showErrorMsg(String msg);

    void showSearchView();

    void setOnTypeClick(int position);
}
