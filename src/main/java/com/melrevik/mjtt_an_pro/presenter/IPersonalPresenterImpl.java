/*
 * Drives the personal ("my") screen. Each public method turns one view request into one call on
 * the personal model and routes the answer back to the same view. It does this through an
 * anonymous listener of the matching nested type in IPersonalModelImpl, which hides the progress
 * indicator before handing the success data or error message to a view method. The view and the
 * model are fixed at construction and shared by every call. Integer ids are turned into strings
 * before they reach the model.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;
import android.util.Log;

import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.model.IPersonalModel;
import com.melrevik.mjtt_an_pro.model.IPersonalModelImpl;
import com.melrevik.mjtt_an_pro.request.InviteCodeRequest;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserReCommendEntity;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 我的 Presenter
 */

public class IPersonalPresenterImpl implements IPersonalPresenter {

    /**
     * Created in the constructor as an IPersonalModelImpl; every request this presenter issues
     * goes through it.
     */
    private IPersonalModel mIPersonalModel;
    /**
     * Target of every progress and result callback; supplied once and never replaced.
     */
    private IPersonalView mIPersonalView;

    public IPersonalPresenterImpl(IPersonalView mIPersonalView) {
        this.mIPersonalView = mIPersonalView;
        mIPersonalModel = new IPersonalModelImpl();
    }


    @Override
    public void loadGuiderNumber(Activity activity, int userId) {
        mIPersonalView.showProgress();
        IPersonalModelImpl.OnLoadPersonalListener listener = new IPersonalModelImpl.OnLoadPersonalListener() {
            @Override
            public void onSuccess(String guider) {
                mIPersonalView.hideProgress();
                mIPersonalView.loadGuiderNumber(guider);
            }

            @Override
            public void onFailure(String msg) {
                mIPersonalView.hideProgress();
                mIPersonalView.onFailure(msg);
            }
        };
        // The int id is sent as text, so userId 42 becomes "42"; the model answers with the guider
        // number string on success or a message on failure.
        mIPersonalModel.onLoadGuiderNumber(activity, String.valueOf(userId), listener);
    }

    @Override
    public void loginOut(final Activity activity) {
        mIPersonalView.showProgress();
        IPersonalModelImpl.OnLoginOutListener listener = new IPersonalModelImpl.OnLoginOutListener() {
            @Override
            public void onSuccess() {
                mIPersonalView.hideProgress();
                // On successful logout the QQ and WeChat authorizations held by the Umeng share
                // SDK are deleted first, so the view's loginOut runs only after both deleteOauth
                // calls have been issued; null means no callback is wanted for those deletions.
                UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.QQ, null);
                UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);
                mIPersonalView.loginOut();
            }

            @Override
            public void onFailure(String msg) {
                mIPersonalView.hideProgress();
                mIPersonalView.onFailure(msg);
            }
        };
        mIPersonalModel.onLoginOut(activity, listener);

    }

    @Override
    public void updatePersonal(Activity activity, int id, Map<String, RequestBody> params, boolean isProgress) {
        // The indicator is shown only when isProgress is true, but the listener below calls
        // hideProgress on both outcomes either way.
        if (isProgress) {
            mIPersonalView.showProgress();
        }
        IPersonalModelImpl.OnUpdatePersonalListener listener = new IPersonalModelImpl.OnUpdatePersonalListener() {
            @Override
            public void onSuccess(UserModel user) {
                mIPersonalView.hideProgress();
                mIPersonalView.updatePersonal(user);
            }

            @Override
            public void onFailure(String msg) {
                mIPersonalView.hideProgress();
                mIPersonalView.onFailure(msg);
            }
        };
        // params goes to the model unchanged, next to the id as text; success returns the updated
        // UserModel.
        mIPersonalModel.onUpdatePersonal(activity, String.valueOf(id), params, listener);
    }

    @Override
    public void reloadPersonalInfo(Activity activity, int userId) {
        // An id of 0 stops here: no request is made and the view gets no callback, not even a
        // failure.
        if (userId == 0) {
            return;
        }
        // Unlike the other methods this one never calls showProgress, yet both outcomes call
        // hideProgress.
        IPersonalModelImpl.OnReloadPersonalListener listener = new IPersonalModelImpl.OnReloadPersonalListener() {
            @Override
            public void onSuccess(UserModel user) {
                mIPersonalView.hideProgress();
                mIPersonalView.reloadPersonalInfo(user);
            }

            // The failure path carries a relogin flag and goes to loadUserInfoFail rather than the
            // generic onFailure.
            @Override
            public void onFailure(String msg, boolean relogin) {
                mIPersonalView.hideProgress();
                mIPersonalView.loadUserInfoFail(msg, relogin);
            }
        };
        mIPersonalModel.onReloadPersonalInfo(activity, String.valueOf(userId), listener);
    }

    @Override
    public void authInviteCode(Activity activity, InviteCodeRequest codeRequest) {
        mIPersonalView.showProgress();
        IPersonalModelImpl.OnInviteCodeAuthListener listener = new IPersonalModelImpl.OnInviteCodeAuthListener() {
            @Override
            public void onSuccess(String iconImg, String userName, List<Integer> isVip) {
                mIPersonalView.hideProgress();
                // The icon, user name and VIP list from the model are forwarded unchanged.
                mIPersonalView.authInviteCodeSuccess(iconImg, userName, isVip);
            }

            @Override
            public void onFailure(String msg) {
                mIPersonalView.hideProgress();
                mIPersonalView.authInviteCodeFail(msg);
                // Failures are also written to the verbose log under the tag "**".
                Log.v("**", msg);
            }
        };
        mIPersonalModel.onInviteCodeAuth(activity, codeRequest, listener);

    }

    @Override
    public void getRecommend(Activity activity, int cityId) {
        mIPersonalView.showProgress();
        IPersonalModelImpl.OnLoadRecommendListener listener = new IPersonalModelImpl.OnLoadRecommendListener() {
            @Override
            public void onSuccess(UserReCommendEntity com) {
                mIPersonalView.hideProgress();
                // cityId is captured by the listener and handed back with the result, so the view
                // can tell which city a reply belongs to; if cities 3 and 5 are both requested,
                // each reply still carries its own id.
                mIPersonalView.loadRecommend(com, cityId);
            }

            @Override
            public void onFailure(String msg) {
                mIPersonalView.hideProgress();
                mIPersonalView.loadRecommendFail(msg);
            }
        };
        mIPersonalModel.getRecommend(activity, cityId, listener);

    }

    @Override
    public void loadPriceInfo(Activity activity) {
        mIPersonalView.showProgress();
        IPersonalModelImpl.OnLoadPriceInfoListener listener = new IPersonalModelImpl.OnLoadPriceInfoListener() {
            @Override
            public void onSuccess(PriceInfoEntity entity) {
                mIPersonalView.hideProgress();
                mIPersonalView.loadPriceInfoSuccess(entity);
            }

            // This listener names its failure method onFail, not onFailure, and the view gets
            // loadPriceInfoFail rather than the shared onFailure.
            @Override
            public void onFail(String errMessage) {
                mIPersonalView.hideProgress();
                mIPersonalView.loadPriceInfoFail(errMessage);
            }
        };
        mIPersonalModel.loadPriceInfo(activity,listener);
    }
}
