/*
 * Callbacks for a personal page: loading and reloading the user model, logout, price info, invite
 * code checks, recommendations and a guider number, most with failure methods that carry message
 * text. loadUserInfoFail also passes a flag for whether the failure was a token exception.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserReCommendEntity;

import java.util.List;

public interface IPersonalView {


    void showProgress();

    void hideProgress();

    void updatePersonal(UserModel user);

    void loginOut();

    void loadUserInfoFail(String error, boolean isExceptionToken);

    void reloadPersonalInfo(UserModel user);

    void loadPriceInfoSuccess(PriceInfoEntity mPriceInfoEntity);

    void loadPriceInfoFail(String netError);

    void authInviteCodeSuccess(String uid, String url, List<Integer> data);

    void authInviteCodeFail(String message);

    /**
     * cityId is the city the recommendations were requested for.
     */
    void loadRecommend(UserReCommendEntity body, int cityId);


    void loadGuiderNumber(String guiderNumber);

    void loadRecommendFail(String httpExceptionMsg);

    void onFailure(String text);
}
