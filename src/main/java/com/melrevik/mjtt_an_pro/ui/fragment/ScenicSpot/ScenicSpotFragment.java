package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot;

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
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.presenter.IPersonalPresenter;
import com.melrevik.mjtt_an_pro.response.CityMapResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.InvitationActivityEntity;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerPageDetailActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.QAListAdapter2;
import com.melrevik.mjtt_an_pro.ui.adapter.ScenicSpotAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.ui.adapter.TJListAdapter;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.view.PlantLayout;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.view.WeatherView;
import com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment.child.NewAlbumDetailsFragment;
import com.melrevik.mjtt_an_pro.util.FastUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.GifView;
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
 * Fragment for a city's scenic spots. It switches between a list and a map, keeps spot,
 * recommendation and Q&A tabs, and handles route navigation, audio playback, offline map download
 * and unlocking or paying.
 */
public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView, RecyclerArrayAdapter.OnLoadMoreListener, View
        .OnClickListener, ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView, IPersonalView, IWXPayEntryView,
        NetWorkView.OnNetWorkListener, IUserMakOrderView, NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener {
    /**
     * One minute in milliseconds: 1 * 60 * 1000 = 60000.
     */
    private static int AUTO_PLAY_DIALOG_INTERVAL_TIME = 1 * 60 * 1000;
    /**
     * Tab indices for sucIndex: spots, recommendations, Q&A.
     */
    public static int INDEX_SC = 0;
    public static int INDEX_TJ = 1;
    public static int INDEX_QA = 2;
    /**
     * Offline map download states held in offLineMapStatus. It starts at OFFLINE_MAP_STATUS_NO.
     */
    public static int OFFLINE_MAP_STATUS_NO = 0;
    public static int OFFLINE_MAP_STATUS_DOING = 1;
    public static int OFFLINE_MAP_STATUS_DONE = 2;
    public static int OFFLINE_MAP_STATUS_PA = 3;
    private int mType;
    private int mCountryId;
    private int offLineMapStatus = OFFLINE_MAP_STATUS_NO;
    private NetWorkView ac_network;
    private LinearLayout linearLayout_search;
    private TextView master_text;
    private ImageView master_img;
    private IPersonalPresenter mIPersonalPresenter;
    private IScenicSpotPresenter mIScenicSpotPresenter;
    private ScenicSpotAdapter adapter;
    private CityGuideInfo mCityGuideInfo;
    private CityPlayInfo mCityPlayInfo;
    private int mCityId;
    private String mCityName;
    private CityResponse mCityResponse;
    private List<ScenicSpotResponse> scenicList;
    private ScenicSpotResponse mCheckScene;
    private ScenicSpotResponse mOldCheck;
    private ImageView tv_location;
    private LinearLayout view_daohang;
    private boolean mFromMain;
    private boolean mDownList;
    private TextView mTvShowDownloadState;
    private boolean mUpdateDownloadStatus;
    private boolean mDefaultShowMap;
    private String mOnlyShowSceneId;
    private ScenicSpotResponse mOnlyShowScene;
    private boolean mShowOnlyOneScene;
    private boolean mIsShowMap;
    private View mViewExpandMap;
    private LinearLayout mLlMap;
    private LinearLayout mTvSearch;
    private View mTopLayout;
    private WeatherView weatherView;
    private ImageView mIvNear;
    private LinearLayout mLlNear;
    private IScenicSpotsTabPresenter mIScenicSpotsTabPresenter;
    private LinearLayout rootBottom;
    private ImageView iv_back;
    private LinearLayout view_play;
    private TextView mTvShowMoneyInfo;
    private CityRouteAudioEntity mCheckRouteAudio;
    private ImageView mIvPlayStatus;
    private TextView mTvMapSceneName;
    private LinearLayout mLlListLayout;
    private Map<String, List<CityRouteAudioEntity>> mRouteAudioMap;
    private Set<String> mRouteAudioNameList;
    private List<String> mAddedRouteAudioId;
    private List<CityRouteAudioEntity> mRouteAudioList;
    private LineInfoView lineInfoCar;
    private LineInfoView lineInfoWall;
    private TextView mTvTitle;
    private InvitationActivityEntity mShareInfo;
    private TextView mTvNear;
    private TextView mTvNear2;
    private String mBrochureId;
    private RelativeLayout mRlNavigateInfo;

    private boolean mAlreadyAddMarkers;
    private boolean mSelectedCar = false;
    private boolean mAddMarkersFirst = true;
    private boolean isAllSc = true;
    private ImageView mIvShare;

    private int sucIndex = INDEX_SC;

    private View rootView;
    private Bundle savedInstanceState;

    private Handler mHandler;
    private NetLoadDialog mDialog;

    /**
     * -1.0 means no offline map price has been received yet.
     */
    private double offlineMapCoin = -1.0d;
    private boolean mMapLoadFinish;
    private List<ScenicSpotResponse> mMapScenicList;
    /**
     * 0.0 for both coordinates means no start position has been set.
     */
    private double mStartLongitude = 0.0d;
    private double mStartLatitude = 0.0d;
    private ShowNoticeDialog mNearRouteDialog;
    private boolean initNavigationRoute = false;

    private List<ScenicSpotResponse> mRealList = new ArrayList<>();

    private Set<String> mRouteNameList;

    /**
     * Default map zoom. mChangeStatusZoom is the zoom level at which marker display changes state.
     */
    private float mDefZoom = 8.0f;
    private float mChangeStatusZoom = 6.5f;

    private boolean mMarkerShowLittleIcon = false;
    private NestedTouchScrollingLayout mNestedScrollLayout;
    private boolean mMapStatus;
    private int mMoveDownH;

    private ImageView mIvDownArrow, mIvDragStatus, mTvCar, mTvWalk;
    private ImageView mIvMapOffStatus, mIvMapOffStatus2;

    private GifView mGVWifi;

    private TextView mTvDragStatus2, mTvMapOffStatus, mTvMapOffStatus2;

    private TextView mTvBrochureEntry, mTvScNum;


    private WeatherEntity weatherEntity;
    private RecyclerView alias_city_list;
    private ImageView mIvSelfGuide;

    /**
     * Arguments are attached only when a bundle is given. With null, getArguments() stays null.
     */
    public static ScenicSpotFragment newInstance(Bundle bundle) {
        ScenicSpotFragment fragment = new ScenicSpotFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    private TextView mTvDragStatus, mTvMapOffPro, mTvMapOffPro2;


    private View view_map_top, view_map_top2;
    private View view_sc_dia;
    private View clickView;


    private LinearLayout mLayoutCityRoute2;

    private String mLastCheckRouteName;
    private String mLastCheckRouteAudioName;
    private int mCheckMarkerType;

    /**
     * -1 means no notice has been shown yet.
     */
    private long mLastNoticeTime = -1;

    private boolean haseTj, haseQa, haseQaVoice;
    private PageQaPayInfo pageQaPayInfo;
    private LinearLayout qaDow;

    private int back_index = 0;

    private RelativeLayout rlDragStatus;


    private CityRouteInfo mCheckRoute;

    private boolean mNeedRefreshView;


    private RelativeLayout mRlDownloadAll;
    private LinearLayout llAownloadAll;


    private boolean mShowCartoon;
    private View mCartoonView;
    private View mCartoonView2;

    private LinearLayout mLlDataTop;

    private LinearLayout mLlDMap2;
    private ImageView mIvCityGuide;

    private LinearLayout mLayoutCityRoute;
    private ImageView mIvCityGuideMap;


    private int page = 1;
    /**
     * "0" is the initial scenic spot id before any selection.
     */
    private String mScId = "0";
    private int isPurchaseCLick = 0;
    private int openIndex = 0;
    private String dwStatus;

    /**
     * True only for type 3344 while the app is not flagged as in review.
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

    private QAListAdapter2 qaListAdapter;
    private LinearLayout llScIndex, llQaIndex;
    private LinearLayout mLlDMap;
    private ImageView mIvShowAnimation;

    private TJListAdapter tjListAdapter;

    private PlayQaPagInfo.DataBean qaDataBean;

    private int qaPage = 1;

    /**
     * -1 means no Q&A set is selected.
     */
    private int mQaSetId = -1;

    private boolean ofmapinit = false;

    private String lastCName = "";
    private EasyRecyclerView mScList, mQaList, mTjList;

    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;

    private boolean mAlreadyDrawRouteAudio;

    private boolean mAlreadyDrawRoute;


    private boolean mHaveRouteInfo;


    private MapViewManager mMapViewManager;
    private CityMapResponse cityMapResponse;

    private boolean mShowGoRoute;

    private boolean mFromHomeLocation;
    private List<CityRouteInfo> mRouteInfoList;
    private NoticeWifiDownloadDialog mWifiNoticeDialog;
    private ImageView mSwitchName;


    private int mCurrentIndex;
    private int mCurrentIndexInit;

    private MusicResponse mOldMusicResponse;

    /**
     * The first tap on the map after a marker tap applies that marker's selection. Any later tap
     * clears the scene play markers and re-checks the marker named by lastCName. Nothing happens
     * unless mMapStatus is set.
     */
    private IMapViewClickListener mapViewClickListener = new IMapViewClickListener() {
        @Override
        public void onClickMapView() {
            if (mMapStatus) {
                // clickMarker and lastClickName are set by the marker listener. They are cleared
                // here once consumed so the next map tap goes to the else branch.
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

    /**
     * Play and background markers start audio, and the "icon_scene_dh" marker opens the navigation
     * dialog. Any other marker is remembered so the next map tap can apply it.
     */
    private IMapMarkerClickListener iMapMarkerClickListener = new IMapMarkerClickListener() {
        @Override
        public void onMarkerClick(String markerName, String type) {
            // type is dereferenced directly, so a null type throws here.
            if (type.equals("icon_scene_play") || type.equals("icon_scene_bac")) {
                playAudio(true);
            } else if (type.equals("icon_scene_dh")) {
                showMapDialog();
            } else {
                clickMarker = true;
                lastClickName = markerName;

                // When the map manager type is 1, the selection is applied at once instead of
                // waiting for a map tap. This matches the sequence in onClickMapView.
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
     * Minimum gap in milliseconds between accepted clicks. It is compared against lastClickTime.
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
     * The item is cast to HomeQaPagInfo.DataBean. Items in qaListAdapter that are not of that type
     * throw ClassCastException.
     */
    private RecyclerArrayAdapter.OnItemClickListener qaListClickListener = new RecyclerArrayAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(int position) {
            // Opening the detail page is gated on FastUtils.isFastClick() to filter rapid repeated
            // taps.
            if (FastUtils.isFastClick()) {
                int Id = ((HomeQaPagInfo.DataBean) qaListAdapter.getAllData().get(position)).getId();
                QuestionAnswerPageDetailActivity.start(getActivity(), Id, mCityId);

            }
        }
    };

    private List<PlayTjPagInfo.DataBean> tjBeanList;

    /**
     * position indexes tjBeanList directly, so that list must stay in the same order as the
     * adapter's items.
     */
    private RecyclerArrayAdapter.OnItemClickListener tjListClickListener = new RecyclerArrayAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            if (FastUtils.isFastClick()) {
                PlayTjPagInfo.DataBean bean = tjBeanList.get(position);
                Bundle bundle = new Bundle();
                // The album id is passed as a string under the key "id".
                bundle.putString("id", "" + bean.getId());
                start(NewAlbumDetailsFragment.newInstance(bundle));
            }

        }
    };


    private long lastClickTime = 0;

    String wallDistance = "";
    String wallDuration = "";
    String carDistance = "";
    String carDuration = "";


    /**
     * type 0 carries the driving route and any other value carries walking. The last result to
     * arrive sets mSelectedCar, and both info views are shown after either one.
     */
    private IMapNavigationRouteListener mapNavigationRouteListener = new IMapNavigationRouteListener() {
        @Override
        public void onSuccess(double distanceN, double durationN, int type) {
            if (type == 0) {
                // Formatted values are cached in fields so both route options can be shown again
                // later.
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

    private boolean openRouteActivity = false;

}
