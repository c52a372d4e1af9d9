/*
 * Drives the scenic-spot map screen. A marker click is resolved by name as a route, a route audio
 * point or a scenic spot, and the selection state, self-guide toggle and camera are updated to
 * match. loadData chooses which presenter requests to send for the city. Their results return into
 * helpers such as groupRouteAudioList, which buckets route audio by route id and, once the map has
 * loaded, draws markers for unlocked routes. The bottom panel's question and recommendation lists
 * and the download-all button are refreshed from visibility flags, a saved per-city status string
 * and counts checked against the local database.
 */
package com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotAdapter;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.LineInfoView;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.xutils.common.util.LogUtil;

/*
 * Handles marker clicks on the map, route and audio grouping, share info loading,
 * the question/tips panel visibility, and the download status display.
 */
public class ScenicSpotFragment extends BaseFragment
        implements IScenicSpotView, RecyclerArrayAdapter.OnLoadMoreListener,
        View.OnClickListener, ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView, IPersonalView,
        IWXPayEntryView, NetWorkView.OnNetWorkListener, IUserMakOrderView, NewMusicService.OnPlayingMusicListener,
        IMapOnLocationUpdateListener {
    /**
     * Tab indices compared with sucIndex to pick which of the two bottom-panel lists is shown;
     * they are mutable statics, so a change is shared by every instance.
     */
    public static int INDEX_TJ = 1;
    public static int INDEX_QA = 2;
    /**
     * Last download-button label read from preferences in loadData, stored under
     * "SCP_DW_STATUS_STRING" plus the city name.
     */
    private String dwStatus;
    private LineInfoView lineInfoCar;
    private LineInfoView lineInfoWall;
    /**
     * Recreated empty every time groupRouteAudioList regroups the audio.
     */
    private List<String> mAddedRouteAudioId;
    /**
     * Set once route audio markers are drawn, so addUnlockedRouteAudioMarker draws them at most
     * once; nothing here clears it.
     */
    private boolean mAlreadyDrawRouteAudio;
    /**
     * Kind of the last clicked marker as set by setMarkerClickData: 1 scenic spot, 2 route, 3
     * route audio point.
     */
    private int mCheckMarkerType;
    private CityRouteInfo mCheckRoute;
    private CityRouteAudioEntity mCheckRouteAudio;
    private ScenicSpotResponse mCheckScene;
    private int mCityId;
    private String mCityName;
    private CityResponse mCityResponse;
    private int mCountryId;
    private int mCurrentIndex;
    private boolean mFromHomeLocation;
    private IScenicSpotPresenter mIScenicSpotPresenter;
    private ImageView mIvDragStatus;
    private ImageView mIvSelfGuide;
    /**
     * Names of the selected route and route audio marker; clicking the same name again returns
     * early, and selecting any other marker resets both to empty.
     */
    private String mLastCheckRouteName;
    private String mLastCheckRouteAudioName;
    private boolean mMapLoadFinish;
    /**
     * Scenic spots searched by name on a marker click; the matching position becomes
     * mCurrentIndex.
     */
    private List<ScenicSpotResponse> mMapScenicList;
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;
    private ScenicSpotResponse mOldCheck;
    private EasyRecyclerView mQaList;
    private List<CityRouteAudioEntity> mRouteAudioList;
    /**
     * Route audio grouped by each entry's route value, which is matched against CityRouteInfo ids.
     */
    private Map<String, List<CityRouteAudioEntity>> mRouteAudioMap;
    /**
     * Tested on each marker click to tell route audio markers from scenic spot markers; when null,
     * no click is treated as route audio.
     */
    private Set<String> mRouteAudioNameList;
    private List<CityRouteInfo> mRouteInfoList;
    /**
     * Tested first on each marker click; when null, no click is treated as a route.
     */
    private Set<String> mRouteNameList;
    /**
     * When true, a scenic spot click replays the selected travel-mode button so the route is shown
     * for the new spot.
     */
    private boolean mShowGoRoute;
    private EasyRecyclerView mTjList;
    private ImageView mTvCar;
    private TextView mTvDragStatus2;
    private ImageView mTvWalk;
    private int mType;
    /**
     * Travel mode for routes, true for driving and false for walking; read by showRouteSelected
     * and setMarkerClickData.
     */
    private boolean mSelectedCar = false;
    private LinearLayout rootBottom;
    private FrameLayout qaLayout;
    private RelativeLayout rlDragStatus;
    private ScenicSpotAdapter scAdapter;
    private LinearLayout tabLayout;
    private FrameLayout tjLayout;
    /**
     * Selected bottom tab, compared with INDEX_QA and INDEX_TJ in showQuestionList.
     */
    private int sucIndex = INDEX_SC;

    /**
     * Checks route names first, then route audio titles, then scenic spots, so a name found in
     * more than one set is always handled as the earlier kind.
     */
    private void setMarkerClickData(String markerName) {
        if (mRouteNameList != null && mRouteNameList.contains(markerName)) {
            mCheckMarkerType = 2;
            // A repeat click on the route already selected stops here, though the marker type has
            // still been updated.
            if (TextUtils.equals(markerName, mLastCheckRouteName))
                return;

            CityRouteInfo checkRoute = null;
            for (CityRouteInfo item : mRouteInfoList) {
                if (TextUtils.equals(markerName, item.getName())) {
                    checkRoute = item;
                    break;
                }
            }
            if (checkRoute == null)
                return;

            // Picking a route other than the one the selected audio point belongs to turns
            // self-guide off and refreshes its icon; the audio's route value is compared with the
            // route id.
            if (mCheckRouteAudio != null && !TextUtils.equals(mCheckRouteAudio.getRoute(), checkRoute.getId())) {
                BaseApplication.getInstance().mCityRouteSelfGuide = false;
                showSelfGuideStatus();
            }
            mCheckRoute = checkRoute;
            // Clears both last-selected names and the old scene before recording this route, so
            // only one marker kind counts as selected.
            if (!TextUtils.isEmpty(mLastCheckRouteName)) {
                mLastCheckRouteName = "";
            }
            if (mOldCheck != null) {
                mOldCheck = null;
            }
            if (!TextUtils.isEmpty(mLastCheckRouteAudioName)) {
                mLastCheckRouteAudioName = "";
            }
            mLastCheckRouteName = checkRoute.getName();
            mMapViewImpl.moveCamera(checkRoute.getLatitude(), checkRoute.getLongitude());
        } else if (mRouteAudioNameList != null && mRouteAudioNameList.contains(markerName)) {
            mCheckMarkerType = 3;
            if (TextUtils.equals(markerName, mLastCheckRouteAudioName))
                return;

            CityRouteAudioEntity checkRouteAudio = null;
            for (CityRouteAudioEntity item : mRouteAudioList) {
                if (TextUtils.equals(item.getTitle(), markerName)) {
                    checkRouteAudio = item;
                    break;
                }
            }
            if (checkRouteAudio == null)
                return;

            // Moving to an audio point on a different route turns self-guide off; on the same
            // route the flag keeps its value.
            if (mCheckRouteAudio != null && !TextUtils.equals(mCheckRouteAudio.getRoute(), checkRouteAudio.getRoute())) {
                BaseApplication.getInstance().mCityRouteSelfGuide = false;
                showSelfGuideStatus();
            }
            mCheckRouteAudio = checkRouteAudio;
            if (!TextUtils.isEmpty(mLastCheckRouteName)) {
                mLastCheckRouteName = "";
            }
            if (mOldCheck != null) {
                mOldCheck = null;
            }
            if (!TextUtils.isEmpty(mLastCheckRouteAudioName)) {
                mLastCheckRouteAudioName = "";
            }
            mLastCheckRouteAudioName = markerName;
            // Only this branch makes the self-guide toggle visible; the other branches leave its
            // visibility as it was.
            mIvSelfGuide.setVisibility(View.VISIBLE);
            showSelfGuideStatus();
            mMapViewImpl.moveCamera(checkRouteAudio.getLatitude(), checkRouteAudio.getLongitude());
        } else {
            // Self-guide is switched off only once a list to search is known to exist.
            if (mMapScenicList == null)
                return;

            BaseApplication.getInstance().mCityRouteSelfGuide = false;
            showSelfGuideStatus();
            mCheckMarkerType = 1;
            for (int i = 0; i < mMapScenicList.size(); i++) {
                ScenicSpotResponse item = mMapScenicList.get(i);
                // The first spot with a matching name wins; if none matches, only the marker type
                // and the self-guide flag have changed.
                if (markerName.equals(item.getName())) {
                    mCurrentIndex = i;
                    mCheckScene = item;

                    if (!TextUtils.isEmpty(mLastCheckRouteName)) {
                        mLastCheckRouteName = "";
                    }
                    if (!TextUtils.isEmpty(mLastCheckRouteAudioName)) {
                        mLastCheckRouteAudioName = "";
                    }
                    setData(mCheckScene, false);
                    // Re-clicks the selected travel-mode button so its click handler runs again
                    // for the newly chosen spot.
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
    }

    /**
     * The icon follows the application-wide mCityRouteSelfGuide flag, so this must be called after
     * the flag changes.
     */
    private void showSelfGuideStatus() {
        if (BaseApplication.getInstance().mCityRouteSelfGuide) {
            mIvSelfGuide.setImageResource(R.drawable.ic_city_autoplay_open);
        } else {
            mIvSelfGuide.setImageResource(R.drawable.ic_city_autoplay_close);
        }
    }

    /**
     * Keeps the two travel-mode buttons and their line info panels mutually exclusive, based on
     * mSelectedCar: exactly one is selected and opened.
     */
    private void showRouteSelected() {
        if (mSelectedCar) {
            mTvCar.setSelected(true);
            mTvCar.setImageResource(R.drawable.ic_drive_check);
            mTvWalk.setSelected(false);
            mTvWalk.setImageResource(R.drawable.ic_walk_def);
            lineInfoWall.openInfo(false);
            lineInfoCar.openInfo(true);
        } else {
            mTvCar.setSelected(false);
            mTvCar.setImageResource(R.drawable.ic_drive_def);
            mTvWalk.setSelected(true);
            mTvWalk.setImageResource(R.drawable.ic_walk_check);
            lineInfoWall.openInfo(true);
            lineInfoCar.openInfo(false);
        }
    }

    /**
     * Restores the saved button label, then sends the presenter requests for this city; which ones
     * are sent depends on is3344() and mType.
     */
    private void loadData() {
        dwStatus = SharePreUtil.getInstance().getString("SCP_DW_STATUS_STRING" + mCityName);
        // The saved label goes through updateDownloadStatus, which flips its argument. A saved
        // "取消下载" is passed as "全部下载", so the label returns as "取消下载" when online. Anything else,
        // including no saved value, ends as "全部下载".
        if (!TextUtils.isEmpty(dwStatus) && dwStatus.equals("取消下载")) {
            updateDownloadStatus("全部下载");
        } else {
            updateDownloadStatus("取消下载");
        }
        if (is3344()) {
            // If city details are already present, the list is built and loaded locally; otherwise
            // the presenter fetches the city and scene list together, using getRequestParams and
            // mFromHomeLocation.
            if (mCityResponse != null && !TextUtils.isEmpty(mCityResponse.getName())) {
                initRecyclerView();
                loadScenicSpotList();
                loadShareInfo();
            } else {
                mIScenicSpotPresenter.loadCityAndSceneList(getActivity(), mCityId, getRequestParams(), mFromHomeLocation);
            }
            mIScenicSpotPresenter.loadWeatherInfo(getActivity(), String.valueOf(mCityId));
            mIScenicSpotPresenter.loadBrochureInfo(mCountryId, mCityId);
            mIScenicSpotPresenter.loadRouteAudioInfo(mCityId);
        } else {
            if (mType == 1122) {
                // For mType 1122, the city id saved under "home_location_last_city_id" drives the
                // cached city display, while the guide still loads for mCityId.
                int cityId = SharePreUtil.getInstance().getInt("home_location_last_city_id");
                mIScenicSpotPresenter.showLocationCacheCityInfo(cityId);
                mIScenicSpotPresenter.loadCityGuide(mCityId);
                loadShareInfo();
            } else if (mType == 2233) {
                loadNearCityDataAndShow();
                loadShareInfo();
            } else {
                if (mCityResponse != null && !TextUtils.isEmpty(mCityResponse.getName())) {
                    initRecyclerView();
                    loadScenicSpotList();
                    loadShareInfo();
                } else {
                    mIScenicSpotPresenter.loadCityAndSceneList(getActivity(), mCityId, getRequestParams(), mFromHomeLocation);
                }
                mIScenicSpotPresenter.loadWeatherInfo(getActivity(), String.valueOf(mCityId));
            }
        }
        // These three requests run after every branch.
        mIScenicSpotPresenter.loadBrochureInfo(mCountryId, mCityId);
        mIScenicSpotPresenter.loadRouteAudioInfo(mCityId);
        mIScenicSpotPresenter.loadAliasCityList(mCityId);
    }

    /**
     * Keeps the raw list even when routes are not yet known, then buckets entries by route, sorts
     * each bucket and attaches it to the matching CityRouteInfo.
     */
    private void groupRouteAudioList(List<CityRouteAudioEntity> data) {
        mRouteAudioList = data;
        // With no route info there is nothing to attach to, so grouping is skipped and only
        // mRouteAudioList is updated.
        if (mRouteInfoList == null) {
            return;
        }
        LogUtil.d("获取路线讲解点信息成功");
        mAddedRouteAudioId = new ArrayList<>();
        mRouteAudioMap = new HashMap<>();
        List<CityRouteAudioEntity> audioList;
        for (CityRouteAudioEntity item: data) {
            // A bucket starts on a route value's first entry and later entries append to it; for
            // example, route values a, b, a give a with the first and third entries and b with the
            // second.
            if (mRouteAudioMap.get(item.getRoute()) == null) {
                audioList = new ArrayList<>();
            } else {
                audioList = mRouteAudioMap.get(item.getRoute());
            }
            audioList.add(item);
            mRouteAudioMap.put(item.getRoute(), audioList);
        }
        for (CityRouteInfo item : mRouteInfoList) {
            if (mRouteAudioMap.containsKey(item.getId())) {
                // Sorted ascending by getSort, so sorts 3, 1, 2 become 1, 2, 3; the bucket is
                // sorted in place, so the map and the route share one list. Routes with no audio
                // are left untouched.
                Collections.sort(mRouteAudioMap.get(item.getId()), (o1, o2) -> o1.getSort() - o2.getSort());
                item.setAudioList(mRouteAudioMap.get(item.getId()));
            }
        }
        // Markers are drawn here only if the map has already finished loading; otherwise the call
        // returns without drawing.
        addUnlockedRouteAudioMarker();
    }

    /**
     * Draws audio markers for every route that has audio and is not locked according to
     * Utils.isCityRouteLocked. Needs route info, a loaded map and no earlier drawing.
     */
    private void addUnlockedRouteAudioMarker() {
        if (this.mRouteInfoList == null || mAlreadyDrawRouteAudio || !mMapLoadFinish) {
            return;
        }
        // The flag is set before the loop, so a second call from another callback cannot draw the
        // markers twice.
        mAlreadyDrawRouteAudio = true;
        for (CityRouteInfo item : mRouteInfoList) {
            if (item.getAudioList() != null && item.getAudioList().size() > 0 &&
                    !Utils.isCityRouteLocked(item.isIs_locked(), item.getId())) {
                LogUtil.d("在地图上添加路线讲解点222");
                addCityRouteAudioMarker(item);
            }
        }
    }

    /**
     * Requests, for this city, the Q&A voice, the first page of Q&A, the recommendations and the
     * invitation info, plus a dialog image keyed by the app version name.
     */
    private void loadShareInfo() {
        mIScenicSpotPresenter.loadQaVoice(mCityId);
        mIScenicSpotPresenter.loadQaInfo(mCityId, 1);
        mIScenicSpotPresenter.loadTjInfo(mCityId);
        mIScenicSpotPresenter.getInvitationActivityInfo(mCityId);
        mIScenicSpotPresenter.getPayedDialogImg(Utils.getVersionName(getActivity()));
    }

    /**
     * When both lists are hidden, the tab bar goes away and the panel backgrounds become opaque.
     * Otherwise the backgrounds turn transparent and each requested layout shows, with its list
     * visible only if its tab is the one in sucIndex.
     */
    private void showQuestionList(boolean showQuestionList, boolean showTjList) {
        // Skipped when the fragment has no activity, so nothing changes while it is detached.
        if (getActivity() != null) {
            if (!showQuestionList && !showTjList) {
                tabLayout.setVisibility(View.GONE);
                rootBottom.getBackground().setAlpha(255);
                rlDragStatus.getBackground().setAlpha(255);
                mTvDragStatus2.setVisibility(View.VISIBLE);
                mIvDragStatus.setImageResource(R.drawable.ic_list_go_top2);
                mQaList.setVisibility(View.GONE);
            } else {
                tabLayout.setVisibility(View.VISIBLE);
                // The drag handle is hidden while isMiInReview reports true; the hide-all branch
                // leaves its visibility unchanged.
                rlDragStatus.setVisibility(BaseApplication.getInstance().isMiInReview() ? View.GONE : View.VISIBLE);
                rootBottom.getBackground().setAlpha(0);
                rlDragStatus.getBackground().setAlpha(0);
                mTvDragStatus2.setVisibility(View.GONE);
                mIvDragStatus.setImageResource(R.drawable.ic_list_go_top);
                if (showQuestionList) {
                    qaLayout.setVisibility(View.VISIBLE);
                    if (sucIndex == INDEX_QA)
                        mQaList.setVisibility(View.VISIBLE);
                    else
                        mQaList.setVisibility(View.GONE);
                } else {
                    qaLayout.setVisibility(View.GONE);
                }
                if (showTjList) {
                    tjLayout.setVisibility(View.VISIBLE);
                    if (sucIndex == INDEX_TJ)
                        mTjList.setVisibility(View.VISIBLE);
                    else
                        mTjList.setVisibility(View.GONE);
                } else {
                    tjLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Counts adapter items whose version is greater than the value DBUtil.getSceneDownloadVersion
     * returns for them; 0 means none counts as outdated. Each call walks the whole adapter.
     */
    private int updateSize() {
        int count = 0;
        for (ScenicSpotResponse s : scAdapter.getAllData()) {
            if (s.getVersion() > DBUtil.getSceneDownloadVersion(s.getId(), s.getVersion())) {
                count++;
            }
        }
        return count;
    }

    private TextView mTvShowDownloadState;
    private ImageView mIvShowAnimation;

    /**
     * The argument is the current label, and the method switches to the other state. Anything but
     * "取消下载" starts the download animation and shows "取消下载", but only when a network is connected;
     * otherwise a toast appears and the label stays. "取消下载" stops the animation and shows "全部下载".
     */
    private void updateDownloadStatus(String status) {
        if (!status.equals("取消下载")) {
            if (NetUtils.getNetUtilsIntance().isConnected(BaseApplication.getInstance())) {
                mIvShowAnimation.setImageResource(R.drawable.ic_circle_scenic_download_all);
                updateIvShowAnimation(true);
                mTvShowDownloadState.setText("取消下载");
            } else
                ToastUtil.show(getActivity(), "网络状况不好~");
        } else {
            mIvShowAnimation.setImageResource(R.drawable.ic_scenic_sc_dow);
            updateIvShowAnimation(false);
            mTvShowDownloadState.setText("全部下载");
        }
        // Saves the text actually on screen, so an offline attempt re-saves the old label.
        SharePreUtil.getInstance().putString("SCP_DW_STATUS_STRING" + mCityName, mTvShowDownloadState.getText().toString());
    }

    /**
     * Does nothing until both the adapter and the city are set.
     */
    private void showDownloadStatus() {
        if (scAdapter == null)
            return;
        if (mCityResponse == null)
            return;
        int length = scAdapter.getCount();
        // When the list size equals the count the database holds for this city id, the label comes
        // from the outdated count. For example, 5 items with 0 outdated give "下载完成", 5 outdated
        // give "全部更新" and 2 outdated give "全部下载". An empty list also gives "全部下载".
        if (length == DBUtil.getScenicSizeByCityId(String.valueOf(mCityResponse.getId()))) {
            if (length > 0 && updateSize() == 0) {
                mIvShowAnimation.setImageResource(R.drawable.ic_city_download_all);
                updateIvShowAnimation(false);
                mTvShowDownloadState.setText("下载完成");
                SharePreUtil.getInstance().putString("SCP_DW_STATUS_STRING" + mCityName, mTvShowDownloadState.getText().toString());
            } else if (length > 0 && updateSize() == length) {
                mIvShowAnimation.setImageResource(R.drawable.ic_scenic_sc_dow);
                updateIvShowAnimation(false);
                mTvShowDownloadState.setText("全部更新");
                SharePreUtil.getInstance().putString("SCP_DW_STATUS_STRING" + mCityName, mTvShowDownloadState.getText().toString());
            } else {
                mIvShowAnimation.setImageResource(R.drawable.ic_scenic_sc_dow);
                updateIvShowAnimation(false);
                mTvShowDownloadState.setText("全部下载");
                SharePreUtil.getInstance().putString("SCP_DW_STATUS_STRING" + mCityName, mTvShowDownloadState.getText().toString());
            }
        } else {
            // Otherwise the saved label is restored through updateDownloadStatus, which overrides
            // the icon and animation set just before it. A saved "取消下载" returns as "取消下载" when
            // online, and any other saved value ends as "全部下载".
            String str = SharePreUtil.getInstance().getString("SCP_DW_STATUS_STRING" + mCityName);
            if (!TextUtils.isEmpty(str) && str.equals("取消下载")) {
                mIvShowAnimation.setImageResource(R.drawable.ic_scenic_sc_dow);
                updateIvShowAnimation(false);
                updateDownloadStatus("全部下载");
            } else {
                mIvShowAnimation.setImageResource(R.drawable.ic_circle_scenic_download_all);
                updateIvShowAnimation(true);
                updateDownloadStatus("取消下载");
            }
        }
    }

}
