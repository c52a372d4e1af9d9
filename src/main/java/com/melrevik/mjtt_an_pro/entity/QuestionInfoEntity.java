/*
 * Data for one entry in a question list: the question, its answer as text, audio or images, the
 * two users, the pay texts and counters, and a local isExpand flag. All of it is exposed through
 * getters and setters and passed between components as a Parcelable. writeToParcel and the Parcel
 * constructor process the 24 fields in one shared order, which both must keep. The booleans travel
 * as bytes, the two users as nested parcelables, and the image list as a typed list. Because
 * isExpand is parceled too, an entry keeps its expanded state when it is passed along.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * <pre>
 *     desc   : 提问列表数据
 * </pre>
 */
public class QuestionInfoEntity implements Parcelable {
    /**
     * The id is kept as a string, so it is written with writeString rather than writeInt.
     */
    private String id;
    private float price;
    //标题
    private String title;
    //下次答疑期限
    private String valid_day;
    //付费标题
    private String pay_title;
    //付费提醒
    private String pay_intro;
    //付费引导标题
    private String pay_single_title;
    /**
     * visible_num and rest_num are plain ints, written and read with writeInt and readInt, and
     * they default to 0.
     */
    private int visible_num;
    private int rest_num;
    /**
     * Carried as a plain string with no processing here.
     */
    private String set;
    //问题
    private String question;
    //回答类型
    private String type;
    //文字回答
    private String answer_text;
    //语音回答
    private String answer_audio;
    //语音回答时长
    private String answer_audio_duration;
    //回答人信息
    private AnswerUserEntity answer_user;
    //提问人信息
    private AnswerUserEntity question_user;
    //是否免费
    private boolean is_free;
    /**
     * Int ordering value, parceled right after is_free.
     */
    private int sort;
    //点赞数
    private long like_num;
    //浏览数
    private long page_view;
    //回答图片
    private List<AnswerImagesEntity> answer_images;
    //问题图片
    private String question_image;
    //是否展开
    private boolean isExpand;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValid_day() {
        return valid_day;
    }

    public void setValid_day(String valid_day) {
        this.valid_day = valid_day;
    }

    public String getPay_title() {
        return pay_title;
    }

    public void setPay_title(String pay_title) {
        this.pay_title = pay_title;
    }

    public String getPay_intro() {
        return pay_intro;
    }

    public void setPay_intro(String pay_intro) {
        this.pay_intro = pay_intro;
    }

    public String getPay_single_title() {
        return pay_single_title;
    }

    public void setPay_single_title(String pay_single_title) {
        this.pay_single_title = pay_single_title;
    }

    public int getVisible_num() {
        return visible_num;
    }

    public void setVisible_num(int visible_num) {
        this.visible_num = visible_num;
    }

    public int getRest_num() {
        return rest_num;
    }

    public void setRest_num(int rest_num) {
        this.rest_num = rest_num;
    }

    public String getSet() {
        return set;
    }

    public void setSet(String set) {
        this.set = set;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAnswer_text() {
        return answer_text;
    }

    public void setAnswer_text(String answer_text) {
        this.answer_text = answer_text;
    }

    public String getAnswer_audio() {
        return answer_audio;
    }

    public void setAnswer_audio(String answer_audio) {
        this.answer_audio = answer_audio;
    }

    public String getAnswer_audio_duration() {
        return answer_audio_duration;
    }

    public void setAnswer_audio_duration(String answer_audio_duration) {
        this.answer_audio_duration = answer_audio_duration;
    }

    public AnswerUserEntity getAnswer_user() {
        return answer_user;
    }

    public void setAnswer_user(AnswerUserEntity answer_user) {
        this.answer_user = answer_user;
    }

    public AnswerUserEntity getQuestion_user() {
        return question_user;
    }

    public void setQuestion_user(AnswerUserEntity question_user) {
        this.question_user = question_user;
    }

    /**
     * The getter name follows the is-prefix convention for the boolean field is_free.
     */
    public boolean isIs_free() {
        return is_free;
    }

    public void setIs_free(boolean is_free) {
        this.is_free = is_free;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public long getLike_num() {
        return like_num;
    }

    public void setLike_num(long like_num) {
        this.like_num = like_num;
    }

    public long getPage_view() {
        return page_view;
    }

    public void setPage_view(long page_view) {
        this.page_view = page_view;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this entity.
     */
    public List<AnswerImagesEntity> getAnswer_images() {
        return answer_images;
    }

    public void setAnswer_images(List<AnswerImagesEntity> answer_images) {
        this.answer_images = answer_images;
    }

    public String getQuestion_image() {
        return question_image;
    }

    public void setQuestion_image(String question_image) {
        this.question_image = question_image;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Sets the isExpand field from the expand argument. This flag is also written into the Parcel.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    /**
     * Leaves numbers at 0, booleans false and all references, including answer_images, null.
     */
    public QuestionInfoEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Both users are AnswerUserEntity and are
     * read with that class's loader.
     */
    protected QuestionInfoEntity(Parcel in) {
        this.id = in.readString();
        this.price = in.readFloat();
        this.title = in.readString();
        this.valid_day = in.readString();
        this.pay_title = in.readString();
        this.pay_intro = in.readString();
        this.pay_single_title = in.readString();
        this.visible_num = in.readInt();
        this.rest_num = in.readInt();
        this.set = in.readString();
        this.question = in.readString();
        this.type = in.readString();
        this.answer_text = in.readString();
        this.answer_audio = in.readString();
        this.answer_audio_duration = in.readString();
        this.answer_user = in.readParcelable(AnswerUserEntity.class.getClassLoader());
        this.question_user = in.readParcelable(AnswerUserEntity.class.getClassLoader());
        // Any nonzero byte becomes true, matching the 1 that writeToParcel writes for true.
        this.is_free = in.readByte() != 0;
        this.sort = in.readInt();
        this.like_num = in.readLong();
        this.page_view = in.readLong();
        // Pairs with writeTypedList. A null list written there reads back as null, and otherwise
        // each element is rebuilt through AnswerImagesEntity.CREATOR.
        this.answer_images = in.createTypedArrayList(AnswerImagesEntity.CREATOR);
        this.question_image = in.readString();
        this.isExpand = in.readByte() != 0;
    }

    /**
     * The framework finds this field by the name CREATOR. createFromParcel delegates to the
     * protected constructor above.
     */
    public static final Creator<QuestionInfoEntity> CREATOR = new Creator<QuestionInfoEntity>() {
        @Override
        public QuestionInfoEntity createFromParcel(Parcel in) {
            return new QuestionInfoEntity(in);
        }

        @Override
        public QuestionInfoEntity[] newArray(int size) {
            return new QuestionInfoEntity[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the field order that the Parcel constructor mirrors. Inserting a field here without
     * the same insertion there would misread every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeFloat(this.price);
        dest.writeString(this.title);
        dest.writeString(this.valid_day);
        dest.writeString(this.pay_title);
        dest.writeString(this.pay_intro);
        dest.writeString(this.pay_single_title);
        dest.writeInt(this.visible_num);
        dest.writeInt(this.rest_num);
        dest.writeString(this.set);
        dest.writeString(this.question);
        dest.writeString(this.type);
        dest.writeString(this.answer_text);
        dest.writeString(this.answer_audio);
        dest.writeString(this.answer_audio_duration);
        dest.writeParcelable(this.answer_user, flags);
        dest.writeParcelable(this.question_user, flags);
        // is_free and isExpand below are each written as a single byte, 1 for true and 0 for
        // false.
        dest.writeByte(this.is_free ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sort);
        dest.writeLong(this.like_num);
        dest.writeLong(this.page_view);
        // Writes the list with each element's own writeToParcel, and writes a null list as null.
        dest.writeTypedList(this.answer_images);
        dest.writeString(this.question_image);
        dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
    }
}
