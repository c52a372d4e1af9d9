package com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity;

import android.Manifest;
import android.animation.IntEvaluator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.CoordinateConverter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.caltevel.toolslib.util.QMUIStatusBarHelper;
import com.caltevel.toolslib.widget.imagemap.ImageMapLayout;
import com.caltevel.toolslib.widget.imagemap.ImageMapMarkerView;
import com.mapbox.geojson.Point;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.AppManager;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragmentActivity;
import com.melrevik.mjtt_an_pro.downloadnew.DownloadOfflinePackageUtil;
import com.melrevik.mjtt_an_pro.entity.ChildScenicSpotEntityV2;
import com.melrevik.mjtt_an_pro.entity.FloorManager;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.RouteLinePointInfo;
import com.melrevik.mjtt_an_pro.entity.SceneInfoEntity;
import com.melrevik.mjtt_an_pro.entity.SceneRouteLineInfo;
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.events.NoticeChangeChildSceneEvent;
import com.melrevik.mjtt_an_pro.events.NoticeNetworkChangeEvent;
import com.melrevik.mjtt_an_pro.events.RefreshUserDataEvent;
import com.melrevik.mjtt_an_pro.events.ShowRechargeUnlockResultEvent;
import com.melrevik.mjtt_an_pro.events.UpdateChildDownloadProgressEvent;
import com.melrevik.mjtt_an_pro.events.UpdateChildNumSearchEvent;
import com.melrevik.mjtt_an_pro.map.IMapCreatedListener;
import com.melrevik.mjtt_an_pro.map.IMapGetLastLocationListener;
import com.melrevik.mjtt_an_pro.map.IMapMarkerClickListener;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.map.IMapViewClickListener;
import com.melrevik.mjtt_an_pro.map.MapViewManager;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenter;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenterImpl;
import com.melrevik.mjtt_an_pro.presenter.IWXPayEntryPresenter;
import com.melrevik.mjtt_an_pro.presenter.IWXPayEntryPresenterImpl;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotMapResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.ui.ChildNumSearchActivity;
import com.melrevik.mjtt_an_pro.ui.FragmentInitActivity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.SceneAudioUnlockActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.activity.PlayAudio.PlayAudioActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.childscenic.ChildLayerAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.childscenic.SectionedChildScenicAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.childscenic.StickyHeaderItemDecoration;
import com.melrevik.mjtt_an_pro.util.AnalyticUtil;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.LogoutUtil;
import com.melrevik.mjtt_an_pro.util.MapUtils;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.PermissionsUtil;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IChildScenicView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.ChildBottomBarView;
import com.melrevik.mjtt_an_pro.wight.ChildMainCardView;
import com.melrevik.mjtt_an_pro.wight.ChildTipBarView;
import com.melrevik.mjtt_an_pro.wight.ChildTitleView;
import com.melrevik.mjtt_an_pro.wight.MarqueeTextView2;
import com.melrevik.mjtt_an_pro.wight.NestedTouchScrollingLayout;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import com.melrevik.mjtt_an_pro.wight.dialog.ChangeChildScenicDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ChildHelpDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ChildLayerDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ChildScListDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ChooseMapRouteLineDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NetWorkDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.SelectFloorDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowChildNumSearchBottomSheet;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNeedPermissionDialog;
import com.melrevik.mjtt_an_pro.wight.sectionedrecylerview.SectionedSpanSizeLookup;

import java.io.File;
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

/**
 * One instance serves as the view for both presenters, as the music service listener, as the map
 * location listener, and as the callback target for the floor dialog, the network retry view and
 * the route dialog, so all of these feed the same shared fields declared below.
 */
public class ChildScenicActivity extends BaseFragmentActivity implements IChildScenicView, View.OnClickListener, NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener,
        SelectFloorDialog.OnFloorSelectedListener, NetWorkView.OnNetWorkListener,
        IWXPayEntryView, IUserMakOrderView, ChooseMapRouteLineDialog.OnChooseRouteListener {
    /**
     * Entry source codes read from the "type" bundle extra into mFromType. Value 4 (the download
     * list) makes the page read images and floor pictures from local storage and treats the spot
     * as unlocked, 5 makes getShowMapType load price info at once, 9 lets setAdapter open the live
     * map view when show_map is set, and 10 makes finish() open MainTabActivity first.
     */
    public static final int FROM_HOME_HOT_CITY = 1;
    public static final int FROM_SCENIC_LIST = 2;
    public static final int FROM_SEARCH_RESULT = 3;
    public static final int FROM_DOWNLOAD_SCENIC_LIST = 4;
    public static final int FROM_PLAY_PAGE = 5;
    public static final int FROM_PUSH = 6;
    public static final int FROM_UNLOCK_DIALOG = 7;
    public static final int FROM_USERCENTER_COMM = 8;
    public static final int FROM_CITY_SEARCH_LIST = 9;
    public static final int FROM_WELCOME = 10;
    /**
     * OPEN_SEARCH_PAGE is compared in onActivityResult: an OK result for it that carries no data
     * intent opens the camera permission dialog.
     */
    public static final int OPEN_SEARCH_PAGE = 9026;
    public static final int OPEN_NUM_SEARCH_PAGE = 9027;

    private LinearLayout ll_menu;
    private TextView tv_menu;
    private RecyclerView recyclerView;
    /**
     * Presenter that loads scene info, city info, the sub-spot list (paged or V2), comment count,
     * play info and price info, and reports back through the IChildScenicView methods of this
     * activity.
     */
    public IChildScenicPresenter mIChildScenicPresenter;
    private LinearLayout bottomSheetLayout;
    public SectionedChildScenicAdapter childAdapter;
    private LinearLayout mLlListLayout;
    private FrameLayout mRlMap;

    /**
     * Looked up from AppManager and may be null when MainTabActivity is not in the stack; the play
     * bar click uses its welcome player when the app play list is empty, and initData reads its
     * playing state.
     */
    private MainTabActivity mainTabActivity;//跳转到首页播放特使启动语

    //底部dialog
    private ShowChildNumSearchBottomSheet bottomSheet;
    /**
     * The top-level layer chosen in the V2 layer tree; set to the first layer when
     * loadChildScenicListV2 runs and replaced when the floor dialog reports a selection with
     * sub-layers.
     */
    private ChildScenicSpotEntityV2.LayerBean.LayerListBean layerListBean;

    public CityResponse cityResponse;
    private Bundle savedInstanceState;

    /**
     * A value of 0.0 for both coordinates means no position has been received yet, and
     * isStarDaoLan then reports the user as outside the spot.
     */
    private double mCurrentLongitude = 0.0;//当前经度
    private double mCurrentLatitude = 0.0;//当前维度
    /**
     * Cached result of isStarDaoLan; recomputed in initData, in changeAutoGuide when the auto
     * guide is requested, and on each location update.
     */
    private boolean islocationScence = false;
    public ScenicSpotResponse mResponse;
    private String mSceneId;
    /**
     * Lock flag taken straight from the scene response; this is the state used when no user is
     * logged in.
     */
    private boolean mScenicLockStatus;
    /**
     * Per-user lock state computed by refreshLockStatus or Utils.isSceneLocked after a purchase;
     * used while logged in, and initViewData copies mScenicLockStatus into it for guests.
     */
    public boolean mScenicIsLocked;
    /**
     * True while the list shows only tagged (recommended) sub-spots; getValidChild and
     * addImageMapMarker then skip sub-spots with an empty tag.
     */
    public boolean mRecommendStatus;
    public boolean mShowRecommendBtn;
    /**
     * Set once the map reports it was created; the creation callback checks it together with the
     * adapter before adding markers.
     */
    private boolean mMapLoadFinish;
    /**
     * From the "show_map" extra; setAdapter opens the map view straight away when it is true.
     */
    private boolean mShowMap;
    /**
     * True while the map fills the top layout; map clicks expand the map only while this is false,
     * and marker clicks are acted on only while it is true.
     */
    private boolean mExpandMap;

    private ChildBottomBarView bottomBarView;

    private ImageMapLayout currentImageMap;
    /**
     * Name of the sub-spot the selection marker belongs to; initMapViewData uses it to move
     * drawPlayIndex onto the matching list entry.
     */
    private String mMapOldClickMarkerTitle; //地图模式当前定位指示器绑定的数据
    private boolean mHaveFilter;
    /**
     * Marker views added by the last addImageMapMarker run, so addMarksToTileView can remove
     * exactly those before drawing again.
     */
    private List<View> mOldMarkerView;
    /**
     * Sub-spot picked by getCurrentNeedCheckedChild when live-map markers are added; the map
     * creation callback looks up its index to place the play bubble.
     */
    private ChildScenicSpotResponse mOldSelectedChild;//当前选中的子景点
    private MusicResponse mOldMusicResponse;
    private FrameLayout mapview_top_imgrl;

    /**
     * Display mode of the map area. initData sets it from the scene's map_type string, and
     * getShowMapType can lower the live map to MAP_TYPE_NO when there is no centre point and no
     * sub-spot with positive coordinates.
     */
    public int mMapType = MAP_TYPE_NO;
    public static int MAP_TYPE_NO = 0;//无地图
    public static int MAP_TYPE_NO_SUB = 1;//显示全景数据导航图 无子景点
    public static int MAP_TYPE_MAP_MAP = 2;//显示实景地图 百度或者高德
    public static int MAP_TYPE_SIGLE_IMAGE = 3;//显示一张图
    public static int MAP_TYPE_MULTI_IMAGE = 4;//显示多张图

    /**
     * Built by getValidChild from resultList; holds only sub-spots with usable coordinates, and in
     * recommend mode only tagged ones.
     */
    private List<ChildScenicSpotResponse> mRealMapList; //所有可以显示的marker列表
    private MapViewManager mMapViewManager;
    /**
     * Live map implementation from MapViewManager; getShowMapType destroys it and sets it to null
     * for the other map types, which makes isRealMap() false.
     */
    private IMapView<ChildScenicSpotResponse, SceneRouteLineInfo> mMapViewImpl;
    private LinearLayout mLlMap;
    public LinearLayout mapview_bottom;
    private LinearLayout mapview_scen_location;//中央定位按钮容器

    private ImageView mTvMapLocation; //地图定位按钮
    private ImageView mTvMapRadioLine; //地图轨迹按钮
    private View mViewLine;

    /**
     * Routes from the scene response, sorted by their sort value in getShowMapType; the route
     * button opens a chooser only when this list has entries.
     */
    private List<SceneRouteLineInfo> mRouteLineList = new ArrayList<>();
    private SceneRouteLineInfo mCurrentRoute;

    /**
     * mListMap is what the list adapter shows and is rebuilt by both grouping methods; mAllListMap
     * is only rebuilt by dealWithLayered, so the layer dialog keeps the full lists while the
     * recommend filter is on. Both map a floor name to the same list objects, with "" for
     * sub-spots without a floor.
     */
    private Map<String, List<ChildScenicSpotResponse>> mListMap = new HashMap<>(); //存放分层后的数组数据, 键值是分层字符串
    private Map<String, List<ChildScenicSpotResponse>> mAllListMap = new HashMap<>();
    /**
     * Floor name to the sub-spots of that floor that have a non-zero coordinate; getChildList
     * copies one entry into mChildList for the per-floor image map.
     */
    private Map<String, List<ChildScenicSpotResponse>> mLayerDrawMap;//每次只展示当前的楼层数据
    public ArrayList<ChildScenicSpotResponse> resultList = new ArrayList<>(); //数据子景点所有数据
    private View mViewNoMap; //如果是无地图类型,则显示

    /**
     * mFloorNameList gives the section order of the list; mMenuNameList holds only non-empty names
     * for menus, and mMenuAllNameList is a copy handed to the floor and search dialogs.
     */
    private List<String> mFloorNameList = new ArrayList<>();
    private List<String> mMenuNameList = new ArrayList<>();
    private List<String> mMenuAllNameList = new ArrayList<>();

    /**
     * Set when the recommend filter changes while the map is expanded; setMapViewInit then redraws
     * the markers when the map collapses, since they are not redrawn while expanded.
     */
    private boolean shouldAddImageMapMarker = false; //是否需要添加图片分层marker

    private boolean showAutoSw = false; //实景地图显示自动导览开光 其余默认关闭

    private SelectFloorDialog roomDialog; //楼层选择弹框
    private ChildScenicSpotEntityV2 childScenicSpotEntityV2;
    /**
     * Collapsed offset of the nested scroll layout, 23% of the display height; a 2000 px tall
     * display gives (int)(2000 × 0.23) = 460 px.
     */
    private int mMoveDownH; //收起时 往下移动的初始高度
    private NestedTouchScrollingLayout mNestedScrollLayout;
    private View mViewHasMap;

    private LinearLayout ll_recycle_data;

    /**
     * Overlay shown over the collapsed map; tapping it expands the map, and it is hidden while the
     * map is expanded.
     */
    private View mViewExpandMap; //地图往下移动时 不能滚动
    /**
     * recSize counts sub-spots with a non-empty tag and allSize counts all of them; both are set
     * when the list loads and passed to the bottom bar and the list dialog.
     */
    private int recSize; //推荐子景点个数
    private int allSize; //子景点总数
    private FrameLayout top_layout; //地图模式最顶层容器
    private boolean mShowRecommend; //是否显示推荐 true是
    private ChildMainCardView sc_main; //打开关闭地图播放按钮 及标题

    /**
     * Index of the selected sub-spot, set against whichever list was last searched (mRealMapList,
     * mCurrentDrawList or mChildList), so it is only meaningful together with that list.
     */
    private int drawPlayIndex = 0; //实景地图当前成景点的index
    public String mTopImageUrl; //头部图片
    /**
     * Becomes 1 when the auto guide is turned on and its toast shown, and 0 when it is turned off;
     * location updates only pick and play the nearest sub-spot while it is 1.
     */
    private int FirstSwitchIndex = 0;
    private int dialogRoomIndex = 0;
    private int DrawLayoutIndex = 0;
    /**
     * Starts at -1; set to 1 once the per-user lock has been pushed to the adapter after login, so
     * initViewData does not push it again.
     */
    private int loginIndex = -1;

    /**
     * Set by a marker tap so the map click that follows does not remove the play bubble; the map
     * click listener resets it.
     */
    private boolean clickMarker = false; //块状地图点击了marker 不允许同时收回布局
    private int mFromType = 2; //1,首页收一城热门城市;2,景点列表及首页正推;3,搜索，4，下载页面跳转;5 播放页面跳转;6 push 7 扫码开锁匹配等子景点 弹框点击返回
    // 8 个人中心订单跳转到子景点播放买点点击的

    public List<SceneInfoEntity> mScenePlayInfo = new ArrayList<>(); //子景点结构信息及介绍
    /**
     * Playable order of all sub-spots, built once in dealWithLayered: each floor in section order,
     * then the unnamed group.
     */
    private List<ChildScenicSpotResponse> mPlayAllChildList; //可以播放的子景点
    /**
     * Last floor index passed to onMapItemSelected; a repeated index returns at once.
     */
    private int mLastSelect = -1;

    /**
     * A tap on the collapsed live map expands it; a tap that does not follow a marker tap also
     * removes the play bubble.
     */
    private IMapViewClickListener iMapViewClickListener = new IMapViewClickListener() {
        @Override
        public void onClickMapView() {
            if (!mExpandMap) {
                showRealMapView();
            }
            if (!clickMarker) {
                mMapViewImpl.removeChildScenePlayMarkers();
            } else {
                clickMarker = false;
            }
        }
    };

    /**
     * Acts only while the map is expanded. A desc of either play icon name means the play bubble
     * was tapped: a locked, non-trial spot asks for price info, a spot whose audio is current
     * opens the player, and any other starts the list at drawPlayIndex with autoplay. Any other
     * marker moves drawPlayIndex to its title, queues it without autoplay when unlocked, and
     * refreshes the markers when nothing played before or the tapped marker is the current track.
     */
    private IMapMarkerClickListener iMapMarkerClickListener = new IMapMarkerClickListener() {
        @Override
        public void onMarkerClick(String title, String desc) {
            try {
                if (mExpandMap) {
                    if (desc != null && (desc.equals("icon_chi_scene_play") || desc.equals("icon_chi_scene_bac"))) {
                        clickMarker = true;
                        if (mScenicIsLocked && !mResponse.isIs_free_trial()) {
                            if (isLogin()) {
                                if (!Utils.isFastClick()) {
                                    mIChildScenicPresenter.loadPriceInfo(ChildScenicActivity.this, mResponse.getCity(), Integer.parseInt(mSceneId));
                                }
                            }
                        } else {
                            MusicResponse musicResponse = BaseApplication.getInstance().getMusicResponse();
                            String idString = mRealMapList.get(drawPlayIndex).getId();
                            if (musicResponse != null && musicResponse.getId().equals(idString)) {
                                gotoPlayAudioActivity(mRealMapList.get(drawPlayIndex).getFloor_manage_name());
                            } else {
                                bottomPlayChildList(mRealMapList, drawPlayIndex, true);
                            }
                        }
                        return;
                    }
                    mMapOldClickMarkerTitle = title;
                    initMapViewData(mMapOldClickMarkerTitle, mRealMapList);
                    if (!mScenicIsLocked) { //子景点锁了就不播放
                        bottomPlayChildList(mRealMapList, drawPlayIndex, false);
                    }
                    if (mOldMusicResponse == null || mOldMusicResponse.getName().equals(mMapOldClickMarkerTitle)) { //播放器已暂停或者是点击当前marker 则需刷新状态
                        refreshMapMarkerShow();
                    }
                    clickMarker = true;
                }
            } catch (Exception e) {
                if (mScenicIsLocked) {
                    if (isLogin()) {
                        if (!Utils.isFastClick()) {
                            mIChildScenicPresenter.loadPriceInfo(ChildScenicActivity.this, mResponse.getCity(), Integer.parseInt(mSceneId));
                        }
                    }
                }
            }
        }
    };

    /**
     * Dialog that asks whether to switch to the nearest sub-spot during the auto guide; it is null
     * while not shown, and onLocationUpdateSuccess only opens a new one when it is null.
     */
    private ChangeChildScenicDialog mChangeChildDialog;//切换子景点的弹窗
    private boolean mNoticeShow;//是否正在显示打开自动导览提醒弹窗
    /**
     * Time of the last switch prompt in milliseconds; prompts are at least 10 seconds apart, and
     * -1 lets the first one through.
     */
    private long mLastNoticeTime = -1;//上次显示提醒弹窗的时间
    private List<FloorManager> orderList = new ArrayList<>();
    private List<FloorManager> neworderList = new ArrayList<>();

    public boolean isUnlockDialogClicked = false;
    /**
     * Play bubble tap on the image map: a locked, non-trial track asks for price info; otherwise
     * it opens the player when the current music is the entry at drawPlayIndex of
     * mCurrentDrawList, and else starts that list there with autoplay.
     */
    View.OnClickListener chickMarkPlayListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MusicResponse musicResponse = BaseApplication.getInstance().getMusicResponse();
            if (isLock() && !musicResponse.isFreeTrial()) {
                if (isLogin()) {
                    if (!Utils.isFastClick()) {
                        mIChildScenicPresenter.loadPriceInfo(ChildScenicActivity.this, mResponse.getCity(), Integer.parseInt(mResponse.getId()));
                    }
                }
            } else {
                String idString = mCurrentDrawList.get(drawPlayIndex).getId();
                if (musicResponse != null && musicResponse.getId().equals(idString)) {
                    gotoPlayAudioActivity(mCurrentDrawList.get(drawPlayIndex).getFloor_manage_name());
                } else {
                    bottomPlayChildList(mCurrentDrawList, drawPlayIndex, true);
                }
            }
        }
    };


    /**
     * A hall marker on the image map opens the layer dialog with the key "floor-title"; for floor
     * "2F" and title "East" the key is "2F-East", the same form dealWithLayered uses for
     * second-level section names.
     */
    ChildScenicUtils.OnLayerClickListener chickMarkLayerListener = new ChildScenicUtils.OnLayerClickListener() {
        @Override
        public void onLayerClick(int layer, String currentName, String title) {
            showLayerDialog(currentName + "-" + title);
        }
    };

    /**
     * Sub-spot marker tap on an image map. The list is mChildList for the multi-image map and
     * mRealMapList for the single-image map, and drawPlayIndex moves to the first entry with the
     * tapped name. Before that, mMapOldClickMarkerTitle takes the name in the play bar, so a tap
     * on the marker already playing does not restart it; the markers are then redrawn with the
     * tapped one selected.
     */
    View.OnClickListener chickMarkListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mMapOldClickMarkerTitle = mapview_scen_name;

            ChildScenicSpotResponse response = (ChildScenicSpotResponse) view.getTag();
            List<ChildScenicSpotResponse> list = null;
            if (mMapType == MAP_TYPE_MULTI_IMAGE) {
                list = mChildList;
            } else if (mMapType == MAP_TYPE_SIGLE_IMAGE) {
                list = mRealMapList;
            }
            for (int i = 0; i < list.size(); i++) {
                if (response.getName().equals(list.get(i).getName())) {
                    drawPlayIndex = i;
                    break;
                }
            }
            // Locked spots play only their free-trial sub-spots; when nothing from this list is
            // playing the tapped one starts, otherwise it switches only if the name differs from
            // the one in the play bar.
            if (!isLock() || response.isIs_free_trial()) { //锁了就不能播放
                ChildScenicSpotResponse playing = playInList(list); //切换播放
                if (playing == null) {
                    bottomPlayChildList(list, drawPlayIndex, false);
                } else {
                    if (!TextUtils.equals(mMapOldClickMarkerTitle, response.getName())) { //点击播放未点击的marker 需要切歌
                        bottomPlayChildList(list, drawPlayIndex, false);
                    }
                }
            }

            addMarksToTileView(response);
        }
    };

    /**
     * mChildList holds the sub-spots of the selected floor that have coordinates; mCurrentDrawList
     * is the list addImageMapMarker last drew, and the play bubble listener reads it.
     */
    private List<ChildScenicSpotResponse> mChildList = new ArrayList<>();
    private List<ChildScenicSpotResponse> mCurrentDrawList = new ArrayList<>();

    /**
     * Moves drawPlayIndex onto the named sub-spot in mRealMapList before the auto guide plays it,
     * so markers and the play bar agree with the new track.
     */
    private void selfGuideChoose(String name) {
        initMapViewData(name, mRealMapList);
    }


    /**
     * Setup order matters: the music service is bound and EventBus registered before the bundle is
     * read, views are bound before initData touches them, and initData runs at once only when both
     * scene and city arrived in the bundle. Otherwise loadSceneInfo starts a chain (scene, then
     * city) that ends in initData; comment count and play info are requested in both cases.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        checkService();
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_child_scenic);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // onResume shows the play result error dialog only when this value is 0, so it starts at
        // -1 for this page.
        BaseApplication.getInstance().playResult = -1;
        EventBus.getDefault().register(this);
        mainTabActivity = (MainTabActivity) AppManager.getAppManager().getActivity(MainTabActivity.class);
        mIChildScenicPresenter = new IChildScenicPresenterImpl(this);
        mPresenter = new IWXPayEntryPresenterImpl(this);
        ittCurrencyPresenter = new ITTCurrencyPresenterImpl(getApplicationContext(), this);
        int height = Utils.getDisplayHeight(this);
        // Collapsed offset used for the scroll layout's peek and its recover target.
        mMoveDownH = (int) (height * 0.23);
        NewMusicService.addListener(this);
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                // A missing "type" extra counts as 2, the scenic list entry.
                mFromType = bundle.getInt("type", 2);
                mResponse = bundle.getParcelable("scenic");
                // With a full scene object the lock flag and id come from it; otherwise only
                // "scene_id" is known and the scene is loaded from the network.
                if (mResponse != null) {
                    mScenicLockStatus = mResponse.getIs_locked();
                    mSceneId = mResponse.getId();
                } else {
                    mSceneId = bundle.getString("scene_id");
                }
                cityResponse = bundle.getParcelable("city");
                mShowMap = bundle.getBoolean("show_map", false);
                BaseApplication.getInstance().mSceneSelfGuide = bundle.getBoolean("self_guide", false);
                // May be null when the extra is absent; the bottom bar checks for null before
                // using its size.
                mScenePlayInfo = bundle.getParcelableArrayList("play_info");
            }
        }
        // Without a network connection a scene saved on the device is treated as opened from the
        // download list, so local files are used.
        if (!NetUtils.getNetUtilsIntance().isConnected()) {
            if (DBUtil.isScenicSaved(mSceneId)) {
                mFromType = 4;
            }
        }

        // cityResponse is null when only an id arrived; loadCityInfoSuccess records the visit
        // later in that case.
        if (cityResponse != null) {
            AnalyticUtil.addCityToVisitList(String.valueOf(cityResponse.getId()), cityResponse.getName());
        }

        findViewById();
        if (mResponse != null && cityResponse != null) {
            initData();
        } else {
            mIChildScenicPresenter.loadSceneInfo(mSceneId);
        }
        mIChildScenicPresenter.loadCommentSize(mSceneId);
        mIChildScenicPresenter.loadScenePlayInfo(mSceneId);
        // In downloaded mode the child list is loaded from local storage once initData has made the
        // adapter; otherwise initData loads it when it runs.
        if (mFromType == FROM_DOWNLOAD_SCENIC_LIST && childAdapter != null) {
            // Cleared first so the local load replaces any list from before; the local loader is
            // the paged one for multi-image maps and the V2 one otherwise, matching
            // loadChildAndCityData.
            resultList.clear();
            showProgress();
            if (mMapType == MAP_TYPE_MULTI_IMAGE) {//多图地图
                mIChildScenicPresenter.loadDownloadList(this, mSceneId);
            } else {
                mIChildScenicPresenter.loadDownloadListV2(this, mSceneId);
            }
        }
    }


    /**
     * Binds the music service only when BaseApplication has no instance yet; an existing one is
     * reused.
     */
    public void checkService() {
        if (BaseApplication.getInstance().getMusicService() == null) {
            startAndBindService();
        }
    }


    private ServiceConnection mServiceConnection;

    /**
     * The connection is kept in mServiceConnection so onDestroy can unbind; BIND_AUTO_CREATE
     * starts the service when it is not already running.
     */
    public void startAndBindService() {
        Intent musicIntent = new Intent(this, NewMusicService.class);
        this.bindService(musicIntent, mServiceConnection = new PlayServiceConnection(), BIND_AUTO_CREATE);
    }


    /**
     * Publishes the bound service through BaseApplication so other code reaches the same player,
     * and clears it there when the connection drops.
     */
    private class PlayServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            NewMusicService.PlayBinder playBinder = (NewMusicService.PlayBinder) iBinder;
            NewMusicService musicService = playBinder.getService();
            BaseApplication.getInstance().setMusicService(musicService);

            LogUtil.d("dev  服务启动了");
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            BaseApplication.getInstance().setMusicService(null);
        }
    }

    /**
     * The flag given to MapViewManager picks the map implementation that getMapImpl returns; it is
     * true for a city whose name contains the given text, a city marked is_china, a position for
     * which CoordinateConverter reports data, or when mInReview is set. While isMiInReview() is
     * true the map is neither attached nor created, so onMapCreated never runs.
     */
    private void initMapview() {
        boolean isAMapDataAvailable = CoordinateConverter.isAMapDataAvailable(cityResponse.getLatitude(), cityResponse.getLongitude());
        mMapViewManager = new MapViewManager(cityResponse.getName().contains("台北") || cityResponse.isIs_china() || isAMapDataAvailable || BaseApplication.getInstance().mInReview);
        mMapViewImpl = mMapViewManager.getMapImpl();
        mMapViewImpl.setMangerClass(ChildScenicActivity.class);
        if (BaseApplication.getInstance().isMiInReview() == false) {
            mMapViewImpl.initMap(this, mLlMap);
            PermissionsUtil.hasPermission(this, mLlMap, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            //初始化地图相关
            mMapViewImpl.onCreate(savedInstanceState, new IMapCreatedListener() {
                @Override
                public void onMapCreated() {
                    mMapLoadFinish = true;
                    mMapViewImpl.setMapClickListener(iMapViewClickListener);
                    mMapViewImpl.setMarkerClickListener(iMapMarkerClickListener);
                    mMapViewImpl.setOnLocationUpdateListener(ChildScenicActivity.this);

                    if (childAdapter == null || childAdapter.getAllList() == null || !mMapLoadFinish) {
                        return;
                    }
                    duobianxing();
                    mMapViewImpl.addChinaLineLayer("https://media.example/prod/data/7ae9d94092b916deb8208c6d170908fa377f2193.png", 0.7031073524364909, 105.24902343750001, 27.644606381943326, 125.50781250000001);
                    addRealMapMarker(true);

                    // After the markers exist, the index of the sub-spot chosen by
                    // addRealMapMarker is looked up so the play bubble appears on it.
                    for (int i = 0; i < mRealMapList.size(); i++) {
                        if (mRealMapList.get(i).getId().equals(mOldSelectedChild.getId())) {
                            drawPlayIndex = i;
                            break;
                        }
                    }
                    addChildScenePlayMarkers(mRealMapList.get(drawPlayIndex));

                }
            });
        }
    }

    /**
     * Adds the scene's navigation image as a map overlay between its two corner coordinates; it is
     * skipped when the URL is empty or the left latitude is exactly 0. The flag passes whether the
     * page came from the download list.
     */
    public void duobianxing() {
        String imgUrl = mResponse.getNavi_image(mFromType == FROM_DOWNLOAD_SCENIC_LIST);
        if (!TextUtils.isEmpty(imgUrl) && mResponse.getNavi_left_latitude() != 0d) {
            mMapViewImpl.addImageLayer(imgUrl, mResponse.getNavi_left_latitude(), mResponse.getNavi_left_longitude(),
                    mResponse.getNavi_right_latitude(), mResponse.getNavi_right_longitude());
        }
    }

    /**
     * Lifecycle calls go to the live map only while it exists. A play result of 0 opens the error
     * dialog, the loop setting is re-read into the bottom bar, and the spinning cover resumes when
     * playback was on.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isonPause = false;
        if (isRealMap()) {
            mMapViewImpl.onResume(ChildScenicActivity.class);
        }

        if (BaseApplication.getInstance().playResult == 0) {
            showPlayResultErrorDialog();
        }
        if (bottomBarView != null) {
            boolean loop = BaseApplication.getInstance().mPlayModeLoop;
            bottomBarView.updateAutoPlay(loop);
        }
        if (isPlaying) {
            changeImgRotateStatus(true);
        }
    }

    /**
     * isonPause makes refreshMapMarkerShow skip drawing the play bubble while the page is not in
     * front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.d("子景点onPause()");
        isonPause = true;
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
     * The service is unbound before super.onDestroy, and the map is destroyed only when it still
     * exists. Listener and EventBus registrations are removed so no callback reaches this page
     * after it is gone, then the shared lists are cleared and the dark status bar mode restored.
     */
    @Override
    protected void onDestroy() {
        if (mServiceConnection != null) {
            this.unbindService(mServiceConnection);
            mServiceConnection = null;
        }
        super.onDestroy();
        if (isRealMap()) {
            mMapViewImpl.onDestroy(ChildScenicActivity.class);
        }
        NewMusicService.removeListener(this);
        EventBus.getDefault().unregister(this);
        if (currentImageMap != null) currentImageMap.onDestroy();
        if (mRealMapList != null) mRealMapList.clear();
        resultList.clear();
        mListMap.clear();
        if (mLayerDrawMap != null) mLayerDrawMap.clear();
        titleView.stopNetworkSpeed();
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    /**
     * Binds views and click listeners; this no-argument method is separate from
     * Activity.findViewById(int), and must run before initData, which writes to these views.
     */
    private void findViewById() {

        bottomSheetLayout = (LinearLayout) findViewById(R.id.numsearch_layout);
        ll_recycle_data = (LinearLayout) findViewById(R.id.ll_recycle_data);

        sc_main = (ChildMainCardView) findViewById(R.id.sc_main);
        sc_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playMain();
            }
        });

        mRlPlayBar = (LinearLayout) findViewById(R.id.rl_play_bar);
        mRlPlayBar.setOnClickListener(this);
        mLlMap = (LinearLayout) findViewById(R.id.ll_map); //地图容器
        mapview_bottom = (LinearLayout) findViewById(R.id.mapview_bottom);

        mapview_play_name = (MarqueeTextView2) findViewById(R.id.mapview_play_name); //底部播放名称
        mapview_play_img = (ImageView) findViewById(R.id.mapview_play_img); //底部播放图片

        tv_menu = (TextView) findViewById(R.id.tv_menu);
        ll_menu = (LinearLayout) findViewById(R.id.ll_menu);

        mapview_scen_location = (LinearLayout) findViewById(R.id.mapview_scen_location);
        mTvMapLocation = (ImageView) findViewById(R.id.tv_map_location);
        mTvMapRadioLine = (ImageView) findViewById(R.id.tv_map_route_line);
        mViewLine = findViewById(R.id.view_line);

        ll_menu.setOnClickListener(this);
        mNestedScrollLayout = (NestedTouchScrollingLayout) findViewById(R.id.nested_scroll_layout);
        mRlMap = (FrameLayout) findViewById(R.id.rl_map_layout);
        mLlListLayout = (LinearLayout) findViewById(R.id.ll_show_list);

        mViewNoMap = findViewById(R.id.view_no_map);
        mViewHasMap = findViewById(R.id.view_has_map);
        mViewExpandMap = findViewById(R.id.view_show_map);
        mViewExpandMap.setOnClickListener(this);
        titleView = (ChildTitleView) findViewById(R.id.title_child);
        tipBarView = (ChildTipBarView) findViewById(R.id.tip_view);

        // mResponse is null here when only a scene id arrived; loadSceneInfoSuccess sets the tip
        // bar visibility once the scene loads.
        if (mResponse != null) {
            tipBarView.setVisibility((mResponse.isMuseum_help() ? View.VISIBLE : View.GONE));
        }

        titleView.init(this);
        bottomBarView = (ChildBottomBarView) findViewById(R.id.bottom_bar);
        bottomBarView.init(this);

        currentImageMap = (ImageMapLayout) findViewById(R.id.image_map_layout);
        mapview_top_imgrl = (FrameLayout) findViewById(R.id.mapview_top_imgrl);
        top_layout = (FrameLayout) findViewById(R.id.top_layout);

        ac_network = (NetWorkView) findViewById(R.id.ac_network);
        ac_network.setOnNetWorkListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mIvChangeStatus = (ImageView) findViewById(R.id.iv_change_play_status);

        mTvMapRadioLine.setOnClickListener(this);
        mTvMapLocation.setOnClickListener(this);
    }

    private ChildTipBarView tipBarView;


    /**
     * Needs mResponse, and cityResponse for the live map, to be set. A logged-in user gets the
     * per-user lock first, the map type is read from the response, and the live map is created
     * once. Then the bottom bar, the in-area check, the list request, the auto guide state and the
     * play bar are set from the current scene and player.
     */
    private void initData() {
        boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");//判断是否登录
        if (isLogin) {
            refreshLockStatus();
            loginIndex = 1;
        }
        String mapType = mResponse.getMap_type();
        // With no map type the method stops before loadChildAndCityData, so no adapter is built
        // and no list is requested.
        if (mapType == null) {
            return;
        }
        // A string not listed here leaves mMapType and showAutoSw as they were.
        switch (mapType) {
            case "single_image":
                mMapType = MAP_TYPE_SIGLE_IMAGE;
                showAutoSw = false;
                break;
            case "multi_image":
                mMapType = MAP_TYPE_MULTI_IMAGE;
                showAutoSw = false;
                break;
            case "third_part":
                mMapType = MAP_TYPE_MAP_MAP;
                showAutoSw = true;
                break;
            case "no_map":
                mMapType = MAP_TYPE_NO;
                showAutoSw = false;
                break;
            case "no_subscene":
                mMapType = MAP_TYPE_NO_SUB;
                showAutoSw = false;
                break;
        }

        // The null check on mMapViewManager keeps retry() from creating a second map.
        if (mMapType == MAP_TYPE_MAP_MAP && mMapViewManager == null) {
            if (!BaseApplication.getInstance().isMiInReview()) {
                initMapview();
            }
        }

        // A show type of "normal" hides the tip bar and the map tip; other show types display the
        // tip bar, and show the map tip only on image maps.
        boolean isNormalType = mResponse.getShow_type().equals("normal");
        titleView.setMapTipVisibility(!isNormalType && (mMapType == MAP_TYPE_SIGLE_IMAGE || mMapType == MAP_TYPE_MULTI_IMAGE));
        bottomBarView.updateIndex(isNormalType, mResponse.isNameplate_search_show(), showAutoSw);
        bottomBarView.updateInfoIndex(mScenePlayInfo != null && mScenePlayInfo.size() > 0);
        bottomBarView.refreshNumSearchStatus();
        tipBarView.setVisibility(isNormalType ? View.GONE : View.VISIBLE);
        islocationScence = isStarDaoLan();
        mScenicLockStatus = mResponse.getIs_locked();
        loadChildAndCityData();
        // The auto guide flag carried in from the bundle is kept only when the scene is unlocked
        // for this user: guests are checked against the server flag, logged-in users against the
        // per-user flag.
        if (BaseApplication.getInstance().mSceneSelfGuide) {
            if (!isLogin) {
                if (mScenicLockStatus) { //如果是进来之前就是已解锁的 忽略
                    BaseApplication.getInstance().mSceneSelfGuide = false;
                }
            } else {
                if (mScenicIsLocked) { //如果是进来之前就是已解锁的 忽略
                    BaseApplication.getInstance().mSceneSelfGuide = false;
                }
            }
        }
        toggleSwitch(BaseApplication.getInstance().mSceneSelfGuide);
        if (BaseApplication.getInstance().mSceneSelfGuide) {
            ToastUtil.show(this, "自动导览中");
            FirstSwitchIndex = 1;
        }
        // Logged-in users already had the per-user lock passed to the adapter in initViewData, so
        // only guests get the server flag here.
        if (mResponse != null && !isLogin) {
            childAdapter.setScenicLockStatus(mScenicLockStatus);
        }
        // With an empty app play list the play bar mirrors the welcome player of MainTabActivity.
        if (BaseApplication.getInstance().getPlayList().size() <= 0 && mainTabActivity != null && mainTabActivity.mediaPlayer != null) {
            boolean isPlay = mainTabActivity.mediaPlayer.isPlaying();
            showPlayStatus(isPlay);
        }
        //修改当前展示的播放器
        if (BaseApplication.getInstance().musicResponse != null && BaseApplication.getInstance().musicResponse.getId().equals(mSceneId)) {
            sc_main.updatePlay(true);
        } else {
            sc_main.updatePlay(false);
        }
        // The play bar shows the current music name and image, and its play state comes from
        // ExoPlayer's getPlayWhenReady, which is true while playing or about to play.
        MusicResponse musicResponse = BaseApplication.getInstance().getMusicResponse();
        if (musicResponse != null) {
            mapview_play_name.setText(musicResponse.getName());
            GlideUtil.glideLoadImgDefRadius(this, musicResponse.getImg(), 500, mapview_play_img);
            NewMusicService musicService = BaseApplication.getInstance().getMusicService();
            if (musicService != null) {
                SimpleExoPlayer player = musicService.mPlayer;
                if (player != null) {
                    mCurrentPlayStatus = player.getPlayWhenReady();
                    showPlayStatus(mCurrentPlayStatus);
                }
            }
        }
    }

    /**
     * Keeps isPlaying in step with the icon so onResume can restart the spinning cover.
     */
    private void showPlayStatus(boolean isPlay) {
        isPlaying = isPlay;
        if (isPlay) {
            mIvChangeStatus.setImageResource(R.drawable.ic_play_stop_white);
            changeImgRotateStatus(true);
        } else {
            mIvChangeStatus.setImageResource(R.drawable.ic_play_start_white);
            changeImgRotateStatus(false);
        }

    }

    /**
     * Audio for this scene opens the player; any other case starts the scene list at position 0.
     * playChildList adds 1 to positions of sub-spots, so position 0 is the slot ahead of the first
     * sub-spot.
     */
    private void playMain() {
        MusicResponse music_response = BaseApplication.getInstance().getMusicResponse();
        if (mResponse != null) {
            if (music_response != null && music_response.getId().equals(mResponse.getId())) {
                startActivity(new Intent(this, PlayAudioActivity.class));
            } else {
                playChildList(-1, 0, "");
            }
        }
    }

    /**
     * Removes the old play bubble before adding one for playResponse; it shows the playing state
     * only when the current music has the same name and mCurrentPlayStatus is true.
     */
    private void addChildScenePlayMarkers(ChildScenicSpotResponse playResponse) {
        mMapViewImpl.removeChildScenePlayMarkers();
        MusicResponse musicResponse = BaseApplication.getInstance().getMusicResponse();
        boolean isAddplay = musicResponse != null && musicResponse.getName().equals(playResponse.getName()) && mCurrentPlayStatus;
        ChildScenicUtils.addChildScenePlayMarkers(this, playResponse, isLock(), isAddplay, new ChildScenicUtils.AddPlayMarkersCallback() {
            @Override
            public void onResourceReady(ChildScenicSpotResponse response, View resource, View mediaCon) {
                mMapViewImpl.addChildScenePlayMarkers(resource, mediaCon, response.getLatitude(), response.getLongitude(), response.getName());
            }
        });
    }


    /**
     * Guests get the server flag, pages opened from the download list are unlocked for logged-in
     * users, and others get the per-user flag. A guest coming from the download list still gets
     * the server flag here, while ismScenicLockStatus returns false for that case.
     */
    private boolean isLock() {
        boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
        if (!isLogin) return mScenicLockStatus;
        if (mFromType == 4) return false;
        return mScenicIsLocked;
    }

    /**
     * Runs only when the server marks the scene locked; otherwise mScenicIsLocked keeps its
     * earlier value. User types GUIDER, INDI-PURCHASE and COOP unlock it, and any other type goes
     * through Utils.isSceneLocked with scene, city and country. Needs a logged-in UserModel in
     * BaseApplication.
     */
    private void refreshLockStatus() {
        if (mScenicLockStatus) {
            UserModel userModel = BaseApplication.getInstance().getModel();
            if ("GUIDER".equals(userModel.getType())) {
                mScenicIsLocked = false;
            } else if ("INDI-PURCHASE".equals(userModel.getType())) {
                mScenicIsLocked = false;
            } else if ("COOP".equals(userModel.getType())) {
                mScenicIsLocked = false;
            } else {
                mScenicIsLocked = Utils.isSceneLocked(mResponse.getIs_locked(), mResponse.getCity(), mSceneId, mResponse.getCountry());
            }
        }
    }

    /**
     * true turns the auto guide off, with a toast only if it was on. false asks to turn it on:
     * outside the scene radius the switch is reset with a toast, inside the camera moves to the
     * user and the lock decides between asking for price info and opening the guide. Guests pass
     * through isLogin(), which opens the login page.
     */
    public void changeAutoGuide(boolean change) {
        if (change) {
            if (BaseApplication.getInstance().mSceneSelfGuide) {
                FirstSwitchIndex = 0;
                ToastUtil.show(this, "取消自动导览");
            }
            BaseApplication.getInstance().mSceneSelfGuide = false;
            toggleSwitch(false);
            if (childAdapter != null) {
                bottomBarView.showAutoGuideStatus(false);
            }
        } else {
            islocationScence = isStarDaoLan();
            if (!islocationScence) {
                toggleSwitch(false);
                ToastUtil.show(getApplicationContext(), "您还未进入景区,只能手动点播");
            } else {
                mMapViewImpl.moveToCurrentLocation(new IMapGetLastLocationListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFail() {

                    }
                });
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    if (mScenicLockStatus) {
                        toggleSwitch(false);
                        if (isLogin()) {
                            if (!Utils.isFastClick()) {
                                mIChildScenicPresenter.loadPriceInfo(this, mResponse.getCity(), Integer.parseInt(mSceneId));
                            }
                        }
                    } else { //如果是进来之前就是已解锁的 忽略
                        openSelfGuide();
                    }
                } else {
                    if (mScenicIsLocked) {
                        if (!Utils.isFastClick()) {
                            toggleSwitch(false);
                            mIChildScenicPresenter.loadPriceInfo(this, mResponse.getCity(), Integer.parseInt(mSceneId));
                        }
                    } else {
                        openSelfGuide();
                    }
                }
            }
        }
    }

    /**
     * Turning on the scene auto guide also turns off the city route guide, so only one auto guide
     * runs; the "in auto guide" toast appears only the first time, tracked by FirstSwitchIndex.
     */
    private void openSelfGuide() {
        BaseApplication.getInstance().mSceneSelfGuide = true;
        BaseApplication.getInstance().mCityRouteSelfGuide = false;
        toggleSwitch(true);
        if (childAdapter != null) {
            bottomBarView.showChangeAutoGuideStatus(true);
        }
        if (FirstSwitchIndex == 0) {
            FirstSwitchIndex = 1;
            ToastUtil.show(getApplication(), "自动导览中");
        }
    }

    private void toggleSwitch(boolean toggle) {
        bottomBarView.toggleSwitch(toggle);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        refreshPlayMark();
    }

    /**
     * Redraws the live-map play bubble on the sub-spot at drawPlayIndex; called on restart and
     * after purchased cities load.
     */
    private void refreshPlayMark() {
        if (mRealMapList != null && mMapType == MAP_TYPE_MAP_MAP) { //实景地图
            addChildScenePlayMarkers(mRealMapList.get(drawPlayIndex));
        }
    }

    /**
     * Live map only, and skipped while isMiInReview() is true. An empty mRealMapList is rebuilt
     * first, then the marker at drawPlayIndex is selected, its name stored, and the play bubble
     * drawn. The first branch draws only when this page is the top activity, the second only when
     * the page is not paused.
     */
    private void refreshMapMarkerShow() {
        if (BaseApplication.getInstance().isMiInReview()) {
            return;
        }
        if (mMapType == MAP_TYPE_MAP_MAP) {
            if (mRealMapList == null || mRealMapList.size() < 1) {
                getValidChild();
                if (mRealMapList != null && mRealMapList.size() > 0) {
                    ChildScenicSpotResponse response = mRealMapList.get(drawPlayIndex);
                    mMapViewImpl.checkMarkerByName(false, response.getName());
                    mMapOldClickMarkerTitle = response.getName();
                    if (AppManager.getAppManager().currentActivity() instanceof ChildScenicActivity) {
                        addChildScenePlayMarkers(response);
                    }
                }
            } else {
                ChildScenicSpotResponse response = mRealMapList.get(drawPlayIndex);
                mMapViewImpl.checkMarkerByName(false, response.getName());
                mMapOldClickMarkerTitle = response.getName();
                Log.d("tag","---AppManager------"+AppManager.getAppManager().currentActivity().getPackageName());
                if (isonPause == false) {
                    addChildScenePlayMarkers(response);
                }
            }
        }
    }

    /**
     * Hands the points to ChildScenicUtils to work out the camera bounds and screen padding for
     * the current expand state, and applies them to the live map.
     */
    private void getTLBR(List<ChildScenicSpotResponse> points) {
        ChildScenicUtils.setMapTLBRCenter(this, cityResponse.isIs_china(),
                points, mExpandMap, new ChildScenicUtils.MapTLBRCenterCallback() {
                    @Override
                    public void onCameraPosition(List<List<Point>> points, int[] screenPadding) {
                        mMapViewImpl.setCameraPositionWithPadding(points, screenPadding);
                    }
                });
    }

    /**
     * Animates the map container height from its current height up to the top layout height. When
     * it ends, the current route is drawn only if the time stored for this scene passes
     * Utils.isCustomDaysAgo with 1, and the new time is stored. The camera centres on the scene
     * centre when both centre values are positive, or else fits all markers, and the list gives
     * way to the play bar and location button.
     */
    private void showRealMapView() {
        if (BaseApplication.getInstance().isMiInReview()) {
            return;
        }
        ChildScenicUtils.doAnimatorDelay(mLlMap, 200, mLlMap.getHeight(), top_layout.getHeight(), 100, mLlMap, new ChildScenicUtils.AnimatorCallback() {
            @Override
            public void onAnimationUpdate(int value) {
                if (mLlMap != null) {
                    mLlMap.getLayoutParams().height = value;
                    mLlMap.requestLayout();
                }
            }

            @Override
            public void onAnimationEnd() {
                if (mCurrentRoute != null) {
                    if (Utils.isCustomDaysAgo(SharePreUtil.getInstance().getLong("SCENE_ROUTE_TIME" + mSceneId), System.currentTimeMillis(), 1)) {
                        mMapViewImpl.drawSceneRoute(mCurrentRoute, true);
                        SharePreUtil.getInstance().putLong("SCENE_ROUTE_TIME" + mSceneId, System.currentTimeMillis());
                    }
                }
                sc_main.setVisibility(View.VISIBLE);
                mExpandMap = true;
                if (mResponse != null && mResponse.getCenter_latitude() > 0
                        && mResponse.getCenter_longitude() > 0) {
                    mMapViewImpl.setCameraPadding(0, 0, 0, 0);
                    mMapViewImpl.moveCamera(mResponse.getCenter_latitude(), mResponse.getCenter_longitude());
                } else {
                    getTLBR(mRealMapList);
                }
                mViewExpandMap.setVisibility(View.GONE);
                mNestedScrollLayout.setVisibility(View.GONE);
                mapview_bottom.setVisibility(View.VISIBLE);
                mapview_scen_location.setVisibility(View.VISIBLE);
                if (mRealMapList != null && mRealMapList.size() > 0) {
                    if (mResponse != null) {
                        setMapViewData(getCurrentNeedCheckedChild());
                    }
                }
            }
        });
    }

    /**
     * Rebuilds mRealMapList from resultList, skipping untagged sub-spots in recommend mode, any
     * with a latitude or longitude of exactly 0, and any whose latitude is beyond ±90. For example
     * (0, 120.1) and (95, 10) are skipped, while (-33.9, 18.4) is kept.
     */
    private void getValidChild() {
        mRealMapList = new ArrayList<>();
        for (ChildScenicSpotResponse response : resultList) {
            if (mRecommendStatus && TextUtils.isEmpty(response.getTag())) {
                continue;
            }
            if (response.getLatitude() == 0 || response.getLongitude() == 0 ||
                    !(Math.abs(response.getLatitude()) <= 90)) {
                continue;
            }
            mRealMapList.add(response);
        }
    }

    /**
     * Adds one marker per valid sub-spot with the selected one highlighted, and marks the markers
     * locked when the scene is locked and the selected sub-spot is not a free trial. With camera
     * padding requested and a positive centre, the top padding is 210 dp and the zoom comes from
     * the scene's scaling text.
     */
    private void addRealMapMarker(boolean needCameraPadding) {
        getValidChild();
        mOldSelectedChild = getCurrentNeedCheckedChild();
        mMapOldClickMarkerTitle = mOldSelectedChild.getName();
        String name = mOldSelectedChild.getName();
        mMapViewImpl.addChildSceneMarkers(mRealMapList, name, isLock() && !mOldSelectedChild.isIs_free_trial(), mCurrentPlayStatus);
        setMapViewData(mOldSelectedChild);
        if (needCameraPadding) {
            if (mResponse != null && mResponse.getCenter_latitude() > 0
                    && mResponse.getCenter_longitude() > 0) {
                int paddingTop = Utils.dip2Px(this, 210);
                int paddingBottom = Utils.dip2Px(this, 100);
                mMapViewImpl.setCameraPadding(0, 0, 0, paddingTop);
                // Zoom defaults to 15.6; "17" gives 17.0, while "0", "-1" or text that is not a
                // number keeps 15.6, and a parse error is only logged.
                double defaultScale = 15.6;
                String result = mResponse.getScaling();
                if (!TextUtils.isEmpty(result)) {
                    try {
                        double doubleResult = Double.valueOf(result);
                        if (doubleResult > 0) {
                            defaultScale = doubleResult;
                        }
                    } catch (Exception e) {
                        LogUtil.d("---e----", e);
                    }
                }
                mMapViewImpl.changeDisplayScale(defaultScale);
                mMapViewImpl.moveCamera(mResponse.getCenter_latitude(), mResponse.getCenter_longitude());
            } else {
                getTLBR(mRealMapList);
            }
        }
    }

    /**
     * Picks the sub-spot now playing from mRealMapList, else the first of that list; when that
     * list is empty it falls back to the first of resultList, which must then have at least one
     * entry.
     */
    private ChildScenicSpotResponse getCurrentNeedCheckedChild() {
        ChildScenicSpotResponse response = null;
        if (mRealMapList.isEmpty()) {
            response = resultList.get(0);
        } else {
            response = playInList(mRealMapList);
            if (response == null) { //默认选择第一个marker
                response = mRealMapList.get(0);
            }
        }
        return response;
    }


    /**
     * initViewData has to build the adapter before the list request, since the list callbacks
     * write to it. The paged loader is used for multi-image maps, sorted by "-sort" with a page
     * size of 9999 so the whole list comes in one page; other map types use the V2 loader, which
     * also carries the layer tree.
     */
    private void loadChildAndCityData() {
        sc_main.setData(mResponse);

        bottomBarView.refreshNumSearchStatus();
        refreshLockStatus();
        initViewData();
        Map<String, Object> map = new HashMap<>();
        map.put("ordering", "-sort");
        map.put("page_size", "9999");
        if (mMapType == MAP_TYPE_MULTI_IMAGE) {
            mIChildScenicPresenter.loadChildScenicList(this, mSceneId, map);
        } else {
            mIChildScenicPresenter.loadChildScenicListV2(this, mSceneId);
        }
    }

    /**
     * Play info can arrive before or after initData; either way the bottom bar's info entry shows
     * only when the list has entries.
     */
    @Override
    public void loadScenePlayInfoSuccess(List<SceneInfoEntity> responses) {
        mScenePlayInfo = responses;
        bottomBarView.updateInfoIndex(mScenePlayInfo != null && mScenePlayInfo.size() > 0);
    }

    /**
     * Second step of the load chain when only an id was given: the city is loaded next, and
     * loadCityInfoSuccess calls initData.
     */
    @Override
    public void loadSceneInfoSuccess(ScenicSpotResponse response) {
        mResponse = response;
        tipBarView.setVisibility((mResponse.isMuseum_help() ? View.VISIBLE : View.GONE));
        mIChildScenicPresenter.loadCityInfo(this, mResponse.getCity());
    }


    /**
     * Measures from the user's position to the selected sub-spot position set by setMapViewData,
     * not to the scene centre, and compares it with the scene's navigation radius. Both values
     * come straight from MapUtils.getDistance and the response, so they must share a unit; with a
     * radius of 500 a distance of 320 returns true.
     */
    private boolean isStarDaoLan() {
        if (mResponse != null && sc_longitude != 0 && sc_latitude != 0) {
            Point currentLocation = Point.fromLngLat(mCurrentLongitude, mCurrentLatitude);
            //如果是拿不到位置当默认不是景区
            if (mCurrentLongitude == 0 && mCurrentLatitude == 0) {
                return false;
            }
            Point scenePoint = Point.fromLngLat(sc_longitude, sc_latitude);
            double chuFa_Radius = mResponse.getNavigation_radius();
            double distance = MapUtils.getDistance(currentLocation, scenePoint);
            if (distance <= chuFa_Radius) {
                return true;
            }
        }
        return false;
    }


    /**
     * Toggling the recommend filter regroups resultList, with only tagged sub-spots when on and
     * all when off, and resets the list. Markers are redrawn at once while the map is collapsed
     * and deferred to setMapViewInit while expanded. When the map is expanded a list dialog also
     * opens, even without a change of state.
     */
    public void clickRecommendChangeShow(boolean isSelect) {
        mRecommendStatus = isSelect;
        if (mShowRecommend != isSelect) {
            if (isSelect) {
                // 改变成推荐
                mShowRecommend = true;
                dealWithLayeredtui(resultList);
                childAdapter.setData(mFloorNameList, mListMap, mMenuNameList);
                ll_recycle_data.setBackgroundResource(R.drawable.bg_top_circle2);
                bottomBarView.showRecommendStatus(recNum);
            } else {
                ll_recycle_data.setBackgroundResource(R.drawable.bg_top_circle);
                mShowRecommend = false;
                dealWithLayered(resultList);
                childAdapter.setData(mFloorNameList, mListMap, mMenuNameList);
                bottomBarView.showRecommendStatus(resultList.size());
            }
            if (mExpandMap) {
                shouldAddImageMapMarker = true;
            } else {
                shouldAddImageMapMarker = false;
                if (mMapType == MAP_TYPE_SIGLE_IMAGE || mMapType == MAP_TYPE_MULTI_IMAGE) {
                    addImageMapMarker(null);
                }
                if (mMapType == MAP_TYPE_MAP_MAP) {
                    addRealMapMarker(false);
                }
            }
        }
        // Sub-spots are gathered in section order, and each section at index i gets mMenuNameList
        // entry i + 1 as its sub name when that entry exists.
        if (mExpandMap) {
            List<ChildScenicSpotResponse> mLayList = new ArrayList<>();
            String name = null;
            for (int i = 0; i < mFloorNameList.size(); i++) {
                name = mFloorNameList.get(i);
                if (mListMap.containsKey(name)) {
                    List<ChildScenicSpotResponse> list = mListMap.get(name);
                    if (mMenuNameList.size() > i + 1) {
                        String tag = mMenuNameList.get(i + 1);
                        //把便签set给子景点
                        for (int j = 0; j < list.size(); j++) {
                            list.get(j).setSub_name(tag);
                        }
                    }
                    mLayList.addAll(list);
                }
            }
            ChildScListDialog dialog = new ChildScListDialog(ChildScenicActivity.this, mLayList, mRecommendStatus, ismScenicLockStatus(), allSize, recSize, new ChildLayerAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(int position, ChildScenicSpotResponse response, List<ChildScenicSpotResponse> list) {
                    clickLayerItem(position, response, list);
                }
            });

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }


    }

    /**
     * Builds the list adapter with the lock flag that matches the login state and, for guests,
     * copies the server flag into mScenicIsLocked so later checks see the same value. The list is
     * a three-column grid whose span lookup comes from the sectioned adapter, plus a sticky header
     * decoration, and item taps go to clickScenic.
     */
    private void initViewData() {
        boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
        if (isLogin) {
            childAdapter = new SectionedChildScenicAdapter(this, mFloorNameList, mListMap, mFromType == 4, mScenicIsLocked);
        } else {
            childAdapter = new SectionedChildScenicAdapter(this, mFloorNameList, mListMap, mFromType == 4, mScenicLockStatus);
            mScenicIsLocked = mScenicLockStatus;
        }
        // With 12 sub-scenes and name "X" the title becomes "12个讲解·X" and the count "13个景点"; with
        // 0 sub-scenes only the plain name shows.
        String name = mResponse.getName();
        if (mResponse.getSubscenes() > 0) {
            name = mResponse.getSubscenes() + "个讲解·" + name;
        }
        titleView.setName(name, mResponse.getSubscenes() + 1 + "个景点");
        childAdapter.setScenicEntity(mResponse);
        childAdapter.setViewClickOrShowEvent(new SectionedChildScenicAdapter.ViewClickOrShowEvent() {
            @Override
            public void clickShowMap() { //点击显示大图
                FragmentInitActivity.starts(ChildScenicActivity.this, cityResponse, mResponse, 2);
            }

            @Override
            public void showTopImage(ImageView mivTopImage) {
                // Pages opened from the download list use the image path stored for the scene; a
                // stored name without a dot is passed through FileUtils.restoreFileName first.
                String musePath = DBUtil.getSceneImagePath(mResponse.getId());
                if (mFromType == FROM_DOWNLOAD_SCENIC_LIST && !TextUtils.isEmpty(musePath)) {
                    if (!musePath.contains(".")) {
                        musePath = FileUtils.restoreFileName(musePath);
                    }
                    mTopImageUrl = musePath;
                } else {
                    mTopImageUrl = mResponse.getImage();
                }
                GlideUtil.glideLoadImg(ChildScenicActivity.this, mTopImageUrl, R.drawable.bg_default_top_map, mivTopImage, RoundedCornersTransformation.CornerType.ALL, 8);
            }

            @Override
            public void clickTopImagePlay(ImageView mivTopImagePlay) {
                // For guests mScenicIsLocked holds the server flag at this point, so the same
                // check serves both cases; a free-trial scene plays even when locked.
                if (mScenicIsLocked && mFromType != 4) {
                    if (mResponse.isIs_free_trial()) {
                        mivTopImagePlay.setImageResource(R.drawable.ic_play2);
                        playMain();
                    } else {
                        mivTopImagePlay.setImageResource(R.drawable.ic_lock2);
                        if (isLogin()) {
                            if (!Utils.isFastClick()) {
                                mIChildScenicPresenter.loadPriceInfo(ChildScenicActivity.this, mResponse.getCity(), Integer.parseInt(mResponse.getId()));
                            }
                        }
                    }
                } else {
                    mivTopImagePlay.setImageResource(R.drawable.ic_play2);
                    playMain();
                }
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(childAdapter, layoutManager));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(childAdapter);
        StickyHeaderItemDecoration itemDecoration = new StickyHeaderItemDecoration(childAdapter);
        recyclerView.addItemDecoration(itemDecoration);
        childAdapter.setOnItemClickListener(new SectionedChildScenicAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position, int child, ChildScenicSpotResponse response) {
                clickScenic(position, child, response.isIs_free_trial(), response.getFloor_manage_name());
            }
        });
        // On the initData path loginIndex is already 1, so this block only refreshes the lock; the
        // adapter gets the lock here only when login was not seen earlier.
        if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
            refreshLockStatus();
            if (loginIndex == -1) {
                loginIndex = 1;
                childAdapter.setScenicLockStatus(mScenicIsLocked);
            }
        }

        // When the list is dragged down to the collapsed offset the expand overlay appears; a
        // release with positive velocity springs back to mMoveDownH and then shows it.
        mNestedScrollLayout.registerNestScrollChildCallback(new NestedTouchScrollingLayout.INestChildScrollChange() {
            @Override
            public void onNestChildScrollChange(float offset, float velocityY) {
                if (offset == mMoveDownH) {
                    mViewExpandMap.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNestChildHorizationScroll(MotionEvent ev, float deltaX, float deltaY) {

            }

            @Override
            public void onFingerUp(float velocityY) {

            }

            @Override
            public void onNestChildScrollRelease(float offset, int velocityY) {
                LogUtil.d("target = " + mMoveDownH);
                if (velocityY > 0) {
                    mNestedScrollLayout.recover(mMoveDownH, new Runnable() {
                        @Override
                        public void run() {
                            mViewExpandMap.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
    }

    /**
     * Pages from the download list play directly. Otherwise the lock for the login state decides:
     * unlocked plays, locked plays only free-trial sub-spots and otherwise asks for price info.
     * The fast-click guard drops rapid repeat taps on locked scenes, and isLogin() sends guests to
     * the login page instead of loading price info.
     */
    private void clickScenic(int parent, int child, boolean is_free_trial, String floor_manager) {
        if (mFromType == 4) {
            playChildList(parent, child, floor_manager);
        } else {
            if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
                if (mScenicIsLocked) {
                    if (!Utils.isFastClick()) {
                        if (is_free_trial) {
                            playChildList(parent, child, floor_manager);
                        } else {
                            if (isLogin()) {
                                mIChildScenicPresenter.loadPriceInfo(ChildScenicActivity.this, mResponse.getCity(), Integer.parseInt(mResponse.getId()));
                            }
                        }
                    }
                } else {
                    playChildList(parent, child, floor_manager);
                }
            } else {
                if (mScenicLockStatus) {
                    if (!Utils.isFastClick()) {
                        if (is_free_trial) {
                            playChildList(parent, child, floor_manager);
                        } else {
                            if (isLogin()) {
                                mIChildScenicPresenter.loadPriceInfo(ChildScenicActivity.this, mResponse.getCity(), Integer.parseInt(mResponse.getId()));
                            }
                        }
                    }
                } else {
                    playChildList(parent, child, floor_manager);
                }
            }
        }
    }

    /**
     * Same lock rules as clickScenic, but the dialog's own list and position are played directly
     * without the section offset.
     */
    private void clickLayerItem(int position, ChildScenicSpotResponse response, List<ChildScenicSpotResponse> list) {
        boolean freeTrial = response.isIs_free_trial();
        String floorName = response.getFloor_manage_name();
        if (mFromType == 4) {
            PlayAudioUtils.playChildSceneListAudio(ChildScenicActivity.this, list, mResponse, position, true, false, ismScenicLockStatus());
        } else {
            if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
                if (mScenicIsLocked) {
                    if (!Utils.isFastClick()) {
                        if (freeTrial) {
                            PlayAudioUtils.playChildSceneListAudio(ChildScenicActivity.this, list, mResponse, position, true, false, ismScenicLockStatus());
                        } else {
                            if (isLogin()) {
                                mIChildScenicPresenter.loadPriceInfo(ChildScenicActivity.this, mResponse.getCity(), Integer.parseInt(mResponse.getId()));
                            }
                        }
                    }
                } else {
                    PlayAudioUtils.playChildSceneListAudio(ChildScenicActivity.this, list, mResponse, position, true, false, ismScenicLockStatus());
                }
            } else {
                if (mScenicLockStatus) {
                    if (!Utils.isFastClick()) {
                        if (freeTrial) {
                            PlayAudioUtils.playChildSceneListAudio(ChildScenicActivity.this, list, mResponse, position, true, false, ismScenicLockStatus());
                        } else {
                            if (isLogin()) {
                                mIChildScenicPresenter.loadPriceInfo(ChildScenicActivity.this, mResponse.getCity(), Integer.parseInt(mResponse.getId()));
                            }
                        }
                    }
                } else {
                    PlayAudioUtils.playChildSceneListAudio(ChildScenicActivity.this, list, mResponse, position, true, false, ismScenicLockStatus());
                }
            }
        }
    }

    /**
     * Adds the scene to the listening history once a play list exists.
     */
    private void addLookHisList() {
        List<ChildScenicSpotResponse> list = mShowRecommend ? childAdapter.getAllList() : mPlayAllChildList;
        if (list == null) {
            return;
        }
        PlayAudioUtils.addHisChildSceneListAudio(mResponse);
    }

    /**
     * Turns a section and item into a flat position by adding the sizes of earlier sections plus 1
     * when a section is given. With sections of 3, 2 and 4 items, tapping section 2 item 1 gives 3
     * + 2 + 1 + 1 = 7. Offline, sections are counted from mFloorNameList and only a saved scene
     * can play; online, only sections with entries are counted.
     */
    private void playChildList(int parent, int index, String floor_manager_name) {
        List<ChildScenicSpotResponse> list = mShowRecommend ? childAdapter.getAllList() : mPlayAllChildList;
        if (list == null) {
            return;
        }
        int childInde = 0;
        int position;
        if (!NetUtils.getNetUtilsIntance().isConnected()) {
            if (DBUtil.isScenicSaved(mResponse.getId())) {
                for (int i = 0; i < parent; i++) {
                    if (i >= mFloorNameList.size()) break;
                    String key = mFloorNameList.get(i);
                    List<ChildScenicSpotResponse> childScenicSpotList = childAdapter.getListWithGroupName(key);
                    if (childScenicSpotList != null)
                        childInde += childScenicSpotList.size();
                }
                position = childInde + index;
                if (parent != -1) {
                    position += 1;
                }
                boolean autoPlay = true;
                PlayAudioUtils.playChildSceneListAudio(this, list, mResponse, position, autoPlay, true, ismScenicLockStatus());
            } else {
                ToastUtil.showInCenter(this, "网络出了一些小问题，请设置网络");
            }
        } else {
            List<String> array = new ArrayList<>();
            for (int i = 0; i < mFloorNameList.size(); i++) {
                String key = mFloorNameList.get(i);
                if (mListMap.containsKey(key) && mListMap.get(key).size() > 0) {
                    array.add(key);
                }
            }
            for (int i = 0; i < parent; i++) {
                if (i >= array.size()) continue;
                List<ChildScenicSpotResponse> childScenicSpotList = childAdapter.getListWithGroupName(array.get(i));
                if (childScenicSpotList != null)
                    childInde += childScenicSpotList.size();
            }
            position = childInde + index;
            Log.d("", "position == " + position);
            if (parent != -1) {
                position += 1;
            }
            Log.d("", "position == " + position);
            boolean autoPlay = true;
            PlayAudioUtils.playChildSceneListAudio(this, list, mResponse, position, autoPlay, true, ismScenicLockStatus());
        }
    }

    /**
     * Adds the same +1 shift as playChildList, so index 0 of the list plays as position 1.
     */
    private void bottomPlayChildList(List<ChildScenicSpotResponse> list, int realPosition, boolean autoPlay) {
        int position = realPosition + 1;
        if (list.size() > position) {
            String floorName = list.get(position).getFloor_manage_name();
        }
        PlayAudioUtils.playChildSceneListAudio(this, list, mResponse, position, autoPlay, true, ismScenicLockStatus());
    }

    /**
     * Sub-spots already started by the auto guide on this page, compared with equals, so each one
     * is picked at most once.
     */
    private List<ChildScenicSpotResponse> nearestPlayers = new ArrayList<>();

    /**
     * Rebuilds every grouping from scratch. Each sub-spot is put under its floor name (or ""
     * without one) in mListMap and mAllListMap, and also in mLayerDrawMap when it has a non-zero
     * coordinate; new floors go to orderList. Any tagged sub-spot turns on the recommend button.
     * The section and menu names then come from orderList, or from the V2 layer tree when one
     * loaded.
     */
    private Map<String, List<ChildScenicSpotResponse>> dealWithLayered(List<ChildScenicSpotResponse> response) {
        this.orderList = new ArrayList<>();

        mFloorNameList.clear();
        mMenuNameList.clear();
        mListMap.clear();
        mAllListMap.clear();
        mLayerDrawMap = new HashMap<>();
        if (response != null && response.size() > 0) {
            String name;
            for (ChildScenicSpotResponse item : response) {
                Log.d("name", "name2---- " + item.getName());
                if (!TextUtils.isEmpty(item.getTag())) {
                    mShowRecommendBtn = true;
                }
                FloorManager manager = item.getFloor_manage();
                // Local data may lack the floor object, so it is rebuilt from the flat fields, and
                // its image is swapped for the locally stored floor picture.
                if (mFromType == FROM_DOWNLOAD_SCENIC_LIST) {
                    if (manager == null) {
                        manager = new FloorManager();
                        manager.id = item.getFloor_manage_id();
                        manager.floor_name = item.getFloor_manage_name();
                        manager.is_icon = item.is_icon();
                        item.setFloor_manage(manager);
                    }
                    manager.image = DBUtil.getFloorManagerImagePath(item.getId());
                    item.setIs_icon(mResponse.is_icon());
                } else {
                    if (manager != null) {
                        item.setFloor_manage_id(manager.id);
                        item.setFloor_manage_name(manager.floor_name);
                        item.setFloor_manage_image(manager.image);
                    }
                    item.setIs_icon(mResponse.is_icon());
                }

                List<ChildScenicSpotResponse> list = null;
                if (manager != null && manager.floor_name != null) {
                    name = manager.floor_name;
                    if (mListMap.containsKey(name)) {
                        list = mListMap.get(name);
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                    } else {
                        list = new ArrayList<>();
                        // A floor with an empty name gets id 1000000 so it sorts after real
                        // floors; ids 3, 1 and 1000000 end up ordered 1, 3, then the empty floor.
                        if (TextUtils.isEmpty(manager.floor_name)) {
                            manager.id = 1000000;
                        }
                        orderList.add(manager);
                    }
                    list.add(item);
                    mListMap.put(name, list);
                    mAllListMap.put(name, list);
                    if (item.getLatitude() != 0 || item.getLongitude() != 0) {
                        List<ChildScenicSpotResponse> drawlList = null;  //把分好的层存起来
                        if (mLayerDrawMap.containsKey(name)) {
                            drawlList = mLayerDrawMap.get(name);
                            if (drawlList == null) {
                                drawlList = new ArrayList<>();
                            }
                        } else {
                            drawlList = new ArrayList<>();
                        }
                        drawlList.add(item);
                        mLayerDrawMap.put(name, drawlList);
                    }
                } else {
                    name = "";
                    if (mListMap.containsKey(name)) {
                        list = mListMap.get(name);
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                    } else {
                        list = new ArrayList<>();
                    }
                    list.add(item);
                    mListMap.put(name, list);
                    mAllListMap.put(name, list);
                    if (item.getLatitude() != 0 || item.getLongitude() != 0) {
                        List<ChildScenicSpotResponse> drawlList = null;
                        if (mLayerDrawMap.containsKey(name)) {
                            drawlList = mLayerDrawMap.get(name);
                            if (drawlList == null) {
                                drawlList = new ArrayList<>();
                            }
                        } else {
                            drawlList = new ArrayList<>();
                        }
                        drawlList.add(item);
                        mLayerDrawMap.put(name, drawlList);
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
        if (childScenicSpotEntityV2 == null) {
            if (orderList == null || orderList.size() == 0) {
                mFloorNameList.add("");
            } else {
                for (FloorManager manager : orderList) {
                    mFloorNameList.add(manager.floor_name);
                    if (!TextUtils.isEmpty(manager.floor_name)) mMenuNameList.add(manager.floor_name);
                }
            }
        } else {
            // From a V2 tree like [Floor1: [HallA, ""], Floor2: []] the sections become "Floor1",
            // "Floor1-HallA", "Floor2", and the menu gets only "HallA"; sub-layers with empty
            // names are left out.
            List<ChildScenicSpotEntityV2.LayerBean.LayerListBean> layer_list = childScenicSpotEntityV2.getLayer().getLayer_list();
            if (layer_list == null || layer_list.size() == 0) {
                mFloorNameList.add("");
            } else {
                for (int i = 0; i < layer_list.size(); i++) {
                    mFloorNameList.add(layer_list.get(i).getName());
                    for (int j = 0; j < layer_list.get(i).getLayer_list().size(); j++) {
                        if (!TextUtils.isEmpty(layer_list.get(i).getLayer_list().get(j).getName())) {
                            mFloorNameList.add(layer_list.get(i).getName() + "-" + layer_list.get(i).getLayer_list().get(j).getName());
                            mMenuNameList.add(layer_list.get(i).getLayer_list().get(j).getName());
                        }
                    }
                }
            }
        }
        //把所有名字都放到滑动栏里面
        mMenuAllNameList.clear();
        mMenuAllNameList.addAll(mMenuNameList);
        // Built only on the first grouping, so later recommend toggles do not change the play
        // order; floors come in section order with the unnamed group last, or resultList order
        // when no floors exist.
        if (mPlayAllChildList == null) {
            mPlayAllChildList = new ArrayList<>();
            if (orderList != null && orderList.size() != 0) {
                for (String fname : mFloorNameList) {
                    if (mListMap.get(fname) != null) {
                        mPlayAllChildList.addAll(mListMap.get(fname));
                    }
                }
                if (mListMap.get("") != null) {
                    mPlayAllChildList.addAll(mListMap.get(""));
                }
            } else {
                mPlayAllChildList.addAll(resultList);
            }
            addLookHisList();
        }
        // The menu label starts at the first layer and its first sub-layer for V2 data, or at the
        // first section name otherwise, which can be "".
        if (childScenicSpotEntityV2 != null) {
            List<ChildScenicSpotEntityV2.LayerBean.LayerListBean> layer_list = childScenicSpotEntityV2.getLayer().getLayer_list();
            if (layer_list.size() > 0) {
                ll_menu.setVisibility(View.VISIBLE);
                List<ChildScenicSpotEntityV2.LayerBean.LayerListBean> layer_list1 = layer_list.get(0).getLayer_list();
                if (layer_list1.size() > 0) {
                    tv_menu.setText("展厅：" + layer_list.get(0).getName() + "-" + layer_list1.get(0).getName());
                } else {
                    tv_menu.setText("展厅：" + layer_list.get(0).getName());
                }
            } else {
                ll_menu.setVisibility(View.GONE);
            }

        } else {
            if (mFloorNameList.size() > 0) {
                ll_menu.setVisibility(View.VISIBLE);
                tv_menu.setText("展厅：" + mFloorNameList.get(0));
            } else {
                ll_menu.setVisibility(View.GONE);
            }
        }

        return mListMap;
    }

    private int recNum = 0; //推荐个数

    /**
     * Grouping for recommend mode: only sub-spots with a non-empty tag are kept and counted in
     * recNum. It leaves mAllListMap and mLayerDrawMap as they are, so layer dialogs and per-floor
     * maps still see the full data. When a sub-spot has a floor name a new floor object is built
     * from the flat fields, with local images for the download entry.
     */
    private Map<String, List<ChildScenicSpotResponse>> dealWithLayeredtui(List<ChildScenicSpotResponse> response) {

        this.orderList = new ArrayList<>();
        mFloorNameList.clear();
        mMenuNameList.clear();
        recNum = 0;
        mListMap.clear();
        if (response != null && response.size() > 0) {
            String name;
            for (ChildScenicSpotResponse item : response) {
                if (TextUtils.isEmpty(item.getTag())) {
                    continue;
                }
                recNum++;
                FloorManager manager = item.getFloor_manage();

                if (!TextUtils.isEmpty(item.getFloor_manage_name())) {
                    manager = new FloorManager();
                    manager.id = item.getFloor_manage_id();
                    manager.floor_name = item.getFloor_manage_name();
                    boolean useBundleImage = mFromType == FROM_DOWNLOAD_SCENIC_LIST;
                    manager.image = item.getFloor_manage_image(useBundleImage);
                    manager.is_icon = item.is_icon();
                    item.setFloor_manage(manager);
                }

                if (item != null && manager != null) {
                    item.setFloor_manage_id(manager.id);
                    item.setFloor_manage_name(manager.floor_name);
                    item.setFloor_manage_image(manager.image);
                    item.setIs_icon(manager.is_icon);

                    name = manager.floor_name == null ? "" : manager.floor_name;
                    List<ChildScenicSpotResponse> list = null;
                    if (mListMap.containsKey(name)) {
                        list = mListMap.get(name);
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                    } else {
                        list = new ArrayList<>();
                        orderList.add(manager);
                    }
                    list.add(item);
                    mListMap.put(name, list);
                } else {
                    name = "";
                    List<ChildScenicSpotResponse> list;
                    if (mListMap.containsKey(name)) {
                        list = mListMap.get(name);
                        if (list == null) {
                            list = new ArrayList<ChildScenicSpotResponse>();
                        }
                    } else {
                        list = new ArrayList<ChildScenicSpotResponse>();
                    }
                    list.add(item);
                    mListMap.put(name, list);
                }
            }
        }
        Collections.sort(orderList, new Comparator<FloorManager>() {
            @Override
            public int compare(FloorManager o1, FloorManager o2) {
                return Integer.valueOf(o1.id).compareTo(Integer.valueOf(o2.id));
            }
        });
        if (childScenicSpotEntityV2 == null) {
            if (orderList == null || orderList.size() == 0) {
                mFloorNameList.add("");
            } else {
                for (FloorManager manager : orderList) {
                    mFloorNameList.add(manager.floor_name);
                    if (!TextUtils.isEmpty(manager.floor_name)) mMenuNameList.add(manager.floor_name);
                }
            }
        } else {
            List<ChildScenicSpotEntityV2.LayerBean.LayerListBean> layer_list = childScenicSpotEntityV2.getLayer().getLayer_list();
            if (layer_list == null || layer_list.size() == 0) {
                mFloorNameList.add("");
            } else {
                for (int i = 0; i < layer_list.size(); i++) {
                    mFloorNameList.add(layer_list.get(i).getName());
                    for (int j = 0; j < layer_list.get(i).getLayer_list().size(); j++) {
                        if (!TextUtils.isEmpty(layer_list.get(i).getLayer_list().get(j).getName())) {
                            mFloorNameList.add(layer_list.get(i).getName() + "-" + layer_list.get(i).getLayer_list().get(j).getName());
                            mMenuNameList.add(layer_list.get(i).getLayer_list().get(j).getName());
                        }
                    }
                }
            }
        }
        return mListMap;
    }

    /**
     * Posts the full list through EventBus 500 ms later, after ChildNumSearchActivity.start has
     * been called, and opens that page with the lock flag for the login state.
     */
    public void showSearchDialog() {
        sc_main.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new UpdateChildNumSearchEvent(resultList));
            }
        }, 500);
        boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
        if (isLogin) {
            ChildNumSearchActivity.start(this, 1, mScenicIsLocked, mResponse, mFromType == 4);
        } else {
            ChildNumSearchActivity.start(this, 1, mScenicLockStatus, mResponse, mFromType == 4);
        }
    }

    /**
     * The sheet type is the number entry when the scene shows code search, otherwise TYPE_EMP.
     */
    public void showNumSearchDialog() {
        if (mResponse != null) {
            showNumSearchDialog(mResponse.is_code_search_show() ? ShowChildNumSearchBottomSheet.TYPE_NUMBER : ShowChildNumSearchBottomSheet.TYPE_EMP);
        }
    }

    /**
     * A new sheet replaces any earlier one in the container each time. It gets the full list, the
     * lock flag for the login state and the V2 layer data; floor picks open the shared floor
     * dialog or a layer dialog, and a tap on the dim area dismisses the sheet.
     */
    public void showNumSearchDialog(int type) {
        if (mResponse == null || bottomSheetLayout == null) {
            return;
        }
        bottomSheetLayout.setVisibility(View.VISIBLE);
        bottomSheetLayout.removeAllViews();
        bottomSheet = new ShowChildNumSearchBottomSheet(this);
        boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
        // childScenicSpotEntityV2 设置楼层数据
        if (isLogin) {
            bottomSheet.setData(this, type, resultList, mScenicIsLocked, mResponse, mFromType == 4, childScenicSpotEntityV2, mMenuAllNameList);
        } else {
            bottomSheet.setData(this, type, resultList, mScenicLockStatus, mResponse, mFromType == 4, childScenicSpotEntityV2, mMenuAllNameList);
        }
        bottomSheet.setListener(new ShowChildNumSearchBottomSheet.OnNameplateSearchClickListener() {
            @Override
            public void onDismiss() {
                bottomSheetLayout.removeAllViews();
                bottomSheetLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFloor1(int viewId, String key) {
                //楼层选择
                if (roomDialog == null)
                    roomDialog = new SelectFloorDialog(ChildScenicActivity.this, childScenicSpotEntityV2, mMenuAllNameList, ChildScenicActivity.this);
                roomDialog.setCurrentItem1(key);
                roomDialog.setCanceledOnTouchOutside(true);
                roomDialog.show();
            }

            @Override
            public void onFloor2(int parent, String key1, String key2) {
                showLayerDialog(key1 + "-" + key2);
            }

            @Override
            public void loadPriceInfo() {
                if (isLogin()) {
                    mIChildScenicPresenter.loadPriceInfo(ChildScenicActivity.this, mResponse.getCity(), Integer.parseInt(mSceneId));
                }
            }
        });
        bottomSheetLayout.addView(bottomSheet);
        bottomSheetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheet.dismiss();
            }
        });
        bottomSheet.show();
    }

    /**
     * An OK result from the search page that carries no data intent opens the camera permission
     * dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == OPEN_SEARCH_PAGE && data == null) {
            ShowNeedPermissionDialog dialog = new ShowNeedPermissionDialog(this, "type_camera");
            dialog.show();
        }
    }


    private Animation mRotateAnimation;

    /**
     * The floor dialog is created on first use and then reused. The play bar opens the player for
     * the current list, asking for price info on a locked non-trial track, or with nothing in the
     * list toggles the welcome audio. The location button needs coarse location permission, the
     * route button needs at least one route, and the expand overlay opens the map that suits the
     * map type.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_menu: //楼层选择
                if (roomDialog == null)
                    roomDialog = new SelectFloorDialog(this, childScenicSpotEntityV2, mMenuAllNameList, this);
                roomDialog.setCanceledOnTouchOutside(true);
                roomDialog.show();
                break;
            case R.id.rl_play_bar: // 点击整个播放条 跳到播放界面 没数据则去播启动语
                if (BaseApplication.getInstance().getPlayList().size() > 0 && mRealMapList != null) {
                    MusicResponse response = BaseApplication.getInstance().getPlayList().get(0);
                    if (isLock() && !response.isFreeTrial()) {
                        if (isLogin()) {
                            if (!Utils.isFastClick()) {
                                mIChildScenicPresenter.loadPriceInfo(ChildScenicActivity.this, mResponse.getCity(), Integer.parseInt(mResponse.getId()));
                            }
                        }
                    } else {
                        gotoPlayAudioActivity(mRealMapList.get(drawPlayIndex).getFloor_manage_name());
                    }
                } else {
                    mainTabActivity.playOrStopWelcome();
                    showPlayStatus(mainTabActivity.mediaPlayer.isPlaying());
                }
                break;
            case R.id.tv_map_location:
                if (!Utils.getPermissionStatus(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    ShowNeedPermissionDialog dialog = new ShowNeedPermissionDialog(this, "type_location");
                    dialog.show();
                } else {
                    mMapViewImpl.moveToCurrentLocation(new IMapGetLastLocationListener() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFail() {
                            ToastUtil.show(ChildScenicActivity.this, "定位失败，请确认您已打开位置服务");
                        }
                    });
                }
                break;
            case R.id.tv_map_route_line:
                if (mRouteLineList != null && mRouteLineList.size() > 0) {
                    ChooseMapRouteLineDialog dialog = new ChooseMapRouteLineDialog(this, mRouteLineList, mCurrentRoute, this);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                }
                break;
            case R.id.view_show_map:
                if (!Utils.isFastClick()) {
                    if (mMapType == MAP_TYPE_SIGLE_IMAGE) {
                        expandsDrawMapView();
                    } else if (mMapType == MAP_TYPE_MULTI_IMAGE) {
                        expandsDrawMapView();
                    } else if (mMapType == MAP_TYPE_MAP_MAP) {
                        showRealMapView();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the player with "music_type" set to "" for a first-track music type of 0 and "radio"
     * for any other value; nothing happens while the play list is empty.
     */
    private void gotoPlayAudioActivity(String floor_manager) {
        if (BaseApplication.getInstance().getPlayList().size() > 0) {
            MusicResponse playResponse = BaseApplication.getInstance().getPlayList().get(0);
            if (playResponse != null) {
                int isRadio = playResponse.getMusic_type() == 0 ? 0 : 1;
                String musicType = isRadio == 0 ? "" : "radio";
                Intent intent = new Intent(ChildScenicActivity.this, PlayAudioActivity.class);
                intent.putExtra("music_type", musicType);
                startActivity(intent);
            }
        }
    }

    /**
     * The rotate animation is loaded once and reused; it is cleared before starting again so it
     * restarts, and the linear interpolator keeps the turning speed even.
     */
    private void changeImgRotateStatus(boolean isPlay) {
        if (isPlay) {
            mapview_play_img.clearAnimation();
            if (mRotateAnimation == null)
                mRotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_play_rotaterepeat);
            mRotateAnimation.setInterpolator(new LinearInterpolator());
            mapview_play_img.startAnimation(mRotateAnimation);
        } else {
            mapview_play_img.clearAnimation();
        }
    }

    /**
     * Image maps expand by animating the top image container; when it ends the state matches the
     * live map's expanded state except that the location button stays hidden, and the image zoom
     * resets to 1.
     */
    private void expandsDrawMapView() {
        if (!mExpandMap) {
            ChildScenicUtils.doAnimator(mLlMap.getHeight(), top_layout.getHeight(), 50, mapview_top_imgrl, new ChildScenicUtils.AnimatorCallback() {
                @Override
                public void onAnimationUpdate(int value) {

                }

                @Override
                public void onAnimationEnd() {
                    sc_main.setVisibility(View.VISIBLE);
                    mExpandMap = true;
                    mViewExpandMap.setVisibility(View.GONE);
                    mNestedScrollLayout.setVisibility(View.GONE);
                    mapview_scen_location.setVisibility(View.GONE);
                    if (mMapType == MAP_TYPE_MULTI_IMAGE) {
                        mapview_bottom.setVisibility(View.VISIBLE);
                    } else if (mMapType == MAP_TYPE_SIGLE_IMAGE) {
                        mapview_bottom.setVisibility(View.VISIBLE);
                    }
                    currentImageMap.setScale(1);

                }
            });
        }
    }

    /**
     * Drawing the chosen route also stores the time, so showRealMapView's time check counts from
     * this choice.
     */
    @Override
    public void onChoose(SceneRouteLineInfo route) {
        mCurrentRoute = route;
        mMapViewImpl.drawSceneRoute(mCurrentRoute, true);
        SharePreUtil.getInstance().putLong("SCENE_ROUTE_TIME" + mSceneId, System.currentTimeMillis());
    }

    /**
     * Besides returning the login state, it opens the login page when logged out, so each lock
     * path that gates on it also sends guests to log in.
     */
    public boolean isLogin() {
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
        return true;
    }


    //查看最近的讲解
    @Override
    public void onLocationUpdateSuccess(double latitude, double longitude) {
        if (isFinishing()) return;
        if (mMapType == MAP_TYPE_MAP_MAP) {
            mCurrentLatitude = latitude;
            mCurrentLongitude = longitude;
            islocationScence = isStarDaoLan();
            //是自动导览并且当前要定位成功
            if (FirstSwitchIndex == 1) {
                //开始自动导览,自动导览刚刚成功需要播放离我最近的点
                ChildScenicSpotResponse end = ChildScenicUtils.getNearestChildScene(this, resultList, mSceneId, mCurrentLongitude, mCurrentLatitude);
                if (end != null) {
                    //1.看下这个点有在数组里面吗，这样处理最多一个点播放一次
                    //2.看下是否在播放
                    if (!nearestPlayers.contains(end)) {
                        nearestPlayers.add(end);
                        LogUtil.d("最近的子景点是：" + end.getName());
                        ToastUtil.show(getApplication(), "开始播放 " + islocationScence);
                        NewMusicService musicService = BaseApplication.getInstance().getMusicService();
                        if (musicService != null && musicService.mPlayer != null && musicService.mPlayer.getPlayWhenReady()) {
                            //当前自动导览模式则弹窗提示是否要切换播放子景点
                            final ChildScenicSpotResponse finalEnd = end;
                            if (this == AppManager.getAppManager().currentActivity()) {//是当前界面直接显示弹窗，否则发送通知
                                long currentTime = System.currentTimeMillis();
                                // A prompt opens only when none is open and at least 10 000 ms
                                // have passed: after a prompt at 100 000 ms, an update at 106 000
                                // is skipped and one at 111 000 shows the dialog.
                                if (mChangeChildDialog == null && !mNoticeShow && (currentTime - mLastNoticeTime >= 10 * 1000)) {
                                    mLastNoticeTime = currentTime;
                                    mChangeChildDialog = new ChangeChildScenicDialog(this, new ChangeChildScenicDialog.ClickListener() {
                                        @Override
                                        public void onClickChange() {
                                            if (TextUtils.isEmpty(finalEnd.getName())) return;
                                            selfGuideChoose(finalEnd.getName());
                                            PlayAudioUtils.playChildSceneAudio(ChildScenicActivity.this, finalEnd, false, false);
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
                                    mNoticeShow = true;
                                }
                            } else {//发送通知
                                EventBus.getDefault().post(new NoticeChangeChildSceneEvent(finalEnd, null));
                            }
                        } else {
                            if (mChangeChildDialog != null) { //关闭提醒的对话框
                                mChangeChildDialog.dismiss();
                                mChangeChildDialog = null;
                                mNoticeShow = false;
                            }
                            selfGuideChoose(end.getName());
                            PlayAudioUtils.playChildSceneAudio(this, end, false, false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onLocationUpdatesFail(String err) {
        LogUtil.d("监听位置更新失败：" + err);
    }


    private boolean mCurrentPlayStatus;//当前播放的状态
    private ImageView mIvChangeStatus;

    /**
     * Ignores null tracks. This scene's own audio updates the main card and the live-map bubble; a
     * sub-spot track updates the bubble matching its name. When the track differs from the
     * previous one, or is the first seen, drawPlayIndex moves to it in the list for the map type,
     * and the bar name follows only when the track is found there.
     */
    @Override
    public void onPlayingMusic(boolean isPlay, MusicResponse response) {
        if (response != null) {
            String imageUrl = "";
            mCurrentPlayStatus = isPlay;
            imageUrl = TextUtils.isEmpty(response.getImagePath()) ? response.getImg() : response.getImagePath();
            showPlayStatus(isPlay);
            int firstResId = R.drawable.maview_play_music;
            if (response != null && response.getId().equals(mSceneId)) {
                sc_main.updatePlay(isPlay);
                if (isRealMap() && !isLock()) mMapViewImpl.updateChildScenePlayMarkers(false);
                if (markerPlay != null && !isLock()) {
                    ImageView imageView = markerPlay.getView().findViewById(R.id.image_play);
                    imageView.setImageResource(R.drawable.maview_play_music);
                }
            } else {
                sc_main.updatePlay(false);
                if (response != null) {
                    if (isRealMap() && mRealMapList != null && response.getId().equals(mRealMapList.get(drawPlayIndex).getId())) {
                        mMapViewImpl.updateChildScenePlayMarkers(isPlay);
                    }
                    if (markerPlay != null) {
                        ImageView imageView = markerPlay.getView().findViewById(R.id.image_play);
                        //修改当前播放的状态,marker按钮
                        TextView textView = markerPlay.getView().findViewById(R.id.sc_name);
                        if (textView.getText().toString().equals(response.getName())) { //只要是当前播放的子景点就要修改播放样式 不分是否lock
                            imageView.setImageResource(isPlay ? R.drawable.mapview_stop_music : firstResId);
                        }
                    }
                }
            }
            // Relies on MusicResponse.equals to tell a new track from a repeat callback for the
            // same one.
            if (mOldMusicResponse != null && response != null && !mOldMusicResponse.equals(response)) { //上次的音乐播放过
                mMapOldClickMarkerTitle = response.getName();
                if (mMapType == MAP_TYPE_MAP_MAP) {
                    initMapViewData(mMapOldClickMarkerTitle, mRealMapList);
                    refreshMapMarkerShow();
                    if (playInList(mRealMapList) != null) {
                        mapview_scen_name = response.getName();
                    }
                } else if (mMapType == MAP_TYPE_SIGLE_IMAGE) {
                    initMapViewData(mMapOldClickMarkerTitle, mCurrentDrawList);
                    if (playInList(mCurrentDrawList) != null) {
                        mapview_scen_name = response.getName();
                    }
                } else if (mMapType == MAP_TYPE_MULTI_IMAGE) {
                    initMapViewData(mMapOldClickMarkerTitle, mChildList);
                    if (playInList(mCurrentDrawList) != null) {
                        mapview_scen_name = response.getName();
                    }
                }
            }
            if (mOldMusicResponse == null) {
                mapview_scen_name = response.getName();
                if (mMapType == MAP_TYPE_MAP_MAP) {
                    initMapViewData(mMapOldClickMarkerTitle, mRealMapList);
                    refreshMapMarkerShow();
                } else if (mMapType == MAP_TYPE_SIGLE_IMAGE) {
                    initMapViewData(mMapOldClickMarkerTitle, mCurrentDrawList);
                } else if (mMapType == MAP_TYPE_MULTI_IMAGE) {
                    initMapViewData(mMapOldClickMarkerTitle, mChildList);
                }
            }
            mapview_play_name.setText(mapview_scen_name);
            GlideUtil.glideLoadImgDefRadius(this, imageUrl, 500, mapview_play_img);
            mOldMusicResponse = response;
        }


    }

    /**
     * Progress updates refresh the bar name and cover, preferring the local image path over the
     * remote image.
     */
    @Override
    public void onPlayUpdate(MusicResponse musicResponse) {
        if (musicResponse != null) {
            mapview_scen_name = musicResponse.getName();
            String url = TextUtils.isEmpty(musicResponse.getImagePath()) ? musicResponse.getImg() : musicResponse.getImagePath();
            mapview_play_name.setText(mapview_scen_name);
            GlideUtil.glideLoadImgDefRadius(this, url, 500, mapview_play_img);
        }
    }

    @Override
    public void onCantPlay(String audioEn) {
        if (isFinishing()) return;
    }


    /**
     * isonPause is true between onPause and onResume; isPlaying mirrors the last state passed to
     * showPlayStatus.
     */
    private boolean isonPause = false;
    private boolean isPlaying = false;

    /**
     * True while a live map implementation exists; getShowMapType clears it for other map types,
     * which stops the lifecycle forwarding.
     */
    private boolean isRealMap() {
        return mMapViewImpl != null;
    }

    /**
     * Besides the bar name, this sets sc_latitude and sc_longitude, the point isStarDaoLan
     * measures from.
     */
    private void setMapViewData(ChildScenicSpotResponse response) {
        mapview_scen_name = response.getName();
        sc_latitude = response.getLatitude();
        sc_longitude = response.getLongitude();
    }

    /**
     * 恢复
     */
    public void setMapViewInit() {
        if (mLlMap.getVisibility() == View.VISIBLE) {
            int paddingButtom = 200;
            if (paddingButtom != 0) {
                paddingButtom = Utils.dip2Px(this, 210);
            }
            ChildScenicUtils.doAnimatorDelay(mLlMap, 200, 0, 200, 100, mLlMap, new ChildScenicUtils.AnimatorCallback() {
                @Override
                public void onAnimationUpdate(int fractionValu) {
                    float fraction = fractionValu / 100f;
                    IntEvaluator mEvaluator = new IntEvaluator();
                    if (mLlMap != null) {
                        mLlMap.getLayoutParams().height = mEvaluator.evaluate(fraction, mLlMap.getLayoutParams().height,
                                Utils.getDisplayHeight(ChildScenicActivity.this));
                        mLlMap.requestLayout();
                    }
                }

                @Override
                public void onAnimationEnd() {
                    sc_main.setVisibility(View.GONE);
                    mExpandMap = false;
                    if (shouldAddImageMapMarker) {
                        if (mMapType == MAP_TYPE_SIGLE_IMAGE || mMapType == MAP_TYPE_MULTI_IMAGE) {
                            addImageMapMarker(null);
                        }
                        if (mMapType == MAP_TYPE_MAP_MAP) {
                            addRealMapMarker(false);
                        }
                    }
                    if (mResponse != null && mResponse.getCenter_latitude() > 0
                            && mResponse.getCenter_longitude() > 0) {
                        mMapViewImpl.setCameraPadding(0, 0, 0, 0);
                        mMapViewImpl.moveCamera(mResponse.getCenter_latitude(), mResponse.getCenter_longitude());
                    } else {
                        getTLBR(mRealMapList);
                    }
                    mViewExpandMap.setVisibility(View.VISIBLE);
                    mNestedScrollLayout.setVisibility(View.VISIBLE);
                    mapview_bottom.setVisibility(View.GONE);
                    mapview_top_imgrl.setVisibility(View.GONE);
                }
            });
        } else { //显示图片或无地图
            ChildScenicUtils.doAnimator(0, 200, 100, mapview_top_imgrl, new ChildScenicUtils.AnimatorCallback() {
                @Override
                public void onAnimationUpdate(int fractionValu) {
                    IntEvaluator mEvaluator = new IntEvaluator();
                }

                @Override
                public void onAnimationEnd() {
                    sc_main.setVisibility(View.GONE);
                    mExpandMap = false;
                    mViewExpandMap.setVisibility(View.VISIBLE);
                    mNestedScrollLayout.setVisibility(View.VISIBLE);
                    mapview_bottom.setVisibility(View.GONE);
                    currentImageMap.setScale(1);
                }
            });
        }
    }

    /**
     * Back first closes the search sheet, then collapses an expanded map; in those map cases the
     * key is not passed on to super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bottomSheet != null && bottomSheet.getVisibility() == View.VISIBLE) {
                bottomSheet.dismiss();
                return true;
            } else if (mapview_top_imgrl.getVisibility() == View.VISIBLE && mViewExpandMap.getVisibility() == View.GONE) {
                setMapViewInit();
                return false;
            } else if (mapview_bottom.getVisibility() == View.VISIBLE) {
                setMapViewInit();
                return false;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Floor dialog callback. The floor index drives both the per-floor image and the layer lookup.
     * With sub-layers the label and layer dialog use "layer-sublayer", so layer "2F" with
     * sub-layer "East" gives key "2F-East"; without sub-layers the layer name alone is used.
     */
    @Override
    public void onItemSelected(boolean hasLayer, int floorIndex, int layerIndex) {
        dialogRoomIndex = floorIndex;
        onMapItemSelected(dialogRoomIndex);
        if (mMapType == MAP_TYPE_MULTI_IMAGE) {
            if (neworderList.size() > dialogRoomIndex) {
                displayCurrentImageMap(neworderList.get(dialogRoomIndex).getImage());
            }
        }
        if (hasLayer) {
            layerListBean = childScenicSpotEntityV2.getLayer().getLayer_list().get(floorIndex);
            List<ChildScenicSpotEntityV2.LayerBean.LayerListBean> subLayers = layerListBean.getLayer_list();
            if (subLayers.size() > 0) {
                tv_menu.setText("展厅：" + layerListBean.getName() + "-" + subLayers.get(layerIndex).getName());
                String key = layerListBean.getName() + "-" + subLayers.get(layerIndex).getName();
                showLayerDialog(key);
            } else {
                tv_menu.setText("展厅：" + layerListBean.getName());
                String key = layerListBean.getName();
                showLayerDialog(key);
            }

        } else {
            tv_menu.setText("展厅：" + mFloorNameList.get(floorIndex));
        }
    }

    /**
     * Reads from mAllListMap so the recommend filter does not shrink the dialog; a key that is not
     * present passes a null list to the dialog.
     */
    private void showLayerDialog(String content) {
        List<ChildScenicSpotResponse> list = mAllListMap.get(content);
        ChildLayerDialog dialog = new ChildLayerDialog(ChildScenicActivity.this, list, content, ismScenicLockStatus(), new ChildLayerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position, ChildScenicSpotResponse response, List<ChildScenicSpotResponse> list) {
                clickLayerItem(position, response, list);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Lock flag for the login state, with any page from the download list treated as unlocked; the
     * list dialogs and player calls use it.
     */
    private boolean ismScenicLockStatus() {
        //锁的状态
        boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
        if (isLogin) {
            return mFromType == 4 ? false : mScenicIsLocked;
        }
        return mFromType == 4 ? false : mScenicLockStatus;
    }

    /**
     * Repeats of the same index return early. A floor changes mChildList only when its menu name
     * matches a floor in neworderList, which holds only floors with an image; it also hides the
     * expand overlay.
     */
    public void onMapItemSelected(int mapIndex) {
        if (mapIndex == mLastSelect) {
            return;
        }
        mLastSelect = mapIndex;
        if (mMenuNameList.size() > mapIndex) {
            String name = mMenuNameList.get(mapIndex);
            boolean hasPic = false;
            for (int i = 0; i < neworderList.size(); i++) {
                if (name.equals(neworderList.get(i).floor_name)) {
                    hasPic = true;
                    break;
                }
            }
            if (hasPic) {
                mViewExpandMap.setVisibility(View.GONE);
                getChildList(name);
                DrawLayoutIndex = mapIndex;
                // mLastSelect equals mapIndex here, so dialogRoomIndex becomes mapIndex.
                dialogRoomIndex = mLastSelect == -1 ? 0 : mLastSelect;
            }
        }
    }

    /**
     * An empty or unknown name leaves mChildList as it was.
     */
    public void getChildList(String name) {
        if (!TextUtils.isEmpty(name)) {
            if (mLayerDrawMap.containsKey(name)) {
                mChildList = mLayerDrawMap.get(name);
            }
        }
    }

    /**
     * Draws image-map markers. The list is the current floor's sub-spots when the scene has no
     * single map image, otherwise mRealMapList. Sub-spots that are null, sit at (0, 0), or are
     * untagged in recommend mode are skipped. The selected sub-spot gets marker level 0 and a play
     * bubble, and the others -1. Hall markers from the V2 layers are added when both coordinates
     * are positive.
     */
    private void addImageMapMarker(final ChildScenicSpotResponse playResponse) {
        if (TextUtils.isEmpty(mResponse.getMap_image(mFromType == FROM_DOWNLOAD_SCENIC_LIST))) {
            mCurrentDrawList = mChildList;
        } else {
            mCurrentDrawList = mRealMapList;
        }
        if (mCurrentDrawList == null) return;
        mOldMarkerView = new ArrayList<>();
        ChildScenicSpotResponse playResponses = null;
        if (playResponse == null) {
            playResponses = playInList(mCurrentDrawList);
        } else {
            playResponses = playResponse;
        }
        markerPlay = null;
        double longitude, latitude;
        MusicResponse musicResponse = null;
        List<ImageMapMarkerView> list = new ArrayList<>();
        ChildScenicSpotResponse filnalPlay = null;
        View selectedMarker = null;
        for (int i = 0; i < mCurrentDrawList.size(); i++) {
            View marker;
            int markerLevel;
            ChildScenicSpotResponse response = mCurrentDrawList.get(i);
            if (response == null || response.getLongitude() == 0 && response.getLatitude() == 0 || (mRecommendStatus && TextUtils.isEmpty(response.getTag()))) {
                continue;
            }
            latitude = response.getLatitude();
            longitude = response.getLongitude();
            boolean isFirst = i == 0;
            // Without a playing track only index 0 is selected, so when index 0 is skipped above
            // no play bubble is drawn.
            if (playResponses == null) {
                marker = ChildScenicUtils.getMarkerIconView(this, response, !isFirst, true, mResponse, mFloorNameList, chickMarkListener);
                if (isFirst) {
                    mMapOldClickMarkerTitle = response.getName();
                    setMapViewData(mCurrentDrawList.get(0));
                    boolean isCurrentPlay = false;
                    musicResponse = BaseApplication.getInstance().getMusicResponse();
                    if (musicResponse != null) {
                        // The bubble shows as playing when this name is the current music and
                        // playback is on, or when the previous track's name differs from this
                        // sub-spot.
                        isCurrentPlay = musicResponse.getName().equals(response.getName()) && mCurrentPlayStatus;
                        isCurrentPlay = isCurrentPlay || mOldMusicResponse != null && !mOldMusicResponse.getName().equals(response.getName());
                    }
                    markerPlay = ChildScenicUtils.getMarkerPlayView(this, response, isLock(), latitude, longitude, 0, isCurrentPlay, chickMarkPlayListener);
                    list.add(markerPlay);
                    filnalPlay = response;
                    selectedMarker = marker;
                    markerLevel = 0;
                } else {
                    markerLevel = -1;
                }
            } else { //当前正常播放的景点
                // With a track playing, the sub-spot whose name matches the entry at drawPlayIndex
                // gets the bubble.
                boolean showPlay = TextUtils.equals(response.getName(), mCurrentDrawList.get(drawPlayIndex).getName());
                marker = ChildScenicUtils.getMarkerIconView(this, response, !showPlay, true, mResponse, mFloorNameList, chickMarkListener);
                setMapViewData(playResponses);
                if (!showPlay) {
                    markerLevel = -1;
                } else {
                    boolean isCurrentPlay = false;
                    musicResponse = BaseApplication.getInstance().getMusicResponse();
                    if (musicResponse != null) {
                        isCurrentPlay = musicResponse.getName().equals(response.getName()) && mCurrentPlayStatus;
                        isCurrentPlay = isCurrentPlay || mOldMusicResponse != null && !mOldMusicResponse.getName().equals(response.getName());
                    }
                    markerPlay = ChildScenicUtils.getMarkerPlayView(this, response, isLock(), latitude, longitude, -1, isCurrentPlay, chickMarkPlayListener);
                    list.add(markerPlay);
                    filnalPlay = response;
                    selectedMarker = marker;
                    markerLevel = 0;
                }
            }
            marker.setTag(response);
            mOldMarkerView.add(marker);
            // The marker id is the sub-spot id parsed with Integer.valueOf, so ids must be numeric
            // text.
            ImageMapMarkerView markerView = new ImageMapMarkerView(Integer.valueOf(response.getId()), marker, latitude, longitude, markerLevel);
            list.add(markerView);
        }
        //初始化当前图层已有的数据
        currentImageMap.removeAllViews();
        if (childScenicSpotEntityV2 != null) {
            List<ChildScenicSpotEntityV2.LayerBean.LayerListBean> layers = childScenicSpotEntityV2.getLayer().getLayer_list();
            ChildScenicSpotEntityV2.LayerBean.LayerListBean layerListBean;
            for (int i = 0; i < layers.size(); i++) {
                layerListBean = layers.get(i);
                //一级展厅的名字
                if (layerListBean.getLatitude() > 0 && layerListBean.getLongitude() > 0) {
                    ImageMapMarkerView markerView = ChildScenicUtils.getMarkexrLayerView(ChildScenicActivity.this,
                            layerListBean.getId(), layerListBean.getName(), "", layerListBean.getLatitude(),
                            layerListBean.getLongitude(), 0, chickMarkLayerListener);
                    list.add(markerView);
                }
                List<ChildScenicSpotEntityV2.LayerBean.LayerListBean> listBeans = layerListBean.getLayer_list();
                for (int j = 0; j < listBeans.size(); j++) {
                    ChildScenicSpotEntityV2.LayerBean.LayerListBean child = listBeans.get(j);
                    //二级展厅的位置
                    if (child.getLatitude() > 0 && child.getLongitude() > 0) {
                        ImageMapMarkerView markerView = ChildScenicUtils.getMarkexrLayerView(this, child.getId(), layerListBean.getName(),
                                child.getName(), child.getLatitude(), child.getLongitude(), 0, chickMarkLayerListener);
                        list.add(markerView);
                    }
                }
            }
        }
        ChildScenicSpotResponse finalChild = filnalPlay;
        currentImageMap.addMarkerList(list);
        // Raising the selected marker and then the bubble keeps the bubble on top where markers
        // overlap.
        if (selectedMarker != null) selectedMarker.bringToFront();
        if (markerPlay != null) {
            markerPlay.getView().bringToFront();
            // The bubble's cover loads 300 ms later; on pages from the download list a sub-spot
            // whose audio file exists uses its locally stored image.
            sc_main.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mFromType == FROM_DOWNLOAD_SCENIC_LIST && FileUtils.isFileExist(DBUtil.getChildAudioPath(finalChild.getId()))) {
                        finalChild.setImage(DBUtil.getChildShowImagePath(finalChild.getId()));
                    }
                    Glide.with(ChildScenicActivity.this)
                            .load(finalChild.getImage())
                            .asBitmap()
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into((ImageView) markerPlay.getView().findViewById(R.id.sc_image));
                }
            }, 300);
        }

    }

    /**
     * Downloads the map image as a file, sizes the image map from it, then draws the markers; on
     * failure nothing is drawn.
     */
    private void displayCurrentImageMap(String url) {
        Glide.with(BaseApplication.getInstance())
                .load(url)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        currentImageMap.initImageWH(resource);
                        addImageMapMarker(null);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {

                    }
                });
    }


    /**
     * Moves drawPlayIndex to the first entry with the given name; with no match, or a null list,
     * it keeps its old value. Names "A", "B", "C" with title "B" give 1.
     */
    public void initMapViewData(String mMapClickMarkerTitle, List<ChildScenicSpotResponse> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(mMapClickMarkerTitle, list.get(i).getName())) {
                    drawPlayIndex = i;
                    break;
                }
            }
        }
    }

    /**
     * Removes the markers of the last draw, then draws again with response selected.
     */
    private void addMarksToTileView(ChildScenicSpotResponse response) {
        LogUtil.d("手绘地图加载----");
        if (mOldMarkerView != null && !mOldMarkerView.isEmpty()) {
            LogUtil.d("清除旧描点个数：" + mOldMarkerView.size());
            for (View mOldDelMarkerView : mOldMarkerView) {
                currentImageMap.removeMarker(mOldDelMarkerView);
            }
        }
        addImageMapMarker(response);
    }

    /**
     * Matches the current music by both name and English name with TextUtils.equals, so two nulls
     * count as equal; returns null when nothing plays or the list is empty.
     */
    private ChildScenicSpotResponse playInList(List<ChildScenicSpotResponse> list) {
        MusicResponse musicResponse = BaseApplication.getInstance().getMusicResponse();
        if (list == null || list.size() == 0 || musicResponse == null) {
            return null;
        }
        for (ChildScenicSpotResponse response : list) {
            if (TextUtils.equals(musicResponse.getName(), response.getName()) && TextUtils.equals(musicResponse.getEn_name(), response.getName_en())) {
                return response;
            }
        }
        return null;
    }


    /**
     * The positive button clears mPayTradeId in BaseApplication; the negative one only closes the
     * dialog.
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

    private NetWorkDialog mNetWorkDialog;

    /**
     * The positive button only shows a toast when the device is still offline.
     */
    public void showNetWorkDialog() {
        mNetWorkDialog = new NetWorkDialog(this);
        mNetWorkDialog.builder().setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtils.getNetUtilsIntance().isConnected(ChildScenicActivity.this)) {
                    ToastUtil.show(getApplicationContext(), R.string.network_error);
                }
            }
        }).setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    public void dismissNoNetwork() {
        if (null != mNetWorkDialog) {
            mNetWorkDialog.dismiss();
        }
    }


    /**
     * Network change events open the shared change prompt from MainTabActivity unless this page is
     * finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeNetworkChangeEvent event) {
        LogUtil.d("打开流量下载提示弹窗");
        if (isFinishing()) return;
        MainTabActivity.showNetworkChange(this);
    }

    /**
     * Retry from the network page repeats whichever load step is missing: initData when the scene
     * is known, otherwise the scene request.
     */
    @Override
    public void retry() {
        if (mResponse != null) {
            initData();
        } else {
            mIChildScenicPresenter.loadSceneInfo(mSceneId);
        }
    }

    @Override
    public void showPaySuccess(String string) {

    }

    @Override
    public void showPayFail(String msg) {
        showPlayResultErrorDialog();
    }

    /**
     * After purchased cities load, the per-user lock is recomputed. When the scene is now unlocked
     * the adapter is updated and a DeleteDownloadEvent carries the city id, which is then cleared;
     * while still locked the city id stays set.
     */
    @Override
    public void showLoadPurchasedCitySuccess() {
        mScenicIsLocked = Utils.isSceneLocked(mResponse.getIs_locked(), mResponse.getCity(), mResponse.getId(), mResponse.getCountry());
        isUnlockDialogClicked = false;
        BaseApplication.getInstance().mCityId = cityResponse.getId() + "";
        if (!mScenicIsLocked) { //没锁随时更改锁状态
            childAdapter.setScenicLockStatus(mScenicIsLocked);
            if (!TextUtils.isEmpty(BaseApplication.getInstance().mCityId)) {
                EventBus.getDefault().post(new DeleteDownloadEvent(BaseApplication.getInstance().mCityId, true));
                BaseApplication.getInstance().mCityId = "";
            }
        }
        refreshPlayMark();
    }

    @Override
    public void showLoadPurchasedCityFail(String msg) {
        showPlayResultErrorDialog();
    }

    /**
     * Stores the new user model both in BaseApplication and in preferences before recomputing the
     * lock, then updates the adapter and posts the download event the same way as after purchased
     * cities load.
     */
    @Override
    public void showPersonal(UserModel userModel) {
        BaseApplication.getInstance().setModel(userModel);
        SharePreUtil.getInstance().saveObject("key_user_model", userModel);
        mScenicIsLocked = Utils.isSceneLocked(mResponse.getIs_locked(), mResponse.getCity(), mResponse.getId(), mResponse.getCountry());
        BaseApplication.getInstance().mCityId = cityResponse.getId() + "";
        if (!mScenicIsLocked) { //没锁随时更改锁状态
            childAdapter.setScenicLockStatus(mScenicIsLocked);
            if (!TextUtils.isEmpty(BaseApplication.getInstance().mCityId)) {
                EventBus.getDefault().post(new DeleteDownloadEvent(BaseApplication.getInstance().mCityId, true));
                BaseApplication.getInstance().mCityId = "";
            }
        }
    }


    /**
     * Logged-in users get their profile and purchased cities reloaded, which recomputes the lock.
     * The success info appears only when the unlock entry is the value showLockDialog sets, which
     * means this page started the unlock.
     */
    @Override
    public void showBalanceUnlockResult(UserOrderResponse response, String busiName) {
        if (isFinishing()) return;
        boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
        if (isLogin) {
            ittCurrencyPresenter.getPersonal(this);
            mPresenter.getPurchasedCity(this);
        }

        if (BaseApplication.getInstance().getUnlockEntry() == 12321) { //处理购买结果
            UnlockUtils.showUnlockSuccessInfo(this, response, busiName);
        }
    }

    @Override
    public void showRechargeUnlockResult(ConfirmWXPayResponse wxPayResponse, String busiName) {
        if (isFinishing()) return;
        boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
        if (isLogin) {
            ittCurrencyPresenter.getPersonal(this);
            mPresenter.getPurchasedCity(this);
        }
        if (BaseApplication.getInstance().getUnlockEntry() == 12321) {
            UnlockUtils.showUnlockSuccessInfo(this, wxPayResponse, busiName);
        }
    }

    /**
     * Sends recharge results to showRechargeUnlockResult and balance results to
     * showBalanceUnlockResult by payload type; a failure shows the error text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowRechargeUnlockResultEvent event) {
        if (isFinishing()) return;
        if (event.mIsSuccess) {
            if (event.mResultInfo instanceof ConfirmWXPayResponse) {
                showRechargeUnlockResult((ConfirmWXPayResponse) event.mResultInfo, event.mUnlockType);
            } else if (event.mResultInfo instanceof UserOrderResponse) {
                showBalanceUnlockResult(((UserOrderResponse) event.mResultInfo), "recharge_unlock");
            }
        } else {
            ToastUtil.show(this, event.mErrorMsg);
        }
    }

    @Override
    public void showFail(String errorMsg, boolean needNoticeLogin) {
        ToastUtil.show(getApplicationContext(), errorMsg);
        if (needNoticeLogin) {
            LogoutUtil.noticeNewPhoneLogin(this);
        }
    }

    @Override
    public void getMapInfoFail() {
    }

    @Override
    public void getMapInfoSuccess(ScenicSpotMapResponse response) {

    }


    /**
     * A refreshed user model reloads profile and purchases for a logged-in user and redraws the
     * live-map selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshUserDataEvent refreshUserDataEvent) {
        if (isFinishing()) return;
        if (refreshUserDataEvent.userModel != null && !isFinishing() && SharePreUtil.getInstance().getBoolean("key_is_login")) {
            ittCurrencyPresenter.getPersonal(this);
            mPresenter.getPurchasedCity(this);
            refreshMapMarkerShow();
        }

    }

    private ImageView mapview_play_img;
    private MarqueeTextView2 mapview_play_name;
    /**
     * Default text shown in the play bar until a track name arrives.
     */
    private String mapview_scen_name = "欢迎使用，旅行听讲解，就用美景听听";
    /**
     * Position of the selected sub-spot, written by setMapViewData; 0 for both counts as unknown
     * in isStarDaoLan.
     */
    double sc_latitude = 0;
    double sc_longitude = 0;

    private IWXPayEntryPresenter mPresenter;
    private ITTCurrencyPresenter ittCurrencyPresenter;//获取个人信息

    /**
     * Play bubble on the image map, rebuilt by each addImageMapMarker run and null when no
     * sub-spot is selected; onPlayingMusic switches its icon.
     */
    private ImageMapMarkerView markerPlay;

    public NetLoadDialog mNetDialog;

    private LinearLayout mRlPlayBar;

    /**
     * The loading dialog is created on first use and then reused.
     */
    @Override
    public void showProgress() {
        if (mNetDialog == null) {
            mNetDialog = new NetLoadDialog(this, R.style.MyDialogStyle);
        }
        mNetDialog.showDialog();
    }

    @Override
    public void hideProgress() {
        if (mNetDialog != null && mNetDialog.isShowing()) {
            mNetDialog.dismissDialog();
        }
    }

    /**
     * An empty result shows one unnamed section with no data.
     */
    @Override
    public void empty() {
        List<String> list = new ArrayList<>();
        list.add("");
        childAdapter.setData(list, null, mMenuNameList);
    }

    /**
     * The network page replaces the list and hides the map area; the error text appears as a toast
     * in both cases.
     */
    @Override
    public void showErrorMessage(String errorMsg, boolean isOpenNetworkPage) {
        if (isOpenNetworkPage) {
            ac_network.VisibleNetWork(mLlListLayout);
            mRlMap.setVisibility(View.GONE);
        } else {
            ToastUtil.show(getApplicationContext(), errorMsg);
        }
        if (isOpenNetworkPage) {
            ToastUtil.show(getApplicationContext(), errorMsg);
        }
    }

    /**
     * Runs after each grouping: sets the list data, shows the download state, settles the map
     * type, and shows the auto guide switch only for the live map. With show_map set it opens the
     * map at once, using the live map view also when opened from the city search list.
     */
    private void setAdapter() {
        bottomBarView.showRecommendBtn();
        bottomBarView.showRecommendStatus(resultList.size());
        childAdapter.setData(mFloorNameList, mListMap, mMenuNameList);
        titleView.showDownloadStatus(DownloadOfflinePackageUtil.getInstance().getDownloadStatusBySceneId(mResponse.getId()));
        getShowMapType();
        dialogRoomIndex = mLastSelect == -1 ? 0 : mLastSelect;
        bottomBarView.showChangeAutoGuideStatus(mMapType == MAP_TYPE_MAP_MAP);
        if (mShowMap) {
            if (mMapType == MAP_TYPE_SIGLE_IMAGE) {
                expandsDrawMapView();
            } else if (mMapType == MAP_TYPE_MULTI_IMAGE) {
                expandsDrawMapView();
            } else if (mMapType == MAP_TYPE_MAP_MAP || mFromType == FROM_CITY_SEARCH_LIST) {
                showRealMapView();
            }
        }
    }

    /**
     * Keeps the full list and counts tagged sub-spots, then groups and shows them. The help dialog
     * opens when the scene has museum help, or a museum popup not yet shown on this page, and
     * Utils.isCustomMinutesAgo reports 180 minutes since the time stored for this scene.
     */
    @Override
    public void loadChildScenicList(List<ChildScenicSpotResponse> list) {
        if (!isFinishing() && list != null) {

            resultList.clear();
            resultList.addAll(list);
            allSize = list.size();
            recSize = 0;
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getTag())) {
                    recSize++;
                }
            }
            bottomBarView.setSize(allSize, recSize);
            dealWithLayered(resultList);
            setAdapter();
            ac_network.VisibleData(mLlListLayout);
            mRlMap.setVisibility(View.VISIBLE);

            tipBarView.setHelp(mResponse.getName(), recSize);
            boolean isMuseum = mResponse.isMuseum_help();
            boolean isMusuemDialog = mResponse.isMuseum_pop() && !showHelp;
            if (isMuseum || isMusuemDialog) {
                long nowTime = System.currentTimeMillis();
                long lastTime = SharePreUtil.getInstance().getLong("CHILD_HELP_DIALOG_TIME" + mResponse.getId());
                boolean isShowDialog = Utils.isCustomMinutesAgo(lastTime, nowTime, 180);
                if (isShowDialog) {
                    ChildHelpDialog dialog = new ChildHelpDialog(this, mResponse.getName(), recSize);
                    dialog.show();
                    showHelp = true;
                    SharePreUtil.getInstance().putLong("CHILD_HELP_DIALOG_TIME" + mResponse.getId(), nowTime);
                }
            }
        }
    }

    /**
     * Converts each V2 result with the layer tree so floor fields are filled, counts tagged ones
     * and follows the same path as the paged loader; the layer tree is stored first because
     * dealWithLayered builds the sections from it.
     */
    @Override
    public void loadChildScenicListV2(ChildScenicSpotEntityV2 childScenicSpotEntityV2) {
        if (isFinishing()) {
            return;
        }
        this.childScenicSpotEntityV2 = childScenicSpotEntityV2;
        ChildScenicSpotEntityV2.LayerBean layer = childScenicSpotEntityV2.getLayer();
        if (this.childScenicSpotEntityV2.getLayer().getLayer_list().size() > 0) {
            layerListBean = this.childScenicSpotEntityV2.getLayer().getLayer_list().get(0);
        }
        resultList.clear();
        recSize = 0;
        for (ChildScenicSpotEntityV2.ResultsBean bean : childScenicSpotEntityV2.getResults()) {
            ChildScenicSpotResponse response = ChildScenicSpotResponse.v2ToChildScenicSpotResponse(bean, layer);
            resultList.add(response);
            if (!TextUtils.isEmpty(response.getTag())) {
                recSize++;
            }
        }
        allSize = childScenicSpotEntityV2.getResults().size();
        bottomBarView.setSize(allSize, recSize);
        dealWithLayered(resultList);
        setAdapter();
        ac_network.VisibleData(mLlListLayout);
        mRlMap.setVisibility(View.VISIBLE);

        tipBarView.setHelp(mResponse.getName(), recSize);
        boolean isMuseum = mResponse.isMuseum_help();
        boolean isMusuemDialog = mResponse.isMuseum_pop() && !showHelp;
        if (isMuseum || isMusuemDialog) {
            long nowTime = System.currentTimeMillis();
            long lastTime = SharePreUtil.getInstance().getLong("CHILD_HELP_DIALOG_TIME" + mResponse.getId());
            boolean isShowDialog = Utils.isCustomMinutesAgo(lastTime, nowTime, 180);
            if (isShowDialog) {
                ChildHelpDialog dialog = new ChildHelpDialog(this, mResponse.getName(), recSize);
                dialog.show();
                showHelp = true;
                SharePreUtil.getInstance().putLong("CHILD_HELP_DIALOG_TIME" + mResponse.getId(), nowTime);
            }
        }
    }

    private void getShowMapType() {
        //实景地图但没有中心点时，子景点都没有有效坐标则按无地图处理
        if (mMapType == MAP_TYPE_MAP_MAP && mResponse.getCenter_latitude() == 0
                && mResponse.getCenter_longitude() == 0) {
            boolean noValidPoint = true;
            for (ChildScenicSpotResponse response : resultList) {
                // Only positive latitude and longitude count here, so a sub-spot at (-33.9, 18.4)
                // does not keep the live map.
                if (response.getLatitude() > 0 && response.getLongitude() > 0) {
                    noValidPoint = false;
                }
            }
            if (resultList.isEmpty() || noValidPoint) {
                mMapType = MAP_TYPE_NO;
            }
        }
        // Only floors that have an image can show a per-floor map; the first shown is the one at
        // DrawLayoutIndex.
        neworderList = new ArrayList<>();
        for (int i = 0; i < orderList.size(); i++) {
            if (!TextUtils.isEmpty(orderList.get(i).image)) {
                neworderList.add(orderList.get(i));
            }
        }
        if (neworderList.size() > 0) {
            getChildList(neworderList.get(DrawLayoutIndex).floor_name);
        }
        titleView.refreshDownloadStatus();
        if (mMapType == MAP_TYPE_SIGLE_IMAGE) {
            mLlMap.setVisibility(View.GONE);
            mapview_top_imgrl.setVisibility(View.VISIBLE);
            if (!mHaveFilter) {
                getValidChild();
                mHaveFilter = true;
            }
        } else if (mMapType == MAP_TYPE_MULTI_IMAGE) {
            mLlMap.setVisibility(View.GONE);
            mapview_top_imgrl.setVisibility(View.VISIBLE);
            if (!mHaveFilter) {
                getValidChild();
                mHaveFilter = true;
            }
        } else if (mMapType == MAP_TYPE_MAP_MAP) {
            mLlMap.setVisibility(View.VISIBLE);
            mapview_top_imgrl.setVisibility(View.GONE);
            mRouteLineList = mResponse.getRoute_list();
            if (mRouteLineList != null && mRouteLineList.size() > 0) {
                // Routes and their points are sorted by ascending sort value, and the first route
                // becomes current; sort values 3 and 1 compare as 1 - 3 = -2, so sort 1 comes
                // first.
                Collections.sort(mRouteLineList, new Comparator<SceneRouteLineInfo>() {
                    @Override
                    public int compare(SceneRouteLineInfo o1, SceneRouteLineInfo o2) {
                        return o1.getSort() - o2.getSort();
                    }
                });
                for (SceneRouteLineInfo info : mRouteLineList) {
                    Collections.sort(info.getPoint_list(), new Comparator<RouteLinePointInfo>() {
                        @Override
                        public int compare(RouteLinePointInfo o1, RouteLinePointInfo o2) {
                            return o1.getSort() - o2.getSort();
                        }
                    });
                }
                mCurrentRoute = mRouteLineList.get(0);
                mTvMapRadioLine.setVisibility(View.VISIBLE);
                mViewLine.setVisibility(View.VISIBLE);
            } else {
                mTvMapRadioLine.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);
            }
        }
        // The map area shows unless the type is MAP_TYPE_NO or it is the live map while
        // isMiInReview() is true; otherwise the list takes the full height and cannot be dragged
        // down.
        if (mMapType != MAP_TYPE_NO && (mMapType != MAP_TYPE_MAP_MAP || !BaseApplication.getInstance().isMiInReview())) {
            mViewNoMap.setVisibility(View.GONE);
            mViewHasMap.setVisibility(View.VISIBLE);
            mNestedScrollLayout.peek(mMoveDownH);
            mNestedScrollLayout.setDampingDown(1);
        } else {
            mViewExpandMap.setVisibility(View.GONE);
            mViewHasMap.setVisibility(View.GONE);
            mViewNoMap.setVisibility(View.VISIBLE);
            mNestedScrollLayout.setDampingDown(0);
        }
        if (mMapType != MAP_TYPE_MAP_MAP) {
            if (mMapViewImpl != null) {
                mMapViewImpl.onDestroy(ChildScenicActivity.class);
            }
            mMapViewImpl = null;
        }
        if (mMapType == MAP_TYPE_SIGLE_IMAGE) {
            currentImageMap.setVisibility(View.VISIBLE);
            displayCurrentImageMap(mResponse.getMap_image(mFromType == FROM_DOWNLOAD_SCENIC_LIST));
        }
        // A multi-image map with no floor image returns here, before the price info step below.
        if (mMapType == MAP_TYPE_MULTI_IMAGE) {
            if (neworderList.size() < 1) {
                return;
            }
            currentImageMap.setVisibility(View.VISIBLE);
            displayCurrentImageMap(neworderList.get(dialogRoomIndex).getImage());
        }
        // Opened from the player, the page asks for price info at once.
        if (mFromType == 5) {
            mIChildScenicPresenter.loadPriceInfo(this, mResponse.getCity(), Integer.parseInt(mResponse.getId()));
        }
    }

    private NetWorkView ac_network;

    private ChildTitleView titleView;

    private boolean showHelp = false;


    /**
     * Guests are sent to the login page instead. The unlock entry is set before the unlock page
     * opens, so the later unlock results know this page started the flow.
     */
    private void showLockDialog(PriceInfoEntity priceInfoEntity) {
        if (isFinishing()) return;
        if (isLogin()) {
            BaseApplication.getInstance().setUnlockEntry(12321);
            SceneAudioUnlockActivity.openSceneAudioUnlockPage(this, priceInfoEntity, mResponse.getCity(), mResponse.getCountry(), mResponse.getId());
        }
    }

    @Override
    public void loadPriceInfoSuccess(PriceInfoEntity priceInfoEntity) {
        showLockDialog(priceInfoEntity);
    }

    @Override
    public void loadPriceInfoFail(String errorMsg) {
        ToastUtil.show(getApplicationContext(), errorMsg);
    }

    @Override
    public void loadCommentSizeSuccess(int size) {
        bottomBarView.setCommentSize(size);
    }

    /**
     * Final step of the load chain: with both scene and city known, initData can run.
     */
    @Override
    public void loadCityInfoSuccess(CityResponse cityResponse) {
        this.cityResponse = cityResponse;
        AnalyticUtil.addCityToVisitList(String.valueOf(cityResponse.getId()), cityResponse.getName());
        if (mResponse != null) {
            initData();
        }
    }

    @Override
    public void loadCityInfoFail(String errorMsg) {
    }


    /**
     * Download progress updates the title only when the event is for this scene.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateChildDownloadProgressEvent event) {
        if (isFinishing()) return;
        if (TextUtils.equals(event.mScenicId, mResponse.getId())) {
            titleView.showDownloadProgress(event.mDownloadEntity);
        }
    }

    public void clickShowMap() {
        FragmentInitActivity.starts(this, cityResponse, mResponse, 2);
    }

    /**
     * Pages opened from the welcome screen open MainTabActivity before finishing, so closing this
     * page does not leave the app without its main page.
     */
    @Override
    public void finish() {
        if (mFromType == FROM_WELCOME) {
            Intent intent = new Intent(this, MainTabActivity.class);
            startActivity(intent);
        }
        super.finish();
    }

}
