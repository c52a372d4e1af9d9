/*
 * Relays two radio play requests from the play screen to an IRadioPlayModelImpl: loading reward
 * products and looking up the share award. Each listener callback turns into exactly one
 * RadioPlayView call. Neither request shows progress, so the view only hears back on success or
 * failure.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.entity.RewardProductEntity;
import com.melrevik.mjtt_an_pro.model.IRadioPlayModel;
import com.melrevik.mjtt_an_pro.model.IRadioPlayModelImpl;
import com.melrevik.mjtt_an_pro.view.RadioPlayView;

public class IRadioPlayPresenterImpl implements IRadioPlayPresenter {

    private RadioPlayView mRadioPlayView;
    private IRadioPlayModel mIradioPlayModel;


    public IRadioPlayPresenterImpl(RadioPlayView radioPlayView) {
        this.mRadioPlayView = radioPlayView;
        this.mIradioPlayModel = new IRadioPlayModelImpl();
    }

    @Override
    public void loadRewardProductsInfo(Activity activity) {
        // Success opens the reward dialog with the loaded entity; errors go to showLoadFail with
        // the model's message.
        IRadioPlayModelImpl.onLoadRewardListener loadRewardListener = new IRadioPlayModelImpl.onLoadRewardListener() {
            @Override
            public void showSuccess(RewardProductEntity entity) {
                mRadioPlayView.showRewardDialog(entity);
            }

            @Override
            public void showError(String msg) {
                mRadioPlayView.showLoadFail(msg);
            }
        };
        mIradioPlayModel.loadRewardProductsInfo(activity, loadRewardListener);
    }

    @Override
    public void getAwardInfo(Activity activity, int entityId, int type) {

        IRadioPlayModelImpl.ShareAwardListener shareAwardListener = new IRadioPlayModelImpl.ShareAwardListener() {
            @Override
            public void onSuccess(int award) {
                mRadioPlayView.noticeShareSuccessAward(award);
            }

            @Override
            public void onFail(String msg) {
                mRadioPlayView.showShareAwardInfoFail(msg);
            }
        };
        // getAwardInfo delegates to getShareAward, passing entityId and type in the order it
        // received them; the award returned on success reaches the view as an int.
        mIradioPlayModel.getShareAward(activity, entityId, type, shareAwardListener);
    }
}
