package com.melrevik.mjtt_an_pro.database;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Cached JSON of one server answer; type says which (1 banner list, 2 main page, 5 radio banners,
 * 6 recommended programmes, 7 radio main page, 9 near cities, 10 home Q&A, 11 home sections,
 * 12 home hots).
 */
@Table(name = "cache_info")
public class CacheInfo {

    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "type")
    private int type;
    @Column(name = "user_id")
    private int userId;
    @Column(name = "info")
    private String info;

    public void setType(int type) {
        this.type = type;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
