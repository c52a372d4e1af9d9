/*
 * Holds the data of one invitation activity (image fields, sharing text, code and links, counters
 * kept as text, and a list of roll entries) and can be passed between Android components as a
 * Parcelable. writeToParcel writes the thirteen fields in declaration order. The protected Parcel
 * constructor, which CREATOR calls, reads them back in that same order. Any field added later must
 * go into both methods at the same position.
 */
package com.melrevik.mjtt_an_pro.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InvitationActivityEntity implements Parcelable {
    private String image_top;
    private String image_mid;
    private String image_bottom;
    private String share_intro;
    private String share_code;
    private String share_url;
    private String qrcode_info;
    private String rule_url;
    /**
     * invite_sum and total_rewards are Strings, so any arithmetic on them requires parsing first,
     * and either may be null.
     */
    private String invite_sum;
    private String total_rewards;
    private String share_image;
    /**
     * The only field that is not a String. It is written as a typed list and rebuilt by
     * ActivityRollInfoEntity.CREATOR, and a null list comes back as null.
     */
    private List<ActivityRollInfoEntity> roll_list;
    /**
     * Declared, written and read last, right after roll_list; its position in the Parcel depends
     * on that order.
     */
    private String share_title;

    public String getImage_top() {
        return image_top;
    }

    public void setImage_top(String image_top) {
        this.image_top = image_top;
    }

    public String getImage_mid() {
        return image_mid;
    }

    public void setImage_mid(String image_mid) {
        this.image_mid = image_mid;
    }

    public String getImage_bottom() {
        return image_bottom;
    }

    public void setImage_bottom(String image_bottom) {
        this.image_bottom = image_bottom;
    }

    public String getShare_intro() {
        return share_intro;
    }

    public void setShare_intro(String share_intro) {
        this.share_intro = share_intro;
    }

    public String getShare_code() {
        return share_code;
    }

    public void setShare_code(String share_code) {
        this.share_code = share_code;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getQrcode_info() {
        return qrcode_info;
    }

    public void setQrcode_info(String qrcode_info) {
        this.qrcode_info = qrcode_info;
    }

    public String getRule_url() {
        return rule_url;
    }

    public void setRule_url(String rule_url) {
        this.rule_url = rule_url;
    }

    public String getInvite_sum() {
        return invite_sum;
    }

    public void setInvite_sum(String invite_sum) {
        this.invite_sum = invite_sum;
    }

    public String getTotal_rewards() {
        return total_rewards;
    }

    public void setTotal_rewards(String total_rewards) {
        this.total_rewards = total_rewards;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public List<ActivityRollInfoEntity> getRoll_list() {
        return roll_list;
    }

    public void setRoll_list(List<ActivityRollInfoEntity> roll_list) {
        this.roll_list = roll_list;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    /**
     * 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every String, null ones included, is written in its slot so the reader's positions stay
     * aligned; roll_list sits between share_image and share_title.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image_top);
        dest.writeString(this.image_mid);
        dest.writeString(this.image_bottom);
        dest.writeString(this.share_intro);
        dest.writeString(this.share_code);
        dest.writeString(this.share_url);
        dest.writeString(this.qrcode_info);
        dest.writeString(this.rule_url);
        dest.writeString(this.invite_sum);
        dest.writeString(this.total_rewards);
        dest.writeString(this.share_image);
        dest.writeTypedList(this.roll_list);
        dest.writeString(this.share_title);
    }

    /**
     * Empty instance with all fields null, for callers that fill it through setters.
     */
    public InvitationActivityEntity() {
    }

    /**
     * Reads back in exactly the write order. Reading share_title before roll_list, for example,
     * would misinterpret the list data as a string.
     */
    protected InvitationActivityEntity(Parcel in) {
        this.image_top = in.readString();
        this.image_mid = in.readString();
        this.image_bottom = in.readString();
        this.share_intro = in.readString();
        this.share_code = in.readString();
        this.share_url = in.readString();
        this.qrcode_info = in.readString();
        this.rule_url = in.readString();
        this.invite_sum = in.readString();
        this.total_rewards = in.readString();
        this.share_image = in.readString();
        this.roll_list = in.createTypedArrayList(ActivityRollInfoEntity.CREATOR);
        this.share_title = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate a typed array
     * of nulls.
     */
    public static final Parcelable.Creator<InvitationActivityEntity> CREATOR = new Parcelable.Creator<InvitationActivityEntity>() {
        @Override
        public InvitationActivityEntity createFromParcel(Parcel source) {
            return new InvitationActivityEntity(source);
        }

        @Override
        public InvitationActivityEntity[] newArray(int size) {
            return new InvitationActivityEntity[size];
        }
    };
}
