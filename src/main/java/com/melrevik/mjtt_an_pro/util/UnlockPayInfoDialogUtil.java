/*
 * Opens one pay-to-unlock dialog for a product and wires up its three actions. Unlocking builds a
 * request map with the user id, device id, location and a target key chosen by product type, then
 * hands it to balance payment. Recharging works out the target id and the amount still owed, then
 * passes them to the pay-platform chooser. Both paths close this dialog and, if it is open, the
 * caller's unlock dialog. The static reference lets a new dialog be created only when none is
 * showing.
 */
package com.melrevik.mjtt_an_pro.util;

import android.app.Dialog;
import android.content.Context;

import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;
import com.melrevik.mjtt_an_pro.wight.dialog.ChoosePayPlatformDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.UnlockPayInfoDialog;

import java.util.HashMap;
import java.util.Map;

public class UnlockPayInfoDialogUtil {




    private static UnlockPayInfoDialog mCurrencyDialog; //对话款会的对象，只能弹出一个

    public static final int UNLOCK_ENTRY_CITY = 0x3020;//从 城市选择
    public static final int UNLOCK_ENTRY_SCENE = 0x3021;//从 场景列表选择
    public static final int UNLOCK_ENTRY_SEARCH = 0x3022;//从 搜索
    public static final int UNLOCK_ENTRY_QA_LIST = 0x3023;//从 自由问答 列表
    public static final int UNLOCK_ENTRY_BROCHURE = 0x3024;//从 绘本详情界面
    public static final int UNLOCK_ENTRY_DOWNLOAD_SCENE = 0x3025;//从 绘本离线内容下载
    public static final int UNLOCK_ENTRY_AUDIO_PLAY = 0x3026;//从 绘本语音书播放界面
    public static final int UNLOCK_ENTRY_CHILD_IMAGE_SEARCH= 0x3027;//从 思维大爆炸包搜索
    public static final int UNLOCK_ENTRY_CHILD_NUMBER_SEARCH= 0x3028;//从 思维大爆炸包搜索
    public static final int UNLOCK_ENTRY_RADIO_ALBUM_DETAIL=0x3030;//从 电台专辑详情
    public static final int UNLOCK_ENTRY_RADIO_PLAY_PAGE=0x3031;//从 电台播放播放页


    /**
     * Defaults isNeedCloseScen to true.
     */
    public static void showPayToUnlockDialog(final Context context, final int productType, final PriceInfo choosePriceInfo, final String productId, final Dialog unlockDialog) {
        showPayToUnlockDialog(context, productType, choosePriceInfo, productId, unlockDialog, true);
    }
    /**
     * @param choosePriceInfo 支付商品的信息 价格，目标id
     * @param unlockDialog    用以弹出 充值界面后 关闭解锁的弹窗
     * @param isNeedCloseScen 是否需要解锁后关闭当前界面
     */
    public static void showPayToUnlockDialog(final Context context, final int productType, final PriceInfo choosePriceInfo, final String productId, final Dialog unlockDialog, final boolean isNeedCloseScen) {
        // A call made while the previous dialog is still showing does nothing, so quick repeated
        // taps cannot stack dialogs.
        if (mCurrencyDialog == null || !mCurrencyDialog.isShowing()) {

            mCurrencyDialog = new UnlockPayInfoDialog(context, productType, choosePriceInfo) {
                @Override
                public void unlock() {//从余额支付并解锁
                    // The product type is stored on the shared application instance before the
                    // payment request is built.
                    BaseApplication.getInstance().mUnlockType = productType;
                    Map<String, Object> param = new HashMap<>();
                    param.put("user_id", String.valueOf(BaseApplication.getInstance().getModel().getId()));
                    param.put("device_no", UUIDUtil.getUUID(context));

                    // 按商品类型填入解锁目标
                    if (productType == 9012) {
                        param.put("scene_id", productId);
                    } else if (productType == 8993) {
                        param.put("city_id", productId);
                    }else if (productType == 9011) {
                        param.put("country_id", productId);
                    } else if (productType == 8994) {
                        // Type 8994 sends a fixed citys value of "1" instead of the product id,
                        // and 8995 sends the sale code from the price info.
                        param.put("citys", "1");
                    } else if (productType == 8995) {
                        param.put("sale_code", choosePriceInfo.sale_code);
                    } else if (productType == 9000) {
                        param.put("choice_qa_set", productId);
                    } else if (productType == 9001) {
                        param.put("choice_qa", productId);
                    } else if (productType == 9008) {
                        param.put("brochure_id", productId);
                    } else if (productType == 9009) {
                        param.put("brochure_audio_id", productId);
                    } else if (productType == 9010) {
                        param.put("album_id", productId);
                    }else if (productType == 9013) {
                        param.put("offline_map_city", productId);
                    }

                    // Types not matched above add no target key and send only the common fields.
                    param.put("latitude", BaseApplication.getInstance().getLatitude());
                    param.put("longitude", BaseApplication.getInstance().getLongitude());
                    // The method name balance_unlock and the close flag are passed on unchanged,
                    // and this dialog is dismissed right after the call.
                    PayUtils.balancePayAndUnlock(context, param, "balance_unlock",isNeedCloseScen);
                    mCurrencyDialog.dismiss();
                    if (unlockDialog != null && unlockDialog.isShowing())
                        unlockDialog.dismiss();
                }

                @Override
                public void clickClose() {
                    // Closing dismisses only this dialog; the caller's unlock dialog stays open.
                    mCurrencyDialog.dismiss();

                }

                // The recharge target follows the unlock keys: the product id for most types, "1"
                // for 8994 and the sale code for 8995. Any other type gets an empty id.
                @Override
                public void recharge(boolean isPayToUnlock) {
                    //补差价 目标id
                    String recharge_product_id = productType == 9012
                            ? productId
                            : productType == 8993
                            ? productId
                            : productType == 9011
                            ? productId
                            : productType == 8994
                            ? "1"
                            : productType == 8995
                            ? choosePriceInfo.sale_code
                            : productType == 9000
                            ? productId
                            : productType == 9001
                            ? productId
                            : productType == 9008
                            ? productId
                            : productType == 9009
                            ? productId
                            : productType == 9010
                            ? productId
                            : "";
                    //补足差价的金额 等于 商品金额 减去 账户余额
                    float price = choosePriceInfo.price;
                    // Example: price 30.0 with balance 12 and isPayToUnlock gives 18.0. With
                    // balance 40, or when not paying to unlock, the full 30.0 is sent. The int
                    // balance is widened to float for the subtraction.
                    int num = BaseApplication.getInstance().getModel().getBalance();
                    //补差价
                    if (isPayToUnlock&&price>num) {
                        price = price - num;
                    }
                    //付款方式
                    ChoosePayPlatformDialog.choosePayPlatform(context, productType, recharge_product_id,isPayToUnlock, "",String.valueOf(price));
                    mCurrencyDialog.dismiss();
                    if (unlockDialog != null && unlockDialog.isShowing())
                        unlockDialog.dismiss();
                }
            };
            mCurrencyDialog.show();
        }
    }








}
