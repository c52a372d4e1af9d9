/*
 * Maps one row of the offline_file_entity table through xUtils annotations, with a plain getter
 * and setter for each column.
 */
package com.melrevik.mjtt_an_pro.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Download queue entry of one offline package: id is the package id, status 0 waiting,
 * 1 downloading, 2 downloaded, 3 failed; progress 0..50 download then 50..100 unzip.
 */
@Table(name = "offline_file_entity")
public class OfflineFileEntity {

    /**
     * autoGen is false, so the database does not assign ids; callers must set id before saving,
     * and two entries cannot share one id.
     */
    @Column(name = "id", isId = true, autoGen = false)
    private int id;
    @Column(name = "city_id")
    private int cityId;
    @Column(name = "url")
    private String url;
    @Column(name = "status")
    private int status;
    /**
     * The setter does not clamp, so a value outside the intended range is stored exactly as given.
     */
    @Column(name = "progress")
    private long progress;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }
}
