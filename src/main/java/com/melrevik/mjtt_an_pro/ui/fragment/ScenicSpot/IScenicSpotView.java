/*
 * Declares the display callbacks of a scenic-spot screen: each method hands over one loaded
 * result, such as the scenic list, city and nearby-city info, brochure, city guide, weather, QA
 * and recommendation pages, invitation activity, alias cities, route audio, route price, price
 * info or play info, or reports a failure. showProgress and hideProgress bracket loading, and
 * several results have their own failure or empty callback instead of sharing showErrorMessage.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot;

import com.melrevik.mjtt_an_pro.database.CityGuideInfo;
import com.melrevik.mjtt_an_pro.entity.CityPlayInfo;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.HomeQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.PageQaPayInfo;
import com.melrevik.mjtt_an_pro.entity.PlayQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.PlayTjPagInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.QAAudioInfo;
import com.melrevik.mjtt_an_pro.entity.TjOneInfo;
import com.melrevik.mjtt_an_pro.entity.WeatherEntity;
import com.melrevik.mjtt_an_pro.response.AliasCityInfo;
import com.melrevik.mjtt_an_pro.response.BrochureEntryInfo;
import com.melrevik.mjtt_an_pro.response.CityMapResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.InvitationActivityEntity;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;

import java.util.List;

public interface IScenicSpotView {

    void showProgress();

    void hideProgress();

    void showScenicList(List<ScenicSpotResponse> scenicList);

    void showCityInfo(CityResponse model);

    void showNearCityInfo(CityResponse info);

    /**
     * Empty-result counterpart of showNearCityInfo.
     */
    void showNearCityEmpty();

    /**
     * isNoData is true when a scenic list load failed with no cached list on screen; the city
     * info failure passes false.
     */
    void showErrorMessage(String error, boolean isNoData);

    void showBrochureInfo(BrochureEntryInfo model);

    void showCityGuide(CityGuideInfo model);

    /**
     * 显示天气
     */
    void loadWeather(final WeatherEntity mWeatherEntity);

    /**
     * Weather failures come through this callback, not through showErrorMessage.
     */
    void showWeatherFailureMessage(String msg);

    void showQaVoice(QAAudioInfo model);

    void showCartoonInfo();

    void showQuestionPayInfo(PageQaPayInfo model);

    /**
     * page is the page number that was passed to loadQaInfo.
     */
    void showQaInfo(PlayQaPagInfo model, int page);

    void showTjInfo(PlayTjPagInfo model);

    void showInvitationActivityInfo(InvitationActivityEntity model);

    /**
     * Takes a QA item, a recommendation item and a city map response together in one call, with
     * flag as a further switch.
     */
    void showDialogInfo(HomeQaPagInfo.DataBean mQaDataBean, TjOneInfo.DataBean mTjDataBean, CityMapResponse model, boolean flag);

    void showAliasCityList(List<AliasCityInfo> aliasCityInfos);

    void showRouteAudioInfo(List<CityRouteAudioEntity> routeAudioLists);

    /**
     * Receives the city id alongside the price rather than reading it from the price object.
     */
    void showRoutePrice(String mCityId, PriceInfo model);

    void empty();

    void loadPriceInfoSuccess(PriceInfoEntity info);

    void loadPriceInfoSuccessForNotice(PriceInfoEntity info);

    /**
     * Only failure callback declared for the price info loads.
     */
    void loadPriceInfoFail(String error_msg);

    void showCityPlayInfo(CityPlayInfo model);
}
