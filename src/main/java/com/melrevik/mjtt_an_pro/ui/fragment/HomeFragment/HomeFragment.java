/*
 * Drives the home screen: it builds the header, banner, continent grid, visit history, hot cities
 * and scenes, a two-column recommendation grid and a Q&A list, and fills them from the presenter's
 * callbacks. loadData fires the presenter requests, and the presenter answers through the
 * IHomePageContract.CustomView methods. Six load flags are set by those answers, whether they
 * succeed or fail, and endResh stops the pull-to-refresh spinner once all six are true. Navigation
 * mostly goes through EventBus, either as a FragmentJumpEvent or as a StartSecondFragmentEvent
 * sent after switching MainTabActivity to its second tab. A delayed clipboard scan picks up
 * eight-character codes and sends them to the presenter for checking.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.HomeFragment;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.caltevel.toolslib.util.QMUIStatusBarHelper;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.contract.IHomePageContract;
import com.melrevik.mjtt_an_pro.downloadnew.DownloadOfflinePackageUtil;
import com.melrevik.mjtt_an_pro.entity.BannerEntity;
import com.melrevik.mjtt_an_pro.entity.ContinentEntity;
import com.melrevik.mjtt_an_pro.entity.HomeBannerEntity;
import com.melrevik.mjtt_an_pro.entity.HomeHotCity;
import com.melrevik.mjtt_an_pro.entity.HomeHotScene;
import com.melrevik.mjtt_an_pro.entity.HomePageEntity;
import com.melrevik.mjtt_an_pro.entity.HomeQaInfo;
import com.melrevik.mjtt_an_pro.entity.HomeQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.HomeScInfo;
import com.melrevik.mjtt_an_pro.entity.HomeSceneComment;
import com.melrevik.mjtt_an_pro.entity.HomeStory;
import com.melrevik.mjtt_an_pro.entity.RecommendSearchEntity;
import com.melrevik.mjtt_an_pro.entity.VisitHistoryEntity;
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.events.FragmentJumpEvent;
import com.melrevik.mjtt_an_pro.events.GoNearCityEvent;
import com.melrevik.mjtt_an_pro.events.HomeOpenCityFragmentEvent;
import com.melrevik.mjtt_an_pro.events.HomeOpenSenicSpotFragmentEvent;
import com.melrevik.mjtt_an_pro.events.LoadNearCityEvent;
import com.melrevik.mjtt_an_pro.events.NeedLoadPurchasedCityEvent;
import com.melrevik.mjtt_an_pro.events.NetworkConnectEvent;
import com.melrevik.mjtt_an_pro.events.NoticeShowCurrentCityEvent;
import com.melrevik.mjtt_an_pro.events.OnMainRestarEvent;
import com.melrevik.mjtt_an_pro.events.ScanQRUnlockEvent;
import com.melrevik.mjtt_an_pro.events.StartSecondFragmentEvent;
import com.melrevik.mjtt_an_pro.presenter.IHomePresenterImpl;
import com.melrevik.mjtt_an_pro.request.QRCode;
import com.melrevik.mjtt_an_pro.response.AnchorsResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.HomeHotsResponse;
import com.melrevik.mjtt_an_pro.response.HomeJumpButtonInfo;
import com.melrevik.mjtt_an_pro.response.InvitationActivityEntity;
import com.melrevik.mjtt_an_pro.response.RecommendResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.UserFriendCodeResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.ui.CartoonChapterListActivity;
import com.melrevik.mjtt_an_pro.ui.InvitationFriendActivity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerDetailActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerListActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerPageDetailActivity;
import com.melrevik.mjtt_an_pro.ui.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.ui.SomeFragmentActivity;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Comment.CommentActivity;
import com.melrevik.mjtt_an_pro.ui.activity.HisListActivity.HisListActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.HomeDazhouAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.HomeQaAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.HomeRecommendAdapter;
import com.melrevik.mjtt_an_pro.util.AnalyticUtil;
import com.melrevik.mjtt_an_pro.util.GlideContinentBannerImageLoader;
import com.melrevik.mjtt_an_pro.util.GlideImageLoader;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;
import com.melrevik.mjtt_an_pro.util.LogoutUtil;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.PermissionsUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UMAnalyticUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.HomeScView;
import com.melrevik.mjtt_an_pro.wight.MyGridView;
import com.melrevik.mjtt_an_pro.wight.dialog.HomeCodeDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.InputInviteCodeAfterDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.InputInviteCodeDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNeedPermissionDialog;
import com.yanzhenjie.permission.PermissionListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.BannerHomeTransformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * Acts as the click listener for the header views, as the view the presenter calls back, and as
 * the load-more and item-click listener of the recommendation adapter.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, IHomePageContract.CustomView,
        RecyclerArrayAdapter.OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener {


    /**
     * Built in onCreate with this fragment as its view, so every network answer comes back through
     * the CustomView overrides below.
     */
    private IHomePresenterImpl mHomePresenter;
    /**
     * Inflated only on the first onCreateView and reused afterwards, so a recreated view keeps the
     * same hierarchy and child references.
     */
    private View mRootView;

    private RecyclerView      mRecyclerView;
    private RecyclerView      mQaRecycler;
    private LinearLayout      mNearLayout;
    private RecyclerView history;
    private RecyclerView hotCity;
    private RecyclerView hotScene;
    private LinearLayout mLlCurrentCity;
    private LinearLayout mLlCurrentScens;
    private ImageView    mIvWeather;
    private LinearLayout mLlWeather;
    private ImageView    mIvGoTop;
    private ImageView    mIvWantFree;
    private AppBarLayout mAppBarLayout;
    private SwipeRefreshLayout         mRefreshLayout;
    /**
     * Created once in initHistoryAdapter and reused; it reads mVisitHistoryList at bind time
     * instead of holding its own copy.
     */
    private RecyclerView.Adapter<BaseViewHolder> mHistoryAdapter;
    private TextView   mTvCurrentCity;
    private ImageView  iv_qa_top;
    private FrameLayout  ll_qa_top;
    private TextView   mTvWeather;
    /**
     * Replaced as a whole in showVisitHistory; the history adapter and clickVisitHistory index
     * into whatever list is current.
     */
    private List<VisitHistoryEntity> mVisitHistoryList;
    private List<HomePageEntity>     mHomeDataList;
    private List<HomeHotsResponse.DataBean.SceneListBean> hotSceneList;
    private List<HomeHotsResponse.DataBean.CityListBean> hotCityList;
    private List<HomeHotsResponse.DataBean.ContinentListBean> hotContinentList;
    private List<BannerEntity>             mBannerList;
    private List<ContinentEntity>          mContinentList;
    private MyGridView                     dazhou;
    private TextView                     mFlTuijian;
    private RecommendSearchEntity mRecommendSearch;
    private LinearLayout home_sc_layout;
    /**
     * These six flags track one load round: each is set by the matching success or failure
     * callback, reloadAllData clears them all, and endResh waits for all six before it stops the
     * spinner.
     */
    private boolean       mLoadHotData;
    private boolean       mLoadRecommendData;
    private boolean       mLoadMainData;
    private boolean       mLoadBanner;
    private boolean       mLoadContinent;
    private boolean       mLoadVisitHistory;
    private TextView                     mTvSceneSize;
    private FrameLayout                    mRlScene1, mRlScene2, mRlScene3;
    private ImageView                      mIvImg1, mIvImg2, mIvImg3;
    private TextView                             mTvName1, mTvName2, mTvName3;
    private TextView                      mTvSearch;
    private HomeDazhouAdapter dazhouAdapter;

    /**
     * City that recommendations and Q&A are requested for; restored from preferences in
     * onCreateView and replaced by NoticeShowCurrentCityEvent.
     */
    private CityResponse          mCurrentCity;
    /**
     * Stores the flag from the presenter's showGoTop callback; the go-top icon's visibility is set
     * by the app bar offset listener.
     */
    private boolean               mShowGoTop;
    /**
     * Last known connectivity. A reconnect event reloads the page only while this is false, and it
     * is set back to false whenever the device is found offline.
     */
    private boolean mOldNetStatus;

    private HomeRecommendAdapter homeRecommendAdapter;
    private HomeQaAdapter        homeQaAdapter;
    /**
     * Latest recommendation response; onLoadMore reads its has-next flag to decide whether another
     * page exists.
     */
    private RecommendResponse mResponse;
    private TextView  iv_active;
    private FrameLayout  fl_active;
    /**
     * Mirror of the Q&A adapter contents; the Q&A click handler reads it to learn which entity
     * type sits at a clicked position.
     */
    private List<Object> qalist     = new ArrayList<>();
    /**
     * One-based recommendation page. It is reset to 1 on view creation and refresh, raised by
     * onLoadMore and lowered again when a later page fails, and initHomeRecommend uses it to
     * choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Takes no arguments; all state is loaded from preferences and the presenter once the view is
     * created.
     */
    public  static HomeFragment newInstance(){
        return new HomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registers for events and builds the presenter and both adapters here, before any view
        // exists, so they outlive view recreation.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mHomePresenter = new IHomePresenterImpl(getActivity(), this);

        homeRecommendAdapter = new HomeRecommendAdapter(getActivity());
        homeQaAdapter = new HomeQaAdapter(getActivity());

        // Q&A items come in two entity types, and each opens a different detail activity; the size
        // check ignores positions beyond the mirrored list.
        homeQaAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if(qalist!=null&&qalist.size()>position){
                    if(qalist.get(position) instanceof HomeQaPagInfo.DataBean){
                        Integer qaId = ((HomeQaPagInfo.DataBean) qalist.get(position)).getId();
                        Intent intent = new Intent(getActivity(), QuestionAnswerPageDetailActivity.class);
                        intent.putExtra("ENTRY_QA_ID", qaId);
                        // Reads mCurrentCity, which onCreateView sets before any Q&A request is
                        // made.
                        intent.putExtra("ENTRY_CITY_ID", mCurrentCity.get_id());
                        // The jump is posted with an intent and target 0 instead of being started
                        // here; the event's subscriber performs the navigation.
                        EventBus.getDefault().post(new
                                FragmentJumpEvent(null, intent, 0));
                    }
                    if(qalist.get(position) instanceof HomeQaInfo.DataBean){
                        Integer qaId = ((HomeQaInfo.DataBean) qalist.get(position)).getId();
                        Intent intent = new Intent(getActivity(), QuestionAnswerDetailActivity.class);
                        intent.putExtra("qa_id", qaId);
                        intent.putExtra("ac_id", 1);
                        EventBus.getDefault().post(new
                                FragmentJumpEvent(null, intent, 0));
                    }
                }

            }
        });

        // Item clicks go to onItemClick, and reaching the view_more footer calls onLoadMore for
        // the next page.
        homeRecommendAdapter.setOnItemClickListener(this);
        homeRecommendAdapter.setMore(R.layout.view_more, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Only the first call inflates; later calls reuse the old root and rerun initViews on it.
        if(mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_home, container, false);
        }
        // onDestroyView unregisters, so a view recreated after that must register again; the check
        // avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Resetting to page 1 makes the first recommendation answer clear the grid instead of
        // appending to it.
        page = 1;
        initViews();

        // Restores the city saved by the NoticeShowCurrentCityEvent handler; when none is saved, a
        // fallback entity with fixed ids and coordinates is built, so later code finds a non-null
        // city.
        mCurrentCity = (CityResponse) SharePreUtil.getInstance().getObject("last_current_city_entity",
                CityResponse.class);
        if(mCurrentCity == null){
            mCurrentCity = new CityResponse();
            mCurrentCity.set_id(0);
            mCurrentCity.setCenter_latitude("31.2273");
            mCurrentCity.setCenter_longitude("31.2273");
            mCurrentCity.setId(139);
        }
        // Runs after initViews because it writes into the header views looked up there.
        showCurrentCityInfo();

        // Starts every presenter request for the page; the section layout is requested separately
        // by getHomeScData.
        loadData();
        getHomeScData();

        // Takes a snapshot of connectivity so a later NetworkConnectEvent can tell whether the
        // device was offline before.
        mOldNetStatus = NetUtils.getNetUtilsIntance().isConnected(getActivity());
        // Schedules the delayed clipboard check for codes; it reruns whenever OnMainRestarEvent
        // arrives.
        checkInviteCode();
        return mRootView;
    }

    /**
     * Looks up views, sets layout managers and listeners, and decides the first visibility of the
     * near-city block; must run before anything touches the view fields.
     */
    private void initViews() {
        mAppBarLayout = mRootView.findViewById(R.id.appbarlayout);
        iv_qa_top = mRootView.findViewById(R.id.iv_qa_top);
        ll_qa_top = mRootView.findViewById(R.id.ll_qa_top);
        dazhou = mRootView.findViewById(R.id.dazhou);
        mNearLayout = mRootView.findViewById(R.id.near_layout);
        mRootView.findViewById(R.id.iv_scan).setOnClickListener(this);
        home_sc_layout  = mRootView.findViewById(R.id.home_sc_layout);
        // The banner field is assigned here and later used by loadBannerSuccess, which passes it
        // to showBanner.
        banner  = mRootView.findViewById(R.id.banner);
        history = mRootView.findViewById(R.id.recyclerView_history);
        hotCity = mRootView.findViewById(R.id.recyclerView_hot_city);
        hotScene = mRootView.findViewById(R.id.recyclerView_hot_scene);
        iv_active = mRootView.findViewById(R.id.iv_active);
        fl_active = mRootView.findViewById(R.id.fl_active);

        // The three horizontal lists get managers here; the show methods later replace both
        // manager and adapter when data arrives.
        LinearLayoutManager historyManager = new LinearLayoutManager(getActivity(), LinearLayoutManager
                .HORIZONTAL,false);
        history.setLayoutManager(historyManager);

        LinearLayoutManager hotCityManager = new LinearLayoutManager(getActivity(), LinearLayoutManager
                .HORIZONTAL,false);
        hotCity.setLayoutManager(hotCityManager);

        LinearLayoutManager hotSceneManager = new LinearLayoutManager(getActivity(), LinearLayoutManager
                .HORIZONTAL,false);
        hotScene.setLayoutManager(hotSceneManager);

        mRootView.findViewById(R.id.tv_location).setOnClickListener(this);
        mTvSearch = mRootView.findViewById(R.id.tv_search);
        mFlTuijian = mRootView.findViewById(R.id.tuijian_layout);

        mRootView.findViewById(R.id.go_search).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_want).setOnClickListener(this);
        mIvWantFree = mRootView.findViewById(R.id.iv_want_free);
        mIvWantFree.setOnClickListener(this);
        mIvGoTop = mRootView.findViewById(R.id.iv_go_top);
        mIvGoTop.setOnClickListener(this);

        mLlCurrentCity = mRootView.findViewById(R.id.ll_current_city);
        mTvCurrentCity = mRootView.findViewById(R.id.tv_current_city);
        mLlCurrentCity.setOnClickListener(this);
        mLlWeather = mRootView.findViewById(R.id.ll_weather);
        mLlWeather.setOnClickListener(this);
        mIvWeather = mRootView.findViewById(R.id.iv_weather);
        mTvWeather = mRootView.findViewById(R.id.tv_weather);

        mLlCurrentScens = mRootView.findViewById(R.id.ll_current_scenes);
        mLlCurrentScens.setOnClickListener(this);

        // A logged-in user opens the history list at index 0 through a jump event; otherwise the
        // login activity is started directly.
        mRootView.findViewById(R.id.h_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(SharePreUtil.getInstance().getBoolean("key_is_login")){//判断是否登录
                    Intent intent = new Intent(getActivity(), HisListActivity.class);
                    intent.putExtra("index",0);
                    EventBus.getDefault().post(new FragmentJumpEvent(null,intent,0));
                }else{
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });

        mRlScene1 = mRootView.findViewById(R.id.rl_scene_1);
        mRlScene2 = mRootView.findViewById(R.id.rl_scene_2);
        mRlScene3 = mRootView.findViewById(R.id.rl_scene_3);

        mIvImg1 = mRootView.findViewById(R.id.iv_scene_img_1);
        mIvImg2 = mRootView.findViewById(R.id.iv_scene_img_2);
        mIvImg3 = mRootView.findViewById(R.id.iv_scene_img_3);

        mTvName1 = mRootView.findViewById(R.id.tv_scene_name_1);
        mTvName2 = mRootView.findViewById(R.id.tv_scene_name_2);
        mTvName3 = mRootView.findViewById(R.id.tv_scene_name_3);

        mTvSceneSize = mRootView.findViewById(R.id.tv_scene_size);

        mRefreshLayout = mRootView.findViewById(R.id.swipe_refresh_layout);
        // A pull restarts paging, recomputes the near-city block's visibility and then reloads
        // every section.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                if(SharePreUtil.getInstance().getBoolean("key_is_login")){//判断是否登录
                    // The near-city block is shown only for a logged-in user with at least one
                    // visit history entry.
                    if(mVisitHistoryList != null && mVisitHistoryList.size() > 0) {
                        mNearLayout.setVisibility(View.VISIBLE);
                    }else{
                        mNearLayout.setVisibility(View.GONE);
                    }
                }else {
                    mNearLayout.setVisibility(View.GONE);
                }

                reloadAllData();
            }
        });

        // Recommendations are shown in a vertical staggered grid with two columns.
        mRecyclerView = mRootView.findViewById(R.id.recyclerview_show_home);
        mRecyclerView.setAdapter(homeRecommendAdapter);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager
                .VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // onScrolled only writes positions to the log, and state changes are ignored.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Log.i("HOMEFRAGMENT", "------ODF =    Y = " + mFlTuijian.getY() + "   "
                        + "DisplayHeight = " + Utils.getDisplayHeight(getActivity()) + "dy == " + dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });

        // Q&A entries are listed vertically with a plain linear layout.
        mQaRecycler = mRootView.findViewById(R.id.recyclerview_home_qa);
        mQaRecycler.setAdapter(homeQaAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        mQaRecycler.setLayoutManager(manager);

        // The offset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses. Swipe refresh is enabled only at the fully expanded state, and the go-top
        // icon appears past -1840, for example at -2000 but not at -1000.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    // Stopping the grid's scroll while fully expanded halts any fling in progress
                    // as the top is reached.
                    mRecyclerView.stopScroll();
                    mRefreshLayout.setEnabled(true);
                } else {
                    mRefreshLayout.setEnabled(false);
                }
                if(verticalOffset < -1840) {
                    mIvGoTop.setVisibility(View.VISIBLE);
                } else {
                    mIvGoTop.setVisibility(View.GONE);
                }
            }
        });

        // Same visibility rule as the refresh handler; mVisitHistoryList may still hold a list
        // from an earlier view.
        if(SharePreUtil.getInstance().getBoolean("key_is_login")){//判断是否登录
            if(mVisitHistoryList != null && mVisitHistoryList.size() > 0) {
                mNearLayout.setVisibility(View.VISIBLE);
            }else{
                mNearLayout.setVisibility(View.GONE);
            }
        }else{
            mNearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears all six load flags before reloading, so endResh waits for fresh answers instead of
     * stale ones.
     */
    private void reloadAllData(){
        page = 1;
        mLoadHotData = false;
        mLoadRecommendData = false;
        mLoadMainData = false;
        mLoadBanner = false;
        mLoadContinent = false;
        mLoadVisitHistory = false;
        loadData();
    }
    @Override
    public void showRecommSearch(List<RecommendSearchEntity> list) {
        if(list != null && list.size() > 0) {
            mRecommendSearch = list.get(0);
            BaseApplication.getInstance().mRecommendSearch = mRecommendSearch;
            mTvSearch.setText(mRecommendSearch.getTitle());
        }
    }

    @Override
    public void showMsg(String msg, boolean hasLogout) {
        ToastUtil.show(getActivity(), msg);
        if(hasLogout) {
            LogoutUtil.noticeNewPhoneLogin(getActivity());
        }
        clearClipboard(getActivity());
    }

    private Banner banner;
    @Override
    public void showBanner(Banner mBanner) {
        mBanner.setImageLoader(new GlideImageLoader(true));
        mBanner.setImages(mBannerList);
        mBanner.isAutoPlay(true);
        mBanner.setOffscreenPageLimit(mBannerList.size());

        // A negative margin of 30 pixels makes adjacent pages overlap.
        mBanner.setPageMargin(-30);

        // 43 dp is converted to pixels for the current screen and used as the left and right
        // inset, leaving room for neighbouring pages at the sides.
        int margin = Utils.dip2Px(getActivity(), 43);
        mBanner.setMargins(margin,0,margin,0);

        // The transformer animates pages during swipes, and turning off child clipping lets the
        // neighbouring pages draw outside the banner's bounds.
        mBanner.setPageTransformer(true, new BannerHomeTransformer());
        mBanner.setClipChildren(false);
        mBanner.setDelayTime(4500);//设置轮播时间
        mBanner.setIndicatorGravity(6);//设置指示器位置（当banner模式中有指示器时）
        mBanner.start();
        // A click position indexes mBannerList, the same list that was passed to setImages.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BannerEntity entity = mBannerList.get(position);
                UMAnalyticUtil.analyticClickEvent(entity.code);
                AnalyticUtil.bannerClick(entity.code);
                Log.d("HomeFragment","bannertype = " + entity.getType());
                // Types 1 to 8 each choose a destination: city tab, web page, anchor, album, mini
                // program, Q&A set, plain web page and Q&A page detail. Any other type does
                // nothing.
                switch(entity.getType()) {
                    case 1://跳转目的地城市
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("cityResponse", entity.city_info);

                        // Both branches switch to the second tab, but only a city that differs
                        // from the last opened one is posted as a new bundle.
                        CityResponse info = (CityResponse) SharePreUtil.getInstance().getObject("home_open_last_city_info", CityResponse.class);

                        if (info != null && entity.city_info.getId() == info.getId()) {

                            ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
                        }else{
                            ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
                            BaseApplication.getInstance().lastBundle = bundle;
                            EventBus.getDefault().post(new StartSecondFragmentEvent(bundle));
                        }
                        break;
                    case 2://跳转活动链接

                        // Links containing the checked substring open the web page with type 1;
                        // all other links use type 0.
                        if (!entity.link_url.contains("taobao")) {
                            Intent intent = new Intent(getActivity(), ShowWebPageActivity.class);
                            intent.putExtra("type", 0);
                            intent.putExtra("load_url", entity.link_url);
                            EventBus.getDefault().post(new FragmentJumpEvent(null, intent,0));
                        } else {
                            Intent intent = new Intent(getActivity(), ShowWebPageActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("load_url", entity.link_url);
                            EventBus.getDefault().post(new FragmentJumpEvent(null, intent,0));
                        }
                        break;
                    case 3:
                        Bundle bund = new Bundle();
                        bund.putInt("anchor_id", entity.getAnchor_info().getId());
                        bund.putString("name", entity.getAnchor_info().getNickname());
                        bund.putString("image", entity.getAnchor_info().getAvatar());
                        EventBus.getDefault().post(new FragmentJumpEvent(bund,null,4));
                        break;
                    case 4:
                        Bundle bund2 = new Bundle();
                        // The album id is sent as a string under "id" to jump target 5.
                        bund2.putString("id", "" + entity.getAlbum_info().getId());
                        EventBus.getDefault().post(new FragmentJumpEvent(bund2,null,5));
                        break;
                    case 5:
                        Utils.openMiniProgram(getActivity(),entity.getMiniapp_id(),entity.getMiniapp_path());
                        break;
                    case 6:
                        QuestionAnswerListActivity.openQuestionListTargetShow(getActivity(), entity.getQa_set_id() , "");
                        break;
                    case 7:
                        Intent intent = new Intent(getActivity(), ShowWebPageActivity.class);
                        intent.putExtra("load_url", entity.getLink_url());
                        EventBus.getDefault().post(new FragmentJumpEvent(null, intent, 0));
                        break;
                    case 8:
                        // The id is parsed with Integer.parseInt, so a non-numeric value throws
                        // NumberFormatException inside the click.
                        QuestionAnswerPageDetailActivity.start(getActivity(), Integer.parseInt(entity.getChoice_qa_id()), 0);
                        break;
                }
            }
        });
    }

    @Override
    public void showVisitList(RecyclerView mHistory) {
        initVisitHistoryView(mHistory);
    }

    @Override
    public void showHotCity(RecyclerView hotCity, List<HomeHotCity> hotCityList, int tagNum) {

    }

    @Override
    public void showHotScene(RecyclerView hotScene, List<HomeHotScene> hotSceneList, int tagNum) {

    }

    @Override
    public void showHomeRecommend(RecyclerView mRecommendView, List<RecommendResponse.DataBean.ResultsBean> mRecommendList) {
        initHomeRecommend(mRecommendView, mRecommendList);
    }

    /**
     * With page 1 the adapter is cleared and refilled; with any later page the new results are
     * appended to the grid.
     */
    private void initHomeRecommend(RecyclerView mRecommendView, List<RecommendResponse.DataBean.ResultsBean> mRecommendList) {
        if(page == 1){
            homeRecommendAdapter.clear();
            homeRecommendAdapter.addAll(mRecommendList);
        }else{
            homeRecommendAdapter.addAll(mRecommendList);
        }
    }

    /**
     * The adapter reads mVisitHistoryList on each bind and count, so replacing that list and
     * notifying the adapter is enough to show new data.
     */
    private void initHistoryAdapter(RecyclerView mHistory){
        mHistory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        mHistoryAdapter = new RecyclerView.Adapter<BaseViewHolder>() {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(LayoutInflater.from(getActivity())
                        .inflate(R.layout.item_home_visit_history, parent, false));
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {

                // Each row shows the city name of the history entry at that position.
                holder.setText(R.id.tv_history_name, mVisitHistoryList.get(position).getCity_name());
                holder.getView(R.id.rl_history).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is captured when the row is bound and is used to pick the
                        // entry in clickVisitHistory.
                        clickVisitHistory(position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mVisitHistoryList == null ? 0 : mVisitHistoryList.size();
            }
        };
        mHistory.setAdapter(mHistoryAdapter);
    }

    /**
     * The first call builds the adapter; later calls set a fresh manager, notify the existing
     * adapter and set it again on the view.
     */
    private void initVisitHistoryView(RecyclerView mHistory) {
        if(mHistoryAdapter == null) {
            initHistoryAdapter(mHistory);
        }else{
            mHistory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            mHistoryAdapter.notifyDataSetChanged();
            mHistory.setAdapter(mHistoryAdapter);
        }
    }

    @Override
    public void showHotCity(RecyclerView mHotCity, List<HomeHotsResponse.DataBean.CityListBean> hotCity) {
        initHotCityView2(mHotCity, hotCity);
    }

    /**
     * Builds a new adapter on every call, bound to the given list; a null list gives zero rows.
     */
    private void initHotCityView2(RecyclerView mHotCity,  List<HomeHotsResponse.DataBean.CityListBean> hotCity) {
        mHotCity.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mHotCity.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(LayoutInflater.from(getActivity())
                        .inflate(R.layout.item_home_hot_city3, parent, false));
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                final HomeHotsResponse.DataBean.CityListBean cityListBean = hotCity.get(position);
                holder.setText(R.id.tv_city_name, cityListBean.getName());
                // The scene count gets a fixed suffix, so a value of 12 shows as "12处景点".
                holder.setText(R.id.sc_num, cityListBean.getScene_num() + "处景点");

                GlideUtil.glideLoadImg(getActivity(),cityListBean.getImage(), R.drawable.bg_default_country, (ImageView) holder.getView(R.id.iv_city_img),
                        RoundedCornersTransformation.CornerType.ALL);

                holder.getView(R.id.rl_hot_city).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opening a city follows the same steps used throughout: switch to the
                        // second tab, store the bundle as lastBundle, then post it in a
                        // StartSecondFragmentEvent.
                        Bundle cityBundle = new Bundle();
                        cityBundle.putInt("city_id", cityListBean.getId());
                        cityBundle.putString("city_name", cityListBean.getName());
                        ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
                        BaseApplication.getInstance().lastBundle = cityBundle;
                        EventBus.getDefault().post(new StartSecondFragmentEvent(cityBundle));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return hotCity == null ? 0 : hotCity.size();
            }
        });
    }

    @Override
    public void showHotScene(RecyclerView mHotScene, List<HomeHotsResponse.DataBean.SceneListBean> hotScene) {
        initHotScene2(mHotScene, hotScene);
    }

    /**
     * Builds a new adapter per call; each row shows image, name, narration count and a tag whose
     * icon comes from HomeUtils.getIcon.
     */
    private void initHotScene2(final RecyclerView mHotScene, List<HomeHotsResponse.DataBean.SceneListBean> hotScene) {
        mHotScene.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mHotScene.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(LayoutInflater.from(getActivity())
                        .inflate(R.layout.item_home_hot_scene3, parent, false));
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                final HomeHotsResponse.DataBean.SceneListBean sceneListBean = hotScene.get(position);

                GlideUtil.glideLoadImg(getActivity(),sceneListBean.getImage(), R.drawable.bg_default_child, (ImageView) holder.getView(R.id.iv_scene_img),
                        RoundedCornersTransformation.CornerType.ALL);

                holder.setText(R.id.tv_scene_name, sceneListBean.getName());
                holder.setText(R.id.tj_num, sceneListBean.getSpot_num() + "处讲解");
                holder.setText(R.id.sc_tag, sceneListBean.getTag());
                holder.setImageResource(R.id.sc_tag_img,HomeUtils.getIcon(sceneListBean.getTag()));

                holder.getView(R.id.rl_hot_scene).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens ChildScenicActivity with the scene id as a string, type 1 and the
                        // map hidden, wrapped under the "bundle" extra.
                        Bundle hscBundle = new Bundle();
                        hscBundle.putString("scene_id",String.valueOf(sceneListBean.getId()));
                        hscBundle.putInt("type",1);
                        hscBundle.putBoolean("show_map", false);
                        Intent childSenIntent = new Intent(getActivity(), ChildScenicActivity.class);
                        childSenIntent.putExtra("bundle",hscBundle);
                        EventBus.getDefault().post(new FragmentJumpEvent(null, childSenIntent,0));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return hotScene == null ? 0 : hotScene.size();
            }
        });
    }
    @Override
    public void showContinent(List<ContinentEntity> continentList) {
        mLoadContinent = true;
        Collections.sort(continentList, new Comparator<ContinentEntity>() {
            @Override
            public int compare(ContinentEntity o1, ContinentEntity o2) {
                return o1.getSort() - o2.getSort();
            }
        });
        mContinentList = continentList;
        BaseApplication.getInstance().mContinentList = continentList;
        // The first call creates the grid adapter and its click listener; later calls hand it the
        // new list and notify it.
        if (dazhouAdapter == null){
            dazhouAdapter = new HomeDazhouAdapter();
            dazhouAdapter.setOnitemClickListener(new HomeDazhouAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ContinentEntity entity, int position) {
                    // The analytics key is one-based, so the first continent reports
                    // "home_continent_1".
                    UMAnalyticUtil.analyticClickEvent("home_continent_" + (position + 1));
                    clickContinent(entity);
                }
            });
            dazhouAdapter.setData(getActivity(),mContinentList);
            dazhou.setAdapter(dazhouAdapter);
        }else{
            dazhouAdapter.setData(getActivity(),mContinentList);
            dazhouAdapter.notifyDataSetChanged();
        }

        endResh();
    }

    @Override
    public void showVisitHistory(List<VisitHistoryEntity> result) {
        mLoadVisitHistory = true;
        if(result != null && result.size() > 0) {
            // Replaces mVisitHistoryList first, so saveNearQaCid reads the history list from this
            // result.
            mVisitHistoryList = result;
            // Adds up to three of the newest history city ids to the stored near-city id string
            // used by recommendation requests.
            qaCid = saveNearQaCid(qaCid);
            if(SharePreUtil.getInstance().getBoolean("key_is_login")){//判断是否登录
                // The block is shown for a logged-in user with entries and hidden otherwise,
                // matching the rule in initViews.
                if(mVisitHistoryList.size() < 1) {
                    mNearLayout.setVisibility(View.GONE);
                }else{
                    mNearLayout.setVisibility(View.VISIBLE);
                    showVisitList(history);
                }
            }else{
                mNearLayout.setVisibility(View.GONE);
            }

        }
        endResh();

    }

    @Override
    public void loadBannerSuccess(List<BannerEntity> bannerRespons) {
        mLoadBanner = true;
        mBannerList = bannerRespons;
        showBanner(banner);
        endResh();
    }

    @Override
    public void showHomeRecommends(RecommendResponse response) {
        mLoadRecommendData = true;
        this.mResponse = response;
        showHomeRecommend(mRecyclerView, response.getData().getResults());
        endResh();
    }

    @Override
    public void showUserInfo(UserModel userModel) {
        userModel.setToken(BaseApplication.getInstance().getModel().getToken());
        BaseApplication.getInstance().setModel(userModel);
        SharePreUtil.getInstance().saveObject("key_user_model", userModel);
        EventBus.getDefault().post(new DeleteDownloadEvent("refresh", false));
    }

    @Override
    public void clickContinent(ContinentEntity info) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("info", info);
        EventBus.getDefault().post(new FragmentJumpEvent(bundle, null,7));
    }

    @Override
    public void clickVisitHistory(int position) {
        VisitHistoryEntity historyInfo = mVisitHistoryList.get(position);
        Bundle cityBundle = new Bundle();
        cityBundle.putInt("city_id", historyInfo.getCity_id());
        cityBundle.putString("city_name", historyInfo.getCity_name());

        ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
        BaseApplication.getInstance().lastBundle = cityBundle;
        EventBus.getDefault().post(new StartSecondFragmentEvent(cityBundle));
    }

    @Override
    public void clickHotCity(CityResponse city, boolean hasMap) {
        if(!hasMap) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("cityResponse", city);
            ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
            BaseApplication.getInstance().lastBundle = bundle;
            EventBus.getDefault().post(new StartSecondFragmentEvent(bundle));
        }else{
            Bundle bundle = new Bundle();
            bundle.putParcelable("cityResponse", city);
            bundle.putBoolean("show_map",true);

            ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
            BaseApplication.getInstance().lastBundle = bundle;
            EventBus.getDefault().post(new StartSecondFragmentEvent(bundle));
        }
    }

    @Override
    public void clickHotScene(ScenicSpotResponse scene, boolean hasMap) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("scenic", scene);
        bundle.putInt("type",1);
        bundle.putBoolean("show_map", hasMap);

        Intent intent = new Intent(getActivity(), ChildScenicActivity.class);
        intent.putExtra("bundle",bundle);
        EventBus.getDefault().post(new FragmentJumpEvent(null, intent,0));
    }

    @Override
    public void clickHotSceneComment(ScenicSpotResponse scene, HomeSceneComment comment) {
        Intent intent = new Intent(getActivity(), CommentActivity.class);
        intent.putExtra("scen_id", scene.getId());
        intent.putExtra("scen_image", scene.getImage());
        intent.putExtra("scen_name", scene.getName());
        intent.putExtra("scen_name_en", scene.getName_en());
        EventBus.getDefault().post(new FragmentJumpEvent(null, intent,0));
    }

    @Override
    public void clickContinent(int continentId) {
        int i = 0;
        for(ContinentEntity info : mContinentList) {
            i++;
            if(info.getId() == continentId) {
                UMAnalyticUtil.analyticClickEvent("home_continent_more_" + i);
                clickContinent(info);
                break;
            }
        }
    }

    @Override
    public void clickStory(HomeStory story) {
        if(story.getJump_type()==3) {
            Intent intent = new Intent(getActivity(), ShowWebPageActivity.class);
            intent.putExtra("load_url", story.getJump_url());
            EventBus.getDefault().post(new FragmentJumpEvent(null, intent, 0));
        }else {
            Intent intent = new Intent(getActivity(), CartoonChapterListActivity.class);
            intent.putExtra("name",story.getTitle());
            intent.putExtra("id",story.getJump_id());
            EventBus.getDefault().post(new FragmentJumpEvent(null, intent, 0));
        }
    }

    @Override
    public void clickAdvers(HomeBannerEntity adver) {
        AnalyticUtil.bannerClick(adver.getCode());
        switch (adver.getJump_type()) {
            case 0:
                Intent intent = new Intent(getActivity(), ShowWebPageActivity.class);
                intent.putExtra("load_url", adver.getJump_url());
                EventBus.getDefault().post(new FragmentJumpEvent(null, intent, 0));
                break;
            case 1:
                clickHotScene(adver.getScene(), false);
                break;
            case 2:

                clickHotCity(adver.getCity(), false);
                break;
            case 3:

                Bundle bund = new Bundle();
                bund.putParcelable("country", adver.getCountry());
                EventBus.getDefault().post(new FragmentJumpEvent(bund, null,1));
                break;
            case 5:
                Bundle bun = new Bundle();

                AnchorsResponse response = adver.getAnchor();
                bun.putString("name", response.getNickname());
                bun.putString("desc", response.getDescription());
                bun.putString("image", response.getAvatar());
                bun.putString("id", "" + response.getId());
                EventBus.getDefault().post(new FragmentJumpEvent(bun, null,4));
                break;
            case 4:
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + adver.getAnchor_album().getId());
                EventBus.getDefault().post(new FragmentJumpEvent(bundle, null,5));
                break;
        }
    }

    private void loadData() {
        // Fires the button, go-top and want-free status requests first, then banner and
        // continents, the logged-in parts, home data and hots, and last the recommendations and
        // Q&A for the current city.
        mHomePresenter.getJumpButton(getActivity());
        mHomePresenter.getGoTopStatus(getActivity());
        mHomePresenter.getWantFreeStatus(getActivity());

        mHomePresenter.loadBanner(getActivity());
        mHomePresenter.loadContinent();

        if(SharePreUtil.getInstance().getBoolean("key_is_login")) {//判断是否登录
            mHomePresenter.loadVisitHistory(true);
            mHomePresenter.loadUserInfo(getActivity(), String.valueOf(BaseApplication.getInstance().getModel().getId()));
            loadPurchasedCity();
        }else{
            // No history request goes out when logged out, so the flag is set here; otherwise
            // endResh would wait forever.
            mLoadVisitHistory = true;
        }
        mHomePresenter.loadHomeDataList();
        mHomePresenter.loadHomeHots();
        if(mCurrentCity != null) {
            Log.d("loadData","loadData:  ===  " + mCurrentCity.toString());
             // Requests a recommendation page with the user id, current city id, the near-city id
             // string from getNearQaCid and the current page number.
             mHomePresenter.loadHomeRecommends(BaseApplication.getInstance().getModel().getId() + "", mCurrentCity.getId() + "",getNearQaCid() , page + "");
            // Reloads the Q&A list for the current city, clearing the old items first.
            getMainQa(mCurrentCity.getId());
        }
    }

    private void loadRecommendSearch() {
        // Sends "-1" when no recommended search is held yet, and otherwise the id of the current
        // one.
        String id = "-1";
        if(mRecommendSearch != null) {
            id = mRecommendSearch.getId();
        }
        mHomePresenter.getRecommendSearch(getActivity(),id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == 1105) {
                new ShowNeedPermissionDialog(getActivity(), "type_camera").show();
            }
        }
    }

    /**
     * Serializes a QRCode holding the user's id with Gson and returns it as a JSON string under
     * "code_info".
     */
    private Bundle getQRJsonInfo() {
        QRCode code = new QRCode();
        code.setGuiderId(BaseApplication.getInstance().getModel().getId() + "");
        String codeJson = new Gson().toJson(code);
        Bundle bundle = new Bundle();
        bundle.putString("code_info", codeJson);
        return bundle;
    }

    /**
     * Adds show_btn to the QR bundle and posts it to jump target 14.
     */
    private void toScanQRCodeActivity() {
        Bundle bundle = getQRJsonInfo();
        bundle.putBoolean("show_btn", true);
        EventBus.getDefault().post(new FragmentJumpEvent(bundle, null,14));
    }

    @Override
    public void onClick(final View v)
    {
        switch (v.getId()) {
            // Scanning requires login and then camera permission; when permission is missing it is
            // requested, and the scan opens only if it is granted.
            case R.id.iv_scan://扫一扫
                //是否登录
                if(!SharePreUtil.getInstance().getBoolean("key_is_login")) {//判断是否登录
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if (PermissionsUtil.hasPermission(getActivity(), Manifest.permission.CAMERA)) {
                        toScanQRCodeActivity();
                    } else {
                        PermissionsUtil.permission(getActivity(),getActivity().getWindow().getDecorView(), new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                toScanQRCodeActivity();
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                ToastUtil.show(getActivity(), "请先授予权限");
                            }
                        }, Manifest.permission.CAMERA);
                    }
                }
                break;
            case R.id.go_search:

                UMAnalyticUtil.analyticClickEvent("home_search");
                // Search is jump target 3 and carries the current recommended search entity, which
                // may be null.
                FragmentJumpEvent event = new FragmentJumpEvent(null,null,3);
                event.setRecommendSearchEntity(mRecommendSearch);
                EventBus.getDefault().post(event);
                break;
            case R.id.iv_want_free:
                UMAnalyticUtil.analyticClickEvent("want_free");
                if(!SharePreUtil.getInstance().getBoolean("key_is_login")) {//判断是否登录
                    EventBus.getDefault().post(new FragmentJumpEvent(null, new Intent(getActivity(), LoginActivity.class),0));
                } else {
                    // Nothing happens when the invitation info has not arrived yet;
                    // showInvitationEnter fills it in.
                    if(BaseApplication.getInstance().mInvitationActivityInfo != null) {
                        Intent intent = new Intent(getActivity(), InvitationFriendActivity.class);
                        intent.putExtra("info", BaseApplication.getInstance().mInvitationActivityInfo);
                        EventBus.getDefault().post(new FragmentJumpEvent(null, intent,0));
                    }
                }
                break;
            case R.id.tv_location:
                UMAnalyticUtil.analyticClickEvent("home_location");
                // Offline, a toast is shown and, if a last located city id is stored (not -1), the
                // second tab opens with type 1122; the break then skips the location request.
                if(!NetUtils.getNetUtilsIntance().isConnected(getActivity())) {
                    ToastUtil.show(getActivity(), getString(R.string.network_error));
                    if(SharePreUtil.getInstance().getInt("home_location_last_city_id") != -1) {
                        Bundle cityBundle = new Bundle();
                        cityBundle.putInt("type",1122);
                        ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
                        BaseApplication.getInstance().lastBundle = cityBundle;
                        EventBus.getDefault().post(new StartSecondFragmentEvent(cityBundle));
                    }
                    break;
                }

                // A click too soon after the previous one returns from onClick without doing
                // anything.
                if(Utils.isFastClick()) {
                    return;
                }
                // Without coarse location permission a dialog explains the need and no location
                // request is posted.
                if(!Utils.getPermissionStatus(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    ShowNeedPermissionDialog dialog = new ShowNeedPermissionDialog(getActivity(),
                            "type_location");
                    dialog.show();
                    break;
                }
                // Asks the location handler to find the nearby city through a LoadNearCityEvent.
                EventBus.getDefault().post(new LoadNearCityEvent(true,false));
                break;
            case R.id.tv_want:
                UMAnalyticUtil.analyticClickEvent("home_want");
                startwWantPage();
                break;
            case R.id.iv_go_top:
                // Expands the app bar by resetting its behavior offset to 0 and scrolls the grid
                // to its first item; any exception is logged instead of crashing.
                try {
                    // The cast assumes the app bar sits in a CoordinatorLayout; otherwise a
                    // ClassCastException is thrown and caught below.
                    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
                    if (behavior instanceof AppBarLayout.Behavior) {
                        AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                        int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                        if (topAndBottomOffset != 0) {
                            appBarLayoutBehavior.setTopAndBottomOffset(0);
                        }
                    }
                    mRecyclerView.scrollToPosition(0);
                } catch (Exception e) {
                    LogUtil.d("scrollToPositionException", e);
                }
                break;
            case R.id.ll_current_city://所在城市
                // Current city and current scenes both open mCurrentCity in the second tab without
                // a map.
                clickHotCity(mCurrentCity, false);
                break;
            case R.id.ll_weather://天气
                // Does nothing until the city has weather data; otherwise weather and city name go
                // to jump target 6.
                if(mCurrentCity == null || mCurrentCity.getWeather() == null) {
                    return;
                }
                Bundle bud = new Bundle();
                bud.putParcelable("weather", mCurrentCity.getWeather());
                bud.putString("city_name", mCurrentCity.getName());
                EventBus.getDefault().post(new FragmentJumpEvent(bud, null,6));
                break;
            case R.id.ll_current_scenes://当地玩法
                clickHotCity(mCurrentCity, false);
                break;

        }
    }

    /**
     * Holds the last code taken from the clipboard; homeCodeDialog is kept so showCode can dismiss
     * it.
     */
    private String code;
    HomeCodeDialog homeCodeDialog;

    /**
     * After 1100 ms, reads the first clipboard item and accepts four shapes: a bare 8-character
     * code, or 8 characters after one of three markers. Each candidate must be purely alphanumeric
     * before the presenter checks it, and a match comes back through checkCode.
     */
    private void checkInviteCode(){
        mAppBarLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have been detached during the delay, so a missing activity ends
                // the check.
                if (getActivity() == null) {
                    return;
                }
                //检测粘贴板上的数据,有则弹框
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager == null) {
                    return;
                }
                ClipData primaryClip = clipboardManager.getPrimaryClip();
                if (primaryClip == null) {
                    return;
                }
                ClipData.Item item = primaryClip.getItemAt(0);
                if (item == null) {
                    return;
                }
                if (item.getText() != null) {
                    String text = item.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    // A bare code must be exactly 8 alphanumeric characters: "AB12CD34" passes,
                    // while "AB12CD3" or "AB12-D34" do not.
                    if (text.length() == 8 && isLetterDigit(text)){
                        code = text;
                        mHomePresenter.checkUnlockCode(getActivity(), code);
                    } else if (text.contains("卡号：")){
                        // The marker is three characters long, so the code runs from c+3 to c+11.
                        // With the marker at index 5, the text must be at least 16 characters
                        // long.
                        int c = text.indexOf("卡号：");
                        if (c < 0) {
                            return;
                        }
                        if (text.length() < c + 11){
                            return;
                        }
                        code = text.substring(c + 3,c + 11);
                        if(isLetterDigit(code)){
                            mHomePresenter.checkUnlockCode(getActivity(), code);
                        }
                    } else if (text.contains("电子票：")){
                        // This marker is four characters long, so the 8-character code runs from
                        // c+4 to c+12, and shorter text ends the check.
                        int c = text.indexOf("电子票：");
                        if (c < 0) {
                            return;
                        }
                        if (text.length() < c + 12){
                            return;
                        }
                        code = text.substring(c + 4,c + 12);
                        if(isLetterDigit(code)){
                            mHomePresenter.checkUnlockCode(getActivity(), code);
                        }
                    }else if (text.contains("解锁码：")) {
                        // Also a four-character marker with the same c+4 to c+12 window and length
                        // check.
                        int c = text.indexOf("解锁码：");
                        if (c < 0) {
                            return;
                        }
                        if (text.length() < c + 12) {
                            return;
                        }
                        code = text.substring(c + 4, c + 12);
                        if (isLetterDigit(code)) {
                            mHomePresenter.checkUnlockCode(getActivity(), code);
                        }
                    }
                }
            }
        }, 1100);
    }
    /**
     * 判断是不是纯字母加数字
     */
    public boolean isLetterDigit(String str) {
        // Anchored pattern of one or more ASCII letters or digits: an empty string, spaces or
        // punctuation all fail.
        String regex = "^[a-z0-9A-Z]+$";
        return str.matches(regex);
    }

    /**
     * The dialog shows the code; confirming sends a logged-out user to login, and otherwise
     * authorizes unlockCode. The negative button adds no action of its own.
     */
    private void showCodeDialog(String code, String unlockCode) {
        homeCodeDialog = new HomeCodeDialog(getActivity()).builder();
        homeCodeDialog.setCode(code, unlockCode)
                .setNegativeButton("",new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {//判断是否登录
                            EventBus.getDefault().post(new FragmentJumpEvent(null,
                                    new Intent(getActivity(), LoginActivity.class),0));
                        } else {
                            authInviteCode(unlockCode);
                        }
                    }
                })
                .show();
    }
    
    private InputInviteCodeDialog mInputInviteCodeDialog;
    private InputInviteCodeAfterDialog mAfterDialog;
    /**
     * An empty entry is ignored and leaves the dialog open; any other code dismisses it and is
     * authorized.
     */
    private void showInputInvCode() {
        mInputInviteCodeDialog = new InputInviteCodeDialog(getActivity(), R.style.MyDialogStyle_nickName, true) {
            @Override
            public void onClickOK(String code) {
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                mInputInviteCodeDialog.dismiss();
                authInviteCode(code);
            }

            @Override
            public void onClickCancel() {

            }
        };
        mInputInviteCodeDialog.show();
    }

    /**
     * Checks connectivity first, so an offline user gets a toast instead of a request.
     */
    private void authInviteCode(String code) {
        if(!NetUtils.getNetUtilsIntance().isConnected(getActivity())) {
            ToastUtil.show(getActivity(), getActivity().getResources().getString(R.string.network_error));
        }else {
            mHomePresenter.authInviteCode(getActivity(), code);
        }
    }

    /**
     * Replaces the primary clip with an empty plain-text clip; any exception from the clipboard
     * service is swallowed.
     */
    public void clearClipboard(Context context){
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if(clipboardManager != null) {
            try{
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, null));
            }catch(Exception e) {

            }
        }
    }

    @Override
    public void getHomeScDataSucc(HomeScInfo mInfo) {
        List<HomeScInfo.DataBean> data = mInfo.getData();
        home_sc_layout.removeAllViews();
        for (int i=0;i<data.size();i++){
            if(getActivity()!=null){
                HomeScView homeScView
                        = new HomeScView((MainTabActivity) getActivity(),i,data.get(i),
                        new HomeScView.OnRAClickListener() {
                            @Override
                            public void onClick(int type, int id) {
                                // Type 1 looks the continent up by id in mContinentList, and a
                                // continent that is not found is sent as null; any other type
                                // treats the id as a country id for target 1.
                                if(type==1){
                                    ContinentEntity mContinentEntity = null;
                                    if (mContinentList != null) {
                                        for (int j = 0; j < mContinentList.size(); j++) {
                                            if (mContinentList.get(j).getId() == id) {
                                                mContinentEntity = mContinentList.get(j);
                                                break;
                                            }
                                        }
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("info", mContinentEntity);
                                    EventBus.getDefault().post(new FragmentJumpEvent(bundle, null,7));
                                }else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("country_id", id + "");
                                    EventBus.getDefault().post(new FragmentJumpEvent(bundle,null,1));
                                }
                            }

                            @Override
                            public void onScenicClick(HomeScInfo.DataBean.ScenicListBean bean) {
                                Bundle hscBundle = new Bundle();
                                hscBundle.putString("scene_id",String.valueOf(bean.getId()));
                                hscBundle.putInt("type",1);
                                hscBundle.putBoolean("show_map", false);
                                Intent childSenIntent = new Intent(getActivity(), ChildScenicActivity.class);
                                childSenIntent.putExtra("bundle",hscBundle);
                                EventBus.getDefault().post(new FragmentJumpEvent(null, childSenIntent,0));
                            }

                            @Override
                            public void onCityClick(HomeScInfo.DataBean.CityListBean bean) {
                                Bundle cityBundle = new Bundle();
                                cityBundle.putInt("city_id", bean.getId());
                                cityBundle.putString("city_name", bean.getName());
                                ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
                                BaseApplication.getInstance().lastBundle = cityBundle;
                                EventBus.getDefault().post(new StartSecondFragmentEvent(cityBundle));
                            }

                            @Override
                            public void onConClick(HomeScInfo.DataBean.CountryListBean bean) {
                                Bundle countryBundle = new Bundle();
                                countryBundle.putString("country_id", bean.getId() + "");
                                EventBus.getDefault().post(new FragmentJumpEvent(countryBundle, null,1));
                            }
                        });
                home_sc_layout.addView(homeScView);
            }

        }

    }

    private void getHomeScData(){
        mHomePresenter.getHomeScData(getActivity());
    }

    @Override
    public void getMainQapagSucc(HomeQaPagInfo mInfo) {
        // The cached answer and then the network answer each replace the list.
        qalist.clear();
        homeQaAdapter.clear();
        qalist.addAll(mInfo.getData());
        homeQaAdapter.addAll(qalist);
    }

    private void getMainQa(int ctid){
        // Empties both the backing list and the adapter before asking for a city's Q&A, so old
        // cities' items do not carry over.
        qalist.clear();
        homeQaAdapter.clear();
        mHomePresenter.getMainQapag(getActivity(),ctid);
    }

    @Override
    public void showStory(RecyclerView mRecyclerView,final List<HomeStory> mList, final int tagNum) {
        initStoryView(mRecyclerView,mList,tagNum);
    }

    /**
     * Each story row loads its banner image; a tap records "home_story_<tag>_<position+1>" and
     * opens the story.
     */
    private void initStoryView(RecyclerView mV,final List<HomeStory> mList,final int tagNum) {
        mV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mV.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(LayoutInflater.from(getActivity())
                        .inflate(R.layout.item_home_story, parent, false));
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                final HomeStory mStory = mList.get(position);
                GlideUtil.glideLoadImg(getActivity(), mStory.getBanner_image(),
                        R.drawable.bg_default_country, (ImageView) holder.getView(R.id.iv_story_img),
                        RoundedCornersTransformation.CornerType.ALL);
                holder.getView(R.id.iv_story_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UMAnalyticUtil.analyticClickEvent("home_story_" + tagNum + "_" + (position + 1));
                        clickStory(mStory);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mList == null ? 0 : mList.size();
            }
        });
    }

    @Override
    public void showContinentBanner(final Banner mBanner, final List<HomeBannerEntity> mList, final int tagNum) {
        mBanner.setImageLoader(new GlideContinentBannerImageLoader(true));
        mBanner.setImages(mList);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(4500);
        mBanner.setIndicatorGravity(6);
        mBanner.start();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                UMAnalyticUtil.analyticClickEvent("home_advert_" + tagNum + "_" + position);
                clickAdvers(mList.get(position));
            }
        });
    }

    @Override
    public void loadBannerFail(String msg) {
        showMsg(msg, false);
        mLoadBanner = true;
        endResh();
    }

    @Override
    public void loadContinentFail(String msg) {
        showMsg(msg, false);
        mLoadContinent = true;
        endResh();
    }

    @Override
    public void loadVisitHistoryFail(String msg) {
        showMsg(msg, false);
        mLoadVisitHistory = true;
        endResh();
    }

    @Override
    public void loadHomeInfoFail(String msg) {
        showMsg(msg, false);
        mLoadMainData = true;
        endResh();
    }

    @Override
    public void loadHomeHotsFail(String msg) {
        showMsg(msg, false);
        mLoadHotData = true;
        endResh();
    }

    @Override
    public void loadHomeRecommendsFail(String msg) {
        if (page > 1) {
            page--;
        }
        showMsg(msg, false);
        mLoadRecommendData = true;
        endResh();
    }

    @Override
    public void showCode(UserFriendCodeResponse result) {
        if (result.getCode() == 0){
            homeCodeDialog.dismiss();
            ToastUtil.show(getActivity(),"验证成功");
            mHomePresenter.loadUserInfo(getActivity(), String.valueOf(BaseApplication.getInstance().getModel().getId()));
        }else {
            ToastUtil.show(getActivity(),result.getMsg());
        }
    }

    @Override
    public void checkCode(String code, String unlockCode) {
        showCodeDialog(code,unlockCode);
        clearClipboard(getActivity());
    }

    @Override
    public void authInviteCodeSucc(JSONObject object, String name, final String type) {
        final String message = JsonStrParseUtil.getUnlockCodeNotice(object, name);
        List<Integer> listId = JsonStrParseUtil.getUnlockCodeIds(object, type);
        UnlockUtils.loadAllUnlockInfo(getActivity(), 17031);
        int idd = 0;
        if (listId.size() > 0) {
            idd = listId.get(0);
        }
        final int finalIdd1 = idd;
        mAfterDialog = new InputInviteCodeAfterDialog(getActivity(), R.style.MyDialogStyle_nickName, true, type, message) {
            @Override
            public void onClickOK() {

            }

            @Override
            public void onClickJoin() {
                unlockJoin(type,finalIdd1);
            }
        };
        mAfterDialog.show();
    }

    @Override
    public void authInviteCodeFail(String msg) {
        showFalseAfterDialog(msg);
    }

    @Override
    public void getJumpButtonSuccess(final HomeJumpButtonInfo info) {
         iv_active.setText(info.getTitle());
         fl_active.setVisibility(View.VISIBLE);
         fl_active.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 String jumptype = info.getJump_type();
                 switch (jumptype){
                     case "web_link":
                         Intent intent = new Intent(getActivity(), ShowWebPageActivity.class);
                         intent.putExtra("load_url", info.getLink_url());
                         EventBus.getDefault().post(new FragmentJumpEvent(null, intent,0));
                         break;
                 }


             }
         });
    }

    @Override
    public void getJumpButtonFail(String str) {
     fl_active.setVisibility(View.GONE);
    }

    private void showFalseAfterDialog(String msg) {
        mAfterDialog = new InputInviteCodeAfterDialog(getActivity(), R.style.MyDialogStyle_nickName, false, "", msg) {
            @Override
            public void onClickOK() {
                showInputInvCode();
            }

            @Override
            public void onClickJoin() {

            }
        };
        mAfterDialog.show();
    }

    /**
     * Country ids go as strings to target 1, city ids open the second tab, and scene ids open
     * ChildScenicActivity with type 7 in a new task; other types do nothing.
     */
    private void unlockJoin(String type,int idd){
        Log.d("unlockJoin","type = " + type + "   idd = " + idd );
        if(type.equals("country")){
            Bundle bundle = new Bundle();
            bundle.putString("country_id", "" + idd);
            EventBus.getDefault().post(new FragmentJumpEvent(bundle, null,1));
        }
        else if(type.equals("city")){
            Bundle bundle = new Bundle();
            bundle.putInt("city_id", idd);
            ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
            BaseApplication.getInstance().lastBundle = bundle;
            EventBus.getDefault().post(new StartSecondFragmentEvent(bundle));
        }
        else if(type.equals("scene")){
            Bundle bundle = new Bundle();
            bundle.putInt("type", 7);
            bundle.putString("scene_id",idd+"");
            Intent intentScehi = new Intent(getActivity(), ChildScenicActivity.class);
            intentScehi.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentScehi.putExtra("bundle",bundle);
            EventBus.getDefault().post(new FragmentJumpEvent(null,intentScehi,0));
        }
    }

    @Override
    public void showHomeInfo(List<HomePageEntity> info) {
        mLoadMainData = true;
        mHomeDataList = info;
        endResh();
    }

    @Override
    public void showHomeHots(HomeHotsResponse response) {
        mLoadHotData = true;
        hotCityList = response.getData().getCity_list();
        hotContinentList = response.getData().getContinent_list();
        hotSceneList = response.getData().getScene_list();
        String qa_banner_image = response.getData().getQa_banner_image();
        if(qa_banner_image.isEmpty()){
            iv_qa_top.setVisibility(View.GONE);
            ll_qa_top.setVisibility(View.VISIBLE);
        }else{
            GlideUtil.glideLoadImg(getActivity(),qa_banner_image,iv_qa_top);
            ll_qa_top.setVisibility(View.GONE);
            iv_qa_top.setVisibility(View.VISIBLE);
        }
        showHotCity(hotCity, hotCityList);
        showHotScene(hotScene, hotSceneList);
        endResh();
    }

    @Override
    public void showWantFree(boolean status) {
        if(!BaseApplication.getInstance().mInReview) {
            BaseApplication.getInstance().mInvitationEntry = status;
            mIvWantFree.setVisibility(status ? View.VISIBLE : View.GONE);
            if (status) {
                if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    mHomePresenter.getInvitationInfo(getActivity());
                }
            }
        }
    }

    @Override
    public void showInvitationEnter(InvitationActivityEntity result) {
        if(result != null) {
            BaseApplication.getInstance().mInvitationActivityInfo = result;
        }
    }

    @Override
    public void showGoTop(boolean status) {
        mShowGoTop = status;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkConnectEvent event) {
        if (!event.mGetLocation){
            LogUtil.d("hyh----加载首页数据----");
            if (event.mNeedReload && isVisible() && !mOldNetStatus) {
                mOldNetStatus = true;
                reloadAllData();
                loadRecommendSearch();
            }
            if (event.mNeedReload){
                DownloadOfflinePackageUtil.getInstance().startDownloadService(getActivity());
            }else {
                DownloadOfflinePackageUtil.getInstance().updatePage();
                DownloadOfflinePackageUtil.getInstance().updateDownloadSize();
                DownloadOfflinePackageUtil.getInstance().updateScenicListPageShow();
            }
        }
        // Going offline clears the flag, so the next reconnect event can trigger a full reload.
        if(!NetUtils.getNetUtilsIntance().isConnected(getActivity())) {
            mOldNetStatus = false;
            showMsg("无网络，请先连接网络",false);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NeedLoadPurchasedCityEvent event) {
        // Only a login-success event reloads the purchased cities.
        if(TextUtils.equals(event.mWhich,"which_login_success")) {
            loadPurchasedCity();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnMainRestarEvent event) {
        // Rechecks the clipboard for codes each time the main screen restarts.
        checkInviteCode();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeShowCurrentCityEvent event) {
        if(isAdded() && event.mCity != null) {
            mCurrentCity = event.mCity;
            SharePreUtil.getInstance().saveObject("last_current_city_entity", mCurrentCity);
            showCurrentCityInfo();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeOpenCityFragmentEvent event) {
        // A zero id is ignored.
        if(event.cictyId!=0) {
            openCityFragemnt(event.cictyId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeOpenSenicSpotFragmentEvent event) {
        // A zero id is ignored; otherwise the city opens with the requested tab index.
        if(event.senicId!=0) {
            openSenicFragemnt(event.senicId,event.openIndex);
        }
    }

    /**
     * The country id is sent under the "country_id" key to jump target 1.
     */
    private void openCityFragemnt(int countryId){
        Bundle bundle = new Bundle();
        bundle.putString("country_id", countryId + "");
        EventBus.getDefault().post(new FragmentJumpEvent(bundle, null,1));
    }


    /**
     * Opens the second tab and stores the bundle as lastBundle before posting it.
     */
    private void openSenicFragemnt(int cityId,int openIndex){
        Bundle bundle = new Bundle();
        // The city id is sent under the "city_id" key together with the tab index to open.
        bundle.putInt("city_id", cityId);
        bundle.putInt("open_index",openIndex);
        ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
        BaseApplication.getInstance().lastBundle = bundle;
        EventBus.getDefault().post(new StartSecondFragmentEvent(bundle));
    }

    /**
     * Returns early before the views exist, and hides the city row without location permission.
     * The text is "我在" plus the name: the first two characters are black and bold, and the last
     * two are red. A two-character name is therefore red in full.
     */
    private void showCurrentCityInfo() {
        if(mTvCurrentCity == null) {
            return;
        }
        if(mCurrentCity == null) {
            mLlCurrentCity.setVisibility(View.INVISIBLE);
        }else {
            if(!Utils.getPermissionStatus(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                mLlCurrentCity.setVisibility(View.INVISIBLE);
            }else {
                mLlCurrentCity.setVisibility(View.VISIBLE);
                SpannableStringBuilder builder
                        = new SpannableStringBuilder("我在" + mCurrentCity.getName());
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FB3430")),
                        builder.length() - 2, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvCurrentCity.setText(builder);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GoNearCityEvent event) {
        if(isAdded()) {
            Bundle bundle = new Bundle();
            if(event.cityResponse != null) {
                bundle.putParcelable("cityResponse", event.cityResponse);
            }
            if(event.mType != -1) {
                bundle.putInt("type", event.mType);
            }
            bundle.putBoolean("from_home_near_city", true);
            if(event.isIndex) {
                ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
                BaseApplication.getInstance().lastBundle = bundle;
                EventBus.getDefault().post(new StartSecondFragmentEvent(bundle));
            }else{
                SomeFragmentActivity.start(getActivity(), SomeFragmentActivity.FRAGMENT_TYPE_ScenicSpotFragment, bundle);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScanQRUnlockEvent event) {
        unlockJoin(event.type,event.idd);
    }

    private void loadPurchasedCity() {
        mHomePresenter.getPurchasedCity(getActivity());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        loadRecommendSearch();
        if (SharePreUtil.getInstance().getBoolean("key_is_login")) {//判断是否登录
            mHomePresenter.loadVisitHistory(false);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A logged-out user is sent to login; otherwise jump target 8 is posted with launch mode 1.
     */
    private void startwWantPage(){
        if(!SharePreUtil.getInstance().getBoolean("key_is_login")) {//判断是否登录
            EventBus.getDefault().post(new FragmentJumpEvent(null,new Intent(getActivity(), LoginActivity.class),0));
        } else {
            FragmentJumpEvent fragmentJumpEvent = new FragmentJumpEvent(null,null,8);
            fragmentJumpEvent.setLaunchMode(1);
            EventBus.getDefault().post(fragmentJumpEvent);
        }

    }

    @Override
    public void onItemClick(int position) {
        RecommendResponse.DataBean.ResultsBean resultsBean = homeRecommendAdapter.getAllData()
                .get(position);
        switch (resultsBean.getJump_type()) {
            case "web_link":
                Intent intentLink = new Intent(getActivity(), ShowWebPageActivity.class);
                intentLink.putExtra("type", 0);
                intentLink.putExtra("load_url", resultsBean.getLink());
                EventBus.getDefault().post(new FragmentJumpEvent(null, intentLink,0));
                break;
            case "album":
                Bundle bund = new Bundle();
                bund.putString("id", resultsBean.getJump_id());
                EventBus.getDefault().post(new FragmentJumpEvent(bund, null, 5));
                break;
            case "cartoon":
                Intent intentCartoon = new Intent(getActivity(), CartoonChapterListActivity.class);
                intentCartoon.putExtra("id", resultsBean.getJump_id());
                intentCartoon.putExtra("name", resultsBean.getTitle());
                EventBus.getDefault().post(new FragmentJumpEvent(null, intentCartoon, 0));
                break;
            case "qa":
                FragmentJumpEvent est = new FragmentJumpEvent(null, null, 13);
                est.setId(resultsBean.getJump_id());
                EventBus.getDefault().post(est);
                break;
            case "city_route":
                Bundle cityBundle = new Bundle();
                cityBundle.putInt("city_id", Integer.parseInt(resultsBean.getJump_id()));
                ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
                BaseApplication.getInstance().lastBundle = cityBundle;
                EventBus.getDefault().post(new StartSecondFragmentEvent(cityBundle));
                break;
            case "scene":
                Bundle hscBundle = new Bundle();
                hscBundle.putString("scene_id", resultsBean.getJump_id() + "");
                hscBundle.putInt("type", 1);
                hscBundle.putBoolean("show_map", false);
                Intent childSenIntent = new Intent(getActivity(), ChildScenicActivity.class);
                childSenIntent.putExtra("bundle", hscBundle);
                EventBus.getDefault().post(new FragmentJumpEvent(null, childSenIntent, 0));
                break;
        }

    }

    /**
     * Prefers the stored near-city id string. Without one it falls back to the current city id,
     * which is also cached in qaCid, and then to "0".
     */
    private String getNearQaCid(){
        String nqid = SharePreUtil.getInstance().getString("home_near_qa_cityid");
        if (TextUtils.isEmpty(nqid)){
            if (mCurrentCity != null){
                qaCid = mCurrentCity.getId() + "";
                return qaCid;
            }
            return "0";
        }else {
            return nqid;
        }
    }

    /**
     * Comma-separated list of at most three city ids used as the near-city parameter; starts
     * empty.
     */
    private String qaCid = "";

    /**
     * Puts up to three newest history ids in front of the previous string and keeps the first
     * three entries. History 5,8 with "" gives "5,8,", where split drops the trailing empty part.
     * Then history 5,8,9 with "5,8," gives five parts, trimmed to "5,8,9". Duplicates are kept.
     */
    private String saveNearQaCid(String cid){
        if (mVisitHistoryList == null || mVisitHistoryList.size() < 1){
            return  cid;
        }
        if (mVisitHistoryList.size() > 2){
            cid = mVisitHistoryList.get(0).getCity_id() + ","
                    + mVisitHistoryList.get(1).getCity_id() + "," + mVisitHistoryList.get(2).getCity_id() + "," + cid;
        }else if (mVisitHistoryList.size() > 1){
            cid = mVisitHistoryList.get(0).getCity_id() + ","
                    + mVisitHistoryList.get(1).getCity_id() + "," + cid;
        }else {
            cid = mVisitHistoryList.get(0).getCity_id() + "," + cid;
        }

        String[] cids = cid.split(",");
        if (cids.length > 3){
            cid = cids[0] + "," + cids[1] + "," + cids[2];
        }
        qaCid = cid;
        SharePreUtil.getInstance().putString("home_near_qa_cityid",cid);
        return cid;
    }

    /**
     * Stops the spinner only when all six sections have reported and a refresh is actually
     * running.
     */
    private void endResh() {
        if(mLoadHotData && mLoadRecommendData && mLoadMainData && mLoadBanner && mLoadContinent && mLoadVisitHistory) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onLoadMore() {
        if (mResponse!=null && mResponse.getData()!=null && mResponse.getData().isHas_next()) {
            if(mCurrentCity != null) {
                page++;
                mHomePresenter.loadHomeRecommends(BaseApplication.getInstance().getModel().getId() + "",
                        mCurrentCity.getId() + "",getNearQaCid(), page+"");
            }
        } else {
            homeRecommendAdapter.stopMore();
        }
    }
}
