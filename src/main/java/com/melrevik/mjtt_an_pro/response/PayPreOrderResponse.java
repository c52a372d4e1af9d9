/*
 * Exposes code, a PayPreOrderEntity data object and msg as public fields with no accessors.
 */
package com.melrevik.mjtt_an_pro.response;

import com.melrevik.mjtt_an_pro.entity.PayPreOrderEntity;

public class PayPreOrderResponse {
    public int code;
    public PayPreOrderEntity data;
    public String msg;
}
