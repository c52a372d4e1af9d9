/*
 * Drives a city's scenic-spot screen from one click handler that routes each tapped view id to
 * list sorting, map controls, route planning, offline-map and audio downloads, sharing, login
 * checks and screen navigation. State shared across clicks lives in fields: scenicList and
 * scAdapter hold the spot list, mMapViewImpl wraps the map, sucIndex chooses which tab the sort
 * toggle acts on, and offLineMapStatus with offlineMapCoin drives the offline-map button. Several
 * branches decide the next state by reading a label's current text, so those texts also serve as
 * state. Many branches read the "key_is_login" preference and open LoginActivity when it is false.
 */
package com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.QAListAdapter2;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotAdapter;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.database.CityGuideInfo;
import com.melrevik.mjtt_an_pro.downloadnew.DownloadUtil;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.WeatherEntity;
import com.melrevik.mjtt_an_pro.map.IMapGetLastLocationListener;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.module.CartoonChapterListActivity;
import com.melrevik.mjtt_an_pro.module.HisListActivity.HisListActivity;
import com.melrevik.mjtt_an_pro.module.InvitationFriendActivity;
import com.melrevik.mjtt_an_pro.module.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.module.MainTabActivity;
import com.melrevik.mjtt_an_pro.module.Search.CitySearchFragment;
import com.melrevik.mjtt_an_pro.module.brochure.TourBrochureActivity;
import com.melrevik.mjtt_an_pro.module.fragment.SecondTabFragment.SecondTabFragment;
import com.melrevik.mjtt_an_pro.module.fragment.first.FirstTabFragment;
import com.melrevik.mjtt_an_pro.module.fragment.first.child.WeatherFragment;
import com.melrevik.mjtt_an_pro.module.fragment_ac.FragmentInitActivity;
import com.melrevik.mjtt_an_pro.module.fragment_ac.SomeFragmentActivity;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.InvitationActivityEntity;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.MD5;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.NestedTouchScrollingLayout;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import com.melrevik.mjtt_an_pro.wight.dialog.CancelDownloadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNeedPermissionDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.TipCenterAfterDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import org.xutils.common.util.LogUtil;

public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView,
        RecyclerArrayAdapter.OnLoadMoreListener, View.OnClickListener,
        ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView, IPersonalView, IWXPayEntryView,
        NetWorkView.OnNetWorkListener, IUserMakOrderView,
        NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener {

    /**
     * Values of sucIndex; the tab layouts pass 0, 1 or 2 to updateSuIndex, and the sort toggle
     * only acts on INDEX_SC and INDEX_QA.
     */
    public static int INDEX_SC = 0;
    public static int INDEX_QA = 2;
    /**
     * States of offLineMapStatus; the download-map branch compares against these three values to
     * choose show-dialog, pause or restart.
     */
    public static int OFFLINE_MAP_STATUS_NO = 0;
    public static int OFFLINE_MAP_STATUS_DOING = 1;
    public static int OFFLINE_MAP_STATUS_PA = 3;

    /**
     * When mShowOnlyOneScene is true, route planning targets mOnlyShowScene instead of the entry
     * at mCurrentIndex in mMapScenicList.
     */
    private ScenicSpotResponse mOnlyShowScene;
    private ScenicSpotResponse mCheckScene;
    private boolean mShowOnlyOneScene;
    /**
     * Origin passed to every route request; both stay 0.0 until set.
     */
    private double mStartLongitude = 0.0, mStartLatitude = 0.0;

    private ImageView mIvNear, mIvDragStatus, mIvPlayStatus, mSwitchName, tv_location;
    private ImageView iv_back;
    private NestedTouchScrollingLayout mNestedScrollLayout;
    private LinearLayout linearLayout_search;
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;
    private TextView mTvMapSceneName, mTvNear, mTvShowDownloadState;
    private String dwStatus;
    /**
     * Starts at OFFLINE_MAP_STATUS_NO, so the first tap after the price is known shows the
     * download dialog.
     */
    private int offLineMapStatus = OFFLINE_MAP_STATUS_NO;

    /**
     * Height handed to mNestedScrollLayout.peek when the list is collapsed.
     */
    private int mMoveDownH;
    /**
     * Chooses whether the drag button expands the list or collapses it to peek height.
     */
    private boolean mDownList;
    private boolean mMarkerShowLittleIcon = false;

    private IScenicSpotPresenter mIScenicSpotPresenter;
    /**
     * Starts true and is flipped by the master_img button before the map points are redrawn.
     */
    private boolean isAllSc = true;
    private int mCurrentIndex;
    private ImageView master_img;
    private TextView master_text;
    /**
     * Original order of the spots; the distance sort works on a copy, so switching back can
     * restore this order.
     */
    private List<ScenicSpotResponse> scenicList;
    /**
     * Handed to CitySearchFragment, which needs it to be an ArrayList because of the cast there.
     */
    private List<ScenicSpotResponse> mRealList = new ArrayList<>();
    /**
     * True while the map is expanded; back, click_view and home buttons branch on it.
     */
    private boolean mMapStatus;
    private TextView tv_sc_dl;

    private ScenicSpotAdapter scAdapter;
    private QAListAdapter2 qaListAdapter;
    /**
     * Reset to 1 whenever the QA sort is toggled, so reloading starts from the first page.
     */
    private int qaPage = 1;
    /**
     * -1 until a QA set is known; it is turned into the string "-1" for the unlock check.
     */
    private int mQaSetId = -1;
    private double nearLa = 0.0;
    private double nearLo = 0.0;

    private int sucIndex = INDEX_SC;

    private int mCityId;
    private String mCityName;

    /**
     * A negative value means the offline-map price has not been loaded yet, which makes the
     * download button request it first.
     */
    private double offlineMapCoin = -1;
    private String mBrochureId;
    private int mCountryId;

    private CityResponse mCityResponse;
    private InvitationActivityEntity mShareInfo;
    private List<ScenicSpotResponse> mMapScenicList;

    private WeatherEntity weatherEntity;
    private List<CityRouteInfo> mRouteInfoList;
    private CityGuideInfo mCityGuideInfo;
    private LinearLayout tabLayout;


    @Override
    public void onClick(View view) {
        // Paired ids such as ll_near and tv_near2 share a case by falling through, so both views
        // behave the same.
        switch (view.getId()) {
            case R.id.scenic_bottom:
                // A label starting with the fixed prefix means the welcome audio is showing; any
                // other text replays the checked scene, so mCheckScene must be set by then.
                if (!mTvMapSceneName.getText().toString().startsWith("\u6b22\u8fce\u4f7f\u7528")) {
                    mTvMapSceneName.setText(mCheckScene.getName());
                    playAudio(false);
                } else {
                    getMainActivity().playOrStopWelcome();
                    // The icon is chosen after playOrStopWelcome, so it shows the player's new
                    // state.
                    if (getMainActivity().mediaPlayer != null && getMainActivity().mediaPlayer.isPlaying()) {
                        mIvPlayStatus.setImageResource(R.drawable.ic_play_stop_white);
                    } else {
                        mIvPlayStatus.setImageResource(R.drawable.ic_play_start_white);
                    }
                }
                break;
            case R.id.ll_download_all:
                // The label holding its finished text means every file is already on disk, so the
                // tap does nothing.
                if (mTvShowDownloadState.getText().equals("\u4e0b\u8f7d\u5b8c\u6210")) {
                    return;
                }
                // The status key includes the city name, so each city keeps its own stored
                // download status.
                dwStatus = SharePreUtil.getInstance().getString("SCP_DW_STATUS_STRING" + mCityName);
                boolean SC_DOWN_ING = SharePreUtil.getInstance().getBoolean("SC_DOWN_ING", false);
                // No running download: start downloading everything
                if (SC_DOWN_ING) {
                    // In this branch a status equal to one fixed text offers a cancel dialog that
                    // clears SC_DOWN_ING and stops the download; any other status only shows a
                    // notice whose OK does nothing.
                    if ("\u53d6\u6d88\u4e0b\u8f7d".equals(dwStatus)) {
                        new CancelDownloadDialog(getActivity(), new CancelDownloadDialog.ClickDialogListener() {
                            @Override
                            public void clickCancel() {
                                SharePreUtil.getInstance().putBoolean("SC_DOWN_ING", false);
                                stopDownload();
                            }
                        }).show();
                    } else {
                        TipCenterAfterDialog dialog = new TipCenterAfterDialog(getActivity(), R.style.MyDialogStyle_nickName, R.style.MyDialogStyle_nickName, "\u4eb2\uff0c\u6bcf\u6b21\u53ea\u5141\u8bb8\" \u5168\u90e8\u4e0b\u8f7d\"\u4e00\u4e2a\u57ce\u5e02\uff0c\u7b49\u5b8c\u6210\u540e,\u518d\u70b9\u51fb\u5176\u4ed6\u57ce\u5e02\u5427") {
                            @Override
                            public void onClickOK() {
                            }
                        };
                        dialog.show();
                    }
                } else {
                    // Reached only when SC_DOWN_ING is false.
                    startDowAll();
                }
                break;
            case R.id.tv_near2:
            case R.id.ll_near:
                if (sucIndex == INDEX_SC) {
                    if (scenicList != null) {
                        // The label text is the sort state: one text restores scenicList's order,
                        // the other sorts a copy by distance, and each branch swaps the label so
                        // the next tap does the opposite.
                        if (mTvNear.getText().equals("\u70ed\u95e8\u6392\u5e8f")) {
                            mTvNear.setText("\u8ddd\u79bb\u6392\u5e8f");
                            mIvNear.setImageResource(R.drawable.ic_scenic_near);
                            scAdapter.clear();
                            scAdapter.addAll(scenicList);
                        } else {
                            mTvNear.setText("\u70ed\u95e8\u6392\u5e8f");
                            mIvNear.setImageResource(R.drawable.ic_scenic_near_hot);

                            List<ScenicSpotResponse> nearList = new ArrayList<>();
                            nearList.addAll(scenicList);
                            // Sorts ascending with Double.compare, avoiding the rounding errors of
                            // subtracting doubles; distances 3.2, 0.5 and 1.0 come out as 0.5,
                            // 1.0, 3.2.
                            Collections.sort(nearList, new Comparator<ScenicSpotResponse>() {
                                @Override
                                public int compare(ScenicSpotResponse scenicSpotResponse, ScenicSpotResponse t1) {
                                    return Double.compare(scenicSpotResponse.getDistance(), t1.getDistance());
                                }
                            });
                            scAdapter.clear();
                            scAdapter.addAll(nearList);
                        }
                    }
                } else if (sucIndex == INDEX_QA) {
                    // On the QA tab only the label and icon flip here; the reload below fetches
                    // the list again from page 1.
                    if (mTvNear.getText().equals("\u70ed\u95e8\u6392\u5e8f")) {
                        mTvNear.setText("\u8ddd\u79bb\u6392\u5e8f");
                        mIvNear.setImageResource(R.drawable.ic_scenic_near);
                    } else {
                        mTvNear.setText("\u70ed\u95e8\u6392\u5e8f");
                        mIvNear.setImageResource(R.drawable.ic_scenic_near_hot);
                    }

                    // nearLa and nearLo take the city's centre only when mCityResponse is loaded;
                    // otherwise they keep their last values.
                    if (mCityResponse != null) {
                        nearLa = mCityResponse.getLatitude();
                        nearLo = mCityResponse.getLongitude();
                    }
                    qaPage = 1;
                    mIScenicSpotPresenter.loadQaInfo(mCityId, qaPage);
                }
                break;

            case R.id.master_img:
                // Flipped first so the icon, caption and redrawn points all follow the new value.
                isAllSc = !isAllSc;
                if (isAllSc) {
                    master_img.setImageResource(R.drawable.ic_scenic_zhong);
                    master_text.setText("\u70ed\u95e8\u666f\u70b9");
                } else {
                    master_img.setImageResource(R.drawable.ic_scenic_quan);
                    master_text.setText("\u5168\u90e8\u666f\u70b9");
                }
                updateDataMapViewPoints();
                break;

            case R.id.tv_search:
            case R.id.linearLayout_search:

                // A null route list is sent as size 0; both casts require the lists to be
                // ArrayList instances.
                int size = mRouteInfoList != null ? mRouteInfoList.size() : 0;
                start(CitySearchFragment.newInstance(mCityId, mCityName,
                        mCityResponse, size, (ArrayList<CityRouteInfo>) mRouteInfoList, (ArrayList<ScenicSpotResponse>) mRealList));
                break;
            case R.id.iv_map_zoom_in:
                mMapViewImpl.zoomInMap();
                break;
            case R.id.iv_map_zoom_out:
                mMapViewImpl.zoomOutMap();
                break;

            case R.id.switch_name:
                // Reads the shared flag IMapView.mSceneOnlyShowIcon rather than the local copy, so
                // the map's current mode decides which way to switch.
                mMarkerShowLittleIcon = IMapView.mSceneOnlyShowIcon;
                if (mMarkerShowLittleIcon) {
                    boolean icon = false;
                    mMapViewImpl.setSceneOnlyShowIcon(icon);
                    mMarkerShowLittleIcon = false;
                    mSwitchName.setImageResource(R.drawable.ic_switch_name_on);
                } else {
                    boolean icon = true;
                    mMapViewImpl.setSceneOnlyShowIcon(icon);
                    mMarkerShowLittleIcon = true;
                    mSwitchName.setImageResource(R.drawable.ic_switch_name_do);
                }
                // Markers are redrawn with the new mode so the map matches the button icon.
                updateDataOnMapView(mMarkerShowLittleIcon);
                break;

            case R.id.tv_car:
                // Utils.isFastClick filters repeated taps so a double tap does not start two route
                // requests.
                if (!Utils.isFastClick()) {
                    LatLng sourcePoint;
                    if (mShowOnlyOneScene) {
                        sourcePoint = new LatLng(mOnlyShowScene.getLatitude(), mOnlyShowScene.getLongitude());
                    } else {
                        // mCurrentIndex must be a valid index into mMapScenicList when a single
                        // scene is not being shown.
                        sourcePoint = new LatLng(mMapScenicList.get(mCurrentIndex).getLatitude(), mMapScenicList.get(mCurrentIndex).getLongitude());
                    }
                    LogUtil.d("getNavigationRouteInfoAndShow()=== 2 = ");
                    showProgress();
                    // Mode 0 is used here and mode 1 in the tv_wall branch; the rest of the
                    // request is the same.
                    mMapViewImpl.getNavigationRouteInfoAndShow(0, mStartLongitude, mStartLatitude,
                            sourcePoint.getLongitude(), sourcePoint.getLatitude(), mapNavigationRouteListener);
                }

                break;
            case R.id.tv_wall:
                if (!Utils.isFastClick()) {
                    LatLng sourcePoint;
                    if (mShowOnlyOneScene) {
                        sourcePoint = new LatLng(mOnlyShowScene.getLatitude(), mOnlyShowScene.getLongitude());
                    } else {
                        sourcePoint = new LatLng(mMapScenicList.get(mCurrentIndex).getLatitude(), mMapScenicList.get(mCurrentIndex).getLongitude());
                    }
                    showProgress();
                    mMapViewImpl.getNavigationRouteInfoAndShow(1, mStartLongitude, mStartLatitude,
                            sourcePoint.getLongitude(), sourcePoint.getLatitude(), mapNavigationRouteListener);
                }
                break;

            case R.id.tv_location:
                // Without coarse location permission a dialog explains the need, and the map is
                // left where it is.
                if (!Utils.getPermissionStatus(getActivity(), "android.permission.ACCESS_COARSE_LOCATION")) {
                    ShowNeedPermissionDialog dialog = new ShowNeedPermissionDialog(getActivity(), "type_location");
                    dialog.show();
                    return;
                }

                mMapViewImpl.moveToCurrentLocation(new IMapGetLastLocationListener() {
                    @Override
                    public void onSuccess() {
                        // After a successful move the map zooms to a fixed scale of 11.0.
                        mMapViewImpl.changeDisplayScale(11.0);
                    }

                    @Override
                    public void onFail() {
                        ToastUtil.show(getActivity(), "\u5b9a\u4f4d\u5931\u8d25\uff0c\u8bf7\u786e\u8ba4\u60a8\u5df2\u6253\u5f00\u4f4d\u7f6e\u670d\u52a1");
                    }
                });
                break;

            case R.id.iv_city_guide:
            case R.id.iv_city_guide_map:
                if (mCityGuideInfo != null && !TextUtils.isEmpty(mCityGuideInfo.getPaper())) {

                    // The file name is the MD5 of the paper URL plus ".pdf", so the same paper
                    // always maps to the same cached file.
                    final File file = new File(FileUtils.getOfflineFileDir(BaseApplication.getInstance()),
                            MD5.md5(mCityGuideInfo.getPaper()) + ".pdf");

                    // File.getTotalSpace returns 0 for a path that does not exist, so a missing
                    // file takes the download path and an existing one opens at once.
                    if (file.getTotalSpace() > 0) {
                        openPDF(file);
                    } else {
                        DownloadUtil.downloadCityGuidePDFFile(getActivity(), mCityGuideInfo.getPaper(), file,
                                new DownloadUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess() {
                                        openPDF(file);
                                    }

                                    @Override
                                    public void onFail(String msg) {
                                        ToastUtil.show(getActivity(), msg);
                                    }
                                });
                    }
                }
                break;

            case R.id.ll_download_map:
            case R.id.ll_download_map2:
                // isLogin decides login; when it returns false the tap ends here.
                if (!isLogin()) {
                    return;
                }

                if (!NetUtils.getNetUtilsIntance().isConnected(getActivity())) {
                    ToastUtil.show(getActivity(), "\u65e0\u7f51\u7edc\uff0c\u8bf7\u5148\u8fde\u63a5\u7f51\u7edc");
                    return;
                }

                // While the price is unknown, the dialog data is requested with true instead of
                // acting on the status.
                if (offlineMapCoin < 0) {
                    mIScenicSpotPresenter.loadDialogInfo(mCityId, true);
                } else {
                    if (offLineMapStatus == OFFLINE_MAP_STATUS_NO) {
                        showOfflineMapDownDia();
                    } else if (offLineMapStatus == OFFLINE_MAP_STATUS_DOING) {
                        // Pausing sets the status back to NO, not PA, so the next tap shows the
                        // download dialog again.
                        mMapViewImpl.pauseDownloadOfflineMap(mCityName);

                        offLineMapStatus = OFFLINE_MAP_STATUS_NO;
                        updataOffmapView(offLineMapStatus);
                    } else if (offLineMapStatus == OFFLINE_MAP_STATUS_PA) {
                        mMapViewImpl.restartDownloadOfflineMap(mCityName);
                    }
                }
                break;

            case R.id.qa_layout:
                // The QA, scenic and tj layouts map to indices 2, 0 and 1.
                updateSuIndex(2);
                break;
            case R.id.sc_layout:
                updateSuIndex(0);
                break;
            case R.id.tj_layout:
                updateSuIndex(1);
                break;

            case R.id.view_weather:
                // Without weather data only a toast is shown; mCityResponse must be loaded because
                // its name goes into the bundle.
                if (weatherEntity == null) {
                    ToastUtil.show(getActivity(), "\u83b7\u53d6\u5929\u6c14\u4fe1\u606f\u5931\u8d25");
                    return;
                }
                Bundle weatherBundle = new Bundle();
                weatherBundle.putParcelable("weather", weatherEntity);
                weatherBundle.putString("city_name", mCityResponse.getName());

                start(WeatherFragment.newInstance(weatherBundle));
                break;
            case R.id.iv_share:
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // After login the tap does nothing until mShareInfo has been loaded.
                if (mShareInfo != null) {
                    Intent intent = new Intent(getActivity(), InvitationFriendActivity.class);
                    intent.putExtra("info", mShareInfo);
                    startActivity(intent);
                }
                break;
            case R.id.iv_back:
                // The back button is hidden when the map is not expanded; then standalone host
                // activities finish, an expanded map collapses, and only otherwise is back passed
                // to the activity.
                if (!mMapStatus) {
                    iv_back.setVisibility(View.GONE);
                }
                if (getActivity() instanceof FragmentInitActivity || getActivity() instanceof SomeFragmentActivity) {
                    getActivity().finish();
                    break;
                } else if (mMapStatus) {
                    packUpMap();
                    break;
                }
                _mActivity.onBackPressed();
                break;

            case R.id.click_view:
                // click_view only expands a collapsed map, while rl_expand_map expands whenever
                // the tap is not a repeat.
                if (!mMapStatus) {
                    expandMap();
                }
                break;

            case R.id.rl_expand_map:
                if (!Utils.isFastClick()) {
                    expandMap();
                }
                break;

            case R.id.rl_drag_status:
                if (mDownList) {
                    mNestedScrollLayout.expand();
                    // The icon variant depends on whether tabLayout is visible, so the arrow style
                    // matches the visible layout.
                    mIvDragStatus.setImageResource(tabLayout.getVisibility() == View.VISIBLE
                            ? R.drawable.ic_go_down : R.drawable.ic_go_down2);
                } else {
                    mNestedScrollLayout.peek(mMoveDownH);
                    mIvDragStatus.setImageResource(tabLayout.getVisibility() == View.VISIBLE
                            ? R.drawable.ic_list_go_top : R.drawable.ic_list_go_top2);
                }
                break;

            case R.id.iv_self_guide:
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent1);
                    return;
                }

                if (!Utils.getPermissionStatus(getActivity(), "android.permission.ACCESS_COARSE_LOCATION")) {
                    ShowNeedPermissionDialog dialog = new ShowNeedPermissionDialog(getActivity(), "type_location");
                    dialog.show();
                    return;
                }

                if (mCityResponse != null) {
                    // mCurrentCity must equal "id;name" of this city, for example "12;Paris" for
                    // id 12, or self-guide cannot be switched on.
                    if (!TextUtils.equals(BaseApplication.getInstance().mCurrentCity,
                            mCityResponse.getId() + ";" + mCityResponse.getName())) {
                        ToastUtil.showInCenter(getActivity(), "\u60a8\u672a\u5728\u8be5\u57ce\u5e02\uff0c\u65e0\u6cd5\u5f00\u542f");
                        return;
                    }

                    // The self-guide flag lives on the application object, so the toggle also
                    // holds outside this fragment.
                    BaseApplication.getInstance().mCityRouteSelfGuide = !BaseApplication.getInstance().mCityRouteSelfGuide;
                    showSelfGuideStatus();
                }
                break;

            case R.id.iv_go_home:
                // homeFromMain takes priority; otherwise the main tab is only switched when the
                // parent is one of the two tab fragments.
                if (BaseApplication.getInstance().homeFromMain) {
                    getMainActivity().setCustomTab(0);
                } else if (getParentFragment() instanceof FirstTabFragment || getParentFragment() instanceof SecondTabFragment) {
                    // With the map expanded the bottom tabs are shown again before switching to
                    // tab 0.
                    if (mMapStatus) getMainActivity().showOrHideTab(true);
                    ((MainTabActivity) getParentFragment().getActivity()).setCustomTab(0);
                }
                break;
            case R.id.iv_go_his:
            case R.id.iv_go_his2:
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), HisListActivity.class));
                break;

            case R.id.ll_cartoon:
            case R.id.ll_cartoon2:
                Intent intent = new Intent(getActivity(), CartoonChapterListActivity.class);
                // The city id travels as a string here and in the brochure intent below.
                intent.putExtra("city_id", mCityId + "");
                startActivity(intent);
                break;

            case R.id.tv_brochure: {
                Intent brochureIntent = new Intent(getActivity(), TourBrochureActivity.class);
                brochureIntent.putExtra("brochure_id", mBrochureId);
                brochureIntent.putExtra("country_id", mCountryId);
                brochureIntent.putExtra("city_id", String.valueOf(mCityId));
                startActivity(brochureIntent);
                break;
            }

            case R.id.tv_sc_dl:
                // The footprint is only sent for a logged-in user, as decided by isLogin.
                if (isLogin()) {
                    mIScenicSpotPresenter.addCityFoot(mCityId);
                }
                break;

            case R.id.layout_route_line:
            case R.id.layout_route_line2:
                showRouteInfoDialog();
                break;

            case R.id.qa_dow:
            case R.id.qa_un_voice:
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }

                // An unlocked set lets qa_un_voice download and open its audio, while qa_dow only
                // shows a notice that everything is already unlocked.
                if (Utils.isQaSetUnLocket(mQaSetId + "")) {
                    if (view.getId() == R.id.qa_un_voice) {
                        downloadAndOpen();
                    } else {
                        new TipCenterAfterDialog(getActivity(), R.style.MyDialogStyle_nickName, R.style.MyDialogStyle_nickName, "\u60a8\u5df2\u89e3\u9501\u5168\u90e8\uff0c\u65e0\u9700\u91cd\u590d\u89e3\u9501") {
                            @Override
                            public void onClickOK() {

                            }
                        }.show();
                    }
                } else {
                    // A locked set requests payment info for the first QA item's id; an empty list
                    // leaves the tap with no effect.
                    if (qaListAdapter.getAllData().size() > 0) {
                        int id = qaListAdapter.getAllData().get(0).getId();
                        mIScenicSpotPresenter.getQuestionPayInfo(id, mCityId + "");
                    }
                }
                break;
        }
    }

}
