/*
 * Screen titled for customer contact that fetches a Q&A list once on creation, sorts it by each
 * item's sort value and shows it in a vertical list. The adapter gets the sorted list together
 * with the whole response object. A nonzero server code shows the server's message, while HTTP
 * errors and network failures go to the shared Utils handlers.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.entity.UseHelpInfo;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.UseHelpArrayDataResponse;
import com.melrevik.mjtt_an_pro.ui.adapter.UseHelpAdapter;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UseHelpActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView mRvList;
    /**
     * Last loaded response, kept so the adapter gets data beyond the list itself.
     */
    private UseHelpArrayDataResponse mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_use_help);
        initViews();
        // The load starts after initViews, so mRvList already has its layout manager when the
        // adapter is set.
        loadData();
    }

    private void initViews() {
        View iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(v -> finish());
        TextView tv_title_content = (TextView) findViewById(R.id.tv_title_content);
        tv_title_content.setText("联系客服 ");
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRvList.setLayoutManager(new LinearLayoutManager(this));

    }

    private void loadData() {
        APIUtil.getApi().getUseHelp().enqueue(new Callback<BaseObjResponse<UseHelpArrayDataResponse>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<UseHelpArrayDataResponse>> call, Response<BaseObjResponse<UseHelpArrayDataResponse>> response) {
                if(response.isSuccessful() && response.body() != null) {
                    // Code 0 means success; any other code shows the body's msg.
                    if(response.body().getCode() == 0) {
                        mInfo = response.body().getData();
                        if(mInfo != null) {
                            List<UseHelpInfo> arr = mInfo.getQa_list();
                            // 按 sort 字段升序排列
                            Collections.sort(arr, new Comparator<UseHelpInfo>() {
                                @Override
                                public int compare(UseHelpInfo o1, UseHelpInfo o2) {
                                    // Negative when o1 has the smaller sort, so items come out
                                    // ascending; for example sort 2 against 5 gives -3 and 2 comes
                                    // first, and equal values keep their order because
                                    // Collections.sort is stable.
                                    return o1.getSort() - o2.getSort();
                                }
                            });
                            // A new adapter is created on each successful load.
                            mRvList.setAdapter(new UseHelpAdapter(UseHelpActivity.this, arr, mInfo));
                        }
                    } else {
                        ToastUtil.show(UseHelpActivity.this, response.body().getMsg());
                    }
                } else {
                    // Also reached when the call succeeded but returned no body, in which case
                    // errorBody is what gets passed on.
                    Utils.dealWithErrorInfo(UseHelpActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<UseHelpArrayDataResponse>> call, Throwable t) {
                Utils.dealwithFailThrowable(UseHelpActivity.this, t);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
