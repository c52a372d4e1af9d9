/*
 * Holds a list of UserOrderResponse under results; the list is null unless it is filled.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.UserOrderResponse;

import java.util.List;

public class UserOrderEntity {

    private List<UserOrderResponse> results;

    public List<UserOrderResponse> getResults() {
        return results;
    }
}
