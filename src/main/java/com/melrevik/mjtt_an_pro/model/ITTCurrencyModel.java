package com.melrevik.mjtt_an_pro.model;

import android.content.Context;

import java.util.Map;

/**
 * TT币的数据持有者以及数据请求接口
 */
public interface ITTCurrencyModel {
    /**
     * 获取充值产品
     * */
    void getProduct(Context context, final ITTCurrencyModelImpl.onLoadProductListener onLoadProductListener);
    /**
     * 获取用户订单信息(对账)
     * */
    void getUserOrderList(Context context,final ITTCurrencyModelImpl.onLoadUserOrderListener onLoadUserOrderListener);
    /**
     * 提交订单信息
     * */
    void postUserMakeOrder(Context context,final ITTCurrencyModelImpl.onPostUserMakeOrderListener onPostUserMakeOrderListener,Map<String, Object> id);
    /**
     * 更新用户信息，在购买支付成功后，更新用户信息
     * */
    void postPersonal(Context context,final ITTCurrencyModelImpl.onLoadPersonal onLoadPersonal);
}
