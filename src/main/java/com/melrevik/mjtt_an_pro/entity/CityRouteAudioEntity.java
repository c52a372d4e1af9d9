/*
 * Parcelable route audio item made of a string id and route, title, image and audio strings, a
 * latitude/longitude pair and an int sort value. Only getters are public, so instances are filled
 * outside these methods or rebuilt from a Parcel.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CityRouteAudioEntity implements Parcelable {

    /**
     * The id is a String here, unlike the int ids of several other entities, so compare it with
     * equals.
     */
    private String id;
    private String route;
    private String title;
    private String image;
    private String audio;
    private double latitude;
    private double longitude;
    private int sort;

    public String getId() {
        return id;
    }

    public String getRoute() {
        return route;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getSort() {
        return sort;
    }

    public CityRouteAudioEntity() {
    }

    /**
     * The order is five strings, two doubles, then one int; writeToParcel must keep the same order
     * or values land in the wrong fields.
     */
    protected CityRouteAudioEntity(Parcel in) {
        this.id = in.readString();
        this.route = in.readString();
        this.title = in.readString();
        this.image = in.readString();
        this.audio = in.readString();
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
        dest.writeString(this.id);
        dest.writeString(this.route);
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeString(this.audio);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeInt(this.sort);
    }

    /**
     * This static CREATOR lets Android rebuild single items and arrays of them from a Parcel.
     */
    public static final Creator<CityRouteAudioEntity> CREATOR = new Creator<CityRouteAudioEntity>() {
        @Override
        public CityRouteAudioEntity createFromParcel(Parcel source) {
            return new CityRouteAudioEntity(source);
        }

        @Override
        public CityRouteAudioEntity[] newArray(int size) {
            return new CityRouteAudioEntity[size];
        }
    };
}
