/*
 * Stores a current and an original price, a price tag text, a count of valid days and an intro
 * text, each behind a getter and setter.
 */
package com.melrevik.mjtt_an_pro.response;

public class RadioAlbumPriceEntity {
    /**
     * price : 0.0
     * origin_price : 0.0
     * price_tag : 会员免费
     * valid_day : 0
     * intro :
     */

    private float price;
    /**
     * Prices are floats, so a value such as 0.1 is held only approximately; the sample above shows
     * 0.0 for both prices.
     */
    private float origin_price;
    private String price_tag;
    /**
     * A whole number of days held as an int; the sample shows 0.
     */
    private int valid_day;
    private String intro;

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(float origin_price) {
        this.origin_price = origin_price;
    }

    public String getPrice_tag() {
        return price_tag;
    }

    public void setPrice_tag(String price_tag) {
        this.price_tag = price_tag;
    }

    public int getValid_day() {
        return valid_day;
    }

    public void setValid_day(int valid_day) {
        this.valid_day = valid_day;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
