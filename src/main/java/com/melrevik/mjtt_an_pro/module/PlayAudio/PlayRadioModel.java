/*
 * Declares three album data loads for the radio player: program pages, album info and recommended
 * albums. Each delivers its result through a listener nested in the implementation.
 */
package com.melrevik.mjtt_an_pro.module.PlayAudio;

import android.app.Activity;

public interface PlayRadioModel {


    /**
     * 加载更多下拉推荐数据
     *
     * @param activity 上下文
     * @param page     加载更多页码
     */
    void loadProgramData(Activity activity, int album, int page, boolean isloadMore, PlayRadioModelImp.LoadProgramDataListener listener);


    void loadInfo(Activity activity, int album, PlayRadioModelImp.LoadInfoListener listener);


    void loadAlbumData(Activity activity, int albumCategory, PlayRadioModelImp.LoadAlbumDataListener listener);


}
