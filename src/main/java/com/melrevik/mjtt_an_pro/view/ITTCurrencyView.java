/*
 * Callbacks for a purchase screen: the product list arrives together with a PayActivityEntity, the
 * user's orders arrive as a list, and failures arrive as message text, alongside progress
 * toggling.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.entity.PayActivityEntity;
import com.melrevik.mjtt_an_pro.response.CurrencyResponse;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;

import java.util.List;

public interface ITTCurrencyView {


    void showProgress();

    void hideProgress();

    void getProductList(List<CurrencyResponse> result, PayActivityEntity mData);

    void showFail(String msg);

    void getUserOrderList(List<UserOrderResponse> body);

}
