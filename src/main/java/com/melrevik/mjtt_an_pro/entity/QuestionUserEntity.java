/*
 * Holds the id, nickname and avatar strings of a user and passes them as a Parcelable. Within this
 * class, only the Parcel constructor assigns the private fields, and there are no accessors.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionUserEntity implements Parcelable{
    private  String id;
    private  String nickname;
    private  String avatar;


    /**
     * Writes id, nickname and avatar in that order, which the Parcel constructor reads back in the
     * same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
    }



    public QuestionUserEntity() {
    }

    protected QuestionUserEntity(Parcel in) {
        this.id = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
    }

    /**
     * The framework finds this field by the name CREATOR. createFromParcel delegates to the
     * protected Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<QuestionUserEntity> CREATOR = new Parcelable.Creator<QuestionUserEntity>() {
        @Override
        public QuestionUserEntity createFromParcel(Parcel source) {
            return new QuestionUserEntity(source);
        }

        @Override
        public QuestionUserEntity[] newArray(int size) {
            return new QuestionUserEntity[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
}
