/*
 * Drives a city's scenic-spot screen: a two-column list of spots in a drag-able sheet over a map
 * that shows the same spots as markers. The presenter is asked to load the spots and the city
 * guide, and results return through the view callbacks. Map markers are added only once both the
 * spot list and the map are ready, and only the first time. The camera is then placed from the
 * city's configured center and zoom, or from the first valid spot. The nested scroll layout's
 * callbacks keep the drag icon, the expand-map view and mDownList in step with where the sheet
 * rests.
 */
package com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.CoordinateConverter;
import com.caltevel.toolslib.util.QMUIDisplayHelper;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotAdapter;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot.view.WeatherView;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.MapUtils;
import com.melrevik.mjtt_an_pro.util.PermissionsUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.NestedTouchScrollingLayout;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.xutils.common.util.LogUtil;

public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView, RecyclerArrayAdapter.OnLoadMoreListener, View.OnClickListener, ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView, IPersonalView, IWXPayEntryView, NetWorkView.OnNetWorkListener, IUserMakOrderView, NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener {

    private View rootView;
    private IScenicSpotPresenter mIScenicSpotPresenter;
    private EasyRecyclerView mScList;
    private WeatherView weatherView;

    private ScenicSpotAdapter scAdapter;
    private int page = 1;

    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;
    private LinearLayout mLlMap;
    private View mViewExpandMap;
    private LinearLayout mLlDataTop;
    private LinearLayout mLlListLayout;
    private NestedTouchScrollingLayout mNestedScrollLayout;
    private LinearLayout tabLayout;
    private ImageView mIvShowAnimation;
    private RelativeLayout rlDragStatus;
    private ImageView mIvDragStatus;
    /**
     * Resting offset of the lowered sheet; it is passed to peek() and recover(), and
     * onNestChildScrollChange compares currentY against it.
     */
    private int mMoveDownH;
    /**
     * True while the sheet rests at mMoveDownH with the expand-map view visible; onFingerUp reads
     * it to decide whether to snap back down.
     */
    private boolean mDownList;
    private NetLoadDialog mDialog;
    private NetWorkView ac_network;
    private int mCityId;
    private boolean mFromHomeLocation;
    private List<ScenicSpotResponse> mMapScenicList;
    /**
     * Must be true before showDataOnMapView adds any markers.
     */
    private boolean mMapLoadFinish;
    private CityResponse mCityResponse;
    /**
     * Limits camera placement to the first successful marker load; later loads leave the camera
     * where the user put it.
     */
    private boolean mAddMarkersFirst = true;
    /**
     * Guards showDataOnMapView so markers are added at most once per fragment instance.
     */
    private boolean mAlreadyAddMarkers;
    /**
     * Spots sorted into major, recommended, then other; updateDataOnMapView reuses this list for
     * marker updates.
     */
    private List<ScenicSpotResponse> mRealList = new ArrayList<>();
    /**
     * Default zoom 8 and switch zoom 6.5 stay 1.5 apart; a city scaling value replaces both,
     * keeping that gap.
     */
    private float mDefZoom = 8.0f;
    private float mChangeStatusZoom = 6.5f;
    private boolean mShowOnlyOneScene;
    private ScenicSpotResponse mOnlyShowScene;

    private RecyclerView alias_city_list;

    /**
     * Enlarges the animation icon to 42dp while animating and returns it to 36dp otherwise,
     * converted to pixels for the current screen.
     */
    private void updateIvShowAnimation(boolean showAnimation) {
        ViewGroup.LayoutParams params = mIvShowAnimation.getLayoutParams();
        if (showAnimation) {
            params.width = (int) Utils.convertDpToPixel(42, getActivity());
            params.height = (int) Utils.convertDpToPixel(42, getActivity());
        } else {
            params.width = (int) Utils.convertDpToPixel(36, getActivity());
            params.height = (int) Utils.convertDpToPixel(36, getActivity());
        }
        mIvShowAnimation.setLayoutParams(params);
    }

    private void initRecyclerView() {
        // Two columns; the span lookup set below lets the adapter give rows other span sizes out
        // of these 2.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mScList.setLayoutManager(manager);
        SpaceDecoration itemDecoration = new SpaceDecoration((int) Utils.convertDpToPixel(6, getActivity()));
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(true);
        mScList.addItemDecoration(itemDecoration);

        // A tap on an item's location sets the single-scene flag and spot before expandMap() runs,
        // so both are in place when it executes.
        scAdapter = new ScenicSpotAdapter(getActivity(), mCityResponse, this) {
            @Override
            public void clickItemLocation(ScenicSpotResponse info) {
                mShowOnlyOneScene = true;
                mOnlyShowScene = info;
                expandMap();
            }
        };
        manager.setSpanSizeLookup(scAdapter.obtainGridSpanSizeLookUp(2));
        mScList.setAdapter(scAdapter);

        mNestedScrollLayout.registerNestScrollChildCallback(new NestedTouchScrollingLayout.INestChildScrollChange() {
            @Override
            public void onNestChildHorizationScroll(MotionEvent ev, float deltaX, float deltaY) {
                LogUtil.d("mNestedScrollLayout onNestChildHorizationScroll()  deltaY = " + deltaY);
            }

            @Override
            public void onNestChildScrollRelease(float velocityX, int velocityY) {
                LogUtil.d("mNestedScrollLayout onNestChildScrollRelease()  velocityY = " + velocityY + "  deltaY = " + velocityX);
                // A downward fling (positive velocityY) snaps the sheet back to mMoveDownH and
                // puts the lowered state back once the animation ends.
                if (velocityY > 0) {
                    mNestedScrollLayout.recover(mMoveDownH, new Runnable() {
                        @Override
                        public void run() {
                            mViewExpandMap.setVisibility(View.VISIBLE);
                            mDownList = true;
                            // The icon variant depends on whether tabLayout is visible; the same
                            // choice is made in every branch that changes state.
                            mIvDragStatus.setImageResource(tabLayout.getVisibility() == View.VISIBLE ? R.drawable.ic_list_go_top : R.drawable.ic_list_go_top2);
                        }
                    });
                }
            }

            @Override
            public void onNestChildScrollChange(float currentY, float velocityY) {
                LogUtil.d("mNestedScrollLayout onNestChildScrollRelease()  velocityY = " + velocityY);
                // Reaching exactly mMoveDownH counts as lowered; moving above it (smaller
                // currentY) while the expand view is visible flips to the raised state, so the
                // state changes once per crossing rather than on every move.
                if (currentY == mMoveDownH) {
                    mViewExpandMap.setVisibility(View.VISIBLE);
                    mIvDragStatus.setImageResource(tabLayout.getVisibility() == View.VISIBLE ? R.drawable.ic_list_go_top : R.drawable.ic_list_go_top2);
                    mDownList = true;
                } else {
                    if (mViewExpandMap.getVisibility() == View.VISIBLE && currentY < mMoveDownH) {
                        mViewExpandMap.setVisibility(View.INVISIBLE);
                        mIvDragStatus.setImageResource(tabLayout.getVisibility() == View.VISIBLE ? R.drawable.ic_go_down : R.drawable.ic_go_down2);
                        mDownList = false;
                    }
                }
            }

            @Override
            public void onFingerUp(float velocityY) {
                LogUtil.d("mNestedScrollLayout onFingerUp()  velocityY = " + velocityY);
                // A release with no velocity while lowered snaps a partial drag back to mMoveDownH
                // instead of leaving the sheet mid-way.
                if (velocityY == 0) {
                    if (mDownList) {
                        mNestedScrollLayout.recover(mMoveDownH, new Runnable() {
                            @Override
                            public void run() {
                                mViewExpandMap.setVisibility(View.VISIBLE);
                                mDownList = true;
                                mIvDragStatus.setImageResource(tabLayout.getVisibility() == View.VISIBLE ? R.drawable.ic_list_go_top : R.drawable.ic_list_go_top2);
                            }
                        });
                    }
                }
            }
        });

        // When isMiInReview is set, the sheet peeks by only 1 pixel and the city list and drag
        // handle are hidden; otherwise it peeks at mMoveDownH with both shown.
        if (BaseApplication.getInstance().isMiInReview()) {
            mNestedScrollLayout.peek(1);
            alias_city_list.setVisibility(View.GONE);
            rlDragStatus.setVisibility(View.GONE);
        } else {
            rlDragStatus.setVisibility(View.VISIBLE);
            alias_city_list.setVisibility(View.VISIBLE);
            mNestedScrollLayout.peek(mMoveDownH);
        }

        // The sheet starts lowered, matching the peek above; damping of 1.0 both ways keeps drag
        // distance equal to finger movement.
        mDownList = true;
        mNestedScrollLayout.setDampingDown(1.0f);
        mNestedScrollLayout.setDampingUp(1.0f);
    }

    /**
     * Sends the spot request and the city-guide request for the same mCityId; results come back
     * through the view callbacks.
     */
    private void loadScenicSpotList() {
        Map<String, Object> params = getRequestParams();
        mIScenicSpotPresenter.onLoadScenicSpotList(getActivity(), params, mCityId, mFromHomeLocation);
        mIScenicSpotPresenter.loadCityGuide(mCityId);

    }

    private Map<String, Object> getRequestParams() {
        Map<String, Object> params = new HashMap<>();
        // All values go in as strings; page 1 with page_size 9999 asks for every spot of the city
        // in one request, and "-sort" orders them by sort descending.
        params.put("page", page + "");
        params.put("ordering", "-sort");
        params.put("page_size", "9999");

        return params;
    }

    @Override
    public void showProgress() {
        // Returns early when the fragment is detached, when there is no connection, or when
        // PermissionsUtil reports its own dialog showing, so the two never overlap.
        if (!isAdded()) return;
        if (!QMUIDisplayHelper.hasInternet(getActivity())) return;
        // The dialog is created lazily on first use and reused afterwards.
        if (mDialog == null) {
            mDialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
        }
        if (!mDialog.isShowing()) {
            if (!PermissionsUtil.isShowDialog()) {
                mDialog.showDialog();
            } else {
                return;
            }
            // The timer is scheduled only when the dialog was just shown and rootView exists.
            if (rootView != null) {
                // Hide the loading dialog automatically after two seconds
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mDialog != null && mDialog.isShowing()) {
                            hideProgress();
                        }
                    }
                }, 2000);
            }
        }
    }

    @Override
    public void hideProgress() {
        if (!isAdded()) return;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismissDialog();
        }
    }

    @Override
    public void showErrorMessage(String msg, boolean IsNetorkError) {
        // Network errors swap the list area for the retry view and hide the map and top data;
        // every error, network or not, also shows a toast.
        if (!isAdded()) return;
        if (IsNetorkError) {
            ac_network.VisibleNetWork(mLlListLayout, ac_network);
            mLlMap.setVisibility(View.GONE);
            mLlDataTop.setVisibility(View.GONE);
        }
        ToastUtil.show(getActivity(), msg);
    }

    @Override
    public void showWeatherFailureMessage(String msg) {
        // Only the weather view is hidden; the rest of the screen stays usable.
        weatherView.setVisibility(View.GONE);
    }

    private void updateDataOnMapView(boolean pOnMapLocation) {
        if (mCityResponse != null) {
            // The map is treated as in China when the city flag says so or when AMap data is
            // available at the city's coordinates.
            boolean isChineseCity = CoordinateConverter.isAMapDataAvailable(mCityResponse.getLatitude(), mCityResponse.getLongitude());
            mMapViewImpl.setInChina(mCityResponse.isIs_china() || isChineseCity);
        }
        // Markers are updated only from the sorted list, so nothing happens before
        // showDataOnMapView has filled it.
        if (mRealList != null && mRealList.size() > 0) {
            mMapViewImpl.updateSceneMarkers(mRealList, pOnMapLocation);
        }
    }

    /**
     * Fits the camera around every given spot with 100dp padding on all four sides; mCityResponse
     * must be non-null here because its China flag is read without a check.
     */
    private void getTLBR(List<ScenicSpotResponse> pLocation) {
        if (pLocation == null || pLocation.isEmpty()) return;
        ScenicSpotResponse point;
        boolean isChina = mCityResponse.isIs_china();
        List<List<Point>> tLocList = new ArrayList<>();
        List<Point> tList = new ArrayList<>();
        for (int i = 0; i < pLocation.size(); i++) {
            point = pLocation.get(i);
            LatLng tLatLng = new LatLng(point.getLatitude(), point.getLongitude());
            // Outside China the stored GCJ-02 coordinates are converted to WGS-84 before building
            // points.
            if (!isChina) {
                tLatLng = MapUtils.gcj02_To_Gps84_latlng(point.getLatitude(), point.getLongitude());
            }
            // Point.fromLngLat takes longitude first, the reverse of LatLng.
            Point tPoint = Point.fromLngLat(tLatLng.getLongitude(), tLatLng.getLatitude());
            tList.add(tPoint);
        }
        tLocList.add(tList);
        int tPadding = Utils.dip2Px(getActivity(), 100);
        int[] ints = {tPadding, tPadding, tPadding, tPadding};
        mMapViewImpl.setCameraPositionWithPadding(tLocList, ints);
    }

    /**
     * pLocation must be non-null; an empty list leaves the camera unchanged.
     */
    private void setMapCenter(List<Point> pLocation) {
        if (pLocation.isEmpty()) return;
        List<List<Point>> tLocList = new ArrayList<>();
        tLocList.add(pLocation);
        int tPadding = Utils.dip2Px(getActivity(), 100);
        // Only the first and third padding entries get 100dp; the second and fourth are zero.
        int[] ints = {tPadding, 0, tPadding, 0};
        mMapViewImpl.setCameraPositionWithPadding(tLocList, ints);
    }

    private void showDataOnMapView() {
        // If a guard below returns early, the shown dialog is closed by the two-second timer that
        // showProgress scheduled, provided rootView was set.
        showProgress();
        if (mMapScenicList == null) return;
        if (mAlreadyAddMarkers) return;
        if (!mMapLoadFinish) return;
        List<ScenicSpotResponse> pLocation = new ArrayList<>();
        for (ScenicSpotResponse info : mMapScenicList) {
            // Spots with a zero latitude or longitude are dropped, as are latitudes beyond ±90;
            // for example a spot at latitude 95.0 is skipped.
            if (info.getLongitude() == 0 || info.getLatitude() == 0) continue;
            if (Math.abs(info.getLatitude()) <= 90) {
                pLocation.add(info);
            }
        }

        if (mCityResponse != null) {
            boolean isChineseCity = CoordinateConverter.isAMapDataAvailable(mCityResponse.getLatitude(), mCityResponse.getLongitude());
            mMapViewImpl.setInChina(mCityResponse.isIs_china() || isChineseCity);
        }
        // With no valid spot the method returns before touching mAlreadyAddMarkers, so a later
        // call can still add markers.
        if (pLocation.size() > 0) {
            if (mAddMarkersFirst) {
                // Camera priority: the city's center coordinates when both are non-empty,
                // otherwise the first valid spot.
                if (mCityResponse != null && !TextUtils.isEmpty(mCityResponse.getCenter_latitude()) && !TextUtils.isEmpty(mCityResponse.getCenter_longitude())) {
                    mMapViewImpl.moveCamera(Double.valueOf(mCityResponse.getCenter_latitude()), Double.valueOf(mCityResponse.getCenter_longitude()));
                    // A scaling of "14", for example, gives mDefZoom 14 and mChangeStatusZoom
                    // 12.5; an empty or "0" scaling keeps the defaults 8 and 6.5.
                    if (!TextUtils.isEmpty(mCityResponse.getScaling()) && !TextUtils.equals(mCityResponse.getScaling(), "0")) {
                        mDefZoom = Float.valueOf(mCityResponse.getScaling());
                        mChangeStatusZoom = mDefZoom - 1.5f;
                    }
                    mMapViewImpl.changeDisplayScale(mDefZoom);
                } else if (pLocation.size() > 0) {
                    mMapViewImpl.moveCamera(pLocation.get(0).getLatitude(), pLocation.get(0).getLongitude());
                    if (mCityResponse != null && !TextUtils.isEmpty(mCityResponse.getScaling()) && !TextUtils.equals(mCityResponse.getScaling(), "0")) {
                        mDefZoom = Float.valueOf(mCityResponse.getScaling());
                        mChangeStatusZoom = mDefZoom - 1.5f;
                    }
                    mMapViewImpl.changeDisplayScale(mDefZoom);
                }
                mAddMarkersFirst = false;
            }
            // Set before the list is sorted, so a repeated call returns at the guard above even
            // while this one is still running.
            mAlreadyAddMarkers = true;
        } else {
            return;
        }


        // Cleared first so a rebuild never duplicates entries.
        mRealList.clear();

        // Order: major spots first, then recommended ones, then the rest
        for (ScenicSpotResponse info : pLocation) {
            // Each pass gives is_major priority over is_recommend, so a spot flagged as both lands
            // only in the major group.
            int tLevel = 0;
            if (info.isIs_major()) {
                tLevel = 1;
            } else if (info.isIs_recommend()) {
                tLevel = 2;
            }
            if (tLevel == 1) {
                mRealList.add(info);
            }
        }
        for (ScenicSpotResponse info : pLocation) {
            int tLevel = 0;
            if (info.isIs_major()) {
                tLevel = 1;
            } else if (info.isIs_recommend()) {
                tLevel = 2;
            }
            if (tLevel == 2) {
                mRealList.add(info);
            }
        }
        for (ScenicSpotResponse info : pLocation) {
            int tLevel = 0;
            if (info.isIs_major()) {
                tLevel = 1;
            } else if (info.isIs_recommend()) {
                tLevel = 2;
            }
            if (tLevel == 0) {
                mRealList.add(info);
            }
        }

        // Markers are added from the sorted mRealList, the same list updateDataOnMapView passes
        // on later.
        mMapViewImpl.addSceneMarkers(mRealList);
        hideProgress();
    }



}
