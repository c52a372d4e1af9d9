/*
 * Price and display details of one sale item, moved between components as a Parcelable.
 * writeToParcel writes three floats, ten strings, two ints and one boolean in a fixed sequence,
 * and the Parcel constructor reads them back in that same sequence. A change to either side must
 * be mirrored on the other, or every later field is read from the wrong position.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceInfo implements Parcelable {
    public float price;
    public float origin_price;
    public String valid_month;
    public String city_name;
    public String valid_day;
    public String country_name;
    public String pop_content_2;
    public String content;
    public String title;
    public String sale_code;
    public String route_name;
    public float route_price;
    public String intro;
    public int sort;
    public boolean is_recommend;
    public int productType;


    /**
     * Leaves the floats at 0.0, the ints at 0, is_recommend false and all strings null.
     */
    public PriceInfo() {
    }

    /**
     * The framework finds this field by the name CREATOR. createFromParcel delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<PriceInfo> CREATOR = new Creator<PriceInfo>() {
        @Override
        public PriceInfo createFromParcel(Parcel in) {
            return new PriceInfo(in);
        }

        @Override
        public PriceInfo[] newArray(int size) {
            return new PriceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.price);
        dest.writeFloat(this.origin_price);
        dest.writeString(this.valid_month);
        dest.writeString(this.city_name);
        dest.writeString(this.valid_day);
        dest.writeString(this.country_name);
        dest.writeString(this.pop_content_2);
        dest.writeString(this.content);
        dest.writeString(this.title);
        dest.writeString(this.sale_code);
        dest.writeString(this.route_name);
        dest.writeFloat(this.route_price);
        dest.writeString(this.intro);
        dest.writeInt(this.sort);
        // The boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.is_recommend ? (byte) 1 : (byte) 0);
        dest.writeInt(this.productType);
    }

    protected PriceInfo(Parcel in) {
        this.price = in.readFloat();
        this.origin_price = in.readFloat();
        this.valid_month = in.readString();
        this.city_name = in.readString();
        this.valid_day = in.readString();
        this.country_name = in.readString();
        this.pop_content_2 = in.readString();
        this.content = in.readString();
        this.title = in.readString();
        this.sale_code = in.readString();
        this.route_name = in.readString();
        this.route_price = in.readFloat();
        this.intro = in.readString();
        this.sort = in.readInt();
        // Any nonzero byte reads back as true, so the 1 written for true restores true.
        this.is_recommend = in.readByte() != 0;
        this.productType = in.readInt();
    }
}
