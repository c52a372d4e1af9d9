/*
 * Wraps a single name string and parcels it as the only value, read back by the Parcel
 * constructor.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SourceLanguageEntity implements Parcelable {

    private String name;

    public String getName() {
        return name;
    }

    public SourceLanguageEntity() {
    }

    /**
     * Reads the one string that writeToParcel writes; a null name round-trips as null.
     */
    protected SourceLanguageEntity(Parcel in) {
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }

    /**
     * Static CREATOR that Android uses to rebuild instances and arrays from a parcel.
     */
    public static final Creator<SourceLanguageEntity> CREATOR = new Creator<SourceLanguageEntity>() {
        @Override
        public SourceLanguageEntity createFromParcel(Parcel source) {
            return new SourceLanguageEntity(source);
        }

        @Override
        public SourceLanguageEntity[] newArray(int size) {
            return new SourceLanguageEntity[size];
        }
    };
}
