/*
 * Drives the scenic-spot tab. Each call starts one request on a model the presenter creates itself
 * and turns its callback into view updates, hiding the progress indicator when results arrive.
 * loadCityAndSceneList chains two requests: city info first, then the scenic list only after that
 * succeeds. The two cache methods read the local database directly, with no progress or
 * empty-state handling.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.entity.HomeStory;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.WeatherEntity;
import com.melrevik.mjtt_an_pro.model.IScenicSpotModel;
import com.melrevik.mjtt_an_pro.model.IScenicSpotModelImpl;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.view.IScenicSpotView;

import java.util.List;
import java.util.Map;

public class IScenicSpotPresenterImpl implements IScenicSpotPresenter {

    private IScenicSpotView mIScenicSpotView;
    private IScenicSpotModel mIScenicSpotModel;

    public IScenicSpotPresenterImpl(IScenicSpotView view){
        this.mIScenicSpotView = view;
        this.mIScenicSpotModel = new IScenicSpotModelImpl();
    }

    /**
     * The listener has two onSuccess overloads, one for the spot list and one for the story, and
     * each hides progress on arrival. A null or empty list shows the empty state, and a null story
     * is ignored. Failure passes the message and the sign-in flag through.
     */
    @Override
    public void onLoadScenicSpotList(Activity activity, Map<String, Object> params, int cityId, boolean isCall) {
        mIScenicSpotView.showProgress();

        IScenicSpotModelImpl.onLoadScenicSpotListListener listener = new IScenicSpotModelImpl.onLoadScenicSpotListListener() {
            @Override
            public void onSuccess(List<ScenicSpotResponse> list) {
                mIScenicSpotView.hideProgress();
                if (list != null && !list.isEmpty()){
                    mIScenicSpotView.showScenicList(list);
                }else {
                    mIScenicSpotView.empty();
                }
            }

            @Override
            public void onSuccess(HomeStory homeStory) {
                mIScenicSpotView.hideProgress();
                if (homeStory != null){
                    mIScenicSpotView.showCartoonInfo(homeStory);
                }
            }

            @Override
            public void onFailure(String msg, boolean isNeedSingin) {
                mIScenicSpotView.hideProgress();
                mIScenicSpotView.showErrorMessage(msg, isNeedSingin);
            }
        };
        mIScenicSpotModel.onLoadScenicSpotList(activity, params, cityId, isCall, listener);
    }

    @Override
    public void loadWeatherInfo(Activity activity, String cityCode) {
        // Shows no progress of its own; both outcomes call hideProgress, then hand the weather
        // entity or message to the view.
        IScenicSpotModelImpl.onLoadWeatherListener weatherListener = new IScenicSpotModelImpl.onLoadWeatherListener() {
            @Override
            public void onSuccess(WeatherEntity entity) {
                mIScenicSpotView.hideProgress();
                mIScenicSpotView.loadWeather(entity);
            }

            @Override
            public void onFailure(String msg) {
                mIScenicSpotView.hideProgress();
                mIScenicSpotView.showWeatherFailureMessage(msg);
            }
        };
        mIScenicSpotModel.onLoadWeather(activity, cityCode, weatherListener);
    }

    /**
     * noticeInvalid true means a silent load with no progress, and success goes to
     * loadPriceInfoSuccessForNotice. When false, progress is shown and hidden on either outcome,
     * and success goes to loadPriceInfoSuccess. Failure reaches loadPriceInfoFail in both modes.
     */
    @Override
    public void loadPriceInfo(Activity activity, String userId, int scenicId, final boolean noticeInvalid) {
        if (!noticeInvalid){
            mIScenicSpotView.showProgress();
        }
        IScenicSpotModelImpl.OnLoadPriceInfoListener loadPriceInfoListener = new IScenicSpotModelImpl.OnLoadPriceInfoListener() {
            @Override
            public void onSuccess(PriceInfoEntity entity) {
                if (noticeInvalid){
                    mIScenicSpotView.loadPriceInfoSuccessForNotice(entity);
                }else {
                    mIScenicSpotView.hideProgress();
                    mIScenicSpotView.loadPriceInfoSuccess(entity);
                }
            }

            @Override
            public void onFail(String msg) {
                if (!noticeInvalid){
                    mIScenicSpotView.hideProgress();
                }
                mIScenicSpotView.loadPriceInfoFail(msg);
            }
        };
        mIScenicSpotModel.loadPriceInfo(activity, userId, scenicId, loadPriceInfoListener);
    }

    /**
     * The city is shown before the scenic list request starts, which gets fromHomeLocation as its
     * isCall flag. If the city request fails, the list is never requested and the error is shown
     * with the sign-in flag false.
     */
    @Override
    public void loadCityAndSceneList(final Activity activity, final int cityId, final Map<String, Object> params, final boolean fromHomeLocation) {
        mIScenicSpotModel.loadCityInfo(activity, cityId, new IScenicSpotModelImpl.OnLoadCityInfoListener() {
            @Override
            public void onSuccess(CityResponse responseList) {
                mIScenicSpotView.showCityInfo(responseList);
                onLoadScenicSpotList(activity, params, cityId, fromHomeLocation);
            }

            @Override
            public void onFail(String msg) {
                mIScenicSpotView.showErrorMessage(msg, false);
            }
        });
    }

    /**
     * Shows the cached city from the database, then that city's cached spots, without any network
     * request.
     */
    @Override
    public void showLocationCacheCityInfo(int cityId) {
        mIScenicSpotView.showCityInfo(DBUtil.getCityDbDataByCityId(cityId));
        showLocationCacheScenicInfo(cityId);
    }

    @Override
    public void showLocationCacheScenicInfo(int cityId) {
        // The cached list is passed as is, so unlike the network path an empty result does not
        // switch the view to its empty state.
        mIScenicSpotView.showScenicList(DBUtil.getDbScenicListByCityId(cityId));
    }
}
