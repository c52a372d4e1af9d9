/*
 * Connects the private letter screen to its model. The list load is wrapped in show and hide
 * progress and ends in either the list or an error on PrivateLetterView. The state update runs
 * without progress and only reports success. Both calls go through one IPrivateLetterModelImpl
 * created in the constructor.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.model.IPrivateLetterModel;
import com.melrevik.mjtt_an_pro.model.IPrivateLetterModelImpl;
import com.melrevik.mjtt_an_pro.response.PrivateLetterResponse;
import com.melrevik.mjtt_an_pro.view.PrivateLetterView;

import java.util.List;

public class IPrivateLetterPresenterImpl implements IPrivateLetterPresenter {

    private IPrivateLetterModel iPrivateLetterModel;
    private PrivateLetterView privateLetterView;
    private Activity activity;

    public IPrivateLetterPresenterImpl(Activity activity, PrivateLetterView privateLetterView) {
        this.activity = activity;
        this.privateLetterView = privateLetterView;
        iPrivateLetterModel = new IPrivateLetterModelImpl();
    }

    @Override
    public void getPrivateLetterList(Activity activity) {
        // Hidden again in both listener branches before the list or the error is shown.
        privateLetterView.showProgress();
        iPrivateLetterModel.getPrivateLetterList(activity, new IPrivateLetterModelImpl.onPrivateLetterDataListener() {
            @Override
            public void onSuccess(List<PrivateLetterResponse> list) {
                privateLetterView.hideProgress();
                privateLetterView.showPrivateLetterList(list);
            }

            @Override
            public void onFailure(String msg) {
                privateLetterView.hideProgress();
                privateLetterView.showError(msg);
            }
        });
    }

    @Override
    public void updatePrivateLetterState(Activity activity, int role) {
        // role is forwarded unchanged to the model; no progress indicator is shown for this call.
        iPrivateLetterModel.updatePrivateLetterState(activity, role, new IPrivateLetterModelImpl.OnUpdateStateListener() {
            @Override
            public void onSuccess() {
                privateLetterView.updateStateSuccess();
            }

            // A failed update leaves the view untouched, so the view only ever hears about
            // success.
            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
