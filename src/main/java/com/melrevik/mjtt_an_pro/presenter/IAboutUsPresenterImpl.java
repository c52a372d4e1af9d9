/*
 * Loads the about-us data through a model it creates, wraps the request in the view's progress
 * indicator, and hands the entity or error text to the view.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;
import android.content.Context;

import com.melrevik.mjtt_an_pro.entity.AboutUsEntity;
import com.melrevik.mjtt_an_pro.model.IAboutUsModel;
import com.melrevik.mjtt_an_pro.model.IAboutUsModelImpl;
import com.melrevik.mjtt_an_pro.view.IAboutView;

public class IAboutUsPresenterImpl implements IAboutUsPresenter {

    private IAboutView mIAboutView;
    private Context mContext;
    private IAboutUsModel mIAboutUsModel;


    public IAboutUsPresenterImpl(Context context, IAboutView iAboutView) {
        this.mContext = context;
        this.mIAboutView = iAboutView;
        mIAboutUsModel = new IAboutUsModelImpl();
    }

    @Override
    public void getAbsoutData(Activity context) {
        // Progress is shown before the model call, and each listener path hides it before showing
        // its result, so the indicator is cleared whichever way the load ends.
        mIAboutView.showProgress();

        IAboutUsModelImpl.OnLoadDataListener listener = new IAboutUsModelImpl.OnLoadDataListener() {

            @Override
            public void success(AboutUsEntity entity) {
                mIAboutView.hideProgress();
                mIAboutView.showSuccess(entity);
            }

            @Override
            public void error(String errorMessage) {
                mIAboutView.hideProgress();
                mIAboutView.showErrorMessage(errorMessage);
            }
        };
        mIAboutUsModel.getAbsoutData(context, listener);
    }


}
