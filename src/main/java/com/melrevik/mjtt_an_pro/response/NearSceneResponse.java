/*
 * Holds a list of nearby ScenicSpotResponse entries with three values kept beside it: a range, a
 * popup flag and a refresh interval, all read and written through plain getters and setters.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class NearSceneResponse {
    private List<ScenicSpotResponse> data;
    private int radius_range;
    private boolean is_pop;
    private int refresh_interval;

    /**
     * Returns the stored list itself, so changes made through it show up here.
     */
    public List<ScenicSpotResponse> getData() {
        return data;
    }

    public void setData(List<ScenicSpotResponse> data) {
        this.data = data;
    }

    public int getRadius_range() {
        return radius_range;
    }

    public void setRadius_range(int radius_range) {
        this.radius_range = radius_range;
    }

    public boolean isIs_pop() {
        return is_pop;
    }

    public void setIs_pop(boolean is_pop) {
        this.is_pop = is_pop;
    }

    public int getRefresh_interval() {
        return refresh_interval;
    }

    public void setRefresh_interval(int refresh_interval) {
        this.refresh_interval = refresh_interval;
    }

}
