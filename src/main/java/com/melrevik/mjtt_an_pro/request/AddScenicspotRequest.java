/*
 * Carries the fields of a scenic-spot submission. These are a user id, the platform, city and
 * scene names, the error_type, improve_type and wanna_type values, free-text reason, app and OS
 * versions, a machine number and one image file. Every field is public and also reachable through
 * a getter and setter. The accessors store and return values as given, with no checks or
 * conversion.
 */
package com.melrevik.mjtt_an_pro.request;

import java.io.File;

public class AddScenicspotRequest {
    /**
     * user_id reads 0 and every String reads null until it is set.
     */
    public int user_id;

    public String platform;

    public String city_name;

    public String error_type;

    public String improve_type;

    public String scene_name;

    public String reason;

    public String wanna_type;


    /**
     * The version and machine strings are stored verbatim; no format is enforced.
     */
    public String app_version;

    public String machine_no;

    public String getOs_version() {
        return os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public String os_version;

    public File getImage1() {
        return image1;
    }

    public void setImage1(File image1) {
        this.image1 = image1;
    }

    /**
     * Only a File reference is kept; nothing here checks that the file exists or can be read.
     */
    public File image1;

    public String getWanna_type() {
        return wanna_type;
    }

    public String getScene_name() {
        return scene_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getReason() {
        return reason;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getPlatform() {
        return platform;
    }

    public String getError_type() {
        return error_type;
    }

    public String getImprove_type() {
        return improve_type;
    }

    public void setWanna_type(String wanna_type) {
        this.wanna_type = wanna_type;
    }

    public void setScene_name(String scene_name) {
        this.scene_name = scene_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setError_type(String error_type) {
        this.error_type = error_type;
    }

    public void setImprove_type(String improve_type) {
        this.improve_type = improve_type;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getMachine_no() {
        return machine_no;
    }

    public void setMachine_no(String machine_no) {
        this.machine_no = machine_no;
    }

}
