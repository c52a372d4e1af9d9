/*
 * Presenter for city screens: each public method builds a listener, hands it to the city model
 * created in the constructor along with the caller's arguments, and the listener turns the model's
 * result into calls on the view. City lists, exchange rates and question-and-answer pages each use
 * their own listener type. Nothing is stored between calls except the view and model references.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.entity.ExchangeRateEntity;
import com.melrevik.mjtt_an_pro.entity.HomeStory;
import com.melrevik.mjtt_an_pro.model.ICityModel;
import com.melrevik.mjtt_an_pro.model.ICityModelImpl;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.QuestionAnswerResponse;
import com.melrevik.mjtt_an_pro.view.ICityView;

import java.util.List;
import java.util.Map;

public class ICityPresenterImpl implements ICityPresenter {

    /**
     * View that receives every result; it is set once in the constructor and never replaced.
     */
    private ICityView mICityView;
    private ICityModel mICityModel;
    public ICityPresenterImpl(ICityView iCityView) {
        mICityView = iCityView;
        mICityModel = new ICityModelImpl();
    }

    /**
     * 加载城市列表
     * @param activity
     * @param type
     * @param params
     */
    @Override
    public void onLoadCity(Activity activity, int type, Map<String, Object> params) {

        // One listener reports either a city list or a single story item through two overloaded
        // onSuccess methods, and each path, including failure, hides progress before showing
        // anything.
        ICityModelImpl.OnLoadCityListener listener = new ICityModelImpl.OnLoadCityListener() {
            @Override
            public void onSuccess(List<CityResponse> list) {
                mICityView.hideProgress();
                // A null list and an empty list are treated alike: both show the empty state
                // instead of a list.
                if (list != null && !list.isEmpty()) {
                    mICityView.loadCityList(list);
                } else {
                    mICityView.empty();
                }
            }

            @Override
            public void onSuccess(HomeStory cartoonPlayInfo) {
                mICityView.hideProgress();
                // A null story item only hides progress, and nothing else is shown.
                if (cartoonPlayInfo != null) {
                    mICityView.showCartoonInfo(cartoonPlayInfo);
                }
            }

            @Override
            public void onFailure(String msg, boolean b) {
                mICityView.hideProgress();
                mICityView.showErrorMessage(msg, b);
            }
        };
        mICityModel.onLoadCity(activity,type,params, listener);
    }

    /**
     * 加载汇率
     * @param activity
     * @param entityId
     */
    @Override
    public void onLoadExchangeRate(Activity activity, int entityId) {
        ICityModelImpl.OnLoadExchangeRateListener listener = new ICityModelImpl.OnLoadExchangeRateListener() {
            @Override
            public void onSuccess(ExchangeRateEntity exchangeRateEntity, String json) {
                // A rate of 0 is reported the same way as a failed request, so the view never
                // receives a zero rate to display.
                if (exchangeRateEntity.getRate() == 0) {
                    mICityView.loadRateFail();
                } else {
                    mICityView.loadExchangeRate(exchangeRateEntity, json);
                }
            }

            @Override
            public void onFailure(String msg) {
                mICityView.loadRateFail();
            }
        };
        mICityModel.onLoadExchangeRate(activity,entityId,listener);
    }

    @Override
    public void loadQuestionAnswerList(Activity activity, int city_id, int page) {
        mICityModel.loadQuestionAnswer(activity, city_id, page, new ICityModelImpl.OnLoadQuestionAnswerListener() {
            @Override
            public void onSuccess(QuestionAnswerResponse response) {
                mICityView.showQuestionAnswerList(response);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
