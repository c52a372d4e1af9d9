package com.melrevik.mjtt_an_pro.response;

/**
 * 购买产品返回
 */
public class PurchasedCity {
    // 过期时间
    public String expiration_time;
    // 城市id; 语言目的地--“”
    public String  city_id;
}
