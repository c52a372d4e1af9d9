/*
 * Price entry with a title, a float price and a title id; only titleId has a setter, so callers
 * can attach it after the object exists.
 */
package com.melrevik.mjtt_an_pro.entity;

public class CartoonPriceInfo {

    private String title;
    private float price;
    private String titleId;

    public String getTitle() {
        return title;
    }

    public float getPrice() {
        return price;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }
}
