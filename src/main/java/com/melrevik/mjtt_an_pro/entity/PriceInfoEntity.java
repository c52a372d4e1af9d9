/*
 * Groups five PriceInfo sections and one UnlockActivityInfo into one Parcelable, and any of them
 * may be null. Each nested object is written with writeParcelable and read back with
 * readParcelable, using its own class's loader. A null section is written as null and restored as
 * null.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceInfoEntity implements Parcelable {

    public PriceInfo scene;
    public PriceInfo citys;
    public PriceInfo country;
    public PriceInfo sale_info;
    public UnlockActivityInfo activity;
    public PriceInfo city;


    public PriceInfoEntity() {
    }


    public static final Creator<PriceInfoEntity> CREATOR = new Creator<PriceInfoEntity>() {
        @Override
        public PriceInfoEntity createFromParcel(Parcel in) {
            return new PriceInfoEntity(in);
        }

        @Override
        public PriceInfoEntity[] newArray(int size) {
            return new PriceInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is scene, city, citys, country, sale_info, activity, which differs from
        // the field declaration order. The Parcel constructor follows this write order, not the
        // declarations, and the two methods must keep matching.
        dest.writeParcelable(this.scene, flags);
        dest.writeParcelable(this.city, flags);
        dest.writeParcelable(this.citys, flags);
        dest.writeParcelable(this.country, flags);
        dest.writeParcelable(this.sale_info, flags);
        dest.writeParcelable(this.activity, flags);
    }

    protected PriceInfoEntity(Parcel in) {
        this.scene = in.readParcelable(PriceInfo.class.getClassLoader());
        this.city = in.readParcelable(PriceInfo.class.getClassLoader());
        this.citys = in.readParcelable(PriceInfo.class.getClassLoader());
        this.country = in.readParcelable(PriceInfo.class.getClassLoader());
        this.sale_info = in.readParcelable(PriceInfo.class.getClassLoader());
        // Uses the UnlockActivityInfo class loader because activity is a different type from the
        // PriceInfo sections read above.
        this.activity = in.readParcelable(UnlockActivityInfo.class.getClassLoader());
    }
}
