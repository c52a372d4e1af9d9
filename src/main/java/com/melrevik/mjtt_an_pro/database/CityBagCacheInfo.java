/*
 * xUtils row for city_bag_cache_info: an int key the caller assigns (autoGen false), a version
 * string and a text payload.
 */
package com.melrevik.mjtt_an_pro.database;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "city_bag_cache_info")
public class CityBagCacheInfo {

    /**
     * Not generated, so it must be set before saving; left unset it stays 0.
     */
    @Column(name = "id", isId = true, autoGen = false)
    private int id;
    @Column(name = "version")
    private String version;
    @Column(name = "city_bag_info")
    private String cityBagInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCityBagInfo() {
        return cityBagInfo;
    }

    public void setCityBagInfo(String cityBagInfo) {
        this.cityBagInfo = cityBagInfo;
    }
}
