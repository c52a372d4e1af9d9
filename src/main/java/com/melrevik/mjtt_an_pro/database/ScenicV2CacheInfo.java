/*
 * Maps a scenic_v2_cache_info row that keeps scenic info as one string under a string key chosen
 * by the caller.
 */
package com.melrevik.mjtt_an_pro.database;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "scenic_v2_cache_info")
public class ScenicV2CacheInfo {

    /**
     * With autoGen false the database assigns nothing, so id has to be set before saving.
     */
    @Column(name = "id", isId = true, autoGen = false)
    private String id;
    @Column(name = "scenic_info")
    private String scenicInfo;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScenicInfo() {
        return scenicInfo;
    }

    public void setScenicInfo(String scenicInfo) {
        this.scenicInfo = scenicInfo;
    }
}
