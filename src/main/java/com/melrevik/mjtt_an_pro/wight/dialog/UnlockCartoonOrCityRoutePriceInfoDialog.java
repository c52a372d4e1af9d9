/*
 * Shows a modal price sheet for unlocking either a cartoon title or a city route, and sends the
 * user's confirm into one of three abstract callbacks that each static show method implements as
 * an anonymous subclass. A single static instance is kept, so opening a new sheet first dismisses
 * any one still showing. onCreate reads the account balance, and initViews fills the labels and
 * decides mNeedRecharge. onClick then calls balanceUnlock when the balance option is selected and
 * covers the price, and payUnlock otherwise. payUnlock hands the amount still owed to
 * ChoosePayPlatformDialog, while balanceUnlock posts an order through the API and reloads unlock
 * state on success.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.melrevik.mjtt_an_pro.R;

import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.CartoonPriceInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;
import com.melrevik.mjtt_an_pro.entity.UserMakeOrderEntity;
import com.melrevik.mjtt_an_pro.util.RomUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UUIDUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class UnlockCartoonOrCityRoutePriceInfoDialog extends Dialog implements View.OnClickListener {
    /**
     * Holds the sheet opened by either static show method; each callback sets it to null after
     * dismissing, so the next show call does not dismiss an instance that is already gone.
     */
    private static UnlockCartoonOrCityRoutePriceInfoDialog mDialog;
    private Context mContext;
    /**
     * Selects the branch initViews fills: 8996 reads mCartoonPriceInfo and 8997 reads
     * mRoutePriceInfo. Constructors that take no type leave it 0, so neither branch runs and the
     * labels keep their layout text.
     */
    private int mType;
    private CartoonPriceInfo mCartoonPriceInfo;
    private PriceInfo mRoutePriceInfo;
    /**
     * True when the selected balance cannot cover the whole price, so confirming must go through
     * payUnlock; initViews sets it false only when the balance is positive and at least the price.
     */
    public boolean mNeedRecharge = true;
    private TextView mTvTitleInfo;
    private ImageView mIvTopImg;
    private TextView mTvName;
    private TextView mTvPrice;
    private TextView mTvUseBalance;
    private TextView mTvUseBalanceNotice;
    /**
     * Read once in onCreate, so a balance change while the sheet is open does not alter the label
     * or mNeedRecharge.
     */
    private float mUserBalance;

    public UnlockCartoonOrCityRoutePriceInfoDialog(Context context) {
        super(context);
        mContext = context;
    }

    public UnlockCartoonOrCityRoutePriceInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public UnlockCartoonOrCityRoutePriceInfoDialog(Context context, int type, CartoonPriceInfo info) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        mType = type;
        mCartoonPriceInfo = info;
    }

    public UnlockCartoonOrCityRoutePriceInfoDialog(Context context, int type, PriceInfo priceInfo) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        mType = type;
        mRoutePriceInfo = priceInfo;
    }

    protected UnlockCartoonOrCityRoutePriceInfoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    /**
     * 显示动漫作品信息
     *
     * @param titleId 作品id
     */
    public static void showCartoonUnlockPriceInfoDialog(Context context, final String titleId, final CartoonPriceInfo info, final int type) {
        // Only one sheet is kept: a sheet still showing is dismissed and dropped before the new
        // one replaces it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
        mDialog = new UnlockCartoonOrCityRoutePriceInfoDialog(context, 8996, info) {
            @Override
            public void payUnlock(boolean isUseBalance) {
                // With balance selected and the price above it, only the difference is charged,
                // e.g. price 30.0 and balance 12 gives "18.0"; otherwise the full price is sent.
                // The balance here is the int from the model, not mUserBalance.
                float price = info.getPrice();
                int balance = BaseApplication.getInstance().getModel().getBalance();//余额的钱
                if (isUseBalance) {//使用余额
                    if (price > balance) {
                        price = price - balance;
                    }
                }
                ChoosePayPlatformDialog.choosePayPlatform(context, type, titleId, isUseBalance, "", String.valueOf(price));
                dismiss();
                mDialog = null;
            }

            @Override
            public void balanceUnlock() {
                // Stores the type application-wide, then builds the order body from the user id,
                // device id, title id, location and phone brand.
                BaseApplication.getInstance().mUnlockType = type;
                Map<String, Object> params = new HashMap<>();
                params.put("user_id", String.valueOf(BaseApplication.getInstance().getModel().getId()));
                params.put("device_no", UUIDUtil.getUUID(context));
                params.put("title_id", info.getTitleId());
                params.put("latitude", BaseApplication.getInstance().getLatitude());
                params.put("longitude", BaseApplication.getInstance().getLongitude());
                params.put("phone_brand", RomUtil.getVVName());
                // The request runs asynchronously and the sheet is dismissed right after
                // enqueueing, so the callbacks only show toasts or reload unlock info through the
                // captured context.
                APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).postUserMakeOrder(params).enqueue(new Callback<UserMakeOrderEntity>() {
                    @Override
                    public void onResponse(Call<UserMakeOrderEntity> call, Response<UserMakeOrderEntity> response) {
                        if (response.isSuccessful()) {
                            // A business code of 0 means the order went through, and unlock data
                            // is reloaded for this type; any other code shows the server's
                            // message.
                            if (response.body().getCode() == 0) {
                                UnlockUtils.loadAllUnlockInfo(context, type);
                            } else {
                                ToastUtil.show(context, response.body().getMsg());
                            }
                        } else {
                            ToastUtil.show(context, context.getString(R.string.fail_data_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<UserMakeOrderEntity> call, Throwable t) {
                        ToastUtil.show(context, context.getString(R.string.fail_check_network));
                    }
                });
                dismiss();
                mDialog = null;
            }

            @Override
            public void cancelUnlock() {
                // Uses the static field rather than this; both refer to the same sheet while it is
                // the current one.
                mDialog.dismiss();
                mDialog = null;
            }
        };
        mDialog.show();
    }

    /**
     * 显示城市路线解锁信息
     *
     * @param id 路线id
     */
    public static void showCityRouteUnlockPriceInfoDialog(Context context, final String id, final PriceInfo priceInfo, final int type) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
        mDialog = new UnlockCartoonOrCityRoutePriceInfoDialog(context, 8997, priceInfo) {
            @Override
            public void payUnlock(boolean isUseBalance) {
                // Same remainder rule as the cartoon sheet, but based on priceInfo.price, a
                // different field from the route_price that initViews displays.
                float price = priceInfo.price;
                int balance = BaseApplication.getInstance().getModel().getBalance();//余额的钱
                if (isUseBalance) {//使用余额
                    if (price > balance) {
                        price = price - balance;
                    }
                }
                ChoosePayPlatformDialog.choosePayPlatform(context, type, id, isUseBalance, "", String.valueOf(price));
                dismiss();
                mDialog = null;
            }

            @Override
            public void balanceUnlock() {
                BaseApplication.getInstance().mUnlockType = type;
                Map<String, Object> params = new HashMap<>();
                params.put("user_id", String.valueOf(BaseApplication.getInstance().getModel().getId()));
                params.put("device_no", UUIDUtil.getUUID(context));
                // Integer.valueOf throws NumberFormatException if the route id is not a decimal
                // integer, and that happens before any request is made.
                params.put("city_route_id", Integer.valueOf(id));
                params.put("latitude", BaseApplication.getInstance().getLatitude());
                params.put("longitude", BaseApplication.getInstance().getLongitude());
                params.put("phone_brand", RomUtil.getVVName());
                APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).postUserMakeOrder(params).enqueue(new Callback<UserMakeOrderEntity>() {
                    @Override
                    public void onResponse(Call<UserMakeOrderEntity> call, Response<UserMakeOrderEntity> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getCode() == 0) {
                                UnlockUtils.loadAllUnlockInfo(context, type);
                            } else {
                                ToastUtil.show(context, response.body().getMsg());
                            }
                        } else {
                            ToastUtil.show(context, context.getString(R.string.fail_data_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<UserMakeOrderEntity> call, Throwable t) {
                        // Unlike the cartoon order, a body that Gson cannot parse gets its own
                        // data-format message instead of the network one.
                        if (t instanceof JsonSyntaxException) {
                            ToastUtil.show(context, context.getString(R.string.fail_data_format_error));
                        } else {
                            ToastUtil.show(context, context.getString(R.string.fail_check_network));
                        }
                    }
                });

                dismiss();
                mDialog = null;
            }

            @Override
            public void cancelUnlock() {
                mDialog.dismiss();
                mDialog = null;
            }
        };
        mDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unlock_cartoon_or_city_route_price_info);
        // The balance is read before initViews because both the deduction label and mNeedRecharge
        // depend on it.
        mUserBalance = BaseApplication.getInstance().getModel().getBalance();
        initViews();
    }

    private void initViews() {
        mTvTitleInfo = findViewById(R.id.tv_title_info);

        mIvTopImg = findViewById(R.id.iv_top_img);
        mTvName = findViewById(R.id.tv_name);
        mTvPrice = findViewById(R.id.tv_price);

        mTvUseBalance = findViewById(R.id.tv_use_balance);
        mTvUseBalance.setOnClickListener(this);
        mTvUseBalanceNotice = findViewById(R.id.tv_use_balance_notice);
        findViewById(R.id.tv_confirm_pay).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);

        // The balance toggle starts selected whenever the balance is positive. With zero or
        // negative balance it is hidden and stays unselected, so confirming always goes to
        // payUnlock.
        if (mType == 8996) {
            mTvName.setText(mCartoonPriceInfo.getTitle());
            mTvPrice.setText(String.valueOf(mCartoonPriceInfo.getPrice()));
            if (mUserBalance > 0) {
                mTvUseBalance.setVisibility(View.VISIBLE);
                mTvUseBalance.setSelected(true);//选中状态
                mTvUseBalanceNotice.setVisibility(View.VISIBLE);
                String text;
                // The label shows the smaller of price and balance: price 30 with balance 12 shows
                // 12.0, while price 8 with balance 12 shows 8.0 and clears mNeedRecharge.
                if (mCartoonPriceInfo.getPrice() > mUserBalance) {
                    mNeedRecharge = true;
                    text = "可用听听币抵扣" + mUserBalance + "元";
                } else {
                    mNeedRecharge = false;
                    text = "可用听听币抵扣" + mCartoonPriceInfo.getPrice() + "元";
                }
                mTvUseBalance.setText(text);
            } else {
                mNeedRecharge = true;
                mTvUseBalance.setVisibility(View.GONE);
                mTvUseBalanceNotice.setVisibility(View.GONE);
            }
        } else if (mType == 8997) {
            mIvTopImg.setImageResource(R.drawable.ic_unlock_info_city_route);
            mTvTitleInfo.setText("解锁该条路线");
            mTvName.setText(mRoutePriceInfo.valid_month + "个月");
            String price = String.valueOf(mRoutePriceInfo.route_price);
            // Math.round returns the nearest int, so the difference is zero only for whole prices:
            // 25.0 is shown as "25", while 25.5 stays "25.5".
            if (Math.round(mRoutePriceInfo.route_price) - mRoutePriceInfo.route_price == 0) {
                price = String.valueOf((int) mRoutePriceInfo.route_price);
            }
            mTvPrice.setText(price);
            if (mUserBalance > 0) {
                mTvUseBalance.setVisibility(View.VISIBLE);
                mTvUseBalance.setSelected(true);
                mTvUseBalanceNotice.setVisibility(View.VISIBLE);
                String text;
                if (mRoutePriceInfo.route_price > mUserBalance) {
                    mNeedRecharge = true;
                    text = "可用听听币抵扣" + mUserBalance + "元";
                } else {
                    mNeedRecharge = false;
                    // Uses the trimmed price string, so a whole route price appears without a
                    // decimal part.
                    text = "可用听听币抵扣" + price + "元";
                }
                mTvUseBalance.setText(text);
            } else {
                mNeedRecharge = true;
                mTvUseBalance.setVisibility(View.GONE);
                mTvUseBalanceNotice.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                cancelUnlock();
                break;
            case R.id.tv_confirm_pay:
                // The balance is spent directly only when the toggle is selected and covers the
                // full price; a partial balance and a deselected toggle both go to payUnlock with
                // the toggle state.
                boolean useBalance = mTvUseBalance.isSelected();
                if (useBalance) {
                    if (mNeedRecharge) {
                        payUnlock(useBalance);
                    } else {
                        balanceUnlock();
                    }
                } else {
                    payUnlock(useBalance);
                }
                break;
            case R.id.tv_use_balance:
                // Tapping flips only the selection; mNeedRecharge keeps the value initViews set.
                mTvUseBalance.setSelected(!mTvUseBalance.isSelected());
                break;
        }
    }

    /**
     * 支付解锁
     */
    public abstract void payUnlock(boolean isUseBalance);

    /**
     * 余额解锁
     */
    public abstract void balanceUnlock();

    /**
     * 取消解锁
     */
    public abstract void cancelUnlock();
}
