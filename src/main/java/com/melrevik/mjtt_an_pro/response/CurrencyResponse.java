/*
 * Holds a currency entry with an int count and id, a name, and a price kept as a String rather
 * than a number.
 */
package com.melrevik.mjtt_an_pro.response;

public class CurrencyResponse {
    private int count;
    private int id;
    private String name;
    private String price;

    public int getCount() {
        return count;
    }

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
