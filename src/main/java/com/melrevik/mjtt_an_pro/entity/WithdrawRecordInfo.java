/*
 * Holds six public string fields of one withdrawal record that callers set directly after using
 * the empty constructor, and can be written to and rebuilt from a Parcel.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WithdrawRecordInfo implements Parcelable {
    public String title;
    public String account_name;
    public String request_time;
    public String finish_time;
    public String status;
    public String err_msg;

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written in declaration order, and writeString keeps null as null, so unset
        // fields come back as null after the round trip.
        dest.writeString(this.title);
        dest.writeString(this.account_name);
        dest.writeString(this.request_time);
        dest.writeString(this.finish_time);
        dest.writeString(this.status);
        dest.writeString(this.err_msg);
    }

    public WithdrawRecordInfo() {
    }

    /**
     * Reads the six strings back in the same order they were written; a field added or moved on
     * only one side would shift every later value into the wrong field.
     */
    protected WithdrawRecordInfo(Parcel in) {
        this.title = in.readString();
        this.account_name = in.readString();
        this.request_time = in.readString();
        this.finish_time = in.readString();
        this.status = in.readString();
        this.err_msg = in.readString();
    }

    public static final Parcelable.Creator<WithdrawRecordInfo> CREATOR = new Parcelable.Creator<WithdrawRecordInfo>() {
        @Override
        public WithdrawRecordInfo createFromParcel(Parcel source) {
            return new WithdrawRecordInfo(source);
        }

        @Override
        public WithdrawRecordInfo[] newArray(int size) {
            return new WithdrawRecordInfo[size];
        }
    };
}
