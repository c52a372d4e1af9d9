/*
 * Continent record that is both an xUtils table row (continent) and a Parcelable, so the same
 * object can be stored locally and passed in a Parcel. It holds a name, an icon string, a sort
 * value and a centre latitude/longitude.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "continent")
public class ContinentEntity implements Parcelable {

    /**
     * autoGen is false, so the id must be set before a save; the database will not assign one.
     */
    @Column(name = "id", isId = true, autoGen = false)
    private int id;
    @Column(name = "name")
    private String name;
    @Column(name = "main_page_icon")
    private String main_page_icon;
    @Column(name = "sort")
    private int sort;
    @Column(name = "center_latitude")
    private double center_latitude;
    @Column(name = "center_longitude")
    private double center_longitude;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMain_page_icon() {
        return main_page_icon;
    }

    public int getSort() {
        return sort;
    }

    public double getCenter_latitude() {
        return center_latitude;
    }

    public double getCenter_longitude() {
        return center_longitude;
    }

    public ContinentEntity() {
    }

    /**
     * The Parcel order is int, string, string, int, double, double, mirroring writeToParcel; the
     * column annotations play no part in parceling.
     */
    protected ContinentEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.main_page_icon = in.readString();
        this.sort = in.readInt();
        this.center_latitude = in.readDouble();
        this.center_longitude = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.main_page_icon);
        dest.writeInt(this.sort);
        dest.writeDouble(this.center_latitude);
        dest.writeDouble(this.center_longitude);
    }

    /**
     * CREATOR pairs with the protected Parcel constructor to rebuild continents and arrays of
     * them.
     */
    public static final Creator<ContinentEntity> CREATOR = new Creator<ContinentEntity>() {
        @Override
        public ContinentEntity createFromParcel(Parcel source) {
            return new ContinentEntity(source);
        }

        @Override
        public ContinentEntity[] newArray(int size) {
            return new ContinentEntity[size];
        }
    };
}
