/*
 * xUtils row for city_cache_info: a caller-assigned int key, the id of its country and a text
 * payload.
 */
package com.melrevik.mjtt_an_pro.database;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "city_cache_info")
public class CityCacheInfo {

    /**
     * autoGen is false, so setId must run before saving, or the row keeps key 0.
     */
    @Column(name = "id", isId = true, autoGen = false)
    private int id;
    @Column(name = "country_id")
    private int countryId;
    @Column(name = "city_info")
    private String cityInfo;

    public void setId(int id) {
        this.id = id;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCityInfo() {
        return cityInfo;
    }

    public void setCityInfo(String cityInfo) {
        this.cityInfo = cityInfo;
    }
}
