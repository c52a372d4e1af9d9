/*
 * Runs after a payment reports success: it asks the server to confirm the trade, then refreshes
 * whatever the payment unlocked. onPaySuccess builds and sends the confirm request from the trade
 * fields held on BaseApplication. The server's answer goes to paySuccessPostRefreshPageEvent,
 * which branches on BaseApplication.mUnlockType and on the result code. Depending on the case it
 * reloads unlock caches, refreshes the user, posts EventBus events or shows toasts. loadUserInfo
 * refetches the user profile in the background and stores it.
 */
package com.melrevik.mjtt_an_pro.contract;

import android.text.TextUtils;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.AppManager;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.events.CartoonUnlockResultEvent;
import com.melrevik.mjtt_an_pro.events.CityRouteUnlockResultEvent;
import com.melrevik.mjtt_an_pro.events.NoticeRechargeSuccessEvent;
import com.melrevik.mjtt_an_pro.events.OfflineMapUnlockEvent;
import com.melrevik.mjtt_an_pro.events.ReloadUserInfoEvent;
import com.melrevik.mjtt_an_pro.events.RewardResultEvent;
import com.melrevik.mjtt_an_pro.events.ShowRechargeUnlockResultEvent;
import com.melrevik.mjtt_an_pro.events.UnlockMapSuccessEvent;
import com.melrevik.mjtt_an_pro.events.UnlockQAResultEvent;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserModelDetail;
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
        // confirmPayResult reads mPayTradeId and mSaleCode while building its JSON, before the
        // request is queued. Clearing them afterwards is therefore fine, but doing it first would
        // send empty values.
        confirmPayResult();
        BaseApplication.getInstance().mPayTradeId = "";
        BaseApplication.getInstance().mSaleCode = "";
    }

    @Override
    public void onPayFail(String msg) {

    }

    /***
     * 支付后调用服务器接口，通知服务器解锁
     */
    private void confirmPayResult() {
        try {
            JSONObject jsonObject = new JSONObject();
            // out_trade_no is always sent, even when empty. The other three keys are added only
            // when their values are non-empty.
            jsonObject.put("out_trade_no", BaseApplication.getInstance().mPayTradeId);
            if (!TextUtils.isEmpty(BaseApplication.getInstance().mSaleCode)) {
                jsonObject.put("sale_code", BaseApplication.getInstance().mSaleCode);
            }
            if (!TextUtils.isEmpty(BaseApplication.getInstance().paymentId)) {
                jsonObject.put("payment_id", BaseApplication.getInstance().paymentId);
            }
            if (!TextUtils.isEmpty(BaseApplication.getInstance().payerID)) {
                jsonObject.put("payer_id", BaseApplication.getInstance().payerID);
            }

            // The request uses the current user's token and sends the JSON as the request body.
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).confirmPayResult(Utils.jsonStr2RequestBody(jsonObject.toString())).enqueue(new Callback<BaseObjResponse<ConfirmWXPayResponse>>() {
                @Override
                public void onResponse(Call<BaseObjResponse<ConfirmWXPayResponse>> call, Response<BaseObjResponse<ConfirmWXPayResponse>> response) {
                    // A 2xx reply with a body goes on with isOther false, so a success in the
                    // shared unlock branch is tagged "recharge_unlock". A 2xx reply with a null
                    // body does nothing.
                    if (response.isSuccessful()) {
                        BaseObjResponse<ConfirmWXPayResponse> baseObjResponse = response.body();
                        if (baseObjResponse != null) {
                            ConfirmWXPayResponse responseData = baseObjResponse.getData();
                            paySuccessPostRefreshPageEvent(baseObjResponse.getCode(), baseObjResponse.getMsg(), false, responseData);
                        }
                    } else {
                        // A non-2xx reply posts a failed ShowRechargeUnlockResultEvent whatever
                        // mUnlockType is, then passes the error body to Utils.
                        EventBus.getDefault().post(new ShowRechargeUnlockResultEvent(false, null, "recharge_unlock", BaseApplication.getInstance().getString(R.string.fail_data_error)));
                        Utils.dealWithErrorInfo(BaseApplication.getInstance(), response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<BaseObjResponse<ConfirmWXPayResponse>> call, Throwable t) {
                    Utils.dealwithFailThrowable(BaseApplication.getInstance(), t);
                    // A transport failure posts the same failed event, this time with the
                    // check-network message.
                    EventBus.getDefault().post(new ShowRechargeUnlockResultEvent(false, null, "recharge_unlock", BaseApplication.getInstance().getString(R.string.fail_check_network)));

                }
            });
        } catch (JSONException e) {
            // If building the JSON throws, the error is only logged: no request is sent and no
            // event is posted.
            LogUtil.d("", e);
        }
    }

    public void paySuccessPostRefreshPageEvent(int code, String msg, boolean isOther, Object responseData) {
        // This overload always closes SceneAudioUnlockActivity before dispatching.
        paySuccessPostRefreshPageEvent(code, msg, isOther, responseData, true);
    }

    /**
     * 根据不同的解锁类型刷新相应页面
     **/
    public void paySuccessPostRefreshPageEvent(int code, String msg, boolean isOther, Object responseData, boolean isClose) {
        //ui 层更新
        if (isClose)
            AppManager.getAppManager().finishActivity(SceneAudioUnlockActivity.class);
        // A code of 0 means success in every branch. An unlock type not listed here gets only the
        // optional activity close.
        switch (BaseApplication.getInstance().mUnlockType) {
            // These five types share one path. On success it refreshes the user, posts
            // ReloadUserInfoEvent, reloads the unlock cache for the current type and posts a
            // success event tagged "balance_unlock" when isOther is true, otherwise
            // "recharge_unlock".
            case 8993:
            case 8994:
            case 8995:
            case 9011:
            case 9012:
                if (code == 0) {
                    //刷新问答点数
                    loadUserInfo();
                    EventBus.getDefault().post(new ReloadUserInfoEvent(true));
                    //更新解锁缓存
                    UnlockUtils.loadAllUnlockInfo(BaseApplication.getInstance(), BaseApplication.getInstance()
                            .mUnlockType);
                    EventBus.getDefault().post(new ShowRechargeUnlockResultEvent(true, responseData, isOther ? "balance_unlock" : "recharge_unlock", msg));
                } else {
                    ToastUtil.show(BaseApplication.getInstance(), msg);
                }
                break;
            case 8996: //解锁(动漫/绘本)
                // Success only reloads the unlock cache. Failure posts CartoonUnlockResultEvent
                // with false and the server message.
                if (code == 0) {
                    UnlockUtils.loadAllUnlockInfo(BaseApplication.getInstance(), 8996);
                } else {
                    EventBus.getDefault().post(new CartoonUnlockResultEvent(false, msg, true));
                }
                break;
            case 8997: //解锁（城市行程）
                if (code == 0) {
                    UnlockUtils.loadAllUnlockInfo(BaseApplication.getInstance(), 8997);
                } else {
                    EventBus.getDefault().post(new CityRouteUnlockResultEvent(false, msg, true));
                }
                break;
            case 8998: //打赏
                if (code == 0) {
                    // mReward gates the thank-you toast and RewardResultEvent. It is reset
                    // afterwards so that a repeated success for the same reward does not show them
                    // again.
                    if (BaseApplication.getInstance().mReward) {
                        ToastUtil.showInCenter(BaseApplication.getInstance(), "打赏成功感激不尽");
                        EventBus.getDefault().post(new RewardResultEvent(true));
                        BaseApplication.getInstance().mReward = false;
                    }
                } else {
                    ToastUtil.show(BaseApplication.getInstance(), msg);
                }
                break;
            case 8999: //充值
                // A successful recharge refreshes the user, so the balance updates, and posts
                // NoticeRechargeSuccessEvent.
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
                    // 9000 and 9001 post the same failure event type and differ only in its second
                    // argument, true here and false for 9001.
                    EventBus.getDefault().post(new UnlockQAResultEvent(false, true, msg, true));
                }
                break;
            case 9001:
                if (code == 0) {
                    UnlockUtils.loadAllUnlockInfo(BaseApplication.getInstance(), 9001);
                } else {
                    EventBus.getDefault().post(new UnlockQAResultEvent(false, false, msg, true));
                }
                break;
            // 9008 to 9010 follow the same pattern: reload the unlock cache on success, toast the
            // message on failure.
            case 9008:
                if (code == 0) {
                    UnlockUtils.loadAllUnlockInfo(BaseApplication.getInstance(), 9008);
                } else {
                    ToastUtil.show(BaseApplication.getInstance(), msg);
                }
                break;
            case 9009:
                if (code == 0) {
                    UnlockUtils.loadAllUnlockInfo(BaseApplication.getInstance(), 9009);
                } else {
                    ToastUtil.show(BaseApplication.getInstance(), msg);
                }
                break;
            case 9010:
                if (code == 0) {
                    UnlockUtils.loadAllUnlockInfo(BaseApplication.getInstance(), 9010);
                } else {
                    ToastUtil.show(BaseApplication.getInstance(), msg);
                }
                break;
            case 9013: //解锁（离线地图）
                if (code == 0) {
                    // On success this asks UnlockUtils to reload with type 9001 and then posts
                    // UnlockMapSuccessEvent. On failure it posts OfflineMapUnlockEvent.
                    UnlockUtils.loadAllUnlockInfo(BaseApplication.getInstance(), 9001);
                    EventBus.getDefault().post(new UnlockMapSuccessEvent(true));
                } else {
                    EventBus.getDefault().post(new OfflineMapUnlockEvent(true));
                }
                break;
        }

    }

    public void loadUserInfo() {
        //后台刷新用户信息
        final UserModel temp = BaseApplication.getInstance().getModel();
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getPersonal(String.valueOf(temp.getId())).enqueue(new Callback<UserModelDetail>() {
            @Override
            public void onResponse(Call<UserModelDetail> call, Response<UserModelDetail> response) {
                LogUtil.d("刷新信息token = " + BaseApplication.getInstance().getModel().getToken());
                if (response.isSuccessful()) {
                    final UserModelDetail modelDetail = response.body();
                    if (modelDetail != null) {
                        // The fetched detail is given the token the request was made with before
                        // it replaces the stored model. Points and balance are then copied out,
                        // and the model is saved under "key_user_model".
                        modelDetail.setToken(temp.getToken());
                        BaseApplication.getInstance().setModel(modelDetail);
                        BaseApplication.getInstance().setQaPoint(modelDetail.getPoint());
                        BaseApplication.getInstance().setQaBalance(modelDetail.getBalance());
                        SharePreUtil.getInstance().saveObject("key_user_model", modelDetail);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserModelDetail> call, Throwable t) {

            }
        });
    }
}
