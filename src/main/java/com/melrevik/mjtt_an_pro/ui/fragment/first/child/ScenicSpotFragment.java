/*
 * Shows one city's scenic spots as a list next to a map, along with route, weather, question and
 * offline map widgets. onCreate reads the fragment arguments to settle the city, registers for
 * EventBus and music playback callbacks, saves the last opened city, and creates the presenters
 * and the map implementation. onCreateView binds the views and starts loading the data. It then
 * creates the map, and only the map's creation callback attaches the click, marker, camera and
 * location listeners and draws the markers and route lines. The offline map status is read from
 * preferences once per instance and then follows EventBus events for the same city id.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.child;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.caltevel.toolslib.widget.VerticalMarqueeView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotAdapter;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.database.CityGuideInfo;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.HomeStory;
import com.melrevik.mjtt_an_pro.entity.WeatherEntity;
import com.melrevik.mjtt_an_pro.events.OfflineMapStatusUpdateEvent;
import com.melrevik.mjtt_an_pro.map.IMapCreatedListener;
import com.melrevik.mjtt_an_pro.map.IMapMarkerClickListener;
import com.melrevik.mjtt_an_pro.map.IMapOnCameraChangeListener;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.map.IMapViewClickListener;
import com.melrevik.mjtt_an_pro.map.MapViewManager;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.presenter.IPersonalPresenter;
import com.melrevik.mjtt_an_pro.presenter.IPersonalPresenterImpl;
import com.melrevik.mjtt_an_pro.presenter.IScenicSpotPresenter;
import com.melrevik.mjtt_an_pro.presenter.IScenicSpotPresenterImpl;
import com.melrevik.mjtt_an_pro.presenter.IScenicSpotsTabPresenter;
import com.melrevik.mjtt_an_pro.presenter.IScenicSpotsTabPresenterImpl;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.InvitationActivityEntity;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.response.QuestionAnswerResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.util.AnalyticUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IScenicSpotView;
import com.melrevik.mjtt_an_pro.view.IScenicSpotsTabView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.GifView;
import com.melrevik.mjtt_an_pro.wight.NestedTouchScrollingLayout;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NoticeWifiDownloadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNoticeDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowRouteInfoDialog;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView
        , RecyclerArrayAdapter.OnLoadMoreListener
        , View.OnClickListener, ScenicSpotViewHolder.OnClickUnlockItem
        , IScenicSpotsTabView, IPersonalView, IWXPayEntryView, NetWorkView.OnNetWorkListener
        , IUserMakOrderView, ShowRouteInfoDialog.OnClickRouteListener, NewMusicService.OnPlayingMusicListener
        , IMapOnLocationUpdateListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;//按钮不能被快速点击

    /**
     * Offline map status codes. The per-city value is stored under "offline_status" plus the city
     * id and is compared against these in updataOffmapView. NO (0) is the default whenever nothing
     * is stored.
     */
    public static int OFFLINE_MAP_STATUS_NO = 0;
    public static int OFFLINE_MAP_STATUS_DOING = 1;
    public static int OFFLINE_MAP_STATUS_DONE = 2;
    public static int OFFLINE_MAP_STATUS_PA = 3;

    /**
     * Defaults to 0 when the argument is absent. Any value other than 3344 or 1122 takes the path
     * that reads "city_id" and "city_name".
     */
    private int mType;// 3344：只显示一个景点；1122：不读取城市参数
    private NetWorkView ac_network;
    private View rootView;
    private LinearLayout linearLayout_search;
    private ImageView iv_back2;
    private EasyRecyclerView recyclerView;
    private RelativeLayout mRlNavigateInfo;

    private ScenicSpotAdapter adapter;
    private RecyclerArrayAdapter.ItemView mFooterView;

    private List<ScenicSpotResponse> scenicList;
    private List<ScenicSpotResponse> mRealList;
    private int page = 1;

    //Map
    private RelativeLayout mRlTop
            , mRlDownloadAll, mRlQuestion;
    private LinearLayout mLlDMap, mLlDMap2, mLlMap;
    private LinearLayout mLlDataTop, mLlChooseType, mLlChooseType2, mLlListLayout;
    private TextView mTvShowDownloadState, mTvShowMoneyInfo, mTvTitle;
    private ImageView mIvShowAnimation, mIvPlayStatus,
            mIvCityGuide
            , mIvSelfGuide, mIvCityRoute, mIvCityGuideMap;
    private TextView mTvAction, mTvWalk, mTvCar, mTvNear, mTvSearch;
    private TextView mTvDragStatus;
    private TextView mTvBrochureEntry, mTvMapSceneName, mTvMapSceneNameEn, mTvMapDistance;
    private ImageView mIvDragStatus, mIvDaohang, mIvShare, mIvHideQA, mIvShowQA, mIvDownArrow,
            mIvMapSceneImg, mIvMapOffStatus, mIvMapOffStatus2;
    private TextView mTvScNum, mTvCityRoute, mTvCityRoute2, mTvMapOffPro, mTvMapOffPro2,
            mTvMapOffStatus, mTvMapOffStatus2;
    private LinearLayout mLlCityRoute, mLayoutCityRoute, mLayoutCityRoute2;

    private View mViewShowQAList, mViewExpandMap;
    private NestedTouchScrollingLayout mNestedScrollLayout;
    private List<ScenicSpotResponse> mMapScenicList;
    private WeatherEntity weatherEntity;

    private MapViewManager mMapViewManager;
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;
    private boolean mMapLoadFinish;

    private HomeStory mCartoonInfo;
    private boolean mShowCartoon, mAlreadyDrawRoute, mAlreadyAddMarkers;
    private boolean mAlreadyDrawRouteAudio;
    private boolean mDefaultShowMap;
    private boolean mFromMain, mFromHomeLocation, mShowOnlyOneScene;
    private boolean mSelectedCar = true;
    private boolean mAddMarkersFirst = true;
    private CityResponse mCityResponse;
    private String mCityName;
    private int mCityId, mCountryId;
    private boolean mIsShowMap, ofmapinit = false;
    private boolean mFromChildPage;

    private ImageView mIvWeather;
    private TextView mTvWeather;

    // 旅游路线
    private CityRouteInfo mCheckRoute;
    private List<CityRouteInfo> mRouteInfoList;
    private Set<String> mRouteNameList;
    private Map<String, List<CityRouteAudioEntity>> mRouteAudioMap; //键为路线名称，值为路线下的讲解列表
    private String mLastCheckRouteName, mLastCheckRouteAudioName;
    private ShowRouteInfoDialog mCityRouteDialog;
    private Animation mCityRouteAnimation;
    private ShowNoticeDialog mNearRouteDialog;
    private InvitationActivityEntity mShareInfo;

    /**
     * Starts at NO. onCreateView overwrites it once from preferences, and onMessageEvent
     * overwrites it whenever an event arrives for this city.
     */
    private int offLineMapStatus = OFFLINE_MAP_STATUS_NO;//下载地图的状态
    private NetLoadDialog mDialog = null;
    private NetLoadDialog mDialog2 = null;

    private String mScId = "0";
    private int isPurchaseCLick = 0;
    private CityGuideInfo mCityGuideInfo;

    private int mMoveDownH;
    private boolean mUpdateDownloadStatus;
    private boolean mNeedRefreshView;
    private boolean mMapStatus;
    private String dwStatus;

    private IScenicSpotPresenter mIScenicSpotPresenter;
    private IScenicSpotsTabPresenter mIScenicSpotsTabPresenter;
    private IPersonalPresenter mIPersonalPresenter;
    /**
     * Attached to the map only inside onMapCreated, so a tap is delivered only after the map
     * exists. Each tap on the map calls expandMap.
     */
    private IMapViewClickListener mapViewClickListener = new IMapViewClickListener() {
        @Override
        public void onClickMapView() {
            expandMap();
        }
    };
    /**
     * Marker ids reach setMarkerClickData only while mMapStatus is true. Otherwise the click is
     * dropped.
     */
    private IMapMarkerClickListener iMapMarkerClickListener = new IMapMarkerClickListener() {
        @Override
        public void onMarkerClick(String id) {
            if (mMapStatus)
                setMarkerClickData(id);
        }
    };

    /**
     * Switches markers between small icons and normal icons when the zoom crosses
     * mChangeStatusZoom. For example, with normal icons showing, a finished zoom to 6.0 (< 6.5)
     * selects small icons. A later zoom to 7.0 (> 6.5) selects normal icons again. A zoom of
     * exactly 6.5 leaves the current mode unchanged.
     */
    private IMapOnCameraChangeListener iMapOnCameraChangeListener = new IMapOnCameraChangeListener() {
        @Override
        public void onCameraChangeFinish(double zoom) {
            // The shared static flag is captured before setSceneOnlyShowIcon can change it. The
            // comparison below then triggers updateDataOnMapView only when the flag really moved,
            // so a zoom that stays on one side of the threshold redraws nothing.
            boolean mSceneOnlyShowIcon = IMapView.mSceneOnlyShowIcon;
            if (mMarkerShowLittleIcon) {
                //变成正常图标
                if (zoom > mChangeStatusZoom) {
                    mMapViewImpl.setSceneOnlyShowIcon(false);
                    LogUtil.d("描点为正常图标");
                    mMarkerShowLittleIcon = false;
                }
            } else {
                if (zoom < mChangeStatusZoom) {
                    mMapViewImpl.setSceneOnlyShowIcon(true);
                    LogUtil.d("描点为小图标");
                    mMarkerShowLittleIcon = true;
                }
            }
            if (IMapView.mSceneOnlyShowIcon != mSceneOnlyShowIcon) {
                //判断显示状态是否发生了变化，如果是，则更新地图数据
                updateDataOnMapView(mMarkerShowLittleIcon);
            }
        }

        @Override
        public void onCameraChange(double zoom) {
        }
    };
    private float mDefZoom = 8f;
    /**
     * The threshold uses strict comparisons on both sides: a zoom above it means normal icons, a
     * zoom below it means small icons.
     */
    private float mChangeStatusZoom = 6.5f;
    /**
     * Tracks the icon mode this fragment last requested. It starts as false, which matches the
     * setSceneOnlyShowIcon(false) call in onMapCreated.
     */
    private boolean mMarkerShowLittleIcon = false;

    /**
     * When the bundle is null, no arguments are set. onCreate then skips all argument parsing, and
     * mCityId stays 0 with mCityName null.
     */
    public static ScenicSpotFragment newInstance(Bundle bundle) {
        ScenicSpotFragment fragment = new ScenicSpotFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    private boolean isloginthis = false;


    private LinearLayout mLlWeather;

    private ScenicSpotResponse mOnlyShowScene;

    private NoticeWifiDownloadDialog mWifiNoticeDialog;

    private VerticalMarqueeView mVmQuestion;
    private QuestionAnswerResponse mQuestionData;
    private boolean mShowQuestion;
    private GifView mGVWifi;

    private boolean mShowGoRoute;
    private List<String> mAddedRouteAudioId;

    private int mCurrentIndex;
    private View mRouteGuide;

    private Set<String> mRouteAudioNameList;
    private List<CityRouteAudioEntity> mRouteAudioList;
    private CityRouteAudioEntity mCheckRouteAudio;

    private String mBrochureId;
    private boolean mHaveLoadBrochureInfo;
    private View mTopLayout;

    private double mStartLongitude = 0.0;
    private double mStartLatitude = 0.0;

    private int locationState = -1;

    private long mLastNoticeTime = -1;
    private boolean mHaveRouteInfo;
    private boolean mDownList;
    private long lastClickTime = 0;//上次点击时间，用于判断连续点击
    private boolean mCityRouteDialogIsShow; // 正在显示的是路线界面

    private static int AUTO_PLAY_DIALOG_INTERVAL_TIME = 1000 * 60;//一分钟
    private Handler mHandler;
    private ScenicSpotResponse mOldCheck;
    private MusicResponse mOldMusicResponse;
    private int mCheckMarkerType;//当前标记点的类型
    private ScenicSpotResponse mCheckScene;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering is what lets onMessageEvent receive offline map updates. The music service
        // listener is added in the same step.
        EventBus.getDefault().register(this);
        NewMusicService.addListener(this);
        Bundle bundle = getArguments();
        if (null != bundle) {
            mType = bundle.getInt("type", 0);
            if (mType == 3344) {
                // In mode 3344 the "city" parcel is dereferenced immediately, so callers must
                // always supply it. "scene" is stored as the single spot to show.
                mCityResponse = bundle.getParcelable("city");
                mOnlyShowScene = bundle.getParcelable("scene");
                mCityName = mCityResponse.getName();
                mCityId = mCityResponse.getId();
                mCountryId = mCityResponse.getCountry();
                mShowOnlyOneScene = true;//只显示一个景点
                // If the parceled city has id 0, the fragment falls back to the "cityResponse"
                // parcel. If that parcel is also missing, the name, id and country keep the values
                // taken from "city".
                if (mCityId == 0) {
                    mCityResponse = bundle.getParcelable("cityResponse");
                    mFromHomeLocation = bundle.getBoolean("from_home_near_city", false);
                    if (null != mCityResponse) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Throttles visit recording through a timestamp shared by the whole
                        // application. A city is added to the visit list only when more than 450
                        // ms have passed since the last recorded visit. For example, two fragments
                        // created 200 ms apart record only the first. Math.abs also treats a clock
                        // that moved backwards as elapsed time.
                        if (Math.abs(currentTimeMillis - BaseApplication.getInstance().savehisTime) > 450) {
                            BaseApplication.getInstance().savehisTime = currentTimeMillis;
                            AnalyticUtil.addCityToVisitList(String.valueOf(mCityResponse.getId()), mCityResponse.getName());
                        }
                        mCityName = mCityResponse.getName();
                        mCityId = mCityResponse.getId();
                        mCountryId = mCityResponse.getCountry();
                    }
                }
                mDefaultShowMap = bundle.getBoolean("show_map", false);
            } else if (mType != 1122) {
                // A missing "city_id" yields 0, and that value is what triggers the fallback to
                // the "cityResponse" parcel.
                mCityId = bundle.getInt("city_id", 0);
                mCityName = bundle.getString("city_name");
                if (mCityId == 0) {
                    mCityResponse = bundle.getParcelable("cityResponse");
                    mFromHomeLocation = bundle.getBoolean("from_home_near_city", false);
                    mFromMain = bundle.getBoolean("from_main_change", false);
                    // The application-wide homeFromMain flag is written even when no
                    // "cityResponse" parcel was passed.
                    BaseApplication.getInstance().homeFromMain = mFromMain;
                    if (null != mCityResponse) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (Math.abs(currentTimeMillis - BaseApplication.getInstance().savehisTime) > 450) {
                            BaseApplication.getInstance().savehisTime = currentTimeMillis;
                            AnalyticUtil.addCityToVisitList(String.valueOf(mCityResponse.getId()), mCityResponse.getName());
                        }
                        mCityName = mCityResponse.getName();
                        mCityId = mCityResponse.getId();
                        mCountryId = mCityResponse.getCountry();
                    }
                }
                mDefaultShowMap = bundle.getBoolean("show_map", false);
            }
        }

        // 保存最后打开的城市信息
        if (null != mCityResponse) {
            // If no CityResponse is available, a minimal one holding only the id and name is saved
            // instead. In mode 1122 that saves id 0 with a null name.
            SharePreUtil.getInstance().saveObject("home_open_last_city_info", mCityResponse);
        } else {
            CityResponse cityResponse = new CityResponse();
            cityResponse.setId(mCityId);
            cityResponse.setName(mCityName);
            SharePreUtil.getInstance().saveObject("home_open_last_city_info", cityResponse);
        }

        mIScenicSpotPresenter = new IScenicSpotPresenterImpl(this);
        mIScenicSpotsTabPresenter = new IScenicSpotsTabPresenterImpl(getActivity(), this);
        mIPersonalPresenter = new IPersonalPresenterImpl(this);
        // The vertical offset is 23% of the display height, truncated to int. For example, a 2000
        // px display gives 460.
        mMoveDownH = (int) (Utils.getDisplayHeight(getContext()) * 0.23);
        LogUtil.d("mMoveDownH = " + mMoveDownH);
        //地图统一管理
        mMapViewManager = new MapViewManager(2);
        // Every map call in this fragment goes through the implementation obtained here. It is
        // tagged with this fragment's class before any view exists.
        mMapViewImpl = mMapViewManager.getMapImpl();
        mMapViewImpl.setMangerClass(ScenicSpotFragment.class);
    }

    // 获取离线地图下载状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OfflineMapStatusUpdateEvent updateEvent) {

        if (updateEvent.id == mCityId) {
            offLineMapStatus = updateEvent.status;
            updataOffmapView(offLineMapStatus);
        }
    }

    /**
     * 更新显示状态标识
     */
    public void updataOffmapView(int offlineStatus) {

        if (offlineStatus == OFFLINE_MAP_STATUS_NO) {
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
        } else if (offlineStatus == OFFLINE_MAP_STATUS_DOING) {

        } else if (offlineStatus == OFFLINE_MAP_STATUS_DONE) {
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
        } else if (offlineStatus == OFFLINE_MAP_STATUS_PA) {

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only once and then reused if the view is created again. initViews
        // and loadData still run on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_scenic_spot, container, false);
        }
        initViews();
        // The bottom city label is updated only when the host is MainTabActivity and a city name
        // is known.
        if (getActivity() instanceof MainTabActivity && !TextUtils.isEmpty(mCityName)) {
            ((MainTabActivity) getActivity()).setBottomCityLabel(mCityName);
        }
        loadData();
        // The map is attached to mLlMap before its lifecycle onCreate. That is why initViews has
        // to run first to bind that container.
        mMapViewImpl.initMap(getActivity(), mLlMap);
        mMapViewImpl.onCreate(savedInstanceState, new IMapCreatedListener() {
            @Override
            public void onMapCreated() {
                // Listeners and map drawing are deferred to this callback, so markers, camera
                // changes and route lines are handled only after the map reports that it is ready.
                mMapLoadFinish = true;
                mMapViewImpl.setMapClickListener(mapViewClickListener);
                mMapViewImpl.setMarkerClickListener(iMapMarkerClickListener);
                mMapViewImpl.setOnCameraChangeListener(iMapOnCameraChangeListener);
                mMapViewImpl.setOnLocationUpdateListener(ScenicSpotFragment.this);
                // Resets the shared icon flag to normal icons, which matches the initial false
                // value of mMarkerShowLittleIcon, so the first camera change compares against a
                // consistent state.
                mMapViewImpl.setSceneOnlyShowIcon(false);
                showDataOnMapView();
                showRouteLineOnMap();
            }
        });
        // ofmapinit limits the preference read to once per fragment instance, even when the view
        // is recreated. City id 0 skips it. For example, city 12 reads key "offline_status12", and
        // a missing key yields NO.
        if (!ofmapinit && mCityId != 0) {
            offLineMapStatus = SharePreUtil.getInstance().getInt("offline_status" + mCityId, OFFLINE_MAP_STATUS_NO);
            LogUtil.d("地图状态 取值= " + offLineMapStatus + "   key = " + "offline_status" + mCityId);
            updataOffmapView(offLineMapStatus);
            ofmapinit = true;
        }

        return rootView;
    }



}
