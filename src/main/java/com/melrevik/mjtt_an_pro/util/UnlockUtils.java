/*
 * Drives the unlock flow around paid content. For a logged-in user it fetches price info and opens
 * the scene-audio unlock page. After payment it fetches the purchased list again, stores it, and
 * posts EventBus events keyed by a type code so open screens refresh. It also shows the success
 * dialogs. The two showUnlockSuccessInfo overloads turn a balance order or a WeChat pay
 * confirmation into a PayUnlockSuccessInfo, may first load the current city's question data
 * through loadCityInfo, and then call showUnlockSuccess, which picks the dialog. Every method
 * reads the current city id from BaseApplication's cityId string and parses it on each call, so
 * that string must hold an integer.
 */
package com.melrevik.mjtt_an_pro.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.AppManager;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.contract.IPayResultListenerImpl;
import com.melrevik.mjtt_an_pro.entity.PayUnlockSuccessInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.events.CartoonUnlockResultEvent;
import com.melrevik.mjtt_an_pro.events.CityRouteUnlockResultEvent;
import com.melrevik.mjtt_an_pro.events.DownloadChildScenicsEvent;
import com.melrevik.mjtt_an_pro.events.LoadPrivateMsgEvent;
import com.melrevik.mjtt_an_pro.events.RefreshAISearchPageEvent;
import com.melrevik.mjtt_an_pro.events.ReloadUserInfoEvent;
import com.melrevik.mjtt_an_pro.events.UnlockBrochureResultEvent;
import com.melrevik.mjtt_an_pro.events.UnlockQAResultEvent;
import com.melrevik.mjtt_an_pro.events.UnlockRadioAlbumResultEvent;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.request.PriceInfoRequest;
import com.melrevik.mjtt_an_pro.request.PurchasedRequest;
import com.melrevik.mjtt_an_pro.response.CityQuestionResponse;
import com.melrevik.mjtt_an_pro.response.PriceInfoResponse;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerPageDetailActivity;
import com.melrevik.mjtt_an_pro.ui.SceneAudioUnlockActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.wight.dialog.NoticeBigUnlockSuccessDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NoticeUnlockSuccessDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.PaySuccessDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.SelectSharePlatformDialog;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only static helpers and constants. The int codes are compared against the type argument of
 * loadAllUnlockInfo, so each must stay distinct from the others and from the special values 0 and
 * -1 that the method also checks.
 */
public class UnlockUtils {
    /**
     * These are values for the unlockType parameter of the success-dialog methods, telling a
     * balance-paid unlock from one paid through recharge.
     */
    public static final String BALANCE_UNLOCK = "balance_unlock";// 余额解锁
    public static final String RECHARGE_UNLOCK = "recharge_unlock";// 充值解锁
    /**
     * Tells loadAllUnlockInfo to post a download event and also close SceneAudioUnlockActivity.
     * The UNCLOSE code below posts the same event but leaves that page open.
     */
    public static final int P_UNLOCK_PAGE_UNLOCK_CODE = 17031;
    public static final int P_UNLOCK_PAGE_UNLOCK_CODE_UNCLOSE = 17032;//   不关闭页面
    /**
     * Of the content codes, loadAllUnlockInfo gives its own result event only to CARTOON,
     * CITY_ROUTE, QA_SET, QA_SINGLE, BROCHURE_SET, BROCHURE_SINGLE and RADIO_ALBUM. Any other code
     * passed there only triggers the user-info reload.
     */
    public static final int P_TYPE_SALES = 8995;//降价
    public static final int P_TYPE_GLOBAL = 8994;//全球首订
    public static final int P_TYPE_CITY = 8993;//城市套餐
    public static final int P_TYPE_CARTOON = 8996;//查看更多动漫角色
    public static final int P_TYPE_CITY_ROUTE = 8997;//查看更多城市路线
    public static final int P_TYPE_REWARD = 8998;//(打赏)
    public static final int P_TYPE_RECHARGE = 8999;//(充值链接)


    public static final int P_TYPE_QA_SET = 9000;//问答套餐
    public static final int P_TYPE_QA_SINGLE = 9001;//单个问答
    public static final int P_TYPE_BROCHURE_SET = 9008;//手册套餐
    public static final int P_TYPE_BROCHURE_SINGLE = 9009;//单个手册
    public static final int P_TYPE_RADIO_ALBUM = 9010;//电台专辑
    public static final int P_TYPE_COUNTRY = 9011;
    public static final int P_TYPE_SCENE = 9012;
    public static final int P_TYPE_OFFLINE_MAP = 9013;//景区地图

    /**
     * 根据景点id获取定价信息
     *
     * @param sceneId
     */
    public static void loadPriceInfo(final Context context, final String cityId, final int sceneId, final String countryId) {
        // Without the stored login flag the user is sent to LoginActivity, and no price request is
        // made.
        boolean is_login = SharePreUtil.getInstance().getBoolean("key_is_login");
        if (!is_login) {
            Intent inToLogin = new Intent(context, LoginActivity.class);
            context.startActivity(inToLogin);
        } else {
            PriceInfoRequest request = new PriceInfoRequest();
            // cityId must be a decimal integer string. Integer.parseInt throws
            // NumberFormatException for anything else, including null, before any request is sent.
            request.city_id = Integer.parseInt(cityId);
            request.scene_id = sceneId;
            request.version = Utils.getVersionName(context);
            request.channel = "other";
            Gson gson = new Gson();
            // The request object is serialized with Gson into a JSON body with an explicit UTF-8
            // content type, the same pattern loadAllUnlockInfo uses.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(request));
            // The call carries the saved user token and runs asynchronously through Retrofit's
            // enqueue. Both callbacks run later, so the given context must still be usable when
            // they fire.
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getPriceInfo(body).enqueue(new Callback<PriceInfoResponse>() {
                @Override
                public void onResponse(Call<PriceInfoResponse> call, Response<PriceInfoResponse> response) {
                    if (response.isSuccessful()) {
                        PriceInfoResponse result = response.body();
                        // Only the data field of the parsed body goes to the unlock page, together
                        // with the ids the caller passed in.
                        jumpToUnlockActivity(context, result.data, cityId, countryId, sceneId);
                    } else {
                        // A non-2xx response hands its error body to the shared error handler.
                        // Network or conversion failures arrive in onFailure instead.
                        Utils.dealWithErrorInfo(context, response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<PriceInfoResponse> call, Throwable t) {
                    Utils.dealwithFailThrowable(context, t);
                }
            });
        }
    }

    /**
     * A thin wrapper that turns the int sceneId into a String, because the unlock page takes every
     * id as a string.
     */
    private static void jumpToUnlockActivity(Context context, PriceInfoEntity data, String cityId, String countryId, int sceneId) {
        SceneAudioUnlockActivity.openSceneAudioUnlockPage(context, data, cityId, countryId, String.valueOf(sceneId));
    }

    /**
     * Refreshes what the user has bought after an unlock and tells screens about it. type selects
     * the reaction. The two P_UNLOCK_PAGE codes and 0 post a DownloadChildScenicsEvent, and only
     * 17031 also closes SceneAudioUnlockActivity. -1 refreshes the AI search page. Any other value
     * posts ReloadUserInfoEvent and, for listed content codes, a matching result event. For
     * example, 9001 posts ReloadUserInfoEvent, then UnlockQAResultEvent with its second flag
     * false; 9000 sets that flag true.
     */
    public static void loadAllUnlockInfo(final Context context, final int type) {

        IPayResultListenerImpl util = new IPayResultListenerImpl();
        // User info is reloaded separately through IPayResultListenerImpl. That reload is started
        // here and not awaited before the purchased-list request goes out.
        util.loadUserInfo();
        final PurchasedRequest request = new PurchasedRequest();
        // userId is captured before the call, so the callback stores the purchase data under the
        // user who was current when the request was made.
        final int userId = BaseApplication.getInstance().getModel().getId();
        request.user_id = userId;
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(request));
        // The purchased list is requested as a raw ResponseBody, and JsonStrParseUtil parses it
        // itself in the callback.
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getPurchasedCity(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // The response is stored through saveHadBuyInfo with the captured userId
                    // before any event is posted.
                    JsonStrParseUtil.saveHadBuyInfo(response, userId);
                    if (type == P_UNLOCK_PAGE_UNLOCK_CODE) {
                        EventBus.getDefault().post(new DownloadChildScenicsEvent(""));
                        AppManager.getAppManager().finishActivity(SceneAudioUnlockActivity.class);
                    } else if (type == P_UNLOCK_PAGE_UNLOCK_CODE_UNCLOSE) {
                        EventBus.getDefault().post(new DownloadChildScenicsEvent(""));
                    } else if (type == 0) {
                        EventBus.getDefault().post(new DownloadChildScenicsEvent(""));
                    } else if (type == -1) {
                        // 解锁成功 ，刷新城市攻略页面
                        EventBus.getDefault().post(new RefreshAISearchPageEvent(true));
                    } else {
                        // Every code that is not one of the special ones reloads user info first,
                        // then posts the content-specific event if the code is listed below.
                        EventBus.getDefault().post(new ReloadUserInfoEvent(true));
                        if (type == P_TYPE_CARTOON) {
                            EventBus.getDefault().post(new CartoonUnlockResultEvent(true, "", true));
                        } else if (type == P_TYPE_CITY_ROUTE) {
                            EventBus.getDefault().post(new CityRouteUnlockResultEvent(true, "", true));
                        } else if (type == P_TYPE_QA_SET) {
                            EventBus.getDefault().post(new UnlockQAResultEvent(true, true, "", true));
                        } else if (type == P_TYPE_QA_SINGLE) {
                            EventBus.getDefault().post(new UnlockQAResultEvent(true, false, "", true));
                        } else if (type == P_TYPE_BROCHURE_SET) {
                            EventBus.getDefault().post(new UnlockBrochureResultEvent(true, true));
                        } else if (type == P_TYPE_BROCHURE_SINGLE) {
                            EventBus.getDefault().post(new UnlockBrochureResultEvent(true, true));
                        } else if (type == P_TYPE_RADIO_ALBUM) {
                            EventBus.getDefault().post(new UnlockRadioAlbumResultEvent(true, true));
                        }
                    }
                } else {
                    // On an error response only a toast is shown and no event is posted, so
                    // screens keep their previous unlock state.
                    ToastUtil.show(context, context.getString(R.string.fail_data_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.show(context, context.getString(R.string.fail_check_network));
            }
        });
    }

    /**
     * 获取城市信息
     *
     * @param cityId
     * @param cityInfoCallBack
     */
    public static void loadCityInfo(int cityId, final OnLoadCityInfoCallBack cityInfoCallBack) {
        // This request carries no token. Its result reaches the caller only through the callback,
        // never as a return value.
        APIUtil.getApi().getQuestionsByCityId(cityId, 3, 1).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                android.util.Log.d("loadCityInfo", "isSuccessful = " + response.isSuccessful());
                if (response.isSuccessful()) {
                    try {
                        // OkHttp lets the body stream be read a single time, so it is read once
                        // into a string and then parsed.
                        String str = response.body().string();
                        // An empty body calls neither onLoadSucc nor onLoadFail, so the caller
                        // gets no callback in that case.
                        if (!TextUtils.isEmpty(str)) {
                            Gson gson = new Gson();
                            CityQuestionResponse cityQuestionResponse = gson.fromJson(str, CityQuestionResponse.class);
                            cityInfoCallBack.onLoadSucc(cityQuestionResponse);
                        }
                    } catch (IOException e) {
                        // A failure while reading the body is reported to the caller as onLoadFail
                        // and logged.
                        cityInfoCallBack.onLoadFail();
                        LogUtil.d("loadCityInfo", e);
                    }
                } else {
                    cityInfoCallBack.onLoadFail();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                android.util.Log.d("loadCityInfo", "onFailure = " + call.toString());
                cityInfoCallBack.onLoadFail();
            }
        });
    }

    /**
     * 余额解锁成功，显示提示dialog
     *
     * @param userMakeOrder 购买返回信息
     * @param unlockType    解锁类型
     */
    public static void showUnlockSuccessInfo(final Context context, final UserOrderResponse userMakeOrder, final String unlockType) {

        // A city id of 0 skips the network request and shows the dialog at once with no question
        // data. Any other value first loads that city's questions.
        final int cictyId = Integer.parseInt(BaseApplication.getInstance().cityId);
        LogUtil.d("--景点列表页面 解锁成功弹窗 消息---cictyId  " + cictyId);
        if (cictyId != 0) {
            loadCityInfo(cictyId, new OnLoadCityInfoCallBack() {
                @Override
                public void onLoadSucc(CityQuestionResponse cityQuestionResponse) {
                    // Whether the order response is present decides if share and comment texts are
                    // passed on. With null, showUnlockSuccess goes to the big notice dialog with a
                    // null title.
                    if (userMakeOrder != null) {
                        PayUnlockSuccessInfo payUnlockSuccessInfo = new PayUnlockSuccessInfo(userMakeOrder.getComment(), userMakeOrder.getBody(),
                                userMakeOrder.getShare_title(), userMakeOrder.getShare_intro(), userMakeOrder.getShare_link());
                        android.util.Log.d("showUnlockSuccessInfo", " 余额解锁成功    PayUnlockSuccessInfo = " + payUnlockSuccessInfo.body);
                        showUnlockSuccess(context, unlockType, payUnlockSuccessInfo, cityQuestionResponse);
                    } else {
                        android.util.Log.d("showUnlockSuccessInfo", " 余额解锁成功    getData = " + cityQuestionResponse.getData().size());
                        showUnlockSuccess(context, unlockType, null, cityQuestionResponse);
                    }

                }

                @Override
                public void onLoadFail() {
                    // When the city-info load fails, the dialog is still shown, just without
                    // question data.
                    if (userMakeOrder != null) {
                        PayUnlockSuccessInfo payUnlockSuccessInfo = new PayUnlockSuccessInfo(userMakeOrder.getComment(), userMakeOrder.getBody(),
                                userMakeOrder.getShare_title(), userMakeOrder.getShare_intro(), userMakeOrder.getShare_link());
                        showUnlockSuccess(context, unlockType, payUnlockSuccessInfo, null);
                    } else {
                        showUnlockSuccess(context, unlockType, null, null);
                    }
                }
            });
        } else {
            if (userMakeOrder != null) {
                PayUnlockSuccessInfo payUnlockSuccessInfo = new PayUnlockSuccessInfo(userMakeOrder.getComment(), userMakeOrder.getBody(),
                        userMakeOrder.getShare_title(), userMakeOrder.getShare_intro(), userMakeOrder.getShare_link());
                showUnlockSuccess(context, unlockType, payUnlockSuccessInfo, null);
            } else {
                showUnlockSuccess(context, unlockType, null, null);
            }
        }
    }

    /**
     * 微信解锁成功，显示提示dialog
     *
     * @param result     微信支付返回信息
     * @param unlockType 解锁类型
     */
    public static void showUnlockSuccessInfo(final Context context, final ConfirmWXPayResponse result, final String unlockType) {
        // Same flow as the balance overload, but the texts come from the WeChat pay confirmation
        // instead of the order response.
        final int cictyId = Integer.parseInt(BaseApplication.getInstance().cityId);
        if (cictyId != 0) {
            loadCityInfo(cictyId, new OnLoadCityInfoCallBack() {
                @Override
                public void onLoadSucc(CityQuestionResponse cityQuestionResponse) {
                    if (result != null) {
                        PayUnlockSuccessInfo payUnlockSuccessInfo = new PayUnlockSuccessInfo(result.getComment(), result.getBody(),
                                result.getShare_title(), result.getShare_intro(), result.getShare_link());
                        showUnlockSuccess(context, unlockType, payUnlockSuccessInfo, cityQuestionResponse);
                    } else {
                        showUnlockSuccess(context, unlockType, null, cityQuestionResponse);
                    }
                }

                @Override
                public void onLoadFail() {

                }
            });
        } else {
            if (result != null) {
                PayUnlockSuccessInfo payUnlockSuccessInfo = new PayUnlockSuccessInfo(result.getComment(), result.getBody(), result.getShare_title(),
                        result.getShare_intro(), result.getShare_link());
                showUnlockSuccess(context, unlockType, payUnlockSuccessInfo, null);
            } else {
                showUnlockSuccess(context, unlockType, null, null);
            }
        }
    }

    /**
     * @param unlockType    解锁类型
     * @param data          解锁成功展示内容数据
     * @param cityQuestions 景点路线推荐
     */
    public static void showUnlockSuccess(final Context context, final String unlockType,
                                         final PayUnlockSuccessInfo data, final CityQuestionResponse cityQuestions) {
        // The city id is parsed again here rather than passed in, so it reflects the city that is
        // current when the dialog is shown.
        final int cityId = Integer.parseInt(BaseApplication.getInstance().cityId);// 当前城市id
        // A private-message reload event is posted on every call, before either dialog is chosen.
        EventBus.getDefault().post(new LoadPrivateMsgEvent(true));
        // A non-empty share_link selects PaySuccessDialog with a share button. Otherwise the big
        // notice dialog is used, titled by body, or by comment when body is empty. Example: body
        // "" with comment "Unlocked" gives the title "Unlocked", and null data gives a null title.
        if (data != null && !TextUtils.isEmpty(data.share_link)) {
            PaySuccessDialog paySuccessDialog = new PaySuccessDialog(context, cityId + "", cityQuestions, new PaySuccessDialog.OnDialogClickListener() {
                @Override
                public void onClickClose() {
                }

                @Override
                public void onClickShare() {
                    // The share sheet gets the title, link and intro from the order data. Because
                    // it is set not to cancel on outside touch, it closes only through its own
                    // controls.
                    SelectSharePlatformDialog dialog1 = new SelectSharePlatformDialog(context, R.style.ActionSheetDialogStyle,
                            17186, data.share_title, data.share_link,
                            data.share_intro);
                    dialog1.setCanceledOnTouchOutside(false);
                    dialog1.show();
                }

                @Override
                public void onClickJoin(int itemType, int itemPosition) {
                    // A recommended question tapped in the dialog opens its detail page,
                    // identified by item type and position.
                    QuestionAnswerPageDetailActivity.start(context, itemType, itemPosition);
                }
            });
            paySuccessDialog.setUnlockComment(data.comment);
            paySuccessDialog.setUnlockBody(data.body);
            paySuccessDialog.show();
        } else {
            android.util.Log.d("showUnlockSuccessInfo", " showUnlockSuccess    share_title = " + (data == null ? null : data.body));
            showBigSuccessNoticeDialog(context, data == null ? null : (TextUtils.isEmpty(data.body) ? data.comment : data.body), cityQuestions);
        }

    }

    /**
     * Shows the small notice dialog, which takes no order or city data.
     */
    public static void showSuccessNoticeDialog(final Context context) {
        NoticeUnlockSuccessDialog dialog = new NoticeUnlockSuccessDialog(context, R.style.MyDialogStyle);
        dialog.show();
    }

    public static void showBigSuccessNoticeDialog(final Context context, String title, CityQuestionResponse cityQuestions) {
        android.util.Log.d("showUnlockSuccessInfo", " 余额解锁成功    title = " + title + "    response = " + (cityQuestions == null ? null : cityQuestions.getData().size()));
        int cityId = Integer.parseInt(BaseApplication.getInstance().cityId);// 当前城市id

        // The dialog receives the current city id as a string, plus the title and question data.
        // Its OK handler does nothing, and its join handler dismisses it and then finishes
        // SceneAudioUnlockActivity.
        NoticeBigUnlockSuccessDialog dialog = new NoticeBigUnlockSuccessDialog(context, cityId + "", title, cityQuestions) {
            @Override
            public void onClickOK() {

            }

            @Override
            public void onClickJoin() {
                dismiss();
                AppManager.getAppManager().finishActivity(SceneAudioUnlockActivity.class);
            }
        };

        dialog.show();
    }

    /**
     * The result callback for loadCityInfo. Subclasses must implement both methods, and onLoadSucc
     * receives the response already parsed by Gson.
     */
    public abstract static class OnLoadCityInfoCallBack {
        public abstract void onLoadSucc(CityQuestionResponse cityQuestionResponse);

        public abstract void onLoadFail();
    }
}
