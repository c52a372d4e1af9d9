/*
 * Holds two lists of ChildScenicSpotResponse entries, first_section and last_section, and passes
 * them between Android components as a Parcelable. Both lists are written with writeTypedList and
 * read with createTypedArrayList in the same order, so first_section must be read before
 * last_section.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;

import java.util.List;

public class ImageRecognitionResultData implements Parcelable {
    private List<ChildScenicSpotResponse> first_section;

    private List<ChildScenicSpotResponse> last_section;

    public ImageRecognitionResultData() {
    }

    public List<ChildScenicSpotResponse> getFirst_section() {
        return first_section;
    }

    public void setFirst_section(List<ChildScenicSpotResponse> first_section) {
        this.first_section = first_section;
    }

    public List<ChildScenicSpotResponse> getLast_section() {
        return last_section;
    }

    public void setLast_section(List<ChildScenicSpotResponse> last_section) {
        this.last_section = last_section;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker and comes back null, not empty.
        dest.writeTypedList(this.first_section);
        dest.writeTypedList(this.last_section);
    }

    /**
     * This constructor is public, so code outside CREATOR can also rebuild an instance from a
     * Parcel positioned at its start. Each element is rebuilt through
     * ChildScenicSpotResponse.CREATOR.
     */
    public ImageRecognitionResultData(Parcel in) {
        this.first_section = in.createTypedArrayList(ChildScenicSpotResponse.CREATOR);
        this.last_section = in.createTypedArrayList(ChildScenicSpotResponse.CREATOR);
    }

    public static final Creator<ImageRecognitionResultData> CREATOR = new Creator<ImageRecognitionResultData>() {
        @Override
        public ImageRecognitionResultData createFromParcel(Parcel source) {
            return new ImageRecognitionResultData(source);
        }

        @Override
        public ImageRecognitionResultData[] newArray(int size) {
            return new ImageRecognitionResultData[size];
        }
    };
}
