/*
 * Holds one text item with a major flag and a sort value, and can be written to and rebuilt from a
 * Parcel; SceneInfoEntity carries lists of it.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SceneInfoItemEntity implements Parcelable {

    private boolean is_major;
    private String content;
    private int sort;

    public boolean isIs_major() {
        return is_major;
    }

    public void setIs_major(boolean is_major) {
        this.is_major = is_major;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no boolean write here, so the flag goes in as one byte: 1 for true, 0 for
        // false.
        dest.writeByte(this.is_major ? (byte) 1 : (byte) 0);
        dest.writeString(this.content);
        dest.writeInt(this.sort);
    }

    public SceneInfoItemEntity() {
    }

    /**
     * Field order must match writeToParcel: the flag byte first, then content, then sort.
     */
    protected SceneInfoItemEntity(Parcel in) {
        // Any nonzero byte reads as true, so the 1 written above restores is_major as true and 0
        // restores it as false.
        this.is_major = in.readByte() != 0;
        this.content = in.readString();
        this.sort = in.readInt();
    }

    public static final Parcelable.Creator<SceneInfoItemEntity> CREATOR = new Parcelable.Creator<SceneInfoItemEntity>() {
        @Override
        public SceneInfoItemEntity createFromParcel(Parcel source) {
            return new SceneInfoItemEntity(source);
        }

        @Override
        public SceneInfoItemEntity[] newArray(int size) {
            return new SceneInfoItemEntity[size];
        }
    };
}
