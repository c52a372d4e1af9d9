/*
 * Contract for the radio player screen: album info, one page of an album's programs, and
 * recommended albums, with listeners nested in PlayRadioModelImp.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

public interface PlayRadioModel {

    void loadInfo(Activity activity, int mAlbumId, PlayRadioModelImp.LoadInfoListener loadInfoListener);
    void loadProgramData(Activity activity,  int albumId,int pageNum, boolean isAsc, PlayRadioModelImp.LoadProgramDataListener loadProgramDataListener);
    void loadAlbumData(Activity mContext,final int id,PlayRadioModelImp.LoadAlbumDataListener loadAlbumDataListener);
}
