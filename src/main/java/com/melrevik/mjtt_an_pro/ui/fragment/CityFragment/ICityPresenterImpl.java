/*
 * Connects an ICityView to an ICityModelImpl. Each load call builds a listener that turns model
 * results into view calls and passes it to the model. The city listener hides progress on every
 * outcome and shows the view's empty state for an empty list. The rate listener treats a zero rate
 * as a failure, and question-answer failures produce no view call.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.CityFragment;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.entity.ExchangeRateEntity;
import com.melrevik.mjtt_an_pro.entity.HomeStory;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.QuestionAnswerResponse;

import java.util.List;
import java.util.Map;

public class ICityPresenterImpl implements ICityPresenter {

    private ICityView mICityView;
    /**
     * Created in the constructor rather than passed in, so this presenter always uses
     * ICityModelImpl.
     */
    private ICityModel mICityModel;


    public ICityPresenterImpl(ICityView ICityView) {
        this.mICityView = ICityView;
        mICityModel = new ICityModelImpl();
    }

    @Override
    public void onLoadCity(Activity activity, int countryId, Map<String, Object> param) {

        // The list callback can run twice per load, first with cached and then with fetched
        // cities, so loadCityList may be called twice.
        ICityModelImpl.OnLoadCityListener listener = new ICityModelImpl.OnLoadCityListener() {
            @Override
            public void onSuccess(List<CityResponse> list) {
                mICityView.hideProgress();
                if (null == list || list.isEmpty()) {
                    mICityView.empty();
                } else {
                    mICityView.loadCityList(list);
                }
            }

            @Override
            public void onSuccess(HomeStory homeStory) {
                mICityView.hideProgress();
                if (null != homeStory) {
                    mICityView.showCartoonInfo(homeStory);
                }
            }

            @Override
            public void onFailure(String info, boolean showJuhuaView) {
                mICityView.hideProgress();
                mICityView.showErrorMessage(info, showJuhuaView);
            }
        };
        mICityModel.onLoadCity(activity, countryId, param, listener);
    }

    @Override
    public void onLoadExchangeRate(Activity activity, int countryId) {
        ICityModelImpl.OnLoadExchangeRateListener listener = new ICityModelImpl.OnLoadExchangeRateListener() {
            @Override
            public void onSuccess(ExchangeRateEntity entity, String updateTime) {
                // A rate of 0 counts as unusable and is shown the same way as a network failure.
                if (entity.getRate() == 0) {
                    mICityView.loadRateFail();
                } else {
                    mICityView.loadExchangeRate(entity, updateTime);
                }
            }

            @Override
            public void onFailure(String info) {
                mICityView.loadRateFail();
            }
        };
        mICityModel.onLoadExchangeRate(activity, countryId, listener);
    }

    @Override
    public void loadQuestionAnswerList(Activity activity, int countryId, int userId) {
        mICityModel.loadQuestionAnswer(activity, countryId, userId, new ICityModelImpl.OnLoadQuestionAnswerListener() {
            @Override
            public void onSuccess(QuestionAnswerResponse response) {
                mICityView.showQuestionAnswerList(response);
            }

            // Left empty: a nonzero code changes nothing on screen, and HTTP errors and transport
            // failures never reach here because the model sends them to Utils.
            @Override
            public void onFailure(String info) {

            }
        });
    }
}
