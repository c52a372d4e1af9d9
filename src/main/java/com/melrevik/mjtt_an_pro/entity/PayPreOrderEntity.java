/*
 * Holds the fields of one payment pre-order as public, mutable values (26 strings and 2 ints) and
 * carries them between Android components through the Parcelable protocol. writeToParcel writes
 * every field in one fixed sequence, and the Parcel constructor reads them back in exactly that
 * sequence. CREATOR is the hook the framework uses to rebuild an instance from a Parcel. The two
 * sequences must change together: moving sdkChannel after payFee on only one side, for example,
 * would hand each int the other's number. Nothing here checks or defaults values beyond Java's
 * null and 0.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PayPreOrderEntity implements Parcelable {

    public String out_trade_no;
    public String sign;
    /**
     * Named with a leading underscore because package is a Java keyword and cannot be a field
     * name.
     */
    public String _package;
    public String timestamp;
    public String partnerid;//商家id
    public String appid;
    public String prepayid;
    public String noncestr;


    public String sale_num;
    public String user_id;
    public String invitation_code;
    public String city_id;
    public String order_string;
    public String redirect_url;
    public String serviceCatalog;

    /**
     * This int and payFee are written with writeInt between serviceCatalog and productName. The
     * reader must take them at that same point.
     */
    public int sdkChannel;
    public int payFee;

    public String productName;
    public String productDesc;
    public String merchantId;
    public String merchantName;
    public String url;
    public String amount;
    public String urlver;
    public String requestId;
    public String extReserved;
    public String applicationID;
    public String cpOrderId;


    /**
     * Leaves every string null and both ints 0. Callers fill the instance by assigning the public
     * fields directly.
     */
    public PayPreOrderEntity() {
    }


    /**
     * The framework finds this static field by the name CREATOR. createFromParcel delegates to the
     * protected Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<PayPreOrderEntity> CREATOR = new Creator<PayPreOrderEntity>() {
        @Override
        public PayPreOrderEntity createFromParcel(Parcel in) {
            return new PayPreOrderEntity(in);
        }

        @Override
        public PayPreOrderEntity[] newArray(int size) {
            return new PayPreOrderEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order below is the wire format that the Parcel constructor mirrors. A null
        // string is written as null and read back as null.
        dest.writeString(this.out_trade_no);
        dest.writeString(this.sign);
        dest.writeString(this._package);
        dest.writeString(this.timestamp);
        dest.writeString(this.partnerid);
        dest.writeString(this.appid);
        dest.writeString(this.prepayid);
        dest.writeString(this.noncestr);
        dest.writeString(this.sale_num);
        dest.writeString(this.user_id);
        dest.writeString(this.invitation_code);
        dest.writeString(this.city_id);
        dest.writeString(this.order_string);
        dest.writeString(this.redirect_url);
        dest.writeString(this.serviceCatalog);
        dest.writeInt(this.sdkChannel);
        dest.writeInt(this.payFee);
        dest.writeString(this.productName);
        dest.writeString(this.productDesc);
        dest.writeString(this.merchantId);
        dest.writeString(this.merchantName);
        dest.writeString(this.url);
        dest.writeString(this.amount);
        dest.writeString(this.urlver);
        dest.writeString(this.requestId);
        dest.writeString(this.extReserved);
        dest.writeString(this.applicationID);
        dest.writeString(this.cpOrderId);
    }


    /**
     * Reads fields in precisely the order writeToParcel wrote them. Inserting a field on one side
     * only would shift every later value into the wrong field.
     */
    protected PayPreOrderEntity(Parcel in) {
        this.out_trade_no = in.readString();
        this.sign = in.readString();
        this._package = in.readString();
        this.timestamp = in.readString();
        this.partnerid = in.readString();
        this.appid = in.readString();
        this.prepayid = in.readString();
        this.noncestr = in.readString();
        this.sale_num = in.readString();
        this.user_id = in.readString();
        this.invitation_code = in.readString();
        this.city_id = in.readString();
        this.order_string = in.readString();
        this.redirect_url = in.readString();
        this.serviceCatalog = in.readString();
        this.sdkChannel = in.readInt();
        this.payFee = in.readInt();
        this.productName = in.readString();
        this.productDesc = in.readString();
        this.merchantId = in.readString();
        this.merchantName = in.readString();
        this.url = in.readString();
        this.amount = in.readString();
        this.urlver = in.readString();
        this.requestId = in.readString();
        this.extReserved = in.readString();
        this.applicationID = in.readString();
        this.cpOrderId = in.readString();
    }
}
