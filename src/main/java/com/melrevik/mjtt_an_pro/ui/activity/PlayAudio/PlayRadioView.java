/*
 * Callbacks that PlayRadioPresenterImpl uses to send load results, failures and section taps to
 * the radio playback screen.
 */
package com.melrevik.mjtt_an_pro.ui.activity.PlayAudio;

import android.view.View;

import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;
import com.melrevik.mjtt_an_pro.entity.AlbumsEntity;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;

/**
 * 电台播放View
 */
public interface PlayRadioView {
    void initControlView(View vControl);

    void showAlbumInfo(AlbumCategoryResponse albumInfo);

    void showErrMsg(String msg);

    void loadAlbumInfoFail(String msg);

    void setOnAlbumClick();

    /**
     * loadMore and the reload flag below echo what the caller passed to the presenter.
     */
    void showProgramRecommendList(AlbumProgramEntity albumProgramEntity, boolean loadMore);

    void loadProgramRecommendListFailOrEmpty(String msg);

    void onClickProgramRecommend(int position);

    void onClickLoadMoreProgram();

    void showAlbumRecommendList(AlbumsEntity albumsEntity, boolean reload);

    void loadRecommendListFailOrEmpty(String msg);

    void setOnReloadClick();

    void onClickAlbumRecommend(int position);

    /**
     * Fired both from a locked program row and from the price header's unlock button.
     */
    void onClickUnlock();
}
