/*
 * Asks its model for the user's purchased cities and, whatever the outcome, hides progress and
 * shows the purchase view.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;
import android.content.Context;

import com.melrevik.mjtt_an_pro.model.IScenicSpotsTabModel;
import com.melrevik.mjtt_an_pro.model.IScenicSpotsTabModelImpl;
import com.melrevik.mjtt_an_pro.view.IScenicSpotsTabView;

public class IScenicSpotsTabPresenterImpl implements IScenicSpotsTabPresenter {

    private IScenicSpotsTabView mIScenicSpotsTabView;
    private IScenicSpotsTabModel mIScenicSpotsTabModel;
    private Context mContext;

    /**
     * Builds its own model; the context and view are held for the presenter's lifetime.
     */
    public IScenicSpotsTabPresenterImpl(Context context, IScenicSpotsTabView iScenicSpotsTabView) {
        this.mContext = context;
        this.mIScenicSpotsTabView = iScenicSpotsTabView;
        this.mIScenicSpotsTabModel = new IScenicSpotsTabModelImpl();
    }

    /**
     * 查询用户已购买城市
     * @param activity
     */
    @Override
    public void getPurchasedCity(Activity activity) {
        // Success and failure end the same way, so the view shows its purchase state whatever the
        // model reports. The failure message is not forwarded, and no progress is shown before the
        // request.
        IScenicSpotsTabModelImpl.OnPurchasedCityListener purchasedCityListener =
                new IScenicSpotsTabModelImpl.OnPurchasedCityListener() {
                    @Override
                    public void onSuccess() {
                        mIScenicSpotsTabView.hideProgress();
                        mIScenicSpotsTabView.showPurchase();
                    }

                    @Override
                    public void onFailure(String msg) {
                        mIScenicSpotsTabView.hideProgress();
                        mIScenicSpotsTabView.showPurchase();
                    }
                };
        mIScenicSpotsTabModel.getPurchasedCity(activity, purchasedCityListener);
    }
}
