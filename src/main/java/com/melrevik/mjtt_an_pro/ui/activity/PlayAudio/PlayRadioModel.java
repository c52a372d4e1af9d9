package com.melrevik.mjtt_an_pro.ui.activity.PlayAudio;

import android.app.Activity;

/**
 * Loads album, program and recommendation data for the play screen.
 */
public interface PlayRadioModel {

    // 获取播放界面电台列表
    void loadAlbumData(Activity activity, int category, PlayRadioModelImp.LoadAlbumDataListener loadAlbumDataListener);

    /**
     * pageSize is passed to the API as-is; the flag is not used by the implementation.
     */
    void loadProgramData(Activity activity, int albumId, int pageSize, boolean flag, PlayRadioModelImp.LoadProgramDataListener loadProgramDataListener);

    void loadInfo(Activity activity, int albumId, PlayRadioModelImp.LoadInfoListener loadInfoListener);
}
