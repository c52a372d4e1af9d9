/*
 * Records a city id, a city name and a visit time; equality looks only at the city, so two visits
 * to the same city count as the same entry in lists and hash sets.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.text.TextUtils;

public class VisitHistoryEntity {
    private int city_id;
    private String city_name;
    private int visit_timestamp;

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getVisit_timestamp() {
        return visit_timestamp;
    }

    public void setVisit_timestamp(int visit_timestamp) {
        this.visit_timestamp = visit_timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof VisitHistoryEntity) {
            VisitHistoryEntity temp = (VisitHistoryEntity) obj;
            // visit_timestamp is ignored here, and TextUtils.equals treats two null names as
            // equal.
            return this.city_id == temp.city_id && TextUtils.equals(this.city_name, temp.city_name);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Matches equals: objects that are equal share a city_id, so they also share a hash.
        return city_id;
    }
}
