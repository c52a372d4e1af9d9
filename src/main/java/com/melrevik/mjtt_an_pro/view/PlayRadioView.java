/*
 * Contract between a radio playback screen and its presenter: data callbacks for recommended
 * albums, recommended programmes and album info, each with a failure path, plus click and setup
 * hooks the view exposes.
 */
package com.melrevik.mjtt_an_pro.view;

import android.view.View;

import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;
import com.melrevik.mjtt_an_pro.entity.AlbumsEntity;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;

public interface PlayRadioView {
    /**
     * General error message, not tied to one request.
     */
    void showErrMsg(String errMsg);


    /**
     * 展示推荐专辑列表
     *
     * @param data       内容
     * @param isLoadMore 是否加载更多
     */
    void showAlbumRecommendList(AlbumsEntity data, boolean isLoadMore);

    /**
     * 获取推荐专辑列表失败
     */
    void loadRecommendListFailOrEmpty(String msg);


    /**
     * 展示推荐节目列表
     *
     * @param data       内容
     * @param isLoadMore 是否加载更多
     */
    void showProgramRecommendList(AlbumProgramEntity data, boolean isLoadMore);

    /**
     * 获取推荐节目列表失败
     */
    void loadProgramRecommendListFailOrEmpty(String msg);

    /**
     * 展示专辑信息
     *
     * @param data       内容
     */
    void showAlbumInfo(AlbumCategoryResponse data);

    /**
     * 获取专辑信息失败
     */
    void loadAlbumInfoFail(String msg);

    /**
     * Handles a request to load more programmes.
     */
    void onClickLoadMoreProgram();

    /**
     * position indexes the tapped item in the recommended programme list.
     */
    void onClickProgramRecommend(int position);

    /**
     * position indexes the tapped item in the recommended album list.
     */
    void onClickAlbumRecommend(int position);

    void onClickUnlock();

    /**
     * 初始化控制器
     */
    void initControlView(View v);

    /**
     * Wires the album click handling.
     */
    void setOnAlbumClick();

    /**
     * Wires the reload action.
     */
    void setOnReloadClick();

}
