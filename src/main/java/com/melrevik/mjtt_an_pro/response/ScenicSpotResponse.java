/*
 * Holds one scenic spot as a single record with two roles: a row of the xUtils table scenic, where
 * each @Column field maps to the named column and id is the key, and a Parcelable that Android can
 * flatten into a Parcel and rebuild. writeToParcel and the Parcel constructor walk the fields in
 * one fixed order, and CREATOR connects that constructor to the Parcel machinery. Fields without
 * @Column, such as distance, spots_radius, scene, parentId, the download progress and status and
 * the audio and route lists, are not stored in the table but do travel in the Parcel. Getters and
 * setters read and write fields directly with no checks.
 */
package com.melrevik.mjtt_an_pro.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrevik.mjtt_an_pro.entity.AudioEntity;
import com.melrevik.mjtt_an_pro.entity.SceneRouteLineInfo;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.util.List;

@Table(name = "scenic")
public class ScenicSpotResponse implements Parcelable {

    /**
     * Android looks up this public static CREATOR field when it rebuilds the object from a Parcel,
     * so its name and modifiers must stay; createFromParcel just delegates to the protected
     * constructor.
     */
    public static final Creator<ScenicSpotResponse> CREATOR = new Creator<ScenicSpotResponse>() {
        @Override
        public ScenicSpotResponse createFromParcel(Parcel in) {
            return new ScenicSpotResponse(in);
        }

        // Gives Parcel a typed array of the requested length for array reads; its slots start null
        // and are filled one by one.
        @Override
        public ScenicSpotResponse[] newArray(int size) {
            return new ScenicSpotResponse[size];
        }
    };

    /**
     * isId makes id the primary key; autoGen = false means xUtils does not generate it, so each
     * record needs its own id before it is stored, and the String id is also the first value in
     * the Parcel.
     */
    @Column(name = "id", isId = true, autoGen = false)
    private String id;
    @Column(name = "name")
    private String name;
    @Column(name = "name_en")
    private String name_en;
    @Column(name = "image")
    private String image;
    @Column(name = "imagePath")
    private String imagePath;
    @Column(name = "imagesPath")
    private String imagesPath;
    @Column(name = "audioPath")
    private String audioPath;
    @Column(name = "intro")
    private String intro;
    @Column(name = "city")
    private String city;
    @Column(name = "city_name")
    private String city_name;
    @Column(name = "country")
    private String country;
    @Column(name = "country_name")
    private String country_name;
    /**
     * latitude, longitude and the center_ pair are doubles both in the column and in the Parcel,
     * so they keep full double precision.
     */
    @Column(name = "latitude")
    private double latitude;
    @Column(name = "longitude")
    private double longitude;
    @Column(name = "center_latitude")
    private double center_latitude;
    @Column(name = "center_longitude")
    private double center_longitude;
    @Column(name = "is_locked")
    private boolean is_locked;
    @Column(name = "is_published")
    private boolean is_published;
    @Column(name = "is_navigation")
    private boolean is_navigation;
    @Column(name = "subscenes")
    private int subscenes;
    /**
     * audios_size_sum has a getter but no setter; in this class only the Parcel constructor
     * assigns it, while the column mapping fills it on a table load.
     */
    @Column(name = "audios_size_sum")
    private double audios_size_sum;
    private double distance;
    @Column(name = "map_image")
    private String map_image;
    @Column(name = "navi_image")
    private String navi_image;
    /**
     * The four navi_ corner values are float, not double, both in the column and in the Parcel, so
     * they hold about seven significant digits: 116.397128 comes back close to but not exactly
     * that value.
     */
    @Column(name = "navi_left_latitude")
    private float navi_left_latitude;
    @Column(name = "navi_left_longitude")
    private float navi_left_longitude;
    @Column(name = "navi_right_latitude")
    private float navi_right_latitude;
    @Column(name = "navi_right_longitude")
    private float navi_right_longitude;
    @Column(name = "map_type")
    private String map_type;
    @Column(name = "show_type")
    private String show_type;
    @Column(name = "navigation_radius")
    private double navigation_radius;
    private double spots_radius;
    @Column(name = "scaling")
    private String scaling;
    @Column(name = "sort")
    private int sort;
    /**
     * version is a float, so an exact == test against a double can miss: 1.1f widens to
     * 1.100000023841858, not 1.1.
     */
    @Column(name = "version")
    private float version;
    @Column(name = "package_size")
    private double package_size;
    @Column(name = "audios_id")
    private int audios_id;
    @Column(name = "audios_link_url")
    private String audios_link_url;
    private String audio_name;
    private int scene;
    private int parentId;
    @Column(name = "is_free_trial")
    private boolean is_free_trial;
    @Column(name = "is_major")
    private boolean is_major;
    @Column(name = "is_recommend")
    private boolean is_recommend;
    @Column(name = "is_small")
    private boolean is_small;
    @Column(name = "museum_help")
    private boolean museum_help;
    @Column(name = "museum_pop")
    private boolean museum_pop;
    @Column(name = "nameplate_search_show")
    private boolean nameplate_search_show;
    @Column(name = "recognition_open")
    private boolean recognition_open;
    @Column(name = "is_code_search_show")
    private boolean is_code_search_show;
    @Column(name = "is_dynamic_map")
    private boolean is_dynamic_map;
    @Column(name = "is_icon")
    private boolean is_icon;
    /**
     * Download progress and status are also in-memory and Parcel-only; a record loaded from the
     * table starts at 0 for both.
     */
    private long downloadProgress;
    private int downloadStatus;
    /**
     * The two lists are not table columns; they travel in the Parcel as typed lists rebuilt with
     * each element type's CREATOR.
     */
    private List<AudioEntity> audios;
    private List<SceneRouteLineInfo> route_list;

    /**
     * Empty record: numbers 0, flags false, strings and lists null until set; the Parcel
     * constructor below is the other way to build one.
     */
    public ScenicSpotResponse() {
    }

    /**
     * Reads every value back in exactly the order writeToParcel wrote it; Parcel keeps no field
     * names, so adding, removing or moving one read without the matching write shifts every later
     * value and yields wrong data or an exception.
     */
    protected ScenicSpotResponse(Parcel in) {
        id = in.readString();
        name = in.readString();
        name_en = in.readString();
        image = in.readString();
        imagePath = in.readString();
        imagesPath = in.readString();
        audioPath = in.readString();
        intro = in.readString();
        city = in.readString();
        city_name = in.readString();
        country = in.readString();
        country_name = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        center_latitude = in.readDouble();
        center_longitude = in.readDouble();
        // Each flag arrives as one byte written as 1 or 0; any nonzero byte reads back as true.
        is_locked = in.readByte() != 0;
        is_published = in.readByte() != 0;
        is_navigation = in.readByte() != 0;
        subscenes = in.readInt();
        audios_size_sum = in.readDouble();
        distance = in.readDouble();
        map_image = in.readString();
        navi_image = in.readString();
        // These reads must stay readFloat to match writeFloat; readDouble here would take 8 bytes
        // for a 4-byte value and misalign everything after it.
        navi_left_latitude = in.readFloat();
        navi_left_longitude = in.readFloat();
        navi_right_latitude = in.readFloat();
        navi_right_longitude = in.readFloat();
        map_type = in.readString();
        show_type = in.readString();
        navigation_radius = in.readDouble();
        spots_radius = in.readDouble();
        scaling = in.readString();
        sort = in.readInt();
        version = in.readFloat();
        package_size = in.readDouble();
        audios_id = in.readInt();
        audios_link_url = in.readString();
        audio_name = in.readString();
        scene = in.readInt();
        parentId = in.readInt();
        is_free_trial = in.readByte() != 0;
        is_major = in.readByte() != 0;
        is_recommend = in.readByte() != 0;
        is_small = in.readByte() != 0;
        museum_help = in.readByte() != 0;
        museum_pop = in.readByte() != 0;
        nameplate_search_show = in.readByte() != 0;
        recognition_open = in.readByte() != 0;
        is_code_search_show = in.readByte() != 0;
        is_dynamic_map = in.readByte() != 0;
        is_icon = in.readByte() != 0;
        // readLong matches writeLong for downloadProgress; readInt here would take only part of
        // the value and hand the rest to downloadStatus.
        downloadProgress = in.readLong();
        downloadStatus = in.readInt();
        // createTypedArrayList reads a size and then builds each element with the given CREATOR; a
        // list written as null comes back as null, and an empty list comes back as an empty
        // ArrayList.
        audios = in.createTypedArrayList(AudioEntity.CREATOR);
        route_list = in.createTypedArrayList(SceneRouteLineInfo.CREATOR);
    }

    /**
     * Writes every field in the order the Parcel constructor reads them; the layout does not
     * depend on flags, so each call writes the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes first as a String; Parcel accepts null strings and the reader gets null back.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(name_en);
        dest.writeString(image);
        dest.writeString(imagePath);
        dest.writeString(imagesPath);
        dest.writeString(audioPath);
        dest.writeString(intro);
        dest.writeString(city);
        dest.writeString(city_name);
        dest.writeString(country);
        dest.writeString(country_name);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(center_latitude);
        dest.writeDouble(center_longitude);
        // Booleans go out as single bytes, 1 for true and 0 for false, matching the != 0 test on
        // the read side.
        dest.writeByte((byte) (is_locked ? 1 : 0));
        dest.writeByte((byte) (is_published ? 1 : 0));
        dest.writeByte((byte) (is_navigation ? 1 : 0));
        dest.writeInt(subscenes);
        dest.writeDouble(audios_size_sum);
        dest.writeDouble(distance);
        dest.writeString(map_image);
        dest.writeString(navi_image);
        dest.writeFloat(navi_left_latitude);
        dest.writeFloat(navi_left_longitude);
        dest.writeFloat(navi_right_latitude);
        dest.writeFloat(navi_right_longitude);
        dest.writeString(map_type);
        dest.writeString(show_type);
        dest.writeDouble(navigation_radius);
        dest.writeDouble(spots_radius);
        dest.writeString(scaling);
        dest.writeInt(sort);
        dest.writeFloat(version);
        dest.writeDouble(package_size);
        dest.writeInt(audios_id);
        dest.writeString(audios_link_url);
        dest.writeString(audio_name);
        dest.writeInt(scene);
        dest.writeInt(parentId);
        dest.writeByte((byte) (is_free_trial ? 1 : 0));
        dest.writeByte((byte) (is_major ? 1 : 0));
        dest.writeByte((byte) (is_recommend ? 1 : 0));
        dest.writeByte((byte) (is_small ? 1 : 0));
        dest.writeByte((byte) (museum_help ? 1 : 0));
        dest.writeByte((byte) (museum_pop ? 1 : 0));
        dest.writeByte((byte) (nameplate_search_show ? 1 : 0));
        dest.writeByte((byte) (recognition_open ? 1 : 0));
        dest.writeByte((byte) (is_code_search_show ? 1 : 0));
        dest.writeByte((byte) (is_dynamic_map ? 1 : 0));
        dest.writeByte((byte) (is_icon ? 1 : 0));
        dest.writeLong(downloadProgress);
        dest.writeInt(downloadStatus);
        // writeTypedList writes the size, then each element through its own writeToParcel; a null
        // list is written as size -1, which the reader turns back into null.
        dest.writeTypedList(audios);
        dest.writeTypedList(route_list);
    }

    /**
     * Returns 0: nothing in the parceled contents is marked as holding a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getCenter_latitude() {
        return center_latitude;
    }

    public void setCenter_latitude(double center_latitude) {
        this.center_latitude = center_latitude;
    }

    public double getCenter_longitude() {
        return center_longitude;
    }

    public void setCenter_longitude(double center_longitude) {
        this.center_longitude = center_longitude;
    }

    /**
     * getIs_locked, isIs_locked and is_locked all return the same field; setIs_locked is the
     * single setter for it.
     */
    public boolean getIs_locked() {
        return is_locked;
    }

    public boolean isIs_locked() {
        return is_locked;
    }

    public boolean is_locked() {
        return is_locked;
    }

    public void setIs_locked(boolean is_locked) {
        this.is_locked = is_locked;
    }

    public void setIs_published(boolean is_published) {
        this.is_published = is_published;
    }

    public void setIs_navigation(boolean is_navigation) {
        this.is_navigation = is_navigation;
    }

    public int getSubscenes() {
        return subscenes;
    }

    public void setSubscenes(int subscenes) {
        this.subscenes = subscenes;
    }

    public double getAudios_size_sum() {
        return audios_size_sum;
    }

    /**
     * No computation here: it returns the stored value and does not measure anything from the
     * coordinates.
     */
    public double getDistance() {
        return distance;
    }

    /**
     * The only setter path for distance; the value is not persisted, so it must be set again after
     * each load from the table.
     */
    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getMap_image(boolean isOffline) {
        return map_image;
    }

    public void setMap_image(String map_image) {
        this.map_image = map_image;
    }

    public String getNavi_image(boolean isOffline) {
        return navi_image;
    }

    public void setNavi_image(String navi_image) {
        this.navi_image = navi_image;
    }

    public float getNavi_left_latitude() {
        return navi_left_latitude;
    }

    public void setNavi_left_latitude(float navi_left_latitude) {
        this.navi_left_latitude = navi_left_latitude;
    }

    public float getNavi_left_longitude() {
        return navi_left_longitude;
    }

    public void setNavi_left_longitude(float navi_left_longitude) {
        this.navi_left_longitude = navi_left_longitude;
    }

    public float getNavi_right_latitude() {
        return navi_right_latitude;
    }

    public void setNavi_right_latitude(float navi_right_latitude) {
        this.navi_right_latitude = navi_right_latitude;
    }

    public float getNavi_right_longitude() {
        return navi_right_longitude;
    }

    public void setNavi_right_longitude(float navi_right_longitude) {
        this.navi_right_longitude = navi_right_longitude;
    }

    public String getMap_type() {
        return map_type;
    }

    public void setMap_type(String map_type) {
        this.map_type = map_type;
    }

    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public double getNavigation_radius() {
        return navigation_radius;
    }

    public void setNavigation_radius(double navigation_radius) {
        this.navigation_radius = navigation_radius;
    }

    /**
     * Sets spots_radius, which is kept in memory and in the Parcel but not saved to the table.
     */
    public void setSpots_radius(double spots_radius) {
        this.spots_radius = spots_radius;
    }

    public String getScaling() {
        return scaling;
    }

    public void setScaling(String scaling) {
        this.scaling = scaling;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public float getVersion() {
        return version;
    }

    public void setVersion(float version) {
        this.version = version;
    }

    public double getPackage_size() {
        return package_size;
    }

    public void setPackage_size(double package_size) {
        this.package_size = package_size;
    }

    public void setAudios_id(int audios_id) {
        this.audios_id = audios_id;
    }

    /**
     * audios_link_url is a stored column while audio_name below it is not, so after a table load
     * audio_name is null until setAudio_name.
     */
    public String getAudios_link_url() {
        return audios_link_url;
    }

    public void setAudios_link_url(String audios_link_url) {
        this.audios_link_url = audios_link_url;
    }

    public String getAudio_name() {
        return audio_name;
    }

    public void setAudio_name(String audio_name) {
        this.audio_name = audio_name;
    }

    /**
     * scene has no setter, so within this class it gets a value only from the Parcel constructor;
     * a new or table-loaded record returns 0.
     */
    public int getScene() {
        return scene;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * is_free_trial has a getter but no setter; in this class only the Parcel constructor assigns
     * it, while the column mapping fills it on a table load.
     */
    public boolean isIs_free_trial() {
        return is_free_trial;
    }

    public boolean isIs_major() {
        return is_major;
    }

    public void setIs_major(boolean is_major) {
        this.is_major = is_major;
    }

    public boolean isIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(boolean is_recommend) {
        this.is_recommend = is_recommend;
    }

    public boolean isIs_small() {
        return is_small;
    }

    public void setIs_small(boolean is_small) {
        this.is_small = is_small;
    }

    public boolean isMuseum_help() {
        return museum_help;
    }

    public void setMuseum_help(boolean museum_help) {
        this.museum_help = museum_help;
    }

    public boolean isMuseum_pop() {
        return museum_pop;
    }

    public void setMuseum_pop(boolean museum_pop) {
        this.museum_pop = museum_pop;
    }

    public boolean isNameplate_search_show() {
        return nameplate_search_show;
    }

    public void setNameplate_search_show(boolean nameplate_search_show) {
        this.nameplate_search_show = nameplate_search_show;
    }

    public boolean isRecognition_open() {
        return recognition_open;
    }

    public void setRecognition_open(boolean recognition_open) {
        this.recognition_open = recognition_open;
    }

    public boolean is_code_search_show() {
        return is_code_search_show;
    }

    public void setIs_code_search_show(boolean is_code_search_show) {
        this.is_code_search_show = is_code_search_show;
    }

    public boolean is_icon() {
        return is_icon;
    }

    public void setIs_icon(boolean is_icon) {
        this.is_icon = is_icon;
    }

    /**
     * downloadProgress is a long, so values above 2147483647 fit, but it is not saved to the table
     * and is 0 after a load.
     */
    public long getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(long downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    /**
     * downloadStatus is a plain int with no named constants here; callers decide what each value
     * means.
     */
    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing items through it changes
     * this record and what a later writeToParcel sends.
     */
    public List<AudioEntity> getAudios() {
        return audios;
    }

    public List<SceneRouteLineInfo> getRoute_list() {
        return route_list;
    }

    /**
     * Stores the given list reference as is; later changes to that list show up in this record,
     * and null is accepted and parcels as a null list.
     */
    public void setRoute_list(List<SceneRouteLineInfo> route_list) {
        this.route_list = route_list;
    }
}
