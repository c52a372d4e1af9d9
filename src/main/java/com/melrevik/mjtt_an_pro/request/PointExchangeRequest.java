/*
 * Exchange request body holding a pid and a uid, both kept as strings.
 */
package com.melrevik.mjtt_an_pro.request;

public class PointExchangeRequest {
    private String pid;
    private String uid;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
