/*
 * Runs scenic-spot submissions and reply loading for one IAddScenicspotView. Each method shows
 * progress, hands a fresh listener to the IWantModelImpl created in the constructor, then hides
 * progress and forwards the outcome. addScenicspotResult sends the map given to the constructor,
 * while the other three submissions send the RequestBody map passed on each call. All four
 * submissions report success through the same showSuccess(String) and failure through
 * showErrorMessage, so the callback alone does not tell the view which one finished.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;
import android.content.Context;

import com.melrevik.mjtt_an_pro.entity.WantEntity;
import com.melrevik.mjtt_an_pro.model.IWantModel;
import com.melrevik.mjtt_an_pro.model.IWantModelImpl;
import com.melrevik.mjtt_an_pro.view.IAddScenicspotView;

import java.util.Map;

import okhttp3.RequestBody;

public class IWantPresenterImpl implements IWantPresenter {
    private IWantModel iAddScenicspotModel;
    private IAddScenicspotView iAddScenicspotView;
    /**
     * Set at construction and sent only by addScenicspotResult; the reference is kept, so entries
     * the caller adds later are still sent.
     */
    private Map<String, Object> mParams;
    private Context mContext;

    public IWantPresenterImpl(Context context, Map<String, Object> params,
                              IAddScenicspotView iAddScenicspotView) {
        mContext = context;
        mParams = params;
        this.iAddScenicspotView = iAddScenicspotView;
        this.iAddScenicspotModel = new IWantModelImpl();
    }

    @Override
    public void addScenicspotResult(Activity activity) {
        iAddScenicspotView.showProgress();
        IWantModelImpl.OnLoadSuccessListener listener = new IWantModelImpl.OnLoadSuccessListener() {
            @Override
            public void onSuccess(String result) {
                iAddScenicspotView.hideProgress();
                iAddScenicspotView.showSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                iAddScenicspotView.hideProgress();
                iAddScenicspotView.showErrorMessage(msg);
            }
        };
        // Sends mParams rather than a per-call map, so this request's fields must be in the
        // constructor's map by the time of this call.
        iAddScenicspotModel.addScenicspotResult(activity, mParams, listener);
    }

    @Override
    public void errorResult(Activity activity, Map<String, RequestBody> map) {
        iAddScenicspotView.showProgress();
        IWantModelImpl.OnErrorSuccessListener listener = new IWantModelImpl.OnErrorSuccessListener() {
            @Override
            public void onSuccess(String result) {
                iAddScenicspotView.hideProgress();
                iAddScenicspotView.showSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                iAddScenicspotView.hideProgress();
                iAddScenicspotView.showErrorMessage(msg);
            }
        };
        // map goes to the model unchanged; this method differs from showResult and changeResult
        // only in the model method it calls.
        iAddScenicspotModel.errorResult(activity, map, listener);
    }

    @Override
    public void showResult(Activity activity, Map<String, RequestBody> map) {
        iAddScenicspotView.showProgress();
        IWantModelImpl.OnShowSuccessListener listener = new IWantModelImpl.OnShowSuccessListener() {
            @Override
            public void onSuccess(String result) {
                iAddScenicspotView.hideProgress();
                iAddScenicspotView.showSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                iAddScenicspotView.hideProgress();
                iAddScenicspotView.showErrorMessage(msg);
            }
        };
        // Same flow as errorResult; only the model method differs.
        iAddScenicspotModel.showResult(activity, map, listener);
    }

    @Override
    public void changeResult(Activity activity, Map<String, RequestBody> map) {
        iAddScenicspotView.showProgress();
        IWantModelImpl.OnChangeSuccessListener listener = new IWantModelImpl.OnChangeSuccessListener() {
            @Override
            public void onSuccess(String result) {
                iAddScenicspotView.hideProgress();
                iAddScenicspotView.showSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                iAddScenicspotView.hideProgress();
                iAddScenicspotView.showErrorMessage(msg);
            }
        };
        // Same flow again; the result string reaches showSuccess just as in the other submissions.
        iAddScenicspotModel.changeResult(activity, map, listener);
    }

    @Override
    public void onloadNewreply(Activity activity) {
        iAddScenicspotView.showProgress();
        IWantModelImpl.onLoadNewreplyListener listener = new IWantModelImpl.onLoadNewreplyListener() {
            @Override
            public void onSuccess(WantEntity result) {
                // Only the entity's getResults() list reaches the view, and here it is delivered
                // before progress is hidden, the reverse of every other success path.
                iAddScenicspotView.onloadReplyList(result.getResults());
                iAddScenicspotView.hideProgress();
            }
            @Override
            public void onFailure(String msg) {
                iAddScenicspotView.hideProgress();
                iAddScenicspotView.showErrorMessage(msg);
            }
        };
        // Takes no parameter map: the request carries only the activity and the listener.
        iAddScenicspotModel.onloadNewreply(activity, listener);
    }
}
