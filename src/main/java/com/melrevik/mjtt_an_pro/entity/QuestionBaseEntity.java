/*
 * Basic data of one question: an id, the question text, an image string, an award coin count and
 * the asking user. It is passed between components as a Parcelable, and the nested user is carried
 * through its own Parcelable implementation.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 *     desc   : 提问详情
 * </pre>
 */
public class QuestionBaseEntity implements Parcelable {
    public int id;
    public String question;
    public String question_image;
    public int question_award_coin;
    public QuestionUserEntity question_user;


    public static final Creator<QuestionBaseEntity> CREATOR = new Creator<QuestionBaseEntity>() {
        @Override
        public QuestionBaseEntity createFromParcel(Parcel in) {
            return new QuestionBaseEntity(in);
        }

        @Override
        public QuestionBaseEntity[] newArray(int size) {
            return new QuestionBaseEntity[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.question);
        dest.writeString(this.question_image);
        // question_user is written before question_award_coin, even though it is declared after
        // it. The Parcel constructor reads in this written order, and the two methods must change
        // together.
        dest.writeParcelable(this.question_user, flags);
        dest.writeInt(this.question_award_coin);
    }

    /**
     * Leaves id and question_award_coin at 0 and the other fields null.
     */
    public QuestionBaseEntity() {
    }

    protected QuestionBaseEntity(Parcel in) {
        this.id = in.readInt();
        this.question = in.readString();
        this.question_image = in.readString();
        // Read with QuestionUserEntity's class loader. A null user written above comes back as
        // null.
        this.question_user = in.readParcelable(QuestionUserEntity.class.getClassLoader());
        this.question_award_coin = in.readInt();
    }
}
