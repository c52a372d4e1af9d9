/*
 * Holds one scene's header, a list of info items and a sort value, and can be written to and
 * rebuilt from a Parcel. The header is nested as its own Parcelable and the items as a typed list,
 * so SceneInfoHeaderEntity and SceneInfoItemEntity must both be Parcelable with a CREATOR. Reads
 * in the constructor must follow the write order exactly.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SceneInfoEntity implements Parcelable {

    private String scene;
    private String id;
    private SceneInfoHeaderEntity header;
    private List<SceneInfoItemEntity> info_list;
    private int sort;

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public SceneInfoHeaderEntity getHeader() {
        return header;
    }

    public void setHeader(SceneInfoHeaderEntity header) {
        this.header = header;
    }

    public List<SceneInfoItemEntity> getInfo_list() {
        return info_list;
    }

    public void setInfo_list(List<SceneInfoItemEntity> info_list) {
        this.info_list = info_list;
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
        dest.writeString(this.scene);
        dest.writeString(this.id);
        dest.writeParcelable(this.header, flags);
        // writeTypedList stores the list size followed by each item; a null list is written as
        // size -1.
        dest.writeTypedList(this.info_list);
        dest.writeInt(this.sort);
    }

    public SceneInfoEntity() {
    }

    protected SceneInfoEntity(Parcel in) {
        this.scene = in.readString();
        this.id = in.readString();
        this.header = in.readParcelable(SceneInfoHeaderEntity.class.getClassLoader());
        // createTypedArrayList rebuilds each item with SceneInfoItemEntity.CREATOR and returns
        // null when the stored size is -1, so an empty list comes back empty and a null list comes
        // back null.
        this.info_list = in.createTypedArrayList(SceneInfoItemEntity.CREATOR);
        this.sort = in.readInt();
    }

    public static final Parcelable.Creator<SceneInfoEntity> CREATOR = new Parcelable.Creator<SceneInfoEntity>() {
        @Override
        public SceneInfoEntity createFromParcel(Parcel source) {
            return new SceneInfoEntity(source);
        }

        @Override
        public SceneInfoEntity[] newArray(int size) {
            return new SceneInfoEntity[size];
        }
    };
}
