/*
 * Describes one image record with an id, an image string, an author, a scene and a long creation
 * value, and lets it be written to and rebuilt from a Parcel. The author is nested as its own
 * Parcelable, so SceneImageAuthor must be Parcelable too, and it is rebuilt with that class's
 * loader when read back.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SceneImageEntity implements Parcelable {
    private String id;
    private String image;
    private SceneImageAuthor author;
    private String scene;
    private long dt_created;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public SceneImageAuthor getAuthor() {
        return author;
    }

    public void setAuthor(SceneImageAuthor author) {
        this.author = author;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public long getDt_created() {
        return dt_created;
    }

    public void setDt_created(long dt_created) {
        this.dt_created = dt_created;
    }

    public SceneImageEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.image);
        // writeParcelable stores the author's class name before its data, so a null author is
        // written as null and read back as null.
        dest.writeParcelable(this.author, flags);
        dest.writeString(this.scene);
        // Written with writeLong to match the long field; the matching read is readLong.
        dest.writeLong(this.dt_created);
    }

    /**
     * Reads id, image, author, scene and the creation value in the same order writeToParcel wrote
     * them.
     */
    protected SceneImageEntity(Parcel in) {
        this.id = in.readString();
        this.image = in.readString();
        this.author = in.readParcelable(SceneImageAuthor.class.getClassLoader());
        this.scene = in.readString();
        this.dt_created = in.readLong();
    }

    public static final Parcelable.Creator<SceneImageEntity> CREATOR = new Parcelable.Creator<SceneImageEntity>() {
        @Override
        public SceneImageEntity createFromParcel(Parcel source) {
            return new SceneImageEntity(source);
        }

        @Override
        public SceneImageEntity[] newArray(int size) {
            return new SceneImageEntity[size];
        }
    };
}
