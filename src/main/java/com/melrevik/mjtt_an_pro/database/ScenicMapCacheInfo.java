/*
 * Maps a scenic_map_cache_info row that stores a scenic map as one string under a key chosen by
 * the caller.
 */
package com.melrevik.mjtt_an_pro.database;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "scenic_map_cache_info")
public class ScenicMapCacheInfo {

    /**
     * autoGen is false, so id must be set before saving.
     */
    @Column(name = "id", isId = true, autoGen = false)
    private String id;
    @Column(name = "scenic_map")
    private String scenicMap;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScenicMap() {
        return scenicMap;
    }

    public void setScenicMap(String scenicMap) {
        this.scenicMap = scenicMap;
    }
}
