package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.CoordinateConverter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.database.CityGuideInfo;
import com.melrevik.mjtt_an_pro.downloadnew.DownloadUtil;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.CityRouteLinePointInfo;
import com.melrevik.mjtt_an_pro.entity.PlayQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.WeatherEntity;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.QAListAdapter2;
import com.melrevik.mjtt_an_pro.ui.adapter.ScenicSpotAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.view.WeatherView;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.MD5;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.PermissionsUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.xutils.common.util.LogUtil;

public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView, RecyclerArrayAdapter.OnLoadMoreListener, View.OnClickListener,
        ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView, IPersonalView, IWXPayEntryView,
        NetWorkView.OnNetWorkListener, IUserMakOrderView,
        NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener {

    private String mScId = "0";

    private LinearLayout mLlDataTop;
    private NetWorkView ac_network;

    private FrameLayout qaLayout;
    private FrameLayout scLayout;
    private FrameLayout tjLayout;

    private EasyRecyclerView mScList;
    private EasyRecyclerView mQaList;

    private EasyRecyclerView mTjList;

    private QAListAdapter2 qaListAdapter;

    private LinearLayout qaDow;
    private LinearLayout qaUnVoice;

    private LinearLayout mTvSearch;

    private LinearLayout llQaIndex;
    private LinearLayout llScIndex;

    private boolean isAllSc = true;

    private int sucIndex = INDEX_SC;
    public static int INDEX_SC;
    public static int INDEX_TJ = 1;
    public static int INDEX_QA = 2;

    private LinearLayout mLayoutCityRoute;
    private LinearLayout mLayoutCityRoute2;
    // 卡通漫画
    private View mCartoonView;
    // 卡通漫画
    private View mCartoonView2;

    private WeatherEntity weatherEntity;
    private WeatherView weatherView;

    // 卡通漫画
    private boolean mShowCartoon;
    // 路线音频集合
    private Set<String> mRouteAudioNameList;
    // 已经添加的路线音频
    private List<String> mAddedRouteAudioId;
    private PlayQaPagInfo.DataBean qaDataBean;
    private int qaPage = 1;

    private List<ScenicSpotResponse> scenicList;
    private ScenicSpotAdapter adapter;
    private int mCityId;
    private IScenicSpotPresenter mIScenicSpotPresenter;

    private boolean mNeedRefreshView;

    private boolean haseQaVoice;

    // 地图 start ============================================================
    // 地图区域
    private LinearLayout mLlMap;
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;

    private boolean mIsShowMap;

    private TextView mTvDragStatus;
    private TextView mTvDragStatus2;
    private TextView mTvScNum;
    private LinearLayout mLlListLayout;

    // 传入的城市
    private CityResponse mCityResponse;
    // 是否默认显示全屏地图
    private boolean mDefaultShowMap;

    // 是否有路线数据
    private boolean mHaveRouteInfo;
    private boolean mMapLoadFinish;

    // 城市路线数据
    private List<CityRouteInfo> mRouteInfoList;
    private boolean mAlreadyDrawRoute;

    // 路线名称（不允许重复）
    private Set<String> mRouteNameList;

    private ScenicSpotResponse mCheckScene;
    private CityGuideInfo mCityGuideInfo;

    private String mOnlyShowSceneId;
    private ScenicSpotResponse mOnlyShowScene;

    private List<ScenicSpotResponse> mMapScenicList;
    private int mCurrentIndex;
    private int mCurrentIndexInit;
    // 地图 end ============================================================

    @Override
    public void showScenicList(List<ScenicSpotResponse> scenicList) {
        if (getActivity() == null || scenicList == null) {
            return;
        }
        // Only when is3344() holds: the list is reordered so the chosen scene comes first, handed
        // to the map, and the map is expanded; the list adapter, distances, counts and wifi prompt
        // are all skipped.
        if (is3344()) {
            List<ScenicSpotResponse> tempList = new ArrayList<>();
            // With mOnlyShowScene already set, it goes first and any scene with the same id is
            // dropped from the rest, so it is never listed twice.
            if (mOnlyShowScene != null) {
                tempList.add(mOnlyShowScene);
                for (int i = 0; i < scenicList.size(); i++) {
                    if (!scenicList.get(i).getId().equals(mOnlyShowScene.getId())) {
                        tempList.add(scenicList.get(i));
                    }
                }
            } else {
                // Otherwise the scene is looked up by mOnlyShowSceneId; if no id matches,
                // mOnlyShowScene stays null and the list keeps the incoming order minus nothing.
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
        // The adapter is built on first use; after that it is cleared, so repeated calls replace
        // the rows instead of appending to them.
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
        // first two names are checked, so mCurrentIndex is 0, 1 or 2; for example both names
        // matching gives index 2.
        if (mMapScenicList.size() > 1) {
            String name1 = scenicList.get(0).getName();
            String name2 = scenicList.get(1).getName();
            int indexFirst = 0;
            int indexSecond = 0;
            if (name1.contains("市徽") || name1.contains("起源")) {
                indexFirst = 1;
            }
            if (name2.contains("市徽") || name2.contains("起源")) {
                indexSecond = 1;
            }
            mCurrentIndex = indexFirst + indexSecond;
            mCurrentIndexInit = mCurrentIndex;
        }
        // If the list is empty this get throws, and with exactly two entries that both match,
        // index 2 is out of range. With one entry mCurrentIndex keeps its previous value.
        mCheckScene = mMapScenicList.get(mCurrentIndex);

        setData(mCheckScene, true);

        // 算距离
        for (ScenicSpotResponse temp : mMapScenicList) {
            double distance = getDistance(BaseApplication.getInstance().getLongitude(), BaseApplication.getInstance().getLatitude(), temp.getLongitude(), temp.getLatitude());
            temp.setDistance(distance);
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
        // mCityResponse is read here without a null check, although it is checked just above;
        // callers must have set it before this point.
        mTvDragStatus.setText("(" + mCityResponse.getScene_count() + "处)");
        mTvDragStatus2.setText(mCityResponse.getScene_count() + "处景区");
        mTvScNum.setText(mCityResponse.getScene_count() + "处景区·");

        if (getActivity() instanceof MainTabActivity) {
            getMainActivity().showChildScCount(scenicList.size());
        }

        if (mIsShowMap) {
            mLlMap.setVisibility(View.VISIBLE);
            // Without a map implementation the map area and the weather view are both hidden, even
            // when scenes have coordinates.
            if (mMapViewImpl != null) {
                showRouteLineOnMap();
                showDataOnMapView();

                if (mCityResponse != null) {
                    // The map is treated as inside China when the city says so or when AMap
                    // reports coverage at the city's coordinates.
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

        // The wifi notice is shown at most once per day once a day has passed since the last
        // showing, and otherwise only while the stored count is below 2. The count grows on every
        // showing, so after two same-day showings only the daily path remains.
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
     * Routes are drawn once per fragment: this needs both the city data and a finished map load,
     * and mAlreadyDrawRoute blocks every later call, including ones where the route list is empty.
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
        if (mRouteInfoList != null && mRouteInfoList.size() > 0) {
            mHaveRouteInfo = true;
            mLayoutCityRoute.setVisibility(View.VISIBLE);
            mLayoutCityRoute2.setVisibility(View.VISIBLE);
            // Routes, and the points inside each route, are sorted ascending by their sort value
            // so lines are drawn in that order. The subtraction compare assumes the sort values
            // are small enough not to overflow.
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
            // index counts every route, skipped ones included, so a route keeps the same line
            // color whether or not earlier routes are drawn.
            int index = 0;
            for (CityRouteInfo info : mRouteInfoList) {
                // A route is drawn only if no route with the same name has been drawn and it is
                // not locked for this user.
                if (!mRouteNameList.contains(info.getName()) && !Utils.isCityRouteLocked(info.isIs_locked(), info.getId())) {
                    mMapViewImpl.drawCityRoute(info, getRouteLineColor(index));
                    mRouteNameList.add(info.getName());
                }
                index++;
            }
        }
    }

    private void addCartoonView() {
        mCartoonView.setVisibility(mShowCartoon ? View.VISIBLE : View.GONE);
        mCartoonView2.setVisibility(mShowCartoon ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCartoonInfo() {
        if (!isAdded()) {
            return;
        }
        mShowCartoon = true;
        addCartoonView();
    }

    private void addCityRouteAudioMarker(CityRouteInfo info) {
        // Each route's audio markers are added once per route id, and audio entries with a title
        // already drawn are skipped across all routes. mAddedRouteAudioId must be non-null before
        // the first call.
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

    @Override
    public void loadWeather(WeatherEntity weather) {
        if (weather != null) {
            weatherView.setVisibility(View.VISIBLE);
            weatherEntity = weather;
            weatherView.setData(weather);
        }
    }

    @Override
    public void onLoadMore() {
        // Paging goes on from qaPage only while the last page reported more data; otherwise the
        // adapter's load-more footer is stopped.
        if (qaDataBean.getHas_next()) {
            mIScenicSpotPresenter.loadQaInfo(mCityId, qaPage + 1);
        } else {
            qaListAdapter.stopMore();
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    /**
     * Price loading needs login and is throttled by Utils.isFastClick; mScId keeps the scene being
     * unlocked for the later payment steps.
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

    @Override
    public void loadPriceInfoSuccess(PriceInfoEntity priceInfoEntity) {
        showLockDialog(priceInfoEntity);
    }

    /**
     * When not logged in, this opens the login screen and sets mNeedRefreshView so the view can
     * refresh when the user returns.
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

    private long lastClickTime = 0L;

    /**
     * Clicks within 1000 ms of the previous accepted click are rejected; lastClickTime moves only
     * on an accepted click.
     */
    public void startDowAll() {
        long clickTime = System.currentTimeMillis();
        if (clickTime - lastClickTime < 1000) {
            ToastUtil.show(getActivity(), "操作过于频繁～");
            return;
        }
        lastClickTime = clickTime;
        showProgress();
        // Every early return after showProgress calls hideProgress first, so the progress
        // indicator is not left on screen.
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            hideProgress();
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            return;
        }

        if (!BaseApplication.getInstance().isMiInReview()) {
            PermissionsUtil.getReadWriteFilePermission(getActivity());
        }

        if (!NetUtils.getNetUtilsIntance().isConnected(getActivity())) {
            hideProgress();
            ToastUtil.show(getActivity(), getResources().getString(R.string.network_error));
            return;
        }

        LogUtil.d("点击了开始下载 OnClick()...");
        // The city guide PDF is stored under the MD5 of its paper address, so the same document
        // maps to the same file. It is fetched only when getTotalSpace on that path reports 0, and
        // the guide record is saved only after a successful download.
        if (mCityGuideInfo != null && !TextUtils.isEmpty(mCityGuideInfo.getPaper())) {
            File pdfFile = new File(FileUtils.getOfflineFileDir(BaseApplication.getInstance()), MD5.md5(mCityGuideInfo.getPaper()) + ".pdf");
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
     * Each tab sets every list, background and toolbar group itself, so switching between any two
     * tabs leaves no view from the previous tab visible.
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
            // The unvoiced-QA option is shown only when the city has QA voice; it is hidden on the
            // other tabs, though nothing here hides it again on the QA tab.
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

    private List<ScenicSpotResponse> mRealList = new ArrayList<>();
    private boolean mMarkerShowLittleIcon = false;

    private void updateDataMapViewPoints() {
        List<ScenicSpotResponse> sceneList = new ArrayList<>();
        if (mCityResponse != null) {
            boolean inChina = CoordinateConverter.isAMapDataAvailable(mCityResponse.getLatitude(), mCityResponse.getLongitude());
            mMapViewImpl.setInChina(mCityResponse.isIs_china() || inChina);
        }
        // With isAllSc off, only major or recommended scenes get markers. An empty result leaves
        // the existing markers unchanged rather than clearing them.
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
}
