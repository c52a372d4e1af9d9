/*
 * Holds a country name, a prefix, an initial string and a search string, and passes them between
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the four strings in
 * the same order: country_name, prefix, initial, search_show. That order must stay identical on
 * both sides for values to land in the right fields. The two-argument constructor fills only the
 * name and prefix, so initial and search_show stay null until their setters run.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneCodeEntity implements Parcelable {
    private String country_name;//国家名
    private String prefix;


    private String initial;//拼音
    private String search_show;//筛选字段

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getSearch_show() {
        return search_show;
    }

    public void setSearch_show(String search_show) {
        this.search_show = search_show;
    }

    public PhoneCodeEntity() {
    }

    public PhoneCodeEntity(String country_name, String prefix) {
        this.country_name = country_name;
        this.prefix = prefix;
    }

    /**
     * Looked up by the framework under the name CREATOR. createFromParcel delegates to the
     * protected constructor, and newArray returns an array of nulls.
     */
    public static final Creator<PhoneCodeEntity> CREATOR = new Creator<PhoneCodeEntity>() {
        @Override
        public PhoneCodeEntity createFromParcel(Parcel in) {
            return new PhoneCodeEntity(in);
        }

        @Override
        public PhoneCodeEntity[] newArray(int size) {
            return new PhoneCodeEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.country_name);
        dest.writeString(this.prefix);
        dest.writeString(this.initial);
        dest.writeString(this.search_show);
    }

    /**
     * Reads the four strings in the order writeToParcel wrote them. A null written for any field
     * comes back as null.
     */
    protected PhoneCodeEntity(Parcel in) {
        this.country_name = in.readString();
        this.prefix = in.readString();
        this.initial = in.readString();
        this.search_show = in.readString();
    }
}
