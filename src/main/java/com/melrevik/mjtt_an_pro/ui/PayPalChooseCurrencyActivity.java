/*
 * Lets the user pick the currency for a PayPal payment of an RMB amount given by the caller, then
 * hands the caller's payment extras plus the chosen code to PayUtils.toPayAndUnlock. onCreate
 * reads the extras, binds the views and requests the currency list for that amount, which fills
 * the tag layout's adapter. The tag selection listener enables the pay button only while a
 * currency is selected and keeps its code in mChooseCode. The status bar is put in light mode on
 * create and back in dark mode on destroy.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.caltevel.toolslib.util.QMUIStatusBarHelper;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.entity.PayPalCodeEntity;
import com.melrevik.mjtt_an_pro.response.BaseArrayDataResponse;
import com.melrevik.mjtt_an_pro.ui.adapter.PayPalCurrencyAdapter;
import com.melrevik.mjtt_an_pro.util.PayUtils;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.flowtag.FlowTagLayout;
import com.melrevik.mjtt_an_pro.wight.flowtag.OnTagSelectListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述:paypal支付选择货币
 */
public class PayPalChooseCurrencyActivity extends BaseActivity implements View.OnClickListener{
	private FlowTagLayout mFlowTagLayout;
	private PayPalCurrencyAdapter<PayPalCodeEntity> mAdapter;
	private TextView mTvGoPay;
	private TextView mTvPrice;
	/**
	 * Code of the selected currency; null before any selection and empty after deselection, and
	 * onClick rejects both.
	 */
	private String mChooseCode;
	private String mPriceInfo;

	/**
	 * These fields are read from the starting Intent only to be passed on unchanged to
	 * PayUtils.toPayAndUnlock.
	 */
	private String rechargeType;
	private String whichPay;
	private int productType;
	private String productId;
	private boolean useBalance;
	private String otherInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.setStatusBarTransparent(this);
		setContentView(R.layout.activity_paypal_choose_currency);
		QMUIStatusBarHelper.setStatusBarLightMode(this);
		Intent intent = getIntent();
		if (intent != null) {
			rechargeType = intent.getStringExtra("rechargeType");
			whichPay = intent.getStringExtra("whichPay");
			// -1 when the caller sends no productType.
			productType = intent.getIntExtra("productType", -1);
			productId = intent.getStringExtra("productId");
			useBalance = intent.getBooleanExtra("useBalance", false);
			otherInfo = intent.getStringExtra("otherInfo");
			mPriceInfo=intent.getStringExtra("priceInfo");
		}
		initViews();
		mTvPrice.setText(mPriceInfo+" RMB");
		mAdapter=new PayPalCurrencyAdapter<>(this);
		mFlowTagLayout.setAdapter(mAdapter);
		loadCurrencyList();
	}

	private void initViews(){
		findViewById(R.id.iv_back).setOnClickListener(this);
		mTvGoPay = findViewById(R.id.tv_go_pay);
		mTvPrice=findViewById(R.id.tv_money_info);
		mFlowTagLayout = findViewById(R.id.flowtaglayout_currency);
		mFlowTagLayout.setTagCheckedMode(1);
		mFlowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
			@Override
			public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
				// Only the first selected position is used; a null or empty list counts as
				// deselection and resets the button and code.
				if(selectedList != null && !selectedList.isEmpty()){
					mAdapter.setSelectedPosition(selectedList.get(0));
					// The pay button has a click listener only while a currency is selected;
					// clearing it on deselection makes taps do nothing.
					mTvGoPay.setOnClickListener(PayPalChooseCurrencyActivity.this);
					mTvGoPay.setTextColor(getResources().getColor(R.color.c_white));
					mTvGoPay.setBackgroundResource(R.drawable.bg_red_circle_label);
					mChooseCode=mAdapter.getItem(selectedList.get(0)).code;
				}else{
					mAdapter.setSelectedPosition(-1);
					mTvGoPay.setOnClickListener(null);
					mTvGoPay.setTextColor(getResources().getColor(R.color.gray_9));
					mTvGoPay.setBackgroundResource(R.drawable.bg_e4_circle_label);
					mChooseCode="";
				}
			}
		});
	}

	private void loadCurrencyList() {
		Map<String,RequestBody> map=new HashMap<>();
		// mPriceInfo must hold a decimal number such as 12.5; Float.valueOf throws on null or
		// other text.
		float priceInfo=Float.valueOf(mPriceInfo);
		// Sent in fen: 12.5 yuan becomes 1250. The value is rounded to the nearest fen.
		map.put("amount_rmb",RequestBody.create(MediaType.parse("text/plain"),String.valueOf(Math.round(priceInfo*100))));
		APIUtil.getApi().getPaypalCurrencyCode(map).enqueue(new Callback<BaseArrayDataResponse<PayPalCodeEntity>>() {
			@Override
			public void onResponse(Call<BaseArrayDataResponse<PayPalCodeEntity>> call, Response<BaseArrayDataResponse<PayPalCodeEntity>> response) {
				if (response.isSuccessful()) {
					// Code 0 replaces the whole tag list with the returned currencies; any other
					// code shows the server message in a centered toast.
					if (response.body().getCode()==0) {
						mAdapter.clearAndAddAll(response.body().getData());
					}else
						ToastUtil.showInCenter(PayPalChooseCurrencyActivity.this,response.body().getMsg());
				}else
					Utils.dealWithErrorInfo(PayPalChooseCurrencyActivity.this,response.errorBody());
			}

			@Override
			public void onFailure(Call<BaseArrayDataResponse<PayPalCodeEntity>> call, Throwable t) {
				Utils.dealwithFailThrowable(PayPalChooseCurrencyActivity.this,t);
			}
		});
	}



	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.iv_back) {
			finish();
		}else if (view.getId() == R.id.tv_go_pay) {
			// Payment starts only when Utils.isFastClick returns false.
			if (!Utils.isFastClick()){
				// Checked again here because mChooseCode is null or empty whenever no currency is
				// selected.
				if (TextUtils.isEmpty(mChooseCode)){
					ToastUtil.showInCenter(this,"请选择货币");
					return;
				}
				PayUtils.toPayAndUnlock(this, rechargeType, whichPay, productType, productId, useBalance,otherInfo,mChooseCode);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the light status bar mode set in onCreate.
		QMUIStatusBarHelper.setStatusBarDarkMode(this);
	}
}
