/*
 * Lets the user withdraw a reward balance to a linked WeChat account. The launching intent
 * supplies the bound account, balance, pending amount and minimum; the screen shows them and
 * checks each edit of the amount field against them. A valid amount is sent in cents together with
 * the session token, and the server's result code decides which dialog appears. On success,
 * loadBalanceInfo fetches the account again so that balance, pending amount, binding and minimum
 * all come from the server. Binding goes through BindWeChatActivity under request code 4386, and
 * its result replaces mWeChatInfo. A network-reconnect event on EventBus, registered from onCreate
 * to onDestroy, also triggers a refetch.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.PopularizeAccountInfo;
import com.melrevik.mjtt_an_pro.entity.UserWeChatInfo;
import com.melrevik.mjtt_an_pro.events.NetworkConnectEvent;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.BaseStrDataResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.ContactUsDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNoticeDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles its own clicks and watches the amount field itself, so onClick and afterTextChanged hold
 * all of the screen's interaction logic.
 */
public class BalanceWithdrawDepositActivity extends BaseActivity implements View.OnClickListener,
        TextWatcher {

    private TextView mTvBalance, mTvInHandMoeny;
    private TextView mTvMinAmount;
    private EditText mEtMoney;
    private TextView mTvErrorNotice;

    private TextView mTvReBind, mTvWithdrawDepositHistory;
    private TextView mTvConfirm;
    private RelativeLayout mRlWeChatInfo;
    private TextView mTvWeChatName, mTvRealName;
    private RelativeLayout mRlBindWeChat;
    private ImageView mIvImg;

    /**
     * The bound WeChat account. It is treated as unbound when null or when real_name is empty, and
     * both showBindStatus and the confirm handler use that same test.
     */
    private UserWeChatInfo mWeChatInfo;
    /**
     * When true, the rebind label reads as already bound and tapping it does nothing. It defaults
     * to true if the intent omits it, and it is later overwritten from the server's
     * has_withdraw_record.
     */
    private boolean mCantChangBind;
    /**
     * Upper and lower bounds that afterTextChanged checks the typed amount against. Each stays 0
     * when its intent extra is missing, empty or the literal text "null".
     */
    private float mBalance;
    private float mMinAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_balance_withdraw_deposit);
        EventBus.getDefault().register(this);

        // The balance is parsed only when it is present and is not the string "null", which keeps
        // Float.valueOf off those values. A missing extra leaves mBalance at 0.
        mWeChatInfo = getIntent().getParcelableExtra("wechat_info");
        mCantChangBind = getIntent().getBooleanExtra("cant_change_bind", true);
        String balanceStr = getIntent().getStringExtra("balance");
        String inHandStr = getIntent().getStringExtra("in_hand");
        if (!TextUtils.isEmpty(balanceStr) && !TextUtils.equals(balanceStr, "null")) {
            mBalance = Float.valueOf(balanceStr);
        }
        String minAmountStr = getIntent().getStringExtra("min_amount");
        if (!TextUtils.isEmpty(minAmountStr) && !TextUtils.equals(minAmountStr, "null")) {
            mMinAmount = Float.valueOf(minAmountStr);
        }
        // The views must be looked up before showBindStatus and the setText calls below, because
        // these all dereference the view fields.
        initViews();
        showBindStatus();

        mTvBalance.setText(String.valueOf(mBalance));
        // The in-hand amount is shown as raw text without parsing, so a missing extra shows up as
        // the text "null".
        mTvInHandMoeny.setText("提现中：" + inHandStr);
        mTvMinAmount.setText("提现金额（最低提现金额为" + mMinAmount + "元）");
    }

    /**
     * Sets only the rebind label's text. Whether a tap on it actually opens the bind screen is
     * decided separately in onClick.
     */
    private void weChatBindOrChange() {
        if (mCantChangBind) {
            mTvReBind.setText("已绑定");
        } else {
            mTvReBind.setText("重新选择");
        }
    }

    /**
     * Shows either the "bind" row or the account row, never both. The avatar, names and rebind
     * label are filled in only when an account with a real name exists.
     */
    private void showBindStatus() {
        if (mWeChatInfo == null || TextUtils.isEmpty(mWeChatInfo.real_name)) {
            mRlBindWeChat.setVisibility(View.VISIBLE);
            mRlWeChatInfo.setVisibility(View.GONE);
        } else {
            mRlWeChatInfo.setVisibility(View.VISIBLE);
            mRlBindWeChat.setVisibility(View.GONE);

            mTvWeChatName.setText(mWeChatInfo.nickname);
            mTvRealName.setText(mWeChatInfo.real_name);
            GlideUtil.glideLoadImg(this, mWeChatInfo.avatar, mIvImg);
            weChatBindOrChange();
        }
    }

    /**
     * Looks up every view, wires click listeners to onClick and attaches the text watcher. It also
     * starts keyboard tracking so the error notice under the amount field stays visible.
     */
    private void initViews() {
        TextView tvTitleContent = findViewById(R.id.tv_title_content);
        tvTitleContent.setText("余额提现");
        findViewById(R.id.iv_back).setOnClickListener(this);
        mTvWithdrawDepositHistory = findViewById(R.id.tv_option);
        mTvWithdrawDepositHistory.setText("提现记录");
        mTvWithdrawDepositHistory.setVisibility(View.VISIBLE);
        mTvWithdrawDepositHistory.setOnClickListener(this);

        mRlBindWeChat = findViewById(R.id.rl_bind_wechat);
        mRlBindWeChat.setOnClickListener(this);
        mRlWeChatInfo = findViewById(R.id.rl_wechat_info);
        mIvImg = findViewById(R.id.iv_img);
        mTvWeChatName = findViewById(R.id.tv_wechat_name);
        mTvRealName = findViewById(R.id.tv_real_name);
        mTvReBind = findViewById(R.id.tv_rebind);
        mTvReBind.setOnClickListener(this);

        mTvBalance = findViewById(R.id.tv_balance);
        mTvInHandMoeny = findViewById(R.id.tv_in_hand_money);
        mTvMinAmount = findViewById(R.id.tv_withdraw_deposit_text);
        mEtMoney = findViewById(R.id.et_money);
        mEtMoney.addTextChangedListener(this);
        mTvErrorNotice = findViewById(R.id.tv_error_notice);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvConfirm.setOnClickListener(this);
        findViewById(R.id.tv_rule).setOnClickListener(this);
        findViewById(R.id.tv_contact_us).setOnClickListener(this);

        mLlMove = findViewById(R.id.ll_move);
        autoScrollView(mLlMove, mTvErrorNotice);
    }

    /**
     * Running scroll offset for mLlMove. It is added to on each layout pass while the keyboard is
     * judged open, and reset to 0 once it is closed.
     */
    private int scrollToPosition = 0;

    // Scrolls root up so that scrollToView stays visible above the soft keyboard.
    private void autoScrollView(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // Height of the window hidden below the visible frame. A gap above 150 pixels is
                // taken as the keyboard being open.
                int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                if (rootInvisibleHeight > 150) {
                    int[] location = new int[2];
                    scrollToView.getLocationInWindow(location);
                    // How far the bottom of scrollToView lies below the visible frame. For
                    // example, with the view's bottom at 1400 and rect.bottom at 1200, the layout
                    // scrolls up by 200 more.
                    int scrollHeight = (location[1] + scrollToView.getHeight()) - rect.bottom;
                    scrollToPosition += scrollHeight;
                } else {
                    scrollToPosition = 0;
                }
                root.scrollTo(0, scrollToPosition);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rebind:
                // When the binding is locked the tap is ignored. Otherwise execution falls through
                // to the bind case and opens the bind screen with the current account.
                if (mCantChangBind) {
                    break;
                }
                // falls through
            case R.id.rl_bind_wechat:
                Intent intentBind = new Intent(this, BindWeChatActivity.class);
                intentBind.putExtra("info", mWeChatInfo);
                // The result returns through onActivityResult, which only accepts this request
                // code.
                startActivityForResult(intentBind, 4386);
                break;
            case R.id.tv_confirm:
                // isFastClick debounces taps, and mLoading blocks a second request while one is in
                // flight.
                if (Utils.isFastClick() || mLoading) {
                    return;
                }
                // An unbound user is sent to bind first, without account data, and no withdrawal
                // is attempted.
                if (mWeChatInfo == null || TextUtils.isEmpty(mWeChatInfo.real_name)) {
                    Intent intent = new Intent(this, BindWeChatActivity.class);
                    startActivityForResult(intent, 4386);
                    return;
                }
                String moneyStr = mEtMoney.getText().toString().trim();
                if (TextUtils.isEmpty(moneyStr)) {
                    return;
                }
                // Allows at most two digits after the point. For "12.345", length 6 minus index 2
                // is 4, which is over 3, so it is rejected; "12.34" gives 3 and passes. The
                // rejected path also greys and disables confirm until afterTextChanged enables it
                // again.
                if (moneyStr.contains(".")) {
                    int digit = moneyStr.indexOf(".");
                    if (moneyStr.length() - digit > 3) {
                        ShowNoticeDialog.ShowNoticeInputFormatError(this);
                        mTvConfirm.setTextColor(getResources().getColor(R.color.gray_9));
                        mTvConfirm.setClickable(false);
                        return;
                    }
                }
                // amount is sent in cents
                int money = Math.round(Float.valueOf(moneyStr) * 100);
                // Both fields are sent as text/plain multipart parts, the form withdrawApply
                // expects.
                Map<String, RequestBody> map = new HashMap<>();
                RequestBody bodyType = RequestBody.create(MediaType.parse("text/plain"), BaseApplication.getInstance().getModel().getToken());
                map.put("token", bodyType);
                bodyType = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(money));
                map.put("amount", bodyType);
                Call<BaseStrDataResponse> call = APIUtil.getApi().withdrawApply(map);
                // Set just before enqueue and cleared in both callbacks, so every outcome unblocks
                // the confirm button.
                mLoading = true;
                call.enqueue(new Callback<BaseStrDataResponse>() {
                    @Override
                    public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            switch (response.body().getCode()) {
                                case 0:
                                    // On success the application-wide withdrawal flag is set and
                                    // the account is reloaded, which also clears the amount field.
                                    BaseApplication.getInstance().mHadWithdraw = true;
                                    loadBalanceInfo();
                                    ShowNoticeDialog.ShowNoticeWithdrawSuccessDialog(BalanceWithdrawDepositActivity.this);
                                    break;
                                // Code -1 shows the dialog used when a withdrawal is already being
                                // processed; code 1 shows the failure dialog, whose detail button
                                // opens the withdrawal records.
                                case -1:
                                    ShowNoticeDialog.ShowNoticeWithdrawInHandDialog(BalanceWithdrawDepositActivity.this);
                                    break;
                                case 1:
                                    ShowNoticeDialog.ShowNoticeWithdrawFailDialog(BalanceWithdrawDepositActivity.this, new ShowNoticeDialog.OnClickBtnListener() {
                                        @Override
                                        public void onClickShowDetail() {
                                            startActivity(new Intent(BalanceWithdrawDepositActivity.this, WithdrawDepositRecordActivity.class));
                                        }

                                        @Override
                                        public void onClickClose() {

                                        }
                                    });
                                    break;
                                default:
                                    // Any other code shows the server's message as a toast.
                                    ToastUtil.show(BalanceWithdrawDepositActivity.this, response.body().getMsg());
                            }
                        } else {
                            Utils.dealWithErrorInfo(BalanceWithdrawDepositActivity.this, response.errorBody());
                        }
                        mLoading = false;
                    }

                    @Override
                    public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {
                        Utils.dealwithFailThrowable(BalanceWithdrawDepositActivity.this, t);
                        mLoading = false;
                    }
                });
                break;
            case R.id.tv_option:
                startActivity(new Intent(this, WithdrawDepositRecordActivity.class));
                break;
            // Opens the rules page in the in-app web view.
            case R.id.tv_rule:
                Intent ruleIntent = new Intent(this, ShowWebPageActivity.class);
                ruleIntent.putExtra("load_url", "https://api.travelguide.example/rest/distribution/rule/");
                startActivity(ruleIntent);
                break;
            case R.id.tv_contact_us:
                ContactUsDialog.showContactUsDialog(this);
                break;
        }
    }

    /**
     * Fetches the account summary for the current user id and refreshes every displayed value from
     * it. Clearing mEtMoney fires afterTextChanged with empty text, which hides the error notice
     * and greys confirm.
     */
    private void loadBalanceInfo() {
        Map<String, RequestBody> map = new HashMap<>();
        int userId = BaseApplication.getInstance().getModel().getId();
        RequestBody bodyType = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(userId));
        map.put("user_id", bodyType);
        Call<BaseObjResponse<PopularizeAccountInfo>> call = APIUtil.getApi().popularizeCenterInfo(map);
        call.enqueue(new Callback<BaseObjResponse<PopularizeAccountInfo>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<PopularizeAccountInfo>> call, Response<BaseObjResponse<PopularizeAccountInfo>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        PopularizeAccountInfo info = response.body().getData();
                        // The new balance becomes the upper bound for validating later input.
                        mBalance = Float.valueOf(info.rewards_balance);
                        mTvBalance.setText(String.valueOf(mBalance));
                        mTvInHandMoeny.setText("提现中：" + info.processing_amount);
                        mEtMoney.setText("");
                        mCantChangBind = info.has_withdraw_record;
                        // It runs before mWeChatInfo is replaced; showBindStatus below calls it
                        // again for a bound account, so the label ends up matching the new flag
                        // either way.
                        weChatBindOrChange();
                        mWeChatInfo = info.wechat_withdraw;
                        showBindStatus();
                        String minAmountStr = info.minimum_withdraw_amount;
                        if (!TextUtils.isEmpty(minAmountStr)&&!TextUtils.equals(minAmountStr,"null")) {
                            // The minimum is only overwritten when the server sends a usable
                            // value, so otherwise the previous minimum is kept.
                            mMinAmount = Float.valueOf(minAmountStr);
                        }
                        mTvMinAmount.setText("提现金额（最低提现金额为"+mMinAmount+"元）");
                    } else {
                        ToastUtil.show(BalanceWithdrawDepositActivity.this, response.body().getMsg());
                    }
                } else {
                    Utils.dealWithErrorInfo(BalanceWithdrawDepositActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<PopularizeAccountInfo>> call, Throwable t) {
                Utils.dealwithFailThrowable(BalanceWithdrawDepositActivity.this, t);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both a matching request code and RESULT_OK are required, so a cancelled bind leaves the
        // current account unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 4386) {
            UserWeChatInfo info = data.getParcelableExtra("wechat_info");
            mWeChatInfo = info;
            showBindStatus();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String numberStr = editable.toString();
        if (!TextUtils.isEmpty(numberStr)) {
            try {
                boolean hasZero = numberStr.startsWith("0") && !numberStr.startsWith("0.");
                if (numberStr.startsWith(".") || hasZero) {
                    mTvConfirm.setClickable(false);
                    mTvErrorNotice.setVisibility(View.VISIBLE);
                    mTvErrorNotice.setText("请输入有效数字");
                    mTvConfirm.setBackgroundResource(R.drawable.bg_grey_btn_circle);
                    mTvConfirm.setTextColor(getResources().getColor(R.color.gray_9));
                } else {
                    float money = Float.valueOf(numberStr);
                    // With balance 50 and minimum 10, "60" shows the over-balance notice, "5" the
                    // under-minimum notice, and "20" enables confirm.
                    if (money > mBalance) {
                        mTvConfirm.setClickable(false);
                        mTvErrorNotice.setVisibility(View.VISIBLE);
                        mTvErrorNotice.setText("输入金额超出奖励金余额");
                        mTvConfirm.setBackgroundResource(R.drawable.bg_grey_btn_circle);
                        mTvConfirm.setTextColor(getResources().getColor(R.color.gray_9));
                    } else if (money < mMinAmount) {
                        mTvConfirm.setClickable(false);
                        mTvErrorNotice.setVisibility(View.VISIBLE);
                        mTvErrorNotice.setText("输入金额未到最低提现标准");
                        mTvConfirm.setBackgroundResource(R.drawable.bg_grey_btn_circle);
                        mTvConfirm.setTextColor(getResources().getColor(R.color.gray_9));
                    } else {
                        mTvConfirm.setClickable(true);
                        mTvConfirm.setBackgroundResource(R.drawable.bg_blue_btn_circle);
                        mTvErrorNotice.setVisibility(View.GONE);
                        mTvConfirm.setTextColor(Color.WHITE);
                    }
                }
            } catch (NumberFormatException e) {
                LogUtil.d("", e);
            }
        } else {
            // Empty text greys confirm and hides the notice but does not change its clickable
            // flag.
            mEtMoney.setHint("0.00");
            mTvConfirm.setBackgroundResource(R.drawable.bg_grey_btn_circle);
            mTvErrorNotice.setVisibility(View.GONE);
        }

    }

    private boolean mLoading;

    /**
     * Runs on the main thread, so loadBalanceInfo's view updates need no thread switch. The
     * isFinishing check skips a reload for a screen that is closing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkConnectEvent data) {
        if (!isFinishing() && data.mNeedReload) {
            loadBalanceInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so that no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The layout that autoScrollView scrolls while the keyboard is open; it is set in initViews.
     */
    private LinearLayout mLlMove;
}
