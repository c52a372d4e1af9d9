/*
 * Pairs a ChildScenicSpotResponse, stored as playChildScene, with a CityRouteAudioEntity. Both
 * references are final and set in the constructor, which does not check either one for null.
 */
package com.melrevik.mjtt_an_pro.events;

import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;

public class NoticeChangeChildSceneEvent {
    public final ChildScenicSpotResponse playChildScene;
    public final CityRouteAudioEntity cityRouteAudioEntity;

    public NoticeChangeChildSceneEvent(ChildScenicSpotResponse response,CityRouteAudioEntity audioEntity){
        this.playChildScene = response;
        this.cityRouteAudioEntity = audioEntity;
    }
}
