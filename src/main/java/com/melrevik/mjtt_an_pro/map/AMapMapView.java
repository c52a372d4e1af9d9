/*
 * Wraps an AMap MapView behind the shared IMapView interface. initMap(Context, ViewGroup) must run
 * first to add the view to a container. onCreate then builds the map right away, or defers it
 * until location permission arrives through permissionListener or the polling loop in startLoop.
 * Once the map exists, the class draws country, city, scenic-spot and child-spot markers, city
 * plans, routes, ground overlays and walk or drive navigation results, and answers the AMap
 * route-search callbacks itself. Marker selection is shared through curMarker and the static
 * lastName, which onPause and onResume save and restore per screen class. Each loaded map is
 * registered in the static mManagerMap by screen class, and the lifecycle methods look it up
 * there.
 */
package com.melrevik.mjtt_an_pro.map;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.amap.api.maps.offlinemap.OfflineMapStatus;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.apis.utils.core.api.AMapUtilCoreApi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.mapbox.geojson.Point;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.CityPlayInfo;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.CityRouteLinePointInfo;
import com.melrevik.mjtt_an_pro.entity.RouteLinePointInfo;
import com.melrevik.mjtt_an_pro.entity.SceneRouteLineInfo;
import com.melrevik.mjtt_an_pro.events.LoadNearCityEvent;
import com.melrevik.mjtt_an_pro.map.amapOver.DrivingRouteOverlay;
import com.melrevik.mjtt_an_pro.map.amapOver.WalkRouteOverlay;
import com.melrevik.mjtt_an_pro.map.util.AmapUtils;
import com.melrevik.mjtt_an_pro.map.util.MapBoxUtils;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.CountryResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.PermissionsUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

/**
 * Also serves as the RouteSearch listener: getNavigationRouteInfoAndShow starts an asynchronous
 * query, and the answer arrives in onDriveRouteSearched or onWalkRouteSearched, which draw the
 * path and report to navigationRouteListener.
 */
public class AMapMapView<T, P> extends IMapView<T, P> implements RouteSearch.OnRouteSearchListener {

    /**
     * Default lower zoom bound, held in mMinZoom until setMaxMinZoom replaces it.
     */
    public static final double MIN_ZOOM = 1.2;
    private MyLocationStyle myLocationStyle;
    private Marker startMarker;
    private Marker endMarker;
    // 路线规划
    private RouteSearch mRouteSearch;
    private AMap aMap;
    /**
     * initMap does not read mMinZoom or mMaxZoom, so they reach the map only through a
     * setMaxMinZoom call made after aMap exists.
     */
    public double mMinZoom = MIN_ZOOM;
    public double mMaxZoom = 0;
    /**
     * Static, so it is shared by every instance and keyed by the screen class set through
     * setMangerClass. Entries are added in onMapLoaded and removed in destroyMap, and the
     * lifecycle methods find their MapView only through this map.
     */
    public static Map<Class<?>, AmapManager> mManagerMap = new HashMap<>();
    /**
     * Visible marker that follows the invisible moving overlay in drawSceneRoute; it is replaced
     * each time a route with at least two points is drawn.
     */
    private Marker pinkMarker;
    private MapView mMapView;
    /**
     * Only the latest scenic route line is kept; drawSceneRoute removes the previous one before
     * adding a new one.
     */
    private Polyline scPolyline;
    /**
     * Time of the last marker click, or of the last map click that hid an info window; map clicks
     * within 700 ms of it leave the info window open.
     */
    private long lastTimeStamp;
    private IMapMarkerClickListener markerClickListener;
    /**
     * Created by addChildSceneMarkers and read by updateChildScenePlayMarkers, so it is null until
     * child markers have been added once.
     */
    private AMapChInfoWinAdapter chInfoWinAdapter;
    /**
     * Walk and drive result lines are each removed before a new result is drawn, so at most one
     * navigation route from these fields stays on the map.
     */
    private Polyline polylineWalk;
    private Polyline polylineDrive;
    private Context mContext;
    /**
     * listener and savedInstanceState are kept only on the path where permission is missing, so
     * the permission callback or the polling loop can finish map creation later.
     */
    private IMapCreatedListener listener;
    private Bundle savedInstanceState;
    /**
     * Runs the polling loop; destroyMap and a granted permission clear its pending callbacks.
     */
    private Handler perHandler;

    /**
     * Handles the result of the permission request started in onCreate. A grant finishes map
     * creation, and a denial may open the system settings dialog.
     */
    private PermissionListener permissionListener = new PermissionListener() {

        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // 权限申请成功回调。
            ServiceSettings.updatePrivacyShow(mContext, true, true);
            ServiceSettings.updatePrivacyAgree(mContext, true);

            AMapUtilCoreApi.setCollectInfoEnable(false);
            // The permission is now granted, so the pending polling runnables are dropped.
            if (perHandler != null) {
                perHandler.removeCallbacksAndMessages(null);
            }
            // The polling loop may already have built the map; checking aMap keeps
            // mMapView.onCreate and initMap from running twice.
            if (aMap == null) {
                mMapView.onCreate(savedInstanceState);
                initMap(listener);
            }
            LogUtil.d("PermissionListener-----==succ==");
            // Tells subscribers that location access is now available, so nearby cities can be
            // loaded.
            EventBus.getDefault().post(new LoadNearCityEvent(false, true));
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                AndPermission.defaultSettingDialog(mContext).show();
            }
        }
    };

    @Override
    public void setMangerClass(Class<?> currentClass) {
        this.mCurrentClass = currentClass;
    }

    /**
     * Counts polling tries; the value 10 also serves as the stop signal once permission is found.
     */
    private int loopCount = 0;

    /**
     * Polls once a second, up to 10 tries, for location permission granted outside the permission
     * callback. Setting loopCount to 10 on success stops the loop. If the callback has already
     * built the map, this path does not build it again.
     */
    private void startLoop() {
        if (perHandler == null) {
            perHandler = new Handler();
        }
        // The first check runs as soon as the handler's looper takes the runnable, and each later
        // check is one second after the previous one.
        perHandler.post(new Runnable() {
            @Override
            public void run() {
                if (PermissionsUtil.hasPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (aMap == null) {
                        mMapView.onCreate(savedInstanceState);
                        initMap(listener);
                    }
                    loopCount = 10;
                }
                // Worked trace: with no grant, the first run moves loopCount from 0 to 1 and
                // reposts, and the tenth run moves it from 9 to 10 and stops. On a grant,
                // loopCount is set to 10 and then becomes 11, so the runnable also stops.
                loopCount++;
                if (loopCount < 10) {
                    perHandler.postDelayed(this, 1000);
                }
            }
        });
    }

    @Override
    public void setMaxMinZoom(double max, double min) {
        this.mMaxZoom = max;
        this.mMinZoom = min;
        if (aMap != null) {
            aMap.setMinZoomLevel((float) mMinZoom);
            aMap.setMaxZoomLevel((float) mMaxZoom);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState, IMapCreatedListener listener) {
        // Privacy agreement and display are recorded before initMap creates RouteSearch, so AMap's
        // privacy-compliance check passes for the services used later.
        ServiceSettings.updatePrivacyShow(mContext, true, true);
        ServiceSettings.updatePrivacyAgree(mContext, true);

        // Turns off the SDK's extra information collection before the map is set up.
        AMapUtilCoreApi.setCollectInfoEnable(false);
        // Both coarse and fine location must be granted to build the map immediately; otherwise
        // creation waits for the request below.
        if (PermissionsUtil.hasPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            mMapView.onCreate(savedInstanceState);
            initMap(listener);
        } else {
            this.listener = listener;
            this.savedInstanceState = savedInstanceState;
            // Phone-state permission is requested together with location, but only the two
            // location permissions decide whether the map is built.
            PermissionsUtil.permission(mContext, mMapView, permissionListener,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            // The loop also catches a grant that does not come back through permissionListener,
            // for example one made in the settings screen.
            startLoop();
        }
    }

    /**
     * Builds the map once the view has been created. If RouteSearch cannot be built, the error is
     * only logged and mRouteSearch stays null. A later getNavigationRouteInfoAndShow then fails
     * inside its try block, shows the error toast and calls onFail.
     */
    private void initMap(IMapCreatedListener listener) {
        aMap = mMapView.getMap();
        try {
            mRouteSearch = new RouteSearch(mContext);
            mRouteSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // The logo is moved to the bottom-left and lifted 30 dp. The zoom and location buttons are
        // hidden because zoomInMap, zoomOutMap and moveToCurrentLocation provide those actions.
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        uiSettings.setLogoBottomMargin(Utils.dip2Px(mContext, 30));
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);//隐藏定位按钮
        aMap.setMyLocationEnabled(true);
        //定位的小图标 默认是蓝点 这里换成自定义图片
        myLocationStyle = new MyLocationStyle();
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.map_icon_loc);
        // The icon is enlarged by 1.5 and truncated to whole pixels; for example, a 40x41 bitmap
        // becomes 60x61, since 61.5 is cut to 61.
        int width = (int) (bitmap.getWidth() * 1.5);
        int height = (int) (bitmap.getHeight() * 1.5);
        Bitmap scaleImg = Bitmap.createScaledBitmap(bitmap, width, height, true);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(scaleImg));//设置小蓝点的图标
        // The location dot rotates with the device heading and keeps updating, but the camera is
        // not recentred on each fix, so user panning is not undone.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);

        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        //加载地图
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {

            @Override
            public void onMapLoaded() {
                LogUtil.d("onMapReady-----onStyleLoaded ==succ==");

                AmapManager mapInstance = new AmapManager();
                mapInstance.mContext = mContext;
                mapInstance.mMapView = mMapView;
                mapInstance.mMapboxMap = aMap;
                // A second load under the same screen class replaces the earlier entry, and the
                // earlier MapView then no longer receives lifecycle calls through this map.
                mManagerMap.put(mCurrentClass, mapInstance);
                listener.onMapCreated();
            }

        });
    }

    @Override
    public void initMap(Context context, ViewGroup viewGroup) {
        this.mContext = context;
        if (!Utils.isViableContext(context)) {
            return;
        }
        // The map fills the container in both directions.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mMapView = new MapView(context);
        viewGroup.addView(mMapView, params);
    }

    @Override
    public View getMap() {
        return mMapView;
    }

    @Override
    public void setMapClickListener(final IMapViewClickListener mapClickListener) {
        if (aMap != null) {
            aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    if (System.currentTimeMillis() - lastTimeStamp > 700) {
                        if (curMarker != null) {
                            curMarker.hideInfoWindow();
                        }
                        lastTimeStamp = System.currentTimeMillis();
                    }
                    mapClickListener.onClickMapView();
                }
            });
        }
    }

    /**
     * Country and city markers share this list, so removeAreaMarkers clears both kinds together.
     */
    private final List<Marker> areaMarkers = new ArrayList<>();

    // needDel: remove the markers of the previous call first
    @Override
    public void addCountryMarkers(List<CountryResponse> countryResponses, boolean needDel) {
        // Nothing is drawn until the map exists and the context is still usable.
        if (aMap == null) return;
        if (!Utils.isViableContext(mContext)) return;
        if (needDel) {
            removeAreaMarkers();
        }
        // Country centres arrive as numbers, while city centres arrive as strings and are parsed
        // below; a city with a non-numeric coordinate throws NumberFormatException and stops the
        // loop partway.
        for (CountryResponse country : countryResponses) {
            addAreaMarker("country-type", country.getName(), String.valueOf(country.getId()), country.getName_en(),
                    country.getCenter_latitude(), country.getCenter_longitude());
        }
    }

    @Override
    public void addCityMarkers(List<CityResponse> cityResponses, boolean needDel) {
        if (aMap == null) return;
        if (!Utils.isViableContext(mContext)) return;
        if (needDel) {
            removeAreaMarkers();
        }
        for (CityResponse city : cityResponses) {
            addAreaMarker("city-type", city.getName(), String.valueOf(city.getId()), city.getName_en(),
                    Double.parseDouble(city.getCenter_latitude()), Double.parseDouble(city.getCenter_longitude()));
        }
    }

    /**
     * The marker title is the name and the snippet is the id; the marker click handler passes
     * exactly these two to IMapMarkerClickListener. Area markers never open an info window.
     */
    private void addAreaMarker(String type, String name, String id, String enName, double latitude, double longitude) {
        Bitmap icon = AmapUtils.getCountryOrCityIconPair(mContext, type, name, id, enName, false).second;
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .title(name)
                .snippet(id)
                .infoWindowEnable(false)
                .icon(BitmapDescriptorFactory.fromBitmap(icon));
        areaMarkers.add(aMap.addMarker(markerOptions));
    }

    private void removeAreaMarkers() {
        // Each marker is destroyed on the map before the list is emptied, so the list holds only
        // markers that are still drawn.
        for (Marker marker : areaMarkers) {
            marker.destroy();
        }
        areaMarkers.clear();
    }

    @Override
    public void addSceneMarkers(final List<ScenicSpotResponse> spotList) {
        if (aMap == null) return;
        if (!Utils.isViableContext(mContext)) return;
        Location myLocation = aMap.getMyLocation();
        double curLongitude = myLocation == null ? 0.0 : myLocation.getLongitude();
        double curLatitude = myLocation == null ? 0.0 : myLocation.getLatitude();
        AMapScInfoWinAdapter scInfoWinAdapter = new AMapScInfoWinAdapter(mContext, spotList, curLongitude, curLatitude, new AMapScInfoWinAdapter.OnScWindowClickListener() {
            @Override
            public void onDaohang(Marker marker) {
                // Info-window button taps are forwarded with fixed action keys in place of the
                // snippet, so markerClickListener must already be set through
                // setMarkerClickListener.
                markerClickListener.onMarkerClick(marker.getTitle(), "icon_scene_dh");

            }

            @Override
            public void onScPlay(Marker marker) {
                markerClickListener.onMarkerClick(marker.getTitle(), "icon_scene_play");
            }
        });
        aMap.setInfoWindowAdapter(scInfoWinAdapter);

        // Previous scenic markers are removed, but spotResponses keeps old entries; a spot with an
        // existing name overwrites that entry.
        for (int i = 0; i < scMarkers.size(); i++) {
            scMarkers.get(i).destroy();
        }
        scMarkers.clear();

        //添加景点marker
        for (int i = 0; i < spotList.size(); i++) {
            ScenicSpotResponse scenicSpotResponse = spotList.get(i);
            // checkMarkerByName looks up responses by marker title, so spots are keyed by name,
            // and two spots with one name share one entry.
            spotResponses.put(scenicSpotResponse.getName(), scenicSpotResponse);
            // Category codes: major gives "1" even when the spot is also recommended, recommended
            // only gives "2", and neither gives "0".
            String category;
            if (scenicSpotResponse.isIs_major()) {
                category = "1";
            } else {
                if (scenicSpotResponse.isIs_recommend()) {
                    category = "2";
                } else {
                    category = "0";
                }
            }

            // The first spot in the list is the selected one, and any later spot with the same
            // name is also drawn as selected. An empty list never enters the loop, so get(0) is
            // not reached.
            boolean checked = TextUtils.equals(scenicSpotResponse.getName(), spotList.get(0).getName());
            Bitmap icon = AmapUtils.getSceneIconPair(mContext, scenicSpotResponse.getName(),
                    scenicSpotResponse.getId(), scenicSpotResponse.getName_en(),
                    checked, scenicSpotResponse.isIs_small(), category, mInChina, mSceneOnlyShowIcon).second;

            // All scenic markers sit at zIndex -1 with the info window disabled, and the window is
            // lifted 20 dp. Only the selected marker enables and shows its window below.
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(scenicSpotResponse.getLatitude(), scenicSpotResponse.getLongitude()))
                    .title(scenicSpotResponse.getName())
                    .zIndex(-1)
                    .snippet(scenicSpotResponse.getId())
                    .infoWindowEnable(false)
                    .setInfoWindowOffset(0, Utils.dip2Px(mContext, 20))
                    .icon(BitmapDescriptorFactory.fromBitmap(icon));
            Marker marker = aMap.addMarker(markerOptions);
            // lastName is recorded so that a later checkMarkerByName for the same name returns at
            // once.
            if (checked) {
                lastName = scenicSpotResponse.getName();
                marker.setInfoWindowEnable(true);
                marker.showInfoWindow();
                curMarker = marker;
            }
            scMarkers.add(marker);
        }
    }

    @Override
    public void checkMarkerByName(boolean isScene, String name) {
        if (aMap == null) return;
        if (scMarkers.isEmpty() && chMarkers.isEmpty()) return;
        // The same name twice is a no-op. lastName is static, so a selection made by another
        // instance also counts here.
        if (lastName.equals(name)) {
            return;
        }


        // isScene chooses between the scenic list with its category-based icons and the child list
        // with its tag- and icon-based icons.
        if (isScene) {
            for (Marker marker : scMarkers) {
                String title = marker.getTitle();
                ScenicSpotResponse response = spotResponses.get(title);
                String category;
                if (response.isIs_major()) {
                    category = "1";
                } else {
                    if (response.isIs_recommend()) {
                        category = "2";
                    } else {
                        category = "0";
                    }
                }
                if (lastName.equals(title)) {//当前选中弄成非选中
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(AmapUtils.getSceneIconPair(mContext, response.getName(),
                            response.getId(), response.getName_en(),
                            false, response.isIs_small(), category, mInChina, mSceneOnlyShowIcon).second));
                }
                if (title.equals(name)) {//选中效果
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(AmapUtils.getSceneIconPair(mContext, response.getName(),
                            response.getId(), response.getName_en(),
                            true, response.isIs_small(), category, mInChina, mSceneOnlyShowIcon).second));
                    marker.setInfoWindowEnable(true);
                    marker.showInfoWindow();
                    curMarker = marker;
                }
            }
        } else {
            for (Marker marker : chMarkers) {
                String title = marker.getTitle();
                ChildScenicSpotResponse response = childResponse.get(title);

                // A non-empty tag switches the child icon builder's tag flag; is_icon is passed
                // through unchanged.
                if (lastName.equals(title)) {//当前选中弄成非选中
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(AmapUtils.getChildSceneIconPair(mContext, response.getName(),
                            response.getId(), false, !TextUtils.isEmpty(response.getTag()),
                            response.is_icon()).second));
                }
                if (title.equals(name)) {//选中效果
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(AmapUtils.getChildSceneIconPair(mContext, response.getName(),
                            response.getId(), true, !TextUtils.isEmpty(response.getTag()),
                            response.is_icon()).second));

                    marker.setInfoWindowEnable(true);
                    marker.showInfoWindow();
                    curMarker = marker;
                }

            }
        }
        // lastName takes the requested name even when no marker carried it, so the next call with
        // a different name cannot unmark the previous selection.
        lastName = name;
    }

    @Override
    public void updateSceneMarkers(List<ScenicSpotResponse> spotList, boolean isInChina) {
        // isInChina is not read here; the rebuilt icons use the mInChina field.
        addSceneMarkers(spotList);
    }

    @Override
    public void addScenePlayMarkers(View viewPlay, View viewBackend, View viewDaoHang, double latitude, double longitude, boolean isPlaying) {

    }

    @Override
    public void removeScenePlayMarkers() {

    }

    /**
     * The marker whose info window is open, or was last opened; each path that opens another
     * window hides this one or replaces it.
     */
    private Marker curMarker;
    List<Marker> scMarkers = new ArrayList<>();
    List<Marker> chMarkers = new ArrayList<>();
    /**
     * scMarkers, chMarkers and spotResponses have package access and are shared by the add, select
     * and play-window methods.
     */
    Map<String, ScenicSpotResponse> spotResponses = new HashMap<>();

    @Override
    public void addChildSceneMarkers(List<ChildScenicSpotResponse> list, String name, boolean isPlaying, boolean isGlobalPlay) {
        if (aMap == null) return;
        if (!Utils.isViableContext(mContext)) return;
        chInfoWinAdapter = new AMapChInfoWinAdapter(mContext, list, name, isPlaying, isGlobalPlay, new AMapChInfoWinAdapter.OnScChWindowClickListener() {
            @Override
            public void onBackendClick(Marker marker) {
                markerClickListener.onMarkerClick(marker.getTitle(), "icon_chi_scene_bac");
            }

            @Override
            public void onPlayClick(Marker marker) {
                markerClickListener.onMarkerClick(marker.getTitle(), "icon_chi_scene_play");
            }
        });
        aMap.setInfoWindowAdapter(chInfoWinAdapter);

        for (int i = 0; i < chMarkers.size(); i++) {
            chMarkers.get(i).destroy();
        }
        chMarkers.clear();
        for (int i = 0; i < list.size(); i++) {
            ChildScenicSpotResponse childScenicSpotResponse = list.get(i);
            // childResponse is keyed by name and never cleared, so spots from earlier lists stay
            // available to checkMarkerByName.
            childResponse.put(childScenicSpotResponse.getName(), childScenicSpotResponse);
            boolean checked = TextUtils.equals(childScenicSpotResponse.getName(), name);
            Bitmap icon = AmapUtils.getChildSceneIconPair(mContext, childScenicSpotResponse.getName(), childScenicSpotResponse.getId(),
                    checked, !TextUtils.isEmpty(childScenicSpotResponse.getTag()), childScenicSpotResponse.is_icon()).second;

            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(childScenicSpotResponse.getLatitude(), childScenicSpotResponse.getLongitude()))
                    .title(childScenicSpotResponse.getName())
                    .zIndex(-1)
                    .snippet(childScenicSpotResponse.getId())
                    .infoWindowEnable(false)
                    .icon(BitmapDescriptorFactory.fromBitmap(icon));
            Marker marker = aMap.addMarker(markerOptions);
            chMarkers.add(marker);
            // Hides the previous window before opening the preselected one, and records its name
            // so checkMarkerByName treats it as current.
            if (checked) {
                if (curMarker != null) {
                    curMarker.hideInfoWindow();
                }
                marker.setInfoWindowEnable(true);
                marker.showInfoWindow();
                curMarker = marker;
                lastName = childScenicSpotResponse.getName();
            }
        }

    }

    private Map<String, ChildScenicSpotResponse> childResponse = new HashMap<>();

    /**
     * Renders the checked or default audio marker layout to a bitmap and pairs it with an id
     * string built from the type, name, key, checked flag and audio URL. Returns null when the
     * context is no longer usable.
     */
    private MapBoxIconPair getCityRouteAudioIconPair(String name, String key, boolean checked, String audioUrl) {
        if (!Utils.isViableContext(mContext)) return null;
        int markerResId = checked ? R.layout.layout_route_audio_marker_checked : R.layout.layout_route_audio_marker_def;
        View rootView = LayoutInflater.from(mContext).inflate(markerResId, null);

        return new MapBoxIconPair(MapBoxUtils.formatIconId("TYPE_CITY_ROUTE_AUDIO", name, key, checked, audioUrl), Utils.createBitmapByView(rootView));
    }

    @Override
    public void addChildScenePlayMarkers(View viewPlay, View viewBackend, double latitude, double longitude, String name) {
        if (curMarker != null) {
            curMarker.hideInfoWindow();
        }
        curMarker = null;
        for (int i = 0; i < chMarkers.size(); i++) {
            Marker marker = chMarkers.get(i);
            if (marker.getTitle().equals(name)) {
                curMarker = marker;
                break;
            }
        }
        // If no child marker matches name, no info window is shown.
        if (curMarker != null) {
            curMarker.showInfoWindow();
        }
    }

    @Override
    public void updateChildScenePlayMarkers(boolean isPlaying) {
        // Requires addChildSceneMarkers to have run first, since that is what creates
        // chInfoWinAdapter. The info window is refreshed only when a marker is selected.
        chInfoWinAdapter.updatePlay(isPlaying);
        if (curMarker != null) {
            curMarker.hideInfoWindow();

            curMarker.showInfoWindow();
        }
    }

    /**
     * Static, so all instances share one selected name. onPause stores it per screen class in
     * mLastNameMap, and onResume puts it back for the screen that returns.
     */
    private static String lastName = "";

    @Override
    public void setMarkerClickListener(final IMapMarkerClickListener markerClickListener) {
        if (aMap != null) {
            this.markerClickListener = markerClickListener;
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    if (curMarker != null) {
                        curMarker.hideInfoWindow();
                    }
                    marker.setInfoWindowEnable(true);
                    marker.showInfoWindow();
                    curMarker = marker;
                    lastTimeStamp = System.currentTimeMillis();
                    // The title and snippet, which are the name and id for every marker built
                    // above, are passed on before the camera recentres on the marker without
                    // animation.
                    markerClickListener.onMarkerClick(marker.getTitle(), marker.getSnippet());
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                    return true;
                }
            });
        }
    }

    /**
     * Replaced on every downloadOfflineMap call. pauseDownloadOfflineMap and
     * restartDownloadOfflineMap act on the latest manager and need a download to have been started
     * first.
     */
    private OfflineMapManager offlineManager;

    @Override
    public void downloadOfflineMap(final String regionName, final int regionId, float pixelRatio, final IMapOffLineDowListener listener) {
        try {
            offlineManager = new OfflineMapManager(mContext, new OfflineMapManager.OfflineMapDownloadListener() {

                //方法描述：下载状态回调
                //state 下载状态
                //completeCode 已完成的百分比
                //name 城市名字
                @Override
                public void onDownload(int state, int completeCode, String name) {
                    // ERROR reports the city name, LOADING reports the completed percentage,
                    // SUCCESS also ends progress and records the download, and EXCEPTION_AMAP
                    // shows a network toast and pauses. Any other state is ignored.
                    switch (state) {
                        case OfflineMapStatus.ERROR:
                            listener.onError(name);
                            break;
                        case OfflineMapStatus.LOADING:
                            //离线地图下载中
                            listener.onUpdataProgress(completeCode);
                            break;
                        case OfflineMapStatus.SUCCESS:
                            //下载成功
                            listener.onUpdataProgress(completeCode);
                            listener.endProgress(regionName);
                            SharePreUtil sharePreUtil = SharePreUtil.getInstance();
                            // Records the region id under a key made of the prefix, the region
                            // name and "市", so that completed regions can be found by name later.
                            sharePreUtil.putInt("AMAP_OFFLINE_CACHE" + regionName + "市", regionId);
                            break;
                        case OfflineMapStatus.EXCEPTION_AMAP:
                            //下载异常
                            Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                            // pause() acts on the manager as a whole, not on this one city.
                            offlineManager.pause();
                            listener.onError(name);
                            break;
                    }
                }

                @Override
                public void onCheckUpdate(boolean b, String s) {

                }

                @Override
                public void onRemove(boolean b, String s, String s1) {

                }
            });
            // 离线数据校验完成后开始下载
            offlineManager.setOnOfflineLoadedListener(new OfflineMapManager.OfflineLoadedListener() {
                @Override
                public void onVerifyComplete() {
                    Log.d("amap---------", "onVerifyComplete ------ " + regionName);
                    try {
                        // Progress is started before the download request. If the request throws,
                        // the error is only logged and the listener gets no error call.
                        listener.startProgress();
                        offlineManager.downloadByCityName(regionName + "市");
                    } catch (com.amap.api.maps.AMapException e) {
                        e.printStackTrace();
                    }
                }


            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pauseDownloadOfflineMap(String regionName) {
        // Looks for a downloading city whose name matches exactly, pauses the manager, and appends
        // that city's code to the saved "QUXIAO_MAP_ID_LIST". Only the first match is handled, and
        // pausing the same city twice stores its code twice.
        ArrayList<OfflineMapCity> downloadList = offlineManager.getDownloadingCityList();
        for (int i = 0; i < downloadList.size(); i++) {
            if (downloadList.get(i).getCity().equals(regionName)) {
                offlineManager.pause();
                String code = downloadList.get(i).getCode();
                List<String> codes = SharePreUtil.getInstance().getStringList("QUXIAO_MAP_ID_LIST");
                codes.add(code);
                SharePreUtil.getInstance().putStringList("QUXIAO_MAP_ID_LIST", codes);
                break;
            }
        }
    }

    @Override
    public void restartDownloadOfflineMap(String cityName) {
        try {
            // Unlike downloadOfflineMap, no "市" is appended here, so cityName must already be in
            // the form the manager expects.
            offlineManager.downloadByCityName(cityName);
        } catch (com.amap.api.maps.AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addImageLayer(String url, double east, double north, double west, double south) {
        // The bounds builder returns the smallest box containing both included points, so the
        // order of the two corners does not matter.
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(new LatLng(west, south))
                .include(new LatLng(east, north))
                .build();
        // Glide loads the image at full size and caches it on disk. When it is ready, it becomes a
        // fully opaque ground overlay at zIndex -9999, below the markers and lines. Each call adds
        // another overlay, and no reference is kept for removing it later.
        Glide.with(mContext).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        aMap.addGroundOverlay(new GroundOverlayOptions()
                                .transparency(0f)
                                .zIndex(-9999)
                                .image(BitmapDescriptorFactory.fromBitmap(bitmap))
                                .positionFromBounds(bounds));
                    }
                });
    }

    @Override
    public void drawCityRouteAudio(CityRouteAudioEntity res) {
        if (aMap == null) return;
        // Latitudes beyond ±90 are treated as invalid and skipped; for example, 95 is skipped
        // while -90 is drawn.
        if (Math.abs(res.getLatitude()) > 90) return;
        MapBoxIconPair imgPair = getCityRouteAudioIconPair(res.getTitle(), res.getId(), false, res.getImage());
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(res.getLatitude(), res.getLongitude()))
                .title(res.getTitle())
                .zIndex(-1)
                .snippet(res.getId())
                .infoWindowEnable(false)
                .icon(BitmapDescriptorFactory.fromBitmap(imgPair.second));
        // The audio marker is not kept in any list, so hidCityPlan and the other clearing methods
        // leave it on the map.
        aMap.addMarker(options);
    }

    /**
     * Everything drawCityPlan adds is recorded here so that hidCityPlan can take it off the map.
     */
    private List<Polyline> plansLine = new ArrayList<>();
    private List<Marker> plansMarkers = new ArrayList<>();

    @Override
    public void hidCityPlan() {

        for (int i = 0; i < plansLine.size(); i++) {
            plansLine.get(i).remove();
        }
        plansLine.clear();

        for (int i = 0; i < plansMarkers.size(); i++) {
            plansMarkers.get(i).destroy();
        }
        plansMarkers.clear();
    }

    @Override
    public void drawCityPlan(List<CityPlayInfo.DataBean.DailyPlanBean> daily_plan) {


        plansLine.clear();

        for (int i = 0; i < daily_plan.size(); i++) {
            List<CityPlayInfo.DataBean.DailyPlanBean.DetailsBean> tempList = daily_plan.get(i).getDetails();
            Log.d("tag", "drawCityPlan2---getCityPlayInfo--" + tempList.size());
            for (int j = 0; j < tempList.size(); j++) {
                CityPlayInfo.DataBean.DailyPlanBean.DetailsBean detailsBean = tempList.get(j);
                List<CityPlayInfo.DataBean.DailyPlanBean.DetailsBean.SceneListBean> sceneListBeans = detailsBean.getScene_list();
                Log.d("tag", "drawCityPlan3---getCityPlayInfo--" + sceneListBeans.size());
                // Reset for each group, so the first scene of a group gets no segment and groups
                // are never joined to each other.
                LatLng lastPoint = null;
                for (int k = 0; k < sceneListBeans.size(); k++) {
                    CityPlayInfo.DataBean.DailyPlanBean.DetailsBean.SceneListBean sceneListBean = sceneListBeans.get(k);
                    double lat = sceneListBean.getLatitude();
                    double lon = sceneListBean.getLongitude();
                    // The time read from scene k labels the segment that ends at scene k, the one
                    // drawn from scene k-1.
                    int next_walk_time = sceneListBean.getNext_walk_time();
                    if (lastPoint != null) {
                        List<LatLng> drivePathPoint = new ArrayList<>();
                        drivePathPoint.add(lastPoint);
                        LatLng curP = new LatLng(lat, lon);
                        drivePathPoint.add(curP);
                        //计算旋转角度
                        float angle = getAngle(lastPoint.latitude, lastPoint.longitude, lat, lon);
                        // The line is 22 wide and drawn with a custom texture rather than a plain
                        // colour.
                        Polyline polyline = aMap.addPolyline(new PolylineOptions().addAll(drivePathPoint).width(22).setUseTexture(true)
                                .setCustomTexture(BitmapDescriptorFactory.fromResource(getAmapLineImageResBy(j))));
                        plansLine.add(polyline);
                        // The arrow sits at the segment's end point and is centred on it. Being
                        // flat, it turns with the map, and its rotation is derived from getAngle
                        // as -angle + 90.
                        MarkerOptions arrowOption = new MarkerOptions()
                                .position(new LatLng(lat, lon))
                                .zIndex(-1)
                                .anchor(0.5f, 0.5f)
                                .rotateAngle(-angle + 90)
                                .setFlat(true)
                                .infoWindowEnable(false)
                                .icon(BitmapDescriptorFactory.fromResource(getAmapJTImageResBy(j)));
                        Marker arrowMarker = aMap.addMarker(arrowOption);
                        plansMarkers.add(arrowMarker);

                        // The label is anchored at the plain average of the two end coordinates;
                        // for example, (30, 120) and (32, 122) give (31, 121).
                        LatLng center = new LatLng(((curP.latitude + lastPoint.latitude) / 2), ((curP.longitude + lastPoint.longitude) / 2));

                        View rootView = LayoutInflater.from(mContext).inflate(R.layout.view_plan_line_dc, null);
                        TextView tvTime2 = (TextView) rootView.findViewById(R.id.plan_time_s);
                        TextView tvTimeUnit = (TextView) rootView.findViewById(R.id.plan_time_e);
                        TextView textView = (TextView) rootView.findViewById(R.id.plan_time);
                        textView.setBackgroundResource(getTimeImageResBy(j));
                        // Times over 60 minutes are shown in hours with two decimals, and anything
                        // else in minutes: 90 shows "1.50" with 小时, while 60 shows "60" with 分钟.
                        if (next_walk_time > 60) {
                            textView.setText(String.format("%.2f", next_walk_time / 60.0));
                            tvTimeUnit.setText("小时");
                        } else {
                            textView.setText(next_walk_time + "");
                            tvTimeUnit.setText("分钟");
                        }
                        // The label is laid along the segment, so it is rotated by the segment
                        // angle less 90. labelAngle % 180 keeps the sign of labelAngle in Java, so
                        // foldedAngle falls in (-180, 180). Values within 10 degrees of 0 or of
                        // ±180 count as a nearly level line, and the label is then fixed at 180.
                        float labelAngle = angle - 90;
                        boolean isZX = false;
                        float foldedAngle = labelAngle % 180;
                        if (foldedAngle<10 && foldedAngle>-10){
                            isZX = true;
                        }else if (foldedAngle>170 || foldedAngle < -170) {
                            isZX = true;
                        }
                        // A time of zero or less draws no label, but the line and arrow for the
                        // segment are still drawn.
                        if (next_walk_time > 0) {
                            MarkerOptions timeOption = new MarkerOptions();
                            // Anchor values of 1.5 put the anchor point outside the bitmap, so the
                            // label sits offset from the midpoint instead of on it. Rotation
                            // trace: angle 135 gives labelAngle 45, which is not level, so the
                            // rotation is 135. Angle 95 gives labelAngle 5, which counts as level,
                            // so the rotation is fixed at 180.
                            timeOption.position(center)
                                    .zIndex(-1)
                                    .anchor(1.5f, 1.5f)
                                    .rotateAngle(isZX ? 180 : -labelAngle + 180)
                                    .setFlat(true)
                                    .infoWindowEnable(false)
                                    .icon(BitmapDescriptorFactory.fromBitmap(Utils.createBitmapByView(rootView)));
                            Marker timeMark = aMap.addMarker(timeOption);
                            plansMarkers.add(timeMark);
                        }
                    }
                    lastPoint = new LatLng(lat, lon);
                }
            }
        }

    }

    @Override
    public void drawCityRoute(CityRouteInfo res, String color) {
        if (!Utils.isViableContext(mContext)) return;
        LogUtil.d("drawCityRoute()====");
        List<LatLng> latLngs = new ArrayList<>();
        for (CityRouteLinePointInfo info : res.getPoint_list()) {
            if (Math.abs(info.getLatitude()) > 90) continue;
            latLngs.add(new LatLng(info.getLatitude(), info.getLongitude()));
        }
        aMap.addPolyline(new PolylineOptions().addAll(latLngs)
                .width(12)
                .setDottedLineType(PolylineOptions.DOTTEDLINE_TYPE_CIRCLE)
                .setDottedLine(true)
                .color(Color.parseColor(color)));
        MarkerOptions tagMarkerOption = new MarkerOptions()
                .position(new LatLng(res.getLatitude(), res.getLongitude()))
                .icon(BitmapDescriptorFactory.fromBitmap(getCityRouteIcon(res.getName(), false)));
        aMap.addMarker(tagMarkerOption);
    }

    /**
     * Renders the route-name layout to a bitmap, with a red leading icon when checked and a white
     * one otherwise.
     */
    private Bitmap getCityRouteIcon(String name, boolean isChecked) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_route_marker, null);
        TextView tvRouteName = (TextView) rootView.findViewById(R.id.tv_route_name);
        tvRouteName.setText(name);
        if (isChecked) {
            tvRouteName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_map_red_route, 0, 0, 0);
        } else {
            tvRouteName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_white_route, 0, 0, 0);
        }
        return Utils.createBitmapByView(rootView);
    }

    /**
     * getCityRoutePoint and getCityRouteLo differ only in the layout they inflate; both put the
     * given drawable into image_mar and render the view to a bitmap.
     */
    private Bitmap getCityRoutePoint(int resDt) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_route_marker2, null);
        ImageView ivMar = (ImageView) rootView.findViewById(R.id.image_mar);
        ivMar.setImageResource(resDt);
        return Utils.createBitmapByView(rootView);
    }

    private Bitmap getCityRouteLo(int resDt) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_route_marker3, null);
        ImageView ivMar = (ImageView) rootView.findViewById(R.id.image_mar);
        ivMar.setImageResource(resDt);
        return Utils.createBitmapByView(rootView);
    }

    /**
     * Created on the first scenic route that has at least two points and reused afterwards;
     * destroyMap detaches and destroys it.
     */
    private MovingPointOverlay smoothMarker;

    @Override
    public void drawSceneRoute(SceneRouteLineInfo res, boolean isDryLine) {
        List<LatLng> latLngs = new ArrayList<>();
        if (scPolyline != null) {
            scPolyline.remove();
        }
        for (RouteLinePointInfo info : res.getPoint_list()) {
            if (Math.abs(info.getLatitude()) > 90) continue;
            latLngs.add(new LatLng(info.getLatitude(), info.getLongitude()));
        }
        scPolyline = aMap.addPolyline(new PolylineOptions().addAll(latLngs)
                .width(18)
                .color(Color.parseColor("#BF94F6")));
        if (latLngs.size() > 1){
            LatLng startLatLng = latLngs.get(0);
            LatLng endLatLng = latLngs.get(latLngs.size() - 1);
            if (startMarker != null) {
                startMarker.destroy();
            }
            if (endMarker != null) {
                endMarker.destroy();
            }

            if (pinkMarker != null) {
                pinkMarker.destroy();
            }
            // The start, end and pink markers are rebuilt each time; the pink one begins at the
            // start point and is then moved by the animation.
            startMarker = aMap.addMarker(new MarkerOptions().position(startLatLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(getCityRoutePoint(R.drawable.route_start_dot))));
            endMarker = aMap.addMarker(new MarkerOptions().position(endLatLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(getCityRoutePoint(R.drawable.route_end_dot))));
            pinkMarker = aMap.addMarker(new MarkerOptions().position(startLatLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(getCityRouteLo(R.drawable.route_pink_dot))));

            if (smoothMarker == null) {
                // The moving overlay drives a fully transparent marker, so what the user sees
                // moving is pinkMarker, which copies its position in move().
                Marker carMarker = aMap.addMarker(new MarkerOptions()
                        .alpha(0)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.albumset_preselected)));
                smoothMarker = new MovingPointOverlay(aMap, carMarker);
            }
            LatLng latLng = latLngs.get(0);
            // latLngs is overwritten at index pair.first with the first point, and the animation
            // covers the points from that index to the end. subList returns a view over latLngs,
            // not a copy.
            Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(latLngs, latLng);

            latLngs.set(pair.first, latLng);
            List<LatLng> points1 = latLngs.subList(pair.first, latLngs.size());
            smoothMarker.setPoints(points1);
            // One pass along the points takes 6 seconds in total, whatever the route length.
            smoothMarker.setTotalDuration(6);
            smoothMarker.setMoveListener(new MovingPointOverlay.MoveListener() {

                @Override
                public void move(double v) {
                    // On each animation step, the visible pink marker is moved to the overlay's
                    // current position.
                    LatLng latLng1 = smoothMarker.getPosition();
                    pinkMarker.setPosition(latLng1);
                }
            });
            smoothMarker.startSmoothMove();

        }

    }

    @Override
    public void removeChildScenePlayMarkers() {
    }

    /**
     * 缩小地图
     */
    @Override
    public void zoomOutMap() {
        if (aMap != null) {
            // The camera zooms out one level with animation; nothing happens before the map
            // exists.
            aMap.animateCamera(CameraUpdateFactory.zoomOut());
        }
    }

    /**
     * 放大地图
     */
    @Override
    public void zoomInMap() {
        if (aMap != null) {
            // The camera zooms in one level with animation; nothing happens before the map exists.
            aMap.animateCamera(CameraUpdateFactory.zoomIn());
        }
    }

    @Override
    public void setCameraPositionWithPadding(List<List<Point>> points, int[] mapPadding) {
        if (aMap != null) {
            // Only the first ring of points sets the bounds, and points must not be empty. The
            // bottom inset is mapPadding[3].
            List<Point> points1 = points.get(0);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Point point : points1) {
                builder.include(new LatLng(point.latitude(), point.longitude()));
            }

            LatLngBounds bounds = builder.build();

            // newLatLngBoundsRect takes left, right, top and bottom insets, so mapPadding is read
            // as left, top, right, bottom, the same order setCameraPadding uses.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(bounds, mapPadding[0], mapPadding[2], mapPadding[1], mapPadding[3]);
            aMap.moveCamera(cameraUpdate);
        }
    }

    @Override
    public void setCameraPadding(int l, int t, int r, int b) {
        // Pads the map view itself, not a camera update, and requires initMap(Context, ViewGroup)
        // to have created mMapView.
        mMapView.setPadding(l, t, r, b);
    }

    @Override
    public void changeDisplayScale(double level) {
        if (aMap != null) {
            // The level is first shifted onto the map's own scale by reZoom and then applied
            // without animation.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(reZoom(level)));
        }
    }

    @Override
    public void moveCamera(double latitude, double longitude) {
        if (aMap != null) {
            LogUtil.d("amap  moveCamera");
            aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
        }
    }

    @Override
    public void moveCameraOffline(double level, double latitude, double longitude) {
        if (aMap != null) {
            LogUtil.d("amap  moveCamera");
            // Unlike changeDisplayScale, level is used as the map's own zoom with no 1.7 shift or
            // cap.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), (float) level));
        }
    }

    @Override
    public void setOnCameraChangeListener(IMapOnCameraChangeListener mapOnCameraChangeListener) {
        // aMap must already exist here, since it is not checked. Zooms are reported 1.7 lower with
        // no cap, so a map zoom of 12.7 is reported as 11.0.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            /**
             * 上滑动,下滑动,左滑动,又滑动,等控制中心点,移动地图时,聚焦改变时会调用此方法
             *
             * @param cameraPosition
             */
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                mapOnCameraChangeListener.onCameraChange(cameraPosition.zoom - 1.7);
            }

            /**
             * 当手势结束后会调用此方法
             * @param cameraPosition
             */
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                mapOnCameraChangeListener.onCameraChangeFinish(cameraPosition.zoom - 1.7);
            }
        });
    }

    @Override
    public void moveToCurrentLocation(IMapGetLastLocationListener listener) {
        if (aMap != null) {
            Location result = aMap.getMyLocation();
            if (result != null) {
                aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(result.getLatitude(), result.getLongitude())), 700, null);
                listener.onSuccess();
            } else {
                listener.onFail();
            }
        } else {
            listener.onFail();
        }
    }

    @Override
    public void setOnLocationUpdateListener(IMapOnLocationUpdateListener listener) {
        // Registers only when both the map and the listener exist; each fix is forwarded as
        // latitude and longitude.
        if (aMap != null && listener != null) {
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    listener.onLocationUpdateSuccess(location.getLatitude(), location.getLongitude());
                }
            });
        }
    }

    @Override
    public void addChinaLineLayer(String url, double east, double north, double west, double south) {
    }

    /**
     * Holds the listener of the most recent request, so a slower earlier search reports to whoever
     * asked last.
     */
    IMapNavigationRouteListener navigationRouteListener;

    @Override
    public void getNavigationRouteInfoAndShow(int from, double fromX, double fromY, double toX, double toY, IMapNavigationRouteListener listener) {

        if (!Utils.isViableContext(mContext)) return;
        if (Math.abs(toY) > 90) return;
        navigationRouteListener = listener;
        LatLonPoint mStartPoint = new LatLonPoint(fromY, fromX);
        LatLonPoint mEndPoint = new LatLonPoint(toY, toX);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        try {
            if (from == 1) {
                // 步行
                RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
                mRouteSearch.calculateWalkRouteAsyn(query);
            } else {
                // 驾车
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
                mRouteSearch.calculateDriveRouteAsyn(query);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Failures while starting the search show a toast with the exception message and call
            // onFail; when no exception is thrown, the outcome arrives later in a search callback.
            ToastUtil.show(mContext, "路线规划失败,稍后重试:" + e.getMessage());
            listener.onFail();
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // A null result or null paths fails the request. An empty path list also fails the
        // request.
        if (result == null || result.getPaths() == null) {
            navigationRouteListener.onFail();
            ToastUtil.show(mContext, R.string.err_too_long);
            return;
        }
        if (result.getPaths().size() > 0) {
            DrivePath drivePath = result.getPaths().get(0);
            // A null first path returns without calling the listener.
            if (drivePath == null) {
                return;
            }
            // Both the walk and drive lines are removed, so a new result never appears next to an
            // older route of either kind.
            if (polylineWalk != null) {
                polylineWalk.remove();
            }
            if (polylineDrive != null) {
                polylineDrive.remove();
            }

            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(mContext,
                    aMap, drivePath, result.getStartPos(),
                    result.getTargetPos());
            // Node markers are hidden and congestion colouring is on. The Polyline returned by
            // addToMap is kept so the next result can remove it, and zoomToSpan fits the camera to
            // the route.
            drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
            drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
            drivingRouteOverlay.removeFromMap();
            polylineDrive = drivingRouteOverlay.addToMap();
            drivingRouteOverlay.zoomToSpan();
            double distance = drivePath.getDistance();

            double duration = drivePath.getDuration();
            // Distance and duration are passed as the path reports them; the last argument 0 marks
            // a driving result.
            navigationRouteListener.onSuccess(distance, duration, 0);

        } else {
            navigationRouteListener.onFail();
            ToastUtil.show(mContext, R.string.err_too_long);
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        if (result == null || result.getPaths() == null) {
            navigationRouteListener.onFail();
            ToastUtil.show(mContext, R.string.err_too_long);
            return;
        }
        if (result.getPaths().size() > 0) {
            WalkPath walkPath = result.getPaths().get(0);
            if (walkPath == null) {
                return;
            }
            if (polylineWalk != null) {
                polylineWalk.remove();
            }
            if (polylineDrive != null) {
                polylineDrive.remove();
            }
            WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(mContext, aMap, walkPath,
                    result.getStartPos(),
                    result.getTargetPos());
            walkRouteOverlay.removeFromMap();
            polylineWalk = walkRouteOverlay.addToMap();
            walkRouteOverlay.zoomToSpan();
            double distance = walkPath.getDistance();
            double duration = walkPath.getDuration();
            navigationRouteListener.onSuccess(distance, duration, 1);
        } else {
            navigationRouteListener.onFail();
            ToastUtil.show(mContext, R.string.err_too_long);
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    @Override
    public void onStart(Class<?> currentClass) {
    }

    /**
     * Maps a zoom level from the shared map interface to this map's zoom by adding 1.7, capped at
     * 19; for example, 10 becomes 11.7 and 18 becomes 19. Camera-change callbacks take the 1.7
     * back off the map's own zoom, so callers see values on the scale they set.
     */
    private float reZoom(double zoom) {
        float offlineZoom = (float) (zoom + 1.7);
        if (offlineZoom > 19) {
            offlineZoom = 19;
        }
        return offlineZoom;
    }

    @Override
    public void onResume(Class<?> currentClass) {
        MapView mapView = getCurrentMapView(currentClass);
        if (mapView != null) {
            LogUtil.d("onResume() " + currentClass);
            mapView.onResume();
            if (mLastNameMap.containsKey(currentClass)) {
                lastName = mLastNameMap.get(currentClass);
            }
        }
    }

    @Override
    public void onPause(Class<?> currentClass) {
        MapView mapView = getCurrentMapView(currentClass);
        // lastName is saved even when no view is registered for the class, so a screen whose map
        // has not loaded yet still keeps its selection.
        mLastNameMap.put(currentClass, lastName);
        if (mapView != null) {
            LogUtil.d("onPause() " + currentClass);
            mapView.onPause();
        }
    }


    @Override
    public void onStop(Class<?> currentClass) {
    }

    @Override
    public void onLowMemory(Class<?> currentClass) {
        // Forwards low-memory only to a registered view.
        MapView mapView = getCurrentMapView(currentClass);
        if (mapView != null) {
            LogUtil.d("onLowMemory() " + currentClass);
            mapView.onLowMemory();
        }
    }

    @Override
    public void onDestroyView(Class<?> currentClass) {
        LogUtil.d("onDestroyView() " + currentClass);
        // onDestroyView and onDestroy both call destroyMap; the second call finds no entry for the
        // class and only repeats the handler and overlay cleanup.
        destroyMap(currentClass);
    }

    @Override
    public void onDestroy(Class<?> currentClass) {
        LogUtil.d("onDestroy() " + currentClass);
        destroyMap(currentClass);
    }

    /**
     * Stops the permission polling, detaches and destroys the moving overlay, and destroys this
     * screen's MapView. The entry's references are cleared and the entry is removed, so the static
     * map keeps no view, map or context alive for that class.
     */
    private void destroyMap(Class<?> currentClass) {
        if (perHandler != null) {
            perHandler.removeCallbacksAndMessages(null);
        }
        if (smoothMarker != null) {
            smoothMarker.setMoveListener(null);
            smoothMarker.destroy();
        }
        if (mManagerMap.containsKey(currentClass)) {
            AmapManager mapInstance = mManagerMap.get(currentClass);
            if (mapInstance != null) {
                LogUtil.d("destroy = " + currentClass.getName());
                if (mapInstance.mMapView != null) {
                    mapInstance.mMapView.onDestroy();
                }

                mapInstance.mMapboxMap = null;
                mapInstance.mMapView = null;
                mapInstance.mContext = null;
            }
            mManagerMap.remove(currentClass);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, Class<?> currentClass) {
        MapView mapView = getCurrentMapView(currentClass);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Returns null before onMapLoaded has registered the class and after destroyMap has removed
     * it, which is why every lifecycle method checks the result.
     */
    private MapView getCurrentMapView(Class<?> currentClass) {
        if (mManagerMap.containsKey(currentClass)) {
            AmapManager mapInstance = mManagerMap.get(currentClass);
            if (mapInstance != null) {
                return mapInstance.mMapView;
            }
        }
        return null;
    }

}
