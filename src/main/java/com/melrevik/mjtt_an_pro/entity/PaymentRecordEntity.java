/*
 * Wraps a list of PaymentInfoResponse under results. The getter and setter pass the same list
 * reference through without copying it.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.PaymentInfoResponse;

import java.util.List;

/**
 * <pre>
 *     desc   :订单列表
 * </pre>
 */
public class PaymentRecordEntity {
    private List<PaymentInfoResponse> results;

    public List<PaymentInfoResponse> getResults() {
        return results;
    }

    public void setResults(List<PaymentInfoResponse> results) {
        this.results = results;
    }
}
