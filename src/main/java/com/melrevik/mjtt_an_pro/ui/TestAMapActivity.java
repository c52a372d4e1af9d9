/*
 * Test screen that shows an AMap map with its own-location marker and, separately, runs a
 * standalone location client, writing the map fix's accuracy and the client's location type into
 * two text views. onCreate records privacy consent first, then starts the location client, then
 * builds the map, so every SDK object here is created after consent is set. The MapView gets the
 * activity's create, resume, pause, save-state and destroy callbacks forwarded to it. A button
 * fires one fixed asynchronous driving-route search whose results only raise toasts.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.util.ToastUtil;

public class TestAMapActivity extends BaseActivity {
    /**
     * Map container view, assigned in onCreate; the lifecycle forwarders below use it without a
     * null check, so they depend on onCreate having run.
     */
    MapView mMapView = null;
    /**
     * Map controller taken once from mMapView.getMap(); all location-marker and listener setup
     * goes through it.
     */
    AMap aMap;
    /**
     * Output views fed by two independent sources: loc_type by the location client's listener,
     * accuracy by the map's own location callback.
     */
    TextView loc_type,accuracy;

    /**
     * Launches this screen from any context that can start an activity; no extras are passed.
     */
    public static void start(Context ctx) {
        Intent starter = new Intent(ctx, TestAMapActivity.class);
        ctx.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_amap_activity);

        // Starts the standalone location client whose listener fills loc_type; it is independent
        // of the map's location layer set up below.
        initLocation();
        //获取地图控件引用
        mMapView = (MapView) findViewById(R.id.map);
        accuracy = (TextView) findViewById(R.id.accuracy);
        loc_type = (TextView) findViewById(R.id.loc_type);
        // The button only runs the fixed demo query in routing(); nothing is drawn on the map.
        findViewById(R.id.routing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                routing();
            }
        });
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        // getMap is needed only once; the guard keeps an existing controller.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        //自定义系统定位小蓝点
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(600); //设置连续定位模式下的定位间隔，单位为毫秒
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE); // 设置定位蓝点的展现模式
        // The style is applied before the layer is enabled, so the first marker shown already uses
        // this interval and display mode.
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        // 地图监听事件
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            // Called on each map fix, roughly every 600 ms as set above; only the accuracy is
            // shown, in metres as android.location.Location reports it.
            @Override
            public void onMyLocationChange(Location location) {
                // 定位回调监听
                float acc = location.getAccuracy();
                accuracy.setText("accuracy: " + acc);
            }
        });
        aMap.getUiSettings();
    }

    /**
     * Location-marker style built in onCreate and handed to aMap.
     */
    MyLocationStyle myLocationStyle;

    /**
     * Builds a new RouteSearch on every click and starts one asynchronous driving query; results
     * come back on the listener, where only the bus and drive callbacks show a toast and the walk
     * and ride ones do nothing.
     */
    private void routing() {
        try {
            // The RouteSearch constructor can throw AMapException, the only exception caught here;
            // on failure the trace is printed and no search starts.
            RouteSearch search = new RouteSearch(this);
            search.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
                    ToastUtil.show(TestAMapActivity.this,"onBusRouteSearched");
                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                    ToastUtil.show(TestAMapActivity.this,"onDriveRouteSearched");
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

                }
            });
            // LatLonPoint takes latitude first, so the start is latitude 31.24, longitude 121.56
            // and the end is latitude 31.33, longitude 120.61.
            RouteSearch.FromAndTo fromTo = new RouteSearch.FromAndTo(new LatLonPoint(31.24, 121.56), new LatLonPoint(31.33, 120.61));
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromTo, 0, null, null, "");  // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            search.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        } catch (AMapException e) {
            e.printStackTrace();
        }

    }

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    /**
     * 初始化定位
     *
     */
    private void initLocation(){
        // Creates the client from the application context, applies getDefaultOption, registers the
        // listener, then starts; any exception along the way is only printed, leaving the client
        // unstarted or null.
        try{
            //初始化client
            locationClient = new AMapLocationClient(this.getApplicationContext());
            //设置定位参数
            locationOption = getDefaultOption();
            // Options are applied before startLocation, so the first request already uses them.
            locationClient.setLocationOption(locationOption);

            AMapLocationListener locationListener = new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Shows the SDK's numeric type code as is, without mapping it to a name; the
                    // coordinates are not shown.
                    int type = aMapLocation.getLocationType();
                    loc_type.setText("locationType: " + type);
                }
            };
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
            // 启动定位
            locationClient.startLocation();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 默认的定位参数
     *
     */
    private AMapLocationClientOption getDefaultOption(){
        // Returns a fresh option object on every call; only the protocol setting is made through a
        // static method, so it applies process-wide rather than to this object.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        // 30000 ms, so a network location request may wait up to 30 seconds.
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        // 600 ms matches the marker interval in onCreate, so both sources refresh at about the
        // same rate.
        mOption.setInterval(600);//设置定位间隔
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP); //设置网络请求的协议
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    protected void onResume() {
        // Like the other forwarders, this dereferences mMapView directly and relies on onCreate
        // having set it.
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }
}
