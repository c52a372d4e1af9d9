/*
 * Holds six public string fields that callers set directly after using the empty constructor, and
 * can be written to and rebuilt from a Parcel.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UnlockActivityInfo implements Parcelable {
    public String action_type;
    public String btn_img;
    public String link;

    public String miniapp_path;
    public String miniapp_id;
    public String btn_info;

    public UnlockActivityInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All six values are written as strings in declaration order, and writeString keeps null
        // values as null.
        dest.writeString(this.action_type);
        dest.writeString(this.btn_img);
        dest.writeString(this.link);
        dest.writeString(this.miniapp_path);
        dest.writeString(this.miniapp_id);
        dest.writeString(this.btn_info);
    }

    /**
     * Reads the six strings in the order they were written; a new field must be added at the same
     * position on both sides, or every later value shifts into the wrong field.
     */
    protected UnlockActivityInfo(Parcel in) {
        this.action_type = in.readString();
        this.btn_img = in.readString();
        this.link = in.readString();
        this.miniapp_path = in.readString();
        this.miniapp_id = in.readString();
        this.btn_info = in.readString();
    }

    public static final Parcelable.Creator<UnlockActivityInfo> CREATOR = new Parcelable.Creator<UnlockActivityInfo>() {
        @Override
        public UnlockActivityInfo createFromParcel(Parcel source) {
            return new UnlockActivityInfo(source);
        }

        @Override
        public UnlockActivityInfo[] newArray(int size) {
            return new UnlockActivityInfo[size];
        }
    };
}
