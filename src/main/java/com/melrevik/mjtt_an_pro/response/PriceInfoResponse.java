/*
 * Public code, message and PriceInfoEntity payload of a price reply, with no methods.
 */
package com.melrevik.mjtt_an_pro.response;

import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;

/**
 * 接收价格信息数据
 */
public class PriceInfoResponse {
    public int code;
    public String msg;
    public PriceInfoEntity data;
}
