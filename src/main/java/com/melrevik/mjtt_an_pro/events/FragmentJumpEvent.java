package com.melrevik.mjtt_an_pro.events;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melrevik.mjtt_an_pro.entity.RecommendSearchEntity;

/**
 * Carries a Bundle, an Intent and an int type, all fixed at construction, plus a launch mode, an
 * id and a RecommendSearchEntity that setters fill in later. It implements Parcelable:
 * writeToParcel flattens all six fields into a Parcel, and CREATOR rebuilds an instance from one
 * through the protected Parcel constructor. Writer and reader must handle the same fields in the
 * same order, or values are read into the wrong fields.
 */
public class FragmentJumpEvent implements Parcelable {
    public final Bundle bundle;
    private final Intent intent;
    /**
     * The public constructor does not set this, so it stays 0 until setLaunchMode is called.
     */
    private int launchMode;
    public final int type;
    public RecommendSearchEntity recommendSearchEntity;
    /**
     * Null unless setId is called.
     */
    private String id;
    public FragmentJumpEvent(final Bundle bundle, Intent in, int type){
        this.bundle = bundle;
        this.intent = in;
        this.type = type;
    }

    public void setRecommendSearchEntity(RecommendSearchEntity entity){
        this.recommendSearchEntity = entity;
    }
    public void setId(String id){
        this.id = id;
    }
    public String getId(){
        return id;
    }
    public void setLaunchMode(int launch){
        this.launchMode = launch;
    }

    ///////////////////////////////////////////////////////////////////////////
    // parcel
    ///////////////////////////////////////////////////////////////////////////


    @Override
    public int describeContents() {
        return 0;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getLaunchMode() {
        return launchMode;
    }

    public int getType() {
        return type;
    }

    public RecommendSearchEntity getRecommendSearchEntity() {
        return recommendSearchEntity;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is bundle, intent, launchMode, type, id, entity, and the Parcel constructor
        // reads in exactly this order.
        dest.writeBundle(this.bundle);
        dest.writeParcelable(this.intent,flags);
        dest.writeInt(this.launchMode);
        dest.writeInt(this.type);
        dest.writeString(this.id);
        // writeParcelable compiles here only because RecommendSearchEntity is itself Parcelable.
        dest.writeParcelable(this.recommendSearchEntity,flags);
    }

    protected FragmentJumpEvent(Parcel in) {
        this.bundle = in.readBundle();
        // Each readParcelable is passed the class loader of the expected type so the Parcel can
        // create that class.
        this.intent = in.readParcelable(Intent.class.getClassLoader());
        this.launchMode = in.readInt();
        this.type = in.readInt();
        this.id = in.readString();
        this.recommendSearchEntity = in.readParcelable(RecommendSearchEntity.class.getClassLoader());
    }

    /**
     * Android uses this to recreate instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<FragmentJumpEvent> CREATOR = new Creator<FragmentJumpEvent>() {
        @Override
        public FragmentJumpEvent createFromParcel(Parcel source) {
            return new FragmentJumpEvent(source);
        }

        @Override
        public FragmentJumpEvent[] newArray(int size) {
            return new FragmentJumpEvent[size];
        }
    };
}
