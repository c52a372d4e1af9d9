/*
 * Shows the countries of one continent as a list above a small map strip, with search,
 * pull-to-refresh and tap-through to a city screen. The arguments supply the continent id, the
 * title and the map center. loadCountry asks the presenter, which calls back into the ICountryView
 * methods here, possibly twice for one load. Markers are placed by showDataOnMapView, which needs
 * both a created map and adapter data, so it is called from the map-created callback and from
 * loadCountryList, whichever comes last. mMapStatus records whether the map is expanded over the
 * list, and it switches how back, marker taps and map taps behave.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.CountryFragment;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.ContinentEntity;
import com.melrevik.mjtt_an_pro.map.IMapCreatedListener;
import com.melrevik.mjtt_an_pro.map.IMapMarkerClickListener;
import com.melrevik.mjtt_an_pro.map.IMapOnCameraChangeListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.map.IMapViewClickListener;
import com.melrevik.mjtt_an_pro.map.MapViewManager;
import com.melrevik.mjtt_an_pro.response.CountryResponse;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.Search.SearchFragment;
import com.melrevik.mjtt_an_pro.ui.adapter.CountryAdapter;
import com.melrevik.mjtt_an_pro.ui.fragment.CityFragment.CityFragment;
import com.melrevik.mjtt_an_pro.util.NewChildUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * Forwards pause, resume, save-state, low-memory and destroy-view events to the map, each tagged
 * with this class, matching the class set through setMangerClass in onCreate.
 */
public class CountryFragment extends BaseFragment
        implements ICountryView, NetWorkView.OnNetWorkListener, View.OnClickListener {
    private ICountryPresenter mICountryPresenter;
    private NetLoadDialog mDialog;
    private EasyRecyclerView recyclerView;
    private CountryAdapter adapter;
    private NetWorkView ac_network;
    
    private String mTitleName;
    /**
     * Holds the id of the ContinentEntity passed in and is sent as the "continent" query
     * parameter.
     */
    private int countryId;
    
    private Handler mHandler;
    private LinearLayout mLlMap;
    private RelativeLayout mRlMapZoom;
    /**
     * True while the map is expanded; it is set only when expandMap's animation ends and cleared
     * only when packUpMap's animation ends.
     */
    private boolean mMapStatus;//是否打开
    private LinearLayout mTopLayout;
    /**
     * Map center from the arguments; (0, 0) counts as no center, and showDataOnMapView then uses
     * the first valid marker instead.
     */
    private double mCenterLatitude;
    private double mCenterLongitude;
    
    private IMapView<CountryResponse, CountryResponse> mMapViewImpl;
    private MapViewManager mMapViewManager;
    /**
     * Rebuilt on every showDataOnMapView call and holds only the entries with usable coordinates.
     */
    private List<CountryResponse> mMarkList;
    /**
     * Stops markers from being placed twice for the same data; it is cleared on refresh and retry.
     */
    private boolean mAlreadyAddMarkers;
    /**
     * Passed to addCountryMarkers on the next placement and then reset, so old markers are removed
     * only on the first placement after a refresh or retry.
     */
    private boolean mNeedDel;//是否需要删除地图上的点
    /**
     * Set in the map-created callback; until then showDataOnMapView returns without doing
     * anything.
     */
    private boolean mMapLoadFinish;
    /**
     * Kept across onCreateView calls, so a recreated view reuses the layout inflated the first
     * time.
     */
    private View rootView;
    
    /**
     * The arguments are expected to carry a ContinentEntity under "info"; with null arguments the
     * id stays 0 and the center stays (0, 0).
     */
    public static CountryFragment newInstance(Bundle args) {
        CountryFragment fragment = new CountryFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            ContinentEntity continentEntity = bundle.getParcelable("info");
            mTitleName = continentEntity.getName();
            countryId = continentEntity.getId();
            mCenterLatitude = continentEntity.getCenter_latitude();
            mCenterLongitude = continentEntity.getCenter_longitude();
        }
        
        // The map implementation is picked by the application's mInReview flag, and its zoom
        // limits and owning class are set before onCreateView initialises the map view.
        mMapViewManager = new MapViewManager(BaseApplication.getInstance().mInReview);
        mMapViewImpl = mMapViewManager.getMapImpl();
        mMapViewImpl.setMaxMinZoom(3.5, 1.2);
        mMapViewImpl.setMangerClass(CountryFragment.class);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_country, container, false);
        }
        // A new presenter is made on every view creation and bound to the current activity, which
        // the model casts to Activity to post its results on the UI thread.
        mICountryPresenter = new ICountryPresenterImpl(getActivity(), this);
        
        initViews();
        // Loading starts before the map exists; if data arrives first, showDataOnMapView returns
        // early and the map-created callback places the markers later.
        loadCountry();
        // While isMiInReview is true the map is neither initialised nor shown, so mMapLoadFinish
        // stays false and no markers are ever placed.
        if (!BaseApplication.getInstance().isMiInReview()) {
            mMapViewImpl.initMap(getActivity(), mLlMap);
            mMapViewImpl.onCreate(savedInstanceState, new IMapCreatedListener() {
                @Override
                public void onMapCreated() {
                    // The ready flag is set before showDataOnMapView is called so that its
                    // readiness check passes; if the adapter already holds data, the markers go on
                    // at once.
                    mMapLoadFinish = true;
                    mMapViewImpl.setMapClickListener(mapViewClickListener);
                    mMapViewImpl.setOnCameraChangeListener(iMapOnCameraChangeListener);
                    mMapViewImpl.setMarkerClickListener(markerClickListener);
                    mMapViewImpl.addChinaLineLayer("https://media.example/backend_server%2Fprod%2Fdata%2F7ae9d94092b916deb8208c6d170908fa377f2193.png",
                            0.7031073524364909, 105.24902343750001,
                            27.644606381943326, 125.50781250000001);
                    showDataOnMapView();
                }
            });
        }
        mLlMap.setVisibility(BaseApplication.getInstance().isMiInReview() ? View.GONE : View.VISIBLE);
        
        return rootView;
        
    }
    
    private void initViews() {
        initTitleBar(rootView, mTitleName, this);
        // The option icon opens the search screen.
        ImageView iv_option = rootView.findViewById(R.id.iv_option);
        iv_option.setVisibility(View.VISIBLE);
        iv_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(SearchFragment.newInstance());
            }
        });
        mLlMap = rootView.findViewById(R.id.ll_map);
        
        recyclerView = rootView.findViewById(R.id.recyclerView);
        ac_network = rootView.findViewById(R.id.ac_network);
        ac_network.setOnNetWorkListener(this);
        mTopLayout = rootView.findViewById(R.id.ll_top_layout);
        // The zoom controls are shown only while the map is expanded.
        mRlMapZoom = rootView.findViewById(R.id.rl_mao_zoom);
        rootView.findViewById(R.id.iv_map_zoom_in).setOnClickListener(this);
        rootView.findViewById(R.id.iv_map_zoom_out).setOnClickListener(this);
        initRecyclerView();
    }
    
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (mMapViewImpl != null) {
            mMapViewImpl.onPause(CountryFragment.class);
        }
    }
    
    
    @Override
    public void onClick(View view) {
        
        // The back icon collapses an expanded map instead of leaving the screen, the same rule as
        // onBackPressedSupport.
        if (view.getId() == R.id.iv_back) {
            if (mMapStatus) {//收起
                packUpMap();
            } else {
                _mActivity.onBackPressed();
            }
        } else if (view.getId() == R.id.iv_map_zoom_in) {
            zoomMap(true);
        } else if (view.getId() == R.id.iv_map_zoom_out) {
            zoomMap(false);
        }
    }
    
    private void zoomMap(boolean isPlus) {
        if (isPlus) {
            mMapViewImpl.zoomInMap();
        } else {
            mMapViewImpl.zoomOutMap();
        }
    }
    
    /**
     * Posts the collapse to the handler queue with no delay, so the animation starts after the
     * current click or back event has been handled; the handler is made lazily on the calling
     * thread.
     */
    private void packUpMap() {//收起地图
        if (mMapViewImpl == null) {
            return;
        }
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The animator runs from 0 to 200 over 200 ms, which gives a fraction from 0 to 2;
                // both evaluator bounds are 140 dp, so each frame sets the map height to 140 dp
                // whatever the fraction.
                ValueAnimator animator = ValueAnimator.ofInt(0, 200);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float percent = (int) animation.getAnimatedValue() / 100f;
                        IntEvaluator heightEvaluator = new IntEvaluator();
                        mLlMap.getLayoutParams().height = heightEvaluator.evaluate(
                                percent,
                                NewChildUtil.dip2px(getContext(), 140),
                                NewChildUtil.dip2px(getContext(), 140));
                        mLlMap.requestLayout();
                    }
                });
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(200);
                animator.setTarget(mLlMap);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    
                    }
                    
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // At the end the list and the activity's tab bar come back, mMapStatus
                        // turns false and the zoom controls hide; the cast assumes the host is a
                        // MainTabActivity.
                        recyclerView.setVisibility(View.VISIBLE);
                        ((MainTabActivity) getActivity()).showOrHideTab(true);
                        mMapStatus = false;
                        mRlMapZoom.setVisibility(View.GONE);
                    }
                    
                    @Override
                    public void onAnimationCancel(Animator animation) {
                    
                    }
                    
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    
                    }
                });
                animator.start();
            }
        }, 0);
    }
    
    private void expandMap() {
        if (mMapViewImpl == null) {
            return;
        }
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Animates from the map's current height to the top layout's height and adds 40 dp
                // on each frame; for example, with a 400 px map, a 1200 px top layout and 40 dp
                // being 120 px, the height moves from 520 px to 1320 px.
                ValueAnimator animator = ValueAnimator.ofInt(mLlMap.getHeight(), mTopLayout.getHeight());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        mLlMap.getLayoutParams().height =
                                (int) animation.getAnimatedValue() + NewChildUtil.dip2px(getActivity(), 40);
                        mLlMap.requestLayout();
                    }
                });
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(200);
                animator.setTarget(mLlMap);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    
                    }
                    
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Once expanded, the list and the tab bar hide and the zoom controls show;
                        // mMapStatus is set only here, so marker taps do nothing while the
                        // animation is still running.
                        recyclerView.setVisibility(View.GONE);
                        ((MainTabActivity) getActivity()).showOrHideTab(false);
                        mMapStatus = true;
                        mRlMapZoom.setVisibility(View.VISIBLE);
                    }
                    
                    @Override
                    public void onAnimationCancel(Animator animation) {
                    
                    }
                    
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    
                    }
                });
                animator.start();
            }
        }, 0);
        
    }
    
    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new CountryAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // Opens the city screen for the tapped country, passed under "country", the same
                // key that marker taps use.
                bundle.putParcelable("country", (Parcelable) adapter.getItem(position));
                start(CityFragment.newInstance(bundle));
            }
        });
        recyclerView.setRefreshingColorResources(android.R.color.holo_blue_bright);
        // Pull-to-refresh resets the marker flags the same way retry does, so the reloaded data
        // replaces the markers already on the map.
        recyclerView.setRefreshListener(() -> {
            mNeedDel = true;
            initMap = false;
            mAlreadyAddMarkers = false;
            loadCountry();
        });
    }
    
    /**
     * Always requests page 1; the model adds page_size 999 to this same map before it makes the
     * network call.
     */
    private void loadCountry() {
        Map<String, Object> params = new HashMap<>();
        params.put("continent", countryId);
        params.put("page", "1");
        mICountryPresenter.onLoadCountryEntity(params, countryId);
    }
    
    
    @Override
    public void showProgress() {
        // Each view callback checks isAdded because the model reports back after asynchronous work
        // that can finish once the fragment is detached.
        if (isAdded()) {
            // A new dialog is made for each load, and hideProgress dismisses whichever one is
            // current.
            mDialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
            mDialog.showDialog();
        }
    }
    
    @Override
    public void hideProgress() {
        if (isAdded()) {
            // Also stops the pull-to-refresh spinner, because refreshes go through the same
            // presenter path.
            recyclerView.setRefreshing(false);
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismissDialog();
            }
        }
    }
    
    @Override
    public void showErrorMessage(String error) {
        if (isAdded()) {
            // Only the network_error text switches the NetWorkView, to VisibleData when the
            // adapter already has items and to VisibleNetWork when it has none; any other text is
            // shown as a toast.
            if (TextUtils.equals(error, getString(R.string.network_error))) {
                if (adapter.getAllData() != null && adapter.getAllData().size() > 0) {
                    ac_network.VisibleData(recyclerView);
                } else {
                    ac_network.VisibleNetWork(recyclerView);
                }
            } else {
                ToastUtil.show(getActivity(), error);
            }
        }
    }
    
    @Override
    public void empty() {
        // A null or empty result, such as an empty cache on the first load, is only logged, and
        // the adapter keeps the items it already had.
        LogUtil.d("==empty");
    }
    
    @Override
    public void loadCountryList(List<CountryResponse> entityList) {
        if (isAdded()) {
            LogUtil.d("获取到数据");
            if (adapter != null) {
                // Clearing first makes the second delivery of one load (the cache, then the
                // network list) replace the items rather than add to them.
                adapter.clear();
            } else {
                adapter = new CountryAdapter(getActivity());
            }
            if (recyclerView.getVisibility() == View.GONE) {
                ac_network.VisibleData(recyclerView);
            }
            adapter.addAll(entityList);
            adapter.addAll(new ArrayList<>());//没有需要加载更多
            adapter.notifyDataSetChanged();
            // Markers follow the list only if the map is ready and nothing has been placed since
            // the last refresh or retry.
            showDataOnMapView();
        }
    }
    
    @Override
    public void retry() {
        mNeedDel = true;
        initMap = false;
        mAlreadyAddMarkers = false;
        loadCountry();
    }
    
    private IMapOnCameraChangeListener iMapOnCameraChangeListener = new IMapOnCameraChangeListener() {
        @Override
        public void onCameraChange(double cameraAltitude) { //ignore. override interface
        }
        
        @Override
        public void onCameraChangeFinish(double cameraAltitude) { //ignore. override interface
        }
    };
    /**
     * Tapping the collapsed map expands it; taps on an expanded map are ignored.
     */
    private IMapViewClickListener mapViewClickListener = new IMapViewClickListener() {
        
        @Override
        public void onClickMapView() {
            if (!mMapStatus) {
                expandMap();
            }
        }
    };
    
    /**
     * Marker taps navigate only while the map is expanded, finding the country by the marker's
     * entity name.
     */
    private IMapMarkerClickListener markerClickListener = new IMapMarkerClickListener() {
        
        @Override
        public void onMarkerClick(String entityName, String title) {
            if (mMapStatus) {
                CountryResponse countryResponse = getCountryResponseByName(entityName);
                if (countryResponse != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("country", countryResponse);
                    start(CityFragment.newInstance(bundle));
                }
            }
        }
    };
    
    /**
     * Scans the adapter's items in order and returns the first one with an equal name; returns
     * null for an empty name or when nothing matches.
     */
    private CountryResponse getCountryResponseByName(String entityName) {
        if (TextUtils.isEmpty(entityName)) {
            return null;
        }
        List<CountryResponse> contentList = adapter.getAllData();
        for (CountryResponse countryResponse : contentList) {
            if (TextUtils.equals(entityName, countryResponse.getName())) {
                return countryResponse;
            }
        }
        return null;
    }
    
    @Override
    public boolean onBackPressedSupport() {
        // Back collapses an expanded map and consumes the event; otherwise the default handling
        // applies.
        if (mMapStatus) {
            packUpMap();
            return true;
        }
        return super.onBackPressedSupport();
    }
    
    /**
     * Set once showDataOnMapView has run; refresh and retry reset it so that markers are placed
     * again with the new data.
     */
    private boolean initMap = false;
    
    /**
     * Returns early unless the map is created, the adapter's list is non-null and no placement has
     * happened since the last reset; initMap is set before filtering, so only one call gets
     * through per load.
     */
    private void showDataOnMapView() {
        mMarkList = new ArrayList<>();
        List<CountryResponse> markList = adapter.getAllData();
        if (markList == null || mAlreadyAddMarkers || !mMapLoadFinish || initMap) {
            return;
        }
        initMap = true;
        
        // Entries at latitude 0 and longitude 0 are skipped; for example, an entry at (0, 10) is
        // kept.
        for (CountryResponse response : markList) { //remove invalid data
            if (response.getCenter_latitude() == 0
                    && (response.getCenter_longitude() == 0 || Math.abs(response.getCenter_latitude()) > 90)) {
                continue;
            }
            mMarkList.add(response);
        }
        if (mMarkList.size() > 0) {
            mAlreadyAddMarkers = true;
            
            // The continent center from the arguments is used first; when it is (0, 0), the camera
            // goes to the first kept entry instead.
            if (!(mCenterLatitude == 0 && mCenterLongitude == 0)) {
                mMapViewImpl.moveCamera(mCenterLatitude, mCenterLongitude);
            } else {
                mMapViewImpl.moveCamera(mMarkList.get(0).getCenter_latitude(), mMarkList.get(0).getCenter_longitude());
            }
            mMapViewImpl.changeDisplayScale(1.6);
            // mNeedDel is passed and then cleared, so only the first placement after a refresh or
            // retry asks for the old markers to be removed.
            mMapViewImpl.addCountryMarkers(mMarkList, mNeedDel);
            mNeedDel = false;
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (mMapViewImpl != null) {
            mMapViewImpl.onResume(CountryFragment.class);
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapViewImpl != null) {
            mMapViewImpl.onSaveInstanceState(outState, CountryFragment.class);
        }
    }
    
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapViewImpl != null) {
            mMapViewImpl.onLowMemory(CountryFragment.class);
        }
    }
    
    /**
     * Only view-level teardown is forwarded; the map implementation made in onCreate stays in its
     * field for the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMapViewImpl != null) {
            mMapViewImpl.onDestroyView(CountryFragment.class);
        }
    }
}
