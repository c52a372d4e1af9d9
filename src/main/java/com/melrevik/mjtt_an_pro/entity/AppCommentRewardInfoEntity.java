/*
 * Parcelable holder of a coin amount and a title, so it can be passed between Android components
 * in an Intent or Bundle.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AppCommentRewardInfoEntity implements Parcelable {

    private int tt_coin;
    private String title;

    public int getTt_coin() {
        return tt_coin;
    }

    public void setTt_coin(int tt_coin) {
        this.tt_coin = tt_coin;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written as an int, then a String. The Parcel constructor reads them in that same
     * order, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tt_coin);
        dest.writeString(this.title);
    }

    public AppCommentRewardInfoEntity() {
    }

    protected AppCommentRewardInfoEntity(Parcel in) {
        this.tt_coin = in.readInt();
        this.title = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to make typed arrays.
     */
    public static final Parcelable.Creator<AppCommentRewardInfoEntity> CREATOR = new Parcelable.Creator<AppCommentRewardInfoEntity>() {
        @Override
        public AppCommentRewardInfoEntity createFromParcel(Parcel source) {
            return new AppCommentRewardInfoEntity(source);
        }

        @Override
        public AppCommentRewardInfoEntity[] newArray(int size) {
            return new AppCommentRewardInfoEntity[size];
        }
    };
}
