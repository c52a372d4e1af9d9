/*
 * Wraps a status code, a message and a list of PurchasedCity in public fields with no accessors.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class GetPurchasedCityResponse {
    public int code;
    public String msg;
    public List<PurchasedCity> data;


}
