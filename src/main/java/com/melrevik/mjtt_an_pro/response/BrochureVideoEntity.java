/*
 * Parcelable video item with an author, image, intro, title and video string, so it can travel
 * between Android components in an Intent or Bundle. writeToParcel writes the author first and
 * then the four strings, and the protected constructor reads them back in that same order. The
 * nested AuthorBean is itself Parcelable and goes through writeParcelable. CREATOR rebuilds
 * instances through the constructor.
 */
package com.melrevik.mjtt_an_pro.response;

import android.os.Parcel;
import android.os.Parcelable;

public class BrochureVideoEntity implements Parcelable {

    public static final Creator<BrochureVideoEntity> CREATOR = new Creator<BrochureVideoEntity>() {
        @Override
        public BrochureVideoEntity createFromParcel(Parcel in) {
            return new BrochureVideoEntity(in);
        }

        @Override
        public BrochureVideoEntity[] newArray(int size) {
            return new BrochureVideoEntity[size];
        }
    };

    private AuthorBean author;
    private String image;
    private String intro;
    private String title;
    private String video;

    protected BrochureVideoEntity(Parcel in) {
        // Passing AuthorBean's class loader lets readParcelable find the nested class. A null
        // author written by writeParcelable reads back as null.
        author = in.readParcelable(AuthorBean.class.getClassLoader());
        image = in.readString();
        intro = in.readString();
        title = in.readString();
        video = in.readString();
    }

    /**
     * The write order here must match the constructor's read order; reordering either side shifts
     * every string read after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(author, flags);
        dest.writeString(image);
        dest.writeString(intro);
        dest.writeString(title);
        dest.writeString(video);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public String getImage() {
        return image;
    }

    public String getIntro() {
        return intro;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo() {
        return video;
    }

    /**
     * Author holder whose name round-trips through the parcel as a single string.
     */
    public static class AuthorBean implements Parcelable {

        public static final Creator<AuthorBean> CREATOR = new Creator<AuthorBean>() {
            @Override
            public AuthorBean createFromParcel(Parcel in) {
                return new AuthorBean(in);
            }

            @Override
            public AuthorBean[] newArray(int size) {
                return new AuthorBean[size];
            }
        };

        private String name;

        protected AuthorBean(Parcel in) {
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getName() {
            return name;
        }
    }
}
