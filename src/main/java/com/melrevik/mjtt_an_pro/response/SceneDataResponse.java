/*
 * Carries one scene as an id, an image, two names and a locked flag, and makes it Parcelable so
 * Android can pass it between components. writeToParcel and the Parcel constructor handle the
 * fields in the same order, and CREATOR links the two; the flag has only a getter.
 */
package com.melrevik.mjtt_an_pro.response;

import android.os.Parcel;
import android.os.Parcelable;

public class SceneDataResponse implements Parcelable {

    public static final Creator<SceneDataResponse> CREATOR = new Creator<SceneDataResponse>() {
        @Override
        public SceneDataResponse createFromParcel(Parcel in) {
            return new SceneDataResponse(in);
        }

        @Override
        public SceneDataResponse[] newArray(int size) {
            return new SceneDataResponse[size];
        }
    };

    private int id;
    private String image;
    private String name;
    private String name_en;
    private boolean is_locked;

    public SceneDataResponse() {
    }

    /**
     * Reads fields in the order writeToParcel writes them; Parcel stores no names, so changing one
     * side alone shifts every later value.
     */
    protected SceneDataResponse(Parcel in) {
        id = in.readInt();
        image = in.readString();
        name = in.readString();
        name_en = in.readString();
        // The flag travels as one byte: 1 for true, 0 for false; any nonzero byte reads back as
        // true.
        is_locked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(image);
        dest.writeString(name);
        dest.writeString(name_en);
        dest.writeByte((byte) (is_locked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public boolean isIs_locked() {
        return is_locked;
    }
}
