package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.entity.HomeAdvertiseEntity;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.DefaultCityEntity;
import com.melrevik.mjtt_an_pro.response.NearSceneResponse;
import com.melrevik.mjtt_an_pro.response.PrivateLetterResponse;

import java.util.List;

/**
 * Callbacks for the main tab screen: update check, messages, ads, default city and nearby content.
 */
public interface IMainTabView {


    /**
     * On success the view receives the raw text of the update response.
     */
    void getUpdateInfoSuccess(String updateInfo);

    void getUpdateInfoFail(String msg);

    void loadPrivateLetterSuccess(List<PrivateLetterResponse> mDataBeen);

    void loadAdvertisingInfoSuccess(HomeAdvertiseEntity entity);

    void loadAdvertisingInfoFail(String s);

    void loadDefaultCitySuccess(DefaultCityEntity mDefaultCityEntity);

    /**
     * delayTime is the praise window delay the server sets for the prompt.
     */
    void noticeFavourableSuccess(int delayTime);

    /**
     * Nearby spots and nearby city are delivered by separate callbacks.
     */
    void loadNearSceneInfoSuccess(NearSceneResponse mNearSceneResponse);

    void loadNearCitySuccess(CityResponse mCityResponse);


}
