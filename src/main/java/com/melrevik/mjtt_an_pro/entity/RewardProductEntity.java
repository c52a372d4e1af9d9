/*
 * Wraps a RewardProductResponse under the field data and hands it back unchanged through getData.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.RewardProductResponse;

public class RewardProductEntity {

    private RewardProductResponse data;

    public RewardProductResponse getData() {
        return data;
    }
}
