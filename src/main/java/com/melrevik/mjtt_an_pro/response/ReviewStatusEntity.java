/*
 * Wraps a single review flag, read with isIs_reviewing and written with setIs_reviewing.
 */
package com.melrevik.mjtt_an_pro.response;

public class ReviewStatusEntity {
    /**
     * is_reviewing : true
     */

    private boolean is_reviewing;

    public boolean isIs_reviewing() {
        return is_reviewing;
    }

    public void setIs_reviewing(boolean is_reviewing) {
        this.is_reviewing = is_reviewing;
    }

}
