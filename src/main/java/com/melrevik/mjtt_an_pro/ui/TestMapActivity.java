/*
 * Test screen that builds a Mapbox map view in code, adds it to a container layout and, once the
 * map is ready, zooms in and loads a custom style with Simplified Chinese labels. If location
 * permission is already granted, it turns on the location component and writes each fix's
 * longitude and latitude into two text views. Control runs onCreate, then initViews, then the
 * getMapAsync callback, then setMapStyle, then the style-loaded callback, so location setup only
 * happens once both the map and its style exist. Lifecycle calls reach the map view only after it
 * has been created.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.android.core.permissions.PermissionsManager;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.LocationComponentOptions;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.plugins.localization.LocalizationPlugin;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

public class TestMapActivity extends BaseActivity {

    /**
     * Created in code in initViews, not inflated, and null until then, which is why the lifecycle
     * methods check it.
     */
    private MapView mMapView;
    /**
     * Container that receives mMapView, which fills it in both directions.
     */
    private LinearLayout mLlMap;
    private OfflineManager offlineManager;
    /**
     * Set in onMapReady; setMapStyle reads it, so setMapStyle only works after that assignment.
     */
    private MapboxMap mMapboxMap;
    /**
     * These two views show the longitude and latitude of each location update.
     */
    private TextView mTvLongitude;
    private TextView mTvLatitude;
    private LocationEngine mLocationEngine;
    private LocationEngineCallback<LocationEngineResult> mLocationCallback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        // a MapView needs Mapbox started first, as the city maps start it (MapboxMapView.initMap)
        Mapbox.getInstance(getApplicationContext(), Utils.getApplicationMetaValue(this, "MAPBOX_ACCESS_TOKEN"));
        setContentView(R.layout.activity_test_map);

        initViews(savedInstanceState);
    }

    private void initViews(Bundle savedInstanceState) {

        View iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(v -> finish());
        TextView tv_title_content = (TextView) findViewById(R.id.tv_title_content);
        mTvLongitude = (TextView) findViewById(R.id.tv_wechat);
        mTvLatitude = (TextView) findViewById(R.id.tv_phone);
        //先将地图控件加到布局中
        mLlMap = (LinearLayout) findViewById(R.id.ll_map);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Options start from the context's attributes and are changed before new MapView, because
        // they are passed into its constructor.
        MapboxMapOptions options = MapboxMapOptions.createFromAttributes(this);

        // false keeps rendering on a surface view instead of a TextureView.
        options.textureMode(false);

        // Limits how far out the camera can zoom: it will not go below zoom level 1.2.
        options.minZoomPreference(1.2);

        mMapView = new MapView(this, options);
        mLlMap.addView(mMapView, lp);
        // onCreate is forwarded right after the view is added, with the saved state so the map can
        // restore it.
        mMapView.onCreate(savedInstanceState);

        // Setup continues asynchronously; code after this call cannot assume mMapboxMap is set.
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(MapboxMap mapboxMap) {
                mMapboxMap = mapboxMap;
                offlineManager = OfflineManager.getInstance(TestMapActivity.this);
                setMapStyle(mapboxMap);
                // Copies the current camera and changes only the zoom to 17, keeping its target,
                // bearing and tilt.
                CameraPosition current = mMapboxMap.getCameraPosition();
                CameraPosition zoomed = new CameraPosition.Builder(current).zoom(17).build();

                mMapboxMap.setCameraPosition(zoomed);
            }
        });
    }
    /**
     * Takes the map as a parameter but reads UiSettings and the location component through
     * mMapboxMap, which onMapReady sets to the same object just before calling this.
     */
    private void setMapStyle(MapboxMap mapboxMap) {
        UiSettings uiSettings = mMapboxMap.getUiSettings();
        uiSettings.setAttributionEnabled(false); // 隐藏属性字样
        uiSettings.setLogoEnabled(false); // 隐藏Logo
        // The style loads asynchronously; localization and the location component both need the
        // loaded Style, so they run inside this callback.
        mapboxMap.setStyle("mapbox://styles/map-owner/STYLE_ID", new Style.OnStyleLoaded() {
            @Override
            public void onStyleLoaded(Style style) {
                LocalizationPlugin localizationPlugin = new LocalizationPlugin(mMapView, mapboxMap, style);
                // Labels switch to the name_zh-Hans field of the style's data.
                localizationPlugin.setMapLanguage("name_zh-Hans");
                // The callback may arrive after the screen has gone away, so the rest runs only
                // when Utils.isViableContext accepts this activity.
                if (Utils.isViableContext(TestMapActivity.this)) {
                    // Permission is only checked here, never requested; without it a centered
                    // toast says the current location is unavailable.
                    if (PermissionsManager.areLocationPermissionsGranted(TestMapActivity.this)) {
                        LocationComponent locationComponent = mMapboxMap.getLocationComponent();

                        // 获取 LocationComponentOptions,然后创建一个 LocationComponent
                        LocationComponentOptions locationComponentOptions =
                                LocationComponentOptions.builder(TestMapActivity.this)
                                        .accuracyAnimationEnabled(true)
                                        .build();

                        // 激活 LocationComponent 并启用定位追踪
                        locationComponent.activateLocationComponent(
                                LocationComponentActivationOptions.builder(TestMapActivity.this, style)
                                        .locationComponentOptions(locationComponentOptions)
                                        .build());

                        locationComponent.setLocationComponentEnabled(true);
                        locationComponent.setCameraMode(CameraMode.TRACKING);
                        locationComponent.setRenderMode(RenderMode.COMPASS);

                        // 请求位置更新
                        mLocationEngine = locationComponent.getLocationEngine();
                        mLocationEngine.requestLocationUpdates(new LocationEngineRequest.Builder(1000).setPriority(LocationEngineRequest.PRIORITY_NO_POWER).setMaxWaitTime(5000).build(), mLocationCallback = new LocationEngineCallback<LocationEngineResult>() {

                            // Location updates are requested with a 1000 ms interval and a 5000 ms
                            // maximum wait; each result shows the longitude and latitude of its
                            // last location.
                            @Override
                            public void onSuccess(LocationEngineResult result) {
                                mTvLongitude.setText("lo = " + result.getLastLocation().getLongitude());
                                mTvLatitude.setText("la = " + result.getLastLocation().getLatitude());
                            }

                            // Failures are ignored, so the text views keep their last values.
                            @Override
                            public void onFailure(Exception exception) {

                            }
                        }, null);
                    } else {
                        ToastUtil.showInCenter(TestMapActivity.this, "无定位权限，无法获取当前位置");
                    }
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The view is created in code, so each forwarder checks it for null first.
        if(mMapView != null) {
            mMapView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationEngine != null && mLocationCallback != null) {
            mLocationEngine.removeLocationUpdates(mLocationCallback);
        }
        if(mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(mMapView != null) {
            mMapView.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mMapView != null) {
            mMapView.onPause();
        }
    }
}
