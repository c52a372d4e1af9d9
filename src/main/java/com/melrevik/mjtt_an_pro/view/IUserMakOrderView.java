/*
 * Callbacks for placing an unlock order, which is paid either through a WeChat payment response or
 * from balance, each delivered with a message. Failures carry a boolean flag, and the refreshed
 * user model can be shown.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;

public interface IUserMakOrderView {



    /**
     * 显示进度
     */
    void showProgress();

    /**
     * 隐藏进度
     */
    void hideProgress();

    /**
     * 微信返回结果
     */
    void showRechargeUnlockResult(ConfirmWXPayResponse result, String msg);

    /**
     * 余额支付返回结果
     */
    void showBalanceUnlockResult(UserOrderResponse result, String msg);

    /**
     * 显示错误信息
     *
     * @param msg
     */
    void showFail(String msg, boolean result);

    void showPersonal(UserModel user);
}
