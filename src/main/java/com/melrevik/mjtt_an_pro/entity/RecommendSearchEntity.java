/*
 * Holds a recommended search entry (id, title, subtitle, link and a tag list) and makes it
 * Parcelable. writeToParcel writes four strings and then the typed tag list, in the same order
 * that the Parcel constructor reads them.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecommendSearchEntity implements Parcelable {

    private String id;
    private String title;
    private String sub_title;
    private String link;
    private List<SearchTagEntity> tag_list;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getLink() {
        return link;
    }

    public List<SearchTagEntity> getTag_list() {
        return tag_list;
    }

    public RecommendSearchEntity() {
    }

    protected RecommendSearchEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.sub_title = in.readString();
        this.link = in.readString();
        // Relies on SearchTagEntity's CREATOR; a null tag list written by writeTypedList is read
        // back as null, and an empty list is read back as an empty list.
        this.tag_list = in.createTypedArrayList(SearchTagEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.sub_title);
        dest.writeString(this.link);
        dest.writeTypedList(this.tag_list);
    }

    /**
     * Must stay public static final and be named CREATOR, because Android finds it by that name
     * when unparcelling.
     */
    public static final Creator<RecommendSearchEntity> CREATOR = new Creator<RecommendSearchEntity>() {
        @Override
        public RecommendSearchEntity createFromParcel(Parcel source) {
            return new RecommendSearchEntity(source);
        }

        @Override
        public RecommendSearchEntity[] newArray(int size) {
            return new RecommendSearchEntity[size];
        }
    };
}
