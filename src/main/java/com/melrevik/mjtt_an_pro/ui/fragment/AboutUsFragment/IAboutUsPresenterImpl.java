/*
 * Connects an IAboutView to IAboutUsModelImpl. getAbsoutData shows progress and asks the model for
 * data. On either outcome it hides progress before passing the message or the entity to the view.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.AboutUsFragment;

import android.app.Activity;
import android.content.Context;

import com.melrevik.mjtt_an_pro.entity.AboutUsEntity;

public class IAboutUsPresenterImpl implements IAboutUsPresenter{
    private IAboutView mIAboutView;
    private Context mContext;
    private IAboutUsModel mIAboutUsModel;

    public IAboutUsPresenterImpl(Context context,IAboutView aboutView) {
        this.mContext = context;
        this.mIAboutView = aboutView;
        mIAboutUsModel = new IAboutUsModelImpl();

    }



    @Override
    public void getAbsoutData(Activity activity) {
        // Progress is shown before the model call because the model can report an offline error
        // synchronously, and hideProgress must still come after showProgress.
        mIAboutView.showProgress();
        IAboutUsModelImpl.OnLoadDataListener loadDataListener = new IAboutUsModelImpl.OnLoadDataListener() {
            @Override
            public void error(String msg) {
                // The progress dialog is hidden before the result is shown, in both the error and
                // success paths.
                mIAboutView.hideProgress();
                mIAboutView.showErrorMessage(msg);
            }

            @Override
            public void success(AboutUsEntity entity) {
                mIAboutView.hideProgress();
                mIAboutView.showSuccess(entity);
            }
        };
        mIAboutUsModel.getAbsoutData(activity,loadDataListener);
    }


}
