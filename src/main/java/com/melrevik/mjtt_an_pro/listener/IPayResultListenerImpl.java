/*
 * Handles a finished payment by confirming it with the server and then fanning the result out to
 * the app. On success it builds a request from the trade id, sale code, payment id and payer id
 * held on the application object, posts it, and clears the trade id and sale code. The server's
 * code and message then go to paySuccessPostRefreshPageEvent. That method closes the unlock screen
 * and, depending on the unlock type also held on the application object, reloads the user,
 * refreshes unlock info, shows a toast or posts EventBus result events. loadUserInfo refetches the
 * profile and stores it in memory and in shared preferences.
 */
package com.melrevik.mjtt_an_pro.listener;

import android.text.TextUtils;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.AppManager;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.events.CartoonUnlockResultEvent;
import com.melrevik.mjtt_an_pro.events.CityRouteUnlockResultEvent;
import com.melrevik.mjtt_an_pro.events.NoticeRechargeSuccessEvent;
import com.melrevik.mjtt_an_pro.events.ReloadUserInfoEvent;
import com.melrevik.mjtt_an_pro.events.RewardResultEvent;
import com.melrevik.mjtt_an_pro.events.ShowRechargeUnlockResultEvent;
import com.melrevik.mjtt_an_pro.events.UnlockQAResultEvent;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.ui.SceneAudioUnlockActivity;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IPayResultListenerImpl implements IPayResultListener {

    @Override
    public void onPaySuccess() {

        confirmPayResult();

        // Clearing here is safe for the request just sent, because confirmPayResult reads these
        // values into the JSON body synchronously before it enqueues the call.
        BaseApplication.getInstance().mPayTradeId = "";
        BaseApplication.getInstance().mSaleCode = "";
    }

    private void confirmPayResult() {
        try {
            JSONObject param = new JSONObject();
            // The trade id is always sent, even when empty; the three fields below are added only
            // when they are non-empty.
            param.put("out_trade_no", BaseApplication.getInstance().mPayTradeId);

            //优惠码
            if (!TextUtils.isEmpty(BaseApplication.getInstance().mSaleCode)) {
                param.put("sale_code", BaseApplication.getInstance().mSaleCode);
            }

            if (!TextUtils.isEmpty(BaseApplication.getInstance().paymentId)) {
                param.put("payment_id", BaseApplication.getInstance().paymentId);
            }
            if (!TextUtils.isEmpty(BaseApplication.getInstance().payerID)) {
                param.put("payer_id", BaseApplication.getInstance().payerID);
            }

            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).confirmPayResult(Utils.jsonStr2RequestBody(param.toString())).enqueue(new Callback<BaseObjResponse<ConfirmWXPayResponse>>() {
                @Override
                public void onResponse(Call<BaseObjResponse<ConfirmWXPayResponse>> call, Response<BaseObjResponse<ConfirmWXPayResponse>> response) {
                    if (response.isSuccessful()) {
                        BaseObjResponse<ConfirmWXPayResponse> baseResponse = response.body();
                        // A successful HTTP status with an empty body posts no event at all, so no
                        // result is shown in that case.
                        if (baseResponse != null) {
                            ConfirmWXPayResponse confirmWXPayResponse = baseResponse.getData();
                            // A confirmed payment here is never a balance payment, so the result
                            // is labelled "recharge_unlock", and the four-argument overload closes
                            // the unlock screen.
                            paySuccessPostRefreshPageEvent(baseResponse.getCode(), baseResponse.getMsg(), false, confirmWXPayResponse);
                        }
                    } else {
                        // A non-2xx status reports a failed recharge with the data-error text,
                        // then hands the error body to Utils for its own handling.
                        EventBus.getDefault().post(new ShowRechargeUnlockResultEvent(false, null, "recharge_unlock", BaseApplication.getInstance().getString(R.string.fail_data_error)));
                        Utils.dealWithErrorInfo(BaseApplication.getInstance(), response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<BaseObjResponse<ConfirmWXPayResponse>> call, Throwable t) {
                    // A network or conversion failure reports a failed recharge with the
                    // check-network text.
                    Utils.dealwithFailThrowable(BaseApplication.getInstance(), t);
                    EventBus.getDefault().post(new ShowRechargeUnlockResultEvent(false, null, "recharge_unlock", BaseApplication.getInstance().getString(R.string.fail_check_network)));
                }
            });
        } catch (JSONException e) {
            // If building the JSON fails, nothing is sent and no event is posted, yet onPaySuccess
            // still clears the trade id and sale code.
            LogUtil.d("", e);
        }
    }

    /**
     * Defaults closeUnlockPage to true.
     */
    public void paySuccessPostRefreshPageEvent(int code, String msg, boolean isBalance, Object object) {
        paySuccessPostRefreshPageEvent(code, msg, isBalance, object, true);
    }

    /**
     * A code of 0 means success. Any other code leads to a toast or a failure event carrying msg.
     * An unlock type not listed in the switch does nothing beyond the optional screen close.
     */
    public void paySuccessPostRefreshPageEvent(int code, String msg, boolean isBalance, Object object, boolean closeUnlockPage) {
        if (closeUnlockPage) {
            AppManager.getAppManager().finishActivity(SceneAudioUnlockActivity.class);
        }
        int unlockType = BaseApplication.getInstance().mUnlockType;
        switch (unlockType) {
            // Type 0 combines the recharge result of the 8993 group with the question-answer
            // refresh of 9000. For example, code 0 with isBalance true reloads the user, posts
            // ReloadUserInfoEvent, posts a "balance_unlock" result, then refreshes unlock info as
            // type 9000. On failure it shows a toast and posts a failed UnlockQAResultEvent.
            case 0:
                if (code == 0) {
                    loadUserInfo();
                    EventBus.getDefault().post(new ReloadUserInfoEvent(true));
                    EventBus.getDefault().post(new ShowRechargeUnlockResultEvent(true, object, isBalance ? "balance_unlock" : "recharge_unlock", msg));
                } else {
                    ToastUtil.show(BaseApplication.getInstance(), msg);
                }

                if (code == 0) {
                    UnlockUtils.loadAllUnlockInfo(BaseApplication.getInstance(), 9000);
                } else {
                    EventBus.getDefault().post(new UnlockQAResultEvent(false, true, msg, true));
                }
                break;
            // These five types only refresh the user and show the result; they trigger no
            // unlock-info refresh.
            case 8993:
            case 8994:
            case 8995:
            case 9011:
            case 9012:
                if (code == 0) {
                    loadUserInfo();
                    EventBus.getDefault().post(new ReloadUserInfoEvent(true));
                    EventBus.getDefault().post(new ShowRechargeUnlockResultEvent(true, object, isBalance ? "balance_unlock" : "recharge_unlock", msg));
                } else {
                    ToastUtil.show(BaseApplication.getInstance(), msg);
                }
                break;
            // On success, unlock info is refreshed under this same type; on failure, a failed
            // CartoonUnlockResultEvent is posted.
            case 8996:
                if (code == 0) {
                    UnlockUtils.loadAllUnlockInfo(BaseApplication.getInstance(), 8996);
                } else {
                    EventBus.getDefault().post(new CartoonUnlockResultEvent(false, msg, true));
                }
                break;
            case 8997:
                if (code == 0) {
                    UnlockUtils.loadAllUnlockInfo(BaseApplication.getInstance(), 8997);
                } else {
                    EventBus.getDefault().post(new CityRouteUnlockResultEvent(false, msg, true));
                }
                break;
            case 8998://打赏
                if (code == 0) {
                    // The mReward flag gates the thanks toast and RewardResultEvent, and is reset
                    // so a second success for the same reward shows nothing.
                    if (BaseApplication.getInstance().mReward == true) {
                        ToastUtil.showInCenter(BaseApplication.getInstance(), "打赏成功！\n非常感谢您的支持！");
                        EventBus.getDefault().post(new RewardResultEvent(true));
                        BaseApplication.getInstance().mReward = false;
                    }
                } else {
                    ToastUtil.show(BaseApplication.getInstance(), msg);
                }
                break;
            // A successful recharge here reloads the user and posts NoticeRechargeSuccessEvent
            // instead of a recharge-unlock result.
            case 8999:
                if (code == 0) {
                    loadUserInfo();
                    EventBus.getDefault().post(new NoticeRechargeSuccessEvent(true));
                } else {
                    ToastUtil.show(BaseApplication.getInstance(), msg);
                }
                break;
            case 9000:
                if (code == 0) {
                    UnlockUtils.loadAllUnlockInfo(BaseApplication.getInstance(), 9000);
                } else {
                    EventBus.getDefault().post(new UnlockQAResultEvent(false, true, msg, true));
                }
                break;
            // Differs from 9000 only in passing false as the second flag of the failure event.
            case 9001:
                if (code == 0) {
                    UnlockUtils.loadAllUnlockInfo(BaseApplication.getInstance(), 9001);
                } else {
                    EventBus.getDefault().post(new UnlockQAResultEvent(false, false, msg, true));
                }
                break;
            case 9008:
            case 9009:
            case 9010:
                if (code == 0) {
                    // The type itself is passed, so each of 9008 to 9010 refreshes under its own
                    // value.
                    UnlockUtils.loadAllUnlockInfo(BaseApplication.getInstance(), unlockType);
                } else {
                    ToastUtil.show(BaseApplication.getInstance(), msg);
                }
                break;
        }
    }

    /**
     * Fetches the profile by the id of the model held at call time, using that model's token. A
     * failed or empty response leaves the stored model unchanged.
     */
    public void loadUserInfo() {
        final UserModel temp = BaseApplication.getInstance().getModel();
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getPersonal(String.valueOf(temp.getId())).
                enqueue(new Callback<UserModel>() {
                    @Override
                    public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                        LogUtil.d("刷新信息" + "token = " + BaseApplication.getInstance().getModel().getToken());
                        if (response.isSuccessful()) {
                            UserModel model = response.body();
                            if (model != null) {
                                // The token from the earlier model is copied onto the fetched one
                                // before it replaces the in-memory model and is saved under
                                // key_user_model.
                                model.setToken(temp.getToken());
                                BaseApplication.getInstance().setModel(model);
                                SharePreUtil.getInstance().saveObject("key_user_model", model);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UserModel> call, Throwable t) {

                    }
                });
    }

    /**
     * Does nothing, so after a failure the trade id and sale code stay set; only onPaySuccess
     * clears them.
     */
    @Override
    public void onPayFail(String code) {

    }
}
