/*
 * Carries an order's details (trade number, title, buyer name, time, total and reward fees, and
 * status) as public String fields, and makes them Parcelable. Because fees and status are Strings,
 * any numeric use needs parsing.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderInfo implements Parcelable {

    public String out_trade_no;
    public String title;
    public String purchase_user_name;
    public String purchase_time;
    public String total_fee;
    public String reward_fee;
    public String status;

    public OrderInfo() {
    }

    /**
     * Reads the seven strings in exactly the order writeToParcel writes them; a new field must go
     * in at the same position on both sides, or every later field shifts by one.
     */
    protected OrderInfo(Parcel in) {
        this.out_trade_no = in.readString();
        this.title = in.readString();
        this.purchase_user_name = in.readString();
        this.purchase_time = in.readString();
        this.total_fee = in.readString();
        this.reward_fee = in.readString();
        this.status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.out_trade_no);
        dest.writeString(this.title);
        dest.writeString(this.purchase_user_name);
        dest.writeString(this.purchase_time);
        dest.writeString(this.total_fee);
        dest.writeString(this.reward_fee);
        dest.writeString(this.status);
    }

    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
}
