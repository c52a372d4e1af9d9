/*
 * Contract for a search model whose loaders each take the calling Activity, a string key or path,
 * and a callback interface declared in SearchModelImpl; results come back through that listener
 * instead of a return value. Only loadAlbumProg also takes a page number, for paging through a
 * programme list.
 */
package com.melrevik.mjtt_an_pro.module.Search;

import android.app.Activity;

public interface SearchModel {

    /**
     * 加载搜索
     * */
    void loadSearch(Activity mActivity, String key, SearchModelImpl.loadSearchListener listener);

    /**
     * 加载专辑信息
     * */
    void loadAlbum(Activity mActivity, String path, SearchModelImpl.loadAlbumListener listener);

    /**
     * 加载专辑详情
     * */
    void loadAlbumDetails(Activity mActivity, String parh, SearchModelImpl.loadAlbumDetailsListener listener);

    /**
     * 加载专辑专辑节目单
     * */
    void loadAlbumProg(Activity mActivity, String path, int page, SearchModelImpl.loadAlbumProgListener listener);

    /**
     * 加载主播专辑信息列表
     * */
    void loadAnchorAlbum(Activity mActivity, String path,SearchModelImpl.loadAnchorAlbumListener listener);

    /**
     * 加载主播节目单信息列表
     * */
    void loadAnchorProg(Activity mActivity, String path, SearchModelImpl.loadAnchorProgListener listener);

    /**
     * 加载主播信息列表
     * */
    void loadAnchorDetails(Activity mActivity, String path, SearchModelImpl.loadAnchorDetailsListener listener);
}
