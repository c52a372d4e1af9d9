/*
 * Callbacks for the audio search and home screen: progress, errors and the search result, then one
 * show method for each list the screen renders, namely home categories, banners, album categories,
 * album programmes, anchor programmes, anchor albums and category anchors. Each method receives
 * one typed response list or entity, and the interface holds no loading logic of its own.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.entity.RadioResultEntity;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.response.AlbumsCategoryAnchorResponse;
import com.melrevik.mjtt_an_pro.response.AnchorAlbumResponse;
import com.melrevik.mjtt_an_pro.response.CategoryResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.response.RadioBannerResonse;

import java.util.List;

public interface RadioSearchResultView {
    //显示加载
    void  showProgress();
    //关闭进度
    void  hideProgress();
    //错误信息提示
    void  showError(String msg);
    //搜索信息返回
    void  showAudioSearchResult(RadioResultEntity data);
    //获取首页信息成功
    void  showAudioHomeCategory(List<CategoryResponse>data);
    //显示广告区域成功
    void  showRadioBannerList(List<RadioBannerResonse>data);
    //显示专辑分类列表
    void   showAlbumCategoryList(List<AlbumCategoryResponse>data);
    //显示专辑程序
    void   showAlbumProgramList(List<ProgramsResponse>data);
    //显示主播程序
    void   showAnchorProgramList(List<ProgramsResponse>data);
    //显示主播专辑程序列表
    void   showAnchorAlbumList(List<AnchorAlbumResponse>data);
    //显示主播
    void   showAlbumCategoryAnchorList(List<AlbumsCategoryAnchorResponse>data);



}
