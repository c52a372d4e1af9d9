/*
 * Stores one route point as an xUtils table row and passes it between Android components as a
 * Parcelable. The scene id and line name are only set through setters, while the coordinates and
 * sort value are only read, so they come from the database or from a parcel. The Parcel
 * constructor reads the six fields in exactly the order writeToParcel writes them: id, sceneId,
 * routeLineName, latitude, longitude, sort.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One point of a scene route line; stored with the scene id and the line name it belongs to.
 */
@Table(name = "route_line_point")
public class RouteLinePointInfo implements Parcelable {

    /**
     * Primary key column, marked with isId for the xUtils mapping; it is parcelled as well, so a
     * round trip keeps the row identity.
     */
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "scene_id")
    private String sceneId;
    @Column(name = "route_line_name")
    private String routeLineName;
    @Column(name = "latitude")
    private double latitude;
    @Column(name = "longitude")
    private double longitude;
    /**
     * Ordering value of the point within its line, read back through getSort; defaults to 0 when
     * never set.
     */
    @Column(name = "sort")
    private int sort;

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setRouteLineName(String routeLineName) {
        this.routeLineName = routeLineName;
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

    /**
     * Empty constructor for building an instance outside a parcel, after which the setters fill
     * the scene and line.
     */
    public RouteLinePointInfo() {
    }

    /**
     * Must mirror writeToParcel field for field, because a parcel carries no field names; a new
     * field has to be added at the same position in both, or every later value is read into the
     * wrong field.
     */
    protected RouteLinePointInfo(Parcel in) {
        this.id = in.readInt();
        this.sceneId = in.readString();
        this.routeLineName = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.sort = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.sceneId);
        dest.writeString(this.routeLineName);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeInt(this.sort);
    }

    /**
     * Android finds this public static final field by the name CREATOR to rebuild single instances
     * and arrays from a parcel.
     */
    public static final Creator<RouteLinePointInfo> CREATOR = new Creator<RouteLinePointInfo>() {
        @Override
        public RouteLinePointInfo createFromParcel(Parcel source) {
            return new RouteLinePointInfo(source);
        }

        @Override
        public RouteLinePointInfo[] newArray(int size) {
            return new RouteLinePointInfo[size];
        }
    };
}
