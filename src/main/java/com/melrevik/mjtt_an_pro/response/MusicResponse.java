/*
 * Carries one narration item between screens: ids and names for the scene, the narration and its
 * album or collection, audio and image paths, flags such as free trial and scene lock, and a
 * nested AudioEntity and contributor object. Nearly every member is a plain getter or setter, so
 * callers read and write state directly. Parcelable support moves the whole object through an
 * Android Parcel. writeToParcel writes each field in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Equality and hashing use only id
 * and name, so two instances with the same pair count as one item in sets and maps.
 */
package com.melrevik.mjtt_an_pro.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melrevik.mjtt_an_pro.entity.AudioEntity;
import com.melrevik.mjtt_an_pro.entity.ImageEntity;

import java.util.List;

/**
 * @description 讲解内容数据
 */
public class MusicResponse implements Parcelable {
    /**
     * Public and also reachable through getResponse/setResponse; it is the first value written to
     * the parcel and the first read back.
     */
    public AudioEntity response;

    private String scen_id;
    private String scen_image;
    private String scen_name;
    private String scen_name_en;
    private String name;
    private String en_name;
    private String id;
    private String img;
    private String audioPath;
    private String imagePath;
    /**
     * Starts at 0 for objects made with the no-arg constructor; the Parcel constructor overwrites
     * it with the stored value after this initializer runs.
     */
    private int music_type = 0; //0:大讲解 1:小讲解
    /**
     * Kept as an int flag rather than a boolean, and parceled with writeInt.
     */
    private int isAudioFileExist; //是否存在音频文件
    /**
     * Parceled as a single byte: true becomes 1 and false 0, and any nonzero byte reads back as
     * true.
     */
    private boolean isFreeTrial; //是否免费试听

    /**
     * Parceled with writeTypedList and rebuilt through ImageEntity.CREATOR, so after a round trip
     * this holds a new list of new ImageEntity objects.
     */
    private List<ImageEntity> imageEntities;

    /**
     * Public and also reachable through getAlbum_id/setAlbum_id; album_name is declared here but
     * is parceled last, after routeId.
     */
    public int album_id; //当前专辑的id
    public String album_name; //专辑的名称

    public int category_id; // 合集的id--3表示专辑系列
    public String link_url; //专辑系列的链接

    private String cityName;
    private String childName;

    private String nickName;

    /**
     * Written with writeParcelable, so ContriButorResponse must implement Parcelable; the stored
     * class name lets readParcelable rebuild the same type.
     */
    private ContriButorResponse contriButorResponse; //讲解的贡献者信息

    private int isImageRecognitionResult; //是否是图像识别结果下的详情（1:是 0:否）

    private int audioType; //讲解类型

    private int audio_id; //讲解详情id(非主要id)
    private String audioInfo; //讲解详情
    private String cityId;   //所属城市id
    private String countryId;//所属国家id

    /**
     * Parceled as a byte just after isFreeTrial, and the reader must take the two bytes in that
     * same order.
     */
    private boolean sceneLockStatus;

    private String brochureId;
    private String routeId;

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public boolean isSceneLockStatus() {
        return sceneLockStatus;
    }

    public void setSceneLockStatus(boolean sceneLockStatus) {
        this.sceneLockStatus = sceneLockStatus;
    }

    public String getBrochureId() {
        return brochureId;
    }

    public void setBrochureId(String brochureId) {
        this.brochureId = brochureId;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public ContriButorResponse getContriButorResponse() {
        return contriButorResponse;
    }

    public void setContriButorResponse(ContriButorResponse contriButorResponse) {
        this.contriButorResponse = contriButorResponse;
    }

    public String getScen_id() {
        return scen_id;
    }

    public void setScen_id(String scen_id) {
        this.scen_id = scen_id;
    }

    public AudioEntity getResponse() {
        return response;
    }

    public void setResponse(AudioEntity response) {
        this.response = response;
    }

    /**
     * Used to build an instance by hand: reference fields stay null and numbers stay 0 until
     * setters run.
     */
    public MusicResponse() {
    }

    public boolean isFreeTrial() {
        return isFreeTrial;
    }

    public void setFreeTrial(boolean freeTrial) {
        isFreeTrial = freeTrial;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getScen_image() {
        return scen_image;
    }

    public void setScen_image(String scen_image) {
        this.scen_image = scen_image;
    }

    public String getScen_name() {
        return scen_name;
    }

    public void setScen_name(String scen_name) {
        this.scen_name = scen_name;
    }

    public String getScen_name_en() {
        return scen_name_en;
    }

    public void setScen_name_en(String scen_name_en) {
        this.scen_name_en = scen_name_en;
    }

    /**
     * Returns the same static CREATOR that the Parcel machinery uses.
     */
    public static Creator<MusicResponse> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns 0, so the parcel is reported as holding no special contents such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel hands the parcel to the protected constructor, which reads fields in
     * writeToParcel's order; newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<MusicResponse> CREATOR = new Creator<MusicResponse>() {
        @Override
        public MusicResponse createFromParcel(Parcel source) {
            return new MusicResponse(source);
        }

        @Override
        public MusicResponse[] newArray(int size) {
            return new MusicResponse[size];
        }
    };

    /**
     * The writes below define the parcel layout, and each has a matching read at the same position
     * in the Parcel constructor. Adding, removing or moving a field means changing both places the
     * same way; otherwise later reads pick up the wrong bytes. The flags argument i is passed on
     * to the nested writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(response, i);
        parcel.writeString(scen_id);
        parcel.writeString(scen_image);
        parcel.writeString(scen_name);
        parcel.writeString(scen_name_en);
        parcel.writeString(name);
        parcel.writeString(en_name);
        parcel.writeString(id);
        parcel.writeString(img);
        parcel.writeString(audioPath);
        parcel.writeString(imagePath);
        parcel.writeInt(music_type);
        parcel.writeInt(isAudioFileExist);
        parcel.writeTypedList(imageEntities);
        parcel.writeInt(album_id);
        parcel.writeInt(category_id);
        parcel.writeString(link_url);
        parcel.writeString(cityName);
        parcel.writeString(childName);
        parcel.writeString(nickName);
        parcel.writeParcelable(contriButorResponse, i);
        parcel.writeInt(isImageRecognitionResult);
        parcel.writeInt(audioType);
        parcel.writeInt(audio_id);
        parcel.writeString(audioInfo);
        parcel.writeString(cityId);
        parcel.writeString(countryId);
        // Booleans go out as bytes, 1 for true and 0 for false.
        parcel.writeByte((byte) (isFreeTrial ? 1 : 0));
        parcel.writeByte((byte) (sceneLockStatus ? 1 : 0));
        parcel.writeString(brochureId);
        parcel.writeString(routeId);
        // album_name is written last, and the constructor also reads it last.
        parcel.writeString(album_name);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: one Parcelable, ten strings, two ints, the
     * image list, and so on down to album_name. Each nested Parcelable is read with its own
     * class's loader so readParcelable can create it.
     */
    protected MusicResponse(Parcel in) {
        response = in.readParcelable(AudioEntity.class.getClassLoader());
        scen_id = in.readString();
        scen_image = in.readString();
        scen_name = in.readString();
        scen_name_en = in.readString();
        name = in.readString();
        en_name = in.readString();
        id = in.readString();
        img = in.readString();
        audioPath = in.readString();
        imagePath = in.readString();
        music_type = in.readInt();
        isAudioFileExist = in.readInt();
        // Builds a fresh ArrayList through ImageEntity.CREATOR from what writeTypedList stored.
        imageEntities = in.createTypedArrayList(ImageEntity.CREATOR);
        album_id = in.readInt();
        category_id = in.readInt();
        link_url = in.readString();
        cityName = in.readString();
        childName = in.readString();
        nickName = in.readString();
        contriButorResponse = in.readParcelable(ContriButorResponse.class.getClassLoader());
        isImageRecognitionResult = in.readInt();
        audioType = in.readInt();
        audio_id = in.readInt();
        audioInfo = in.readString();
        cityId = in.readString();
        countryId = in.readString();
        // Any nonzero byte means true, matching the 1/0 written above.
        isFreeTrial = in.readByte() != 0;
        sceneLockStatus = in.readByte() != 0;
        brochureId = in.readString();
        routeId = in.readString();
        album_name = in.readString();
    }

    public List<ImageEntity> getImageEntities() {
        return imageEntities;
    }

    public void setImageEntities(List<ImageEntity> imageEntities) {
        this.imageEntities = imageEntities;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getIsAudioFileExist() {
        return isAudioFileExist;
    }

    public void setIsAudioFileExist(int isAudioFileExist) {
        this.isAudioFileExist = isAudioFileExist;
    }

    public int getMusic_type() {
        return music_type;
    }

    public void setMusic_type(int music_type) {
        this.music_type = music_type;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public int getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public int getIsImageRecognitionResult() {
        return isImageRecognitionResult;
    }

    public void setIsImageRecognitionResult(int isImageRecognitionResult) {
        this.isImageRecognitionResult = isImageRecognitionResult;
    }

    public int getAudioType() {
        return audioType;
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }

    public int getAudio_id() {
        return audio_id;
    }

    public void setAudio_id(int audio_id) {
        this.audio_id = audio_id;
    }

    public String getAudioInfo() {
        return audioInfo;
    }

    public void setAudioInfo(String audioInfo) {
        this.audioInfo = audioInfo;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    // 以 id 和 name 判断是否为同一讲解
    @Override
    public boolean equals(Object o) {
        // Only another MusicResponse can match on content.
        if (o instanceof MusicResponse){
            MusicResponse temp = (MusicResponse) o;
            // TextUtils.equals treats two nulls as equal and a null as unequal to any string, so
            // items with null id and null name match each other.
            return TextUtils.equals(id, temp.id) && TextUtils.equals(name, temp.name);
        }

        // Any other object, including null, falls back to Object identity, which gives false
        // because o cannot be this instance.
        return super.equals(o);
    }

    /**
     * Combines the same two fields as equals, with each null mapped to 0, so equal items hash
     * alike. For example, id "a" (hash 97) with a null name gives 31 * 97 + 0 = 3007; with name
     * "b" (hash 98) it gives 3007 + 98 = 3105.
     */
    @Override
    public int hashCode() {
        int result = id == null ? 0 : id.hashCode();
        return 31 * result + (name == null ? 0 : name.hashCode());
    }

    /**
     * Shows only id, name and en_name; all other fields are left out of log output.
     */
    @Override
    public String toString() {
        return "MusicResponse [id = " + id + ", name = " + name + ", en_name = " + en_name + "]";
    }
}
