/*
 * Shows the city brochure entries of one country, chosen by the "country_id" and "country" extras,
 * and returns the tapped entry's id to the caller as the activity result. onCreate reads the
 * extras, binds the views, then starts an asynchronous request. Its callback fills the list
 * through setListData, which also keeps searchList so that a row tap can map its position back to
 * an entry. The caller must start this screen for a result to receive "bag_id".
 */
package com.melrevik.mjtt_an_pro.ui.activity.city_bag;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.ui.adapter.CityBagSearchAdapter;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.response.CityBroListEntryInfo;
import com.melrevik.mjtt_an_pro.response.CityBroSearchEntryInfo;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 城市小报列表
 */

public class CityBagListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private LinearLayout mLlEmpty;
    private ListView mLvResult;
    private CityBagSearchAdapter mSearchResultAdapter;
    private String country_id;
    private CityBroListEntryInfo cityBroListEntryInfo;
    private String country;
    /**
     * Replaced as a whole by setListData. onItemClick indexes into it by row position, so it must
     * stay in the same order as the adapter's contents.
     */
    private List<CityBroSearchEntryInfo.BagListBean> searchList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(CityBagListActivity.this);
        setContentView(R.layout.activity_city_bag_list);
        Intent intent = getIntent();
        country_id = intent.getStringExtra("country_id");
        country = intent.getStringExtra("country");
        // Views are bound before the request is enqueued, so the callback, which touches mLlEmpty
        // and mLvResult, never finds them unset.
        initViews();
        getCityBrochureByCountryId(country_id);

    }

    /**
     * 查找View
     */
    private void initViews() {
        // The title-bar element acts as the back control. onClick finishes without setting a
        // result, so the caller receives RESULT_CANCELED.
        findViewById(R.id.ll_fource_tab1_inner).setOnClickListener(this);
        TextView title = findViewById(R.id.tv_title_content);
        title.setText(country);
        mLlEmpty = findViewById(R.id.empty);
        mLvResult = findViewById(R.id.recyclerView_list_sc);
        mLvResult.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fource_tab1_inner:
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * 根据Id获取城市小报列表
     */
    private void getCityBrochureByCountryId(String id) {
        APIUtil.getApi().getCityBrochureByCountryId(id).enqueue(new Callback<CityBroListEntryInfo>() {
            @Override
            public void onResponse(Call<CityBroListEntryInfo> call, Response<CityBroListEntryInfo> response) {
                // An error HTTP status passes the error body to the shared handler. A server code
                // other than 0 shows the server's message as a toast, and an empty body passes the
                // error body to the shared handler.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 0) {
                            cityBroListEntryInfo = response.body();
                            List<CityBroSearchEntryInfo.BagListBean> data = cityBroListEntryInfo.getData();
                            setListData(data);

                        } else {
                            ToastUtil.show(CityBagListActivity.this, response.body().getMsg());
                        }
                    } else {
                        Utils.dealWithErrorInfo(CityBagListActivity.this, response.errorBody());
                    }
                } else {
                    Utils.dealWithErrorInfo(CityBagListActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<CityBroListEntryInfo> call, Throwable t) {
                Utils.dealwithFailThrowable(CityBagListActivity.this, t);
            }
        });
    }

    /**
     * 显示搜索列表
     */
    private void setListData(List<CityBroSearchEntryInfo.BagListBean> bag_list) {
        // Stored before the size check so searchList always matches what the adapter shows; an
        // empty list shows the empty layout instead. The adapter is created once, then cleared and
        // refilled on every call.
        searchList = bag_list;
        if (bag_list.size() > 0) {
            mLlEmpty.setVisibility(View.GONE);
            mLvResult.setVisibility(View.VISIBLE);
            if (mSearchResultAdapter == null) {
                mSearchResultAdapter = new CityBagSearchAdapter(CityBagListActivity.this);
                mLvResult.setAdapter(mSearchResultAdapter);
            }
            mSearchResultAdapter.clear();
            mSearchResultAdapter.addAll(bag_list);
        } else {
            mLlEmpty.setVisibility(View.VISIBLE);
            mLvResult.setVisibility(View.GONE);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps straight into searchList because setListData filled the adapter from
        // that same list. The id is sent as the string extra "bag_id" with RESULT_OK, so id 42
        // becomes "42".
        CityBroSearchEntryInfo.BagListBean bagListBean = searchList.get(position);
        bagListBean.getCity().getId();
        Intent intent = new Intent();
        intent.putExtra("bag_id", "" + bagListBean.getId());
        setResult(RESULT_OK, intent);
        finish();
    }
}
