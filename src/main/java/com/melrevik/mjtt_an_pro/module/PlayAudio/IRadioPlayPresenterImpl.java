/*
 * Relays requests from the radio play view to two models and maps their callbacks back onto the
 * view. Each method passes an anonymous listener that turns a model's success or failure into a
 * single view method call. The presenter keeps no result state of its own. The view is given at
 * construction and held for the presenter's lifetime.
 */
package com.melrevik.mjtt_an_pro.module.PlayAudio;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.entity.ChildScenicSpotEntityV2;
import com.melrevik.mjtt_an_pro.entity.RewardProductEntity;
import com.melrevik.mjtt_an_pro.module.ChildScenicActivity.IChildScenicModel;
import com.melrevik.mjtt_an_pro.module.ChildScenicActivity.IChildScenicModelImpl;
import com.melrevik.mjtt_an_pro.view.RadioPlayView;

public class IRadioPlayPresenterImpl implements IRadioPlayPresenter {
    private IRadioPlayModel mIradioPlayModel;
    private RadioPlayView mRadioPlayView;
    private IChildScenicModel mIChildScenicModel;

    /**
     * Both models are created here, so every presenter owns its own model instances.
     */
    public IRadioPlayPresenterImpl(RadioPlayView radioPlayView) {
        this.mRadioPlayView = radioPlayView;
        mIradioPlayModel = new IRadioPlayModelImpl();
        mIChildScenicModel = new IChildScenicModelImpl();
    }

    @Override
    public void loadRewardProductsInfo(Activity activity) {
        mIradioPlayModel.loadRewardProductsInfo(activity, new IRadioPlayModelImpl.onLoadRewardListener() {
            @Override
            public void showSuccess(RewardProductEntity entity) {
                mRadioPlayView.showRewardDialog(entity);
            }

            @Override
            public void showError(String error) {
                mRadioPlayView.showLoadFail(error);
            }
        });
    }

    @Override
    public void loadChildScenicListV2(Activity activity, String albumId) {
        IChildScenicModelImpl.OnLoadChildScenicListenerV2 listener = new IChildScenicModelImpl.OnLoadChildScenicListenerV2() {
            @Override
            public void onSuccess(ChildScenicSpotEntityV2 entity) {
                // A successful load that returns a null entity is treated like a failure and
                // routed to the same view method.
                if (entity == null) {
                    mRadioPlayView.loadChildScenicListV2Field();
                } else {
                    mRadioPlayView.loadChildScenicListV2(entity);
                }
            }

            @Override
            public void onFailure(String msg, boolean isSoldOut) {
                // The message and the sold-out flag are not passed on; the view only learns that
                // loading failed.
                mRadioPlayView.loadChildScenicListV2Field();
            }
        };
        mIChildScenicModel.onLoadChildScenicListV2(activity, albumId, listener);
    }

    @Override
    public void getAwardInfo(Activity activity, int audio,int subAudio) {
        mIradioPlayModel.getShareAward(activity, audio, subAudio, new IRadioPlayModelImpl.ShareAwardListener() {
            @Override
            public void onSuccess(int s) {
                // Forwards the award count, which is 0 when the server response has no
                // virtual_count.
                mRadioPlayView.noticeShareSuccessAward(s);
            }

            @Override
            public void onFail(String error) {
                mRadioPlayView.showShareAwardInfoFail(error);
            }
        });
    }
}
