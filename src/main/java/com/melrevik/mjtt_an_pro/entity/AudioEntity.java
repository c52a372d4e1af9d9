/*
 * Parcelable audio item holding an int id, a title, an audio string and a link string; callers
 * fill it through the setters, and it round-trips through a Parcel.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioEntity implements Parcelable {

    private int id;
    private String title;
    private String audio;
    private String link_url;

    /** Callers pass the id as text; it is kept as the int the players read. */
    public void setId(String id) {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text such as
        // "12a"; for example, "42" becomes 42.
        this.id = Integer.parseInt(id);
    }

    public int getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getLink_url() {
        return link_url;
    }

    public AudioEntity() {
    }

    /**
     * Reads id, title, audio and link_url in the order writeToParcel writes them; a mismatch would
     * shift every later field.
     */
    protected AudioEntity(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.audio = in.readString();
        this.link_url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id goes out as an int, the parsed value, not as the text that setId received.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.audio);
        dest.writeString(this.link_url);
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<AudioEntity> CREATOR = new Creator<AudioEntity>() {
        @Override
        public AudioEntity createFromParcel(Parcel source) {
            return new AudioEntity(source);
        }

        @Override
        public AudioEntity[] newArray(int size) {
            return new AudioEntity[size];
        }
    };
}
