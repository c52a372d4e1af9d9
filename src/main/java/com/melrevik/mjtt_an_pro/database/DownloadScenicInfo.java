/*
 * xUtils row for download_scenic_info: a caller-assigned int id, the id of its city and a name.
 */
package com.melrevik.mjtt_an_pro.database;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "download_scenic_info")
public class DownloadScenicInfo {

    /**
     * Primary key without generation, so each id holds at most one row.
     */
    @Column(name = "id", isId = true, autoGen = false)
    private int id;
    @Column(name = "city_id")
    private int cityId;
    @Column(name = "name")
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
