/*
 * Loads a page of countries through the country model and passes the outcome to the view, showing
 * progress before the request and hiding it in both callbacks. The context from the constructor is
 * kept and given to the model on each call.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.content.Context;

import com.melrevik.mjtt_an_pro.model.ICountryModel;
import com.melrevik.mjtt_an_pro.model.ICountryModelImpl;
import com.melrevik.mjtt_an_pro.response.CountryResponse;
import com.melrevik.mjtt_an_pro.view.ICountryView;

import java.util.List;
import java.util.Map;

public class ICountryPresenterImpl implements ICountryPresenter {

    private Context mContext;
    private ICountryView mICountryView;
    private ICountryModel mICountryModel;

    public ICountryPresenterImpl(Context context, ICountryView iCountryView) {
        mContext = context;
        mICountryView = iCountryView;
        mICountryModel = new ICountryModelImpl();
    }


    @Override
    public void onLoadCountryEntity(Map<String, Object> map, int page) {
        mICountryView.showProgress();
        ICountryModelImpl.OnLoadCountryListener onLoadCountryListener = new ICountryModelImpl.OnLoadCountryListener() {
            @Override
            public void onSuccess(List<CountryResponse> list) {
                mICountryView.hideProgress();
                // Null and empty results both switch the view to its empty state rather than
                // showing an empty list.
                if (list != null && list.size() > 0) {
                    mICountryView.loadCountryList(list);
                } else {
                    mICountryView.empty();
                }
            }
            @Override
            public void onFailure(String msg) {
                mICountryView.hideProgress();
                mICountryView.showErrorMessage(msg);
            }
        };
        // The caller's map and page number are passed through unchanged.
        mICountryModel.onLoadCountryEntity(mContext,map, page, onLoadCountryListener);
    }
}
