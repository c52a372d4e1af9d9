/*
 * Handles every click in the city scenic-spot screen, which holds a map, a scrollable spot list, a
 * question panel and download controls, and turns each click into one action chosen by the clicked
 * view's id. Several fields act as shared state across clicks: offLineMapStatus drives a small
 * state machine for the city's offline map, mShowOnlyOneScene with mOnlyShowScene or
 * mMapScenicList with mCurrentIndex pick the route destination, and mCheckMarkerType decides
 * whether the bottom panel plays scene audio or route audio. Many branches first check the stored
 * login flag, location permission or Utils.isFastClick and return early if the check fails.
 * Long-running work such as map downloads, PDF downloads and route lookups reports back through
 * listener callbacks that update the views and these fields.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.child;
import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.offline.OfflineRegionError;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotAdapter;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.database.CityGuideInfo;
import com.melrevik.mjtt_an_pro.downloadnew.DownloadUtil;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.WeatherEntity;
import com.melrevik.mjtt_an_pro.events.OfflineMapListUpdataEvent;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.map.IMapGetLastLocationListener;
import com.melrevik.mjtt_an_pro.map.IMapNavigationRouteListener;
import com.melrevik.mjtt_an_pro.map.IMapOffLineDowListener;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.InvitationActivityEntity;
import com.melrevik.mjtt_an_pro.response.QuestionAnswerResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.FragmentInitActivity;
import com.melrevik.mjtt_an_pro.ui.InvitationFriendActivity;
import com.melrevik.mjtt_an_pro.ui.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerListActivity;
import com.melrevik.mjtt_an_pro.ui.brochure.TourBrochureActivity;
import com.melrevik.mjtt_an_pro.ui.fragment.first.FirstTabFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.second.SecondTabFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.second.child.CitySearchFragment;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.MD5;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IScenicSpotView;
import com.melrevik.mjtt_an_pro.view.IScenicSpotsTabView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.NestedTouchScrollingLayout;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import com.melrevik.mjtt_an_pro.wight.dialog.ActionSheetDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNeedPermissionDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowRouteInfoDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.TipCenterAfterDialog;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView,
        RecyclerArrayAdapter.OnLoadMoreListener,
        View.OnClickListener, ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView, IPersonalView, IWXPayEntryView, NetWorkView.OnNetWorkListener, IUserMakOrderView, ShowRouteInfoDialog.OnClickRouteListener, NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener {
    /**
     * Adapter behind the spot list; the nearest-first sort clears it and refills it.
     */
    private ScenicSpotAdapter adapter;
    private int mCityId;
    private String mCityName;
    private List<ScenicSpotResponse> mMapScenicList;
    private NestedTouchScrollingLayout mNestedScrollLayout;
    private ImageView mIvDragStatus;
    /**
     * Height passed to peek() when the list is collapsed to its partial position.
     */
    private int mMoveDownH;
    /**
     * Read by the drag handle: true expands the list, false collapses it to mMoveDownH.
     */
    private boolean mDownList;
    /**
     * Map wrapper that all zoom, location, offline download and route calls go through.
     */
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;
    /**
     * When true, routes go to mOnlyShowScene instead of the entry at mCurrentIndex in
     * mMapScenicList.
     */
    private boolean mShowOnlyOneScene;
    private ScenicSpotResponse mCheckScene;
    private CityRouteAudioEntity mCheckRouteAudio;
    /**
     * Index into mMapScenicList of the spot used as the route destination when more than one spot
     * is shown.
     */
    private int mCurrentIndex;
    private CityResponse mCityResponse;
    private WeatherEntity weatherEntity;
    /**
     * Current offline-map state for this city, one of the OFFLINE_MAP_STATUS_* values below;
     * starts at NO.
     */
    private int offLineMapStatus = OFFLINE_MAP_STATUS_NO;
    private int mCountryId;
    private TextView mTvMapOffStatus;
    private TextView mTvMapOffStatus2;
    private ImageView mIvMapOffStatus;
    private ImageView mIvMapOffStatus2;
    private TextView mTvMapOffPro;
    private TextView mTvMapOffPro2;
    /**
     * Selects what the bottom panel does: 1 acts on mCheckScene, 3 plays audio for
     * mCheckRouteAudio; other values do nothing there.
     */
    private int mCheckMarkerType;
    /**
     * List that the nearest button sorts in place before refilling the adapter.
     */
    private List<ScenicSpotResponse> scenicList;
    /**
     * The four offline-map states the download button switches between; NO and DOING alternate on
     * clicks, DONE is set when a download ends.
     */
    public static int OFFLINE_MAP_STATUS_NO = 0;
    public static int OFFLINE_MAP_STATUS_DOING = 1;
    public static int OFFLINE_MAP_STATUS_DONE = 2;
    public static int OFFLINE_MAP_STATUS_PA = 3;
    private String mBrochureId;
    /**
     * Download-all label for this city, reloaded from preferences on every download-all click.
     */
    private String dwStatus;
    private LinearLayout linearLayout_search;
    private ImageView iv_back2;
    /**
     * Route name to its ordered audio list; a route-audio click plays from this list.
     */
    private Map<String, List<CityRouteAudioEntity>> mRouteAudioMap;
    /**
     * True while the map is expanded; back and home clicks read it.
     */
    private boolean mMapStatus;
    private boolean mFromChildPage;
    private QuestionAnswerResponse mQuestionData;
    private CityGuideInfo mCityGuideInfo;
    private boolean mSelectedCar = true;
    /**
     * Start point for routes; stays 0.0 until set, and it is sent as given.
     */
    private double mStartLongitude = 0.0;
    private double mStartLatitude = 0.0;
    private InvitationActivityEntity mShareInfo;
    private ScenicSpotResponse mOnlyShowScene;

    /**
     * One switch on the view id; some cases return early, and the others end with break so only
     * one action runs per click.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_map_zoom_in:
                mMapViewImpl.zoomInMap();
                break;
            case R.id.iv_map_zoom_out:
                mMapViewImpl.zoomOutMap();
                break;
            case R.id.iv_share:
                // The share action needs the stored login flag; without it the user is sent to the
                // login screen and nothing is shared.
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));

                    return;
                }
                // Sharing runs only after mShareInfo has been set; before that the click does
                // nothing.
                if (mShareInfo != null) {
                    Intent fri=new Intent(getActivity(), InvitationFriendActivity.class);
                    fri.putExtra("info",mShareInfo);
                    startActivity(fri);
                }
                break;
            case R.id.view_show_list:
                // Utils.isFastClick drops repeated taps, so quick double taps open the question
                // list only once.
                if (!Utils.isFastClick()) {
                    QuestionAnswerListActivity.openQuestionList(getActivity(), mQuestionData, mCityId, 0);
                }
                break;
            case R.id.iv_hide_qa_list:
                if (!Utils.isFastClick()) {
                    // The argument is true on the hide icon and false on the show icon.
                    changeQuestionRlStatus(true);
                }
                break;
            case R.id.iv_show_qa_list:
                if (!Utils.isFastClick()) {
                    changeQuestionRlStatus(false);
                }
                break;
            case R.id.tv_brochure:
                Intent toBrochure = new Intent(getActivity(), TourBrochureActivity.class);
                toBrochure.putExtra("brochure_id", mBrochureId);
                toBrochure.putExtra("country_id", mCountryId);
                // The city id goes in as a String while the country id goes in as an int, so the
                // receiver must read them with matching getters.
                toBrochure.putExtra("city_id", String.valueOf(mCityId));
                startActivity(toBrochure);

                break;
            case R.id.tv_location:
                // Only coarse location permission is checked; without it a dialog asks for it and
                // the map does not move.
                if (!Utils.getPermissionStatus(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    new ShowNeedPermissionDialog(getActivity(), "type_location").show();

                    return;
                }
                mMapViewImpl.moveToCurrentLocation(new IMapGetLastLocationListener() {
                    @Override
                    public void onSuccess() {
                        // After the map moves to the device location, it zooms to level 11.0.
                        mMapViewImpl.scanInMap(11.0);
                    }

                    @Override
                    public void onFail() {
                        ToastUtil.show(getActivity(), "定位失败，请确认您已打开位置服务");
                    }
                });

                break;
            case R.id.tv_search:
            case R.id.linearLayout_search:
                // Both the search text and its container open the same search page for the current
                // city.
                start(CitySearchFragment.newInstance(mCityId, mCityName));

                break;
            case R.id.ll_weather:
                // Without weather data the user gets a toast and no page opens.
                if (weatherEntity == null) {
                    ToastUtil.show(getActivity(), "获取天气信息失败");
                    return;
                }
                Bundle weatherBundle = new Bundle();
                weatherBundle.putParcelable("weather", weatherEntity);
                weatherBundle.putString("city_name", mCityResponse.getName());
                start(WeatherFragment.newInstance(weatherBundle));
                break;
            case R.id.rl_expand_map:
            case R.id.ll_city_route:
            case R.id.iv_city_route:
                // All three views expand the map, with fast repeated taps dropped.
                if (!Utils.isFastClick()) {
                    expandMap();
                }
                break;
            case R.id.tv_route_line2:
            case R.id.tv_route_line:
                showRouteInfoDialog();
                break;
            case R.id.ll_download_map:
            case R.id.ll_download_map2:
                // isLogin() returning false ends the handler, so a user who is not logged in
                // cannot start, pause or restart a download.
                if (!isLogin()) {
                    return;
                }
                // NO starts a download, DOING pauses it and goes back to NO, PA restarts without
                // changing the state, and DONE does nothing.
                if (offLineMapStatus == OFFLINE_MAP_STATUS_NO) {
                    // Screen density is passed along with the city name and id to the download
                    // call.
                    float density = getActivity().getResources().getDisplayMetrics().density;
                    mMapViewImpl.downloadOfflineMap(mCityName, mCityId, density, new IMapOffLineDowListener() {
                        @Override
                        public void startProgress() {
                            ToastUtil.show(getActivity(), "开始下载");
                            // The state becomes DOING only in this callback, and both copies of
                            // the download controls switch to progress mode at the same time.
                            offLineMapStatus = OFFLINE_MAP_STATUS_DOING;
                            mTvMapOffPro.setVisibility(View.VISIBLE);
                            mTvMapOffPro2.setVisibility(View.VISIBLE);
                            mIvMapOffStatus.setVisibility(View.GONE);
                            mIvMapOffStatus2.setVisibility(View.GONE);
                            mTvMapOffStatus.setText("取消下载");
                            mTvMapOffStatus2.setText("取消下载");
                            mTvMapOffStatus.setTextColor(0xff666666);
                            mTvMapOffStatus2.setTextColor(0xff666666);

                        }

                        @Override
                        public void onUpdataProgress(int pro) {
                            // Progress is shown as a plain percentage, e.g. 42 becomes "42%" on
                            // both labels.
                            mTvMapOffPro.setText(pro + "%");
                            mTvMapOffPro2.setText(pro + "%");
                        }

                        @Override
                        public void endProgress(String offlineRegionName) {
                            ToastUtil.show(getActivity(), "下载完成");
                            LogUtil.d("离线地图列表 刷新存储= " + offLineMapStatus);
                            // The EventBus event lets other screens' offline map lists refresh
                            // after this download.
                            EventBus.getDefault().post(new OfflineMapListUpdataEvent(1));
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
                            // The finished state is saved under a key per city, e.g. city 12 uses
                            // "offline_status12".
                            SharePreUtil.getInstance().putInt("offline_status" + mCityId, OFFLINE_MAP_STATUS_DONE);
                        }

                        @Override
                        public void onError(OfflineRegionError error) {
                            ToastUtil.show(getActivity(), "下载失败");
                            // On failure the state goes back to NO and updataOffmapView redraws
                            // both controls, so the next click starts a new download.
                            offLineMapStatus = OFFLINE_MAP_STATUS_NO;
                            updataOffmapView(offLineMapStatus);
                        }
                    });
                } else if (offLineMapStatus == OFFLINE_MAP_STATUS_DOING) {
                    // After pausing, the state is set to NO, not PA, so the next click goes
                    // through downloadOfflineMap again.
                    mMapViewImpl.pauseDownloadOfflineMap(mCityName);
                    offLineMapStatus = OFFLINE_MAP_STATUS_NO;
                    updataOffmapView(offLineMapStatus);
                } else if (offLineMapStatus == OFFLINE_MAP_STATUS_PA) {
                    // Restarting leaves offLineMapStatus at PA.
                    mMapViewImpl.restartDownloadOfflineMap(mCityName);
                } else if (offLineMapStatus == OFFLINE_MAP_STATUS_DONE) {
                }
                break;
            case R.id.iv_city_guide:
            case R.id.iv_city_guide_map:
                // Nothing happens unless guide info exists and its paper string is non-empty.
                if (mCityGuideInfo == null || TextUtils.isEmpty(mCityGuideInfo.getPaper())) {
                    return;
                }
                // The cached file name is the MD5 of the paper string plus ".pdf" in the offline
                // folder, so the same paper always maps to the same file.
                File f = new File(FileUtils.getOfflineFileDir(BaseApplication.getInstance()), MD5.md5(mCityGuideInfo.getPaper()) + ".pdf");
                // If getTotalSpace() reports more than zero the file opens at once; otherwise it
                // is downloaded to f and opened when the download succeeds.
                if (f.getTotalSpace() > 0) {
                    openPDF(f);
                } else {
                    DownloadUtil.downloadCityGuidePDFFile(getActivity(), mCityGuideInfo.getPaper(), f, new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess() {
                            openPDF(f);
                        }

                        @Override
                        public void onFail(String msg) {
                            ToastUtil.show(getActivity(), msg);
                        }
                    });
                }
                break;
            case R.id.rl_drag_status:
                // The flag is not changed here; expand pairs with showMoreQuestion(0) and peek
                // pairs with showMoreQuestion(1).
                if (mDownList) {
                    mNestedScrollLayout.expand();
                    mIvDragStatus.setImageResource(R.drawable.ic_go_down);
                    showMoreQuestion(0);
                } else {
                    mNestedScrollLayout.peek(mMoveDownH);
                    mIvDragStatus.setImageResource(R.drawable.ic_list_go_top);
                    showMoreQuestion(1);
                }
                break;

            case R.id.tv_near:
                if (scenicList != null) {
                    // Sorts the shared list in place by ascending distance, so later uses of
                    // scenicList see this order.
                    Collections.sort(scenicList, new Comparator<ScenicSpotResponse>() {
                        @Override
                        public int compare(ScenicSpotResponse o1, ScenicSpotResponse o2) {
                            return Double.compare(o1.getDistance(), o2.getDistance());
                        }
                    });
                    // The adapter is emptied, addCartoonView runs, then the sorted list is added
                    // back in its new order.
                    adapter.clear();
                    addCartoonView();
                    adapter.addAll(scenicList);
                }
                break;
            case R.id.tv_download_all:
            case R.id.rl_download_all:
                // The status is stored per city name, so each city keeps its own download-all
                // label.
                dwStatus = SharePreUtil.getInstance().getString("SCP_DW_STATUS_STRING" + mCityName);
                boolean downIng = SharePreUtil.getInstance().getBoolean("SC_DOWN_ING", false);
                // This branch is taken when some download-all is already marked running.
                if (downIng) {
                    if (dwStatus.equals("取消下载")) {
                        ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), "继续下载")
                                .builder().setTitle("您有正在下载等景点未完成，是否取消?").setCancelable(
                                        false).setCanceledOnTouchOutside(false).addSheetItem("确认取消",
                                        ActionSheetDialog.SheetItemColor.Red,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                SharePreUtil.getInstance().putBoolean("SC_DOWN_ING", false);
                                                startDowAll();
                                            }
                                        });
                        dialog.show();
                    } else {
                        TipCenterAfterDialog dialogStyle = new TipCenterAfterDialog(getActivity(), R.style.MyDialogStyle_nickName, R.style.MyDialogStyle_nickName, "亲，每次只允许\" 全部下载\"一个城市，等完成后,再点击其他城市吧") {
                            @Override
                            public void onClickJoin() {

                            }

                            @Override
                            public void onClickOK() {

                            }
                        };
                        dialogStyle.show();
                    }
                } else {
                    // With no download running, mobile data needs confirmation unless the label is
                    // already "取消下载"; confirming sets SC_DOWN_ING before startDowAll, and the
                    // direct path calls startDowAll without setting it here.
                    boolean isWiFi = NetUtils.getNetUtilsIntance().isWifi(getActivity());
                    if (!isWiFi && !"取消下载".equals(dwStatus)) {
                        ActionSheetDialog dialog = new ActionSheetDialog(getActivity())
                                .builder().setTitle("当前不是WIFI网络环境是否使用移动网络流量下载?").setCancelable(
                                        false).setCanceledOnTouchOutside(false).addSheetItem("继续", ActionSheetDialog.SheetItemColor.Red,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                SharePreUtil.getInstance().putBoolean("SC_DOWN_ING", true);
                                                startDowAll();

                                            }
                                        });
                        dialog.show();
                    } else {
                        startDowAll();
                    }
                }

                break;
            case R.id.tv_car:
                // A fast repeated tap returns before the mode or the route changes.
                if (Utils.isFastClick()) {
                    return;
                }
                // mSelectedCar is set before showRouteSelected is called.
                mSelectedCar = true;
                showRouteSelected();
                LatLng endLatLng;
                // In single-scene mode the destination is mOnlyShowScene; otherwise it is the
                // entry at mCurrentIndex, which must be a valid index into mMapScenicList.
                if (mShowOnlyOneScene) {
                    endLatLng = new LatLng(mOnlyShowScene.getLatitude(), mOnlyShowScene.getLongitude());
                } else {
                    endLatLng = new LatLng(mMapScenicList.get(mCurrentIndex).getLatitude(), mMapScenicList.get(mCurrentIndex).getLongitude());

                }
                LogUtil.d("getNavigationRouteInfoAndShow()=== 2 = ");
                // Both route callbacks call hideProgress, so the progress view is cleared whether
                // the lookup succeeds or fails.
                showProgress();
                // 0 = driving route
                mMapViewImpl.getNavigationRouteInfoAndShow(0, Point.fromLngLat(mStartLongitude, mStartLatitude),
                        Point.fromLngLat(endLatLng.getLongitude(), endLatLng.getLatitude()), new IMapNavigationRouteListener() {
                            @Override
                            public void onSuccess() {
                                hideProgress();
                            }

                            @Override
                            public void onFail() {
                                hideProgress();
                            }
                        });
                break;
            case R.id.tv_wall:
                if (Utils.isFastClick()) {
                    return;
                }
                // Same flow as driving, with mSelectedCar false and route type 1.
                mSelectedCar = false;
                showRouteSelected();
                LatLng eLatLng;
                if (mShowOnlyOneScene) {
                    eLatLng = new LatLng(mOnlyShowScene.getLatitude(), mOnlyShowScene.getLongitude());
                } else {
                    eLatLng = new LatLng(mMapScenicList.get(mCurrentIndex).getLatitude(), mMapScenicList.get(mCurrentIndex).getLongitude());

                }
                LogUtil.d("getNavigationRouteInfoAndShow()=== 3 = ");
                showProgress();
                // 1 = walking route
                mMapViewImpl.getNavigationRouteInfoAndShow(1, Point.fromLngLat(mStartLongitude, mStartLatitude),
                        Point.fromLngLat(eLatLng.getLongitude(), eLatLng.getLatitude()), new IMapNavigationRouteListener() {
                            @Override
                            public void onSuccess() {
                                hideProgress();
                            }

                            @Override
                            public void onFail() {
                                hideProgress();
                            }
                        });
                break;
            case R.id.scenic_bottom:
                if (mCheckMarkerType == 1) {
                    // When hosted by FragmentInitActivity, this click only closes that activity.
                    if (getActivity() instanceof FragmentInitActivity) {
                        getActivity().finish();
                        return;
                    }
                    // A scene with sub-scenes opens its child list instead of playing audio.
                    if (mCheckScene.getSubscenes() > 0) {
                        goChildListPage(mCheckScene);
                        return;
                    }
                    // Unlocked scenes play right away; locked scenes need login, then play if
                    // isBuy is false or go to the unlock flow if it is true, with the id parsed by
                    // Integer.parseInt, which throws if it is not numeric.
                    boolean isBuy = Utils.isSceneLocked(mCheckScene.getIs_locked(), mCheckScene.getCity(), mCheckScene.getId(), mCheckScene.getCountry());
                    if (mCheckScene.getIs_locked()) {
                        if (isLogin()) {
                            if (!isBuy) {
                                PlayAudioUtils.playSceneAudio(getActivity(), mCheckScene, false);
                            } else {
                                chickUnlockItem(mCheckScene.getCity(), Integer.parseInt(mCheckScene.getId()));
                            }
                        }
                    } else {
                        PlayAudioUtils.playSceneAudio(getActivity(), mCheckScene, false);
                    }
                } else if (mCheckMarkerType == 3) {
                    if (getActivity() instanceof FragmentInitActivity) {
                        getActivity().finish();
                        return;
                    }
                    // Playback starts at the clicked item's position in its route list; indexOf
                    // returns -1 if that item is not in the list.
                    PlayAudioUtils.playCityRouteAudio(getActivity(), mRouteAudioMap.get(mCheckRouteAudio.getRoute()), mRouteAudioMap.get(mCheckRouteAudio.getRoute()).indexOf(mCheckRouteAudio));
                }

                break;
            case R.id.daohang:
                showMapDialog();
                break;
            case R.id.iv_self_guide:
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                if (!Utils.getPermissionStatus(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    new ShowNeedPermissionDialog(getActivity(), "type_location").show();

                    return;
                }
                if (mCityResponse != null) {
                    // The current city is compared as "id;name", e.g. "12;Name", and must match
                    // exactly before self-guide can be turned on or off.
                    boolean isInThisCity = TextUtils.equals(BaseApplication.getInstance().mCurrentCity, mCityResponse.getId() + ";" + mCityResponse.getName());
                    if (!isInThisCity) {
                        ToastUtil.showInCenter(getActivity(), "您未在该城市，无法开启");
                        return;
                    }
                    // The self-guide flag is global on the application, so toggling it here
                    // affects every screen that reads it.
                    BaseApplication.getInstance().mCityRouteSelfGuide = !BaseApplication.getInstance().mCityRouteSelfGuide;
                    showSelfGuideStatus();
                }
                break;
            case R.id.iv_back2:
                // The back icon is hidden only when the map is not expanded.
                if (!mMapStatus) {
                    iv_back2.setVisibility(View.GONE);
                }

                if (getActivity() instanceof FragmentInitActivity) {
                    getActivity().finish();
                    return;
                }
                // An expanded map opened on this page is collapsed instead of leaving; otherwise
                // back goes to the activity.
                if (mMapStatus && !mFromChildPage) {
                    packUpMap();
                } else {
                    _mActivity.onBackPressed();
                }
                break;
            case R.id.iv_go_home:
                // Both paths cast the host to MainTabActivity; outside homeFromMain, only a parent
                // of FirstTabFragment or SecondTabFragment switches tabs, and the tab bar is shown
                // again first when the map is expanded.
                if (BaseApplication.getInstance().homeFromMain) {
                    ((MainTabActivity) getActivity()).setCustomTab(0);
                } else {
                    if (getParentFragment() instanceof FirstTabFragment || getParentFragment() instanceof SecondTabFragment) {
                        if (mMapStatus) {
                            ((MainTabActivity) getActivity()).showOrHideTab(true);
                        }
                        ((MainTabActivity) getParentFragment().getActivity()).setCustomTab(0);
                    }
                }


                break;

        }

    }

}
