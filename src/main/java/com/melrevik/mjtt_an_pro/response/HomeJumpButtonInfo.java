/*
 * Describes a button by its title, a jump_type string and a link_url, all read-only strings.
 */
package com.melrevik.mjtt_an_pro.response;

public class HomeJumpButtonInfo {
    private String jump_type;
    private String link_url;
    private String title;

    public String getJump_type() {
        return jump_type;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getTitle() {
        return title;
    }
}
