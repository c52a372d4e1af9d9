package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.request.InviteCodeRequest;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Personal-page operations; each takes the calling Activity for requests and results.
 */
public interface IPersonalPresenter {

    /**
     * userId is sent as the guider id whose validation statistics are loaded.
     */
    void loadGuiderNumber(Activity activity,int userId);

    void reloadPersonalInfo(Activity activity,int userId);

    /**
     * isProgress selects whether the progress view is shown while the update runs.
     */
    void updatePersonal(Activity activity, int userId, Map<String, RequestBody> map, boolean isProgress);

    void loadPriceInfo(Activity activity);

    void loginOut(Activity activity);

    void authInviteCode(Activity activity, InviteCodeRequest request);

    void getRecommend(Activity activity,int cityId);
}
