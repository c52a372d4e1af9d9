/*
 * Carries one advertisement's text fields and a share flag, with getters and setters, and can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the eleven fields in the same fixed order, and CREATOR connects them for the framework.
 * Every field except is_share is a String, so the id is kept as text here.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeAdvertiseEntity implements Parcelable {
    private String id;
    private String cooperative;
    private String title;
    private String image;
    private String type;
    private String resolving;
    private String link_url;
    /**
     * The only non-String field. It is false until set.
     */
    private boolean is_share;
    private String close_button;
    private String miniapp_id;
    private String miniapp_path;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCooperative() {
        return cooperative;
    }

    public void setCooperative(String cooperative) {
        this.cooperative = cooperative;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResolving() {
        return resolving;
    }

    public void setResolving(String resolving) {
        this.resolving = resolving;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public boolean isIs_share() {
        return is_share;
    }

    public void setIs_share(boolean is_share) {
        this.is_share = is_share;
    }

    public String getClose_button() {
        return close_button;
    }

    public void setClose_button(String close_button) {
        this.close_button = close_button;
    }

    public String getMiniapp_id() {
        return miniapp_id;
    }

    public void setMiniapp_id(String miniapp_id) {
        this.miniapp_id = miniapp_id;
    }

    public String getMiniapp_path() {
        return miniapp_path;
    }

    public void setMiniapp_path(String miniapp_path) {
        this.miniapp_path = miniapp_path;
    }

    /**
     * No-arg constructor for building an instance through the setters.
     */
    public HomeAdvertiseEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel format. Reading must follow it exactly, because Parcel
        // stores values without names.
        dest.writeString(this.id);
        dest.writeString(this.cooperative);
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeString(this.type);
        dest.writeString(this.resolving);
        dest.writeString(this.link_url);
        // Stored as the byte 1 or 0.
        dest.writeByte(this.is_share ? (byte) 1 : (byte) 0);
        dest.writeString(this.close_button);
        dest.writeString(this.miniapp_id);
        dest.writeString(this.miniapp_path);
    }

    /**
     * Rebuilds an instance by reading the values back in write order. A null String written by
     * writeString reads back as null.
     */
    protected HomeAdvertiseEntity(Parcel in) {
        this.id = in.readString();
        this.cooperative = in.readString();
        this.title = in.readString();
        this.image = in.readString();
        this.type = in.readString();
        this.resolving = in.readString();
        this.link_url = in.readString();
        // Any nonzero byte means true.
        this.is_share = in.readByte() != 0;
        this.close_button = in.readString();
        this.miniapp_id = in.readString();
        this.miniapp_path = in.readString();
    }

    /**
     * The framework looks up this field to unparcel this type and to allocate typed arrays of it.
     */
    public static final Creator<HomeAdvertiseEntity> CREATOR = new Creator<HomeAdvertiseEntity>() {
        @Override
        public HomeAdvertiseEntity createFromParcel(Parcel source) {
            return new HomeAdvertiseEntity(source);
        }

        @Override
        public HomeAdvertiseEntity[] newArray(int size) {
            return new HomeAdvertiseEntity[size];
        }
    };
}
