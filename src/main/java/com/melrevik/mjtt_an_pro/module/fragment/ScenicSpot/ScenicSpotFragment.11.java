/*
 * Shows a city's scenic spots as a list with a map panel that can be expanded to fill the top area
 * and collapsed again. expandMap and expandMapNoLoad open the map and packUpMap closes it. Each
 * posts a ValueAnimator on mHandler, and its end callback flips mMapStatus and swaps the
 * visibility of the list, nearby bar, city-guide icons, route layouts and navigation panel.
 * mMapStatus guards every transition and decides what the back key does. The stored user position
 * (mStartLongitude, mStartLatitude) feeds the marker popup's distance label and the near-city
 * check that sets mShowGoRoute. Music service callbacks pass the playing state on to
 * checkCurrentPlayIsChecked.
 */
package com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot;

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
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.database.CityGuideInfo;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.WeatherEntity;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.module.MainTabActivity;
import com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot.view.WeatherView;
import com.melrevik.mjtt_an_pro.module.fragment_ac.FragmentInitActivity;
import com.melrevik.mjtt_an_pro.module.fragment_ac.SomeFragmentActivity;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.MapUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.NestedTouchScrollingLayout;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import java.text.DecimalFormat;
import java.util.List;
import org.xutils.common.util.LogUtil;

public class ScenicSpotFragment extends BaseFragment
        implements IScenicSpotView, RecyclerArrayAdapter.OnLoadMoreListener
        , View.OnClickListener
        , ScenicSpotViewHolder.OnClickUnlockItem
        , IScenicSpotsTabView
        , IPersonalView, IWXPayEntryView, NetWorkView.OnNetWorkListener
        , IUserMakOrderView, NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener {

    /**
     * Hidden whenever the map expands; on collapse it reappears only when sucIndex equals
     * INDEX_SC.
     */
    private LinearLayout mLlNear;

    private EasyRecyclerView mScList;

    private ImageView mIvPlayStatus;

    private RelativeLayout mRlNavigateInfo;

    /**
     * True while the map is expanded. It is set only in the animation end callbacks, so while an
     * animation runs the guards in expandMap and packUpMap still see the old value.
     */
    private boolean mMapStatus;

    private ImageView mIvCityGuide;

    /**
     * Indexed by mCurrentIndex when the map expands; a null list or an index past its end stops
     * expandMap before any marker is selected.
     */
    private List<ScenicSpotResponse> mMapScenicList;

    private LinearLayout view_play;
    /**
     * These popup views hold the results of the latest addScenePlayMarkers call and are replaced
     * on every call.
     */
    private View view_sc_dia;
    private LinearLayout view_daohang;

    /**
     * Created lazily on the first map toggle and then reused by all three toggle methods.
     */
    private Handler mHandler;

    /**
     * Current position in mMapScenicList; packUpMap resets it to mCurrentIndexInit, so every
     * expansion after a collapse starts from that index.
     */
    private int mCurrentIndex;
    private int mCurrentIndexInit;

    private LinearLayout mLayoutCityRoute;

    private NestedTouchScrollingLayout mNestedScrollLayout;

    private CityGuideInfo mCityGuideInfo;

    private View mTopLayout;

    private ImageView mIvCityGuideMap;

    /**
     * Only ever set to true in this code, by isLocationCity; addScenePlayMarkers passes it to the
     * map view as part of its final argument.
     */
    private boolean mShowGoRoute;

    private LinearLayout mLayoutCityRoute2;

    private LinearLayout mLlMap;

    private View mViewExpandMap;

    /**
     * Shown on collapse only when weatherEntity is non-null.
     */
    private WeatherView weatherView;

    /**
     * Builds the popup for one scene marker. It fills in the distance, explanation count and both
     * names, hides the play and navigation buttons, and then hands everything to the map view once
     * Glide has delivered the image. The final flag is true when the user is near the city or when
     * init is set.
     */
    private void addScenePlayMarkers(final ScenicSpotResponse response, String path, final boolean init) {
        view_sc_dia = LayoutInflater.from(getActivity()).inflate(R.layout.view_sc_dia, null);

        TextView scName = view_sc_dia.findViewById(R.id.sc_name);
        TextView scNameEn = view_sc_dia.findViewById(R.id.sc_name_eu);

        ImageView imageView = view_sc_dia.findViewById(R.id.sc_image);

        view_daohang = view_sc_dia.findViewById(R.id.view_daohang);
        view_play = view_sc_dia.findViewById(R.id.view_play);

        TextView tv_qa_num = view_sc_dia.findViewById(R.id.tv_qa_num);

        TextView tvDistance = view_sc_dia.findViewById(R.id.tv_distance);

        // Old scene markers are removed before the image load starts, so the map shows no scene
        // marker until the callback runs.
        mMapViewImpl.removeScenePlayMarkers();

        // Distance from the stored position, labelled in km. For example, 0.4 is raised to 1 and
        // shown as "1km", 37.8 is truncated by the cast to "37km", and 12500 is shown as "1万+km".
        // A negative result, or no stored position yet, leaves the label untouched.
        double distance = MapUtils.getDistance(Point.fromLngLat(mStartLongitude, mStartLatitude), Point.fromLngLat(response.getLongitude(), response.getLatitude()));
        if (distance >= 0 && mStartLatitude != 0) {
            if (distance < 1) {
                distance = 1;
            }
            if (distance > 10000) {
                tvDistance.setText("1万+km");
            } else {
                tvDistance.setText(((int) distance) + "km");
            }
        }

        // The count is subscenes plus one; for example, 3 subscenes show "4个讲解".
        tv_qa_num.setText((response.getSubscenes() + 1) + "个讲解");
        scName.setText(response.getName());
        scNameEn.setText(response.getName_en());

        // INVISIBLE rather than GONE keeps the buttons' space in the popup layout.
        view_play.setVisibility(View.INVISIBLE);
        view_daohang.setVisibility(View.INVISIBLE);

        // The marker is added only once its image has loaded
        if (!TextUtils.isEmpty(path)) {
            // With an empty path no load starts, so no marker is added at all. SIZE_ORIGINAL asks
            // Glide for the bitmap at its full decoded size.
            final View popup = view_sc_dia;
            Glide.with(getActivity())
                    .load(path)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            imageView.setImageBitmap(resource);
                            // Only the latest request adds its marker, using the popup fields it
                            // created.
                            if (popup != view_sc_dia) {
                                return;
                            }
                            mMapViewImpl.addScenePlayMarkers(view_sc_dia, view_play, view_daohang, response.getLatitude(), response.getLongitude(), mShowGoRoute || init);
                        }
                    });
        }
    }

    private void refreshMapMarkerShow(ScenicSpotResponse scenicSpotResponse) {
        // Passes the scene's name and true to the map view, so the marker is identified by name
        // alone.
        mMapViewImpl.checkMarkerByName(true, scenicSpotResponse.getName());
    }

    /**
     * Hidden as soon as the map starts expanding and shown as soon as it starts collapsing. It
     * must be set before either toggle runs.
     */
    private View clickView;

    /**
     * Returns early until a position is stored or when the distance is negative; otherwise it
     * formats the distance to two decimals, e.g. 1.2 becomes "1.20".
     */
    private void updateDistance(ScenicSpotResponse scenicSpotResponse) {
        // Zero is the initial value of mStartLatitude, so this branch is taken until a position
        // has been assigned.
        if (mStartLatitude == 0) {
            return;
        }
        double distance = MapUtils.getDistance(Point.fromLngLat(mStartLongitude, mStartLatitude), Point.fromLngLat(scenicSpotResponse.getLongitude(), scenicSpotResponse.getLatitude()));
        if (distance < 0) {
            return;
        }
        DecimalFormat df = new DecimalFormat("0.00");

        String s = df.format(distance);
    }

    /**
     * Both coordinates start at 0 and are read by every distance calculation in this class.
     */
    private double mStartLongitude = 0;
    private double mStartLatitude = 0;

    private WeatherEntity weatherEntity;

    /**
     * Returns at once when the stored "city_guide" preference equals the app's version name.
     * Otherwise it registers a global layout listener that removes itself in its first callback,
     * so it runs at most once per registration.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String guideVersion = SharePreUtil.getInstance().getString("city_guide");
        String versionName = Utils.getVersionName(getActivity());
        if (TextUtils.equals(guideVersion, versionName)) {
            return;
        }

        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onPlayUpdate(MusicResponse musicResponse) {
        // The playing flag comes from the music service player's play-when-ready state, not from a
        // parameter.
        checkCurrentPlayIsChecked(musicResponse, BaseApplication.getInstance().getMusicService().mPlayer.getPlayWhenReady());
    }

    /**
     * Public, static and not final; sucIndex starts from its current value when an instance is
     * created.
     */
    public static int INDEX_SC = 0;
    private int sucIndex = INDEX_SC;
    private CityResponse mCityResponse;
    private MusicResponse mOldMusicResponse;

    @Override
    public void onPlayingMusic(boolean isPlaying, MusicResponse musicResponse) {
        checkCurrentPlayIsChecked(musicResponse, isPlaying);
        // Stored after the check, so checkCurrentPlayIsChecked runs before mOldMusicResponse is
        // updated.
        mOldMusicResponse = musicResponse;
    }

    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;

    /**
     * When true, expandMap centres the camera on mOnlyShowScene instead of taking the scene at
     * mCurrentIndex; packUpMap clears it.
     */
    private boolean mShowOnlyOneScene;

    private ScenicSpotResponse mOnlyShowScene;

    private ImageView iv_back;

    /**
     * Tab index passed to setOnlyCustomTab when back is pressed with the map collapsed.
     */
    private int back_index = 0;

    /**
     * Handles back in order: the two standalone host activities finish, an expanded map collapses,
     * and otherwise the back icon is hidden and the main activity switches tab. It always returns
     * true, so the event is never passed on.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (getActivity() instanceof FragmentInitActivity || getActivity() instanceof SomeFragmentActivity) {
            getActivity().finish();
            return true;
        }
        if (mMapStatus) {
            packUpMap();
            return true;
        }
        if (iv_back.getVisibility() == View.VISIBLE) {
            iv_back.setVisibility(View.GONE);
        }
        getMainActivity().setOnlyCustomTab(back_index);
        return true;
    }

    /**
     * Does nothing unless the map is expanded. The zero-delay post runs the animation on a later
     * pass of the main looper, and its end callback restores the list-side views.
     */
    private void packUpMap() {
        if (!mMapStatus) {
            return;
        }

        if (mHandler == null) {
            mHandler = new Handler();
        }

        // Takes effect immediately, before the 200 ms animation finishes.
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
                        if (sucIndex == INDEX_SC) {
                            mLlNear.setVisibility(View.VISIBLE);
                        }
                        if (weatherEntity != null) {
                            weatherView.setVisibility(View.VISIBLE);
                        }

                        // The guide icon returns only when guide info exists with a non-empty
                        // paper.
                        if (mCityGuideInfo != null && !TextUtils.isEmpty(mCityGuideInfo.getPaper())) {
                            mIvCityGuide.setVisibility(View.VISIBLE);
                        }

                        // Route layouts come back only when route info is present.
                        if (mHaveRouteInfo) {
                            mLayoutCityRoute.setVisibility(View.VISIBLE);
                            mLayoutCityRoute2.setVisibility(View.VISIBLE);
                        }

                        mRlNavigateInfo.setVisibility(View.GONE);

                        if (getActivity() instanceof MainTabActivity) {
                            getMainActivity().showOrHideTab(true);
                        }

                        // Leaving the map ends single-scene mode, so the next expandMap uses the
                        // list again.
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
        // Runs right after posting, not at animation end; the back icon is hidden only when
        // homeFromMain is set.
        if (BaseApplication.getInstance().homeFromMain) {
            iv_back.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing if the map is already expanded or if isMiInReview is true. Otherwise it
     * animates from the map's current height to the top layout's height over 100 ms, and the end
     * callback swaps in the map-side views and selects a scene.
     */
    private void expandMap() {
        if (mMapStatus) {
            return;
        }
        if (BaseApplication.getInstance().isMiInReview()) {
            return;
        }

        if (mHandler == null) {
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
                        mLlNear.setVisibility(View.GONE);

                        // The route layouts are hidden here and then shown again below when
                        // mHaveRouteInfo is set; the later block decides their final state.
                        mIvCityGuide.setVisibility(View.GONE);

                        mLayoutCityRoute.setVisibility(View.GONE);

                        mLayoutCityRoute2.setVisibility(View.GONE);

                        mRlNavigateInfo.setVisibility(View.VISIBLE);

                        // The map guide icon needs a non-empty paper, but route info overrides it.
                        // With both paper and routes, the route layouts show and the guide icon is
                        // gone.
                        if (mCityGuideInfo == null || TextUtils.isEmpty(mCityGuideInfo.getPaper())) {
                            mIvCityGuideMap.setVisibility(View.GONE);
                        } else {
                            mIvCityGuideMap.setVisibility(View.VISIBLE);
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

                        ScenicSpotResponse scenicSpotResponse;
                        // If single-scene mode is on but no scene is stored, it returns after the
                        // views have already been swapped.
                        if (mShowOnlyOneScene) {
                            if (mOnlyShowScene == null) {
                                return;
                            }
                            scenicSpotResponse = mOnlyShowScene;
                            mMapViewImpl.moveCamera(scenicSpotResponse.getLatitude(), scenicSpotResponse.getLongitude());

                        } else {
                            // Bounds check: with 3 scenes and index 3 the result is null and the
                            // method returns, with no marker selected and the play icon unchanged.
                            scenicSpotResponse = mMapScenicList != null && mCurrentIndex < mMapScenicList.size() ? mMapScenicList.get(mCurrentIndex) : null;
                            if (scenicSpotResponse == null) {
                                return;
                            }
                        }

                        setMarkerClickData(scenicSpotResponse.getName());

                        // The icon follows the main activity's MediaPlayer, not the music service
                        // player read in onPlayUpdate.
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

    private boolean mHaveRouteInfo;

    /**
     * Sets mShowGoRoute only when the distance to the city is greater than 0 and at most 100.
     * Identical points, such as the initial zero coordinates matched against a zero city position,
     * therefore do not count.
     */
    private void isLocationCity() {
        if (mCityResponse != null) {
            double distance = MapUtils.getDistance(Point.fromLngLat(mStartLongitude, mStartLatitude), Point.fromLngLat(mCityResponse.getLongitude(), mCityResponse.getLatitude()));
            LogUtil.d("distance = " + distance);
            if (distance <= 100 && distance > 0) {
                mShowGoRoute = true;
            }
        }
    }

    /**
     * Performs the same view swap as expandMap but skips the isMiInReview check, the camera move,
     * marker selection and the play icon update.
     */
    private void expandMapNoLoad() {
        if (mMapStatus) {
            return;
        }

        if (mHandler == null) {
            mHandler = new Handler();
        }

        clickView.setVisibility(View.GONE);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Same 100 ms animation from the current map height to the top layout height as in
                // expandMap.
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
                        mLlNear.setVisibility(View.GONE);

                        mIvCityGuide.setVisibility(View.GONE);

                        mLayoutCityRoute.setVisibility(View.GONE);

                        mLayoutCityRoute2.setVisibility(View.GONE);

                        mRlNavigateInfo.setVisibility(View.VISIBLE);

                        if (mCityGuideInfo == null || TextUtils.isEmpty(mCityGuideInfo.getPaper())) {
                            mIvCityGuideMap.setVisibility(View.GONE);
                        } else {
                            mIvCityGuideMap.setVisibility(View.VISIBLE);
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
        // As in expandMap, the back icon appears immediately, and only when homeFromMain is set.
        if (BaseApplication.getInstance().homeFromMain) {
            iv_back.setVisibility(View.VISIBLE);
        }
    }

}
