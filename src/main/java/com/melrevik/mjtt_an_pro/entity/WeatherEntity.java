/*
 * Holds weather data as one current reading plus a list of daily entries, and makes the whole tree
 * Parcelable. writeToParcel writes the current bean with writeParcelable and the daily list with
 * writeTypedList, and the Parcel constructor reads them back with readParcelable and
 * createTypedArrayList in the same order. Each daily entry nests a CodeBean and a TmpBean and
 * parcels them the same way, so a parcelled WeatherEntity carries every nested value. In every
 * class here the Parcel constructor must read fields in the exact order its writeToParcel writes
 * them.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WeatherEntity implements Parcelable {

    private CurrentBean current;
    private List<DailyBean> daily;

    public CurrentBean getCurrent() {
        return current;
    }

    public List<DailyBean> getDaily() {
        return daily;
    }

    public WeatherEntity() {
    }

    protected WeatherEntity(Parcel in) {
        // readParcelable needs a class loader to find CurrentBean's CREATOR from the class name
        // that writeParcelable stored, so CurrentBean's own loader is passed; a null current comes
        // back as null.
        this.current = in.readParcelable(CurrentBean.class.getClassLoader());
        // createTypedArrayList uses DailyBean.CREATOR directly because writeTypedList stores no
        // class names; a null list written by writeTypedList reads back as null.
        this.daily = in.createTypedArrayList(DailyBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on unchanged to the nested bean's own writeToParcel.
        dest.writeParcelable(this.current, flags);
        dest.writeTypedList(this.daily);
    }

    /**
     * Static CREATOR that Android uses to rebuild WeatherEntity objects and arrays from a parcel.
     */
    public static final Creator<WeatherEntity> CREATOR = new Creator<WeatherEntity>() {
        @Override
        public WeatherEntity createFromParcel(Parcel source) {
            return new WeatherEntity(source);
        }

        @Override
        public WeatherEntity[] newArray(int size) {
            return new WeatherEntity[size];
        }
    };

    /**
     * Current conditions as two ints, code and tmp; both read 0 when they were never filled.
     */
    public static class CurrentBean implements Parcelable {

        private int code;
        private int tmp;

        public int getCode() {
            return code;
        }

        public int getTmp() {
            return tmp;
        }

        public CurrentBean() {
        }

        /**
         * Reads code, then tmp, matching the write order; swapping them would swap the two values.
         */
        protected CurrentBean(Parcel in) {
            this.code = in.readInt();
            this.tmp = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.code);
            dest.writeInt(this.tmp);
        }

        /**
         * Found by readParcelable in the WeatherEntity Parcel constructor through CurrentBean's
         * class loader.
         */
        public static final Creator<CurrentBean> CREATOR = new Creator<CurrentBean>() {
            @Override
            public CurrentBean createFromParcel(Parcel source) {
                return new CurrentBean(source);
            }

            @Override
            public CurrentBean[] newArray(int size) {
                return new CurrentBean[size];
            }
        };
    }

    /**
     * One day's entry: a date string, a CodeBean holding day and a TmpBean holding max and min.
     */
    public static class DailyBean implements Parcelable {

        private String date;
        private CodeBean code;
        private TmpBean tmp;

        public String getDate() {
            return date;
        }

        public CodeBean getCode() {
            return code;
        }

        public TmpBean getTmp() {
            return tmp;
        }

        public DailyBean() {
        }

        /**
         * Reads date, then code, then tmp, each nested bean through its own class loader; a bean
         * written as null comes back null.
         */
        protected DailyBean(Parcel in) {
            this.date = in.readString();
            this.code = in.readParcelable(CodeBean.class.getClassLoader());
            this.tmp = in.readParcelable(TmpBean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.date);
            dest.writeParcelable(this.code, flags);
            dest.writeParcelable(this.tmp, flags);
        }

        /**
         * Passed straight to createTypedArrayList in the WeatherEntity Parcel constructor to
         * rebuild each list element.
         */
        public static final Creator<DailyBean> CREATOR = new Creator<DailyBean>() {
            @Override
            public DailyBean createFromParcel(Parcel source) {
                return new DailyBean(source);
            }

            @Override
            public DailyBean[] newArray(int size) {
                return new DailyBean[size];
            }
        };

        /**
         * Holds a single integer under day, parcelled as one int.
         */
        public static class CodeBean implements Parcelable {

            private int day;

            public int getDay() {
                return day;
            }

            public CodeBean() {
            }

            /**
             * Reads back the single int written by writeToParcel.
             */
            protected CodeBean(Parcel in) {
                this.day = in.readInt();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.day);
            }

            /**
             * Looked up by readParcelable in the DailyBean Parcel constructor.
             */
            public static final Creator<CodeBean> CREATOR = new Creator<CodeBean>() {
                @Override
                public CodeBean createFromParcel(Parcel source) {
                    return new CodeBean(source);
                }

                @Override
                public CodeBean[] newArray(int size) {
                    return new CodeBean[size];
                }
            };
        }

        /**
         * Holds max and min as ints, parcelled with max first.
         */
        public static class TmpBean implements Parcelable {

            private int max;
            private int min;

            public int getMax() {
                return max;
            }

            public int getMin() {
                return min;
            }

            public TmpBean() {
            }

            /**
             * The parcel holds only the two ints in order, so reading min before max would swap
             * the two values.
             */
            protected TmpBean(Parcel in) {
                this.max = in.readInt();
                this.min = in.readInt();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.max);
                dest.writeInt(this.min);
            }

            /**
             * Looked up by readParcelable in the DailyBean Parcel constructor.
             */
            public static final Creator<TmpBean> CREATOR = new Creator<TmpBean>() {
                @Override
                public TmpBean createFromParcel(Parcel source) {
                    return new TmpBean(source);
                }

                @Override
                public TmpBean[] newArray(int size) {
                    return new TmpBean[size];
                }
            };
        }
    }
}
