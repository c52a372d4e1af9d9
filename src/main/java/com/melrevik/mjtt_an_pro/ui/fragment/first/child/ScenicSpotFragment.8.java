/*
 * Shows the scenic spots of the city nearest the user's location. A nearby-city request picks the
 * city, then sets up the title bar and list, loads the spots and weather, caches the city record,
 * and applies the offline-map state once. Each spot's download state is rebuilt from the download
 * manager and the local database. EventBus events refresh the list at once while the fragment is
 * visible; otherwise they set mNeedRefreshView or mUpdateDownloadStatus, which onSupportVisible
 * acts on later. Route-unlock events draw newly unlocked city routes in cycling colours, and
 * lifecycle callbacks pass pause, resume and save-state on to the map view.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.child;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import com.caltevel.toolslib.util.QMUIStatusBarHelper;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotAdapter;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.database.CityCacheInfo;
import com.melrevik.mjtt_an_pro.downloadnew.DownloadOfflinePackageUtil;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.OfflineFileEntity;
import com.melrevik.mjtt_an_pro.entity.QuestionInfoEntity;
import com.melrevik.mjtt_an_pro.events.CityRouteUnlockResultEvent;
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.events.DownloadChildScenicsEvent;
import com.melrevik.mjtt_an_pro.events.LoadScProgressEndEvent;
import com.melrevik.mjtt_an_pro.events.MoveOfflineMapEvent;
import com.melrevik.mjtt_an_pro.events.SceniceOpenRouteDialogEvent;
import com.melrevik.mjtt_an_pro.events.UpdateSceneDownloadStatusEvent;
import com.melrevik.mjtt_an_pro.events.UpdateScenicDownloadProgressEvent;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.presenter.IPersonalPresenter;
import com.melrevik.mjtt_an_pro.presenter.IScenicSpotPresenter;
import com.melrevik.mjtt_an_pro.presenter.IScenicSpotsTabPresenter;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.QuestionAnswerResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerListActivity;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IScenicSpotView;
import com.melrevik.mjtt_an_pro.view.IScenicSpotsTabView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNoNearCityDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNoticeDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowRouteInfoDialog;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 景点列表tab Fragment
 */
public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView,
        RecyclerArrayAdapter.OnLoadMoreListener,
        View.OnClickListener, ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView, IPersonalView,
        IWXPayEntryView, NetWorkView.OnNetWorkListener, IUserMakOrderView, ShowRouteInfoDialog.OnClickRouteListener,
        NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener {

    /**
     * onSupportVisible uses this only as a null check: the deferred list refreshes run only once
     * it is set.
     */
    private ImageView mIvMapSceneImg;
    /**
     * Map view typed on scenic spots and city routes. It receives the lifecycle forwarding,
     * offline camera moves and the drawing of unlocked routes.
     */
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;
    //视图
    private View rootView;
    /**
     * The text of this label is compared with "取消下载" after each progress event to set the
     * SC_DOWN_ING preference.
     */
    private TextView mTvShowDownloadState;

    private ScenicSpotAdapter adapter;
    /**
     * Entries are changed in place by refreshSceneDownloadStatus; a null or empty list leaves
     * nothing to update.
     */
    private List<ScenicSpotResponse> scenicList;

    // 城市id
    private int mCityId;
    // 城市名称
    private String mCityName;
    private IScenicSpotPresenter mIScenicSpotPresenter;
    private IScenicSpotsTabPresenter mIScenicSpotsTabPresenter;
    private IPersonalPresenter mIPersonalPresenter;
    private NetLoadDialog mDialog;
    // 当前地图的状态
    public static int OFFLINE_MAP_STATUS_NO = 0;
    /**
     * Starts at OFFLINE_MAP_STATUS_NO and is replaced once, after the first city load, by the
     * preference stored under "offline_status" plus the city id.
     */
    private int offLineMapStatus = OFFLINE_MAP_STATUS_NO;
    // 记录购买点击按钮,
    // 1购买城市， 2购买景点 , 0 默认
    private int isPurchaseCLick = 0;
    // 是否需要刷新界面
    private boolean mNeedRefreshView;
    /**
     * Set when a download update or delete event arrives while the screen is hidden;
     * onSupportVisible then recomputes every spot's status before refreshing, and clears it.
     */
    private boolean mUpdateDownloadStatus;
    /**
     * While false, onSupportVisible calls showWifiStatus each time the page becomes visible.
     */
    private boolean mMapStatus;
    /**
     * Holds the parsed nearest city; the delete, download-status and question handlers compare or
     * read its id.
     */
    private CityResponse mCityResponse;
    private ShowRouteInfoDialog mCityRouteDialog;
    /**
     * The position of a route in this list decides its line colour in the unlock handler.
     */
    private List<CityRouteInfo> mRouteInfoList;
    private Animation mCityRouteAnimation;
    private QuestionAnswerResponse mQuestionData;
    /**
     * Names of routes already drawn on the map. Because they are keyed by name, a route whose name
     * is already present is not drawn again.
     */
    private Set<String> mRouteNameList;
    /**
     * Makes the offline-map status setup in the nearby-city callback run at most once.
     */
    private boolean ofmapinit = false;

    /**
     * Undoes what the fragment hooked into: EventBus, the music listener and the route animation.
     * It also clears the application-wide mCityRouteSelfGuide flag.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        NewMusicService.removeListener(this);
        if (mCityRouteAnimation != null) {
            mCityRouteAnimation.cancel();
        }
        BaseApplication.getInstance().mCityRouteSelfGuide = false;
        LogUtil.d("hyh 景点列表 onDestroy...");
    }

    /**
     * Applies work deferred while hidden. If both flags are set, the list is refreshed twice: the
     * first pass after recomputing download states, the second without.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        LogUtil.d("hyh  页面 可见了");
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        Utils.hideSoftInputForce(getActivity());
        if (mIvMapSceneImg != null) {
            if (mUpdateDownloadStatus) {
                refreshSceneDownloadStatus();
                refreshListShow();
                showDownloadStatus();
                mUpdateDownloadStatus = false;
            }
            if (mNeedRefreshView) {
                refreshListShow();
                showDownloadStatus();
                // Only the list flag is cleared in this block.
                mNeedRefreshView = false;
            }
        }
        // showOpenRouteDialog is called on every visibility change, whatever the flags.
        if (!mMapStatus) {
            showWifiStatus();
        }
        // 显示路线弹框
        showOpenRouteDialog();
    }

    /**
     * Status codes come from the download entity when the manager has one; otherwise 1 means
     * queued in the database, 3 means saved and -1 means not downloaded. For example, a spot with
     * no entity, not queued but saved, gets 3. Progress is copied only in the entity case.
     */
    private void refreshSceneDownloadStatus() {
        if (scenicList != null && scenicList.size() > 0) {
            for (ScenicSpotResponse responseSc : scenicList) {
                OfflineFileEntity offlineFileEntity = DownloadOfflinePackageUtil.getInstance().getDownloadEntityWithScenic(responseSc);
                if (offlineFileEntity != null) {
                    responseSc.setDownloadStatus(offlineFileEntity.getStatus());
                    responseSc.setDownloadProgress(offlineFileEntity.getProgress());
                    LogUtil.d("刷新 " + responseSc.getName() + " 状态值： " + responseSc.getDownloadStatus() + " 进度： " + responseSc.getDownloadProgress());
                } else {
                    // Integer.valueOf throws NumberFormatException if a spot id is not numeric.
                    boolean pendingScenic = DBUtil.isScenicInWaitDownloadList(Integer.valueOf(responseSc.getId()));
                    if (pendingScenic) {
                        // 加入待下载
                        responseSc.setDownloadStatus(1);
                    } else {
                        boolean isSave = DBUtil.isScenicSaved(responseSc.getId());
                        if (isSave) {
                            // 已完成
                            responseSc.setDownloadStatus(3);
                        } else {
                            responseSc.setDownloadStatus(-1);
                        }
                    }
                }
            }

        }

    }

    /**
     * Restores the dark status bar that onSupportVisible switched to light, and pauses the map
     * while hidden.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        if (mMapViewImpl != null) {
            mMapViewImpl.onPause(ScenicSpotFragment.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MoveOfflineMapEvent moveOfflineMapEvent) {
        // mMapViewImpl is not null-checked here, unlike in the lifecycle callbacks.
        mMapViewImpl.moveCameraOffline(moveOfflineMapEvent.cameraUpdate);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateScenicDownloadProgressEvent updateScenicDownloadProgressEvent) {
        // While the fragment is visible, only the matching row is redrawn. While it is hidden, the
        // whole list is refreshed later through mNeedRefreshView. Events for spots not in the list
        // change nothing.
        if (isAdded()) {
            if (isSupportVisible()) {
                int index = getItemIndex(updateScenicDownloadProgressEvent.mScenicId);
                if (index != -1) {// 显示下载进度
                    showDownloadStatus();
                    // Stores true only while the label reads "取消下载" right after showDownloadStatus
                    // has updated it.
                    SharePreUtil.getInstance().putBoolean("SC_DOWN_ING", mTvShowDownloadState.getText().toString().equals("取消下载"));
                    adapter.notifyItemChanged(index);
                }
            } else {
                mNeedRefreshView = true;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoadScProgressEndEvent loadScProgressEndEvent) {
        if (isAdded()) {
           // Delays hiding the second progress indicator by 500 ms, posted on the root view.
           rootView.postDelayed(new Runnable() {
               @Override
               public void run() {
                   hideProgress2();
               }
           }, 500);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SceniceOpenRouteDialogEvent sceniceOpenRouteDialogEvent) {
        // Opens the route dialog only when the event's show flag is true; a false flag does
        // nothing.
        if (isAdded() && sceniceOpenRouteDialogEvent.show) {// 显示路线弹窗
            showRouteInfoDialog();
        }
    }

    /**
     * 获取对应的item下标
     *
     * @param id 景点id
     * @return 下标，未找到时为 -1
     */
    private int getItemIndex(String id) {
        // Linear scan returning the first row whose id matches, so a progress event costs one pass
        // over the adapter data.
        for (int i = 0; i < adapter.getAllData().size(); i++) {
            if (TextUtils.equals(adapter.getItem(i).getId(), id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * This handler runs on the UI thread. The status refresh happens there too, and updatePage
     * then posts the adapter and label updates to the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DownloadChildScenicsEvent downloadChildScenicsEvent) {
        // Uses isVisible here, where the progress handler uses isAdded and isSupportVisible.
        if (isVisible()) {
            refreshSceneDownloadStatus();
            updatePage();
        } else {
            mNeedRefreshView = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CityRouteUnlockResultEvent cityRouteUnlockResultEvent) {
        if (isAdded()) {
            // On success the open route dialog is redrawn, every route now unlocked and not yet
            // drawn is added to the map, and audio markers are placed. On failure only an error
            // toast appears, and only when mNeedDialog is set.
            if (cityRouteUnlockResultEvent.mResultSuccess) {
                if (mCityRouteDialog != null && mCityRouteDialog.isShowing()) {
                    mCityRouteDialog.notifyAdapter();
                }
                if (mRouteNameList == null) {
                    mRouteNameList = new HashSet<>();
                }
                if (mRouteInfoList != null && mRouteInfoList.size() > 0) {
                    // The index grows for every route, including skipped ones, so a route's colour
                    // depends on its position. The third route always gets "#24B9FF", whether or
                    // not the first two were drawn.
                    int colorIndex = 0;
                    for (CityRouteInfo routeInfo : mRouteInfoList) {
                        if (!mRouteNameList.contains(routeInfo.getName())) {// 之前没展示的路线, 判断景点未解锁的
                            if (!Utils.isCityRouteLocked(routeInfo.isIs_locked(), routeInfo.getId())) {
                                LogUtil.d("在地图上添加路线讲解点");
                                mMapViewImpl.drawCityRoute(routeInfo, getRouteLineColor(colorIndex));
                                mRouteNameList.add(routeInfo.getName());
                            }
                        }
                        colorIndex++;
                    }
                }
                addUnlockedRouteAudioMarker();

                if (cityRouteUnlockResultEvent.mNeedDialog) {
                    UnlockUtils.showSuccessNoticeDialog(getActivity());
                }
            } else {
                if (cityRouteUnlockResultEvent.mNeedDialog) {
                    ToastUtil.show(getActivity(), cityRouteUnlockResultEvent.mErrorMsg);
                }
            }
        }
    }

    /**
     * Cycles through five colours by index modulo 5; index 7 gives 7 % 5 = 2, which is "#24B9FF".
     */
    private String getRouteLineColor(int colorIndex) {
        String[] routeColors = new String[]{"#FF0000", "#F15C00", "#24B9FF", "#9931A2", "#056400"};
        return routeColors[colorIndex % 5];
    }

    /**
     * This handler runs on a background thread. mCityResponse is set only after the
     * nearby-city request succeeds; until then, events are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(UpdateSceneDownloadStatusEvent updateSceneDownloadStatusEvent) {
        // Events for other cities are ignored. The visibility check decides between refreshing now
        // and deferring to onSupportVisible.
        if (mCityResponse != null && updateSceneDownloadStatusEvent.mCityId == mCityResponse.getId()) {// 当前城市景点
            if (isVisible()) {
                LogUtil.d("接收到 下载更新事件通知 " + updateSceneDownloadStatusEvent.mSceneId);
                refreshSceneDownloadStatus();
                updatePage();
            } else {
                mUpdateDownloadStatus = true;
            }
        }
    }

    /**
     * Posts the list and label refresh through the host activity's runOnUiThread, so the
     * background-thread handler can use it; getActivity() must be non-null when this is called.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteDownloadEvent deleteDownloadEvent) {
        // Hidden fragments ignore delete events entirely; no flag is set in that case.
        LogUtil.d("删除景点event：" + deleteDownloadEvent.mCityOrScenicId + "=====显示:" + isVisible());
        if (isVisible()) {
            if (mCityResponse == null) {
                return;
            }
            // Ids matching the current city, or the literal "refresh", refresh the list at once;
            // any other id sets both deferred flags. Here the list is redrawn before the spot
            // states are recomputed.
            if (TextUtils.equals(deleteDownloadEvent.mCityOrScenicId, String.valueOf(mCityResponse.getId()))
                    || TextUtils.equals(deleteDownloadEvent.mCityOrScenicId,
                    "refresh")) {
                refreshListShow();
                showDownloadStatus();
                refreshSceneDownloadStatus();
            } else {
                mNeedRefreshView = true;
                mUpdateDownloadStatus = true;
            }
        }
    }

    // 刷新列表
    private void refreshListShow() {
        // Does nothing until the adapter and its data exist. After notifying the whole list, it
        // closes the loading dialog if it is open.
        if (adapter != null && adapter.getAllData() != null) {
            adapter.notifyDataSetChanged();
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismissDialog();
            }
        }
    }

    /**
     * 求两经纬度之间的球面距离
     *
     * @param lon1 第一点的经度
     * @param lat1 第一点的纬度
     * @param lon2 第二点的经度
     * @param lat2 第二点的纬度
     * @return 返回的距离，单位m
     */
    public double getDistance(double lon1, double lat1, double lon2, double lat2) {
        // Inputs are in degrees and rad converts them to radians before the formula.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double lonDiff = rad(lon1) - rad(lon2);

        // 半正矢公式，地球半径取 6378137 m，结果取整到米
        long result = Math.round(2.0 * Math.asin(Math.sqrt(Math.pow(Math.sin((radLat1 - radLat2) / 2.0), 2.0)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(lonDiff / 2.0), 2.0)))
                * 6.378137E06 * 10000.0) / 10000L;
        // Math.round(d * 10000) / 10000L uses integer division, so fractions of a metre are
        // dropped. For example, 1234.5678 m becomes 12345678 / 10000 = 1234, returned as the
        // double 1234.0.
        return result;
    }

    /**
     * 加载离用户定位最近的城市的信息和定位的解说列表
     */
    private void loadNearCityDataAndShow() {
        loadNearCity();
    }

    /**
     * Uses the location held by the application. loadCityGuide starts right after the city request
     * is queued, without waiting for its result.
     */
    private void loadNearCity() {
        // 处理当前定位
        Map<String, Object> map = new HashMap<>();
        map.put("latitude", BaseApplication.getInstance().getLatitude());
        map.put("longitude", BaseApplication.getInstance().getLongitude());
        loadNearCityInfo(map);
        loadCityGuide();
    }

    private void loadNearCityInfo(Map<String, Object> map) {
        Call<ResponseBody> getDetails = APIUtil.getApi().getNearCityList(map);
        getDetails.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // The body is read once as a string; an empty string counts as no nearby
                        // city.
                        String result = response.body().string();
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray jsonArray = Utils.getJsonArray(jsonObject, "results");

                            if (jsonArray != null && jsonArray.length() > 0) {
                                // Only the first entry of "results" is used, as the nearest city;
                                // later entries are ignored.
                                String cityStr = jsonArray.get(0).toString();
                                mCityResponse = JsonStrParseUtil.strToCity(cityStr);
                                // Remembers the city id under "home_location_last_city_id" before
                                // the UI is built.
                                SharePreUtil.getInstance().putInt("home_location_last_city_id", mCityResponse.getId());
                                mCityId = mCityResponse.getId();
                                mCityName = mCityResponse.getName();
                                // The title, list, scenic-spot load and weather all depend on
                                // mCityId and mCityName, so they run only after both are set.
                                initTitleBar(rootView, mCityName, ScenicSpotFragment.this);
                                initRecyclerView();
                                loadScenicSpotList();
                                mIScenicSpotPresenter.loadWeatherInfo(getActivity(), String.valueOf(mCityId));
                                // Caches the raw city JSON with its id and country so the record
                                // can be saved or updated in the local database.
                                CityCacheInfo cacheInfo=new CityCacheInfo();
                                cacheInfo.setId(mCityResponse.getId());
                                cacheInfo.setCountryId(mCityResponse.getCountry());
                                cacheInfo.setCityInfo(cityStr);
                                Xutil.getInstance().saveOrUpdate(cacheInfo);
                            } else {
                                // Every failure path (an empty array, an empty body, an HTTP
                                // error, IO or JSON errors, and onFailure) shows the same no-city
                                // dialog.
                                showNearCityEmpty();
                            }
                        } else {
                            showNearCityEmpty();
                        }
                    } else {
                        showNearCityEmpty();
                    }
                } catch (IOException e) {
                    LogUtil.d("", e);
                    showNearCityEmpty();
                } catch (JSONException e) {
                    LogUtil.d("", e);
                    showNearCityEmpty();
                }
                // Runs after both success and failure. mCityId is nonzero only after some
                // successful load, and ofmapinit limits this setup to one run.
                if (!ofmapinit && mCityId != 0) {
                    //设置地图的 状态
                    offLineMapStatus = SharePreUtil.getInstance().getInt(
                            "offline_status" + mCityId, OFFLINE_MAP_STATUS_NO);
                    LogUtil.d("地图状态 取值2= " + offLineMapStatus + "   key = offline_status" + mCityId);
                    updataOffmapView(offLineMapStatus);
                    ofmapinit = true;
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtil.d("hyh错误了");
                showNearCityEmpty();
            }
        });
    }

    private void showNearCityEmpty() {
        // Closing this dialog sends a back press to the activity, leaving the screen.
        new ShowNoNearCityDialog(getActivity(), new ShowNoNearCityDialog.OnClickClose() {
            @Override
            public void onClose() {
                _mActivity.onBackPressed();
            }
        }).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapViewImpl != null) {
            mMapViewImpl.onResume(ScenicSpotFragment.class);
        }
        // 检测是否需要刷新页面
        //1购买城市， 2购买景点 , 0 默认
        if (isPurchaseCLick != 0) {
            // A nonzero flag means a purchase button was pressed, so purchased cities are fetched
            // again on return from payment.
            mIScenicSpotsTabPresenter.getPurchasedCity(this.getActivity());
        }
        if (isPurchaseCLick == 1) {
            // A city purchase also reloads the current user's personal info; a scenic purchase
            // clears the stored mPayTradeId instead.
            mIPersonalPresenter.reloadPersonalInfo(getActivity(), BaseApplication.getInstance().getModel().getId());
            isPurchaseCLick = 0;
        } else if (isPurchaseCLick == 2) {
            BaseApplication.getInstance().mPayTradeId = "";
            isPurchaseCLick = 0;
        }
        showQADialog(); // 问答消息弹窗
    }

    /**
     * Shows a random question only when all of these hold: a city is loaded,
     * Utils.isCustomMinutesAgo accepts the last show time with 120 minutes, question data is
     * present, and the city has downloaded scenic spots.
     */
    private void showQADialog() {
        if (mCityId == 0) {
            return;
        }
        // The key is per city, so each city keeps its own last-shown time.
        final String name = "show_list_" + mCityId;
        long showTime = SharePreUtil.getInstance().getLong(name);
        if (!Utils.isCustomMinutesAgo(showTime, System.currentTimeMillis(), 2 * 60)) {
            return;
        }
        if (mQuestionData == null || mQuestionData.getData() == null || mQuestionData.getData().isEmpty()) {
            return;
        }
        // Reads mCityResponse, which is set in the same successful load that sets mCityId.
        List<ScenicSpotResponse> downloadList = DBUtil.getDownloadScenicListByCityId(String.valueOf(mCityResponse.getId()));
        if (downloadList == null || downloadList.isEmpty()) {
            return;
        }

        // nextInt returns 0 to size - 1, so the index is always valid for the non-empty list
        // checked above.
        final int position = new Random().nextInt(mQuestionData.getData().size());
        QuestionInfoEntity questionInfo = mQuestionData.getData().get(position);
        questionInfo.setTitle(mQuestionData.getInfo().getTitle());
        if (questionInfo == null) {
            return;
        }
        // Both buttons save the current time, which starts the 120-minute wait again; the detail
        // button also opens the full question list at the chosen position.
        ShowNoticeDialog.showOpenQADialog(getActivity(), questionInfo, new ShowNoticeDialog.OnClickBtnListener() {

            @Override
            public void onClickShowDetail() {
                QuestionAnswerListActivity.openQuestionList(getActivity(), mQuestionData, mCityId, position);

                SharePreUtil.getInstance().putLong(name, System.currentTimeMillis());
            }

            @Override
            public void onClickClose() {
                SharePreUtil.getInstance().putLong(name, System.currentTimeMillis());
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Together with onSupportInvisible, this pauses the map whether the activity pauses or the
        // fragment is hidden.
        if (mMapViewImpl != null) {
            mMapViewImpl.onPause(ScenicSpotFragment.class);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapViewImpl != null) {
            // Forwards the state bundle to the map view after the base class has saved its own
            // state.
            mMapViewImpl.onSaveInstanceState((outState), ScenicSpotFragment.class);
        }
    }
}
