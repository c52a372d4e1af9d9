package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.CurrencyResponse;

/**
 * Plain holder with public fields. The dates are kept as strings.
 */
public class PayActivityEntity {
    // 活动的全称
    public String full_name;
    // 活动的简称
    public String short_name;
    // 活动的图片
    public String tag_image;
    // 详情的图片
    public String detail_image;
    // 中奖的数量
    public int prize_count;
    // 活动开启 日期
    public String start_date;
    // 活动结束 日期
    public String end_date;
    // 跳转链接
    public String link_url;
    // 奖品描述
    public String prize_name;

    // 抽奖券
    public CurrencyResponse tt_coin;
}
