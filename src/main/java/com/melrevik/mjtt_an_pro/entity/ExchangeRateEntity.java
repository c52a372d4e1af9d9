/*
 * Holds a currency code string and its rate as a double, both read-only.
 */
package com.melrevik.mjtt_an_pro.entity;

public class ExchangeRateEntity {

    private String money_code;
    private double rate;

    public String getMoney_code() {
        return money_code;
    }

    public double getRate() {
        return rate;
    }
}
