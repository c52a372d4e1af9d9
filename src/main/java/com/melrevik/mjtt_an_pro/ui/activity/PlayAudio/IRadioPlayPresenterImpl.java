/*
 * Presenter that connects the play screen's two models to a RadioPlayView. The constructor builds
 * its own IRadioPlayModelImpl and IChildScenicModelImpl. Each method hands the model an anonymous
 * listener that turns each result into a view call. Failures are passed on as message text, except
 * for the child scenic list, whose view error callback takes no message.
 */
package com.melrevik.mjtt_an_pro.ui.activity.PlayAudio;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.entity.ChildScenicSpotEntityV2;
import com.melrevik.mjtt_an_pro.entity.RewardProductEntity;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.IChildScenicModel;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.IChildScenicModelImpl;
import com.melrevik.mjtt_an_pro.view.RadioPlayView;

public class IRadioPlayPresenterImpl implements IRadioPlayPresenter {

    private IRadioPlayModel mIradioPlayModel;
    private IChildScenicModel mIChildScenicModel;
    private RadioPlayView mRadioPlayView;
    /**
     * The view is kept for the presenter's lifetime and is called from the asynchronous model
     * listeners.
     */
    public IRadioPlayPresenterImpl(RadioPlayView mRadioPlayView){
        this.mRadioPlayView = mRadioPlayView;
        mIradioPlayModel = new IRadioPlayModelImpl();
        mIChildScenicModel = new IChildScenicModelImpl();
    }


    // 获取打赏信息
    @Override
    public void loadRewardProductsInfo(Activity activity) {
        mIradioPlayModel.loadRewardProductsInfo(activity, new IRadioPlayModelImpl.onLoadRewardListener() {
            @Override
            public void showSuccess(RewardProductEntity info) {
                mRadioPlayView.showRewardDialog(info);
            }

            @Override
            public void showError(String errStr) {
                mRadioPlayView.showLoadFail(errStr);
            }
        });
    }

    @Override
    public void loadChildScenicListV2(Activity activity, String audio) {
        IChildScenicModelImpl.OnLoadChildScenicListenerV2 onLoadChildScenicListener = new IChildScenicModelImpl.OnLoadChildScenicListenerV2() {
            @Override
            public void onSuccess(ChildScenicSpotEntityV2 response) {
                // A null response is handled like a failure, so loadChildScenicListV2 on the view
                // only ever receives a non-null entity.
                if(response == null){
                    mRadioPlayView.loadChildScenicListV2Field();
                }else {
                    mRadioPlayView.loadChildScenicListV2(response);
                }
            }

            @Override
            public void onFailure(String msg, boolean logout) {
                mRadioPlayView.loadChildScenicListV2Field();
            }
        };
        mIChildScenicModel.onLoadChildScenicListV2(activity,audio,onLoadChildScenicListener);
    }

    @Override
    public void getAwardInfo( Activity activity, int audioId, int subAudioId) {
        mIradioPlayModel.getShareAward(activity,audioId, subAudioId, new IRadioPlayModelImpl.ShareAwardListener() {
            @Override
            public void onSuccess(int count) {
                // count comes from the model and is 0 when the server omits virtual_count.
                mRadioPlayView.noticeShareSuccessAward(count);
            }

            @Override
            public void onFail(String msg) {
                mRadioPlayView.showShareAwardInfoFail(msg);
            }
        });
    }

}
