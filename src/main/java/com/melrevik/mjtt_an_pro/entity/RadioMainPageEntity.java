/*
 * Holds three lists for one page, each behind a plain getter and setter with no copying or null
 * checks, so the caller and this object share the same list instances.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.CategoryAlbumResponse;
import com.melrevik.mjtt_an_pro.response.NewAnchorResponse;
import com.melrevik.mjtt_an_pro.response.TypeResponse;

import java.util.List;

public class RadioMainPageEntity {
    /**
     * Stored as given: a null passed to the setter stays null, and the getter returns it
     * unchanged.
     */
    private List<CategoryAlbumResponse> cotegory_album;

    private List<NewAnchorResponse> new_anchor;
    private List<TypeResponse> icon;

    public List<CategoryAlbumResponse> getCotegory_album() {
        return cotegory_album;
    }

    public void setCotegory_album(List<CategoryAlbumResponse> cotegory_album) {
        this.cotegory_album = cotegory_album;
    }

    public List<NewAnchorResponse> getNew_anchor() {
        return new_anchor;
    }

    public void setNew_anchor(List<NewAnchorResponse> new_anchor) {
        this.new_anchor = new_anchor;
    }

    public List<TypeResponse> getIcon() {
        return icon;
    }

    public void setIcon(List<TypeResponse> icon) {
        this.icon = icon;
    }
}
