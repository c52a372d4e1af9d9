/*
 * Links the country view to ICountryModelImpl. Each load shows progress, hands the request to the
 * model and turns each model callback into view calls. Because the model can report success twice
 * (the cached list, then the network list), hideProgress and loadCountryList can run twice for one
 * showProgress.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.CountryFragment;

import android.content.Context;

import com.melrevik.mjtt_an_pro.response.CountryResponse;

import java.util.List;
import java.util.Map;

public class ICountryPresenterImpl implements ICountryPresenter {
    private Context mContext;
    private ICountryModel mICountryModel;
    private ICountryView mICountryView;
    
    public ICountryPresenterImpl(Context context, ICountryView iCountryView) {
        mContext = context;
        mICountryView = iCountryView;
        mICountryModel = new ICountryModelImpl();
    }
    
    @Override
    public void onLoadCountryEntity(Map<String, Object> params, int continentId) {
        mICountryView.showProgress();
        ICountryModelImpl.OnLoadCountryListener listener = new ICountryModelImpl.OnLoadCountryListener() {
            @Override
            public void onSuccess(List<CountryResponse> entityList) {
                mICountryView.hideProgress();
                // A null or empty list, such as an empty cache on the first load, goes to empty()
                // instead of loadCountryList.
                if (entityList != null && entityList.size() > 0) {
                    mICountryView.loadCountryList(entityList);
                } else {
                    mICountryView.empty();
                }
            }
            
            @Override
            public void onFailure(String error) {
                mICountryView.hideProgress();
                mICountryView.showErrorMessage(error);
            }
        };
        mICountryModel.onLoadCountryEntity(mContext, params, continentId, listener);
    }
}
