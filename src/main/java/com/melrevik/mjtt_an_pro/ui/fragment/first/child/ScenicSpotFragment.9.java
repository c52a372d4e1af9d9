/*
 * Backs a fragment that shows a city's scenic spots as a list and on a map. Presenter callbacks
 * deliver city, purchase and user data, and each ends by redrawing the list. Unlock results arrive
 * over EventBus and trigger reloads of purchased cities and the user profile. Location fixes
 * update the shared start coordinates used for route drawing, distance labels and nearby
 * route-audio prompts, with locationState, mNearRouteDialog and mLastNoticeTime controlling how
 * often prompts appear. The back key either finishes the host, collapses the map or switches to
 * the first tab.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.child;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.events.NoticeChangeChildSceneEvent;
import com.melrevik.mjtt_an_pro.events.OfflineMapListUpdataEvent;
import com.melrevik.mjtt_an_pro.events.ShowRechargeUnlockResultEvent;
import com.melrevik.mjtt_an_pro.map.IMapNavigationRouteListener;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.presenter.IPersonalPresenter;
import com.melrevik.mjtt_an_pro.presenter.IScenicSpotPresenter;
import com.melrevik.mjtt_an_pro.presenter.IScenicSpotsTabPresenter;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.ui.FragmentInitActivity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.util.AnalyticUtil;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.LogoutUtil;
import com.melrevik.mjtt_an_pro.util.MapUtils;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IScenicSpotView;
import com.melrevik.mjtt_an_pro.view.IScenicSpotsTabView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNoticeDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowRouteInfoDialog;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView, RecyclerArrayAdapter.OnLoadMoreListener, View.OnClickListener, ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView, IPersonalView, IWXPayEntryView, NetWorkView.OnNetWorkListener, IUserMakOrderView, ShowRouteInfoDialog.OnClickRouteListener, NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener {


    /**
     * A completed purchase only redraws the list so the new unlock state shows.
     */
    @Override
    public void showPurchase() {
        refreshListShow();
    }

    /**
     * Does nothing on a null response; otherwise stores the city before loadCityGuide and the
     * other loaders run, and retry later reuses mCityId.
     */
    @Override
    public void showCityInfo(final CityResponse response) {
        mCityResponse = response;
        if (response != null) {
            this.mCityId = mCityResponse.getId();
            this.mCountryId = mCityResponse.getCountry();
            loadCityGuide();

            // The title is filled only when empty, so a title already on screen is kept.
            if (TextUtils.isEmpty(mTvTitle.getText().toString().trim())) {
                mTvTitle.setText(mCityResponse.getName());
                // The bottom label is set only when the host is MainTabActivity and the city has a
                // non-empty name.
                if (!TextUtils.isEmpty(mCityResponse.getName()) && getActivity() instanceof MainTabActivity) {
                    ((MainTabActivity) getActivity()).setBottomCityLabel(mCityResponse.getName());
                }
            }
            showDownloadStatus();
            initRecyclerView();

            long curTime = System.currentTimeMillis();
            // Throttles analytics with a timestamp kept on BaseApplication and shared by all
            // callers: two callbacks 300 ms apart record one visit, while two 500 ms apart record
            // two.
            if (Math.abs(curTime - BaseApplication.getInstance().savehisTime) > 450) {
                BaseApplication.getInstance().savehisTime = curTime;
                AnalyticUtil.addCityToVisitList(String.valueOf(response.getId()), response.getName());
            }
            loadShareInfo();
        }

    }

    @Override
    public void reloadPersonalInfo(UserModel userModel) {
        // Skips all work once the fragment is detached, because the dialog and getActivity would
        // no longer be usable.
        if (isAdded()) {
            if (mDialog != null) {
                mDialog.dismissDialog();
            }
            if (userModel != null) {
                // Copies the current token onto the fetched model so the replacement keeps it; a
                // null model leaves the stored one untouched but the list is still redrawn.
                userModel.setToken(BaseApplication.getInstance().getModel().getToken());
                BaseApplication.getInstance().setModel(userModel);
                SharePreUtil.getInstance().saveObject("key_user_model", userModel);
            }
            refreshListShow();
        }
    }

    @Override
    public void showLoadPurchasedCitySuccess() {
        refreshListShow();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwarded only when the map view has been set.
        if (mMapViewImpl != null)
            mMapViewImpl.onLowMemory(ScenicSpotFragment.class);

    }

    @Override
    public void retry() {
        // Repeats the city and scene load with the same city id, request params and home-location
        // flag.
        mIScenicSpotPresenter.loadCityAndSceneList(getActivity(), mCityId, getRequestParams(), mFromHomeLocation);
    }

    @Override
    public void showBalanceUnlockResult(UserOrderResponse response, final String type) {
        // Ignored unless visible; the profile reload finishes in reloadPersonalInfo, which redraws
        // the list.
        if (isVisible()) {
            // Purchased cities are reloaded only for response type 2.
            if (response.getType() == 2) {
                mIScenicSpotsTabPresenter.getPurchasedCity(getActivity());
            }
            BaseApplication.getInstance().mPayTradeId = "";
            mIPersonalPresenter.reloadPersonalInfo(getActivity(), BaseApplication.getInstance().getModel().getId());
            Log.d("showBalanceUnlockResult", "getUnlockEntry = " + BaseApplication.getInstance().getUnlockEntry() + " unlockType = " + type);
            // The success dialog appears only when the unlock entry equals 12320; other entries
            // get the reloads but no dialog.
            if (BaseApplication.getInstance().getUnlockEntry() == 12320) {
                UnlockUtils.showUnlockSuccessInfo(getActivity(), response, type);
            }
        }
    }


    @SuppressLint("LongLogTag")
    @Override
    public void showRechargeUnlockResult(ConfirmWXPayResponse response, final String type) {
         Log.d("showRechargeUnlockResult", "解锁成功!  " + isVisible() + "  " + BaseApplication.getInstance().getUnlockEntry());
        // Unlike the balance path, purchased cities are always reloaded here, and all unlock info
        // is reloaded with 17031 before the success dialog.
        if (isVisible()) {
            mIScenicSpotsTabPresenter.getPurchasedCity(getActivity());
            mIPersonalPresenter.reloadPersonalInfo(getActivity(), BaseApplication.getInstance().getModel().getId());
            if (BaseApplication.getInstance().getUnlockEntry() == 12320) {
                UnlockUtils.loadAllUnlockInfo(getActivity(), 17031);
                UnlockUtils.showUnlockSuccessInfo(getActivity(), response, type);
            }

        }
    }


    /**
     * Delivered on the main thread, so the views and dialogs touched downstream are safe to use; a
     * hidden fragment ignores the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final ShowRechargeUnlockResultEvent event) {
        if (isVisible()) {
            LogUtil.d("--景点列表页面 解锁成功弹窗 消息---");
            if (event.mIsSuccess) {
                // Dispatches on the runtime type of the result; any other type is dropped without
                // feedback.
                if (event.mResultInfo instanceof ConfirmWXPayResponse)
                    showRechargeUnlockResult((ConfirmWXPayResponse) event.mResultInfo, event.mUnlockType);
                else if (event.mResultInfo instanceof UserOrderResponse) {
                    showBalanceUnlockResult((UserOrderResponse) event.mResultInfo, event.mUnlockType);
                }
            } else {
                ToastUtil.show(getActivity(), event.mErrorMsg);
            }
        }

    }

    @Override
    public void showFail(String msg, boolean showLoginDialog) {
        // Only a failure flagged for login shows the new-phone login notice; other failures stay
        // silent.
        if (showLoginDialog) {
            LogoutUtil.noticeNewPhoneLogin(getActivity());
        }
    }

    @Override
    public void showPersonal(UserModel userModel) {
        // Stores the model as given, without the token carry-over or attached check that
        // reloadPersonalInfo applies.
        BaseApplication.getInstance().setModel(userModel);
        SharePreUtil.getInstance().saveObject("key_user_model", userModel);
        refreshListShow();
    }

    @Override
    public void loadUserInfoFail(String msg, boolean showLoginDialog) {
        if (showLoginDialog) {
            LogoutUtil.noticeNewPhoneLogin(getActivity());
        }
    }

    /**
     * When set, pressing back posts an offline map list update first.
     */
    private boolean isloginthis = false;
    /**
     * Start from 0.0 until the first fix, and updateDistance treats latitude 0 as no fix yet.
     */
    private double mStartLongitude = 0.0, mStartLatitude = 0.0;
    /**
     * -1 until the first fix has been handled, then 1, so the first-fix work runs once.
     */
    private int locationState = -1;
    /**
     * Starts at -1 so the first interval check passes.
     */
    private long mLastNoticeTime = -1;

    @Override
    public void onLocationUpdateSuccess(com.mapbox.mapboxsdk.geometry.LatLng startLatLng) {
        LogUtil.d("onLocationUpdateSuccess（）--- " + startLatLng.getLatitude() + "  " + startLatLng.getLongitude());
        mStartLatitude = startLatLng.getLatitude();
        mStartLongitude = startLatLng.getLongitude();
        // On the first fix, checks whether the user is in the city; if so, shows both chooser rows
        // and, with the map open, draws a route to the spot at mCurrentIndex, hiding progress on
        // success or failure.
        if (locationState == -1) {
            isLocationCity();
            if (mShowGoRoute) {
                if (mLlChooseType.getVisibility() == View.GONE) {
                    mLlChooseType.setVisibility(View.VISIBLE);
                }
                if (mLlChooseType2.getVisibility() == View.GONE) {
                    mLlChooseType2.setVisibility(View.VISIBLE);
                }
                if (mMapStatus) {
                    LogUtil.d("getNavigationRouteInfoAndShow()=== 4 = ");
                    showProgress();
                    mMapViewImpl.getNavigationRouteInfoAndShow(0,
                            Point.fromLngLat(mStartLongitude, mStartLatitude),
                            Point.fromLngLat(mMapScenicList.get(mCurrentIndex).getLongitude(), mMapScenicList.get(mCurrentIndex).getLatitude()),
                            new IMapNavigationRouteListener() {
                                @Override
                                public void onSuccess() {
                                    hideProgress();
                                }

                                @Override
                                public void onFail() {
                                    hideProgress();
                                }
                            });
                }
            }
            // Set after the block, so later fixes skip route drawing even if the map opens
            // afterwards.
            locationState = 1;
        }
        // With self guide on, every fix looks for the nearest audio point on the checked route.
        if (BaseApplication.getInstance().mCityRouteSelfGuide) {
            LogUtil.d("onLocationChanged()  open self guide...");
            CityRouteAudioEntity routeAudioEntity = getNearestRouteAudio(new LatLng(mStartLatitude, mStartLongitude));
            final long curTime = System.currentTimeMillis();
            if (routeAudioEntity != null) {
                LogUtil.d("最近的路线讲解点是：" + routeAudioEntity.getTitle() + " isSupportVisible = " + isSupportVisible());
                if (isSupportVisible()) {
                    // An open dialog blocks further prompts until one of its buttons clears
                    // mNearRouteDialog.
                    if (mNearRouteDialog == null) {
                        if (mOldMusicResponse != null) {
                            // Prompts again for a different title or once the interval has passed:
                            // after a prompt at 0 s for the same title, a fix at 45 s is skipped
                            // and one at 61 s prompts.
                            if (!TextUtils.equals(mOldMusicResponse.getName(), routeAudioEntity.getTitle())
                                    || curTime - mLastNoticeTime >= AUTO_PLAY_DIALOG_INTERVAL_TIME) {
                                mLastNoticeTime = curTime;
                                showRouteAudioDialog(routeAudioEntity);
                            }
                        } else
                            showRouteAudioDialog(routeAudioEntity);
                    }
                } else {
                    // While hidden, a change-scene event is posted instead, at most once per
                    // interval.
                    if (curTime - mLastNoticeTime >= AUTO_PLAY_DIALOG_INTERVAL_TIME) {
                        mLastNoticeTime = curTime;
                        EventBus.getDefault().post(new NoticeChangeChildSceneEvent(null, routeAudioEntity));
                    }
                }
            }
        }
    }

    @Override
    public void onLocationUpdatesFail(String erroMsg) {
        LogUtil.d("监听位置更新失败：" + erroMsg);
    }

    // 讲解点提示的最小间隔（毫秒）
    private static int AUTO_PLAY_DIALOG_INTERVAL_TIME = 60 * 1000;

    private void showRouteAudioDialog(final CityRouteAudioEntity nearestAudio) {
        // Keeps the dialog in mNearRouteDialog; both buttons reset it so the next location fix may
        // prompt again.
        mNearRouteDialog = ShowNoticeDialog.showNearHaveRouteRaioDialog(getActivity(), nearestAudio, new ShowNoticeDialog.OnClickBtnListener() {

            @Override
            public void onClickShowDetail() {
                PlayAudioUtils.playCityRouteAudioSingle(getActivity(), nearestAudio, true);
                mNearRouteDialog = null;
            }

            @Override
            public void onClickClose() {
                mNearRouteDialog = null;
            }
        });


    }

    private CityRouteAudioEntity getNearestRouteAudio(LatLng newLatLng) {
        // The checked route audio takes precedence over the checked route as the source of the
        // route id; with neither, or an empty id, returns null.
        String routeId = "";
        if (mCheckRouteAudio != null)
            routeId = mCheckRouteAudio.getRoute();
        else if (mCheckRoute != null)
            routeId = mCheckRoute.getId();
        if (TextUtils.isEmpty(routeId)) {
            return null;
        }
        List<CityRouteAudioEntity> cityRouteAudioEntityList = mRouteAudioMap.get(routeId);
        CityRouteAudioEntity result = null;
        // Starts as the search radius and shrinks to the best distance so far, in the units
        // updateDistance shows as kilometres.
        double distance = 0.2;


        for (CityRouteAudioEntity cityRouteAudioEntity : cityRouteAudioEntityList) {
            Point firstPoint = Point.fromLngLat(newLatLng.getLongitude(), newLatLng.getLatitude());
            Point secondPoint = Point.fromLngLat(cityRouteAudioEntity.getLongitude(), cityRouteAudioEntity.getLatitude());
            double sceneRouteDistance = MapUtils.getDistance(firstPoint, secondPoint);
            LogUtil.d("distance = " + sceneRouteDistance);

            // Keeps the closest point within (0, 0.2]: distances 0.15, 0.05 and 0.3 pick the 0.05
            // point, and a distance of exactly 0 never matches.
            if (sceneRouteDistance <= distance && sceneRouteDistance > 0.0) {
                distance = sceneRouteDistance;

                result = cityRouteAudioEntity;
            }
        }
        return result;
    }

    private void setData(final ScenicSpotResponse scenicSpotResponse) {
        // 设置景点信息
        LogUtil.d("setData=======");
        if (scenicSpotResponse != null) {
            // Records the shown spot even before the views are filled.
            mCheckScene = scenicSpotResponse;
            String path = scenicSpotResponse.getImage();
            // With download status 3 the image comes from the local path, fetched from DBUtil once
            // and then cached on the response; otherwise the remote image is used.
            if (scenicSpotResponse.getDownloadStatus() == 3) {
                if (TextUtils.isEmpty(scenicSpotResponse.getImagePath())) {
                    path = DBUtil.getSceneImagePath(scenicSpotResponse.getId());
                    // 存入对象
                    scenicSpotResponse.setImagePath(path);
                } else {
                    path = scenicSpotResponse.getImagePath();
                }

            }
            GlideUtil.glideLoadImg(ScenicSpotFragment.this, path, R.drawable.bg_default_country, mIvMapSceneImg);
            mTvMapSceneName.setText(scenicSpotResponse.getName());
            mTvMapSceneNameEn.setText(scenicSpotResponse.getName_en());
            mIvDaohang.setVisibility(View.VISIBLE);
            mTvAction.setVisibility(View.VISIBLE);
            mTvAction.setText("到这去");
            mIvSelfGuide.setVisibility(View.GONE);
            // Highlights the marker, then refreshes the distance label from the last known
            // position.
            refreshMapMarkerShow(scenicSpotResponse);
            updateDistance(scenicSpotResponse);
        }
    }

    private void refreshMapMarkerShow(ScenicSpotResponse scenicSpotResponse) {
        // Markers are matched by spot name.
        mMapViewImpl.checkMarkerByName(scenicSpotResponse.getName());
    }

    private void updateDistance(ScenicSpotResponse scenicSpotResponse) {
        // Keeps the previous label until a location fix has set the latitude.
        if (mStartLatitude == 0) {
            return;
        }
        double sceneRouteDistance = MapUtils.getDistance(Point.fromLngLat(mStartLongitude, mStartLatitude),
                Point.fromLngLat(scenicSpotResponse.getLongitude(), scenicSpotResponse.getLatitude()));

        // A negative distance hides the label.
        if (sceneRouteDistance < 0.0) {
            mTvMapDistance.setVisibility(View.GONE);
            return;
        }
        // Two decimals: 3.456 becomes 3.46 and 0.5 becomes 0.50.
        String distance = new DecimalFormat("0.00").format(sceneRouteDistance);
        LogUtil.d("距离：" + distance);

        mTvMapDistance.setText("距离" + distance + "公里");
        mTvMapDistance.setVisibility(View.VISIBLE);
    }

    private void isLocationCity() {
        if (mCityResponse != null) {
            Point firstPoint = Point.fromLngLat(mStartLongitude, mStartLatitude);
            Point secondPoint = Point.fromLngLat(mCityResponse.getLongitude(), mCityResponse.getLatitude());
            double sceneRouteDistance = MapUtils.getDistance(firstPoint, secondPoint);
            LogUtil.d("distance = " + sceneRouteDistance);

            // Enables routing within 100 units of the city centre but above 0; nothing here resets
            // the flag to false.
            if (sceneRouteDistance <= 100 && sceneRouteDistance > 0.0) {
                mShowGoRoute = true;
            }
        }
    }

    /**
     * Set by isLocationCity; gates the chooser rows and route drawing on the first fix.
     */
    private boolean mShowGoRoute;
    private NetLoadDialog mDialog;
    private IPersonalPresenter mIPersonalPresenter;
    private IScenicSpotPresenter mIScenicSpotPresenter;
    private IScenicSpotsTabPresenter mIScenicSpotsTabPresenter;
    private LinearLayout mLlChooseType2;
    private TextView mTvTitle, mTvMapSceneName, mTvMapSceneNameEn, mTvAction, mTvMapDistance;
    private LinearLayout mLlChooseType;
    private ImageView mIvMapSceneImg, mIvSelfGuide, mIvDaohang, iv_back2;
    private ScenicSpotResponse mCheckScene;
    private CityResponse mCityResponse;
    private int mCityId;
    private int mCountryId;
    private boolean mFromHomeLocation;
    /**
     * Route audio points grouped by route id, read by getNearestRouteAudio.
     */
    private Map<String, List<CityRouteAudioEntity>> mRouteAudioMap;

    // 景点列表
    private List<ScenicSpotResponse> mMapScenicList;
    // 当前景点下标
    private int mCurrentIndex;
    /**
     * Map view with spots as markers and city routes as overlays; its methods are called without
     * null checks except in onLowMemory.
     */
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;
    /**
     * True while the map is open; back then collapses it, and the first fix draws a route.
     */
    private boolean mMapStatus;
    private CityRouteInfo mCheckRoute;
    /**
     * When set, its route is used instead of mCheckRoute for nearby audio.
     */
    private CityRouteAudioEntity mCheckRouteAudio;
    /**
     * Compared by name with the nearest audio title to decide whether to prompt again.
     */
    private MusicResponse mOldMusicResponse;
    private ShowNoticeDialog mNearRouteDialog;
    /**
     * When set, back skips collapsing the map.
     */
    private boolean mFromChildPage;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // 显示引导
        String version = SharePreUtil.getInstance().getString("city_guide");

        // The guide is shown whenever the stored version differs from the app's version name.
        String nowVersion = Utils.getVersionName(getActivity());
        if (!TextUtils.equals(version, nowVersion)) {
            // Waits for the first global layout so the guide has measured views; the listener
            // removes itself, so the guide runs once per view creation.
            getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    showRouteGuideView();
                }
            });

        }

    }

    @Override
    public boolean onBackPressedSupport() {
        // Steps run in order, and the first one that applies ends the handling.
        if (isloginthis) {
            LogUtil.d("离线地图列表 onBackPressedSupport===");
            EventBus.getDefault().post(new OfflineMapListUpdataEvent(1));
        }

        // Hosted alone in FragmentInitActivity, back closes the whole activity.
        if (getActivity() instanceof FragmentInitActivity) {
            getActivity().finish();
            return true;
        }
        // An open map is collapsed instead of leaving, unless reached from a child page.
        if (mMapStatus && !mFromChildPage) {
            // 关闭地图
            packUpMap();
            return true;
        }
        if (iv_back2.getVisibility() == View.VISIBLE) {
            iv_back2.setVisibility(View.GONE);
        }
        ((MainTabActivity) getActivity()).setOnlyCustomTab(0);


        // Always consumes back, so the default handling never runs.
        return true;
    }

}
