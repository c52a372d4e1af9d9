/*
 * Shows a city's scenic spots as a two-column list inside a nested scrolling layout that slides
 * over a map, and plots the spots that have usable coordinates as map markers. Loading sends the
 * spot-list request through the presenter and, alongside it, reads the city guide from the local
 * database and then refreshes it from the network, updating the cache and the guide icon. Drag
 * callbacks from the scrolling layout keep mDownList, the map-expand overlay and the drag icon in
 * step with whether the list sits at the mMoveDownH offset. Markers are added only once the map
 * has loaded and a spot list is present, and the mAlreadyAddMarkers and mAddMarkersFirst flags
 * stop repeat adds and repeat camera moves.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.child;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotAdapter;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.database.CityGuideInfo;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.HomeStory;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.presenter.IScenicSpotPresenter;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.CartoonChapterListActivity;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IScenicSpotView;
import com.melrevik.mjtt_an_pro.view.IScenicSpotsTabView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.NestedTouchScrollingLayout;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowRouteInfoDialog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView,
        RecyclerArrayAdapter.OnLoadMoreListener,
        View.OnClickListener,
        ScenicSpotViewHolder.OnClickUnlockItem,
        IScenicSpotsTabView,
        IPersonalView, IWXPayEntryView,
        NetWorkView.OnNetWorkListener,
        IUserMakOrderView, ShowRouteInfoDialog.OnClickRouteListener, NewMusicService.OnPlayingMusicListener ,IMapOnLocationUpdateListener
 {

    /**
     * Backs showProgress and hideProgress; mDialog2 below is a separate dialog shown by
     * showProgress2 for map marker loading, so hiding one never closes the other.
     */
    private NetLoadDialog mDialog;
    private NetLoadDialog mDialog2;

    /**
     * Offset of the list's lowered position, passed to peek and recover; a scroll position equal
     * to it is treated as the lowered state.
     */
    private int mMoveDownH;
    private EasyRecyclerView recyclerView;
    /**
     * True while the list rests at mMoveDownH; initRecyclerView sets it to true because it starts
     * the list there.
     */
    private boolean mDownList;
    
    private ScenicSpotAdapter adapter;

    private IScenicSpotPresenter mIScenicSpotPresenter;
    /**
     * Sent as a string in getRequestParams; with page_size 9999 one request is meant to return the
     * whole list.
     */
    private int page = 1;
    /**
     * Zero makes loadCityGuide skip both the database lookup and the network request.
     */
    private int mCityId;
    private CityGuideInfo mCityGuideInfo;
    private CityResponse mCityResponse;
    private NetWorkView ac_network;
    private RecyclerArrayAdapter.ItemView mFooterView;
    /**
     * When null, initCartoonView returns without building a footer.
     */
    private HomeStory mCartoonInfo;
    private ScenicSpotResponse mOnlyShowScene;
    /**
     * Both set together by the adapter's clickItemLocation just before expandMap is called.
     */
    private boolean mShowOnlyOneScene;
    private ImageView mIvCityGuide;
    private ImageView mIvDragStatus;
    private ImageView mIvHideQA;
    private ImageView mIvShowQA;
    private LinearLayout mLlDataTop;
    private LinearLayout mLlListLayout;
    private LinearLayout mLlWeather;
    private NestedTouchScrollingLayout mNestedScrollLayout;
    private RelativeLayout mRlTop;
    private View mViewExpandMap;


    /**
     * Reads recyclerView, mNestedScrollLayout, mCityResponse and mMoveDownH, so these must be
     * assigned before it runs.
     */
    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // A 0 dp space, so the edge, start and header/footer padding flags below all apply a zero
        // gap.
        SpaceDecoration spaceDecoration = new SpaceDecoration((int) Utils.convertDpToPixel(0, getActivity()));
        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingStart(true);
        spaceDecoration.setPaddingHeaderFooter(true);
        recyclerView.addItemDecoration(spaceDecoration);
        // The two fields are assigned before expandMap so they already hold the tapped spot when
        // it runs.
        adapter = new ScenicSpotAdapter(getActivity(), mCityResponse, this) {
            @Override
            public void clickItemLocation(ScenicSpotResponse scenicSpotResponse) {
                mShowOnlyOneScene = true;
                mOnlyShowScene=scenicSpotResponse;
                expandMap();
            }
        };
        // The lookup comes from the adapter, so it can only be set after the adapter is built; its
        // 2 must match the layout manager's span count.
        gridLayoutManager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(2));

        recyclerView.setAdapter(adapter);
        mNestedScrollLayout.registerNestScrollChildCallback(new NestedTouchScrollingLayout.INestChildScrollChange() {
            @Override
            public void onNestChildScrollChange(float moveY, float velocityY) {
                LogUtil.d("mNestedScrollLayout onNestChildScrollRelease()  velocityY = " + velocityY);
                // Exact float-to-int equality: with mMoveDownH 600, moveY 600.0 enters the lowered
                // state, while 450 leaves it, but only if the overlay is still visible, so the
                // raised state is not re-applied on every move.
                if (moveY == mMoveDownH) {
                    mViewExpandMap.setVisibility(View.VISIBLE);
                    mIvDragStatus.setImageResource(R.drawable.ic_list_go_top);
                    mDownList = true;
                    showMoreQuestion(1);
                } else if (mViewExpandMap.getVisibility() == View.VISIBLE && moveY < mMoveDownH) {
                    mViewExpandMap.setVisibility(View.INVISIBLE);
                    mIvDragStatus.setImageResource(R.drawable.ic_go_down);
                    mDownList = false;
                    showMoreQuestion(0);
                }
            }
            @Override
            public void onNestChildScrollRelease(float moveDeltaY, int velocityY) {
                LogUtil.d("mNestedScrollLayout onNestChildScrollRelease()  velocityY = " + velocityY + "  deltaY = " + moveDeltaY);
                // Only a positive release velocity animates the list back to mMoveDownH; the
                // lowered state is applied in the Runnable, after the animation ends.
                if (velocityY > 0) {
                    mNestedScrollLayout.recover(mMoveDownH, new Runnable() {
                        @Override
                        public void run() {
                            mViewExpandMap.setVisibility(View.VISIBLE);
                            mDownList = true;
                            mIvDragStatus.setImageResource(R.drawable.ic_list_go_top);
                            showMoreQuestion(1);
                        }
                    });
                }
            }

            @Override
            public void onFingerUp(float velocityY) {
                LogUtil.d("mNestedScrollLayout onFingerUp()  velocityY = " + velocityY);
                // A finger lifted with zero velocity while already lowered snaps the list back to
                // mMoveDownH, so a drag that stops partway does not leave it between positions.
                if (velocityY == 0 && mDownList) {
                    mNestedScrollLayout.recover(mMoveDownH, new Runnable() {
                        @Override
                        public void run() {
                            mViewExpandMap.setVisibility(View.VISIBLE);
                            mDownList = true;
                            mIvDragStatus.setImageResource(R.drawable.ic_list_go_top);
                            showMoreQuestion(1);
                        }
                    });
                }
            }

            @Override
            public void onNestChildHorizationScroll(MotionEvent moveDeltaY, float deltaX, float deltaY) {
                // Horizontal moves are only logged and change no state.
                LogUtil.d("mNestedScrollLayout onNestChildHorizationScroll()  deltaY = " + deltaY);
            }
        });
        // The list starts at the lowered offset, which is why mDownList is set to true right
        // after; damping of 1 downward and 0 upward is set last.
        mNestedScrollLayout.peek(mMoveDownH);
        mDownList = true;
        mNestedScrollLayout.setDampingDown(1);
        mNestedScrollLayout.setDampingUp(0);
    }

    private RelativeLayout mRlQuestion;

    /**
     * Slides the question panel left until 90 px of it stay on screen, or back to 0: a 400 px wide
     * panel moves from 0 to -310 when hiding.
     */
    private void changeQuestionRlStatus(final boolean isHide) {
        ObjectAnimator objectAnimator2;
        if (isHide) {
            objectAnimator2 = new ObjectAnimator();
            objectAnimator2 = ObjectAnimator.ofFloat(mRlQuestion, "translationX", 0,
                    -mRlQuestion.getWidth() + 90);
        } else {
            objectAnimator2 = new ObjectAnimator();
            objectAnimator2 = ObjectAnimator.ofFloat(mRlQuestion, "translationX", -mRlQuestion
                    .getWidth() + 90, 0);
        }
        // A one-second bounce; the hide and show icons swap in onAnimationEnd, so they change only
        // after the slide finishes.
        objectAnimator2.setInterpolator(new BounceInterpolator());
        objectAnimator2.setDuration(1000);
        objectAnimator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isHide) {
                    mIvHideQA.setVisibility(View.GONE);
                    mIvShowQA.setVisibility(View.VISIBLE);
                } else {
                    mIvHideQA.setVisibility(View.VISIBLE);
                    mIvShowQA.setVisibility(View.GONE);
                }
            }
        });
        objectAnimator2.start();
    }

    /**
     * Only builds mFooterView; the layout is inflated when onCreateView is called, and
     * mCartoonInfo is read at that moment and again on each click.
     */
    private void initCartoonView() {
        if (mCartoonInfo == null) {
            return;
        }
        mFooterView = new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_city_cartoon, parent, false);
                TextView textView = (TextView) view.findViewById(R.id.tv_cartoon_name);
                textView.setText(mCartoonInfo.getTitle());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), CartoonChapterListActivity.class);
                        // The comic's id and title go to CartoonChapterListActivity under the keys
                        // "id" and "name".
                        intent.putExtra("id", mCartoonInfo.getId());
                        intent.putExtra("name", mCartoonInfo.getTitle());
                        startActivity(intent);
                    }
                });
                return view;
            }

            // Left empty, so the title set in onCreateView is not refreshed on rebinding.
            @Override
            public void onBindView(View headerView) {

            }
        };

    }

    /**
     * Starts the spot-list request and the city guide load together; mFromHomeLocation is passed
     * through to the presenter unchanged.
     */
    private void loadScenicSpotList() {
        Map<String, Object> params = getRequestParams();
        mIScenicSpotPresenter.onLoadScenicSpotList(getActivity(), params, mCityId, mFromHomeLocation);
        loadCityGuide();
    }

    private void loadCityGuide() {
        // Guide loading runs only for a non-zero city id.
        if (mCityId != 0) {
            try {
                // The cached row, if any, is read first so the icon can appear before the network
                // answers; nothing in this method hides the icon again.
                mCityGuideInfo = Xutil.getInstance().selector(CityGuideInfo.class).where("city_id",
                        "=", mCityId).findFirst();
                if (mCityGuideInfo != null && !TextUtils.isEmpty(mCityGuideInfo.getPaper())) {
                    mIvCityGuide.setVisibility(View.VISIBLE);
                }
            } catch (DbException e) {
                LogUtil.d("", e);
            }
            APIUtil.getApi().getCityPager(mCityId).enqueue(new Callback<BaseObjResponse<CityGuideInfo>>() {
                @Override
                public void onResponse(Call<BaseObjResponse<CityGuideInfo>> call, Response<BaseObjResponse<CityGuideInfo>> response) {
                    // Only a successful HTTP response whose body code is 0 is used; any other code
                    // leaves the cache and icon as they are.
                    if (response.isSuccessful() && response.body().getCode() == 0) {
                        CityGuideInfo info = response.body().getData();
                        // An existing cached guide is replaced only when the server version
                        // differs, and the guide icon is shown if the new version has a paper.
                        // With no cache, any returned guide is stored, and the icon is shown if it
                        // has a paper. A database error keeps the previous in-memory guide. A
                        // network failure is ignored.
                        if (mCityGuideInfo != null) {
                            // Compared by inequality, so a server version of 3 against a cached 4
                            // also replaces the cache.
                            if (info != null && info.getVersion() != mCityGuideInfo.getVersion()) {
                                try {
                                    Xutil.getInstance().saveOrUpdate(info);
                                    mCityGuideInfo = info;
                                    if (!TextUtils.isEmpty(mCityGuideInfo.getPaper())) {
                                        mIvCityGuide.setVisibility(View.VISIBLE);
                                    }
                                } catch (DbException e) {
                                    LogUtil.d("", e);
                                }
                            }
                        } else {
                            if (info != null) {
                                try {
                                    Xutil.getInstance().saveOrUpdate(info);
                                    mCityGuideInfo = info;
                                    if (!TextUtils.isEmpty(mCityGuideInfo.getPaper())) {
                                        mIvCityGuide.setVisibility(View.VISIBLE);
                                    }
                                } catch (DbException e) {
                                    LogUtil.d("", e);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseObjResponse<CityGuideInfo>> call, Throwable t) {

                }
            });

        }

    }

    @NonNull
    private Map<String, Object> getRequestParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("ordering", "-sort");
        params.put("page_size", "9999");
        return params;
    }




















    /**
     * Must be true before showDataOnMapView adds markers.
     */
    private boolean mMapLoadFinish;
    /**
     * Unfiltered spot list; mRealList holds only the spots that passed the coordinate filter and
     * were sent to the map.
     */
    private List<ScenicSpotResponse> mMapScenicList;
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;
    private List<ScenicSpotResponse> mRealList;
    private boolean mFromHomeLocation;
    private boolean mAlreadyAddMarkers;

    /**
     * Updates markers that are already on the map; it does nothing to markers until
     * showDataOnMapView has stored a non-empty mRealList.
     */
    private void updateDataOnMapView(boolean animate) {
        if (mCityResponse != null) {
            mMapViewImpl.setInChina(mCityResponse.isIs_china());
        }
        if (mRealList != null && mRealList.size() > 0) {
            mMapViewImpl.updateSceneMarkers(mRealList, animate);
        }
    }

    /**
     * Limits the camera move to the first successful marker add.
     */
    private boolean mAddMarkersFirst = true;

    /**
     * The loading dialog is shown before the guard, so it also appears when the method returns
     * early.
     */
    private void showDataOnMapView() {
        LogUtil.d("addSceneMarkers====111" + (mMapScenicList == null) + "  mAlreadyAddMarkers = " + mAlreadyAddMarkers + " mMapLoadFinish = " + (!mMapLoadFinish));
        showProgress2();
        // Markers wait for both the spot list and the map, and are added at most once while
        // mAlreadyAddMarkers stays false.
        if (mMapScenicList == null || mAlreadyAddMarkers || !mMapLoadFinish) {
            return;
        }
        List<ScenicSpotResponse> realList = new ArrayList<>();
        for (ScenicSpotResponse scenicSpotResponse : mMapScenicList) {
            // Skips a spot whose longitude or latitude is exactly 0 or whose latitude is beyond
            // ±90: latitude 91.2 or 0.0 is dropped, while longitude is not range-checked.
            if (scenicSpotResponse.getLongitude() == 0. || scenicSpotResponse.getLatitude() == 0
                    || Math.abs(scenicSpotResponse.getLatitude()) > 90.) {
                continue;
            }
            realList.add(scenicSpotResponse);
        }
        if (mCityResponse != null) {
            mMapViewImpl.setInChina(mCityResponse.isIs_china());
        }
        if (realList.size() > 0) {
            if (mAddMarkersFirst) {
                // Several spots plus both city center strings centre the camera on the city; a
                // single spot, or a missing center, centres it on the first kept spot.
                if (realList.size() > 1 && mCityResponse != null && !TextUtils.isEmpty(mCityResponse.getCenter_latitude())
                        && !TextUtils.isEmpty(mCityResponse.getCenter_longitude())) {
                    mMapViewImpl.moveCamera(Double.valueOf(mCityResponse.getCenter_latitude()), Double.valueOf
                            (mCityResponse.getCenter_longitude()));
                } else {
                    mMapViewImpl.moveCamera(realList.get(0).getLatitude(), realList.get(0).getLongitude());
                }
                mAddMarkersFirst = false;
            }
            // The flags are set only when at least one spot survives the filter, so a list with no
            // usable coordinates lets a later call try again.
            mAlreadyAddMarkers = true;
            LogUtil.d("addSceneMarkers====111");
            mRealList = realList;
            mMapViewImpl.addSceneMarkers(realList);
        }

    }


























    /**
     * Does nothing when the fragment is not attached; the dialog is created once and reused on
     * later calls.
     */
    @Override
    public void showProgress() {
        if (ScenicSpotFragment.this.isAdded()) {
            if (mDialog == null) {
                mDialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
            }
            mDialog.showDialog();
        }
    }

    public void showProgress2() {
        if (ScenicSpotFragment.this.isAdded()) {
            if (mDialog2 == null) {
                mDialog2 = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
            }
            mDialog2.showDialog();
        }
    }

    /**
     * Does nothing if showProgress2 never created the dialog.
     */
    public void hideProgress2() {
        if (ScenicSpotFragment.this.isAdded()) {
            if (mDialog2!=null){
                mDialog2.dismissDialog();
            }
        }
    }

    @Override
    public void hideProgress() {
        if (ScenicSpotFragment.this.isAdded()) {
            if (mDialog!=null){
                mDialog.dismissDialog();
            }
        }
    }

    @Override
    public void showErrorMessage(String msg, boolean showNoNetworkView) {
        if (isAdded()) {
            if (showNoNetworkView) {
                LogUtil.d("showErrorMessage（） showNoNetworkView = " + showNoNetworkView);
                ac_network.VisibleNetWork(mLlListLayout, ac_network);
                mRlTop.setVisibility(View.GONE);
                mLlDataTop.setVisibility(View.GONE);
            }
            ToastUtil.show(getActivity(), msg);
        }
    }

    /**
     * The message is ignored; a weather failure only hides the weather area.
     */
    @Override
    public void showWeatherFailureMessage(String msg) {
        mLlWeather.setVisibility(View.GONE);
    }
}
