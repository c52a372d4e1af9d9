/*
 * Fetches advertisements through a model it creates and passes the resulting list or error text
 * straight to the view, with no progress handling.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.model.IAdvertiseModel;
import com.melrevik.mjtt_an_pro.model.IAdvertiseModelImpl;
import com.melrevik.mjtt_an_pro.response.AdvertiseResponse;
import com.melrevik.mjtt_an_pro.view.AdvertiseView;

import java.util.List;

public class IAdvertisePresenterImpl implements IAdvertisePresenter {

    private AdvertiseView mAdvertiseView;
    private IAdvertiseModel iAdvertiseModel;

    public IAdvertisePresenterImpl(AdvertiseView advertiseView) {
        this.mAdvertiseView = advertiseView;
        this.iAdvertiseModel = new IAdvertiseModelImpl();
    }

    @Override
    public void getAdvertise(Activity activity) {

        IAdvertiseModelImpl.onLoadAdvertiseListener listener = new IAdvertiseModelImpl.onLoadAdvertiseListener() {
            @Override
            public void showAdvertiseList(List<AdvertiseResponse> entity) {
                // The list reaches the view unchecked, so a null or empty list is the view's to
                // handle.
                mAdvertiseView.showSuccess(entity);
            }

            @Override
            public void showError(String error) {
                mAdvertiseView.showAdvertiseError(error);
            }
        };
        // The Activity is only passed through to the model.
        iAdvertiseModel.getAdvertise(activity, listener);

    }
}
