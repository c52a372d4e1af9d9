/*
 * Asks the model for the user's purchased cities and reports bare success or a failure message to
 * the view. No progress indicator is shown here. Success carries no data, so the view learns only
 * that loading finished; the view and the model are fixed at construction.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.model.IWXPayEntryModel;
import com.melrevik.mjtt_an_pro.model.IWXPayEntryModelImpl;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;

/**
 * 微信支付回调 Presenter
 */

public class IWXPayEntryPresenterImpl implements IWXPayEntryPresenter {

    private IWXPayEntryView mView;
    private IWXPayEntryModel mModel;

    public IWXPayEntryPresenterImpl(IWXPayEntryView view) {
        mView = view;
        mModel = new IWXPayEntryModelImpl();
    }

    @Override
    public void getPurchasedCity(Activity activity) {
        IWXPayEntryModelImpl.OnPurchasedCityListener listener = new IWXPayEntryModelImpl.OnPurchasedCityListener() {
            @Override
            public void onSuccess() {
                mView.showLoadPurchasedCitySuccess();
            }

            @Override
            public void onFailure(String msg) {
                mView.showLoadPurchasedCityFail(msg);
            }
        };
        mModel.getPurchasedCity(activity, listener);
    }
}
