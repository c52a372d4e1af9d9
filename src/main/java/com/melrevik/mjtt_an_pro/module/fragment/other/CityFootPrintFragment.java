/*
 * Shows the user's footprint cities as markers on a map. onCreate builds the map implementation
 * through MapViewManager, and onCreateView attaches it to the ll_map container. Once the map
 * reports it has been created, the zoom limits, the marker click listener and an overlay image
 * layer are set, and then the footprint list is requested. The response list is kept in dataList,
 * and its entries that have coordinates are copied into mMarkList as CityResponse markers. Every
 * lifecycle callback is forwarded to the map implementation with this class as its key.
 */
package com.melrevik.mjtt_an_pro.module.fragment.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.map.IMapCreatedListener;
import com.melrevik.mjtt_an_pro.map.IMapMarkerClickListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.map.MapViewManager;
import com.melrevik.mjtt_an_pro.response.CityFootPrintResp;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.wight.MarqueeTextView;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description 地图
 */

public class CityFootPrintFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Created once in onCreate, so it already exists when onCreateView calls initMap on it; the
     * lifecycle forwarders still check for null before use.
     */
    private IMapView<CityResponse,CityResponse> mMapViewImpl;
    /**
     * Rebuilt from scratch on every showDataOnMapView call, so it holds only the entries of the
     * latest response that have usable coordinates.
     */
    private  List<CityResponse> mMarkList;
    private MapViewManager mMapViewManager;
    private View rootView;
    private LinearLayout mLlMap;
    private NetLoadDialog mDialog;
    /**
     * Set only in a successful onResponse and read by getCityResponseByName, so it stays null
     * until the first successful load.
     */
    private List<CityFootPrintResp.Data> dataList;
    /**
     * The arguments are attached only when the bundle is non-null, so a null bundle leaves the
     * fragment with no arguments set.
     */
    public static CityFootPrintFragment newInstance(Bundle args) {
        CityFootPrintFragment fragment = new CityFootPrintFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        mMapViewManager = new MapViewManager(true);
        mMapViewImpl = mMapViewManager.getMapImpl();
        // The same class object is passed to onPause, onResume, onSaveInstanceState, onLowMemory
        // and onDestroyView below, so this registration and those calls must use the same key.
        mMapViewImpl.setMangerClass(CityFootPrintFragment.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused when the view is recreated, but initViews still
        // runs each time so that mLlMap and the back listener are bound again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_city_foot_print, container, false);
        }
        initViews();
        // When isMiInReview is true the map is never initialised, and because loadCityFootPrint is
        // only reached from onMapCreated, no footprint data is requested either.
        if(!BaseApplication.getInstance().isMiInReview()) {
            mMapViewImpl.initMap(getActivity(), mLlMap);
            mMapViewImpl.onCreate(savedInstanceState, new IMapCreatedListener() {
                @Override
                public void onMapCreated() {
                    // This setup waits for onMapCreated so it acts on a ready map, and
                    // loadCityFootPrint comes last so that the markers are added after the overlay
                    // layer.
                    mMapViewImpl.setMaxMinZoom(6, 3);
                    mMapViewImpl.setMarkerClickListener(markerClickListener);
                    mMapViewImpl.addChinaLineLayer("https://cdn.example/static%2Fprod%2Fdata%2F7ae9d94092b916deb8208c6d170908fa377f2193.png",0.7031073524364909,105.24902343750001,27.644606381943326,125.50781250000001);
                    loadCityFootPrint();
                }
            });
        }
        return rootView;
    }

    private void loadCityFootPrint() {
        // The request carries the token from the application model and runs asynchronously. A
        // non-successful HTTP status or a failure leaves dataList and the map unchanged.
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getaCityFootPrint().
                enqueue(new Callback<CityFootPrintResp>() {
                    @Override
                    public void onResponse(Call<CityFootPrintResp> call, Response<CityFootPrintResp> response) {
                        if(response.isSuccessful()) {
                            dataList = response.body().getData();
                            showDataOnMapView(dataList);
                        }

                    }

                    @Override
                    public void onFailure(Call<CityFootPrintResp> call, Throwable t) {

                    }
                });
    }


    /**
     * The marker's id string is matched against entry names, not ids.
     */
    private IMapMarkerClickListener markerClickListener = new IMapMarkerClickListener() {

        @Override
        public void onMarkerClick(String id, String extra) {
            getCityResponseByName(id);
        }
    };


    /**
     * Does a linear scan and returns the first entry whose name equals the argument;
     * TextUtils.equals also handles null names. An empty or null argument, or no match, returns
     * null.
     */
    private CityFootPrintResp.Data getCityResponseByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if(TextUtils.equals(dataList.get(i).getName(),name)){
                return dataList.get(i);
            }
        }

        return null;
    }

    /**
     * Pauses the map when the fragment is hidden; onResume resumes it with the same class key.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (mMapViewImpl != null) {
            mMapViewImpl.onPause(CityFootPrintFragment.class);
        }
    }

    /**
     * The shared title bar hides its back icon unless it is shown here.
     */
    private void initViews() {
        View v = rootView.findViewById(R.id.iv_back);
        v.setVisibility(View.VISIBLE);
        v.setOnClickListener(this);
        mLlMap = rootView.findViewById(R.id.ll_map);
        MarqueeTextView tv_title = rootView.findViewById(R.id.tv_title_content);
        tv_title.setText("我的足迹");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapViewImpl != null) {
            mMapViewImpl.onSaveInstanceState(outState, CityFootPrintFragment.class);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_back){
            // Delegates to the host activity's back handling so that this fragment is popped the
            // usual way.
            _mActivity.onBackPressed();
        }
    }

    public void showProgress(){
        if(isAdded()){
            // A new dialog is created on every call, and hideProgress dismisses only the most
            // recent one.
            mDialog = new NetLoadDialog(getActivity(),R.style.MyDialogStyle);
            mDialog.showDialog();
        }
    }

    public void hideProgress(){
        if(isAdded()){
            if(mDialog != null && mDialog.isShowing()){
                mDialog.dismissDialog();
            }
        }
    }

    private void showDataOnMapView(List<CityFootPrintResp.Data> dataList){
        mMarkList = new ArrayList<>();
        //筛选出有坐标的数据在地图上展示
        for (CityFootPrintResp.Data data:
                dataList) {
            // An entry is kept only if neither coordinate is exactly zero and the latitude lies
            // within ±90. For example, (39.9, 116.4) is kept, (0.0, 116.4) is dropped and (95.0,
            // 10.0) is dropped. Longitude is not range-checked.
            if(data.getLatitude() != 0.0 &&
                    data.getLongitude() != 0.0 &&
                    Math.abs(data.getLatitude()) <= 90) {
                CityResponse cityResponse = new CityResponse();
                cityResponse.setId(data.getId());
                cityResponse.setLatitude(data.getLatitude());
                cityResponse.setLongitude(data.getLongitude());
                cityResponse.setName(data.getName());
                cityResponse.setName_en(data.getName_en());
                mMarkList.add(cityResponse);
            }
        }
        // With no usable entries the camera and the markers are left untouched. Otherwise the
        // camera centres on the first kept entry, the scale is set to 4, and then all the markers
        // are added.
        if(mMarkList.size()>0) {
            double desLatitude = Double.valueOf(mMarkList.get(0).getLatitude());
            double desLongitude = Double.valueOf(mMarkList.get(0).getLongitude());
            mMapViewImpl.moveCamera(desLatitude, desLongitude);
            mMapViewImpl.changeDisplayScale(4);
            mMapViewImpl.addCityMarkers(mMarkList,false);
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        if (mMapViewImpl != null) {
            mMapViewImpl.onResume(CityFootPrintFragment.class);
        }
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapViewImpl != null) {
            mMapViewImpl.onLowMemory(CityFootPrintFragment.class);
        }
    }

    /**
     * Lets the map implementation release the view it attached in initMap.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMapViewImpl != null) {
            mMapViewImpl.onDestroyView(CityFootPrintFragment.class);
        }
    }
}
