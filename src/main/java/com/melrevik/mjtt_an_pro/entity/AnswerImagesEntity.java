/*
 * Parcelable wrapper around one image string, so it can be written to a Parcel and rebuilt from
 * one.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerImagesEntity implements Parcelable {

    private String image;

    public String getImage() {
        return image;
    }

    public AnswerImagesEntity() {
    }

    /**
     * Rebuilds the object from a Parcel by reading back the single string that writeToParcel
     * writes, so the two methods must change together.
     */
    protected AnswerImagesEntity(Parcel in) {
        this.image = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
    }

    /**
     * Android looks up this static field by the name CREATOR when it unparcels the class, so
     * renaming it breaks unparceling.
     */
    public static final Creator<AnswerImagesEntity> CREATOR = new Creator<AnswerImagesEntity>() {
        @Override
        public AnswerImagesEntity createFromParcel(Parcel source) {
            return new AnswerImagesEntity(source);
        }

        @Override
        public AnswerImagesEntity[] newArray(int size) {
            return new AnswerImagesEntity[size];
        }
    };
}
