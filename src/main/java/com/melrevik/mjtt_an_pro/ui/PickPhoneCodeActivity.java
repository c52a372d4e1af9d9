/*
 * Lets the user pick a country or region dialing code and hands it back to the caller as an
 * activity result. onCreate builds the views, then loadData fetches the hot and full code lists
 * asynchronously, and only after a successful response does setAdapter build the indexed list.
 * That list's first row is a header holding the hot entries, with a side IndexBar and sticky
 * section titles beside it. Typing in the search box runs filterData over mTotalList, which swaps
 * the indexed list for a separate result list whose matched text is wrapped in a font tag. Every
 * pick path (hot header, main list, search result) ends in pickFinish.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.entity.PhoneCodeEntity;
import com.melrevik.mjtt_an_pro.entity.PhoneCodeHeadBean;
import com.melrevik.mjtt_an_pro.entity.PhoneCodeItemBean;
import com.melrevik.mjtt_an_pro.response.PhoneCodeResponse;
import com.melrevik.mjtt_an_pro.ui.adapter.SearchPhoneCodeAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.pickphonecode.CommonAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.pickphonecode.HeaderRecyclerAndFooterWrapperAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.pickphonecode.PickPhoneCodeAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.pickphonecode.ViewHolder;
import com.melrevik.mjtt_an_pro.util.CharacterParser;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PickPhoneCodeActivity extends BaseActivity implements View.OnClickListener, PickPhoneCodeAdapter.OnItemClickListener {
    private DeletableEditText mEtInputSearch;
    private RecyclerView mRvShowList;
    private IndexBar mIndexBar;
    //SideBar
    private TextView mTvSideBarHint;

    private LinearLayoutManager mLayoutManager;
    private PickPhoneCodeAdapter mAdapter;

    /**
     * Combined source for both the IndexBar and the SuspensionDecoration: the header bean comes
     * first, then the sorted item beans, so both widgets see entries in the same order as the
     * wrapped adapter's rows.
     */
    private List<BaseIndexPinyinBean> mDatas;
    //汉字转换成拼音的类
    private CharacterParser characterParser;
    /**
     * mHeaderList and mItemList feed the indexed list, and mTotalList keeps the raw entries for
     * searching; all three stay null until the first successful response.
     */
    private List<PhoneCodeHeadBean> mHeaderList;
    private List<PhoneCodeItemBean> mItemList;
    private List<PhoneCodeEntity> mTotalList;

    private SuspensionDecoration mDecoration;
    //头部RecyclerView的Adapter
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;

    /**
     * Result list and adapter shown only while the trimmed query is non-empty; the indexed list
     * and index bar are hidden meanwhile.
     */
    private EasyRecyclerView mErlSearchResult;
    private SearchPhoneCodeAdapter mSearchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_pick_phone_code);
        // The parser must exist before any text is typed, because matchText uses it on every
        // keystroke.
        characterParser = CharacterParser.getInstance();
        initViews();
        // Called after initViews because the response callback writes into views found there.
        loadData();
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView)findViewById(R.id.tv_title_content)).setText("选择国家或地区");

        mEtInputSearch = (DeletableEditText) findViewById(R.id.et_input_search);
        mEtInputSearch.addTextChangedListener(etTextWatch);
        mRvShowList = (RecyclerView) findViewById(R.id.rv);
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);
        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);

        findViewById(R.id.tv_cancel_search).setOnClickListener(this);

        mErlSearchResult = (EasyRecyclerView) findViewById(R.id.erv_show_search_result);
        mErlSearchResult.setLayoutManager(new LinearLayoutManager(this));

        mSearchAdapter = new SearchPhoneCodeAdapter(this);
        // Search results are picked by position from the search adapter's own current items, not
        // from mTotalList.
        mSearchAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                PhoneCodeEntity entity = mSearchAdapter.getItem(position);
                pickFinish(entity);
            }
        });
        mErlSearchResult.setAdapter(mSearchAdapter);
    }

    private void loadData() {
        // Retrofit's Android callbacks run on the main thread, so the callback can touch views
        // directly.
        APIUtil.getApi().getPhonePreifxList().enqueue(new Callback<PhoneCodeResponse>() {
            @Override
            public void onResponse(Call<PhoneCodeResponse> call, Response<PhoneCodeResponse> response) {
                // Only a successful HTTP status builds the lists; other statuses and onFailure
                // leave the screen empty and the lists null.
                if (response.isSuccessful()) {
                    List<PhoneCodeEntity> list = response.body().getHot();
                    List<PhoneCodeEntity> total = response.body().getTotal();

                    mTotalList = new ArrayList<>();
                    mTotalList.addAll(total);

                    mHeaderList = new ArrayList<>();
                    mItemList = new ArrayList<>();

                    // All hot entries go into one header bean, so mHeaderList always holds exactly
                    // one element, which setAdapter reads with get(0).
                    mHeaderList.add(new PhoneCodeHeadBean(list, "   热门国家或地区", "热"));

                    for (PhoneCodeEntity code : total) {
                        PhoneCodeItemBean item = new PhoneCodeItemBean(code);
                        mItemList.add(item);
                    }

                    //设置数据
                    setAdapter();
                }
            }

            @Override
            public void onFailure(Call<PhoneCodeResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_cancel_search) {
            // Cancel only restores the indexed list; it does not clear the typed text.
            if (mErlSearchResult.getVisibility() == View.VISIBLE) {
                mRvShowList.setVisibility(View.VISIBLE);
                mIndexBar.setVisibility(View.VISIBLE);
                mErlSearchResult.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called by PickPhoneCodeAdapter for taps on the main list.
     */
    @Override
    public void onClick(PhoneCodeEntity entity) {
        pickFinish(entity);
    }

    /**
     * Returns the chosen entity under the key "info" with RESULT_OK; the putExtra overload
     * accepting it means PhoneCodeEntity is Parcelable or Serializable.
     */
    private void pickFinish(PhoneCodeEntity entity) {
        Intent data = new Intent();
        data.putExtra("info", entity);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 设置recyclerView的Adapter，并添加头部局
     */
    private void setAdapter() {
        // The manager is kept in a field because the IndexBar needs it to scroll the list when a
        // letter is pressed.
        mRvShowList.setLayoutManager(mLayoutManager = new LinearLayoutManager(this));

        mDatas = new ArrayList<>();
        mDatas.addAll(mHeaderList);

        mAdapter = new PickPhoneCodeAdapter(this, mItemList);
        mAdapter.setListener(this);
        // The wrapper binds the hot header as a nested RecyclerView with a one-column grid, so hot
        // entries stack vertically.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                if (layoutId == R.layout.pick_phone_code_item_header) {
                    PhoneCodeHeadBean hotCodesHeader = (PhoneCodeHeadBean) o;
                    RecyclerView rvCity = holder.getView(R.id.rvCity);
                    // Each hot cell shows name and prefix, and a tap returns that entry directly
                    // through pickFinish.
                    CommonAdapter<PhoneCodeEntity> adapter = new CommonAdapter<PhoneCodeEntity>(PickPhoneCodeActivity.this, R.layout.item_pick_phone_code, hotCodesHeader.getList()) {
                        @Override
                        public void convert(ViewHolder holder, final PhoneCodeEntity bean) {
                            holder.setText(R.id.tv_name, bean.getCountry_name());
                            holder.setText(R.id.tv_code, bean.getPrefix());
                            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pickFinish(bean);
                                }
                            });
                        }
                    };
                    rvCity.setAdapter(adapter);
                    rvCity.setLayoutManager(new GridLayoutManager(PickPhoneCodeActivity.this, 1));
                }
            }
        };
        mHeaderAdapter.setHeaderView(1, R.layout.pick_phone_code_item_header, mHeaderList.get(0));

        mRvShowList.setAdapter(mHeaderAdapter);
        // Header count given to the decoration and index bar is the wrapper's header views minus
        // mHeaderList.size(). With one header view that is 1 - 1 = 0, so the header row counts as
        // the first entry of mDatas instead of being skipped.
        mRvShowList.addItemDecoration(mDecoration = new SuspensionDecoration(this, mDatas)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, getResources().getDisplayMetrics()))
                .setColorTitleBg(0xffe4e4e5)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()))
                .setColorTitleFont(getResources().getColor(android.R.color.black))
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderList.size()));

        mIndexBar.setmPressedShowTextView(mTvSideBarHint)
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mLayoutManager)
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderList.size());

        // Sorting happens before the adapter receives the items and before they are appended to
        // mDatas, so list order, index positions and section titles agree.
        mIndexBar.getDataHelper().sortSourceDatas(mItemList);
        mAdapter.setDatas(mItemList);
        mHeaderAdapter.notifyDataSetChanged();
        mDatas.addAll(mItemList);
        mIndexBar.setmSourceDatas(mDatas)//设置数据
                .invalidate();
        mDecoration.setmDatas(mDatas);
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are required by the interface.
     */
    TextWatcher etTextWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming makes a whitespace-only query count as empty, which restores the indexed
            // list.
            if (s != null) {
                filterData(s.toString().trim());
            } else {
                filterData("");
            }
        }
    };

    private void filterData(String str) {
        if (TextUtils.isEmpty(str)) {
            mRvShowList.setVisibility(View.VISIBLE);
            mIndexBar.setVisibility(View.VISIBLE);
            mErlSearchResult.setVisibility(View.GONE);
        } else {
            List<PhoneCodeEntity> filterData = new ArrayList<>();
            mRvShowList.setVisibility(View.GONE);
            mIndexBar.setVisibility(View.GONE);
            mErlSearchResult.setVisibility(View.VISIBLE);
            mSearchAdapter.clear();

            filterData.clear();
            // Each entity is tested in order: exact country name, exact prefix with its first
            // character dropped ("+86" gives "86"), then the partial matching in match. Exact hits
            // are added without touching search_show.
            for (PhoneCodeEntity entity : mTotalList != null ? mTotalList : new ArrayList<PhoneCodeEntity>()) {
                String prefix = entity.getPrefix().substring(1);
                if (TextUtils.equals(str, entity.getCountry_name())) {
                    filterData.add(entity);
                } else if (TextUtils.equals(str, prefix)) {
                    filterData.add(entity);
                } else {
                    match(filterData, entity, str);
                }
            }

            mSearchAdapter.addAll(filterData);
            mSearchAdapter.notifyDataSetChanged();
            // The adapter is re-set after clear and addAll so the result list redraws with the new
            // matches.
            mErlSearchResult.setAdapter(mSearchAdapter);
        }
    }

    /**
     * An entity passes if either test hits. The first test is the pinyin prefix from matchText,
     * whose count highlights that many leading name characters. The second is a case-insensitive
     * substring search, and when it hits it overwrites the first highlight. Example: name "China"
     * with query "in" finds index 2, giving "Ch" + highlighted "in" + "a"; the query text, not the
     * name's own casing, is inserted.
     */
    private void match(List<PhoneCodeEntity> filterData, PhoneCodeEntity entity, String str) {
        boolean flag;
        int count = 0;
        String name = entity.getCountry_name();
        count = matchText(entity, str);
        if (count != 0) {
            flag = true;
            String front = name.substring(0, count);
            String end = name.substring(count);
            entity.setSearch_show("<font color='#E31C17'>" +  front + "</font>" + end);
        } else {
            flag = false;
        }
        int index = 0;
        int length = str.length();
        if (-1 != (index = name.toLowerCase().indexOf(str.toLowerCase().toString()))) {
            flag = true;
            String front = name.substring(0, index);
            String end = name.substring(index + length);
            entity.setSearch_show(front + "<font color='#E31C17'>" + str + "</font>" + end);
        }
        if (flag == true) {
            filterData.add(entity);
        }
    }

    /**
     * Consumes the query against the strings from getSellingArray and returns how many were
     * matched, or 0 on a mismatch. With ["zhong","guo"]: "zhongg" consumes "zhong" (count 1, rest
     * "g"), then "guo" starts with "g", so it returns 2. "zhongguo" returns 2 when the loop ends,
     * and "x" returns 0.
     */
    private int matchText(PhoneCodeEntity entity, String match){
        String name = entity.getCountry_name();
        String[] out = characterParser.getSellingArray(name);
        int count = 0;
        String ch = "";
        for (String s : out) {
            ch = s;
            // Query fully consumed by earlier strings: stop with the count so far.
            if(("").equals(match)){
                return count;
            }
            else if(match.startsWith(ch)){
                count++;
                match = match.substring(ch.length(), match.length());
            }
            else if(ch.startsWith(match)){
                 count++;
                 return count;
            }
            else{
                return 0;
            }
        }
        return count;
    }
}
