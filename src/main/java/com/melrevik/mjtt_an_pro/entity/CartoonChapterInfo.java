/*
 * Parcelable chapter record holding an int id, a title id string, a name, a section number, an
 * image string and a locked flag; it is read-only apart from the Parcel constructor.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CartoonChapterInfo implements Parcelable {

    private int id;
    private String title_id;
    private String name;
    private int section_num;
    private String image;
    private boolean is_locked;

    public int getId() {
        return id;
    }

    public String getTitle_id() {
        return title_id;
    }

    public String getName() {
        return name;
    }

    public int getSection_num() {
        return section_num;
    }

    public String getImage() {
        return image;
    }

    public boolean isIs_locked() {
        return is_locked;
    }

    public CartoonChapterInfo() {
    }

    /**
     * The field order must mirror writeToParcel exactly: int, string, string, int, string, byte.
     */
    protected CartoonChapterInfo(Parcel in) {
        this.id = in.readInt();
        this.title_id = in.readString();
        this.name = in.readString();
        this.section_num = in.readInt();
        this.image = in.readString();
        // The flag travels as a byte, and any non-zero byte reads back as true.
        this.is_locked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title_id);
        dest.writeString(this.name);
        dest.writeInt(this.section_num);
        dest.writeString(this.image);
        // Writes 1 for locked and 0 otherwise, which matches the != 0 test on read.
        dest.writeByte(this.is_locked ? (byte) 1 : (byte) 0);
    }

    /**
     * Android uses this static CREATOR, paired with the protected Parcel constructor, to unparcel
     * chapters.
     */
    public static final Creator<CartoonChapterInfo> CREATOR = new Creator<CartoonChapterInfo>() {
        @Override
        public CartoonChapterInfo createFromParcel(Parcel source) {
            return new CartoonChapterInfo(source);
        }

        @Override
        public CartoonChapterInfo[] newArray(int size) {
            return new CartoonChapterInfo[size];
        }
    };
}
