/*
 * Carries the nickname of an image author and parcels it as a single string, so the Parcel
 * constructor and writeToParcel must change together if fields are added.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SceneImageAuthor implements Parcelable {

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public SceneImageAuthor() {
    }

    /**
     * Reads back the one string that writeToParcel writes; a null nickname round-trips as null.
     */
    protected SceneImageAuthor(Parcel in) {
        this.nickname = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickname);
    }

    /**
     * Android rebuilds instances and arrays through this static CREATOR.
     */
    public static final Creator<SceneImageAuthor> CREATOR = new Creator<SceneImageAuthor>() {
        @Override
        public SceneImageAuthor createFromParcel(Parcel source) {
            return new SceneImageAuthor(source);
        }

        @Override
        public SceneImageAuthor[] newArray(int size) {
            return new SceneImageAuthor[size];
        }
    };
}
