/*
 * Drives the home screen: it asks an IHomePresenterImpl for banners, continents, visit history,
 * hot cities and scenes, and a paged recommendation feed. The presenter answers through the
 * IHomePageContract.CustomView callbacks, which fill the views. Six load flags are cleared by
 * reloadAllData and set by the callbacks that finish each part, and endResh uses them to stop the
 * pull-to-refresh spinner. Taps mostly navigate by posting EventBus events, often after switching
 * MainTabActivity to tab 1 and storing a Bundle in BaseApplication.lastBundle. Clipboard and typed
 * codes go to the inviteCode API, and a success can open the unlocked country, city or scene.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.child;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.caltevel.toolslib.util.QMUIStatusBarHelper;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.HomeDazhouAdapter;
import com.melrevik.mjtt_an_pro.adapter.HomeRecommendAdapter;
import com.melrevik.mjtt_an_pro.api.APIUtil;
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
import com.melrevik.mjtt_an_pro.events.ScanQRUnlockEvent;
import com.melrevik.mjtt_an_pro.events.StartScenicSportEvent;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.presenter.IHomePresenterImpl;
import com.melrevik.mjtt_an_pro.request.InviteCodeRequest;
import com.melrevik.mjtt_an_pro.response.AnchorsResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.HomeHotsResponse;
import com.melrevik.mjtt_an_pro.response.InvitationActivityEntity;
import com.melrevik.mjtt_an_pro.response.RecommendResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.UserFriendCodeResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.ui.CartoonChapterListActivity;
import com.melrevik.mjtt_an_pro.ui.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.CommentActivity;
import com.melrevik.mjtt_an_pro.ui.InvitationFriendActivity;
import com.melrevik.mjtt_an_pro.ui.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerListActivity;
import com.melrevik.mjtt_an_pro.ui.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.util.AnalyticUtil;
import com.melrevik.mjtt_an_pro.util.GlideContinentBannerImageLoader;
import com.melrevik.mjtt_an_pro.util.GlideImageLoader;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;
import com.melrevik.mjtt_an_pro.util.LogoutUtil;
import com.melrevik.mjtt_an_pro.util.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UMAnalyticUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.WeatherUril;
import com.melrevik.mjtt_an_pro.wight.MyGridView;
import com.melrevik.mjtt_an_pro.wight.dialog.HomeCodeDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.InputInviteCodeAfterDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.InputInviteCodeDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNeedPermissionDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment implements View.OnClickListener, IHomePageContract.CustomView, RecyclerArrayAdapter.OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener {
    private RecyclerView history;
    private RecyclerView hotCity, hotScene;
    private MyGridView dazhou;
    private Banner banner;
    private AppBarLayout mAppBarLayout;
    private TextView mTvSearch;
    private SwipeRefreshLayout mRefreshLayout;
    private IHomePresenterImpl mHomePresenter;
    private TextView mFlTuijian;
    private ImageView mIvWantFree;
    private ImageView mIvGoTop;
    private int mOldOffset = 0;
    /**
     * Set by showCodeDialog. showCode dismisses it on success, so showCode expects showCodeDialog
     * to have opened a dialog first.
     */
    HomeCodeDialog homeCodeDialog;
    /**
     * Holds the last clipboard text read by checkInviteCode. oldCode receives the same value at
     * the same moment.
     */
    private String code;
    private String oldCode;
    private boolean isCheckCode = false;
    private boolean isShowCodeDialog = false;
    /**
     * Created once by initHistoryAdapter and then reused. It reads mVisitHistoryList on every
     * bind, so replacing that list and notifying is enough to refresh the row.
     */
    private RecyclerView.Adapter<BaseViewHolder> mHistoryAdapter;
    private HomeDazhouAdapter dazhouAdapter;
    /**
     * Read both by showBanner and by its click handler, which indexes it by banner position.
     */
    private List<BannerEntity> mBannerList;
    /**
     * Holds the sorted list from showContinent, which clickContinent(int) searches by id.
     */
    private List<ContinentEntity> mContinentList;
    /**
     * Holds the last non-empty history. The history adapter, clickVisitHistory, saveNearQaCid and
     * the history-block visibility checks all read it.
     */
    private List<VisitHistoryEntity> mVisitHistoryList;
    private List<HomePageEntity> mHomeDataList;
    private List<HomeHotsResponse.DataBean.CityListBean> hotCityList;
    private List<HomeHotsResponse.DataBean.ContinentListBean> hotContinentList;
    private List<HomeHotsResponse.DataBean.SceneListBean> hotSceneList;
    /**
     * Holds the city shown in the current-city block. It is non-null once onCreateView has run,
     * because either a saved copy or a built-in default with id 139 is used. Its id is sent with
     * every recommendation request.
     */
    private CityResponse mCurrentCity;
    /**
     * This is one of six completion flags for a load round, together with mLoadBanner,
     * mLoadContinent, mLoadHotData, mLoadRecommendData and mLoadMainData. The matching success or
     * failure callback sets each flag, reloadAllData clears them, and endResh waits for all six.
     */
    private boolean mLoadVisitHistory;
    private boolean mLoadBanner;
    private boolean mLoadContinent;
    private boolean mLoadHotData;
    private boolean mLoadRecommendData;

    private boolean mLoadMainData;
    /**
     * Set true in onCreateView and false when onMessageEvent(NetworkConnectEvent) starts a reload.
     */
    private boolean mLoadNew;
    private LinearLayout mNearLayout;
    private ImageView mIvWeather;
    private TextView mTvWeather;
    private LinearLayout mLlWeather;
    private LinearLayout mLlCurrentScens;
    private RelativeLayout mRlScene1, mRlScene2, mRlScene3;
    private ImageView mIvImg1, mIvImg2, mIvImg3;
    private TextView mTvName1, mTvName2, mTvName3;
    private TextView mTvSceneSize;
    private TextView mTvCurrentCity;
    private RelativeLayout mRlCurrentCity;
    /**
     * Holds the search suggestion currently in the search box, or null until showRecommSearch gets
     * a non-empty list. Its id is sent when asking for the next suggestion, and it rides along
     * with the search jump event.
     */
    private RecommendSearchEntity mRecommendSearch;
    private boolean mShowGoTop;
    /**
     * Records the connectivity seen at view creation, and becomes true after a network-restore
     * reload. That reload only runs while this is false, so it fires at most once for a view that
     * started offline.
     */
    private boolean mOldNetStatus;
    private InputInviteCodeDialog mInputInviteCodeDialog;
    private InputInviteCodeAfterDialog mAfterDialog;
    private HomeRecommendAdapter homeRecommendAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Holds the latest recommendation page. onLoadMore reads its has_next flag to decide whether
     * another page exists.
     */
    private RecommendResponse mResponse;
    /**
     * Tracks the 1-based page of the recommendation feed, reset to 1 on view creation and refresh.
     * onLoadMore increments it before requesting, and loadHomeRecommendsFail rolls it back, so a
     * failed page 3 returns it to 2.
     */
    private int page = 1;
    /**
     * Inflated once and kept across onDestroyView and onCreateView, so a rebuilt view reuses the
     * same widgets. initViews still re-binds every field and listener onto it.
     */
    private View mRootView;
    /**
     * Holds the comma-separated city ids for the Q&A part of the recommendation request.
     * saveNearQaCid builds it and is fed it back as the trailing value.
     */
    private String qaCid = "";
    /**
     * Kept so initViews can remove the previous listener before adding a new one. The root view is
     * cached, so without the removal each view re-creation would stack another listener on the
     * same RecyclerView.
     */
    private RecyclerView.OnScrollListener mScrollListener;
    private AppBarLayout.OnOffsetChangedListener mOffsetListener;

    /**
     * No arguments are set; all state is loaded in the lifecycle methods.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    /**
     * Runs once per fragment instance, so the presenter and the recommendation adapter survive
     * view re-creation. The adapter's view_more footer calls back into onLoadMore, and item taps
     * call onItemClick.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the isRegistered check in onCreateView and the unregister in onDestroyView.
        // EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        mHomePresenter = new IHomePresenterImpl(this.getActivity(), this);
        homeRecommendAdapter = new HomeRecommendAdapter(this.getActivity());
        homeRecommendAdapter.setOnItemClickListener(this);
        homeRecommendAdapter.setMore(R.layout.view_more, this);

    }

    
    /**
     * Builds or reuses the root view, restores the current city, starts a full load and checks the
     * clipboard for a code. The order matters: initViews binds the widgets that
     * showCurrentCityInfo fills, and mCurrentCity must be set before loadData reads its id.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_home, container, false);
        }
        // A new view always starts the feed at page 1, so initHomeRecommend clears old cards
        // instead of appending.
        page = 1;
        initViews();
        // onDestroyView unregisters, but onCreate does not run again when only the view is
        // rebuilt, so registration is restored here. The check avoids a second registration on
        // first creation.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // Restores the city saved by onMessageEvent(NoticeShowCurrentCityEvent). When nothing is
        // saved, a fixed default city with id 139 is built so later code can use mCurrentCity
        // without a null check.
        mCurrentCity = (CityResponse) SharePreUtil.getInstance().getObject("last_current_city_entity", CityResponse.class);
        if (mCurrentCity == null) {
            mCurrentCity = new CityResponse();
            mCurrentCity.set_id(0);
            mCurrentCity.setCenter_latitude("31.2273");
            mCurrentCity.setCenter_longitude("31.2273");
            mCurrentCity.setId(139);
        }
        showCurrentCityInfo();

        mLoadNew = true;

        loadData();

        // Captured here so a later NetworkConnectEvent can tell whether this view started offline.
        mOldNetStatus = NetUtils.getNetUtilsIntance().isConnected(getActivity());

        // Runs on every view creation, so the clipboard is checked again each time the home view
        // is built.
        checkInviteCode();
        return mRootView;
    }


    /**
     * Looks up every widget in mRootView and gives the three horizontal rows their layout
     * managers. It wires the click targets to onClick and installs the refresh, scroll and app-bar
     * listeners.
     */
    private void initViews() {
        mAppBarLayout = (AppBarLayout) mRootView.findViewById(R.id.appbarlayout);
        dazhou = (MyGridView) mRootView.findViewById(R.id.dazhou);
        mNearLayout = (LinearLayout) mRootView.findViewById(R.id.near_layout);
        banner = (Banner) mRootView.findViewById(R.id.banner);
        history = (RecyclerView) mRootView.findViewById(R.id.recyclerView_history);
        hotCity = (RecyclerView) mRootView.findViewById(R.id.recyclerView_hot_city);
        hotScene = (RecyclerView) mRootView.findViewById(R.id.recyclerView_hot_scene);

        LinearLayoutManager historyLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        history.setLayoutManager(historyLayoutManager);
        LinearLayoutManager hotCityLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        hotCity.setLayoutManager(hotCityLayoutManager);
        LinearLayoutManager hotSceneLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        hotScene.setLayoutManager(hotSceneLayoutManager);
        mRootView.findViewById(R.id.tv_location).setOnClickListener(this);
        mTvSearch = (TextView) mRootView.findViewById(R.id.tv_search);
        mFlTuijian = (TextView) mRootView.findViewById(R.id.tuijian_layout);
        mRootView.findViewById(R.id.go_search).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_want).setOnClickListener(this);
        mIvWantFree = (ImageView) mRootView.findViewById(R.id.iv_want_free);
        mIvWantFree.setOnClickListener(this);
        mIvGoTop = (ImageView) mRootView.findViewById(R.id.iv_go_top);
        mIvGoTop.setOnClickListener(this);
        mRlCurrentCity = (RelativeLayout) mRootView.findViewById(R.id.rl_current_city);
        mRlCurrentCity.setOnClickListener(this);
        mTvCurrentCity = (TextView) mRootView.findViewById(R.id.tv_current_city);
        mTvCurrentCity.setOnClickListener(this);

        mLlWeather = (LinearLayout) mRootView.findViewById(R.id.ll_weather);
        mLlWeather.setOnClickListener(this);
        mIvWeather = (ImageView) mRootView.findViewById(R.id.iv_weather);
        mTvWeather = (TextView) mRootView.findViewById(R.id.tv_weather);
        mLlCurrentScens = (LinearLayout) mRootView.findViewById(R.id.ll_current_scenes);
        mLlCurrentScens.setOnClickListener(this);
        mRlScene1 = (RelativeLayout) mRootView.findViewById(R.id.rl_scene_1);
        mRlScene2 = (RelativeLayout) mRootView.findViewById(R.id.rl_scene_2);
        mRlScene3 = (RelativeLayout) mRootView.findViewById(R.id.rl_scene_3);
        mIvImg1 = (ImageView) mRootView.findViewById(R.id.iv_scene_img_1);
        mIvImg2 = (ImageView) mRootView.findViewById(R.id.iv_scene_img_2);
        mIvImg3 = (ImageView) mRootView.findViewById(R.id.iv_scene_img_3);
        mTvName1 = (TextView) mRootView.findViewById(R.id.tv_scene_name_1);
        mTvName2 = (TextView) mRootView.findViewById(R.id.tv_scene_name_2);
        mTvName3 = (TextView) mRootView.findViewById(R.id.tv_scene_name_3);
        mTvSceneSize = (TextView) mRootView.findViewById(R.id.tv_scene_size);
        mRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.swipe_refresh_layout);
        // Pull-to-refresh restarts at page 1 and re-applies the history-block rule used at the end
        // of initViews. It then reloads everything, and the spinner stays until endResh sees all
        // six flags.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                if (SharePreUtil.getInstance().getBoolean("key_is_login") && mVisitHistoryList != null && mVisitHistoryList.size() > 0) {
                    mNearLayout.setVisibility(View.VISIBLE);
                } else {
                    mNearLayout.setVisibility(View.GONE);
                }
                reloadAllData();
            }
        });

        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerview_show_home);
        // The adapter was created in onCreate and is attached here to the recycler in the possibly
        // cached root.
        mRecyclerView.setAdapter(homeRecommendAdapter);

        // Lays the recommendation feed out as two vertical columns of staggered cards.
        final StaggeredGridLayoutManager staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredLayoutManager);
        mRecyclerView.removeOnScrollListener(mScrollListener);
        // This listener only logs the header position and the scroll delta; it changes no state.
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Log.i("HOMEFRAGMENT", "------ODF =    Y = " + mFlTuijian.getY() + "   DisplayHeight = " + Utils.getDisplayHeight(HomeFragment.this.getActivity()) + "dy == " + dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        };
        mRecyclerView.addOnScrollListener(mScrollListener);

        // Uses the same remove-then-add pattern as the scroll listener, so repeated initViews
        // calls keep one offset listener on the app bar.
        mAppBarLayout.removeOnOffsetChangedListener(mOffsetListener);
        mOffsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.i("ONOFFSETCHANGEDHOMEFRAGMENT", "------ODF =    Y = " + mFlTuijian.getY() + "   DisplayHeight = " + Utils.getDisplayHeight(HomeFragment.this.getActivity()) + "dy == " + verticalOffset);

                // An offset of 0 means the app bar is fully expanded, so refresh is enabled and
                // any fling of the feed is stopped. Any negative offset disables refresh, so
                // dragging down scrolls content instead of starting a refresh.
                if (verticalOffset >= 0) {
                    mRecyclerView.stopScroll();
                    mRefreshLayout.setEnabled(true);

                } else {
                    mRefreshLayout.setEnabled(false);
                }

                // The go-to-top button appears only once the app bar has moved more than 1840
                // pixels up. For example, an offset of -2000 shows it and -1000 hides it.
                if (verticalOffset < -1840) {
                    mIvGoTop.setVisibility(View.VISIBLE);
                } else {
                    mIvGoTop.setVisibility(View.GONE);
                }
            }
        };
        mAppBarLayout.addOnOffsetChangedListener(mOffsetListener);

        // On the first creation mVisitHistoryList is still null, so the block stays hidden until
        // showVisitHistory reveals it. On a rebuilt view the earlier list decides.
        if (SharePreUtil.getInstance().getBoolean("key_is_login") && mVisitHistoryList != null && mVisitHistoryList.size() > 0) {
            mNearLayout.setVisibility(View.VISIBLE);
        } else {
            mNearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a new load round with page 1 and all six completion flags cleared, so endResh waits
     * for fresh answers. loadData then marks visit history as done at once for a logged-out user.
     */
    private void reloadAllData() {
        page = 1;
        mLoadHotData = false;
        mLoadRecommendData = false;
        mLoadMainData = false;
        mLoadBanner = false;
        mLoadContinent = false;
        mLoadVisitHistory = false;
        loadData();
    }

    /**
     * Reads the first clipboard item as text and, if it looks like a short code, asks the
     * presenter to verify it with checkUnlockCode. It returns early when detached, because the
     * clipboard service is reached through the activity.
     */
    private void checkInviteCode() {
        if (getActivity() == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            if (clipboard.getPrimaryClip() != null && clipboard.getPrimaryClip().getItemCount() > 0) {
                // getText is null for clips that carry no text, so the result becomes a null
                // String instead of calling toString on null.
                CharSequence clipText = clipboard.getPrimaryClip().getItemAt(0).getText();
                String text = clipText == null ? null : clipText.toString();
                if (!TextUtils.isEmpty(text)) {
                    code = text;
                    oldCode = code;
                    // Only codes of 1 to 19 ASCII letters or digits are sent. For example,
                    // "AB12CD" is checked, while "AB-12" or a 25-character string is ignored.
                    if (!TextUtils.isEmpty(code) && code.length() < 20 && isLetterDigit(code)) {
                        mHomePresenter.checkUnlockCode(getActivity(), code);
                    }
                }
            }
        }
    }

    /**
     * Returns true when the whole string is one or more ASCII letters or digits: "a9Z" matches,
     * while "" and "a 9" do not. A null argument throws, so callers check for emptiness first.
     */
    public boolean isLetterDigit(String str) {
        String regex = "^[a-z0-9A-Z]+$";
        return str.matches(regex);
    }

    /**
     * Builds a fresh HomeCodeDialog on each call and keeps it in homeCodeDialog for showCode. The
     * confirm button sends a logged-out user to LoginActivity through a FragmentJumpEvent and
     * otherwise submits the code with authUnlockCode. The cancel listener adds no action of its
     * own.
     */
    private void showCodeDialog(String codeTitle, final String code) {
        homeCodeDialog = new HomeCodeDialog(getActivity()).builder();
        homeCodeDialog.setCode(codeTitle, code)
                .setNegativeButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                            EventBus.getDefault().post(new FragmentJumpEvent(null, new Intent(getActivity(), LoginActivity.class), 0));
                        } else {
                            authUnlockCode(code);
                        }
                    }
                }).show();
    }


    /**
     * Opens the dialog for typing an invite code. OK with an empty entry is ignored; otherwise the
     * dialog is dismissed and the code goes to authInviteCode. The failure dialogs reopen this
     * one, which gives the user a retry loop.
     */
    private void showInputInvCode() {
        mInputInviteCodeDialog = new InputInviteCodeDialog(getActivity(), R.style.MyDialogStyle_nickName, true) {
            @Override
            public void onClickOK(String mCode) {
                if (!TextUtils.isEmpty(mCode)) {
                    mInputInviteCodeDialog.dismiss();
                    authInviteCode(mCode);
                }
            }

            @Override
            public void onClickCancel() {
            }
        };
        mInputInviteCodeDialog.show();
    }


    /**
     * Posts the code and the user id as JSON to the inviteCode endpoint, authorised with the
     * model's token. A body "code" of "0" refreshes unlock data and shows a success dialog whose
     * join button opens the unlocked item. Any other outcome shows showFalseAfterDialog, so every
     * failure here can be retried.
     */
    private void authInviteCode(String mCode) {

        //初始化bean
        InviteCodeRequest request = new InviteCodeRequest();
        request.invi_code = mCode;
        request.user_id = BaseApplication.getInstance().getModel().getId();

        // When offline, only a toast is shown and no request is made.
        if (!NetUtils.getNetUtilsIntance().isConnected(getActivity())) {
            ToastUtil.show(getActivity(), getActivity().getResources().getString(R.string.network_error));
        } else {
            //解析bean
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), new Gson().toJson(request));
            //请求
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).inviteCode(requestBody).enqueue(
                    new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // Only successful HTTP responses are parsed; anything else gets the
                            // generic failure dialog.
                            if (response.isSuccessful()) {
                                try {
                                    String json = response.body().string();
                                    JSONObject jsonObject = new JSONObject(json);
                                    // getString throws JSONException when "code" is missing, which
                                    // leads to the parse-error dialog below.
                                    String code = jsonObject.getString("code");
                                    String msg = Utils.getJsonStrValue(jsonObject, "msg");
                                    final JSONObject data = Utils.getJsonObject(jsonObject, "data");
                                    if (code.equals("0")) {
                                        //成功
                                        final String infoStr = JsonStrParseUtil.getUnlockCodeNotice(data, msg);
                                        final String type = Utils.getJsonStrValue(data, "unlock_type");
                                        // Only the first returned id is used. An empty list leaves
                                        // id at 0, and unlockJoin still receives that value.
                                        final List<Integer> list = JsonStrParseUtil.getUnlockCodeIds(data, type);
                                        //刷新解锁状态
                                        UnlockUtils.loadAllUnlockInfo(getActivity(), 17031);
                                        int idd = 0;
                                        if (list.size() > 0) {
                                            idd = list.get(0).intValue();
                                        }
                                        final int id = idd;
                                        // The success dialog's OK adds nothing; its join button
                                        // hands the unlock type and id to unlockJoin.
                                        mAfterDialog = new InputInviteCodeAfterDialog(getActivity(), R.style.MyDialogStyle_nickName, true, type, infoStr) {
                                            @Override
                                            public void onClickOK() {
                                            }

                                            @Override
                                            public void onClickJoin() {
                                                unlockJoin(type, id);
                                            }
                                        };
                                        mAfterDialog.show();
                                    } else {
                                        showFalseAfterDialog(msg);
                                    }
                                } catch (IOException e) {
                                    // A failed body read and malformed JSON each get their own
                                    // fixed message in the same retryable failure dialog.
                                    LogUtil.d("", e);
                                    showFalseAfterDialog("邀请码无效或已使用");
                                } catch (JSONException e) {
                                    LogUtil.d("", e);
                                    showFalseAfterDialog("数据解析异常");
                                }
                            } else {
                                showFalseAfterDialog("邀请码无效或已使用");
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Transport failures, such as no connection or a timeout, also use the
                            // failure dialog so the user can try again.
                            showFalseAfterDialog("网络异常，请重试");
                        }
                    });
        }
    }

    /**
     * Shows the failure variant of the result dialog, with the false flag and an empty type,
     * carrying the given text. Its OK reopens the code entry dialog, and its join button does
     * nothing.
     */
    private void showFalseAfterDialog(String errorInfo) {
        mAfterDialog = new InputInviteCodeAfterDialog(getActivity(), R.style.MyDialogStyle_nickName, false, "", errorInfo) {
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
     * Submits a clipboard code to the same inviteCode endpoint as authInviteCode and handles
     * success the same way. There is no network pre-check, and only a non-zero "code" leads to the
     * retry dialog. Read and parse errors become centred toasts, and HTTP or transport errors go
     * to the shared Utils handlers.
     */
    private void authUnlockCode(String mCode) {

        //初始化bean
        InviteCodeRequest request = new InviteCodeRequest();
        request.invi_code = mCode;
        request.user_id = BaseApplication.getInstance().getModel().getId();
        //解析bean
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), new Gson().toJson(request));
        //请求
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).inviteCode(requestBody).enqueue(
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                String json = response.body().string();
                                JSONObject jsonObject = new JSONObject(json);
                                String code = jsonObject.getString("code");
                                String msg = Utils.getJsonStrValue(jsonObject, "msg");
                                // "0" means success, and the data object is read only on this
                                // branch.
                                if (code.equals("0")) {
                                    JSONObject data = Utils.getJsonObject(jsonObject, "data");
                                    final String infoStr = JsonStrParseUtil.getUnlockCodeNotice(data, msg);
                                    UnlockUtils.loadAllUnlockInfo(getActivity(), 17031);
                                    final String type = Utils.getJsonStrValue(data, "unlock_type");
                                    final List<Integer> list = JsonStrParseUtil.getUnlockCodeIds(data, type);
                                    int idd = 0;
                                    if (list.size() > 0) {
                                        idd = list.get(0).intValue();
                                    }
                                    final int id = idd;
                                    mAfterDialog = new InputInviteCodeAfterDialog(getActivity(), R.style.MyDialogStyle_nickName, true, type, infoStr) {
                                        @Override
                                        public void onClickOK() {
                                        }

                                        @Override
                                        public void onClickJoin() {
                                            unlockJoin(type, id);
                                        }
                                    };
                                    mAfterDialog.show();
                                } else {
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
                            } catch (IOException e) {
                                LogUtil.d("", e);
                                ToastUtil.showInCenter(getActivity(), "数据解析异常,请重试1");
                            } catch (JSONException e) {
                                LogUtil.d("", e);
                                ToastUtil.showInCenter(getActivity(), "数据解析异常,请重试2");
                            }

                        } else {
                            // Error bodies are handed to Utils.dealWithErrorInfo instead of a
                            // dialog.
                            Utils.dealWithErrorInfo(getActivity(), response.errorBody());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Utils.dealwithFailThrowable(getActivity(), t);
                    }
                });
    }

    /**
     * Opens what an unlock granted, chosen by its type string. "country" posts a FragmentJumpEvent
     * with the id as a string country_id, and "city" posts StartScenicSportEvent with an int
     * city_id on tab 1. "scene" launches ChildScenicActivity with type 7 and a string scene_id,
     * and any other type does nothing.
     */
    private void unlockJoin(String type, int idd) {
        Log.d("unlockJoin", "type = " + type + "   idd = " + idd);
        if (type.equals("country")) {
            Bundle bundle = new Bundle();
            bundle.putString("country_id", "" + idd);
            EventBus.getDefault().post(new FragmentJumpEvent(bundle, null, 1));
        } else if (type.equals("city")) {
            Bundle bundle = new Bundle();
            bundle.putInt("city_id", idd);
            ((MainTabActivity) getActivity()).setCustomTab(1);
            // The same bundle goes into BaseApplication.lastBundle and into the event. This
            // tab-switch, store and post sequence repeats for every city jump in the class.
            BaseApplication.getInstance().lastBundle = bundle;
            EventBus.getDefault().post(new StartScenicSportEvent(bundle));
        } else if (type.equals("scene")) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 7);
            bundle.putString("scene_id", "" + idd);
            Intent intent = new Intent(getActivity(), ChildScenicActivity.class);
            // NEW_TASK is set on this intent, unlike the other scene intents built in this class.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("bundle", bundle);
            EventBus.getDefault().post(new FragmentJumpEvent(null, intent, 0));
        }
    }


    /**
     * Fires every home request through the presenter, and the answers arrive later through the
     * view callbacks in any order. Go-top and want-free status, banner, continents, hot data, the
     * main list and the feed are requested for everyone. History, user info and purchased cities
     * are requested only when logged in.
     */
    private void loadData() {
        mHomePresenter.getGoTopStatus(getActivity());
        mHomePresenter.getWantFreeStatus(getActivity());
        mHomePresenter.loadBanner(getActivity());
        mHomePresenter.loadContinent();
        if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
            mHomePresenter.loadVisitHistory(true);
            mHomePresenter.loadUserInfo(getActivity(), String.valueOf(BaseApplication.getInstance().getModel().getId()));
            loadPurchasedCity();
        } else {
            // A logged-out user gets no history request, so the flag is set now; otherwise endResh
            // would never stop the spinner.
            mLoadVisitHistory = true;
        }

        mHomePresenter.loadHomeDataList();
        mHomePresenter.loadHomeHots();

        if (mCurrentCity != null) {
            Log.d("loadData", "loadData:  ===  " + mCurrentCity.toString());

            // Sends the user id, the current city id, the near Q&A city ids and the page number,
            // all as strings.
            mHomePresenter.loadHomeRecommends("" + BaseApplication.getInstance().getModel().getId(), "" + mCurrentCity.getId(), getNearQaCid(), "" + page);
        }
    }

    /**
     * Requests a search suggestion, passing "-1" before any has been shown and afterwards the id
     * of the one on screen. The result arrives in showRecommSearch.
     */
    private void loadRecommendSearch() {
        String cid = "-1";
        if (mRecommendSearch != null) {
            cid = mRecommendSearch.getId();
        }

        mHomePresenter.getRecommendSearch(getActivity(), cid);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 1105 is handled, by showing the camera
        // permission dialog.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1105) {
                new ShowNeedPermissionDialog(getActivity(), "type_camera").show();
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_location:
                // When online, a debounced tap either asks for the coarse location permission or
                // posts LoadNearCityEvent(true, false). When offline, it shows the network toast.
                // If a last location city id is also stored (not -1), it opens the scenic tab with
                // type 1122 in the bundle.
                if (NetUtils.getNetUtilsIntance().isConnected(getActivity())) {
                    UMAnalyticUtil.analyticClickEvent("home_location");
                    if (!Utils.isFastClick()) {
                        if (!Utils.getPermissionStatus(getActivity(), "android.permission.ACCESS_COARSE_LOCATION")) {
                            new ShowNeedPermissionDialog(getActivity(), "type_location").show();
                        } else {
                            EventBus.getDefault().post(new LoadNearCityEvent(true, false));
                        }
                    }
                } else {
                    UMAnalyticUtil.analyticClickEvent("home_location");
                    ToastUtil.show(getActivity(), getString(R.string.network_error));
                    if (SharePreUtil.getInstance().getInt("home_location_last_city_id") != -1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1122);
                        ((MainTabActivity) getActivity()).setCustomTab(1);
                        BaseApplication.getInstance().lastBundle = bundle;
                        EventBus.getDefault().post(new StartScenicSportEvent(bundle));

                    }
                }
                break;
            //点击了想去
            case R.id.tv_want:
                UMAnalyticUtil.analyticClickEvent("home_want");
                startwWantPage();
                break;
            case R.id.go_search:
                UMAnalyticUtil.analyticClickEvent("home_search");
                FragmentJumpEvent event = new FragmentJumpEvent(null, null, 3);
                // mRecommendSearch may still be null if no suggestion has arrived yet.
                event.setRecommendSearchEntity(mRecommendSearch);
                EventBus.getDefault().post(event);
                break;

            case R.id.rl_current_city:
            case R.id.tv_current_city:
            case R.id.ll_current_scenes:
                // The current-city block, its label and its scene strip all open the current city
                // without the map.
                clickHotCity(mCurrentCity, false);
                break;

            case R.id.ll_weather:
                // Nothing happens until the current city carries weather data.
                if (mCurrentCity != null && mCurrentCity.getWeather() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("weather", mCurrentCity.getWeather());
                    bundle.putString("city_name", mCurrentCity.getName());
                    EventBus.getDefault().post(new FragmentJumpEvent(bundle, null, 6));
                }

                break;
            case R.id.iv_go_top:
                try {
                    // Resets the AppBarLayout behaviour's offset to 0 to expand the bar, then
                    // scrolls the feed to its first item. The cast expects CoordinatorLayout
                    // params, and any exception is only logged.
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
                    CoordinatorLayout.Behavior behavior = params.getBehavior();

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
            case R.id.iv_want_free:
                UMAnalyticUtil.analyticClickEvent("want_free");
                // Logged-out users go to login. Logged-in users open InvitationFriendActivity only
                // once showInvitationEnter has stored invitation info; before that the tap does
                // nothing.
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    EventBus.getDefault().post(new FragmentJumpEvent(null, new Intent(getActivity(), LoginActivity.class), 0));
                } else {
                    if (BaseApplication.getInstance().mInvitationActivityInfo != null) {
                        Intent intent = new Intent(getActivity(), InvitationFriendActivity.class);
                        intent.putExtra("info", BaseApplication.getInstance().mInvitationActivityInfo);
                        EventBus.getDefault().post(new FragmentJumpEvent(null, intent, 0));
                    }

                }
                break;

            default:
                break;
        }
    }

    @Override
    public void showRecommSearch(List<RecommendSearchEntity> list) {
        // Takes only the first suggestion, shares it through BaseApplication and shows its title
        // in the search box. A null or empty list keeps the previous suggestion.
        if (list != null && list.size() > 0) {
            mRecommendSearch = list.get(0);
            BaseApplication.getInstance().mRecommendSearch = mRecommendSearch;
            mTvSearch.setText(mRecommendSearch.getTitle());
        }
    }


    @Override
    public void loadHomeInfoFail(String msg) {
        // A failure still counts as a finished part, so the refresh spinner can stop.
        showMsg(msg, false);
        mLoadMainData = true;
        endResh();
    }

    @Override
    public void showHomeInfo(List<HomePageEntity> list) {
        // Stores the main list and marks it as loaded; no widget is filled from it here.
        mLoadMainData = true;
        mHomeDataList = list;
        endResh();

    }

    @Override
    public void showHotCity(RecyclerView recyclerView, List<HomeHotsResponse.DataBean.CityListBean> list) {
        initHotCityView2(recyclerView, list);
    }

    @Override
    public void showHomeHots(HomeHotsResponse response) {
        // Splits the hot data into city, continent and scene lists and renders the city and scene
        // rows. The continent list is only stored.
        mLoadHotData = true;
        hotCityList = response.getData().getCity_list();
        hotContinentList = response.getData().getContinent_list();
        hotSceneList = response.getData().getScene_list();

        showHotCity(hotCity, hotCityList);
        showHotScene(hotScene, hotSceneList);
        endResh();

    }


    @Override
    public void showHomeRecommends(RecommendResponse response) {
        // Stores the response for onLoadMore's has_next check, then fills the feed according to
        // the current page.
        mLoadRecommendData = true;
        mResponse = response;
        showHomeRecommend(mRecyclerView, response.getData().getResults());
        endResh();

    }

    @Override
    public void showHomeRecommend(RecyclerView recyclerView, List<RecommendResponse.DataBean.ResultsBean> list) {
        initHomeRecommend(recyclerView, list);
    }

    @Override
    public void loadHomeHotsFail(String msg) {
        showMsg(msg, false);
        mLoadHotData = true;
        endResh();
    }

    @Override
    public void loadHomeRecommendsFail(String msg) {
        showMsg(msg, false);
        // For a failed later page, page is rolled back (for example 4 to 3) and load-more is
        // paused, so the same page is requested again next time. A failed first page only marks
        // the part as done.
        if (page > 1) {
            page--;
            homeRecommendAdapter.pauseMore();
        }
        mLoadRecommendData = true;
        endResh();
    }

    @Override
    public void showMsg(String msg, boolean logoutOnNewPhone) {
        // Shows msg as a toast and, when logoutOnNewPhone is true, also calls
        // LogoutUtil.noticeNewPhoneLogin.
        ToastUtil.show(getActivity(), msg);
        if (logoutOnNewPhone) {
            LogoutUtil.noticeNewPhoneLogin(getActivity());
        }
    }

    @Override
    public void showBanner(Banner banner) {
        // Configures the top banner from mBannerList to auto-play every 4500 ms, starts it, then
        // routes taps by banner type. Callers must set mBannerList first.
        banner.setImageLoader(new GlideImageLoader(true));
        banner.setImages(mBannerList);
        banner.isAutoPlay(true);
        banner.setDelayTime(4500);
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Rapid repeated taps are dropped.
                if (Utils.isFastClick()) {
                    return;
                }

                // The banner reports positions from 1, so tapping the first slide gives position 1
                // and reads mBannerList index 0.
                final BannerEntity bannerInfo = (BannerEntity) mBannerList.get(position - 1);
                UMAnalyticUtil.analyticClickEvent(bannerInfo.code);
                AnalyticUtil.bannerClick(bannerInfo.code);
                Log.d("HomeFragment", "bannertype = " + bannerInfo.getType());
                switch (bannerInfo.getType()) {
                    //1:城市    2:url   3:主播   4:故事汇   5: 小程序路径  6 问答
                    case 1:

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("cityResponse", bannerInfo.city_info);
                        // If the banner's city matches the last city opened from home, only the
                        // tab is switched. Otherwise the city also goes out through lastBundle and
                        // StartScenicSportEvent.
                        CityResponse lastcity = (CityResponse) SharePreUtil.getInstance().getObject("home_open_last_city_info", CityResponse.class);
                        if (lastcity != null && bannerInfo.city_info.getId() == lastcity.getId()) {
                            ((MainTabActivity) getActivity()).setCustomTab(1);
                        } else {
                            ((MainTabActivity) getActivity()).setCustomTab(1);
                            BaseApplication.getInstance().lastBundle = bundle;
                            EventBus.getDefault().post(new StartScenicSportEvent(bundle));
                        }
                        break;
                    case 2://url
                        // Links containing the substring tested here open with type 1; all others
                        // open with type 0.
                        if (!bannerInfo.link_url.contains("taobao")) {
                            Intent intent = new Intent(getActivity(), ShowWebPageActivity.class);
                            intent.putExtra("type", 0);
                            intent.putExtra("load_url", bannerInfo.link_url);
                            EventBus.getDefault().post(new FragmentJumpEvent(null, intent, 0));
                        } else {
                            Intent intent = new Intent(getActivity(), ShowWebPageActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("load_url", bannerInfo.link_url);
                            EventBus.getDefault().post(new FragmentJumpEvent(null, intent, 0));
                        }
                        break;
                    case 3://主播
                        bundle = new Bundle();
                        // Anchor banners pass the anchor's id, nickname and avatar with jump
                        // target 4.
                        bundle.putInt("anchor_id", bannerInfo.getAnchor_info().getId());
                        bundle.putString("name", bannerInfo.getAnchor_info().getNickname());
                        bundle.putString("image", bannerInfo.getAnchor_info().getAvatar());
                        EventBus.getDefault().post(new FragmentJumpEvent(bundle, null, 4));
                        break;
                    case 4://故事汇
                        bundle = new Bundle();
                        // Album banners pass the album id as a string with jump target 5.
                        bundle.putString("id", "" + bannerInfo.getAlbum_info().getId());
                        EventBus.getDefault().post(new FragmentJumpEvent(bundle, null, 5));
                        break;
                    case 5:
                        //小程序
                        Utils.openMiniProgram(getActivity(), bannerInfo.getMiniapp_id(), bannerInfo.getMiniapp_path());
                        break;
                    case 6:
                        // Opens the question list for the banner's Q&A set, with an empty second
                        // argument.
                        QuestionAnswerListActivity.openQuestionListTargetShow(getActivity(), bannerInfo.getQa_set_id(), "");
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    public void showVisitList(RecyclerView recyclerView) {
        initVisitHistoryView(recyclerView);
    }

    /**
     * Creates the history adapter, which binds city names from mVisitHistoryList at bind time and
     * counts 0 while that list is null. A tap passes the bound position to clickVisitHistory.
     */
    private void initHistoryAdapter(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mHistoryAdapter = new RecyclerView.Adapter<BaseViewHolder>() {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_home_visit_history, parent, false));
            }


            @Override
            public void onBindViewHolder(final BaseViewHolder holder, final int position) {
                //名称
                holder.setText(R.id.tv_history_name, mVisitHistoryList.get(position).getCity_name());
                holder.getView(R.id.rl_history).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickVisitHistory(position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mVisitHistoryList == null ? 0 : mVisitHistoryList.size();
            }
        };
        recyclerView.setAdapter(mHistoryAdapter);
    }

    /**
     * Reuses the existing adapter when there is one: it re-applies a layout manager, notifies and
     * reattaches. This lets a rebuilt view show the same adapter with current data.
     */
    private void initVisitHistoryView(RecyclerView recyclerView) {
        if (mHistoryAdapter == null) {
            initHistoryAdapter(recyclerView);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            mHistoryAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(mHistoryAdapter);
        }
    }


    private void initHomeRecommend(RecyclerView recyclerView, final List<RecommendResponse.DataBean.ResultsBean> list) {
        // Page 1 replaces the feed contents and later pages append. For example, a refresh clears
        // the old cards before adding the new ones, while page 2 adds its cards below page 1.
        if (page == 1) {
            homeRecommendAdapter.clear();
            homeRecommendAdapter.addAll(list);
        } else {
            homeRecommendAdapter.addAll(list);
        }
    }

    /**
     * Each call installs a new adapter over the given list, so new hot data fully replaces the
     * row. A tap opens the scenic tab with the city's id and name.
     */
    private void initHotCityView2(RecyclerView recyclerView, final List<HomeHotsResponse.DataBean.CityListBean> list) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_home_hot_city2, parent, false));
            }


            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                final HomeHotsResponse.DataBean.CityListBean cityBean = list.get(position);
                holder.setText(R.id.tv_city_name, cityBean.getName());
                GlideUtil.glideLoadImg(getActivity(), cityBean.getImage(), R.drawable.bg_default_country, (ImageView) holder.getView(R.id.iv_city_img), RoundedCornersTransformation.CornerType.ALL);
                holder.getView(R.id.rl_hot_city).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("city_id", cityBean.getId());
                        bundle.putString("city_name", cityBean.getName());
                        ((MainTabActivity) getActivity()).setCustomTab(1);
                        BaseApplication.getInstance().lastBundle = bundle;
                        EventBus.getDefault().post(new StartScenicSportEvent(bundle));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return list == null ? 0 : list.size();
            }
        });
    }

    @Override
    public void showHotScene(RecyclerView recyclerView, List<HomeHotsResponse.DataBean.SceneListBean> list) {
        initHotScene2(recyclerView, list);
    }

    /**
     * Uses the same pattern for hot scenes. A tap opens ChildScenicActivity with the scene id as a
     * string, type 1 and no map.
     */
    private void initHotScene2(RecyclerView recyclerView, final List<HomeHotsResponse.DataBean.SceneListBean> list) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_home_hot_scene2, parent, false));
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                final HomeHotsResponse.DataBean.SceneListBean scene = list.get(position);
                GlideUtil.glideLoadImg(getActivity(), scene.getImage(), R.drawable.bg_default_child, (ImageView) holder.getView(R.id.iv_scene_img), RoundedCornersTransformation.CornerType.ALL);
                holder.setText(R.id.tv_scene_name, scene.getName());
                holder.getView(R.id.rl_hot_scene).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("scene_id", String.valueOf(scene.getId()));
                        bundle.putInt("type", 1);
                        bundle.putBoolean("show_map", false);
                        Intent intent = new Intent(getActivity(), ChildScenicActivity.class);
                        intent.putExtra("bundle", bundle);
                        EventBus.getDefault().post(new FragmentJumpEvent(null, intent, 0));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return list == null ? 0 : list.size();
            }
        });
    }

    @Override
    public void showStory(RecyclerView recyclerView, List<HomeStory> list, int tagIndex) {
        initStoryView(recyclerView, list, tagIndex);
    }

    /**
     * Builds a story row whose image tap logs "home_story_<tagIndex>_<position+1>" and then opens
     * the story through clickStory. For example, tag 2 and the first item give home_story_2_1.
     */
    private void initStoryView(RecyclerView recyclerView, final List<HomeStory> list, final int tagIndex) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_home_story, parent, false));
            }


            @Override
            public void onBindViewHolder(final BaseViewHolder holder, final int position) {
                final HomeStory story = list.get(position);
                GlideUtil.glideLoadImg(getActivity(), story.getBanner_image(), R.drawable.bg_default_country, (ImageView) holder.getView(R.id.iv_story_img), RoundedCornersTransformation.CornerType.ALL);
                holder.getView(R.id.iv_story_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMAnalyticUtil.analyticClickEvent("home_story_" + tagIndex + "_" + (position + 1));

                        clickStory(story);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return list == null ? 0 : list.size();
            }
        });
    }

    @Override
    public void showContinentBanner(final Banner banner, final List<HomeBannerEntity> list, final int tagIndex) {
        // Sets up a continent advert banner like the top banner, but with its own image loader.
        // The analytics key uses the raw 1-based position while the item read is position - 1, so
        // the first slide logs home_advert_<tagIndex>_1 and opens list index 0.
        banner.setImageLoader(new GlideContinentBannerImageLoader(true));
        banner.setImages(list);
        banner.isAutoPlay(true);
        banner.setDelayTime(4500);
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                UMAnalyticUtil.analyticClickEvent("home_advert_" + tagIndex + "_" + position);
                clickAdvers(list.get(position - 1));
            }
        });
    }

    @Override
    public void loadBannerSuccess(List<BannerEntity> bannerList) {
        // mBannerList is assigned before showBanner because both the image list and the click
        // handler read it.
        mLoadBanner = true;
        mBannerList = bannerList;
        showBanner(banner);
        endResh();
    }

    @Override
    public void showContinent(final List<ContinentEntity> list) {
        // Sorts the continents in place by ascending sort value, then fills the grid. The adapter
        // and its click handler are created once, and later calls only swap the data. A tap logs
        // home_continent_<position+1> and opens the continent.
        mLoadContinent = true;
        Collections.sort(list, new Comparator<ContinentEntity>() {
            @Override
            public int compare(ContinentEntity continentEntity, ContinentEntity t1) {
                int key = continentEntity.getSort();
                int key1 = t1.getSort();
                // The subtraction orders by sort value: sorts 3 and 1 give 2, so the continent
                // with sort 1 comes first.
                return key - key1;
            }
        });
        mContinentList = list;
        if (dazhouAdapter == null) {
            dazhouAdapter = new HomeDazhouAdapter();
            dazhouAdapter.setOnitemClickListener(new HomeDazhouAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ContinentEntity info, int position) {
                    UMAnalyticUtil.analyticClickEvent("home_continent_" + (position + 1));
                    clickContinent(info);
                }
            });
            dazhouAdapter.setData(getActivity(), mContinentList);
            dazhou.setAdapter(dazhouAdapter);
        } else {
            dazhouAdapter.setData(getActivity(), mContinentList);
            dazhouAdapter.notifyDataSetChanged();
        }
        endResh();
    }

    @Override
    public void showVisitHistory(List<VisitHistoryEntity> list) {
        // History is marked as loaded whatever arrives. Only a non-empty list replaces
        // mVisitHistoryList, updates the saved Q&A city ids and shows the row; a null or empty
        // list leaves the previous history as it was.
        mLoadVisitHistory = true;
        if (list != null && list.size() > 0) {
            // Runs after mVisitHistoryList holds the new list, so the saved ids come from the
            // received history.
            mVisitHistoryList = list;
            qaCid = saveNearQaCid(qaCid);
            // For a logged-out user the block is hidden even when history arrived.
            if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
                if (mVisitHistoryList.size() < 1) {
                    mNearLayout.setVisibility(View.GONE);
                } else {
                    mNearLayout.setVisibility(View.VISIBLE);
                    showVisitList(history);
                }
            } else {
                mNearLayout.setVisibility(View.GONE);
            }
        }
        endResh();
    }

    @Override
    public void loadBannerFail(String errorMsg) {
        // Like the other Fail callbacks, this toasts the message and still sets its flag, so one
        // failed part does not keep the spinner running.
        showMsg(errorMsg, false);
        mLoadBanner = true;
        endResh();
    }

    @Override
    public void loadContinentFail(String errorMsg) {
        showMsg(errorMsg, false);
        mLoadContinent = true;
        endResh();
    }

    @Override
    public void loadVisitHistoryFail(String errorMsg) {
        showMsg(errorMsg, false);
        mLoadVisitHistory = true;
        endResh();
    }

    @Override
    public void showUserInfo(UserModel model) {
        // Copies the token from the current in-memory model onto the freshly loaded one before
        // replacing it in BaseApplication and in preferences. It then posts a DeleteDownloadEvent
        // with "refresh".
        model.setToken(BaseApplication.getInstance().getModel().getToken());
        BaseApplication.getInstance().setModel(model);
        SharePreUtil.getInstance().saveObject("key_user_model", model);
        EventBus.getDefault().post(new DeleteDownloadEvent("refresh", false));
    }

    @Override
    public void clickContinent(ContinentEntity info) {
        // Opens a continent page by posting the continent as a parcelable with jump target 7.
        Bundle bundle = new Bundle();
        bundle.putParcelable("info", info);
        EventBus.getDefault().post(new FragmentJumpEvent(bundle, null, 7));
    }

    @Override
    public void clickVisitHistory(int position) {
        // Opens the scenic tab for the tapped history city, passing its id and name.
        VisitHistoryEntity historyEntity = mVisitHistoryList.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("city_id", historyEntity.getCity_id());
        bundle.putString("city_name", historyEntity.getCity_name());
        ((MainTabActivity) getActivity()).setCustomTab(1);
        BaseApplication.getInstance().lastBundle = bundle;
        EventBus.getDefault().post(new StartScenicSportEvent(bundle));
    }

    @Override
    public void clickHotCity(CityResponse bean, boolean showMap) {
        // Both branches pass the city as "cityResponse" through lastBundle and
        // StartScenicSportEvent; showMap only adds show_map=true.
        if (!showMap) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("cityResponse", bean);
            ((MainTabActivity) getActivity()).setCustomTab(1);
            BaseApplication.getInstance().lastBundle = bundle;
            EventBus.getDefault().post(new StartScenicSportEvent(bundle));
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("cityResponse", bean);
            bundle.putBoolean("show_map", true);
            ((MainTabActivity) getActivity()).setCustomTab(1);
            BaseApplication.getInstance().lastBundle = bundle;
            EventBus.getDefault().post(new StartScenicSportEvent(bundle));
        }
    }

    @Override
    public void clickHotScene(ScenicSpotResponse bean, boolean showMap) {
        // Passes the whole scene object, type 1 and the showMap flag to ChildScenicActivity.
        Bundle bundle = new Bundle();
        bundle.putParcelable("scenic", bean);
        bundle.putInt("type", 1);
        bundle.putBoolean("show_map", showMap);
        Intent intent = new Intent(getActivity(), ChildScenicActivity.class);
        intent.putExtra("bundle", bundle);
        EventBus.getDefault().post(new FragmentJumpEvent(null, intent, 0));
    }

    @Override
    public void clickHotSceneComment(ScenicSpotResponse bean, HomeSceneComment entity) {
        // Opens CommentActivity for the scene with its id, image and both names; the comment
        // entity itself is not passed.
        Intent intent = new Intent(getActivity(), CommentActivity.class);
        intent.putExtra("scen_id", bean.getId());
        intent.putExtra("scen_image", bean.getImage());
        intent.putExtra("scen_name", bean.getName());
        intent.putExtra("scen_name_en", bean.getName_en());
        EventBus.getDefault().post(new FragmentJumpEvent(null, intent, 0));
    }

    @Override
    public void clickContinent(int continent_id) {

        // Finds the continent by id in mContinentList, counting from 1, and logs
        // home_continent_more_<index> before opening it. For example, a match on the third
        // continent logs home_continent_more_3. With no match nothing happens.
        int index = 0;
        for (ContinentEntity info : mContinentList) {
            index++;
            if (info.getId() == continent_id) {
                UMAnalyticUtil.analyticClickEvent("home_continent_more_" + index);
                clickContinent(info);
                break;
            }
        }
    }


    @Override
    public void clickStory(HomeStory info) {
        // Jump type 3 opens the jump URL in ShowWebPageActivity. Every other type opens
        // CartoonChapterListActivity with the title and jump id.
        if (info.getJump_type() == 3) {
            Intent intent = new Intent(getActivity(), ShowWebPageActivity.class);
            intent.putExtra("load_url", info.getJump_url());
            EventBus.getDefault().post(new FragmentJumpEvent(null, intent, 0));
        } else {
            Intent intent = new Intent(getActivity(), CartoonChapterListActivity.class);
            intent.putExtra("name", info.getTitle());
            intent.putExtra("id", info.getJump_id());
            EventBus.getDefault().post(new FragmentJumpEvent(null, intent, 0));
        }
    }


    @Override
    public void clickAdvers(HomeBannerEntity bean) {
        // Records the banner click, then routes on jump type. 0 opens a web page, 1 a scene, 2 a
        // city, 3 sends a country parcel with target 1, 4 an album id with target 5, and 5 anchor
        // details with target 4. Any other type only records the click.
        AnalyticUtil.bannerClick(bean.getCode());
        Bundle bundle;
        switch (bean.getJump_type()) {
            case 0:
                Intent intent = new Intent(getActivity(), ShowWebPageActivity.class);
                intent.putExtra("load_url", bean.getJump_url());
                EventBus.getDefault().post(new FragmentJumpEvent(null, intent, 0));
                break;
            case 1:
                ScenicSpotResponse spot = bean.getScene();
                clickHotScene(spot, false);
                break;
            case 2:
                CityResponse cityResponse = bean.getCity();
                clickHotCity(cityResponse, false);
                break;
            case 3:
                bundle = new Bundle();
                bundle.putParcelable("country", bean.getCountry());
                EventBus.getDefault().post(new FragmentJumpEvent(bundle, null, 1));
                break;
            case 4:
                bundle = new Bundle();
                bundle.putString("id", "" + bean.getAnchor_album().getId());
                EventBus.getDefault().post(new FragmentJumpEvent(bundle, null, 5));
                break;
            case 5:
                bundle = new Bundle();
                AnchorsResponse anchor = bean.getAnchor();
                bundle.putString("name", anchor.getNickname());
                bundle.putString("desc", anchor.getDescription());
                bundle.putString("image", anchor.getAvatar());
                bundle.putString("id", "" + anchor.getId());
                EventBus.getDefault().post(new FragmentJumpEvent(bundle, null, 4));
                break;
            default:
                break;
        }
    }


    private void startwWantPage() {
        // Logged-out users go to login. Others get a FragmentJumpEvent with target 8 and launch
        // mode 1.
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            EventBus.getDefault().post(new FragmentJumpEvent(null, new Intent(getActivity(), LoginActivity.class), 0));
        } else {
            FragmentJumpEvent event = new FragmentJumpEvent(null, null, 8);
            event.setLaunchMode(1);
            EventBus.getDefault().post(event);
        }
    }


    @Override
    public void showCode(UserFriendCodeResponse response) {
        // Code 0 closes the dialog opened by showCodeDialog, shows a confirmation and reloads user
        // info through the presenter. Any other code shows the server message and leaves the
        // dialog open.
        if (response.getCode() == 0) {
            homeCodeDialog.dismiss();
            ToastUtil.show(getActivity(), "验证成功");
            mHomePresenter.loadUserInfo(getActivity(), String.valueOf(BaseApplication.getInstance().getModel().getId()));
        } else {
            ToastUtil.show(getActivity(), response.getMsg());

        }
    }

    @Override
    public void checkCode(String codeTitle, String code) {
        // Marks that a code was checked and opens the code dialog with the given title and code.
        isCheckCode = true;
        showCodeDialog(codeTitle, code);
    }

    @Override
    public void showWantFree(boolean show) {
        // The whole method is skipped while BaseApplication.mInReview is set. Otherwise it records
        // whether the invitation entry exists and shows or hides its icon. For a logged-in user
        // with the entry shown, it requests invitation details, which arrive in
        // showInvitationEnter.
        if (!BaseApplication.getInstance().mInReview) {
            BaseApplication.getInstance().mInvitationEntry = show;
            mIvWantFree.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show && SharePreUtil.getInstance().getBoolean("key_is_login")) {
                mHomePresenter.getInvitationInfo(getActivity());
            }
        }
    }

    @Override
    public void showInvitationEnter(InvitationActivityEntity info) {
        // A null result keeps any earlier invitation info.
        if (info != null) {
            BaseApplication.getInstance().mInvitationActivityInfo = info;
        }
    }

    @Override
    public void showGoTop(boolean show) {
        // Only records the flag.
        mShowGoTop = show;
    }

    @Override
    public void showHotCity(RecyclerView view, List<HomeHotCity> list, int index) {

    }

    @Override
    public void showHotScene(RecyclerView view, List<HomeHotScene> list, int index) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkConnectEvent networkConnectEvent) {
        // Events with mGetLocation set skip the data and offline-package work. A reload request
        // while visible, on a view that started offline, reloads everything and the search
        // suggestion once. mNeedReload also starts the offline download service, and without it
        // only the download views are refreshed. Separately, being offline now shows a toast.
        if (!networkConnectEvent.mGetLocation) {
            LogUtil.d("hyh----加载首页数据----");
            if (networkConnectEvent.mNeedReload && isVisible() && !mOldNetStatus) {
                mOldNetStatus = true;
                mLoadNew = false;
                reloadAllData();
                loadRecommendSearch();
            }
            if (networkConnectEvent.mNeedReload) {
                DownloadOfflinePackageUtil.getInstance().startDownloadService(getActivity());
            } else {
                DownloadOfflinePackageUtil.getInstance().updatePage();
                DownloadOfflinePackageUtil.getInstance().updateDownloadSize();
                DownloadOfflinePackageUtil.getInstance().updateScenicListPageShow();
            }
        }
        if (!NetUtils.getNetUtilsIntance().isConnected(getActivity())) {
            showMsg("无网络，请先连接网络", false);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NeedLoadPurchasedCityEvent event) {
        // Purchased cities are reloaded only for the login-success variant of this event.
        if (TextUtils.equals(event.mWhich, "which_login_success")) {
            loadPurchasedCity();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeShowCurrentCityEvent event) {
        // Ignores events while detached or without a city. Otherwise it saves the city under the
        // key onCreateView restores from and redraws the current-city block.
        if (this.isAdded() == false) {
            return;
        }
        if (event.mCity == null) {
            return;
        }
        LogUtil.d("获取附近城市信息啦==========");
        mCurrentCity = event.mCity;
        SharePreUtil.getInstance().saveObject("last_current_city_entity", mCurrentCity);
        showCurrentCityInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeOpenCityFragmentEvent event) {
        // A city id of 0 is ignored; any other id goes to openCityFragemnt.
        if (event.cictyId == 0) {
            return;
        }
        openCityFragemnt(event.cictyId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeOpenSenicSpotFragmentEvent event) {
        // A zero id is ignored; any other id goes to openSenicFragemnt.
        if (event.senicId == 0) {
            return;
        }
        openSenicFragemnt(event.senicId);
    }

    private void openCityFragemnt(int cityid) {
        // Sends the id as a string country_id with jump target 1, the same path unlockJoin uses
        // for countries.
        Bundle bundle = new Bundle();
        bundle.putString("country_id", "" + cityid);
        EventBus.getDefault().post(new FragmentJumpEvent(bundle, null, 1));
    }

    private void openSenicFragemnt(int senicid) {
        // Sends the id as an int city_id through the scenic tab, the same path unlockJoin uses for
        // cities.
        Bundle bundle = new Bundle();
        bundle.putInt("city_id", senicid);
        ((MainTabActivity) getActivity()).setCustomTab(1);
        BaseApplication.getInstance().lastBundle = bundle;
        EventBus.getDefault().post(new StartScenicSportEvent(bundle));
    }

    /**
     * Shows the current city's name, its weather if present, and up to three main scenes. Each
     * slot is reset to INVISIBLE first so a city with fewer scenes leaves no old entries while
     * keeping the row spacing. With no scenes, or a null list, that block is hidden.
     */
    private void showCurrentCityInfo() {
        if (mCurrentCity == null) {
            return;
        }
        String tip = "您在" + mCurrentCity.getName() + "，点击进入";
        mTvCurrentCity.setText(tip);

        if (mCurrentCity.getWeather() != null) {
            mLlWeather.setVisibility(View.VISIBLE);
            // The icon comes from the current weather code, and the text is the current
            // temperature with °C appended, so 23 becomes 23°C.
            mIvWeather.setImageResource(WeatherUril.getWeatherIcon(mCurrentCity.getWeather().getCurrent().getCode()));
            mTvWeather.setText(mCurrentCity.getWeather().getCurrent().getTmp() + "°C");
        } else {
            mLlWeather.setVisibility(View.GONE);
        }

        if (mCurrentCity.getMain_scene() != null && mCurrentCity.getMain_scene().size() > 0) {
            mLlCurrentScens.setVisibility(View.VISIBLE);
            mRlScene1.setVisibility(View.INVISIBLE);
            mRlScene2.setVisibility(View.INVISIBLE);
            mRlScene3.setVisibility(View.INVISIBLE);
            if (mCurrentCity.getMain_scene().size() > 0) {
                mRlScene1.setVisibility(View.VISIBLE);
                // The entries are cast to ScenicSpotResponse, so the main scene list must hold
                // that type.
                mTvName1.setText(((ScenicSpotResponse) mCurrentCity.getMain_scene().get(0)).getName());
                GlideUtil.glideLoadImgDefRadius(this, ((ScenicSpotResponse) mCurrentCity.getMain_scene().get(0)).getImage(), mIvImg1);
            }

            if (mCurrentCity.getMain_scene().size() > 1) {
                mRlScene2.setVisibility(View.VISIBLE);
                mTvName2.setText(((ScenicSpotResponse) mCurrentCity.getMain_scene().get(1)).getName());
                GlideUtil.glideLoadImgDefRadius(this, ((ScenicSpotResponse) mCurrentCity.getMain_scene().get(1)).getImage(), mIvImg2);
            }
            if (mCurrentCity.getMain_scene().size() > 2) {
                mRlScene3.setVisibility(View.VISIBLE);
                mTvName3.setText(((ScenicSpotResponse) mCurrentCity.getMain_scene().get(2)).getName());
                GlideUtil.glideLoadImgDefRadius(this, ((ScenicSpotResponse) mCurrentCity.getMain_scene().get(2)).getImage(), mIvImg3);
            }

            // Shows the city's total scene count, which can be larger than the three slots shown.
            mTvSceneSize.setText(mCurrentCity.getScene_count() + "处景点");
        } else {
            mLlCurrentScens.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GoNearCityEvent event) {
        // Builds a scenic-tab bundle from the event, and ignores the event while detached. The
        // city is added only when present, and type only when it is not -1;
        // from_home_near_city=true is always added.
        if (this.isAdded() == false) {
            return;
        }

        Bundle bundle = new Bundle();
        if (event.cityResponse != null) {
            bundle.putParcelable("cityResponse", event.cityResponse);
        }
        if (event.mType != -1) {
            bundle.putInt("type", event.mType);
        }
        bundle.putBoolean("from_home_near_city", true);
        ((MainTabActivity) getActivity()).setCustomTab(1);
        BaseApplication.getInstance().lastBundle = bundle;
        EventBus.getDefault().post(new StartScenicSportEvent(bundle));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScanQRUnlockEvent event) {
        // QR unlocks reuse the same navigation as the invite-code success dialogs.
        unlockJoin(event.type, event.idd);
    }


    private void loadPurchasedCity() {
        // Called from loadData for logged-in users and after a login-success event.
        mHomePresenter.getPurchasedCity(getActivity());
    }


    @Override
    public void onSupportVisible() {
        // Each time the home page becomes visible, this switches the status bar to light mode and
        // fetches a new search suggestion. When logged in, it also reloads history, passing false
        // to the presenter where loadData passes true.
        super.onSupportVisible();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        loadRecommendSearch();
        if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
            mHomePresenter.loadVisitHistory(false);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Restores dark status bar mode when the page is hidden.
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters while the root view itself is kept, so no events arrive while the view is
        // gone. onCreateView registers again when the view is rebuilt.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onItemClick(int position) {
        // Opens a feed card by its jump type string (scene, album, cartoon, city_route, qa or
        // web_link); unknown types do nothing. position indexes the adapter's full data list.
        RecommendResponse.DataBean.ResultsBean bean = (RecommendResponse.DataBean.ResultsBean) homeRecommendAdapter.getAllData().get(position);
        switch (bean.getJump_type()) {
            case "scene":
                Bundle bundle = new Bundle();
                bundle.putString("scene_id", String.valueOf(bean.getJump_id()));
                bundle.putInt("type", 1);
                bundle.putBoolean("show_map", false);
                Intent intent = new Intent(getActivity(), ChildScenicActivity.class);
                intent.putExtra("bundle", bundle);
                EventBus.getDefault().post(new FragmentJumpEvent(null, intent, 0));
                break;
            case "album":
                bundle = new Bundle();
                bundle.putString("id", bean.getJump_id());
                EventBus.getDefault().post(new FragmentJumpEvent(bundle, null, 5));
                break;

            case "cartoon":
                intent = new Intent(getActivity(), CartoonChapterListActivity.class);
                intent.putExtra("id", bean.getJump_id());
                intent.putExtra("name", bean.getTitle());
                EventBus.getDefault().post(new FragmentJumpEvent(null, intent, 0));
                break;
            case "city_route":
                bundle = new Bundle();
                // city_route ids are parsed as an int, so a non-numeric jump id makes
                // Integer.parseInt throw NumberFormatException.
                bundle.putInt("city_id", Integer.parseInt(bean.getJump_id()));
                ((MainTabActivity) getActivity()).setCustomTab(1);
                BaseApplication.getInstance().lastBundle = bundle;
                EventBus.getDefault().post(new StartScenicSportEvent(bundle));
                break;
            case "qa":
                // Q&A cards carry their id on the event itself, with jump target 13, instead of in
                // a bundle.
                FragmentJumpEvent event1 = new FragmentJumpEvent(null, null, 13);
                event1.setId(bean.getJump_id());
                EventBus.getDefault().post(event1);
                break;
            case "web_link":
                intent = new Intent(getActivity(), ShowWebPageActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("load_url", bean.getLink());
                EventBus.getDefault().post(new FragmentJumpEvent(null, intent, 0));
                break;
            default:
                break;
        }
    }

    private String getNearQaCid() {
        // Returns the ids saved by saveNearQaCid when present. Otherwise it falls back to the
        // current city id and also stores that in qaCid, for example "139" for the default city,
        // or returns "0" when there is no city.
        String cids = SharePreUtil.getInstance().getString("home_near_qa_cityid");
        if (TextUtils.isEmpty(cids)) {
            if (mCurrentCity != null) {
                qaCid = "" + mCurrentCity.getId();
                return qaCid;
            }
            return "0";
        } else {
            return cids;
        }

    }

    private String saveNearQaCid(String nearCid) {
        // Joins up to the first three history city ids with nearCid, keeps the first three
        // comma-separated values, and stores the result in qaCid and preferences. With ids 5, 8,
        // 12 and nearCid "139", "5,8,12,139" becomes "5,8,12"; with only id 5 the result is
        // "5,139". Without history, nearCid is returned unchanged and nothing is saved.
        if (mVisitHistoryList == null || mVisitHistoryList.size() < 1) {
            return nearCid;
        } else {
            String cid = "";
            if (mVisitHistoryList.size() > 2) {
                cid = mVisitHistoryList.get(0).getCity_id() + "," + mVisitHistoryList.get(1).getCity_id() + "," + mVisitHistoryList.get(2).getCity_id() + "," + nearCid;
            } else if (mVisitHistoryList.size() > 1) {
                cid = mVisitHistoryList.get(0).getCity_id() + "," + mVisitHistoryList.get(1).getCity_id() + "," + nearCid;
            } else {
                cid = mVisitHistoryList.get(0).getCity_id() + "," + nearCid;
            }
            // 按逗号分隔，最多保留前三个
            String[] split = cid.split(",");
            if (split.length > 3) {
                cid = split[0] + "," + split[1] + "," + split[2];
            }
            qaCid = cid;

            SharePreUtil.getInstance().putString("home_near_qa_cityid", cid);
            return cid;
        }

    }

    private void endResh() {
        // Stops the refresh spinner only when all six parts of the round have reported. For
        // example, after a refresh where everything but history is done, the spinner stays on
        // until history arrives or fails.
        if (mLoadHotData && mLoadRecommendData && mLoadMainData && mLoadBanner && mLoadContinent && mLoadVisitHistory) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Called by the adapter's load-more footer. With no response yet, or has_next false, it
        // stops load-more. Otherwise it moves to the next page and requests it, so after page 2 it
        // asks for page 3. Without a current city nothing is requested.
        if (mResponse == null || mResponse.getData() == null || !mResponse.getData().isHas_next()) {
            homeRecommendAdapter.stopMore();
        } else {
            if (mCurrentCity != null) {
                page++;
                mHomePresenter.loadHomeRecommends("" + BaseApplication.getInstance().getModel().getId(), "" + mCurrentCity.getId(), getNearQaCid(), String.valueOf(page));
            }
        }
    }
}
