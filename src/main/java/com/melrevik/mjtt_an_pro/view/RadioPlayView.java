package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.entity.ChildScenicSpotEntityV2;
import com.melrevik.mjtt_an_pro.entity.RewardProductEntity;

/**
 * Callbacks for the radio player: audio, child spots, rewards and share awards.
 */
public interface RadioPlayView {


    void showRadioPlay(String audioUrl);

    /**
     * type names the kind of playback error.
     */
    void showPlayError(String type);

    void loadChildScenicListV2(ChildScenicSpotEntityV2 mChildScenicSpotEntity);

    void showLoadFail(String err);

    /**
     * Failure counterpart of loadChildScenicListV2.
     */
    void loadChildScenicListV2Field();

    void showRewardDialog(RewardProductEntity product);

    void showShareAwardInfoFail(String message);

    /**
     * count is the share award count the server returned (0 when it omits the field).
     */
    void noticeShareSuccessAward(int count);
}
