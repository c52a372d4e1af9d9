/*
 * Advertisement record: action type, download path, expiry date, image, share flag, jump id,
 * manage status and url. Every field has both a getter and a setter.
 */
package com.melrevik.mjtt_an_pro.response;

public class AdvertiseResponse {
    private String action_type;
    private String downPath;
    /**
     * expiry_date is kept as plain text, and nothing here parses it or compares it to the current
     * time.
     */
    private String expiry_date;
    private String image;
    /**
     * is_share is a string, not a boolean, so callers test its text rather than a true or false
     * value.
     */
    private String is_share;
    /**
     * jump_id is a primitive int, so it reads 0 until it is set.
     */
    private int jump_id;
    private String manage_status;
    private String url;

    public String getAction_type() {
        return action_type;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public String getDownPath() {
        return downPath;
    }

    public void setDownPath(String downPath) {
        this.downPath = downPath;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIs_share() {
        return is_share;
    }

    public void setIs_share(String is_share) {
        this.is_share = is_share;
    }

    public int getJump_id() {
        return jump_id;
    }

    public void setJump_id(int jump_id) {
        this.jump_id = jump_id;
    }

    public String getManage_status() {
        return manage_status;
    }

    public void setManage_status(String manage_status) {
        this.manage_status = manage_status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
