/*
 * Starts purchases and unlocks through several payment providers. Each provider path builds a
 * WXPreOrderRequest with getPreOrderRequestInfo and posts it as JSON to getV2PayOrder while a
 * loading dialog shows. On a zero response code it stores shared state on BaseApplication
 * (mNeedConfirmPayResult, mPayTradeId, and mSaleCode for redemption codes), then opens that
 * provider's payment screen. toPayAndUnlock is the entry point: it stores mUnlockType and
 * dispatches on whichPay, and PayPal may first pass through payPalChooseCurrency, which only opens
 * a currency screen. The Alipay result returns through mHandler and the Xiaomi result through its
 * pay callback, both ending in IPayResultListenerImpl, while balancePayAndUnlock orders without a
 * provider.
 */
package com.melrevik.mjtt_an_pro.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.AppManager;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.contract.IPayResultListenerImpl;
import com.melrevik.mjtt_an_pro.entity.PayPreOrderEntity;
import com.melrevik.mjtt_an_pro.entity.PayResult;
import com.melrevik.mjtt_an_pro.entity.UserMakeOrderEntity;
import com.melrevik.mjtt_an_pro.events.ShowRechargeUnlockResultEvent;
import com.melrevik.mjtt_an_pro.request.WXPreOrderRequest;
import com.melrevik.mjtt_an_pro.response.PayPreOrderResponse;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.ui.PayPalChooseCurrencyActivity;
import com.melrevik.mjtt_an_pro.ui.ShowPayPalWebPageActivity;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayUtils {

    //购买类型......
    public static final String RECHARGE_AND_UNLOCK = "recharge_and_unlock";
    /**
     * Only RECHARGE_AND_UNLOCK makes getPreOrderRequestInfo fill a product id field and coin_used.
     * Any other rechargeType, such as this one, sends only the payment type, platform, location
     * and phone brand.
     */
    public static final String SINGLE_RECHARGE = "single_recharge";

    //微信、支付宝、苹果支付、小米支付。。。。。。
    public static final String WX_PAY = "wx_pay";
    /**
     * These whichPay strings are compared with TextUtils.equals in toPayAndUnlock and
     * getPreOrderRequestInfo. A string matching none of them makes toPayAndUnlock start nothing.
     */
    public static final String ALI_PAY = "ali_pay";
    public static final String IAP_PAY = "iap_pay";
    public static final String MI_PAY = "mi_pay";
    public static final String PAYPAL_PAY = "paypal_pay";


    /**
     * 使用余额支付
     */
    public static void balancePayAndUnlock(final Context context, Map<String, Object> map,final String unlockType,final boolean isCloseSec) {
        // Writes phone_brand into the caller's own map, then posts the order with the current
        // user's token. On an HTTP success the body's code, msg and order data go to
        // paySuccessPostRefreshPageEvent together with isCloseSec. On an HTTP error or a transport
        // failure a failed ShowRechargeUnlockResultEvent carrying unlockType is posted on the
        // default EventBus.
        map.put("phone_brand", RomUtil.getVVName());
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                .postUserMakeOrder(map)
                .enqueue(new Callback<UserMakeOrderEntity>() {
                    @Override
                    public void onResponse(Call<UserMakeOrderEntity> call, Response<UserMakeOrderEntity> response) {
                        if (response.isSuccessful()) {
                            // Success here only means an HTTP 2xx status; the body's own code and
                            // msg are forwarded without being checked in this method, so the
                            // listener receives them as they are.
                            UserOrderResponse userOrderResponse = response.body().getData();
                            new IPayResultListenerImpl().
                                    paySuccessPostRefreshPageEvent(response.body().getCode(),response.body().getMsg(),true,userOrderResponse,isCloseSec);
                        } else {
                            // The failure event uses a data-error message and is posted before the
                            // error body is handled; onFailure posts the same event with a
                            // check-network message instead.
                            EventBus.getDefault().post(new ShowRechargeUnlockResultEvent(false,null,unlockType,BaseApplication.getInstance().getString(R.string.fail_data_error)));
                            Utils.dealWithErrorInfo(BaseApplication.getInstance(), response.errorBody());
                        }
                    }
                    @Override
                    public void onFailure(Call<UserMakeOrderEntity> call, Throwable t) {
                        Utils.dealwithFailThrowable(BaseApplication.getInstance(), t);
                        EventBus.getDefault().post(new ShowRechargeUnlockResultEvent(false,null,unlockType,BaseApplication.getInstance().getString(R.string.fail_check_network)));
                    }
                });
    }

    /**
     * Used as Message.what by the worker thread in openAliPayPage; mHandler handles only this
     * value and ignores any other.
     */
    private static final int SDK_PAY_FLAG = 1;
    //支付宝支付用
    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {
        // Created without a Looper argument, so it is bound to the looper of the thread that first
        // initializes PayUtils. It receives the result map that the Alipay worker thread posts, so
        // the toast and listener calls run on that looper's thread rather than the worker.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success reaches the listener with no order data. The id to confirm is
                        // already in mPayTradeId, stored before the payment screen opened.
                        new IPayResultListenerImpl().onPaySuccess();
                    } else {
                        // mReward is set by getPreOrderRequestInfo for productType 8998 and
                        // selects the reward toast. It is cleared only here on failure, so the
                        // next ordinary failure shows the memo toast; the success branch above
                        // leaves it set.
                        if(BaseApplication.getInstance().mReward){
                            ToastUtil.showInCenter(BaseApplication.getInstance(), "打赏失败！\n再试一次吧！");
                            BaseApplication.getInstance().mReward = false;
                        } else {
                            ToastUtil.show(BaseApplication.getInstance(), "支付失败: " + payResult.getMemo());
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 腾讯、阿里
     *
     * @param whichPay 表示哪种微信和阿里支付方式
     */
    public static void toPayAndUnlock(final Context context, String rechargeType, String whichPay, int productType, String productId, boolean isUseBalance,String other) {
            // Delegates with an empty fee_type, which only the PAYPAL_PAY branch of
            // getPreOrderRequestInfo writes into the request.
            toPayAndUnlock(context, rechargeType, whichPay, productType, productId, isUseBalance, other, "");
    }

    public static void toPayAndUnlock(final Context context, String rechargeType, String whichPay, int productType, String productId, boolean isUseBalance, String other, final String fee_type) {

        // Set on every call before dispatch, even when whichPay matches none of the branches below
        // and no order is requested.
        BaseApplication.getInstance().mUnlockType = productType;

        if (TextUtils.equals(whichPay, WX_PAY)) {//腾讯支付
            toWXPayAndUnlock(context, rechargeType, productType, productId, isUseBalance, other);
        } else if (TextUtils.equals(whichPay, ALI_PAY)){//阿里支付
            toAliPayAndUnlock(context, rechargeType, productType, productId, isUseBalance, other);
        } else if (TextUtils.equals(whichPay, IAP_PAY)){//苹果支付
            toIapPayAndUnlock(context, rechargeType, productType, productId, isUseBalance, other);
        } else if (TextUtils.equals(whichPay, MI_PAY)){//小米支付
            toMiPayAndUnlock(context, rechargeType, productType, productId, isUseBalance, other);
        } else if (TextUtils.equals(whichPay, PAYPAL_PAY)){//PayPal支付
            toPayPalAndUnlock(context, rechargeType, productType, productId, isUseBalance, other,fee_type);
        }
    }

    /**
     * 小米支付
     */

    private static void toMiPayAndUnlock(final Context context, String rechargeType, int productType, final String productId, boolean isUseBalance, String other) {

        // Shows a loading dialog that both callbacks dismiss. On success this path keeps the
        // server's cpOrderId as mPayTradeId, which toMiPay later passes to the SDK as the order
        // id.
        final NetLoadDialog dialog = new NetLoadDialog(context, R.style.MyDialogStyle);
        dialog.showDialog();
        //获取适合的参数
        WXPreOrderRequest wxPreOrderRequest = getPreOrderRequestInfo(rechargeType, productType, productId, isUseBalance, other, MI_PAY);

        Gson gson = new Gson();
        // The body is the Gson JSON of the pre-order request, and the token is read from the
        // current user model at the moment of the call.
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                .getV2PayOrder(Utils.jsonStr2RequestBody(gson.toJson(wxPreOrderRequest)))
                .enqueue(new Callback<PayPreOrderResponse>() {
                    @Override
                    public void onResponse(Call<PayPreOrderResponse> call, Response<PayPreOrderResponse> response) {
                        if (dialog != null)
                            dialog.dismissDialog();
                        if (response.isSuccessful()) {
                            PayPreOrderResponse payPreOrderEntity = response.body();
                            if (payPreOrderEntity != null) {
                                // Needs both a zero code and non-null data. A non-zero code, or
                                // zero with null data, toasts the server msg, while a null body
                                // only closes the dialog without telling the user.
                                if (payPreOrderEntity.code == 0 && payPreOrderEntity.data != null) {
                                    BaseApplication.getInstance().mNeedConfirmPayResult = true;
                                    // The tracked trade id field differs by provider: cpOrderId
                                    // here, requestId for IAP, and out_trade_no for Alipay, WeChat
                                    // and PayPal.
                                    BaseApplication.getInstance().mPayTradeId = payPreOrderEntity.data.cpOrderId;
                                    //用户兑换码相关
                                    if (productType == 8995) {
                                        // Only redemption-code purchases (8995) keep the code
                                        // itself in mSaleCode; other product types leave any
                                        // earlier value in place.
                                        BaseApplication.getInstance().mSaleCode = productId;
                                    }

                                    openMIPayPage(context, payPreOrderEntity.data);
                                } else {
                                    ToastUtil.show(context, response.body().msg);
                                }
                            }
                        } else {
                            Utils.dealWithErrorInfo(context, response.errorBody());
                        }
                    }

                    @Override
                    public void onFailure(Call<PayPreOrderResponse> call, Throwable t) {
                        if (dialog != null) {
                            dialog.dismissDialog();
                        }
                        Utils.dealwithFailThrowable(context, t);

                    }
                });

    }

    /**
     * 苹果支付
     */
    private static void toIapPayAndUnlock(final Context context, String rechargeType, int productType, final String productId, boolean isUseBalance, String other) {

        // Follows the same pre-order flow as toMiPayAndUnlock. It differs in the type sent (3),
        // the trade id kept (requestId) and the method that receives the order data.
        final NetLoadDialog dialog = new NetLoadDialog(context, R.style.MyDialogStyle);
        dialog.showDialog();
        //获取适合的参数
        WXPreOrderRequest wxPreOrderRequest = getPreOrderRequestInfo(rechargeType, productType, productId, isUseBalance, other, IAP_PAY);

        Gson gson = new Gson();
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                .getV2PayOrder(Utils.jsonStr2RequestBody(gson.toJson(wxPreOrderRequest)))
                .enqueue(new Callback<PayPreOrderResponse>() {
                    @Override
                    public void onResponse(Call<PayPreOrderResponse> call, Response<PayPreOrderResponse> response) {
                        if (dialog != null)
                            dialog.dismissDialog();
                        if (response.isSuccessful()) {
                            PayPreOrderResponse payPreOrderEntity = response.body();
                            if (payPreOrderEntity != null) {
                                if (payPreOrderEntity.code == 0 && payPreOrderEntity.data != null) {
                                    BaseApplication.getInstance().mNeedConfirmPayResult = true;
                                    BaseApplication.getInstance().mPayTradeId = payPreOrderEntity.data.requestId;
                                    //用户兑换码相关
                                    if (productType == 8995) {
                                        BaseApplication.getInstance().mSaleCode = productId;
                                    }

                                    openIAPPayPage(context, payPreOrderEntity.data);
                                } else {
                                    ToastUtil.show(context, response.body().msg);
                                }
                            }
                        } else {
                            Utils.dealWithErrorInfo(context, response.errorBody());
                        }
                    }

                    @Override
                    public void onFailure(Call<PayPreOrderResponse> call, Throwable t) {
                        if (dialog != null) {
                            dialog.dismissDialog();
                        }
                        Utils.dealwithFailThrowable(context, t);

                    }
                });

    }

    private static void openIAPPayPage(Context context, PayPreOrderEntity data) {

    }

    /**
     * 支付宝支付
     */
    private static void toAliPayAndUnlock(final Context context, String rechargeType, int productType, final String productId, boolean isUseBalance, String other) {

        // Follows the same pre-order flow. On success out_trade_no is tracked and order_string
        // goes to openAliPayPage, whose result comes back later through mHandler.
        final NetLoadDialog dialog = new NetLoadDialog(context, R.style.MyDialogStyle);
        dialog.showDialog();
        //获取适合的参数
        WXPreOrderRequest wxPreOrderRequest = getPreOrderRequestInfo(rechargeType, productType, productId, isUseBalance, other, ALI_PAY);

        Gson gson = new Gson();
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                .getV2PayOrder(Utils.jsonStr2RequestBody(gson.toJson(wxPreOrderRequest)))
                .enqueue(new Callback<PayPreOrderResponse>() {
                    @Override
                    public void onResponse(Call<PayPreOrderResponse> call, Response<PayPreOrderResponse> response) {
                        if (dialog != null)
                            dialog.dismissDialog();
                        if (response.isSuccessful()) {
                            PayPreOrderResponse payPreOrderEntity = response.body();
                            if (payPreOrderEntity != null) {
                                if (payPreOrderEntity.code == 0 && payPreOrderEntity.data != null) {
                                    BaseApplication.getInstance().mNeedConfirmPayResult = true;
                                    BaseApplication.getInstance().mPayTradeId = payPreOrderEntity.data.out_trade_no;
                                    //用户兑换码相关
                                    if (productType == 8995) {
                                        BaseApplication.getInstance().mSaleCode = productId;
                                    }

                                    openAliPayPage(context, payPreOrderEntity.data.order_string);
                                } else {
                                    ToastUtil.show(context, response.body().msg);
                                }
                            }
                        } else {
                            Utils.dealWithErrorInfo(context, response.errorBody());
                        }
                    }

                    @Override
                    public void onFailure(Call<PayPreOrderResponse> call, Throwable t) {
                        if (dialog != null) {
                            dialog.dismissDialog();
                        }
                        Utils.dealwithFailThrowable(context, t);

                    }
                });

    }

    /**
     * Follows the same pre-order flow. Unlike the other paths, the whole response is handed on,
     * because openWXPayPage reads its signing fields from response.data.
     */
    private static void toWXPayAndUnlock(final Context context, String rechargeType, int productType, final String productId, boolean isUseBalance, String other) {

        final NetLoadDialog dialog = new NetLoadDialog(context, R.style.MyDialogStyle);
        dialog.showDialog();
        //获取适合的参数
        WXPreOrderRequest wxPreOrderRequest = getPreOrderRequestInfo(rechargeType, productType, productId, isUseBalance, other, WX_PAY);

        Gson gson = new Gson();
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                .getV2PayOrder(Utils.jsonStr2RequestBody(gson.toJson(wxPreOrderRequest)))
                .enqueue(new Callback<PayPreOrderResponse>() {
                    @Override
                    public void onResponse(Call<PayPreOrderResponse> call, Response<PayPreOrderResponse> response) {
                        if (dialog != null)
                            dialog.dismissDialog();
                        if (response.isSuccessful()) {
                            PayPreOrderResponse payPreOrderEntity = response.body();
                            if (payPreOrderEntity != null) {
                                if (payPreOrderEntity.code == 0 && payPreOrderEntity.data != null) {
                                    BaseApplication.getInstance().mNeedConfirmPayResult = true;
                                    BaseApplication.getInstance().mPayTradeId = payPreOrderEntity.data.out_trade_no;
                                    //用户兑换码相关
                                    if (productType == 8995) {
                                        BaseApplication.getInstance().mSaleCode = productId;
                                    }

                                    openWXPayPage(context, payPreOrderEntity);
                                } else {
                                    ToastUtil.show(context, response.body().msg);
                                }
                            }
                        } else {
                            Utils.dealWithErrorInfo(context, response.errorBody());
                        }
                    }

                    @Override
                    public void onFailure(Call<PayPreOrderResponse> call, Throwable t) {
                        if (dialog != null) {
                            dialog.dismissDialog();
                        }
                        Utils.dealwithFailThrowable(context, t);

                    }
                });

    }

    /**
     * PAYPAL支付选择货币，之后到获取订单
     * @param whichPay 表示哪种支付方式
     */
    public static void payPalChooseCurrency(final Context context, String rechargeType, String whichPay, int productType, String productId, boolean isUseBalance, String other,String priceInfo){
        // Does nothing unless whichPay is PAYPAL_PAY. Otherwise it passes every order parameter
        // plus priceInfo as extras, so the extra keys are the contract with
        // PayPalChooseCurrencyActivity.
        if (TextUtils.equals(whichPay, PAYPAL_PAY)){
            Intent payPalChooseCurrencyIntent = new Intent(context, PayPalChooseCurrencyActivity.class);
            payPalChooseCurrencyIntent.putExtra("rechargeType",rechargeType);
            payPalChooseCurrencyIntent.putExtra("whichPay",whichPay);
            payPalChooseCurrencyIntent.putExtra("productType",productType);
            payPalChooseCurrencyIntent.putExtra("productId",productId);
            payPalChooseCurrencyIntent.putExtra("useBalance",isUseBalance);
            payPalChooseCurrencyIntent.putExtra("otherInfo",other);
            payPalChooseCurrencyIntent.putExtra("priceInfo",priceInfo);
            context.startActivity(payPalChooseCurrencyIntent);
        }
    }


    /**
     * PAYPAL支付
     */
    public static void toPayPalAndUnlock(final Context context, String rechargeType, int productType, final String productId, boolean isUseBalance, String other,String fee_type) {

        // The only pre-order path that passes fee_type through to getPreOrderRequestInfo. On
        // success the server's redirect_url is opened in a web page activity, and the currency
        // screen is closed at that point.
        final NetLoadDialog dialog = new NetLoadDialog(context, R.style.MyDialogStyle);
        dialog.showDialog();
        //获取适合的参数
        WXPreOrderRequest wxPreOrderRequest = getPreOrderRequestInfo(rechargeType, productType, productId, isUseBalance, other, PAYPAL_PAY,fee_type);

        Gson gson = new Gson();
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                .getV2PayOrder(Utils.jsonStr2RequestBody(gson.toJson(wxPreOrderRequest)))
                .enqueue(new Callback<PayPreOrderResponse>() {
                    @Override
                    public void onResponse(Call<PayPreOrderResponse> call, Response<PayPreOrderResponse> response) {
                        if (dialog != null)
                            dialog.dismissDialog();
                        if (response.isSuccessful()) {
                            PayPreOrderResponse payPreOrderEntity = response.body();
                            if (payPreOrderEntity != null) {
                                if (payPreOrderEntity.code == 0 && payPreOrderEntity.data != null) {
                                    BaseApplication.getInstance().mNeedConfirmPayResult = true;
                                    BaseApplication.getInstance().mPayTradeId = payPreOrderEntity.data.out_trade_no;
                                    //用户兑换码相关
                                    if (productType == 8995) {
                                        BaseApplication.getInstance().mSaleCode = productId;
                                    }

                                    openPayPalPayPage(context, payPreOrderEntity.data.redirect_url);
                                } else {
                                    ToastUtil.show(context, response.body().msg);
                                }
                            }
                        } else {
                            Utils.dealWithErrorInfo(context, response.errorBody());
                        }
                    }

                    @Override
                    public void onFailure(Call<PayPreOrderResponse> call, Throwable t) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismissDialog();
                        }
                        Utils.dealwithFailThrowable(context, t);
                    }
                });

    }



    /**
     * 获取信息
     * whichPay为支付方式---微信，支付宝
     */
    private static WXPreOrderRequest getPreOrderRequestInfo(String rechargeType, int productType, String productId, boolean isUseBalance, String other, String whichPay) {
        // Serves every provider but PayPal; the empty fee_type it passes on is never written,
        // since only the PAYPAL_PAY branch sets fee_type.
        return getPreOrderRequestInfo(rechargeType, productType, productId, isUseBalance, other, whichPay,"");
    }
    /**
     * Builds the request in two independent steps. For RECHARGE_AND_UNLOCK only, productType
     * chooses which single id field gets productId, and coin_used is set. whichPay then chooses
     * the numeric type, and platform, location and brand are added every time. Example:
     * RECHARGE_AND_UNLOCK, 8993, "42", true, ALI_PAY yields city_id "42", coin_used 1, type 2 and
     * platform "android".
     */
    private static WXPreOrderRequest getPreOrderRequestInfo(String rechargeType, int productType, String productId, boolean isUseBalance, String other, String whichPay,String fee_type) {
        //获取适合的参数
        WXPreOrderRequest wxPreOrderRequest = new WXPreOrderRequest();
        //订单充值购买
        if (TextUtils.equals(rechargeType, RECHARGE_AND_UNLOCK)) {

            // A productType matching none of these branches sets no id field, yet coin_used is
            // still written below.
            if (productType == 8993) {// 城市id
                wxPreOrderRequest.city_id = productId;
            } else if (productType == 8994) {// 全国开通城市条数
                // The nationwide option ignores productId and always sends citys as 1.
                wxPreOrderRequest.citys = 1;
            } else if (productType == 9012){//场景id
                wxPreOrderRequest.scene_id = productId;
            } else if (productType == 8995){//兑换服务码
                wxPreOrderRequest.sale_code = productId;
            } else if (productType == 9011){//国家id
                wxPreOrderRequest.country_id = productId;
            } else if (productType == 8996){//专题
                wxPreOrderRequest.title_id = productId;
            } else if (productType == 8997){//城市路线 id
                wxPreOrderRequest.city_route_id = productId;
            } else if (productType == 8998){//打赏 id
                wxPreOrderRequest.product_id = productId;
                //other 以--分隔，前段为0是场景，否则是mini景点
                if (!TextUtils.isEmpty(other)){
                    // A non-empty other must contain "--", because split[1] is read directly. For
                    // example, "0--15" sets scene_id to 15 and "3--15" sets subscene_id to 15.
                    String[] split = other.split("--");
                    if (TextUtils.equals(split[0], "0")){
                        wxPreOrderRequest.scene_id = split[1];
                    } else {
                        wxPreOrderRequest.subscene_id = split[1];
                    }
                }
                // The reward flag is switched on while the request is built, before any order
                // exists. If the pre-order later fails it stays on until the Alipay failure
                // handler reads and clears it.
                BaseApplication.getInstance().mReward = true;
            } else if (productType == 8999){// mini 室内地图产品id
                wxPreOrderRequest.product_id = productId;
            } else if (productType == 9000){
                wxPreOrderRequest.choice_qa_set = productId;
            } else if (productType == 9001){
                wxPreOrderRequest.choice_qa = productId;
            } else if (productType == 9008){// 电子书
                wxPreOrderRequest.brochure_id = productId;
            } else if (productType == 9009){// 电子书 音频
                wxPreOrderRequest.brochure_audio_id = productId;
            } else if (productType == 9010){// 专辑
                wxPreOrderRequest.album_id = productId;
            } else if (productType == 9013){// 离线地图
                wxPreOrderRequest.offline_map_city = productId;
            }

            // Set only inside this branch, so other recharge types send whatever default coin_used
            // holds.
            wxPreOrderRequest.coin_used = isUseBalance ? 1 : 0;
        }

        // Runs for every rechargeType. An unmatched whichPay leaves type and fee_type unassigned.
        if(TextUtils.equals(whichPay, WX_PAY)) {//腾讯支付
            wxPreOrderRequest.type = 1;
        } else if (TextUtils.equals(whichPay, ALI_PAY)) {//阿里支付
            wxPreOrderRequest.type = 2;
        } else if (TextUtils.equals(whichPay, IAP_PAY)){//苹果支付
            wxPreOrderRequest.type = 3;
        } else if (TextUtils.equals(whichPay, MI_PAY)){//小米支付
            wxPreOrderRequest.type = 8;
        } else if (TextUtils.equals(whichPay, PAYPAL_PAY)){//PayPal支付
            wxPreOrderRequest.type = 4;
            wxPreOrderRequest.fee_type = fee_type;
        }

        wxPreOrderRequest.platform = "android";
        // Coordinates are whatever BaseApplication holds at request time; nothing here refreshes
        // them.
        wxPreOrderRequest.latitude = BaseApplication.getInstance().getLatitude();
        wxPreOrderRequest.longitude = BaseApplication.getInstance().getLongitude();
        wxPreOrderRequest.phone_brand = RomUtil.getVVName();

        return wxPreOrderRequest;
    }

    /**
     * 微信支付
     */
    private static void openWXPayPage(Context context, PayPreOrderResponse payPreOrderEntity) {
        // Copies the server-signed fields one to one into PayReq, with _package going into
        // packageValue. No result callback is registered in this class, so the outcome of the sent
        // request is not handled here.
        PayReq payReq = new PayReq();
        payReq.appId = payPreOrderEntity.data.appid;
        payReq.partnerId = payPreOrderEntity.data.partnerid;
        payReq.prepayId = payPreOrderEntity.data.prepayid;
        payReq.nonceStr = payPreOrderEntity.data.noncestr;
        payReq.timeStamp = payPreOrderEntity.data.timestamp;
        payReq.packageValue = payPreOrderEntity.data._package;
        payReq.sign = payPreOrderEntity.data.sign;

        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        msgApi.sendReq(payReq);

    }

    /**
     * context is cast to Activity for PayTask, so callers must pass an Activity. The result map is
     * wrapped in a Message tagged SDK_PAY_FLAG and sent to mHandler, which builds PayResult from
     * it.
     */
    private static void openAliPayPage(final Context context, final String aliPayUrl) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) context);
                Map<String, String> result = alipay.payV2(aliPayUrl, true);
                LogUtil.d("msp" + result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static void openPayPalPayPage(final Context context, final String payPalUrl) {
        // Runs only after a successful pre-order. The currency screen is finished after the web
        // page activity is started, so it stays open whenever the pre-order fails.
        Intent payPalIntent = new Intent(context, ShowPayPalWebPageActivity.class);
        payPalIntent.putExtra("load_url",payPalUrl);
        context.startActivity(payPalIntent);
        AppManager.getAppManager().finishActivity(PayPalChooseCurrencyActivity.class);
    }

    /**
     * Mi支付
     */
    private static void openMIPayPage(final Context context, final PayPreOrderEntity payPreOrderEntity) {
        SharePreUtil.getInstance().getBoolean("xaiomi_is_login", false);
        // 用开发者自已的用户系统，重新登陆
        MiCommplatform.getInstance().miLogin((Activity) (context), new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo arg1) {
                // Only -3007 breaks out of the switch and reaches toMiPay. -3006 returns silently
                // and every other code shows a toast and returns, so payment starts only after
                // that login result.
                switch (code) {
                    case -3007:
                        break;
                    case -3006:
                        return;
                    case -4002:
                        Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
                        return;
                    case -1001:
                        Toast.makeText(context, "点太快了,请休息一下", Toast.LENGTH_SHORT).show();
                        return;
                    default:
                        Toast.makeText(context, "返回码:" + code, Toast.LENGTH_SHORT).show();
                        return;
                }
                toMiPay(context,payPreOrderEntity);
            }
        }, 0, "app", "" + BaseApplication.getInstance().getModel().getId());

    }

    /**
     * The order id given to the SDK is mPayTradeId, which toMiPayAndUnlock stored from
     * data.cpOrderId. The same cpOrderId also goes in as the user info, and payFee sets the
     * amount.
     */
    private static void toMiPay(final Context context, final PayPreOrderEntity payPreOrderEntity) {
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(BaseApplication.getInstance().mPayTradeId);
        miBuyInfo.setCpUserInfo(payPreOrderEntity.cpOrderId);
        miBuyInfo.setFeeValue(payPreOrderEntity.payFee);

        MiCommplatform.getInstance().miUniPay((Activity) context, miBuyInfo, new OnPayProcessListener() {
            @Override
            public void finishPayProcess(int code,String s) {
                // Only -4006 reports success to IPayResultListenerImpl. -4005, -4002 and -1001
                // show toasts, and any other code ends with no message.
                switch (code) {
                    case -4006:
                        new IPayResultListenerImpl().onPaySuccess();
                        break;
                    case -4005:
                        ToastUtil.show(context," 您取消支付了");
                        return;
                    case -4002:
                        ToastUtil.show(context," 参数错误");
                        return;
                    case -1001:
                        ToastUtil.show(context," 点太快了,请休息一下");
                        return;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * 华为支付请求
     */
    private static com.huawei.hms.support.api.entity.pay.PayReq createPayReq(PayPreOrderEntity payPreOrderEntity) {

        // Copies each field of the pre-order entity by name into the request, with urlver becoming
        // urlVer; no value is converted or checked.
        com.huawei.hms.support.api.entity.pay.PayReq payReq = new com.huawei.hms.support.api.entity.pay.PayReq();
        payReq.productName = payPreOrderEntity.productName;
        payReq.productDesc = payPreOrderEntity.productDesc;
        payReq.merchantId = payPreOrderEntity.merchantId;
        payReq.applicationID = payPreOrderEntity.applicationID;
        payReq.amount = payPreOrderEntity.amount;
        payReq.requestId = payPreOrderEntity.requestId;
        payReq.sdkChannel = payPreOrderEntity.sdkChannel;
        payReq.urlVer = payPreOrderEntity.urlver;
        payReq.url = payPreOrderEntity.url;
        payReq.merchantName = payPreOrderEntity.merchantName;
        payReq.serviceCatalog = payPreOrderEntity.serviceCatalog;
        payReq.extReserved = payPreOrderEntity.extReserved;
        payReq.sign = payPreOrderEntity.sign;

        return payReq;
    }

}
