/*
 * Holds a final int action code and an optional ScenicSpotResponse.
 */
package com.melrevik.mjtt_an_pro.events;

import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;

public class PlayAnotherSceneNeedEvent {
    /**
     * ACTION_LOGIN and ACTION_UNLOCK are the two action codes declared here, with values 1 and 2.
     */
    public static final int ACTION_LOGIN = 0x1;
    public static final int ACTION_UNLOCK = 0x2;

    public final int mNeedAction;
    public final ScenicSpotResponse mScene;

    /**
     * The action-only form leaves mScene null, so readers must check it before use.
     */
    public PlayAnotherSceneNeedEvent(int needAction) {
        mNeedAction = needAction;
        mScene = null;
    }

    public PlayAnotherSceneNeedEvent(int needAction, ScenicSpotResponse scene) {
        mNeedAction = needAction;
        mScene = scene;
    }
}
