/*
 * Drives a scenic-spot screen that switches between a collapsed state, where the list, weather,
 * route and download widgets show, and an expanded map state, where those are hidden and a
 * navigation panel appears. packUpMap and expandMap each post an animation of mLlMap's height
 * through a lazily created Handler. Only when that animation ends do they toggle the widgets and
 * flip mMapStatus, the flag that both methods and showWifiStatus read. On expansion the target
 * scene comes either from mOnlyShowScene or from mMapScenicList at mCurrentIndex, and a route from
 * the stored start coordinates may be requested. Playback callbacks from the music service set a
 * play or pause icon by comparing the playing item's id with the selected marker, whose kind is
 * held in mCheckMarkerType.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.child;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mapbox.geojson.Point;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.database.CityGuideInfo;
import com.melrevik.mjtt_an_pro.entity.BannerEntity;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.WeatherEntity;
import com.melrevik.mjtt_an_pro.events.NetworkConnectEvent;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.map.IMapNavigationRouteListener;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.StateResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserReCommendEntity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.util.NewChildUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IScenicSpotView;
import com.melrevik.mjtt_an_pro.view.IScenicSpotsTabView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.GifView;
import com.melrevik.mjtt_an_pro.wight.NestedTouchScrollingLayout;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowRouteInfoDialog;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScenicSpotFragment extends BaseFragment
        implements IScenicSpotView, RecyclerArrayAdapter.OnLoadMoreListener, View.OnClickListener,
        ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView, IPersonalView, IWXPayEntryView,
        NetWorkView.OnNetWorkListener, IUserMakOrderView, ShowRouteInfoDialog.OnClickRouteListener,
        NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener {

    private NestedTouchScrollingLayout mNestedScrollLayout;
    private EasyRecyclerView recyclerView;

    /**
     * Scenes available to the map; expandMap reads the entry at mCurrentIndex when single-scene
     * mode is off.
     */
    private List<ScenicSpotResponse> mMapScenicList;
    /**
     * Map wrapper used to move the camera and to fetch and draw a navigation route.
     */
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;

    private GifView mGVWifi;

    private View mViewExpandMap;
    private ImageView mIvCityGuide;
    private LinearLayout mLlCityRoute,mLlMap,mLayoutCityRoute;
    private LinearLayout mLayoutCityRoute2;
    private RelativeLayout mRlDownloadAll;
    private RelativeLayout mRlNavigateInfo;

    private View mTopLayout;

    /**
     * Created on first use by packUpMap or expandMap. A Handler built with no arguments binds to
     * the calling thread's looper, so the posted animations run on that thread.
     */
    private Handler mHandler;
    private TextView mTvCityRoute;
    private TextView mTvCityRoute2;
    private TextView mTvNear;
    private LinearLayout mLlWeather;
    private WeatherEntity weatherEntity;
    private CityGuideInfo mCityGuideInfo;
    /**
     * When true, both map transitions show the city route layouts. expandMap also shows the route
     * labels, starts the route entry animation and hides the map guide icon.
     */
    private boolean mHaveRouteInfo;

    /**
     * True while the map is expanded. It is flipped only in the animation end callbacks, so it
     * keeps its old value for the whole animation.
     */
    private boolean mMapStatus;
    private boolean mSelectedCar=true;

    /**
     * When set, collapsing the map ends by calling showMoreQuestion(0).
     */
    private boolean mShowQuestion;

    /**
     * Route start point passed to the navigation request in expandMap. If never assigned, both
     * stay 0.0 and the route starts at that coordinate.
     */
    private double mStartLongitude = 0.0;
    private double mStartLatitude = 0.0;

    /**
     * Scene the camera moves to on expansion while mShowOnlyOneScene is true; packUpMap clears
     * that flag and sets mCurrentIndex back to 0.
     */
    private ScenicSpotResponse mOnlyShowScene;
    private boolean mShowOnlyOneScene;
    private int mCurrentIndex;

    /**
     * When true, expandMap selects the car option and, if a scene was found, requests and shows a
     * route to it.
     */
    private boolean mShowGoRoute;
    private ImageView mIvCityGuideMap;
    private ImageView iv_back2;

    /**
     * Collapses the map back to the list view and is a no-op unless mMapStatus says the map is
     * expanded. Because that flag changes only when the animation ends, a second call made during
     * the animation also passes this check. The iv_back2 change at the end runs at once, before
     * the posted animation.
     */
    private void packUpMap() {
        if (!mMapStatus) {
            return;
        }
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // A zero delay still queues the runnable on the Handler's message queue, so the animation
        // starts after the current call returns rather than inside it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Animated values from 0 to 200 are divided by 100 below, giving a fraction from 0
                // to 2.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 200);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float fraction = (int) animation.getAnimatedValue() / 100f;
                        IntEvaluator intEvaluator = new IntEvaluator();
                        // IntEvaluator returns start + fraction * (end - start), truncated to int.
                        // Here start is the layout's current height, read again each frame, and
                        // end is the display height. For a height of 500 px, a display of 2000 px
                        // and an animated value of 50, fraction is 0.5 and the new height is 500 +
                        // 0.5 * 1500 = 1250; the next frame starts from 1250.
                        mLlMap.getLayoutParams().height = intEvaluator.evaluate(fraction,
                                mLlMap.getLayoutParams().height,
                                Utils.getDisplayHeight(getContext()));
                        // Writing the height into the layout params does not remeasure the view;
                        // requestLayout makes the new height take effect.
                        mLlMap.requestLayout();
                    }
                });
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.setDuration(200);
                valueAnimator.setTarget(mLlMap);
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Restores the list-side widgets that expandMap hid. Weather, the city
                        // guide icon and the route layouts come back only when their data is
                        // present.
                        mViewExpandMap.setVisibility(View.VISIBLE);
                        mMapStatus = false;
                        recyclerView.setVisibility(View.VISIBLE);
                        showDownloadStatus();
                        mNestedScrollLayout.setVisibility(View.VISIBLE);
                        mTvNear.setVisibility(View.VISIBLE);
                        if (weatherEntity != null) {
                            mLlWeather.setVisibility(View.VISIBLE);
                        }
                        if (mCityGuideInfo != null &&
                                !TextUtils.isEmpty(mCityGuideInfo.getPaper())) {
                            mIvCityGuide.setVisibility(View.VISIBLE);
                        }
                        if (mHaveRouteInfo) {
                            mLayoutCityRoute.setVisibility(View.VISIBLE);
                            mLayoutCityRoute2.setVisibility(View.VISIBLE);
                        }
                        mRlNavigateInfo.setVisibility(View.GONE);
                        if (getActivity() instanceof MainTabActivity) {
                            ((MainTabActivity) getActivity()).showOrHideTab(true);
                        }
                        // showWifiStatus reads mMapStatus, so it must run after the flag is reset
                        // to false above, or the wifi indicator would stay hidden.
                        showWifiStatus();
                        // Clears single-scene mode and the index, so the next expansion uses the
                        // first entry of mMapScenicList unless these are set again.
                        mShowOnlyOneScene=false;
                        mCurrentIndex=0;
                        if (mShowQuestion) {
                            showMoreQuestion(0);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                valueAnimator.start();
            }
        }, 0);
        // Runs straight away, not after the animation, so the back button hides as soon as
        // collapsing begins.
        if (BaseApplication.getInstance().homeFromMain) {
            iv_back2.setVisibility(View.GONE);
        }
    }

    /**
     * Expands the map to the height of mTopLayout and is a no-op while mMapStatus is already true.
     * Like packUpMap, it posts a 100 ms height animation and makes all widget changes in the end
     * callback.
     */
    private void expandMap() {
        if (mMapStatus) {
            return;
        }
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both heights are read when the posted runnable runs, not when expandMap is
                // called.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(mLlMap.getHeight(), mTopLayout.getHeight());
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The animated value runs from mLlMap's height to mTopLayout's height,
                        // both read in pixels, and is applied as the layout height directly.
                        mLlMap.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                        mLlMap.requestLayout();
                    }
                });
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.setDuration(100);
                valueAnimator.setTarget(mLlMap);
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // INVISIBLE keeps the expand view's space in the layout while hiding it.
                        // The list, download, weather and route widgets are removed with GONE, and
                        // the navigation panel is shown.
                        mViewExpandMap.setVisibility(View.INVISIBLE);
                        mMapStatus = true;
                        mNestedScrollLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        mGVWifi.setVisibility(View.GONE);
                        mRlDownloadAll.setVisibility(View.GONE);
                        mTvNear.setVisibility(View.GONE);
                        mLlWeather.setVisibility(View.GONE);
                        mIvCityGuide.setVisibility(View.GONE);
                        mLlCityRoute.setVisibility(View.GONE);
                        mLayoutCityRoute.setVisibility(View.GONE);
                        mLayoutCityRoute2.setVisibility(View.GONE);
                        mRlNavigateInfo.setVisibility(View.VISIBLE);
                        // The map guide icon follows the guide paper text, but the route branch
                        // below hides it again whenever route info exists.
                        if (mCityGuideInfo != null && !TextUtils.isEmpty(mCityGuideInfo.getPaper())) {
                            mIvCityGuideMap.setVisibility(View.VISIBLE);
                        } else {
                            mIvCityGuideMap.setVisibility(View.GONE);
                        }
                        if (mHaveRouteInfo) {
                            mTvCityRoute.setVisibility(View.VISIBLE);
                            mTvCityRoute2.setVisibility(View.VISIBLE);
                            mLayoutCityRoute.setVisibility(View.VISIBLE);
                            mLayoutCityRoute2.setVisibility(View.VISIBLE);
                            cityRouteEntryAnimation(true);
                            mIvCityGuideMap.setVisibility(View.GONE);
                        } else {
                            mTvCityRoute.setVisibility(View.GONE);
                            mTvCityRoute2.setVisibility(View.GONE);
                            mLayoutCityRoute.setVisibility(View.GONE);
                            mLayoutCityRoute2.setVisibility(View.GONE);
                        }
                        // Hides the activity's tab bar while the map is expanded; packUpMap shows
                        // it again.
                        if (getActivity() instanceof MainTabActivity) {
                            ((MainTabActivity) getActivity()).showOrHideTab(false);
                        }
                        // In single-scene mode the camera moves to mOnlyShowScene. Otherwise the
                        // scene comes from mMapScenicList at mCurrentIndex and the camera is not
                        // moved here. A missing list or an out-of-range index leaves scene null.
                        ScenicSpotResponse scene;
                        if (mShowOnlyOneScene) {
                            scene=mOnlyShowScene;
                            if (scene != null) {
                                // moveCamera takes latitude first, while Point.fromLngLat in the
                                // route request below takes longitude first.
                                mMapViewImpl.moveCamera(scene.getLatitude(),scene.getLongitude());
                            }
                        } else {
                            scene = (mMapScenicList != null && mCurrentIndex >= 0
                                    && mCurrentIndex < mMapScenicList.size())
                                    ? mMapScenicList.get(mCurrentIndex) : null;
                        }
                        // Marker data is set only when a scene is available.
                        if (scene != null) {
                            setMarkerClickData(scene.getName());
                        }
                        // mSelectedCar is forced to true before showRouteSelected runs, so every
                        // route opened here starts with the car option.
                        if (mShowGoRoute) {
                            mSelectedCar=true;
                            showRouteSelected();
                            if (scene != null) {
                                // The progress indicator is hidden on both success and failure, so
                                // each request clears it. The route mode argument is 0 and the end
                                // point is the chosen scene.
                                showProgress();
                                mMapViewImpl.getNavigationRouteInfoAndShow(0,
                                        Point.fromLngLat(mStartLongitude, mStartLatitude),
                                        Point.fromLngLat(scene.getLongitude(), scene.getLatitude()), new IMapNavigationRouteListener() {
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
                        // Runs after every expansion, whether or not a route was requested.
                        showMoreQuestion(2);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                valueAnimator.start();
            }
        }, 0);
        // Shown at once when the home flag is set, mirroring packUpMap, which hides it.
        if (BaseApplication.getInstance().homeFromMain) {
            iv_back2.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Last response passed to onPlayingMusic, stored after the icon has been updated.
     */
    private MusicResponse mOldMusicResponse;

    private int mCheckMarkerType;//1.景点，2.路线，3.路线语音
    /**
     * Selected items for marker types 1, 2 and 3. Only the one matching mCheckMarkerType is read,
     * and it must be non-null while that type is set, because it is dereferenced.
     */
    private ScenicSpotResponse mCheckScene;
    private CityRouteInfo mCheckRoute;
    private CityRouteAudioEntity mCheckRouteAudio;
    private ImageView mIvPlayStatus;

    /**
     * Uses the player's playWhenReady flag as the playing state, because this callback carries
     * only the track.
     */
    @Override
    public void onPlayUpdate(MusicResponse music) {
        checkCurrentPlayIsChecked(music, BaseApplication.getInstance().getMusicService().mPlayer.getPlayWhenReady());
    }

    /**
     * Updates the icon before recording the response as the previous one.
     */
    @Override
    public void onPlayingMusic(boolean isPlaying, MusicResponse response) {
        checkCurrentPlayIsChecked(response, isPlaying);
        mOldMusicResponse = response;
    }

    /**
     * Shows pause when the given response is playing and belongs to the selected marker, otherwise
     * play. Scenes match on scene id, and routes and route audio match on route id;
     * TextUtils.equals treats two nulls as equal. A null response, or a marker type other than 1
     * to 3 such as the default 0, leaves the icon unchanged.
     */
    private void checkCurrentPlayIsChecked(MusicResponse response, boolean playing) {
        if (response == null) {
            return;
        }
        if (mCheckMarkerType == 1) {
            if (playing && TextUtils.equals(response.getScen_id(), mCheckScene.getId())) {
                mIvPlayStatus.setImageResource(R.drawable.ic_scene_pause);
            } else {
                mIvPlayStatus.setImageResource(R.drawable.ic_scene_play);
            }
        } else if (mCheckMarkerType == 2) {
            if (playing && TextUtils.equals(response.getRouteId(), mCheckRoute.getId())) {
                mIvPlayStatus.setImageResource(R.drawable.ic_scene_pause);
            } else {
                mIvPlayStatus.setImageResource(R.drawable.ic_scene_play);
            }
        } else if (mCheckMarkerType == 3) {
            if (playing && TextUtils.equals(response.getRouteId(), mCheckRouteAudio.getRoute())) {
                mIvPlayStatus.setImageResource(R.drawable.ic_scene_pause);
            } else {
                mIvPlayStatus.setImageResource(R.drawable.ic_scene_play);
            }
        }
    }


    @Override
    public void onLoadBanner(List<BannerEntity> bannerEntityList) {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onFailure(String error) {

    }

    @Override
    public void empty() {


    }

    @Override
    public void needReLogin() {

    }


    @Override
    public void onLoadStateList(List<StateResponse> response) {

    }


    @Override
    public void showNearCity(List<CityResponse> list) {

    }

    @Override
    public void loadGuiderNumber(String number) {

    }


    @Override
    public void loginOut() {

    }

    /**
     * Called by EventBus on the main thread when the network changes; the wifi indicator is
     * refreshed only while the fragment is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkConnectEvent event) {
        if (isVisible()) {
            showWifiStatus();
        }
    }

    /**
     * The wifi animation plays and is shown only when the connection is wifi and the map is
     * collapsed; in every other case it is paused and hidden.
     */
    private void showWifiStatus() {
        if (NetUtils.getNetUtilsIntance().isWifi(getActivity())) {
            if (!mMapStatus) {
                mGVWifi.play();
                mGVWifi.setVisibility(View.VISIBLE);
            } else {
                mGVWifi.pause();
                mGVWifi.setVisibility(View.GONE);
            }
        } else {
            mGVWifi.pause();
            mGVWifi.setVisibility(View.GONE);
        }
    }


    @Override
    public void loadPriceInfoSuccessForNotice(PriceInfoEntity priceInfoEntity) {

    }


    @Override
    public void onCantPlay(String playId) {

    }

    @Override
    public void updatePersonal(UserModel merchant) {

    }

    @Override
    public void showPaySuccess(String orderId) {

    }

    @Override
    public void showPayFail(String orderId) {

    }

    @Override
    public void loadUserInfo(UserModel merchant) {

    }


    private boolean isLogin() {
        return true;

    }

    @Override
    public void loadRecommend(UserReCommendEntity result) {

    }

    @Override
    public void loadRecommendFail(String msg) {

    }

    @Override
    public void authInviteCodeSuccess(String inviteCode, String phone, List<Integer> citys) {

    }

    @Override
    public void authInviteCodeFail(String msg) {

    }

    @Override
    public void showLoadPurchasedCityFail(String msg) {

    }

    @Override
    public void showNoNetwork(boolean isShow) {

    }

    // degrees to radians
    private double rad(double d) {
        // For example, 90 degrees gives 90 * π / 180 = π / 2, about 1.5708 radians.
        return d * Math.PI / 180.0;
    }





    private void showMoreQuestion(int flag) {


    }


    private void showMapGuideView() {
    }

    private void showRouteGuideView() {
    }
}
