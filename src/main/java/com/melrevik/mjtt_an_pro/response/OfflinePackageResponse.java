/*
 * Describes one offline package by numeric id, download address string and size, storing the
 * values through getters and setters only.
 */
package com.melrevik.mjtt_an_pro.response;

public class OfflinePackageResponse {
    private int id;
    private String package_url;
    /**
     * Stored as a float, so a size such as 12.5 keeps its fraction.
     */
    private float package_size;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPackage_url() {
        return package_url;
    }

    public void setPackage_url(String package_url) {
        this.package_url = package_url;
    }

    public float getPackage_size() {
        return package_size;
    }

    public void setPackage_size(float package_size) {
        this.package_size = package_size;
    }
}
