/*
 * Holds a nickname, an avatar and a real name as public strings and can be written to and rebuilt
 * from a Parcel.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserWeChatInfo implements Parcelable {
    public String nickname;
    public String avatar;
    public String real_name;

    public UserWeChatInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three strings in fixed order; null fields come back as null.
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.real_name);
    }

    /**
     * Must read nickname, avatar and real_name in the order writeToParcel wrote them, since the
     * Parcel stores no field names.
     */
    protected UserWeChatInfo(Parcel in) {
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.real_name = in.readString();
    }

    public static final Creator<UserWeChatInfo> CREATOR = new Creator<UserWeChatInfo>() {
        @Override
        public UserWeChatInfo createFromParcel(Parcel source) {
            return new UserWeChatInfo(source);
        }

        @Override
        public UserWeChatInfo[] newArray(int size) {
            return new UserWeChatInfo[size];
        }
    };
}
