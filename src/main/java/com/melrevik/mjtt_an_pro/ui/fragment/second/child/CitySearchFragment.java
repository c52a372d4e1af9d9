/*
 * Searches scenic spots within one city as the user types, and opens, plays or unlocks the chosen
 * result. Text edits and the Enter key go through checkInputAndSearch to the search presenter;
 * onLoadSearchResult turns the returned scenes and sub-scenes into SearchResponse rows, and
 * dealShowData trims them into search_list for the adapter. Tapping a row opens a child-scenic
 * page or plays audio; for a locked spot it first stores the spot's ids and requests price info,
 * whose callback opens the unlock page. Unlock results arrive through presenter callbacks or
 * EventBus events and then reload purchased cities and the user model.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.second.child;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.SearchAdapter;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.SearchEntity;
import com.melrevik.mjtt_an_pro.events.ShowRechargeUnlockResultEvent;
import com.melrevik.mjtt_an_pro.presenter.ISearchPresenter;
import com.melrevik.mjtt_an_pro.presenter.ISearchPresenterImpl;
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
import com.melrevik.mjtt_an_pro.ui.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.SceneAudioUnlockActivity;
import com.melrevik.mjtt_an_pro.ui.fragment.first.child.AddScenicspotFragment;
import com.melrevik.mjtt_an_pro.util.EmojiUtils;
import com.melrevik.mjtt_an_pro.util.LogoutUtil;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.ISearchView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * Serves as the view for the search, pay-entry and currency presenters, and as listener for list
 * items and the adapter's group headers.
 */
public class CitySearchFragment extends BaseFragment implements ISearchView,
		View.OnClickListener, IUserMakOrderView, IWXPayEntryView,
		AdapterView.OnItemClickListener, SearchAdapter.OnClickGroupListener {
	/**
	 * Type string set on top-level scene rows; resultItemClick compares a row's type with it to
	 * tell scenes from sub-scenes.
	 */
	public static final String GROUP_SECOND = "景点";
	public static final int TYPE_ALL = 0;
	public static final int TYPE_CITY = 1;
	private String mCityName = "";
	private LinearLayout ll_result;
	private LinearLayout mLlEmpty2;

	private ListView mLvResult;
	private RelativeLayout ll_search, mRlResult, mRlInputDetail;
	private DeletableEditText mEtSearchKeyword;

	private String mRecommendSearchStr = "搜索该城市景点        (支持简/繁/英搜索)";

	private String mInputSearchStr;

	private NetLoadDialog mDialog;

	private ISearchPresenter mISearchPresenter;
	private View rootView;
	private IWXPayEntryPresenter mPresenter;
	private ITTCurrencyPresenter ittCurrencyPresenter;
	private SearchAdapter mSearchResultAdapter;
	/**
	 * mFirstGroupList is recreated empty on each result, while mSecondGroupList receives every
	 * scene row followed by every sub-scene row.
	 */
	private List<SearchResponse> mFirstGroupList;
	private List<SearchResponse> mSecondGroupList;
	private List<ChildScenicSpotResponse> list_child;
	private List<ScenicSpotResponse> list_scen;
	/**
	 * Rows the adapter currently shows; a list position indexes straight into this list.
	 */
	private List<SearchResponse> search_list;
	/**
	 * Passed with mcityID on every search, so results are limited to the chosen city.
	 */
	private int starchType = TYPE_CITY;
	/**
	 * Stays 0 when the fragment is built without arguments.
	 */
	private int mcityID = 0;
	/**
	 * Expanded state of each result group; toggled by group header taps and reset to false before
	 * each new search.
	 */
	private boolean mFirstShowAll;
	private boolean mSecondShowAll;
	/**
	 * Ids of the last locked spot tapped, saved before the async price request so showLockDialog
	 * can pass them on when the price arrives.
	 */
	private String mClickScenicCityId;
	private String mClickScenicCountryId;
	private String mClickScenicId;
	private InputMethodManager mInputMethodManager;

	public static CitySearchFragment newInstance() {
		CitySearchFragment fragment = new CitySearchFragment();
		return fragment;
	}

	/**
	 * The city id and name put here are read back in onCreate.
	 */
	public static CitySearchFragment newInstance(int citId, String cityName) {
		CitySearchFragment fragment = new CitySearchFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("search_city_id", citId);
		bundle.putString("search_city_name", cityName);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in onDestroy, so events are received for the fragment's
		// whole life, even while its view is gone.
		EventBus.getDefault().register(this);
		Bundle bundle = getArguments();
		if (bundle != null) {
			mcityID = bundle.getInt("search_city_id");
			mCityName = bundle.getString("search_city_name");
		}
		mISearchPresenter = new ISearchPresenterImpl(this);
	}

	@Nullable
	@Override
	public View onCreateView(@Nullable LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The inflated view is cached, so a recreated view reuses the same hierarchy and initViews
		// with its listeners runs only once.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.activity_city_search,
					container, false);
			initViews();
			// Keeps the keyboard open while searching; the cancel button, a result tap and
			// onDestroyView switch it back to always hidden.
			getActivity().getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}

		return rootView;
	}

	private void initViews() {
		findView();
		BaseApplication.getInstance().getmMapCurrentCity();

		mInputMethodManager = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		// Normally already built in onCreate; the null check keeps that instance instead of
		// replacing it.
		if (null == mISearchPresenter)
			mISearchPresenter = new ISearchPresenterImpl(this);

		setListener();

		// The hint string doubles as the fallback query when Enter is pressed on an empty field.
		mEtSearchKeyword.setHint(mRecommendSearchStr);
		mEtSearchKeyword.requestFocus();
	}

	private void findView() {
		mPresenter = new IWXPayEntryPresenterImpl(this);
		ittCurrencyPresenter = new ITTCurrencyPresenterImpl(getActivity(), this);
		ll_result = (LinearLayout) rootView.findViewById(R.id.ll_result);
		rootView.findViewById(R.id.tv_cancel_search).setOnClickListener(this);
		ll_search = (RelativeLayout) rootView.findViewById(R.id.ll_search);

		mEtSearchKeyword = (DeletableEditText) rootView
				.findViewById(R.id.et_search);
		mEtSearchKeyword.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only key-up counts, so one Enter press starts one search and not two; returning
				// false still lets the field handle the key itself.
				if ((keyCode == KeyEvent.KEYCODE_ENTER)
						&& (event.getAction() == KeyEvent.ACTION_UP)) {
					String inputStr = mEtSearchKeyword.getText().toString()
							.trim();
					// With an empty field the non-empty hint text becomes the query, so the check
					// below passes and the hint itself is searched.
					if (TextUtils.isEmpty(inputStr)) {
						if (null != mRecommendSearchStr)
							mInputSearchStr = mRecommendSearchStr;
					} else {
						mInputSearchStr = inputStr;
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
				// Clearing the text also fires afterTextChanged, which hides the results as well.
				mEtSearchKeyword.setText("");
				hideResultView(true);
			}
		});
		mRlResult = (RelativeLayout) rootView.findViewById(R.id.rl_search_result);
		mLvResult = (ListView) rootView.findViewById(R.id.search_pop_listview);
		mLvResult.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Hides the keyboard as soon as the user starts dragging the list, if the input
				// method is active.
				if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
					// 如果有输入法
					if (null != mInputMethodManager
							&& mInputMethodManager.isActive())
						mInputMethodManager.hideSoftInputFromWindow(
								mEtSearchKeyword.getApplicationWindowToken(), 0);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});
		mLvResult.setOnItemClickListener(this);

		mLlEmpty2 = (LinearLayout) rootView.findViewById(R.id.search_pop_noresult2);
		mRlInputDetail = (RelativeLayout) rootView
				.findViewById(R.id.rl_input_detail);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		resultItemClick(position);
	}
	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
	}
	/**
	 * 设置监听
	 */
	private void setListener() {
		ll_search.setOnClickListener(this);
		mEtSearchKeyword.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Every edit starts a new search with the trimmed text, so each keystroke sends
				// its own request; an empty field only hides the results.
				mInputSearchStr = editable.toString().trim();
				// 显示搜索结果框
				if (!TextUtils.isEmpty(mInputSearchStr)) {
					checkInputAndSearch();
				} else {
					hideResultView(true);
				}
			}
		});
	}

	/**
	 * Input containing emoji is dropped silently with no request and no message; the show-all
	 * flags are reset so new results open collapsed.
	 */
	private void checkInputAndSearch() {
		if (!TextUtils.isEmpty(mInputSearchStr)) {
			if (!EmojiUtils.containsEmoji(mInputSearchStr)) {
				mFirstShowAll = false;
				mSecondShowAll = false;
				search(mInputSearchStr);
			}
		} else {
			ToastUtil.show(getActivity(), "请输入搜索内容");
		}
	}

	/**
	 * 执行搜索
	 * 
	 * @param keyword
	 */
	private void search(String keyword) {
		if (null == mISearchPresenter)
			mISearchPresenter = new ISearchPresenterImpl(this);
		// Results come back through onLoadSearchResult, and progress through showProgress and
		// hideProgress.
		mISearchPresenter.loadSearchLIst(getActivity(), keyword, starchType,
				mcityID);
	}

	@Override
	public void onClick(View v) {
		// The keyboard mode is switched to hidden before leaving, undoing the always-visible mode
		// set on creation.
		if (v.getId() == R.id.tv_cancel_search) {
			getActivity().getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			_mActivity.onBackPressed();
		}
	}

	@Override
	public void showProgress() {
		// A new dialog is made on each call, only while the fragment is attached; hideProgress
		// dismisses the most recent one.
		if (isAdded()) {
			mDialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
			mDialog.showDialog();
		}
	}

	@Override
	public void hideProgress() {
		if (null != mDialog && mDialog.isShowing()) {
			mDialog.dismissDialog();
		}
	}

	@Override
	public void showPayFail(String msg) {
		ToastUtil.show(getActivity(), msg);
	}

	@Override
	public void showLoadPurchasedCityFail(String msg) {
		ToastUtil.show(getActivity(), msg);
	}

	@Override
	public void onFailure(String msg) {
		ToastUtil.show(getActivity(), msg);
	}

	@Override
	public void showFail(String s, boolean addRedDot) {
		// Only a true addRedDot causes any reaction, the device login notice; the message itself
		// is not shown.
		if (addRedDot)
			// 非法设备号登陆提示
			LogoutUtil.noticeNewPhoneLogin(getActivity());
	}

	@Override
	public void loadPriceInfoSuccess(PriceInfoEntity entity) {
		showLockDialog(entity);
	}

	private boolean isLogin() {
		// A logged-out user is sent to the login page and false tells the caller to stop.
		if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
			Intent intent = new Intent(getActivity(), LoginActivity.class);
			startActivity(intent);
			return false;
		}
		return true;
	}

	private void showLockDialog(PriceInfoEntity entity) {
		if (isLogin()) {
			// The unlock result handlers show success info only while the unlock entry still
			// equals this value.
			BaseApplication.getInstance().setUnlockEntry(12322);
			SceneAudioUnlockActivity.openSceneAudioUnlockPage(getActivity(),
					entity, mClickScenicCityId, mClickScenicCountryId,
					mClickScenicId);
		}
	}

	@Override
	public void loadPriceInfoFail(String msg) {
		ToastUtil.show(getActivity(), msg);
	}

	/**
	 * Hides the results and pushes the add-scenic-spot fragment with its state name in the bundle.
	 */
	public void addScenicSpotFragment() {
		hideResultView(true);

		Bundle bundle = new Bundle();
		bundle.putString("extra_state_name", "加景点");
		start(AddScenicspotFragment.newInstance(bundle));
	}

	/*------------------------搜索相关代码-----------------------*/

	private void hideResultView(boolean hidden) {
		mRlResult.setVisibility(hidden ? View.GONE : View.VISIBLE);
	}

	/**
	 * Looks up the tapped row, then finds the full scene or sub-scene with the same id in
	 * list_scen or list_child and acts on the first match.
	 */
	public void resultItemClick(int position) {
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		hideResultView(true);
		SearchResponse sres = search_list.get(position);
		// Every row built in onLoadSearchResult has this title, so the row's type decides between
		// the scene and sub-scene branches.
		if (sres.getTitle().equals("景点")) {
			if (TextUtils.equals(sres.getType(), GROUP_SECOND)) {
				for (int i = 0; i < list_scen.size(); i++) {
					if (sres.getId().equals(list_scen.get(i).getId())) {
						ScenicSpotResponse scen = list_scen.get(i);
						if (scen == null)
							break;
						// A scene with sub-scenes opens the child-scenic page and skips the lock
						// check and playback.
						if (scen.getSubscenes() > 0) {
							Bundle mBundle = new Bundle();
							mBundle.putParcelable("scenic", scen);
							mBundle.putInt("type", 9);
							Intent intent = new Intent(getActivity(),
									ChildScenicActivity.class);
							intent.putExtra("bundle", mBundle);
							startActivity(intent);
							break;
						}
						boolean isLock = false;
						if (scen.getIs_locked()) {
							UserModel userModel = BaseApplication.getInstance()
									.getModel();
							// These three user types bypass the lock check; any other type asks
							// Utils.isSceneLocked with the scene's lock flag, city, id and
							// country.
							if ("GUIDER"
									.equals(userModel.getType())
									|| "INDI-PURCHASE"
											.equals(userModel.getType())
									|| "COOP"
											.equals(userModel.getType())) {
								isLock = false;
							} else {
								isLock = Utils.isSceneLocked(
										scen.getIs_locked(), scen.getCity(),
										scen.getId(), scen.getCountry());
							}
						}
						if (isLock) {
							// The fast-click guard stops repeated taps from sending several price
							// requests; parseInt throws if the id is not numeric.
							if (!Utils.isFastClick()) {
								mClickScenicCityId = scen.getCity();
								mClickScenicId = scen.getId();
								mClickScenicCountryId = scen.getCountry();
								mISearchPresenter.loadPriceInfo(getActivity(),
										mClickScenicCityId,
										Integer.parseInt(scen.getId()));
							}
							break;
						}
						// Reached only when the scene is unlocked or the user's type bypasses the
						// lock.
						PlayAudioUtils.playSceneAudio(getActivity(), scen,
								false);
						break;
					}
				}
			} else {
				if (TextUtils.equals(sres.getType(), "子景点")) {
					for (int i = 0; i < list_child.size(); i++) {
						if (sres.getId().equals(list_child.get(i).getId())) {
							ChildScenicSpotResponse scen = list_child.get(i);
							// The lock check uses the parent scene data's flag and id, while the
							// price request below uses the sub-scene's own id.
							if (!Utils.isSceneLocked(scen.getScene_data()
									.isIs_locked(), scen.getCity(), String
									.valueOf(scen.getScene_data().getId()), scen
									.getCountry())) {
								PlayAudioUtils.playChildSceneAudio(
										getActivity(), scen, false, true);
							} else {
								if (!Utils.isFastClick()) {
									mClickScenicCityId = scen.getCity();
									mClickScenicId = scen.getId();
									mClickScenicCountryId = scen.getCountry();
									mISearchPresenter.loadPriceInfo(
											getActivity(), mClickScenicCityId,
											Integer.parseInt(scen.getId()));
								}
							}
							break;
						}
					}
				}
			}
		}
		// Runs after every tap; clearing the text fires the TextWatcher, which hides the results
		// once more.
		mEtSearchKeyword.setText("");
		mRlInputDetail.setVisibility(View.GONE);
	}

	/**
	 * 加载搜索信息实现
	 * 
	 */
	@Override
	public void onLoadSearchResult(SearchEntity result) {
		// Lists are rebuilt on each result, and a null scene or sub-scene list from the response
		// becomes an empty list.
		list_scen = new ArrayList<ScenicSpotResponse>();
		list_child = new ArrayList<ChildScenicSpotResponse>();
		if (result.getScenes() != null)
			list_scen = result.getScenes();
		if (result.getSubscenes() != null)
			list_child = result.getSubscenes();
		mFirstGroupList = new ArrayList<SearchResponse>();
		mSecondGroupList = new ArrayList<SearchResponse>();
		// Scene rows come first, then sub-scene rows; with 3 scenes and 4 sub-scenes the group
		// holds 7 rows, scenes at positions 0 to 2.
		for (int i = 0; i < list_scen.size(); i++) {
			SearchResponse res = new SearchResponse();
			ScenicSpotResponse scen = list_scen.get(i);
			res.setId(scen.getId());
			res.setEnName(scen.getName_en());
			res.setName(scen.getName());
			res.setCityName(scen.getCity_name());
			res.setCountryName(scen.getCountry_name());
			res.setTitle("景点");
			res.setType("景点");
			mSecondGroupList.add(res);
		}
		for (int i = 0; i < list_child.size(); i++) {
			SearchResponse res = new SearchResponse();
			ChildScenicSpotResponse scen = list_child.get(i);
			res.setId(scen.getId());
			res.setEnName(scen.getName_en());
			res.setName(scen.getName());
			res.setCityName(scen.getCity_name());
			res.setCountryName(scen.getCountry_name());
			res.setTitle("景点");
			res.setType("子景点");
			mSecondGroupList.add(res);
		}
		// The result area is shown even when empty, so the empty-state view below can appear.
		hideResultView(false);
		if ((mFirstGroupList.size() > 0) || mSecondGroupList.size() > 0) {
			mLlEmpty2.setVisibility(View.GONE);
			mLvResult.setVisibility(View.VISIBLE);
			// The adapter is created once and reused; later results only replace its list.
			if (mSearchResultAdapter == null) {
				mSearchResultAdapter = new SearchAdapter(getActivity());
				mSearchResultAdapter.setListener(this);
				mLvResult.setAdapter(mSearchResultAdapter);
			}
			dealShowData();
			// Jumps back to the first row so a new result set starts at the top.
			mLvResult.setSelectionFromTop(0, 0);
		} else {
			mLlEmpty2.setVisibility(View.VISIBLE);
			mLvResult.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds search_list from the cached groups; a status of -1 means the group is empty or fits
	 * in 5 rows while collapsed, 0 means collapsed with rows cut, or expanded with at most 5 rows,
	 * and 1 means expanded with more than 5.
	 */
	private void dealShowData() {
		search_list = new ArrayList<SearchResponse>();

		int firstStatus = -1;
		if (mFirstGroupList.size() > 0) {
			if (mFirstShowAll) {
				// Expanded groups show at most 20 rows: 12 rows expanded show all 12 with status
				// 1, and the same 12 collapsed show the first 5 with status 0.
				if (mFirstGroupList.size() > 20) {
					search_list.addAll(mFirstGroupList.subList(0, 20));
				} else {
					search_list.addAll(mFirstGroupList);
				}
				if (mFirstGroupList.size() > 5) {
					firstStatus = 1;
				} else {
					firstStatus = 0;
				}
			} else {
				if (mFirstGroupList.size() <= 5) {
					search_list.addAll(mFirstGroupList);
				} else {
					search_list.addAll(mFirstGroupList.subList(0, 5));
					firstStatus = 0;
				}
			}
		}

		int secondStatus = -1;
		if (mSecondGroupList.size() > 0) {
			if (mSecondShowAll) {
				// With 20 or more rows expanded, the first 20 are shown and the input detail panel
				// becomes visible; the collapsed branch hides that panel again.
				if (mSecondGroupList.size() >= 20) {
					search_list.addAll(mSecondGroupList.subList(0, 20));
					mRlInputDetail.setVisibility(View.VISIBLE);
				} else {
					search_list.addAll(mSecondGroupList);
				}
				if (mSecondGroupList.size() > 5) {
					secondStatus = 1;
				} else {
					secondStatus = 0;
				}
			} else {
				mRlInputDetail.setVisibility(View.GONE);
				if (mSecondGroupList.size() <= 5) {
					search_list.addAll(mSecondGroupList);
				} else {
					search_list.addAll(mSecondGroupList.subList(0, 5));
					secondStatus = 0;
				}
			}
		}

		// Statuses and rows go to the adapter together with the query, so it can show the right
		// header state for each group.
		mSearchResultAdapter.setStatus(firstStatus, secondStatus);
		mSearchResultAdapter.setList(search_list, mInputSearchStr);
	}

	@Override
	public void onGroupClick(int index) {
		// Index 0 toggles the first group and 1 the second; any other index redraws unchanged, and
		// no new request is sent in either case.
		if (index == 0) {
			mFirstShowAll = !mFirstShowAll;
		} else if (index == 1) {
			mSecondShowAll = !mSecondShowAll;
		}
		dealShowData();
	}

	@Override
	public boolean onBackPressedSupport() {
		// Hides the keyboard before the default back handling; mInputMethodManager is set in
		// initViews.
		if (mInputMethodManager.isActive())
			mInputMethodManager.hideSoftInputFromWindow(
					mEtSearchKeyword.getApplicationWindowToken(), 0);
		return super.onBackPressedSupport();
	}

	@Override
	public void onLoadBannerListSuccess(List<CityResponse> list) {

	}

	@Override
	public void showBalanceUnlockResult(UserOrderResponse res, String unlockType) {
		// Ignored unless visible; a type 2 order also reloads purchased cities, the stored trade
		// id is cleared, and the personal reload ends in showPersonal.
		if (isVisible()) {
			if (res.getType() == 2) {
				mPresenter.getPurchasedCity(getActivity());
			}
			BaseApplication.getInstance().mPayTradeId = "";
			ittCurrencyPresenter.getPersonal(getActivity());
			if (BaseApplication.getInstance().getUnlockEntry() == 12322)
				UnlockUtils.showUnlockSuccessInfo(getActivity(), res,
						unlockType);
		}
	}

	@Override
	public void showPaySuccess(String msg) {

	}

	@Override
	public void showLoadPurchasedCitySuccess() {

	}

	@Override
	public void showRechargeUnlockResult(ConfirmWXPayResponse responseBody,
			String unlockType) {
		if (isVisible()) {
			// Unlike a balance unlock, a recharge unlock always reloads purchased cities.
			mPresenter.getPurchasedCity(getActivity());
			ittCurrencyPresenter.getPersonal(getActivity());

			if (BaseApplication.getInstance().getUnlockEntry() == 12322)
				UnlockUtils.showUnlockSuccessInfo(getActivity(), responseBody,
						unlockType);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(ShowRechargeUnlockResultEvent event) {
		// Delivered on the main thread; ignored while not visible, and a success whose result is
		// of neither handled class does nothing.
		if (isVisible()) {
			if (event.mIsSuccess) {
				if (event.mResultInfo instanceof ConfirmWXPayResponse) {
					showRechargeUnlockResult(
							(ConfirmWXPayResponse) event.mResultInfo,
							event.mUnlockType);
				} else if (event.mResultInfo instanceof UserOrderResponse) {
					showBalanceUnlockResult(
							(UserOrderResponse) event.mResultInfo,
							event.mUnlockType);
				}
			} else {
				ToastUtil.show(getActivity(), event.mErrorMsg);
			}
		}
	}

	@Override
	public void showPersonal(UserModel model) {
		// The model is kept in the application and also saved to preferences under key_user_model.
		BaseApplication.getInstance().setModel(model);
		SharePreUtil.getInstance().saveObject("key_user_model", model);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LogUtil.d("onDestroyView()");
		// Resets the keyboard mode set in onCreateView so the next screen does not open with it
		// showing.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

}
