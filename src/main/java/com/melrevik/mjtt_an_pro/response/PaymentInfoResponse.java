/*
 * Holds product payment details for display as public fields with no methods. Implementing
 * Serializable lets the object pass through Java serialization, as long as its field types can
 * also be serialized.
 */
package com.melrevik.mjtt_an_pro.response;

import com.melrevik.mjtt_an_pro.entity.PaymentCountryInfo;
import com.melrevik.mjtt_an_pro.entity.PaymentProductInfo;

import java.io.Serializable;
import java.util.List;

/** 商品付款信息原型
 * <p>
 * 用于 购买信息展示
 * */
public class PaymentInfoResponse implements Serializable {
    /** 商品信息：id, 名字，类别，标签 */
    public PaymentProductInfo product;
    /** 商品是主城市（城市id） */
    public String city_route;
    /** 商品原价（文字）*/
    public String cost_text;
    /** 商品原价（数字）*/
    public int money_sum;
    /** 商品价格系数*/
    public String mjtt_coin;
    /** 商品标签 */
    public String label;
    /** 购买用户（id） */
    public int user;
    /** 时间戳 */
    public String dt_created;
    /** 过期情况 */
    public String expiration_data;
    /**城市列表*/
    public List<PaymentCountryInfo> country_list;
    /**自由行有子目的地时为true，无子目为false*/
    public boolean citys;
    /**地区名称*/
    public String country;
    /**地区下的城市名称*/
    public String city;

    /**
     * Plain public fields with no accessor, read and written directly like the rest.
     */
    public int id;
    public String title;

}
