/*
 * Parcelable floor record with public fields, accessors for some of them, and a Parcel round trip
 * that covers all five fields.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Floor of a sub-scene. The fields are public: the music service groups spots by floor_name
 * and moves floorless spots to id 1000000.
 */
public class FloorManager implements Parcelable {

    public int id;
    public String floor_name;
    public String child_floor_name;
    public String image;
    /**
     * is_icon has no accessor here, only the public field.
     */
    public boolean is_icon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setFloor_name(String floor_name) {
        this.floor_name = floor_name;
    }

    /**
     * This accessor pair uses camelCase names but reads and writes the snake_case field
     * child_floor_name.
     */
    public String getChildFloorName() {
        return child_floor_name;
    }

    public void setChildFloorName(String child_floor_name) {
        this.child_floor_name = child_floor_name;
    }

    public String getImage() {
        return image;
    }

    public FloorManager() {
    }

    /**
     * Reads int, string, string, string, byte in the order writeToParcel writes them; is_icon
     * comes back true for any non-zero byte.
     */
    protected FloorManager(Parcel in) {
        this.id = in.readInt();
        this.floor_name = in.readString();
        this.child_floor_name = in.readString();
        this.image = in.readString();
        this.is_icon = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.floor_name);
        dest.writeString(this.child_floor_name);
        dest.writeString(this.image);
        // Writes the flag as 1 or 0 so that the != 0 test on read restores it.
        dest.writeByte(this.is_icon ? (byte) 1 : (byte) 0);
    }

    public static final Creator<FloorManager> CREATOR = new Creator<FloorManager>() {
        @Override
        public FloorManager createFromParcel(Parcel source) {
            return new FloorManager(source);
        }

        @Override
        public FloorManager[] newArray(int size) {
            return new FloorManager[size];
        }
    };
}
