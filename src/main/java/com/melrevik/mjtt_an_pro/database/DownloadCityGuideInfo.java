/*
 * xUtils row for download_city_guide_info linking a city id and a user id to an image path; its id
 * column leaves autoGen at its default, so the database generates it.
 */
package com.melrevik.mjtt_an_pro.database;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "download_city_guide_info")
public class DownloadCityGuideInfo {

    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "city_id")
    private int city_id;
    @Column(name = "user_id")
    private int user_id;
    @Column(name = "img_path")
    private String imgPath;

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
