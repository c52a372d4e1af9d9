package com.melrevik.mjtt_an_pro.entity;

/**
 * <pre>
 *     desc   : 推广佣金-佣金信息
 * </pre>
 */
public class PopularizeAccountInfo {
    /**
     * Amounts are kept as strings, so any arithmetic on them needs parsing first.
     */
    public String total_rewards;//累积收益
    public String rewards_balance;//可提现额(元)
    public String processing_amount;//处理中的提现额(元)
    public String minimum_withdraw_amount;//最低提现额(元)
    public boolean has_withdraw_record ;//是否有提现记录

    public UserWeChatInfo wechat_withdraw;
    public String today_rewards;

}
