/*
 * Parcelable response wrapper holding a message, a status code, a titled info object and a list of
 * chapters. writeToParcel, the Parcel constructor and readFromParcel must all keep the same field
 * order: msg, info, code, data.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CartoonChapterListResponse implements Parcelable {

    private String msg;
    private InfoBean info;
    private int code;
    private List<CartoonChapterInfo> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<CartoonChapterInfo> getData() {
        return data;
    }

    public void setData(List<CartoonChapterInfo> data) {
        this.data = data;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
        // writeParcelable also writes the class name, so reading it back needs a class loader that
        // can find InfoBean.
        dest.writeParcelable(this.info, flags);
        // The int code is boxed and written with writeValue, which adds a type tag. It must
        // therefore be read back with readValue and cast to Integer, not read with readInt.
        dest.writeValue(this.code);
        // A null list is written as a negative length and comes back as null from
        // createTypedArrayList.
        dest.writeTypedList(this.data);
    }

    /**
     * Refills an existing instance with the same reads, in the same order, as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        this.msg = source.readString();
        this.info = source.readParcelable(InfoBean.class.getClassLoader());
        // A primitive type's getClassLoader() returns null, which is enough here because Integer
        // is a platform class.
        this.code = (Integer) source.readValue(int.class.getClassLoader());
        this.data = source.createTypedArrayList(CartoonChapterInfo.CREATOR);
    }

    public CartoonChapterListResponse() {
    }

    protected CartoonChapterListResponse(Parcel in) {
        this.msg = in.readString();
        this.info = in.readParcelable(InfoBean.class.getClassLoader());
        this.code = (Integer) in.readValue(int.class.getClassLoader());
        this.data = in.createTypedArrayList(CartoonChapterInfo.CREATOR);
    }

    public static final Parcelable.Creator<CartoonChapterListResponse> CREATOR = new Parcelable.Creator<CartoonChapterListResponse>() {
        @Override
        public CartoonChapterListResponse createFromParcel(Parcel source) {
            return new CartoonChapterListResponse(source);
        }

        @Override
        public CartoonChapterListResponse[] newArray(int size) {
            return new CartoonChapterListResponse[size];
        }
    };

    /**
     * Carries only the title. It has its own CREATOR so that the outer readParcelable can rebuild
     * it.
     */
    public static class InfoBean implements Parcelable {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
        }

        public void readFromParcel(Parcel source) {
            this.title = source.readString();
        }

        public InfoBean() {
        }

        protected InfoBean(Parcel in) {
            this.title = in.readString();
        }

        public static final Parcelable.Creator<InfoBean> CREATOR = new Parcelable.Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel source) {
                return new InfoBean(source);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };
    }

}
