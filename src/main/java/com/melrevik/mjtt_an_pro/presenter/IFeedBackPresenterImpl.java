/*
 * Sends one feedback text, supplied at construction, through the feedback model. Progress is shown
 * before sending and hidden in both callbacks before the view learns the outcome.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.model.IFeedBackModel;
import com.melrevik.mjtt_an_pro.model.IFeedBackModelImpl;
import com.melrevik.mjtt_an_pro.view.IFeedBackView;

public class IFeedBackPresenterImpl implements IFeedBackPresenter {
    private IFeedBackView mIFeedBackView;
    private IFeedBackModel mIFeedBackModel;
    /**
     * Text to send; feedBack sends this same value on every call, so different text needs a new
     * presenter.
     */
    private String mContent;
    public IFeedBackPresenterImpl(String content, IFeedBackView iFeedBackView) {
        mContent = content;
        mIFeedBackView = iFeedBackView;
        mIFeedBackModel = new IFeedBackModelImpl();
    }
    @Override
    public void feedBack(Activity activity) {
        mIFeedBackView.showProgress();
        IFeedBackModelImpl.OnFeedBackListener onFeedBackListener = new IFeedBackModelImpl.OnFeedBackListener() {
            @Override
            public void onSuccess() {
                mIFeedBackView.hideProgress();
                // Success carries no data from the model.
                mIFeedBackView.onSuccess();
            }

            @Override
            public void onFailure(String msg) {
                mIFeedBackView.hideProgress();
                mIFeedBackView.onFailure(msg);
            }
        };
        mIFeedBackModel.feedBack(activity, mContent,onFeedBackListener);
    }
}
