/*
 * Parcelable holder for one nickname string that can round-trip through a Parcel.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerUserEntity implements Parcelable {

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public AnswerUserEntity() {
    }

    /**
     * Reads exactly the one string that writeToParcel writes; a new field must be added to both
     * methods in the same position.
     */
    protected AnswerUserEntity(Parcel in) {
        this.nickname = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning the Parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickname);
    }

    /**
     * This static CREATOR is what Android uses to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<AnswerUserEntity> CREATOR = new Creator<AnswerUserEntity>() {
        @Override
        public AnswerUserEntity createFromParcel(Parcel source) {
            return new AnswerUserEntity(source);
        }

        @Override
        public AnswerUserEntity[] newArray(int size) {
            return new AnswerUserEntity[size];
        }
    };
}
