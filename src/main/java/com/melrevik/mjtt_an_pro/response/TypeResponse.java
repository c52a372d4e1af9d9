/*
 * Holds one item with an int icon_type, an image, a link_url and a name, all read-only here.
 */
package com.melrevik.mjtt_an_pro.response;

public class TypeResponse {
    private int icon_type;
    private String image;
    private String link_url;
    private String name;

    public int getIcon_type() {
        return icon_type;
    }

    public String getImage() {
        return image;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getName() {
        return name;
    }
}
