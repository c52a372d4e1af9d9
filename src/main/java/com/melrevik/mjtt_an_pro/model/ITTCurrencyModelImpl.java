/*
 * Fetches purchasable products, the current user's order list and profile, and places orders, by
 * sending requests through the shared API client and reporting each outcome to one of the listener
 * interfaces declared at the bottom. Every method first checks connectivity and, when offline,
 * reports a network-error string without sending anything. Otherwise it builds a call that carries
 * the token of the user model held by BaseApplication and enqueues it. In most methods the
 * callbacks split three ways: an HTTP success goes to onSuccess, a non-success status maps to a
 * data-error string, and a transport failure maps to a check-network string. The profile load also
 * writes point and balance back into BaseApplication before notifying.
 */
package com.melrevik.mjtt_an_pro.model;

import android.content.Context;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.CurrencyEntity;
import com.melrevik.mjtt_an_pro.entity.PayActivityEntity;
import com.melrevik.mjtt_an_pro.entity.UserMakeOrderEntity;
import com.melrevik.mjtt_an_pro.entity.UserOrderEntity;
import com.melrevik.mjtt_an_pro.response.CurrencyResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserModelDetail;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.RomUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ITTCurrencyModelImpl implements ITTCurrencyModel {

    @Override
    public void getProduct(final Context activity, final onLoadProductListener listener) {
        // The offline check returns early, so no call is enqueued and the listener gets a single
        // failure.
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            listener.onFailure(activity.getResources().getString(R.string.network_error));
            return;
        }

        // The product request passes the literal argument 1 and authenticates with the current
        // user model's token, so a user model must already be set in BaseApplication.
        Call<CurrencyEntity> call = APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getProduct
                (1);
        // enqueue runs the request asynchronously, so the listener is called later from one of the
        // two callback methods, not before getProduct returns.
        call.enqueue(new Callback<CurrencyEntity>() {
            @Override
            public void onResponse(Call<CurrencyEntity> call, Response<CurrencyEntity> response) {
                if (response.isSuccessful()) {
                    // The result list and the sale object both come from the same response body
                    // and are delivered together in one onSuccess call.
                    listener.onSuccess(response.body().getResults(), response.body().getSale());
                } else {
                    listener.onFailure(activity.getString(R.string.fail_data_error));
                }
            }

            @Override
            public void onFailure(Call<CurrencyEntity> call, Throwable t) {
                // The Throwable itself is dropped, and the listener only receives a localized
                // message.
                listener.onFailure(activity.getString(R.string.fail_check_network));
            }
        });
    }

    @Override
    public void getUserOrderList(final Context context, final onLoadUserOrderListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(context)) {
            listener.onFailure(context.getResources().getString(R.string.network_error));
            return;
        }

        // Orders are requested for the id of the current user model, using that same model's
        // token.
        Call<UserOrderEntity> call = APIUtil.getApi(BaseApplication.getInstance()
                .getModel().getToken()).getUserOrderList(BaseApplication.getInstance().getModel().getId());
        call.enqueue(new Callback<UserOrderEntity>() {
            @Override
            public void onResponse(Call<UserOrderEntity> call, Response<UserOrderEntity> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body().getResults());
                } else {
                    listener.onFailure(context.getString(R.string.fail_data_error));
                }
            }

            @Override
            public void onFailure(Call<UserOrderEntity> call, Throwable t) {
                listener.onFailure(context.getString(R.string.fail_check_network));
            }
        });
    }

    @Override
    public void postUserMakeOrder(final Context context, final onPostUserMakeOrderListener listener, Map<String, Object> map) {
        if (!NetUtils.getNetUtilsIntance().isConnected(context)) {
            listener.onFailure(context.getResources().getString(R.string.network_error));
            return;
        }

        // phone_brand is put into the caller's own map before sending, so the caller's map is
        // changed in place and any existing phone_brand entry is overwritten.
        map.put("phone_brand", RomUtil.getVVName());
        Call<UserMakeOrderEntity> call = APIUtil.getApi(BaseApplication.getInstance()
                .getModel().getToken()).postUserMakeOrder(map);
        call.enqueue(new Callback<UserMakeOrderEntity>() {
            @Override
            public void onResponse(Call<UserMakeOrderEntity> call, Response<UserMakeOrderEntity> response) {
                if (response.isSuccessful()) {
                    // For orders an HTTP success is not enough: the body's code must equal 0 to
                    // reach onSuccess, and any other code passes the server's own msg text to
                    // onFailure.
                    if (response.body().getCode() == 0) {
                        listener.onSuccess(response.body().getData());
                    } else {
                        listener.onFailure(response.body().getMsg());
                    }
                } else {
                    listener.onFailure(context.getString(R.string.fail_data_error));
                }
            }

            @Override
            public void onFailure(Call<UserMakeOrderEntity> call, Throwable t) {
                listener.onFailure(context.getString(R.string.fail_check_network));
            }
        });
    }

    @Override
    public void postPersonal(final Context context, final onLoadPersonal listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(context)) {
            // The boolean argument tells whether the failure means the token is no longer
            // accepted, and the offline and transport paths always pass false.
            listener.onFailure(context.getResources().getString(R.string.network_error), false);
            return;
        }

        // The numeric user id becomes a string by concatenating it with an empty string.
        Call<UserModelDetail> call = APIUtil.getApi(BaseApplication.getInstance()
                .getModel().getToken()).getPersonal(BaseApplication.getInstance().getModel().getId() + "");
        call.enqueue(new Callback<UserModelDetail>() {
            @Override
            public void onResponse(Call<UserModelDetail> call, Response<UserModelDetail> response) {
                LogUtil.d("刷新信息");

                if (response.isSuccessful()) {
                    // Point and balance are cached on the application object before the listener
                    // runs, so anything the listener reads from BaseApplication already sees the
                    // new values.
                    BaseApplication.getInstance().setQaPoint(response.body().getPoint());
                    BaseApplication.getInstance().setQaBalance(response.body().getBalance());

                    listener.onSuccess(response.body());
                } else {
                    try {
                        // The raw error text is read and parsed as a JSON object, and the failure
                        // callback below is reached only after both steps succeed.
                        String fail_body = response.errorBody().string();
                        LogUtil.d("reload personal info fail info = " + fail_body);
                        JSONObject jsonObject = new JSONObject(fail_body);
                        Utils.getJsonStrValue(jsonObject, "detail");
                        // A 401 status sets token_expired to true and any other non-success status
                        // gives false, while the message text is the same in both cases.
                        listener.onFailure("获取用户信息失败，请重新登录", response.code() == 401);
                    } catch (IOException ex) {
                        LogUtil.d("", ex);
                    } catch (JSONException ex) {
                        LogUtil.d("", ex);
                    }

                }
            }

            @Override
            public void onFailure(Call<UserModelDetail> call, Throwable t) {
                listener.onFailure(context.getString(R.string.fail_check_network), false);
            }
        });
    }

    /**
     * onSuccess receives the order data taken from the response body, and only when the body's
     * code is 0.
     */
    public interface onPostUserMakeOrderListener {

        void onSuccess(UserOrderResponse response);

        void onFailure(String msg);

    }

    public interface onLoadUserOrderListener {
        void onSuccess(List<UserOrderResponse> results);

        void onFailure(String msg);
    }

    /**
     * onSuccess gets the product list together with the sale object from the same response.
     */
    public interface onLoadProductListener {
        void onSuccess(List<CurrencyResponse> results, PayActivityEntity sale);

        void onFailure(String msg);
    }

    public interface onLoadPersonal {
        void onSuccess(UserModel model);

        /**
         * token_expired is true only for an HTTP 401 reply to the profile request.
         */
        void onFailure(String msg, boolean token_expired);
    }
}
