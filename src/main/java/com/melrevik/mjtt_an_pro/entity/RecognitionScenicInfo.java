/*
 * Carries four int fields and a scene name as public fields that callers set directly, and can be
 * written to and rebuilt from a Parcel.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RecognitionScenicInfo implements Parcelable {
    public int continent;
    public int country;
    public int city;
    public int scene;
    public String scene_name;

    public static final Creator<RecognitionScenicInfo> CREATOR = new Creator<RecognitionScenicInfo>() {
        @Override
        public RecognitionScenicInfo createFromParcel(Parcel in) {
            return new RecognitionScenicInfo(in);
        }

        @Override
        public RecognitionScenicInfo[] newArray(int size) {
            return new RecognitionScenicInfo[size];
        }
    };

    public RecognitionScenicInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor (four ints, then the
        // string); reordering only one side puts each value into the wrong field.
        dest.writeInt(continent);
        dest.writeInt(country);
        dest.writeInt(city);
        dest.writeInt(scene);
        dest.writeString(scene_name);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them; a null scene_name comes
     * back as null.
     */
    protected RecognitionScenicInfo(Parcel in) {
        continent = in.readInt();
        country = in.readInt();
        city = in.readInt();
        scene = in.readInt();
        scene_name = in.readString();
    }
}
