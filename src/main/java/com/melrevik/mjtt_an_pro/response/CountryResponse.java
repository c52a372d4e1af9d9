package com.melrevik.mjtt_an_pro.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "country")
public class CountryResponse implements Parcelable {

    public static final Creator<CountryResponse> CREATOR = new Creator<CountryResponse>() {
        @Override
        public CountryResponse createFromParcel(Parcel in) {
            return new CountryResponse(in);
        }

        @Override
        public CountryResponse[] newArray(int size) {
            return new CountryResponse[size];
        }
    };

    /**
     * autoGen = false means the database does not assign the id, so two objects carrying the same
     * id share one primary key value.
     */
    @Column(name = "id", isId = true, autoGen = false)
    private int id;
    @Column(name = "name")
    private String name;
    @Column(name = "name_en")
    private String name_en;
    @Column(name = "image")
    private String image;
    @Column(name = "map")
    private String map;
    @Column(name = "intro")
    private String intro;
    /**
     * continent and sort are stored and parcelled but have no getters in this class.
     */
    @Column(name = "continent")
    private int continent;
    @Column(name = "sort")
    private int sort;
    @Column(name = "center_latitude")
    private double center_latitude;
    @Column(name = "center_longitude")
    private double center_longitude;

    public CountryResponse() {
    }

    /**
     * Reads ints, strings and doubles in exactly the order writeToParcel writes them; adding or
     * reordering a field means changing both methods together, or later values would be read from
     * the wrong positions.
     */
    protected CountryResponse(Parcel in) {
        id = in.readInt();
        name = in.readString();
        name_en = in.readString();
        image = in.readString();
        map = in.readString();
        intro = in.readString();
        continent = in.readInt();
        sort = in.readInt();
        center_latitude = in.readDouble();
        center_longitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(name_en);
        dest.writeString(image);
        dest.writeString(map);
        dest.writeString(intro);
        dest.writeInt(continent);
        dest.writeInt(sort);
        dest.writeDouble(center_latitude);
        dest.writeDouble(center_longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName_en() {
        return name_en;
    }

    public String getImage() {
        return image;
    }

    public String getMap() {
        return map;
    }

    public String getIntro() {
        return intro;
    }

    public double getCenter_latitude() {
        return center_latitude;
    }

    public double getCenter_longitude() {
        return center_longitude;
    }
}
