package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mapbox.geojson.Point;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.database.CityGuideInfo;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.WeatherEntity;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.FragmentInitActivity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.SomeFragmentActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.view.WeatherView;
import com.melrevik.mjtt_an_pro.util.MapUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.GifView;
import com.melrevik.mjtt_an_pro.wight.NestedTouchScrollingLayout;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import java.text.DecimalFormat;
import java.util.List;
import org.xutils.common.util.LogUtil;

/**
 * Scenic-spot screen that switches between a list view and an expanded map. mMapStatus is the
 * single flag for which one is shown; expandMap, expandMapNoLoad and packUpMap each return early
 * when the flag already matches the target state, so repeated taps do not restart the animation.
 */
public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView, RecyclerArrayAdapter.OnLoadMoreListener, View.OnClickListener, ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView, IPersonalView, IWXPayEntryView, NetWorkView.OnNetWorkListener, IUserMakOrderView, NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener {

    private View view_sc_dia;
    private LinearLayout view_daohang;
    private LinearLayout view_play;
    private RelativeLayout mRlNavigateInfo;
    private RelativeLayout mRlDownloadAll;
    private GifView mGVWifi;
    private LinearLayout mLayoutCityRoute, mLayoutCityRoute2;
    private NestedTouchScrollingLayout mNestedScrollLayout;
    private boolean mHaveRouteInfo;

    /**
     * Builds the info bubble for one scene and puts it on the map. The old bubble is removed
     * before the image loads. The new one is added only once Glide delivers the bitmap, so with an
     * empty iconUrl or a failed load there is no bubble at all.
     */
    private void addScenePlayMarkers(final ScenicSpotResponse scenicSpotResponse, String iconUrl, final boolean forceShow) {
        view_sc_dia = LayoutInflater.from(getActivity()).inflate(R.layout.view_sc_dia, null);
        TextView sc_name = view_sc_dia.findViewById(R.ViewIds.sc_name);
        TextView sc_name_eu = view_sc_dia.findViewById(R.ViewIds.sc_name_eu);
        final ImageView sc_image = view_sc_dia.findViewById(R.ViewIds.sc_image);
        view_daohang = view_sc_dia.findViewById(R.ViewIds.view_daohang);
        view_play = view_sc_dia.findViewById(R.ViewIds.view_play);
        TextView tv_qa_num = view_sc_dia.findViewById(R.ViewIds.tv_qa_num);
        TextView tv_distance = view_sc_dia.findViewById(R.ViewIds.tv_distance);
        mMapViewImpl.removeScenePlayMarkers();
        //计算距离
        double distance = MapUtils.getDistance(Point.fromLngLat(mStartLongitude, mStartLatitude), Point.fromLngLat(scenicSpotResponse.getLongitude(), scenicSpotResponse.getLatitude()));
        // A negative distance is not shown, and the text view keeps its layout default.
        if (distance >= 0) {

            // Distances under 1 are raised to 1, so the label never reads "0km". Values over 10000
            // are capped as text. For example, 0.4 shows "1km", 523.7 shows "523km" (the cast
            // truncates), and 12000 shows "1万+km".
            distance = distance < 1.0 ? 1.0 : distance;
            if (distance > 10000) {
                tv_distance.setText("1万+km");
            } else {
                tv_distance.setText((int) distance + "km");
            }
        }
        // The count is the number of subscenes plus one, so the scene's own narration is included.
        // Three subscenes show "4个讲解".
        tv_qa_num.setText((scenicSpotResponse.getSubscenes() + 1) + "个讲解");
        sc_name.setText(scenicSpotResponse.getName());
        sc_name_eu.setText(scenicSpotResponse.getName_en());
        // Play and navigate start hidden. The map implementation receives both views and decides
        // whether to show them.
        view_play.setVisibility(View.INVISIBLE);
        view_daohang.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(this)
                    .load(iconUrl)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            sc_image.setImageBitmap(resource);
                            // Navigation is highlighted when the user is near the city
                            // (mShowGoRoute) or when the caller forces it.
                            mMapViewImpl.addScenePlayMarkers(view_sc_dia, view_play, view_daohang, scenicSpotResponse.getLatitude(), scenicSpotResponse.getLongitude(), mShowGoRoute || forceShow);
                        }
                    });

        }
    }

    private void refreshMapMarkerShow(ScenicSpotResponse scenicSpotResponse) {
        mMapViewImpl.checkMarkerByName(true, scenicSpotResponse.getName());
    }

    /**
     * Returns at once when no latitude has been received yet, because 0 is the "unknown" marker.
     * The formatted two-decimal string is computed but not shown anywhere.
     */
    private void updateDistance(ScenicSpotResponse response) {
        if (mStartLatitude == 0) {
            return;
        }
        //计算距离
        double distance = MapUtils.getDistance(Point.fromLngLat(mStartLongitude, mStartLatitude), Point.fromLngLat(response.getLongitude(), response.getLatitude()));
        if (distance < 0) {

        } else {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");//保留两位小数
            String p = decimalFormat.format(distance);//format 返回的是字符串
        }
    }

    private int back_index = 0;

    /**
     * Sets mShowGoRoute only when the city centre is more than 0 and at most 100 km away. It never
     * sets the flag back to false. A distance of exactly 0 is excluded, which also rules out the
     * unset (0, 0) start position.
     */
    private void isLocationCity() {
        if (mCityResponse != null) {
            //计算距离
            double distance = MapUtils.getDistance(Point.fromLngLat(mStartLongitude, mStartLatitude), Point.fromLngLat(mCityResponse.getLongitude(), mCityResponse.getLatitude()));
            LogUtil.d("distance = " + distance);
            if (distance <= 100 && distance > 0) {
                mShowGoRoute = true;
            }
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout listener is skipped once the stored "city_guide" value equals the current app
        // version name.
        if (TextUtils.equals(SharePreUtil.getInstance().getString("city_guide"), Utils.getVersionName(getActivity()))) {
            return;
        }

        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on the first layout pass, so it runs only
                        // once.
                        getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

    }

    /**
     * Back handling always consumes the event. In the standalone host activities it closes the
     * activity. Otherwise an open map is collapsed first, and only then does the main tab screen
     * switch to back_index.
     */
    @Override
    public boolean onBackPressedSupport() {
        if ((getActivity() instanceof FragmentInitActivity) || (getActivity() instanceof SomeFragmentActivity)) {
            getActivity().finish();
            return true;
        }
        if (mMapStatus) {
            packUpMap();
            return true;
        } else {
            if (iv_back.getVisibility() == View.VISIBLE) {
                iv_back.setVisibility(View.GONE);
            }
            getMainActivity().setOnlyCustomTab(back_index);

            return true;
        }


    }

    /**
     * Collapses the map back to the list. The animator here only provides the 200 ms timing. It
     * has no update listener, so all the work happens in onAnimationEnd. mMapStatus becomes false
     * only when the animation finishes, so a second call during the animation will start it again.
     */
    private void packUpMap() {
        if (!mMapStatus) {
            return;
        }
        if (null == mHandler) {
            mHandler = new Handler();
        }
        // clickView is shown right away, before the animation ends.
        clickView.setVisibility(View.VISIBLE);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 200);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.setDuration(200);
                valueAnimator.setTarget(mLlMap);
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mViewExpandMap.setVisibility(View.VISIBLE);
                        mMapStatus = false;
                        mScList.setVisibility(View.VISIBLE);
                        showDownloadStatus();
                        mNestedScrollLayout.setVisibility(View.VISIBLE);
                        // The nearby bar is shown again only on the INDEX_SC tab.
                        if (sucIndex == INDEX_SC) {
                            mLlNear.setVisibility(View.VISIBLE);
                        }
                        // The weather, city guide and route views are restored only if their data
                        // has arrived. This keeps empty views from appearing after collapse.
                        if (weatherEntity != null) {
                            weatherView.setVisibility(View.VISIBLE);
                        }
                        if (mCityGuideInfo != null && !TextUtils.isEmpty(mCityGuideInfo.getPaper())) {
                            mIvCityGuide.setVisibility(View.VISIBLE);
                        }
                        if (mHaveRouteInfo) {
                            mLayoutCityRoute.setVisibility(View.VISIBLE);
                            mLayoutCityRoute2.setVisibility(View.VISIBLE);
                        }
                        mRlNavigateInfo.setVisibility(View.GONE);
                        if (getActivity() instanceof MainTabActivity) {
                            getMainActivity().showOrHideTab(true);
                        }
                        showWifiStatus();

                        // Leaving the map clears the single-scene mode and resets the current
                        // narration to the index the screen opened with.
                        mShowOnlyOneScene = false;
                        mCurrentIndex = mCurrentIndexInit;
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
        // Only for the homeFromMain entry path; expandMap shows the same back button.
        if (BaseApplication.getInstance().homeFromMain) {
            iv_back.setVisibility(View.GONE);
        }
    }

    /**
     * Expands the map to the full height of mTopLayout. While the application reports
     * isMiInReview, this method does nothing.
     */
    private void expandMap() {
        if (mMapStatus) {
            return;
        }
        if (BaseApplication.getInstance().isMiInReview()) {
            return;
        }
        if (null == mHandler) {
            mHandler = new Handler();
        }

        clickView.setVisibility(View.GONE);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The height range comes from the live layout sizes. These are read inside the
                // posted runnable, after the current layout pass, so they are measured values and
                // not 0.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(mLlMap.getHeight(), mTopLayout.getHeight());
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.setDuration(100);
                valueAnimator.setTarget(mLlMap);
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mViewExpandMap.setVisibility(View.INVISIBLE);
                        mMapStatus = true;
                        mNestedScrollLayout.setVisibility(View.GONE);
                        mScList.setVisibility(View.GONE);
                        mGVWifi.setVisibility(View.GONE);
                        mRlDownloadAll.setVisibility(View.GONE);
                        mLlNear.setVisibility(View.GONE);
                        mIvCityGuide.setVisibility(View.GONE);
                        mLayoutCityRoute.setVisibility(View.GONE);
                        mLayoutCityRoute2.setVisibility(View.GONE);
                        mRlNavigateInfo.setVisibility(View.VISIBLE);
                        if (mCityGuideInfo != null && !TextUtils.isEmpty(mCityGuideInfo.getPaper())) {
                            mIvCityGuideMap.setVisibility(View.VISIBLE);
                        } else {
                            mIvCityGuideMap.setVisibility(View.GONE);
                        }
                        if (mHaveRouteInfo) {
                            mLayoutCityRoute.setVisibility(View.VISIBLE);
                            mLayoutCityRoute2.setVisibility(View.VISIBLE);
                            // When route info exists, the route layouts take the place of the map
                            // guide icon. The route check therefore has to come after the guide
                            // check to override it.
                            mIvCityGuideMap.setVisibility(View.GONE);
                        } else {
                            mLayoutCityRoute.setVisibility(View.GONE);
                            mLayoutCityRoute2.setVisibility(View.GONE);
                        }
                        if (getActivity() instanceof MainTabActivity) {
                            getMainActivity().showOrHideTab(false);
                        }
                        // In single-scene mode the camera moves to that scene. Otherwise the
                        // marker comes from mMapScenicList at mCurrentIndex, which must be a valid
                        // index into a list that is not null.
                        ScenicSpotResponse spotResponse;
                        if (mShowOnlyOneScene) {
                            spotResponse = mOnlyShowScene;
                            mMapViewImpl.moveCamera(spotResponse.getLatitude(), spotResponse.getLongitude());
                        } else {
                            spotResponse = mMapScenicList.get(mCurrentIndex);
                        }
                        boolean highLightMarker = mShowGoRoute;
                        setMarkerClickData(spotResponse.getName(), true);
                        // The play button icon follows the main activity's MediaPlayer. A null
                        // player counts as not playing.
                        MediaPlayer mediaPlayer = getMainActivity().mediaPlayer;
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mIvPlayStatus.setImageResource(R.drawable.ic_play_stop_white);
                        } else {
                            mIvPlayStatus.setImageResource(R.drawable.ic_play_start_white);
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

        if (BaseApplication.getInstance().homeFromMain) {
            iv_back.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same expansion as expandMap, but it skips the review check, does no marker selection, camera
     * move or play-icon update, and can run even while in review.
     */
    private void expandMapNoLoad() {
        if (mMapStatus) {
            return;
        }
        if (null == mHandler) {
            mHandler = new Handler();
        }

        clickView.setVisibility(View.GONE);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(mLlMap.getHeight(), mTopLayout.getHeight());
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.setDuration(100);
                valueAnimator.setTarget(mLlMap);
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mViewExpandMap.setVisibility(View.INVISIBLE);
                        mMapStatus = true;
                        mNestedScrollLayout.setVisibility(View.GONE);
                        mScList.setVisibility(View.GONE);
                        mGVWifi.setVisibility(View.GONE);
                        mRlDownloadAll.setVisibility(View.GONE);
                        mLlNear.setVisibility(View.GONE);
                        mIvCityGuide.setVisibility(View.GONE);
                        mLayoutCityRoute.setVisibility(View.GONE);
                        mLayoutCityRoute2.setVisibility(View.GONE);
                        mRlNavigateInfo.setVisibility(View.VISIBLE);
                        if (mCityGuideInfo != null && !TextUtils.isEmpty(mCityGuideInfo.getPaper())) {
                            mIvCityGuideMap.setVisibility(View.VISIBLE);
                        } else {
                            mIvCityGuideMap.setVisibility(View.GONE);
                        }
                        if (mHaveRouteInfo) {
                            mLayoutCityRoute.setVisibility(View.VISIBLE);
                            mLayoutCityRoute2.setVisibility(View.VISIBLE);
                            mIvCityGuideMap.setVisibility(View.GONE);
                        } else {
                            mLayoutCityRoute.setVisibility(View.GONE);
                            mLayoutCityRoute2.setVisibility(View.GONE);
                        }
                        if (getActivity() instanceof MainTabActivity) {
                            getMainActivity().showOrHideTab(false);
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

        if (BaseApplication.getInstance().homeFromMain) {
            iv_back.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayUpdate(MusicResponse musicResponse) {
        // The play state is read from the service player's playWhenReady, not from the callback. A
        // null service or player here would throw.
        boolean isPlay = BaseApplication.getInstance().getMusicService().mPlayer.getPlayWhenReady();
        checkCurrentPlayIsChecked(musicResponse, isPlay);
    }

    private MusicResponse mOldMusicResponse;

    @Override
    public void onPlayingMusic(boolean isStart, final MusicResponse musicResponse) {
        checkCurrentPlayIsChecked(musicResponse, isStart);
        // The last played item is kept after the check runs, so it can be compared with the next
        // update.
        mOldMusicResponse = musicResponse;
    }

    /**
     * Public, static and not final, so any code can change it, and that changes which tab counts
     * as the scenic one.
     */
    public static int INDEX_SC = 0;
    private View clickView;
    private ImageView iv_back;
    private LinearLayout mLlMap;
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;
    private Handler mHandler;
    private ImageView mIvPlayStatus;
    private EasyRecyclerView mScList;
    private View mViewExpandMap;
    private View mTopLayout;
    /**
     * A value of 0 means no location yet. updateDistance relies on this and checks only the
     * latitude.
     */
    private double mStartLatitude = 0;
    private double mStartLongitude = 0;
    private ImageView mIvCityGuideMap, mIvCityGuide;
    private CityGuideInfo mCityGuideInfo;
    private CityResponse mCityResponse;
    private LinearLayout mLlNear;
    private int sucIndex = INDEX_SC;
    private List<ScenicSpotResponse> mMapScenicList;
    private boolean mMapStatus;

    /**
     * 当前界面是第几个讲解
     */
    private int mCurrentIndex;

    /**
     * 刚进来时显示的第几个讲解
     */
    private int mCurrentIndexInit;

    /**
     * 在地图展开情况下是否显示点击导航
     */
    private boolean mShowGoRoute;

    /**
     * 在地图展开的情况下是否只显示了一个景点
     */
    private boolean mShowOnlyOneScene;

    /**
     * 地图展开的情况下只显示的一个景点
     */
    private ScenicSpotResponse mOnlyShowScene;
    private WeatherView weatherView;
    private WeatherEntity weatherEntity;
}
