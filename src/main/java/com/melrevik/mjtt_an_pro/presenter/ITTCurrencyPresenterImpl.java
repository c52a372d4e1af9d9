/*
 * Presents currency products, order lists, balance unlocks and profile loads, forwarding each to
 * one ITTCurrencyModelImpl and relaying the outcome through listener callbacks. Each of the three
 * constructors sets exactly one of the three view fields and leaves the other two null. The
 * constructor chosen therefore decides which methods can run: getProduct and getUserOrderList need
 * the ITTCurrencyView, balanceUnlock needs the IUserMakOrderView, and getPersonal null-checks the
 * other two views and serves whichever is set.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;
import android.content.Context;

import com.melrevik.mjtt_an_pro.entity.PayActivityEntity;
import com.melrevik.mjtt_an_pro.model.ITTCurrencyModel;
import com.melrevik.mjtt_an_pro.model.ITTCurrencyModelImpl;
import com.melrevik.mjtt_an_pro.response.CurrencyResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.view.ITTCurrencyView;
import com.melrevik.mjtt_an_pro.view.IUserDataView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;

import java.util.List;
import java.util.Map;

public class ITTCurrencyPresenterImpl implements ITTCurrencyPresenter {

    /**
     * One model instance per presenter, made in whichever constructor ran.
     */
    private ITTCurrencyModel ittCurrencyModel;
    private ITTCurrencyView mITTCurrencyView;
    private IUserMakOrderView iUserMakOrderView;
    private IUserDataView iUserDataView;
    /**
     * Read only by getProduct, in place of its activity argument; the other methods use the
     * context passed to them.
     */
    private Context mContext;


    public ITTCurrencyPresenterImpl(Context context, ITTCurrencyView ittCurrencyView) {
        this.mContext = context;
        this.mITTCurrencyView = ittCurrencyView;
        ittCurrencyModel = new ITTCurrencyModelImpl();
    }

    public ITTCurrencyPresenterImpl(Context context, IUserMakOrderView view) {
        this.mContext = context;
        this.iUserMakOrderView = view;
        ittCurrencyModel = new ITTCurrencyModelImpl();
    }

    public ITTCurrencyPresenterImpl(Context context, IUserDataView iUserDataView) {
        this.mContext = context;
        this.iUserDataView = iUserDataView;
        ittCurrencyModel = new ITTCurrencyModelImpl();
    }

    @Override
    public void getProduct(Activity activity) {
        // Requires the ITTCurrencyView constructor; with either of the other two, mITTCurrencyView
        // is null.
        mITTCurrencyView.showProgress();
        ITTCurrencyModelImpl.onLoadProductListener listener = new ITTCurrencyModelImpl.onLoadProductListener() {
            @Override
            public void onSuccess(List<CurrencyResponse> result, PayActivityEntity payActivityEntity) {
                mITTCurrencyView.hideProgress();
                // Success brings the product list together with a PayActivityEntity, and both are
                // passed on unchanged.
                mITTCurrencyView.getProductList(result, payActivityEntity);
            }

            @Override
            public void onFailure(String msg) {
                mITTCurrencyView.hideProgress();
                mITTCurrencyView.showFail(msg);
            }
        };
        // The activity parameter is not passed on; the stored mContext is used instead.
        ittCurrencyModel.getProduct(mContext, listener);

    }

    @Override
    public void getUserOrderList(Context context) {
        // Like getProduct, this needs the ITTCurrencyView constructor, but it sends the context
        // given here rather than mContext.
        mITTCurrencyView.showProgress();
        ITTCurrencyModelImpl.onLoadUserOrderListener listener = new ITTCurrencyModelImpl.onLoadUserOrderListener() {
            @Override
            public void onSuccess(List<UserOrderResponse> result) {
                mITTCurrencyView.hideProgress();
                mITTCurrencyView.getUserOrderList(result);
            }

            @Override
            public void onFailure(String msg) {
                mITTCurrencyView.hideProgress();
                mITTCurrencyView.showFail(msg);
            }
        };
        ittCurrencyModel.getUserOrderList(context, listener);
    }

    @Override
    public void balanceUnlock(Context context, Map<String, Object> mPostCityOrderUnlockParam, final String unlockType) {
        // Requires the IUserMakOrderView constructor, the only one that sets this field.
        iUserMakOrderView.showProgress();
        ITTCurrencyModelImpl.onPostUserMakeOrderListener listener = new ITTCurrencyModelImpl.onPostUserMakeOrderListener() {
            @Override
            public void onSuccess(UserOrderResponse result) {
                iUserMakOrderView.hideProgress();
                // unlockType is captured and returned with the order result, so the view learns
                // which unlock this reply answers without storing it.
                iUserMakOrderView.showBalanceUnlockResult(result, unlockType);
            }

            @Override
            public void onFailure(String msg) {
                iUserMakOrderView.hideProgress();
                // A plain failure is reported with tokenExpired false.
                iUserMakOrderView.showFail(msg, false);
            }
        };
        // The model takes the listener before the parameter map, the reverse of this method's
        // order.
        ittCurrencyModel.postUserMakeOrder(context, listener, mPostCityOrderUnlockParam);
    }

    @Override
    public void getPersonal(Context context) {
        // This method only hides progress before the request and never shows it; the null check
        // lets presenters built with another view skip this step.
        if (iUserMakOrderView != null) iUserMakOrderView.hideProgress();
        ITTCurrencyModelImpl.onLoadPersonal onLoadPersonal = new ITTCurrencyModelImpl.onLoadPersonal() {
            @Override
            public void onSuccess(UserModel result) {
                // Every view that is set gets the profile; a presenter built with the
                // ITTCurrencyView constructor has neither field set, so the result reaches no
                // view.
                if (iUserMakOrderView != null) {
                    iUserMakOrderView.showPersonal(result);
                }
                if (iUserDataView != null) {
                    iUserDataView.showPersonal(result);
                }
            }

            @Override
            public void onFailure(String message, boolean tokenExpired) {
                if (iUserMakOrderView != null) {
                    // tokenExpired is passed through unchanged so each view can tell an expired
                    // session from other failures.
                    iUserMakOrderView.showFail(message, tokenExpired);
                }
                if (iUserDataView != null) {
                    iUserDataView.showFail(message, tokenExpired);
                }
            }
        };
        ittCurrencyModel.postPersonal(context, onLoadPersonal);
    }
}
