package com.melrevik.mjtt_an_pro.database;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Guide paper (PDF) of a city, as the server sends it; one row per city.
 */
@Table(name = "city_guide_info")
public class CityGuideInfo {

    @Column(name = "city_id", isId = true, autoGen = false)
    private int city;
    @Column(name = "title")
    private String title;
    @Column(name = "paper")
    private String paper;
    @Column(name = "version")
    private int version;

    public int getCity() {
        return city;
    }

    public String getTitle() {
        return title;
    }

    public String getPaper() {
        return paper;
    }

    public int getVersion() {
        return version;
    }
}
