/*
 * xUtils row for child_scenic_cache_info: a string primary key the caller assigns, since autoGen
 * is false, and one text column.
 */
package com.melrevik.mjtt_an_pro.database;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "child_scenic_cache_info")
public class ChildScenicCacheInfo {

    /**
     * Must be set through setId before saving.
     */
    @Column(name = "id", isId = true, autoGen = false)
    private String id;
    @Column(name = "child_info")
    private String childInfo;

    public void setId(String id) {
        this.id = id;
    }

    public String getChildInfo() {
        return childInfo;
    }

    public void setChildInfo(String childInfo) {
        this.childInfo = childInfo;
    }
}
