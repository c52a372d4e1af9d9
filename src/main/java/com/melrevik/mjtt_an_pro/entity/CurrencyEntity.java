/*
 * Currency list result plus a sale object of type PayActivityEntity, each with a getter; sale
 * stays null unless something fills it.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.CurrencyResponse;

import java.util.List;

public class CurrencyEntity {

    private List<CurrencyResponse> results;
    private PayActivityEntity sale;

    public List<CurrencyResponse> getResults() {
        return results;
    }

    public PayActivityEntity getSale() {
        return sale;
    }
}
