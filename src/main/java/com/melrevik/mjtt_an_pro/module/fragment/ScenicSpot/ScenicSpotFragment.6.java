/*
 * Shows one city's scenic spots as a list and on a map, with three tabs: scenic spots, a second
 * list, and paged Q&A. The presenter (mIScenicSpotPresenter) calls back into showScenicList,
 * loadWeather, loadPriceInfoSuccess and showCartoonInfo, and these fill the adapters and push
 * markers, route lines and audio markers to mMapViewImpl. Route lines are drawn only once, and
 * only after both mCityResponse and mMapLoadFinish are set, so showScenicList retries the drawing
 * whenever it runs. Unlock and download-all actions first check the "key_is_login" preference and
 * open LoginActivity when it is false.
 */
package com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot;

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
import com.melrevik.mjtt_an_pro.adapter.QAListAdapter2;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotAdapter;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotViewHolder;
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
import com.melrevik.mjtt_an_pro.module.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.module.MainTabActivity;
import com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot.view.WeatherView;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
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

public class ScenicSpotFragment
        extends
        BaseFragment
        implements
        IScenicSpotView,
        RecyclerArrayAdapter.OnLoadMoreListener,
        View.OnClickListener,
        ScenicSpotViewHolder.OnClickUnlockItem,
        IScenicSpotsTabView,
        IPersonalView,
        IWXPayEntryView,
        NetWorkView.OnNetWorkListener,
        IUserMakOrderView, NewMusicService.OnPlayingMusicListener,
        IMapOnLocationUpdateListener {

    private NetWorkView ac_network;
    private LinearLayout mLlListLayout;
    private LinearLayout mLlDataTop;
    private LinearLayout mLlMap;
    private LinearLayout mTvSearch;
    private TextView mTvDragStatus;
    private TextView mTvDragStatus2;
    private TextView mTvScNum;
    private WeatherView weatherView;

    private EasyRecyclerView mQaList;
    private EasyRecyclerView mScList;
    private EasyRecyclerView mTjList;
    private LinearLayout mLayoutCityRoute;
    private LinearLayout mLayoutCityRoute2;
    private List<CityRouteInfo> mRouteInfoList;
    private boolean mHaveRouteInfo;

    private IScenicSpotPresenter mIScenicSpotPresenter;
    /**
     * Map backend that receives scene markers, route polylines and route audio markers;
     * showScenicList hides the map area when this is null.
     */
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;
    /**
     * Must be true before showRouteLineOnMap draws anything; while it is false that method returns
     * without setting mAlreadyDrawRoute, so a later call can still draw.
     */
    private boolean mMapLoadFinish;
    private boolean mIsShowMap;
    private boolean mDefaultShowMap;
    private boolean mNeedRefreshView;

    private CityResponse mCityResponse;
    private CityGuideInfo mCityGuideInfo;
    private ScenicSpotResponse mCheckScene;
    private ScenicSpotResponse mOnlyShowScene;
    private String mOnlyShowSceneId;
    /**
     * Ordered scene list last received from the presenter, used both for the map and as the source
     * copied into scenicList.
     */
    private List<ScenicSpotResponse> mMapScenicList;
    private List<ScenicSpotResponse> scenicList;
    private List<ScenicSpotResponse> mRealList = new ArrayList<>();
    private boolean mMarkerShowLittleIcon = false;
    /**
     * Position in mMapScenicList of the scene selected by default; it changes only when a list has
     * at least two entries, otherwise the previous value is reused.
     */
    private int mCurrentIndex;
    private int mCurrentIndexInit;

    private boolean isAllSc = true;//是否显示全部景区，默认全部
    private int sucIndex = INDEX_SC;//当前tab位置，默认景区
    /**
     * Not final and not initialised, so it holds 0 unless reassigned; sucIndex copies its value
     * when the fragment instance is created.
     */
    public static int INDEX_SC;
    public static int INDEX_TJ = 1;
    public static int INDEX_QA = 2;
    private ScenicSpotAdapter scAdapter;
    private QAListAdapter2 qaListAdapter;

    private LinearLayout qaDow;
    private LinearLayout qaUnVoice;
    private boolean haseQaVoice;
    private FrameLayout qaLayout;
    private FrameLayout scLayout;
    private FrameLayout tjLayout;
    private LinearLayout llQaIndex;
    private LinearLayout llScIndex;
    private PlayQaPagInfo.DataBean qaDataBean;
    /**
     * Last Q&A page requested; onLoadMore asks for qaPage + 1 but does not change this field
     * itself.
     */
    private int qaPage = 1;
    private boolean mShowCartoon;

    private String mScId = "0";
    private WeatherEntity weatherEntity;

    @Override
    public void showScenicList(List<ScenicSpotResponse> sList) {

        if (getActivity() == null) {
            return;
        }
        if (sList == null) {
            return;
        }

        // In this mode no list is built: the scene matching mOnlyShowScene, or the one whose id
        // equals mOnlyShowSceneId, is moved to the front, and the result goes only to the map,
        // which is then expanded.
        if (is3344()) {
            List<ScenicSpotResponse> showList = new ArrayList<>();
            if (mOnlyShowScene != null) {
                showList.add(mOnlyShowScene);
                for (int i = 0; i < sList.size(); i++) {
                    if (!sList.get(i).getId().equals(mOnlyShowScene.getId())) {
                        showList.add(sList.get(i));
                    }
                }
            } else {
                for (int i = 0; i < sList.size(); i++) {
                    if (!sList.get(i).getId().equals(mOnlyShowSceneId)) {
                        showList.add(sList.get(i));
                    } else {
                        // Caches the matched scene so later calls take the first branch and skip
                        // the id lookup.
                        mOnlyShowScene = sList.get(i);
                    }
                }
                if (mOnlyShowScene != null) {
                    showList.add(0, mOnlyShowScene);
                }
            }
            sList = showList;

            mMapScenicList = sList;
            showRouteLineOnMap();
            showDataOnMapView();
            expandMap();
            return;

        }
        // The adapter is created lazily on the first call; on later calls its old rows are
        // cleared, so repeated deliveries replace the list and do not append to it.
        if (scAdapter == null) {
            initRecyclerView();
        } else {
            if (scAdapter.getCount() > 0) {
                scAdapter.clear();
            }
        }
        if (scenicList == null) {
            scenicList = new ArrayList<>();
        } else {
            scenicList.clear();
        }
        mMapScenicList = sList;
        // Skips leading entries whose names contain "市徽" or "起源". For example, if both of the
        // first two names match, the index becomes 2; if only the first matches, it becomes 1.
        // Lists of one entry keep the previous index.
        if (sList.size() > 1) {
            String name = sList.get(0).getName();
            String name2 = sList.get(1).getName();
            int index = 0;
            if (name.contains("市徽") || name.contains("起源")) {
                index = 1;
            }
            if (index == 1 && (name2.contains("市徽") || name2.contains("起源"))) {
                index++;
            }
            mCurrentIndex = mCurrentIndexInit = Math.min(index, sList.size() - 1);
        }
        if (mCurrentIndex < mMapScenicList.size()) {
            mCheckScene = mMapScenicList.get(mCurrentIndex);
            setData(mCheckScene, true);
        }

        // Each scene gets its distance from the application's current longitude and latitude
        // before it is copied into the adapter, so the rows can show it.
        for (ScenicSpotResponse sc : mMapScenicList) {
            sc.setDistance(getDistance(BaseApplication.getInstance().getLongitude(), BaseApplication.getInstance().getLatitude(),
                    sc.getLongitude(), sc.getLatitude()));
        }
        scenicList.addAll(mMapScenicList);
        //显示到列表中
        scAdapter.addAll(scenicList);
        refreshSceneDownloadStatus();
        if (mCityResponse != null) {
            showDownloadStatus();
        }


        ac_network.VisibleData(mLlListLayout);

        mLlMap.setVisibility(View.VISIBLE);
        mLlDataTop.setVisibility(View.VISIBLE);
        scAdapter.notifyDataSetChanged();
        // The map is used when at least one scene has a non-zero latitude or longitude; this
        // method only ever sets the flag and never clears it.
        for (ScenicSpotResponse sc : mMapScenicList) {
            if (sc.getLatitude() != 0 || sc.getLongitude() != 0) {
                mIsShowMap = true;
                break;
            }
        }
        if (mCityResponse != null) {
            mTvDragStatus.setText("(" + mCityResponse.getScene_count() + "处)");
            mTvDragStatus2.setText(mCityResponse.getScene_count() + "处景区");

            //当前城市景区数量：
            mTvScNum.setText(mCityResponse.getScene_count() + "处景区·");
        }
        if (getActivity() instanceof MainTabActivity) {
            getMainActivity().showChildScCount(sList.size());
        }
        if (mIsShowMap) {
            mLlMap.setVisibility(View.VISIBLE);
            if (mMapViewImpl != null) {
                showRouteLineOnMap();
                showDataOnMapView();
                if (mCityResponse != null) {
                    // The map is treated as inside China when the city is flagged is_china or when
                    // CoordinateConverter reports map data for its coordinates.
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

        //Wifi提示
        if (!BaseApplication.getInstance().mShowWifiDialog && NetUtils.getNetUtilsIntance().isWifi(getActivity())) {
            int defTimes = SharePreUtil.getInstance().getInt("show_wifi_times", 0);
            //先判断时间
            long lastShow = SharePreUtil.getInstance().getLong("last_show_wifi_download_time");
            boolean isOverADay = Utils.isCustomDaysAgo(lastShow, System.currentTimeMillis(), 1);
            if (isOverADay) {
                SharePreUtil.getInstance().putLong("last_show_wifi_download_time", System.currentTimeMillis());
                SharePreUtil.getInstance().putInt("show_wifi_times", defTimes + 1);
                showWifiNotice();
            } else {
                if (defTimes < 2) {
                    showWifiNotice();
                    SharePreUtil.getInstance().putInt("show_wifi_times", defTimes + 1);
                }
            }
        }
    }


    private List<String> mAddedRouteAudioId;
    private Set<String> mRouteAudioNameList;

    /**
     * Requires mAddedRouteAudioId to be non-null. Each route id is handled once, and an audio
     * title already drawn for any earlier route is not drawn again, so routes that share a stop
     * get only one marker.
     */
    private void addCityRouteAudioMarker(CityRouteInfo routeInfo) {
        if (mAddedRouteAudioId.contains(routeInfo.getId())) {
            return;
        }

        mAddedRouteAudioId.add(routeInfo.getId());
        if (mRouteAudioNameList == null) {
            mRouteAudioNameList = new HashSet<>();
        }
        for (CityRouteAudioEntity audioEntity : routeInfo.getAudioList()) {
            if (!mRouteAudioNameList.contains(audioEntity.getTitle())) {
                mMapViewImpl.drawCityRouteAudio(audioEntity);
                mRouteAudioNameList.add(audioEntity.getTitle());
            }
        }
    }

    private boolean mAlreadyDrawRoute;
    private Set<String> mRouteNameList;

    /**
     * 在地图上展示城市游览路线
     */
    private void showRouteLineOnMap() {
        // mAlreadyDrawRoute is set before drawing, so route lines and the route layouts are set up
        // at most once per fragment, even when showScenicList runs many times.
        if (mCityResponse == null || mAlreadyDrawRoute || !mMapLoadFinish) {
            return;
        }
        mAlreadyDrawRoute = true;
        mRouteInfoList = mCityResponse.getRoute_list();
        if (mRouteInfoList != null && mRouteInfoList.size() > 0) {
            mHaveRouteInfo = true;
            mLayoutCityRoute.setVisibility(View.VISIBLE);
            mLayoutCityRoute2.setVisibility(View.VISIBLE);
            // Sorts routes by ascending sort value, and then the points of each route, so that
            // polylines are drawn in sequence order.
            Collections.sort(mRouteInfoList, new Comparator<CityRouteInfo>() {
                @Override
                public int compare(CityRouteInfo o1, CityRouteInfo o2) {
                    return o1.getSort() - o2.getSort();
                }
            });
            for (CityRouteInfo routeInfo : mRouteInfoList) {
                Collections.sort(routeInfo.getPoint_list(), new Comparator<CityRouteLinePointInfo>() {
                    @Override
                    public int compare(CityRouteLinePointInfo o1, CityRouteLinePointInfo o2) {
                        return o1.getSort() - o2.getSort();
                    }
                });
            }

            if (mRouteNameList == null) {
                mRouteNameList = new HashSet<>();
            }
            int colorIndex = 0;
            for (CityRouteInfo routeInfo : mRouteInfoList) {
                if (!mRouteNameList.contains(routeInfo.getName()) && !Utils.isCityRouteLocked(routeInfo.isIs_locked(), routeInfo.getId())) {
                    mMapViewImpl.drawCityRoute(routeInfo, getRouteLineColor(colorIndex));
                    mRouteNameList.add(routeInfo.getName());
                }
                // Increments for skipped (duplicate or locked) routes as well, so a route's colour
                // depends on its position in the sorted list and not on how many routes were drawn
                // before it.
                colorIndex++;
            }
        }

    }

    private View mCartoonView;
    private View mCartoonView2;

    /**
     * 按 mShowCartoon 显示或隐藏卡通入口
     */
    private void addCartoonView() {
        mCartoonView.setVisibility(mShowCartoon ? View.VISIBLE : View.GONE);
        mCartoonView2.setVisibility(mShowCartoon ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCartoonInfo() {

        if (isAdded()) {
            mShowCartoon = true;
            addCartoonView();
        }
    }

    /**
     * Switches tabs by showing exactly one of the three lists and marking its tab background as
     * selected. The search box and scene index appear only on INDEX_SC, and the Q&A download and
     * index rows only on INDEX_QA, where qaUnVoice also needs haseQaVoice.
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

    @Override
    public void loadWeather(WeatherEntity weatherEntity) {
        // A null entity leaves the weather view as it was, hidden or showing older data.
        if (weatherEntity != null) {
            weatherView.setVisibility(View.VISIBLE);
            this.weatherEntity = weatherEntity;
            weatherView.setData(weatherEntity);
        }
    }

    @Override
    public void onLoadMore() {
        // Requires qaDataBean, which describes the last loaded Q&A page, to be non-null. When
        // has_next is false, the adapter's load-more footer is stopped instead of making a
        // request.
        if (qaDataBean.getHas_next()) {
            mIScenicSpotPresenter.loadQaInfo(mCityId, qaPage + 1);
        } else {
            // 加载完成
            qaListAdapter.stopMore();
        }

    }

    private int mCityId;

    @Override
    public void showErrorMessage(String errorMsg) {
        ToastUtil.show(getActivity(), errorMsg);
    }

    private long lastClickTime = 0;

    @Override
    public void chickUnlockItem(final String vEndTime, final int position) {
        if (!isLogin()) {
            return;
        }
        if (Utils.isFastClick()) {
            return;
        }
        mScId = position + "";
        mIScenicSpotPresenter.loadPriceInfo(getActivity(), vEndTime, position, false);

    }

    @Override
    public void loadPriceInfoSuccess(final PriceInfoEntity priceInfo) {
        showLockDialog(priceInfo);
    }

    /**
     * Besides answering, a false result opens LoginActivity and sets mNeedRefreshView so the view
     * can be reloaded after login.
     */
    private boolean isLogin() {
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            mNeedRefreshView = true;
            startActivity(intent);
            return false;
        } else {
            return true;
        }
    }

    public void startDowAll() {
        // Allows one run per 1000 ms. Example: a tap at t=5000 passes, one at t=5600 is rejected
        // without moving lastClickTime, and one at t=6000 passes.
        long curTime = System.currentTimeMillis();
        if (curTime - lastClickTime >= 1000) {
            lastClickTime = curTime;
        } else {
            ToastUtil.show(getActivity(), "操作过于频繁～");
            return;
        }

        // The progress indicator is shown before the login and network checks, so each early exit
        // hides it again.
        showProgress();
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            hideProgress();
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        if (!BaseApplication.getInstance().isMiInReview()) {
            PermissionsUtil.getReadWriteFilePermission(getActivity());
        }
        if (!NetUtils.getNetUtilsIntance().isConnected(getActivity())) {
            hideProgress();
            ToastUtil.show(getActivity(), getResources().getString(R.string.network_error));
        } else {
            LogUtil.d("点击了开始下载 OnClick()...");
            if (mCityGuideInfo != null && !TextUtils.isEmpty(mCityGuideInfo.getPaper())) {
                // The city guide PDF is named by the MD5 of its URL inside the offline directory.
                File saveFile = new File(FileUtils.getOfflineFileDir(BaseApplication.getInstance()), MD5.md5(mCityGuideInfo.getPaper()) + ".pdf");
                // The PDF download starts only when saveFile.getTotalSpace() is not positive. On
                // success the guide is recorded in the database under the current user id and
                // mCityId; a failure does nothing, and getCanDownloadAll runs in either case.
                if (saveFile.getTotalSpace() <= 0) {
                    DownloadUtil.downloadCityGuidePDFFile(getActivity(), mCityGuideInfo.getPaper(), saveFile, new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess() {
                            DBUtil.saveCityGuide(BaseApplication.getInstance().getModel().getId(), mCityId);
                        }

                        @Override
                        public void onFail(String errMsg) {

                        }
                    });
                }
            }
            getCanDownloadAll();
        }
    }

    /**
     * 按是否显示全部景区刷新地图上的景区标记
     */
    private void updateDataMapViewPoints() {
        List<ScenicSpotResponse> showList = new ArrayList<>();
        if (mCityResponse != null) {
            boolean inChina = CoordinateConverter.isAMapDataAvailable(mCityResponse.getLatitude(), mCityResponse.getLongitude());
            mMapViewImpl.setInChina(mCityResponse.isIs_china() || inChina);
        }
        // Showing all scenes passes mRealList itself. Otherwise the filter keeps only scenes
        // flagged major or recommended.
        if (isAllSc) {
            showList = mRealList;
        } else {
            for (int i = 0; i < mRealList.size(); i++) {
                if (mRealList.get(i).isIs_major() || mRealList.get(i).isIs_recommend()) {
                    showList.add(mRealList.get(i));
                }
            }
        }
        // An empty result leaves the current markers in place and does not clear the map.
        if (showList != null && showList.size() > 0) {
            mMapViewImpl.updateSceneMarkers(showList, mMarkerShowLittleIcon);
        }
    }
}
