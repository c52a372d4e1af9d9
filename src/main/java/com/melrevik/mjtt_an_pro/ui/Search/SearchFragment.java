/*
 * Runs a search screen: a keyword box backed by a search presenter, plus idle panels of hot
 * destinations, recommended scenes, near cities, visited cities and saved search terms. onCreate
 * reads the arguments into the search scope fields and registers on EventBus. The first
 * onCreateView binds the views, starts the hot list, visit history and near city loads, and
 * attaches adapters and listeners. Submitting a term goes through checkInputAndSearch, which
 * starts the presenter search and records the term; results are delivered to onLoadSearchResult,
 * which flattens countries, cities, web entries, scenes and child scenes into two titled groups
 * for SearchAdapter. A tapped row opens a country, city or web page, opens a child scene list,
 * plays audio, or first requests unlock pricing for a locked scene; payment outcomes come back
 * through EventBus and the pay view callbacks.
 */
package com.melrevik.mjtt_an_pro.ui.Search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.database.CacheInfo;
import com.melrevik.mjtt_an_pro.entity.ContinentEntity;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.RecommendSearchEntity;
import com.melrevik.mjtt_an_pro.entity.SearchEntity;
import com.melrevik.mjtt_an_pro.entity.SearchRecs;
import com.melrevik.mjtt_an_pro.entity.VisitHistoryEntity;
import com.melrevik.mjtt_an_pro.events.NetworkConnectEvent;
import com.melrevik.mjtt_an_pro.events.ShowRechargeUnlockResultEvent;
import com.melrevik.mjtt_an_pro.events.StartSecondFragmentEvent;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenter;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenterImpl;
import com.melrevik.mjtt_an_pro.presenter.IWXPayEntryPresenter;
import com.melrevik.mjtt_an_pro.presenter.IWXPayEntryPresenterImpl;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.CountryResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.SearchHotEntity;
import com.melrevik.mjtt_an_pro.response.SearchResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.response.VisitHistoryResponse;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.SceneAudioUnlockActivity;
import com.melrevik.mjtt_an_pro.ui.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.HistoryAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.SearchAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.SearchHotSeaListAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.SearchHotSearchAdapter;
import com.melrevik.mjtt_an_pro.ui.fragment.CityFragment.CityFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.NewRadioStationFragment.ISearchPresenter;
import com.melrevik.mjtt_an_pro.ui.fragment.first.CountryFragment.CountryFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.first.child.WantPostFragment;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.EmojiUtils;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;
import com.melrevik.mjtt_an_pro.util.LogoutUtil;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;
import com.melrevik.mjtt_an_pro.wight.SearchHotListView;
import com.melrevik.mjtt_an_pro.wight.SearchRecommendListView;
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
 * 描          述:搜索
 */
public class SearchFragment extends BaseFragment implements ISearchView, View.OnClickListener, IUserMakOrderView, IWXPayEntryView, ListView.OnItemClickListener, SearchAdapter.OnClickGroupListener {
    /**
     * Group titles stamped on every SearchResponse row in onLoadSearchResult; resultItemClick
     * compares each row's title against these same constants to choose its branch, so both places
     * must keep using them.
     */
    public static final String GROUP_FIRST = "地区";
    public static final String GROUP_SECOND = "景区/景点";

    /**
     * Scope values passed as starchType to loadSearchLIst. Locally only TYPE_CITY is compared, to
     * choose which empty-result view appears.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_CITY = 1;
    public static final int TYPE_CHILDREN = 2;

    /**
     * Inflated once and then reused by later onCreateView calls, so the view tree, its listeners
     * and its loaded data survive when the view is requested again.
     */
    private View rootView;

    /**
     * Search box; its text is mirrored into mInputSearchStr by the text watcher set in
     * setListener.
     */
    private DeletableEditText mEtSearchKeyword;
    private RelativeLayout ll_search;
    private TextView clear_history;
    private RelativeLayout mRlResult;
    private ListView mLvResult;

    /**
     * Two empty-result views: mLlEmpty2 is shown for TYPE_CITY searches and mLlEmpty for the other
     * scopes.
     */
    private LinearLayout mLlEmpty;
    private LinearLayout mLlEmpty2;

    private InputMethodManager mInputMethodManager;
    /**
     * Saved search terms, read from and written back to the preference key key_newsearch_history;
     * setHistoryData replaces this field with a fresh read on every call.
     */
    private List<String> mHistoryList; // 搜索历史
    /**
     * Last term added to history. If the next new term starts with it, the older prefix is
     * removed, so searching "Par" and then "Paris" leaves only "Paris" in the saved list.
     */
    private String mOldSearchStr;
    /**
     * Current trimmed keyword, set by the text watcher on each edit and by the Enter handler,
     * which falls back to the recommended title on an empty box; each search and history update
     * reads it.
     */
    private String mInputSearchStr;

    private ISearchPresenter mISearchPresenter;
    /**
     * Rows built by onLoadSearchResult: countries, cities and web entries go in the first group,
     * scenes and child scenes in the second; dealShowData joins them into search_list.
     */
    private List<SearchResponse> mFirstGroupList;   //地区
    private List<SearchResponse> mSecondGroupList;  //景区/景点
    /**
     * Expand flags per group, toggled by onGroupClick and reset to false in checkInputAndSearch so
     * every new search opens with each group capped at 40 rows.
     */
    private boolean mFirstShowAll;
    private boolean mSecondShowAll;

    private ImageView mIvNoticeInfo;
    private ImageView mIvImg0, mIvImg1, mIvImg2, mIvImg3;
    private TextView mTvName0, mTvName1, mTvName2, mTvName3;
    private LinearLayout mLlCity0, mLlCity1, mLlCity2, mLlCity3, mLlCitys;
    private TextView mTvNoCity;
    /**
     * Near cities parsed from the latest cached or fetched data, in server order; the four image
     * slots map to indices 0 to 3 and onClick checks the size before indexing.
     */
    private List<CityResponse> mNearCityList;
    /**
     * Set to true once a near city fills slot 0 and never reset here; both network failure
     * callbacks show the no-network or no-location notice only while it is still false, so shown
     * cities are not replaced by a later failure.
     */
    private boolean mShowNearCityData;

    /**
     * Holds the idle panels; hideResultView shows it only while the result panel is hidden.
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private RelativeLayout mRlInputDetail;

    /**
     * Created on the first non-empty search result and reused afterwards.
     */
    private SearchAdapter mSearchResultAdapter;

    private HistoryAdapter mHistoryAdapter;
    /**
     * Optional argument; its title becomes the hint and is searched when Enter is pressed on an
     * empty box.
     */
    private RecommendSearchEntity mRecommendSearchEntity;

    /**
     * Horizontal list of hot cities, fed by hotListAdapter with the same presenter list as the
     * flow tag layout.
     */
    private RecyclerView hot_country_flow;
    private FlowTagLayout hot_country_flow_tag_layout;
    private SearchHotSearchAdapter<CityResponse> hotAdapter;
    private List<CityResponse> mHotCityList;
    private SearchHotSeaListAdapter hotListAdapter;
    /**
     * Scope from the arguments, forwarded unchanged to every loadSearchLIst call; stays TYPE_ALL
     * when the fragment has no arguments.
     */
    private int starchType = TYPE_ALL;

    /**
     * City id from the arguments, also forwarded to every search; 0 when none was given.
     */
    private int mcityID = 0;
    private String mCityName = "";
    private FlowTagLayout tagLayout;
    private LinearLayout hot_list_layout,recommend_list_layout;
    /**
     * Ids of the last locked scene whose price was requested; loadPriceInfoSuccess hands them to
     * the unlock page, so they are assigned before loadPriceInfo is called.
     */
    private String mClickScenicCityId;
    private String mClickScenicId;
    private String mClickScenicCountryId;
    /**
     * Replaced on each showProgress call; hideProgress dismisses only the dialog held here.
     */
    private NetLoadDialog mDialog;
    /**
     * Both presenters are created in findView and used by the pay result handlers to refresh
     * purchased cities and the user's balance.
     */
    private IWXPayEntryPresenter mPresenter;
    private ITTCurrencyPresenter ittCurrencyPresenter;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    /**
     * Whole-scope search with no city; the recommended entity only supplies the hint and the
     * empty-box search term.
     */
    public static SearchFragment newInstance(RecommendSearchEntity recommendSearchEntity) {
        return newInstance(recommendSearchEntity, TYPE_ALL, 0, "");
    }

    /**
     * Stores all four values in the argument bundle so onCreate can restore them, including when
     * the system recreates the fragment from its saved arguments.
     */
    public static SearchFragment newInstance(RecommendSearchEntity info, int starchType, int cityId, String cityName) {

        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("search_f_type", starchType);
        bundle.putInt("search_city_id", cityId);
        bundle.putString("search_city_name", cityName);
        bundle.putParcelable("recommend_search", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscriber methods receive events
        // for the whole fragment lifetime, not only while its view exists.
        EventBus.getDefault().register(this);
        // A bundle lacking a key yields 0 for the ints, which means TYPE_ALL and city id 0, and
        // null for the city name.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mRecommendSearchEntity = bundle.getParcelable("recommend_search");
            starchType = bundle.getInt("search_f_type");
            mcityID = bundle.getInt("search_city_id");
            mCityName = bundle.getString("search_city_name");
        }
        // Created before the view so initViews can start the hot recommend load at once; initViews
        // and search recreate it if it is still null.
        mISearchPresenter = new ISearchPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because of this null check, inflation and all initial loads run only on the first call;
        // later calls return the cached tree without reloading anything.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_search, container, false);
            initViews();
            // Forces the keyboard visible while this screen is up; handlers such as cancel,
            // history taps, hot city taps, near city taps and result taps switch it back to
            // hidden, as does onDestroyView.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        return rootView;
    }

    private RecyclerView historyLook;
    private LinearLayout mNearLayout;
    private RecyclerView.Adapter<BaseViewHolder> mLookAdapter;
    /**
     * Starts empty so the history adapter can report a size before any cache read;
     * loadVisitHistory replaces the list object itself.
     */
    private List<VisitHistoryEntity> mVisitHistoryList = new ArrayList<>();

    /**
     * findView must run first: the rest of this method, and every callback the loaders register,
     * write into views bound there.
     */
    private void initViews() {
        findView();
        // When the application already knows the current map city, slot 0 shows its name with a
        // default icon, and showNoNearCity(true) hides the city row and shows the no-city text
        // until at least two near cities are parsed.
        String city = BaseApplication.getInstance().getmMapCurrentCity();
        if (!TextUtils.isEmpty(city)) {
            mLlCity0.setVisibility(View.VISIBLE);
            mIvImg0.setImageResource(R.drawable.ic_default_search_city);
            mTvName0.setText(city);
            showNoNearCity(true);
        }
        // Kept for hiding the keyboard from scroll, back and navigation handlers;
        // onLoadSearchResult and onBackPressedSupport call it without a null check, so it must be
        // set before they run.
        mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mISearchPresenter == null) {
            mISearchPresenter = new ISearchPresenterImpl(this);
        }
        // Starts four separate loads: hot recommendations through the presenter, hot lists over
        // Retrofit, visit history from the local cache and near cities from cache and then
        // network. Their callbacks fill separate panels.
        mISearchPresenter.loadHotRecomdList(getActivity());
        loadHotList();
        loadVisitHistory();
        loadNearCity();
        // onLoadBannerListSuccess writes into hotAdapter and hotListAdapter, which exist only
        // after this call.
        setAdapterData();
        setListener();

        // Without a recommended entity the hint keeps its layout default and Enter on an empty box
        // does nothing.
        if (mRecommendSearchEntity != null) {
            mEtSearchKeyword.setHint(mRecommendSearchEntity.getTitle());
        }
        // Together with the always-visible input mode set in onCreateView, focusing the box opens
        // the keyboard on it.
        mEtSearchKeyword.requestFocus();
    }

    /**
     * Builds a horizontal adapter over mVisitHistoryList; the field is read on each bind and on
     * each size query, so replacing the list and notifying is enough to refresh it.
     */
    private void initHistoryAdapter(RecyclerView v) {
        v.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mLookAdapter = new RecyclerView.Adapter<BaseViewHolder>() {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_home_search_history, parent, false));
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                holder.setText(R.id.tv_history_name, mVisitHistoryList.get(position).getCity_name());
                holder.getView(R.id.rl_history).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        // The position captured at bind time is looked up again on click, so the
                        // tap opens whichever city sits at that index in the current list.
                        VisitHistoryEntity info = mVisitHistoryList.get(position);
                        Bundle bundle = new Bundle();
                        bundle.putInt("city_id", info.getCity_id());
                        // This bundle carries both city_id and city_name; the hot list, flow tag
                        // and near city handlers post the same event with only city_id.
                        bundle.putString("city_name", info.getCity_name());
                        ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
                        //记录切换到二级页的操作入口
                        BaseApplication.getInstance().lastBundle = bundle;
                        EventBus.getDefault().post(new StartSecondFragmentEvent(bundle));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mVisitHistoryList == null ? 0 : mVisitHistoryList.size();
            }
        };
        v.setAdapter(mLookAdapter);
    }

    /**
     * Fetches the hot list JSON and rebuilds two panels: one SearchHotListView per hot country
     * group inside hot_list_layout, and a single SearchRecommendListView of scenes that is hidden
     * when there are none.
     */
    private void loadHotList() {
        APIUtil.getApi().getSearchList().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // string() reads the whole body and can throw IOException, which the catch
                        // below logs. A body that is the literal text null is treated as no data,
                        // leaving both panels untouched.
                        String string = response.body().string();
                        if (string != null && !"null".equals(string)) {
                            Gson gson = new Gson();
                            // Gson maps the whole body onto SearchHotEntity; the loops below read
                            // getData() from it.
                            SearchHotEntity hotEntity = gson.fromJson(string, SearchHotEntity.class);
                            // Old views are removed first so a repeated load replaces the groups
                            // instead of appending to them.
                            hot_list_layout.removeAllViews();
                            for (SearchHotEntity.DataBean.HotCountriesBean hotCountriesBean : hotEntity.getData().getHot_countries()) {
                                SearchHotListView listView = new SearchHotListView(getActivity(), hotCountriesBean, new SearchHotListView.OnSCClickListener() {
                                    @Override
                                    public void onClick(SearchHotEntity.DataBean.HotCountriesBean.Countries data) {
                                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                                        Bundle bundle = new Bundle();
                                        // Country id is sent as a string under country_id, unlike
                                        // result taps, which pass a whole CountryResponse under
                                        // country.
                                        bundle.putString("country_id", data.getId() + "");
                                        start(CityFragment.newInstance(bundle));
                                    }

                                    @Override
                                    public void onMoreClick(int i) {
                                        // Hides the keyboard before leaving, instead of changing
                                        // the window's input mode as the other handlers do.
                                        if (mInputMethodManager != null && mInputMethodManager.isActive()) {
                                            mInputMethodManager.hideSoftInputFromWindow(mEtSearchKeyword.getApplicationWindowToken(), 0);
                                        }
                                        // i is matched against ContinentEntity ids in the
                                        // application-wide continent list; with no list or no
                                        // matching id nothing opens.
                                        if (BaseApplication.getInstance().mContinentList != null && BaseApplication.getInstance().mContinentList.size() > 0) {
                                            for (ContinentEntity entity : BaseApplication.getInstance().mContinentList) {
                                                if (entity.getId() == i) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putParcelable("info", entity);
                                                    start(CountryFragment.newInstance(bundle));
                                                    // The hide is repeated 200 ms after start so it also
                                                    // applies once the transition to CountryFragment has
                                                    // begun.
                                                    rootView.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (mInputMethodManager != null && mInputMethodManager.isActive()) {
                                                                mInputMethodManager.hideSoftInputFromWindow(mEtSearchKeyword.getApplicationWindowToken(), 0);
                                                            }
                                                        }
                                                    }, 200);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                });
                                hot_list_layout.addView(listView);
                            }
                            // The recommend panel is shown only when at least one scene exists,
                            // and each load replaces its single child view.
                            if (hotEntity.getData().getScenes().size() > 0) {
                                recommend_list_layout.setVisibility(View.VISIBLE);
                                recommend_list_layout.removeAllViews();
                                SearchRecommendListView listView = new SearchRecommendListView(getActivity(), hotEntity.getData().getScenes(), new SearchRecommendListView.OnSCClickListener() {
                                    @Override
                                    public void onClick(SearchHotEntity.DataBean.Scenes data) {
                                        Bundle bundle = new Bundle();
                                        // Opens ChildScenicActivity with type 1 and the map
                                        // hidden; the scene id goes as a string under scene_id.
                                        bundle.putString("scene_id", String.valueOf(data.getId()));
                                        bundle.putInt("type", 1);
                                        bundle.putBoolean("show_map", false);
                                        Intent intent = new Intent(getActivity(), ChildScenicActivity.class);
                                        intent.putExtra("bundle", bundle);
                                        startActivity(intent);
                                    }
                                });
                                recommend_list_layout.addView(listView);
                            } else {
                                recommend_list_layout.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (final Exception e) {
                    // Any parse or view error in this callback is only logged, so a malformed
                    // response leaves the panels as they were.
                    LogUtil.d("",e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtil.d("hyh错误了");
                // Only while no near city has been shown does a failure put the no-network or
                // no-location notice in slot 0's place.
                if (!mShowNearCityData) {
                    showUnnormalPage();
                }
            }
        });
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Binds every view field and its listeners; it also creates the pay and currency presenters,
     * so those exist only after the first onCreateView.
     */
    private void findView() {
        mPresenter = new IWXPayEntryPresenterImpl(this);
        ittCurrencyPresenter = new ITTCurrencyPresenterImpl(getActivity(),this);
        ll_result = rootView.findViewById(R.id.ll_result);
        mNearLayout = rootView.findViewById(R.id.near_layout);
        historyLook = rootView.findViewById(R.id.recyclerView_history);
        hot_list_layout = rootView.findViewById(R.id.hot_list_layout);
        recommend_list_layout = rootView.findViewById(R.id.recommend_list_layout);
        hot_country_flow_tag_layout = rootView.findViewById(R.id.hot_country_flow_tag_layout);
        hot_country_flow = rootView.findViewById(R.id.hot_country_flow);
        hot_country_flow.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        history_layout = rootView.findViewById(R.id.history_layout);
        clear_history = rootView.findViewById(R.id.clear_history);
        tagLayout = rootView.findViewById(R.id.fl_tags);
        // Cancel, clear history, add scenic spot and the four near city images all route to this
        // fragment's onClick by view id.
        rootView.findViewById(R.id.tv_cancel_search).setOnClickListener(this);
        ll_search = rootView.findViewById(R.id.ll_search);
        mEtSearchKeyword = rootView.findViewById(R.id.et_search);
        mEtSearchKeyword.setClearDrawableVisible(true);
        mEtSearchKeyword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on key release, so one Enter press triggers one search; returning
                // false still lets the edit text handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    String keyWord = mEtSearchKeyword.getText().toString().trim();
                    // On an empty box the recommended title is searched when there is one;
                    // otherwise mInputSearchStr keeps the value the text watcher set, which is
                    // empty or null, so nothing runs.
                    if (TextUtils.isEmpty(keyWord)) {
                        if (mRecommendSearchEntity != null) {
                            mInputSearchStr = mRecommendSearchEntity.getTitle();
                        }
                    } else {
                        mInputSearchStr = keyWord;
                    }
                    if (!TextUtils.isEmpty(mInputSearchStr)) {
                        checkInputAndSearch();
                    }
                }
                return false;
            }
        });
        mEtSearchKeyword.setOnClickCleanListener(new DeletableEditText.OnClickCleanListener() {
            @Override
            public void OnClickClean() {
                // Clearing the text also fires the text watcher; hideResultView(true) returns to
                // the idle panels even if the text was already empty.
                mEtSearchKeyword.setText("");
                hideResultView(true);
            }
        });
        mRlResult = rootView.findViewById(R.id.rl_search_result);
        mLvResult = rootView.findViewById(R.id.search_pop_listview);
        mLvResult.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only a touch drag on the result list hides the keyboard; flings and the idle
                // state are ignored.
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
        // Row taps go to onItemClick, which forwards the position to resultItemClick.
        mLvResult.setOnItemClickListener(this);
        mLlEmpty = rootView.findViewById(R.id.search_pop_noresult);
        mLlEmpty2 = rootView.findViewById(R.id.search_pop_noresult2);
        // Tapping the add entry in the empty-result view opens the add scenic spot page.
        rootView.findViewById(R.id.search_pop_add).setOnClickListener(this);

        // The four near city slots are bound by index: ll_city_1 to ll_city_4 map to slots 0 to 3,
        // and only the images take clicks, handled in onClick by their iv_img ids.
        mLlCity0 = rootView.findViewById(R.id.ll_city_1);
        mTvName0 = rootView.findViewById(R.id.tv_name_1);
        mIvImg0 = rootView.findViewById(R.id.iv_img_1);
        mIvImg0.setOnClickListener(this);
        mLlCitys = rootView.findViewById(R.id.ll_citys);
        mLlCity1 = rootView.findViewById(R.id.ll_city_2);
        mTvName1 = rootView.findViewById(R.id.tv_name_2);
        mIvImg1 = rootView.findViewById(R.id.iv_img_2);
        mIvImg1.setOnClickListener(this);
        mLlCity2 = rootView.findViewById(R.id.ll_city_3);
        mTvName2 = rootView.findViewById(R.id.tv_name_3);
        mIvImg2 = rootView.findViewById(R.id.iv_img_3);
        mIvImg2.setOnClickListener(this);
        mLlCity3 = rootView.findViewById(R.id.ll_city_4);
        mTvName3 = rootView.findViewById(R.id.tv_name_4);
        mIvImg3 = rootView.findViewById(R.id.iv_img_4);
        mIvImg3.setOnClickListener(this);
        mTvNoCity = rootView.findViewById(R.id.tv_no_city);

        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_layout);
        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Pull to refresh reloads hot recommendations and near cities only; the hot lists and
        // visit history are not refetched here.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mISearchPresenter.loadHotRecomdList(getActivity());
                loadNearCity();
            }
        });

        mIvNoticeInfo = rootView.findViewById(R.id.iv_notice_info);
        // Hidden after a search result tap, in each branch of resultItemClick.
        mRlInputDetail = rootView.findViewById(R.id.rl_input_detail);
    }

    /**
     * Reads visit history from cache type 8 for the current user id and decodes it with Gson; the
     * panel is shown only for a logged-in user with at least one entry.
     */
    public void loadVisitHistory() {
        CacheInfo info = DBUtil.getCacheInfoByUserId(8, BaseApplication.getInstance().getModel().getId());
        if (info != null) {
            if (!TextUtils.isEmpty(info.getInfo())) {
                VisitHistoryResponse data = new Gson().fromJson(info.getInfo(), VisitHistoryResponse.class);
                mVisitHistoryList = data.getData();
                // The adapter is created on the first successful read; later reads notify and
                // reattach it. With no cached row, the previous list and adapter stay as they
                // were.
                if (mLookAdapter == null) {
                    initHistoryAdapter(historyLook);
                } else if (mLookAdapter != null) {
                    mLookAdapter.notifyDataSetChanged();
                    historyLook.setAdapter(mLookAdapter);
                }
            }
        }
        if (SharePreUtil.getInstance().getBoolean("key_is_login") && mVisitHistoryList != null && mVisitHistoryList.size() > 0) {
            mNearLayout.setVisibility(View.VISIBLE);
        } else {
            mNearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Puts mInputSearchStr at the front of the saved terms, skipping duplicates, and keeps at most
     * 20. Example: 20 stored terms plus a new one give 21, and subList(0, 20) drops the oldest at
     * the end.
     */
    private void addToHistoryList() {
        List<String> historySearchStrs = SharePreUtil.getInstance().getSearchStringList("key_newsearch_history");
        // A term that is already saved keeps its position and is not moved to the front;
        // mOldSearchStr is not updated in that case.
        if (!historySearchStrs.contains(mInputSearchStr)) {
            if (!TextUtils.isEmpty(mOldSearchStr)) {
                if (mInputSearchStr.startsWith(mOldSearchStr)) {
                    historySearchStrs.remove(mOldSearchStr);
                }
            }
            mOldSearchStr = mInputSearchStr;
            historySearchStrs.add(0, mOldSearchStr);
        }
        // The cut list is written straight back, so the preference never grows past 20 terms from
        // this path.
        if (historySearchStrs.size() > 19) {
            mHistoryList = historySearchStrs.subList(0, 20);
        } else {
            mHistoryList = historySearchStrs;
        }
        SharePreUtil.getInstance().putSearchStringList("key_newsearch_history", mHistoryList);

        // Reloads from preferences and rebuilds the tag adapter so the new order is shown.
        setHistoryData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
            loadVisitHistory();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        resultItemClick(position);
    }

    private LinearLayout history_layout, ll_result;

    /**
     * Creates the two hot adapters and attaches them; both start empty and are filled by
     * onLoadBannerListSuccess.
     */
    private void setAdapterData() {
        hotAdapter = new SearchHotSearchAdapter<>(getActivity());
        hotListAdapter = new SearchHotSeaListAdapter(getActivity(), new SearchHotSeaListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CityResponse info) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                Bundle bundle = new Bundle();
                bundle.putInt("city_id", info.getId());
                ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
                //记录切换到二级页的操作入口
                BaseApplication.getInstance().lastBundle = bundle;
                EventBus.getDefault().post(new StartSecondFragmentEvent(bundle));
            }
        });
        hot_country_flow_tag_layout.setAdapter(hotAdapter);
        hot_country_flow.setAdapter(hotListAdapter);
        // Shows saved terms straight away, independent of any network load.
        setHistoryData();
    }

    /**
     * 设置搜索历史的数据
     */
    private void setHistoryData() {
        // Always rereads preferences, so a caller that changed the saved list must write it back
        // first, as the clear history click does.
        mHistoryList = SharePreUtil.getInstance().getSearchStringList("key_newsearch_history");

        // With no saved terms both the history panel and ll_result are hidden; with terms, both
        // are shown.
        if (null == mHistoryList || mHistoryList.size() == 0) {
            clear_history.setVisibility(View.GONE);
            history_layout.setVisibility(View.GONE);
            ll_result.setVisibility(View.GONE);
        } else {
            ll_result.setVisibility(View.VISIBLE);
            clear_history.setVisibility(View.GONE);
            history_layout.setVisibility(View.VISIBLE);

            // A new adapter is made on each call; onDeleteClick removes by position from
            // mHistoryList, which this call has just replaced, so the adapter's items and the list
            // match.
            mHistoryAdapter = new HistoryAdapter(getActivity()) {
                @Override
                public void onDeleteClick(int position) {
                    clearHistoryItem(position);
                }
            };
            tagLayout.setAdapter(mHistoryAdapter);
            mHistoryAdapter.addAll(mHistoryList);

        }

        tagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // setText fires the text watcher, which sets mInputSearchStr to this term before
                // checkInputAndSearch reads it; the cursor is then moved to the end of the text.
                mEtSearchKeyword.setText(mHistoryList.get(position));
                mEtSearchKeyword.setSelection(mHistoryList.get(position).length());
                checkInputAndSearch();
            }
        });
    }

    /**
     * 删除每一项
     *
     * @param positon
     */
    private void clearHistoryItem(int positon) {
        mHistoryList.remove(positon);
        if (mHistoryList.size() == 0) {
            clear_history.setVisibility(View.GONE);
            history_layout.setVisibility(View.GONE);
        }
        mHistoryAdapter.notifyDataSetChanged();
        SharePreUtil.getInstance().putSearchStringList("key_newsearch_history", mHistoryList);
    }

    private void setListener() {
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
                // Keeps mInputSearchStr in step with each edit, and an empty box returns to the
                // idle panels. Typing alone never searches; Enter or a history tap does.
                mInputSearchStr = s.toString().trim();
                if (TextUtils.isEmpty(mInputSearchStr)) {
                    hideResultView(true);
                }
            }
        });
        hot_country_flow_tag_layout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                Bundle bundle = new Bundle();
                // Items come from the flow tag's own adapter, which onLoadBannerListSuccess fills
                // with CityResponse objects, so the cast holds for that adapter.
                bundle.putInt("city_id", ((CityResponse) parent.getAdapter().getItem(position)).getId());
                ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
                //记录切换到二级页的操作入口
                BaseApplication.getInstance().lastBundle = bundle;
                EventBus.getDefault().post(new StartSecondFragmentEvent(bundle));
            }
        });
    }

    /**
     * 检测关键字和表情
     */
    private void checkInputAndSearch() {

        if (!TextUtils.isEmpty(mInputSearchStr)) {
            if (!EmojiUtils.containsEmoji(mInputSearchStr)) {
                mFirstShowAll = false;
                mSecondShowAll = false;
                // The term is saved right after the request is sent, before any result returns, so
                // a search with no matches is still recorded.
                search(mInputSearchStr);
                addToHistoryList();
            }
        } else {
            ToastUtil.show(getActivity(), "请输入搜索内容");
        }
    }

    /**
     * 搜索
     */
    private void search(String keyword) {
        // Recreates the presenter if needed, then passes the scope and city id from the arguments;
        // results arrive in onLoadSearchResult, errors in onFailure.
        if (mISearchPresenter == null) {
            mISearchPresenter = new ISearchPresenterImpl(this);
        }
        mISearchPresenter.loadSearchLIst(getActivity(), keyword, starchType, mcityID);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_search:
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // Hides the keyboard mode first, then lets the hosting activity handle back.
                _mActivity.onBackPressed();
                break;
            case R.id.clear_history:
                // Writing null clears the stored list; setHistoryData then reads it back and hides
                // the panel when it comes back null or empty.
                SharePreUtil.getInstance().putSearchStringList("key_newsearch_history", null);
                setHistoryData();
                break;
            case R.id.search_pop_add:
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                addScenicSpotFragment();
                break;
            case R.id.iv_img_1:
                // Slot 0 also covers the case where only the map city name is shown: with no near
                // city list, a visible slot opens the no-near-city dialog instead.
                if (mNearCityList != null && mNearCityList.size() > 0) {
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    Bundle bundle = new Bundle();
                    bundle.putInt("city_id", mNearCityList.get(0).getId());
                    ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
                    //记录切换到二级页的操作入口
                    BaseApplication.getInstance().lastBundle = bundle;
                    EventBus.getDefault().post(new StartSecondFragmentEvent(bundle));
                } else if (mLlCity0.getVisibility() == View.VISIBLE) {
                    showNearCityEmpty();
                }
                break;
            case R.id.iv_img_2:
                // Slots 1 to 3 need more entries than their index; a tap with fewer cities does
                // nothing.
                if (mNearCityList != null && mNearCityList.size() > 1) {
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    Bundle bundle = new Bundle();
                    bundle.putInt("city_id", mNearCityList.get(1).getId());
                    ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
                    //记录切换到二级页的操作入口
                    BaseApplication.getInstance().lastBundle = bundle;
                    EventBus.getDefault().post(new StartSecondFragmentEvent(bundle));
                }
                break;
            case R.id.iv_img_3:
                if (mNearCityList != null && mNearCityList.size() > 2) {
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    Bundle bundle = new Bundle();
                    bundle.putInt("city_id", mNearCityList.get(2).getId());
                    ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
                    //记录切换到二级页的操作入口
                    BaseApplication.getInstance().lastBundle = bundle;
                    EventBus.getDefault().post(new StartSecondFragmentEvent(bundle));
                }
                break;
            case R.id.iv_img_4:
                if (mNearCityList != null && mNearCityList.size() > 3) {
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    Bundle bundle = new Bundle();
                    bundle.putInt("city_id", mNearCityList.get(3).getId());
                    ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
                    //记录切换到二级页的操作入口
                    BaseApplication.getInstance().lastBundle = bundle;
                    EventBus.getDefault().post(new StartSecondFragmentEvent(bundle));
                }
                break;
        }
    }

    /**
     * Shows cached near cities from cache type 9 at once, then requests fresh ones for the current
     * latitude and longitude; a successful response is shown and replaces the cache row, so the
     * next open starts from the latest data.
     */
    private void loadNearCity() {
        try {
            // A database or JSON error while reading the cache is only logged, and the network
            // request below still runs.
            CacheInfo info = Xutil.getInstance().selector(CacheInfo.class).where("type", "=", 9).findFirst();
            if (info != null) {
                showNearCity(info.getInfo());
            }
        } catch (DbException e) {
            LogUtil.d("",e);
        } catch (JSONException e) {
            LogUtil.d("",e);
        }

        Map<String, Object> params = new HashMap<>();
        // Coordinates come from the application object; when both are 0, showUnnormalPage treats
        // the location as unknown.
        params.put("latitude", BaseApplication.getInstance().getLatitude());
        params.put("longitude", BaseApplication.getInstance().getLongitude());
        APIUtil.getApi().getNearCityList(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String body = response.body().string();
                        if (!TextUtils.isEmpty(body)) {
                            JSONObject jsonObject = new JSONObject(body);
                            // Only the results field is shown and cached, as a JSON array string
                            // that showNearCity parses.
                            String data = Utils.getJsonStrValue(jsonObject, "results");
                            showNearCity(data);
                            // db缓存附近城市数据
                            Xutil.getInstance().delete(CacheInfo.class, WhereBuilder.b("type", "=", 9));
                            CacheInfo info = new CacheInfo();
                            info.setType(9);
                            info.setInfo(data);
                            Xutil.getInstance().save(info);
                        }
                    }
                } catch (IOException e) {
                    // An IOException from reading the body or a JSONException from parsing is
                    // logged, leaving the shown cities and the cached row unchanged.
                    LogUtil.d("",e);
                } catch (JSONException e) {
                    LogUtil.d("",e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtil.d("hyh错误了");
                if (!mShowNearCityData) {
                    showUnnormalPage();
                }
            }
        });
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Parses a JSON array of cities into mNearCityList and fills up to four slots in order,
     * stopping once slot 3 is filled.
     */
    private void showNearCity(String data) throws JSONException {
        // When detached or given empty data, no slots are filled and the no-network or no-location
        // state is shown instead.
        if (!TextUtils.isEmpty(data) && isAdded()) {
            JSONArray jsonArray = new JSONArray(data);
            mNearCityList = new ArrayList<>();
            CityResponse city;
            for (int index = 0; index < jsonArray.length(); index++) {
                city = JsonStrParseUtil.strToCity(jsonArray.get(index).toString());
                // Entries that fail to parse are skipped but still use up their index, so a bad
                // first entry leaves slot 0 unfilled and mShowNearCityData unchanged.
                if (city != null) {
                    mNearCityList.add(city);
                    if (index == 0) {
                        mShowNearCityData = true;
                        mIvNoticeInfo.setVisibility(View.GONE);
                        mLlCity0.setVisibility(View.VISIBLE);
                        mTvName0.setText(city.getName());
                        GlideUtil.glideLoadCircleImg(getActivity(), city.getImage(), mIvImg0);
                    } else if (index == 1) {
                        mLlCity1.setVisibility(View.VISIBLE);
                        mTvName1.setText(city.getName());
                        GlideUtil.glideLoadCircleImg(getActivity(), city.getImage(), mIvImg1);
                    } else if (index == 2) {
                        mLlCity2.setVisibility(View.VISIBLE);
                        mTvName2.setText(city.getName());
                        GlideUtil.glideLoadCircleImg(getActivity(), city.getImage(), mIvImg2);
                    } else if (index == 3) {
                        mLlCity3.setVisibility(View.VISIBLE);
                        mTvName3.setText(city.getName());
                        GlideUtil.glideLoadCircleImg(getActivity(), city.getImage(), mIvImg3);
                        break;
                    }
                }
            }
            // Fewer than two parsed cities hides the row and shows the no-city text; for example a
            // single city fills slot 0 yet the empty state is still shown.
            showNoNearCity(mNearCityList.size() < 2 ? true : false);
        } else {
            showUnnormalPage();
        }
    }

    /**
     * Chooses the notice shown in slot 0's place: no network takes priority over an unknown
     * location (latitude and longitude both 0). When online with a location, nothing changes.
     */
    private void showUnnormalPage() {
        if (!NetUtils.getNetUtilsIntance().isConnected()) {
            mLlCity0.setVisibility(View.GONE);
            mIvNoticeInfo.setVisibility(View.VISIBLE);
            mIvNoticeInfo.setImageResource(R.drawable.bg_serach_no_network);
        } else if (BaseApplication.getInstance().getLatitude() == 0 && BaseApplication.getInstance().getLongitude() == 0) {
            mLlCity0.setVisibility(View.GONE);
            mIvNoticeInfo.setVisibility(View.VISIBLE);
            mIvNoticeInfo.setImageResource(R.drawable.bg_search_no_location);
        }
    }

    private void showNoNearCity(boolean empty) {
        // Exactly one of the city row and the no-city text is visible after this call.
        mLlCitys.setVisibility(empty ? View.GONE : View.VISIBLE);
        mTvNoCity.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private void showNearCityEmpty() {
        // The close callback is empty, so closing the dialog triggers nothing in this fragment.
        ShowNoNearCityDialog showNoNearCityDialog
                = new ShowNoNearCityDialog(getActivity(), new ShowNoNearCityDialog.OnClickClose() {
            @Override
            public void onClose() {
            }
        });
        showNoNearCityDialog.show();
    }

    @Override
    public void showProgress() {
        // Skipped while detached; each call builds a new dialog and keeps it in mDialog.
        if (isAdded()) {
            mDialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);//创建进度条对话框
            mDialog.showDialog();//显示进度条对话框
        }
    }

    @Override
    public void hideProgress() {
        if (mDialog != null && mDialog.isShowing()) {
            // The refresh spinner is stopped here too, but only when a dialog is showing.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            mDialog.dismissDialog();//隐藏进度条对话框
        }
    }

    @Override
    public void onFailure(String msg) {
        // Shows the presenter's message and redraws the saved terms, which checkInputAndSearch may
        // already have changed.
        ToastUtil.show(getActivity(), msg);
        setHistoryData();
    }

    @Override
    public void onLoadBannerListSuccess(List<CityResponse> hotListBeen) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (hotListBeen != null) {
            mHotCityList = new ArrayList<>();
            mHotCityList.addAll(hotListBeen);
            hotAdapter.clearAndAddAll(mHotCityList);
        }
        hotListAdapter.clear();
        hotListAdapter.addAll(hotListBeen);
    }

    @Override
    public void loadPriceInfoSuccess(PriceInfoEntity entity) {
        // 显示解锁弹框
        showLockDialog(entity);
    }

    /**
     * Reads the stored login flag and opens LoginActivity when it is false, so a logged-out tap on
     * a locked scene leads to login instead of the unlock page.
     */
    private boolean isLogin() {
        boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
        if (!isLogin) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }

        return true;
    }

    private void showLockDialog(PriceInfoEntity info) {
        if (isLogin()) {
            // Marks this screen as the unlock entry with value 12322; both pay result handlers
            // show the success info only when the entry equals this value.
            BaseApplication.getInstance().setUnlockEntry(12322);
            SceneAudioUnlockActivity.openSceneAudioUnlockPage(getActivity(), info, mClickScenicCityId, mClickScenicCountryId, mClickScenicId);
        }
    }

    @Override
    public void loadPriceInfoFail(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    /**
     * Pushes WantPostFragment with its title passed under extra_state_name.
     */
    public void addScenicSpotFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("extra_state_name", "加景点");
        start(WantPostFragment.newInstance(bundle), 1);
    }

    /**
     * Switches between the result panel and the swipe layout that holds the idle panels; exactly
     * one of the two is visible afterwards.
     */
    private void hideResultView(boolean hide) {
        mRlResult.setVisibility(hide ? View.GONE : View.VISIBLE);
        mSwipeRefreshLayout.setVisibility(hide ? View.VISIBLE : View.GONE);
    }

    /**
     * 搜索结果点击
     *
     * @param position
     */
    public void resultItemClick(int position) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // position indexes search_list, the same list dealShowData gives the adapter, so it
        // includes the 40-row cap.
        SearchResponse searchResponse = search_list.get(position);
        if (searchResponse.getTitle().equals(GROUP_FIRST)) {
            String name = searchResponse.getType();
            if (name.equals("国家")) {
                for (int k = 0; k < list_country.size(); k++) {
                    // Country and city row ids are numeric ids turned into strings, so they are
                    // parsed back before comparing with the int ids.
                    if (Integer.parseInt(searchResponse.getId()) == list_country.get(k).getId()) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("country", list_country.get(k));
                        start(CityFragment.newInstance(bundle));
                        break;
                    }
                }

            } else if (TextUtils.equals(name, "城市")) {
                for (int k = 0; k < list_city.size(); k++) {
                    if (Integer.parseInt(searchResponse.getId()) == list_city.get(k).getId()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("city_id", list_city.get(k).getId());
                        ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
                        //记录切换到二级页的操作入口
                        BaseApplication.getInstance().lastBundle = bundle;
                        EventBus.getDefault().post(new StartSecondFragmentEvent(bundle));
                        break;
                    }
                }

            } else if(TextUtils.equals(name,"广告")) {
                // Web entries open a page only when a link exists; this branch hides the input
                // detail itself and returns early.
                for (RecommendSearchEntity entity : mWebList) {
                    if (TextUtils.equals(entity.getId(), searchResponse.getId()) && !TextUtils.isEmpty(entity.getLink())) {
                        Intent intent = new Intent(getActivity(), ShowWebPageActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("load_url", entity.getLink());
                        startActivity(intent);
                        break;
                    }
                }
                //隐藏输入详情布局
                mRlInputDetail.setVisibility(View.GONE);

                return;
            }
        } else if (searchResponse.getTitle().equals(GROUP_SECOND)) {
            if (TextUtils.equals(searchResponse.getType(), "景点")) {
                for (int k = 0; k < list_scen.size(); k++) {
                    if (searchResponse.getId().equals(list_scen.get(k).getId())) {
                        ScenicSpotResponse scenicSpotResponse = list_scen.get(k);
                        if (scenicSpotResponse != null) {
                            // A scene with child scenes opens the child list instead of playing
                            // audio.
                            if (scenicSpotResponse.getSubscenes() > 0) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("scenic", scenicSpotResponse);
                                //为了区分进入子景点列表的入口
                                bundle.putInt("type", ChildScenicActivity.FROM_CITY_SEARCH_LIST);
                                Intent intent = new Intent(getActivity(), ChildScenicActivity.class);
                                intent.putExtra("bundle", bundle);
                                startActivity(intent);
                            } else {
                                // scenicLock stays false when the scene is not marked locked, so
                                // such scenes play straight away.
                                boolean scenicLock = false;
                                if (scenicSpotResponse.getIs_locked()) {
                                    UserModel userModel = BaseApplication.getInstance().getModel();
                                    // GUIDER、INDI-PURCHASE、COOP 类型的用户视为已解锁，其他用户判断景区语音解锁状态
                                    if ("GUIDER".equals(userModel.getType())
                                            || "INDI-PURCHASE".equals(userModel.getType())
                                            || "COOP".equals(userModel.getType())) {
                                        scenicLock = false;
                                    } else {
                                        //判断是否有景区语音解锁状态
                                        scenicLock = Utils.isSceneLocked(
                                                scenicSpotResponse.getIs_locked(),
                                                scenicSpotResponse.getCity(),
                                                scenicSpotResponse.getId(),
                                                scenicSpotResponse.getCountry());
                                    }
                                }

                                if (scenicLock) {
                                    // isFastClick filters repeated taps; the ids are stored before
                                    // the request because the price result handler reads them.
                                    if (!Utils.isFastClick()) {
                                        mClickScenicCityId = scenicSpotResponse.getCity();
                                        mClickScenicId = scenicSpotResponse.getId();
                                        mClickScenicCountryId = scenicSpotResponse.getCountry();
                                        //请求景点解锁价格信息
                                        mISearchPresenter.loadPriceInfo(getActivity(), mClickScenicCityId, Integer.parseInt(scenicSpotResponse.getId()));
                                    }
                                } else {
                                    PlayAudioUtils.playSceneAudio(getActivity(), scenicSpotResponse, false);
                                }

                            }
                        }
                        break;
                    }
                }
            } else if (TextUtils.equals(searchResponse.getType(), "子景点")) {
                for (int k = 0; k < list_child.size(); k++) {
                    if (searchResponse.getId().equals(list_child.get(k).getId())) {
                        ChildScenicSpotResponse childScenicSpotResponse = list_child.get(k);
                        // Child scenes have no user type exemption: the lock check uses the parent
                        // scene's flag and id from getScene_data(), while the ids stored below are
                        // the child's own.
                        boolean childScenicLock = Utils.isSceneLocked(
                                childScenicSpotResponse.getScene_data().isIs_locked(),
                                childScenicSpotResponse.getCity(),
                                String.valueOf(childScenicSpotResponse.getScene_data().getId()),
                                childScenicSpotResponse.getCountry());
                        if (childScenicLock) {
                            if (!Utils.isFastClick()) {
                                mClickScenicCityId = childScenicSpotResponse.getCity();
                                mClickScenicId = childScenicSpotResponse.getId();
                                mClickScenicCountryId = childScenicSpotResponse.getCountry();
                                // 请求景点解锁价格信息
                                mISearchPresenter.loadPriceInfo(getActivity(), mClickScenicCityId,
                                        Integer.parseInt(mClickScenicId));
                            }
                        } else {
                            // The two flags passed here differ from the scene call above, which
                            // passes only false.
                            PlayAudioUtils.playChildSceneAudio(getActivity(), childScenicSpotResponse, false, true);
                        }
                        break;
                    }
                }
            }
        }
        //隐藏输入详情布局
        mRlInputDetail.setVisibility(View.GONE);
    }

    /**
     * Raw lists from the latest result; resultItemClick resolves taps against them by id.
     */
    private List<CityResponse> list_city;
    private List<CountryResponse> list_country;
    private List<ScenicSpotResponse> list_scen;
    private List<ChildScenicSpotResponse> list_child;
    private List<RecommendSearchEntity> mWebList;
    /**
     * The exact rows given to the adapter, rebuilt by dealShowData on each search and on each
     * group toggle.
     */
    private List<SearchResponse> search_list;//搜索结果

    /**
     * Rebuilds both groups from a search result. Each raw list starts empty and is replaced only
     * by a non-null field, so the loops below also run when the response omits a kind.
     */
    @Override
    public void onLoadSearchResult(SearchEntity entity) {

        // Hides the keyboard as soon as results arrive.
        mInputMethodManager.hideSoftInputFromWindow(mEtSearchKeyword.getApplicationWindowToken(), 0);
        list_country = new ArrayList<>();
        list_city = new ArrayList<>();
        list_scen = new ArrayList<>();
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

        // Order within the first group is countries, then cities, then web entries; within the
        // second, scenes and then child scenes. This order is what the list shows.
        mFirstGroupList = new ArrayList<>();
        mSecondGroupList = new ArrayList<>();
        SearchResponse responseCountry;
        CountryResponse countryResponse;
        for (int k = 0; k < list_country.size(); k++) {
            responseCountry = new SearchResponse();
            countryResponse = list_country.get(k);
            responseCountry.setId(countryResponse.getId() + "");
            responseCountry.setEnName(countryResponse.getName_en());
            responseCountry.setName(countryResponse.getName());
            responseCountry.setTitle(GROUP_FIRST);
            responseCountry.setType("国家");
            responseCountry.setImage(countryResponse.getImage());
            mFirstGroupList.add(responseCountry);
        }
        SearchResponse responseCity;
        CityResponse cityResponse;
        for (int k = 0; k < list_city.size(); k++) {
            responseCity = new SearchResponse();
            cityResponse = list_city.get(k);
            responseCity.setId(cityResponse.getId() + "");
            responseCity.setEnName(cityResponse.getName_en());
            responseCity.setName(cityResponse.getName());
            responseCity.setCountryName(cityResponse.getCountry_name());
            responseCity.setTitle(GROUP_FIRST);
            responseCity.setType("城市");
            responseCity.setImage(cityResponse.getImage());
            // Count text for the row: a city with 12 scenes gets "：12个景区".
            responseCity.setNumStr("：" + cityResponse.getScene_count() + "个景区");
            mFirstGroupList.add(responseCity);
        }
        SearchResponse responseWeb;
        // Web entries carry no image or English name; their subtitle and tag list are copied
        // instead.
        for (RecommendSearchEntity webEntity : mWebList) {
            responseWeb = new SearchResponse();
            responseWeb.setId(webEntity.getId());
            responseWeb.setName(webEntity.getTitle());
            responseWeb.setTitle(GROUP_FIRST);
            responseWeb.setType("广告");
            responseWeb.setSubTitle(webEntity.getSub_title());
            responseWeb.setRecommendTagList(webEntity.getTag_list());
            mFirstGroupList.add(responseWeb);
        }

        SearchResponse responseScen;
        ScenicSpotResponse scenicSpotResponse;
        for (int k = 0; k < list_scen.size(); k++) {
            responseScen = new SearchResponse();
            scenicSpotResponse = list_scen.get(k);
            responseScen.setId(scenicSpotResponse.getId());
            responseScen.setEnName(scenicSpotResponse.getName_en());
            responseScen.setName(scenicSpotResponse.getName());
            responseScen.setCityName(scenicSpotResponse.getCity_name());
            responseScen.setCountryName(scenicSpotResponse.getCountry_name());
            responseScen.setTitle(GROUP_SECOND);
            responseScen.setType("景点");
            responseScen.setImage(scenicSpotResponse.getImage());
            // A scene without child scenes still shows one narration: 0 subscenes gives "：1个讲解", 5
            // gives "：5个讲解".
            if (scenicSpotResponse.getSubscenes() > 0) {
                responseScen.setNumStr("：" + scenicSpotResponse.getSubscenes() + "个讲解");
            } else {
                responseScen.setNumStr("：1" + "个讲解");
            }
            mSecondGroupList.add(responseScen);
        }

        SearchResponse responseChild;
        ChildScenicSpotResponse childScenicSpotResponse;
        for (int k = 0; k < list_child.size(); k++) {
            responseChild = new SearchResponse();
            childScenicSpotResponse = list_child.get(k);
            responseChild.setId(childScenicSpotResponse.getId());
            responseChild.setEnName(childScenicSpotResponse.getName_en());
            responseChild.setName(childScenicSpotResponse.getName());
            responseChild.setCityName(childScenicSpotResponse.getCity_name());
            responseChild.setCountryName(childScenicSpotResponse.getCountry_name());
            responseChild.setTitle(GROUP_SECOND);
            responseChild.setType("子景点");
            responseChild.setImage(childScenicSpotResponse.getImage());
            mSecondGroupList.add(responseChild);
        }

        // The result panel appears only while the box still has text; if the box was cleared
        // before the response arrived, the idle panels stay.
        boolean isNoHasInputStr = TextUtils.isEmpty(mEtSearchKeyword.getText().toString().trim());
        hideResultView(isNoHasInputStr);

        // With no rows in either group the list is hidden and an empty view shown, mLlEmpty2 for
        // TYPE_CITY and mLlEmpty otherwise.
        if (mFirstGroupList.size() <= 0 && mSecondGroupList.size() <= 0) {
            if (starchType == TYPE_CITY) {
                mLlEmpty2.setVisibility(View.VISIBLE);
            } else {
                mLlEmpty.setVisibility(View.VISIBLE);
            }
            mLvResult.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mLlEmpty2.setVisibility(View.GONE);
            mLvResult.setVisibility(View.VISIBLE);
            // The adapter is created on the first non-empty result and reused; header clicks come
            // back through onGroupClick.
            if (mSearchResultAdapter == null) {
                mSearchResultAdapter = new SearchAdapter(getActivity());
                mSearchResultAdapter.setListener(this);
                mLvResult.setAdapter(mSearchResultAdapter);
            }
            dealShowData();
            // Scrolls back to the top so a new search does not open at the previous scroll
            // position.
            mLvResult.setSelectionFromTop(0, 0);
        }
    }

    /**
     * Concatenates the first group and then the second into search_list. Each group is capped at
     * 40 rows unless expanded, so 55 cities plus 10 spots give 50 rows while collapsed.
     */
    private void dealShowData() {
        search_list = new ArrayList<>();
        // Group start values for the adapter: -1 marks a group with no rows, 0 marks one that has
        // rows.
        int groupCountryIndex = -1;
        int groupScenicIndex = -1;
        if (mFirstGroupList.size() > 0) {
            if (!mFirstShowAll && mFirstGroupList.size() > 40) {
                search_list.addAll(mFirstGroupList.subList(0, 40));
            } else {
                search_list.addAll(mFirstGroupList);
            }
            groupCountryIndex = 0;
        }

        if (mSecondGroupList.size() > 0) {
            if (!mSecondShowAll && mSecondGroupList.size() > 40) {
                search_list.addAll(mSecondGroupList.subList(0, 40));
            } else {
                search_list.addAll(mSecondGroupList);
            }
            groupScenicIndex = 0;
        }

        mSearchResultAdapter.setStatus(groupCountryIndex, groupScenicIndex);
        // The current keyword is passed together with the rows.
        mSearchResultAdapter.setList(search_list, mInputSearchStr);
    }

    @Override
    public void onGroupClick(int groupPosition) {
        // Header 0 toggles the first group's cap and header 1 the second; any other value just
        // rebuilds the list unchanged.
        if (groupPosition == 0) {
            mFirstShowAll = !mFirstShowAll;
        } else if (groupPosition == 1) {
            mSecondShowAll = !mSecondShowAll;
        }
        dealShowData();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Hides the keyboard before the default back handling runs.
        if (mInputMethodManager.isActive()) {
            mInputMethodManager.hideSoftInputFromWindow(mEtSearchKeyword.getApplicationWindowToken(), 0);
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void showBalanceUnlockResult(UserOrderResponse response, String sceneId) {
        if (isVisible()) {
            if (response.getType() == 2) {
                //更新已购城市数据
                mPresenter.getPurchasedCity(getActivity());
            }
            BaseApplication.getInstance().mPayTradeId = "";
            //更新用户余额信息
            ittCurrencyPresenter.getPersonal(getActivity());
            if (BaseApplication.getInstance().getUnlockEntry() == 12322) {
                UnlockUtils.showUnlockSuccessInfo(getActivity(), response, sceneId);
            }
        }
    }

    @Override
    public void showRechargeUnlockResult(ConfirmWXPayResponse response, String sceneId) {
        // Ignored while this fragment is not visible; otherwise purchased cities and balance are
        // always refreshed.
        if (isVisible()) {
            //更新已购城市数据
            mPresenter.getPurchasedCity(getActivity());
            //更新用户余额信息
            ittCurrencyPresenter.getPersonal(getActivity());

            if (BaseApplication.getInstance().getUnlockEntry() == 12322) {
                UnlockUtils.showUnlockSuccessInfo(getActivity(), response, sceneId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowRechargeUnlockResultEvent event) {
        if (isVisible()) {
            if (event.mIsSuccess) {
                if (event.mResultInfo instanceof ConfirmWXPayResponse) {
                    showRechargeUnlockResult((ConfirmWXPayResponse) event.mResultInfo, event.mUnlockType);
                } else if (event.mResultInfo instanceof UserOrderResponse) {
                    showBalanceUnlockResult((UserOrderResponse) event.mResultInfo, event.mUnlockType);
                }
            } else {
                ToastUtil.show(getActivity(), event.mErrorMsg);
            }
        }
    }

    @Override
    public void showFail(String error, boolean isOtherDevice) {
        // Only the other-device case is acted on, showing the new login notice; other errors are
        // ignored here.
        if (isOtherDevice) {
            LogoutUtil.noticeNewPhoneLogin(getActivity());
        }
    }

    @Override
    public void showPersonal(UserModel userModel) {
        BaseApplication.getInstance().setModel(userModel);
        SharePreUtil.getInstance().saveObject("key_user_model", userModel);
    }

    @Override
    public void showPayFail(String error) {
        ToastUtil.show(getActivity(), error);
    }

    @Override
    public void showLoadPurchasedCityFail(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkConnectEvent event) {
        if (isVisible() && mIvNoticeInfo.getVisibility() == View.VISIBLE
                && (event.mNeedReload || event.mGetLocation)) {
            ToastUtil.showInCenter(getActivity(), "可以使用啦，快下拉刷新看看");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.d("onDestroyView()");
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getSearchRecsFail(String msg) {
    }

    @Override
    public void getSearchRecsSuccess(SearchRecs searchRecs) {
    }

    @Override
    public void showLoadPurchasedCitySuccess() {
    }

    @Override
    public void showPaySuccess(String msg) {
    }
}
