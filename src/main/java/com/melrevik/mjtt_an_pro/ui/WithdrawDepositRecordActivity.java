/*
 * Lists the user's withdrawal records from the server and opens the detail screen for a tapped
 * row. loadData posts the session token and, on success, replaces both the list and the adapter.
 * It runs again whenever a NetworkConnectEvent asks for a reload while the screen is open.
 * Registration with the default EventBus lasts from onCreate to onDestroy.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.WithdrawRecordInfo;
import com.melrevik.mjtt_an_pro.events.NetworkConnectEvent;
import com.melrevik.mjtt_an_pro.response.BaseArrayDataResponse;
import com.melrevik.mjtt_an_pro.ui.adapter.WithdrawDepositRecordAdapter;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawDepositRecordActivity extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ListView mLvRecord;
    /**
     * Null until the first successful response, then replaced on each reload; item clicks index
     * into it.
     */
    private List<WithdrawRecordInfo> mList;
    private WithdrawDepositRecordAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_withdraw_deposit_record);
        EventBus.getDefault().register(this);
        initViews();

        loadData();
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_content)).setText("提现记录");
        mLvRecord = findViewById(R.id.lv_record);
        mLvRecord.setOnItemClickListener(this);
    }

    /**
     * The token is sent as a single text/plain multipart part, so BaseApplication must already
     * hold a model with a token.
     */
    private void loadData() {
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("token", RequestBody.create(MediaType
                .parse("text/plain"), BaseApplication.getInstance().getModel().getToken()));

        APIUtil.getApi()
                .withdrawRecordList(parts)
                .enqueue(new Callback<BaseArrayDataResponse<WithdrawRecordInfo>>() {
                    @Override
                    public void onResponse(
                            Call<BaseArrayDataResponse<WithdrawRecordInfo>> call,
                            Response<BaseArrayDataResponse<WithdrawRecordInfo>> response) {
                        // An HTTP success with code 0 shows the data, any other code shows the
                        // server message as a toast, and an HTTP error or empty body goes to
                        // Utils.dealWithErrorInfo.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getCode() == 0) {
                                // Each successful reload builds a new adapter over the new list
                                // instead of updating the old one.
                                mList = response.body().getData();

                                mAdapter = new WithdrawDepositRecordAdapter(WithdrawDepositRecordActivity.this, mList);
                                mLvRecord.setAdapter(mAdapter);
                            } else {
                                ToastUtil.show(WithdrawDepositRecordActivity.this, response.body().getMsg());
                            }
                        } else {
                            Utils.dealWithErrorInfo(WithdrawDepositRecordActivity.this, response.errorBody());
                        }
                    }

                    // Network failures are ignored, so the list keeps whatever it showed before.
                    @Override
                    public void onFailure(
                            Call<BaseArrayDataResponse<WithdrawRecordInfo>> call, Throwable t) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, WithdrawDepositDetailActivity.class);
        // Rows exist only after an adapter was built from mList, so position indexes into that
        // same list; the record goes under info, the key the detail screen reads.
        intent.putExtra("info", mList.get(position));
        startActivity(intent);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkConnectEvent event) {
        // Skipped while finishing; mNeedReload decides whether a connectivity event triggers a new
        // fetch.
        if (!isFinishing() && event.mNeedReload) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the registration in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
