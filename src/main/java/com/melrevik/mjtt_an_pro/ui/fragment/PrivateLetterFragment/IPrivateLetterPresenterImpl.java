/*
 * Connects the private-letter view to the model by wrapping each model call in a listener that
 * updates the view. Loading shows progress first and hides it on either outcome before passing on
 * the list, which may be null, or the error message. Marking a letter read forwards only success
 * to the view.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.PrivateLetterFragment;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.response.PrivateLetterResponse;
import com.melrevik.mjtt_an_pro.view.PrivateLetterView;

import java.util.List;

public class IPrivateLetterPresenterImpl implements IPrivateLetterPresenter {

    private PrivateLetterView privateLetterView;
    private IPrivateLetterModel iPrivateLetterModel;
    private Activity activity;

    public IPrivateLetterPresenterImpl(Activity activity, PrivateLetterView privateView) {
        this.activity=activity;
        this.privateLetterView = privateView;
        iPrivateLetterModel = new IPrivateLetterModelImpl();
    }

    @Override
    public void getPrivateLetterList(Activity activity) {
        // Progress is shown before the request because the offline branch calls onFailure
        // synchronously, and that onFailure hides the dialog; showing it afterwards would leave it
        // open.
        privateLetterView.showProgress();
        IPrivateLetterModelImpl.onPrivateLetterDataListener listener = new IPrivateLetterModelImpl.onPrivateLetterDataListener() {
            @Override
            public void onSuccess(List<PrivateLetterResponse> mlist) {
                privateLetterView.hideProgress();
                privateLetterView.showPrivateLetterList(mlist);
            }
            @Override
            public void onFailure(String msg) {
                privateLetterView.hideProgress();
                privateLetterView.showError(msg);
            }
        };
        iPrivateLetterModel.getPrivateLetterList(activity, listener);
    }

    @Override
    public void updatePrivateLetterState(Activity activity, int id) {
        IPrivateLetterModelImpl.OnUpdateStateListener listener = new IPrivateLetterModelImpl.OnUpdateStateListener() {
            @Override
            public void onSuccess() {
                // The view answers by clearing its unread badge and counter.
                privateLetterView.updateStateSuccess();
            }
            @Override
            public void onFailure(String msg) {
            }
        };
        iPrivateLetterModel.updatePrivateLetterState(activity, id, listener);
    }
}
