/*
 * Shows the user's promotion reward balance, today's and total rewards, and an expandable list of
 * promotion orders, and opens the withdrawal and order-detail screens. loadAccountInfo posts the
 * user id, fills the three amount views and stores the withdrawal fields. Only on success does it
 * chain into loadOrderList, which replaces the list adapter. The account is reloaded on resume
 * when the application-wide mHadWithdraw flag is set, and on a NetworkConnectEvent asking for a
 * reload. The activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.OrderInfo;
import com.melrevik.mjtt_an_pro.entity.PopularizeAccountInfo;
import com.melrevik.mjtt_an_pro.entity.UserWeChatInfo;
import com.melrevik.mjtt_an_pro.events.NetworkConnectEvent;
import com.melrevik.mjtt_an_pro.response.BaseArrayDataResponse;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.ui.adapter.PopularizeOrderAdapter;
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

public class PopularizeCenterActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private TextView mTvBalance;
    private TextView mTvTodayMoney;
    private TextView mTvTotalMoney;
    private ImageView mIvShowList;
    private ListView mLvShowData;

    private PopularizeOrderAdapter mAdapter;
    /**
     * Null until the order list loads; the expand toggle and item clicks both depend on it.
     */
    private List<OrderInfo> mList;
    /**
     * Expansion state, false at start and flipped only when orders exist.
     */
    private boolean mShowList;
    private UserWeChatInfo mWeChatInfo;
    // 当前余额
    private String mBalance;
    // 处理中金额
    private String mInHand;
    // 是否存在提现记录
    private boolean mHaveOrder;
    // 最小提现金额
    private String mMinWithdrawAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_popularize_center);
        // Registration is paired with unregister in onDestroy so events stop once the activity is
        // gone.
        EventBus.getDefault().register(this);
        initViews();
        loadAccountInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the application-wide flag is true on resume the account is refetched; a successful
        // fetch resets it to false, so one set of the flag triggers one successful reload.
        if (BaseApplication.getInstance().mHadWithdraw) {
            loadAccountInfo();
        }
    }

    private void initViews() {
        ((TextView) findViewById(R.id.tv_title_content)).setText("推广中心");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_withdraw_deposit).setOnClickListener(this);
        findViewById(R.id.rl_show_all).setOnClickListener(this);

        mTvBalance = (TextView) findViewById(R.id.tv_balance);
        mTvTodayMoney = (TextView) findViewById(R.id.tv_today_money);
        mTvTotalMoney = (TextView) findViewById(R.id.tv_total_money);

        mIvShowList = (ImageView) findViewById(R.id.iv_show_data_list);
        mIvShowList.setOnClickListener(this);

        mLvShowData = (ListView) findViewById(R.id.lv_show_data);
        mLvShowData.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_show_data_list:
            case R.id.rl_show_all:
                // An empty or not-yet-loaded list shows a toast instead of expanding.
                if (mList == null || mList.size() <= 0) {
                    ToastUtil.show(this, "您还没有推广订单");
                } else {
                    mShowList = !mShowList;
                    mIvShowList.setImageResource(mShowList ? R.drawable.ic_to_down : R.drawable.ic_to_right);
                    mLvShowData.setVisibility(mShowList ? View.VISIBLE : View.GONE);
                }
                break;
            case R.id.tv_withdraw_deposit:
                // Passes the last loaded values; before the first successful load these are null,
                // or false for cant_change_bind.
                Intent intent = new Intent(this, BalanceWithdrawDepositActivity.class);
                intent.putExtra("wechat_info", mWeChatInfo);
                intent.putExtra("balance", mBalance);
                intent.putExtra("in_hand", mInHand);
                intent.putExtra("min_amount", mMinWithdrawAmount);
                intent.putExtra("cant_change_bind", mHaveOrder);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("info", mList.get(position));
        startActivity(intent);
    }

    private void loadAccountInfo() {
        // The user id is sent as a text/plain part; getModel() is dereferenced here, so a user
        // model must be present.
        Map<String, RequestBody> map = new HashMap<>();
        int id = BaseApplication.getInstance().getModel().getId();
        map.put("user_id", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(id)));

        APIUtil.getApi().popularizeCenterInfo(map).enqueue(new Callback<BaseObjResponse<PopularizeAccountInfo>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<PopularizeAccountInfo>> call, Response<BaseObjResponse<PopularizeAccountInfo>> response) {
                // Three outcomes: HTTP success with code 0 fills the screen, a nonzero code shows
                // the server message, and an HTTP error goes to dealWithErrorInfo. Network
                // failures go to dealwithFailThrowable.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        PopularizeAccountInfo info = response.body().getData();
                        mTvBalance.setText(info.rewards_balance);
                        mTvTodayMoney.setText(info.today_rewards);
                        mTvTotalMoney.setText(info.total_rewards);

                        mWeChatInfo = info.wechat_withdraw;
                        // 保存状态
                        mBalance = info.rewards_balance;
                        mInHand = info.processing_amount;
                        mHaveOrder = info.has_withdraw_record;
                        mMinWithdrawAmount = info.minimum_withdraw_amount;

                        // Orders load only after the account loads successfully, and the withdraw
                        // flag is cleared then.
                        loadOrderList();
                        BaseApplication.getInstance().mHadWithdraw = false;
                    } else {
                        ToastUtil.show(PopularizeCenterActivity.this, response.body().getMsg());
                    }
                } else {
                    Utils.dealWithErrorInfo(PopularizeCenterActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<PopularizeAccountInfo>> call, Throwable t) {
                Utils.dealwithFailThrowable(PopularizeCenterActivity.this, t);
            }
        });
    }

    private void loadOrderList() {
        Map<String, RequestBody> map = new HashMap<>();
        int id = BaseApplication.getInstance().getModel().getId();
        map.put("user_id", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(id)));

        // Failures here leave mList at its previous value.
        APIUtil.getApi().getOrderList(map).enqueue(new Callback<BaseArrayDataResponse<OrderInfo>>() {
            @Override
            public void onResponse(Call<BaseArrayDataResponse<OrderInfo>> call, Response<BaseArrayDataResponse<OrderInfo>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        mList = response.body().getData();
                        // A new adapter is built on every load instead of updating the old one.
                        mAdapter = new PopularizeOrderAdapter(PopularizeCenterActivity.this, mList);
                        mLvShowData.setAdapter(mAdapter);
                    } else {
                        ToastUtil.show(PopularizeCenterActivity.this, response.body().getMsg());
                    }
                } else {
                    Utils.dealWithErrorInfo(PopularizeCenterActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseArrayDataResponse<OrderInfo>> call, Throwable t) {
                Utils.dealwithFailThrowable(PopularizeCenterActivity.this, t);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final NetworkConnectEvent networkConnectEvent) {
        // Events arriving while the activity is finishing are ignored.
        if (this.isFinishing()) {
            return;
        }
        if (networkConnectEvent.mNeedReload) {
            loadAccountInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
