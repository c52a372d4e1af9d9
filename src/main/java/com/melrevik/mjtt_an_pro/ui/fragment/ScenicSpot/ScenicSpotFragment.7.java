package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot;
import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.database.CityGuideInfo;
import com.melrevik.mjtt_an_pro.downloadnew.DownloadUtil;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.HomeQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.WeatherEntity;
import com.melrevik.mjtt_an_pro.map.IMapGetLastLocationListener;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.InvitationActivityEntity;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.CartoonChapterListActivity;
import com.melrevik.mjtt_an_pro.ui.FragmentInitActivity;
import com.melrevik.mjtt_an_pro.ui.InvitationFriendActivity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.Search.CitySearchFragment;
import com.melrevik.mjtt_an_pro.ui.SomeFragmentActivity;
import com.melrevik.mjtt_an_pro.ui.activity.HisListActivity.HisListActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.activity.brochure.TourBrochureActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.QAListAdapter2;
import com.melrevik.mjtt_an_pro.ui.adapter.ScenicSpotAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment.SecondTabFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.first.FirstTabFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.first.child.WeatherFragment;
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
        RecyclerArrayAdapter.OnLoadMoreListener,
        View.OnClickListener,
        ScenicSpotViewHolder.OnClickUnlockItem,
        IScenicSpotsTabView, IPersonalView,
        IWXPayEntryView, NetWorkView.OnNetWorkListener,
        IUserMakOrderView, NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener {

    public static int INDEX_SC = 0;
    public static int INDEX_QA = 2;

    public static int OFFLINE_MAP_STATUS_NO = 0;
    public static int OFFLINE_MAP_STATUS_DOING = 1;
    public static int OFFLINE_MAP_STATUS_PA = 3;

    private LinearLayout tabLayout;
    private LinearLayout linearLayout_search;
    private ImageView iv_back;
    private ImageView mIvNear, mIvDragStatus;
    private TextView mTvNear;
    private TextView master_text;
    private ImageView master_img, tv_location;
    private WeatherEntity weatherEntity;
    private ImageView mSwitchName;
    private TextView mTvMapSceneName;
    private ImageView mIvPlayStatus;
    private TextView mTvShowDownloadState;

    private int offLineMapStatus = OFFLINE_MAP_STATUS_NO;

    private boolean isAllSc = true;
    private int sucIndex = INDEX_SC;
    private double offlineMapCoin = -1;
    private boolean mMarkerShowLittleIcon;//mMarker是否只显示图标
    private NestedTouchScrollingLayout mNestedScrollLayout;

    private List<ScenicSpotResponse> scenicList, mRealList = new ArrayList<>();
    private QAListAdapter2 qaListAdapter;
    private ScenicSpotAdapter adapter;
    private int qaPage = 1;

    private int mQaSetId = -1;

    private CityResponse mCityResponse;
    private int mCityId;
    private String mCityName;
    private int mCountryId;

    private boolean mShowOnlyOneScene;//只显示一个景点
    private ScenicSpotResponse mOnlyShowScene;
    private ScenicSpotResponse mCheckScene;
    private boolean mDownList;
    private int mMoveDownH;

    private boolean mMapStatus;
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;
    private List<ScenicSpotResponse> mMapScenicList;
    private int mCurrentIndex;
    private double mStartLongitude = 0.0;
    private double mStartLatitude = 0.0;

    private List<CityRouteInfo> mRouteInfoList;

    private IScenicSpotPresenter mIScenicSpotPresenter;

    private String mBrochureId;
    private CityGuideInfo mCityGuideInfo;

    private String dwStatus;

    private InvitationActivityEntity mShareInfo;

    private double nearLa = 0.0;
    private double nearLo = 0.0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_go_home:
                // A home request that came from the main screen just switches tabs; inside a tab
                // fragment the tab bar is shown again first if the map had hidden it.
                if (BaseApplication.getInstance().homeFromMain) {
                    getMainActivity().setCustomTab(0);
                } else if (getParentFragment() instanceof FirstTabFragment || getParentFragment() instanceof SecondTabFragment) {
                    if (mMapStatus) {
                        getMainActivity().showOrHideTab(true);
                    }
                    ((MainTabActivity) getParentFragment().getActivity()).setCustomTab(0);
                }
                break;
            case R.id.iv_back:
                // Leaving the list view hides the back button; in map mode it stays because back
                // only collapses the map.
                if (!mMapStatus) {
                    iv_back.setVisibility(View.GONE);
                }
                // Hosted in a standalone activity, back closes the activity; otherwise back first
                // collapses an expanded map before popping the fragment.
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
            case R.id.iv_city_guide:
            case R.id.iv_city_guide_map:
                if (mCityGuideInfo != null && !TextUtils.isEmpty(mCityGuideInfo.getPaper())) {
                    // The cached PDF name is the MD5 of its URL, so each guide URL maps to one
                    // file in the offline directory.
                    File file = new File(FileUtils.getOfflineFileDir(BaseApplication.getInstance()),
                            MD5.md5(mCityGuideInfo.getPaper()) + ".pdf");
                    // getTotalSpace reports the size of the partition, not of the file, and is 0
                    // when the path does not exist; a missing file therefore triggers the
                    // download.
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
                // Fast repeated taps are ignored so the map is not expanded twice.
                if (!Utils.isFastClick()) {
                    expandMap();
                }
                break;
            case R.id.click_view:
                // The overlay only expands the map while it is collapsed.
                if (!mMapStatus) {
                    expandMap();
                }
                break;
            case R.id.tv_location:
                // Without coarse location permission an explanation dialog is shown and no
                // locating is attempted.
                if (!Utils.getPermissionStatus(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    new ShowNeedPermissionDialog(getActivity(), "type_location").show();
                    return;
                }
                mMapViewImpl.moveToCurrentLocation(new IMapGetLastLocationListener() {
                    @Override
                    public void onSuccess() {
                        // After moving to the user, the map is zoomed to scale 11.
                        mMapViewImpl.changeDisplayScale(11d);
                    }

                    @Override
                    public void onFail() {
                        ToastUtil.show(getActivity(), "定位失败，请确认您已打开位置服务");
                    }
                });
                break;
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
            case R.id.tv_search:
            case R.id.linearLayout_search:
                // The route count is 0 when no routes have loaded; the casts require both lists to
                // be ArrayList instances.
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
                        // Self-guide toggles only when the app's current city, stored as
                        // "id;name", equals this city.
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
            case R.id.rl_drag_status:
                if (mDownList) {
                    mNestedScrollLayout.expand();
                    // The arrow icon variant depends on whether the tab bar is visible.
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
                // mCityResponse must be loaded before the weather view is opened.
                bundle.putString("city_name", mCityResponse.getName());
                start(WeatherFragment.newInstance(bundle));
                break;
            case R.id.master_img:
                // The toggle switches between all spots and highlighted spots, and the map markers
                // are rebuilt to match.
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
                // The displayed label doubles as state: once it reads "下载完成" the click does
                // nothing.
                if (!mTvShowDownloadState.getText().equals("下载完成")) {
                    dwStatus = SharePreUtil.getInstance().getString("SCP_DW_STATUS_STRING" + mCityName);
                    boolean scDowning = SharePreUtil.getInstance().getBoolean("SC_DOWN_ING", false);
                    // A full-city download starts only when a saved status exists for this city
                    // and no other "download all" is flagged as running in shared preferences.
                    if (!TextUtils.isEmpty(dwStatus) && !scDowning) {
                        startDowAll();
                    } else {
                        // Reached when dwStatus is empty or another city-wide download is running;
                        // the state string read above is compared literally, so the stored text
                        // must match the button label exactly.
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
            case R.id.qa_dow:
            case R.id.qa_un_voice:
                if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    if (!Utils.isQaSetUnLocket("" + mQaSetId)) {
                        // With an empty QA list there is no set id to pay for, so the click is
                        // ignored.
                        if (qaListAdapter.getAllData().size() > 0) {
                            // This local shadows the field mQaSetId, so the unlock check above
                            // uses the field while the payment request uses the id of the first
                            // loaded QA entry; the field itself is not updated here.
                            int mQaSetId = ((HomeQaPagInfo.DataBean) qaListAdapter.getAllData().get(0)).getId();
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
            case R.id.ll_download_map:
            case R.id.ll_download_map2: {
                if (isLogin()) {
                    if (!NetUtils.getNetUtilsIntance().isConnected(getActivity())) {
                        ToastUtil.show(getActivity(), "无网络，请先连接网络");
                    } else {
                        // A negative price means the dialog info has not been fetched yet, so the
                        // first tap only loads it and a later tap acts on the download state.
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
            case R.id.scenic_bottom:
                // The bottom bar shows either a scene name or the welcome text; the prefix decides
                // whether a tap plays the selected scene's audio or toggles the welcome audio.
                if (!mTvMapSceneName.getText().toString().startsWith("欢迎使用")) {
                    mTvMapSceneName.setText(mCheckScene.getName());
                    playAudio(false);
                } else {
                    getMainActivity().playOrStopWelcome();
                    // The icon is chosen after the toggle, from the player's actual state, so it
                    // matches even if the player was never created.
                    MediaPlayer temp = getMainActivity().mediaPlayer;
                    if (temp != null && temp.isPlaying()) {
                        mIvPlayStatus.setImageResource(R.drawable.ic_play_stop_white);
                    } else {
                        mIvPlayStatus.setImageResource(R.drawable.ic_play_start_white);
                    }
                }
                break;
            case R.id.tv_wall:
                if (!Utils.isFastClick()) {
                    LatLng latLng;
                    if (mShowOnlyOneScene) {
                        latLng = new LatLng(mOnlyShowScene.getLatitude(), mOnlyShowScene.getLongitude());
                    } else {
                        // Without a single pinned scene, the route goes to the scene at
                        // mCurrentIndex, so that index must be valid for mMapScenicList.
                        latLng = new LatLng(mMapScenicList.get(mCurrentIndex).getLatitude(),
                                mMapScenicList.get(mCurrentIndex).getLongitude());
                    }
                    showProgress();
                    // The first argument picks the travel mode: 1 for the walk button here, 0 for
                    // the car button below; the start point is the last stored location.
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
            case R.id.switch_name:
                // The shared static flag is read first so this fragment follows whatever state the
                // map view last applied, then it is flipped.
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
                updateSuIndex(0);
                break;
            case R.id.tj_layout:
                updateSuIndex(1);
                break;
            case R.id.qa_layout:
                updateSuIndex(2);
                break;
            case R.id.ll_near:
            case R.id.tv_near2:
                // On the scenic tab the list is re-sorted locally; on the QA tab the first page is
                // requested again instead.
                if (sucIndex == INDEX_SC) {
                    if (scenicList != null) {

                        // The label shows the mode the next tap switches to, so "热门排序" means the
                        // list is currently sorted by distance and is restored to the loaded
                        // order.
                        if (mTvNear.getText().equals("热门排序")) {
                            mTvNear.setText("距离排序");
                            mIvNear.setImageResource(R.drawable.ic_scenic_near);
                            adapter.clear();
                            adapter.addAll(scenicList);
                        } else {
                            mTvNear.setText("热门排序");
                            mIvNear.setImageResource(R.drawable.ic_scenic_near_hot);
                            // A copy is sorted so scenicList keeps the original order for
                            // switching back.
                            List<ScenicSpotResponse> list = new ArrayList<>();
                            list.addAll(scenicList);
                            Collections.sort(list, new Comparator<ScenicSpotResponse>() {
                                @Override
                                public int compare(ScenicSpotResponse o1, ScenicSpotResponse o2) {
                                    // The double difference is truncated to int, so spots whose
                                    // distances differ by less than 1 compare as equal and keep
                                    // their previous relative order; a difference beyond the int
                                    // range is clamped to the int bounds.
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

                    // The city centre is stored as the reference point for distance ordering; the
                    // previous point stays if no city is loaded.
                    if (mCityResponse != null) {
                        nearLa = mCityResponse.getLatitude();
                        nearLo = mCityResponse.getLongitude();
                    }
                    // Reloading from page 1 resets paging so load-more continues from page 2.
                    qaPage = 1;
                    mIScenicSpotPresenter.loadQaInfo(mCityId, 1);
                }
                break;
        }
    }
}
