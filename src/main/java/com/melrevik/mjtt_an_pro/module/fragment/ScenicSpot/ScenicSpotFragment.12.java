/*
 * Shows a city's scenic spots as a list and on a map, and keeps both current by reacting to
 * EventBus events about downloads, deletions, unlocks, payments and the offline map. Location
 * updates feed two things: a one-time navigation route to the selected spot, and a self-guide mode
 * that offers the nearest route audio point, throttled to once per minute for the same audio. When
 * an event arrives while the fragment is hidden or route data is still loading, it sets the flags
 * mNeedRefreshView, mUpdateDownloadStatus or openRouteActivity instead of acting. Many
 * view-interface callbacks are left empty.
 */
package com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotAdapter;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotViewHolder;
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
import com.melrevik.mjtt_an_pro.module.MainTabActivity;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.response.UserReCommendEntity;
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

/**
 * Acts as the view for the scenic-spot, personal, payment and order presenters, as the map's
 * location listener and as the music service's playing listener.
 */
public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView, RecyclerArrayAdapter.OnLoadMoreListener,
        View.OnClickListener, ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView, IPersonalView, IWXPayEntryView,
        NetWorkView.OnNetWorkListener, IUserMakOrderView, NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener {

    //同一讲解点再次弹窗的最小间隔（毫秒）
    private static int AUTO_PLAY_DIALOG_INTERVAL_TIME = 60000;

    /**
     * Map abstraction typed by scene and route. It draws route lines, moves the offline camera and
     * requests navigation routes.
     */
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;

    /**
     * Car and walk buttons start hidden. The first location fix shows them when mShowGoRoute is
     * set.
     */
    private ImageView mTvCar;

    private ImageView mTvWalk;

    private ImageView tv_location;

    /**
     * Selected marker kind. 1 is a scene, 2 a route and 3 a route audio point. The kind decides
     * which of the three fields below is compared with the playing audio, and any other value
     * leaves the play icon unchanged.
     */
    private int mCheckMarkerType;

    private ScenicSpotResponse mCheckScene;

    private CityRouteInfo mCheckRoute;

    private CityRouteAudioEntity mCheckRouteAudio;

    /**
     * QA voice icon and label, driven by QADownloadProgressEvent.
     */
    private ImageView qa_voice;

    private TextView qa_unlock_voice;

    //上一次正在播放的音乐
    private MusicResponse mOldMusicResponse;

    /**
     * Scenes on the map and the index of the selected one. The first-fix navigation reads
     * mMapScenicList.get(mCurrentIndex), so the index must be in range whenever mShowGoRoute and
     * mMapStatus are both true.
     */
    private List<ScenicSpotResponse> mMapScenicList;

    private int mCurrentIndex;

    private CityResponse mCityResponse;

    /**
     * Compared with OfflineMapStatusUpdateEvent.id, and passed as the city when QA info is
     * reloaded.
     */
    private int mCityId;

    private String mCityName;

    private IScenicSpotPresenter mIScenicSpotPresenter;

    private ShowNoticeDialog mNearRouteDialog;

    /**
     * Null means route data has not arrived yet. A request to open the route dialog is then
     * deferred through openRouteActivity until LoadScProgressEndEvent.
     */
    private List<CityRouteInfo> mRouteInfoList;

    private TextView mTvShowDownloadState;

    private ScenicSpotAdapter scAdapter;

    private TextView mTvMapSceneName;

    private ImageView mIvPlayStatus;

    /**
     * Map-loaded flag. A navigation route is requested only when it is true.
     */
    private boolean mMapStatus;

    /**
     * Whether a spot is selected, so that the navigation buttons should be shown.
     */
    private boolean mShowGoRoute;

    /**
     * Overwritten only by status events for this city, then reflected on the offline-map button.
     */
    private int offLineMapStatus = OFFLINE_MAP_STATUS_NO;

    /**
     * False means walking (mode 1 for the map), true means driving (mode 0).
     */
    private boolean mSelectedCar = false;

    /**
     * Last known position. It stays at 0,0 until the first location callback.
     */
    private double mStartLongitude = 0d, mStartLatitude = 0d;

    //用户是否已经初始化过，减少频率使用的
    private boolean initNavigationRoute = false;

    /**
     * Time of the last route-audio notice. Starting at -1 lets the first comparison exceed the
     * interval.
     */
    private long mLastNoticeTime = -1L;

    /**
     * Names of routes already drawn, so repeated unlock events do not draw a line twice. Routes
     * that share a name are drawn only once.
     */
    private Set<String> mRouteNameList;

    /**
     * Page passed to loadQaInfo when a QA unlock succeeds.
     */
    private int qaPage = 1;

    /**
     * Compared with the app-wide qaSetAcid to decide whether the unlocked QA belongs to this city.
     */
    private int mQaSetId = -1;

    //打开路线界面标识
    private boolean openRouteActivity = false;

    /**
     * Set instead of refreshing when a download or delete event arrives while the page is not
     * visible.
     */
    private boolean mNeedRefreshView;

    /**
     * Set when a status event for this city arrives while hidden, or when a delete event arrives
     * while hidden or concerns another id.
     */
    private boolean mUpdateDownloadStatus;

    /**
     * 当前播放的音频
     *
     * @param musicInfo
     * @param isMusicPlay
     */
    private void checkCurrentPlayIsChecked(MusicResponse musicInfo, boolean isMusicPlay) {

        // Nothing is updated for a null track, not even the title.
        if (musicInfo == null) {
            return;
        }

        // The title always follows the track. The icon below shows stop only when the playing
        // audio belongs to the current selection.
        mTvMapSceneName.setText(musicInfo.getName());
        // 1：景点，2：路线，3：路线讲解点
        if (mCheckMarkerType == 1) {
            // Example: scene "7" is playing and the selected scene id is "7", so the stop icon is
            // shown. A paused track or another scene gives the start icon. Kind 1 requires
            // mCheckScene to be non-null.
            if (isMusicPlay && TextUtils.equals(musicInfo.getScen_id(), mCheckScene.getId())) {
                mIvPlayStatus.setImageResource(R.drawable.ic_play_stop_white);
            } else {
                mIvPlayStatus.setImageResource(R.drawable.ic_play_start_white);
            }
        } else if (mCheckMarkerType == 2) {
            if (isMusicPlay && TextUtils.equals(musicInfo.getRouteId(), mCheckRoute.getId())) {
                mIvPlayStatus.setImageResource(R.drawable.ic_play_stop_white);
            } else {
                mIvPlayStatus.setImageResource(R.drawable.ic_play_start_white);
            }
        } else if (mCheckMarkerType == 3) {
            // A route audio point matches on its route id, so any playing audio from the same
            // route counts as playing.
            if (isMusicPlay && TextUtils.equals(musicInfo.getRouteId(), mCheckRouteAudio.getRoute())) {
                mIvPlayStatus.setImageResource(R.drawable.ic_play_stop_white);
            } else {
                mIvPlayStatus.setImageResource(R.drawable.ic_play_start_white);
            }
        }
    }

    /**
     * 无法播放时的回调
     *
     * @param msg
     */
    @Override
    public void onCantPlay(String msg) {

    }

    /*
     * 下载进度变化，实时刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QADownloadProgressEvent event) {
        if (this.isAdded()) {
            // Progress of 0 or below leaves the label as it is. The value 50 is treated as
            // finished, so progress arrives on a 0–50 scale.
            if (qa_unlock_voice != null && event.mProgress > 0) {
                if (event.mProgress == 50) {
                    qa_unlock_voice.setText("播放音频");
                    qa_voice.setImageResource(R.drawable.ic_sc_lock_voice);
                } else {
                    // The value is doubled for display. For example, 25 becomes "50%".
                    qa_unlock_voice.setText("下载中" + (event.mProgress * 2) + "%");
                }
            }
        }

    }

    /*
     * 路线item点击，弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoutInfoClickEvent routinfoevent) {
        if (this.isAdded()) {
            // The event's position is handed to clickRoute, which opens the route dialog for that
            // item.
            clickRoute(routinfoevent.position);
        }

    }

    /**
     * 跟新离线地图按钮状态
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OfflineMapStatusUpdateEvent event) {
        // Status events for other cities are ignored.
        if (event.id != mCityId) return;

        offLineMapStatus = event.status;

        updataOffmapView(offLineMapStatus);
    }

    /**
     * 监听城市地图解锁成功，弹窗
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnlockMapSuccessEvent event) {
        if (!this.isAdded()) return;
        if (event.mSuccess) {
            showQaSuccessDialog(getActivity(),"解锁" + mCityName + "地图成功");
        }

    }

    /*
     * 监听问答解锁结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnlockQAResultEvent event) {
        // Acts only when this fragment's activity is the top activity tracked by AppManager, so an
        // instance left in a background activity shows no dialog or toast.
        if (!this.isAdded() || getActivity() != AppManager.getAppManager().currentActivity())
            return;
        // Results are ignored entirely while the app-wide unlock type is 9013.
        if (BaseApplication.getInstance().mUnlockType != 9013) {
            if (event.mIsSuccess) {
                if (event.mShowMsg) {
                    //解锁的是当前城市的问答时才弹窗
                    if (BaseApplication.getInstance().qaSetAcid == mQaSetId) {
                        showQaSuccessDialog(getActivity(),"可以查看这个城市所有的好奇问答");
                    }
                    // QA data is reloaded after any successful unlock that carries mShowMsg, even
                    // when no dialog is shown.
                    mIScenicSpotPresenter.loadQaInfo(mCityId, qaPage);
                }

            } else {
                if (event.mShowMsg) {
                    ToastUtil.show(getActivity(), event.mMsg);
                }
            }
        }

    }

    /**
     * 移动离线地图的地图缩放级别和位置
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MoveOfflineMapEvent event) {
        mMapViewImpl.moveCameraOffline(event.regionZoom, event.la, event.lo);
    }

    /**
     * 根据下载进度更新。
     * 如果为刚开始或完成时刷新下载状态。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateScenicDownloadProgressEvent updateEvent) {

        if (!isAdded()) return;

        // While hidden, only the flag is set and the list row is left alone.
        if (isSupportVisible()) {

            TextUtils.equals(updateEvent.mCityId, "city_page_need_refresh");
            //更新相应景点的进度
            int index = getItemIndex(updateEvent.mScenicId);
            // An index of -1 means the scene is not in this list, so nothing is refreshed.
            if (index != -1) {
                showDownloadStatus();
                // The label is read right after showDownloadStatus updates it. Its "cancel
                // download" text is saved as the in-progress preference flag, so this order must
                // be kept.
                SharePreUtil.getInstance().putBoolean("SC_DOWN_ING", mTvShowDownloadState.getText().toString().equals("取消下载"));
                scAdapter.notifyItemChanged(index);
            }
        } else {
            mNeedRefreshView = true;
        }

    }

    /*
     * 加载结束，隐藏进度，需要时打开路线弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoadScProgressEndEvent loadScProgressEndEvent) {
        if (!this.isAdded()) {
            return;
        }
        hideProgress();
        if (openRouteActivity) {
            // The flag is cleared before the dialog opens, so a later load-end event does not
            // reopen it.
            openRouteActivity = false;
            showRouteInfoDialog();
        }

    }

    /*
     * 请求打开路线弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SceniceOpenRouteDialogEvent sceniceOpenRouteDialogEvent) {
        if (!this.isAdded()) return;
        if (sceniceOpenRouteDialogEvent.show) {
            if (mRouteInfoList == null) {
                //路线数据还没有，加载结束后再显示dialog
                openRouteActivity = true;
            } else {
                // Route data is already present, so the dialog opens at once and any pending
                // deferral is cancelled.
                openRouteActivity = false;
                showRouteInfoDialog();
            }
        }
    }

    /*
       * 解锁地图，下载子景点，更新子景点状态
       */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(DownloadChildScenicsEvent loadChildScenicSpotsEvent) {
        // Runs on a background thread. updatePage moves the list and label refresh onto the UI
        // thread.
        hideProgress();

        if (isVisible()) {
            refreshSceneDownloadStatus();
            updatePage(); // 更新列表显示
        } else {
            mNeedRefreshView = true;
        }

    }

    /*
       * 路线解锁成功
       */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CityRouteUnlockResultEvent cityRouteUnlockResultEvent) {
        if (!this.isAdded()) return;

        if (cityRouteUnlockResultEvent.mResultSuccess) {

            // Created lazily so that the first successful unlock can record drawn routes.
            if (mRouteNameList == null) {
                mRouteNameList = new HashSet<>();
            }
            if (mRouteInfoList != null && mRouteInfoList.size() > 0) {
                // j counts every route, drawn or not, so colours follow list position. The third
                // route always gets getRouteLineColor(2), even if earlier routes were locked.
                int j = 0;
                for (CityRouteInfo rInfo : mRouteInfoList) {

                    //解锁成功后 如果地图中没有显示路线，那么重新在地图上描线
                    if (!mRouteNameList.contains(rInfo.getName()) && !Utils.isCityRouteLocked(rInfo.isIs_locked(), rInfo.getId())) {
                        LogUtil.d("在地图上添加路线讲解点");
                        mMapViewImpl.drawCityRoute(rInfo, getRouteLineColor(j));
                        mRouteNameList.add(rInfo.getName());
                    }

                    ++j;

                }
            }

            // Route audio markers are refreshed after every successful unlock, whether or not a
            // new line was drawn.
            addUnlockedRouteAudioMarker();


            // The success dialog is shown only when the main tab activity is in front and the
            // event asks for a dialog.
            if (cityRouteUnlockResultEvent.mNeedDialog && AppManager.getAppManager().currentActivity() instanceof MainTabActivity) {

                UnlockUtils.showSuccessNoticeDialog(getActivity());
            }

        } else {
            // Failure messages are shown only when the event asks for a dialog.
            if (cityRouteUnlockResultEvent.mNeedDialog) {
                ToastUtil.show(getActivity(), cityRouteUnlockResultEvent.mErrorMsg);
            }
        }

    }

    /**
     * 当前城市景点下载状态变化时，刷新列表数据，显示最新下载状态
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(UpdateSceneDownloadStatusEvent event) {
        // Runs on a background thread. Events without a loaded city, or for another city, are
        // dropped.
        if (mCityResponse == null) return;
        if (event.mCityId != mCityResponse.getId())
            return;

        if (isVisible()) {
            LogUtil.d("接收到 下载更新事件通知 " + event.mSceneId);
            refreshSceneDownloadStatus();
            updatePage();

        } else {
            mUpdateDownloadStatus = true;
        }

    }

    /**
     * Background event handlers call this to move the list refresh and the download label update
     * onto the UI thread.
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
     * 删除景点后，刷新界面的下载状态。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteDownloadEvent event) { //城市id 或部分删除标记
        // 显示时才处理
        LogUtil.d("删除景点event：" + event.mCityOrScenicId + "=====显示:" + isVisible());
        // Events that arrive while hidden only set the flags, so the page refreshes later.
        if (!isVisible()) {
            mNeedRefreshView = true;
            mUpdateDownloadStatus = true;
            return;
        }
        if (mCityResponse == null) return;
        // The city id is compared as text. The "refresh" marker also forces an immediate refresh.
        if (TextUtils.equals(event.mCityOrScenicId, String.valueOf(mCityResponse.getId())) || TextUtils.equals(event.mCityOrScenicId, "refresh")) {

            //立刻刷新
            refreshListShow();
            showDownloadStatus();
            refreshSceneDownloadStatus();

        } else {
            // 增加标记，之后再刷新
            mNeedRefreshView = true;
            mUpdateDownloadStatus = true;

        }

    }

    /*
     * 充值解锁结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowRechargeUnlockResultEvent unlockResultEvent) {
        if (!isVisible()) return;
        LogUtil.d("--景点列表页面 解锁成功弹窗 消息---");
        if (unlockResultEvent.mIsSuccess) {
            // The result type picks the dialog. A WeChat pay confirmation gives the recharge
            // result, and an order response gives the balance result.
            if (unlockResultEvent.mResultInfo instanceof ConfirmWXPayResponse) {

                showRechargeUnlockResult((ConfirmWXPayResponse) unlockResultEvent.mResultInfo, unlockResultEvent.mUnlockType);

            } else if (unlockResultEvent.mResultInfo instanceof UserOrderResponse) {

                showBalanceUnlockResult((UserOrderResponse) unlockResultEvent.mResultInfo, unlockResultEvent.mUnlockType);
            }

        } else {
            //解锁失败提示
            ToastUtil.show(getActivity(), unlockResultEvent.mErrorMsg);
        }


    }

    /**
     * 解锁成功后加载离线数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OfflineMapUnlockEvent event) {
        // The offline download starts only when the unlock succeeded and this page is visible.
        if (isVisible() && event.mIsSuccess) {
            offlineMapDown();
        }

    }


    /*
     * 失败回调，需要时提示账号在其他手机上登录
     */
    @Override
    public void showFail(String msg, boolean isNetWorkRefresh) {
        // Only a network-refresh failure triggers the notice that the account logged in on another
        // phone.
        if (isNetWorkRefresh) {

            LogoutUtil.noticeNewPhoneLogin(getActivity());
        }
    }

    @Override
    public void empty() {

    }

    @Override
    public void loginOut() {

    }

    @Override
    public void showPersonal(UserModel model) {//登陆 更新数据
        // The new user is stored both in memory and in preferences. The list is then refreshed so
        // lock states follow the account.
        BaseApplication.getInstance().setModel(model);
        SharePreUtil.getInstance().saveObject("key_user_model", model);
        refreshListShow();
    }

    //getUserInfo
    @Override
    public void loadUserInfoFail(String msg, boolean isNetWorkFail) {

        if (isNetWorkFail) {
            LogoutUtil.noticeNewPhoneLogin(getActivity());
        }
    }

    @Override
    public void updatePersonal(UserModel model) {
    }

    @Override
    public void showLoadPurchasedCityFail(String msg) {

    }

    @Override
    public void showPaySuccess(String msg) {

    }

    @Override
    public void showPayFail(String msg) {

    }

    @Override
    public void authInviteCodeSuccess(String code, String inviteCode, List<Integer> cityIds) {

    }

    @Override
    public void onFailure(String code) {

    }

    @Override
    public void authInviteCodeFail(String errmsg) {

    }

    @Override
    public void loadPriceInfoSuccessForNotice(PriceInfoEntity response) {

    }

    @Override
    public void loadPriceInfoFail(String msg) {

    }

    @Override
    public void loadRecommend(UserReCommendEntity response, int tag) {

    }

    @Override
    public void loadRecommendFail(String msg) {

    }

    @Override
    public void loadGuiderNumber(String msg) {

    }

    @Override
    public void onLocationUpdateSuccess(double lat, double lon) {
        LogUtil.d("onLocationUpdateSuccess（）--- " + lat + "  " + lon);


        // The position is stored before the first-fix check, because the navigation request below
        // reads these fields.
        mStartLatitude = lat;
        mStartLongitude = lon;

        if (!initNavigationRoute) {//首次定位时判断用户是否在当前城市范围内

            isLocationCity();

            //若当前屏幕选中了景点就显示两种方式的导航
            if (mShowGoRoute) {//显示

                // Buttons are only switched from GONE to VISIBLE, never hidden here.
                if (mTvCar.getVisibility() == View.GONE) {
                    mTvCar.setVisibility(View.VISIBLE);
                }

                if (mTvWalk.getVisibility() == View.GONE) {
                    mTvWalk.setVisibility(View.VISIBLE);
                }


                if (tv_location.getVisibility() == View.GONE) {
                    tv_location.setVisibility(View.VISIBLE);
                }

                // If the map is not loaded at the first fix, no route is requested.
                // initNavigationRoute is still set, so later fixes do not retry here.
                if (mMapStatus) {//地图加载完毕
                    showProgress();
                    // 1：步行，0：驾车
                    mMapViewImpl.getNavigationRouteInfoAndShow(!mSelectedCar ? 1 : 0, mStartLongitude, mStartLatitude, mMapScenicList.get(mCurrentIndex).getLongitude(), mMapScenicList.get(mCurrentIndex).getLatitude(), mapNavigationRouteListener);
                }

            }


            // Marks the first-fix work as done, whatever the branches above did.
            initNavigationRoute = true;
        }

        // App-wide self-guide switch. The nearest route audio point is looked up on every location
        // update.
        if (BaseApplication.getInstance().mCityRouteSelfGuide) {
            LogUtil.d("onLocationChanged()  open self guide...");
            LatLng latlng = new LatLng(mStartLatitude, mStartLongitude);

            CityRouteAudioEntity audio = getNearestRouteAudio(latlng);

            long newAudioTImeValue = System.currentTimeMillis();

            if (audio != null) {
                LogUtil.d("最近的路线讲解点是：" + audio.getTitle() + " isSupportVisible = " + isSupportVisible());
                if (isSupportVisible()) {
                    // A new dialog is offered only when mNearRouteDialog is null.
                    if (mNearRouteDialog == null) {
                        // Example with the 60000 ms gap: same title as the last played audio, last
                        // notice at t, now t+30000, so no dialog. At t+61000 the dialog shows and
                        // the time is reset. A different title shows at once.
                        if (mOldMusicResponse != null) {//有播放过
                            //判断是否已经播放
                            if (TextUtils.equals(mOldMusicResponse.getName(), audio.getTitle())) {
                                //是一音频

                                //未超过时间
                                if (newAudioTImeValue - mLastNoticeTime < AUTO_PLAY_DIALOG_INTERVAL_TIME) {
                                    //一分钟内不再弹窗显示
                                } else {
                                    //超过时间
                                    mLastNoticeTime = newAudioTImeValue;
                                    //弹窗，是否播放音频
                                    showRouteAudioDialog(audio);
                                }

                            } else {
                                //不是同一音频  直接显示
                                mLastNoticeTime = newAudioTImeValue;
                                //弹窗，是否播放音频
                                showRouteAudioDialog(audio);
                            }

                        } else {//直接显示选中比较近的音频
                            // With nothing played before, the dialog opens without updating
                            // mLastNoticeTime.
                            showRouteAudioDialog(audio);

                        }
                    }
                } else {
                    // While hidden, a change notice with a null scene and this audio is posted at
                    // most once per interval, whatever the audio.
                    if (newAudioTImeValue - mLastNoticeTime < AUTO_PLAY_DIALOG_INTERVAL_TIME) {

                    } else {
                        mLastNoticeTime = newAudioTImeValue;
                        EventBus.getDefault().post(new NoticeChangeChildSceneEvent(null, audio));
                    }
                }


            }
        }
    }

    @Override
    public void onLocationUpdatesFail(String error) {
        LogUtil.d("监听位置更新失败：" + error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkConnectEvent event) {//注册和监听网络事件
        isVisible();
    }

    private double rad(double d) {
        // Converts degrees to radians. For example, 180 gives π.
        return d * Math.PI / 180.0;
    }

}
