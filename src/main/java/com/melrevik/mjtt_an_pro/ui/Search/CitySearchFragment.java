/*
 * Runs a search screen scoped to one city: every edit or Enter press in the keyword box asks the
 * search presenter for matches in that city, and the results replace the home area of history tags
 * and recommendation grids. newInstance arguments fill the city fields, the must-see scene list
 * and the route list in onCreate. The museum and children's picks arrive later through
 * getSearchRecsSuccess. onLoadSearchResult turns scenes and sub-scenes into SearchResponse rows in
 * search_list, and resultItemClick maps a tapped row back by id to open its page. Each search is
 * saved to a shared-preference history. Unlock results arrive both as view callbacks and as
 * EventBus events, and are acted on only while the fragment is visible.
 */
package com.melrevik.mjtt_an_pro.ui.Search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.SearchEntity;
import com.melrevik.mjtt_an_pro.entity.SearchRecs;
import com.melrevik.mjtt_an_pro.events.ShowRechargeUnlockResultEvent;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenter;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenterImpl;
import com.melrevik.mjtt_an_pro.presenter.IWXPayEntryPresenter;
import com.melrevik.mjtt_an_pro.presenter.IWXPayEntryPresenterImpl;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.SearchResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.ui.SceneAudioUnlockActivity;
import com.melrevik.mjtt_an_pro.ui.ShowRoutInfoActivity;
import com.melrevik.mjtt_an_pro.ui.SomeFragmentActivity;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.CityRouteAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.CityScAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.CityScBoAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.CityScChAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.HistoryAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.SearchAdapter;
import com.melrevik.mjtt_an_pro.ui.fragment.NewRadioStationFragment.ISearchPresenter;
import com.melrevik.mjtt_an_pro.ui.fragment.first.child.AddScenicspotFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.first.child.WantPostFragment;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.EmojiUtils;
import com.melrevik.mjtt_an_pro.util.LogoutUtil;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.melrevik.mjtt_an_pro.wight.flowtag.FlowTagLayout;
import com.melrevik.mjtt_an_pro.wight.flowtag.OnTagClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the view for the search presenter, the order/unlock view and the pay-entry view at once,
 * so presenter callbacks for all of them land here. It also handles its own clicks, result-list
 * taps and group taps from SearchAdapter.
 */
public class CitySearchFragment extends BaseFragment implements ISearchView,
        View.OnClickListener, IUserMakOrderView, IWXPayEntryView, AdapterView.OnItemClickListener, SearchAdapter.OnClickGroupListener {

    /**
     * Created in onCreate; initViews and search re-create it if it is still null.
     */
    private ISearchPresenter mISearchPresenter;
    /**
     * Used after an unlock to reload the purchased cities.
     */
    private IWXPayEntryPresenter mPresenter;
    /**
     * showProgress builds a new dialog on each call, and hideProgress dismisses whichever one was
     * built last.
     */
    private NetLoadDialog mDialog;
    private DeletableEditText mEtSearchKeyword;
    /**
     * Fetched in initViews. onBackPressedSupport uses it without a null check, so it must run
     * after the view is built.
     */
    private InputMethodManager mInputMethodManager;
    /**
     * 搜索产生的推荐语
     */
    private String mRecommendSearchStr = "搜索该城市景点（支持中英文、繁体）";
    /**
     * 当前输入框正在输入的文字
     */
    private String mInputSearchStr;
    /**
     * 上次搜索历史
     */
    private String mOldSearchStr;
    /**
     * 分组标题：景点
     */
    public static final String GROUP_SECOND = "景点";
    /**
     * Result list; its item positions are used directly as indexes into search_list.
     */
    private ListView mLvResult;
    private RelativeLayout mRlResult;
    /**
     * "No result" view, shown when a search returns nothing.
     */
    private LinearLayout mLlEmpty2;
    /**
     * Notice row that dealShowData makes visible when the second group is capped at 40. Only
     * resultItemClick hides it again.
     */
    private RelativeLayout mRlInputDetail;
    private SearchAdapter mSearchResultAdapter;
    /**
     * Inflated once and kept across view re-creation; onCreateView returns this same view when it
     * is already set.
     */
    private View rootView;
    /**
     * Its getPersonal reply comes back through showPersonal, which stores the user model.
     */
    private ITTCurrencyPresenter ittCurrencyPresenter;
    /**
     * 景点
     */
    private List<ScenicSpotResponse> list_scen;
    /**
     * 子景点
     */
    private List<ChildScenicSpotResponse> list_child;

    /**
     * 当前显示的搜索结果
     */
    private List<SearchResponse> search_list;

    /**
     * Passed as the search scope to loadSearchLIst on every search.
     */
    private int starchType = TYPE_CITY;
    /**
     * 城市id
     */
    private int mcityID = 0;
    /**
     * Count read from the arguments; findView shows its row only when it is above zero.
     */
    private int cwSize = 0;
    private String mCityName = "";
    //第一组
    private List<SearchResponse> mFirstGroupList;
    //第二组 景点
    private List<SearchResponse> mSecondGroupList;
    /**
     * 搜索历史
     */
    private List<String> mHistoryList;
    /**
     * 搜索历史适配器
     */
    private HistoryAdapter mHistoryAdapter;
    //热搜历史
    private LinearLayout history_layout;
    //搜索
    private TextView tv_num_sc, tv_num_tj, tv_num_cw;
    private TextView tv_city_name;
    /**
     * 记录点击的景点id
     */
    private String mClickScenicId;
    /**
     * Together with mClickScenicCountryId and mClickScenicId, passed to the unlock page in
     * showLockDialog.
     */
    private String mClickScenicCityId;
    private String mClickScenicCountryId;
    /**
     * Scope values for starchType; only TYPE_CITY is assigned in this class.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_CITY = 1;
    private EasyRecyclerView hot_route_recycle, hot_sc_recycle, hot_bo_recycle, hot_child_recycle;
    private CityRouteAdapter routeAdapter;
    private CityScAdapter scAdapter;

    /**
     * Read from the arguments and forwarded as "city" by goChildListPage.
     */
    private CityResponse mCityResponse;
    /**
     * Starts empty so the click listeners have a list to read; getSearchRecsSuccess replaces it
     * with at most three items. The child adapter is filled from the same list, so click positions
     * line up.
     */
    private List<SearchRecs.ChildListBean> childList = new ArrayList<>();
    /**
     * Same rule as childList, for the museum grid.
     */
    private List<SearchRecs.MuseumListBean> museumList = new ArrayList<>();
    private CityScBoAdapter boAdapter;
    private CityScChAdapter childAdapter;
    /**
     * Passed whole, with the tapped position, to the route page.
     */
    private List<CityRouteInfo> mRouteInfoList;
    /**
     * At most the first six spots from the arguments. It stays null when there are no arguments,
     * which keeps the must-see section hidden.
     */
    private List<ScenicSpotResponse> spotResponses;
    private LinearLayout hot_sc_layout, hot_bo_layout, hot_child_layout, hot_route_layout;
    private TextView hot_sc_name, hot_bo_name, hot_child_name, hot_route_name;
    private NestedScrollView cy_search;
    private FlowTagLayout tagLayout;
    private LinearLayout ll_search;

    /**
     * Without arguments, onCreate reads nothing, so the city id stays 0 and spotResponses stays
     * null.
     */
    public static CitySearchFragment newInstance() {
        return new CitySearchFragment();
    }


    /**
     * Packs every value under the keys onCreate reads back. Both lists travel as parcelable array
     * lists, so their element types must be Parcelable.
     */
    public static CitySearchFragment newInstance(int cityId, String cityName, CityResponse response,
                                                 int cwSize, ArrayList<CityRouteInfo> response1,
                                                 ArrayList<ScenicSpotResponse> spotResponses) {
        CitySearchFragment fragment = new CitySearchFragment();
        Bundle args = new Bundle();
        args.putInt("search_city_id", cityId);
        args.putInt("cw_size", cwSize);
        args.putString("search_city_name", cityName);
        args.putParcelableArrayList("rout_list", response1);
        args.putParcelableArrayList("spot_list", spotResponses);
        args.putParcelable("city_response", response);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with EventBus in onCreate and unregisters in onDestroy. Events therefore reach
        // the fragment for its whole life, not just while its view exists.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mcityID = getArguments().getInt("search_city_id", 0);
            cwSize = getArguments().getInt("cw_size", 0);
            mCityName = getArguments().getString("search_city_name");
            mCityResponse = getArguments().getParcelable("city_response");
            mRouteInfoList = getArguments().getParcelableArrayList("rout_list");
            // The local list shadows the field. The field is rebuilt as a new list just below.
            List<ScenicSpotResponse> spotResponses = getArguments().getParcelableArrayList("spot_list");
            this.spotResponses = new ArrayList<>();
            // Utils.isSceneLocked is called for every spot, but only the first six are kept. For
            // example, 10 spots give six calls that add (indexes 0–5) and ten lock checks.
            for (int i = 0; i < spotResponses.size(); i++) {
                ScenicSpotResponse response = spotResponses.get(i);
                Utils.isSceneLocked(response.getIs_locked(), response.getCity(),
                        response.getId(), response.getCountry());
                if (this.spotResponses.size() < 6)
                    this.spotResponses.add(spotResponses.get(i));
            }
        }
        // Built here so the presenter exists before onCreateView asks it for recommendations.
        mISearchPresenter = new ISearchPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflation, listener setup, recommendation request and history fill run only the
        // first time. A later view re-creation reuses rootView unchanged.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_city_search, container, false);
            initViews();
            // The city id goes as a string, for example 0 becomes "0".
            mISearchPresenter.getSearchRecs(getActivity(), mcityID + "");
            // Keeps the keyboard up while searching. onDestroyView, the cancel button and a result
            // tap switch it back to hidden.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // Must follow initViews, because it writes to history_layout, tagLayout and scAdapter,
            // which findView sets.
            setHistoryData();
        }
        return rootView;
    }

    private void initViews() {
        // findView must come first, because setListener and the hint lines below use the views it
        // looks up.
        findView();
        BaseApplication.getInstance().getmMapCurrentCity();
        mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Fallback only; onCreate normally builds the presenter already.
        if (mISearchPresenter == null) {
            mISearchPresenter = new ISearchPresenterImpl(this);
        }
        setListener();
        mEtSearchKeyword.setHint(mRecommendSearchStr);
        mEtSearchKeyword.requestFocus();
    }


    /**
     * Besides looking up views, it builds both presenters and every grid adapter with its click
     * handler.
     */
    private void findView() {
        mPresenter = new IWXPayEntryPresenterImpl(this);
        ittCurrencyPresenter = new ITTCurrencyPresenterImpl(getActivity(), this);
        rootView.findViewById(R.id.tv_cancel_search).setOnClickListener(this);
        rootView.findViewById(R.id.search_pop_add).setOnClickListener(this);
        ll_search = rootView.findViewById(R.id.ll_search);
        tv_city_name = rootView.findViewById(R.id.tv_city_name);
        tv_num_sc = rootView.findViewById(R.id.tv_num_sc);
        tv_num_tj = rootView.findViewById(R.id.tv_num_tj);
        tv_num_cw = rootView.findViewById(R.id.tv_num_cw);
        LinearLayout ll_num_cw = rootView.findViewById(R.id.ll_num_cw);
        // The count row is shown only for a positive cwSize, for example 3 shows "3" and 0 hides
        // the row.
        if (cwSize > 0) {
            ll_num_cw.setVisibility(View.VISIBLE);
            tv_num_cw.setText(cwSize + "");
        } else {
            ll_num_cw.setVisibility(View.GONE);
        }
        mEtSearchKeyword = rootView.findViewById(R.id.et_search);
        mEtSearchKeyword.setClearDrawableVisible(true);
        rootView.findViewById(R.id.iv_back).setOnClickListener(this);
        tagLayout = rootView.findViewById(R.id.fl_tags);
        hot_sc_layout = rootView.findViewById(R.id.hot_sc_layout);
        hot_bo_layout = rootView.findViewById(R.id.hot_bo_layout);
        hot_child_layout = rootView.findViewById(R.id.hot_child_layout);
        hot_route_layout = rootView.findViewById(R.id.hot_route_layout);
        hot_route_name = rootView.findViewById(R.id.hot_route_name);
        hot_sc_name = rootView.findViewById(R.id.hot_sc_name);
        hot_bo_name = rootView.findViewById(R.id.hot_bo_name);
        hot_child_name = rootView.findViewById(R.id.hot_child_name);
        hot_route_recycle = rootView.findViewById(R.id.hot_route_recycle);
        hot_sc_recycle = rootView.findViewById(R.id.hot_sc_recycle);
        hot_bo_recycle = rootView.findViewById(R.id.hot_bo_recycle);
        hot_child_recycle = rootView.findViewById(R.id.hot_child_recycle);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        hot_route_recycle.setLayoutManager(manager);
        tv_city_name.setText(mCityName);
        // The scene, museum and children grids each use three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        hot_sc_recycle.setLayoutManager(gridLayoutManager);
        scAdapter = new CityScAdapter(getActivity());
        scAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes spotResponses, the same list setHistoryData puts into
                // scAdapter.
                ScenicSpotResponse scenic = spotResponses.get(position);
                if (scenic != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("city_id", mcityID);
                    bundle.putString("city_name", mCityName);
                    bundle.putInt("back_index", 2);
                    bundle.putBoolean("show_map", true);
                    // Without a scene id the bundle carries only the city, back index and map
                    // flag, with no sceneId or type.
                    if (!TextUtils.isEmpty(scenic.getId())) {
                        bundle.putString("sceneId", scenic.getId());
                        bundle.putInt("type", 3344);
                    }

                    SomeFragmentActivity.start(getActivity(), SomeFragmentActivity.FRAGMENT_TYPE_ScenicSpotFragment, bundle);
                }
            }
        });
        hot_sc_recycle.setAdapter(scAdapter);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 3);
        hot_bo_recycle.setLayoutManager(gridLayoutManager2);
        boAdapter = new CityScBoAdapter(getActivity());
        boAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes museumList, the list boAdapter was filled from.
                SearchRecs.MuseumListBean listBean = museumList.get(position);
                if (listBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("city_id", mcityID);
                    bundle.putString("city_name", mCityName);
                    bundle.putInt("back_index", 2);
                    bundle.putBoolean("show_map", true);
                    // Museum and children ids are numbers here, turned into strings for the
                    // sceneId key.
                    bundle.putString("sceneId", listBean.getId() + "");
                    bundle.putInt("type", 3344);
                    SomeFragmentActivity.start(getActivity(), SomeFragmentActivity.FRAGMENT_TYPE_ScenicSpotFragment, bundle);
                }
            }
        });
        hot_bo_recycle.setAdapter(boAdapter);


        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getActivity(), 3);
        hot_child_recycle.setLayoutManager(gridLayoutManager3);
        childAdapter = new CityScChAdapter(getActivity());
        childAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes childList, the list childAdapter was filled from.
                SearchRecs.ChildListBean childListBean = childList.get(position);
                if (childListBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("city_id", mcityID);
                    bundle.putString("city_name", mCityName);
                    bundle.putInt("back_index", 2);
                    bundle.putBoolean("show_map", true);
                    bundle.putString("sceneId", childListBean.getId() + "");
                    bundle.putInt("type", 3344);
                    SomeFragmentActivity.start(getActivity(), SomeFragmentActivity.FRAGMENT_TYPE_ScenicSpotFragment, bundle);
                }
            }
        });
        hot_child_recycle.setAdapter(childAdapter);

        routeAdapter = new CityRouteAdapter(getActivity());
        routeAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A logged-out user is sent to login, and the route page is not opened.
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else
                    ShowRoutInfoActivity.startActivity(getActivity(), position, (ArrayList) mRouteInfoList);
            }
        });
        hot_route_recycle.setAdapter(routeAdapter);

        mEtSearchKeyword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is handled on key-up only so one press triggers one search. An empty box
                // starts no search. Returning false lets the edit text still
                // process the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    String inputString = mEtSearchKeyword.getText().toString().trim();
                    if (TextUtils.isEmpty(inputString)) {
                        mInputSearchStr = inputString;
                    } else {
                        mInputSearchStr = inputString;
                    }
                    // mInputSearchStr is empty when the box is empty, so this guard stops an
                    // empty search.
                    if (!TextUtils.isEmpty(mInputSearchStr)) {
                        checkInputAndSearch();
                    }
                }
                return false;
            }
        });
        // setText("") alone already fires afterTextChanged with an empty string, which hides the
        // results. The explicit hideResultView(true) repeats that.
        mEtSearchKeyword.setOnClickCleanListener(new DeletableEditText.OnClickCleanListener() {
            @Override
            public void OnClickClean() {
                mEtSearchKeyword.setText("");
                hideResultView(true);
            }
        });
        mRlResult = rootView.findViewById(R.id.rl_search_result);
        mLvResult = rootView.findViewById(R.id.search_pop_listview);
        cy_search = rootView.findViewById(R.id.cy_search);
        history_layout = rootView.findViewById(R.id.history_layout);
        // Hides the keyboard only when the user starts dragging the list, not on flings or
        // programmatic scrolls.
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
        mLlEmpty2 = rootView.findViewById(R.id.search_pop_noresult2);
        mRlInputDetail = rootView.findViewById(R.id.rl_input_detail);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The ListView position goes straight to resultItemClick as an index into search_list.
        resultItemClick(i);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * 添加本次搜索关键字到搜索历史中去
     */
    private void addToHistoryList() {
        List<String> historyList = SharePreUtil.getInstance().getSearchStringList("key_city_search_history");
        if (!historyList.contains(mInputSearchStr)) {
            //如果输入值是上一个搜索值的延续输入，则移除上一个内容
            if (!TextUtils.isEmpty(mOldSearchStr) && mInputSearchStr.startsWith(mOldSearchStr)) {
                historyList.remove(mOldSearchStr);
            }
            historyList.add(0, mInputSearchStr);
            mOldSearchStr = mInputSearchStr;
        }
        // Caps history at 20 entries. If adding makes 21, subList(0, 20) drops the oldest. A list
        // of exactly 20 is cut to the same 20.
        if (historyList.size() > 19) {
            mHistoryList = historyList.subList(0, 20);
        } else {
            mHistoryList = historyList;
        }
        // Writes the capped list back before setHistoryData reads it again from preferences.
        SharePreUtil.getInstance().putSearchStringList("key_city_search_history", mHistoryList);
        setHistoryData();
    }

    /**
     * 设置搜索历史数据
     */
    private void setHistoryData() {
        mHistoryList = SharePreUtil.getInstance().getSearchStringList("key_city_search_history");
        if (mHistoryList == null || mHistoryList.size() == 0) {
            history_layout.setVisibility(View.GONE);
        } else {
            history_layout.setVisibility(View.VISIBLE);
            // Delete clicks on history tags do nothing here.
            mHistoryAdapter = new HistoryAdapter(getActivity()) {
                @Override
                public void onDeleteClick(int position) {
                }
            };
            tagLayout.setAdapter(mHistoryAdapter);
            mHistoryAdapter.addAll(mHistoryList);
        }
        // A tag tap only sets the text, which fires afterTextChanged and so runs the search and
        // the history update.
        tagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // Reads mHistoryList as it stood when the tags were built, the same list the tag
                // adapter was filled from.
                mEtSearchKeyword.setText(mHistoryList.get(position));
            }
        });
        // spotResponses is null when the fragment was created without arguments, and empty when
        // the argument list was empty. Either way the section is hidden.
        if (spotResponses != null && spotResponses.size() > 0) {
            hot_sc_layout.setVisibility(View.VISIBLE);
            hot_sc_name.setText(mCityName + "·【必看景点】");
            // This method runs again after every new history entry. The must-see grid is
            // cleared and refilled from spotResponses on each call.
            scAdapter.clear();
            scAdapter.addAll(spotResponses);
        } else {
            hot_sc_layout.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        ll_search.setOnClickListener(this);
        mEtSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Every change to the box lands here, including the setText calls from tag taps,
            // clearing and result taps. Non-empty text searches at once; empty text returns to the
            // home view.
            @Override
            public void afterTextChanged(Editable s) {
                mInputSearchStr = s.toString().trim();
                if (!TextUtils.isEmpty(mInputSearchStr)) {
                    checkInputAndSearch();
                } else {
                    hideResultView(true);

                }
            }
        });

    }

    /**
     * Text with emoji is skipped: no search and no history entry. The toast branch is reached only
     * on empty input, which both callers already filter out.
     */
    private void checkInputAndSearch() {
        if (!TextUtils.isEmpty(mInputSearchStr)) {
            if (!EmojiUtils.containsEmoji(mInputSearchStr)) {
                search(mInputSearchStr);
                addToHistoryList();
            }
        } else {
            ToastUtil.show(getActivity(), "请输入搜索内容");
        }
    }

    /**
     * Each search uses the current starchType and city id. The reply comes back through
     * onLoadSearchResult.
     */
    private void search(String keyword) {
        if (mISearchPresenter == null) {
            mISearchPresenter = new ISearchPresenterImpl(this);
        }
        mISearchPresenter.loadSearchLIst(getActivity(), keyword, starchType, mcityID);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_search://退出搜索
                // The keyboard mode is reset before leaving, so the previous screen does not open
                // with it forced up.
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                _mActivity.onBackPressed();
                break;
            case R.id.search_pop_add://添加景点
                Bundle bundle = new Bundle();
                bundle.putString("extra_state_name", "加景点");
                // Opens WantPostFragment with request code 1.
                start(WantPostFragment.newInstance(bundle), 1);
                break;
            case R.id.iv_back:
                _mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void showProgress() {
        // Skips the dialog when the fragment is not attached to an activity.
        if (isAdded()) {
            mDialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
            mDialog.showDialog();
        }
    }


    @Override
    public void hideProgress() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismissDialog();
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    @Override
    public void onLoadBannerListSuccess(List<CityResponse> cityResponseList) {

    }

    @Override
    public void loadPriceInfoSuccess(PriceInfoEntity priceInfoEntity) {
        // A price reply leads straight to the unlock flow, which itself checks login.
        showLockDialog(priceInfoEntity);
    }

    @Override
    public void getSearchRecsSuccess(SearchRecs result) {
        // Keeps at most three children's and three museum items, for example 5 child items give
        // the first 3. subList gives a view backed by the reply's list.
        childList = result.getChild_list().size() > 3 ? result.getChild_list().subList(0, 3) : result.getChild_list();
        museumList = result.getMuseum_list().size() > 3 ? result.getMuseum_list().subList(0, 3) : result.getMuseum_list();
        tv_num_sc.setText(result.getScene_count() + "");
        tv_num_tj.setText(result.getSpot_count() + "");
        if (museumList.size() > 0) {
            hot_bo_layout.setVisibility(View.VISIBLE);
            hot_bo_name.setText(mCityName + "·【热门博物馆】");
            // The grids are added to, not cleared, so their contents come from this call alone
            // only when it runs once.
            boAdapter.addAll(museumList);
        } else {
            hot_bo_layout.setVisibility(View.GONE);
        }
        if (childList.size() > 0) {
            hot_child_layout.setVisibility(View.VISIBLE);
            hot_child_name.setText(mCityName + "·【给孩子们·少儿讲解】");
            childAdapter.addAll(childList);
        } else {
            hot_child_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getSearchRecsFail(String msg) {

    }


    /**
     * Besides answering, it opens the login page when the user is logged out.
     */
    private boolean isLogin() {
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * 弹出锁定对话框
     *
     * @param priceInfoEntity：价格相关信息
     */
    private void showLockDialog(PriceInfoEntity priceInfoEntity) {
        if (!isLogin())
            return;

        // Records the entry marker that both unlock-result callbacks check before showing the
        // success info.
        BaseApplication.getInstance().setUnlockEntry(12322);
        // Passes the stored click ids, so they must be set before the price reply arrives.
        SceneAudioUnlockActivity.openSceneAudioUnlockPage(getActivity(), priceInfoEntity, mClickScenicCityId, mClickScenicCountryId, mClickScenicId);
    }

    @Override
    public void loadPriceInfoFail(String msg) {
        ToastUtil.show(getActivity(), msg);
    }


    /**
     * Returns the screen to its home view before pushing the add-scene page.
     */
    public void addScenicSpotFragment() {
        hideResultView(true);
        // 启动一个新的frag 上去
        Bundle bundle = new Bundle();
        bundle.putString("extra_state_name", "加景点");
        start(AddScenicspotFragment.newInstance(bundle));
    }


    /**
     * true shows the home area and hides the list and the "no result" view. false shows both the
     * list and the "no result" view, and onLoadSearchResult then settles which one stays.
     */
    private void hideResultView(boolean isShow) {
        mLlEmpty2.setVisibility(isShow ? View.GONE : View.VISIBLE);
        cy_search.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mLvResult.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * 加载景点信息
     *
     * @param entity 景点对象
     */
    private void loadSceneInfo(final ScenicSpotResponse entity) {
        // Fetches the scene by id. On success the reply body goes straight to audio playback; a
        // failed status or network error shows a toast.
        APIUtil.getApi().getSceneInfo(entity.getId())
                .enqueue(new Callback<ScenicSpotResponse>() {
                    @Override
                    public void onResponse(Call<ScenicSpotResponse> call, Response<ScenicSpotResponse> response) {
                        if (response.isSuccessful()) {
                            ScenicSpotResponse entityS = response.body();
                            PlayAudioUtils.playSceneAudio(getActivity(), entityS, false);
                        } else {
                            ToastUtil.show(getActivity(), "获取景点信息失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<ScenicSpotResponse> call, Throwable t) {
                        ToastUtil.show(getActivity(), "获取景点信息失败");
                    }
                });
    }

    /**
     * 搜索结果列表item点击事件
     *
     * @param position 当前点击位置
     */
    public void resultItemClick(int position) {
        // Hides the keyboard and the results before anything opens, so returning lands on the home
        // view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        hideResultView(true);
        SearchResponse data = search_list.get(position);
        String type = data.getType();
        // Types are the strings set in onLoadSearchResult. A row matches by id against the list it
        // came from, and if no id matches, nothing opens.
        if (type.equals("景点")) {
            for (int i = 0; i < list_scen.size(); i++) {
                if (data.getId().equals(list_scen.get(i).getId())) {

                    ScenicSpotResponse scenic = list_scen.get(i);
                    if (scenic != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("city_id", mcityID);
                        bundle.putString("city_name", mCityName);
                        bundle.putInt("back_index", 2);
                        bundle.putBoolean("show_map", true);
                        if (!TextUtils.isEmpty(scenic.getId())) {
                            bundle.putString("sceneId", scenic.getId());
                            bundle.putInt("type", 3344);
                        }

                        SomeFragmentActivity.start(getActivity(), SomeFragmentActivity.FRAGMENT_TYPE_ScenicSpotFragment, bundle);
                    }
                    // Stops at the first scene with a matching id.
                    break;
                }
            }
        } else if (type.equals("子景点")) {
            // A sub-scene opens its parent scene's sub-scene list, as a search result.
            for (int i = 0; i < list_child.size(); i++) {
                if (data.getId().equals(list_child.get(i).getId())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", ChildScenicActivity.FROM_SEARCH_RESULT);
                    bundle.putString("scene_id", String.valueOf(list_child.get(i).getScene()));
                    Intent intent = new Intent(getActivity(), ChildScenicActivity.class);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                    break;
                }
            }
        }
        // Clearing the box fires afterTextChanged with empty text, which hides the results again.
        // The 40-result notice is hidden as well.
        mEtSearchKeyword.setText("");
        mRlInputDetail.setVisibility(View.GONE);
    }


    @Override
    public void onLoadSearchResult(SearchEntity entity) {
        // Both lists are replaced on every reply; a null scenes or sub-scenes field becomes an
        // empty list.
        list_scen = new ArrayList<>();
        list_child = new ArrayList<>();
        if (entity.getScenes() != null) {
            list_scen = entity.getScenes();
        }
        if (entity.getSubscenes() != null) {
            list_child = entity.getSubscenes();
        }
        //设置数据
        mFirstGroupList = new ArrayList<>();
        mSecondGroupList = new ArrayList<>();
        for (int i = 0; i < list_scen.size(); i++) {
            SearchResponse data = new SearchResponse();
            ScenicSpotResponse response = list_scen.get(i);
            data.setId(response.getId());
            data.setEnName(response.getName_en());
            data.setName(response.getName());
            data.setCityName(response.getCity_name());
            data.setCountryName(response.getCountry_name());
            data.setTitle(GROUP_SECOND);
            data.setType(GROUP_SECOND);
            mSecondGroupList.add(data);
        }
        for (int i = 0; i < list_child.size(); i++) {
            SearchResponse data = new SearchResponse();
            ChildScenicSpotResponse response = list_child.get(i);
            data.setId(response.getId());
            data.setEnName(response.getName_en());
            data.setName(response.getName());
            data.setCityName(response.getCity_name());
            data.setCountryName(response.getCountry_name());
            data.setTitle(GROUP_SECOND);
            // Sub-scenes are titled "景点" too; resultItemClick tells them apart by this type and
            // matches their id against list_child.
            data.setType("子景点");
            mSecondGroupList.add(data);
        }
        // Shows the list and the "no result" view first; the branch below sets the final
        // visibility.
        hideResultView(false);
        if (mFirstGroupList.size() > 0 || mSecondGroupList.size() > 0) {
            mLlEmpty2.setVisibility(View.GONE);
            cy_search.setVisibility(View.GONE);
            mLvResult.setVisibility(View.VISIBLE);
            // The adapter is made once and reused; later searches only swap its list.
            if (mSearchResultAdapter == null) {
                mSearchResultAdapter = new SearchAdapter(getActivity());
                mSearchResultAdapter.setListener(this);
                mLvResult.setAdapter(mSearchResultAdapter);
            }
            dealShowData();
            // Each new result set starts scrolled to the top.
            mLvResult.setSelectionFromTop(0, 0);
        } else {
            mLlEmpty2.setVisibility(View.VISIBLE);
            cy_search.setVisibility(View.GONE);
            mLvResult.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds search_list from both groups with at most 40 rows each. A second group of exactly
     * 40 shows all 40 plus the notice row, 39 shows no notice, and 55 shows the first 40 plus the
     * notice. The first group is cut only above 40.
     */
    private void dealShowData() {
        search_list = new ArrayList<>();
        if (mFirstGroupList.size() > 0) {
            if (mFirstGroupList.size() > 40) {
                search_list.addAll(mFirstGroupList.subList(0, 40));
            } else {
                search_list.addAll(mFirstGroupList);
            }
        }
        if (mSecondGroupList.size() > 0) {
            if (mSecondGroupList.size() >= 40) {
                search_list.addAll(mSecondGroupList.subList(0, 40));
                mRlInputDetail.setVisibility(View.VISIBLE);
            } else {
                search_list.addAll(mSecondGroupList);
            }
        }
        // The keyword is passed along with the rows.
        mSearchResultAdapter.setList(search_list, mInputSearchStr);
    }

    /**
     * 分组item点击事件
     *
     * @param position 当前点击的分组位置
     */
    @Override
    public void onGroupClick(int position) {
        // A group tap rebuilds the same capped list from the current groups.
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
    public void showBalanceUnlockResult(UserOrderResponse response, String entry) {
        // Ignored unless the fragment is visible. A type-2 order also reloads purchased cities.
        // Every accepted result clears the stored trade id and reloads the user profile.
        if (isVisible()) {
            if (response.getType() == 2)
                mPresenter.getPurchasedCity(getActivity());
            BaseApplication.getInstance().mPayTradeId = "";
            ittCurrencyPresenter.getPersonal(getActivity());
            // The success info appears only for unlocks started from this screen's showLockDialog,
            // which set the 12322 marker.
            if (BaseApplication.getInstance().getUnlockEntry() == 12322) {
                UnlockUtils.showUnlockSuccessInfo(getActivity(), response, entry);
            }
        }
    }

    @Override
    public void showRechargeUnlockResult(ConfirmWXPayResponse response, String entry) {
        // Unlike the balance path, this always reloads purchased cities.
        if (isVisible()) {
            mPresenter.getPurchasedCity(getActivity());
            ittCurrencyPresenter.getPersonal(getActivity());
            if (BaseApplication.getInstance().getUnlockEntry() == 12322) {
                UnlockUtils.showUnlockSuccessInfo(getActivity(), response, entry);
            }
        }
    }

    /**
     * Delivered on the main thread. It is handled only while visible and dispatched by the runtime
     * type of the result. A success carrying any other type does nothing.
     */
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
    public void showFail(String msg, boolean needLogOut) {
        // Only a failure that needs logout reacts; other messages are dropped.
        if (needLogOut) {
            // 退出登录
            LogoutUtil.noticeNewPhoneLogin(getActivity());
        }
    }

    @Override
    public void showPersonal(UserModel model) {
        // Keeps the fresh profile in memory and in preferences under "key_user_model".
        BaseApplication.getInstance().setModel(model);
        SharePreUtil.getInstance().saveObject("key_user_model", model);
    }

    @Override
    public void showPayFail(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    @Override
    public void showPaySuccess(String msg) {
    }

    @Override
    public void showLoadPurchasedCitySuccess() {
    }

    @Override
    public void showLoadPurchasedCityFail(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.d("onDestroyView()");
        // rootView is kept, so a re-created view skips setup. Only the keyboard mode is reset
        // here.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void goChildListPage(ScenicSpotResponse scenicSpotResponse) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("scenic", scenicSpotResponse);
        bundle.putParcelable("city", mCityResponse);
        // Type 4 only when the device is offline and the scene is saved locally; otherwise 2.
        // Offline with an unsaved scene gives 2.
        int type = (!NetUtils.getNetUtilsIntance().isConnected() && DBUtil.isScenicSaved(scenicSpotResponse.getId())) ? 4 : 2;
        bundle.putInt("type", type);
        // A null play-info list leaves "play_info" out of the bundle. Otherwise the raw list is
        // copied into an ArrayList of Parcelable.
        List infos = DBUtil.getScenePlayInfoBySceneId(scenicSpotResponse.getId());
        if (infos != null)
            bundle.putParcelableArrayList("play_info", new ArrayList<Parcelable>(infos));
        Intent intent = new Intent(getActivity(), ChildScenicActivity.class);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }
}
