/*
 * Carries a tag's title and its bg_color string, and parcels both as strings, title first, in the
 * order the Parcel constructor reads them.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchTagEntity implements Parcelable {

    private String title;
    /**
     * Kept as a plain string; nothing here parses or checks it as a colour.
     */
    private String bg_color;

    public String getTitle() {
        return title;
    }

    public String getBg_color() {
        return bg_color;
    }

    public SearchTagEntity() {
    }

    /**
     * Reads title, then bg_color, the order writeToParcel writes them; either comes back null if
     * it was written as null.
     */
    protected SearchTagEntity(Parcel in) {
        this.title = in.readString();
        this.bg_color = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.bg_color);
    }

    /**
     * Static CREATOR that Android uses to rebuild tags and arrays of them from a parcel.
     */
    public static final Creator<SearchTagEntity> CREATOR = new Creator<SearchTagEntity>() {
        @Override
        public SearchTagEntity createFromParcel(Parcel source) {
            return new SearchTagEntity(source);
        }

        @Override
        public SearchTagEntity[] newArray(int size) {
            return new SearchTagEntity[size];
        }
    };
}
