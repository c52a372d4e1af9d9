/*
 * Describes one city and serves two storage paths at once. xUtils persists the fields marked
 * @Column into the table "city", while the Parcelable methods copy the whole object through an
 * Android Parcel, including the fields that are not columns. Values enter through setters, or
 * through the protected constructor that CREATOR.createFromParcel calls, and leave through getters
 * or writeToParcel. The two Parcel methods must handle fields in exactly the same order and types,
 * because a Parcel is read by position. Several boolean fields have more than one accessor, and
 * those accessors act on the same field.
 */
package com.melrevik.mjtt_an_pro.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.WeatherEntity;

import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "city")
public class CityResponse implements Parcelable {

    public List<ScenicSpotResponse> getMain_scene() {
        return main_scene;
    }

    public void setMain_scene(List<ScenicSpotResponse> main_scene) {
        this.main_scene = main_scene;
    }

    /**
     * _id主键
     */
    @Column(name = "_id", isId = true, autoGen = true)
    private int _id;

    /**
     * id
     */
    @Column(name = "id")
    private int id;

    /**
     * 城市
     */
    @Column(name = "name")
    private String name;

    /**
     * 英文城市名称
     */
    @Column(name = "name_en")
    private String name_en;

    /**
     * 城市相关景点
     */
    private List<ScenicSpotResponse> main_scene;

    /**
     * 城市图片链接
     */
    @Column(name = "image")
    private String image;
    /**
     * 城市图片本地路径
     */
    @Column(name = "imagePath")
    private String imagePath;
    /**
     * 地图
     */
    @Column(name = "map")
    private String map;
    /**
     * 排序
     */
    @Column(name = "sort")
    private int sort;
    /**
     * 是否为热门推荐
     */
    @Column(name = "is_recommend")
    private boolean is_recommend;


    /**
     * 是否显示 邻居 信息
     */
    @Column(name = "is_neighbour_visible")
    private boolean is_neighbour_visible;


    /**
     * City point coordinates as doubles. The route bounds below are floats and the centre values
     * are Strings, so the three coordinate groups use different types.
     */
    @Column(name = "longitude")
    private double longitude;

    @Column(name = "latitude")
    private double latitude;

    /**
     * Country as an int, while country_name (not a column) holds text. Nothing here keeps the two
     * consistent.
     */
    @Column(name = "country")
    private int country;

    /**
     * Four accessors share this field: isIs_icon and is_icon read it, and setIs_icon and set_icon
     * write it.
     */
    @Column(name = "is_icon")
    private boolean is_icon;          //是否为icon

    /**
     * Selection flag that starts false. It is not a column, so rows loaded from the database come
     * back unselected. It is written to and read from the Parcel, though, so a selection survives
     * passing the object between components. getCheck/setCheck and isIscheck/setIscheck all use
     * this field.
     */
    private boolean ischeck=false;		//是否选中


    /**
     * Route bounds are floats, not doubles, so they keep only about seven significant digits; a
     * latitude of 31.2304567 is held as about 31.230457.
     */
    @Column(name = "route_left_latitude")
    //  路线：最左边的坐标_纬度
    private float route_left_latitude;
    @Column(name = "route_left_longitude")
    //  路线：最左边的坐标_经度
    private float route_left_longitude;
    @Column(name = "route_right_latitude")
    //  路线：最右边的坐标_纬度
    private float route_right_latitude;
    @Column(name = "route_right_longitude")
    //  路线：最右边的坐标_经度
    private float route_right_longitude;

    /**
     * Stored in its own column, separate from the map column above.
     */
    @Column(name = "route_image")
    //  地图
    private String route_image;
    /**
     * The centre coordinates and scaling are Strings here, so any numeric use must parse them
     * first, and each can be null when unset.
     */
    @Column(name = "center_latitude")
    //  居中位置_纬度
    private String center_latitude;

    @Column(name = "center_longitude")
    //  居中位置_经度
    private String center_longitude;

    @Column(name = "scaling")
    //  地图缩放级别
    private String scaling;

    /**
     * Count stored as given; it is not derived from the size of main_scene.
     */
    @Column(name = "scene_count")
    //  景点数
    private int scene_count;


    @Column(name = "intro")
    //  介绍
    private String intro;


    @Column(name = "is_china")
    private boolean is_china;


    /**
     * Not a column. It is written with writeParcelable, which records the concrete class, so the
     * read side passes WeatherEntity's class loader to rebuild it; a null weather is written and
     * read back as null.
     */
    private WeatherEntity weather;
    private String country_name;

    public boolean isIs_search_hot() {
        return is_search_hot;
    }

    public void setIs_search_hot(boolean is_search_hot) {
        this.is_search_hot = is_search_hot;
    }

    /**
     * Not a column, so it lives only in memory and in the Parcel, and defaults to false.
     */
    private boolean is_search_hot;

    public List<CityRouteInfo> getRoute_list() {
        return route_list;
    }

    public void setRoute_list(List<CityRouteInfo> route_list) {
        this.route_list = route_list;
    }

    /**
     * Not a column; it travels through the Parcel as a typed list rebuilt by
     * CityRouteInfo.CREATOR.
     */
    private List<CityRouteInfo> route_list;

    public String getCountry_name() {

        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public WeatherEntity getWeather() {

        return weather;
    }

    public void setWeather(WeatherEntity weather) {
        this.weather = weather;
    }

    public boolean isIs_china() {

        return is_china;
    }

    public void setIs_china(boolean is_china) {
        this.is_china = is_china;
    }

    public String getIntro() {

        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getScene_count() {

        return scene_count;
    }

    public void setScene_count(int scene_count) {
        this.scene_count = scene_count;
    }

    public String getScaling() {

        return scaling;
    }

    public void setScaling(String scaling) {
        this.scaling = scaling;
    }

    public String getCenter_longitude() {

        return center_longitude;
    }

    public void setCenter_longitude(String center_longitude) {
        this.center_longitude = center_longitude;
    }

    public String getCenter_latitude() {

        return center_latitude;
    }

    public void setCenter_latitude(String center_latitude) {
        this.center_latitude = center_latitude;
    }

    public String getRoute_image() {

        return route_image;
    }

    public void setRoute_image(String route_image) {
        this.route_image = route_image;
    }

    public float getRoute_right_longitude() {

        return route_right_longitude;
    }

    public void setRoute_right_longitude(float route_right_longitude) {
        this.route_right_longitude = route_right_longitude;
    }

    public float getRoute_right_latitude() {

        return route_right_latitude;
    }

    public void setRoute_right_latitude(float route_right_latitude) {
        this.route_right_latitude = route_right_latitude;
    }

    public float getRoute_left_longitude() {

        return route_left_longitude;
    }

    public void setRoute_left_longitude(float route_left_longitude) {
        this.route_left_longitude = route_left_longitude;
    }

    public float getRoute_left_latitude() {

        return route_left_latitude;
    }

    public void setRoute_left_latitude(float route_left_latitude) {
        this.route_left_latitude = route_left_latitude;
    }

    /**
     * set_icon and setIs_icon are interchangeable writers of is_icon.
     */
    public void set_icon(boolean is_icon) {
        this.is_icon = is_icon;
    }

    public boolean is_icon() {

        return is_icon;
    }

    /**
     * Rebuilds an instance by reading every field in the order writeToParcel wrote it. Adding,
     * removing or reordering a field in one method but not the other shifts every later read,
     * which yields wrong values or a read failure.
     */
    protected CityResponse(Parcel in) {
        _id = in.readInt();
        id = in.readInt();
        name = in.readString();
        name_en = in.readString();
        image = in.readString();
        imagePath = in.readString();
        map = in.readString();
        sort = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        is_recommend = in.readByte() != 0;
        is_neighbour_visible = in.readByte() != 0;
        longitude = in.readDouble();
        latitude = in.readDouble();
        country = in.readInt();
        is_icon = in.readByte() != 0;
        ischeck = in.readByte() != 0;
        route_left_latitude = in.readFloat();
        route_left_longitude = in.readFloat();
        route_right_latitude = in.readFloat();
        route_right_longitude = in.readFloat();
        route_image = in.readString();
        center_latitude = in.readString();
        center_longitude = in.readString();
        scaling = in.readString();
        scene_count = in.readInt();
        intro = in.readString();
        is_china = in.readByte() != 0;
        // Must stay after is_china and before country_name, matching the write side.
        weather = in.readParcelable(WeatherEntity.class.getClassLoader());
        country_name = in.readString();
        is_search_hot = in.readByte() != 0;
        // createTypedArrayList returns null when the writer stored a null list, so route_list and
        // main_scene stay null after a round trip instead of becoming empty lists.
        route_list = in.createTypedArrayList(CityRouteInfo.CREATOR);
        main_scene = in.createTypedArrayList(ScenicSpotResponse.CREATOR);
    }

    /**
     * Android uses this to rebuild CityResponse objects from a Parcel. newArray only allocates an
     * array of the given size filled with nulls.
     */
    public static final Creator<CityResponse> CREATOR = new Creator<CityResponse>() {
        @Override
        public CityResponse createFromParcel(Parcel in) {
            return new CityResponse(in);
        }

        @Override
        public CityResponse[] newArray(int size) {
            return new CityResponse[size];
        }
    };

    /**
     * Creates an instance with every field at its default: zeros, false and nulls, with ischeck
     * false.
     */
    public CityResponse() {

    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public boolean isIs_icon() {
        return is_icon;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * This reader and the other two for is_recommend (getIs_recommend, is_recommend) share the
     * field with both writers below, so a value set through either writer is seen by every reader.
     */
    public boolean isIs_recommend() {
        return is_recommend;
    }

    public boolean getIs_recommend() {
        return is_recommend;
    }

    public boolean is_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(boolean is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void set_recommend(boolean is_recommend) {
        this.is_recommend = is_recommend;
    }

    /**
     * Same arrangement as is_recommend: three readers and two writers all act on
     * is_neighbour_visible.
     */
    public boolean isIs_neighbour_visible() {
        return is_neighbour_visible;
    }

    public boolean getIs_neighbour_visible() {
        return is_neighbour_visible;
    }

    public boolean is_neighbour_visible() {
        return is_neighbour_visible;
    }

    public void setIs_neighbour_visible(boolean is_neighbour_visible) {
        this.is_neighbour_visible = is_neighbour_visible;
    }

    public void set_neighbour_visible(boolean is_neighbour_visible) {
        this.is_neighbour_visible = is_neighbour_visible;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getCountry() {
        return country;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    /**
     * getCheck and setCheck are aliases of isIscheck and setIscheck for the same ischeck field.
     */
    public boolean getCheck() {
        return ischeck;
    }

    public void setCheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setIs_icon(boolean is_icon) {
        this.is_icon = is_icon;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the fixed order the Parcel constructor reads them. flags is passed on only
     * to the nested weather object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_id);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(name_en);
        dest.writeString(image);
        dest.writeString(imagePath);
        dest.writeString(map);
        dest.writeInt(sort);
        dest.writeByte((byte) (is_recommend ? 1 : 0));
        dest.writeByte((byte) (is_neighbour_visible ? 1 : 0));
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeInt(country);
        dest.writeByte((byte) (is_icon ? 1 : 0));
        dest.writeByte((byte) (ischeck ? 1 : 0));
        dest.writeFloat(route_left_latitude);
        dest.writeFloat(route_left_longitude);
        dest.writeFloat(route_right_latitude);
        dest.writeFloat(route_right_longitude);
        dest.writeString(route_image);
        dest.writeString(center_latitude);
        dest.writeString(center_longitude);
        dest.writeString(scaling);
        dest.writeInt(scene_count);
        dest.writeString(intro);
        dest.writeByte((byte) (is_china ? 1 : 0));
        dest.writeParcelable(weather,flags);
        dest.writeString(country_name);
        dest.writeByte((byte) (is_search_hot ? 1 : 0));
        // writeTypedList writes each element through its own writeToParcel. The reader rebuilds
        // them with the matching CREATOR, so route_list must stay before main_scene on both sides.
        dest.writeTypedList(route_list);
        dest.writeTypedList(main_scene);
    }
}
