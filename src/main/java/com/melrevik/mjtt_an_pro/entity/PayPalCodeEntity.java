/*
 * Holds a name, amount and code as public strings and passes them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor use the same order (name, then amount, then
 * code), and CREATOR rebuilds instances for the framework.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PayPalCodeEntity implements Parcelable {
    public String name;
    /**
     * Kept as text, so any numeric parsing is left to the caller.
     */
    public String amount;
    public String code;

    public PayPalCodeEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.amount);
        dest.writeString(this.code);
    }

    protected PayPalCodeEntity(Parcel in) {
        this.name = in.readString();
        this.amount = in.readString();
        this.code = in.readString();
    }

    public static final Creator<PayPalCodeEntity> CREATOR = new Creator<PayPalCodeEntity>() {
        @Override
        public PayPalCodeEntity createFromParcel(Parcel source) {
            return new PayPalCodeEntity(source);
        }

        @Override
        public PayPalCodeEntity[] newArray(int size) {
            return new PayPalCodeEntity[size];
        }
    };
}
