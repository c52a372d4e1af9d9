/*
 * Shows one city's scenic spots together with a map. onCreate reads the city, scene and display
 * flags from the fragment arguments, registers with EventBus and the music service, and builds the
 * three presenters. When a full city object survives argument parsing, the map is set up; once its
 * creation callback fires, play info is requested and the spots and route lines are drawn.
 * onCreateView inflates the layout once, switches between the two map headers, asks the presenters
 * for dialog and cartoon data, and posts a user-center reload for the city. A per-city offline map
 * status read from shared preferences drives two parallel sets of icon and label views.
 */
package com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.CoordinateConverter;
import com.caltevel.toolslib.util.QMUIDisplayHelper;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotViewHolder;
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
import com.melrevik.mjtt_an_pro.module.MainTabActivity;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.presenter.IPersonalPresenter;
import com.melrevik.mjtt_an_pro.presenter.IPersonalPresenterImpl;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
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

/**
 * Acts as the view for the scenic-spot, tab and personal presenters and also listens for music
 * playback, network changes and map location updates, so many callbacks land on this one instance.
 */
public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView,
    RecyclerArrayAdapter.OnLoadMoreListener,
    View.OnClickListener, ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView,
    IPersonalView, IWXPayEntryView, NetWorkView.OnNetWorkListener, IUserMakOrderView,
    NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener {

    private View rootView;
    private Bundle savedInstanceState;
    private LinearLayout mLlMap;
    private View view_map_top;
    private View view_map_top2;

    private TextView mTvTitle;
    private int mType;
    /**
     * Holds the single scene passed in under "scene"; in the is3344 branch its id replaces any
     * "sceneId" argument.
     */
    private ScenicSpotResponse mOnlyShowScene;
    private String mOnlyShowSceneId;
    private CityResponse mCityResponse;
    private int mCityId;
    private int mCountryId;
    private boolean mMapLoadFinish;
    /**
     * The map implementation returned by mMapViewManager. It stays null unless initMapview ran
     * past its review check.
     */
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;
    private MapViewManager mMapViewManager;
    /**
     * Set to 23% of the display height in onCreate and truncated to an int.
     */
    private int mMoveDownH;
    private boolean mShowOnlyOneScene;
    private boolean mFromHomeLocation;
    private List<CityRouteInfo> mRouteInfoList;
    private String mCityName;
    private boolean mFromMain;
    private boolean mDefaultShowMap;

    private IScenicSpotPresenter mIScenicSpotPresenter;
    private IScenicSpotsTabPresenter mIScenicSpotsTabPresenter;
    private IPersonalPresenter mIPersonalPresenter;


    public static int OFFLINE_MAP_STATUS_NO = 0;
    public static int OFFLINE_MAP_STATUS_DOING = 1;
    public static int OFFLINE_MAP_STATUS_DONE = 2;
    public static int OFFLINE_MAP_STATUS_PA = 3;

    private int offLineMapStatus = OFFLINE_MAP_STATUS_NO;//0 未下载 1 下载中 2 已下载


    /**
     * Registering with EventBus and NewMusicService here ties this fragment to global listeners
     * for its whole lifetime.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        EventBus.getDefault().register(this);
        NewMusicService.addListener(this);
        Bundle arguments = getArguments();
        mIScenicSpotPresenter = new IScenicSpotPresenterImpl(this);
        mIScenicSpotsTabPresenter = new IScenicSpotsTabPresenterImpl(getActivity(), this);
        mIPersonalPresenter = new IPersonalPresenterImpl(this);
        if (arguments != null) {
            mType = arguments.getInt("type", 0);
            back_index = arguments.getInt("back_index", 0);
            mCityId = arguments.getInt("city_id", 0);
            openIndex = arguments.getInt("open_index", 0);
            mCityName = arguments.getString("city_name");
            mOnlyShowScene = arguments.getParcelable("scene");
            mOnlyShowSceneId = arguments.getString("sceneId");
            mCityResponse = arguments.getParcelable("city");
            mDefaultShowMap = arguments.getBoolean("show_map", false);
            // In this branch mShowOnlyOneScene is always set, and the scene object's id wins over
            // the "sceneId" string when both are given.
            if (is3344()) {
                if (mOnlyShowScene != null) {
                    mOnlyShowSceneId = mOnlyShowScene.getId();
                }
                if (mCityResponse != null) {
                    mCountryId = mCityResponse.getCountry();
                }
                mShowOnlyOneScene = true;
                // A city id of 0 means no "city_id" argument was given, so the id, name and
                // country are taken from the "cityResponse" parcelable instead.
                if (mCityId == 0) {
                    mCityResponse = arguments.getParcelable("cityResponse");
                    mFromHomeLocation = arguments.getBoolean("from_home_near_city", false);
                    if (mCityResponse != null) {
                        long cur = System.currentTimeMillis();
                        // Visit history is written only when at least 450 ms have passed since the
                        // last write. The timestamp lives on the application, so two fragments
                        // created 200 ms apart record only the first city.
                        if (Math.abs(cur - BaseApplication.getInstance().savehisTime) > 450) {
                            BaseApplication.getInstance().savehisTime =  cur;
                            AnalyticUtil.addCityToVisitList(String.valueOf(mCityResponse.getId()), mCityResponse.getName());
                        }

                        mCityName = mCityResponse.getName();
                        mCityId = mCityResponse.getId();
                        mCountryId = mCityResponse.getCountry();
                        // Clearing the object after copying its fields means the map setup below
                        // and the title code in onCreateView both skip this case.
                        mCityResponse = null;
                    }
                }
            } else if (mType != 1122 && mCityId == 0) {
                mCityResponse = arguments.getParcelable("cityResponse");
                mFromHomeLocation = arguments.getBoolean("from_home_near_city", false);
                mFromMain = arguments.getBoolean("from_main_change", false);
                BaseApplication.getInstance().homeFromMain = mFromMain;
                if (mCityResponse != null) {

                    long cur = System.currentTimeMillis();
                    if (Math.abs(cur - BaseApplication.getInstance().savehisTime) > 450) {
                        BaseApplication.getInstance().savehisTime = cur;
                    AnalyticUtil.addCityToVisitList(String.valueOf(mCityResponse.getId()), mCityResponse.getName());
                    }
                    mCityName = mCityResponse.getName();
                    mCityId = mCityResponse.getId();
                    mCountryId = mCityResponse.getCountry();
                    mCityResponse = null;
                }
            }
        }
        // Only a CityResponse still present at this point, normally the one passed under "city",
        // supplies the route list, is saved as the last opened city and later triggers map setup
        // in onCreateView.
        if (mCityResponse != null) {
            mRouteInfoList = mCityResponse.getRoute_list();
            SharePreUtil.getInstance().saveObject("home_open_last_city_info", mCityResponse);
        }

        // For a 2000 px tall display this gives 2000 × 0.23 = 460 px.
        int mDisplayHeight = Utils.getDisplayHeight(getContext());
        mMoveDownH = (int) (mDisplayHeight * 0.23);
    }

    /**
     * Requires mCityResponse to be non-null, which onCreateView checks before calling. It returns at
     * once, leaving mMapViewManager and mMapViewImpl null, when isMiInReview is true.
     */
    private void initMapview() {
        if (BaseApplication.getInstance().isMiInReview()) {
            return;
        }
        boolean inAMap = CoordinateConverter.isAMapDataAvailable(mCityResponse.getLatitude(), mCityResponse.getLongitude());


        // Because && binds tighter than ||, the flag is true when the name contains the fixed
        // substring, the city is marked Chinese, or its coordinates fall within AMap data;
        // otherwise it is true only when in review and the device has internet.
        mMapViewManager = new MapViewManager(mCityResponse.getName().contains("台北") || mCityResponse.isIs_china() || inAMap || BaseApplication.getInstance().mInReview && QMUIDisplayHelper.hasInternet(getActivity()));
        mMapViewImpl = mMapViewManager.getMapImpl();
        mMapViewImpl.setMangerClass(ScenicSpotFragment.class);
        if (!BaseApplication.getInstance().isMiInReview()) {

            mMapViewImpl.initMap(getActivity(), mLlMap);
            // Listeners are attached and data drawn only after the map reports it exists.
            // mMapLoadFinish is set after the play-info request is sent, so other code reading
            // that flag sees it only once the map is usable.
            mMapViewImpl.onCreate(savedInstanceState, new IMapCreatedListener() {
                @Override
                public void onMapCreated() {
                    mIScenicSpotPresenter.getCityPlayInfo(mCityId);
                    mMapLoadFinish = true;
                    mMapViewImpl.setMapClickListener(mapViewClickListener);
                    mMapViewImpl.setMarkerClickListener(iMapMarkerClickListener);
                    mMapViewImpl.setOnCameraChangeListener(iMapOnCameraChangeListener);
                    mMapViewImpl.setOnLocationUpdateListener(ScenicSpotFragment.this);
                    mMapViewImpl.setSceneOnlyShowIcon(false);
                    showDataOnMapView();
                    showRouteLineOnMap();
                    String url = "https://media.example/backend%2Fdata%2Fchina_line.png";
                    mMapViewImpl.addChinaLineLayer(url, 0.7031073524364909, 105.24902343750001, 27.644606381943326, 125.50781250000001);
                }
            });

        }

        //初始化离线地图
        if (!ofmapinit && mCityId != 0) {
            offLineMapStatus = SharePreUtil.getInstance().getInt("offline_status" + mCityId, OFFLINE_MAP_STATUS_NO);
            LogUtil.d("地图状态 取值= " +offLineMapStatus+"   key = offline_status"+mCityId);
            updataOffmapView(offLineMapStatus);
            ofmapinit = true;

        }
    }

    private ImageView mIvMapOffStatus;
    private ImageView mIvMapOffStatus2;
    private TextView mTvMapOffStatus;
    private TextView mTvMapOffStatus2;
    private android.widget.FrameLayout fl_dmap;
    private TextView mTvMapOffPro;
    private TextView mTvMapOffPro2;
    /**
     * Keeps the two icon/label sets in step. Only the not-downloaded and done states reset the
     * label text, colour and progress visibility; any other value leaves them as they were.
     */
    public void updataOffmapView(int offLineMapStatus) {

        if (offLineMapStatus == OFFLINE_MAP_STATUS_NO) {
            mIvMapOffStatus.setImageResource(R.mipmap.map_offline_un);
            mIvMapOffStatus2.setImageResource(R.mipmap.map_offline_un);
            updateMapOffStatus2(false);
            updateMapOffStatus2(false);
            mTvMapOffPro.setVisibility(View.GONE);
            mTvMapOffPro2.setVisibility(View.GONE);
            mIvMapOffStatus.setVisibility(View.VISIBLE);
            mIvMapOffStatus2.setVisibility(View.VISIBLE);
            ((TextView) mTvMapOffStatus).setTextColor(Color.parseColor("#000000"));
            ((TextView) mTvMapOffStatus2).setTextColor(Color.parseColor("#000000"));
            mTvMapOffStatus.setText("地图下载");
            mTvMapOffStatus2.setText("地图下载");
        } else if (offLineMapStatus == OFFLINE_MAP_STATUS_DOING) {
            mIvMapOffStatus.setImageResource(R.mipmap.map_offline_ing);
            mIvMapOffStatus2.setImageResource(R.mipmap.map_offline_ing);
            updateMapOffStatus2(true);

        } else if (offLineMapStatus == OFFLINE_MAP_STATUS_DONE) {
            mIvMapOffStatus.setImageResource(R.mipmap.map_offline_done);
            mIvMapOffStatus2.setImageResource(R.mipmap.map_offline_done);
            updateMapOffStatus2(false);
            mTvMapOffPro.setVisibility(View.GONE);
            mTvMapOffPro2.setVisibility(View.GONE);
            mIvMapOffStatus.setVisibility(View.VISIBLE);
            mIvMapOffStatus2.setVisibility(View.VISIBLE);
            ((TextView) mTvMapOffStatus).setTextColor(Color.parseColor("#000000"));
            ((TextView) mTvMapOffStatus2).setTextColor(Color.parseColor("#000000"));
            mTvMapOffStatus.setText("地图已下");
            mTvMapOffStatus2.setText("地图已下");

        } else if (offLineMapStatus == OFFLINE_MAP_STATUS_PA) {
            mIvMapOffStatus.setImageResource(R.mipmap.map_offline_ing);
            mIvMapOffStatus2.setImageResource(R.mipmap.map_offline_ing);
            updateMapOffStatus2(true);
        }
    }

    /**
     * Enlarges the second status icon to 42 dp square with a 3 dp bottom margin on fl_dmap, or
     * shrinks it to 36 dp with 7 dp. Sizes are converted to pixels through the current activity,
     * so it must be attached.
     */
    private void updateMapOffStatus2(boolean isDown) {

        ViewGroup.LayoutParams lp = mIvMapOffStatus2.getLayoutParams();


        // The margin is changed on the LayoutParams object returned by fl_dmap; only the icon's
        // params are set back explicitly below.
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams)fl_dmap.getLayoutParams();
        if ( isDown){
            lp.width = (int) Utils.convertDpToPixel(42, getActivity());
            lp.height = (int) Utils.convertDpToPixel(42, getActivity());


            lp2.setMargins(0,0,0, (int) Utils.convertDpToPixel(3, getActivity()));

        }else{
            lp.width = (int) Utils.convertDpToPixel(36, getActivity());
            lp.height = (int) Utils.convertDpToPixel(36, getActivity());

            lp2.setMargins(0,0,0, (int) Utils.convertDpToPixel(7, getActivity()));

        }

        // Re-setting the params makes the icon's new width and height take effect.
        mIvMapOffStatus2.setLayoutParams(lp);


    }

    /**
     * Prefers the MainTabActivity tracked by AppManager and falls back to the host activity only
     * if that is a MainTabActivity. It can still return null.
     */
    private MainTabActivity getMainActivity() {
        MainTabActivity activity = (MainTabActivity) AppManager.getAppManager().getActivity(MainTabActivity.class);
        if (activity == null && getActivity() instanceof MainTabActivity) {
            activity = (MainTabActivity) getActivity();
        }
        return activity;
    }

    /**
     * Guards the offline-status read in initMapview so that it happens once.
     */
    private boolean ofmapinit = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept and reused when the view is recreated, but initViews still
        // runs on every call to rebind the view fields.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_scenic_spot,  container, false);
        }
        // 初始化控件
        initViews();
        if (mCityResponse != null && mMapViewManager == null) {
            initMapview();
        }
        // Exactly one of the two map headers is visible, chosen by the same review flag that makes
        // initMapview skip the map.
        view_map_top.setVisibility(BaseApplication.getInstance().isMiInReview() ? View.GONE : View.VISIBLE);
        view_map_top2.setVisibility(BaseApplication.getInstance().isMiInReview() ? View.VISIBLE : View.GONE);
        updateSuIndex(openIndex);
        mIScenicSpotPresenter.loadDialogInfo(mCityId, false);

        // Posts the current city id, which is 0 when no city could be resolved from the arguments.
        EventBus.getDefault().post(new ReloadUserCenterEvent(mCityId));

        // The title and the bottom city label are set here only when a CityResponse kept its name
        // after onCreate. In the cleared-fallback case the title is left to other code.
        if (mCityResponse != null && !TextUtils.isEmpty(mCityResponse.getName())) {
            mTvTitle.setText(mCityResponse.getName());
            if (getActivity() instanceof MainTabActivity) {
                MainTabActivity activity = getMainActivity();
                activity.setBottomCityLabel(mCityResponse.getName());
            }
        }
        mIScenicSpotPresenter.onLoadScenicCartoon(getActivity(), mCityId);

        loadData();
        return rootView;
    }

    /**
     * openIndex comes from the "open_index" argument and is passed to updateSuIndex each time the
     * view is created; back_index comes from "back_index".
     */
    private int openIndex = 0;
    private int back_index = 0;

    /**
     * Registered once the map is created, but both callbacks are empty, so camera moves and their
     * distance values trigger no work here.
     */
    private IMapOnCameraChangeListener iMapOnCameraChangeListener = new IMapOnCameraChangeListener() {
        @Override
        public void onCameraChange(double distance) {

        }

        @Override
        public void onCameraChangeFinish(double distance) {

        }
    };

}
