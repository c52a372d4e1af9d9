/*
 * Shows the user's points and balance and lets them trade points for options loaded from the
 * server. onCreate registers with EventBus, creates the currency presenter and fetches the option
 * list, which updateView turns into one IntegralChoseView row per option. Choosing a row posts an
 * exchange request; on success the presenter is asked for personal data, and its showPersonal
 * callback runs updateUser. updateUser reloads the profile, stores point, balance and model in
 * BaseApplication, refreshes the labels and shows a success dialog. The labels are always drawn
 * from BaseApplication's cached values, on resume, after reload and on presenter failure.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.IntegralChoInfo;
import com.melrevik.mjtt_an_pro.events.NetworkConnectEvent;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenter;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenterImpl;
import com.melrevik.mjtt_an_pro.request.PointExchangeRequest;
import com.melrevik.mjtt_an_pro.response.BaseStrDataResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserModelDetail;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IUserDataView;
import com.melrevik.mjtt_an_pro.wight.IntegralChoseView;
import com.melrevik.mjtt_an_pro.wight.dialog.PointAddFailDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.PointAddSuccDialog;
import com.umeng.socialize.UMShareAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyIntegralActivity extends BaseActivity implements View.OnClickListener, IUserDataView {
    private TextView currency_remainder;
    private ITTCurrencyPresenter ittCurrencyPresenter;
    private TextView currency_integral, tv_currency;
    private LinearLayout jifen_list_layout;
    /**
     * Starts empty so updateView can loop safely before any data arrives. It is replaced wholesale
     * by the server's option list.
     */
    private List<IntegralChoInfo.DataBean.OptionsBean> mOptions = new ArrayList<>();

    /**
     * The rules text from the same response as mOptions, shown in tv_currency.
     */
    private String rule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.ac_myintegral);
        // Registration here is paired with unregister in onDestroy; without it onMessageEvent
        // would never be called.
        EventBus.getDefault().register(this);
        ittCurrencyPresenter = new ITTCurrencyPresenterImpl(this, this);
        initViews();
        getData();
    }

    private void initViews() {
        TextView jifenImage = findViewById(R.id.iv_jifen);
        jifenImage.setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.tv_title_content)).setText("我的积分");
        currency_remainder = (TextView) findViewById(R.id.currency_remainder);
        tv_currency = (TextView) findViewById(R.id.tv_currency);
        jifen_list_layout = (LinearLayout) findViewById(R.id.jifen_list_layout);
        currency_integral = (TextView) findViewById(R.id.currency_integral);

        jifenImage.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_chongzhi).setOnClickListener(this);

    }

    /**
     * Loads the exchange options with the cached user token. The view is rebuilt only for an HTTP
     * success whose body code is 0 and has data; any other reply changes nothing. A network
     * failure shows the throwable's message.
     */
    private void getData(){
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getIntegralChoicesList().enqueue(new Callback<IntegralChoInfo>() {
            @Override
            public void onResponse(Call<IntegralChoInfo> call, Response<IntegralChoInfo> response) {
                if (response.isSuccessful()) {
                    if(response.body().getCode() == 0 && response.body().getData() != null){
                        mOptions = response.body().getData().getOptions();
                        rule = response.body().getData().getRule();
                        updateView();
                    }
                }
            }

            @Override
            public void onFailure(Call<IntegralChoInfo> call, Throwable t) {
                ToastUtil.show(MyIntegralActivity.this, t.getMessage());
            }
        });
    }

    /**
     * Sends the user id and option pid as strings in a JSON body, for example pid 3 becomes "3".
     * Only a code 0 reply counts as success; it then refreshes personal data through the presenter
     * rather than updating the labels directly.
     */
    private void exchangePoint(int pointId) {
        PointExchangeRequest request = new PointExchangeRequest();
        request.setUid(""+BaseApplication.getInstance().getModel().getId());
        request.setPid(""+pointId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),
                new Gson().toJson(request));
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                .pointExchange(requestBody).enqueue(new Callback<BaseStrDataResponse>() {
            @Override
            public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                // Any non-2xx reply, a missing body or a non-zero code all take the failure path,
                // which reports the error body and shows the fail dialog.
                if (response.isSuccessful() && response.body() != null && response.body().getCode() == 0) {
                    ToastUtil.show(MyIntegralActivity.this, response.body().getMsg());
                    ittCurrencyPresenter.getPersonal(MyIntegralActivity.this);
                } else {
                    Utils.dealWithErrorInfo(MyIntegralActivity.this, response.errorBody());
                    new PointAddFailDialog(MyIntegralActivity.this) {
                        @Override
                        public void onClickOK() {}
                    }.show();
                }
            }

            @Override
            public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {
                Utils.dealwithFailThrowable(MyIntegralActivity.this, t);
            }
        });
    }


    /**
     * Removing all rows first means a repeat call replaces the rows instead of adding duplicates.
     * Each row's listener exchanges by the pid of the bean it reports.
     */
    private void updateView(){
        tv_currency.setText(rule);
        jifen_list_layout.removeAllViews();
        for(int i=0; i<mOptions.size(); i++){
            IntegralChoInfo.DataBean.OptionsBean optionsBean = mOptions.get(i);
            IntegralChoseView item = new IntegralChoseView(this, optionsBean, new IntegralChoseView.ChoseClickListener() {
                @Override
                public void onChose(IntegralChoInfo.DataBean.OptionsBean bean) {
                    exchangePoint(bean.getPid());
                }
            });
            jifen_list_layout.addView(item);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        updateCoinPoint();
    }

    /**
     * Reads only cached values from BaseApplication and makes no network call. A negative point
     * count is shown as 0, for example -5 displays "0".
     */
    private void updateCoinPoint() {
        currency_remainder.setText(BaseApplication.getInstance().getModel().getBalance() + "");
        int qaPoint = BaseApplication.getInstance().getQaPoint();
        if (qaPoint < 0) {
            qaPoint = 0;
        }
        currency_integral.setText(qaPoint + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_chongzhi: {
                startActivity(new Intent(this, MyTTCurrencyActivity.class));
                break;
            }
            case R.id.iv_jifen:
                // A negative request code makes this act like startActivity, so no result is
                // delivered back for it.
                startActivityForResult(new Intent(this, IntegralHistoryActivity.class), -1);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread for each NetworkConnectEvent; only events with mNeedReload set reach
     * the body.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkConnectEvent event) {
        if (event.mNeedReload) {
            getData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from share platform activities are passed on so the UMeng SDK can complete its
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the pay-presented code held in BaseApplication each time this screen is
        // destroyed.
        BaseApplication.getInstance().setmPayPresentedCode("");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the profile for the cached user id and caches point, balance and the model before
     * updateCoinPoint reads them, so that order must stay. The success dialog follows, making this
     * the end of a successful exchange.
     */
    private void updateUser() {
        int userId = BaseApplication.getInstance().getModel().getId();
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getPersonal(userId + "").enqueue(new Callback<UserModelDetail>() {
            @Override
            public void onResponse(Call<UserModelDetail> call, Response<UserModelDetail> response) {
                LogUtil.d("刷新信息");
                if (response.isSuccessful()) {
                    BaseApplication.getInstance().setQaPoint(response.body().getPoint());
                    BaseApplication.getInstance().setQaBalance(response.body().getBalance());
                    BaseApplication.getInstance().setModel(response.body());
                    Log.d("ATAG", "-----getBalance----" + response.body().getBalance());
                    updateCoinPoint();

                    new PointAddSuccDialog(MyIntegralActivity.this) {
                        @Override
                        public void onClickOK() {

                        }
                    }.show();

                } else {
                    // On an error reply, the body is read as JSON and its "detail" text is shown.
                    // Unreadable or non-JSON bodies are only logged.
                    try {
                        String errorInfo = response.errorBody().string();
                        LogUtil.d("reload personal info fail info = " + errorInfo);
                        JSONObject jsonObject = new JSONObject(errorInfo);
                        String detail = Utils.getJsonStrValue(jsonObject, "detail");
                        ToastUtil.show(MyIntegralActivity.this, detail);
                    } catch (IOException e) {
                        LogUtil.d("", e);
                    } catch (JSONException e) {
                        LogUtil.d("", e);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserModelDetail> call, Throwable t) {
                ToastUtil.show(MyIntegralActivity.this, t.getMessage());
            }
        });
    }

    /**
     * When the presenter fails, the labels are redrawn from the values already cached.
     */
    @Override
    public void showFail(String msg, boolean isStartLoginActivity) {
        updateCoinPoint();
    }

    /**
     * The presenter's success result is not used directly. updateUser fetches the profile again
     * and shows the success dialog.
     */
    @Override
    public void showPersonal(UserModel personal) {
        updateUser();
    }
}
