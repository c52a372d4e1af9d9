package com.melrevik.mjtt_an_pro.request;

import com.melrevik.mjtt_an_pro.response.UserOrderResponse;

/**
 * The data of confirmPayResult: the same order record as UserOrderResponse.
 */
public class ConfirmWXPayResponse extends UserOrderResponse {
}
