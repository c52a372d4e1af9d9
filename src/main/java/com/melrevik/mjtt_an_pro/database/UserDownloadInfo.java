/*
 * xUtils-mapped record of one user's downloaded item; callers fill it through the setters and read
 * back only the download id.
 */
package com.melrevik.mjtt_an_pro.database;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Which city (type 1) or scenic spot (type 2, parentId = its city) a user has downloaded.
 */
@Table(name = "user_download_info")
public class UserDownloadInfo {

    /**
     * Primary key with the default autoGen, so the database assigns it on insert and no setter is
     * needed.
     */
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "user_id")
    private int userId;
    @Column(name = "download_type")
    private int type;
    @Column(name = "download_id")
    private int downloadId;
    @Column(name = "parent_id")
    private int parentId;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
