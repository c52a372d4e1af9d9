package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.CoordinateConverter;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.AppManager;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.events.ReloadUserCenterEvent;
import com.melrevik.mjtt_an_pro.map.IMapCreatedListener;
import com.melrevik.mjtt_an_pro.map.IMapOnCameraChangeListener;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.map.MapViewManager;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.presenter.IPersonalPresenter;
import com.melrevik.mjtt_an_pro.presenter.IPersonalPresenterImpl;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.util.AnalyticUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView,
        RecyclerArrayAdapter.OnLoadMoreListener, View.OnClickListener, ScenicSpotViewHolder.OnClickUnlockItem,
        IScenicSpotsTabView, IPersonalView, IWXPayEntryView, NetWorkView.OnNetWorkListener,IUserMakOrderView, NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener {
    private int mType;
    private String mCityName;
    private View rootView;
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;
    private MapViewManager mMapViewManager;
    private View view_map_top,view_map_top2;
    private TextView mTvTitle;
    private LinearLayout mLlMap;
    private int mMoveDownH;
    private List<CityRouteInfo> mRouteInfoList;
    private IScenicSpotPresenter mIScenicSpotPresenter;
    private IScenicSpotsTabPresenter mIScenicSpotsTabPresenter;
    private int mCityId;
    private int mCountryId;
    private IPersonalPresenter mIPersonalPresenter;
    private boolean mMapLoadFinish;
    private boolean mFromHomeLocation;
    private boolean mFromMain;
    private boolean mShowOnlyOneScene;//只显示一个景点
    private CityResponse mCityResponse;
    private ScenicSpotResponse mOnlyShowScene;
    private String mOnlyShowSceneId;
    private boolean mDefaultShowMap;
    private TextView mTvMapOffStatus,mTvMapOffPro,mTvMapOffStatus2,mTvMapOffPro2;
    private ImageView mIvMapOffStatus,mIvMapOffStatus2;
    private int offLineMapStatus = OFFLINE_MAP_STATUS_NO;//离线地图下载状态
    private Bundle savedInstanceState;
    private int openIndex = 0;
    private int back_index = 0;
    private boolean ofmapinit = false;
    public static int OFFLINE_MAP_STATUS_NO = 0;//未下载
    public static int OFFLINE_MAP_STATUS_DOING = 1;//下载中
    public static int OFFLINE_MAP_STATUS_DONE =2;//下载完成
    public static int OFFLINE_MAP_STATUS_PA = 3;//暂停中

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        EventBus.getDefault().register(this);
        NewMusicService.addListener(this);
        Bundle bundle = getArguments();
        mIScenicSpotPresenter = new IScenicSpotPresenterImpl(this);
        mIScenicSpotsTabPresenter = new IScenicSpotsTabPresenterImpl(getActivity(), this);
        mIPersonalPresenter = new IPersonalPresenterImpl(this);
        if (bundle != null) {
            mType = bundle.getInt("type", 0);
            back_index = bundle.getInt("back_index", 0);
            mCityId = bundle.getInt("city_id", 0);
            openIndex = bundle.getInt("open_index", 0);
            mCityName = bundle.getString("city_name");
            mOnlyShowScene = bundle.getParcelable("scene");
            mOnlyShowSceneId = bundle.getString("sceneId");
            mCityResponse = bundle.getParcelable("city");
            mDefaultShowMap = bundle.getBoolean("show_map", false);
            // is3344() switches to single-scene mode. A full scene object wins over a bare
            // "sceneId", since its id overwrites the one read from the bundle.
            if (is3344()) {//简单显示一个景点
                if (mOnlyShowScene != null) {
                    mOnlyShowSceneId = mOnlyShowScene.getId();
                }
                if (mCityResponse != null) {
                    mCountryId = mCityResponse.getCountry();
                }
                mShowOnlyOneScene = true;
                // With no city id, the city comes from "cityResponse". This is the same path as
                // the non-single-scene branch, except that "from_main_change" is not read.
                if (mCityId == 0) {
                    mCityResponse = bundle.getParcelable("cityResponse");
                    mFromHomeLocation = bundle.getBoolean("from_home_near_city", false);
                    if (mCityResponse != null) {
                        long curr=System.currentTimeMillis();
                        // Collapses repeat visit logging: the city is recorded only when more than
                        // 450 ms have passed since the last recorded visit, measured app-wide.
                        // Math.abs also lets a clock that moved backwards count as elapsed time.
                        if(Math.abs(curr  - BaseApplication.getInstance().savehisTime)>450) {
                            BaseApplication.getInstance().savehisTime = curr;
                            AnalyticUtil.addCityToVisitList(mCityResponse.getId()+"",mCityResponse.getName());//用户行为埋点
                        }
                        mCityName = mCityResponse.getName();
                        mCityId = mCityResponse.getId();
                        mCountryId = mCityResponse.getCountry();
                        // The city is cleared once its id, name and country are copied, so the
                        // block after the bundle parsing skips map setup for this path. Only a
                        // bundle carrying "city" (not "cityResponse") builds the map here.
                        mCityResponse = null;
                    }
                }
            } else {
                // Type 1122 never reads a city from "cityResponse", so its city id stays whatever
                // "city_id" gave, possibly 0.
                if (mType != 1122 && mCityId == 0) {
                    mCityResponse = bundle.getParcelable("cityResponse");
                    mFromHomeLocation = bundle.getBoolean("from_home_near_city", false);
                    mFromMain = bundle.getBoolean("from_main_change", false);
                    BaseApplication.getInstance().homeFromMain = mFromMain;
                    if (mCityResponse != null) {
                        long curr=System.currentTimeMillis();
                        if(Math.abs(curr  - BaseApplication.getInstance().savehisTime)>450) {
                            BaseApplication.getInstance().savehisTime = curr;
                            AnalyticUtil.addCityToVisitList(mCityResponse.getId()+"",mCityResponse.getName());//用户行为埋点
                        }
                        mCityName = mCityResponse.getName();
                        mCityId = mCityResponse.getId();
                        mCountryId = mCityResponse.getCountry();
                        mCityResponse = null;
                    }
                }
            }
        }
        // Reached with a non-null city only when it came in under "city" and was not cleared
        // above. The city is then saved as the last opened one and the map is built at once,
        // before onCreateView has run.
        if (mCityResponse != null) {// 有mCityResponse优先选定有mCityResponse
            mRouteInfoList = mCityResponse.getRoute_list();
            SharePreUtil.getInstance().saveObject("home_open_last_city_info", mCityResponse);
            initMapview();
        }
        // The title bar slides down by 23% of the display height. On a 2000 px screen that is 460
        // px.
        mMoveDownH = (int) (Utils.getDisplayHeight(getContext()) * 0.23);//显示标志栏向下移动的距离
    }

    private void initMapview() {
        // During the Mi review no map is created, so mMapViewImpl stays null and the offline
        // status is never loaded.
        if (BaseApplication.getInstance().isMiInReview()) {
            return;
        }
        boolean isHaiwaiLocation = CoordinateConverter.isAMapDataAvailable(mCityResponse.getLatitude(), mCityResponse.getLongitude());
        // The map implementation is chosen from four conditions: a Taipei name, a China flag, a
        // coordinate that CoordinateConverter reports as covered by AMap data, or review mode. Any
        // one of them being true selects the same flag.
        mMapViewManager = new MapViewManager(mCityResponse.getName().contains("台北") || mCityResponse.isIs_china() || isHaiwaiLocation || BaseApplication.getInstance().mInReview);
        mMapViewImpl = mMapViewManager.getMapImpl();
        mMapViewImpl.setMangerClass(ScenicSpotFragment.class);
        if (!BaseApplication.getInstance().isMiInReview()) {
            mMapViewImpl.initMap(getActivity(), mLlMap);
            mMapViewImpl.onCreate(savedInstanceState, new IMapCreatedListener() {
                @Override
                public void onMapCreated() {
                    // Play info is requested only after the map exists, so its result always has a
                    // map to draw on. mMapLoadFinish is set in the same callback and marks that
                    // markers and routes may be shown.
                    mIScenicSpotPresenter.getCityPlayInfo(mCityId);
                    mMapLoadFinish = true;
                    mMapViewImpl.setMapClickListener(mapViewClickListener);
                    mMapViewImpl.setMarkerClickListener(iMapMarkerClickListener);
                    mMapViewImpl.setOnCameraChangeListener(iMapOnCameraChangeListener);
                    mMapViewImpl.setOnLocationUpdateListener(ScenicSpotFragment.this);
                    mMapViewImpl.setSceneOnlyShowIcon(false);
                    showDataOnMapView();
                    showRouteLineOnMap();
                    // Overlays an image over a fixed lat/long box at the given opacity. The
                    // numbers are passed as they stand.
                    mMapViewImpl.addChinaLineLayer("https://media.example/mjtt_backend_server%2Fprod%2Fdata%2F7ae9d94092b916deb8208c6d170908fa377f2193.png", 0.7031073524364909, 105.24902343750001, 27.644606381943326, 125.50781250000001);

                }
            });
        }
        // Reads the saved download state once per fragment and only for a known city. With mCityId
        // 0 the key would be "offline_status0", so the read is skipped and the status stays NO.
        if (ofmapinit == false&&mCityId!=0) {
            offLineMapStatus = SharePreUtil.getInstance().getInt("offline_status"+mCityId, OFFLINE_MAP_STATUS_NO);
            LogUtil.d("地图状态 取值= "+offLineMapStatus+"   key = "+"offline_status"+mCityId);
            updataOffmapView(offLineMapStatus);
            ofmapinit = true;
        }
    }


    /**
     * Only NO and DONE reset the labels, the visibility and the text. DOING and PA change only the
     * icon, so the progress views keep whatever state the download code last set. Any other value
     * leaves the views unchanged.
     */
    public void updataOffmapView(int status){
        if (status == OFFLINE_MAP_STATUS_NO) {
            mIvMapOffStatus.setImageResource(R.mipmap.map_offline_un);
            mIvMapOffStatus2.setImageResource(R.mipmap.map_offline_un);
            mTvMapOffPro.setVisibility(View.GONE);
            mTvMapOffPro2.setVisibility(View.GONE);
            mIvMapOffStatus.setVisibility(View.VISIBLE);
            mIvMapOffStatus2.setVisibility(View.VISIBLE);
            mTvMapOffStatus.setTextColor(Color.BLACK);
            mTvMapOffStatus2.setTextColor(Color.BLACK);
            mTvMapOffStatus.setText("地图下载");
            mTvMapOffStatus2.setText("地图下载");
        } else if (status == OFFLINE_MAP_STATUS_DOING) {
            mIvMapOffStatus.setImageResource(R.mipmap.map_offline_ing);
            mIvMapOffStatus2.setImageResource(R.mipmap.map_offline_ing);
        } else if (status == OFFLINE_MAP_STATUS_DONE) {
            mIvMapOffStatus.setImageResource(R.mipmap.map_offline_done);
            mIvMapOffStatus2.setImageResource(R.mipmap.map_offline_done);
            mTvMapOffPro.setVisibility(View.GONE);
            mTvMapOffPro2.setVisibility(View.GONE);
            mIvMapOffStatus.setVisibility(View.VISIBLE);
            mIvMapOffStatus2.setVisibility(View.VISIBLE);
            mTvMapOffStatus.setTextColor(Color.BLACK);
            mTvMapOffStatus2.setTextColor(Color.BLACK);
            mTvMapOffStatus.setText("地图已下");
            mTvMapOffStatus2.setText("地图已下");
        }else if (status == OFFLINE_MAP_STATUS_PA) {
            mIvMapOffStatus.setImageResource(R.mipmap.map_offline_ing);
            mIvMapOffStatus2.setImageResource(R.mipmap.map_offline_ing);
        }
    }

    /**
     * 获取主页面，统一设置底部城市名称
     */
    private MainTabActivity getMainActivity() {
        MainTabActivity homeActivity =  (MainTabActivity) AppManager.getAppManager().getActivity(MainTabActivity.class);
        // Falls back to the host activity when AppManager has no MainTabActivity registered. The
        // result can still be null when the host is some other activity.
        if (homeActivity == null && getActivity() instanceof MainTabActivity) {
            homeActivity = (MainTabActivity) getActivity();
        }
        return homeActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root view is inflated once and then reused when the view is recreated. initViews and
        // the loads below still run every time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_scenic_spot, container, false);
        }
        initViews();
        // The two top bars are exclusive: bar 2 shows only during the Mi review, and bar 1 shows
        // the rest of the time.
        view_map_top.setVisibility(BaseApplication.getInstance().isMiInReview()?View.GONE:View.VISIBLE);
        view_map_top2.setVisibility(BaseApplication.getInstance().isMiInReview()?View.VISIBLE:View.GONE);
        updateSuIndex(openIndex);
        mIScenicSpotPresenter.loadDialogInfo(mCityId, false);
        EventBus.getDefault().post(new ReloadUserCenterEvent(mCityId));
        if (mCityResponse != null && !TextUtils.isEmpty(mCityResponse.getName())) {
            mTvTitle.setText(mCityResponse.getName());
            // Checks the host type before calling getMainActivity, so the result is non-null here.
            if (getActivity() instanceof MainTabActivity) {
                getMainActivity().setBottomCityLabel(mCityResponse.getName());
            }
        }
        mIScenicSpotPresenter.onLoadScenicCartoon(getActivity(), mCityId);
        loadData();
        return rootView;
    }

    private IMapOnCameraChangeListener iMapOnCameraChangeListener = new IMapOnCameraChangeListener() {
        @Override
        public void onCameraChange(double zoom) {
        }

        @Override
        public void onCameraChangeFinish(double zoom) {
        }
    };
}
