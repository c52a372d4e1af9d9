/*
 * xUtils row for download_city_info: a caller-assigned int primary key (autoGen false) and a name,
 * so one row per id.
 */
package com.melrevik.mjtt_an_pro.database;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "download_city_info")
public class DownloadCityInfo {

    @Column(name = "id", isId = true, autoGen = false)
    private int id;
    @Column(name = "name")
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
