/*
 * Stores a named route for a scene in the xUtils table scene_route_list and can also be written to
 * and rebuilt from a Parcel together with its points. The annotated fields map to table columns,
 * with id as the key column. The point list has no @Column, so it is not a table column and
 * travels only in memory and in the Parcel. The Parcel holds sceneId, name, sort and the points,
 * so a copy rebuilt from it has id 0.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "scene_route_list")
public class SceneRouteLineInfo implements Parcelable {
    /**
     * isId = true marks this field as the table's key column for xUtils.
     */
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "scene_id")
    private String sceneId;
    @Column(name = "name")
    private String name;
    @Column(name = "sort")
    private int sort;
    private List<RouteLinePointInfo> point_list;

    public void setId(int id) {
        this.id = id;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public List<RouteLinePointInfo> getPoint_list() {
        return point_list;
    }

    public void setPoint_list(List<RouteLinePointInfo> point_list) {
        this.point_list = point_list;
    }


    public SceneRouteLineInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sceneId);
        dest.writeString(this.name);
        dest.writeInt(this.sort);
        // Points go last as a typed list, so RouteLinePointInfo must be Parcelable; a null list is
        // written as size -1 and read back as null.
        dest.writeTypedList(this.point_list);
    }

    protected SceneRouteLineInfo(Parcel in) {
        this.sceneId = in.readString();
        this.name = in.readString();
        this.sort = in.readInt();
        this.point_list = in.createTypedArrayList(RouteLinePointInfo.CREATOR);
    }

    public static final Parcelable.Creator<SceneRouteLineInfo> CREATOR = new Parcelable.Creator<SceneRouteLineInfo>() {
        @Override
        public SceneRouteLineInfo createFromParcel(Parcel source) {
            return new SceneRouteLineInfo(source);
        }

        @Override
        public SceneRouteLineInfo[] newArray(int size) {
            return new SceneRouteLineInfo[size];
        }
    };
}
