/*
 * Defines the map abstraction the app programs against, with a set of abstract operations that
 * subclasses implement: lifecycle calls that take a Class, markers, routes, camera, location,
 * offline downloads and zoom. It also supplies shared concrete helpers. Two static flags and a
 * static map are shared by every instance, so setting them through any implementation changes them
 * for all of them. generateBitmap renders an Android View into a bitmap. The index helpers pick
 * colour strings and drawable resources cyclically by index. getAngle computes a bearing between
 * two coordinates in degrees.
 */
package com.melrevik.mjtt_an_pro.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.mapbox.geojson.Point;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.CityPlayInfo;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.SceneRouteLineInfo;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.CountryResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class IMapView<T,P> {
    public Class<?> mCurrentClass;
    public static final String ICON_SCENE_BAC = "icon_scene_bac";
    public static final String ICON_SCENE_PLAY = "icon_scene_play";
    public static final String ICON_CHI_SCENE_BAC = "icon_chi_scene_bac";
    public static final String ICON_SCENE_DH = "icon_scene_dh";
    public static final String ICON_CHI_SCENE_PLAY = "icon_chi_scene_play";

    /**
     * Static, so there is one value for the whole process rather than one per map implementation.
     */
    public static boolean mInChina;
    public static boolean mSceneOnlyShowIcon;
    /**
     * A single map keyed by Class and shared by all instances; nothing in this class reads or
     * writes it.
     */
    public static Map<Class<?>, String> mLastNameMap = new HashMap<>();

    /**
     * Both setters write static fields through this, so a call on one implementation also changes
     * what every other implementation sees.
     */
    public void setInChina(boolean inChina) {
        this.mInChina = inChina;
    }

    public void setSceneOnlyShowIcon(boolean sceneOnlyShowIcon) {
        this.mSceneOnlyShowIcon = sceneOnlyShowIcon;
    }

    public abstract void onCreate(Bundle bundle, IMapCreatedListener listener);
    public abstract void onResume(Class<?> clazz);
    public abstract void onPause(Class<?> clazz);
    public abstract void onSaveInstanceState(Bundle outState, Class<?> clazz);
    public abstract void onLowMemory(Class<?> clazz);
    public abstract void onDestroyView(Class<?> clazz);
    public abstract void onDestroy(Class<?> clazz);

    public abstract void onStart(Class<?> clazz);
    public abstract void onStop(Class<?> clazz);
    public abstract void setMangerClass(Class<?> clazz);

    public abstract View getMap();
    public abstract void addCountryMarkers(List<CountryResponse> countryResponses, boolean isFirst);
    public abstract void addCityMarkers(List<CityResponse> cityResponses, boolean isFirst);
    public abstract void addSceneMarkers(List<ScenicSpotResponse> spotResponses);
    public abstract void updateSceneMarkers(List<ScenicSpotResponse> spotResponses, boolean shouldMove);
    public abstract void addChildSceneMarkers(final List<ChildScenicSpotResponse> childScenicSpotResponses, String mCityName, boolean needMove, boolean isPlaning);
    public abstract void addScenePlayMarkers(View bac, View icon, View dh, double lat, double lng, boolean playing);
    public abstract void addChildScenePlayMarkers(View bac,View icon,double lat, double lng, String detailName);
    public abstract void removeScenePlayMarkers();
    public abstract void removeChildScenePlayMarkers();
    public abstract void updateChildScenePlayMarkers(boolean play);
    public abstract void checkMarkerByName(boolean isScene, String name);
    public abstract void moveCamera(double lat, double lng);
    public abstract void drawCityRoute(CityRouteInfo cityRouteInfo, String color);
    public abstract void drawCityRouteAudio(final CityRouteAudioEntity info);
    public abstract void drawCityPlan(List<CityPlayInfo.DataBean.DailyPlanBean> dailyPlan);
    public abstract void hidCityPlan();
    public abstract void setCameraPositionWithPadding(List<List<Point>> bboxes, int[] padding);
    public abstract void addChinaLineLayer(String url, double left, double bottom, double right, double top);
    public abstract void addImageLayer(String url, double left, double bottom, double right, double top);
    public abstract void drawSceneRoute(final SceneRouteLineInfo sceneRouteLineInfo, boolean last);
    public abstract void setCameraPadding(int left, int top, int right, int bottom);
    public abstract void moveToCurrentLocation(IMapGetLastLocationListener mapGetLastLocationListener);
    public abstract void setOnLocationUpdateListener(IMapOnLocationUpdateListener mapOnLocationUpdateListener);
    public abstract void setOnCameraChangeListener(IMapOnCameraChangeListener mapOnCameraChangeListener);
    public abstract void setMapClickListener(IMapViewClickListener iMapViewClickListener);
    public abstract void setMarkerClickListener(IMapMarkerClickListener iMapMarkerClickListener);
    public abstract void initMap(Context context, ViewGroup viewGroup);
    public abstract void changeDisplayScale(double scale);
    public abstract void downloadOfflineMap(String cityName, int regionId, float pixelRatio, IMapOffLineDowListener downloadOfflineMapListener);
    public abstract void pauseDownloadOfflineMap(String cityName);
    public abstract void restartDownloadOfflineMap(String cityName);
    public abstract void moveCameraOffline(double zoom, double lat, double lng);
    public abstract void getNavigationRouteInfoAndShow(int mLastQuestType, double nLat, double nLng, double tLat, double tLng, IMapNavigationRouteListener mapNavigationRouteListener);
    public abstract void setMaxMinZoom(double max, double min);
    public abstract void zoomOutMap();
    public abstract void zoomInMap();

    /**
     * Measures with UNSPECIFIED so the view takes the size it asks for, lays it out at the origin
     * with that size, then draws it onto a bitmap cleared to transparent. The view's own state is
     * changed by measure and layout.
     */
    static Bitmap generateBitmap(View view) {
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(measureSpec, measureSpec);
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        view.layout(0, 0, measuredWidth, measuredHeight);
        // Bitmap.createBitmap throws IllegalArgumentException when either measured dimension is 0,
        // so a view that measures empty fails here.
        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Cycles through three colour strings by index. For example, index 4 gives position 1, while
     * the four-entry image helpers below give position 0 for the same index, so colours and images
     * do not stay paired past index 2. A negative index gives a negative remainder and throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getColorBy(int index) {
        String[] lineColors = {"#55CD2F2B", "#55128DE1", "#555D9853"};
        return lineColors[index % lineColors.length];
    }

    /**
     * The string and resource helpers below all hold four entries, so one index picks the same
     * position in each. For example, index 5 maps to position 1.
     */
    public String getJTImageBy(int index) {
        String[] jtImages = {
                "PLAN_LINE_0_1", "PLAN_LINE_1_1", "PLAN_LINE_2_1", "PLAN_LINE_3_1"
        };
        return jtImages[index % jtImages.length];
    }

    public String getLineImageBy(int index) {
        String[] lineImages = {"PLAN_LINE_0_0", "PLAN_LINE_1_0", "PLAN_LINE_2_0", "PLAN_LINE_3_0"};
        return lineImages[index % lineImages.length];
    }

    public int getLineImageResBy(int index) {
        int[] lineImages = {R.drawable.plan_line_0_0, R.drawable.plan_line_1_0, R.drawable.plan_line_2_0, R.drawable.plan_line_3_0};
        return lineImages[index % lineImages.length];
    }


    public int getAmapLineImageResBy(int index) {
        int[] lineImages = {R.drawable.plan_line_0_0a, R.drawable.plan_line_1_0a, R.drawable.plan_line_2_0a, R.drawable.plan_line_3_0a};
        return lineImages[index % lineImages.length];
    }

    public int getAmapJTImageResBy(int index) {
        int[] jtImages = {R.drawable.plan_line_0_1a, R.drawable.plan_line_1_1a, R.drawable.plan_line_2_1a, R.drawable.plan_line_3_1a};
        return jtImages[index % jtImages.length];
    }

    public int getTimeImageResBy(int index) {
        int[] lineImages = {R.drawable.plan_line_tip0, R.drawable.plan_line_tip1, R.drawable.plan_line_tip2, R.drawable.plan_line_tip3};
        return lineImages[index % lineImages.length];
    }

    /**
     * 根据两点经纬度计算角度
     */
    public float getAngle(double latitudeTarget,double longitudeTarget,double latitude, double longitude) {
        // With the target at (0, 0), the point (0, 1) gives x = 0 and y > 0, so the result is 90;
        // the point (1, 0) gives y = 0 and x > 0, so the result is 0.
        double pi = Math.PI;
        double lat1 = (latitudeTarget *pi) / 180.0;
        double lat2 = (latitude * pi) / 180.0;
        // These are the absolute longitudes in radians; their difference is taken below.
        double lng1 = (longitudeTarget * pi) / 180.0;
        double lng2 = (longitude * pi) / 180.0;

        // This is the great-circle initial bearing formula, measured from the target point towards
        // the (latitude, longitude) point.
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(lng2 - lng1);
        double y = Math.sin(lng2 - lng1) * Math.cos(lat2);

        // atan2 yields radians in -π..π, so the returned angle lies in -180..180 degrees rather
        // than 0..360.
        return (float) ((Math.atan2(y, x) * 180.0) / pi);
    }
}
