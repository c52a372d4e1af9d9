/*
 * Shows one city's scenic spots as a grid list over a map, plus Q&A and recommendation tabs. It
 * reads the city and mode from the fragment arguments and asks IScenicSpotPresenter for the city,
 * spots, weather, guide PDF, Q&A, recommendations and route audio; the results come back through
 * the IScenicSpotView callbacks. Spot data goes two ways: into the grid adapter, and into
 * mMapScenicList and mRealList, from which markers, route lines and the selected-spot bubble are
 * drawn. Early-return flags such as mMapLoadFinish, mAlreadyAddMarkers, mAlreadyDrawRoute and
 * mAlreadyDrawRouteAudio let both the map-created callback and the data callbacks attempt the
 * drawing, and whichever finds both ready does it once. EventBus messages bring download progress
 * and unlock or payment results, and location updates drive navigation routes and nearby
 * route-audio prompts.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.amap.api.location.CoordinateConverter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.caltevel.toolslib.util.QMUIStatusBarHelper;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.AppManager;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.database.CityGuideInfo;
import com.melrevik.mjtt_an_pro.downloadnew.DownloadOfflinePackageUtil;
import com.melrevik.mjtt_an_pro.downloadnew.DownloadUtil;
import com.melrevik.mjtt_an_pro.entity.CityPlayInfo;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.CityRouteLinePointInfo;
import com.melrevik.mjtt_an_pro.entity.HomeQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.OfflineFileEntity;
import com.melrevik.mjtt_an_pro.entity.PageQaPayInfo;
import com.melrevik.mjtt_an_pro.entity.PlayQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.PlayTjPagInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.QAAudioEntity;
import com.melrevik.mjtt_an_pro.entity.QAAudioInfo;
import com.melrevik.mjtt_an_pro.entity.TjOneInfo;
import com.melrevik.mjtt_an_pro.entity.WeatherEntity;
import com.melrevik.mjtt_an_pro.events.CityRouteUnlockResultEvent;
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.events.DownloadChildScenicsEvent;
import com.melrevik.mjtt_an_pro.events.FragmentJumpEvent;
import com.melrevik.mjtt_an_pro.events.LoadScProgressEndEvent;
import com.melrevik.mjtt_an_pro.events.MoveOfflineMapEvent;
import com.melrevik.mjtt_an_pro.events.NetworkConnectEvent;
import com.melrevik.mjtt_an_pro.events.NoticeChangeChildSceneEvent;
import com.melrevik.mjtt_an_pro.events.OfflineMapStatusUpdateEvent;
import com.melrevik.mjtt_an_pro.events.OfflineMapUnlockEvent;
import com.melrevik.mjtt_an_pro.events.QADownloadProgressEvent;
import com.melrevik.mjtt_an_pro.events.ReloadUserCenterEvent;
import com.melrevik.mjtt_an_pro.events.RoutInfoClickEvent;
import com.melrevik.mjtt_an_pro.events.SceniceOpenRouteDialogEvent;
import com.melrevik.mjtt_an_pro.events.ShowRechargeUnlockResultEvent;
import com.melrevik.mjtt_an_pro.events.UnlockMapSuccessEvent;
import com.melrevik.mjtt_an_pro.events.UnlockQAResultEvent;
import com.melrevik.mjtt_an_pro.events.UpdateSceneDownloadStatusEvent;
import com.melrevik.mjtt_an_pro.events.UpdateScenicDownloadProgressEvent;
import com.melrevik.mjtt_an_pro.map.IMapCreatedListener;
import com.melrevik.mjtt_an_pro.map.IMapGetLastLocationListener;
import com.melrevik.mjtt_an_pro.map.IMapMarkerClickListener;
import com.melrevik.mjtt_an_pro.map.IMapNavigationRouteListener;
import com.melrevik.mjtt_an_pro.map.IMapOffLineDowListener;
import com.melrevik.mjtt_an_pro.map.IMapOnCameraChangeListener;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.map.IMapViewClickListener;
import com.melrevik.mjtt_an_pro.map.MapViewManager;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.presenter.IPersonalPresenter;
import com.melrevik.mjtt_an_pro.presenter.IPersonalPresenterImpl;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.response.AliasCityInfo;
import com.melrevik.mjtt_an_pro.response.BrochureEntryInfo;
import com.melrevik.mjtt_an_pro.response.CityMapResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.InvitationActivityEntity;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.response.UserReCommendEntity;
import com.melrevik.mjtt_an_pro.ui.CartoonChapterListActivity;
import com.melrevik.mjtt_an_pro.ui.FragmentInitActivity;
import com.melrevik.mjtt_an_pro.ui.InvitationFriendActivity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.MyTTCurrencyActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerPageDetailActivity;
import com.melrevik.mjtt_an_pro.ui.SceneAudioUnlockActivity;
import com.melrevik.mjtt_an_pro.ui.Search.CitySearchFragment;
import com.melrevik.mjtt_an_pro.ui.ShowRoutInfoActivity;
import com.melrevik.mjtt_an_pro.ui.SomeFragmentActivity;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.activity.HisListActivity.HisListActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.activity.PlayAudio.PlayAudioActivity;
import com.melrevik.mjtt_an_pro.ui.activity.brochure.TourBrochureActivity;
import com.melrevik.mjtt_an_pro.ui.activity.pdf.ShowPDFActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.AliasCityAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.QAListAdapter2;
import com.melrevik.mjtt_an_pro.ui.adapter.ScenicSpotAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.ui.adapter.TJListAdapter;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.utils.DialogUtils;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.view.PlantLayout;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.view.WeatherView;
import com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment.SecondTabFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment.child.NewAlbumDetailsFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.first.FirstTabFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.first.child.WeatherFragment;
import com.melrevik.mjtt_an_pro.util.AnalyticUtil;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.FastUtils;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.LogoutUtil;
import com.melrevik.mjtt_an_pro.util.MD5;
import com.melrevik.mjtt_an_pro.util.MapUtils;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.PermissionsUtil;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockPayInfoDialogUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.GifView;
import com.melrevik.mjtt_an_pro.wight.LineInfoView;
import com.melrevik.mjtt_an_pro.wight.NestedTouchScrollingLayout;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import com.melrevik.mjtt_an_pro.wight.dialog.ActionSheetDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.CancelDownloadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NoticeOpenCityRouteDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NoticeWifiDownloadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.OfflineMapDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.QaNoticeUnlockSuccessDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowCityMustListenDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNeedPermissionDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNoNearCityDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNoticeDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowQuesstionAnswerHomeDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.TipCenterAfterDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.UnlockCartoonOrCityRoutePriceInfoDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.UnlockPageQaDialog;
import com.umeng.socialize.UMShareAPI;
import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;

/**
 * Fragment for a city's scenic spots. It switches between a list and a map, keeps spot,
 * recommendation and Q&A tabs, and handles route navigation, audio playback, offline map download
 * and unlocking or paying.
 *
 * Screen fragment that wires many click targets to itself as the single View.OnClickListener, so a
 * new clickable view in the layout needs both a listener here and a branch in onClick.
 *
 * Screen for one city's scenic spots: a map plus a list, with the city plan, route-audio prompts,
 * unlock and payment results, and timed promotional dialogs. Most of the state is replaced
 * whenever a new city response arrives.
 *
 * Scenic-spot screen that switches between a list view and an expanded map. mMapStatus is the
 * single flag for which one is shown; expandMap, expandMapNoLoad and packUpMap each return early
 * when the flag already matches the target state, so repeated taps do not restart the animation.
 */
public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView, RecyclerArrayAdapter.OnLoadMoreListener, View
        .OnClickListener, ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView, IPersonalView, IWXPayEntryView,
        NetWorkView.OnNetWorkListener, IUserMakOrderView, NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener {
    /**
     * Sixty seconds (1 * 60 * 1000 ms). In onLocationUpdateSuccess it is the shortest gap between
     * two route-audio prompts for the same title while visible, and between two
     * NoticeChangeChildSceneEvent posts while hidden.
     */
    private static int AUTO_PLAY_DIALOG_INTERVAL_TIME = 1 * 60 * 1000;
    /**
     * Tab indices held in sucIndex and applied by updateSuIndex; the "open_index" argument picks
     * the starting tab.
     */
    public static int INDEX_SC = 0;
    public static int INDEX_TJ = 1;
    public static int INDEX_QA = 2;
    /**
     * Offline-map states held in offLineMapStatus. Per city, the value is persisted under
     * "offline_status" + city id; this class writes only OFFLINE_MAP_STATUS_DONE there, when a
     * download ends.
     */
    public static int OFFLINE_MAP_STATUS_NO = 0;
    public static int OFFLINE_MAP_STATUS_DOING = 1;
    public static int OFFLINE_MAP_STATUS_DONE = 2;
    public static int OFFLINE_MAP_STATUS_PA = 3;
    /**
     * Taken from the "type" argument. Values 3344 (through is3344), 1122 and 2233 pick separate
     * load paths in onCreate and loadData; any other value takes the default path.
     */
    private int mType;
    /**
     * Country of the current city, sent with brochure requests and with the alias-city jump event;
     * it stays 0 until a city response supplies it.
     */
    private int mCountryId;
    /**
     * Current offline-map state for this city. It is read from shared preferences once, when the
     * city id is first known (guarded by ofmapinit), and then changed by clicks, download
     * callbacks and OfflineMapStatusUpdateEvent.
     */
    private int offLineMapStatus = OFFLINE_MAP_STATUS_NO;
    private NetWorkView ac_network;
    private LinearLayout linearLayout_search;
    private TextView master_text;
    private ImageView master_img;
    private IPersonalPresenter mIPersonalPresenter;
    /**
     * Presenter for city, spot, Q&A, price and dialog data. Its results return through the
     * IScenicSpotView methods of this fragment.
     */
    private IScenicSpotPresenter mIScenicSpotPresenter;
    private ScenicSpotAdapter adapter;
    /**
     * Set by showCityGuide. A non-empty paper value means a guide PDF exists; it is cached in the
     * offline file directory under the MD5 of that value plus ".pdf".
     */
    private CityGuideInfo mCityGuideInfo;
    /**
     * Daily plan data from showCityPlayInfo; the plan checkbox reads it again to redraw the plan.
     */
    private CityPlayInfo mCityPlayInfo;
    /**
     * 当前城市
     */
    private int mCityId;
    /**
     * City name. Besides the title, it is the suffix of the "SCP_DW_STATUS_STRING" preference key
     * and the region name given to offline-map download, pause and restart calls.
     */
    private String mCityName;
    // 传入的城市
    private CityResponse mCityResponse;
    /**
     * Spots in the order the server returned them, kept so that toggling the sort back restores
     * that order and so that download status can be refreshed. The list is cleared and refilled on
     * each showScenicList.
     */
    private List<ScenicSpotResponse> scenicList;
    //当前选中的景点数据
    /**
     * 当前播放的景点对象
     */
    private ScenicSpotResponse mCheckScene;
    private ScenicSpotResponse mOldCheck;
    private ImageView tv_location;
    /**
     * Navigate button inside the current bubble view. addScenePlayMarkers inflates a new bubble
     * each time and replaces this reference.
     */
    private LinearLayout view_daohang;
    /**
     * Comes from the "from_main_change" argument. It hides the back button in initViews, and
     * onCreate copies it into BaseApplication.homeFromMain, which home, expand and collapse
     * consult.
     */
    private boolean mFromMain;
    /**
     * True while the list sheet rests at its peek offset (mMoveDownH). A tap on rl_drag_status
     * then expands the sheet; otherwise the tap returns it to the peek.
     */
    private boolean mDownList;
    private TextView mTvShowDownloadState;
    /**
     * Set when a download event arrives while the fragment is hidden; onSupportVisible then
     * re-reads the per-spot download status.
     */
    private boolean mUpdateDownloadStatus;
    // 是否默认显示全屏地图
    private boolean mDefaultShowMap;
    /**
     * Id of the spot to put first in 3344 mode. When the "scene" parcelable is present, its id
     * replaces this value.
     */
    private String mOnlyShowSceneId;
    /**
     * 当前展示的景点对象
     */
    /**
     * 地图展开的情况下只显示的一个景点
     */
    private ScenicSpotResponse mOnlyShowScene;
    /**
     * 在地图展开的情况下是否只显示了一个景点
     */
    private boolean mShowOnlyOneScene;
    /**
     * Becomes true once any spot has a non-zero latitude or longitude, and this class never sets
     * it back to false. The map area is shown only when it is true.
     */
    private boolean mIsShowMap;
    /**
     * Expand-map hint, visible when the sheet is at its peek offset and hidden once the sheet is
     * dragged above it.
     */
    private View mViewExpandMap;
    // 地图 start ============================================================
    // 地图区域
    private LinearLayout mLlMap;
    private LinearLayout mTvSearch;
    /**
     * Its height is the end value of the expand-map animators.
     */
    private View mTopLayout;
    private WeatherView weatherView;
    private ImageView mIvNear;
    private LinearLayout mLlNear;
    private IScenicSpotsTabPresenter mIScenicSpotsTabPresenter;
    /**
     * Its background alpha is 255 when no Q&A or recommendation tab exists and 0 when tabs are
     * shown.
     */
    private LinearLayout rootBottom;
    private ImageView iv_back;
    private LinearLayout view_play;
    private TextView mTvShowMoneyInfo;
    //当前标记的路线官讲解音
    private CityRouteAudioEntity mCheckRouteAudio;
    private ImageView mIvPlayStatus;
    /**
     * Map bubble label. A label that starts with "欢迎使用" makes a scenic_bottom tap toggle the
     * welcome audio instead of the spot audio.
     */
    private TextView mTvMapSceneName;
    /* 景点 */
    private LinearLayout mLlListLayout;
    /**
     * 路线音频数据源
     */
    private Map<String, List<CityRouteAudioEntity>> mRouteAudioMap;
    // 路线音频集合
    private Set<String> mRouteAudioNameList;
    // 已经添加的路线音频
    private List<String> mAddedRouteAudioId;
    /**
     * Flat route-audio list from the presenter. setMarkerClickData searches it by title to resolve
     * a route-audio marker.
     */
    private List<CityRouteAudioEntity> mRouteAudioList;
    private LineInfoView lineInfoCar;
    private LineInfoView lineInfoWall;
    private TextView mTvTitle;
    /**
     * Invitation activity data from the presenter; the share button opens InvitationFriendActivity
     * with it, and only when it is non-null.
     */
    private InvitationActivityEntity mShareInfo;
    private TextView mTvNear;
    private TextView mTvNear2;
    /**
     * Brochure id from showBrochureInfo. It is null until that callback arrives, and the brochure
     * tap sends it as it is.
     */
    private String mBrochureId;
    /**
     * Navigation panel (car and walk buttons with route info), shown only while the map is
     * expanded.
     */
    private RelativeLayout mRlNavigateInfo;

    /**
     * Set once scene markers have been added, so showDataOnMapView adds them at most once per
     * fragment.
     */
    private boolean mAlreadyAddMarkers;
    /**
     * Travel mode of the last route result: true for car, false for walk. Selecting a new scene
     * replans with the same mode, and the map dialog receives it.
     */
    private boolean mSelectedCar = false;
    /**
     * Limits the camera placement in showDataOnMapView to the first time markers are added.
     */
    private boolean mAddMarkersFirst = true;
    /**
     * Marker filter toggled by master_img. True shows every spot; false keeps only major or
     * recommended spots.
     */
    private boolean isAllSc = true;
    private ImageView mIvShare;

    /**
     * Currently selected tab, one of the INDEX_* values.
     */
    private int sucIndex = INDEX_SC;

    /**
     * Inflated once and reused, so onCreateView called again for the same fragment instance
     * returns the same view tree.
     */
    private View rootView;
    /**
     * Kept so that initMapview, which can run later from showCityInfo, can still pass the saved
     * state to the map's onCreate.
     */
    private Bundle savedInstanceState;

    /**
     * Created lazily. It runs the delayed promotional dialog and the expand and collapse
     * animations, and onDestroyView clears all its pending callbacks.
     */
    private Handler mHandler;
    /**
     * Single progress dialog, created on first use.
     */
    private NetLoadDialog mDialog;

    /**
     * Offline-map price; -1 means not loaded yet. A negative value makes the download tap request
     * the dialog info with isLoadOff true, so the download dialog opens once the price arrives.
     */
    private double offlineMapCoin = -1.0d;
    /**
     * Set in the map-created callback. Marker, route and route-audio drawing return early until it
     * is true.
     */
    private boolean mMapLoadFinish;
    /**
     * 景点列表集合
     */
    private List<ScenicSpotResponse> mMapScenicList;
    /**
     * 起点坐标
     */
    private double mStartLongitude = 0.0d;
    /**
     * Last location fix; 0 means no fix has arrived. Distance text in the bubble and
     * updateDistance skip their work on 0, while route planning sends the value as it is.
     */
    private double mStartLatitude = 0.0d;
    /**
     * Route-audio prompt that is currently open. Both dialog buttons set it back to null, and
     * onLocationUpdateSuccess opens no second prompt while it is non-null.
     */
    private ShowNoticeDialog mNearRouteDialog;
    /**
     * Makes only the first location fix decide mShowGoRoute and trigger route planning.
     */
    private boolean initNavigationRoute = false;

    /**
     * Valid spots ordered major first, then recommended, then the rest; markers are drawn from it,
     * and search and filtering receive it.
     */
    private List<ScenicSpotResponse> mRealList = new ArrayList<>();

    // 路线名称（不允许重复）
    private Set<String> mRouteNameList;

    /**
     * Default zoom. A city scaling value that is not empty and not "0" replaces it.
     */
    private float mDefZoom = 8.0f;
    /**
     * Kept 1.5 below mDefZoom; for example a scaling of "12" gives 12 and 10.5.
     */
    private float mChangeStatusZoom = 6.5f;

    /**
     * Mirrors the map's show-icons-only marker mode toggled by switch_name, and is passed to
     * marker updates.
     */
    private boolean mMarkerShowLittleIcon = false;
    private NestedTouchScrollingLayout mNestedScrollLayout;
    private boolean mMapStatus;
    /**
     * Sheet peek offset, 23% of the display height (for example 460 px on a 2000 px display). A
     * sheet distance equal to it means the sheet is back at rest.
     */
    private int mMoveDownH;

    private ImageView mIvDownArrow, mIvDragStatus, mTvCar, mTvWalk;
    private ImageView mIvMapOffStatus, mIvMapOffStatus2;

    private GifView mGVWifi;

    private TextView mTvDragStatus2, mTvMapOffStatus, mTvMapOffStatus2;

    private TextView mTvBrochureEntry, mTvScNum;


    /**
     * Weather from loadWeather. Null means none arrived, so a tap on the weather view only shows a
     * toast.
     */
    private WeatherEntity weatherEntity;
    private RecyclerView alias_city_list;
    /**
     * Self-guide toggle. setData hides it, and selecting a route-audio marker shows it.
     */
    private ImageView mIvSelfGuide;

    /**
     * With a null bundle no arguments are set, so onCreate parses nothing and mCityId stays 0.
     */
    public static ScenicSpotFragment newInstance(Bundle bundle) {
        ScenicSpotFragment fragment = new ScenicSpotFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    private TextView mTvDragStatus, mTvMapOffPro, mTvMapOffPro2;


    /**
     * Two top bars; isMiInReview decides which one is visible.
     */
    private View view_map_top, view_map_top2;
    /**
     * Bubble view of the most recent addScenePlayMarkers call. The image callback compares against
     * it so that only the latest bubble is added to the map.
     */
    private View view_sc_dia;
    /**
     * Overlay on the collapsed map. It is visible while collapsed, a tap on it expands the map,
     * and it is hidden while expanded.
     */
    private View clickView;


    private LinearLayout mLayoutCityRoute2;

    /**
     * Name of the last selected route and title of the last selected route-audio point. Selecting
     * the same one again returns early, and choosing any other marker clears both.
     */
    private String mLastCheckRouteName;
    private String mLastCheckRouteAudioName;
    //当前点击标记类型，1 景点，2 路线，3 路线讲解点
    private int mCheckMarkerType;

    /**
     * Time of the last route-audio notice. The initial -1 makes the first interval check pass.
     */
    private long mLastNoticeTime = -1;

    /**
     * Whether the recommendation list, the Q&A list and the Q&A audio are non-empty; these decide
     * which tabs and buttons appear.
     */
    private boolean haseTj, haseQa, haseQaVoice;
    private PageQaPayInfo pageQaPayInfo;
    private LinearLayout qaDow;

    /**
     * Tab index handed to setOnlyCustomTab when back is pressed with the map collapsed.
     */
    private int back_index = 0;

    private RelativeLayout rlDragStatus;


    //当前标记的路线官，
    private CityRouteInfo mCheckRoute;

    /**
     * Set when a refresh-worthy event arrives while the fragment is hidden, or when the login
     * screen is opened. onSupportVisible consumes it by refreshing the list and the download
     * label.
     */
    private boolean mNeedRefreshView;


    private RelativeLayout mRlDownloadAll;
    private LinearLayout llAownloadAll;


    // 卡通漫画
    private boolean mShowCartoon;
    // 卡通漫画
    private View mCartoonView;
    // 卡通漫画
    private View mCartoonView2;

    private LinearLayout mLlDataTop;

    private LinearLayout mLlDMap2;
    private ImageView mIvCityGuide;

    private LinearLayout mLayoutCityRoute;
    private ImageView mIvCityGuideMap;


    /**
     * Sent as the "page" request parameter.
     */
    private int page = 1;
    /**
     * Id of the spot being unlocked, passed to SceneAudioUnlockActivity through showLockDialog.
     */
    private String mScId = "0";
    /**
     * Checked in onResume: 1 reloads the personal info, 2 clears the pay trade id, and both
     * refresh the purchased cities before being reset to 0.
     */
    private int isPurchaseCLick = 0;
    private int openIndex = 0;
    /**
     * Last download label read from preferences by loadData or by the download-all tap.
     */
    private String dwStatus;

    /**
     * True only when the type argument is 3344 and isMiInReview is false. In that mode
     * showScenicList puts the target spot first and opens the map instead of filling the list.
     */
    private boolean is3344() {
        return this.mType == 3344 && !BaseApplication.getInstance().isMiInReview();
    }

    private TextView qa_unlock_txt, qa_unlock_voice;
    private QAAudioInfo qaAudioInfo;
    private LinearLayout qaUnVoice;
    private ImageView qa_lock, qa_voice;
    private FrameLayout scLayout, tjLayout, qaLayout;
    private LinearLayout tabLayout;

    private PlantLayout plantLayout;

    /**
     * Created on the first Q&A page. Its load-more view calls onLoadMore on this fragment.
     */
    private QAListAdapter2 qaListAdapter;
    private LinearLayout llScIndex, llQaIndex;
    private LinearLayout mLlDMap;
    private ImageView mIvShowAnimation;

    private TJListAdapter tjListAdapter;

    /**
     * Last Q&A page data. Its has_next flag decides whether load-more fetches another page, and
     * its set_id goes into the downloaded Q&A audio.
     */
    private PlayQaPagInfo.DataBean qaDataBean;

    /**
     * Index of the last Q&A page shown; onLoadMore requests qaPage + 1.
     */
    private int qaPage = 1;

    /**
     * Q&A set id from the last page, -1 until one arrives. It is checked against unlock state and
     * against the unlocked set in UnlockQAResultEvent.
     */
    private int mQaSetId = -1;

    /**
     * Ensures the offline status is read from preferences only once per fragment.
     */
    private boolean ofmapinit = false;

    /**
     * Last applied marker name. A map tap with no pending marker click re-highlights it.
     */
    private String lastCName = "";
    private EasyRecyclerView mScList, mQaList, mTjList;

    /**
     * 地图，参数
     */
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;

    /**
     * Set before route-audio markers are drawn, so addUnlockedRouteAudioMarker draws them at most
     * once.
     */
    private boolean mAlreadyDrawRouteAudio;

    /**
     * Set before route lines are drawn, so showRouteLineOnMap runs its body once.
     */
    private boolean mAlreadyDrawRoute;


    // 是否有路线数据
    private boolean mHaveRouteInfo;


    /**
     * Null until initMapview runs. showCityInfo uses that null to create the map the first time a
     * city arrives, and getType() == 1 changes how marker clicks are applied.
     */
    private MapViewManager mMapViewManager;
    /**
     * Map-related data from showDialogInfo; its offline-map price goes into offlineMapCoin.
     */
    private CityMapResponse cityMapResponse;

    /**
     * 在地图展开情况下是否显示点击导航
     */
    private boolean mShowGoRoute;

    /**
     * Read from the "from_home_near_city" argument and passed to the presenter's city and spot
     * requests.
     */
    private boolean mFromHomeLocation;
    // 城市路线数据
    /**
     * 所有路线的文字记录
     */
    private List<CityRouteInfo> mRouteInfoList;
    private NoticeWifiDownloadDialog mWifiNoticeDialog;
    private ImageView mSwitchName;


    /**
     * 当前界面是第几个讲解
     */
    private int mCurrentIndex;
    /**
     * 刚进来时显示的第几个讲解
     */
    private int mCurrentIndexInit;

    /**
     * Last track reported by onPlayingMusic. Its name is compared with a nearby route-audio title
     * to decide whether to prompt again.
     */
    private MusicResponse mOldMusicResponse;

    /**
     * Map taps matter only while the map is expanded. For manager types other than 1, a marker
     * click only records its name, and the next map tap applies it here; a tap with nothing
     * pending removes the play bubble and re-highlights the last marker.
     */
    private IMapViewClickListener mapViewClickListener = new IMapViewClickListener() {
        @Override
        public void onClickMapView() {
            if (mMapStatus) {
                if (clickMarker) {
                    setMarkerClickData(lastClickName, false);
                    lastCName = lastClickName;
                    lastClickName = null;
                    clickMarker = false;
                } else {
                    mMapViewImpl.removeScenePlayMarkers();
                    mMapViewImpl.checkMarkerByName(true, lastCName);
                }
            }
        }
    };

    private boolean clickMarker = false;
    private String lastClickName;

    private IMapMarkerClickListener iMapMarkerClickListener = new IMapMarkerClickListener() {
        @Override
        public void onMarkerClick(String markerName, String type) {
            // The type string names the marker icon. "icon_scene_play" and "icon_scene_bac" play
            // the selected spot, "icon_scene_dh" opens the navigation-app chooser, and any other
            // type is treated as a spot, route or route-audio marker.
            if (type.equals("icon_scene_play") || type.equals("icon_scene_bac")) {
                playAudio(true);
            } else if (type.equals("icon_scene_dh")) {
                showMapDialog();
            } else {
                // Recorded as pending; with manager type 1 it is applied at once below, otherwise
                // the next onClickMapView applies it.
                clickMarker = true;
                lastClickName = markerName;

                if (mMapViewManager.getType() == 1) {
                    setMarkerClickData(lastClickName, false);
                    lastCName = lastClickName;
                    lastClickName = null;
                    clickMarker = false;
                }
            }
        }
    };

    /**
     * Debounce for startDowAll: a second tap less than 1000 ms after the last accepted one only
     * shows a toast.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000; // ms


    private IMapOnCameraChangeListener iMapOnCameraChangeListener = new IMapOnCameraChangeListener() {
        @Override
        public void onCameraChange(double zoom) {
        }

        @Override
        public void onCameraChangeFinish(double zoom) {
        }
    };

    private double nearLa = 0;
    private double nearLo = 0;

    /**
     * Opens the Q&A detail for the tapped item's id in this city, but only when
     * FastUtils.isFastClick() returns true.
     */
    private RecyclerArrayAdapter.OnItemClickListener qaListClickListener = new RecyclerArrayAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(int position) {
            if (FastUtils.isFastClick()) {
                QuestionAnswerPageDetailActivity.start(getActivity(), qaListAdapter.getAllData().get(position).getId(), mCityId);

            }
        }
    };

    /**
     * Recommendation items from showTjInfo. The click listener indexes it by adapter position,
     * which matches because the adapter is refilled from this list.
     */
    private List<PlayTjPagInfo.DataBean> tjBeanList;

    private RecyclerArrayAdapter.OnItemClickListener tjListClickListener = new RecyclerArrayAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            if (FastUtils.isFastClick()) {
                PlayTjPagInfo.DataBean bean = tjBeanList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + bean.getId());
                start(NewAlbumDetailsFragment.newInstance(bundle));
            }

        }
    };


    /**
     * Time of the last accepted startDowAll tap.
     */
    private long lastClickTime = 0;

    /**
     * Formatted results of the last walk and car route plans.
     */
    String wallDistance = "";
    String wallDuration = "";
    String carDistance = "";
    String carDuration = "";


    /**
     * Receives route plans for both modes. Type 0 fills the car panel and selects car, any other
     * type fills the walk panel and selects walk, so the mode of the latest result becomes
     * mSelectedCar.
     */
    private IMapNavigationRouteListener mapNavigationRouteListener = new IMapNavigationRouteListener() {
        @Override
        public void onSuccess(double distanceN, double durationN, int type) {
            if (type == 0) {
                carDistance = Utils.formatDistance(distanceN);
                carDuration = Utils.formatDuration(durationN);
                lineInfoCar.initData(carDistance, carDuration, true);
                mSelectedCar = true;
            } else {
                wallDistance = Utils.formatDistance(distanceN);
                wallDuration = Utils.formatDuration(durationN);
                lineInfoWall.initData(wallDistance, wallDuration, false);
                mSelectedCar = false;
            }
            // Both panels become visible even if only one mode has been planned so far.
            lineInfoWall.setVisibility(View.VISIBLE);
            lineInfoCar.setVisibility(View.VISIBLE);
            hideProgress();
            showRouteSelected();

        }

        @Override
        public void onFail() {
            hideProgress();
        }
    };

    /**
     * Set when a route-list request arrives before the routes are known; LoadScProgressEndEvent
     * then opens the list.
     */
    private boolean openRouteActivity = false;

    /**
     * initRecyclerView can run several times (from loadData, showCityInfo, showNearCityInfo and
     * showScenicList); this flag keeps the spacing decoration from being added twice.
     */
    private boolean mScListDecorated = false;

    /**
     * Registers for EventBus and music callbacks, which onDestroy removes, builds the presenters,
     * then reads the arguments. A "city" parcelable that is still set after parsing makes the map
     * start right away; otherwise showCityInfo starts it later.
     */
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
            // In 3344 mode the "scene" parcelable decides the target spot id, and a zero city id
            // falls back to the "cityResponse" argument.
            if (is3344()) {//简单显示一个景点
                if (mOnlyShowScene != null) {
                    mOnlyShowSceneId = mOnlyShowScene.getId();
                }
                if (mCityResponse != null) {
                    mCountryId = mCityResponse.getCountry();
                }
                mShowOnlyOneScene = true;
                if (mCityId == 0) {
                    mCityResponse = bundle.getParcelable("cityResponse");
                    mFromHomeLocation = bundle.getBoolean("from_home_near_city", false);
                    if (mCityResponse != null) {
                        // City visits are recorded only when more than 450 ms have passed since
                        // the last record in the app, so two creations 100 ms apart record once.
                        long curr=System.currentTimeMillis();
                        if(Math.abs(curr  - BaseApplication.getInstance().savehisTime)>450) {
                            BaseApplication.getInstance().savehisTime = curr;
                            AnalyticUtil.addCityToVisitList(mCityResponse.getId()+"",mCityResponse.getName());//用户行为埋点
                        }
                        mCityName = mCityResponse.getName();
                        mCityId = mCityResponse.getId();
                        mCountryId = mCityResponse.getCountry();
                        // Clearing it keeps the map from being set up here; loadData then requests
                        // the full city, and showCityInfo sets up the map.
                        mCityResponse = null;
                    }
                }
            } else {
                // The "cityResponse" argument is read only when the type is not 1122 and no city
                // id was given.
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
        // Stores the city as the last opened one and starts the map with its coordinates.
        if (mCityResponse != null) {// 有mCityResponse优先选定有mCityResponse
            mRouteInfoList = mCityResponse.getRoute_list();
            SharePreUtil.getInstance().saveObject("home_open_last_city_info", mCityResponse);
            initMapview();
        }
        // Peek offset for the list sheet, truncated to int.
        mMoveDownH = (int) (Utils.getDisplayHeight(getContext()) * 0.23);//显示标志栏向下移动的距离
    }

    /**
     * Does nothing in review mode. The boolean given to MapViewManager is true when the city name
     * contains "台北", the city is flagged as in China, CoordinateConverter reports map data for its
     * coordinates, or the app is in review.
     */
    private void initMapview() {
        if (BaseApplication.getInstance().isMiInReview()) {
            return;
        }
        boolean isAMapDataAvailable = CoordinateConverter.isAMapDataAvailable(mCityResponse.getLatitude(), mCityResponse.getLongitude());
        mMapViewManager = new MapViewManager(mCityResponse.getName().contains("台北") || mCityResponse.isIs_china() || isAMapDataAvailable || BaseApplication.getInstance().mInReview);
        mMapViewImpl = mMapViewManager.getMapImpl();
        mMapViewImpl.setMangerClass(ScenicSpotFragment.class);
        if (!BaseApplication.getInstance().isMiInReview()) {
            mMapViewImpl.initMap(getActivity(), mLlMap);
            // When the map is ready it requests the city plan, marks the map loaded, attaches the
            // click, marker, camera and location listeners, and draws any spots and routes that
            // are already held.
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
                    mMapViewImpl.addChinaLineLayer("https://media.example/mjtt_backend_server%2Fprod%2Fdata%2F7ae9d94092b916deb8208c6d170908fa377f2193.png", 0.7031073524364909, 105.24902343750001, 27.644606381943326, 125.50781250000001);

                }
            });
        }
        // Restores this city's saved offline-map state once, when the city id is known.
        if (ofmapinit == false&&mCityId!=0) {
            offLineMapStatus = SharePreUtil.getInstance().getInt("offline_status"+mCityId, OFFLINE_MAP_STATUS_NO);
            LogUtil.d("地图状态 取值= "+offLineMapStatus+"   key = "+"offline_status"+mCityId);
            updataOffmapView(offLineMapStatus);
            ofmapinit = true;
        }
    }


    /**
     * NO and DONE reset the progress text, the icons and the labels. DOING and PA swap only the
     * icons and leave the progress text and label as they are.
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
        // Prefers the MainTabActivity registered in AppManager and falls back to the host activity
        // when that is one; returns null when neither exists.
        MainTabActivity homeActivity =  (MainTabActivity) AppManager.getAppManager().getActivity(MainTabActivity.class);
        if (homeActivity == null && getActivity() instanceof MainTabActivity) {
            homeActivity = (MainTabActivity) getActivity();
        }
        return homeActivity;
    }

    /**
     * initViews runs on every call even when rootView is reused, so all listeners are attached
     * again. Dialog info is requested with isLoadOff false, so the offline dialog does not open
     * now; the user center is told to reload for this city before data loading starts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_scenic_spot, container, false);
        }
        initViews();
        view_map_top.setVisibility(BaseApplication.getInstance().isMiInReview()?View.GONE:View.VISIBLE);
        view_map_top2.setVisibility(BaseApplication.getInstance().isMiInReview()?View.VISIBLE:View.GONE);
        updateSuIndex(openIndex);
        mIScenicSpotPresenter.loadDialogInfo(mCityId, false);
        EventBus.getDefault().post(new ReloadUserCenterEvent(mCityId));
        if (mCityResponse != null && !TextUtils.isEmpty(mCityResponse.getName())) {
            mTvTitle.setText(mCityResponse.getName());
            if (getActivity() instanceof MainTabActivity) {
                getMainActivity().setBottomCityLabel(mCityResponse.getName());
            }
        }
        mIScenicSpotPresenter.onLoadScenicCartoon(getActivity(), mCityId);
        loadData();
        return rootView;
    }

    /**
     * 初始化
     */
    private void initViews() {
        // Binds the views and makes this fragment the click listener of most of them. The two
        // route-info panels forward their taps to the car and walk buttons, so planning goes
        // through onClick, and the app-wide downloadType is reset to -1.
        view_map_top = rootView.findViewById(R.id.view_map_top);
        view_map_top2 = rootView.findViewById(R.id.view_map_top2);
        master_img = (ImageView) rootView.findViewById(R.id.master_img);
        master_text = (TextView) rootView.findViewById(R.id.master_text);
        master_img.setOnClickListener(this);
        alias_city_list = (RecyclerView) rootView.findViewById(R.id.alias_city_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        alias_city_list.setLayoutManager(linearLayoutManager);

        mSwitchName = (ImageView) rootView.findViewById(R.id.switch_name);
        mSwitchName.setOnClickListener(this);

        qa_lock = (ImageView) rootView.findViewById(R.id.qa_lock);
        qa_voice = (ImageView) rootView.findViewById(R.id.qa_voice);
        llAownloadAll = (LinearLayout) rootView.findViewById(R.id.ll_download_all);
        rootBottom = (LinearLayout) rootView.findViewById(R.id.root_bottom);
        scLayout = (FrameLayout) rootView.findViewById(R.id.sc_layout);
        qaLayout = (FrameLayout) rootView.findViewById(R.id.qa_layout);
        tjLayout = (FrameLayout) rootView.findViewById(R.id.tj_layout);
        tabLayout = (LinearLayout) rootView.findViewById(R.id.tab_layout);
        lineInfoCar = (LineInfoView) rootView.findViewById(R.id.li_car);
        lineInfoCar.setCallBack(new LineInfoView.CallBack() {
            @Override
            public void onClack() {
                mTvCar.performClick();
            }
        });
        lineInfoWall = (LineInfoView) rootView.findViewById(R.id.li_wall);
        lineInfoWall.setCallBack(new LineInfoView.CallBack() {
            @Override
            public void onClack() {
                mTvWalk.performClick();
            }
        });
        scLayout.setOnClickListener(this);
        qaLayout.setOnClickListener(this);
        tjLayout.setOnClickListener(this);
        llAownloadAll.setOnClickListener(this);
        iv_back = (ImageView) rootView.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        mTvTitle = (TextView) rootView.findViewById(R.id.tv_title_content);
        mCartoonView = rootView.findViewById(R.id.ll_cartoon);
        mCartoonView2 = rootView.findViewById(R.id.ll_cartoon2);
        mCartoonView.setOnClickListener(this);
        mCartoonView2.setOnClickListener(this);
        rootView.findViewById(R.id.iv_go_home).setOnClickListener(this);
        rootView.findViewById(R.id.iv_go_his).setOnClickListener(this);
        rootView.findViewById(R.id.iv_go_his2).setOnClickListener(this);
        mIvShare = (ImageView) rootView.findViewById(R.id.iv_share);
        mIvShare.setOnClickListener(this);
        mTvShowMoneyInfo = (TextView) rootView.findViewById(R.id.tv_show_money_info);
        mTvShowMoneyInfo.setVisibility(View.GONE);
        mIvShare.setVisibility(View.GONE);
        // Reset each time the views are bound.
        BaseApplication.getInstance().downloadType = -1;
        mLlMap = (LinearLayout) rootView.findViewById(R.id.ll_map);
        clickView = rootView.findViewById(R.id.click_view);
        clickView.setOnClickListener(this);
        mNestedScrollLayout = (NestedTouchScrollingLayout) rootView.findViewById(R.id.nested_scroll_layout);
        mLlListLayout = (LinearLayout) rootView.findViewById(R.id.ll_list);
        mLlDataTop = (LinearLayout) rootView.findViewById(R.id.ll_data_top);
        mViewExpandMap = rootView.findViewById(R.id.view_show_map);
        mScList = (EasyRecyclerView) rootView.findViewById(R.id.sc_recycler);
        mQaList = (EasyRecyclerView) rootView.findViewById(R.id.qa_recycle);
        mTjList = (EasyRecyclerView) rootView.findViewById(R.id.tj_recycle);
        LinearLayoutManager linearLayoutManager_qa = new LinearLayoutManager(getActivity());
        mQaList.setLayoutManager(linearLayoutManager_qa);
        LinearLayoutManager linearLayoutManager_tj = new LinearLayoutManager(getActivity());
        mTjList.setLayoutManager(linearLayoutManager_tj);
        plantLayout = (PlantLayout) rootView.findViewById(R.id.plan_view);

        weatherView = (WeatherView) rootView.findViewById(R.id.view_weather);
        weatherView.setOnClickListener(this);
        mLlDMap = (LinearLayout) rootView.findViewById(R.id.ll_download_map);
        mLlDMap2 = (LinearLayout) rootView.findViewById(R.id.ll_download_map2);
        mLlDMap.setOnClickListener(this);
        mLlDMap2.setOnClickListener(this);
        linearLayout_search = (LinearLayout) rootView.findViewById(R.id.linearLayout_search);
        linearLayout_search.setOnClickListener(this);
        llScIndex = (LinearLayout) rootView.findViewById(R.id.ll_sc_index);

        llQaIndex = (LinearLayout) rootView.findViewById(R.id.ll_qa_index);
        mLlNear = (LinearLayout) rootView.findViewById(R.id.ll_near);
        mTvNear = (TextView) rootView.findViewById(R.id.tv_near);
        mIvNear = (ImageView) rootView.findViewById(R.id.iv_near);
        mTvNear2 = (TextView) rootView.findViewById(R.id.tv_near2);
        qaDow = (LinearLayout) rootView.findViewById(R.id.qa_dow);
        qaUnVoice = (LinearLayout) rootView.findViewById(R.id.qa_un_voice);
        qaDow.setOnClickListener(this);
        qaUnVoice.setOnClickListener(this);
        mLlNear.setOnClickListener(this);
        mTvNear2.setOnClickListener(this);
        mTvShowDownloadState = (TextView) rootView.findViewById(R.id.tv_show_state);
        mIvDownArrow = (ImageView) rootView.findViewById(R.id.iv_down_arrow);
        mRlDownloadAll = (RelativeLayout) rootView.findViewById(R.id.rl_download_all);
        mRlDownloadAll.setOnClickListener(this);

        mIvShowAnimation = (ImageView) rootView.findViewById(R.id.iv_show_animation);
        mTvSearch = (LinearLayout) rootView.findViewById(R.id.tv_search);
        mTvSearch.setOnClickListener(this);

        ac_network = (NetWorkView) rootView.findViewById(R.id.ac_network);
        ac_network.setOnNetWorkListener(this);

        mRlNavigateInfo = (RelativeLayout) rootView.findViewById(R.id.rl_show_navigate_info);
        mRlNavigateInfo.setVisibility(View.GONE);

        mTvCar = (ImageView) rootView.findViewById(R.id.tv_car);
        mTvWalk = (ImageView) rootView.findViewById(R.id.tv_wall);
        qa_unlock_txt = (TextView) rootView.findViewById(R.id.qa_unlock_txt);
        qa_unlock_voice = (TextView) rootView.findViewById(R.id.qa_unlock_voice);
        mTvCar.setOnClickListener(this);
        mTvWalk.setOnClickListener(this);

        rootView.findViewById(R.id.iv_map_zoom_in).setOnClickListener(this);
        rootView.findViewById(R.id.iv_map_zoom_out).setOnClickListener(this);
        mIvSelfGuide = (ImageView) rootView.findViewById(R.id.iv_self_guide);
        mIvSelfGuide.setOnClickListener(this);
        tv_location = (ImageView) rootView.findViewById(R.id.tv_location);
        tv_location.setOnClickListener(this);

        rootView.findViewById(R.id.scenic_bottom).setOnClickListener(this);

        mTopLayout = rootView.findViewById(R.id.rl_total); // 半透明的蒙层


        mIvCityGuide = (ImageView) rootView.findViewById(R.id.iv_city_guide);
        mIvCityGuide.setVisibility(View.GONE);
        mIvCityGuide.setOnClickListener(this);

        mIvCityGuideMap = (ImageView) rootView.findViewById(R.id.iv_city_guide_map);
        mIvCityGuideMap.setOnClickListener(this);
        mLayoutCityRoute = (LinearLayout) rootView.findViewById(R.id.layout_route_line);
        mLayoutCityRoute2 = (LinearLayout) rootView.findViewById(R.id.layout_route_line2);
        mLayoutCityRoute.setOnClickListener(this);
        mLayoutCityRoute2.setOnClickListener(this);
        mLayoutCityRoute.setVisibility(View.GONE);
        mLayoutCityRoute2.setVisibility(View.GONE);

        rootView.findViewById(R.id.rl_expand_map).setOnClickListener(this); // 展开地图按钮

        mIvDragStatus = (ImageView) rootView.findViewById(R.id.iv_drag_status);
        mTvDragStatus = (TextView) rootView.findViewById(R.id.tv_drag_status);
        mTvDragStatus2 = (TextView) rootView.findViewById(R.id.tv_drag_status2);
        mTvScNum = (TextView) rootView.findViewById(R.id.tv_sc_num);
        mTvMapOffPro = (TextView) rootView.findViewById(R.id.tv_dmap_pro);
        mTvMapOffPro2 = (TextView) rootView.findViewById(R.id.tv_dmap_pro2);
        mTvMapOffStatus = (TextView) rootView.findViewById(R.id.tv_dmap_content);
        mTvMapOffStatus2 = (TextView) rootView.findViewById(R.id.tv_dmap_content2);
        mIvMapOffStatus = (ImageView) rootView.findViewById(R.id.iv_dmap_icon);
        mIvMapOffStatus2 = (ImageView) rootView.findViewById(R.id.iv_dmap_icon2);
        rlDragStatus = (RelativeLayout) rootView.findViewById(R.id.rl_drag_status);
        rlDragStatus.setOnClickListener(this);

        mTvMapSceneName = (TextView) rootView.findViewById(R.id.tv_scene_name);

        mGVWifi = (GifView) rootView.findViewById(R.id.gv_wifi);
        mIvPlayStatus = (ImageView) rootView.findViewById(R.id.iv_play_status);
        showWifiStatus();

        mTvBrochureEntry = (TextView) rootView.findViewById(R.id.tv_brochure); // 智能小册子
        mTvBrochureEntry.setOnClickListener(this);

        // Opened from the main tab, the screen starts without a back button; expandMap and
        // packUpMap show and hide it there.
        if (mFromMain) {
            iv_back.setVisibility(View.GONE);
        } else {
            iv_back.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 根据标记标题选中对应的路线、路线讲解点或景点
     */
    private void setMarkerClickData(String markerTitle, boolean bottomClick) {
        // Resolves a marker title by checking route names first, then route-audio titles, then
        // spot names, so a title that appears in more than one set resolves to the first. A route
        // or route-audio that belongs to a different route than the current route-audio turns
        // self-guide off, and so does any spot. With bottomClick true the spot bubble is not
        // rebuilt; expandMap passes true.
        if (mRouteNameList != null && mRouteNameList.contains(markerTitle) ) {
            //如果是旅游线路，直接定位进入
            this.mCheckMarkerType = 2;
            // Re-selecting the route that is already selected changes nothing.
            if(TextUtils.equals(markerTitle,mLastCheckRouteName)){
                return;
            }
            for ( CityRouteInfo info:mRouteInfoList
                 ) {
                if(TextUtils.equals(markerTitle,info.getName())){
                    if(mCheckRouteAudio!=null && !TextUtils.equals(mCheckRouteAudio.getRoute(), info.getId())){
                        BaseApplication.getInstance().mCityRouteSelfGuide = false;
                        showSelfGuideStatus();
                    }
                    mCheckRoute = info;
                    if(!TextUtils.isEmpty(mLastCheckRouteName)){
                        mLastCheckRouteName = "";
                    }
                    if(mOldCheck!=null){
                        mOldCheck = null;
                    }
                    if(!TextUtils.isEmpty(mLastCheckRouteAudioName)){
                        mLastCheckRouteAudioName = "";
                    }
                    mLastCheckRouteName = info.getName();
                    mMapViewImpl.moveCamera(info.getLatitude(), info.getLongitude());
                    break;
                }
            }
            return;
        }
        // Here self-guide stays on unless the point belongs to another route.
        if (mRouteAudioNameList != null && mRouteAudioNameList.contains(markerTitle) ) {
            //如果是路线官讲解点，直接定位进入
            this.mCheckMarkerType = 3;
            if(TextUtils.equals(markerTitle,mLastCheckRouteAudioName)){
                return;
            }
            for ( CityRouteAudioEntity audioEntity:mRouteAudioList
                    ) {
                if(TextUtils.equals(audioEntity.getTitle(),markerTitle)){
                    if(mCheckRouteAudio!=null && !TextUtils.equals(mCheckRouteAudio.getRoute(), audioEntity.getRoute())){
                        BaseApplication.getInstance().mCityRouteSelfGuide = false;
                        showSelfGuideStatus();
                    }
                    mCheckRouteAudio = audioEntity;

                    if(!TextUtils.isEmpty(mLastCheckRouteName)){
                        mLastCheckRouteName = "";
                    }
                    if(mOldCheck!=null){
                        mOldCheck = null;
                    }
                    if(!TextUtils.isEmpty(mLastCheckRouteAudioName)){
                        mLastCheckRouteAudioName = "";
                    }
                    mLastCheckRouteAudioName = markerTitle;
                    mIvSelfGuide.setVisibility(View.VISIBLE);
                    showSelfGuideStatus();
                    mMapViewImpl.moveCamera(audioEntity.getLatitude(), audioEntity.getLongitude());
                    break;
                }
            }
            return;
        }
        // With no spots loaded, any other title is ignored and self-guide keeps its state.
        if (mMapScenicList == null) {
            return;
        }
        BaseApplication.getInstance().mCityRouteSelfGuide = false;
        showSelfGuideStatus();
        //景点标记
        mCheckMarkerType = 1;
        for (int i = 0; i < mMapScenicList.size(); i++) {
            ScenicSpotResponse scene = mMapScenicList.get(i);
            // The first spot with that exact name wins, and its position becomes mCurrentIndex for
            // later navigation.
            if (markerTitle.equals(scene.getName())) {
                mCurrentIndex = i;
                mCheckScene = scene;
                if(!TextUtils.isEmpty(mLastCheckRouteName)){
                    mLastCheckRouteName = "";
                }
                if(!TextUtils.isEmpty(mLastCheckRouteAudioName)){
                    mLastCheckRouteAudioName = "";
                }
                if(!bottomClick){
                    setData(mCheckScene,false);
                }
                // When navigation is offered, the route is replanned for the newly selected spot
                // with the current travel mode.
                if (mShowGoRoute) {
                    if (mSelectedCar) {
                        mTvCar.performClick();
                    } else {
                        mTvWalk.performClick();
                    }
                }
                break;
            }
        }
    }

    /**
     * 路线自动讲解状态显示
     */
    private void showSelfGuideStatus() {
        // Reflects the app-wide self-guide flag, which can also change outside this fragment.
        if (BaseApplication.getInstance().mCityRouteSelfGuide) {
            mIvSelfGuide.setImageResource(R.drawable.ic_city_autoplay_open);
        } else {
            mIvSelfGuide.setImageResource(R.drawable.ic_city_autoplay_close);
        }
    }




    //车和步行的点击
    private void showRouteSelected() {
        // Highlights the button of the current mode and opens that mode's info panel while closing
        // the other.
        if (mSelectedCar) {
            mTvCar.setSelected(true);
            mTvCar.setImageResource(R.drawable.ic_drive_check);
            mTvWalk.setSelected(false);
            mTvWalk.setImageResource(R.drawable.ic_walk_def);

            //汽车路线展开，步行路线关闭
            lineInfoWall.openInfo(false);
            lineInfoCar.openInfo(true);
        } else {
            mTvCar.setSelected(false);
            mTvCar.setImageResource(R.drawable.ic_drive_def);
            mTvWalk.setSelected(true);
            mTvWalk.setImageResource(R.drawable.ic_walk_check);

            //步行路线展开，汽车路线关闭
            lineInfoWall.openInfo(true);
            lineInfoCar.openInfo(false);
        }
    }


    /**
     * The stored label "取消下载" means a download was running. updateDownloadStatus treats any
     * argument other than "取消下载" as "show running", so the stored running state restores the
     * running look and anything else restores the idle look. Then one of four load paths runs,
     * chosen by type.
     */
    private void loadData() {
        dwStatus = SharePreUtil.getInstance().getString("SCP_DW_STATUS_STRING" + mCityName);
        if (!TextUtils.isEmpty(dwStatus) && dwStatus.equals("取消下载")) {
            updateDownloadStatus("全部下载");
        } else {
            updateDownloadStatus("取消下载");
        }
        // 3344 mode: without a usable city response the city and spots come from one request;
        // otherwise the spot list is requested directly.
        if (is3344()) {
            if (mCityResponse == null || TextUtils.isEmpty(mCityResponse.getName())) {
                mIScenicSpotPresenter.loadCityAndSceneList(getActivity(), mCityId, getRequestParams(), mFromHomeLocation);
            } else {
                initRecyclerView();
                loadScenicSpotList();
                loadShareInfo();
            }
            mIScenicSpotPresenter.loadWeatherInfo(getActivity(), String.valueOf(mCityId));
            mIScenicSpotPresenter.loadBrochureInfo(mCountryId, mCityId);
            mIScenicSpotPresenter.loadRouteAudioInfo(mCityId);
        } else {
            // Type 1122 shows a cached city whose id is stored under "home_location_last_city_id".
            if (mType == 1122) {
                int cityId = SharePreUtil.getInstance().getInt("home_location_last_city_id");
                mIScenicSpotPresenter.showLocationCacheCityInfo(cityId);
                mIScenicSpotPresenter.loadCityGuide(mCityId);
                loadShareInfo();
            } else if (mType == 2233) {
                loadNearCityDataAndShow();
                loadShareInfo();
            } else {
                if (mCityResponse == null || TextUtils.isEmpty(mCityResponse.getName())) {
                    mIScenicSpotPresenter.loadCityAndSceneList(getActivity(), mCityId, getRequestParams(), mFromHomeLocation);
                } else {
                    initRecyclerView();
                    loadScenicSpotList();
                    loadShareInfo();
                }
                mIScenicSpotPresenter.loadWeatherInfo(getActivity(), String.valueOf(mCityId));
            }
        }
        // Runs for every mode.
        mIScenicSpotPresenter.loadBrochureInfo(mCountryId, mCityId);
        mIScenicSpotPresenter.loadRouteAudioInfo(mCityId);
        mIScenicSpotPresenter.loadAliasCityList(mCityId);
    }
    /**
     * Groups route-audio points by route id, sorts each group by its sort field and attaches it to
     * the matching route. For example points (route a, sort 2), (a, 1), (b, 1) give a: [sort 1,
     * sort 2] and b: [sort 1]. Without known routes only the flat list is kept.
     */
    private void groupRouteAudioList(List<CityRouteAudioEntity> cityRouteAudioList) {
        mRouteAudioList = cityRouteAudioList;
        if(mRouteInfoList!=null) {
            LogUtil.d("获取路线讲解点信息成功");
            //在地图上添加路线讲解点之前，需要聚合为路线，不然取不到id
            mAddedRouteAudioId = new ArrayList<>();
            mRouteAudioMap = new HashMap<>();
            for (CityRouteAudioEntity cityRouteAudio : cityRouteAudioList) {
                List<CityRouteAudioEntity> routeAudioList;
                if(mRouteAudioMap.get(cityRouteAudio.getRoute())==null){
                    routeAudioList = new ArrayList<>();
                }else{
                    routeAudioList = mRouteAudioMap.get(cityRouteAudio.getRoute());
                }
                routeAudioList.add(cityRouteAudio);
                mRouteAudioMap.put(cityRouteAudio.getRoute(),routeAudioList);
            }
            for (CityRouteInfo info : mRouteInfoList) {
                if (mRouteAudioMap.containsKey(info.getId())) {
                    Collections.sort(mRouteAudioMap.get(info.getId()), (o1, o2) -> o1.getSort() - o2.getSort());
                    info.setAudioList(mRouteAudioMap.get(info.getId()));
                }
            }
            //地图加载完后，如果路线数据还是没下来，等到路线数据下来时，需要执行此方法
            addUnlockedRouteAudioMarker();
        }
    }

    /**
     * Only the first call that finds routes and a loaded map draws anything; the flag is set
     * before the loop, so later calls return at once. Points of locked routes are skipped.
     */
    private void addUnlockedRouteAudioMarker(){
        if(mRouteInfoList!=null && !mAlreadyDrawRouteAudio && mMapLoadFinish) {
            mAlreadyDrawRouteAudio = true;
            for (CityRouteInfo info : mRouteInfoList) {
                if(info.getAudioList()!=null && info.getAudioList().size()>0){
                    if(!Utils.isCityRouteLocked(info.isIs_locked(), info.getId())){
                        //路线官讲解点图标绘制
                        LogUtil.d("在地图上添加路线讲解点222");
                        addCityRouteAudioMarker(info);
                    }
                }
            }
        }
    }



    /**
     * The Q&A audio, the first Q&A page and the recommendations are always requested; in review
     * mode the invitation activity and the paid-dialog image are not.
     */
    private void loadShareInfo() {
        mIScenicSpotPresenter.loadQaVoice(mCityId);
        mIScenicSpotPresenter.loadQaInfo(mCityId, 1);
        mIScenicSpotPresenter.loadTjInfo(mCityId);
        if(BaseApplication.getInstance().mInReview){
            return;
        }
        mIScenicSpotPresenter.getInvitationActivityInfo(mCityId); //获取活动
        String versionName = Utils.getVersionName(getActivity());
        mIScenicSpotPresenter.getPayedDialogImg(versionName);//获取支付完成弹窗
    }


    /**
     * Without either tab the tab bar is hidden and the bottom backgrounds become opaque with the
     * "top2" icon. Otherwise the backgrounds become transparent and each tab's list is visible
     * only if that tab is the current one.
     */
    private void showQuestionList(boolean isShowQA, boolean isShowTJ) {
        if (getActivity() == null) return;
        if (!isShowQA && !isShowTJ) {
            tabLayout.setVisibility(View.GONE);

            // The spot list's visibility is left unchanged.
            rootBottom.getBackground().setAlpha(255);
            rlDragStatus.getBackground().setAlpha(255);
            mTvDragStatus2.setVisibility(View.VISIBLE);
            mIvDragStatus.setImageResource(R.drawable.ic_list_go_top2);
            mQaList.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);

            rlDragStatus.setVisibility(BaseApplication.getInstance().isMiInReview()?View.GONE:View.VISIBLE);
            rootBottom.getBackground().setAlpha(0);
            rlDragStatus.getBackground().setAlpha(0);
            mTvDragStatus2.setVisibility(View.GONE);
            mIvDragStatus.setImageResource(R.drawable.ic_list_go_top);

            if (isShowQA) {
                qaLayout.setVisibility(View.VISIBLE);
                if (sucIndex == INDEX_QA) {
                    mQaList.setVisibility(View.VISIBLE);
                } else {
                    mQaList.setVisibility(View.GONE);
                }
            } else {
                qaLayout.setVisibility(View.GONE);
            }

            if (isShowTJ) {
                tjLayout.setVisibility(View.VISIBLE);
                if (sucIndex == INDEX_TJ) {
                    mTjList.setVisibility(View.VISIBLE);
                } else {
                    mTjList.setVisibility(View.GONE);
                }
            } else {
                tjLayout.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Counts the listed spots whose version is greater than the value DBUtil returns for that
     * spot's download. For example versions 3 and 2 against stored 3 and 1 give 1.
     */
    private int updateSize() {
        List<ScenicSpotResponse> allData = this.adapter.getAllData();
        int size = 0;
        for (int i = 0; i < allData.size(); i++) {
            ScenicSpotResponse scenicSpotResponse = allData.get(i);
            float sceneDownloadVersion = 0;
            sceneDownloadVersion = DBUtil.getSceneDownloadVersion(scenicSpotResponse.getId(), scenicSpotResponse.getVersion());
            if (scenicSpotResponse.getVersion() > sceneDownloadVersion) {
                size += 1;
            }
        }
        return size;
    }

    /**
     * The argument is the current label. Any value other than "取消下载" switches to the running look
     * when a network is connected; without a network it only shows a toast. "取消下载" switches to the
     * idle look. Either way the label shown afterwards is saved for this city name.
     */
    private void updateDownloadStatus(String flag) {
        if (!flag.equals("取消下载")) {
            if (NetUtils.getNetUtilsIntance().isConnected(BaseApplication.getInstance())) {
                mIvDownArrow.setVisibility(View.VISIBLE);
                mIvShowAnimation.setImageResource(R.drawable.ic_circle_scenic_download_all);
                mTvShowDownloadState.setText("取消下载");
                // The spinner starts only if none is attached, so repeated calls do not restart
                // it.
                if (mIvShowAnimation.getAnimation() == null) {
                    Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_rotaterepeat);
                    operatingAnim.setInterpolator(new LinearInterpolator());
                    mIvShowAnimation.startAnimation(operatingAnim);
                }
            } else {
                ToastUtil.show(getActivity(), "网络状况不好~");
            }
        } else {
            mIvShowAnimation.setImageResource(R.drawable.ic_scenic_download_all);
            mTvShowDownloadState.setText("全部下载");
            mIvDownArrow.setVisibility(View.GONE);
            mIvShowAnimation.clearAnimation();
        }
        SharePreUtil.getInstance().putString("SCP_DW_STATUS_STRING" + mCityName, mTvShowDownloadState.getText().toString());
    }

    /**
     * If DBUtil holds as many saved spots for this city as the list shows, every spot is saved.
     * Then no outdated spot gives "下载完成", all outdated gives "全部更新", and anything else gives
     * "全部下载"; for example 10 saved with 3 outdated gives "全部下载", and an empty list with none saved
     * also gives "全部下载". Otherwise the stored label is restored in the same way loadData does it.
     */
    private void showDownloadStatus() {
        if (adapter == null) {
            return;
        }
        if (mCityResponse == null) {
            return;
        }
        int count = adapter.getCount();
        int size = DBUtil.getScenicSizeByCityId(String.valueOf(mCityResponse.getId()));
        if (count == size) { //如果全部加载完毕
            mIvDownArrow.setVisibility(View.GONE);
            if (count > 0 && updateSize() == 0) {
                mIvShowAnimation.setImageResource(R.drawable.ic_city_download_all);
                mTvShowDownloadState.setText("下载完成");
                SharePreUtil.getInstance().putString("SCP_DW_STATUS_STRING" + mCityName, mTvShowDownloadState.getText().toString());
            } else if (count > 0 && updateSize() == count) {
                mIvShowAnimation.setImageResource(R.drawable.ic_scenic_download_all);
                mTvShowDownloadState.setText("全部更新");
                SharePreUtil.getInstance().putString("SCP_DW_STATUS_STRING" + mCityName, mTvShowDownloadState.getText().toString());
            } else {
                mIvShowAnimation.setImageResource(R.drawable.ic_scenic_download_all);
                mTvShowDownloadState.setText("全部下载");
                SharePreUtil.getInstance().putString("SCP_DW_STATUS_STRING" + mCityName, mTvShowDownloadState.getText().toString());
            }
            mIvShowAnimation.clearAnimation();
        } else {
            String s = SharePreUtil.getInstance().getString("SCP_DW_STATUS_STRING" + mCityName);
            if (!TextUtils.isEmpty(s) && s.equals("取消下载")) {
                mIvShowAnimation.setImageResource(R.drawable.ic_scenic_download_all);
                updateDownloadStatus("全部下载");
            } else {
                mIvShowAnimation.setImageResource(R.drawable.ic_circle_scenic_download_all);
                updateDownloadStatus("取消下载");
            }
        }
    }

    /**
     * Builds a two-column grid and a new adapter on every call. Tapping a spot's location item
     * shows only that spot on the expanded map. The sheet callbacks keep mDownList and the drag
     * icon in step with whether the sheet is at its peek offset.
     */
    private void initRecyclerView() {
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mScList.setLayoutManager(mGridLayoutManager);
        SpaceDecoration itemDecoration = new SpaceDecoration((int) Utils.convertDpToPixel(6, getActivity()));
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(true);
        if (!mScListDecorated) {
            mScList.addItemDecoration(itemDecoration);
            mScListDecorated = true;
        }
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
                // An exact match with the peek offset means the sheet has settled at rest.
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
                // A positive velocity on release springs the sheet back to the peek offset.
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
                // A still finger lifted while the sheet is marked as peeked also snaps it back to
                // the offset.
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
        // Review mode peeks the sheet by 1 px and hides the drag bar and the alias-city row.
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

    /**
     * Requests every spot in one page, then the city guide.
     */
    private void loadScenicSpotList() {
        {
            Map<String, Object> params = getRequestParams();
            mIScenicSpotPresenter.onLoadScenicSpotList(getActivity(),params, mCityId,mFromHomeLocation);
        }
         mIScenicSpotPresenter.loadCityGuide(mCityId);
    }

    /**
     * All values are strings; "9999" as page size asks for the whole list at once.
     */
    private Map<String, Object> getRequestParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("page", "" + page);
        params.put("ordering", "-sort");
        params.put("page_size", "9999");
        return params;
    }

    /**
     * 更新地图数据
     */
    private void updateDataOnMapView(final boolean isExpand) {
        // Sets the map's in-China flag from map-data availability or the city flag, then
        // re-renders mRealList with the given flag; an empty mRealList leaves the markers
        // unchanged.
        CityResponse city = mCityResponse;
        if (city != null) {
            boolean canUseGaodeLocation = CoordinateConverter.isAMapDataAvailable(
                    city.getLatitude(), city.getLongitude());
            mMapViewImpl.setInChina(canUseGaodeLocation || city.isIs_china());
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
                    if (!isChina) {
                        // 获取美式地图经纬度时需要首先经过偏移处理才是准确经纬度
                        latLng = MapUtils.gcj02_To_Gps84_latlng(scene.getLatitude(), scene.getLongitude());
                    }
                    Point point = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
                    points.add(point);
                }
                lists.add(points);
                int padding = Utils.dip2Px(getActivity(),100);
                int[] paddings = {padding,padding,padding,padding};
                mMapViewImpl.setCameraPositionWithPadding(lists,paddings);

            }
        }
    }

    private void setMapCenter(List<Point> pointList) {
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
        // The progress dialog appears before the early return as well; it hides itself after 2 s
        // if nothing else hides it. Spots with a zero latitude or longitude, or an absolute
        // latitude above 90, are not drawn. If none remain, mAlreadyAddMarkers stays false, so a
        // later call can retry.
        showProgress();
        if (mMapScenicList == null || mAlreadyAddMarkers || !mMapLoadFinish) {
            return;
        }
        List<ScenicSpotResponse> list_1 = new ArrayList<>();
        for (ScenicSpotResponse scenicSpotResponse : mMapScenicList) {
            if (scenicSpotResponse.getLongitude() != 0
                    && scenicSpotResponse.getLatitude() != 0
                    && Math.abs(scenicSpotResponse.getLatitude()) <= 90) {
                list_1.add(scenicSpotResponse);
            }
        }

        boolean canUseGaodeLocation = false;
        CityResponse city = mCityResponse;
        if (city != null) {
            canUseGaodeLocation = CoordinateConverter.isAMapDataAvailable(
                    city.getLatitude(), city.getLongitude());
            mMapViewImpl.setInChina(canUseGaodeLocation || city.isIs_china());
        }
        if (list_1.size() > 0) {
            // The camera goes to the city centre when both centre strings are present, otherwise
            // to the first valid spot; a centre string that is not a number makes Double.valueOf
            // throw NumberFormatException.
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
            // Markers are added from the sorted mRealList, the same list updateDataOnMapView later
            // passes to updateSceneMarkers.
            mMapViewImpl.addSceneMarkers(mRealList);
            hideProgress();
        }
    }

    /**
     * Does nothing when detached, while a dialog is already showing, or while PermissionsUtil
     * shows its own dialog. Each shown dialog is dismissed after 2000 ms if still open, which also
     * ends dialogs whose matching hide never comes.
     */
    @Override
    public void showProgress() {
        if (isAdded()) {
            if (mDialog == null) {
                mDialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
            }
            if (!mDialog.isShowing() && !PermissionsUtil.isShowDialog()) {
                mDialog.showDialog();

                if (rootView != null) {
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

    /**
     * Only dismisses while attached and showing, so calling it more than once is harmless.
     */
    @Override
    public void hideProgress() {
        if (isAdded()) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismissDialog();
            }
        }
    }

    /**
     * Ignored once the fragment is detached.
     */
    @Override
    public void showErrorMessage(String msg, boolean isNoData) {
        if (isAdded()) {
            // Only when no cached list was shown is the list swapped for the retry view and the
            // map and header hidden. Otherwise the error shows just the toast.
            if (isNoData) {
                ac_network.VisibleNetWork(mLlListLayout, ac_network);
                mLlMap.setVisibility(View.GONE);
                mLlDataTop.setVisibility(View.GONE);
            }
            ToastUtil.show(getActivity(), msg);
        }
    }

    /**
     * A failed weather load hides the weather view.
     */
    @Override
    public void showWeatherFailureMessage(String s) {
        weatherView.setVisibility(View.GONE);
    }
    // 地图 end ============================================================

    @Override
    public void showScenicList(List<ScenicSpotResponse> scenicList) {
        // Detached or null input is ignored. 3344 mode only reorders the spots and opens the map.
        // Otherwise the list is rebuilt, a starting spot is selected, distances are set, download
        // states and counts are refreshed, the map is shown or hidden, and a Wi-Fi download prompt
        // may open.
        if (getActivity() == null || scenicList == null) {
            return;
        }
        // For example spots [X, Y, Z] with target id "Y" and no "scene" parcelable become [Y, X,
        // Z]; with the parcelable, it goes first and any list entry with its id is dropped.
        if (is3344()) {
            List<ScenicSpotResponse> tempList = new ArrayList<>();
            if (mOnlyShowScene != null) {
                tempList.add(mOnlyShowScene);
                for (int i = 0; i < scenicList.size(); i++) {
                    if (!scenicList.get(i).getId().equals(mOnlyShowScene.getId())) {
                        tempList.add(scenicList.get(i));
                    }
                }
            } else {
                for (int i = 0; i < scenicList.size(); i++) {
                    if (!scenicList.get(i).getId().equals(mOnlyShowSceneId)) {
                        tempList.add(scenicList.get(i));
                    } else {
                        mOnlyShowScene = scenicList.get(i);
                    }
                }
                if (mOnlyShowScene != null) {
                    tempList.add(0, mOnlyShowScene);
                }
            }
            scenicList = tempList;

            mMapScenicList = scenicList;
            showRouteLineOnMap();
            showDataOnMapView();
            expandMap();
            return;
        }
        // The first call creates the adapter; later calls empty it before refilling.
        if (adapter == null) {
            initRecyclerView();
        } else if (adapter.getCount() > 0) {
            adapter.clear();
        }
        if (null == this.scenicList) {
            this.scenicList = new ArrayList<>();
        } else {
            this.scenicList.clear();
        }
        mMapScenicList = scenicList;
        // The starting scene skips leading entries whose names contain "市徽" or "起源". Only the
        // first two names are checked, so mCurrentIndex is 0, 1 or 2 but never past the list's
        // end; for example both names matching gives index 2.
        if (mMapScenicList.size() > 1) {
            String name1 = scenicList.get(0).getName();
            String name2 = scenicList.get(1).getName();
            int indexFirst = 0;
            int indexSecond = 0;
            if (name1.contains("市徽") || name1.contains("起源")) {
                indexFirst = 1;
            }
            if (indexFirst == 1 && (name2.contains("市徽") || name2.contains("起源"))) {
                indexSecond = 1;
            }
            mCurrentIndex = Math.min(indexFirst + indexSecond, mMapScenicList.size() - 1);
            mCurrentIndexInit = mCurrentIndex;
        }
        // An empty list selects no scene. With one entry mCurrentIndex keeps its previous value.
        if (mCurrentIndex < mMapScenicList.size()) {
            mCheckScene = mMapScenicList.get(mCurrentIndex);

            setData(mCheckScene, true);
        }

        // 算距离
        for (ScenicSpotResponse scene : mMapScenicList) {
            double distance = getDistance(BaseApplication.getInstance().getLongitude(), BaseApplication.getInstance().getLatitude(), scene.getLongitude(), scene.getLatitude());
            scene.setDistance(distance);
        }
        this.scenicList.addAll(mMapScenicList);
        adapter.addAll(this.scenicList);
        // 刷新下载状态
        refreshSceneDownloadStatus();
        if (mCityResponse != null) {
            showDownloadStatus();
        }
        ac_network.VisibleData(mLlListLayout);
        mLlMap.setVisibility(View.VISIBLE);
        mLlDataTop.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
        // 判断下是否显示地图
        for (ScenicSpotResponse item : mMapScenicList) {
            if ((item.getLatitude() != 0 || item.getLongitude() != 0)) {
                mIsShowMap = true;
                break;
            }
        }
        if (mCityResponse != null) {
            mTvDragStatus.setText("(" + mCityResponse.getScene_count() + "处)");
            mTvDragStatus2.setText(mCityResponse.getScene_count() + "处景区");
            mTvScNum.setText(mCityResponse.getScene_count() + "处景区·");
        }

        if (getActivity() instanceof MainTabActivity) {
            getMainActivity().showChildScCount(scenicList.size());
        }

        // If map data exists but no map was created (review mode or no city yet), the map and
        // weather are hidden.
        if (mIsShowMap) {
            mLlMap.setVisibility(View.VISIBLE);
            if (mMapViewImpl != null) {
                showRouteLineOnMap();
                showDataOnMapView();

                if (mCityResponse != null) {
                    boolean inChina = CoordinateConverter.isAMapDataAvailable(mCityResponse.getLatitude(), mCityResponse.getLongitude());
                    mMapViewImpl.setInChina(mCityResponse.isIs_china() || inChina);
                }

                if (mDefaultShowMap) {
                    expandMap();
                }
            } else {
                mLlMap.setVisibility(View.GONE);
                weatherView.setVisibility(View.GONE);
            }
        } else {
            mLlMap.setVisibility(View.GONE);
        }

        // Shown at most once per app run and only on Wi-Fi. When Utils.isCustomDaysAgo reports one
        // day since the last stored time, the prompt shows and the count grows. Otherwise it still
        // shows while the stored count is below 2: counts 0 and 1 show, 2 does not.
        if (!BaseApplication.getInstance().mShowWifiDialog) {
            if (NetUtils.getNetUtilsIntance().isWifi(getActivity())) {
                int times = SharePreUtil.getInstance().getInt("show_wifi_times", 0);
                boolean showNow = Utils.isCustomDaysAgo(SharePreUtil.getInstance().getLong("last_show_wifi_download_time"), System.currentTimeMillis(), 1);
                if (showNow) {
                    SharePreUtil.getInstance().putLong("last_show_wifi_download_time", System.currentTimeMillis());
                    SharePreUtil.getInstance().putInt("show_wifi_times", times + 1);
                    showWifiNotice();
                } else {
                    if (times < 2) {
                        showWifiNotice();
                        SharePreUtil.getInstance().putInt("show_wifi_times", times + 1);
                    }
                }
            }
        }
    }

    /**
     * Runs its body once, and only after both the city and the map are ready. Routes and each
     * route's points are sorted by their sort field; then unlocked routes whose names are not yet
     * drawn get lines. The colour comes from the position in the sorted list, counting locked
     * routes, so the sixth route reuses the first colour.
     */
    private void showRouteLineOnMap() {
        if (mCityResponse == null) {
            return;
        }
        if (mAlreadyDrawRoute || !mMapLoadFinish) {
            return;
        }
        mAlreadyDrawRoute = true;
        mRouteInfoList = mCityResponse.getRoute_list();
        // The route buttons appear even when every route is locked.
        if (mRouteInfoList != null && mRouteInfoList.size() > 0) {
            mHaveRouteInfo = true;
            mLayoutCityRoute.setVisibility(View.VISIBLE);
            mLayoutCityRoute2.setVisibility(View.VISIBLE);
            Collections.sort(mRouteInfoList, new Comparator<CityRouteInfo>() {
                @Override
                public int compare(CityRouteInfo lhs, CityRouteInfo rhs) {
                    return lhs.getSort() - rhs.getSort();
                }
            });
            for (CityRouteInfo info : mRouteInfoList) {
                Collections.sort(info.getPoint_list(), new Comparator<CityRouteLinePointInfo>() {
                    @Override
                    public int compare(CityRouteLinePointInfo lhs, CityRouteLinePointInfo rhs) {
                        return lhs.getSort() - rhs.getSort();
                    }
                });
            }
            if (mRouteNameList == null) {
                mRouteNameList = new HashSet<>();
            }
            int index = 0;
            for (CityRouteInfo info : mRouteInfoList) {
                if (!mRouteNameList.contains(info.getName()) && !Utils.isCityRouteLocked(info.isIs_locked(), info.getId())) {
                    mMapViewImpl.drawCityRoute(info, getRouteLineColor(index));
                    mRouteNameList.add(info.getName());
                }
                index++;
            }
        }
    }

    /**
     * Both cartoon entries follow mShowCartoon.
     */
    private void addCartoonView() {
        mCartoonView.setVisibility(mShowCartoon ? View.VISIBLE : View.GONE);
        mCartoonView2.setVisibility(mShowCartoon ? View.VISIBLE : View.GONE);
    }

    /**
     * Called when cartoon content exists; it is ignored once detached.
     */
    @Override
    public void showCartoonInfo() {
        if (!isAdded()) {
            return;
        }
        mShowCartoon = true;
        addCartoonView();
    }

    /**
     * Each route is handled once. A point whose title was already drawn for another route is
     * skipped, because titles are what marker clicks resolve.
     */
    private void addCityRouteAudioMarker(CityRouteInfo info) {
        if (mAddedRouteAudioId.contains(info.getId())) {
            return;
        }
        mAddedRouteAudioId.add(info.getId());
        if (mRouteAudioNameList == null) {
            mRouteAudioNameList = new HashSet<>();
        }
        for (CityRouteAudioEntity entity : info.getAudioList()) {
            if (!mRouteAudioNameList.contains(entity.getTitle())) {
                mMapViewImpl.drawCityRouteAudio(entity);
                mRouteAudioNameList.add(entity.getTitle());
            }
        }
    }

    /**
     * A null result leaves the weather view as it was.
     */
    @Override
    public void loadWeather(WeatherEntity weather) {
        if (weather != null) {
            weatherView.setVisibility(View.VISIBLE);
            weatherEntity = weather;
            weatherView.setData(weather);
        }
    }

    /**
     * Asks for the page after the last one shown; showQaInfo then records the new page number.
     */
    @Override
    public void onLoadMore() {
        if (qaDataBean.getHas_next()) {
            mIScenicSpotPresenter.loadQaInfo(mCityId, qaPage + 1);
        } else {
            qaListAdapter.stopMore();
        }
    }

    /**
     * Shows any presenter message as a toast.
     */
    @Override
    public void showErrorMessage(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    /**
     * Requires login; isLogin opens the login screen and marks the list for refresh.
     * Utils.isFastClick() returning true drops the tap. The spot id is kept in mScId for the
     * unlock page, and the price result arrives in loadPriceInfoSuccess.
     */
    @Override
    public void chickUnlockItem(String scenicName, int scenicId) {
        if (!isLogin()) {
            return;
        }
        if (Utils.isFastClick()) {
            return;
        }
        mScId = String.valueOf(scenicId);
        mIScenicSpotPresenter.loadPriceInfo(getActivity(), scenicName, scenicId, false);
    }

    /**
     * The price result opens the scene unlock page.
     */
    @Override
    public void loadPriceInfoSuccess(PriceInfoEntity priceInfoEntity) {
        showLockDialog(priceInfoEntity);
    }

    /**
     * When not logged in, opens the login screen and sets mNeedRefreshView, so unlock badges
     * refresh when the fragment is visible again.
     */
    private boolean isLogin() {
        if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
            return true;
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            mNeedRefreshView = true;
            startActivity(intent);
        }
        return false;
    }

    /**
     * Taps less than 1000 ms apart are refused. After login, permission and network checks, a
     * missing guide PDF is downloaded in the background and recorded for the user; then the spots
     * are checked for locks before the city package starts.
     */
    public void startDowAll() {
        long clickTime = System.currentTimeMillis();
        if (clickTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            ToastUtil.show(getActivity(), "操作过于频繁～");
            return;
        }
        lastClickTime = clickTime;
        showProgress();
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            hideProgress();
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            return;
        }

        if (!BaseApplication.getInstance().isMiInReview()) {
            // The permission request is not waited for.
            PermissionsUtil.getReadWriteFilePermission(getActivity());
        }

        if (!NetUtils.getNetUtilsIntance().isConnected(getActivity())) {
            hideProgress();
            ToastUtil.show(getActivity(), getResources().getString(R.string.network_error));
            return;
        }

        LogUtil.d("点击了开始下载 OnClick()...");
        if (mCityGuideInfo != null && !TextUtils.isEmpty(mCityGuideInfo.getPaper())) {
            File pdfFile = new File(FileUtils.getOfflineFileDir(BaseApplication.getInstance()), MD5.md5(mCityGuideInfo.getPaper()) + ".pdf");
            // The PDF is downloaded when getTotalSpace() reports 0 or less for its path.
            if (pdfFile.getTotalSpace() <= 0) {
                DownloadUtil.downloadCityGuidePDFFile(getActivity(), mCityGuideInfo.getPaper(), pdfFile, new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        DBUtil.saveCityGuide(BaseApplication.getInstance().getModel().getId(), mCityId);
                    }

                    @Override
                    public void onFail(String s) {

                    }
                });
            }
        }
        getCanDownloadAll();
    }

    /**
     * Each index gets its own visibility set; an index outside INDEX_* only changes sucIndex. The
     * Q&A voice button appears only after showQaVoice has set haseQaVoice.
     */
    private void updateSuIndex(int index) {
        sucIndex = index;
        if (sucIndex == INDEX_QA) {
            mQaList.setVisibility(View.VISIBLE);
            mScList.setVisibility(View.GONE);
            mTjList.setVisibility(View.GONE);
            qaLayout.setBackgroundResource(R.drawable.sc_qa_select);
            scLayout.setBackgroundResource(R.drawable.sc_qa_unselec);
            tjLayout.setBackgroundResource(R.drawable.sc_qa_unselec);

            mTvSearch.setVisibility(View.GONE);
            llScIndex.setVisibility(View.GONE);

            qaDow.setVisibility(View.VISIBLE);
            if (haseQaVoice) {
                qaUnVoice.setVisibility(View.VISIBLE);
            }
            llQaIndex.setVisibility(View.VISIBLE);
        }
        if (sucIndex == INDEX_TJ) {
            mQaList.setVisibility(View.GONE);
            mScList.setVisibility(View.GONE);
            mTjList.setVisibility(View.VISIBLE);
            tjLayout.setBackgroundResource(R.drawable.sc_qa_select);
            qaLayout.setBackgroundResource(R.drawable.sc_qa_unselec);
            scLayout.setBackgroundResource(R.drawable.sc_qa_unselec);

            mTvSearch.setVisibility(View.GONE);
            llScIndex.setVisibility(View.GONE);

            qaDow.setVisibility(View.GONE);
            qaUnVoice.setVisibility(View.GONE);
            llQaIndex.setVisibility(View.GONE);

            llScIndex.setVisibility(View.GONE);

        }
        if (sucIndex == INDEX_SC) {
            mScList.setVisibility(View.VISIBLE);
            mQaList.setVisibility(View.GONE);
            mTjList.setVisibility(View.GONE);
            tjLayout.setBackgroundResource(R.drawable.sc_qa_unselec);
            qaLayout.setBackgroundResource(R.drawable.sc_qa_unselec);
            scLayout.setBackgroundResource(R.drawable.sc_qa_select);

            mTvSearch.setVisibility(View.VISIBLE);

            qaDow.setVisibility(View.GONE);
            qaUnVoice.setVisibility(View.GONE);
            llQaIndex.setVisibility(View.GONE);
            llScIndex.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Filters mRealList to major or recommended spots when isAllSc is false, keeping its order; an
     * empty result leaves the markers unchanged.
     */
    private void updateDataMapViewPoints() {
        List<ScenicSpotResponse> sceneList = new ArrayList<>();
        if (mCityResponse != null) {
            boolean inChina = CoordinateConverter.isAMapDataAvailable(mCityResponse.getLatitude(), mCityResponse.getLongitude());
            mMapViewImpl.setInChina(mCityResponse.isIs_china() || inChina);
        }
        if (isAllSc) {
            sceneList = mRealList;
        } else {
            for (int i = 0; i < mRealList.size(); i++) {
                if (mRealList.get(i).isIs_major() || mRealList.get(i).isIs_recommend()) {
                    sceneList.add(mRealList.get(i));
                }
            }
        }
        if (sceneList != null && sceneList.size() > 0) {
            mMapViewImpl.updateSceneMarkers(sceneList, mMarkerShowLittleIcon);
        }
    }

    /**
     * Single click handler for this screen; branches are chosen by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opened from the main tab, it switches to the first tab. Nested in a tab fragment, it
            // first restores the bottom tab bar hidden by the expanded map.
            case R.id.iv_go_home:
                if (BaseApplication.getInstance().homeFromMain) {
                    getMainActivity().setCustomTab(MainTabActivity.FIRST);
                } else if (getParentFragment() instanceof FirstTabFragment || getParentFragment() instanceof SecondTabFragment) {
                    if (mMapStatus) {
                        getMainActivity().showOrHideTab(true);
                    }
                    ((MainTabActivity) getParentFragment().getActivity()).setCustomTab(MainTabActivity.FIRST);
                }
                break;
            // Standalone host activities are finished, an expanded map is collapsed, and otherwise
            // the press is treated as back.
            case R.id.iv_back:
                if (!mMapStatus) {
                    iv_back.setVisibility(View.GONE);
                }
                if (getActivity() instanceof FragmentInitActivity || getActivity() instanceof SomeFragmentActivity) {
                    getActivity().finish();
                } else {
                    if (mMapStatus) {
                        packUpMap();
                    } else {
                        _mActivity.onBackPressed();
                    }
                }
                break;
            // Does nothing without a guide paper; otherwise opens the cached PDF or downloads it
            // first, with failures shown as a toast.
            case R.id.iv_city_guide:
            case R.id.iv_city_guide_map:
                if (mCityGuideInfo != null && !TextUtils.isEmpty(mCityGuideInfo.getPaper())) {
                    File file = new File(FileUtils.getOfflineFileDir(BaseApplication.getInstance()),
                            MD5.md5(mCityGuideInfo.getPaper()) + ".pdf");
                    if (file.getTotalSpace() > 0) {
                        openPDF(file);
                    } else {
                        DownloadUtil.downloadCityGuidePDFFile(getActivity(), mCityGuideInfo.getPaper(), file, new DownloadUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess() {
                                openPDF(file);
                            }

                            @Override
                            public void onFail(String error) {
                                ToastUtil.show(getActivity(), error);
                            }
                        });
                    }
                }
                break;
            case R.id.iv_map_zoom_in:
                mMapViewImpl.zoomInMap();
                break;
            case R.id.iv_map_zoom_out:
                mMapViewImpl.zoomOutMap();
                break;
            case R.id.rl_expand_map:
                if (!Utils.isFastClick()) {
                    expandMap();
                }
                break;
            case R.id.click_view:
                if (!mMapStatus) {
                    expandMap();
                }
                break;
            // Needs coarse location permission; a successful fix zooms to level 11.
            case R.id.tv_location:
                if (!Utils.getPermissionStatus(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    new ShowNeedPermissionDialog(getActivity(), "type_location").show();
                    return;
                }
                mMapViewImpl.moveToCurrentLocation(new IMapGetLastLocationListener() {
                    @Override
                    public void onSuccess() {
                        mMapViewImpl.changeDisplayScale(11d);
                    }

                    @Override
                    public void onFail() {
                        ToastUtil.show(getActivity(), "定位失败，请确认您已打开位置服务");
                    }
                });
                break;
            // The history list requires login.
            case R.id.iv_go_his:
            case R.id.iv_go_his2:
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent2 = new Intent(getActivity(), HisListActivity.class);
                    startActivity(intent2);
                }
                break;
            // Search receives the routes and the ordered spot list.
            case R.id.tv_search:
            case R.id.linearLayout_search:
                start(CitySearchFragment.newInstance(mCityId, mCityName, mCityResponse, mRouteInfoList == null ? 0 : mRouteInfoList.size(),
                        (ArrayList<CityRouteInfo>) mRouteInfoList, (ArrayList<ScenicSpotResponse>) mRealList));
                break;
            case R.id.iv_share:
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    Intent intent2 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent2);
                } else {
                    if (mShareInfo != null) {
                        Intent intent1 = new Intent(getActivity(), InvitationFriendActivity.class);
                        intent1.putExtra("info", mShareInfo);
                        startActivity(intent1);
                    }
                }
                break;
            // Self-guide toggles only when BaseApplication.mCurrentCity equals this city's
            // "id;name", for example "12;name".
            case R.id.iv_self_guide:
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    Intent intent2 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent2);
                } else {
                    if (!Utils.getPermissionStatus(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        new ShowNeedPermissionDialog(getActivity(), "type_location").show();
                        return;
                    }
                    if (mCityResponse != null) {
                        if (TextUtils.equals(BaseApplication.getInstance().mCurrentCity, mCityResponse.getId() + ";" + mCityResponse.getName())) {
                            BaseApplication.getInstance().mCityRouteSelfGuide = !BaseApplication.getInstance().mCityRouteSelfGuide;
                            showSelfGuideStatus();
                        } else {
                            ToastUtil.showInCenter(getActivity(), "您未在该城市，无法开启");
                        }
                    }
                }
                break;
            case R.id.layout_route_line:
            case R.id.layout_route_line2:
                showRouteInfoDialog();
                break;
            case R.id.tv_brochure:
                Intent intent = new Intent(getActivity(), TourBrochureActivity.class);
                intent.putExtra("brochure_id", mBrochureId);
                intent.putExtra("country_id", mCountryId);
                intent.putExtra("city_id", String.valueOf(mCityId));
                startActivity(intent);
                break;
            // Alternates between a fully expanded sheet and the peek offset; the icon variant
            // depends on whether tabs are shown.
            case R.id.rl_drag_status:
                if (mDownList) {
                    mNestedScrollLayout.expand();
                    mIvDragStatus.setImageResource(tabLayout.getVisibility() == View.VISIBLE ? R.drawable.ic_go_down : R.drawable.ic_go_down2);
                } else {
                    mNestedScrollLayout.peek(mMoveDownH);
                    mIvDragStatus.setImageResource(tabLayout.getVisibility() == View.VISIBLE ? R.drawable.ic_list_go_top : R.drawable.ic_list_go_top2);
                }
                break;
            case R.id.view_weather:
                if (weatherEntity == null) {
                    ToastUtil.show(getActivity(), "获取天气信息失败");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("weather", weatherEntity);
                bundle.putString("city_name", mCityResponse.getName());
                start(WeatherFragment.newInstance(bundle));
                break;
            // Flips the marker filter and redraws the markers.
            case R.id.master_img:
                isAllSc = !isAllSc;
                if (isAllSc) {
                    master_img.setImageResource(R.drawable.ic_scenic_zhong);
                    master_text.setText("热点景点");
                } else {
                    master_img.setImageResource(R.drawable.ic_scenic_quan);
                    master_text.setText("全部景点");
                }
                updateDataMapViewPoints();
                break;
            case R.id.rl_download_all:
            case R.id.ll_download_all: {
                // With the "下载完成" label the tap does nothing.
                if (!mTvShowDownloadState.getText().equals("下载完成")) {
                    dwStatus = SharePreUtil.getInstance().getString("SCP_DW_STATUS_STRING" + mCityName);
                    boolean scDowning = SharePreUtil.getInstance().getBoolean("SC_DOWN_ING", false);
                    // A full-city download starts when no "download all" is flagged as running in
                    // shared preferences.
                    if (!scDowning) {
                        startDowAll();
                    } else {
                        // Reached when a city-wide download is running; the state string read
                        // above is compared literally, so the stored text must match the button
                        // label exactly.
                        if (dwStatus.equals("取消下载")) {
                            new CancelDownloadDialog(getActivity(), new CancelDownloadDialog.ClickDialogListener() {
                                @Override
                                public void clickCancel() {
                                    SharePreUtil.getInstance().putBoolean("SC_DOWN_ING", false);
                                    stopDownload();
                                }
                            }).show();
                        } else
                            new TipCenterAfterDialog(getActivity(), R.style.MyDialogStyle_nickName, R.style.MyDialogStyle_nickName,
                                    "亲，每次只允许\" 全部下载\"一个城市，等完成后,再点击其他城市吧") {
                                @Override
                                public void onClickOK() {

                                }
                            }.show();
                    }
                }
            }
            break;
            // Requires login. A locked Q&A set requests pay info with the first listed item's id;
            // an unlocked set plays or downloads audio from the voice button and shows an "already
            // unlocked" notice from the other.
            case R.id.qa_dow:
            case R.id.qa_un_voice:
                if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    if (!Utils.isQaSetUnLocket("" + mQaSetId)) {
                        if (qaListAdapter.getAllData().size() > 0) {
                            int mQaSetId = qaListAdapter.getAllData().get(0).getId();
                            mIScenicSpotPresenter.getQuestionPayInfo(mQaSetId, mCityId + "");
                        }
                    } else if (v.getId() == R.id.qa_un_voice) {
                        downloadAndOpen();
                    } else {
                        new TipCenterAfterDialog(getActivity(), R.style.MyDialogStyle_nickName, R.style.MyDialogStyle_nickName,
                                "您已解锁全部，无需重复解锁") {
                            @Override
                            public void onClickOK() {

                            }
                        }.show();
                    }
                } else {
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent1);
                }
                break;
            // Requires login and a network. An unknown price fetches the dialog info first.
            // Otherwise NO opens the download dialog, DOING pauses and marks NO, PA restarts, and
            // DONE does nothing.
            case R.id.ll_download_map:
            case R.id.ll_download_map2: {
                if (isLogin()) {
                    if (!NetUtils.getNetUtilsIntance().isConnected(getActivity())) {
                        ToastUtil.show(getActivity(), "无网络，请先连接网络");
                    } else {
                        if (offlineMapCoin < 0) {
                            mIScenicSpotPresenter.loadDialogInfo(mCityId, true);
                        } else {
                            if (offLineMapStatus == OFFLINE_MAP_STATUS_NO) {
                                showOfflineMapDownDia();
                            } else if (offLineMapStatus == OFFLINE_MAP_STATUS_DOING) {
                                mMapViewImpl.pauseDownloadOfflineMap(mCityName);
                                offLineMapStatus = OFFLINE_MAP_STATUS_NO;
                                updataOffmapView(offLineMapStatus);
                            } else if (offLineMapStatus == OFFLINE_MAP_STATUS_PA) {
                                mMapViewImpl.restartDownloadOfflineMap(mCityName);
                            }
                        }
                    }
                }
            }
            break;
            // The welcome label toggles the main activity's welcome player, and the icon reflects
            // its state right after the toggle.
            case R.id.scenic_bottom:
                if (!mTvMapSceneName.getText().toString().startsWith("欢迎使用")) {
                    mTvMapSceneName.setText(mCheckScene.getName());
                    playAudio(false);
                } else {
                    getMainActivity().playOrStopWelcome();
                    MediaPlayer mediaPlayer = getMainActivity().mediaPlayer;
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mIvPlayStatus.setImageResource(R.drawable.ic_play_stop_white);
                    } else {
                        mIvPlayStatus.setImageResource(R.drawable.ic_play_start_white);
                    }
                }
                break;
            // The target is the single shown spot or the spot at mCurrentIndex; type 1 plans a
            // walk and 0 a drive from the last fix, which is (0, 0) before any fix.
            case R.id.tv_wall:
                if (!Utils.isFastClick()) {
                    LatLng latLng;
                    if (mShowOnlyOneScene) {
                        latLng = new LatLng(mOnlyShowScene.getLatitude(), mOnlyShowScene.getLongitude());
                    } else {
                        latLng = new LatLng(mMapScenicList.get(mCurrentIndex).getLatitude(),
                                mMapScenicList.get(mCurrentIndex).getLongitude());
                    }
                    showProgress();
                    mMapViewImpl.getNavigationRouteInfoAndShow(1, mStartLongitude, mStartLatitude,
                            latLng.getLongitude(), latLng.getLatitude(), mapNavigationRouteListener);

                }
                break;
            case R.id.tv_car:
                if (!Utils.isFastClick()) {
                    LatLng latLng;
                    if (mShowOnlyOneScene) {
                        latLng = new LatLng(mOnlyShowScene.getLatitude(), mOnlyShowScene.getLongitude());
                    } else {
                        latLng = new LatLng(mMapScenicList.get(mCurrentIndex).getLatitude(),
                                mMapScenicList.get(mCurrentIndex).getLongitude());
                    }
                    LogUtil.d("getNavigationRouteInfoAndShow()=== 2 = ");
                    showProgress();
                    mMapViewImpl.getNavigationRouteInfoAndShow(0, mStartLongitude, mStartLatitude,
                            latLng.getLongitude(), latLng.getLatitude(), mapNavigationRouteListener);
                }
                break;
            // The static IMapView.mSceneOnlyShowIcon is the source of truth; it is read first and
            // then flipped.
            case R.id.switch_name:
                mMarkerShowLittleIcon = IMapView.mSceneOnlyShowIcon;
                if (mMarkerShowLittleIcon) {
                    mMapViewImpl.setSceneOnlyShowIcon(false);
                    mMarkerShowLittleIcon = false;
                    mSwitchName.setImageResource(R.drawable.ic_switch_name_on);
                } else {
                    mMapViewImpl.setSceneOnlyShowIcon(true);
                    mMarkerShowLittleIcon = true;
                    mSwitchName.setImageResource(R.drawable.ic_switch_name_do);
                }
                updateDataOnMapView(mMarkerShowLittleIcon);
                break;
            case R.id.ll_cartoon:
            case R.id.ll_cartoon2:
                Intent intent111 = new Intent(getActivity(), CartoonChapterListActivity.class);
                intent111.putExtra("city_id", mCityId + "");
                startActivity(intent111);
                break;
            case R.id.sc_layout:
                updateSuIndex(INDEX_SC);
                break;
            case R.id.tj_layout:
                updateSuIndex(INDEX_TJ);
                break;
            case R.id.qa_layout:
                updateSuIndex(INDEX_QA);
                break;
            // On the spot tab, the label "热门排序" means the list is sorted by distance; tapping
            // restores the server order, and otherwise a copy is sorted by distance ascending. On
            // the Q&A tab only the label flips and page 1 is reloaded.
            case R.id.ll_near:
            case R.id.tv_near2:
                if (sucIndex == INDEX_SC) {
                    if (scenicList != null) {

                        if (mTvNear.getText().equals("热门排序")) {
                            mTvNear.setText("距离排序");
                            mIvNear.setImageResource(R.drawable.ic_scenic_near);
                            adapter.clear();
                            adapter.addAll(scenicList);
                        } else {
                            mTvNear.setText("热门排序");
                            mIvNear.setImageResource(R.drawable.ic_scenic_near_hot);
                            List<ScenicSpotResponse> list = new ArrayList<>();
                            list.addAll(scenicList);
                            Collections.sort(list, new Comparator<ScenicSpotResponse>() {
                                @Override
                                public int compare(ScenicSpotResponse o1, ScenicSpotResponse o2) {
                                    return (int) (o1.getDistance() - o2.getDistance());
                                }
                            });
                            adapter.clear();
                            adapter.addAll(list);
                        }
                    }
                } else if (sucIndex == INDEX_QA) {
                    if (mTvNear.getText().equals("热门排序")) {
                        mTvNear.setText("距离排序");
                        mIvNear.setImageResource(R.drawable.ic_scenic_near);
                    } else {
                        mTvNear.setText("热门排序");
                        mIvNear.setImageResource(R.drawable.ic_scenic_near_hot);
                    }

                    if (mCityResponse != null) {
                        nearLa = mCityResponse.getLatitude();
                        nearLo = mCityResponse.getLongitude();
                    }
                    qaPage = 1;
                    mIScenicSpotPresenter.loadQaInfo(mCityId, 1);
                }
                break;
        }
    }

    /**
     * Builds the Q&A audio record from the loaded info. The label "播放音频" means the audio is local
     * and plays it; otherwise the download starts and QADownloadProgressEvent updates the label.
     */
    private void downloadAndOpen() {
        QAAudioEntity qaAudioEntity = new QAAudioEntity();
        qaAudioEntity.setName(mCityName);
        qaAudioEntity.setAudio(qaAudioInfo.getAudio());
        qaAudioEntity.setImage(qaAudioInfo.getImage());
        //qa音频页数是负数
        if (pageQaPayInfo != null) {
            qaAudioEntity.setDuration(-pageQaPayInfo.getData().getTotal().getQa_count());
        }
        qaAudioEntity.setVersion(qaAudioInfo.getVersion());
        qaAudioEntity.setSize((float) qaAudioInfo.getSize());
        qaAudioEntity.setSetId(qaDataBean.getSet_id() + "");


        if (qa_unlock_voice.getText().toString().equals("播放音频")) {

            PlayAudioUtils.playQAAudio(getActivity(), qaAudioEntity);
        } else {
            qa_voice.setImageResource(R.drawable.ic_sc_lock_voice_dow);
            mIScenicSpotsTabPresenter.downloadImgAndAudio(mCityId, qaAudioEntity,
                    qaAudioInfo.getImage(), qaAudioInfo.getAudio());
        }
    }

    /**
     * An existing player opens the player screen; without one, the selected spot starts playing.
     */
    private void openOrPlay() {
        if (BaseApplication.getInstance().getMusicService().mPlayer != null) {
            startActivity(new Intent(getActivity(), PlayAudioActivity.class));
        } else {
            PlayAudioUtils.playSceneAudio(getActivity(), mCheckScene, false);
        }
    }

    /**
     * 播放上一个界面传递来的音频，需要根据不同的音频类型进行区分，还有是否需要连续播放
     */
    private void playAudio(boolean isClickList) {
        // Spots with subspots open the child list from the map icon and play from the bubble.
        // Other spots that are locked need login and unlocking; unlocked or free spots play.
        // Route-audio points play their route from the selected point; route markers (type 2) do
        // nothing here.
        if (mCheckMarkerType == 1) {
            //景点或者子景点

            if (mCheckScene.getSubscenes() > 0) {
                //有子景点
                if (isClickList) {
                    goChildListPage(mCheckScene);
                } else {
                    openOrPlay();
                }
            } else {
                //没有子景点，判断景区是否有锁
                boolean isUnLook = Utils.isSceneLocked(mCheckScene.getIs_locked(), mCheckScene.getCity(),
                        mCheckScene.getId(), mCheckScene.getCountry());
                if (mCheckScene.getIs_locked()) {
                    if (isLogin()) {
                        //判断景区是否解锁了
                        if (isUnLook) {
                            // 没有解锁
                            chickUnlockItem(mCheckScene.getCity(), Integer.parseInt(mCheckScene.getId()));
                        } else {
                            //已经解锁了
                            if (isClickList) {
                                PlayAudioUtils.playSceneAudio(getActivity(), mCheckScene, false);
                            } else {
                                openOrPlay();
                            }
                        }
                    }
                }else{
                    if (isClickList) {
                        PlayAudioUtils.playSceneAudio(getActivity(), mCheckScene, false);
                    } else{
                        openOrPlay();
                    }

                }
            }

        } else if (mCheckMarkerType == 3) {
            if (getActivity() instanceof FragmentInitActivity
                    || getActivity() instanceof SomeFragmentActivity) {
                getActivity().finish();
            } else {
                PlayAudioUtils.playCityRouteAudio(getActivity(),
                        mRouteAudioMap.get(mCheckRouteAudio.getRoute()),
                        mRouteAudioMap.get(mCheckRouteAudio.getRoute()).indexOf(
                                mCheckRouteAudio));
            }
        }
    }

    /**
     * Callers pass a message text as the second argument.
     */
    public static void showQaSuccessDialog(Context context, String setId) {
        QaNoticeUnlockSuccessDialog qa = new QaNoticeUnlockSuccessDialog(context, setId);
        qa.show();
    }

    /**
     * Marks the unlock entry as 12320, which makes showBalanceUnlockResult and
     * showRechargeUnlockResult show the success info afterwards.
     */
    private void showLockDialog(PriceInfoEntity entity) {
        if (isLogin()) {
            BaseApplication.getInstance().setUnlockEntry(12320);
            SceneAudioUnlockActivity.openSceneAudioUnlockPage(getActivity(), entity,
                    String.valueOf(mCityResponse.getId()), String.valueOf(mCityResponse.getCountry()), mScId);
        }
    }

    /**
     * The download button taps rl_download_all, so the same checks as a manual download-all apply.
     * The app-wide flag limits the prompt to one per run.
     */
    private void showWifiNotice() {
        mWifiNoticeDialog = new NoticeWifiDownloadDialog(getActivity(),
                new NoticeWifiDownloadDialog.ClickDialogListener() {
                    @Override
                    public void clickCancel() {
                        mWifiNoticeDialog.dismiss();
                    }

                    @Override
                    public void clickDownload() {
                        mRlDownloadAll.performClick();
                        mWifiNoticeDialog.dismiss();
                    }
                });
        mWifiNoticeDialog.show();
        BaseApplication.getInstance().mShowWifiDialog = true;
    }

    /**
     * 下载离线地图
     */
    private void showOfflineMapDownDia() {
        // An already unlocked city map downloads at once. Otherwise the price is 0 unless the user
        // type equals "INDI-FREE", in which case it is offlineMapCoin.
        final double offmap_price = offlineMapCoin;
        if (Utils.isUnlockMapByCityId(BaseApplication.getInstance().getModel().getId(), mCityId + "")) {
            //已解锁该城市地图
            offlineMapDown();
        } else {
            OfflineMapDialog dialog;
            double price;

            if (!"INDI-FREE".equals(BaseApplication.getInstance().getModel().getType())) {
                //判断会员是否属于免费下载
                price = 0;
            } else {
                price = offmap_price;
            }
            dialog = new OfflineMapDialog(getActivity(), price, new OfflineMapDialog.OnDialogClickListener() {
                @Override
                public void onFreeClick() {
                    offlineMapDown();
                }

                @Override
                public void onPayClick() {
                    mIScenicSpotPresenter.loadPriceInfo(getActivity(), String.valueOf(mCityResponse.getId()), 0, false);
                }

                @Override
                public void onCoinClick(double price) {
                    if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                        //没有登录
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        // Balance at least the price opens the pay dialog as product 9013 and
                        // records 9013 as the unlock type, which UnlockQAResultEvent then skips; a
                        // lower balance opens the recharge screen.
                        if (BaseApplication.getInstance().getModel().getBalance() >= price) {
                            //余额不足时无法解锁
                            PriceInfo pin = new PriceInfo();
                            pin.city_name = mCityName;
                            pin.title = "解锁" + mCityName + "地图";
                            pin.price = (float) price;// 本次操作所需的金额
                            pin.productType = 9013;// 当前操作的类型
                            BaseApplication.getInstance().mUnlockType = 9013;// 本次操作的类型
                            //保存当前操作的城市Id到唯一实例中
                            BaseApplication.getInstance().cityId = mCityId + "";
                            UnlockPayInfoDialogUtil.showPayToUnlockDialog(getActivity(), pin.productType, pin, mCityId + "", null, true);
                        } else {
                            startActivity(new Intent(getActivity(), MyTTCurrencyActivity.class));
                        }
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * The same state machine as the download tap. Starting passes the screen density to the map
     * download, and the callbacks update both sets of views; only a finished download is saved to
     * preferences.
     */
    private void offlineMapDown() {
        if (offLineMapStatus == OFFLINE_MAP_STATUS_NO) {
            float density = getActivity().getResources().getDisplayMetrics().density;

            mMapViewImpl.downloadOfflineMap(mCityName, mCityId, density,
                    new IMapOffLineDowListener() {

                        @Override
                        public void startProgress() {
                            mIvMapOffStatus.setImageResource(R.mipmap.map_offline_ing);
                            mIvMapOffStatus2.setImageResource(R.mipmap.map_offline_ing);
                            ToastUtil.show(getActivity(), "开始下载");
                            offLineMapStatus = OFFLINE_MAP_STATUS_DOING;
                            mTvMapOffPro.setVisibility(View.VISIBLE);
                            mTvMapOffPro2.setVisibility(View.VISIBLE);
                            mTvMapOffStatus.setText("取消下载");
                            mTvMapOffStatus2.setText("取消下载");
                            mTvMapOffStatus.setTextColor(0xff666666);
                            mTvMapOffStatus2.setTextColor(0xff666666);
                        }

                        @Override
                        public void onUpdataProgress(int Progress) {
                            mTvMapOffPro.setText(Progress + "%");
                            mTvMapOffPro2.setText(Progress + "%");
                        }

                        @Override
                        public void endProgress(String msg) {
                            ToastUtil.show(getActivity(), "下载完成");
                            LogUtil.d("离线地图列表 刷新存储= " + offLineMapStatus);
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
                            offLineMapStatus = OFFLINE_MAP_STATUS_DONE;
                            SharePreUtil.getInstance().putInt(
                                    "offline_status" + mCityId,
                                    OFFLINE_MAP_STATUS_DONE);
                        }

                        @Override
                        public void onError(String msg) {
                        }
                    });
        } else if (offLineMapStatus == OFFLINE_MAP_STATUS_DOING) {
            mMapViewImpl.pauseDownloadOfflineMap(mCityName);
            offLineMapStatus = OFFLINE_MAP_STATUS_NO;
            updataOffmapView(offLineMapStatus);
        } else if (offLineMapStatus == OFFLINE_MAP_STATUS_PA) {
            mMapViewImpl.restartDownloadOfflineMap(mCityName);
        }
    }

    /**
     * Also forwards results to the UMShareAPI instance so share flows started from this screen can
     * complete.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Opens the route list; a RoutInfoClickEvent with a position is handled by clickRoute.
     */
    private void showRouteInfoDialog() {
        ShowRoutInfoActivity.startActivity(getActivity(), (ArrayList<CityRouteInfo>) mRouteInfoList);
    }

    /**
     * 路线列表点击定位方法
     */
    public void clickRoute(int pos) {
        // The position indexes mRouteInfoList as sorted by showRouteLineOnMap. A locked route asks
        // for login, then loads its price if it is still locked for this user; otherwise the
        // camera centres on the route.
        CityRouteInfo cityRouteInfo = mRouteInfoList.get(pos);

        if (cityRouteInfo.isIs_locked()) {
            if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                //没有登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                //判断该路线是否锁定
                if (Utils.isCityRouteLocked(cityRouteInfo.isIs_locked(), cityRouteInfo.getId())) {
                    // 没有解锁，就去获取解锁相关信息
                    mIScenicSpotPresenter.loadRoutePriceInfo(cityRouteInfo.getId());
                } else {
                    moveRouteToCenter(cityRouteInfo);
                }
            }

        } else {
            moveRouteToCenter(cityRouteInfo);
        }
    }

    /**
     * Uses expandMapNoLoad, which does not reselect the current spot, so the camera stays on the
     * route.
     */
    private void moveRouteToCenter(CityRouteInfo cityRouteInfo) {
        mMapViewImpl.moveCamera(
                cityRouteInfo.getLatitude(), cityRouteInfo
                        .getLongitude());
        expandMapNoLoad();
    }

    /**
     * Sends the PDF path, guide title, city id and city to the PDF screen with the download option
     * enabled.
     */
    private void openPDF(File file) {
        Intent intent2 = new Intent(getActivity(), ShowPDFActivity.class);
        intent2.putExtra("file_path", file.getAbsolutePath());
        intent2.putExtra("mTitleStr", mCityGuideInfo.getTitle());
        intent2.putExtra("city_id", mCityId);
        intent2.putExtra("show_download", true);
        intent2.putExtra("city", mCityResponse);
        startActivity(intent2);
    }

    /**
     * Type 2 is used when online or when the spot is not saved; type 4 when offline with the spot
     * saved. Saved play info is attached if DBUtil has any.
     */
    public void goChildListPage(ScenicSpotResponse scenic) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("scenic", scenic);
        bundle.putParcelable("city", mCityResponse);
        int type;
        if (NetUtils.getNetUtilsIntance().isConnected()
                || !DBUtil.isScenicSaved(scenic.getId())) {
            type = 2;
        } else {
            // 无网络且已离线保存
            type = 4;
        }
        bundle.putInt("type", type);
        List playInfo2 = DBUtil.getScenePlayInfoBySceneId(scenic.getId());
        if (playInfo2 != null) {
            bundle.putParcelableArrayList("play_info",
                    new ArrayList<>(playInfo2));
        }
        Intent intent = new Intent(getActivity(), ChildScenicActivity.class);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }


    /**
     * 弹出显示导航地图的dialog
     */
    private void showMapDialog() {

        // Uses the single shown spot or the spot at mCurrentIndex, with the current mode and the
        // last fix as origin.
        ScenicSpotResponse scenicSpot;
        if (mShowOnlyOneScene) {
            scenicSpot = mOnlyShowScene;
        } else {
            scenicSpot = mMapScenicList.get(mCurrentIndex);
        }
        DialogUtils.showMapDialog(getActivity(), mSelectedCar,
                mStartLatitude, mStartLongitude, scenicSpot);
    }

    /**
     * 通过url调起高德地图
     *
     * @param sourceApplication 调起方标识
     * @param slat              起点纬度
     * @param slon              起点经度
     * @param sname             起点名称
     * @param dlat              终点纬度
     * @param dlon              终点经度
     * @param dname             终点名称
     * @param type              路线类型
     */
    public static String getGdMapUri(String sourceApplication,
                                     String slat, String slon, String sname,
                                     String dlat, String dlon, String dname, String type) {
        // The type is appended right after "t="; it is also passed as an eighth argument that none
        // of the seven placeholders reads.
        return String.format("amapuri://route?sourceApplication=%1$s&slat=%2$s&slon=%3$s&sname=%4$s&dlat=%5$s&dlon=%6$s&dname=%7$s&dev=0&m=0&t=" + type,
                sourceApplication, slat, slon, sname, dlat, dlon, dname, type);
    }

    /**
     * Walks the listed spots in order. The first locked spot stops the walk and opens a buy
     * dialog; spots before it have already been queued through saveScData. For example [open A,
     * locked B, open C] queues A, asks about B and never reaches C.
     */
    private void getCanDownloadAll() {
        List<ScenicSpotResponse> all = adapter.getAllData();

        boolean havNoScOperated = true;//没有遇到未解锁的景点
        for (final ScenicSpotResponse sc : all) {
            if (Utils.isSceneLocked(sc.getIs_locked(), sc.getCity(), sc.getId(), sc.getCountry())) {//未解锁景点，弹出购买dialog
                havNoScOperated = false;
                new AlertDialog.Builder(getActivity())
                        .setTitle("您有未解锁的景点，请购买后进行下载")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("购买并下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (!Utils.isFastClick()) {//获取价格
                            mScId = sc.getId();
                            mIScenicSpotPresenter.loadPriceInfo(getActivity(), String.valueOf(mCityResponse.getId()), Integer.parseInt(sc.getId()), false);
                        }
                    }
                }).show();
                break;
            } else {
                DownloadOfflinePackageUtil.saveScData(getActivity(), sc.getId());
            }
        }
        if (havNoScOperated) {
            boolean isTypeWifi = NetUtils.getNetUtilsIntance().isWifi(getActivity());
            // On mobile data without earlier consent a sheet asks first, and the consent is kept
            // under "key_is_type_mobile".
            boolean key_is_type_mobile = SharePreUtil.getInstance().getBoolean("key_is_type_mobile", false);
            if (!isTypeWifi && !key_is_type_mobile) {
                hideProgress();
                DialogUtils.showNetStatusNotice(getActivity(), new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        SharePreUtil.getInstance().putBoolean("key_is_type_mobile", true);
                        ToastUtil.showInCenter(getActivity(), "已允许\n在3G/4G环境下使用流量下载");
                        startDownload();
                    }
                });
            } else {
                startDownload();
            }
        } else {
            hideProgress();
        }
    }


    /**
     * Passes the current label, so an idle "全部下载" label switches to the running look before the
     * city package URL is requested.
     */
    private void startDownload() {
        LogUtil.d("开始下载 startDownload...");

        updateDownloadStatus(mTvShowDownloadState.getText().toString());

        // The city id is passed both as a string and as an int.
        DownloadOfflinePackageUtil.getInstance().getDownloadUrlById(getActivity(), String.valueOf(mCityResponse.getId()), DownloadOfflinePackageUtil.TYPE_PACK_CITY, mCityResponse.getId(), null);
    }

    /**
     * 停止下载
     */
    private void stopDownload() {
        // Queued entries are deleted from the database first; then, for each one that is
        // downloading, the current download is cancelled. Sizes and pages are refreshed, and the
        // label passed on turns the button back to idle.
        LogUtil.d("停止下载 startDownload...");
        List<OfflineFileEntity> offlineFileEntities = DBUtil.getWaitDownloadEntityByCityId(mCityResponse.getId());
        hideProgress();
        //删除数据库
        for (OfflineFileEntity mEntity : offlineFileEntities) {
            DBUtil.deleteHadDownloadItem(mEntity);
        }
        //取消下载
        for (OfflineFileEntity mEntity : offlineFileEntities) {
            if (DownloadOfflinePackageUtil.getInstance().isScenicDownloading(String.valueOf(mEntity.getId()))) {
                DownloadOfflinePackageUtil.getInstance().cancelCurrentDownload();
            }
        }
        ToastUtil.show(BaseApplication.getInstance(), "取消下载");
        DownloadOfflinePackageUtil.getInstance().updateDownloadSize();
        DownloadOfflinePackageUtil.getInstance().updatePage();

        updateDownloadStatus(mTvShowDownloadState.getText().toString());
    }

    /**
     * Pending handler work, including the delayed promotional dialog and the map animations, is
     * dropped before the view goes away.
     */
    @Override
    public void onDestroyView() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();

        if(mMapViewImpl != null){
            mMapViewImpl.onLowMemory(ScenicSpotFragment.class);
            mMapViewImpl.onStop(ScenicSpotFragment.class);
            mMapViewImpl.onDestroyView(ScenicSpotFragment.class);
        }
    }

    /**
     * Removes the EventBus and music registrations made in onCreate and switches self-guide off
     * app-wide.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();


        EventBus.getDefault().unregister(this);
        NewMusicService.removeListener(this);
        BaseApplication.getInstance().mCityRouteSelfGuide = false;
        LogUtil.d("dbg 景点列表 onDestroy...");
    }

    /**
     * Resumes the map, then applies refreshes deferred while hidden: the per-spot download status,
     * and the list with the download label.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (mMapViewImpl != null) {
            mMapViewImpl.onResume(ScenicSpotFragment.class);
        }

        LogUtil.d("dbg  页面 可见了");

        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());

        Utils.hideSoftInputForce(getActivity());

        if (mUpdateDownloadStatus) {
            refreshSceneDownloadStatus();

        }
        if (mNeedRefreshView) {
            refreshListShow();
            showDownloadStatus();
            mNeedRefreshView = false;
        }
        if (!mMapStatus) {
            showWifiStatus();
        }

    }

    /**
     * An entity from the download manager supplies status and progress; otherwise a queued spot
     * gets 1, a saved one 3, and anything else -1. Status 3 makes setData use the locally stored
     * image. Spot ids must parse as integers for the queue check.
     */
    private void refreshSceneDownloadStatus() {
        if (scenicList != null && scenicList.size() > 0) {
            for (ScenicSpotResponse scenic : scenicList) {
                OfflineFileEntity mOfflineFileEntity = DownloadOfflinePackageUtil.getInstance().getDownloadEntityWithScenic(scenic);
                if (mOfflineFileEntity != null) {
                    scenic.setDownloadStatus(mOfflineFileEntity.getStatus());
                    scenic.setDownloadProgress(mOfflineFileEntity.getProgress());
                    LogUtil.d("刷新 " + scenic.getName() + " 状态值： " + scenic.getDownloadStatus() + " 进度： " + scenic.getDownloadProgress());
                } else {
                    if (DBUtil.isScenicInWaitDownloadList(Integer.valueOf(scenic.getId()))) {
                        scenic.setDownloadStatus(1);
                    } else {
                        if (DBUtil.isScenicSaved(scenic.getId())) {
                            scenic.setDownloadStatus(3);
                        } else {
                            scenic.setDownloadStatus(-1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Pairs with onSupportVisible: dark status bar and paused map.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());

        if(mMapViewImpl != null){
            mMapViewImpl.onPause(ScenicSpotFragment.class);
        }
    }

    /**
     * Returns -1 when no listed spot has the id.
     */
    private int getItemIndex(String id) {
        int ret = -1;
        for (int i = 0; i < adapter.getAllData().size(); i++) {
            if (TextUtils.equals(adapter.getItem(i).getId(), id)) {
                ret = i;
                break;
            }
        }
        return ret;
    }

    /**
     * Cycles through five colours by index; for example index 7 gives "#F15C00".
     */
    private String getRouteLineColor(int position) {
        return (new String[]{"#FF0000", "#F15C00", "#24B9FF", "#9931A2", "#056400"})[position % 5];
    }

    /**
     * Redraws the list and closes any progress dialog still open.
     */
    private void refreshListShow() {
        if (adapter != null && adapter.getAllData() != null) {
            adapter.notifyDataSetChanged();

            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismissDialog();
            }
        }
    }


    /**
     * Haversine distance with a radius in metres, rounded to four decimals. Points one degree of
     * latitude apart on the same meridian give 6378137 × π / 180, about 111319.49 m; identical
     * points give 0.
     */
    public double getDistance(double long1, double lat1, double long2, double lat2) {
        double a, b, R;
        R = 6378137; // 地球半径
        lat1 = rad(lat1);
        lat2 = rad(lat2);
        a = lat1 - lat2;
        b = rad(long1) - rad(long2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * R;
        s = (double) Math.round(s * 10000) / 10000;
        return s;
    }

    private void loadNearCityDataAndShow() {
        loadNearCity();
    }

    /**
     * Sends the app's stored coordinates; showNearCityInfo or showNearCityEmpty receives the
     * answer.
     */
    private void loadNearCity() {
        Map<String,Object> map = new HashMap<>();
        map.put("latitude",BaseApplication.getInstance().getLatitude());
        map.put("longitude",BaseApplication.getInstance().getLongitude());
        mIScenicSpotPresenter.loadNearCityInfo(map);
        mIScenicSpotPresenter.loadCityGuide(mCityId);
    }

    /**
     * Closing the no-city dialog leaves the screen.
     */
    @Override
    public void showNearCityEmpty() {
        new ShowNoNearCityDialog(getActivity(), new ShowNoNearCityDialog.OnClickClose() {
            @Override
            public void onClose() {
                _mActivity.onBackPressed();
            }
        }).show();
    }

    /**
     * Opens the route price dialog with product code 8997, unless detached.
     */
    @Override
    public void showRoutePrice(String cityRouteId, PriceInfo dataBean) {
        if (!isAdded()) {
            return;
        }
        UnlockCartoonOrCityRoutePriceInfoDialog.showCityRouteUnlockPriceInfoDialog(getActivity(), cityRouteId, dataBean, 8997);
    }

    /**
     * Only the brochure id is kept.
     */
    @Override
    public void showBrochureInfo(BrochureEntryInfo data) {
        mBrochureId = data.getBrochure_id();
    }

    /**
     * Every item does the same thing: switch to the first tab and post a FragmentJumpEvent with
     * this city's country id; the tapped item is not used.
     */
    @Override
    public void showAliasCityList(List<AliasCityInfo> data) {
        AliasCityAdapter mAdapter = new AliasCityAdapter(getActivity(), data, new AliasCityAdapter.OnClickHisItemListener() {
            @Override
            public void onClickItem(int position, AliasCityInfo mDataBean) {
                getMainActivity().setCustomTab(MainTabActivity.FIRST);

                Bundle bundle = new Bundle();
                bundle.putString("country_id", "" + mCountryId);
                FragmentJumpEvent event = new FragmentJumpEvent(bundle, null, 1);
                EventBus.getDefault().post(event);
            }
        });
        alias_city_list.setAdapter(mAdapter);
    }

    /**
     * The Q&A flag changes only on code 0. Page 1 replaces the list and later pages append. For an
     * unlocked set, a stored audio record for this set and user turns the voice label into "播放音频";
     * a database error counts as no record.
     */
    @Override
    public void showQaInfo(PlayQaPagInfo paginfo, int pageIndex) {
        if (paginfo != null) {
            if (paginfo != null && paginfo.getCode() == 0) {
                haseQa = paginfo.getData() != null && paginfo.getData().getResults().size() > 0 && paginfo != null;
            }
            // A page without data only updates the tabs.
            if (paginfo.getData() == null) {
                showQuestionList(haseQa, haseTj);
                return;
            }
            qaDataBean = paginfo.getData();
            qaPage = pageIndex;
            List<HomeQaPagInfo.DataBean> beanList = qaDataBean.getResults();
            mQaSetId = qaDataBean.getSet_id();
            if (qaListAdapter == null) {
                qaListAdapter = new QAListAdapter2(getActivity());
                qaListAdapter.setOnItemClickListener(qaListClickListener);
                qaListAdapter.setMore(R.layout.view_more, ScenicSpotFragment.this);
                mQaList.setAdapter(qaListAdapter);
            }
            if (pageIndex == 1) {
                if (qaListAdapter.getAllData().size() > 0) {
                    qaListAdapter.clear();
                }

                qaListAdapter.addAll(beanList);
            } else {

                qaListAdapter.addAll(beanList);
            }
            boolean isUnlock = Utils.isQaSetUnLocket("" + mQaSetId);
            if (isUnlock) {
                qa_unlock_txt.setText("已解锁");
                qa_lock.setImageResource(R.drawable.ic_sc_lock_all);
                String set_id = "" + qaDataBean.getSet_id();
                QAAudioEntity qaAuidoEntity = null;
                try {
                    qaAuidoEntity = Xutil.getInstance().selector(QAAudioEntity.class)
                            .where("set_id", "=", set_id)
                            .and("user_id", "=", Integer.valueOf(BaseApplication.getInstance().getModel().getId()))
                            .findFirst();

                } catch (DbException e) {
                }

                qa_voice.setImageResource(R.drawable.ic_sc_lock_voice);
                if (qaAuidoEntity != null) {
                    qa_unlock_voice.setText("播放音频");
                } else {
                    qa_unlock_voice.setText("收听全部");
                }

            } else {
                qa_unlock_txt.setText("解锁全部");
                qa_unlock_voice.setText("解锁音频");
                qa_lock.setImageResource(R.drawable.ic_sc_unlock_all);
                qa_voice.setImageResource(R.drawable.ic_sc_unlock_voice);
            }
        }
        showQuestionList(haseQa, haseTj);
    }

    @Override
    public void showRouteAudioInfo(List<CityRouteAudioEntity> data) {
        groupRouteAudioList(data);
    }

    /**
     * The recommendation list changes only on code 0, yet the adapter is refilled from tjBeanList
     * either way.
     */
    @Override
    public void showTjInfo(PlayTjPagInfo paginfo) {
        if (paginfo != null) {
            if (paginfo != null && paginfo.getCode() == 0) {
                haseTj = paginfo.getData() != null && paginfo.getData().size() > 0 && paginfo != null;
                tjBeanList = paginfo.getData();
            }
            if (tjListAdapter == null) {
                tjListAdapter = new TJListAdapter(getActivity());
                tjListAdapter.setOnItemClickListener(tjListClickListener);
                mTjList.setAdapter(tjListAdapter);
            }
            if (tjListAdapter.getAllData().size() > 0) {
                tjListAdapter.clear();
            }
            tjListAdapter.addAll(tjBeanList);
        }
        showQuestionList(haseQa, haseTj);
    }

    /**
     * Re-applies the current tab so the voice button appears if the Q&A tab is already open.
     */
    @Override
    public void showQaVoice(QAAudioInfo info) {
        qaAudioInfo = info;
        haseQaVoice = true;
        updateSuIndex(sucIndex);
    }

    /**
     * Shows the guide button only when the guide has a paper.
     */
    @Override
    public void showCityGuide(CityGuideInfo info) {
        mCityGuideInfo = info;
        if (!TextUtils.isEmpty(info.getPaper())) {
            mIvCityGuide.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Arrives after the map is created. With a daily plan, the plan is drawn and its first day
     * fills the panel, whose checkbox draws or hides the plan; review mode hides the panel.
     */
    @Override
    public void showCityPlayInfo(CityPlayInfo cityPlayInfo) {
        this.mCityPlayInfo = cityPlayInfo;

        if (mCityPlayInfo.getData().getDaily_plan().size() > 0 && !BaseApplication.getInstance().isMiInReview()) {
            final List<CityPlayInfo.DataBean.DailyPlanBean> list = mCityPlayInfo.getData().getDaily_plan();
            plantLayout.setVisibility(View.VISIBLE);
            mMapViewImpl.drawCityPlan(mCityPlayInfo.getData().getDaily_plan());
            plantLayout.setData(list.get(0), new PlantLayout.OnSCClickListener() {
                @Override
                public void onClick(boolean isCheck) {
                    if (isCheck) {
                        mMapViewImpl.drawCityPlan(mCityPlayInfo.getData().getDaily_plan());
                    } else {
                        mMapViewImpl.hidCityPlan();
                    }
                }
            });

        } else {
            plantLayout.setVisibility(View.GONE);
        }

    }

    /**
     * The share button and money note appear only when the app-wide invitation entry is on.
     */
    @Override
    public void showInvitationActivityInfo(InvitationActivityEntity activityEntity) {
        this.mShareInfo = activityEntity;
        if (BaseApplication.getInstance().mInvitationEntry) {
            mTvShowMoneyInfo.setVisibility(View.VISIBLE);
            mIvShare.setVisibility(View.VISIBLE);
        } else {
            mTvShowMoneyInfo.setVisibility(View.GONE);
            mIvShare.setVisibility(View.GONE);
        }

    }
    /**
     * Stores the offline price and opens the download dialog when asked. The promotional dialog
     * needs tjOneInfo with an album; its daily count resets when the stored time is on another
     * day. For example count 4 gives 4 % 3 = 1, the route notice, and stores 5. The route case
     * returns without storing if the city is missing, and shows nothing without routes or while
     * hidden.
     */
    @Override
    public void showDialogInfo(final HomeQaPagInfo.DataBean dataBean, final TjOneInfo.DataBean  tjOneInfo, final CityMapResponse cityMapResponse,boolean isLoadOff) {
        this.cityMapResponse=cityMapResponse;
        offlineMapCoin=cityMapResponse.getOffline_map_price();
        if (isLoadOff){
            showOfflineMapDownDia();
        }
        final long nowTime = System.currentTimeMillis();
        long lastTime = SharePreUtil.getInstance().getLong("HOME_CITY_DIALOG_TIME");
        int count = SharePreUtil.getInstance().getInt("HOME_CITY_DIALOG_COUNT", 0);
        if (!Utils.isSameDay(nowTime, lastTime)) {
            count = 0;
            SharePreUtil.getInstance().putInt("HOME_CITY_DIALOG_COUNT", count);
        }
        if (mHandler == null) {
            mHandler = new Handler();
        }
        /**
         * 进入页面10秒钟后才弹窗口
         * 距上次弹窗满60分钟才再弹，每天最多9次
         * 按顺序循环展示：今日必听一条、城市路线一条、新人答题一个
         */
        if (count < 9 && Utils.isCustomMinutesAgo(lastTime, nowTime, 60)&&tjOneInfo!=null&&tjOneInfo.getAlbum()!=null) {
            final int finalCount = count;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (finalCount % 3 == 0) {//展示今日必听一条
                        final ShowCityMustListenDialog dialog = new ShowCityMustListenDialog(getMainActivity(), tjOneInfo, new ShowCityMustListenDialog.OnDialogClickListener() {
                            @Override
                            public void onGoClick() {
                                Bundle args = new Bundle();
                                args.putString("id", "" + tjOneInfo.getAlbum().getId());
                                start(NewAlbumDetailsFragment.newInstance(args));
                            }
                        });
                        dialog.show();

                    } else if (finalCount % 3 == 1) {//展示城市路线一条
                        if (mCityResponse==null){
                            return;
                        }
                        if (mCityResponse.getRoute_list() != null && mCityResponse.getRoute_list().size() > 0&&isVisible()) {
                            NoticeOpenCityRouteDialog.showNoticeOpenCityRoute(getActivity(), mCityResponse, new NoticeOpenCityRouteDialog.OnClickShowRouteListener() {
                                @Override
                                public void onClickShow() {
                                    expandMap();
                                    showRouteInfoDialog();

                                }

                                @Override
                                public void onClickClose() {
                                }
                            });

                        }
                    } else {//展示新人答题一个
                            ShowQuesstionAnswerHomeDialog.showOpenQADialog(getActivity(), dataBean, new ShowQuesstionAnswerHomeDialog.OnClickBtnListener() {
                                @Override
                                public void onClickShowDetail(int id) {
                                    QuestionAnswerPageDetailActivity.start(getActivity(), id, mCityId);
                                }

                                @Override
                                public void onClickClose() {

                                }
                            });
                    }

                    SharePreUtil.getInstance().putLong("HOME_CITY_DIALOG_TIME", nowTime);
                    SharePreUtil.getInstance().putInt("HOME_CITY_DIALOG_COUNT", finalCount + 1);
                }
            }, 10000L);
        }
    }


    /**
     * Also resumes the map. A non-zero isPurchaseCLick refreshes the purchased cities, then 1
     * reloads the user and 2 clears the trade id before resetting.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMapViewImpl != null) {
            mMapViewImpl.onResume(ScenicSpotFragment.class);
        }
        if (isPurchaseCLick != 0) {
            mIScenicSpotsTabPresenter.getPurchasedCity(getActivity());
        }
        if (isPurchaseCLick == 1) {//充值
            mIPersonalPresenter.reloadPersonalInfo(getActivity(), BaseApplication.getInstance().getModel().getId());
            isPurchaseCLick = 0;
        } else if (isPurchaseCLick == 2) {//购买。
            BaseApplication.getInstance().mPayTradeId = "";
            isPurchaseCLick = 0;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapViewImpl != null) {
            mMapViewImpl.onPause(ScenicSpotFragment.class);
        }
    }

    /**
     * Map state is saved along with the fragment's.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapViewImpl != null) {
            mMapViewImpl.onSaveInstanceState(outState, ScenicSpotFragment.class);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapViewImpl != null) {
            mMapViewImpl.onLowMemory(ScenicSpotFragment.class);
        }
    }

    @Override
    public void showPurchase() {
        refreshListShow();
    }

    /**
     * Ignored once detached. Creates the map on the first city, adopts its id, country and name,
     * stores it as the last opened city, refreshes the download label, prepares the grid, records
     * the visit with the same 450 ms throttle and loads the share data.
     */
    @Override
    public void showCityInfo(CityResponse cityResponse) {
        if (!isAdded()) {
            return;
        }
        this.mCityResponse = cityResponse;
        if (cityResponse != null) {
            mRouteInfoList = cityResponse.getRoute_list();

            if (mMapViewManager == null) {
                initMapview();
            }
            this.mCityId = mCityResponse.getId();
            this.mCountryId = mCityResponse.getCountry();

            mIScenicSpotPresenter.loadCityGuide(mCityId);
            if (!TextUtils.isEmpty(mCityResponse.getName())) {
                mCityName = mCityResponse.getName();
                mTvTitle.setText(mCityResponse.getName());
                if (getActivity() instanceof MainTabActivity) {
                    getMainActivity().setBottomCityLabel(mCityResponse.getName());
                }
            }

            //首页数据，保留最后访问的城市数据
            SharePreUtil.getInstance().saveObject("home_open_last_city_info", mCityResponse);
            showDownloadStatus();
            initRecyclerView();

            long currTime = System.currentTimeMillis();
            if (Math.abs(currTime - BaseApplication.getInstance().savehisTime) > 450) {
                BaseApplication.getInstance().savehisTime = currTime;
                AnalyticUtil.addCityToVisitList(String.valueOf(cityResponse.getId()), cityResponse.getName());
            }
            loadShareInfo();
        }

    }


    /**
     * Opens the Q&A unlock dialog with the audio info and city name attached.
     */
    @Override
    public void showQuestionPayInfo(PageQaPayInfo questionPayInfo) {
        this.pageQaPayInfo = questionPayInfo;

        if (pageQaPayInfo != null) {
            UnlockPageQaDialog dialog = new UnlockPageQaDialog(getActivity(), questionPayInfo, true, 0,mQaSetId);
            dialog.setQaAudioInfo(qaAudioInfo, mCityName);
            dialog.show();
        }
    }


    /**
     * Adopts the nearest city, sets the title bar, requests its spots and weather, and reads its
     * offline state once.
     */
    @Override
    public void showNearCityInfo(CityResponse nearCityResponse) {
        this.mCityResponse = nearCityResponse;

        mRouteInfoList = nearCityResponse.getRoute_list();

        this.mCityId = mCityResponse.getId();
        this.mCityName = mCityResponse.getName();
        initTitleBar(rootView, mCityName, this);

        initRecyclerView();
        loadScenicSpotList();
        mIScenicSpotPresenter.loadWeatherInfo(getActivity(), String.valueOf(mCityId));
        if (!ofmapinit&&mCityId!=0){
            offLineMapStatus = SharePreUtil.getInstance().getInt("offline_status"+mCityId, OFFLINE_MAP_STATUS_NO);
            updataOffmapView(offLineMapStatus);
            ofmapinit=true;
        }

    }

    /**
     * Keeps the current token, because the reloaded model replaces the stored one.
     */
    @Override
    public void reloadPersonalInfo(UserModel model) {
        if (isAdded()) {
            if (mDialog != null) {
                mDialog.dismissDialog();
            }
            if (model != null) {
                model.setToken(BaseApplication.getInstance().getModel().getToken());
                BaseApplication.getInstance().setModel(model);

                SharePreUtil.getInstance().saveObject("key_user_model", model);
            }

            refreshListShow();
        }
    }


    @Override
    public void showLoadPurchasedCitySuccess() {
        refreshListShow();
    }

    /**
     * Retry from the network view reloads the city and its spots.
     */
    @Override
    public void retry() {
        mIScenicSpotPresenter.loadCityAndSceneList(getActivity(), mCityId, getRequestParams(), mFromHomeLocation);
    }

    /**
     * Only while visible. Order type 2 refreshes the purchased cities; the success info appears
     * only for entry 12320.
     */
    @Override
    public void showBalanceUnlockResult(UserOrderResponse order, String tradeType) {
        if (isVisible()) {
            if (order.getType() == 2) {
                mIScenicSpotsTabPresenter.getPurchasedCity(getActivity());
            }
            BaseApplication.getInstance().mPayTradeId = "";
            mIPersonalPresenter.reloadPersonalInfo(getActivity(), BaseApplication.getInstance().getModel().getId());
            if (BaseApplication.getInstance().getUnlockEntry() == 12320) {
                UnlockUtils.showUnlockSuccessInfo(getActivity(), order, tradeType);
            }
        }
    }

    /**
     * Only while visible; entry 12320 also reloads all unlock info before showing success.
     */
    @Override
    public void showRechargeUnlockResult(ConfirmWXPayResponse order, String tradeType) {
        if (isVisible()) {
            mIScenicSpotsTabPresenter.getPurchasedCity(getActivity());
            mIPersonalPresenter.reloadPersonalInfo(getActivity(), BaseApplication.getInstance().getModel().getId());
            if (BaseApplication.getInstance().getUnlockEntry() == 12320) {
                UnlockUtils.loadAllUnlockInfo(getActivity(), 17031);
                UnlockUtils.showUnlockSuccessInfo(getActivity(), order, tradeType);
            }
        }
    }

    /**
     * Playing or closing clears mNearRouteDialog so a later fix can prompt again.
     */
    private void showRouteAudioDialog(final CityRouteAudioEntity nearestRouteAudio) {
        mNearRouteDialog = ShowNoticeDialog.showNearHaveRouteRaioDialog(getActivity(),
                nearestRouteAudio, new ShowNoticeDialog.OnClickBtnListener() {
                    @Override
                    public void onClickShowDetail() {
                        PlayAudioUtils.playCityRouteAudioSingle(getActivity(), nearestRouteAudio, true);
                        mNearRouteDialog = null;
                    }

                    @Override
                    public void onClickClose() {
                        mNearRouteDialog = null;
                    }
                });
    }


    /**
     * The route comes from the selected route-audio point, else from the selected route; with
     * neither, the result is null. Only points within 0.2 MapUtils distance units and above 0
     * qualify, and the closest wins: points at 0.15 and 0.05 give the 0.05 one.
     */
    private CityRouteAudioEntity getNearestRouteAudio(LatLng currLocation) {
        String routeId;
        if (mCheckRouteAudio != null) {
            routeId = mCheckRouteAudio.getRoute();

        } else {
            if (mCheckRoute != null) {
                routeId = mCheckRoute.getId();
            } else {
                return null;
            }
        }
        if (TextUtils.isEmpty(routeId)) {
            return null;
        }
        CityRouteAudioEntity nearestRouteAudio = null;
        List<CityRouteAudioEntity> routeAudioList = mRouteAudioMap.get(routeId);
        double minDistance = 0.2;
        double tempDistance;
        for (CityRouteAudioEntity audioEntity : routeAudioList) {
            tempDistance = MapUtils.getDistance(Point.fromLngLat(currLocation.getLongitude(),
                    currLocation.getLatitude()), Point.fromLngLat(audioEntity.getLongitude(),
                    audioEntity.getLatitude()));
            LogUtil.d("distance = " + tempDistance);
            if (tempDistance <= minDistance && tempDistance > 0) {
                minDistance = tempDistance;
                nearestRouteAudio = audioEntity;
            }
        }
        return nearestRouteAudio;
    }

    /**
     * Review mode and null do nothing. Downloaded spots (status 3) use their local image, cached
     * on the spot. Self-guide is hidden, then the bubble, the highlight and the distance are
     * updated.
     */
    private void setData(ScenicSpotResponse response, boolean isCheck) {
        if (response == null || BaseApplication.getInstance().isMiInReview()) {
            return;
        }
        String imagePath = response.getImage();
        if (response.getDownloadStatus() == 3) {
            if (TextUtils.isEmpty(response.getImagePath())) {
                imagePath = DBUtil.getSceneImagePath(response.getId());
                response.setImagePath(imagePath);
            } else {
                imagePath = response.getImagePath();
            }
        }
        mIvSelfGuide.setVisibility(View.GONE);
        addScenePlayMarkers(response, imagePath, isCheck);
        refreshMapMarkerShow(response);
        updateDistance(response);
    }

    /**
     * A new bubble is inflated every call and old play markers are removed. The explanation count
     * is subspots + 1. Without an image URL the bubble is never added. The final flag shows the
     * bubble buttons when navigation is offered or forceShow is set.
     */
    private void addScenePlayMarkers(final ScenicSpotResponse scenicSpotResponse, String iconUrl, final boolean forceShow) {
        view_sc_dia = LayoutInflater.from(getActivity()).inflate(R.layout.view_sc_dia, null);
        TextView sc_name = view_sc_dia.findViewById(R.id.sc_name);
        TextView sc_name_eu = view_sc_dia.findViewById(R.id.sc_name_eu);
        final ImageView sc_image = view_sc_dia.findViewById(R.id.sc_image);
        view_daohang = view_sc_dia.findViewById(R.id.view_daohang);
        view_play = view_sc_dia.findViewById(R.id.view_play);
        TextView tv_qa_num = view_sc_dia.findViewById(R.id.tv_qa_num);
        TextView tv_distance = view_sc_dia.findViewById(R.id.tv_distance);
        mMapViewImpl.removeScenePlayMarkers();
        //计算距离
        double distance = MapUtils.getDistance(Point.fromLngLat(mStartLongitude, mStartLatitude), Point.fromLngLat(scenicSpotResponse.getLongitude(), scenicSpotResponse.getLatitude()));
        // A negative distance, or no stored position yet, is not shown, and the text view keeps
        // its layout default.
        if (distance >= 0 && mStartLatitude != 0) {

            // Distances below 1 show as "1km", above 10000 as "1万+km", and the rest are truncated:
            // 3.7 shows "3km".
            distance = distance < 1.0 ? 1.0 : distance;
            if (distance > 10000) {
                tv_distance.setText("1万+km");
            } else {
                tv_distance.setText((int) distance + "km");
            }
        }
        tv_qa_num.setText((scenicSpotResponse.getSubscenes() + 1) + "个讲解");
        sc_name.setText(scenicSpotResponse.getName());
        sc_name_eu.setText(scenicSpotResponse.getName_en());
        view_play.setVisibility(View.INVISIBLE);
        view_daohang.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(iconUrl)) {
            final View popup = view_sc_dia;
            Glide.with(this)
                    .load(iconUrl)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            sc_image.setImageBitmap(resource);
                            // Only the latest request adds its bubble, using the views it created.
                            if (popup != view_sc_dia) {
                                return;
                            }
                            mMapViewImpl.addScenePlayMarkers(view_sc_dia, view_play, view_daohang, scenicSpotResponse.getLatitude(), scenicSpotResponse.getLongitude(), mShowGoRoute || forceShow);
                        }
                    });

        }
    }

    /**
     * Highlights the spot's marker by name.
     */
    private void refreshMapMarkerShow(ScenicSpotResponse scenicSpotResponse) {
        mMapViewImpl.checkMarkerByName(true, scenicSpotResponse.getName());
    }

    private void updateDistance(ScenicSpotResponse response) {
        if (mStartLatitude == 0) {
            return;
        }
        //计算距离
        double distance = MapUtils.getDistance(Point.fromLngLat(mStartLongitude, mStartLatitude), Point.fromLngLat(response.getLongitude(), response.getLatitude()));
        if (distance < 0) {

        } else {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");//保留两位小数
            String p = decimalFormat.format(distance);//format 返回的是字符串
        }
    }

    /**
     * A fix within 100 MapUtils distance units of the city and above 0 offers navigation; this
     * flag is only ever set to true.
     */
    private void isLocationCity() {
        if (mCityResponse != null) {
            //计算距离
            double distance = MapUtils.getDistance(Point.fromLngLat(mStartLongitude, mStartLatitude), Point.fromLngLat(mCityResponse.getLongitude(), mCityResponse.getLatitude()));
            LogUtil.d("distance = " + distance);
            if (distance <= 100 && distance > 0) {
                mShowGoRoute = true;
            }
        }
    }


    /**
     * Returns early when the "city_guide" preference equals the app version; otherwise adds a
     * global layout listener that removes itself on the first layout.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (TextUtils.equals(SharePreUtil.getInstance().getString("city_guide"), Utils.getVersionName(getActivity()))) {
            return;
        }

        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

    }

    /**
     * Always consumes back: standalone hosts finish, an expanded map collapses, and otherwise the
     * back_index tab is selected.
     */
    @Override
    public boolean onBackPressedSupport() {
        if ((getActivity() instanceof FragmentInitActivity) || (getActivity() instanceof SomeFragmentActivity)) {
            getActivity().finish();
            return true;
        }
        if (mMapStatus) {
            packUpMap();
            return true;
        } else {
            if (iv_back.getVisibility() == View.VISIBLE) {
                iv_back.setVisibility(View.GONE);
            }
            getMainActivity().setOnlyCustomTab(back_index);

            return true;
        }


    }

    /**
     * The overlay returns at once; after the 200 ms animator, the end callback restores the list
     * view, shows the tab bar, clears the single-spot mode and resets mCurrentIndex to the
     * starting spot.
     */
    private void packUpMap() {
        if (!mMapStatus) {
            return;
        }
        if (null == mHandler) {
            mHandler = new Handler();
        }
        clickView.setVisibility(View.VISIBLE);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 200);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.setDuration(200);
                valueAnimator.setTarget(mLlMap);
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mViewExpandMap.setVisibility(View.VISIBLE);
                        mMapStatus = false;
                        mScList.setVisibility(View.VISIBLE);
                        showDownloadStatus();
                        mNestedScrollLayout.setVisibility(View.VISIBLE);
                        if (sucIndex == INDEX_SC) {
                            mLlNear.setVisibility(View.VISIBLE);
                        }
                        if (weatherEntity != null) {
                            weatherView.setVisibility(View.VISIBLE);
                        }
                        if (mCityGuideInfo != null && !TextUtils.isEmpty(mCityGuideInfo.getPaper())) {
                            mIvCityGuide.setVisibility(View.VISIBLE);
                        }
                        if (mHaveRouteInfo) {
                            mLayoutCityRoute.setVisibility(View.VISIBLE);
                            mLayoutCityRoute2.setVisibility(View.VISIBLE);
                        }
                        mRlNavigateInfo.setVisibility(View.GONE);
                        if (getActivity() instanceof MainTabActivity) {
                            getMainActivity().showOrHideTab(true);
                        }
                        showWifiStatus();

                        mShowOnlyOneScene = false;
                        mCurrentIndex = mCurrentIndexInit;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                valueAnimator.start();
            }
        }, 0);
        if (BaseApplication.getInstance().homeFromMain) {
            iv_back.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing in review mode. When the 100 ms animator ends, the list parts are hidden, the
     * navigation panel and the tab-less layout appear, and the current spot is selected without
     * rebuilding its bubble. The guide map button shows only without routes.
     */
    private void expandMap() {
        if (mMapStatus) {
            return;
        }
        if (BaseApplication.getInstance().isMiInReview()) {
            return;
        }
        if (null == mHandler) {
            mHandler = new Handler();
        }

        clickView.setVisibility(View.GONE);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(mLlMap.getHeight(), mTopLayout.getHeight());
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.setDuration(100);
                valueAnimator.setTarget(mLlMap);
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mViewExpandMap.setVisibility(View.INVISIBLE);
                        mMapStatus = true;
                        mNestedScrollLayout.setVisibility(View.GONE);
                        mScList.setVisibility(View.GONE);
                        mGVWifi.setVisibility(View.GONE);
                        mRlDownloadAll.setVisibility(View.GONE);
                        mLlNear.setVisibility(View.GONE);
                        mIvCityGuide.setVisibility(View.GONE);
                        mLayoutCityRoute.setVisibility(View.GONE);
                        mLayoutCityRoute2.setVisibility(View.GONE);
                        mRlNavigateInfo.setVisibility(View.VISIBLE);
                        if (mCityGuideInfo != null && !TextUtils.isEmpty(mCityGuideInfo.getPaper())) {
                            mIvCityGuideMap.setVisibility(View.VISIBLE);
                        } else {
                            mIvCityGuideMap.setVisibility(View.GONE);
                        }
                        if (mHaveRouteInfo) {
                            mLayoutCityRoute.setVisibility(View.VISIBLE);
                            mLayoutCityRoute2.setVisibility(View.VISIBLE);
                            mIvCityGuideMap.setVisibility(View.GONE);
                        } else {
                            mLayoutCityRoute.setVisibility(View.GONE);
                            mLayoutCityRoute2.setVisibility(View.GONE);
                        }
                        if (getActivity() instanceof MainTabActivity) {
                            getMainActivity().showOrHideTab(false);
                        }
                        ScenicSpotResponse spotResponse;
                        if (mShowOnlyOneScene) {
                            spotResponse = mOnlyShowScene;
                            mMapViewImpl.moveCamera(spotResponse.getLatitude(), spotResponse.getLongitude());
                        } else {
                            spotResponse = mMapScenicList.get(mCurrentIndex);
                        }
                        boolean highLightMarker = mShowGoRoute;
                        setMarkerClickData(spotResponse.getName(), true);
                        MediaPlayer mediaPlayer = getMainActivity().mediaPlayer;
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mIvPlayStatus.setImageResource(R.drawable.ic_play_stop_white);
                        } else {
                            mIvPlayStatus.setImageResource(R.drawable.ic_play_start_white);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                valueAnimator.start();
            }
        }, 0);

        if (BaseApplication.getInstance().homeFromMain) {
            iv_back.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same layout change as expandMap, without the review check, the spot selection, the camera
     * move or the play icon update.
     */
    private void expandMapNoLoad() {
        if (mMapStatus) {
            return;
        }
        if (null == mHandler) {
            mHandler = new Handler();
        }

        clickView.setVisibility(View.GONE);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(mLlMap.getHeight(), mTopLayout.getHeight());
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.setDuration(100);
                valueAnimator.setTarget(mLlMap);
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mViewExpandMap.setVisibility(View.INVISIBLE);
                        mMapStatus = true;
                        mNestedScrollLayout.setVisibility(View.GONE);
                        mScList.setVisibility(View.GONE);
                        mGVWifi.setVisibility(View.GONE);
                        mRlDownloadAll.setVisibility(View.GONE);
                        mLlNear.setVisibility(View.GONE);
                        mIvCityGuide.setVisibility(View.GONE);
                        mLayoutCityRoute.setVisibility(View.GONE);
                        mLayoutCityRoute2.setVisibility(View.GONE);
                        mRlNavigateInfo.setVisibility(View.VISIBLE);
                        if (mCityGuideInfo != null && !TextUtils.isEmpty(mCityGuideInfo.getPaper())) {
                            mIvCityGuideMap.setVisibility(View.VISIBLE);
                        } else {
                            mIvCityGuideMap.setVisibility(View.GONE);
                        }
                        if (mHaveRouteInfo) {
                            mLayoutCityRoute.setVisibility(View.VISIBLE);
                            mLayoutCityRoute2.setVisibility(View.VISIBLE);
                            mIvCityGuideMap.setVisibility(View.GONE);
                        } else {
                            mLayoutCityRoute.setVisibility(View.GONE);
                            mLayoutCityRoute2.setVisibility(View.GONE);
                        }
                        if (getActivity() instanceof MainTabActivity) {
                            getMainActivity().showOrHideTab(false);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                valueAnimator.start();
            }
        }, 0);

        if (BaseApplication.getInstance().homeFromMain) {
            iv_back.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the player's play-when-ready flag as the playing state.
     */
    @Override
    public void onPlayUpdate(MusicResponse musicResponse) {
        boolean isPlay = BaseApplication.getInstance().getMusicService().mPlayer.getPlayWhenReady();
        checkCurrentPlayIsChecked(musicResponse, isPlay);
    }

    /**
     * Also remembers the track for the route-audio prompt check.
     */
    @Override
    public void onPlayingMusic(boolean isStart, final MusicResponse musicResponse) {
        checkCurrentPlayIsChecked(musicResponse, isStart);
        mOldMusicResponse = musicResponse;
    }

    /**
     * Always shows the track name. The stop icon appears only while playing a track of the
     * selected spot, route or route-audio point's route.
     */
    private void checkCurrentPlayIsChecked(MusicResponse bestMusicInfo, boolean isPlaying) {
        if (bestMusicInfo == null) {
            return;
        }
        mTvMapSceneName.setText(bestMusicInfo.getName());
        if (mCheckMarkerType == 1) { //判定是点的哪个Marker
            if (isPlaying && TextUtils.equals(bestMusicInfo.getScen_id(),
                    mCheckScene.getId())) {
                mIvPlayStatus
                        .setImageResource(R.drawable.ic_play_stop_white);
            } else {
                mIvPlayStatus
                        .setImageResource(R.drawable.ic_play_start_white);
            }
        } else if (mCheckMarkerType == 2) {
            if (isPlaying && TextUtils.equals(bestMusicInfo.getRouteId(),
                    mCheckRoute.getId())) {
                mIvPlayStatus
                        .setImageResource(R.drawable.ic_play_stop_white);
            } else {
                mIvPlayStatus
                        .setImageResource(R.drawable.ic_play_start_white);
            }
        } else if (mCheckMarkerType == 3) {
            if (isPlaying && TextUtils.equals(bestMusicInfo.getRouteId(),
                    mCheckRouteAudio.getRoute())) {
                mIvPlayStatus.setImageResource(R.drawable.ic_play_stop_white);
            } else {
                mIvPlayStatus
                        .setImageResource(R.drawable.ic_play_start_white);
            }
        }
    }

    /**
     * Progress is doubled for display and 50 means done; for example 20 shows "下载中40%", and 0 or
     * less changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QADownloadProgressEvent event) {
        if (isAdded()) {
            if (qa_unlock_voice == null) {
                return;
            }
            if (event.mProgress > 0) {
                if (event.mProgress == 50) {
                    qa_unlock_voice.setText("播放音频");
                    qa_voice.setImageResource(R.drawable.ic_sc_lock_voice);
                } else {
                    qa_unlock_voice.setText("下载中" + (event.mProgress * 2) + "%");
                }
            }
        }
    }

    /**
     * Route list selections arrive here as positions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoutInfoClickEvent event) {
        if (isAdded())
            clickRoute(event.position);
    }

    /**
     * Only updates for this city, and only in memory.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OfflineMapStatusUpdateEvent event) {
        if (event.id == mCityId) {
            offLineMapStatus = event.status;
            updataOffmapView(offLineMapStatus);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnlockMapSuccessEvent event) {
        if (isAdded() && event.mSuccess) {
            showQaSuccessDialog(getActivity(), "解锁" + mCityName + "地图成功");
        }
    }

    /**
     * Ignored unless this fragment's activity is in front, and ignored for offline-map unlocks
     * (type 9013). A success reloads the current Q&A page, with a dialog when the unlocked set is
     * this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnlockQAResultEvent event) {
        if (isAdded()) {
            if (getActivity() != AppManager.getAppManager().currentActivity()) {
                return;
            }
            if (BaseApplication.getInstance().mUnlockType == 9013) {
                return;
            }

            if (event.mIsSuccess) {
                if (event.mShowMsg) {
                    if (BaseApplication.getInstance().qaSetAcid == mQaSetId) {
                        showQaSuccessDialog(getActivity(), "可以查看这个城市所有的好奇问答");
                    }
                    mIScenicSpotPresenter.loadQaInfo(mCityId, qaPage);
                }
            } else {
                if (event.mShowMsg) {
                    ToastUtil.show(getActivity(), event.mMsg);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MoveOfflineMapEvent event) {
        mMapViewImpl.moveCameraOffline(event.regionZoom, event.la, event.lo);
    }

    /**
     * While visible, refreshes the label, stores whether a download is running as "SC_DOWN_ING"
     * and redraws only that spot; hidden, it defers the refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateScenicDownloadProgressEvent event) {
        if (isAdded()) {
            if (isSupportVisible()) {
                if (TextUtils.equals(event.mCityId, "city_page_need_refresh")) {
                }
                int itemIndex = getItemIndex(event.mScenicId);
                if (itemIndex != -1) {
                    showDownloadStatus();
                    SharePreUtil.getInstance().putBoolean("SC_DOWN_ING", mTvShowDownloadState.getText().toString().equals("取消下载"));
                    adapter.notifyItemChanged(itemIndex);
                }
            } else {
                mNeedRefreshView = true;
            }
        }

    }

    /**
     * Hides progress and opens a route list requested before the routes were known.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoadScProgressEndEvent event) {
        if (isAdded()) {
            hideProgress();
            if (openRouteActivity) {
                openRouteActivity = false;
                showRouteInfoDialog();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SceniceOpenRouteDialogEvent event) {
        if (isAdded()) {
            if (event.show) {
                if (mRouteInfoList == null) {
                    openRouteActivity = true;
                } else {
                    openRouteActivity = false;
                    showRouteInfoDialog();
                }
            }
        }

    }

    /**
     * Delivered on a background thread, so UI work goes through updatePage, which posts to the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(DownloadChildScenicsEvent event) {
        hideProgress();
        if (isVisible()) {
            refreshSceneDownloadStatus();
            updatePage();
        } else {
            mNeedRefreshView = true;
        }
    }

    /**
     * Draws newly unlocked routes with the same index-based colours as showRouteLineOnMap, so each
     * route keeps its colour. The success dialog shows only with the main tab activity in front.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CityRouteUnlockResultEvent event) {
        if (isAdded()) {
            if (event.mResultSuccess) {
                if (mRouteNameList == null) {
                    mRouteNameList = new HashSet<>();
                }
                if (mRouteInfoList != null && mRouteInfoList.size() > 0) {
                    int index = 0;
                    for (CityRouteInfo info : mRouteInfoList) {
                        if (!mRouteNameList.contains(info.getName())) {
                            if (!Utils.isCityRouteLocked(info.isIs_locked(), info.getId())) {
                                LogUtil.d("在地图上添加路线讲解点");
                                mMapViewImpl.drawCityRoute(info, getRouteLineColor(index));
                                mRouteNameList.add(info.getName());
                            }
                        }
                        index++;
                    }
                }
                addUnlockedRouteAudioMarker();
                if (event.mNeedDialog) {

                    if (AppManager.getAppManager().currentActivity() instanceof MainTabActivity) {
                        UnlockUtils.showSuccessNoticeDialog(getActivity());
                    }
                }
            } else {
                if (event.mNeedDialog) {
                    ToastUtil.show(getActivity(), event.mErrorMsg);
                }
            }
        }
    }

    /**
     * This runs on the main thread, and mCityResponse must already be set or the id comparison
     * throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateSceneDownloadStatusEvent event) {
        if (event.mCityId == mCityResponse.getId()) {
            // Hidden fragments only flag the refresh for onSupportVisible.
            if (isVisible()) {
                LogUtil.d("接收到 下载更新事件通知 " + event.mSceneId);
                refreshSceneDownloadStatus();
                updatePage();
            } else {
                mUpdateDownloadStatus = true;
            }
        }
    }

    /**
     * Runs on the UI thread because background event handlers call it.
     */
    private void updatePage() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshListShow();
                showDownloadStatus();
            }
        });
    }

    /**
     * Refreshes now for this city's id or "refresh" while visible; any other case defers both
     * refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteDownloadEvent event) {
        LogUtil.d("删除景点event：" + event.mCityOrScenicId + "=====显示:" + isVisible());
        if (isVisible()) {
            if (mCityResponse == null) {
                return;
            }

            if (TextUtils.equals(event.mCityOrScenicId, String.valueOf(mCityResponse.getId()))
                    || TextUtils.equals(event.mCityOrScenicId, "refresh")) {
                refreshListShow();
                showDownloadStatus();
                refreshSceneDownloadStatus();
            } else {
                mNeedRefreshView = true;
                mUpdateDownloadStatus = true;
            }
        } else {
            mNeedRefreshView = true;
            mUpdateDownloadStatus = true;
        }
    }

    /**
     * Only while visible; the result type chooses the recharge or balance handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowRechargeUnlockResultEvent event) {
        if (isVisible()) {
            LogUtil.d("--景点列表页面 解锁成功弹窗 消息---");
            if (event.mIsSuccess) {
                if (event.mResultInfo instanceof ConfirmWXPayResponse) {
                    showRechargeUnlockResult((ConfirmWXPayResponse) event.mResultInfo, event.mUnlockType);
                } else if (event.mResultInfo instanceof UserOrderResponse) {
                    showBalanceUnlockResult((UserOrderResponse) event.mResultInfo, event.mUnlockType);
                }
            } else {
                ToastUtil.show(getActivity(), event.mErrorMsg);
            }
        }

    }

    /**
     * A successful offline-map unlock goes through the same status machine as a tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OfflineMapUnlockEvent event) {
        if (isVisible()) {
            if (event.mIsSuccess)
                offlineMapDown();
        }
    }

    @Override
    public void showFail(String errorMessage, boolean loginOut) {
        if (loginOut) {
            LogoutUtil.noticeNewPhoneLogin(getActivity());
        }
    }

    @Override
    public void showPersonal(UserModel userModel) {
        BaseApplication.getInstance().setModel(userModel);
        SharePreUtil.getInstance().saveObject("key_user_model", userModel);
        refreshListShow();

    }

    @Override
    public void loadUserInfoFail(String errorMessage, boolean loginOut) {
        if (loginOut) {
            LogoutUtil.noticeNewPhoneLogin(getActivity());
        }
    }

    /**
     * Stores the fix. The first fix decides whether navigation is offered and, with the map
     * expanded, plans a route to the spot at mCurrentIndex. With self-guide on, a nearby point
     * opens one prompt at a time; a repeat for the title just played waits 60 s. While hidden, an
     * event is posted at most once per 60 s.
     */
    @Override
    public void onLocationUpdateSuccess(double la, double lo) {
        LogUtil.d("onLocationUpdateSuccess（）--- " + la + "  " + lo);
        mStartLatitude = la;
        mStartLongitude = lo;
        if (!initNavigationRoute) {
            isLocationCity();
            if (mShowGoRoute) {
                if (mTvCar.getVisibility() == View.GONE) {
                    mTvCar.setVisibility(View.VISIBLE);
                }
                if (mTvWalk.getVisibility() == View.GONE) {
                    mTvWalk.setVisibility(View.VISIBLE);
                }
                if (tv_location.getVisibility() == View.GONE) {
                    tv_location.setVisibility(View.VISIBLE);
                }

                //已在地图显示 计算规划路线
                if (mMapStatus) {
                    showProgress();
                    if (!mSelectedCar) {
                        mMapViewImpl.getNavigationRouteInfoAndShow(1, mStartLongitude, mStartLatitude,
                                mMapScenicList.get(mCurrentIndex).getLongitude(), mMapScenicList.get(mCurrentIndex).getLatitude(), mapNavigationRouteListener);
                    } else {
                        mMapViewImpl.getNavigationRouteInfoAndShow(0, mStartLongitude, mStartLatitude,
                                mMapScenicList.get(mCurrentIndex).getLongitude(), mMapScenicList.get(mCurrentIndex).getLatitude(), mapNavigationRouteListener);
                    }
                }
            }
            initNavigationRoute = true;
        }

        if (BaseApplication.getInstance().mCityRouteSelfGuide) {
            LogUtil.d("onLocationChanged()  open self guide...");
            LatLng latLng = new LatLng(mStartLatitude, mStartLongitude);
            CityRouteAudioEntity nearestRouteAudio = getNearestRouteAudio(latLng);
            long currentTimeMillis = System.currentTimeMillis();
            if (nearestRouteAudio != null) {
                LogUtil.d("最近的路线讲解点是：" + nearestRouteAudio.getTitle() + " isSupportVisible = " + isSupportVisible());
                if (isSupportVisible()) {
                    if (mNearRouteDialog == null) {
                        if (mOldMusicResponse != null) {
                            if (!TextUtils.equals(mOldMusicResponse.getName(), nearestRouteAudio.getTitle())
                                    || currentTimeMillis - mLastNoticeTime >= AUTO_PLAY_DIALOG_INTERVAL_TIME) {
                                mLastNoticeTime = currentTimeMillis;
                                showRouteAudioDialog(nearestRouteAudio);
                            }
                        } else {
                            showRouteAudioDialog(nearestRouteAudio);
                        }
                    }
                } else {
                    if (currentTimeMillis - mLastNoticeTime >= AUTO_PLAY_DIALOG_INTERVAL_TIME) {
                        mLastNoticeTime = currentTimeMillis;
                        EventBus.getDefault().post(new NoticeChangeChildSceneEvent(null, nearestRouteAudio));
                    }
                }
            }
        }
    }

    @Override
    public void onLocationUpdatesFail(String error) {
        LogUtil.d("监听位置更新失败：" + error);
    }

    @Override
    public void loadGuiderNumber(String guideCount) {
    }

    @Override
    public void loadRecommend(UserReCommendEntity userReCommendEntity, int cityId) {
    }

    @Override
    public void updatePersonal(UserModel userModel) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkConnectEvent event) {
        if (isVisible()) {
            showWifiStatus();
        }
    }

    @Override
    public void onFailure(String message) {

    }


    @Override
    public void authInviteCodeSuccess(String percent, String uid, List<Integer> invite) {

    }

    @Override
    public void authInviteCodeFail(String errorMessage) {

    }

    @Override
    public void loginOut() {
    }

    private void showWifiStatus() {
    }

    @Override
    public void loadRecommendFail(String error) {
    }

    @Override
    public void loadPriceInfoSuccessForNotice(PriceInfoEntity priceInfoEntity) {
    }

    @Override
    public void loadPriceInfoFail(String errorMessage) {
    }

    @Override
    public void empty() {
    }
    @Override
    public void onCantPlay(String msg) {
    }

    @Override
    public void showLoadPurchasedCityFail(String errorMessage) {
    }

    /**
     * Converts degrees to radians; 180 gives π.
     */
    private double rad(double d) {
        return d * Math.PI / 180.0;
    }

    @Override
    public void showPaySuccess(String msg) {
    }

    @Override
    public void showPayFail(String errorMessage) {
    }

}
