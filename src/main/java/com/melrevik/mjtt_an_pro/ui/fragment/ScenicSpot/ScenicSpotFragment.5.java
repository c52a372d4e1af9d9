package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.CoordinateConverter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.adapter.ScenicSpotAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.view.WeatherView;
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

public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView,
        RecyclerArrayAdapter.OnLoadMoreListener, View.OnClickListener, ScenicSpotViewHolder.OnClickUnlockItem,
        IScenicSpotsTabView, IPersonalView, IWXPayEntryView, NetWorkView.OnNetWorkListener, IUserMakOrderView,
        NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener {

    private NetWorkView ac_network;
    private LinearLayout mLlListLayout;
    private WeatherView weatherView;
    private RelativeLayout rlDragStatus;
    private ImageView mIvDragStatus;
    private View mViewExpandMap;
    private LinearLayout mLlMap;
    private EasyRecyclerView mScList;
    private RecyclerView alias_city_list;
    private NestedTouchScrollingLayout mNestedScrollLayout;
    private LinearLayout mLlDataTop;

    private LinearLayout tabLayout;
    private CityResponse mCityResponse;
    private IScenicSpotPresenter mIScenicSpotPresenter;
    private ScenicSpotAdapter adapter;
    private NetLoadDialog mDialog;
    private int page = 1;
    private int mCityId;

    private List<ScenicSpotResponse> mMapScenicList;
    private boolean mMapLoadFinish;
    private boolean mAlreadyAddMarkers;
    private boolean mAddMarkersFirst = true;
    private List<ScenicSpotResponse> mRealList = new ArrayList<>();

    private boolean mFromHomeLocation;
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;
    private boolean mShowOnlyOneScene;
    private ScenicSpotResponse mOnlyShowScene;
    private float mChangeStatusZoom = 6.5f;
    private float mDefZoom = 8.0f;

    private boolean mDownList;
    private int mMoveDownH;

    private View rootView;

    private void initRecyclerView() {
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mScList.setLayoutManager(mGridLayoutManager);
        SpaceDecoration itemDecoration = new SpaceDecoration((int) Utils.convertDpToPixel(6, getActivity()));
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(true);
        mScList.addItemDecoration(itemDecoration);
        adapter = new ScenicSpotAdapter(getActivity(),mCityResponse, this) {
            @Override
            public void clickItemLocation(ScenicSpotResponse scenicSpot) {
                mShowOnlyOneScene = true;
                mOnlyShowScene = scenicSpot;
                expandMap();
            }
        };
        mGridLayoutManager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(2));
        mScList.setAdapter(adapter);
        mNestedScrollLayout.registerNestScrollChildCallback(new NestedTouchScrollingLayout.INestChildScrollChange() {
            @Override
            public void onNestChildScrollChange(float distance,float velocityY) {
                LogUtil.d("mNestedScrollLayout onNestChildScrollRelease()  velocityY = " + velocityY);
                // The list counts as fully lowered only when the drag distance equals mMoveDownH
                // exactly. Any smaller distance while the expand overlay is visible flips the
                // state back to raised, and the arrow icon then points down.
                if (distance == mMoveDownH) {
                    // 发现距离已回到原位，则自动展开
                    mViewExpandMap.setVisibility(View.VISIBLE);
                    mIvDragStatus.setImageResource(
                            tabLayout.getVisibility() == View.VISIBLE ?
                                    R.drawable.ic_list_go_top : R.drawable.ic_list_go_top2);
                    mDownList = true;
                } else if (mViewExpandMap.getVisibility() == View.VISIBLE && distance < mMoveDownH) {
                    mViewExpandMap.setVisibility(View.INVISIBLE);
                    mIvDragStatus.setImageResource(
                            tabLayout.getVisibility() == View.VISIBLE ?
                                    R.drawable.ic_go_down : R.drawable.ic_go_down2);
                    mDownList = false;
                }
            }

            @Override
            public void onNestChildScrollRelease(final float distance, int velocityY) {
                LogUtil.d("mNestedScrollLayout onNestChildScrollRelease()  velocityY = " + velocityY + "  deltaY = " + distance);
                // A positive release velocity snaps the list back down to the mMoveDownH peek
                // position. The drag state is restored only once the recover animation finishes.
                if (velocityY > 0) {
                    // 回弹到原处
                    mNestedScrollLayout.recover(mMoveDownH, new Runnable() {
                        @Override
                        public void run() {
                            mViewExpandMap.setVisibility(View.VISIBLE);
                            mDownList = true;
                            mIvDragStatus.setImageResource(
                                    tabLayout.getVisibility() == View.VISIBLE ?
                                            R.drawable.ic_list_go_top : R.drawable.ic_list_go_top2);
                        }
                    });
                }
            }

            @Override
            public void onFingerUp(float velocityY) {
                LogUtil.d("mNestedScrollLayout onFingerUp()  velocityY = " + velocityY);
                // A release with no fling while the list was lowered also snaps it back, so the
                // list never rests partway.
                if (velocityY == 0 && mDownList) {
                    mNestedScrollLayout.recover(mMoveDownH, new Runnable() {
                        @Override
                        public void run() {
                            mViewExpandMap.setVisibility(View.VISIBLE);
                            mDownList = true;
                            mIvDragStatus.setImageResource(
                                    tabLayout.getVisibility() == View.VISIBLE ?
                                            R.drawable.ic_list_go_top : R.drawable.ic_list_go_top2);
                        }
                    });
                }
            }

            @Override
            public void onNestChildHorizationScroll(MotionEvent event, float dX, float deltaY) {
                LogUtil.d("mNestedScrollLayout onNestChildHorizationScroll()  deltaY = " + deltaY);
            }
        });
        // In this mode the list peeks by just 1 px, and the city list and drag handle are hidden,
        // so the drag gestures above have nothing visible to toggle.
        if (BaseApplication.getInstance().isMiInReview()) {
            mNestedScrollLayout.peek(1);
            alias_city_list.setVisibility(View.GONE);
            rlDragStatus.setVisibility(View.GONE);
        } else {
            rlDragStatus.setVisibility(View.VISIBLE);
            alias_city_list.setVisibility(View.VISIBLE);
            mNestedScrollLayout.peek(mMoveDownH);
        }
        mDownList = true;
        mNestedScrollLayout.setDampingDown(1.0f);
        mNestedScrollLayout.setDampingUp(1.0f);
    }

    private void loadScenicSpotList() {
        {
            Map<String, Object> params = getRequestParams();
            mIScenicSpotPresenter.onLoadScenicSpotList(getActivity(),params, mCityId,mFromHomeLocation);
        }
         mIScenicSpotPresenter.loadCityGuide(mCityId);
    }

    private Map<String, Object> getRequestParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("page", "" + page);
        params.put("ordering", "-sort");
        // The page size is large enough that all scenes arrive in one page. The map pass and the
        // sorting above rely on having the full list.
        params.put("page_size", "9999");
        return params;
    }

    /**
     * 更新地图数据
     */
    private void updateDataOnMapView(final boolean isExpand) {
        CityResponse temp = mCityResponse;
        if (temp != null) {
            // Markers are treated as in China if either the coordinate converter has data for the
            // city center or the server flags the city as Chinese.
            boolean canUseGaodeLocation = CoordinateConverter.isAMapDataAvailable(
                    temp.getLatitude(), temp.getLongitude());
            mMapViewImpl.setInChina(canUseGaodeLocation || temp.isIs_china());
        }
        if (mRealList != null && mRealList.size() > 0) {
            mMapViewImpl.updateSceneMarkers(mRealList, isExpand);
        }
    }

    private void getTLBR(List<ScenicSpotResponse> scenes) {
        if (scenes != null && !scenes.isEmpty()) {
            boolean isChina = mCityResponse.isIs_china();
            {
                List<List<Point>> lists = new ArrayList<>();
                List<Point> points = new ArrayList<>();
                for (ScenicSpotResponse scene : scenes) {
                    LatLng latLng = new LatLng(scene.getLatitude(), scene.getLongitude());
                    // Outside China, scene coordinates are converted from GCJ-02 to WGS-84 before
                    // fitting the camera. Inside China they are used as stored.
                    if (!isChina) {
                        // 获取美式地图经纬度时需要首先经过偏移处理才是准确经纬度
                        latLng = MapUtils.gcj02_To_Gps84_latlng(scene.getLatitude(), scene.getLongitude());
                    }
                    Point point = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
                    points.add(point);
                }
                lists.add(points);
                int padding = Utils.dip2Px(getActivity(),100);
                // This keeps a 100 dp margin on all four sides so that the outermost markers are
                // not drawn at the screen edge. setMapCenter below pads only two of the four
                // sides.
                int[] paddings = {padding,padding,padding,padding};
                mMapViewImpl.setCameraPositionWithPadding(lists,paddings);

            }
        }
    }

    private void setMapCenter(List<Point> pointList) {
        // An empty point list leaves the camera unchanged.
        if (pointList.isEmpty()) {
            return;
        }
        {
            List<List<Point>> lists = new ArrayList<>();
            lists.add(pointList);
            int padding = Utils.dip2Px(getActivity(),100);
            int[] paddings = {padding,0,padding,0};
            mMapViewImpl.setCameraPositionWithPadding(lists,paddings);
        }
    }

    /**
     * 更新地图view
     */
    private void showDataOnMapView() {
        showProgress();
        // This returns early until the scene list has arrived and the map reports loaded, and it
        // does nothing once markers have been added. Because of that, whichever of the two events
        // comes last triggers the single marker pass. The progress dialog is shown before this
        // check, so on an early return it stays up until the two-second auto-hide.
        if (mMapScenicList == null || mAlreadyAddMarkers || !mMapLoadFinish) {
            return;
        }
        List<ScenicSpotResponse> list_1 = new ArrayList<>();
        for (ScenicSpotResponse scenicSpotResponse : mMapScenicList) {
            // Scenes with a zero latitude or longitude, or with a latitude beyond ±90, are left
            // off the map. If no scene passes this filter, nothing further happens, the markers
            // stay unadded, and a later call can try again.
            if (scenicSpotResponse.getLongitude() != 0
                    && scenicSpotResponse.getLatitude() != 0
                    && Math.abs(scenicSpotResponse.getLatitude()) <= 90) {
                list_1.add(scenicSpotResponse);
            }
        }

        boolean canUseGaodeLocation = false;
        CityResponse temp = mCityResponse;
        if (temp != null) {
            canUseGaodeLocation = CoordinateConverter.isAMapDataAvailable(
                    temp.getLatitude(), temp.getLongitude());
            mMapViewImpl.setInChina(canUseGaodeLocation || temp.isIs_china());
        }
        if (list_1.size() > 0) {
            // The camera is positioned and zoomed only on the first successful pass, so reloading
            // the markers does not move a map the user has already panned.
            if (mAddMarkersFirst) {
                if (mCityResponse != null
                        && !TextUtils.isEmpty(mCityResponse.getCenter_latitude())
                        && !TextUtils.isEmpty(mCityResponse.getCenter_longitude())) {
                    mMapViewImpl.moveCamera(Double.valueOf(mCityResponse.getCenter_latitude()),
                            Double.valueOf(mCityResponse.getCenter_longitude()));
                    if (!TextUtils.isEmpty(mCityResponse.getScaling())
                            && !TextUtils.equals(mCityResponse.getScaling(), "0")) {
                        mDefZoom = Float.valueOf(mCityResponse.getScaling());
                        mChangeStatusZoom = mDefZoom - 1.5f;
                    }
                    mMapViewImpl.changeDisplayScale(mDefZoom);
                } else if (list_1.size() > 0) {
                    mMapViewImpl.moveCamera(list_1.get(0).getLatitude(), list_1.get(0).getLongitude());
                    if (!TextUtils.isEmpty(mCityResponse.getScaling())
                            && !TextUtils.equals(mCityResponse.getScaling(), "0")) {
                        mDefZoom = Float.valueOf(mCityResponse.getScaling());
                        mChangeStatusZoom = mDefZoom - 1.5f;
                    }
                    mMapViewImpl.changeDisplayScale(mDefZoom);
                }

                mAddMarkersFirst = false;
            }
            mAlreadyAddMarkers = true;
            //对list按照MajorScene--recommend--common(是否有 is_major-is_recommend)
            mRealList.clear();
            for (ScenicSpotResponse s : list_1) {
                int index = 0;
                if (s.isIs_major()) {
                    index = 1;
                } else if (s.isIs_recommend()) {
                    index = 2;
                }
                if (index == 1) {
                    mRealList.add(s);
                }
            }
            for (ScenicSpotResponse s : list_1) {
                int index = 0;
                if (s.isIs_major()) {
                    index = 1;
                } else if (s.isIs_recommend()) {
                    index = 2;
                }
                if (index == 2) {
                    mRealList.add(s);
                }
            }
            for (ScenicSpotResponse s : list_1) {
                int index = 0;
                if (s.isIs_major()) {
                    index = 1;
                } else if (s.isIs_recommend()) {
                    index = 2;
                }
                if (index == 0) {
                    mRealList.add(s);
                }
            }
            // Markers are added from the filtered list in its received order, not from the sorted
            // mRealList; mRealList is what updateDataOnMapView later passes to updateSceneMarkers.
            mMapViewImpl.addSceneMarkers(list_1);
            hideProgress();
        }
    }

    @Override
    public void showProgress() {
        if (isAdded()) {
            if (mDialog == null) {
                mDialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
            }
            // No loading dialog is stacked over one already showing or over a permission dialog.
            if (!mDialog.isShowing() && !PermissionsUtil.isShowDialog()) {
                mDialog.showDialog();

                if (rootView != null) {
                    // As a fallback, the dialog is dismissed after 2 seconds even if hideProgress
                    // is never called, for example when showDataOnMapView returns early. This
                    // needs rootView to be set; otherwise no timeout is scheduled.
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
    }

    @Override
    public void hideProgress() {
        if (isAdded()) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismissDialog();
            }
        }
    }

    @Override
    public void showErrorMessage(String msg, boolean onNetworkError) {
        if (isAdded()) {
            // Only a network error swaps the list for the retry view and hides the map and header.
            // Any other error shows just the toast.
            if (onNetworkError) {
                ac_network.VisibleNetWork(mLlListLayout, ac_network);
                mLlMap.setVisibility(View.GONE);
                mLlDataTop.setVisibility(View.GONE);
            }
            ToastUtil.show(getActivity(), msg);
        }
    }

    @Override
    public void showWeatherFailureMessage(String s) {
        weatherView.setVisibility(View.GONE);
    }
}
