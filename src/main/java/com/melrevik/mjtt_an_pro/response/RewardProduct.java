/*
 * Holds one product as an int id, a name and a price; the price is kept as a String, not a number.
 */
package com.melrevik.mjtt_an_pro.response;

public class RewardProduct {
    private int id;
    private String name;
    private String price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
