/*
 * Holds a recognition response (code, message, image id and a list of child scenic-spot responses)
 * and makes it Parcelable. The Parcel constructor reads the values in the same order that
 * writeToParcel writes them: int, String, int, typed list.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;

import java.util.List;

public class ImageRecognitionResultEntity implements Parcelable {

    private int code;
    private String msg;
    private int image_id;
    private List<ChildScenicSpotResponse> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getImage_id() {
        return image_id;
    }

    public List<ChildScenicSpotResponse> getData() {
        return data;
    }

    public ImageRecognitionResultEntity() {
    }

    /**
     * The read order must mirror writeToParcel; swapping code and image_id on one side would
     * silently exchange their values, and a type mismatch would corrupt every later read.
     */
    protected ImageRecognitionResultEntity(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.image_id = in.readInt();
        // Rebuilds the list through the element type's CREATOR; a null list written by
        // writeTypedList comes back as null, not as an empty list.
        this.data = in.createTypedArrayList(ChildScenicSpotResponse.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeInt(this.image_id);
        dest.writeTypedList(this.data);
    }

    public static final Creator<ImageRecognitionResultEntity> CREATOR = new Creator<ImageRecognitionResultEntity>() {
        @Override
        public ImageRecognitionResultEntity createFromParcel(Parcel source) {
            return new ImageRecognitionResultEntity(source);
        }

        @Override
        public ImageRecognitionResultEntity[] newArray(int size) {
            return new ImageRecognitionResultEntity[size];
        }
    };
}
