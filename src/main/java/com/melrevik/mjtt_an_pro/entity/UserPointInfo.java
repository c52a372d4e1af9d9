/*
 * Holds counters, rank values, an exchangeable flag and an exchange rate as plain ints and a
 * boolean, with a getter and setter for each, and can be written to and rebuilt from a Parcel.
 * writeToParcel and the Parcel constructor must list the eleven fields in the same order: nine
 * ints, the flag as one byte, then exchange_rate. The empty constructor leaves every number at 0
 * and the flag false.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserPointInfo implements Parcelable {

    private int user;
    private int listen_minute;
    private int exp;
    private int points;
    private int listened_scene;
    private int listened_city;
    private int listened_country;
    private int rank_per;
    private int rank;
    private boolean exchangeable;
    private int exchange_rate;




    public int getUser() {
        return user;
    }

    public void setUser(int user) {
        this.user = user;
    }

    public int getListen_minute() {
        return listen_minute;
    }

    public void setListen_minute(int listen_minute) {
        this.listen_minute = listen_minute;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getListened_scene() {
        return listened_scene;
    }

    public void setListened_scene(int listened_scene) {
        this.listened_scene = listened_scene;
    }

    public int getListened_city() {
        return listened_city;
    }

    public void setListened_city(int listened_city) {
        this.listened_city = listened_city;
    }

    public int getListened_country() {
        return listened_country;
    }

    public void setListened_country(int listened_country) {
        this.listened_country = listened_country;
    }

    public int getRank_per() {
        return rank_per;
    }

    public void setRank_per(int rank_per) {
        this.rank_per = rank_per;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public boolean isExchangeable() {
        return exchangeable;
    }

    public void setExchangeable(boolean exchangeable) {
        this.exchangeable = exchangeable;
    }

    public int getExchange_rate() {
        return exchange_rate;
    }

    public void setExchange_rate(int exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    /**
     * Returning 0 declares that the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.user);
        dest.writeInt(this.listen_minute);
        dest.writeInt(this.exp);
        dest.writeInt(this.points);
        dest.writeInt(this.listened_scene);
        dest.writeInt(this.listened_city);
        dest.writeInt(this.listened_country);
        dest.writeInt(this.rank_per);
        dest.writeInt(this.rank);
        // The flag takes one byte, not four like the ints around it: true is written as 1 and
        // false as 0.
        dest.writeByte(this.exchangeable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.exchange_rate);
    }

    public UserPointInfo() {
    }

    protected UserPointInfo(Parcel in) {
        this.user = in.readInt();
        this.listen_minute = in.readInt();
        this.exp = in.readInt();
        this.points = in.readInt();
        this.listened_scene = in.readInt();
        this.listened_city = in.readInt();
        this.listened_country = in.readInt();
        this.rank_per = in.readInt();
        this.rank = in.readInt();
        // Any nonzero byte gives true; this read must sit between rank and exchange_rate, which is
        // where the byte was written.
        this.exchangeable = in.readByte() != 0;
        this.exchange_rate = in.readInt();
    }

    /**
     * The Parcel framework uses this to rebuild objects through the protected constructor and to
     * allocate arrays of a given size.
     */
    public static final Parcelable.Creator<UserPointInfo> CREATOR = new Parcelable.Creator<UserPointInfo>() {
        @Override
        public UserPointInfo createFromParcel(Parcel source) {
            return new UserPointInfo(source);
        }

        @Override
        public UserPointInfo[] newArray(int size) {
            return new UserPointInfo[size];
        }
    };
}
