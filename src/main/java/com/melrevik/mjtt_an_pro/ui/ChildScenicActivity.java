package com.melrevik.mjtt_an_pro.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.caltevel.toolslib.util.QMUIDisplayHelper;
import com.caltevel.toolslib.util.QMUIStatusBarHelper;
import com.caltevel.toolslib.widget.imagemap.ImageMapLayout;
import com.caltevel.toolslib.widget.imagemap.ImageMapMarkerView;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.ArrayWheelAdapter;
import com.melrevik.mjtt_an_pro.adapter.childscenic.SectionedChildScenicAdapter;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.AppManager;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragmentActivity;
import com.melrevik.mjtt_an_pro.downloadnew.DownloadOfflinePackageUtil;
import com.melrevik.mjtt_an_pro.entity.CommentEntity;
import com.melrevik.mjtt_an_pro.entity.FloorManager;
import com.melrevik.mjtt_an_pro.entity.OfflineFileEntity;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.RecognitionScenicInfo;
import com.melrevik.mjtt_an_pro.entity.RouteLinePointInfo;
import com.melrevik.mjtt_an_pro.entity.SceneInfoEntity;
import com.melrevik.mjtt_an_pro.entity.SceneRouteLineInfo;
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.events.NetworkConnectEvent;
import com.melrevik.mjtt_an_pro.events.NoticeChangeChildSceneEvent;
import com.melrevik.mjtt_an_pro.events.NoticeNetworkChangeEvent;
import com.melrevik.mjtt_an_pro.events.ShowRechargeUnlockResultEvent;
import com.melrevik.mjtt_an_pro.events.UpdateChildDownloadProgressEvent;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.map.IMapCreatedListener;
import com.melrevik.mjtt_an_pro.map.IMapGetLastLocationListener;
import com.melrevik.mjtt_an_pro.map.IMapMarkerClickListener;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.map.IMapViewClickListener;
import com.melrevik.mjtt_an_pro.map.MapViewManager;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.presenter.IChildScenicPresenter;
import com.melrevik.mjtt_an_pro.presenter.IChildScenicPresenterImpl;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenter;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenterImpl;
import com.melrevik.mjtt_an_pro.presenter.IWXPayEntryPresenter;
import com.melrevik.mjtt_an_pro.presenter.IWXPayEntryPresenterImpl;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.response.BaseArrayDataResponse;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.CommentResponse;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.util.AnalyticUtil;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.LogoutUtil;
import com.melrevik.mjtt_an_pro.util.MapUtils;
import com.melrevik.mjtt_an_pro.util.NetWorkSpeedUtils;
import com.melrevik.mjtt_an_pro.util.NewChildUtil;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IChildScenicView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.NestedTouchScrollingLayout;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import com.melrevik.mjtt_an_pro.wight.SwitchView;
import com.melrevik.mjtt_an_pro.wight.dialog.ActionSheetDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ChangeChildScenicDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ChooseMapRouteLineDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NetWorkDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.SearchDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNeedPermissionDialog;
import com.melrevik.mjtt_an_pro.wight.sectionedrecylerview.SectionedSpanSizeLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 子景点列表页面
 */
public class ChildScenicActivity extends BaseFragmentActivity implements IChildScenicView,
        View.OnClickListener, NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener, OnItemSelectedListener,
        NetWorkView.OnNetWorkListener, IWXPayEntryView, IUserMakOrderView, ChooseMapRouteLineDialog.OnChooseRouteListener {
    // 景点列表从大厅页点击景区过来
    public static final int FROM_HOME_HOT_CITY = 0x001;
    // 景点列表从景点列表页点击景区过来
    public static final int FROM_SCENIC_LIST = 0x002;
    // 景点列表从搜索列表点击景区跳转过来
    public static final int FROM_SEARCH_RESULT = 0x003;
    // 景点列表从下载页面点击跳转过来
    public static final int FROM_DOWNLOAD_SCENIC_LIST = 0x004;
    // 景点列表从播放页面跳转过来
    public static final int FROM_PLAY_PAGE = 0x005;
    // 推送跳转
    public static final int FROM_PUSH = 0x006;
    // 从解锁过来
    public static final int FROM_UNLOCK_DIALOG = 0x007;
    // 个人中心评论条目过来
    public static final int FROM_USERCENTER_COMM = 0x008;
    // 搜索城市列表点击条目
    public static final int FROM_CITY_SEARCH_LIST = 0x009;
    /**
     * Request code for AISearchActivity started in openSearchPage; onActivityResult reacts only
     * when that page returns RESULT_OK together with a null data Intent, and then shows the camera
     * permission dialog.
     */
    public static final int OPEN_SEARCH_PAGE = 0x2342;
    // 景点id
    private String mSceneId;
    // 景点导播
    private List<SceneInfoEntity> mScenePlayInfo;
    // 景点导播布局
    private TextView mTvSceneInfo;
    // 列表适配器
    private SectionedChildScenicAdapter adapter;
    // 分层地图当前楼层景点集合
    private List<ChildScenicSpotResponse> mChildList;
    // 地图模式景点列表数据集合
    private List<ChildScenicSpotResponse> mRealMapList;
    // 手绘地图模式
    private static int MAP_TYPE_DRAW_MAP = 2;
    // 分层模式
    private static int MAP_TYPE_LAYER_DRAW_MAP = 3;
    // 地图模式
    private static int MAP_TYPE_REAL_MAP = 1;
    // 默认列表
    private static int MAP_TYPE_NO;
    /**
     * Container the real map is attached to through mMapViewImpl.initMap; showRealMapView animates
     * its height up to top_layout's height and setMapViewInit animates it back, and getShowMapType
     * hides it for both image map types, so its visibility also tells setMapViewInit which map is
     * open.
     */
    private LinearLayout mLlMap;
    /**
     * Name and English name in the map bottom bar, filled either from a spot by setMapViewData or
     * from the playing audio by showMapBottomBarInfo; chickMarkListener reads the name back as the
     * currently selected marker title.
     */
    private TextView mapview_scen_name, mapview_scen_enname;
    /**
     * Cover image and play/pause button of the map bottom bar; the button's icon is switched
     * between the stop and play drawables by onPlayingMusic, onItemSelected and loadImgAndShow
     * according to whether the playing audio belongs to the shown map list.
     */
    private ImageView mapview_scen_image, mapview_scen_play;
    /**
     * mapview_bottom is shown only while a map is expanded, and both the back button and the back
     * key test its visibility to collapse the map before doing anything else; mapview_scen_bottom
     * is the tappable bar that opens the player or starts the current map list.
     */
    private RelativeLayout mapview_bottom, mapview_scen_bottom;
    /**
     * Main-thread handler used only to delay the real map expand and collapse animations by 200
     * ms.
     */
    private Handler mHandler = new Handler();
    /**
     * Row holding the auto guide switch; shown when the real map expands and hidden when an image
     * map expands.
     */
    private LinearLayout mapview_scen_switch;
    /**
     * Divider next to the route button; getShowMapType shows both only when the area has at least
     * one route.
     */
    private View mViewLine;
    /**
     * Floor picker of the layered image map; its adapter is built once from mSelectNameList in
     * setAdapter, and addMarksToTileView snaps it back to mLastSelect when a previous map image is
     * still loading.
     */
    private WheelView mWvSelectFloor;
    // 线路按钮
    private TextView mTvMapRadioLine;
    // 当前定位显示
    private TextView mTvMapLocation;
    // 当前播放位置 用于自动匹配描点
    private int drawPlayIndex = 0;
    // 自动导览
    private SwitchView mapview_switch1;
    // 图片地图容器
    private ImageMapLayout mImageMapLayout;
    // 大图模式 楼层选中 布局
    private RelativeLayout mLlSelectFloor;
    /**
     * Overlay over the collapsed image map whose tap expands it through mapview_top_img. It is
     * hidden and its listener removed while the layered map is expanded, so the floor wheel
     * underneath can be used, and restored when the map collapses.
     */
    private View mViewClick;
    // 图片地图
    private ImageView mapview_top_img;
    // 播放条
    private RelativeLayout mRlPlayBar;
    // cancel search
    private TextView mTvCancelSearch;
    // 播放状态按钮
    private ImageView mIvChangeStatus;
    /**
     * Play bar label, set to "正在播放-" plus the audio name in onCreate, onPlayingMusic and
     * onPlayUpdate.
     */
    private TextView mTvAudioName;
    // 列表数据父布局
    private View mLayoutListData;
    // 推荐按钮
    public TextView mTvRecommend;
    // 搜索按钮
    public TextView mTvSearch;
    // 智能搜索按钮
    public TextView mTvAiSearch;
    // 自动导览按钮
    public TextView mTvAutoGuide;
    // 下载按钮
    public TextView mTvDownload;
    // 评论数量显示
    public TextView mTvComment, mTvCommentSize;
    // 包大小显示
    public TextView mTvPackageSize;
    // 列表拖拽布局
    private NestedTouchScrollingLayout mNestedScrollLayout;
    // 地图布局
    private RelativeLayout mRlMap;
    // 列表布局
    private LinearLayout mLlListLayout;
    // 无地图 布局
    private View mViewNoMap, mViewHaveMap, mViewExpandMap;
    // 搜索无结果提示
    private TextView child_search;
    // no network view
    private NetWorkView ac_network;
    // 列表指示器
    private ImageView mIvDragStatus;
    // 当前选择的播放布局的景点
    private ChildScenicSpotResponse mOldSelectedChild;
    // 记录旧的地图点击Marker
    private String mMapOldClickMarkerTitle;
    // 当前地图是否展开
    private boolean mExpandMap;
    // 下降距离
    private int mMoveDownH;
    private double mNeedScrollHeight;
    /**
     * Last position from onLocationUpdateSuccess, read by getNearestChildScene; both stay 0.0
     * until the first location update arrives.
     */
    private double mCurrentLongitude = 0.0;
    private double mCurrentLatitude = 0.0;
    // 当前景点是否定位景点
    private boolean islocationScence = false;
    // 记录上次自动导览弹窗时间
    private long mLastNoticeTime = -1;
    // 弹框间隔时间
    private static int AUTO_PLAY_DIALOG_INTERVAL_TIME = 60000;
    // 列表状态
    private boolean mDownList;
    /**
     * Loading dialog, created on the first showProgress call and reused afterwards; hideProgress
     * only dismisses it when it exists and is showing.
     */
    public NetLoadDialog mDialog;
    // 显示当前位置
    private LinearLayout mapview_scen_location;
    // 是否显示过自动导览弹窗了
    private boolean mNoticeShow;
    /**
     * Becomes 1 when auto guide is switched on and 0 when it is cancelled, so the "自动导览中" toast
     * appears once per switch-on.
     * onLocationUpdateSuccess auto-plays only while it is 1.
     */
    private int FirstSwitchIndex = 0;
    // 是否已过滤出有效经纬度的景点
    private boolean mHaveFilter;
    // 地图模式 类型
    private int mMapType = MAP_TYPE_NO;
    // 搜索、推荐按钮具体状态
    private boolean mShowSearchOrRecommand,
            // 是否推荐状态
            mRecommendStatus,
            // 旧的展开更多状态
            mOldStatus;
    /**
     * Network speed sampler, created on demand by getNetworkSpeedUtils; it reports to
     * mNetWorkHnadler while a download runs and is stopped when the download is paused, completes,
     * when slow readings show the network dialog, or in onDestroy.
     */
    private NetWorkSpeedUtils mNetWorkSpeedUtils;
    // 当前播放的
    private boolean mCurrentPlayStatus;
    // 路线列表
    private List<SceneRouteLineInfo> mRouteLineList;
    // 当前选择的路线
    private SceneRouteLineInfo mCurrentRoute;
    /**
     * Real map implementation taken from mMapViewManager. getShowMapType destroys it and sets it
     * to null when the area does not use the real map, which is why every lifecycle forward checks
     * isRealMap before touching it.
     */
    private IMapView<ChildScenicSpotResponse, SceneRouteLineInfo> mMapViewImpl;
    /**
     * Supplies mMapViewImpl; created in onCreate before initViews so that the map can be attached
     * to mLlMap right after the views are bound.
     */
    private MapViewManager mMapViewManager;
    // 是否地图加载完成了
    private boolean mMapLoadFinish;
    // 景区
    private ScenicSpotResponse mResponse;
    // 城市
    private CityResponse cityResponse;
    // 来源类型
    private int mFromType = FROM_SCENIC_LIST;
    // 上一次播放的音频
    private MusicResponse mOldMusicResponse;
    // 地图初始化监听
    private IMapViewClickListener iMapViewClickListener = new IMapViewClickListener() {

        // A tap on the collapsed real map expands it; once mExpandMap is true, taps are left to
        // the map itself and this callback does nothing.
        @Override
        public void onClickMapView() {
            if (!mExpandMap) {
                showRealMapView();
            }
        }
    };

    /**
     * Shows the stop icon on the play bar while audio plays (status true) and the start icon
     * otherwise.
     */
    private void showPlayStatus(boolean status) {
        if (status) {
            mIvChangeStatus.setImageResource(R.drawable.ic_play_stop_red);
        } else {
            mIvChangeStatus.setImageResource(R.drawable.ic_play_start_red);
        }
    }

    /**
     * Order matters here: the bundle must be read before initViews, because setListener inside it
     * reads the lock flags and the auto guide flag, and initViews must run before initMap because
     * it looks up mLlMap. Data loading starts only after the map callback is registered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_child_scenic);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        AppManager.getAppManager().addActivity(this);
        // Resets the shared pay result; onResume shows the play result error dialog only when this
        // value reads 0, so after this reset it appears only if something sets it to 0 later.
        BaseApplication.getInstance().playResult = -1;
        // Registered here and unregistered in onDestroy; the subscriber methods near the end of
        // the class receive download progress, network change and unlock result events on the main
        // thread.
        EventBus.getDefault().register(this);
        LogUtil.d("子景点onCreate()");
        Intent intent = getIntent();
        if (intent != null) {
            // Launch data is expected in a nested Bundle under the key "bundle"; without it every
            // field keeps its default, so mFromType stays FROM_SCENIC_LIST and mResponse and
            // mSceneId stay null.
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                // 类型
                mFromType = bundle.getInt("type", FROM_SCENIC_LIST);
                // 景点object
                mResponse = bundle.getParcelable("scenic");
                if (mResponse != null) {
                    // mScenicLockStatus is the area's own lock flag from the server;
                    // refreshLockStatus later derives mScenicIsLocked, which says whether the area
                    // is locked for the current user.
                    mScenicLockStatus = mResponse.getIs_locked();
                }
                // 城市object
                cityResponse = bundle.getParcelable("city");
                mShowMap = bundle.getBoolean("show_map", false);
                // The auto guide flag lives on the application object and is shared with other
                // screens; setListener clears it again when this area is locked for the user.
                BaseApplication.getInstance().mSceneSelfGuide = bundle.getBoolean("self_guide", false);
                mSceneId = bundle.getString("scene_id");
                // Guide entries passed by the caller; loadScenePlayInfo replaces them with fresh
                // data once its request succeeds.
                mScenePlayInfo = bundle.getParcelableArrayList("play_info");
            }
        }
        if (null != cityResponse) {
            AnalyticUtil.addCityToVisitList(String.valueOf(cityResponse.getId()), cityResponse.getName());
        }
        // The presenter answers through the IChildScenicView methods of this class:
        // loadChildScenicList, loadPriceInfoSuccess or Fail, loadCityInfoSuccess or Fail,
        // showProgress, hideProgress, empty and showErrorMessage.
        mIChildScenicPresenter = new IChildScenicPresenterImpl(this);
        mFloorNameList = new ArrayList<>();
        mListMap = new HashMap<>();
        mPresenter = new IWXPayEntryPresenterImpl(this);
        // Subscribes to playback callbacks (onPlayingMusic, onPlayUpdate, onCantPlay); the
        // listener is removed in onDestroy.
        NewMusicService.addListener(this);
        if (null != mResponse) {
            // True when the application's current located area id equals this area's id, using
            // mSceneId when only an id was passed. changeAutoGuide refuses to switch auto guide on
            // while it is false, and onLocationUpdateSuccess recomputes it on every update.
            islocationScence = TextUtils.equals(BaseApplication.getInstance().mCurrentSceneId, mResponse.getId());
        } else {
            islocationScence = TextUtils.equals(BaseApplication.getInstance().mCurrentSceneId, mSceneId);
        }
        // 地图 初始化
        mMapViewManager = new MapViewManager(2);
        // The same activity class is passed to every later lifecycle call on the map (onResume,
        // onPause, onSaveInstanceState, onLowMemory, onDestroy).
        mMapViewImpl = mMapViewManager.getMapImpl();
        mMapViewImpl.setMangerClass(ChildScenicActivity.class);
        initViews(savedInstanceState);
        mMapViewImpl.initMap(this, mLlMap);
        mMapViewImpl.onCreate(savedInstanceState, new IMapCreatedListener() {

            @Override
            public void onMapCreated() {
                // Markers need both the loaded map and the built adapter. mMapLoadFinish lets
                // showDataOnMapView, which getShowMapType also calls, draw on whichever of the two
                // calls comes second; the first call returns early.
                mMapLoadFinish = true;
                mMapViewImpl.setMapClickListener(iMapViewClickListener);
                mMapViewImpl.setMarkerClickListener(iMapMarkerClickListener);
                showDataOnMapView();
            }
        });
        // The guide info button stays as laid out when nothing was passed; with a passed list it
        // is shown only for a non-empty one.
        if (null != mScenePlayInfo) {
            mTvSceneInfo.setVisibility(null == mScenePlayInfo || mScenePlayInfo.size() <= 0 ? View.GONE : View.VISIBLE);
        }
        loadData();
        // When audio is already playing from another screen, the play bar is filled at once
        // instead of waiting for the next service callback; getPlayWhenReady gives the initial
        // playing state.
        MusicResponse playMusic = BaseApplication.getInstance().getMusicResponse();
        if (null != playMusic) {
            NewMusicService service = BaseApplication.getInstance().getMusicService();
            if (null != service) {
                SimpleExoPlayer player = service.mPlayer;
                if (null != player) {
                    mTvAudioName.setText("正在播放-" + playMusic.getName());
                    mCurrentPlayStatus = player.getPlayWhenReady();
                    showPlayStatus(mCurrentPlayStatus);
                }
            }
        }
        // The list sheet's lowered peek offset is 23% of the display height, e.g. a 1920 px
        // display gives (int)(1920 × 0.23) = 441 px; the scroll callback compares the drag
        // distance with exactly this value to detect the lowered state.
        mMoveDownH = (int) (Utils.getDisplayHeight(this) * 0.23);
    }

    // init views
    private void initViews(Bundle savedInstanceState) {
        // Binds every view and click target. refreshLockStatus runs here, before setListener,
        // because setListener reads mScenicIsLocked for logged-in users when it decides whether
        // auto guide may stay on.
        mLayoutListData = findViewById(R.id.rl_data_list);
        findViewById(R.id.back).setOnClickListener(this);
        child_search = (TextView) findViewById(R.id.child_search);
        mRlPlayBar = (RelativeLayout) findViewById(R.id.rl_play_bar);
        mRlPlayBar.setOnClickListener(this);
        this.mLlMap = (LinearLayout) findViewById(R.id.ll_map);
        mapview_bottom = (RelativeLayout) findViewById(R.id.mapview_bottom);
        mapview_scen_bottom = (RelativeLayout) findViewById(R.id.mapview_scen_bottom);
        mapview_scen_bottom.setOnClickListener(this);
        mapview_scen_image = (ImageView) findViewById(R.id.mapview_scen_image);
        mapview_scen_name = (TextView) findViewById(R.id.mapview_scen_name);
        mapview_scen_enname = (TextView) findViewById(R.id.mapview_scen_enname);
        this.mapview_scen_location = (LinearLayout) findViewById(R.id.mapview_scen_location);
        mTvMapLocation = (TextView) findViewById(R.id.tv_map_location);
        mTvMapRadioLine = (TextView) findViewById(R.id.tv_map_route_line);
        mViewLine = findViewById(R.id.view_line);
        mLlSelectFloor = (RelativeLayout) findViewById(R.id.ll_select_floor);
        mWvSelectFloor = (WheelView) findViewById(R.id.wheelview);
        mViewClick = findViewById(R.id.view_click);
        mViewClick.setVisibility(View.VISIBLE);
        mViewClick.setOnClickListener(this);
        // The floor wheel does not wrap around, so the first and last floors are its ends.
        mWvSelectFloor.setCyclic(false);
        mWvSelectFloor.setIsOptions(true);
        mWvSelectFloor.setDividerType(WheelView.DividerType.FILL);
        // 顶部功能按钮
        mTvComment = (TextView) findViewById(R.id.tv_child_top_comment);
        mTvCommentSize = (TextView) findViewById(R.id.tv_comment_size);
        mTvRecommend = (TextView) findViewById(R.id.tv_recommend);
        mTvAutoGuide = (TextView) findViewById(R.id.tv_auto_guide);
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        mTvDownload = (TextView) findViewById(R.id.tv_download);
        mTvPackageSize = (TextView) findViewById(R.id.tv_package_size);
        mTvAiSearch = (TextView) findViewById(R.id.tv_ai_search);
        mTvComment.setOnClickListener(this);
        mTvRecommend.setOnClickListener(this);
        mTvAutoGuide.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        mTvDownload.setOnClickListener(this);
        mTvAiSearch.setOnClickListener(this);
        // 滑动
        mNestedScrollLayout = (NestedTouchScrollingLayout) findViewById(R.id.nested_scroll_layout);
        // 地图
        mRlMap = (RelativeLayout) findViewById(R.id.rl_map_layout);
        mLlListLayout = (LinearLayout) findViewById(R.id.ll_show_list);
        mViewNoMap = findViewById(R.id.view_no_map);
        mViewHaveMap = findViewById(R.id.view_have_map);
        mViewExpandMap = findViewById(R.id.view_show_map);
        mViewExpandMap.setOnClickListener(this);
        mTvSceneInfo = (TextView) findViewById(R.id.tv_scene_info);
        mTvSceneInfo.setOnClickListener(this);
        mapview_scen_switch = (LinearLayout) findViewById(R.id.mapview_scen_switch);
        mapview_top_img = (ImageView) findViewById(R.id.mapview_top_img);
        mImageMapLayout = (ImageMapLayout) findViewById(R.id.image_map_layout);
        mapview_top_imgrl = (RelativeLayout) findViewById(R.id.mapview_top_imgrl);
        top_layout = (RelativeLayout) findViewById(R.id.top_layout);
        ac_network = (NetWorkView) findViewById(R.id.ac_network);
        ac_network.setOnNetWorkListener(this);
        // For a logged-in user the user-specific lock is computed now and loginIndex is set to 1,
        // so onResume pushes the lock into the adapter only for a user who logs in after entering
        // this screen (loginIndex still -1).
        if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
            refreshLockStatus();
            loginIndex = 1;
        }

        mIvDragStatus = (ImageView) findViewById(R.id.iv_drag_status);
        mIvDragStatus.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mTvAudioName = (TextView) findViewById(R.id.tv_play_name);
        mTvCancelSearch = (TextView) findViewById(R.id.tv_cancel_search);
        mIvChangeStatus = (ImageView) findViewById(R.id.iv_change_play_status);
        mIvChangeStatus.setOnClickListener(this);
        mapview_scen_play = (ImageView) findViewById(R.id.mapview_scen_play);
        mapview_scen_play.setOnClickListener(this);
        mapview_switch1 = (SwitchView) findViewById(R.id.mapview_switch1);
        findViewById(R.id.iv_map_zoom_in).setOnClickListener(this);
        findViewById(R.id.iv_map_zoom_out).setOnClickListener(this);
        // 初始化 listener
        setListener();
        if (null != mResponse) {
            // When only an id was passed, mResponse is still null here and loadSceneInfo sets this
            // button's visibility after the area is fetched.
            mTvAiSearch.setVisibility(mResponse.isNameplate_search_show() ? View.VISIBLE : View.GONE);
        }
        // ittCurrencyPresenter reloads the user profile after an unlock (see
        // showBalanceUnlockResult), and mPresenter handles pay results and purchased-city requests
        // through the IWXPayEntryView methods below.
        ittCurrencyPresenter = new ITTCurrencyPresenterImpl(getApplicationContext(), this);
        mPresenter = new IWXPayEntryPresenterImpl(this);
    }

    private void getNetworkSpeedUtils() {
        // Creates the sampler on first use, bound to mNetWorkHnadler, whose handleMessage reads
        // messages with what == 100 and the speed in obj.
        if (null == mNetWorkSpeedUtils) {
            mNetWorkSpeedUtils = new NetWorkSpeedUtils(ChildScenicActivity.this, mNetWorkHnadler);
        }
    }

    // 启动网络检测
    private void startNetworkSpeed() {
        getNetworkSpeedUtils();
        mNetWorkSpeedUtils.startShowNetSpeed();
    }

    // 停止网络检测
    private void stopNetworkSpeed() {
        if (null != mNetWorkSpeedUtils) {
            LogUtil.d("stopNetworkSpeed（）");
            mNetWorkSpeedUtils.stopShowNetSpeed();
        }
    }

    /**
     * Reacts only to request code 1001 and reads the first two results, so it expects that request
     * to ask for two permissions; a toast warns that downloading is affected when either of them
     * was denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);// 把申请权限的回调交由父类处理
        if (grantResults != null && grantResults.length > 0 && requestCode == 1001) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(this, "未授予权限，将会影响到您的正常下载");
            }
        }
    }

    /**
     * Treats the area as downloaded when the count of saved spot audios equals the area's sub-spot
     * count, e.g. 12 saved of 12; mDownloadSize comes from the last refreshDownloadStatus, so that
     * must have run first.
     */
    private void getDownloadStatus() {
        // 已下载的子景点个数与景区子景点个数一致即为已下载
        this.mIsDownload = mResponse.getSubscenes() == mDownloadSize;
    }

    /**
     * Top area whose height is the target height when the real map or an image map expands.
     */
    private RelativeLayout top_layout;

    private void refreshLockStatus() {
        // 更新锁状态
        if (mScenicLockStatus) {
            // Runs only for areas flagged locked by the server; otherwise mScenicIsLocked keeps
            // its previous value. The user types "GUIDER", "INDI-PURCHASE" and "COOP" are never
            // locked; every other type goes through Utils.isSceneLocked with the area's lock flag,
            // city, id and country. It reads the stored user model, so callers use it only while
            // logged in.
            UserModel userModel = BaseApplication.getInstance().getModel();
            if ("GUIDER".equals(userModel.getType())) {
                mScenicIsLocked = false;
            } else if ("INDI-PURCHASE".equals(userModel.getType())) {
                mScenicIsLocked = false;
            } else if ("COOP".equals(userModel.getType())) {
                mScenicIsLocked = false;
            } else {
                mScenicIsLocked = Utils.isSceneLocked(mResponse.getIs_locked(), mResponse.getCity(), mResponse.getId(), mResponse.getCountry());
            }
        }
    }

    /**
     * Connects the remaining listeners and reconciles the inherited auto guide flag with the lock
     * state before the switch is shown.
     */
    private void setListener() {
        // floor change
        mWvSelectFloor.setOnItemSelectedListener(this);
        mTvCancelSearch.setOnClickListener(this);
        mTvMapRadioLine.setOnClickListener(this);
        mTvMapLocation.setOnClickListener(this);
        // An auto guide flag carried in from the launch bundle is dropped when the area is locked:
        // judged by the server flag when logged out and by the user-specific lock when logged in.
        if (BaseApplication.getInstance().mSceneSelfGuide) {
            if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                if (mScenicLockStatus) {
                    BaseApplication.getInstance().mSceneSelfGuide = false;
                }
            } else {
                if (mScenicIsLocked) {
                    BaseApplication.getInstance().mSceneSelfGuide = false;
                }
            }
        }
        mapview_switch1.toggleSwitch(BaseApplication.getInstance().mSceneSelfGuide);
        // Auto guide that survived the checks is announced once and FirstSwitchIndex is set to 1,
        // which lets onLocationUpdateSuccess play spots automatically.
        if (BaseApplication.getInstance().mSceneSelfGuide) {
            ToastUtil.show(this, "自动导览中");
            FirstSwitchIndex = 1;
        }
        // The switch callbacks pass the inverse state: turning on calls changeAutoGuide(false),
        // which starts auto guide, and turning off calls changeAutoGuide(true), which cancels it.
        mapview_switch1.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

            @Override
            public void toggleToOn() {
                changeAutoGuide(false);
            }

            @Override
            public void toggleToOff() {
                changeAutoGuide(true);
            }
        });
        mapview_top_img.setOnClickListener(this);
    }

    /**
     * Shows the auto guide button only for the real map type, with the checked icon when status is
     * true; other types hide it.
     */
    private void showAutoGuideStatus(boolean status) {
        if (mMapType == MAP_TYPE_REAL_MAP) {
            mTvAutoGuide.setVisibility(View.VISIBLE);
            mTvAutoGuide.setCompoundDrawablesWithIntrinsicBounds(0, status ? R.drawable.ic_child_auto_check : R.drawable.ic_child_auto,
                    0, 0);
        } else {
            mTvAutoGuide.setVisibility(View.GONE);
        }
    }

    /**
     * isChecked true means auto guide is currently on and should be cancelled; false means it
     * should be switched on. The tv_auto_guide button passes the current shared flag, so each tap
     * toggles it.
     */
    private void changeAutoGuide(boolean isChecked) {
        if (isChecked) {// 取消自动导览
            if (BaseApplication.getInstance().mSceneSelfGuide) {
                ToastUtil.show(this, "取消自动导览");
            }
            BaseApplication.getInstance().mSceneSelfGuide = false;
            FirstSwitchIndex = 0;
            mapview_switch1.toggleSwitch(false);
            if (null != adapter) {
                showAutoGuideStatus(false);
            }
        } else {// 开启自动导览
            // Starting auto guide needs the user located inside this area; otherwise the switch is
            // turned back off and a toast says only manual play is possible.
            if (!islocationScence) {
                mapview_switch1.toggleSwitch(false);
                ToastUtil.show(getApplicationContext(), "您还未进入景区,只能手动点播");
            } else {
                // Logged-out users of a locked area get the switch reset and the login page
                // through isLogin; logged-out users of a free area start auto guide at once.
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    if (mScenicLockStatus) {
                        mapview_switch1.toggleSwitch(false);
                        if (!isLogin()) {
                            return;
                        }
                        if (!Utils.isFastClick()) {
                            mIChildScenicPresenter.loadPriceInfo(this, mResponse.getCity(), Integer.parseInt(mResponse.getId()));
                        }
                    } else {
                        openSelfGuide();
                    }
                } else {
                    // Logged-in users of a locked area get the switch reset and a price request,
                    // whose success opens the unlock page; isFastClick throttles repeated taps.
                    if (mScenicIsLocked) {
                        if (!Utils.isFastClick()) {
                            mapview_switch1.toggleSwitch(false);
                            mIChildScenicPresenter.loadPriceInfo(this, mResponse.getCity(), Integer.parseInt(mResponse.getId()));
                        }
                    } else {
                        openSelfGuide();
                    }
                }
            }
        }
    }

    /**
     * Turns on this screen's auto guide on the shared flag, clears the shared city route auto
     * guide flag and sets the switch.
     */
    private void openSelfGuide() {
        BaseApplication.getInstance().mSceneSelfGuide = true;
        BaseApplication.getInstance().mCityRouteSelfGuide = false;
        mapview_switch1.toggleSwitch(true);
        if (null != adapter) {
            showChangeAutoGuideStatus(true);
        }
        // The "自动导览中" toast and FirstSwitchIndex = 1 happen only on the first switch-on after a
        // cancel, because changeAutoGuide resets FirstSwitchIndex to 0 when cancelling.
        if (FirstSwitchIndex == 0) {
            FirstSwitchIndex = 1;
            ToastUtil.show(getApplication(), "自动导览中");
        }
    }

    // 刷新实景地图上选中的Marker
    private void refreshMapMarkerShow() {
        // Selects on the real map the marker of the spot at drawPlayIndex in mRealMapList and
        // remembers its name as the last clicked title; callers move drawPlayIndex first through
        // initMapViewData, and the index must lie within mRealMapList.
        ChildScenicSpotResponse child = mRealMapList.get(drawPlayIndex);
        mMapViewImpl.checkMarkerByName(child.getName());
        mMapOldClickMarkerTitle = child.getName();
    }

    /**
     * Marker taps act only while the real map is expanded. For an unlocked area the tapped spot's
     * index is found by name and mRealMapList is played from there; for a locked one, a logged-in
     * user gets a throttled price request and a logged-out user the login page.
     */
    private IMapMarkerClickListener iMapMarkerClickListener = new IMapMarkerClickListener() {
        @Override
        public void onMarkerClick(String title) {
            // bottomPlayChildList adds 1 to drawPlayIndex before passing the position to
            // PlayAudioUtils.
            if (mExpandMap) {
                if (!mScenicIsLocked) {
                    mMapOldClickMarkerTitle = title;
                    initMapViewData(mMapOldClickMarkerTitle, mRealMapList);
                    bottomPlayChildList(mRealMapList, drawPlayIndex, false);
                } else if (isLogin()) {
                    if (!Utils.isFastClick()) {
                        mIChildScenicPresenter.loadPriceInfo(ChildScenicActivity.this, mResponse.getCity(), Integer.parseInt(mResponse.getId()));
                    }
                }
            }
        }
    };

    /**
     * Draws the navigation overlay, the zoom, the current route and the spot markers on the real
     * map; returns until both the adapter with its data and the loaded map are available.
     */
    private void showDataOnMapView() {
        if (null == adapter || null == adapter.getAllList() || !mMapLoadFinish) {
            return;
        }
        duobianxing();
        // Zoom defaults to 12.5; a positive integer in the area's scaling string replaces it, e.g.
        // "15" gives 15. A string that Integer.valueOf cannot parse, such as "12.5", is logged and
        // the default kept, and zero or a negative value also keeps the default.
        double scaling = 12.5;
        if (!TextUtils.isEmpty(mResponse.getScaling())) {
            try {
                int scale = Integer.valueOf(mResponse.getScaling());
                if (scale > 0) {
                    scaling = scale;
                }
            } catch (Exception e) {
                LogUtil.d("", e);
            }
        }
        mMapViewImpl.changeDisplayScale(scaling);
        // mCurrentRoute is set by getShowMapType to the first route by sort order, and onChoose
        // replaces it; without routes no line is drawn.
        if (null != mCurrentRoute) {
            mMapViewImpl.drawSceneRoute(mCurrentRoute);
        }
        // Adds the markers of all spots with valid coordinates and selects the playing spot, or
        // the first one when nothing from this list plays.
        addRealMapMarker(0, false);
    }

    // 显示实景地图
    private void showRealMapView() {
        // After a 200 ms delay, animates mLlMap's height from its current value to top_layout's
        // height over 100 ms with a linear interpolator; only when the animation ends is
        // mExpandMap set, the list hidden and the bottom bar, location and auto guide controls
        // shown.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                ValueAnimator mAnimator = ValueAnimator.ofInt(mLlMap.getHeight(),
                        top_layout.getHeight());
                mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (Integer) animation
                                .getAnimatedValue();
                        if (null != mLlMap) {
                            mLlMap.getLayoutParams().height = currentValue;
                            mLlMap.requestLayout();
                        }
                    }
                });
                mAnimator.setInterpolator(new LinearInterpolator());
                mAnimator.setDuration(100);
                mAnimator.setTarget(mLlMap);
                mAnimator.addListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        mExpandMap = true;
                        mViewExpandMap.setClickable(false);
                        mLayoutListData.setVisibility(View.GONE);
                        mNestedScrollLayout.setVisibility(View.GONE);
                        mapview_bottom.setVisibility(View.VISIBLE);
                        mapview_scen_location.setVisibility(View.VISIBLE);
                        mapview_scen_switch.setVisibility(View.VISIBLE);
                        // Recentres the camera on the first valid spot and fills the bottom bar
                        // with the playing spot, or the first spot when nothing from this list
                        // plays.
                        if (null != mRealMapList && mRealMapList.size() > 0) {
                            mMapViewImpl.moveCamera(mRealMapList.get(0).getLatitude(), mRealMapList.get(0).getLongitude());
                            setMapViewData(getCurrentNeedCheckedChild());
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }
                });
                mAnimator.start();
            }
        }, 200);

    }

    // 过滤出有有效经纬度的景点
    private void getValidChild() {
        // Keeps the spots of resultList with nonzero latitude and longitude and an absolute
        // latitude of at most 90. E.g. (30.2, 120.1) is kept, (0, 120.1) is dropped, and (120.1,
        // 30.2) is dropped because 120.1 exceeds 90; the longitude range is not checked.
        mRealMapList = new ArrayList<>();
        for (ChildScenicSpotResponse child : resultList) {
            if (child.getLatitude() != 0 && child.getLongitude() != 0 && Math.abs(child.getLatitude()) <= 90) {
                mRealMapList.add(child);
            }
        }
    }

    // 添加实景地图描点
    private void addRealMapMarker(int index, boolean isPlay) {
        // mRealMapList is built only on the first call, guarded by mHaveFilter, so later changes
        // of resultList do not refilter it. The method reads mRealMapList.get(0), so it needs at
        // least one spot that passed the filter.
        if (!mHaveFilter) {
            getValidChild();
            mHaveFilter = true;
        }
        LogUtil.d("addRealMapMarker（）------");
        mMapViewImpl.moveCamera(mRealMapList.get(0).getLatitude(), mRealMapList.get(0).getLongitude());
        mOldSelectedChild = getCurrentNeedCheckedChild();
        mMapOldClickMarkerTitle = mOldSelectedChild.getName();
        String checkedName = mOldSelectedChild.getName();
        mMapViewImpl.addChildSceneMarkers(mRealMapList, checkedName);
        setMapViewData(mOldSelectedChild);
    }

    /**
     * Count of consecutive speed readings at or below 10; any faster reading resets it to 0.
     */
    private double test = 0;
    /**
     * True while the slow-network dialog raised by the handler is considered shown, so ten or more
     * slow readings show it only once.
     */
    private boolean isshowNetWorkDialog = false;
    /**
     * Handles speed samples sent as what == 100 with the speed in obj. Ten slow readings in a row
     * show the network dialog once and stop sampling; a faster reading resets the count and
     * dismisses the dialog. E.g. ten readings of 5 make test 10 and show the dialog; a following
     * reading of 12 sets test to 0 and dismisses it.
     */
    private Handler mNetWorkHnadler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                if (Double.parseDouble(msg.obj.toString()) <= 10) {
                    test++;
                } else {
                    test = 0;
                }
                if (test >= 10 && !isshowNetWorkDialog) {
                    isshowNetWorkDialog = true;
                    showNetWorkDialog();
                    stopNetworkSpeed();
                } else if (test < 10) {
                    if (null != mNetWorkDialog) {
                        mNetWorkDialog.dismiss();
                    }
                    isshowNetWorkDialog = false;
                }
            }
            super.handleMessage(msg);
        }
    };

    // 获取当前需要定位的景点 播放为空 直接定位到 第一个
    private ChildScenicSpotResponse getCurrentNeedCheckedChild() {
        // Returns the spot of mRealMapList that matches the playing audio, falling back to the
        // first spot; the list must not be empty.
        ChildScenicSpotResponse indexChild = playInList(mRealMapList);
        if (null == indexChild) {
            indexChild = mRealMapList.get(0);
        }
        return indexChild;
    }

    /**
     * List of the child spots, bound in initViews and given a 3-column grid and the sectioned
     * adapter in initRecyclerView.
     */
    private RecyclerView recyclerView; // 查询过滤后的子景点
    /**
     * Full child spot list from the last load; it is the source for grouping, search, recommend,
     * the valid-coordinate filter, the saved-audio count and the nearest-spot lookup. onDestroy
     * sets it to null.
     */
    private ArrayList<ChildScenicSpotResponse> resultList = new ArrayList<>();

    /**
     * Slow-network dialog kept so the speed handler can dismiss it once readings recover.
     */
    private NetWorkDialog mNetWorkDialog;

    /**
     * Chooses what to fetch by launch source. Push, unlock and user-center entries carry only an
     * id, so the area is fetched first and its callback starts the rest. Home entries reuse a
     * passed area when one exists. Download entries ask the presenter for the saved list; search,
     * city search and player entries also fetch the city, which downloadClick waits for.
     */
    private void loadData() {
        if (mFromType == FROM_PUSH || mFromType == FROM_UNLOCK_DIALOG || mFromType == FROM_USERCENTER_COMM) {
            loadSceneInfo();
        } else {
            if (mFromType == FROM_HOME_HOT_CITY) {
                if (mResponse != null) {
                    // 如果之前已经请求过景区详情了，就不需要再请求景区详情了
                    initRecyclerView();
                    loadCityInfo();
                    loadChildScene();
                    loadCommentSize();
                    loadScenePlayInfo(mResponse.getId());
                } else {
                    loadSceneInfo();
                }
            } else {
                initRecyclerView();
                if (mFromType == FROM_DOWNLOAD_SCENIC_LIST) {
                    // The current list is cleared and the loading dialog shown until the presenter
                    // returns the downloaded spots.
                    resultList.clear();
                    showProgress();
                    mIChildScenicPresenter.loadDownloadList(this, mResponse.getId());
                } else if (mFromType == FROM_SEARCH_RESULT || mFromType == FROM_CITY_SEARCH_LIST || mFromType == FROM_PLAY_PAGE) {
                    loadCityInfo();
                    loadChildScene();
                } else {
                    loadChildScene();
                }
                loadCommentSize();
                loadScenePlayInfo(mResponse.getId());
            }
        }
    }

    /**
     * Fetches the guide entries for the given area id and shows the info button only for a
     * non-empty list; HTTP errors and failures go to the shared Utils handlers.
     */
    private void loadScenePlayInfo(String sceneId) {
        APIUtil.getApi().getScenePlayInfo(sceneId).enqueue(new Callback<BaseArrayDataResponse<SceneInfoEntity>>() {
            @Override
            public void onResponse(Call<BaseArrayDataResponse<SceneInfoEntity>> call, Response<BaseArrayDataResponse<SceneInfoEntity>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    mScenePlayInfo = response.body().getData();
                    mTvSceneInfo.setVisibility(mScenePlayInfo == null || mScenePlayInfo.size() <= 0 ? View.GONE : View.VISIBLE);
                } else {
                    Utils.dealWithErrorInfo(ChildScenicActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseArrayDataResponse<SceneInfoEntity>> call, Throwable t) {
                Utils.dealwithFailThrowable(ChildScenicActivity.this, t);
            }
        });
    }

    /**
     * Fetches the area by mSceneId, then runs the same setup used for a passed area: lock state,
     * list, city, spots, comment count and guide info. initRecyclerView runs before loadChildScene
     * so that the adapter exists when the spots arrive.
     */
    private void loadSceneInfo() {
        APIUtil.getApi().getSceneInfo(mSceneId).enqueue(new Callback<ScenicSpotResponse>() {
            @Override
            public void onResponse(Call<ScenicSpotResponse> call, Response<ScenicSpotResponse> response) {
                if (response.isSuccessful()) {
                    // The body is used as soon as the call is successful, and every step below
                    // reads it.
                    mResponse = response.body();
                    mTvAiSearch.setVisibility(mResponse.isNameplate_search_show() ? View.VISIBLE : View.GONE);
                    mScenicLockStatus = mResponse.getIs_locked();
                    refreshLockStatus();
                    initRecyclerView();
                    loadCityInfo();
                    loadChildScene();
                    loadCommentSize();
                    loadScenePlayInfo(mSceneId);
                } else {
                    Utils.dealWithErrorInfo(ChildScenicActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ScenicSpotResponse> call, Throwable t) {
                Utils.dealwithFailThrowable(ChildScenicActivity.this, t);
            }
        });
    }

    /**
     * The presenter answers through loadCityInfoSuccess, which stores the city.
     */
    private void loadCityInfo() {
        mIChildScenicPresenter.loadCityInfo(this, mResponse.getCity());
    }

    /**
     * Requests the spots in a single page of up to 9999 items with the ordering "-sort"; the
     * result arrives in loadChildScenicList.
     */
    private void loadChildScene() {
        Map<String, Object> map = new HashMap<>();
        map.put("ordering", "-sort");
        map.put("page_size", "9999");
        mIChildScenicPresenter.loadChildScenicList(this, mResponse.getId(), map);
    }

    /**
     * mShowRecommendBtn is only ever set to true, in dealWithLayered, when some spot has a tag.
     */
    private void showRecommendBtn() {
        mTvRecommend.setVisibility(mShowRecommendBtn ? View.VISIBLE : View.GONE);
    }

    /**
     * Toggles between the tagged-spot view and the full list. Switching on groups only tagged
     * spots through dealWithLayeredtui and hides show-more. Switching off regroups resultList, and
     * with more than 30 spots restores the earlier choice from mOldStatus, e.g. 45 spots with
     * mOldStatus false show the trimmed mTempGroupList. mShowSearchOrRecommand makes playChildList
     * play the adapter's list while recommend is on.
     */
    private void clickRecommendChangeShow() {
        mTvCancelSearch.setVisibility(View.GONE);
        child_search.setVisibility(View.GONE);
        if (!mRecommendStatus) {
            mShowSearchOrRecommand = true;
            mRecommendStatus = true;
            dealWithLayeredtui(resultList);
            adapter.setData(mFloorNameList, mListMap);
            adapter.setShowMore(false);
            mRecommendStatus = true;
        } else {
            mShowSearchOrRecommand = false;
            mRecommendStatus = false;
            dealWithLayered(resultList);
            boolean resultMore30 = false;
            if (resultList.size() > 30) {
                resultMore30 = true;
            }
            adapter.setShowMore(resultMore30);
            mRecommendStatus = false;
            if (resultMore30) {
                if (mOldStatus) {
                    adapter.setData(mFloorNameList, mListMap);
                } else {
                    adapter.setData(mTempGroupList, mTempListMap);
                }
                adapter.setShowMoreStatus(mOldStatus);
            } else {
                // 处理分层
                dealWithLayered(resultList);
                adapter.setData(mFloorNameList, mListMap);
            }
        }
        showRecommendStatus();
    }

    /**
     * Header image URL or local path last chosen in showTopImage; showSceneInfoPage passes it on
     * to the guide info page.
     */
    private String mTopImageUrl;

    /**
     * Creates the sectioned adapter over mFloorNameList and mListMap, hooks its callbacks and
     * installs a 3-column grid. The lock passed in is the user-specific one when logged in and the
     * server flag otherwise; in the logged-out case mScenicIsLocked is aligned with that flag so
     * later checks agree with the adapter.
     */
    private void initRecyclerView() {
        if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
            adapter = new SectionedChildScenicAdapter(this, mFloorNameList, mListMap, mFromType == FROM_DOWNLOAD_SCENIC_LIST, mScenicIsLocked);
        } else {
            adapter = new SectionedChildScenicAdapter(this, mFloorNameList, mListMap, mFromType == FROM_DOWNLOAD_SCENIC_LIST, mScenicLockStatus);
            mScenicIsLocked = mScenicLockStatus;
        }
        adapter.setShowMoreStatus(false);
        adapter.setScenicEntity(mResponse);
        adapter.setViewClickOrShowEvent(new SectionedChildScenicAdapter.ViewClickOrShowEvent() {

            // Opens FragmentInitActivity with the city and area objects and type 2.
            @Override
            public void clickShowMap() {
                // 查看地图
                Intent intent = new Intent(ChildScenicActivity.this, FragmentInitActivity.class);
                intent.putExtra("city_obj", cityResponse);
                intent.putExtra("scene_obj", mResponse);
                intent.putExtra("type", 2);
                startActivity(intent);
            }

            // For downloaded areas with a saved image path, a path containing no "." is first
            // passed through FileUtils.restoreFileName; every other case uses the online image.
            // The image loads with all corners rounded by 8 and a default top-map placeholder.
            @Override
            public void showTopImage(ImageView ivImage) {
                // 获取本地景点图片路径
                String localPath = DBUtil.getSceneImagePath(mResponse.getId());
                String imageUrl;
                if (mFromType == FROM_DOWNLOAD_SCENIC_LIST && !TextUtils.isEmpty(localPath)) {
                    imageUrl = localPath.contains(".") ? localPath : FileUtils.restoreFileName(localPath);
                    mTopImageUrl = imageUrl;
                } else {
                    imageUrl = mResponse.getImage();
                    mTopImageUrl = imageUrl;
                }
                // 头部加载
                GlideUtil.glideLoadImg(ChildScenicActivity.this, mTopImageUrl, R.drawable.bg_default_top_map,
                        ivImage, RoundedCornersTransformation.CornerType.ALL, 8);
            }

            // The header play button plays from the start through playChildList(-1, 0). A locked
            // area still plays when it allows a free trial; otherwise the lock icon is shown and a
            // logged-in user gets a throttled price request.
            @Override
            public void clickTopImagePlay(ImageView iv) {
                if (mScenicIsLocked && mFromType != FROM_DOWNLOAD_SCENIC_LIST) {
                    if (mResponse.isIs_free_trial()) {
                        iv.setImageResource(R.drawable.ic_play);
                        playChildList(-1, 0);
                    } else {
                        iv.setImageResource(R.drawable.ic_lock);
                        if (isLogin() && !Utils.isFastClick()) {
                            mIChildScenicPresenter.loadPriceInfo(ChildScenicActivity.this, mResponse.getCity(), Integer.parseInt(mResponse.getId()));
                        }
                    }
                } else {
                    // 播放第一条音频
                    iv.setImageResource(R.drawable.ic_play);
                    playChildList(-1, 0);
                }
            }

            // showMore is the adapter's current state and mOldStatus stores the flipped one: true
            // shows the full groups, false the first-30 trim from getHeader30; cancelling search
            // or recommend later restores this choice.
            @Override
            public void chickShowMore(boolean showMore) {
                LogUtil.d("显示状态：" + showMore);
                mOldStatus = !showMore;
                adapter.setShowMoreStatus(mOldStatus);
                if (mOldStatus) {
                    adapter.setData(mFloorNameList, mListMap);
                } else {
                    adapter.setData(mTempGroupList, mTempListMap);
                }
            }
        });

        // Three columns per row; SectionedSpanSizeLookup takes the adapter so spans can depend on
        // the kind of each position.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, gridLayoutManager));

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        // Lists opened from downloads always play. Otherwise a locked area plays free-trial spots
        // only and other taps request price info for a logged-in user; isFastClick drops rapid
        // repeated taps.
        adapter.setOnItemClickListener(new SectionedChildScenicAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int groupPosition, int itemPosition, ChildScenicSpotResponse child) {
                if (mFromType == FROM_DOWNLOAD_SCENIC_LIST) { // 从下载列表进入的，点击任意一个条目只播放队列中的音频
                    playChildList(groupPosition, itemPosition);
                } else {
                    if (mScenicIsLocked) {
                        if (!Utils.isFastClick()) {
                            if (child.isIs_free_trial()) {
                                playChildList(groupPosition, itemPosition);
                            } else {
                                if (isLogin()) {
                                    mIChildScenicPresenter.loadPriceInfo(ChildScenicActivity.this, mResponse.getCity(), Integer.parseInt(mResponse.getId()));
                                }
                            }
                        }
                    } else {
                        playChildList(groupPosition, itemPosition);
                    }
                }
            }
        });

        // 滑动处理
        mNestedScrollLayout.registerNestScrollChildCallback(new NestedTouchScrollingLayout.INestChildScrollChange() {
            // Tracks whether the list sheet rests lowered at mMoveDownH. A distance equal to that
            // offset shows the expand-map strip and the up arrow and sets mDownList; a smaller
            // distance while the strip shows hides it and clears mDownList.
            @Override
            public void onNestChildScrollChange(float distanceY, float velocityY) {
                // 需要手动滑动状态监听
                if (distanceY == mMoveDownH) {
                    mViewExpandMap.setVisibility(View.VISIBLE);
                    mIvDragStatus.setImageResource(R.drawable.ic_child_list_go_top);
                    mDownList = true;
                } else {
                    if (mViewExpandMap.getVisibility() == View.VISIBLE && distanceY < mMoveDownH) {
                        mViewExpandMap.setVisibility(View.INVISIBLE);
                        mIvDragStatus.setImageResource(R.drawable.ic_child_list_go_down);
                        mDownList = false;
                    }
                }
            }

            @Override
            public void onFingerUp(float mCurrentFingerMoveHeight) {

            }

            // Any release with a positive target snaps the sheet back to the lowered position, and
            // the completion runnable marks it lowered only after the recovery finishes.
            @Override
            public void onNestChildScrollRelease(float velocityY, int targetY) {
                // 回弹监听
                LogUtil.d("target = " + mMoveDownH);
                if (targetY > 0) {
                    mNestedScrollLayout.recover(mMoveDownH, new Runnable() {
                        @Override
                        public void run() {
                            mViewExpandMap.setVisibility(View.VISIBLE);
                            mIvDragStatus.setImageResource(R.drawable.ic_child_list_go_top);
                            mDownList = true;
                        }
                    });
                }
            }

            @Override
            public void onNestChildHorizationScroll(MotionEvent event, float horizationDistanceX, float horizationDistanceY) {

            }
        });
    }

    /**
     * Passes a new ArrayList copy of the guide entries, the header image and both area names to
     * SceneInfoActivity; mScenePlayInfo must be non-null here.
     */
    private void showSceneInfoPage() {
        Intent intent = new Intent(this, SceneInfoActivity.class);
        intent.putExtra("info", new ArrayList<>(mScenePlayInfo));
        intent.putExtra("image_url", mTopImageUrl);
        intent.putExtra("scene_name", mResponse.getName());
        intent.putExtra("scene_name_en", mResponse.getName_en());
        startActivity(intent);
    }

    // 从指定位置播放子景点列表
    private void playChildList(int groupPosition, int childPosition) {
        // Plays a flat list from a computed position. During search or recommend it plays what the
        // adapter shows; otherwise it plays mPlayAllChildList in floor order. Nothing happens when
        // that list is null.
        List<ChildScenicSpotResponse> list;
        if (mShowSearchOrRecommand) {
            list = adapter.getAllList();
        } else {
            list = mPlayAllChildList;
        }
        if (null == list) {
            return;
        }
        // Offline, playback is allowed only when the area is saved; the position is computed the
        // same way in both branches.
        if (!NetUtils.getNetUtilsIntance().isConnected()) {
            // 取出已下载开始播放
            if (DBUtil.isScenicSaved(mResponse.getId())) {
                int tempPosition = 0;
                // 计算真实位置
                for (int j = 0; j < groupPosition; j++) {
                    // The position sums the sizes of all earlier groups, adds the item index, then
                    // adds 1 for list taps (groupPosition not -1). E.g. groups of 4 and 5 with a
                    // tap on group 1, item 2 give 4 + 2 + 1 = 7; the header button passes (-1, 0)
                    // and gives 0.
                    List<ChildScenicSpotResponse> groupList = adapter.getListWithGroupName(mFloorNameList.get(j));
                    tempPosition += groupList.size();
                }
                tempPosition += childPosition;
                // 点击的是列表条目时位置后移一位
                if (groupPosition != -1) {
                    tempPosition++;
                }
                PlayAudioUtils.playChildSceneListAudio(this, list, mResponse, tempPosition, true);
            } else {
                ToastUtil.showInCenter(this, "网络出了一些小问题，请设置网络");
            }
        } else {
            // Same position calculation as the offline branch, e.g. (-1, 0) gives 0 and group 0,
            // item 3 gives 0 + 3 + 1 = 4.
            int tempPosition = 0;
            // 计算真实位置
            for (int j = 0; j < groupPosition; j++) {
                List<ChildScenicSpotResponse> groupList = adapter.getListWithGroupName(mFloorNameList.get(j));
                tempPosition += groupList.size();
            }
            tempPosition += childPosition;
            // 点击的是列表条目时位置后移一位
            if (groupPosition != -1) {
                tempPosition++;
            }
            PlayAudioUtils.playChildSceneListAudio(this, list, mResponse, tempPosition, true);
        }
    }

    /**
     * Plays list from position + 1, the same shifted form playChildList produces for list taps;
     * position is usually drawPlayIndex or 0.
     */
    private void bottomPlayChildList(List<ChildScenicSpotResponse> list, int position, boolean isNext) {
        PlayAudioUtils.playChildSceneListAudio(this, list, mResponse, position + 1, isNext);
    }

    /**
     * Container of the image map; expandsDrawMapView and setMapViewInit animate its height, and
     * its visibility together with mapview_top_img tells onKeyDown that an image map is expanded.
     */
    private RelativeLayout mapview_top_imgrl;
    /**
     * Floors found by the last grouping, sorted by ascending id; getShowMapType filters it by
     * image into neworderList.
     */
    private List<FloorManager> orderList;
    /**
     * Rebuilt in getShowMapType; a non-empty list selects the layered map when the area has no
     * single map image.
     */
    private List<FloorManager> neworderList;// 有楼层图片的楼层列表
    /**
     * This same list object is handed to the adapter, and both grouping methods clear and refill
     * it in place; it holds a single "" when no spot has a floor.
     */
    private List<String> mFloorNameList; // 所有的楼层名字
    /**
     * Feeds the floor wheel; both this list and neworderList are filtered from orderList by a
     * non-empty image, so a wheel index addresses the same floor in neworderList.
     */
    private List<String> mSelectNameList; // 有楼层图片的楼层名字
    /**
     * Headers of the trimmed first-30 view built by getHeader30, used whenever show-more is
     * collapsed.
     */
    private List<String> mTempGroupList;
    /**
     * Full play queue in floor order; built only on the first dealWithLayered call, so later
     * search or recommend groupings do not replace it.
     */
    private List<ChildScenicSpotResponse> mPlayAllChildList;
    // 存放真正播放的数据
    private List<ChildScenicSpotResponse> mCurrentDrawList;
    /**
     * Per-floor lists of the trimmed first-30 view built by getHeader30.
     */
    private Map<String, List<ChildScenicSpotResponse>> mTempListMap;

    /**
     * Presenter for spot lists, downloaded lists, city info and price info; created in onCreate.
     */
    private IChildScenicPresenter mIChildScenicPresenter;

    // 列表数据转化
    private Map<String, List<ChildScenicSpotResponse>> mListMap;

    /**
     * Per-floor lists of spots that do not have both coordinates zero, rebuilt by dealWithLayered;
     * getChildList takes the current floor's list from it for the layered map.
     */
    private Map<String, List<ChildScenicSpotResponse>> mLayerDrawMap;

    /**
     * Floor wheel adapter, created once in setAdapter from mSelectNameList.
     */
    private ArrayWheelAdapter<String> mFloorAdapter;

    // 处理分层数据
    private Map<String, List<ChildScenicSpotResponse>> dealWithLayered(List<ChildScenicSpotResponse> scenesList) {
        // Groups spots by floor name into mListMap, and those with coordinates also into
        // mLayerDrawMap, keeping the input order within each floor. New floors go to orderList,
        // which is then sorted by id to fill mFloorNameList; spots without a floor go under the
        // key "".
        orderList = new ArrayList<>();
        mFloorNameList.clear();
        mListMap = new HashMap<>();
        mLayerDrawMap = new HashMap<>();
        if (null != scenesList && scenesList.size() > 0) {
            for (ChildScenicSpotResponse child : scenesList) {
                // 推荐
                if (!TextUtils.isEmpty(child.getTag())) {
                    mShowRecommendBtn = true;
                }
                // 获取当前景点的楼层标识
                FloorManager manage = child.getFloor_manage();
                // Downloaded spots carry flat floor fields, so a FloorManager is rebuilt from
                // them, taking its image path from the local database; online spots copy their
                // FloorManager into the flat fields. Either way the spot then takes the area's
                // icon flag.
                if (mFromType == FROM_DOWNLOAD_SCENIC_LIST) {
                    if (null == manage) {
                        manage = new FloorManager();
                        manage.id = child.getFloor_manage_id();
                        manage.floor_name = child.getFloor_manage_name();
                        manage.image = DBUtil.getFloorManagerImagePath(child.getId());
                        manage.is_icon = child.is_icon();
                        child.setFloor_manage(manage);
                    }
                    child.setIs_icon(mResponse.is_icon());
                } else {
                    if (null != manage) {
                        child.setFloor_manage_id(manage.id);
                        child.setFloor_manage_name(manage.floor_name);
                        child.setFloor_manage_image(manage.image);
                    }
                    child.setIs_icon(mResponse.is_icon());
                }
                if (manage != null) {
                    List<ChildScenicSpotResponse> list;
                    // A floor name seen for the first time adds its FloorManager to orderList;
                    // because the key is the name, two floors with the same name share one list.
                    if (mListMap.containsKey(manage.floor_name)) {
                        list = mListMap.get(manage.floor_name);
                        if (null == list) {
                            list = new ArrayList<>();
                        }
                    } else {
                        list = new ArrayList<>();
                        // A floor with an empty name gets id 1000000, which places it after every
                        // floor with a smaller id in the sort below.
                        if (TextUtils.isEmpty(manage.floor_name)) {
                            manage.id = 1000000;
                        }
                        orderList.add(manage);
                    }
                    list.add(child);
                    mListMap.put(manage.floor_name, list);
                    // 如果有经纬度 将数据存放进去播放
                    if (!(child.getLatitude() == 0 && child.getLongitude() == 0)) {
                        List<ChildScenicSpotResponse> drawList;
                        if (mLayerDrawMap.containsKey(manage.floor_name)) {
                            drawList = mLayerDrawMap.get(manage.floor_name);
                            if (null == drawList) {
                                drawList = new ArrayList<>();
                            }
                        } else {
                            drawList = new ArrayList<>();
                        }
                        // Spots reach mLayerDrawMap unless both coordinates are zero, so a spot
                        // with only one zero coordinate is still drawn.
                        drawList.add(child);
                        mLayerDrawMap.put(manage.floor_name, drawList);
                    }
                } else {
                    List<ChildScenicSpotResponse> list;
                    if (mListMap.containsKey("")) {
                        list = mListMap.get("");
                        if (null == list) {
                            list = new ArrayList<>();
                        }
                    } else {
                        list = new ArrayList<>();
                    }
                    list.add(child);
                    mListMap.put("", list);
                    if (!(child.getLatitude() == 0 && child.getLongitude() == 0)) {
                        List<ChildScenicSpotResponse> drawList;
                        if (mLayerDrawMap.containsKey("")) {
                            drawList = mLayerDrawMap.get("");
                            if (null == drawList) {
                                drawList = new ArrayList<>();
                            }
                        } else {
                            drawList = new ArrayList<>();
                        }
                        drawList.add(child);
                        mLayerDrawMap.put("", drawList);
                    }
                }

            }
        }
        // Ascending by floor id, e.g. floors with ids 3, 1 and 2 are listed 1, 2, 3.
        Collections.sort(orderList, new Comparator<FloorManager>() {
            @Override
            public int compare(FloorManager o1, FloorManager o2) {
                return Integer.valueOf(o1.id).compareTo(Integer.valueOf(o2.id));
            }
        });
        // With no floors a single "" header is used, so the adapter shows every spot in one
        // section.
        if (null == orderList || orderList.size() == 0) {
            mFloorNameList.add("");
        } else {
            mSelectNameList = new ArrayList<>();
            for (FloorManager manager : orderList) {
                mFloorNameList.add(manager.floor_name);
                if (!TextUtils.isEmpty(manager.image)) {
                    mSelectNameList.add(manager.floor_name);
                }
            }
        }
        // Built only on the first call: from resultList when there are no floors, otherwise by
        // concatenating the floors in sorted order, e.g. floors "A" with 3 spots and "B" with 2
        // give a queue of 5.
        if (mPlayAllChildList == null) {
            mPlayAllChildList = new ArrayList<>();
            if (null == orderList || orderList.size() == 0) {
                mPlayAllChildList.addAll(resultList);
            } else {
                for (String name : mFloorNameList) {
                    mPlayAllChildList.addAll(mListMap.get(name));
                }
            }
        }
        return mListMap;
    }

    private Map<String, List<ChildScenicSpotResponse>> dealWithLayeredtui(List<ChildScenicSpotResponse> scenesList) {
        // Same grouping as dealWithLayered but only for spots with a tag, and it leaves
        // mLayerDrawMap and mPlayAllChildList untouched.
        orderList = new ArrayList<>();
        mFloorNameList.clear();
        mListMap = new HashMap<>();
        if (null != scenesList && scenesList.size() > 0) {
            for (ChildScenicSpotResponse child : scenesList) {
                // 推荐
                if (!TextUtils.isEmpty(child.getTag())) {
                    FloorManager manage = child.getFloor_manage();
                    // A spot with a flat floor name gets a fresh FloorManager built from its flat
                    // fields; otherwise the spot's own FloorManager is used, and its values are
                    // then copied back to the flat fields.
                    if (!TextUtils.isEmpty(child.getFloor_manage_name())) {
                        manage = new FloorManager();
                        manage.id = child.getFloor_manage_id();
                        manage.floor_name = child.getFloor_manage_name();
                        manage.image = child.getFloor_manage_image();
                        manage.is_icon = child.is_icon();
                        child.setFloor_manage(manage);
                    }
                    if (null != child) {
                        child.setFloor_manage_id(manage.id);
                        child.setFloor_manage_name(manage.floor_name);
                        child.setFloor_manage_image(manage.image);
                        child.setIs_icon(manage.is_icon);
                        List<ChildScenicSpotResponse> list;
                        if (mListMap.containsKey(manage.floor_name)) {
                            list = mListMap.get(manage.floor_name);
                            if (null == list) {
                                list = new ArrayList<>();
                            }
                        } else {
                            list = new ArrayList<>();
                            // Only floors that contain tagged spots enter orderList, so the
                            // recommend view shows only those sections.
                            orderList.add(manage);
                        }
                        list.add(child);
                        mListMap.put(manage.floor_name, list);
                    } else {
                        List<ChildScenicSpotResponse> list;
                        if (mListMap.containsKey("")) {
                            list = mListMap.get("");
                            if (null == list) {
                                list = new ArrayList<>();
                            }
                        } else {
                            list = new ArrayList<>();
                        }
                        list.add(child);
                        mListMap.put("", list);
                    }
                }
            }
        }
        Collections.sort(orderList, new Comparator<FloorManager>() {
            @Override
            public int compare(FloorManager o1, FloorManager o2) {
                return Integer.valueOf(o1.id).compareTo(Integer.valueOf(o2.id));
            }
        });
        if (null == orderList || orderList.size() == 0) {
            mFloorNameList.add("");
        } else {
            mSelectNameList = new ArrayList<>();
            for (FloorManager manager : orderList) {
                mFloorNameList.add(manager.floor_name);
                if (!TextUtils.isEmpty(manager.image)) {
                    mSelectNameList.add(manager.floor_name);
                }
            }
        }
        return mListMap;
    }

    /**
     * Search input dialog; a new one is created for each search.
     */
    private SearchDialog mSearchDialog;
    /**
     * Result of the last local search; showLocalSearchResult groups and shows it.
     */
    private ArrayList<ChildScenicSpotResponse> scenesList = new ArrayList<>();

    private void showSearchDialog() {
        // Opens a new dialog only when none exists or the last one is not showing; the callback
        // runs the search and then dismisses the dialog.
        if (mSearchDialog == null || !mSearchDialog.isShowing()) {
            mSearchDialog = new SearchDialog(this, (key, fullMatch) -> {
                query(key, fullMatch);
                mSearchDialog.dismiss();
            });
            mSearchDialog.show();
        }
    }

    private void query(String search_key, boolean fullMatch) {
        scenesList.clear();
        // Searches resultList locally through NewChildUtil with the entered key and the full-match
        // flag.
        scenesList = NewChildUtil.searchChildByInput(search_key, fullMatch, resultList);
        showLocalSearchResult();
    }

    // 展示本地搜索结果
    private void showLocalSearchResult() {
        // Enters search mode, so playChildList plays the adapter's list, turns recommend off and
        // hides show-more. No hits give a single empty header with null data and the no-result
        // text; hits are grouped like the full list. The cancel button appears either way and
        // restores the full list.
        mShowSearchOrRecommand = true;
        mRecommendStatus = false;
        showRecommendStatus();
        adapter.setShowMore(false);
        if (null == scenesList || scenesList.size() == 0) {
            child_search.setVisibility(View.VISIBLE);
            List<String> emptyList = new ArrayList<>();
            emptyList.add("");
            adapter.setData(emptyList, null);
        } else {
            dealWithLayered(scenesList);
            adapter.setData(mFloorNameList, mListMap);
            child_search.setVisibility(View.GONE);
        }
        mTvCancelSearch.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the search page without a data Intent shows the camera permission
        // dialog.
        if (resultCode == RESULT_OK && requestCode == OPEN_SEARCH_PAGE && data == null) {
            new ShowNeedPermissionDialog(this, "type_camera").show();
        }
    }

    // 打开搜索页
    private void openSearchPage() {
        // Sends the area id as an integer, its name and the nameplate and image search flags to
        // AISearchActivity; Integer.valueOf requires the area id to be numeric.
        Intent intent = new Intent(this, AISearchActivity.class);
        RecognitionScenicInfo info = new RecognitionScenicInfo();
        info.scene = Integer.valueOf(mResponse.getId());
        info.scene_name = mResponse.getName();
        intent.putExtra("recognitionscenic_info", info);
        intent.putExtra("search_nameplate_statue", mResponse.isNameplate_search_show());
        intent.putExtra("search_img_statue", mResponse.isRecognition_open());
        startActivityForResult(intent, OPEN_SEARCH_PAGE);
    }

    /**
     * status follows showDownloadStatus: 1 or 2 (downloading or paused) removes the task through
     * addOrRemoveToWaitList and stops speed sampling; 0, 3 and any other value try to start a
     * download after the login, lock, network, city and audio checks.
     */
    private void downloadClick(int status) {
        // 此状态可点击暂停
        switch (status) {
            case 1:
            case 2:
                addOrRemoveToWaitList();
                stopNetworkSpeed();
                break;
            // 此状态可点击开始下载
            case 3:
            case 0:
            default:
                // Requests read and write permission before the other checks;
                // onRequestPermissionsResult shows a toast when it is denied.
                Utils.getReadWriteFilePermission(this);
                // 未登录时调起登录页面
                if (!isLogin()) {
                    return;
                }
                // A locked area asks for price info instead of downloading.
                if (mScenicIsLocked) {
                    if (!Utils.isFastClick()) {
                        mIChildScenicPresenter.loadPriceInfo(this, mResponse.getCity(), Integer.parseInt(mResponse.getId()));
                    }
                } else {
                    // 判断是否有网络
                    if (!NetUtils.getNetUtilsIntance().isConnected(this)) {
                        showNetWorkDialog();
                        return;
                    }
                    // A download starts directly on Wi-Fi or when mobile download was allowed
                    // earlier (key_is_type_mobile); otherwise showNetStatusNotice asks first.
                    boolean isWifi = NetUtils.getNetUtilsIntance().isWifi(this);
                    // 判断是否用选中移动网络下载
                    final boolean isTypeMobile = SharePreUtil.getInstance().getBoolean("key_is_type_mobile",
                            false);
                    // cityResponse is required to start a download; a toast asks the user to wait
                    // until loadCityInfoSuccess has filled it.
                    if (cityResponse == null) {
                        ToastUtil.show(getApplicationContext(), "加载数据中，请稍后");
                        return;
                    }
                    // Compares against mDownloadSize from the last refreshDownloadStatus; a fully
                    // downloaded area only shows status 3.
                    getDownloadStatus();
                    if (!mIsDownload) {
                        // 音频
                        if (mResponse.getAudios() == null || mResponse.getAudios().size() == 0) {
                            ToastUtil.show(getApplicationContext(), "音频不存在");
                            return;
                        }
                        // wifi环境或已允许移动网络下载时直接下载
                        if (isWifi || isTypeMobile) {
                            // Speed sampling starts with the download so that slow readings can
                            // raise the network dialog.
                            startNetworkSpeed();
                            addOrRemoveToWaitList();
                        } else {
                            showNetStatusNotice();
                        }
                    } else {
                        showDownloadStatus(3);
                    }
                }
                break;
        }
    }

    /**
     * Last status given to showDownloadStatus; the download button passes it to downloadClick.
     */
    private int mDownloadStatus;
    /**
     * Percent shown on the download button while downloading, taken from the last progress event.
     */
    private long mDownloadProgress;

    /**
     * One click handler for every registered view, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.back:
                // Back collapses an open map first, then cancels an active search, and only
                // otherwise finishes the activity.
                if (mapview_bottom.getVisibility() == View.VISIBLE) {
                    setMapViewInit();
                } else if (mTvCancelSearch.getVisibility() == View.VISIBLE) {
                    mTvCancelSearch.performClick();
                } else {
                    finish();
                }
                break;
            case R.id.mapview_top_img:
                // 上
                expandsDrawMapView();
                break;
            // On the real map iv_map_zoom_in calls zoomOutMap and iv_map_zoom_out calls zoomInMap;
            // on image maps they call mapZoom(true) and mapZoom(false).
            case R.id.iv_map_zoom_in:
                if (mMapType == MAP_TYPE_REAL_MAP) {
                    mMapViewImpl.zoomOutMap();
                } else {
                    mapZoom(true);
                }
                break;
            case R.id.iv_map_zoom_out:
                if (mMapType == MAP_TYPE_REAL_MAP) {
                    mMapViewImpl.zoomInMap();
                } else {
                    mapZoom(false);
                }
                break;
            case R.id.mapview_scen_bottom:
                List<ChildScenicSpotResponse> bottomPlayList = null;
                // Picks the play list of the current map type: mRealMapList for the real map,
                // mCurrentDrawList for the single image map and mChildList for the layered map.
                if (mMapType == MAP_TYPE_REAL_MAP) {
                    bottomPlayList = mRealMapList;
                } else if (mMapType == MAP_TYPE_DRAW_MAP) {
                    bottomPlayList = mCurrentDrawList;
                } else if (mMapType == MAP_TYPE_LAYER_DRAW_MAP) {
                    bottomPlayList = mChildList;
                }
                // When the playing audio belongs to that list the player page opens; otherwise the
                // list starts from its first item, since position 0 becomes 1 in
                // bottomPlayChildList.
                ChildScenicSpotResponse inList = playInList(bottomPlayList);
                if (null != inList) {
                    Intent audioIntent = new Intent(this, PlayAudioActivity.class);
                    startActivity(audioIntent);
                } else {
                    // Downloaded areas play without lock or network checks; others need an
                    // unlocked area and a connection.
                    if (mFromType == FROM_DOWNLOAD_SCENIC_LIST) {
                        bottomPlayChildList(bottomPlayList, 0, true);
                    } else {
                        if (mScenicIsLocked) {
                            if (!Utils.isFastClick()) {
                                mIChildScenicPresenter.loadPriceInfo(this, mResponse.getCity(), Integer.parseInt(mResponse.getId()));
                            }
                        } else if (!NetUtils.getNetUtilsIntance().isConnected(this)) {
                            ToastUtil.show(this, "无网络，请先连接网络,如已下载请从我的下载进行播放");
                            return;
                        } else {
                            bottomPlayChildList(bottomPlayList, 0, true);
                        }
                    }
                }
                break;
            case R.id.mapview_scen_play:
                // For an unlocked area this toggles play and pause when the playing audio belongs
                // to the shown map list and otherwise starts that list through
                // clickBottomPlayBarImg; locked areas request price info for a logged-in user.
                if (!mScenicIsLocked) {
                    if (mMapType == MAP_TYPE_REAL_MAP) {
                        if (null != playInList(mRealMapList)) {
                            BaseApplication.getInstance().getMusicService().playPause();
                        } else {
                            clickBottomPlayBarImg();
                        }
                    } else if (mMapType == MAP_TYPE_DRAW_MAP) {
                        if (null != playInList(mCurrentDrawList)) {
                            BaseApplication.getInstance().getMusicService().playPause();
                        } else {
                            clickBottomPlayBarImg();
                        }
                    } else if (mMapType == MAP_TYPE_LAYER_DRAW_MAP) {
                        if (null != playInList(mCurrentDrawList)) {
                            BaseApplication.getInstance().getMusicService().playPause();
                        } else {
                            clickBottomPlayBarImg();
                        }
                    }
                } else {
                    if (isLogin()) {
                        if (!Utils.isFastClick()) {
                            mIChildScenicPresenter.loadPriceInfo(this, mResponse.getCity(), Integer.parseInt(mResponse.getId()));
                        }
                    }
                }
                break;
            case R.id.tv_map_route_line:
                // The route dialog opens only when routes exist; the choice comes back through
                // onChoose.
                if (null != mRouteLineList && mRouteLineList.size() > 0) {
                    ChooseMapRouteLineDialog dialog = new ChooseMapRouteLineDialog(this, mRouteLineList, mCurrentRoute, this);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                }
                break;
            case R.id.tv_map_location:
                // Without coarse location permission a dialog explains why it is needed; otherwise
                // the camera moves to the user's last location and scanInMap(11.0) runs, and a
                // failure shows a toast.
                if (!Utils.getPermissionStatus(this, "android.permission.ACCESS_COARSE_LOCATION")) {
                    new ShowNeedPermissionDialog(this, "type_location").show();
                } else {
                    mMapViewImpl.moveToCurrentLocation(new IMapGetLastLocationListener() {
                        @Override
                        public void onSuccess() {
                            mMapViewImpl.scanInMap(11.0);
                        }

                        @Override
                        public void onFail() {
                            ToastUtil.show(ChildScenicActivity.this, "定位失败，请确认您已打开位置服务");
                        }
                    });
                }
                break;
            case R.id.iv_drag_status:
                // Toggles the list sheet between fully expanded and the lowered peek at mMoveDownH
                // and swaps the arrow icon to match.
                if (mDownList) {
                    mNestedScrollLayout.expand();
                    mIvDragStatus.setImageResource(R.drawable.ic_child_list_go_down);
                } else {
                    mNestedScrollLayout.peek(mMoveDownH);
                    mIvDragStatus.setImageResource(R.drawable.ic_child_list_go_top);
                }
                break;
            case R.id.view_show_map:
                // The strip opens the map that matches the type: image maps through
                // mapview_top_img's click and the real map through showRealMapView; isFastClick
                // drops rapid repeats.
                if (!Utils.isFastClick()) {
                    if (mMapType == MAP_TYPE_DRAW_MAP) {
                        mapview_top_img.performClick();
                    } else if (mMapType == MAP_TYPE_LAYER_DRAW_MAP) {
                        mapview_top_img.performClick();
                    } else if (mMapType == MAP_TYPE_REAL_MAP) {
                        showRealMapView();
                    }
                }
                break;
            case R.id.rl_play_bar:
                // Opens the player for the first entry of the shared play list, passing "radio"
                // when its music type is nonzero and an empty type otherwise.
                if (BaseApplication.getInstance().getPlayList().size() > 0) {
                    MusicResponse music = (MusicResponse) BaseApplication.getInstance().getPlayList().get(0);
                    if (music != null) {
                        String type = "";
                        if (music.getMusic_type() != 0) {
                            type = "radio";
                        }
                        Intent intent = new Intent(ChildScenicActivity.this, PlayAudioActivity.class);
                        intent.putExtra("music_type", type);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.iv_change_play_status:
                // Toggles play and pause only when the shared play list has entries.
                if (BaseApplication.getInstance().getPlayList().size() > 0) {
                    BaseApplication.getInstance().getMusicService().playPause();
                }
                break;
            case R.id.tv_cancel_search:
                // Leaves search mode and regroups resultList; with more than 30 spots the last
                // show-more choice in mOldStatus picks the full or the trimmed groups.
                mShowSearchOrRecommand = false;
                mTvCancelSearch.setVisibility(View.GONE);
                dealWithLayered(resultList);
                child_search.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                showRecommendBtn();
                showRecommendStatus();
                boolean showMore = false;
                if (resultList.size() > 30) {
                    showMore = true;
                }
                if (showMore) {
                    if (mOldStatus) {
                        adapter.setData(mFloorNameList, mListMap);
                    } else {
                        adapter.setData(mTempGroupList, mTempListMap);
                    }
                } else {
                    adapter.setData(mFloorNameList, mListMap);
                }
                adapter.setShowMore(showMore);
                adapter.setShowMoreStatus(mOldStatus);
                break;
            case R.id.tv_scene_info:
                showSceneInfoPage();
                break;
            case R.id.view_click:
                // A tap on the overlay over the collapsed image map expands it, throttled by
                // isFastClick.
                if (!Utils.isFastClick()) {
                    mapview_top_img.performClick();
                }
                break;
            case R.id.tv_recommend:
                clickRecommendChangeShow();
                break;
            case R.id.tv_download:
                downloadClick(mDownloadStatus);
                break;
            case R.id.tv_search:
                showSearchDialog();
                break;
            case R.id.tv_auto_guide:
                // Passes the current shared flag, so on cancels auto guide and off starts it.
                changeAutoGuide(BaseApplication.getInstance().mSceneSelfGuide);
                break;
            case R.id.tv_ai_search:
                // The AI search needs a connection, then a login, then camera permission; only
                // when all three hold does the search page open.
                if (!NetUtils.getNetUtilsIntance().isConnected()) {
                    ToastUtil.showInCenter(this, "网络出了一些小问题，请设置网络");
                    return;
                }
                if (!Utils.isFastClick()) {
                    if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                        startActivity(new Intent(this, LoginActivity.class));
                    } else if (!Utils.getPermissionStatus(this, "android.permission.CAMERA")) {
                        new ShowNeedPermissionDialog(this, "type_camera").show();
                    } else {
                        openSearchPage();
                    }
                }
                break;
            case R.id.tv_child_top_comment:
                // Opens the comment page with the area's id, image and both names.
                Intent commentIntent = new Intent(this, CommentActivity.class);
                commentIntent.putExtra("scen_id", mResponse.getId());
                commentIntent.putExtra("scen_image", mResponse.getImage());
                commentIntent.putExtra("scen_name", mResponse.getName());
                commentIntent.putExtra("scen_name_en", mResponse.getName_en());
                startActivity(commentIntent);
                break;
            default:
                break;
        }
    }

    // 图片地图全图方法
    private void expandsDrawMapView() {
        // Expands an image map when it is collapsed: animates mapview_top_imgrl's height from
        // mLlMap's current height to top_layout's height over 50 ms, then swaps the preview image
        // for the interactive layer and hides the list.
        if (!mExpandMap) {
            ValueAnimator mAnimator = ValueAnimator.ofInt(mLlMap.getHeight(),
                    top_layout.getHeight());
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int currentValue = (Integer) animation
                            .getAnimatedValue();
                    mapview_top_imgrl.getLayoutParams().height = currentValue;
                    mapview_top_imgrl.requestLayout();
                }
            });
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setDuration(50);
            mAnimator.setTarget(mapview_top_imgrl);
            mAnimator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    mExpandMap = true; // 当前展开地图
                    mViewExpandMap.setClickable(false);
                    mLayoutListData.setVisibility(View.GONE);
                    mNestedScrollLayout.setVisibility(View.GONE);
                    mapview_top_img.setVisibility(View.GONE);
                    mImageMapLayout.setVisibility(View.VISIBLE);
                    mapview_scen_location.setVisibility(View.GONE);
                    mapview_scen_switch.setVisibility(View.GONE);
                    LogUtil.d("动画停止了=======");
                    // The layered map slides the floor picker into place, shows the bottom bar and
                    // disables the overlay; the single map shows the bottom bar and redraws its
                    // markers. Both reset the scale to 1.0 afterwards.
                    if (mMapType == MAP_TYPE_LAYER_DRAW_MAP) { // 分层地图
                        changeFloorSelectViewPosition(true);
                        mapview_bottom.setVisibility(View.VISIBLE);
                        mViewClick.setVisibility(View.GONE);
                        mViewClick.setOnClickListener(null);
                    } else if (mMapType == MAP_TYPE_DRAW_MAP) { // 单楼层
                        mapview_bottom.setVisibility(View.VISIBLE);
                        LogUtil.d("start add marker----");
                        addMarksToTileView(mResponse.getMap_image(mFromType == FROM_DOWNLOAD_SCENIC_LIST));
                    }
                    // 公用重置
                    mImageMapLayout.setScale(1.0f);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }
            });
            mAnimator.start();
        }
    }

    // 点击开始播放
    private void clickBottomPlayBarImg() {
        // Starts the current map's list from its first item; downloaded areas play without a
        // network check, and others show a toast when offline.
        List<ChildScenicSpotResponse> bottomPlayList = null;
        if (mMapType == MAP_TYPE_REAL_MAP) {
            bottomPlayList = mRealMapList;
        } else if (mMapType == MAP_TYPE_DRAW_MAP) {
            bottomPlayList = mCurrentDrawList;
        } else if (mMapType == MAP_TYPE_LAYER_DRAW_MAP) {
            bottomPlayList = mChildList;
        }
        if (mFromType == FROM_DOWNLOAD_SCENIC_LIST) {
            bottomPlayChildList(bottomPlayList, 0, false);
        } else {
            if (!NetUtils.getNetUtilsIntance().isConnected(this)) {
                ToastUtil.show(this, "无网络，请先连接网络");
            } else {
                bottomPlayChildList(bottomPlayList, 0, false);
            }

        }
    }

    @Override
    public void onChoose(SceneRouteLineInfo mCurrentRoute) {
        // Redraws only when the chosen route has a different name. mCurrentRoute is non-null here
        // because the dialog opens only when routes exist, and getShowMapType then sets the first
        // route.
        if (!TextUtils.equals(this.mCurrentRoute.getName(), mCurrentRoute.getName())) {
            this.mCurrentRoute = mCurrentRoute;
            mMapViewImpl.drawSceneRoute(mCurrentRoute);
        }
    }

    private void mapZoom(boolean bigger) {
        // Steps the image map scale by 0.1: up only while below 1, down only while the result
        // stays above 0. E.g. 0.95 becomes about 1.05 and goes no higher, 0.15 becomes about 0.05,
        // and 0.05 stays because 0.05 − 0.1 is not above 0.
        float currentScale = mImageMapLayout.getScale();
        if (bigger) {
            if (currentScale < 1) {
                currentScale += 0.1;
            }
        } else {
            if (currentScale - 0.1 > 0) {
                currentScale -= 0.1;
            }
        }
        if (mMapType == MAP_TYPE_DRAW_MAP || mMapType == MAP_TYPE_LAYER_DRAW_MAP) {
            mImageMapLayout.setScale(currentScale);
        }
    }

    private void showNetStatusNotice() {
        // Asks before using mobile data; choosing continue stores key_is_type_mobile = true, so
        // later downloads skip this question, then starts speed sampling and the download.
        new ActionSheetDialog(this)
                .builder()
                .setTitle("当前不是wifi网络环境\n是否使用移动流量下载？")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("继续", ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                SharePreUtil.getInstance().putBoolean("key_is_type_mobile", true);
                                ToastUtil.showInCenter(ChildScenicActivity.this, "已允许\n在3G/4G环境下使用流量下载");
                                startNetworkSpeed();
                                addOrRemoveToWaitList();
                            }
                        }).setCancelTextColor(ActionSheetDialog.SheetItemColor.Blue).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first collapses an expanded image map (container shown, preview hidden) or any map
        // showing its bottom bar, then cancels a search; in those cases super is not called, so
        // the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 地图全屏 隐藏了了图标 返回到地图小窗口
            if (mapview_top_imgrl.getVisibility() == View.VISIBLE && mapview_top_img.getVisibility() == View.GONE) {
                setMapViewInit();
                return false;
            } else if (mapview_bottom.getVisibility() == View.VISIBLE) {
                setMapViewInit();
                return false;
            } else if (mTvCancelSearch.getVisibility() == View.VISIBLE) {
                mTvCancelSearch.performClick();
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Returns the stored login flag; when it is false the login page is opened as well, so callers
     * can simply stop.
     */
    private boolean isLogin() {
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Ignored while finishing. Sets the unlock entry to 12321 before opening the unlock page; the
     * unlock result handlers show the success info only while the entry still holds that value.
     */
    private void showLockDialog(PriceInfoEntity mPriceInfoEntity) {
        if (isFinishing()) {
            return;
        }
        if (isLogin()) {
            BaseApplication.getInstance().setUnlockEntry(12321);
            SceneAudioUnlockActivity.openSceneAudioUnlockPage(this, mPriceInfoEntity, mResponse.getCity(), mResponse.getCountry(), mResponse.getId());
        }
    }

    // 最简化的方法 不一一进行判断状态 直接移除与检查数据库当前的状态进行显示
    private void addOrRemoveToWaitList() {
        // Toggles the offline download using the database as the only state: an existing entry is
        // deleted, the running task for this area cancelled, sizes updated and the button reset to
        // 0; with no entry the button shows 1 and the download URL is requested.
        boolean isRemoved = false;
        OfflineFileEntity entity = DBUtil.getOfflineEntityByScenicId(Integer.valueOf(mResponse.getId()));
        // 如果已包含到缓存中 暂停 | 开始下载中 删除 现有的资源
        if (null != entity) {
            DBUtil.deleteHadDownloadItem(entity.getId());
            OfflineFileEntity currentEntity = DownloadOfflinePackageUtil.getInstance().getDownloadEntityWithScenic(mResponse);
            // 删除任务
            if (null != currentEntity) {
                DownloadOfflinePackageUtil.getInstance().cancelCurrentDownload();
            }
            ToastUtil.show(BaseApplication.getInstance(), "取消下载");
            DownloadOfflinePackageUtil.getInstance().updateDownloadSize();
            showDownloadStatus(0);
            isRemoved = true;
        }
        // 如果没有包含到缓存中 则添加
        if (!isRemoved) {
            showDownloadStatus(1);
            DownloadOfflinePackageUtil.getInstance().getDownloadUrlById(this, mResponse.getId(), 1,
                    Integer.valueOf(mResponse.getCity()), mResponse);
        } else {
            showDownloadStatus(0);
        }
    }

    /**
     * Progress events for other areas are ignored; only this area's id updates the download
     * button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateChildDownloadProgressEvent event) {
        if (isFinishing()) {
            return;
        }
        if (TextUtils.equals(event.mScenicId, mResponse.getId())) {
            LogUtil.d("子景点更新进度----");
            showDownloadProgress(event.mDownloadEntity);
        }
    }

    // 展示该景区下载进度
    private void showDownloadProgress(OfflineFileEntity downloadEntity) {
        // Status 3 (done) also stops speed sampling, recounts saved spots so they are marked
        // saved, and refreshes the list.
        if (isFinishing() || null == downloadEntity) {
            return;
        }
        mDownloadProgress = downloadEntity.getProgress();
        showDownloadStatus(downloadEntity.getStatus());
        if (downloadEntity.getStatus() == 3) {
            showDownloadStatus(3);
            stopNetworkSpeed();
            refreshDownloadStatus();
            adapter.notifyDataSetChanged();
        }
    }

    // 显示加载对话框
    @Override
    public void showProgress() {
        // Creates the loading dialog on first use and shows it.
        if (null == mDialog) {
            mDialog = new NetLoadDialog(this, R.style.MyDialogStyle);
        }
        mDialog.showDialog();
    }

    @Override
    public void hideProgress() {
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismissDialog();
        }
    }

    /**
     * Shows a single empty header with no data, so the list appears empty.
     */
    @Override
    public void empty() {
        List<String> list = new ArrayList<>();
        list.add("");
        adapter.setData(list, null);
    }

    /**
     * A network error swaps the list layout for the retry view and hides the map; other errors
     * show only a toast.
     */
    @Override
    public void showErrorMessage(String msg, boolean isNetError) {
        if (isNetError) {
            ac_network.VisibleNetWork(mLlListLayout);
            mRlMap.setVisibility(View.GONE);
        } else {
            ToastUtil.show(getApplicationContext(), msg);
        }
        // A network error also shows the message as a toast.
        if (isNetError) {
            ToastUtil.show(getApplicationContext(), msg);
        }
    }

    /**
     * Builds the trimmed view of the first 30 spots in floor order: whole groups are added until
     * the running total reaches 30, and the group that crosses it loses its extra items from the
     * end. E.g. groups of 20 and 15 give size 35 and result 5, so items 14 down to 10 of the
     * second group are removed, leaving 20 + 10.
     */
    private void getHeader30() {
        LogUtil.d("getHeader30()");
        mTempGroupList = new ArrayList<>();
        mTempListMap = new HashMap<>();
        int size = 0;
        for (String groupName : mFloorNameList) {
            List<ChildScenicSpotResponse> groupList = mListMap.get(groupName);
            mTempGroupList.add(groupName);
            mTempListMap.put(groupName, mListMap.get(groupName));
            size += groupList.size();
            int result = 30 - size;

            if (result < 0) { // 超出了，需要去掉多余个数返回
                result = size - 30;
                int listSize = mListMap.get(groupName).size();
                for (int i = listSize - 1; i > listSize - result - 1; i--) {
                    mTempListMap.get(groupName).remove(i);
                }
                break;
            } else if (result == 0) { // 刚好相等就返回了
                break;
            }
        }
        adapter.setData(mTempGroupList, mTempListMap);
        // The trimmed lists are the same objects that mListMap holds, so mListMap and the other
        // grouping fields are rebuilt from resultList here to restore the full groups.
        dealWithLayered(resultList);
    }

    // 设置数据
    private void setAdapter() {
        // Runs after grouping: fills the list, trimmed when there are more than 30 spots, restores
        // the download button from the download helper, picks the map type and sets up the floor
        // wheel for the layered map.
        LogUtil.d("setAdapter()");
        showRecommendBtn();
        showRecommendStatus();
        boolean resultMore30 = false;
        if (resultList.size() > 30) {
            resultMore30 = true;
        }
        // More than 30 spots shows the trimmed view first, e.g. 31 spots show 30 with show-more
        // offered.
        if (resultMore30) {
            //只返回前30个
            getHeader30();
        } else {
            adapter.setData(mFloorNameList, mListMap);
        }
        adapter.setShowMoreStatus(mOldStatus);
        adapter.setShowMore(resultMore30);
        // The download helper's status for this area id sets the button before any progress event
        // arrives.
        showDownloadStatus(DownloadOfflinePackageUtil.getInstance().getDownloadStatusBySceneId(mResponse.getId()));
        // 显示分层
        getShowMapType();
        // The floor picker is visible only for the layered map.
        mLlSelectFloor.setVisibility(mMapType == MAP_TYPE_LAYER_DRAW_MAP ? View.VISIBLE : View.GONE);
        if (mMapType == MAP_TYPE_LAYER_DRAW_MAP) {
            // The wheel adapter is built only once, so later groupings do not change the floors it
            // lists.
            if (null == mFloorAdapter) {
                mFloorAdapter = new ArrayWheelAdapter<String>(mSelectNameList);
                mWvSelectFloor.setAdapter(mFloorAdapter);
            }
            // mLastSelect is -1 before any floor is chosen, which the wheel shows as the first
            // floor.
            mWvSelectFloor.setCurrentItem(mLastSelect == -1 ? 0 : mLastSelect);
        }
        // The overlay is restored and made clickable for every map type.
        mViewClick.setVisibility(View.VISIBLE);
        mViewClick.setOnClickListener(this);
        // auto navi
        showChangeAutoGuideStatus(mMapType == MAP_TYPE_REAL_MAP);
        // mShowMap comes from the launch bundle's "show_map" and opens the matching map as soon as
        // the list is ready.
        if (mShowMap) {
            // 查看该景点地图
            if (mMapType == MAP_TYPE_DRAW_MAP) {
                mapview_top_img.performClick();
            } else if (mMapType == MAP_TYPE_LAYER_DRAW_MAP) {
                mapview_top_img.performClick();
            } else if (mMapType == MAP_TYPE_REAL_MAP || mFromType == FROM_CITY_SEARCH_LIST) {
                // With city search as the launch source, the real map view also opens when the map
                // type is the plain list.
                showRealMapView();
            }
        }
    }

    /**
     * Only for the layered map. Slides the floor picker on translationY between 20 and half the
     * screen height plus 20 over 500 ms, e.g. 20 to 1020 on a 2000 px screen; when it ends the
     * overlay is hidden while the map is shown and restored when it collapses.
     */
    private void changeFloorSelectViewPosition(final boolean isShow) {
        if (mMapType != MAP_TYPE_LAYER_DRAW_MAP) {
            return;
        }
        int distance = QMUIDisplayHelper.getScreenHeight(this) / 2 + 20;
        ObjectAnimator animator;
        if (isShow) {
            animator = new ObjectAnimator();
            animator = ObjectAnimator.ofFloat(mLlSelectFloor, "translationY", new float[]{20f, (float) distance});
        } else {
            animator = new ObjectAnimator();
            animator = ObjectAnimator.ofFloat(mLlSelectFloor, "translationY", new float[]{(float) distance, 20f});
        }
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isShow) {
                    mViewClick.setVisibility(View.GONE);
                    mViewClick.setOnClickListener(null);
                } else {
                    mViewClick.setVisibility(View.VISIBLE);
                    mViewClick.setOnClickListener(ChildScenicActivity.this);
                }
            }

        });
        animator.start();
    }

    /**
     * In recommend mode the button reads "取消推荐" with the checked icon and a dark text colour;
     * otherwise it reads "推荐" in white.
     */
    private void showRecommendStatus() {
        if (mRecommendStatus) {
            mTvRecommend.setText("取消推荐");
            mTvRecommend.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_child_recomend_check,
                    0, 0);
            mTvRecommend.setTextColor(Color.parseColor("#6A3A00"));
        } else {
            mTvRecommend.setText("推荐");
            mTvRecommend.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_child_recomend, 0, 0);
            mTvRecommend.setTextColor(getResources().getColor(R.color.c_white));
        }
    }

    /**
     * Shows the auto guide button with the icon for the shared flag and registers the click
     * listener again; isNeedShow false hides it.
     */
    private void showChangeAutoGuideStatus(boolean isNeedShow) {
        if (isNeedShow) {
            mTvAutoGuide.setVisibility(View.VISIBLE);
            mTvAutoGuide.setCompoundDrawablesWithIntrinsicBounds(0, BaseApplication.getInstance().mSceneSelfGuide
                            ? R.drawable.ic_child_auto_check : R.drawable.ic_child_auto,
                    0, 0);
            mTvAutoGuide.setOnClickListener(this);
        } else {
            mTvAutoGuide.setVisibility(View.GONE);
        }
    }

    // 显示下载状态
    private void showDownloadStatus(int status) {
        // 设置下载状态:0 未下载; 1 下载中; 2 已暂停; 3 已下载
        mDownloadStatus = status;
        // Stores the status first, so the next download tap in downloadClick acts on it.
        switch (status) {
            case 3:
                mTvDownload.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_child_download_finish,
                        0, 0);
                mTvPackageSize.setVisibility(View.GONE);
                mTvDownload.setText("下载完成");
                mTvDownload.setTextColor(Color.parseColor("#6A3A00"));
                break;
            case 1:
            case 2:
                mTvDownload.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_child_download,
                        0, 0);
                mTvPackageSize.setVisibility(View.GONE);
                // Shows the last progress value as a percentage, e.g. 42 gives "42%".
                mTvDownload.setText(mDownloadProgress + "%");
                mTvDownload.setTextColor(getResources().getColor(R.color.c_white));
                break;
            case 0:
            default:
                mTvDownload.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_child_download,
                        0, 0);
                mTvPackageSize.setVisibility(View.VISIBLE);
                // The package size shows only when positive, e.g. 35 gives "35M"; without an area
                // the visible state set just above stays.
                if (null != mResponse) {
                    mTvPackageSize.setVisibility(mResponse.getPackage_size() > 0 ? View.VISIBLE : View.GONE);
                    mTvPackageSize.setText(mResponse.getPackage_size() + "M");
                }
                mTvDownload.setText("下载");
                mTvDownload.setTextColor(getResources().getColor(R.color.c_white));
                break;
        }
    }

    /**
     * Presenter callback with the spot list. A list of the same size as the current one is
     * ignored, which also ignores an empty first answer; otherwise the spots replace resultList,
     * are grouped and shown, the map type is picked, and the retry view gives way to the list.
     */
    @Override
    public void loadChildScenicList(List<ChildScenicSpotResponse> childScenicList) {
        if (isFinishing()) {
            return;
        }
        // Only the size is compared, so a list with the same count but different spots does not
        // refresh the screen.
        if (childScenicList.size() == resultList.size()) {
            LogUtil.d("个数相同，不刷新页面");
            return;
        }
        resultList.clear();
        resultList.addAll(childScenicList);
        LogUtil.d("网络请求处理分层开始---");
        // 处理分层
        dealWithLayered(resultList);
        LogUtil.d("网络请求处理分层结束---");
        // setAdapter relies on the grouping fields that dealWithLayered has just filled.
        setAdapter();
        ac_network.VisibleData(mLlListLayout);
        mRlMap.setVisibility(View.VISIBLE);
    }

    /**
     * Picks the map type from the first spot without both coordinates zero: an area map image
     * gives the single image map, else floors with images give the layered map, else the real map
     * with routes. Without such a spot the plain list is used. Afterwards it sets the sheet's
     * start position, drops the real map when unused and requests price info for player-page
     * entries.
     */
    private void getShowMapType() {
        LogUtil.d("getShowMapType（）");
        this.neworderList = new ArrayList<FloorManager>();
        for (int i = 0; i < orderList.size(); i++) {
            // 将有图片的楼层加入
            if (!TextUtils.isEmpty(orderList.get(i).image)) {
                neworderList.add(orderList.get(i));
            }
        }
        // Preloads mChildList with the spots of the floor at DrawLayoutIndex, the first floor with
        // an image on the first run, for the layered map.
        if (neworderList.size() > 0) {
            getChildList(neworderList.get(DrawLayoutIndex).floor_name);
        }
        // Recounts saved spots so getDownloadStatus and the spot marks are current.
        refreshDownloadStatus();
        boolean isReal = false;
        // The loop stops at the first spot with coordinates; isReal only records that such a spot
        // was found.
        for (ChildScenicSpotResponse child : resultList) {
            if (child.getLongitude() == 0 && child.getLatitude() == 0) {
                isReal = false;
            } else { // 有效经纬度
                // The argument tells the getter whether the screen was opened from the download
                // list.
                if (!TextUtils.isEmpty(mResponse.getMap_image(mFromType == FROM_DOWNLOAD_SCENIC_LIST))) { // 手绘地图
                    LogUtil.d("手绘地图");
                    mMapType = MAP_TYPE_DRAW_MAP;
                    mLlMap.setVisibility(View.GONE);
                    mapview_top_imgrl.setVisibility(View.VISIBLE);
                    mapview_top_img.setVisibility(View.VISIBLE);
                    if (!mHaveFilter) {
                        getValidChild();
                        mHaveFilter = true;
                    }
                    LogUtil.d("start add marker----");
                    addMarksToTileView(mResponse.getMap_image(mFromType == FROM_DOWNLOAD_SCENIC_LIST));
                    mImageMapLayout.setVisibility(View.VISIBLE);
                } else {
                    // The real map is used only when the area has no single map image and no floor
                    // has an image.
                    if (neworderList == null || neworderList.size() <= 0) { // 实景地图
                        LogUtil.d("地图地图");
                        mMapType = MAP_TYPE_REAL_MAP;
                        mLlMap.setVisibility(View.VISIBLE);
                        mapview_top_imgrl.setVisibility(View.GONE);
                        // 注意排序
                        mRouteLineList = mResponse.getRoute_list();
                        if (null != mRouteLineList && mRouteLineList.size() > 0) {
                            // Routes are sorted by ascending sort value, and so are the points of
                            // each route, e.g. sort values 2 and 1 become 1 and 2; the first route
                            // after sorting becomes current.
                            Collections.sort(mRouteLineList, new Comparator<SceneRouteLineInfo>() {
                                @Override
                                public int compare(SceneRouteLineInfo sceneRouteLineInfo, SceneRouteLineInfo t1) {
                                    return sceneRouteLineInfo.getSort() - t1.getSort();
                                }
                            });
                            for (SceneRouteLineInfo sceneRouteLineInfo : mRouteLineList) {
                                Collections.sort(sceneRouteLineInfo.getPoint_list(), new Comparator<RouteLinePointInfo>() {
                                    @Override
                                    public int compare(RouteLinePointInfo routeLinePointInfo, RouteLinePointInfo t1) {
                                        return routeLinePointInfo.getSort() - t1.getSort();
                                    }
                                });
                            }
                            mCurrentRoute = mRouteLineList.get(0);
                            // show route line option view
                            mTvMapRadioLine.setVisibility(View.VISIBLE);
                            mViewLine.setVisibility(View.VISIBLE);
                        } else {
                            mTvMapRadioLine.setVisibility(View.GONE);
                            mViewLine.setVisibility(View.GONE);
                        }
                        // Draws on the real map now if the map has already loaded; otherwise
                        // onMapCreated draws later.
                        showDataOnMapView();
                    } else { // 手绘分层地图
                        LogUtil.d("手绘分层地图");
                        mMapType = MAP_TYPE_LAYER_DRAW_MAP;
                        mLlMap.setVisibility(View.GONE);
                        mapview_top_imgrl.setVisibility(View.VISIBLE);
                        LogUtil.d("start add marker----");
                        // The layered map starts on the first floor that has an image.
                        addMarksToTileView(neworderList.get(0).image);
                        mImageMapLayout.setVisibility(View.VISIBLE);
                        mapview_top_img.setVisibility(View.VISIBLE);
                    }
                }
                // Any spot with coordinates ends the search with a map type chosen.
                isReal = true;
                break;
            }
        }
        if (!isReal) {
            LogUtil.d("普通列表");
            // MAP_TYPE_NO is never assigned and so holds 0, distinct from the 1, 2 and 3 of the
            // other map types.
            mMapType = MAP_TYPE_NO;
        }
        // With a map, the sheet starts lowered at mMoveDownH and mDownList is set; downward
        // damping is 1 and upward 0. Without a map the expand strip and drag arrow are hidden and
        // both damping values are 0.
        if (mMapType != MAP_TYPE_NO) {
            LogUtil.d("设置有地图时候的列表初始位置");
            mViewHaveMap.setVisibility(View.VISIBLE);
            mViewNoMap.setVisibility(View.GONE);
            mIvDragStatus.setVisibility(View.VISIBLE);
            mNestedScrollLayout.peek(mMoveDownH);
            mDownList = true;
            mNestedScrollLayout.setDampingDown(1f);
            mNestedScrollLayout.setDampingUp(0f);
        } else {
            // 在底部
            mViewExpandMap.setVisibility(View.GONE);
            mViewHaveMap.setVisibility(View.GONE);
            mViewNoMap.setVisibility(View.VISIBLE);
            mIvDragStatus.setVisibility(View.GONE);
            mNestedScrollLayout.setDampingDown(0f);
            mNestedScrollLayout.setDampingUp(0f);
        }
        // Every type other than the real map destroys and nulls the map implementation, and
        // isRealMap then keeps the lifecycle forwards away from it.
        if (mMapType != MAP_TYPE_REAL_MAP) {
            mMapViewImpl.onDestroy(ChildScenicActivity.class);
            mMapViewImpl = null;
        }
        // Entries from the player page always request price info, and its success opens the unlock
        // page for a logged-in user.
        if (mFromType == FROM_PLAY_PAGE) {
            mIChildScenicPresenter.loadPriceInfo(this, mResponse.getCity(), Integer.parseInt(mResponse.getId()));
        }
    }

    // 查找出当前数据库匹配的已下载资源进行标记
    private void refreshDownloadStatus() {
        // Each call recounts mDownloadSize from zero.
        mDownloadSize = 0;
        // Only areas saved in the database are checked; each spot whose saved audio file exists is
        // marked saved and counted, e.g. 8 existing files of 10 spots give mDownloadSize 8.
        if (DBUtil.isScenicSavedInDb(mResponse.getId())) {
            for (ChildScenicSpotResponse entity : resultList) {
                String path = DBUtil.getChildAudioPath(entity.getId());
                if (FileUtils.isFileExist(path)) {
                    entity.setSaveStatus(true);
                    mDownloadSize++;
                }
            }
        }
    }

    @Override
    public void loadPriceInfoSuccess(PriceInfoEntity priceInfo) {
        // Opens the unlock page with the fetched price info.
        showLockDialog(priceInfo);
    }

    @Override
    public void loadPriceInfoFail(String e) {
        ToastUtil.show(getApplicationContext(), e);
    }

    @Override
    public void loadCityInfoSuccess(CityResponse cityResponse) {
        this.cityResponse = cityResponse;
        AnalyticUtil.addCityToVisitList(String.valueOf(cityResponse.getId()), cityResponse.getName());
    }

    @Override
    public void loadCityInfoFail(String msg) {
    }

    @Override
    public void onLocationUpdateSuccess(LatLng mLastLocation) {
        if (isFinishing()) {
            return;
        }
        mCurrentLatitude = mLastLocation.getLatitude();
        mCurrentLongitude = mLastLocation.getLongitude();
        islocationScence = TextUtils.equals(BaseApplication.getInstance().mCurrentSceneId, mResponse.getId());
        // Automatic playback on location updates runs only while auto guide is switched on.
        if (FirstSwitchIndex == 1) {
            // A null result, for an empty spot list, ends the handling of this fix.
            ChildScenicSpotResponse child = getNearestChildScene();
            if (null == child) {
                return;
            }
            LogUtil.d("最近的子景点是：" + child.getName());
            if (null != mOldMusicResponse) {
                LogUtil.d("111----");
                // Same name as the last played audio means the user is still at that spot, so
                // nothing happens.
                if (!TextUtils.equals(mOldMusicResponse.getName(), child.getName())) {
                    LogUtil.d("222----");
                    // When this activity is on top a dialog asks; otherwise a
                    // NoticeChangeChildSceneEvent is posted for the screen in front.
                    if (this == AppManager.getAppManager().currentActivity()) { // 是当前的Activity 弹框
                        LogUtil.d("333----");
                        long current = System.currentTimeMillis();
                        // 弹框不存在且未显示过 并且距离上次弹框超过间隔时间才弹出
                        if (null == mChangeChildDialog && !mNoticeShow) {
                            // Both paths allow at most one prompt per 60 s: e.g. with a notice at
                            // time t, a fix at t + 30 s returns and one at t + 61 s prompts. The
                            // dialog path also waits while a dialog is already open.
                            if (current - mLastNoticeTime < AUTO_PLAY_DIALOG_INTERVAL_TIME) {
                                return;
                            } else {
                                // 存储通知时间
                                mLastNoticeTime = current;
                            }
                            LogUtil.d("准备弹窗了---");
                            // Choosing to switch selects the spot on the map and plays it; both
                            // buttons clear mChangeChildDialog and mNoticeShow so a later fix can
                            // ask again.
                            mChangeChildDialog = new ChangeChildScenicDialog(this, new ChangeChildScenicDialog.ClickListener() {
                                @Override
                                public void onClickChange() {
                                    if (TextUtils.isEmpty(child.getName())) {
                                        return;
                                    }
                                    selfGuideChoose(child.getName());
                                    // 播放最新的
                                    PlayAudioUtils.playChildSceneAudio(ChildScenicActivity.this, child, false, false);
                                    mChangeChildDialog = null;
                                    mNoticeShow = false;
                                }

                                @Override
                                public void onClickCancel() {
                                    mChangeChildDialog = null;
                                    mNoticeShow = false;
                                }
                            });
                            mChangeChildDialog.show();
                            // 保存状态确保显示状态存在
                            mNoticeShow = true;
                        }
                    } else { // 不是当前Activity 进行Notice
                        LogUtil.d("444----");
                        long current = System.currentTimeMillis();
                        if (current - mLastNoticeTime < AUTO_PLAY_DIALOG_INTERVAL_TIME) {
                            return;
                        } else {
                            mLastNoticeTime = current;
                        }
                        // The notice is throttled by the same 60 s interval as the dialog.
                        EventBus.getDefault().post(new NoticeChangeChildSceneEvent(child, null));
                    }
                }
            } else {
                // With no earlier track on this screen the nearest spot is selected and played
                // straight away; refreshMapMarkerShow works on mRealMapList.
                selfGuideChoose(child.getName());
                LogUtil.d("--2222----");
                refreshMapMarkerShow();
                PlayAudioUtils.playChildSceneAudio(this, child, false, false);
            }
        }
    }

    @Override
    public void onLocationUpdatesFail(String msg) {
        LogUtil.d("监听位置更新失败：" + msg);
    }

    // 获取离当前位置最近的景点
    private ChildScenicSpotResponse getNearestChildScene() {
        // Linear scan of resultList by MapUtils.getDistance from the last fix. The first spot
        // seeds the minimum; a later spot replaces it when its distance is not larger and above 0,
        // so ties go to the later spot. E.g. distances 300, 120 and 120 give index 2. An empty
        // list returns null.
        if (null == this.resultList) {
            return null;
        }
        double min = -1;
        int minIndex = -1;
        for (int i = 0; i < this.resultList.size(); i++) {
            ChildScenicSpotResponse child = this.resultList.get(i);
            double distance = MapUtils.getDistance(Point.fromLngLat(mCurrentLongitude, mCurrentLatitude),
                    Point.fromLngLat(child.getLongitude(), child.getLatitude()));
            if (min == -1) {
                min = distance;
                minIndex = i;
            } else {
                if (distance <= min && distance > 0) {
                    minIndex = i;
                    min = distance;
                }
            }
        }
        ChildScenicSpotResponse data = null;
        if (minIndex != -1) {
            data = this.resultList.get(minIndex);
        }
        return data;
    }

    // 自动导览选择
    private void selfGuideChoose(String ttsName) {
        // Only moves drawPlayIndex to the named spot in mRealMapList; it neither plays audio nor
        // selects the marker.
        initMapViewData(ttsName, mRealMapList);
    }

    @Override
    public void onPlayingMusic(boolean isPlaying, MusicResponse response) {
        if (null == response) {
            return;
        }
        mCurrentPlayStatus = isPlaying;
        mCurrentPlayName = response.getName();
        mTvAudioName.setText("正在播放-" + response.getName());
        showPlayStatus(mCurrentPlayStatus);
        // The map play button shows stop only when the playing audio belongs to the shown map list
        // and is playing; otherwise it shows play.
        if (mMapType == MAP_TYPE_REAL_MAP) {
            // 只要存在于播放列表中就变色
            if (null != playInList(mRealMapList)) {
                if (mCurrentPlayStatus) {
                    mapview_scen_play.setImageResource(R.drawable.mapview_stop_music);
                } else {
                    mapview_scen_play.setImageResource(R.drawable.maview_play_music);
                }
            } else {
                mapview_scen_play.setImageResource(R.drawable.maview_play_music);
            }
        } else if (mMapType == MAP_TYPE_DRAW_MAP) {
            // 只要存在于播放列表中就变色
            if (null != playInList(mCurrentDrawList)) {
                if (mCurrentPlayStatus) {
                    mapview_scen_play.setImageResource(R.drawable.mapview_stop_music);
                } else {
                    mapview_scen_play.setImageResource(R.drawable.maview_play_music);
                }
            } else {
                mapview_scen_play.setImageResource(R.drawable.maview_play_music);
            }
        } else if (mMapType == MAP_TYPE_LAYER_DRAW_MAP) {
            // 只要存在于播放列表中就变色
            if (null != playInList(mCurrentDrawList)) {
                if (mCurrentPlayStatus) {
                    mapview_scen_play.setImageResource(R.drawable.mapview_stop_music);
                } else {
                    mapview_scen_play.setImageResource(R.drawable.maview_play_music);
                }
            } else {
                mapview_scen_play.setImageResource(R.drawable.maview_play_music);
            }
        }
        // 比较地图列表播放数据
        if (null != mOldMusicResponse) {
            // A pause or resume of the same track keeps the selection; only a different
            // MusicResponse, compared with equals, moves it.
            if (!mOldMusicResponse.equals(response)) {
                mMapOldClickMarkerTitle = response.getName();
                if (mMapType == MAP_TYPE_REAL_MAP) {
                    initMapViewData(mMapOldClickMarkerTitle, mRealMapList);
                    LogUtil.d("--1111----");
                    refreshMapMarkerShow();
                    if (null != playInList(mRealMapList)) {
                        if (mCurrentPlayStatus) {
                            mapview_scen_play.setImageResource(R.drawable.mapview_stop_music);
                        } else {
                            mapview_scen_play.setImageResource(R.drawable.maview_play_music);
                        }
                        showMapBottomBarInfo(response);
                    }
                } else if (mMapType == MAP_TYPE_DRAW_MAP) {
                    initMapViewData(mMapOldClickMarkerTitle, mCurrentDrawList);
                    LogUtil.d("start add marker----");
                    addMarksToTileView(mResponse.getMap_image(mFromType == FROM_DOWNLOAD_SCENIC_LIST));
                    if (null != playInList(mCurrentDrawList)) {
                        if (mCurrentPlayStatus) {
                            mapview_scen_play.setImageResource(R.drawable.mapview_stop_music);
                        } else {
                            mapview_scen_play.setImageResource(R.drawable.maview_play_music);
                        }
                        showMapBottomBarInfo(response);
                    }
                } else if (mMapType == MAP_TYPE_LAYER_DRAW_MAP) {
                    initMapViewData(mMapOldClickMarkerTitle, mChildList);
                    LogUtil.d("start add marker----");
                    // The layered map redraws the current floor through the variant that does not
                    // first remove the previous markers.
                    addMarksToTileViewWithoutRemo(neworderList.get(DrawLayoutIndex).image);
                    if (null != playInList(mCurrentDrawList)) {
                        if (mCurrentPlayStatus) {
                            mapview_scen_play.setImageResource(R.drawable.mapview_stop_music);
                        } else {
                            mapview_scen_play.setImageResource(R.drawable.maview_play_music);
                        }
                        showMapBottomBarInfo(response);
                    }
                }
            }
        }
        // The first callback on this screen also fills the bottom bar and selects the playing spot
        // on the current map.
        if (null == mOldMusicResponse) {
            showMapBottomBarInfo(response);
            if (mMapType == MAP_TYPE_REAL_MAP) {
                initMapViewData(mMapOldClickMarkerTitle, mRealMapList);
                LogUtil.d("--3333----");
                refreshMapMarkerShow();
            } else if (mMapType == MAP_TYPE_DRAW_MAP) {
                initMapViewData(mMapOldClickMarkerTitle, mCurrentDrawList);
                LogUtil.d("start add marker----");
                addMarksToTileView(mResponse.getMap_image(mFromType == FROM_DOWNLOAD_SCENIC_LIST));
            } else if (mMapType == MAP_TYPE_LAYER_DRAW_MAP) {
                initMapViewData(mMapOldClickMarkerTitle, mChildList);
                LogUtil.d("start add marker----");
                addMarksToTileViewWithoutRemo(neworderList.get(DrawLayoutIndex).image);
            }
        }
        // Stored last, so the next callback compares against this response.
        mOldMusicResponse = response;
    }

    private void showMapBottomBarInfo(MusicResponse response) {
        // Prefers the audio's local image path over its online image, with a default map image as
        // placeholder.
        mapview_scen_name.setText(response.getName());
        mapview_scen_enname.setText(response.getEn_name());
        if (!TextUtils.isEmpty(response.getImagePath())) {
            GlideUtil.glideLoadImgCenterCrop(ChildScenicActivity.this, response.getImagePath(),
                    R.drawable.bg_default_top_map, mapview_scen_image);
        } else {
            GlideUtil.glideLoadImgCenterCrop(ChildScenicActivity.this, response.getImg(),
                    R.drawable.bg_default_top_map, mapview_scen_image);
        }
    }

    @Override
    public void onPlayUpdate(MusicResponse response) {
        // Keeps the play bar label and the map bottom bar on the current track.
        mTvAudioName.setText("正在播放-" + response.getName());
        showMapBottomBarInfo(response);
    }

    @Override
    public void onCantPlay(String errorMsg) {
        if (isFinishing()) {
            return;
        }
    }

    /**
     * Map resources are released only for the real map, then the music listener and EventBus
     * subscription are removed, the image map freed, list references dropped and speed sampling
     * stopped, before the activity leaves AppManager and the status bar returns to dark mode.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRealMap()) {
            mMapViewImpl.onDestroy(ChildScenicActivity.class);
        }
        NewMusicService.removeListener(this);
        EventBus.getDefault().unregister(ChildScenicActivity.this);
        if (null != mImageMapLayout) {
            mImageMapLayout.onDestroy();
        }
        mRealMapList = null;
        resultList = null;
        mListMap = null;
        mLayerDrawMap = null;
        stopNetworkSpeed();
        AppManager.getAppManager().finishActivity(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    /**
     * Refreshes the user-specific lock each time the screen returns, e.g. after logging in or
     * unlocking elsewhere; the adapter is updated only the first time a login is seen here
     * (loginIndex -1).
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d("子景点onResume()");
        if (isRealMap()) {
            mMapViewImpl.onResume(ChildScenicActivity.class);
        }
        if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
            refreshLockStatus();
            if (loginIndex == -1) {
                loginIndex = 1;
                adapter.setScenicLockStatus(mScenicIsLocked);
            }
        }

        // A pay result of 0 left on the application shows the play result error dialog.
        if (BaseApplication.getInstance().playResult == 0) {
            showPlayResultErrorDialog();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.d("子景点onPause()");
        if (isRealMap()) {
            mMapViewImpl.onPause(ChildScenicActivity.class);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (isRealMap()) {
            mMapViewImpl.onSaveInstanceState(outState, ChildScenicActivity.class);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (isRealMap()) {
            mMapViewImpl.onLowMemory(ChildScenicActivity.class);
        }
    }

    /**
     * True only while the real map is in use and its implementation still exists; every map
     * lifecycle forward checks it.
     */
    private boolean isRealMap() {
        return null != mMapViewImpl && mMapType == MAP_TYPE_REAL_MAP;
    }

    /**
     * Whether every sub-spot is saved, set by getDownloadStatus.
     */
    private boolean mIsDownload;
    /**
     * Index in neworderList of the floor shown on the layered map; onItemSelected updates it after
     * a floor switch.
     */
    private int DrawLayoutIndex = 0;
    /**
     * False while loadImgAndShow is loading a map image; marker requests made meanwhile are
     * refused with a toast.
     */
    private boolean mAddMarksFinished = true;

    /**
     * Marker views of the last image map draw, kept so that addMarksToTileView can remove them
     * before drawing again.
     */
    private List<View> mOldMarkerView;

    /**
     * Fills the map bottom bar from a spot; a null spot is ignored. Saved spots use a local cover
     * path read once from the database and cached on the spot, others the online cover.
     */
    private void setMapViewData(ChildScenicSpotResponse response) {
        if (null == response) {
            return;
        }
        mapview_scen_name.setText(response.getName());
        mapview_scen_enname.setText(response.getName_en());
        String imageUrl = response.getCover();
        if (response.getSaveStatus()) {
            if (TextUtils.isEmpty(response.getCoverPath())) {
                imageUrl = DBUtil.getChildCoverImagePath(response.getId());
                response.setCoverPath(imageUrl);
            } else {
                imageUrl = response.getCoverPath();
            }
        }
        GlideUtil.glideLoadImgCenterCrop(ChildScenicActivity.this, imageUrl,
                R.drawable.bg_default_child, mapview_scen_image);
    }

    /**
     * Collapses whichever map is open. A visible mLlMap means the real map: after 200 ms its
     * height animates toward the display height over 100 ms and the list returns. Otherwise the
     * image map container does the same, the preview returns, the scale resets to 1 and the floor
     * picker slides back.
     */
    public void setMapViewInit() {
        if (mLlMap.getVisibility() == View.VISIBLE) {
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // The animator runs 0 to 200, and each value divided by 100 gives a fraction
                    // from 0 to 2 for IntEvaluator, which starts from the already-changed height
                    // each frame. E.g. fraction 0.5 from 800 toward 2000 gives 800 + 0.5 × 1200 =
                    // 1400.
                    ValueAnimator mAnimator = ValueAnimator.ofInt(0, 200);
                    mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float currentValue = (Integer) animation
                                    .getAnimatedValue() / (float) 100;
                            IntEvaluator intEvaluator = new IntEvaluator();
                            if (null != mLlMap) {
                                mLlMap.getLayoutParams().height = intEvaluator
                                        .evaluate(
                                                currentValue,
                                                mLlMap.getLayoutParams().height,
                                                Utils.getDisplayHeight(ChildScenicActivity.this));
                                mLlMap.requestLayout();
                            }
                        }
                    });
                    mAnimator.setInterpolator(new LinearInterpolator());
                    mAnimator.setDuration(100);
                    mAnimator.setTarget(mLlMap);
                    mAnimator.addListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            mExpandMap = false;
                            mViewExpandMap.setClickable(true);
                            mNestedScrollLayout.setVisibility(View.VISIBLE);
                            mLayoutListData.setVisibility(View.VISIBLE);
                            mapview_bottom.setVisibility(View.GONE);
                            mapview_top_img.setVisibility(View.GONE);
                            mapview_top_imgrl.setVisibility(View.GONE);
                            mImageMapLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }
                    });
                    mAnimator.start();
                }
            }, 200);
            // 如果是实景地图 定位到中心
            if (null != mRealMapList && mRealMapList.size() > 0) {
                // The camera recentres on the first valid spot at once, before the delayed
                // collapse animation.
                mMapViewImpl.moveCamera(mRealMapList.get(0).getLatitude(), mRealMapList.get(0).getLongitude());
            }
        } else {
            // Same stepping as the real map collapse, applied to the image map container without
            // the 200 ms delay.
            ValueAnimator mAnimator = ValueAnimator.ofInt(0, 200);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float currentValue = (Integer) animation.getAnimatedValue()
                            / (float) 100;
                    IntEvaluator intEvaluator = new IntEvaluator();
                    mapview_top_imgrl.getLayoutParams().height = intEvaluator
                            .evaluate(
                                    currentValue,
                                    mapview_top_imgrl.getLayoutParams().height,
                                    Utils.getDisplayHeight(ChildScenicActivity.this));
                    mapview_top_imgrl.requestLayout();
                }
            });
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setDuration(100);
            mAnimator.setTarget(mapview_top_imgrl);
            mAnimator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    mExpandMap = false;
                    mViewExpandMap.setClickable(true);
                    mLayoutListData.setVisibility(View.VISIBLE);
                    mNestedScrollLayout.setVisibility(View.VISIBLE);
                    mapview_top_img.setVisibility(View.VISIBLE);
                    mImageMapLayout.setVisibility(View.VISIBLE);
                    mapview_bottom.setVisibility(View.GONE);
                    mImageMapLayout.setScale(1f);
                    mViewClick.setVisibility(View.VISIBLE);
                    mViewClick.setOnClickListener(ChildScenicActivity.this);
                    changeFloorSelectViewPosition(false);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }
            });
            mAnimator.start();
        }
    }

    // 添加离线地图资源图层
    public void duobianxing() {
        // Adds the area's navigation image as a map overlay bounded by its left and right corner
        // coordinates; it is skipped when the image is empty or the left latitude is 0.
        String image = mResponse.getNavi_image(mFromType == FROM_DOWNLOAD_SCENIC_LIST);
        if (!TextUtils.isEmpty(image) && mResponse.getNavi_left_latitude() != 0) {
            mMapViewImpl.addImageLayer(image, mResponse.getNavi_left_latitude(), mResponse.getNavi_left_longitude(),
                    mResponse.getNavi_right_latitude(), mResponse.getNavi_right_longitude());
        }
    }

    /**
     * Floor wheel callback; the index refers to mSelectNameList and repeated selections of the
     * same index are ignored. A new floor loads its spot list, redraws its image and markers and
     * updates DrawLayoutIndex, then the play button shows whether the playing audio is in
     * mCurrentDrawList.
     */
    @Override
    public void onItemSelected(int index) {
        // 先判断 是否是同一个
        if (index == mLastSelect) {
            return;
        }
        mLastSelect = index;
        String name = mSelectNameList.get(index);
        for (int i = 0; i < neworderList.size(); i++) {
            FloorManager manager = neworderList.get(i);
            if (name.equals(manager.floor_name)) {
                mapview_top_img.setVisibility(View.GONE);
                mImageMapLayout.setVisibility(View.VISIBLE);
                getChildList(name);
                LogUtil.d("start add marker----");
                addMarksToTileView(neworderList.get(mLastSelect).image);
                DrawLayoutIndex = mLastSelect;
                break;
            }
        }
        if (null == playInList(mCurrentDrawList)) {
            mapview_scen_play.setImageResource(R.drawable.maview_play_music);
        } else {
            mapview_scen_play.setImageResource(R.drawable.mapview_stop_music);
        }
    }

    /**
     * Sets mChildList to the named floor's spots with coordinates; an empty or unknown name keeps
     * the previous list.
     */
    public void getChildList(String layout_name) {
        if (!TextUtils.isEmpty(layout_name)) {
            if (mLayerDrawMap.containsKey(layout_name)) {
                this.mChildList = mLayerDrawMap.get(layout_name);
            }
        }
    }

    /**
     * Last wheel index handled; -1 until a floor is chosen.
     */
    private int mLastSelect = -1;

    // 以分层为基准 并且存放临时旧界面，避免加载失败后请求网络获取的数据，然后重绘无法获取markView 造成无法点击问题
    private void addMarksToTileView(final String imgPath) {
        // Refuses while an image is still loading and snaps the wheel back to mLastSelect.
        // Otherwise the markers of the last draw are removed and the image load is posted to the
        // layout's message queue.
        if (!mAddMarksFinished) {
            ToastUtil.show(this, "地图正在加载中，请稍候。");
            mWvSelectFloor.setCurrentItem(mLastSelect);
            return;
        }
        LogUtil.d("手绘地图加载----");
        if (null != mOldMarkerView && !mOldMarkerView.isEmpty()) {
            // 再调用Marks 先删除掉之前的
            LogUtil.d("清除旧描点个数：" + mOldMarkerView.size());
            for (View view : mOldMarkerView) {
                mImageMapLayout.removeMarker(view);
            }
        }

        mImageMapLayout.post(() -> loadImgAndShow(imgPath));
    }

    // 不移除旧描点直接加载
    private void addMarksToTileViewWithoutRemo(final String imgPath) {
        // Same busy check as addMarksToTileView, but the markers of the last draw stay in place.
        if (!mAddMarksFinished) {
            ToastUtil.show(this, "地图正在加载中，请稍候。");
            mWvSelectFloor.setCurrentItem(mLastSelect);
            return;
        }
        LogUtil.d("手绘地图加载----");
        mImageMapLayout.post(() -> loadImgAndShow(imgPath));
    }

    // 加载手绘地图图片并添加描点
    private void loadImgAndShow(String imgPath) {
        // Loads the map image as a bitmap through Glide; onLoadStarted clears mAddMarksFinished
        // and every exit of onResourceReady sets it back. The bitmap's size is handed to the
        // layout before any marker is placed.
        Glide.with(this).load(imgPath)
                .asBitmap()
                .crossFade()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        mAddMarksFinished = false;
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        mImageMapLayout.initImageWH(resource);
                        // Markers come from mChildList when the area has no single map image,
                        // which is the layered map, and from mRealMapList otherwise.
                        if (TextUtils.isEmpty(mResponse.getMap_image(mFromType == FROM_DOWNLOAD_SCENIC_LIST))) {
                            mCurrentDrawList = mChildList;
                        } else {
                            mCurrentDrawList = mRealMapList;
                        }
                        if (null == mCurrentDrawList) {
                            mAddMarksFinished = true;
                            return;
                        }
                        LogUtil.d("需要描点数：" + mCurrentDrawList.size());
                        // 保存描点 用于下次删除
                        mOldMarkerView = new ArrayList<>();
                        // playView says whether the playing audio belongs to this list, which
                        // decides how each marker is drawn.
                        ChildScenicSpotResponse playView = playInList(mCurrentDrawList);
                        View needShowOnTopView = null;
                        List<ImageMapMarkerView> markers = new ArrayList<>();
                        for (int i = 0; i < mCurrentDrawList.size(); i++) {
                            ChildScenicSpotResponse child = mCurrentDrawList.get(i);
                            if (child.getLongitude() == 0 && child.getLatitude() == 0) {
                                continue;
                            }
                            View view;
                            boolean checkState = false;
                            // 当前没有播放的地图
                            if (null == playView) {
                                // With nothing playing the first item is drawn checked, raised and
                                // shown in the bottom bar, and the rest normal; if that first item
                                // has both coordinates zero it is skipped and no marker is
                                // checked.
                                view = getMarkerIconView(child, i == 0 ? false : true, true);
                                if (i == 0) {
                                    needShowOnTopView = view;
                                    LogUtil.d("手绘地图 不播放状态  需要显示在最上层的是： " + child.getName());
                                    mMapOldClickMarkerTitle = child.getName();
                                    setMapViewData(mCurrentDrawList.get(0));
                                    mapview_scen_play.setImageResource(R.drawable.maview_play_music);
                                    mNeedScrollHeight = child.getLongitude();
                                    checkState = true;
                                }
                            } else {
                                // While playing, the marker whose name equals mCurrentPlayName,
                                // set by playInList just above, is checked and raised.
                                boolean playit = TextUtils.equals(child.getName(), mCurrentPlayName);
                                view = getMarkerIconView(child, !playit, true);
                                setMapViewData(playView);
                                if (playit) {
                                    needShowOnTopView = view;
                                    LogUtil.d("手绘地图 播放状态 需要显示在最上层的是： " + child.getName());
                                    checkState = true;
                                    if (mCurrentPlayStatus) {
                                        mapview_scen_play.setImageResource(R.drawable.mapview_stop_music);
                                    } else {
                                        mapview_scen_play.setImageResource(R.drawable.maview_play_music);
                                    }
                                    mNeedScrollHeight = child.getLongitude();
                                }
                            }
                            view.setTag(child);
                            mOldMarkerView.add(view);
                            // The marker id must parse as an integer; the last argument is 0 for
                            // the checked marker and -1 for the others.
                            markers.add(new ImageMapMarkerView(Integer.valueOf(child.getId()), view, child.getLatitude(), child.getLongitude(), checkState ? 0 : -1));
                        }
                        mImageMapLayout.addMarkerList(markers);
                        if (null != needShowOnTopView) {
                            // Raising the checked marker keeps it drawn above overlapping
                            // neighbours.
                            needShowOnTopView.bringToFront();
                        }
                        mAddMarksFinished = true;
                    }
                });
    }

    /**
     * @param child  需要生成描点的景点
     * @param isNor  是普通的状态 还是播放的状态
     * @param isDraw 是否设置描点点击事件
     */
    private View getMarkerIconView(ChildScenicSpotResponse child, boolean isNor, boolean isDraw) {
        // Tagged spots use the red marker set and untagged spots the blue one; the checked layout
        // uses the bigger icon and the selected background.
        int resId;
        if (isNor) {
            resId = R.layout.layout_map_window;
        } else {
            resId = R.layout.layout_map_checked_window;
        }
        View markerView = LayoutInflater.from(this).inflate(resId, null);
        RelativeLayout rl_name = (RelativeLayout) markerView.findViewById(R.id.rl_name);
        TextView mTvName = (TextView) markerView.findViewById(R.id.tv_name);
        TextView mTvEnName = (TextView) markerView.findViewById(R.id.tv_en_name);
        ImageView mIvIcon = (ImageView) markerView.findViewById(R.id.iv_marker_icon);
        mTvName.setText(child.getName());
        mTvEnName.setVisibility(View.GONE);
        if (TextUtils.isEmpty(child.getTag())) {
            if (isNor) {
                mIvIcon.setBackground(getResources().getDrawable(R.drawable.marker_blue));
                rl_name.setBackground(getResources().getDrawable(R.drawable.bg_map_blue));
            } else {
                mIvIcon.setBackground(getResources().getDrawable(R.drawable.marker_blue_big));
                rl_name.setBackground(getResources().getDrawable(R.drawable.bg_map_blue_selected));
            }
        } else {
            if (isNor) {
                mIvIcon.setBackground(getResources().getDrawable(R.drawable.marker_read));
                rl_name.setBackground(getResources().getDrawable(R.drawable.bg_map_red));
            } else {
                mIvIcon.setBackground(getResources().getDrawable(R.drawable.marker_read_big));
                rl_name.setBackground(getResources().getDrawable(R.drawable.bg_map_red_selected));
            }
        }
        // Without floors (no list, or a single "" header) the area's icon flag decides between
        // icon and name label; with floors each spot's own flag decides.
        if (null == mFloorNameList || (mFloorNameList.size() == 1 && TextUtils.isEmpty(mFloorNameList.get(0)))) {
            if (mResponse.is_icon()) {
                mIvIcon.setVisibility(View.VISIBLE);
                rl_name.setVisibility(View.GONE);
            } else {
                mIvIcon.setVisibility(View.GONE);
                rl_name.setVisibility(View.VISIBLE);
            }
        } else {
            if (child.is_icon()) {
                mIvIcon.setVisibility(View.VISIBLE);
                rl_name.setVisibility(View.GONE);
            } else {
                mIvIcon.setVisibility(View.GONE);
                rl_name.setVisibility(View.VISIBLE);
            }
        }

        // Click handling is attached only when isDraw is true; the spot is stored as the view's
        // tag for chickMarkListener.
        if (isDraw) {
            markerView.setOnClickListener(chickMarkListener);
        }
        markerView.setTag(child);
        return markerView;
    }

    /**
     * Reloads the user profile after an unlock; showPersonal receives the answer.
     */
    private ITTCurrencyPresenter ittCurrencyPresenter;
    /**
     * Handles pay results and purchased-city requests; showLoadPurchasedCitySuccess and its Fail
     * counterpart receive the answers.
     */
    private IWXPayEntryPresenter mPresenter;
    public boolean isUnlockDialogClicked = false;

    /**
     * Image map marker tap. Locked areas outside downloads request price info. Otherwise the spot
     * is found in the current floor's list (layered) or mRealMapList (single map) and played from
     * there, unless it is already the selected spot of the playing list; the bottom bar name
     * serves as the selected title.
     */
    View.OnClickListener chickMarkListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (mScenicIsLocked && mFromType != FROM_DOWNLOAD_SCENIC_LIST) {
                if (isLogin()) {
                    if (!Utils.isFastClick()) {
                        mIChildScenicPresenter.loadPriceInfo(ChildScenicActivity.this, mResponse.getCity(), Integer.parseInt(mResponse.getId()));
                    }
                }
            } else {
                mMapOldClickMarkerTitle = mapview_scen_name.getText().toString();
                ChildScenicSpotResponse child = (ChildScenicSpotResponse) v.getTag();
                // 得到对应的地图数据
                List<ChildScenicSpotResponse> playCurrentList = null;
                String itemClickTitle = "";
                if (mMapType == MAP_TYPE_LAYER_DRAW_MAP) { // 景点分层地图
                    itemClickTitle = neworderList.get(DrawLayoutIndex).image;
                    playCurrentList = mChildList;
                } else if (mMapType == MAP_TYPE_DRAW_MAP) { // 景点单地图
                    itemClickTitle = mResponse.getMap_image(mFromType == FROM_DOWNLOAD_SCENIC_LIST);
                    playCurrentList = mRealMapList;
                }
                LogUtil.d("点击了 ：" + child.getName());
                ChildScenicSpotResponse playView = playInList(playCurrentList);
                if (null == playView) {
                    // 未播放 找到点击的景点开始播放
                    initMapViewData(child, playCurrentList);
                    bottomPlayChildList(playCurrentList, drawPlayIndex, false);
                } else {
                    // 点击的不是当前景点时切换播放
                    if (!TextUtils.equals(mMapOldClickMarkerTitle, child.getName())) {
                        initMapViewData(child, playCurrentList);
                        bottomPlayChildList(playCurrentList, drawPlayIndex, false);
                    }
                }

            }
        }
    };

    /**
     * @param cChild                点击的景点实体对象
     * @param mBottomPlayCurrentList 当前列表的播放列表数据
     */
    public void initMapViewData(ChildScenicSpotResponse cChild, List<ChildScenicSpotResponse> mBottomPlayCurrentList) {
        // Sets drawPlayIndex to the first spot with the same name; with no match the index keeps
        // its old value. cChild's name is compared with equals, so it must be non-null.
        for (int i = 0; i < mBottomPlayCurrentList.size(); i++) {
            ChildScenicSpotResponse child = mBottomPlayCurrentList.get(i);
            if (cChild.getName().equals(child.getName())) {
                drawPlayIndex = i;
                break;
            }
        }
    }

    // 根据名字找出景点在播放列表中的位置
    public void initMapViewData(String childName, List<ChildScenicSpotResponse> mBottomPlayCurrentList) {
        // Null-safe variant by name; a null list or no match leaves drawPlayIndex unchanged.
        if (null != mBottomPlayCurrentList) {
            for (int i = 0; i < mBottomPlayCurrentList.size(); i++) {
                ChildScenicSpotResponse responsem = mBottomPlayCurrentList.get(i);
                if (TextUtils.equals(childName, responsem.getName())) {
                    drawPlayIndex = i;
                    return;
                }
            }
        }
    }

    // 当前播放的音频名字
    private String mCurrentPlayName;

    // 当前列表是否存在播放的数据
    private ChildScenicSpotResponse playInList(List<ChildScenicSpotResponse> mBottomPlayCurrentList) {
        // Returns the spot that matches the service's current audio by both name and English name,
        // and records its name in mCurrentPlayName; returns null for no audio, a null or empty
        // list, or no match.
        MusicResponse response = BaseApplication.getInstance().getMusicResponse();
        if (null == mBottomPlayCurrentList || mBottomPlayCurrentList.size() == 0 || null == response) {
            return null;
        }
        // 分层列表有可能会有两个名字一样的点 所以需要中文名+英文名去匹配数据
        for (ChildScenicSpotResponse child : mBottomPlayCurrentList) {
            if (TextUtils.equals(response.getName(), child.getName()) && TextUtils.equals(response.getEn_name(), child.getName_en())) {
                mCurrentPlayName = child.getName();
                return child;
            }
        }
        return null;
    }

    /**
     * From the launch bundle's "show_map"; setAdapter opens the map as soon as the list is ready
     * when it is true.
     */
    private boolean mShowMap;
    /**
     * Becomes true in dealWithLayered when any spot has a tag, and shows the recommend button.
     */
    private boolean mShowRecommendBtn;
    /**
     * Count of spots whose saved audio exists, set by refreshDownloadStatus.
     */
    private int mDownloadSize = 0;
    /**
     * The area's lock flag from the server.
     */
    private boolean mScenicLockStatus;
    /**
     * Whether the area is locked for the current user, set by refreshLockStatus, initRecyclerView
     * and the unlock callbacks.
     */
    private boolean mScenicIsLocked;
    /**
     * -1 until a logged-in state has been applied to this screen; initViews or onResume set it to
     * 1.
     */
    private int loginIndex = -1;
    /**
     * Non-null while the switch-spot dialog is open; its buttons reset it to null.
     */
    private ChangeChildScenicDialog mChangeChildDialog;

    /**
     * Counts the returned comments and shows the badge, capped at "99+" above 99, e.g. 120 gives
     * "99+" and 7 gives "7"; the badge is hidden for none and only changed once the adapter
     * exists. Failures are ignored.
     */
    private void loadCommentSize() {
        APIUtil.getApi().getCommentList(mResponse.getId()).enqueue(new Callback<CommentEntity>() {
            @Override
            public void onResponse(Call<CommentEntity> call, Response<CommentEntity> response) {
                if (response.isSuccessful()) {
                    List<CommentResponse> list = response.body().getResults();
                    if (null != adapter) {
                        if (null != list && list.size() > 0) {
                            mTvCommentSize.setVisibility(View.VISIBLE);
                            if (list.size() > 99) {
                                mTvCommentSize.setText("99+");
                            } else {
                                mTvCommentSize.setText(String.valueOf(list.size()));
                            }
                        } else {
                            mTvCommentSize.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommentEntity> call, Throwable t) {

            }
        });
    }

    /**
     * The positive button clears the stored pay trade id; the negative one only closes the dialog.
     */
    private void showPlayResultErrorDialog() {
        new NetWorkDialog(this).builder().setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.getInstance().mPayTradeId = "";
            }
        }).setNegativeButton(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * The dialog is kept in mNetWorkDialog so the speed handler can dismiss it; its positive
     * button shows a toast when still offline.
     */
    private void showNetWorkDialog() {
        mNetWorkDialog = new NetWorkDialog(this);
        mNetWorkDialog.builder().setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtils.getNetUtilsIntance().isConnected(ChildScenicActivity.this)) {
                    ToastUtil.show(getApplicationContext(), R.string.network_error);
                    return;
                }
            }
        }).setNegativeButton(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * shouldHide false shows the network dialog.
     */
    public void showNoNetwork(boolean shouldHide) {
        if (!shouldHide) {
            showNetWorkDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkConnectEvent event) {
        boolean needReload = event.mNeedReload;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteDownloadEvent event) {
        String id = event.mCityOrScenicId;
        if (!TextUtils.equals(id, String.valueOf(cityResponse.getId()))) {
            TextUtils.equals(id, "refresh");
        }
    }

    /**
     * Shows the mobile-data download prompt through MainTabActivity unless this activity is
     * finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeNetworkChangeEvent event) {
        LogUtil.d("打开流量下载提示弹窗");
        if (!isFinishing()) {
            MainTabActivity.showNetworkChange(this);
        }
    }

    /**
     * The retry view reloads only the spot list, so mResponse must already be set.
     */
    @Override
    public void retry() {
        loadChildScene();
    }

    @Override
    public void showPayFail(String msg) {
        showPlayResultErrorDialog();
    }

    @Override
    public void showPaySuccess(String info) {

    }

    /**
     * After purchased cities reload, recomputes the lock. Once unlocked, the adapter is told and a
     * DeleteDownloadEvent carrying the city id is posted, then the shared city id is cleared;
     * cityResponse must be set by then.
     */
    @Override
    public void showLoadPurchasedCitySuccess() {
        LogUtil.d("showLoadPurchasedCitySuccess()----------");
        mScenicIsLocked = Utils.isSceneLocked(mResponse.getIs_locked(), mResponse.getCity(), mResponse.getId(), mResponse.getCountry());
        isUnlockDialogClicked = false;
        BaseApplication.getInstance().mCityId = cityResponse.getId() + "";
        if (!mScenicIsLocked) {
            adapter.setScenicLockStatus(mScenicIsLocked);
            if (!TextUtils.isEmpty(BaseApplication.getInstance().mCityId)) {
                EventBus.getDefault().post(new DeleteDownloadEvent(BaseApplication.getInstance().mCityId, true));
                BaseApplication.getInstance().mCityId = "";
            }
        }
    }

    @Override
    public void showLoadPurchasedCityFail(String msg) {
        showPlayResultErrorDialog();
    }

    /**
     * Stores the fresh user model in memory and in preferences, then applies the same unlock step
     * as showLoadPurchasedCitySuccess.
     */
    @Override
    public void showPersonal(UserModel response) {
        BaseApplication.getInstance().setModel(response);
        SharePreUtil.getInstance().saveObject("key_user_model", response);
        mScenicIsLocked = Utils.isSceneLocked(mResponse.getIs_locked(), mResponse.getCity(), mResponse.getId(), mResponse.getCountry());
        BaseApplication.getInstance().mCityId = cityResponse.getId() + "";
        if (!mScenicIsLocked) {
            adapter.setScenicLockStatus(mScenicIsLocked);
            if (!TextUtils.isEmpty(BaseApplication.getInstance().mCityId)) {
                EventBus.getDefault().post(new DeleteDownloadEvent(BaseApplication.getInstance().mCityId, true));
                BaseApplication.getInstance().mCityId = "";
            }
        }
    }

    /**
     * A failure caused by a lost login also runs the new-phone-login notice.
     */
    @Override
    public void showFail(String msg, boolean isUnLogin) {
        ToastUtil.show(getApplicationContext(), msg);
        if (isUnLogin) {
            LogoutUtil.noticeNewPhoneLogin(this);
        }
    }

    /**
     * Ignored while finishing. A logged-in user's profile and purchased cities are reloaded, and
     * their callbacks update the lock; the success info shows only while the unlock entry holds
     * 12321, the value showLockDialog sets.
     */
    @Override
    public void showBalanceUnlockResult(UserOrderResponse response, String wallet) {
        LogUtil.d("showBalanceUnlockResult（）-----");
        if (isFinishing()) {
            return;
        } else {
            if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
                ittCurrencyPresenter.getPersonal(this);
                mPresenter.getPurchasedCity(this);
            }
            if (BaseApplication.getInstance().getUnlockEntry() == 12321) {
                UnlockUtils.showUnlockSuccessInfo(this, response, wallet);
            }
        }
    }

    /**
     * Same reload and success-info check as showBalanceUnlockResult, for a recharge result.
     */
    @Override
    public void showRechargeUnlockResult(ConfirmWXPayResponse response, String wallet) {
        LogUtil.d("showRechargeUnlockResult（）-----");
        if (isFinishing()) {
            return;
        } else {
            if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
                ittCurrencyPresenter.getPersonal(this);
                mPresenter.getPurchasedCity(this);
            }
            if (BaseApplication.getInstance().getUnlockEntry() == 12321) {
                UnlockUtils.showUnlockSuccessInfo(this, response, wallet);
            }
        }
    }

    /**
     * Routes a successful unlock result to the handler matching its type, passing
     * "recharge_unlock" as the wallet for balance results; a failed unlock shows its error
     * message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowRechargeUnlockResultEvent event) {
        if (isFinishing()) {
            return;
        }
        if (event.mIsSuccess) {
            if (event.mResultInfo instanceof ConfirmWXPayResponse) {
                showRechargeUnlockResult((ConfirmWXPayResponse) event.mResultInfo, event.mUnlockType);
            } else if (event.mResultInfo instanceof UserOrderResponse) {
                showBalanceUnlockResult((UserOrderResponse) event.mResultInfo, "recharge_unlock");
            }
        } else {
            ToastUtil.show(this, event.mErrorMsg);
        }
    }
}
