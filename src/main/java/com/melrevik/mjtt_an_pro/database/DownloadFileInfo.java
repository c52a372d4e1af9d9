/*
 * Maps one row of the download_file_info table through xUtils column annotations. A row records
 * the local file paths kept for one object (images, audio, map images and cover), with objId,
 * name, type and version describing it. The class holds state only: each field has a plain getter
 * and setter, and the stored column names come from the annotations rather than the field names.
 */
package com.melrevik.mjtt_an_pro.database;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "download_file_info")
public class DownloadFileInfo {
    /**
     * The database fills in _id on insert; the get_id and set_id accessors keep the field's
     * underscore.
     */
    @Column(name = "_id", isId = true, autoGen = true)
    private int _id;

    /**
     * objId is a plain int with no constraint in its annotation, so an unset value reads as 0.
     */
    @Column(name = "obj_id")
    private int objId;

    @Column(name = "name")
    private String name;

    @Column(name = "type")
    private String type;

    //图片路径
    @Column(name = "img_path")
    private String imgPath;

    //播放按钮（播放按钮选中时候的结构）图片路径
    @Column(name = "play_img_path")
    private String playImgpath;

    //音频路径
    @Column(name = "audio_path")
    private String audioPath;

    @Column(name="map_image_path")
    private String mapImagePath;//缓存floorplan

    @Column(name="navi_image_path")
    private String naviImagePath;//缓存icon

    /**
     * Stored as a float, so an unset version reads as 0.0f.
     */
    @Column(name="version")
    private float version;//地图记录版本

    /**
     * The column is floor_manage_image_path while the field and accessors say FloorManager;
     * queries by column must use the annotation name.
     */
    @Column(name = "floor_manage_image_path")
    private String floorManagerImagePath;

    @Column(name = "cover_path")
    private String coverPath;

    /**
     * Candidate strings for the type field; setType accepts any string, so nothing here limits
     * type to these three.
     */
    static public final String TYPE_CITY = "type_city";
    static public final String TYPE_SCENIC = "type_scenic";
    static public final String TYPE_CHILD_SCENIC = "type_child_scenic";

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getObjId() {
        return objId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getPlayImgpath() {
        return playImgpath;
    }

    public void setPlayImgpath(String playImgpath) {
        this.playImgpath = playImgpath;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getMapImagePath() {
        return mapImagePath;
    }

    public void setMapImagePath(String mapImagePath) {
        this.mapImagePath = mapImagePath;
    }

    public String getNaviImagePath() {
        return naviImagePath;
    }

    public void setNaviImagePath(String naviImagePath) {
        this.naviImagePath = naviImagePath;
    }

    public float getVersion() {
        return version;
    }

    public void setVersion(float version) {
        this.version = version;
    }

    public String getFloorManagerImagePath() {
        return floorManagerImagePath;
    }

    public void setFloorManagerImagePath(String floorManagerImagePath) {
        this.floorManagerImagePath = floorManagerImagePath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
}
