/*
 * Makes a contributor record of avatar, introduction, name and tag passable through Android
 * Parcels. writeToParcel writes the four strings in a fixed order, and the Parcel constructor,
 * which CREATOR calls when unparcelling, reads them back in that same order. describeContents
 * returns 0 because no file descriptors are included.
 */
package com.melrevik.mjtt_an_pro.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ContriButorResponse implements Parcelable {

    public static final Creator<ContriButorResponse> CREATOR = new Creator<ContriButorResponse>() {
        @Override
        public ContriButorResponse createFromParcel(Parcel in) {
            return new ContriButorResponse(in);
        }

        @Override
        public ContriButorResponse[] newArray(int size) {
            return new ContriButorResponse[size];
        }
    };

    private String avatar;
    private String introduction;
    private String name;
    private String tag;

    /**
     * Read order must match writeToParcel exactly; since all four fields are strings, swapping two
     * reads would put one value into another field without any error.
     */
    protected ContriButorResponse(Parcel in) {
        avatar = in.readString();
        introduction = in.readString();
        name = in.readString();
        tag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeString(introduction);
        dest.writeString(name);
        dest.writeString(tag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }
}
