/*
 * Holds a header's title and image strings and parcels them as two strings, title first, then
 * image, which the Parcel constructor reads back in that same order.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SceneInfoHeaderEntity implements Parcelable {

    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public SceneInfoHeaderEntity() {
    }

    /**
     * The read order must match writeToParcel because the parcel holds only the two strings;
     * swapping the reads would swap title and image.
     */
    protected SceneInfoHeaderEntity(Parcel in) {
        this.title = in.readString();
        this.image = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.image);
    }

    /**
     * Static CREATOR that Android uses to rebuild headers and arrays of them from a parcel.
     */
    public static final Creator<SceneInfoHeaderEntity> CREATOR = new Creator<SceneInfoHeaderEntity>() {
        @Override
        public SceneInfoHeaderEntity createFromParcel(Parcel source) {
            return new SceneInfoHeaderEntity(source);
        }

        @Override
        public SceneInfoHeaderEntity[] newArray(int size) {
            return new SceneInfoHeaderEntity[size];
        }
    };
}
