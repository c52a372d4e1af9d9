/*
 * Carries a code, a list of QuestionInfoEntity items and one standalone entity, and makes the
 * whole set Parcelable so it can be passed between Android components; CREATOR rebuilds it through
 * the Parcel constructor.
 */
package com.melrevik.mjtt_an_pro.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrevik.mjtt_an_pro.entity.QuestionInfoEntity;

import java.util.List;

public class QuestionAnswerResponse implements Parcelable {

    public static final Creator<QuestionAnswerResponse> CREATOR = new Creator<QuestionAnswerResponse>() {
        @Override
        public QuestionAnswerResponse createFromParcel(Parcel in) {
            return new QuestionAnswerResponse(in);
        }

        @Override
        public QuestionAnswerResponse[] newArray(int size) {
            return new QuestionAnswerResponse[size];
        }
    };

    private int code;
    private List<QuestionInfoEntity> data;
    private QuestionInfoEntity info;

    /**
     * Mirrors writeToParcel step by step: createTypedArrayList pairs with writeTypedList through
     * QuestionInfoEntity's CREATOR, and readParcelable pairs with writeParcelable, which writes
     * the class name so the given class loader can resolve it.
     */
    protected QuestionAnswerResponse(Parcel in) {
        code = in.readInt();
        data = in.createTypedArrayList(QuestionInfoEntity.CREATOR);
        info = in.readParcelable(QuestionInfoEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeTypedList(data);
        dest.writeParcelable(info, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCode() {
        return code;
    }

    public List<QuestionInfoEntity> getData() {
        return data;
    }

    public QuestionInfoEntity getInfo() {
        return info;
    }
}
