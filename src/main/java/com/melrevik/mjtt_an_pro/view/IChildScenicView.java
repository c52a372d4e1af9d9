/*
 * Callbacks for a scenic spot detail screen. They deliver child spot lists in two response shapes,
 * spot and play info, map data, a comment count, and city and price info, plus progress, empty and
 * error states. Several loads have paired success and failure methods. A map failure carries no
 * message, while city and price failures pass a network error string.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.entity.ChildScenicSpotEntityV2;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.SceneInfoEntity;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotMapResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;

import java.util.List;

public interface IChildScenicView {


    void showProgress();

    void hideProgress();

    void loadChildScenicList(List<ChildScenicSpotResponse> mApiService);

    void loadSceneInfoSuccess(ScenicSpotResponse mSpotResponse);

    void loadScenePlayInfoSuccess(List<SceneInfoEntity> mSceneInfoEntities);

    void getMapInfoSuccess(ScenicSpotMapResponse mScenicSpotMapResponse);

    void getMapInfoFail();

    void empty();

    void loadCommentSizeSuccess(int size);

    void loadCityInfoSuccess(CityResponse mCityResponse);

    void loadCityInfoFail(String netError);

    void loadPriceInfoSuccess(PriceInfoEntity mPriceInfoEntity);

    void loadPriceInfoFail(String netError);

    void showErrorMessage(String msg, boolean isOnCreate);

    void loadChildScenicListV2(ChildScenicSpotEntityV2 mChildScenicSpotEntity);
}
