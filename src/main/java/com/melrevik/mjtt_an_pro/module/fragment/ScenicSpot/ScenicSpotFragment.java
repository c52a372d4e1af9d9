/*
 * Backs a city screen that shows scenic spots, recommended albums and Q&A entries in tabbed lists
 * beside a map. It owns the map listeners: marker taps, map taps, navigation-route results and
 * camera changes. Marker taps and map taps share the pending-selection fields clickMarker,
 * lastClickName and lastCName. A marker tap normally only records the marker name, and the next
 * map tap commits it. List clicks pass through FastUtils.isFastClick and then open a Q&A detail
 * activity or push an album detail fragment.
 */
package com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.adapter.QAListAdapter2;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotAdapter;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.adapter.TJListAdapter;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.database.CityGuideInfo;
import com.melrevik.mjtt_an_pro.entity.CityPlayInfo;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.HomeQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.PageQaPayInfo;
import com.melrevik.mjtt_an_pro.entity.PlayQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.PlayTjPagInfo;
import com.melrevik.mjtt_an_pro.entity.QAAudioInfo;
import com.melrevik.mjtt_an_pro.entity.WeatherEntity;
import com.melrevik.mjtt_an_pro.map.IMapMarkerClickListener;
import com.melrevik.mjtt_an_pro.map.IMapNavigationRouteListener;
import com.melrevik.mjtt_an_pro.map.IMapOnCameraChangeListener;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.map.IMapViewClickListener;
import com.melrevik.mjtt_an_pro.map.MapViewManager;
import com.melrevik.mjtt_an_pro.module.QuestionAnswerPageDetailActivity;
import com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot.view.PlantLayout;
import com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot.view.WeatherView;
import com.melrevik.mjtt_an_pro.module.fragment.SecondTabFragment.child.NewAlbumDetailsFragment;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.presenter.IPersonalPresenter;
import com.melrevik.mjtt_an_pro.response.CityMapResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.InvitationActivityEntity;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.FastUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.LineInfoView;
import com.melrevik.mjtt_an_pro.wight.NestedTouchScrollingLayout;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NoticeWifiDownloadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNoticeDialog;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements many view and listener interfaces, so presenters, adapters, the network view, the
 * music service and the map all call back into this one instance and share its fields.
 */
public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView, RecyclerArrayAdapter.OnLoadMoreListener
        , View.OnClickListener, ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView, IPersonalView, IWXPayEntryView
        , NetWorkView.OnNetWorkListener, IUserMakOrderView, NewMusicService.OnPlayingMusicListener
        , IMapOnLocationUpdateListener {
    /**
     * A public compile-time constant, so other classes can read it without an instance.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static and not final, so a change here applies to every instance of the fragment.
     */
    private static int AUTO_PLAY_DIALOG_INTERVAL_TIME = 60000;
    private View rootView;
    private RecyclerView alias_city_list;
    private EasyRecyclerView mQaList;
    private QAListAdapter2 qaListAdapter;
    private EasyRecyclerView mTjList;
    private List<PlayTjPagInfo.DataBean> tjBeanList;
    private TJListAdapter tjListAdapter;
    private TextView tv_sc_dl;
    private FrameLayout scLayout, qaLayout, tjLayout;
    private ImageView master_img;
    private TextView master_text;
    private FrameLayout fl_dmap;
    private LinearLayout view_play, view_daohang;
    private InvitationActivityEntity mShareInfo;
    private View view_sc_dia;
    private View view_map_top, view_map_top2;
    private LinearLayout tabLayout;
    private LinearLayout llScIndex, llQaIndex;
    private Handler mHandler;

    private int mCurrentIndex;

    private LinearLayout mLlNear;
    private LinearLayout mLlDMap, mLlDMap2;
    private LinearLayout mLlListLayout;
    private LinearLayout mLlMap;
    private ImageView iv_back, tv_location, mSwitchName;
    private TextView mTvScNum;
    private TextView mTvNear, mTvNear2;
    private LinearLayout mTvSearch;
    private LinearLayout linearLayout_search;
    private TextView mTvTitle, mTvMapSceneName;

    private NetWorkView ac_network;
    private NestedTouchScrollingLayout mNestedScrollLayout;
    private View mTopLayout;
    private LinearLayout mLlDataTop;
    private View mViewExpandMap;

    private TextView mTvDragStatus, mTvDragStatus2;

    private ImageView mIvDragStatus;
    private ImageView mIvPlayStatus;

    private WeatherEntity weatherEntity;
    private WeatherView weatherView;
    private PlantLayout plantLayout;

    /**
     * Tab indices 0, 1 and 2, used as the starting value of sucIndex; they are static but not
     * final, so any class can reassign them for all instances.
     */
    public static int INDEX_SC = 0;
    public static int INDEX_TJ = 1;
    public static int INDEX_QA = 2;
    private int mCurrentIndexInit;
    private View clickView;
    private int mCheckMarkerType;
    //被点击的景点
    private ScenicSpotResponse mCheckScene;
    //被选中的游览路线
    private CityRouteInfo mCheckRoute;
    private LinearLayout mLayoutCityRoute, mLayoutCityRoute2;
    private boolean mHaveRouteInfo;
    private EasyRecyclerView mScList;
    private View mCartoonView, mCartoonView2;
    private boolean mShowCartoon;
    private ImageView mIvShowAnimation;
    private LinearLayout qaUnVoice, qaDow, llAownloadAll;
    private ImageView qa_lock, qa_voice;
    private TextView qa_unlock_txt, qa_unlock_voice;
    private PageQaPayInfo pageQaPayInfo;
    private boolean haseQaVoice;
    private QAAudioInfo qaAudioInfo;
    private PlayQaPagInfo.DataBean qaDataBean;
    private String dwStatus;

    /**
     * Set to -1 at construction, before any other value is assigned.
     */
    private double offlineMapCoin = -1;

    //定位点经纬度
    private double mStartLongitude = 0;
    /**
     * Both coordinates start at 0 and keep that value until code outside this field list sets
     * them.
     */
    private double mStartLatitude = 0;
    private boolean initNavigationRoute = false;
    private String mOnlyShowSceneId;
    private ScenicSpotResponse mOnlyShowScene;
    private boolean mDefaultShowMap;

    private MapViewManager mMapViewManager;

    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;
    /**
     * 从主页定位到这个城市
     */
    private boolean mFromHomeLocation;
    private IScenicSpotPresenter mIScenicSpotPresenter;
    private IScenicSpotsTabPresenter mIScenicSpotsTabPresenter;
    private IPersonalPresenter mIPersonalPresenter;

    private String mCityName;
    private int mCityId;

    private boolean haseTj;
    private boolean haseQa;
    private int mCountryId;
    private String mBrochureId;
    private int page = 1;
    private String mScId = "0";
    private CityPlayInfo mCityPlayInfo;
    private CityResponse mCityResponse;
    private CityMapResponse cityMapResponse;
    private List<ScenicSpotResponse> mMapScenicList;
    private List<ScenicSpotResponse> scenicList;
    /**
     * Unlike scenicList and mMapScenicList, this list is created with the fragment, so it is never
     * null.
     */
    private List<ScenicSpotResponse> mRealList = new ArrayList<>();
    private ScenicSpotAdapter scAdapter;
    private LinearLayout rootBottom;
    private ImageView mIvShare;
    private ImageView mIvCityGuide, mIvCityGuideMap;
    private ImageView mIvSelfGuide;

    private CityGuideInfo mCityGuideInfo;
    private ImageView mTvCar, mTvWalk;
    private NoticeWifiDownloadDialog mWifiNoticeDialog;
    private TextView mTvShowDownloadState;
    private int mType;
    /**
     * 是否更新下载状态
     */
    private boolean mUpdateDownloadStatus;
    private TextView mTvBrochureEntry;
    private int isPurchaseCLick = 0;
    private TextView mTvShowMoneyInfo;
    private LineInfoView lineInfoWall, lineInfoCar;

    private ImageView mIvNear;

    //离线地图下载状态
    private int offLineMapStatus = OFFLINE_MAP_STATUS_NO;

    private boolean isAllSc = true;
    private int sucIndex = INDEX_SC;

    private boolean mNeedRefreshView;
    private boolean mDownList;

    private Map<String, List<CityRouteAudioEntity>> mRouteAudioMap;
    private List<CityRouteAudioEntity> mRouteAudioList;
    private List<String> mAddedRouteAudioId;
    private Set<String> mRouteAudioNameList;
    private CityRouteAudioEntity mCheckRouteAudio;
    private String mLastCheckRouteAudioName;
    //路线列表
    private List<CityRouteInfo> mRouteInfoList;
    private Set<String> mRouteNameList;
    private String mLastCheckRouteName;
    private boolean mAlreadyDrawRoute;
    private boolean mAlreadyDrawRouteAudio;

    private boolean mSelectedCar = false;
    private boolean mMapLoadFinish;
    private boolean mAddMarkersFirst = true;
    private boolean mAlreadyAddMarkers;
    private int openIndex = 0;
    //原来播放的景点
    private ScenicSpotResponse mOldCheck;
    //原来播放的音频
    private MusicResponse mOldMusicResponse;
    private boolean mShowOnlyOneScene;
    private boolean mShowGoRoute;
    private ImageView mIvMapOffStatus;
    private TextView mTvMapOffPro;
    private TextView mTvMapOffStatus;

    private ImageView mIvMapOffStatus2;
    private TextView mTvMapOffPro2;
    private TextView mTvMapOffStatus2;
    //地图是否还保持打开状态
    private boolean mMapStatus;

    private float mDefZoom = 8.0F;
    /**
     * A second zoom level set below mDefZoom (6.5 against 8.0).
     */
    private float mChangeStatusZoom = 6.5F;
    private boolean mMarkerShowLittleIcon = false;

    private int mMoveDownH;
    /**
     * Offline map status codes 0 through 3, stored in offLineMapStatus.
     */
    public static int OFFLINE_MAP_STATUS_NO = 0;
    public static int OFFLINE_MAP_STATUS_DOING = 1;
    public static int OFFLINE_MAP_STATUS_DONE = 2;
    public static int OFFLINE_MAP_STATUS_PA = 3;

    private int back_index = 0;
    private int qaPage = 1;
    private int mQaSetId = -1;
    private ShowNoticeDialog mNearRouteDialog;
    private NetLoadDialog mDialog;
    private boolean mIsShowMap;

    private boolean ofmapinit = false;
    private double nearLa = 0, nearLo = 0;
    private long mLastNoticeTime = -1;
    private String lastCName = "";

    /**
     * Arguments are attached only when a bundle is given. With null, getArguments() on the new
     * fragment returns null, so readers of the arguments must allow for that.
     */
    public static ScenicSpotFragment newInstance(Bundle bundle) {
        ScenicSpotFragment fragment = new ScenicSpotFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    private Bundle savedInstanceState;

    private RelativeLayout mRlNavigateInfo;
    private RelativeLayout rlDragStatus;

    /**
     * Both callbacks are empty, so camera moves and the pitch value are ignored.
     */
    private IMapOnCameraChangeListener iMapOnCameraChangeListener = new IMapOnCameraChangeListener() {
        @Override
        public void onCameraChange(double pitch) {

        }

        @Override
        public void onCameraChangeFinish(double pitch) {

        }
    };
    private boolean mFromMain;

    /**
     * Does nothing while mMapStatus is false. A pending marker selection then stays in place and
     * is committed on the first tap after the map is open again.
     */
    private IMapViewClickListener mapViewClickListener = new IMapViewClickListener() {
        @Override
        public void onClickMapView() {
            if (mMapStatus) {
                // A marker was tapped just before this map tap, so commit that marker and move its
                // name to lastCName. For example, a tap on marker "A" sets lastClickName to "A".
                // This branch then calls setMarkerClickData("A"), sets lastCName to "A" and clears
                // the pending fields.
                if (clickMarker) {
                    setMarkerClickData(lastClickName);
                    lastCName = lastClickName;
                    lastClickName = null;
                    clickMarker = false;
                } else {
                    // A tap on empty map: play markers are removed and the last committed marker
                    // is marked again by name. Before any commit, lastCName is still the empty
                    // string it starts with.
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
        public void onMarkerClick(String s, String content) {
            // content must be non-null, because equals is called on it. The two play-icon values
            // start playback, and the navigation-icon value opens the map dialog. Any other marker
            // tap becomes a pending selection.
            if (content.equals("icon_scene_play") || content.equals("icon_scene_bac")) {
                playAudio(true);
            } else if (content.equals("icon_scene_dh")) {
                showMapDialog();
            } else {
                clickMarker = true;
                lastClickName = s;
                // 该类型地图不会再触发地图点击，直接处理选中
                if (mMapViewManager.getType() == 1) {
                    // Repeats the commit steps of the map-click listener. Keep the two blocks in
                    // step when changing how a selection is committed.
                    setMarkerClickData(lastClickName);
                    lastCName = lastClickName;
                    lastClickName = null;
                    clickMarker = false;
                }
            }
        }
    };

    private IMapNavigationRouteListener mapNavigationRouteListener = new IMapNavigationRouteListener() {
        @Override
        public void onSuccess(double distance, double duration, int type) {
            // A type of 0 fills the car line and selects car; any other type fills the walking
            // line and selects walking. mSelectedCar always follows the most recent result.
            if (type == 0) {
                carDistance = Utils.formatDistance(distance);
                carDuration = Utils.formatDuration(duration);
                lineInfoCar.initData(carDistance, carDuration, true);
                mSelectedCar = true;
            } else {
                wallDistance = Utils.formatDistance(distance);
                wallDuration = Utils.formatDuration(duration);
                lineInfoWall.initData(wallDistance, wallDuration, false);
                mSelectedCar = false;
            }
            // Both line views are shown even when only one route has been computed. The other
            // shows its last strings, which are empty until its first result arrives.
            lineInfoWall.setVisibility(View.VISIBLE);
            lineInfoCar.setVisibility(View.VISIBLE);
            // The progress indicator is hidden before showRouteSelected runs, and it is also
            // hidden on failure. On failure the earlier distances, durations and mSelectedCar are
            // left unchanged.
            hideProgress();

            showRouteSelected();
        }

        @Override
        public void onFail() {
            hideProgress();
        }
    };

    /**
     * 步行与驾车路线的距离和时长
     */
    String wallDistance = "", wallDuration = "", carDistance = "", carDuration = "";

    /**
     * QA列表项点击
     */
    private RecyclerArrayAdapter.OnItemClickListener qaListClickListener = new RecyclerArrayAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(int position) {
            // The item opens only when FastUtils.isFastClick returns true, which filters out
            // repeated taps.
            if (FastUtils.isFastClick()) {
                // Every item in qaListAdapter must be a HomeQaPagInfo.DataBean, or this cast
                // throws. The item id is sent to the detail activity along with the current
                // mCityId.
                int id = ((HomeQaPagInfo.DataBean) qaListAdapter.getAllData().get(position)).getId();
                QuestionAnswerPageDetailActivity.start(getActivity(), id, mCityId);
            }
        }
    };

    /**
     * 推荐列表项点击
     */

    private RecyclerArrayAdapter.OnItemClickListener tjListClickListener = new RecyclerArrayAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(int position) {
            // The position is used as an index into tjBeanList, not the adapter, so tjBeanList
            // must hold the same items in the same order as tjListAdapter.
            if (FastUtils.isFastClick()) {
                PlayTjPagInfo.DataBean dataBean = tjBeanList.get(position);
                Bundle bundle = new Bundle();
                // The album id is put into the bundle as a string under the key "id" for
                // NewAlbumDetailsFragment to read.
                bundle.putString("id", "" + dataBean.getId());
                start(NewAlbumDetailsFragment.newInstance(bundle));
            }
        }
    };
    /**
     * lastClickTime starts at 0, so a delay check against the current time passes on the first
     * click.
     */
    private long lastClickTime = 0;
    private boolean openRouteActivity = false;

    /**
     * 类型为3344且不在审核中
     */
    private boolean is3344() {
        // While the application reports isMiInReview, this returns false whatever mType holds.
        return mType == 3344 && !BaseApplication.getInstance().isMiInReview();
    }
}
