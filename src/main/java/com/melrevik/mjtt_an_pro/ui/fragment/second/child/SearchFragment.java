/*
 * Runs a keyword search over regions and scenic spots and shows the matches as two collapsible
 * groups, with search history, hot recommended cities and up to four nearby cities around them.
 * Typed text goes through checkInputAndSearch to the search presenter. onLoadSearchResult then
 * flattens the returned countries, cities, ads, spots and child spots into group lists, and
 * dealShowData turns those into the visible rows. A tap on a row is resolved by resultItemClick,
 * which matches the row's title and type against the raw lists from the last result: a city moves
 * to the main tab through EventBus, while a locked spot loads price info and opens the unlock
 * page. Unlock results come back as EventBus events, so registration in onCreate and
 * unregistration in onDestroy bracket the whole fragment life.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.second.child;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.HistoryAdapter;
import com.melrevik.mjtt_an_pro.adapter.SearchAdapter;
import com.melrevik.mjtt_an_pro.adapter.SearchHotSearchAdapter;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.database.CacheInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.RecommendSearchEntity;
import com.melrevik.mjtt_an_pro.entity.SearchEntity;
import com.melrevik.mjtt_an_pro.events.NetworkConnectEvent;
import com.melrevik.mjtt_an_pro.events.ShowRechargeUnlockResultEvent;
import com.melrevik.mjtt_an_pro.events.StartScenicSportEvent;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.presenter.ISearchPresenter;
import com.melrevik.mjtt_an_pro.presenter.ISearchPresenterImpl;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenter;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenterImpl;
import com.melrevik.mjtt_an_pro.presenter.IWXPayEntryPresenter;
import com.melrevik.mjtt_an_pro.presenter.IWXPayEntryPresenterImpl;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.CountryResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.SearchResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.ui.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.SceneAudioUnlockActivity;
import com.melrevik.mjtt_an_pro.ui.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.ui.fragment.first.child.AddScenicspotFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.first.child.CityFragment;
import com.melrevik.mjtt_an_pro.util.EmojiUtils;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;
import com.melrevik.mjtt_an_pro.util.LogoutUtil;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;
import com.melrevik.mjtt_an_pro.view.ISearchView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;
import com.melrevik.mjtt_an_pro.wight.ListViewForScrollView;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNoNearCityDialog;
import com.melrevik.mjtt_an_pro.wight.flowtag.FlowTagLayout;
import com.melrevik.mjtt_an_pro.wight.flowtag.OnTagClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 搜索界面
 * 默认显示国家/地区和景区列表并默认显示5条数据，当超过5条时可点击groupItem显示更多数据。
 */

public class SearchFragment extends BaseFragment implements ISearchView, View.OnClickListener, IUserMakOrderView, IWXPayEntryView, AdapterView.OnItemClickListener, SearchAdapter.OnClickGroupListener {
    /**
     * Title set on every country, city and ad row; resultItemClick compares row titles with this
     * value to pick its branch, so both places must use the same constant.
     */
    public static final String GROUP_FIRST = "地区";
    /**
     * Title set on every scenic spot and child spot row; it selects the second branch in
     * resultItemClick.
     */
    public static final String GROUP_SECOND = "景区/景点";

    /**
     * Assigned in initViews; it hides the keyboard when the result list is dragged and when back
     * is pressed.
     */
    private InputMethodManager mInputMethodManager;
    private LinearLayout mLlEmpty, mLlEmpty2;
    private RelativeLayout mRlInputDetail;
    private View rootView;
    private LinearLayout ll_result;
    private FlowTagLayout hot_country_flow_tag_layout;
    private LinearLayout history_layout;
    private TextView clear_history;
    private ListViewForScrollView listView;
    private RelativeLayout ll_search;
    private DeletableEditText mEtSearchKeyword;
    private RelativeLayout mRlResult;
    private ListView mLvResult;
    /**
     * Sent to the presenter as the search type together with mcityID; TYPE_CITY also chooses the
     * second empty-result view in onLoadSearchResult.
     */
    public static final int TYPE_ALL = 0, TYPE_CITY = 1;    //  0=国家/地区和景点; 1=城市和景点；

    /**
     * Ad entries from the last search; resultItemClick looks an ad row up here by id to get its
     * link.
     */
    private List<RecommendSearchEntity> mWebList;
    private SearchHotSearchAdapter<CityResponse> hotAdapter;
    private SearchAdapter mSearchResultAdapter;
    private NetLoadDialog mDialog;
    private ISearchPresenter mISearchPresenter;
    /**
     * The four raw lists below are replaced by each onLoadSearchResult and read back by
     * resultItemClick to find the full object behind a tapped row.
     */
    private List<CountryResponse> list_country;
    private List<CityResponse> list_city;
    private List<ScenicSpotResponse> list_scen;
    private List<ChildScenicSpotResponse> list_child;
    /**
     * Flattened rows currently handed to the adapter; a click position from mLvResult is an index
     * into this list, so it must be rebuilt whenever the adapter list changes.
     */
    private List<SearchResponse> search_list;
    /**
     * Last query inserted into history; addToHistoryList uses it to replace a shorter prefix entry
     * with the longer query while the user types.
     */
    private String mOldSearchStr;
    /**
     * Current trimmed query, set by the text watcher or by the Enter key handler.
     */
    private String mInputSearchStr;

    private RecommendSearchEntity mRecommendSearchEntity;
    /**
     * Rows for the region group and the scenic group, built in onLoadSearchResult and trimmed for
     * display by dealShowData.
     */
    private List<SearchResponse> mFirstGroupList, mSecondGroupList;
    /**
     * Expansion flags toggled by onGroupClick; checkInputAndSearch resets both to collapsed before
     * every new search.
     */
    private boolean mFirstShowAll, mSecondShowAll;


    private HistoryAdapter mHistoryAdapter;
    private List<String> mHistoryList;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Four nearby-city slots; array index i of the nearby response fills slot i, and the image in
     * slot i opens entry i of mNearCityList.
     */
    private LinearLayout mLlCity0, mLlCity1, mLlCity2, mLlCity3, mLlCitys;
    private TextView mTvName0, mTvName1, mTvName2, mTvName3, mTvNoCity;
    private ImageView mIvImg0, mIvImg1, mIvImg2, mIvImg3, mIvNoticeInfo;

    /**
     * Search scope from the arguments; it stays TYPE_ALL when the fragment was created without
     * arguments.
     */
    private int starchType = TYPE_ALL;
    private int mcityID = 0;
    private String mCityName = "";
    /**
     * Becomes true once a nearby city fills slot 0; a failed network request shows the error page
     * only while this is still false.
     */
    private boolean mShowNearCityData;
    private List<CityResponse> mNearCityList;
    /**
     * Ids of the locked spot whose price is being loaded; they are stored before loadPriceInfo and
     * passed to the unlock page by showLockDialog.
     */
    private String mClickScenicCityId, mClickScenicId, mClickScenicCountryId;
    /**
     * Both presenters are created in findView; they serve the post-unlock refresh of purchased
     * cities and personal info.
     */
    private IWXPayEntryPresenter mPresenter;
    private ITTCurrencyPresenter ittCurrencyPresenter;

    /**
     * With no arguments, onCreate keeps the defaults: no recommended hint, TYPE_ALL and city id 0.
     */
    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    public static SearchFragment newInstance(RecommendSearchEntity recommendSearchEntity) {
        // Delegates with type 0 (TYPE_ALL), city id 0 and an empty city name.
        return newInstance(recommendSearchEntity, 0, 0, "");
    }

    public static SearchFragment newInstance(RecommendSearchEntity recommendSearchEntity, int type, int cityID, String cityName) {
        SearchFragment fragment = new SearchFragment();
        // These keys are read back in onCreate and must match there.
        Bundle args = new Bundle();
        args.putInt("search_f_type", type);
        args.putInt("search_city_id", cityID);
        args.putString("search_city_name", cityName);
        args.putParcelable("recommend_search", recommendSearchEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // EventBus registration happens here rather than in onCreateView, so events are received
        // as long as the fragment exists, even while its view is gone.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        // Without arguments the fields keep their initial values.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mRecommendSearchEntity = bundle.getParcelable("recommend_search");
            starchType = bundle.getInt("search_f_type");
            mcityID = bundle.getInt("search_city_id");
            mCityName = bundle.getString("search_city_name");
        }
        mISearchPresenter = new ISearchPresenterImpl(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only once and kept in rootView, so a fragment that returns from the
        // back stack reuses the same view, and initViews runs once per instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_search, container, false);
            initViews();
            // Keeps the keyboard visible while this screen is open; the other paths out of this
            // screen switch the window to the hidden mode.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        return rootView;
    }

    private void initViews() {
        // findView must run first, because every later step uses the views it looks up.
        findView();
        String currentCity = BaseApplication.getInstance().getmMapCurrentCity();
        // Before any nearby data arrives, slot 0 shows the application's current city with a
        // default icon, and the city row is replaced by the no-city text.
        if (!TextUtils.isEmpty(currentCity)) {
            mLlCity0.setVisibility(View.VISIBLE);
            mIvImg0.setImageResource(R.drawable.ic_default_search_city);
            mTvName0.setText(currentCity);
            showNoNearCity(true);
        }
        mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The presenter is normally created in onCreate; this check covers the case where it is
        // missing.
        if (mISearchPresenter == null) {
            mISearchPresenter = new ISearchPresenterImpl(this);
        }
        // Hot cities arrive later in onLoadBannerListSuccess; nearby cities come from the cache
        // first and then from the network.
        mISearchPresenter.loadHotRecomdList(getActivity());
        loadNearCity();
        setAdapterData();
        setListener();
        if (mRecommendSearchEntity != null) {
            // The recommendation title is shown as the hint, and Enter on an empty box searches
            // for that title.
            mEtSearchKeyword.setHint(mRecommendSearchEntity.getTitle());
        }
        mEtSearchKeyword.requestFocus();
    }

    private void findView() {
        // The payment presenter and the currency presenter receive this fragment as their view for
        // the unlock-result callbacks.
        mPresenter = new IWXPayEntryPresenterImpl(this);
        ittCurrencyPresenter = new ITTCurrencyPresenterImpl(getActivity(), this);
        ll_result = (LinearLayout) rootView.findViewById(R.id.ll_result);
        hot_country_flow_tag_layout = (FlowTagLayout) rootView.findViewById(R.id.hot_country_flow_tag_layout);
        history_layout = (LinearLayout) rootView.findViewById(R.id.history_layout);
        clear_history = (TextView) rootView.findViewById(R.id.clear_history);
        listView = (ListViewForScrollView) rootView.findViewById(R.id.listView);
        rootView.findViewById(R.id.tv_cancel_search).setOnClickListener(this);

        ll_search = (RelativeLayout) rootView.findViewById(R.id.ll_search);
        mEtSearchKeyword = (DeletableEditText) rootView.findViewById(R.id.et_search);
        // Acts only on Enter key-up and returns false, so the key still reaches default handling.
        // An empty box falls back to the recommendation title; without a recommendation,
        // mInputSearchStr is normally the empty string left by the text watcher, so no search
        // runs.
        mEtSearchKeyword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    String inputKeyword = mEtSearchKeyword.getText().toString().trim();
                    if (TextUtils.isEmpty(inputKeyword)) {
                        if (mRecommendSearchEntity != null) {
                            mInputSearchStr = mRecommendSearchEntity.getTitle();
                        }
                    } else {
                        mInputSearchStr = inputKeyword;
                    }
                    if (!TextUtils.isEmpty(mInputSearchStr)) {
                        checkInputAndSearch();
                    }
                }
                return false;
            }
        });
        // Clearing the text also triggers the text watcher; the explicit hide makes the search
        // panel return at once.
        mEtSearchKeyword.setOnClickCleanListener(new DeletableEditText.OnClickCleanListener() {
            @Override
            public void OnClickClean() {
                mEtSearchKeyword.setText("");
                hideResultView(true);
            }
        });

        mRlResult = (RelativeLayout) rootView.findViewById(R.id.rl_search_result);
        mLvResult = (ListView) rootView.findViewById(R.id.search_pop_listview);
        // As soon as the user starts dragging the result list, the keyboard is closed so the list
        // is not hidden behind it.
        mLvResult.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    if (mInputMethodManager != null && mInputMethodManager.isActive()) {
                        mInputMethodManager.hideSoftInputFromWindow(mEtSearchKeyword.getApplicationWindowToken(), 0);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        mLvResult.setOnItemClickListener(this);
        // mLlEmpty is shown for empty results in TYPE_ALL, mLlEmpty2 for empty results in
        // TYPE_CITY.
        mLlEmpty = (LinearLayout) rootView.findViewById(R.id.search_pop_noresult);
        mLlEmpty2 = (LinearLayout) rootView.findViewById(R.id.search_pop_noresult2);
        rootView.findViewById(R.id.search_pop_add).setOnClickListener(this);

        mLlCity0 = (LinearLayout) rootView.findViewById(R.id.ll_city_1);
        mTvName0 = (TextView) rootView.findViewById(R.id.tv_name_1);
        mIvImg0 = (ImageView) rootView.findViewById(R.id.iv_img_1);
        // The click listeners go on the images, not on the slot containers; onClick tells the four
        // slots apart by image id.
        mIvImg0.setOnClickListener(this);
        mLlCitys = (LinearLayout) rootView.findViewById(R.id.ll_citys);
        mLlCity1 = (LinearLayout) rootView.findViewById(R.id.ll_city_2);
        mTvName1 = (TextView) rootView.findViewById(R.id.tv_name_2);
        mIvImg1 = (ImageView) rootView.findViewById(R.id.iv_img_2);
        mIvImg1.setOnClickListener(this);
        mLlCity2 = (LinearLayout) rootView.findViewById(R.id.ll_city_3);
        mTvName2 = (TextView) rootView.findViewById(R.id.tv_name_3);
        mIvImg2 = (ImageView) rootView.findViewById(R.id.iv_img_3);
        mIvImg2.setOnClickListener(this);
        mLlCity3 = (LinearLayout) rootView.findViewById(R.id.ll_city_4);
        mTvName3 = (TextView) rootView.findViewById(R.id.tv_name_4);
        mIvImg3 = (ImageView) rootView.findViewById(R.id.iv_img_4);
        mIvImg3.setOnClickListener(this);
        mTvNoCity = (TextView) rootView.findViewById(R.id.tv_no_city);

        // Pull to refresh reloads hot and nearby cities. The spinner is stopped in
        // onLoadBannerListSuccess, in hideProgress, or right after the nearby request is queued.
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_layout);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mISearchPresenter.loadHotRecomdList(getActivity());
                loadNearCity();
            }
        });
        mIvNoticeInfo = (ImageView) rootView.findViewById(R.id.iv_notice_info);
        mRlInputDetail = (RelativeLayout) rootView.findViewById(R.id.rl_input_detail);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes search_list as it was last built by dealShowData.
        resultItemClick(position);
    }

    /**
     * 将用户搜索的内容加入到搜索历史
     */
    private void addToHistoryList() {
        // The stored history is newest first. A query already in it keeps its place; a new one is
        // put at the front. Because every keystroke searches, a query that extends the last
        // inserted one replaces it: with "ba" stored, typing "bar" removes "ba" and inserts "bar"
        // at index 0. The caller guarantees mInputSearchStr is not empty.
        List<String> tempStringList = SharePreUtil.getInstance().getSearchStringList("key_newsearch_history");

        // 查询的字符串在历史列表没有，则放在最前面
        if (!tempStringList.contains(mInputSearchStr)) {
            // 查询历史列表中包含上一次的查询串，则需要将列表中的上一次输入的查询串删除
            if (!TextUtils.isEmpty(mOldSearchStr)) {
                if (mInputSearchStr.startsWith(mOldSearchStr)) {
                    tempStringList.remove(mOldSearchStr);
                }
            }
            // mOldSearchStr changes only when a new entry is inserted, so repeating an existing
            // query leaves the prefix base as it was.
            mOldSearchStr = mInputSearchStr;
            tempStringList.add(0, mInputSearchStr);
        }
        // 在写入历史联想列表时控制20条的数量。
        if (tempStringList.size() > 19) {
            // With 21 entries after an insert, only the first 20 are kept, which drops the oldest
            // one at the end.
            mHistoryList = tempStringList.subList(0, 20);
        } else {
            mHistoryList = tempStringList;
        }
        SharePreUtil.getInstance().putSearchStringList("key_newsearch_history", mHistoryList);
        // Reloads the list from storage and rebuilds the history adapter so the new order is
        // shown.
        setHistoryData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    private void setAdapterData() {
        // The hot-city adapter starts empty and is filled by onLoadBannerListSuccess.
        hotAdapter = new SearchHotSearchAdapter<>(getActivity());
        hot_country_flow_tag_layout.setAdapter(hotAdapter);
        setHistoryData();
    }

    private void setHistoryData() {
        //获取历史
        mHistoryList = SharePreUtil.getInstance().getSearchStringList("key_newsearch_history");

        // An empty history hides the whole ll_result area, not just the history list.
        if (mHistoryList == null || mHistoryList.size() == 0) {
            clear_history.setVisibility(View.GONE);
            history_layout.setVisibility(View.GONE);
            ll_result.setVisibility(View.GONE);
        } else {
            ll_result.setVisibility(View.VISIBLE);
            clear_history.setVisibility(View.VISIBLE);
            history_layout.setVisibility(View.VISIBLE);
            // A new adapter is built on every call; its delete callback goes to clearHistoryItem
            // with the row position.
            mHistoryAdapter = new HistoryAdapter(getActivity(), mHistoryList) {
                @Override
                public void onDeleteClick(int position) {
                    clearHistoryItem(position);
                }
            };
            listView.setAdapter(mHistoryAdapter);
        }

        // Setting the text of a history item triggers the text watcher, which runs the search and
        // updates the history order again.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mEtSearchKeyword.setText(mHistoryList.get(position));
                // Set to 1 on the first history tap; onLoadSearchResult and onFailure reset it to
                // -1.
                if (historyClickIndex == -1) {
                    historyClickIndex = 1;
                }

            }
        });
    }

    /**
     * -1 means no history tap is waiting for a search answer.
     */
    private int historyClickIndex = -1;

    /**
     * 删除指定位置的搜索历史
     *
     * @param position 位置
     */
    private void clearHistoryItem(int position) {
        // Hides the history section when the last entry is removed, refreshes the adapter and
        // saves the shortened list under the same key.
        mHistoryList.remove(position);//从列表中根据下标标索删除对应的那一项数据
        if (mHistoryList.size() == 0) {
            clear_history.setVisibility(View.GONE);
            history_layout.setVisibility(View.GONE);
        }
        mHistoryAdapter.notifyDataSetChanged();//刷新数据
        SharePreUtil.getInstance().putSearchStringList("key_newsearch_history", mHistoryList);
    }

    private void setListener() {
        // The clear-history text and the search bar both go to onClick.
        clear_history.setOnClickListener(this);
        ll_search.setOnClickListener(this);
        mEtSearchKeyword.addTextChangedListener(new TextWatcher() {
                                                    @Override
                                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                    }

                                                    @Override
                                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                    }

                                                    @Override
                                                    public void afterTextChanged(Editable s) {
                                                        // Every change of the box starts a search while the
                                                        // trimmed text is not empty, so each keystroke
                                                        // reaches the presenter and the history; emptying
                                                        // the box shows the normal page again.
                                                        mInputSearchStr = s.toString().trim();
                                                        if (!TextUtils.isEmpty(mInputSearchStr)) {
                                                            checkInputAndSearch();
                                                        } else {
                                                            hideResultView(true);
                                                        }
                                                    }
                                                }
        );

        hot_country_flow_tag_layout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // Like the nearby-city and city-result paths, this closes the keyboard, switches
                // the host MainTabActivity to tab 1, saves the bundle in lastBundle and posts
                // StartScenicSportEvent with the city. The host activity must be a
                // MainTabActivity.
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                Bundle bundle = new Bundle();
                CityResponse cityResponse = (CityResponse) parent.getAdapter().getItem(position);
                bundle.putParcelable("cityResponse", cityResponse);
                ((MainTabActivity) getActivity()).setCustomTab(1);
                BaseApplication.getInstance().lastBundle = bundle;
                EventBus.getDefault().post(new StartScenicSportEvent(bundle));
            }
        });
    }

    private void checkInputAndSearch() {
        // Input that contains emoji is dropped without a search and without a message. Both groups
        // are collapsed before the search so every new result starts in its short form.
        if (!TextUtils.isEmpty(mInputSearchStr)) {
            if (!EmojiUtils.containsEmoji(mInputSearchStr)) {
                mFirstShowAll = false;
                mSecondShowAll = false;
                search(mInputSearchStr);
                addToHistoryList();
            }
        } else {
            ToastUtil.show(getActivity(), "请输入搜索内容");
        }
    }

    /**
     * 根据输入框的输入内容 搜索
     */
    private void search(String key) {
        if (mISearchPresenter == null) {
            mISearchPresenter = new ISearchPresenterImpl(this);
        }
        // The answer arrives in onLoadSearchResult or onFailure; starchType and mcityID limit the
        // scope to a city when the fragment was opened for one.
        mISearchPresenter.loadSearchLIst(getActivity(), key, starchType, mcityID);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_search:
                // Switching to hidden mode first keeps the keyboard from staying open on the
                // previous screen.
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                _mActivity.onBackPressed();
                break;
            case R.id.clear_history:
                // Storing null clears the history; setHistoryData treats a null or empty list the
                // same way and hides the history area.
                SharePreUtil.getInstance().putSearchStringList("key_newsearch_history", null);
                setHistoryData();
                break;
            case R.id.search_pop_add:
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                addScenicSpotFragment();
                break;
            case R.id.iv_img_1:
                // Slot 0 can be visible before any nearby data exists, because initViews fills it
                // with the current city; a tap then shows the no-nearby-city dialog. Slots 2 to 4
                // do nothing when the list is too short.
                if (mNearCityList != null && mNearCityList.size() > 0) {
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    Bundle bundle1 = new Bundle();
                    CityResponse cityResponse = mNearCityList.get(0);
                    bundle1.putParcelable("cityResponse", cityResponse);
                    ((MainTabActivity) getActivity()).setCustomTab(1);
                    BaseApplication.getInstance().lastBundle = bundle1;
                    EventBus.getDefault().post(new StartScenicSportEvent(bundle1));
                } else {
                    if (mLlCity0.getVisibility() == View.VISIBLE) {
                        showNearCityEmpty();
                    }
                }
                break;
            case R.id.iv_img_2:
                if (mNearCityList != null && mNearCityList.size() > 1) {
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    Bundle bundle1 = new Bundle();
                    CityResponse cityResponse = mNearCityList.get(1);
                    bundle1.putParcelable("cityResponse", cityResponse);
                    ((MainTabActivity) getActivity()).setCustomTab(1);
                    BaseApplication.getInstance().lastBundle = bundle1;
                    EventBus.getDefault().post(new StartScenicSportEvent(bundle1));
                }
                break;
            case R.id.iv_img_3:
                if (mNearCityList != null && mNearCityList.size() > 2) {
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    Bundle bundle1 = new Bundle();
                    CityResponse cityResponse = mNearCityList.get(2);
                    bundle1.putParcelable("cityResponse", cityResponse);
                    ((MainTabActivity) getActivity()).setCustomTab(1);
                    BaseApplication.getInstance().lastBundle = bundle1;
                    EventBus.getDefault().post(new StartScenicSportEvent(bundle1));
                }
                break;
            case R.id.iv_img_4:
                if (mNearCityList != null && mNearCityList.size() > 3) {
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    Bundle bundle1 = new Bundle();
                    CityResponse cityResponse = mNearCityList.get(3);
                    bundle1.putParcelable("cityResponse", cityResponse);
                    ((MainTabActivity) getActivity()).setCustomTab(1);
                    BaseApplication.getInstance().lastBundle = bundle1;
                    EventBus.getDefault().post(new StartScenicSportEvent(bundle1));
                }
                break;
        }
    }

    private void loadNearCity() {
        // 首先读取缓存
        try {
            // Cached nearby cities are stored as a CacheInfo row with type 9 and shown before the
            // network call, so the slots fill without waiting.
            CacheInfo cacheInfo = Xutil.getInstance().selector(CacheInfo.class).where("type", "=", 9).findFirst();
            if (cacheInfo != null) {
                showNearCity(cacheInfo.getInfo());
            }
        } catch (DbException e) {
            org.xutils.common.util.LogUtil.d("", e);
        } catch (JSONException e) {
            LogUtil.d("", e);
        }
        Map<String, Object> params = new HashMap<>();
        // Coordinates come from the application; both being 0 is read as no location by
        // showUnnormalPage.
        params.put("latitude", BaseApplication.getInstance().getLatitude());
        params.put("longitude", BaseApplication.getInstance().getLongitude());
        Call<ResponseBody> call = APIUtil.getApi().getNearCityList(params);
        // Retrofit on Android delivers enqueue callbacks on the main thread, so the callback can
        // update views directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // Only the results field is shown and cached; a body whose results field
                        // is empty goes through showNearCity to the error page logic.
                        String resultStr = response.body().string();
                        if (!TextUtils.isEmpty(resultStr)) {
                            JSONObject responseJson = new JSONObject(resultStr);
                            String city = Utils.getJsonStrValue(responseJson, "results");
                            showNearCity(city);
                            // The old cache row is deleted before the new one is saved, so only
                            // the latest answer stays under type 9.
                            Xutil.getInstance().delete(CacheInfo.class, WhereBuilder.b("type", "=", 9));
                            CacheInfo cacheInfo = new CacheInfo();
                            cacheInfo.setType(9);
                            cacheInfo.setInfo(city);
                            Xutil.getInstance().save(cacheInfo);
                        }
                    }
                } catch (IOException e) {
                    LogUtil.d("", e);
                } catch (JSONException e) {
                    LogUtil.d("", e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtil.d("xyz错误了");
                // If cached or earlier data already fills slot 0, it stays on screen and no error
                // page is shown.
                if (!mShowNearCityData) {
                    showUnnormalPage();
                }
            }

        });
        // enqueue returns at once, so the refresh spinner stops before the nearby answer arrives.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 展示附近城市
     */
    private void showNearCity(String cityJson) throws JSONException {
        // The fragment must be attached to be updated. On a detached fragment, or on an empty
        // string, this falls through to the error page logic.
        if (!TextUtils.isEmpty(cityJson) && isAdded()) {
            // At most four cities are shown: the loop breaks after array index 3. Each slot is
            // chosen by the array index, and an element that parses to null is skipped without
            // filling its slot. The first city also replaces the current-city text in slot 0 and
            // hides the notice image. A malformed string throws JSONException to the caller, which
            // logs it.
            JSONArray array = new JSONArray(cityJson);
            mNearCityList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                CityResponse cityResponse = JsonStrParseUtil.strToCity(array.get(i).toString());
                if (cityResponse != null) {
                    mNearCityList.add(cityResponse);
                    if (i == 0) {
                        mShowNearCityData = true;
                        mIvNoticeInfo.setVisibility(View.GONE);
                        mLlCity0.setVisibility(View.VISIBLE);
                        mTvName0.setText(cityResponse.getName());
                        GlideUtil.glideLoadCircleImg(getActivity(), cityResponse.getImage(), mIvImg0);
                    } else if (i == 1) {
                        mLlCity1.setVisibility(View.VISIBLE);
                        mTvName1.setText(cityResponse.getName());
                        GlideUtil.glideLoadCircleImg(getActivity(), cityResponse.getImage(), mIvImg1);
                    } else if (i == 2) {
                        mLlCity2.setVisibility(View.VISIBLE);
                        mTvName2.setText(cityResponse.getName());
                        GlideUtil.glideLoadCircleImg(getActivity(), cityResponse.getImage(), mIvImg2);
                    } else if (i == 3) {
                        mLlCity3.setVisibility(View.VISIBLE);
                        mTvName3.setText(cityResponse.getName());
                        GlideUtil.glideLoadCircleImg(getActivity(), cityResponse.getImage(), mIvImg3);
                        break;
                    }

                }
            }
            // With fewer than two parsed cities, the row of extra slots is hidden and the no-city
            // text is shown. Example: one city gives size 1 < 2, so showNoNearCity(true).
            showNoNearCity(mNearCityList.size() < 2);
        } else {
            showUnnormalPage();
        }
    }

    private void showUnnormalPage() {
        // 无网络
        if (!NetUtils.getNetUtilsIntance().isConnected()) {
            mLlCity0.setVisibility(View.GONE);
            mIvNoticeInfo.setVisibility(View.VISIBLE);
            mIvNoticeInfo.setImageResource(R.drawable.bg_serach_no_network);
        } else if (BaseApplication.getInstance().getLatitude() == 0 && BaseApplication.getInstance().getLongitude() == 0) {
            // 没有定位到
            mLlCity0.setVisibility(View.GONE);
            mIvNoticeInfo.setVisibility(View.VISIBLE);
            mIvNoticeInfo.setImageResource(R.drawable.bg_search_no_location);
        }
    }


    /**
     * 判断附近城市是否显示图片
     */
    private void showNoNearCity(boolean show) {
        // true hides the city row and shows the no-city text; false does the opposite.
        mLlCitys.setVisibility(show ? View.GONE : View.VISIBLE);
        mTvNoCity.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showNearCityEmpty() {
        // The close callback is empty, so closing the dialog only dismisses it.
        new ShowNoNearCityDialog(getActivity(), new ShowNoNearCityDialog.OnClickClose() {
            @Override
            public void onClose() {

            }
        }).show();
    }

    @Override
    public void showProgress() {
        // A new dialog is made on each call while attached; hideProgress dismisses only the one
        // kept last.
        if (isAdded()) {
            mDialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
            mDialog.showDialog();
        }
    }

    @Override
    public void hideProgress() {
        if (mDialog != null && mDialog.isShowing()) {
            // The refresh spinner is stopped only when a progress dialog is still showing.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            mDialog.dismissDialog();
        }
    }

    @Override
    public void onFailure(String msg) {
        // Also resets the history-tap marker and reloads history from storage, so the list matches
        // what was saved before the failed search.
        ToastUtil.show(getActivity(), msg);
        historyClickIndex = -1;
        setHistoryData();
    }


    @Override
    public void onLoadBannerListSuccess(List<CityResponse> lists) {
        // The hot list answer also ends a pull to refresh.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (lists != null) {
            // The items are copied into a new list before they go to the adapter; a null answer
            // leaves the current tags.
            mHotCityList = new ArrayList<>();
            mHotCityList.addAll(lists);
            hotAdapter.clearAndAddAll(mHotCityList);
        }
    }

    private List<CityResponse> mHotCityList;

    @Override
    public void loadPriceInfoSuccess(PriceInfoEntity entity) {
        // Price info arrives after a tap on a locked spot in resultItemClick; the unlock page then
        // opens with the ids stored at that tap.
        showLockDialog(entity);
    }

    private boolean isLogin() {
        // When the user is not logged in, the login screen opens and false is returned, so the
        // caller stops.
        boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
        if (!isLogin) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
        return isLogin;
    }

    private void showLockDialog(PriceInfoEntity entity) {
        if (!isLogin()) {
            return;
        }

        // 记录解锁来自
        BaseApplication.getInstance().setUnlockEntry(12322);
        // The entry value set above is compared in showBalanceUnlockResult and
        // showRechargeUnlockResult, so unlock success is shown here only for unlocks started from
        // this screen.
        SceneAudioUnlockActivity.openSceneAudioUnlockPage(getActivity(), entity, mClickScenicCityId, mClickScenicCountryId, mClickScenicId);
    }

    @Override
    public void loadPriceInfoFail(String error) {
        ToastUtil.show(getActivity(), error);
    }

    @Override
    public void showLoadPurchasedCitySuccess() {


    }

    @Override
    public void showPaySuccess(String success) {

    }

    public void addScenicSpotFragment() {
        // Hides the results before the add screen opens, so the normal search page is shown on
        // return.
        hideResultView(true);
        Bundle b = new Bundle();
        b.putString("extra_state_name", "加景点");
        AddScenicspotFragment addScenicspotFragment = AddScenicspotFragment.newInstance(b);
        start(addScenicspotFragment);
    }

    private void hideResultView(boolean hide) {
        // The result panel and the swipe layout with history, hot and nearby cities are never
        // visible at the same time.
        mRlResult.setVisibility(hide ? View.GONE : View.VISIBLE);
        mSwipeRefreshLayout.setVisibility(hide ? View.VISIBLE : View.GONE);
    }

    /**
     * 跳转到正常的数据
     *
     * @param position 搜索结果中的位置
     */
    public void resultItemClick(int position) {
        // The row is read from search_list by position, then matched by id against the raw lists
        // of the same result. Country and city ids were built from int values in
        // onLoadSearchResult, so parseInt succeeds for them.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        hideResultView(true);
        SearchResponse searchResponse = search_list.get(position);
        String type;

        // 地区
        if (searchResponse.getTitle().equals(GROUP_FIRST)) {
            type = searchResponse.getType();
            // 显示国家
            if (type.equals("国家")) {
                for (int i = 0; i < list_country.size(); i++) {
                    if (Integer.parseInt(searchResponse.getId()) == list_country.get(i).getId()) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("country", list_country.get(i));
                        start(CityFragment.newInstance(bundle));
                        break;
                    }
                }
            } else if (TextUtils.equals(type, "城市")) {
                // 显示城市
                for (int i = 0; i < list_city.size(); i++) {
                    if (Integer.parseInt(searchResponse.getId()) == list_city.get(i).getId()) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("cityResponse", list_city.get(i));
                        ((MainTabActivity) getActivity()).setCustomTab(1);
                        BaseApplication.getInstance().lastBundle = bundle;
                        EventBus.getDefault().post(new StartScenicSportEvent(bundle));
                        break;
                    }
                }
            } else if (TextUtils.equals(type, "广告")) {
                // An ad opens the web page only when its entry has a non-empty link; without one
                // the tap only clears the search.
                for (RecommendSearchEntity entity : mWebList) {
                    if (TextUtils.equals(entity.getId(), searchResponse.getId()) && !TextUtils.isEmpty(entity.getLink())) {
                        Intent intent = new Intent(getActivity(), ShowWebPageActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("load_url", entity.getLink());
                        startActivity(intent);
                        break;
                    }
                }
            }

            // 搜索景区和景点
        } else if (searchResponse.getTitle().equals(GROUP_SECOND)) {
            type = searchResponse.getType();
            // 景点
            if (TextUtils.equals(type, "景点")) {
                for (int i = 0; i < list_scen.size(); i++) {
                    // 显示景区里的景点
                    if (searchResponse.getId().equals(list_scen.get(i).getId())) {
                        ScenicSpotResponse scenicSpot = list_scen.get(i);
                        if (scenicSpot != null) {
                            // 跳转到子景区列表
                            if (scenicSpot.getSubscenes() > 0) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("scenic", scenicSpot);
                                bundle.putInt("type", 9);
                                Intent intent = new Intent(getActivity(), ChildScenicActivity.class);
                                intent.putExtra("bundle", bundle);
                                startActivity(intent);
                            } else {
                                // 非景区的正常景点才弹解锁界面
                                boolean isLocked = scenicSpot.getIs_locked();
                                if (isLocked) {
                                    UserModel model = BaseApplication.getInstance().getModel();
                                    if ("GUIDER".equals(model.getType()) || "INDI-PURCHASE".equals(model.getType()) || "COOP".equals(model.getType())) {
                                        isLocked = false;
                                    } else {
                                        isLocked = Utils.isSceneLocked(scenicSpot.getIs_locked(), scenicSpot.getCity(), scenicSpot.getId(), scenicSpot.getCountry());
                                    }
                                }
                                if (isLocked) {
                                    // isFastClick drops quick repeat taps so only one price
                                    // request starts; the ids stored here are read later by
                                    // showLockDialog.
                                    if (!Utils.isFastClick()) {
                                        mClickScenicCityId = scenicSpot.getCity();
                                        mClickScenicId = scenicSpot.getId();
                                        mClickScenicCountryId = scenicSpot.getCountry();
                                        // Integer.parseInt requires the spot id to be numeric,
                                        // otherwise it throws NumberFormatException.
                                        mISearchPresenter.loadPriceInfo(getActivity(), mClickScenicCityId, Integer.parseInt(scenicSpot.getId()));
                                    }
                                } else {
                                    PlayAudioUtils.playSceneAudio(getActivity(), scenicSpot, false);
                                }
                            }
                        }
                        break;
                    }
                }
                // 子景点
            } else if (TextUtils.equals(searchResponse.getType(), "子景点")) {
                for (int i = 0; i < list_child.size(); i++) {
                    if (searchResponse.getId().equals(list_child.get(i).getId())) {
                        ChildScenicSpotResponse childSpot = list_child.get(i);
                        // A child spot's lock is decided from its parent's scene data, with no
                        // user-type exception; for the price request, its own id is stored and
                        // sent.
                        boolean isLocked = Utils.isSceneLocked(childSpot.getScene_data().isIs_locked(), childSpot.getCity(), childSpot.getScene_data().getId() + "", childSpot.getCountry());
                        if (!isLocked) {
                            PlayAudioUtils.playChildSceneAudio(getActivity(), childSpot, false, true);
                        } else {
                            if (!Utils.isFastClick()) {
                                mClickScenicCityId = childSpot.getCity();
                                mClickScenicId = childSpot.getId();
                                mClickScenicCountryId = childSpot.getCountry();
                                mISearchPresenter.loadPriceInfo(getActivity(), mClickScenicCityId, Integer.parseInt(mClickScenicId));
                            }
                        }
                        break;
                    }
                }

            }
        }
        // Clearing the box fires the text watcher with empty text, which hides the result panel
        // again.
        mEtSearchKeyword.setText("");
        mRlInputDetail.setVisibility(View.GONE);
    }

    @Override
    public void onLoadSearchResult(SearchEntity entity) {
        // Every list starts empty and is replaced only by a non-null field of the answer, so the
        // loops below and resultItemClick never see null lists.
        historyClickIndex = -1;
        list_country = new ArrayList<>();//存放国家的数组
        list_city = new ArrayList<>();//存放城市的数组
        list_scen = new ArrayList<>();//存放景区的数组
        list_child = new ArrayList<>();
        mWebList = new ArrayList<>();
        if (entity.getSubscenes() != null) {
            list_child = entity.getSubscenes();
        }
        if (entity.getCities() != null) {
            list_city = entity.getCities();
        }
        if (entity.getCountries() != null) {
            list_country = entity.getCountries();
        }
        if (entity.getScenes() != null) {
            list_scen = entity.getScenes();
        }
        if (entity.getWeb_list() != null) {
            mWebList = entity.getWeb_list();
        }
        mFirstGroupList = new ArrayList<>();
        mSecondGroupList = new ArrayList<>();

        //国家
        for (int i = 0; i < list_country.size(); i++) {
            SearchResponse searchResponse = new SearchResponse();
            CountryResponse country = list_country.get(i);
            // The id is stored as text so all row types share one field; resultItemClick parses it
            // back to compare with the country.
            searchResponse.setId(country.getId() + "");
            searchResponse.setEnName(country.getName_en());
            searchResponse.setName(country.getName());
            searchResponse.setTitle(GROUP_FIRST);
            searchResponse.setType("国家");
            mFirstGroupList.add(searchResponse);
        }

        //城市
        for (int i = 0; i < list_city.size(); i++) {
            SearchResponse searchResponse = new SearchResponse();
            CityResponse city = list_city.get(i);
            searchResponse.setId(city.getId() + "");
            searchResponse.setEnName(city.getName_en());
            searchResponse.setName(city.getName());
            searchResponse.setCountryName(city.getCountry_name());
            searchResponse.setTitle(GROUP_FIRST);
            searchResponse.setType("城市");
            mFirstGroupList.add(searchResponse);
        }

        //广告
        for (RecommendSearchEntity recommendSearchEntity : mWebList) {
            SearchResponse searchResponse = new SearchResponse();
            searchResponse.setId(recommendSearchEntity.getId());
            searchResponse.setName(recommendSearchEntity.getTitle());
            searchResponse.setTitle(GROUP_FIRST);
            searchResponse.setType("广告");
            searchResponse.setSubTitle(recommendSearchEntity.getSub_title());
            searchResponse.setRecommendTagList(recommendSearchEntity.getTag_list());
            mFirstGroupList.add(searchResponse);
        }

        //景点
        for (int i = 0; i < list_scen.size(); i++) {
            SearchResponse searchResponse = new SearchResponse();
            ScenicSpotResponse scenic = list_scen.get(i);
            searchResponse.setId(scenic.getId());
            searchResponse.setEnName(scenic.getName_en());
            searchResponse.setName(scenic.getName());
            searchResponse.setCityName(scenic.getCity_name());
            searchResponse.setCountryName(scenic.getCountry_name());
            searchResponse.setTitle(GROUP_SECOND);
            searchResponse.setType("景点");
            mSecondGroupList.add(searchResponse);
        }

        //子景点
        for (int i = 0; i < list_child.size(); i++) {
            SearchResponse searchResponse = new SearchResponse();
            ChildScenicSpotResponse scenic = list_child.get(i);
            searchResponse.setId(scenic.getId());
            searchResponse.setEnName(scenic.getName_en());
            searchResponse.setName(scenic.getName());
            searchResponse.setCityName(scenic.getCity_name());
            searchResponse.setCountryName(scenic.getCountry_name());
            searchResponse.setTitle(GROUP_SECOND);
            searchResponse.setType("子景点");
            mSecondGroupList.add(searchResponse);
        }
        // The result panel is shown even for an empty answer, so the empty view can appear in it.
        hideResultView(false);
        if (mFirstGroupList.size() > 0 || mSecondGroupList.size() > 0) {
            mLlEmpty.setVisibility(View.GONE);
            mLlEmpty2.setVisibility(View.GONE);
            mLvResult.setVisibility(View.VISIBLE);
            // The adapter is created once and reused; its group-header callback is onGroupClick.
            if (mSearchResultAdapter == null) {
                mSearchResultAdapter = new SearchAdapter(getActivity());
                mSearchResultAdapter.setListener(this);
                mLvResult.setAdapter(mSearchResultAdapter);
            }
            dealShowData();
            // Each new result starts at the top of the list.
            mLvResult.setSelectionFromTop(0, 0);
        } else {
            // The empty view is chosen by scope, and the list itself is hidden.
            if (starchType == TYPE_CITY) {
                mLlEmpty2.setVisibility(View.VISIBLE);
            } else {
                mLlEmpty.setVisibility(View.VISIBLE);
            }
            mLvResult.setVisibility(View.GONE);
        }
    }

    private void dealShowData() {
        // Status per group: -1 when the group has 5 or fewer rows and is collapsed, 0 when it is
        // cut to 5, 1 when it has more than 5 and is expanded. Example: 8 region rows give 5 rows
        // and status 0 collapsed, 8 rows and status 1 expanded; 25 rows expanded give 20. An
        // expanded group of 3 rows gets status 0.
        search_list = new ArrayList<>();
        int firstShowStatus = -1, secondShowStatus = -1;    // -1=没多于5条; 0=多于5条且折叠; 1=多于5条且展开
        if (mFirstGroupList.size() > 0) {
            if (mFirstShowAll) {
                if (mFirstGroupList.size() > 20) {
                    search_list.addAll(mFirstGroupList.subList(0, 20));
                } else {
                    search_list.addAll(mFirstGroupList);
                }
                firstShowStatus = mFirstGroupList.size() > 5 ? 1 : 0;
            } else {
                if (mFirstGroupList.size() <= 5) {
                    search_list.addAll(mFirstGroupList);
                } else {
                    search_list.addAll(mFirstGroupList.subList(0, 5));
                    firstShowStatus = 0;
                }
            }
        }

        if (mSecondGroupList.size() > 0) {
            if (mSecondShowAll) {
                // An expanded scenic group with 20 or more rows is cut to 20 and also shows
                // mRlInputDetail; collapsing hides it again.
                if (mSecondGroupList.size() >= 20) {
                    search_list.addAll(mSecondGroupList.subList(0, 20));
                    mRlInputDetail.setVisibility(View.VISIBLE);
                } else {
                    search_list.addAll(mSecondGroupList);
                }
                secondShowStatus = mSecondGroupList.size() > 5 ? 1 : 0;
            } else {
                mRlInputDetail.setVisibility(View.GONE);
                if (mSecondGroupList.size() <= 5) {
                    search_list.addAll(mSecondGroupList);
                } else {
                    search_list.addAll(mSecondGroupList.subList(0, 5));
                    secondShowStatus = 0;
                }
            }
        }
        // The status is set before the list so the adapter draws the headers for the new rows;
        // search_list must equal the adapter's rows for click positions to match.
        mSearchResultAdapter.setStatus(firstShowStatus, secondShowStatus);
        mSearchResultAdapter.setList(search_list, mInputSearchStr);
    }

    @Override
    public void onGroupClick(int itemType) {
        // itemType 0 toggles the region group and 1 the scenic group; the rows are rebuilt from
        // the stored lists without a new request.
        if (itemType == 0) {
            mFirstShowAll = !mFirstShowAll;
        } else if (itemType == 1) {
            mSecondShowAll = !mSecondShowAll;
        }
        dealShowData();
    }


    /**
     * 监听 返回键
     *
     * @return
     */
    @Override
    public boolean onBackPressedSupport() {
        // Closes the keyboard before normal back handling.
        if (mInputMethodManager.isActive()) {
            mInputMethodManager.hideSoftInputFromWindow(mEtSearchKeyword.getApplicationWindowToken(), 0);
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void showBalanceUnlockResult(UserOrderResponse response, String dialogType) {
        // Events that arrive while the fragment is hidden are ignored.
        if (!isVisible()) {
            return;
        }

        // Only a response of type 2 reloads the purchased cities; the trade id is cleared and
        // personal info is refreshed for every success, with the answer going to showPersonal.
        if (response.getType() == 2) {
            mPresenter.getPurchasedCity(getActivity());
        }
        BaseApplication.getInstance().mPayTradeId = "";
        ittCurrencyPresenter.getPersonal(getActivity());

        if (BaseApplication.getInstance().getUnlockEntry() == 12322) {
            UnlockUtils.showUnlockSuccessInfo(getActivity(), response, dialogType);
        }
    }

    @Override
    public void showRechargeUnlockResult(ConfirmWXPayResponse response, String dialogType) {
        if (!isVisible()) {
            return;
        }

        // Unlike the balance path, a recharge result always reloads the purchased cities.
        mPresenter.getPurchasedCity(getActivity());
        ittCurrencyPresenter.getPersonal(getActivity());

        if (BaseApplication.getInstance().getUnlockEntry() == 12322) {
            UnlockUtils.showUnlockSuccessInfo(getActivity(), response, dialogType);
        }
    }

    /**
     * 充值和余额使用结果
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowRechargeUnlockResultEvent event) {
        // Delivered on the main thread. A success is routed by the runtime type of mResultInfo;
        // any other type is ignored. A failure only shows the error message.
        if (!isVisible()) {
            return;
        }
        if (event.mIsSuccess) {
            if (event.mResultInfo instanceof ConfirmWXPayResponse) {
                showRechargeUnlockResult((ConfirmWXPayResponse) event.mResultInfo, event.mUnlockType);
            } else if (event.mResultInfo instanceof UserOrderResponse) {
                showBalanceUnlockResult((UserOrderResponse) event.mResultInfo, event.mUnlockType);
            }
        }else{
            ToastUtil.show(getActivity(), event.mErrorMsg);
        }
    }

    @Override
    public void showFail(String message, boolean isContinue) {
        // isContinue means the presenter reported another login; the user is then told about it.
        if (isContinue) {
            LogoutUtil.noticeNewPhoneLogin(getActivity());
        }
    }

    @Override
    public void showPersonal(UserModel model) {
        // The model is kept both in memory and in preferences; the lock check in resultItemClick
        // reads its type.
        BaseApplication.getInstance().setModel(model);
        SharePreUtil.getInstance().saveObject("key_user_model", model);
    }


    /**
     * 监听到网络连接事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkConnectEvent event) {
        // Shows a hint only while the notice image shows an error and the event reports a restored
        // connection or a location; the data is reloaded only when the user pulls to refresh.
        if (!isVisible()) {
            return;
        }
        if (mIvNoticeInfo.getVisibility() == View.VISIBLE && (event.mNeedReload || event.mGetLocation)) {
            ToastUtil.showInCenter(getActivity(), "可以使用啦，快下拉刷新看看");
        }

    }

    @Override
    public void showPayFail(String message) {
        ToastUtil.show(getActivity(), message);
    }

    @Override
    public void showLoadPurchasedCityFail(String error) {
        ToastUtil.show(getActivity(), error);
    }


    /**
     * 销毁视图时隐藏软键盘
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.d("onDestroyView()");
        // Resets the window's keyboard mode for the next screen; because onCreateView sets the
        // visible mode only on first inflation, a recreated view keeps this hidden mode.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so no event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}
