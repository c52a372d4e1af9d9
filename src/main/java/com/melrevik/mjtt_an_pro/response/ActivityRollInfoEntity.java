/*
 * Parcelable holder of one content string, so it can pass between Android components. CREATOR
 * rebuilds an instance through the protected constructor.
 */
package com.melrevik.mjtt_an_pro.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityRollInfoEntity implements Parcelable {

    public static final Creator<ActivityRollInfoEntity> CREATOR = new Creator<ActivityRollInfoEntity>() {
        @Override
        public ActivityRollInfoEntity createFromParcel(Parcel in) {
            return new ActivityRollInfoEntity(in);
        }

        @Override
        public ActivityRollInfoEntity[] newArray(int size) {
            return new ActivityRollInfoEntity[size];
        }
    };

    private String content;

    /**
     * Reads content back as the one string that writeToParcel writes, so the two must stay in
     * step.
     */
    protected ActivityRollInfoEntity(Parcel in) {
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return content;
    }
}
