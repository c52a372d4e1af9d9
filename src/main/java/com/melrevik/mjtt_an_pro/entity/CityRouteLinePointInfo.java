/*
 * Parcelable point on a route line holding a latitude, a longitude and an int sort value, all
 * read-only.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CityRouteLinePointInfo implements Parcelable {

    private double latitude;
    private double longitude;
    /**
     * sort is carried as a plain int, and nothing in this class orders points by it.
     */
    private int sort;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getSort() {
        return sort;
    }

    public CityRouteLinePointInfo() {
    }

    /**
     * Reads two doubles, then an int, matching the write order below; adding a field means adding
     * it at the same place in both methods.
     */
    protected CityRouteLinePointInfo(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.sort = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeInt(this.sort);
    }

    public static final Creator<CityRouteLinePointInfo> CREATOR = new Creator<CityRouteLinePointInfo>() {
        @Override
        public CityRouteLinePointInfo createFromParcel(Parcel source) {
            return new CityRouteLinePointInfo(source);
        }

        @Override
        public CityRouteLinePointInfo[] newArray(int size) {
            return new CityRouteLinePointInfo[size];
        }
    };
}
