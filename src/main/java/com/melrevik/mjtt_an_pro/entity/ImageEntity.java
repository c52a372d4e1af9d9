/*
 * Carries a single image string and makes it Parcelable; writeToParcel and the Parcel constructor
 * move that one field through the same slot, so the two must change together.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageEntity implements Parcelable {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public ImageEntity() {
    }

    protected ImageEntity(Parcel in) {
        this.image = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
    }

    /**
     * Android looks up this field by name to rebuild instances, so it must stay public static
     * final and be named CREATOR.
     */
    public static final Creator<ImageEntity> CREATOR = new Creator<ImageEntity>() {
        @Override
        public ImageEntity createFromParcel(Parcel source) {
            return new ImageEntity(source);
        }

        @Override
        public ImageEntity[] newArray(int size) {
            return new ImageEntity[size];
        }
    };
}
