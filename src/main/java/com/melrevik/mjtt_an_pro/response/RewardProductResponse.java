/*
 * Pairs a rewarder string with a list of RewardProduct entries, as in the sample, which lists two
 * products with prices 50000 and 0.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class RewardProductResponse {
    /**
     * products : [{"id":10,"name":"永久会员","price":50000,"image":"https://cdn.example/product.png","dialog_image":"https://cdn.example/dialog.png"},{"id":20,"name":"打赏转账","price":0,"image":"https://cdn.example/reward.png","dialog_image":"https://cdn.example/dialog.png"}]
     * rewarder : album
     */

    private String rewarder;
    /**
     * The getter returns the stored list itself, so edits made through it change this object.
     */
    private List<RewardProduct> products;

    public List<RewardProduct> getProducts() {
        return products;
    }

    public void setProducts(List<RewardProduct> products) {
        this.products = products;
    }

    public String getRewarder() {
        return rewarder;
    }

    public void setRewarder(String rewarder) {
        this.rewarder = rewarder;
    }

}
