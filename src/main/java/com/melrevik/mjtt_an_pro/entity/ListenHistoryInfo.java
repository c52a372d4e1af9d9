/*
 * Maps one listening record to a row of the listen_history_info table through xUtils database
 * annotations. Each public field is bound to the column named in its annotation.
 */
package com.melrevik.mjtt_an_pro.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * **********************************
 * <p>
 * Describe: 城市导览听力历史表
 * ***********************************
 */

@Table(name = "listen_history_info")
public class ListenHistoryInfo {
    /**
     * isId marks this column as the table's id.
     */
    @Column(name = "id", isId = true)
    public int id;
    @Column(name = "user_id")
    public int user_id;
    @Column(name = "scene_id")
    public String scene_id;
    @Column(name = "scene_name")
    public String scene_name;
    @Column(name = "scene_en")
    public String scene_en;
    @Column(name = "city_name")
    public String city_name;
    @Column(name = "listen_id")
    public String listen_id;
    @Column(name = "listen_name")
    public String listen_name;
    @Column(name = "visit_time")
    public String visit_time;
    /**
     * Boolean upload marker stored per row. It is false for a newly created object.
     */
    @Column(name = "have_upload")
    public boolean have_upload;
    /**
     * 0 为 主景点  1 为 子景点
     */
    @Column(name = "is_subscene")
    public boolean is_subscene;

}
