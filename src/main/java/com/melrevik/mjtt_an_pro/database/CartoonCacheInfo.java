/*
 * Maps one row of the cartoon_cache_info table through xUtils annotations. Each row holds a cached
 * string for a cartoon title, optionally narrowed to one section, and type tells the two kinds of
 * entry apart.
 */
package com.melrevik.mjtt_an_pro.database;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "cartoon_cache_info")
public class CartoonCacheInfo {
    /**
     * Values for the type column; the constructors and setter accept any int, so nothing here
     * restricts type to these two.
     */
    public static int TYPE_CARTOON_CHAPTER = 1;
    public static int TYPE_CARTOON_DETAIL = 2;

    /**
     * The database assigns id on insert, so it stays 0 on an object that has not been saved.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "type")
    private int type;
    @Column(name = "title_id")
    private String titleId;
    @Column(name = "section_id")
    private int sectionId;
    @Column(name = "cache_str")
    private String cacheStr;

    public CartoonCacheInfo() {
    }

    /**
     * This form leaves sectionId at its default of 0.
     */
    public CartoonCacheInfo(int type, String titleId, String cacheStr) {
        this.type = type;
        this.titleId = titleId;
        this.cacheStr = cacheStr;
    }

    public CartoonCacheInfo(int type, String titleId, int sectionId , String cacheStr) {
        this.type = type;
        this.titleId = titleId;
        this.sectionId = sectionId;
        this.cacheStr = cacheStr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public String getCacheStr() {
        return cacheStr;
    }

    public void setCacheStr(String cacheStr) {
        this.cacheStr = cacheStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
