/*
 * Implements the IMapView contract on a Mapbox MapView. initMap creates the view; onCreate waits
 * for the map and the streets style, then builds the symbol and line managers, applies the stored
 * zoom limits, turns on location when permitted and stores a MapboxManager for the current screen
 * class, and only after all that calls onMapCreated. Most drawing methods check their manager or
 * the style and return early, so they do nothing before that point. Each symbol carries a Gson
 * JsonObject with a name, an id and, for view-drawn markers, an icon key, which the click listener
 * reads back to report taps. The static lastName holds the selection for all instances and is
 * saved and restored per screen class on pause and resume, while the lifecycle methods find each
 * screen's map through the static mManagerMap.
 */
package com.melrevik.mjtt_an_pro.map;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.LatLngQuad;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionError;
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus;
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition;
import com.mapbox.mapboxsdk.plugins.annotation.Line;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.mapbox.mapboxsdk.style.layers.RasterLayer;
import com.mapbox.mapboxsdk.style.sources.ImageSource;
import com.mapbox.mapboxsdk.utils.ColorUtils;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.entity.CityPlayInfo;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.CityRouteLinePointInfo;
import com.melrevik.mjtt_an_pro.entity.RouteLinePointInfo;
import com.melrevik.mjtt_an_pro.entity.SceneRouteLineInfo;
import com.melrevik.mjtt_an_pro.map.util.MapBoxUtils;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.CountryResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.MapUtils;
import com.melrevik.mjtt_an_pro.util.PermissionsUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * The Mapbox map, used outside China; the twin of AMapMapView. Markers are symbols whose icons are
 * drawn from the MapBoxUtils marker layouts; the selected scene or child scene gets the
 * play/back/navigate markers built from the caller's views, whose taps are reported with the
 * ICON_* names. Offline maps are Mapbox tile regions of the visible area.
 */
public class MapboxMapView<T, P> extends IMapView<T, P> {

    /**
     * Default minimum zoom, used until setMaxMinZoom stores another value.
     */
    public static final double MIN_ZOOM = 1.2;
    // metadata keys read back by the download pages
    private static final String JSON_FIELD_REGION_NAME = "FIELD_REGION_NAME";
    private static final String JSON_FIELD_REGION_ID = "FIELD_REGION_ID";
    private static final String JSON_FIELD_REGION_SIZE = "JSON_FIELD_REGION_SIZE";
    /**
     * Keys of the per-symbol JsonObject that symbolData writes and dataString reads back.
     */
    private static final String KEY_NAME = "name";
    private static final String KEY_ID = "id";
    private static final String KEY_ICON = "icon";
    // walking and driving speeds in m/s, for the time of a straight-line route
    private static final double WALK_SPEED = 1.2;
    private static final double DRIVE_SPEED = 11.0;

    /**
     * One MapboxManager per screen class, put in onStyleLoaded and removed in destroyMap; it is
     * static so the lifecycle methods can reach a screen's map by its class from any instance.
     */
    public static Map<Class<?>, MapboxManager> mManagerMap = new HashMap<>();
    /**
     * Name of the currently selected marker; it is static, so every instance shares one selection,
     * and onPause and onResume save and restore it per screen class.
     */
    private static String lastName = "";

    private Context mContext;
    private MapView mMapView;
    private MapboxMap mMapboxMap;
    private Style mStyle;
    private SymbolManager mSymbolManager;
    private LineManager mLineManager;
    private double mMinZoom = MIN_ZOOM;
    /**
     * 0 means no maximum, because setMaxMinZoom applies a max preference only when it is above 0.
     */
    private double mMaxZoom = 0;
    private IMapMarkerClickListener markerClickListener;

    /**
     * Country and city markers share this list, so a needDel call clears markers of either kind.
     */
    private final List<Symbol> areaSymbols = new ArrayList<>();
    /**
     * Scene markers; checkMarkerByName walks this list or chSymbols to swap the selected icons.
     */
    private final List<Symbol> scSymbols = new ArrayList<>();
    private final List<Symbol> chSymbols = new ArrayList<>();
    /**
     * Responses keyed by name, so checkMarkerByName can rebuild an icon from a symbol's name;
     * entries are only added, and a later response with the same name replaces the earlier one.
     */
    private final Map<String, ScenicSpotResponse> spotResponses = new HashMap<>();
    private final Map<String, ChildScenicSpotResponse> childResponse = new HashMap<>();
    private final List<Symbol> playSymbols = new ArrayList<>();
    private final List<Symbol> childPlaySymbols = new ArrayList<>();
    /**
     * The view last passed as the child play icon; updateChildScenePlayMarkers redraws the style
     * image from it.
     */
    private View mChildPlayIconView;
    private final List<Line> plansLine = new ArrayList<>();
    private final List<Symbol> plansSymbols = new ArrayList<>();
    /**
     * Current scene route line, deleted by drawSceneRoute before the next one is drawn.
     */
    private Line scLine;
    /**
     * Current straight navigation line, deleted before each new one is drawn.
     */
    private Line navigationLine;
    /**
     * Offline regions by city name, so pause and restart can find a region that this instance
     * created in downloadOfflineMap.
     */
    private final Map<String, OfflineRegion> mOfflineRegions = new HashMap<>();

    @Override
    public void setMangerClass(Class<?> currentClass) {
        // The class is the key under which onStyleLoaded stores this screen's manager, so it must
        // be set before the style finishes loading.
        this.mCurrentClass = currentClass;
    }

    @Override
    public void initMap(Context context, ViewGroup viewGroup) {
        this.mContext = context;
        // Returns before creating the view when the context is not viable, and mMapView then stays
        // null.
        if (!Utils.isViableContext(context)) {
            return;
        }
        // Mapbox is initialised with the access token from the app's manifest meta-data before any
        // MapView is created.
        Mapbox.getInstance(context.getApplicationContext(), Utils.getApplicationMetaValue(context, "MAPBOX_ACCESS_TOKEN"));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mMapView = new MapView(context);
        viewGroup.addView(mMapView, params);
    }

    @Override
    public View getMap() {
        return mMapView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, final IMapCreatedListener listener) {
        // The MapView gets onCreate before getMapAsync; the map itself then arrives asynchronously
        // in onMapReady.
        mMapView.onCreate(savedInstanceState);
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final MapboxMap mapboxMap) {
                mMapboxMap = mapboxMap;
                // Compass, attribution and rotation gestures are switched off, so the user cannot
                // turn the map.
                mapboxMap.getUiSettings().setCompassEnabled(false);
                mapboxMap.getUiSettings().setAttributionEnabled(false);
                mapboxMap.getUiSettings().setRotateGesturesEnabled(false);
                mapboxMap.setStyle(Style.MAPBOX_STREETS, new Style.OnStyleLoaded() {
                    @Override
                    public void onStyleLoaded(Style style) {
                        // The annotation managers need the loaded style, so they are created here
                        // rather than in onMapReady.
                        mStyle = style;
                        mLineManager = new LineManager(mMapView, mapboxMap, style);
                        mSymbolManager = new SymbolManager(mMapView, mapboxMap, style);
                        // Overlap and ignore-placement keep every symbol drawn even where icons
                        // collide, instead of letting Mapbox hide some of them.
                        mSymbolManager.setIconAllowOverlap(true);
                        mSymbolManager.setIconIgnorePlacement(true);
                        // Applies the limits that setMaxMinZoom may have stored before the map
                        // existed.
                        setMaxMinZoom(mMaxZoom, mMinZoom);
                        enableLocation(style);

                        // The manager keeps this screen's map objects so that
                        // setOnLocationUpdateListener, the lifecycle calls and destroyMap can
                        // reach them by class.
                        MapboxManager manager = new MapboxManager();
                        manager.mContext = mContext;
                        manager.mMapView = mMapView;
                        manager.mMapboxMap = mapboxMap;
                        manager.mLineManager = mLineManager;
                        manager.mSymbolManager = mSymbolManager;
                        manager.mLocationComponent = mapboxMap.getLocationComponent();
                        mManagerMap.put(mCurrentClass, manager);
                        // Called last, once every manager exists, so listener code can start
                        // drawing at once.
                        listener.onMapCreated();
                    }
                });
            }
        });
    }

    private void enableLocation(Style style) {
        // Without the location permissions that PermissionsUtil checks, the component stays
        // inactive, and getLastLocation and setOnLocationUpdateListener then do nothing.
        if (!PermissionsUtil.hasPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        LocationComponent locationComponent = mMapboxMap.getLocationComponent();
        locationComponent.activateLocationComponent(LocationComponentActivationOptions.builder(mContext, style).build());
        locationComponent.setLocationComponentEnabled(true);
    }

    private Location getLastLocation() {
        // Returns null before the map exists or while location is inactive; getLastKnownLocation
        // itself may also give null when no fix is known yet.
        if (mMapboxMap == null || !mMapboxMap.getLocationComponent().isLocationComponentActivated()) {
            return null;
        }
        return mMapboxMap.getLocationComponent().getLastKnownLocation();
    }

    @Override
    public void setMaxMinZoom(double max, double min) {
        // The values are stored first so that onStyleLoaded can apply them if the map is not ready
        // yet.
        this.mMaxZoom = max;
        this.mMinZoom = min;
        if (mMapboxMap != null) {
            mMapboxMap.setMinZoomPreference(mMinZoom);
            // A max of 0 or less leaves the map's own maximum zoom in place.
            if (mMaxZoom > 0) {
                mMapboxMap.setMaxZoomPreference(mMaxZoom);
            }
        }
    }

    // Adds the icon to the style (once per id) and returns its id
    private String addIcon(MapBoxIconPair pair) {
        // Images are cached in the style by id, so every marker with the same id reuses the first
        // bitmap; a new look needs a different id.
        if (mStyle.getImage(pair.first) == null) {
            mStyle.addImage(pair.first, pair.second);
        }
        return pair.first;
    }

    private String addIcon(String id, Bitmap bitmap) {
        // Adds the bitmap under id each time, so symbols already using that id show the newest
        // bitmap.
        mStyle.addImage(id, bitmap);
        return id;
    }

    /**
     * Builds the data attached to each symbol; plain markers have no icon key, which is how the
     * click listener tells them from view-drawn markers.
     */
    private static JsonObject symbolData(String name, String id, String icon) {
        JsonObject data = new JsonObject();
        data.addProperty(KEY_NAME, name);
        data.addProperty(KEY_ID, id);
        if (icon != null) {
            data.addProperty(KEY_ICON, icon);
        }
        return data;
    }

    /**
     * Returns null when the symbol has no object data or lacks the key, so callers can test for
     * null.
     */
    private static String dataString(Symbol symbol, String key) {
        if (symbol.getData() == null || !symbol.getData().isJsonObject()) {
            return null;
        }
        JsonObject data = symbol.getData().getAsJsonObject();
        return data.has(key) ? data.get(key).getAsString() : null;
    }

    /**
     * Deletes a copy because the list is cleared right after; the list is cleared even when the
     * manager is null.
     */
    private void deleteAll(List<Symbol> symbols) {
        if (mSymbolManager != null && !symbols.isEmpty()) {
            mSymbolManager.delete(new ArrayList<>(symbols));
        }
        symbols.clear();
    }

    /**
     * Category string for a scene icon, where major wins over recommended: a scene that is both
     * gives 1, recommended only gives 2, and neither gives 0.
     */
    private static String sceneCategory(ScenicSpotResponse response) {
        if (response.isIs_major()) {
            return "1";
        }
        return response.isIs_recommend() ? "2" : "0";
    }

    /**
     * Icon for a scene in its checked or unchecked look, also shaped by the inherited mInChina and
     * mSceneOnlyShowIcon settings.
     */
    private MapBoxIconPair sceneIcon(ScenicSpotResponse response, boolean checked) {
        return MapBoxUtils.getSceneIconPair(mContext, response.getName(), response.getId(), response.getName_en(),
                checked, response.isIs_small(), sceneCategory(response), mInChina, mSceneOnlyShowIcon);
    }

    /**
     * The tag is passed as a boolean, where a null or empty tag gives false.
     */
    private MapBoxIconPair childIcon(ChildScenicSpotResponse response, boolean checked) {
        return MapBoxUtils.getChildSceneIconPair(mContext, response.getName(), response.getId(), checked,
                !TextUtils.isEmpty(response.getTag()), response.is_icon());
    }

    // needDel: remove the markers of the previous call first
    @Override
    public void addCountryMarkers(List<CountryResponse> countryResponses, boolean needDel) {
        // Does nothing before the style has loaded or once the context is gone.
        if (mSymbolManager == null || !Utils.isViableContext(mContext)) return;
        if (needDel) {
            deleteAll(areaSymbols);
        }
        for (CountryResponse country : countryResponses) {
            addAreaSymbol("country-type", country.getName(), String.valueOf(country.getId()), country.getName_en(),
                    country.getCenter_latitude(), country.getCenter_longitude());
        }
    }

    @Override
    public void addCityMarkers(List<CityResponse> cityResponses, boolean needDel) {
        if (mSymbolManager == null || !Utils.isViableContext(mContext)) return;
        if (needDel) {
            deleteAll(areaSymbols);
        }
        for (CityResponse city : cityResponses) {
            // City centres arrive as strings and are parsed here; a non-numeric value throws
            // NumberFormatException.
            addAreaSymbol("city-type", city.getName(), String.valueOf(city.getId()), city.getName_en(),
                    Double.parseDouble(city.getCenter_latitude()), Double.parseDouble(city.getCenter_longitude()));
        }
    }

    private void addAreaSymbol(String type, String name, String id, String enName, double lat, double lng) {
        // Area markers are always drawn unchecked, and their data has no icon key, so a tap
        // reports the name and the id.
        MapBoxIconPair pair = MapBoxUtils.getCountryOrCityIconPair(mContext, type, name, id, enName, false);
        areaSymbols.add(mSymbolManager.create(new SymbolOptions()
                .withLatLng(new LatLng(lat, lng))
                .withIconImage(addIcon(pair))
                .withData(symbolData(name, id, null))));
    }

    @Override
    public void addSceneMarkers(List<ScenicSpotResponse> spotList) {
        if (mSymbolManager == null || !Utils.isViableContext(mContext)) return;
        // Each call replaces all scene markers, and the selection restarts at the first scene.
        deleteAll(scSymbols);
        for (int i = 0; i < spotList.size(); i++) {
            ScenicSpotResponse response = spotList.get(i);
            spotResponses.put(response.getName(), response);
            // the first scene starts selected
            boolean checked = i == 0;
            Symbol symbol = mSymbolManager.create(new SymbolOptions()
                    .withLatLng(new LatLng(response.getLatitude(), response.getLongitude()))
                    .withIconImage(addIcon(sceneIcon(response, checked)))
                    .withData(symbolData(response.getName(), response.getId(), null)));
            if (checked) {
                // lastName follows the first scene so checkMarkerByName knows which icon to
                // uncheck; with an empty list it keeps its previous value.
                lastName = response.getName();
            }
            scSymbols.add(symbol);
        }
    }

    @Override
    public void updateSceneMarkers(List<ScenicSpotResponse> spotResponses, boolean shouldMove) {
        addSceneMarkers(spotResponses);
    }

    @Override
    public void addChildSceneMarkers(List<ChildScenicSpotResponse> list, String name, boolean needMove, boolean isPlaning) {
        if (mSymbolManager == null || !Utils.isViableContext(mContext)) return;
        // The child named name starts checked and, if needMove, the camera centres on it; with no
        // match none is checked and lastName keeps its previous value.
        deleteAll(chSymbols);
        for (ChildScenicSpotResponse response : list) {
            childResponse.put(response.getName(), response);
            boolean checked = TextUtils.equals(response.getName(), name);
            Symbol symbol = mSymbolManager.create(new SymbolOptions()
                    .withLatLng(new LatLng(response.getLatitude(), response.getLongitude()))
                    .withIconImage(addIcon(childIcon(response, checked)))
                    .withData(symbolData(response.getName(), response.getId(), null)));
            chSymbols.add(symbol);
            if (checked) {
                lastName = response.getName();
                if (needMove) {
                    moveCamera(response.getLatitude(), response.getLongitude());
                }
            }
        }
    }

    @Override
    public void checkMarkerByName(boolean isScene, String name) {
        if (mSymbolManager == null) return;
        // Selecting the name that is already selected changes nothing.
        if (lastName.equals(name)) {
            return;
        }
        // Only the old and the new selection get new icons. Example: with lastName A and name B, A
        // switches to its unchecked icon and B to its checked icon, and all other symbols are
        // skipped.
        for (Symbol symbol : isScene ? scSymbols : chSymbols) {
            String title = dataString(symbol, KEY_NAME);
            boolean unselect = lastName.equals(title);
            boolean select = TextUtils.equals(title, name);
            if (!unselect && !select) {
                continue;
            }
            // The response is found by the symbol's name in the map filled when the markers were
            // added.
            MapBoxIconPair pair = isScene ? sceneIcon(spotResponses.get(title), select)
                    : childIcon(childResponse.get(title), select);
            symbol.setIconImage(addIcon(pair));
            // update pushes the changed icon to the map; setIconImage alone does not redraw it.
            mSymbolManager.update(symbol);
        }
        // Set even when no symbol carried that name, so the next call unchecks nothing.
        lastName = name;
    }

    // One tappable marker per view at the point, drawn from the view, reported by its icon name
    private void addViewSymbols(List<Symbol> target, View[] views, String[] icons, double lat, double lng) {
        // Markers sit side by side, each shifted right by the widths of the earlier ones; widths
        // 40 and 60 give offsets 0, 40 and 100.
        float offset = 0;
        for (int i = 0; i < views.length; i++) {
            // Null views are skipped and take no space, so the remaining markers close up.
            if (views[i] == null) {
                continue;
            }
            Bitmap bitmap = generateBitmap(views[i]);
            // Anchored at the bottom and lifted by half the bitmap height; the data holds the
            // current lastName and the icon name, so a tap is reported as a view-marker tap.
            Symbol symbol = mSymbolManager.create(new SymbolOptions()
                    .withLatLng(new LatLng(lat, lng))
                    .withIconImage(addIcon(icons[i], bitmap))
                    .withIconAnchor("bottom")
                    .withIconOffset(new Float[]{offset, -bitmap.getHeight() / 2f})
                    .withData(symbolData(lastName, null, icons[i])));
            offset += bitmap.getWidth();
            target.add(symbol);
        }
    }

    @Override
    public void addScenePlayMarkers(View bac, View icon, View dh, double lat, double lng, boolean playing) {
        if (mSymbolManager == null) return;
        // The old play markers are removed first, so only one set exists at a time.
        removeScenePlayMarkers();
        addViewSymbols(playSymbols, new View[]{bac, icon, dh},
                new String[]{ICON_SCENE_BAC, ICON_SCENE_PLAY, ICON_SCENE_DH}, lat, lng);
    }

    @Override
    public void addChildScenePlayMarkers(View bac, View icon, double lat, double lng, String detailName) {
        if (mSymbolManager == null) return;
        removeChildScenePlayMarkers();
        // Kept so that updateChildScenePlayMarkers can redraw the icon from this view later.
        mChildPlayIconView = icon;
        // Set before the markers are built, because addViewSymbols stores lastName in their data.
        lastName = detailName;
        addViewSymbols(childPlaySymbols, new View[]{bac, icon},
                new String[]{ICON_CHI_SCENE_BAC, ICON_CHI_SCENE_PLAY}, lat, lng);
    }

    @Override
    public void removeScenePlayMarkers() {
        deleteAll(playSymbols);
    }

    @Override
    public void removeChildScenePlayMarkers() {
        deleteAll(childPlaySymbols);
    }

    // Redraws the child play marker from its view, which the caller has switched to play or pause
    @Override
    public void updateChildScenePlayMarkers(boolean play) {
        if (mStyle == null || mChildPlayIconView == null) return;
        // Re-adding the image under ICON_CHI_SCENE_PLAY changes every symbol that uses that id,
        // without recreating the markers.
        mStyle.addImage(ICON_CHI_SCENE_PLAY, generateBitmap(mChildPlayIconView));
    }

    @Override
    public void setMarkerClickListener(final IMapMarkerClickListener listener) {
        // Does nothing before the symbol manager exists, so it has to be called after
        // onMapCreated.
        if (mSymbolManager == null) return;
        this.markerClickListener = listener;
        mSymbolManager.addClickListener(new OnSymbolClickListener() {
            @Override
            public boolean onAnnotationClick(Symbol symbol) {
                // View markers carry an icon key and are reported as the name plus the icon name,
                // with no camera move.
                String icon = dataString(symbol, KEY_ICON);
                if (icon != null) {
                    markerClickListener.onMarkerClick(dataString(symbol, KEY_NAME), icon);
                    return true;
                }
                // Other markers report the name and the id, and the camera then centres on the
                // tapped marker.
                markerClickListener.onMarkerClick(dataString(symbol, KEY_NAME), dataString(symbol, KEY_ID));
                mMapboxMap.moveCamera(CameraUpdateFactory.newLatLng(symbol.getLatLng()));
                return true;
            }
        });
    }

    @Override
    public void setMapClickListener(final IMapViewClickListener iMapViewClickListener) {
        if (mMapboxMap == null) return;
        mMapboxMap.addOnMapClickListener(new MapboxMap.OnMapClickListener() {
            @Override
            public boolean onMapClick(LatLng point) {
                iMapViewClickListener.onClickMapView();
                // Returns false so the click is not consumed and other map click handlers still
                // get it.
                return false;
            }
        });
    }

    @Override
    public void setOnCameraChangeListener(final IMapOnCameraChangeListener listener) {
        if (mMapboxMap == null) return;
        mMapboxMap.addOnCameraMoveListener(new MapboxMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                // Reports the zoom on every move; the idle listener reports the final zoom once
                // movement stops.
                listener.onCameraChange(mMapboxMap.getCameraPosition().zoom);
            }
        });
        mMapboxMap.addOnCameraIdleListener(new MapboxMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                listener.onCameraChangeFinish(mMapboxMap.getCameraPosition().zoom);
            }
        });
    }

    @Override
    public void moveToCurrentLocation(IMapGetLastLocationListener listener) {
        // Fails when location is inactive or no position is known yet.
        Location location = getLastLocation();
        if (location != null) {
            // Animates over 700 ms to the last known position.
            mMapboxMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())), 700);
            listener.onSuccess();
        } else {
            listener.onFail();
        }
    }

    @Override
    public void setOnLocationUpdateListener(final IMapOnLocationUpdateListener listener) {
        // Returns without any callback when there is no map or listener, or location is inactive
        // or has no engine.
        if (mMapboxMap == null || listener == null || !mMapboxMap.getLocationComponent().isLocationComponentActivated()
                || mMapboxMap.getLocationComponent().getLocationEngine() == null) {
            return;
        }
        // The engine and callback are saved on this screen's manager so that destroyMap can remove
        // the updates.
        MapboxManager manager = mManagerMap.get(mCurrentClass);
        LocationEngineCallback<LocationEngineResult> callback = new LocationEngineCallback<LocationEngineResult>() {
            @Override
            public void onSuccess(LocationEngineResult result) {
                Location location = result.getLastLocation();
                // Results without a location are skipped, so the listener only hears about real
                // positions.
                if (location != null) {
                    listener.onLocationUpdateSuccess(location.getLatitude(), location.getLongitude());
                }
            }

            @Override
            public void onFailure(Exception exception) {
                listener.onLocationUpdatesFail(exception.getMessage());
            }
        };
        if (manager != null) {
            manager.mLocationEngine = mMapboxMap.getLocationComponent().getLocationEngine();
            manager.locationEngineCallback = callback;
        }
        // Requests an update every 1000 ms, delivered on the main looper.
        mMapboxMap.getLocationComponent().getLocationEngine().requestLocationUpdates(
                new LocationEngineRequest.Builder(1000).build(), callback, Looper.getMainLooper());
    }

    @Override
    public void moveCamera(double lat, double lng) {
        if (mMapboxMap != null) {
            mMapboxMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lng)));
        }
    }

    @Override
    public void moveCameraOffline(double zoom, double lat, double lng) {
        if (mMapboxMap != null) {
            // Sets the centre and the zoom in a single camera move.
            mMapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom));
        }
    }

    @Override
    public void changeDisplayScale(double scale) {
        if (mMapboxMap != null) {
            // scale is taken as an absolute zoom level, not as a factor.
            mMapboxMap.moveCamera(CameraUpdateFactory.zoomTo(scale));
        }
    }

    @Override
    public void zoomOutMap() {
        if (mMapboxMap != null) {
            // Animates out by one zoom level, held within the min and max preferences.
            mMapboxMap.animateCamera(CameraUpdateFactory.zoomOut());
        }
    }

    @Override
    public void zoomInMap() {
        if (mMapboxMap != null) {
            mMapboxMap.animateCamera(CameraUpdateFactory.zoomIn());
        }
    }

    @Override
    public void setCameraPositionWithPadding(List<List<Point>> bboxes, int[] padding) {
        if (mMapboxMap == null) return;
        // Only the first box is used; a single point just centres the camera and keeps the zoom,
        // since bounds of one point would have no extent.
        List<Point> points = bboxes.get(0);
        if (points.size() == 1) {
            moveCamera(points.get(0).latitude(), points.get(0).longitude());
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Point point : points) {
            builder.include(new LatLng(point.latitude(), point.longitude()));
        }
        // padding is read as left, top, right, bottom and must hold at least four values.
        mMapboxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding[0], padding[1], padding[2], padding[3]));
    }

    @Override
    public void setCameraPadding(int left, int top, int right, int bottom) {
        if (mMapboxMap != null) {
            // The padding shifts the centre that later camera moves use.
            mMapboxMap.setPadding(left, top, right, bottom);
        }
    }

    // The picture at url laid over the box: latitudes east..west, longitudes north..south
    private void addRasterImage(String id, String url, double east, double north, double west, double south) {
        // Skips an id already in the style, so repeated calls add no second source or layer.
        if (mStyle == null || mStyle.getSource(id) != null) return;
        // The corners are passed in LatLngQuad's order: top left, top right, bottom right, bottom
        // left.
        LatLngQuad quad = new LatLngQuad(new LatLng(west, north), new LatLng(west, south),
                new LatLng(east, south), new LatLng(east, north));
        // The url is resolved through APIUtil.url before it becomes a URI.
        mStyle.addSource(new ImageSource(id, quad, URI.create(APIUtil.url(url))));
        RasterLayer layer = new RasterLayer(id + "_layer", id);
        if (mSymbolManager != null) {
            // Placed below the symbol layer so the markers stay drawn above the image.
            mStyle.addLayerBelow(layer, mSymbolManager.getLayerId());
        } else {
            mStyle.addLayer(layer);
        }
    }

    @Override
    public void addChinaLineLayer(String url, double east, double north, double west, double south) {
        // A fixed id, so once this image is in the style, later calls are skipped.
        addRasterImage("china_line", url, east, north, west, south);
    }

    @Override
    public void addImageLayer(String url, double east, double north, double west, double south) {
        // The id comes from the url's hash, so each distinct url gets its own layer and a repeated
        // url is skipped.
        addRasterImage("image_" + url.hashCode(), url, east, north, west, south);
    }

    @Override
    public void drawCityRoute(CityRouteInfo res, String color) {
        if (mLineManager == null || !Utils.isViableContext(mContext)) return;
        List<LatLng> latLngs = new ArrayList<>();
        for (CityRouteLinePointInfo info : res.getPoint_list()) {
            // Points whose latitude is beyond ±90 are dropped before the line is built.
            if (Math.abs(info.getLatitude()) > 90) continue;
            latLngs.add(new LatLng(info.getLatitude(), info.getLongitude()));
        }
        // color goes through Color.parseColor, for example #RRGGBB, and becomes the rgba string
        // the line takes; a value it cannot parse throws IllegalArgumentException.
        mLineManager.create(new LineOptions().withLatLngs(latLngs).withLineWidth(4f)
                .withLineColor(ColorUtils.colorToRgbaString(Color.parseColor(color))));
        // The route name label is a view rendered to a bitmap and placed as a symbol at the
        // route's own coordinates.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_route_marker, null);
        TextView tvRouteName = (TextView) rootView.findViewById(R.id.tv_route_name);
        tvRouteName.setText(res.getName());
        tvRouteName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_white_route, 0, 0, 0);
        // The icon id is built from the route name, so two routes with the same name share one
        // image, and the later bitmap replaces the earlier.
        mSymbolManager.create(new SymbolOptions()
                .withLatLng(new LatLng(res.getLatitude(), res.getLongitude()))
                .withIconImage(addIcon("cityroute_" + res.getName(), Utils.createBitmapByView(rootView)))
                .withData(symbolData(res.getName(), null, null)));
    }

    @Override
    public void drawCityRouteAudio(CityRouteAudioEntity res) {
        // Does nothing before the symbol manager exists or when the latitude is beyond ±90.
        if (mSymbolManager == null || Math.abs(res.getLatitude()) > 90) return;
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_route_audio_marker_def, null);
        // The icon id comes from MapBoxUtils.formatIconId, and addIcon adds the bitmap under it
        // again on each call.
        String iconId = MapBoxUtils.formatIconId("cityrouteaudio-type", res.getTitle(), res.getId(), false, res.getImage());
        mSymbolManager.create(new SymbolOptions()
                .withLatLng(new LatLng(res.getLatitude(), res.getLongitude()))
                .withIconImage(addIcon(iconId, Utils.createBitmapByView(rootView)))
                .withData(symbolData(res.getTitle(), res.getId(), null)));
    }

    @Override
    public void drawCityPlan(List<CityPlayInfo.DataBean.DailyPlanBean> dailyPlan) {
        if (mLineManager == null) return;
        // Earlier plan lines and symbols are removed before drawing.
        hidCityPlan();
        for (int i = 0; i < dailyPlan.size(); i++) {
            List<CityPlayInfo.DataBean.DailyPlanBean.DetailsBean> details = dailyPlan.get(i).getDetails();
            for (int j = 0; j < details.size(); j++) {
                // The detail index j picks the line pattern, the arrow and the time background
                // through the inherited get*By helpers.
                String lineImage = getLineImageBy(j);
                String arrowImage = getJTImageBy(j);
                // The pattern and the arrow are added once per index, checked through the line
                // image only.
                if (mStyle.getImage(lineImage) == null) {
                    mStyle.addImage(lineImage, BitmapFactory.decodeResource(mContext.getResources(), getLineImageResBy(j)));
                    mStyle.addImage(arrowImage, BitmapFactory.decodeResource(mContext.getResources(), getAmapJTImageResBy(j)));
                }
                // A detail's scenes are joined in order, and the first scene only starts the
                // chain, so n scenes give n - 1 segments.
                LatLng lastPoint = null;
                for (CityPlayInfo.DataBean.DailyPlanBean.DetailsBean.SceneListBean scene : details.get(j).getScene_list()) {
                    LatLng point = new LatLng(scene.getLatitude(), scene.getLongitude());
                    if (lastPoint != null) {
                        List<LatLng> segment = new ArrayList<>();
                        segment.add(lastPoint);
                        segment.add(point);
                        // Each segment is its own patterned line, 8 wide.
                        plansLine.add(mLineManager.create(new LineOptions().withLatLngs(segment)
                                .withLineWidth(8f).withLinePattern(lineImage)));
                        // The arrow sits on the segment's end point, turned by the getAngle result
                        // less 90 degrees.
                        float angle = getAngle(lastPoint.getLatitude(), lastPoint.getLongitude(), point.getLatitude(), point.getLongitude());
                        plansSymbols.add(mSymbolManager.create(new SymbolOptions().withLatLng(point)
                                .withIconImage(arrowImage).withIconRotate(angle - 90)));
                        // A time label at the midpoint, where points (10, 20) and (12, 24) give
                        // (11, 22), showing this scene's next_walk_time; the id includes the
                        // growing symbol count, so each label gets its own image.
                        plansSymbols.add(mSymbolManager.create(new SymbolOptions()
                                .withLatLng(new LatLng((point.getLatitude() + lastPoint.getLatitude()) / 2,
                                        (point.getLongitude() + lastPoint.getLongitude()) / 2))
                                .withIconImage(addIcon("plan_time_" + i + "_" + j + "_" + plansSymbols.size(),
                                        planTimeBitmap(j, scene.getNext_walk_time())))));
                    }
                    lastPoint = point;
                }
            }
        }
    }

    // Walking time label of a plan segment: hours above 60 minutes, else minutes
    private Bitmap planTimeBitmap(int index, int nextWalkTime) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.view_plan_line_dc, null);
        TextView unit = (TextView) rootView.findViewById(R.id.plan_time_e);
        TextView time = (TextView) rootView.findViewById(R.id.plan_time);
        time.setBackgroundResource(getTimeImageResBy(index));
        // Above 60 minutes the value is shown in hours to two decimals, so 90 gives 1.50, while 60
        // itself stays shown as 60 minutes.
        if (nextWalkTime > 60) {
            time.setText(String.format("%.2f", nextWalkTime / 60.0));
            unit.setText("小时");
        } else {
            time.setText(nextWalkTime + "");
            unit.setText("分钟");
        }
        return Utils.createBitmapByView(rootView);
    }

    @Override
    public void hidCityPlan() {
        // Lines are deleted from a copy, and the list is cleared whether or not the manager
        // exists.
        if (mLineManager != null && !plansLine.isEmpty()) {
            mLineManager.delete(new ArrayList<>(plansLine));
        }
        plansLine.clear();
        deleteAll(plansSymbols);
    }

    @Override
    public void drawSceneRoute(SceneRouteLineInfo res, boolean last) {
        if (mLineManager == null) return;
        // Only one scene route is shown at a time, so the previous line is deleted first.
        if (scLine != null) {
            mLineManager.delete(scLine);
        }
        List<LatLng> latLngs = new ArrayList<>();
        for (RouteLinePointInfo info : res.getPoint_list()) {
            // Points whose latitude is beyond ±90 are dropped before the line is built.
            if (Math.abs(info.getLatitude()) > 90) continue;
            latLngs.add(new LatLng(info.getLatitude(), info.getLongitude()));
        }
        scLine = mLineManager.create(new LineOptions().withLatLngs(latLngs).withLineWidth(6f)
                .withLineColor(ColorUtils.colorToRgbaString(Color.parseColor("#BF94F6"))));
    }

    /**
     * Mapbox routing is not part of the map SDK, so the route is drawn as the straight line
     * between the points; its length and the time at walking (type 1) or driving speed are
     * reported.
     */
    @Override
    public void getNavigationRouteInfoAndShow(int type, double fromLng, double fromLat, double toLng, double toLat,
                                              IMapNavigationRouteListener listener) {
        // With no line manager, or a destination latitude beyond ±90, the call fails at once
        // without drawing.
        if (mLineManager == null || Math.abs(toLat) > 90) {
            listener.onFail();
            return;
        }
        if (navigationLine != null) {
            mLineManager.delete(navigationLine);
        }
        List<LatLng> latLngs = new ArrayList<>();
        latLngs.add(new LatLng(fromLat, fromLng));
        latLngs.add(new LatLng(toLat, toLng));
        navigationLine = mLineManager.create(new LineOptions().withLatLngs(latLngs).withLineWidth(5f)
                .withLineColor(ColorUtils.colorToRgbaString(Color.parseColor(type == 1 ? "#6db74d" : "#537edc"))));
        // distance is the getDistance result times 1000.
        double distance = MapUtils.getDistance(Point.fromLngLat(fromLng, fromLat), Point.fromLngLat(toLng, toLat)) * 1000;
        // Example: a distance of 1200 walked at 1.2 gives 1000, and driven at 11.0 gives about
        // 109.
        double duration = distance / (type == 1 ? WALK_SPEED : DRIVE_SPEED);
        // Fits both ends on screen with 120 pixels of padding.
        mMapboxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds.Builder()
                .include(latLngs.get(0)).include(latLngs.get(1)).build(), 120));
        // The last argument is 1 for walking and 0 for every other type.
        listener.onSuccess(distance, duration, type == 1 ? 1 : 0);
    }

    /**
     * Downloads the visible area, from the current zoom to the closest, as an offline region
     * named cityName; regionId and the size in MB go into its metadata.
     */
    @Override
    public void downloadOfflineMap(final String cityName, final int regionId, float pixelRatio, final IMapOffLineDowListener listener) {
        // Reports the error with the city name when the map or the style is not ready.
        if (mMapboxMap == null || mStyle == null) {
            listener.onError(cityName);
            return;
        }
        // The region covers exactly what is on screen now, from the current zoom up to the map's
        // maximum zoom.
        LatLngBounds bounds = mMapboxMap.getProjection().getVisibleRegion().latLngBounds;
        double minZoom = mMapboxMap.getCameraPosition().zoom;
        double maxZoom = mMapboxMap.getMaxZoomLevel();
        OfflineTilePyramidRegionDefinition definition = new OfflineTilePyramidRegionDefinition(
                mStyle.getUri(), bounds, minZoom, maxZoom, pixelRatio);
        // The metadata starts with size 0 and is rewritten with the real size once the download
        // completes.
        OfflineManager.getInstance(mContext).createOfflineRegion(definition, regionMetadata(cityName, regionId, 0),
                new OfflineManager.CreateOfflineRegionCallback() {
                    @Override
                    public void onCreate(final OfflineRegion offlineRegion) {
                        // Stored by city name so pause and restart can reach it; a second download
                        // for the same name replaces the entry.
                        mOfflineRegions.put(cityName, offlineRegion);
                        listener.startProgress();
                        offlineRegion.setObserver(new OfflineRegion.OfflineRegionObserver() {
                            @Override
                            public void onStatusChanged(OfflineRegionStatus status) {
                                // Kept at least 1 so the percentage never divides by zero before
                                // the required count is known; 250 of 1000 resources gives 25.
                                long required = Math.max(1, status.getRequiredResourceCount());
                                listener.onUpdataProgress((int) (100 * status.getCompletedResourceCount() / required));
                                if (status.isComplete()) {
                                    // On completion the download is stopped, the observer is
                                    // detached and the size is written in MB, where 5242880 bytes
                                    // give 5.0.
                                    offlineRegion.setDownloadState(OfflineRegion.STATE_INACTIVE);
                                    offlineRegion.setObserver(null);
                                    offlineRegion.updateMetadata(regionMetadata(cityName, regionId,
                                            status.getCompletedResourceSize() / 1024.0 / 1024.0), null);
                                    listener.endProgress(cityName);
                                }
                            }

                            @Override
                            public void onError(OfflineRegionError error) {
                                listener.onError(error.getMessage());
                            }

                            @Override
                            public void mapboxTileCountLimitExceeded(long limit) {
                                listener.onError("tile limit " + limit);
                            }
                        });
                        // Started only after the observer is attached, so the first status changes
                        // reach it.
                        offlineRegion.setDownloadState(OfflineRegion.STATE_ACTIVE);
                    }

                    @Override
                    public void onError(String error) {
                        listener.onError(error);
                    }
                });
    }

    /**
     * Serialises the name, id and size as UTF-8 JSON under the JSON_FIELD keys, or returns an
     * empty array if that fails.
     */
    private static byte[] regionMetadata(String cityName, int regionId, double sizeMb) {
        try {
            JSONObject json = new JSONObject();
            json.put(JSON_FIELD_REGION_NAME, cityName);
            json.put(JSON_FIELD_REGION_ID, regionId);
            json.put(JSON_FIELD_REGION_SIZE, sizeMb);
            return json.toString().getBytes("UTF-8");
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            return new byte[0];
        }
    }

    @Override
    public void pauseDownloadOfflineMap(String cityName) {
        // Does nothing for a name that this instance never started.
        OfflineRegion region = mOfflineRegions.get(cityName);
        if (region != null) {
            region.setDownloadState(OfflineRegion.STATE_INACTIVE);
        }
    }

    @Override
    public void restartDownloadOfflineMap(String cityName) {
        OfflineRegion region = mOfflineRegions.get(cityName);
        if (region != null) {
            region.setDownloadState(OfflineRegion.STATE_ACTIVE);
        }
    }

    private MapView getCurrentMapView(Class<?> currentClass) {
        MapboxManager manager = mManagerMap.get(currentClass);
        // Gives null when the screen has no manager, so lifecycle calls before map creation or
        // after destroyMap do nothing.
        return manager == null ? null : manager.mMapView;
    }

    @Override
    public void onStart(Class<?> clazz) {
        MapView mapView = getCurrentMapView(clazz);
        if (mapView != null) {
            mapView.onStart();
        }
    }

    @Override
    public void onResume(Class<?> clazz) {
        MapView mapView = getCurrentMapView(clazz);
        if (mapView != null) {
            mapView.onResume();
            // Restores the selection saved for this screen in onPause, since lastName is shared by
            // every screen.
            if (mLastNameMap.containsKey(clazz)) {
                lastName = mLastNameMap.get(clazz);
            }
        }
    }

    @Override
    public void onPause(Class<?> clazz) {
        // Saved before pausing, even when this screen has no map.
        mLastNameMap.put(clazz, lastName);
        MapView mapView = getCurrentMapView(clazz);
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onStop(Class<?> clazz) {
        MapView mapView = getCurrentMapView(clazz);
        if (mapView != null) {
            mapView.onStop();
        }
    }

    @Override
    public void onLowMemory(Class<?> clazz) {
        MapView mapView = getCurrentMapView(clazz);
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, Class<?> clazz) {
        MapView mapView = getCurrentMapView(clazz);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView(Class<?> clazz) {
        // Both destroy callbacks go to destroyMap; the second call finds no manager and returns.
        destroyMap(clazz);
    }

    @Override
    public void onDestroy(Class<?> clazz) {
        destroyMap(clazz);
    }

    // Stops location updates and releases the map of this screen
    private void destroyMap(Class<?> clazz) {
        // Removing the entry first makes any repeat call a no-op.
        MapboxManager manager = mManagerMap.remove(clazz);
        if (manager == null) {
            return;
        }
        LogUtil.d("destroy = " + clazz.getName());
        // Stops the updates started in setOnLocationUpdateListener for this screen.
        if (manager.mLocationEngine != null && manager.locationEngineCallback != null) {
            manager.mLocationEngine.removeLocationUpdates(manager.locationEngineCallback);
        }
        // The annotation managers are destroyed before the MapView they draw on.
        if (manager.mSymbolManager != null) {
            manager.mSymbolManager.onDestroy();
        }
        if (manager.mLineManager != null) {
            manager.mLineManager.onDestroy();
        }
        if (manager.mMapView != null) {
            manager.mMapView.onDestroy();
        }
        // Clears the manager's references to the map, the view and the context.
        manager.mMapboxMap = null;
        manager.mMapView = null;
        manager.mContext = null;
    }
}
