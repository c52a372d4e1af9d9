package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.AppManager;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.events.CityRouteUnlockResultEvent;
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.events.DownloadChildScenicsEvent;
import com.melrevik.mjtt_an_pro.events.LoadScProgressEndEvent;
import com.melrevik.mjtt_an_pro.events.MoveOfflineMapEvent;
import com.melrevik.mjtt_an_pro.events.NetworkConnectEvent;
import com.melrevik.mjtt_an_pro.events.NoticeChangeChildSceneEvent;
import com.melrevik.mjtt_an_pro.events.OfflineMapStatusUpdateEvent;
import com.melrevik.mjtt_an_pro.events.OfflineMapUnlockEvent;
import com.melrevik.mjtt_an_pro.events.QADownloadProgressEvent;
import com.melrevik.mjtt_an_pro.events.RoutInfoClickEvent;
import com.melrevik.mjtt_an_pro.events.SceniceOpenRouteDialogEvent;
import com.melrevik.mjtt_an_pro.events.ShowRechargeUnlockResultEvent;
import com.melrevik.mjtt_an_pro.events.UnlockMapSuccessEvent;
import com.melrevik.mjtt_an_pro.events.UnlockQAResultEvent;
import com.melrevik.mjtt_an_pro.events.UpdateSceneDownloadStatusEvent;
import com.melrevik.mjtt_an_pro.events.UpdateScenicDownloadProgressEvent;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.response.UserReCommendEntity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.ScenicSpotAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.util.LogoutUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNoticeDialog;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

public class ScenicSpotFragment extends BaseFragment implements
        IScenicSpotView, RecyclerArrayAdapter.OnLoadMoreListener, View.OnClickListener,
        ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView, IPersonalView, IWXPayEntryView,
        NetWorkView.OnNetWorkListener, IUserMakOrderView, NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener {

    private ScenicSpotAdapter adapter;
    private int mCheckMarkerType;
    private CityRouteInfo mCheckRoute;
    private CityRouteAudioEntity mCheckRouteAudio;
    private ScenicSpotResponse mCheckScene;
    private String mCityName;
    private CityResponse mCityResponse;
    private int mCurrentIndex;
    private IScenicSpotPresenter mIScenicSpotPresenter;
    private ImageView mIvPlayStatus;
    private List<ScenicSpotResponse> mMapScenicList;
    private boolean mMapStatus;
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;
    private List<CityRouteInfo> mRouteInfoList;
    private Set<String> mRouteNameList;
    private boolean mShowGoRoute;
    private ImageView mTvCar;
    private TextView mTvMapSceneName;
    private TextView mTvShowDownloadState;
    private ImageView mTvWalk;
    private double mStartLongitude = 0.0;
    private double mStartLatitude = 0.0;

    private int mCityId;
    private boolean mNeedRefreshView;
    private boolean mUpdateDownloadStatus;
    private ShowNoticeDialog mNearRouteDialog;
    private long mLastNoticeTime = -1;
    private static int AUTO_PLAY_DIALOG_INTERVAL_TIME = 60 * 1000;  //弹出提醒框的间隔时间 1min
    private MusicResponse mOldMusicResponse;
    private boolean openRouteActivity = false;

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

    private TextView qa_unlock_voice;
    private ImageView qa_voice;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QADownloadProgressEvent event) {
        if (isAdded()) {
            // The QA voice views may not be bound yet; without this check an early progress event
            // would throw on a null view.
            if (qa_unlock_voice == null) {
                return;
            }
            if (event.mProgress > 0) {
                if (event.mProgress == 50) {
                    qa_unlock_voice.setText("播放音频");
                    qa_voice.setImageResource(R.drawable.ic_sc_lock_voice);
                } else {
                    // Progress is reported on a half scale: 50 is treated as finished and shows
                    // the play label, so doubling the value gives the percentage, e.g. 30 shows
                    // "下载中60%". A value of 0 or less changes nothing.
                    qa_unlock_voice.setText("下载中" + (event.mProgress * 2) + "%");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoutInfoClickEvent event) {
        if (isAdded())
            clickRoute(event.position);
    }

    private int offLineMapStatus = OFFLINE_MAP_STATUS_NO;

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
    private int mQaSetId = -1;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnlockQAResultEvent event) {
        if (isAdded()) {
            // Only the fragment whose activity is on top reacts, so a result event posted to
            // several live pages shows one dialog and one reload.
            if (getActivity() != AppManager.getAppManager().currentActivity()) {
                return;
            }
            // Unlock type 9013 is handled elsewhere; returning here keeps this page from also
            // showing a dialog and reloading QA data.
            if (BaseApplication.getInstance().mUnlockType == 9013) {
                return;
            }

            if (event.mIsSuccess) {
                if (event.mShowMsg) {
                    // The success dialog appears only when the unlocked QA set matches this page's
                    // set id, but the QA list is reloaded on any successful result that shows a
                    // message.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateScenicDownloadProgressEvent event) {
        if (isAdded()) {
            if (isSupportVisible()) {
                // This branch is empty, so the "city_page_need_refresh" id gets no special
                // handling and falls through to the normal item lookup.
                if (TextUtils.equals(event.mCityId, "city_page_need_refresh")) {
                }
                // -1 means the scenic spot is not in this list, so no row is refreshed and the
                // download flag is not rewritten.
                int itemIndex = getItemIndex(event.mScenicId);
                if (itemIndex != -1) {
                    showDownloadStatus();
                    // The "SC_DOWN_ING" flag is derived from the button label: it is true only
                    // while the label reads "取消下载", so showDownloadStatus must run first to
                    // refresh that label.
                    SharePreUtil.getInstance().putBoolean("SC_DOWN_ING", mTvShowDownloadState.getText().toString().equals("取消下载"));
                    adapter.notifyItemChanged(itemIndex);
                }
            } else {
                // While hidden, the refresh is deferred through this flag and not applied to views
                // that are not showing.
                mNeedRefreshView = true;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoadScProgressEndEvent event) {
        if (isAdded()) {
            hideProgress();
            // A route dialog requested before the route list loaded is shown here once loading
            // ends; the flag is cleared first so it opens only once.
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
                // With no route list yet the dialog cannot be built, so the request is remembered
                // and served when LoadScProgressEndEvent arrives.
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
     * This runs on a background thread, so view work must go through updatePage, which posts to
     * the UI thread.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CityRouteUnlockResultEvent event) {
        if (isAdded()) {
            if (event.mResultSuccess) {
                // mRouteNameList records routes already drawn, so repeated unlock events never
                // draw the same route twice.
                if (mRouteNameList == null) {
                    mRouteNameList = new HashSet<>();
                }
                if (mRouteInfoList != null && mRouteInfoList.size() > 0) {
                    int index = 0;
                    for (CityRouteInfo info : mRouteInfoList) {
                        // Routes are keyed by name, so two routes with the same name draw only
                        // once.
                        if (!mRouteNameList.contains(info.getName())) {
                            if (!Utils.isCityRouteLocked(info.isIs_locked(), info.getId())) {
                                LogUtil.d("在地图上添加路线讲解点");
                                mMapViewImpl.drawCityRoute(info, getRouteLineColor(index));
                                mRouteNameList.add(info.getName());
                            }
                        }
                        // The index moves for every route, drawn or skipped, so each route keeps
                        // the same line color however many are unlocked.
                        index++;
                    }
                }
                addUnlockedRouteAudioMarker();
                if (event.mNeedDialog) {

                    // The success dialog is shown only when the main tab activity is in front, so
                    // it does not appear over another screen.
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
     * This runs on a background thread, and mCityResponse must already be set or the id comparison
     * throws.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(UpdateSceneDownloadStatusEvent event) {
        if (event.mCityId == mCityResponse.getId()) {
            if (isVisible()) {
                LogUtil.d("接收到 下载更新事件通知 " + event.mSceneId);
                refreshSceneDownloadStatus();
                updatePage();
            } else {
                // While hidden, the update is deferred through this flag.
                mUpdateDownloadStatus = true;
            }
        }
    }

    private void updatePage() {
        // getActivity() returns null once the fragment is detached, so this throws if a background
        // event arrives after detach.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshListShow();
                showDownloadStatus();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteDownloadEvent event) {
        LogUtil.d("删除景点event：" + event.mCityOrScenicId + "=====显示:" + isVisible());
        if (isVisible()) {
            if (mCityResponse == null) {
                return;
            }

            // Refreshes now only for this city's id or the "refresh" marker; deletions for other
            // ids mark the page for a later refresh.
            if (TextUtils.equals(event.mCityOrScenicId, String.valueOf(mCityResponse.getId()))
                    || TextUtils.equals(event.mCityOrScenicId, "refresh")) {
                refreshListShow();
                showDownloadStatus();
                refreshSceneDownloadStatus();
            } else {
                mNeedRefreshView = true;
                mUpdateDownloadStatus = true;
            }
        }
    }

    private int qaPage = 1;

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

    private ImageView tv_location;
    private boolean mSelectedCar = false;
    private boolean initNavigationRoute = false;

    @Override
    public void onLocationUpdateSuccess(double la, double lo) {
        LogUtil.d("onLocationUpdateSuccess（）--- " + la + "  " + lo);
        mStartLatitude = la;
        mStartLongitude = lo;
        // Route planning and the first UI setup happen only on the first location fix; later fixes
        // only update the start coordinates and self-guide.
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
            // Set even when the route buttons are not shown, so a later fix never redoes this
            // setup.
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
                    // A dialog already open is not replaced, so a new nearest point waits until it
                    // is dismissed.
                    if (mNearRouteDialog == null) {
                        if (mOldMusicResponse != null) {
                            // A different point is announced at once; the same point is repeated
                            // only after the interval, e.g. one fix 30 s after the last notice is
                            // ignored and one at 60 s shows again.
                            if (!TextUtils.equals(mOldMusicResponse.getName(), nearestRouteAudio.getTitle())
                                    || currentTimeMillis - mLastNoticeTime >= AUTO_PLAY_DIALOG_INTERVAL_TIME) {
                                mLastNoticeTime = currentTimeMillis;
                                showRouteAudioDialog(nearestRouteAudio);
                            }
                        } else {
                            // With nothing played yet, the dialog shows without checking or
                            // updating mLastNoticeTime.
                            showRouteAudioDialog(nearestRouteAudio);
                        }
                    }
                } else {
                    // While hidden, the notice is sent as an event to the visible page, limited to
                    // once per interval whichever point is nearest.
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
    public void loadRecommend(UserReCommendEntity userReCommendEntity, int oldPresent) {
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
     * Converts degrees to radians, e.g. 180 gives π.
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
