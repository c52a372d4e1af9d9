/*
 * Lets the user find a city brochure either by keyword or by browsing continents and countries,
 * and returns the chosen brochure id as "bag_id" to the activity that started it. onCreate binds
 * the views, shows the saved search history, and requests the country list for the incoming
 * "bag_id". Each country row opens CityBagListActivity for a result, and onActivityResult forwards
 * that result unchanged. Keyword searches, from the Enter key or a history tag, go through
 * searchCityBrochure, which first records the keyword in history and then fills the result list
 * through setListData. searchList and the adapter are kept in step so that row taps map positions
 * to entries.
 */
package com.melrevik.mjtt_an_pro.ui.activity.city_bag;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.ui.adapter.CityBagSearchAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.HistoryAdapter;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseFragmentActivity;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.CityBroCountryEntryInfo;
import com.melrevik.mjtt_an_pro.response.CityBroSearchEntryInfo;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.BagContinentView;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;
import com.melrevik.mjtt_an_pro.wight.flowtag.FlowTagLayout;
import com.melrevik.mjtt_an_pro.wight.flowtag.OnTagClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 城市小报搜索
 */

public class CityBagSearchActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener {

    private DeletableEditText mEtSearchKeyword;
    private ListView mLvResult;
    private CityBagSearchAdapter mSearchResultAdapter;
    private LinearLayout mLlEmpty;
    /**
     * Used only to hide the keyboard when the user starts dragging the result list.
     */
    private InputMethodManager mInputMethodManager;
    private LinearLayout history_layout;
    private FlowTagLayout tagLayout;
    /**
     * Reloaded from preferences by setHistoryData. The tag click listener reads from it by
     * position, so it must match what mHistoryAdapter shows.
     */
    private List<String> mHistoryList;
    private HistoryAdapter mHistoryAdapter;
    private String bagId;
    /**
     * Request code checked in onActivityResult to recognise results coming back from
     * CityBagListActivity.
     */
    public final int START_BAG_LIST_ACTIVITY = 16897;
    private LinearLayout country_layout;
    private List<CityBroCountryEntryInfo.DataBean> mCountryEntryList;
    private LinearLayout continent_layout;
    private CityBroCountryEntryInfo cityBroCountryEntryInfo;
    private CityBroSearchEntryInfo cityBroSearchEntryInfo;
    private List<CityBroSearchEntryInfo.BagListBean> searchList = new ArrayList<>();
    /**
     * Container for the initial browse content. It is hidden once any search result arrives,
     * whether that result is empty or not.
     */
    private NestedScrollView initView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(CityBagSearchActivity.this);
        setContentView(R.layout.activity_city_bag_search);
        // This id is used only to request the country list.
        this.bagId = getIntent().getStringExtra("bag_id");
        initViews();
        setHistoryData();
        // History is shown before the network request starts, so stored keywords appear even if
        // the request fails.
        getCountryCityBrochure(bagId);
    }

    /**
     * 查找View
     */
    private void initViews() {
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mEtSearchKeyword = findViewById(R.id.et_search);
        mLlEmpty = findViewById(R.id.search_pop_noresult);
        mEtSearchKeyword.requestFocus();

        mLvResult = findViewById(R.id.search_pop_listview);
        history_layout = findViewById(R.id.history_layout);
        tagLayout = findViewById(R.id.fl_tags);
        country_layout = findViewById(R.id.country_layout);
        continent_layout = findViewById(R.id.continent_layout);
        initView = findViewById(R.id.init_view);

        findViewById(R.id.tv_cancel_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLvResult.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only a finger-driven scroll hides the keyboard; flings and the idle state leave
                // it alone.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    if (mInputMethodManager != null && mInputMethodManager.isActive()) {

                        mInputMethodManager.hideSoftInputFromWindow(
                                mEtSearchKeyword.getApplicationWindowToken(), 0);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

            }
        });

        mLvResult.setOnItemClickListener(this);
        mEtSearchKeyword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Enter fires both ACTION_DOWN and ACTION_UP, so checking only ACTION_UP runs one
                // search per press. Text that is blank after trimming is ignored.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    String keyword = mEtSearchKeyword.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        searchCityBrochure(keyword);
                    }
                }
                // Returning false leaves the key event unconsumed, so the edit text still gets its
                // default handling.
                return false;
            }
        });
        mEtSearchKeyword.setOnClickCleanListener(new DeletableEditText.OnClickCleanListener() {
            @Override
            public void OnClickClean() {
                mEtSearchKeyword.setText("");
            }
        });

    }

    /**
     * 保存搜索历史
     */
    private void addToHistoryList(String s) {
        // New keywords go to the front, while a keyword that is already saved keeps its place. The
        // stored list is capped at 20: with 20 saved, adding a new one gives 21, and subList(0,
        // 20) drops the oldest.
        List<String> list = SharePreUtil.getInstance().getSearchStringList("KEY_CITY_BAG_SEARCH_HISTORY");
        if (!list.contains(s)) {
            list.add(0, s);
        }
        if (list.size() > 19) {
            mHistoryList = list.subList(0, 20);
        } else {
            mHistoryList = list;
        }
        // The list is saved and then reread by setHistoryData, so the tags always reflect what
        // preferences hold.
        SharePreUtil.getInstance().putSearchStringList("KEY_CITY_BAG_SEARCH_HISTORY", mHistoryList);
        setHistoryData();
    }

    /**
     * 展示历史搜索
     */
    private void setHistoryData() {
        mHistoryList = SharePreUtil.getInstance().getSearchStringList("KEY_CITY_BAG_SEARCH_HISTORY");
        if (mHistoryList == null || mHistoryList.size() == 0) {
            history_layout.setVisibility(View.GONE);
        } else {
            history_layout.setVisibility(View.VISIBLE);
            //标签adapter
            mHistoryAdapter = new HistoryAdapter(this) {
                @Override
                public void onDeleteClick(int position) {
                }
            };
            tagLayout.setAdapter(mHistoryAdapter);
            mHistoryAdapter.addAll(mHistoryList);
        }

        //点击搜索历史的点击事件
        tagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                mEtSearchKeyword.setText(mHistoryList.get(position));
                searchCityBrochure(mHistoryList.get(position));
            }
        });
    }

    /**
     * 根据城市小报ID获取国家城市小报列表
     */
    private void getCountryCityBrochure(String id) {
        APIUtil.getApi().getCountryCityBrochure(id).enqueue(new Callback<CityBroCountryEntryInfo>() {
            @Override
            public void onResponse(Call<CityBroCountryEntryInfo> call, Response<CityBroCountryEntryInfo> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 0) {
                            cityBroCountryEntryInfo = response.body();
                            // A non-empty list shows the country section. Earlier rows are cleared
                            // and one BagContinentView is added per entry, so a repeated call does
                            // not duplicate rows.
                            if (cityBroCountryEntryInfo.getData().size() > 0) {
                                country_layout.setVisibility(View.VISIBLE);
                                mCountryEntryList = cityBroCountryEntryInfo.getData();
                                continent_layout.removeAllViews();
                                for (CityBroCountryEntryInfo.DataBean data : mCountryEntryList) {
                                    BagContinentView continentView = new BagContinentView(CityBagSearchActivity.this, data, new BagContinentView.OnHisClickListener() {
                                        @Override
                                        public void onClick(CityBroCountryEntryInfo.DataBean.CountryListBean countryListBean) {
                                            // The country id is sent as a string, and its name
                                            // becomes the list screen's title. The chosen id comes
                                            // back through onActivityResult.
                                            Intent intent = new Intent(CityBagSearchActivity.this, CityBagListActivity.class);
                                            intent.putExtra("country_id", "" + countryListBean.getId());
                                            intent.putExtra("country", countryListBean.getName());
                                            startActivityForResult(intent, START_BAG_LIST_ACTIVITY);
                                        }
                                    });
                                    continent_layout.addView(continentView);
                                }
                            } else {
                                country_layout.setVisibility(View.GONE);
                            }

                        } else {
                            ToastUtil.show(CityBagSearchActivity.this, response.body().getMsg());
                        }
                    } else {
                        Utils.dealWithErrorInfo(CityBagSearchActivity.this, response.errorBody());
                    }
                } else {
                    Utils.dealWithErrorInfo(CityBagSearchActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<CityBroCountryEntryInfo> call, Throwable t) {
                Utils.dealwithFailThrowable(CityBagSearchActivity.this, t);
            }
        });
    }

    /**
     * 显示搜索列表
     */
    private void setListData(List<CityBroSearchEntryInfo.BagListBean> bag_list) {
        // initView is hidden on every result, so after a search only the result list or the empty
        // layout is visible.
        searchList = bag_list;
        initView.setVisibility(View.GONE);
        if (bag_list.size() > 0) {
            mLlEmpty.setVisibility(View.GONE);
            mLvResult.setVisibility(View.VISIBLE);
            if (mSearchResultAdapter == null) {
                mSearchResultAdapter = new CityBagSearchAdapter(CityBagSearchActivity.this);
                mLvResult.setAdapter(mSearchResultAdapter);
            }
            mSearchResultAdapter.clear();
            mSearchResultAdapter.addAll(bag_list);
            // Scrolls back to the first row, so new results do not open at the old scroll
            // position.
            mLvResult.setSelectionFromTop(0, 0);
        } else {
            mLlEmpty.setVisibility(View.VISIBLE);
            mLvResult.setVisibility(View.GONE);
        }
    }


    /**
     * 根据关键词查询城市小报列表
     */
    private void searchCityBrochure(String keyword) {
        // History is saved before the request, so the keyword is kept even if the search fails.
        addToHistoryList(keyword);
        APIUtil.getApi().searchCityBrochure(keyword).enqueue(new Callback<BaseObjResponse<CityBroSearchEntryInfo>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<CityBroSearchEntryInfo>> call, Response<BaseObjResponse<CityBroSearchEntryInfo>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 0) {
                            // The search result is wrapped in BaseObjResponse, so the list comes
                            // from getData().getBag_list() rather than from the body directly.
                            cityBroSearchEntryInfo = response.body().getData();
                            setListData(cityBroSearchEntryInfo.getBag_list());
                        } else {
                            ToastUtil.show(CityBagSearchActivity.this, response.body().getMsg());
                        }
                    } else {
                        Utils.dealWithErrorInfo(CityBagSearchActivity.this, response.errorBody());
                    }
                } else {
                    Utils.dealWithErrorInfo(CityBagSearchActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<CityBroSearchEntryInfo>> call, Throwable t) {
                Utils.dealwithFailThrowable(CityBagSearchActivity.this, t);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same hand-back as the list screen: the tapped entry's id is returned as the string extra
        // "bag_id" with RESULT_OK, and this screen closes.
        CityBroSearchEntryInfo.BagListBean bagListBean = searchList.get(position);
        bagListBean.getCity().getId();
        Intent intent = new Intent();
        intent.putExtra("bag_id", "" + bagListBean.getId());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for START_BAG_LIST_ACTIVITY is forwarded, and the list screen always
        // attaches an intent carrying "bag_id" in that case. A cancel from the list screen leaves
        // this screen open.
        if (resultCode == RESULT_OK && requestCode == START_BAG_LIST_ACTIVITY) {
            String bag_id = data.getStringExtra("bag_id");
            Intent intent = new Intent();
            intent.putExtra("bag_id", bag_id);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
