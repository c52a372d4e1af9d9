/*
 * Holds one city route's display and map data and moves it between Android components through
 * Parcel. Plain getters and setters expose each field. writeToParcel and the Parcel constructor
 * must list the fields in exactly the same order and with the same types, because Parcel reads
 * values by position and carries no field names. CREATOR is what the framework uses to rebuild
 * instances from that stream. The audio list lives only in memory and is not part of the parcel.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CityRouteInfo implements Parcelable {
    private int id;
    private int city;
    private String name;
    private String tag_text;
    private String color;
    private String intro_image;
    private String intro_text;
    private String top_image;
    private String example_image;
    private double latitude;
    private double time;
    private double longitude;
    private int zoom_scale;
    private double length;
    private int star;
    private boolean is_locked;
    private int sort;
    private String line_image;
    private String nb_avatar;
    private String nb_intro;
    private String nb_name;

    public List<CityRouteLinePointInfo> getPoint_list() {
        return point_list;
    }

    public void setPoint_list(List<CityRouteLinePointInfo> point_list) {
        this.point_list = point_list;
    }

    public List<CityRouteAudioEntity> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<CityRouteAudioEntity> audioList) {
        this.audioList = audioList;
    }

    /**
     * Stays null until set. writeTypedList writes a null list as a null marker, and
     * createTypedArrayList reads that marker back as null.
     */
    private List<CityRouteLinePointInfo> point_list;
    /**
     * Starts as an empty list so callers can add entries without a null check. It is never
     * parceled, so a copy rebuilt from a Parcel also starts with this empty list rather than the
     * sender's entries.
     */
    private List<CityRouteAudioEntity> audioList = new ArrayList<>();

    /**
     * Returns the numeric id as text through string concatenation, e.g. id 42 gives "42". The
     * setter still takes an int, so the getter and setter types differ.
     */
    public String getId() {
        return id + "";
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag_text() {
        return tag_text;
    }

    public void setTag_text(String tag_text) {
        this.tag_text = tag_text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIntro_image() {
        return intro_image;
    }

    public void setIntro_image(String intro_image) {
        this.intro_image = intro_image;
    }

    public String getIntro_text() {
        return intro_text;
    }

    public void setIntro_text(String intro_text) {
        this.intro_text = intro_text;
    }

    public String getTop_image() {
        return top_image;
    }

    public void setTop_image(String top_image) {
        this.top_image = top_image;
    }

    public String getExample_image() {
        return example_image;
    }

    public void setExample_image(String example_image) {
        this.example_image = example_image;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getZoom_scale() {
        return zoom_scale;
    }

    public void setZoom_scale(int zoom_scale) {
        this.zoom_scale = zoom_scale;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public boolean isIs_locked() {
        return is_locked;
    }

    public void setIs_locked(boolean is_locked) {
        this.is_locked = is_locked;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getLine_image() {
        return line_image;
    }

    public void setLine_image(String line_image) {
        this.line_image = line_image;
    }

    public String getNb_avatar() {
        return nb_avatar;
    }

    public void setNb_avatar(String nb_avatar) {
        this.nb_avatar = nb_avatar;
    }

    public String getNb_intro() {
        return nb_intro;
    }

    public void setNb_intro(String nb_intro) {
        this.nb_intro = nb_intro;
    }

    public String getNb_name() {
        return nb_name;
    }

    public void setNb_name(String nb_name) {
        this.nb_name = nb_name;
    }

    /**
     * No-arg constructor for building an instance and filling it through the setters.
     */
    public CityRouteInfo() {
    }

    @Override
    public int describeContents() {
        // 0 tells the framework that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel constructor reads these same 22 values
        // in this order, so adding, removing or reordering a field must be done in both places.
        dest.writeInt(this.id);
        dest.writeInt(this.city);
        dest.writeString(this.name);
        dest.writeString(this.tag_text);
        dest.writeString(this.color);
        dest.writeString(this.intro_image);
        dest.writeString(this.intro_text);
        dest.writeString(this.top_image);
        dest.writeString(this.example_image);
        // time sits between latitude and longitude. Moving it on only one side would hand the
        // wrong double to each of the three fields without any error.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.time);
        dest.writeDouble(this.longitude);
        dest.writeInt(this.zoom_scale);
        dest.writeDouble(this.length);
        dest.writeInt(this.star);
        // The boolean is stored as one byte: 1 for true, 0 for false.
        dest.writeByte(this.is_locked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sort);
        dest.writeString(this.line_image);
        dest.writeString(this.nb_avatar);
        dest.writeString(this.nb_intro);
        dest.writeString(this.nb_name);
        // Each point is written through its own writeToParcel. audioList is left out of the
        // parcel.
        dest.writeTypedList(this.point_list);
    }

    /**
     * Used by CREATOR. Mirrors writeToParcel step for step.
     */
    protected CityRouteInfo(Parcel in) {
        this.id = in.readInt();
        this.city = in.readInt();
        this.name = in.readString();
        this.tag_text = in.readString();
        this.color = in.readString();
        this.intro_image = in.readString();
        this.intro_text = in.readString();
        this.top_image = in.readString();
        this.example_image = in.readString();
        this.latitude = in.readDouble();
        this.time = in.readDouble();
        this.longitude = in.readDouble();
        this.zoom_scale = in.readInt();
        this.length = in.readDouble();
        this.star = in.readInt();
        // Any nonzero byte reads back as true, so the 1 written for true becomes true again.
        this.is_locked = in.readByte() != 0;
        this.sort = in.readInt();
        this.line_image = in.readString();
        this.nb_avatar = in.readString();
        this.nb_intro = in.readString();
        this.nb_name = in.readString();
        // Needs CityRouteLinePointInfo.CREATOR to rebuild each element. A null marker yields a
        // null list.
        this.point_list = in.createTypedArrayList(CityRouteLinePointInfo.CREATOR);
    }

    /**
     * The framework finds this static field by name to create instances and typed arrays of this
     * class.
     */
    public static final Creator<CityRouteInfo> CREATOR = new Creator<CityRouteInfo>() {
        @Override
        public CityRouteInfo createFromParcel(Parcel source) {
            return new CityRouteInfo(source);
        }

        @Override
        public CityRouteInfo[] newArray(int size) {
            return new CityRouteInfo[size];
        }
    };

}
