/*
 * Database row in the xUtils table scenic_cache_info that caches one scenic payload as text, keyed
 * by a string id and tagged with a city id.
 */
package com.melrevik.mjtt_an_pro.database;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "scenic_cache_info")
public class ScenicCacheInfo {

    /**
     * autoGen is false, so the caller must set this string key before saving; the database will
     * not generate it.
     */
    @Column(name = "id", isId = true, autoGen = false)
    private String id;
    @Column(name = "city_id")
    private int cityId;
    @Column(name = "scenic_info")
    private String scenicInfo;

    public void setId(String id) {
        this.id = id;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getScenicInfo() {
        return scenicInfo;
    }

    public void setScenicInfo(String scenicInfo) {
        this.scenicInfo = scenicInfo;
    }
}
