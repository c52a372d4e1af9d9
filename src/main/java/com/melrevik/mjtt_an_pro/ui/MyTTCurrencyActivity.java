/*
 * Shows the user's coin balance and a grid of recharge products, and starts a recharge for the
 * selected product. A presenter loads the products and calls back getProductList, which fills the
 * grid, selects item 0 and stores the promotion image and link. Grid taps then replace the
 * selected product, id and amount fields that the submit flow reads. Submit opens a confirm
 * dialog; confirming asks the server about recent orders, then either warns the user or opens the
 * payment platform chooser. EventBus events, live between onCreate and onDestroy, show a success
 * dialog and close the screen after two seconds, or reload the products when the network returns.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.PayActivityEntity;
import com.melrevik.mjtt_an_pro.events.NetworkConnectEvent;
import com.melrevik.mjtt_an_pro.events.NoticeRechargeSuccessEvent;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenterImpl;
import com.melrevik.mjtt_an_pro.response.CheckRechargeReponse;
import com.melrevik.mjtt_an_pro.response.CurrencyResponse;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.ui.adapter.CurrencyGridViewAdapter;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.ITTCurrencyView;
import com.melrevik.mjtt_an_pro.wight.ScrollViewGridView;
import com.melrevik.mjtt_an_pro.wight.dialog.ChoosePayPlatformDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ConfirmRechargeDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NoticeRepeatRechargeDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowRechargeResultInfoDialog;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：我的听听币
 */
public class MyTTCurrencyActivity extends BaseActivity implements View.OnClickListener,ITTCurrencyView
		,ConfirmRechargeDialog.OnDialogClickListener,AdapterView.OnItemClickListener {

	private TextView tv_currency_money;
	private TextView currency_remainder;
	/**
	 * Position of the highlighted grid cell; onItemClick compares against it, so tapping the cell
	 * that is already selected changes nothing.
	 */
	private int gridview_checkedIndex = 0;
	private ScrollViewGridView currency_gridview;
	private List<CurrencyResponse> list_product;
	private CurrencyGridViewAdapter currencyGridViewAdapter;
	/**
	 * Id of the selected product as a string, passed to the payment platform chooser; always set
	 * together with mCurenncyResponse and mChooseAmount.
	 */
	private String product_id;
	/**
	 * Selected product, null until getProductList runs; the submit button and the success event
	 * both check it before use.
	 */
	private CurrencyResponse mCurenncyResponse;
	private NetLoadDialog mDialog;
	private int mChooseAmount;
	private ImageView mIvSaleDetail;
	/**
	 * Link from the promotion entity, opened in ShowWebPageActivity when the sale image is tapped;
	 * null or empty makes that tap do nothing.
	 */
	private String mActivityDetailUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.setStatusBarTransparent(this);
		setContentView(R.layout.ac_myttcurrency);
		// Paired with unregister in onDestroy; in between, both onMessageEvent methods receive
		// events on the main thread.
		EventBus.getDefault().register(this);
		initViews();
	}

	private void initViews() {
		ImageView iv_currency = findViewById(R.id.iv_currency);
		iv_currency.setVisibility(View.VISIBLE);
		TextView tv_title_content = findViewById(R.id.tv_title_content);
		tv_title_content.setText("我的听听币");
		tv_currency_money = findViewById(R.id.tv_currency_money);
		currency_remainder = findViewById(R.id.currency_remainder);
		currency_gridview = findViewById(R.id.currency_gridview);
		TextView tv_currency = findViewById(R.id.tv_currency);
		mIvSaleDetail=findViewById(R.id.iv_sale_detail);
		mIvSaleDetail.setOnClickListener(this);
		findViewById(R.id.bt_currency_submit).setOnClickListener(this);
		iv_currency.setOnClickListener(this);
		findViewById(R.id.iv_back).setOnClickListener(this);
		currency_gridview.setOnItemClickListener(this);
		String s1=tv_currency.getText().toString();
		SpannableStringBuilder builder1=new SpannableStringBuilder(s1);
		ForegroundColorSpan span1=new ForegroundColorSpan(Color.RED);
		// Colors characters 19 to 56 of the layout's label red; the label must be at least 56
		// characters long or setSpan throws.
		builder1.setSpan(span1, 19,56, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_currency.setText(builder1);
		// Called last so the views that the presenter callbacks update are already bound.
		setData();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Read on every resume, not once, so the balance follows the application model after
		// returning from other screens.
		String remainder = "余额："+ BaseApplication.getInstance().getModel().getBalance() +"枚";
		currency_remainder.setText(remainder);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(gridview_checkedIndex!=position){
			gridview_checkedIndex = position;
			currencyGridViewAdapter.setSelectedPosition(position);
			mCurenncyResponse = list_product.get(position);
			mChooseAmount=list_product.get(position).getCount();
			// The product count is shown as the payment amount: a count of 30 gives 支付金额：30元,
			// which setTextViewColorRed then colors.
			String money="支付金额："+mChooseAmount+"元";
			tv_currency_money.setText(money);
			product_id = ""+list_product.get(position).getId();
			setTextViewColorRed();
		}
	}

	public void setData() {
		// A new presenter is built on each call, including reloads from NetworkConnectEvent;
		// results return through getProductList, showFail and the progress callbacks.
		ITTCurrencyPresenterImpl mTTCurrencyPresenterImpl = new ITTCurrencyPresenterImpl(MyTTCurrencyActivity.this,MyTTCurrencyActivity.this);
		mTTCurrencyPresenterImpl.getProduct(MyTTCurrencyActivity.this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.bt_currency_submit:
				// Needs both a loaded product and a connection; if either is missing the network
				// toast is shown, even when only the product is missing.
				if(mCurenncyResponse!=null&& NetUtils.getNetUtilsIntance().isConnected()) {
					ConfirmRechargeDialog dialog=new ConfirmRechargeDialog(this,mCurenncyResponse,this);
					dialog.show();
				}else
					ToastUtil.show(this,"请先连接网络，再进行充值");
				break;
			case R.id.iv_currency:
				// A negative request code makes Android start the history screen without
				// delivering a result back here.
				startActivityForResult(new Intent(this, PurchaseHistoryActivity.class), -1);
				break;
			case R.id.iv_back:
				finish();
				break;
			case R.id.iv_sale_detail:
				if(!TextUtils.isEmpty(mActivityDetailUrl)){
					Intent intent=new Intent(this,ShowWebPageActivity.class);
					intent.putExtra("load_url",mActivityDetailUrl);
					startActivity(intent);
				}
				break;
		}
	}

	@Override
	public void onClickConfirm() {
		// Runs only after the user confirms in ConfirmRechargeDialog, which onClick opens only
		// with a non-null product.
		checkRecharge();
	}

	private void checkRecharge() {
		Map<String,RequestBody> map=new HashMap<>();
		map.put("platform",RequestBody.create(MediaType.parse("text/plain"),"android"));
		// Sent as text/plain multipart parts; buy_virtual_count is the selected product's count.
		map.put("buy_virtual_count",RequestBody.create(MediaType.parse("text/plain"),String.valueOf(mCurenncyResponse.getCount())));
		APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).checkRechargeRepeat(map).enqueue(new Callback<CheckRechargeReponse>() {
			@Override
			public void onResponse(Call<CheckRechargeReponse> call, Response<CheckRechargeReponse> response) {
				// Only a successful HTTP response with code 0 and the recent-order flag shows the
				// warning; any other reply, like a failed call below, goes on to the payment
				// platform chooser.
				if (response.isSuccessful() && response.body().getCode()==0 && response.body().getData().isHas_recent_orders()) {
						noticeRepeatRecharge(response.body().getMsg());
				} else {
					ChoosePayPlatformDialog.choosePayPlatform(MyTTCurrencyActivity.this,8999,product_id,false,"",
							String.valueOf(mCurenncyResponse.getCount()));
				}
			}

			@Override
			public void onFailure(Call<CheckRechargeReponse> call, Throwable t) {
				ChoosePayPlatformDialog.choosePayPlatform(MyTTCurrencyActivity.this,8999,product_id,false,"",
						String.valueOf(mCurenncyResponse.getCount()));
			}
		});
	}

	private void noticeRepeatRecharge(String content) {
		NoticeRepeatRechargeDialog dialog=new NoticeRepeatRechargeDialog(this,content,mCurenncyResponse);
		dialog.show();
	}
	private void setTextViewColorRed(){
		String money=tv_currency_money.getText().toString();
		if(TextUtils.isEmpty(money)) return;
		SpannableStringBuilder builder=new SpannableStringBuilder(money);
		//ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
		ForegroundColorSpan span=new ForegroundColorSpan(Color.RED);
		// Index 5 skips the five-character prefix 支付金额：, so in 支付金额：30元 only 30元 turns red.
		builder.setSpan(span,5,money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_currency_money.setText(builder);
	}

	@Override
	public void onClickCancel() {
	}
	@Override
	public void showProgress() {
		// Each call replaces the field with a new dialog, so hideProgress dismisses only the
		// latest one.
		mDialog = new NetLoadDialog(this,R.style.MyDialogStyle);
		mDialog.showDialog();
	}

	@Override
	public void hideProgress() {
		if(mDialog!=null&&mDialog.isShowing())
			mDialog.dismissDialog();
	}

	@Override
	public void getProductList(List<CurrencyResponse> list_product,PayActivityEntity entity) {
		this.list_product = list_product;
		// Expects a non-null entity and a non-empty list, since detail_image, link_url and item 0
		// are read below without checks.
		currencyGridViewAdapter = new CurrencyGridViewAdapter(getApplicationContext(),this.list_product,entity);
		currency_gridview.setAdapter(currencyGridViewAdapter);
		// gridview_checkedIndex is reset on reload, matching the fields below that are reset to
		// item 0, so the highlight and the chosen product stay the same.
		gridview_checkedIndex = 0;
		currencyGridViewAdapter.setSelectedPosition(gridview_checkedIndex);
		if(!TextUtils.isEmpty(entity.detail_image)){
			mIvSaleDetail.setVisibility(View.VISIBLE);
			GlideUtil.glideLoadImg(this,entity.detail_image,0,mIvSaleDetail);
		}else
			mIvSaleDetail.setVisibility(View.GONE);
		mActivityDetailUrl=entity.link_url;
		mCurenncyResponse = this.list_product.get(0);
		mChooseAmount=this.list_product.get(0).getCount();
		String money="支付金额："+mChooseAmount+"元";
		tv_currency_money.setText(money);
		setTextViewColorRed();
		product_id = ""+this.list_product.get(0).getId();
	}

	@Override
	public void getUserOrderList(List<UserOrderResponse> list_user) {

	}

	@Override
	public void showFail(String msg) {
		ToastUtil.show(this, msg);
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(NoticeRechargeSuccessEvent event) {
		// Ignores failed recharges and events that arrive before any product is loaded.
		if(event.mSuccess&&mCurenncyResponse!=null){
			final ShowRechargeResultInfoDialog dialog=new ShowRechargeResultInfoDialog(this,mCurenncyResponse);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			// The dialog stays up for 2000 ms; then the task dismisses it, closes the screen and
			// cancels the timer so its thread ends.
			final Timer t=new Timer();
			t.schedule(new TimerTask() {
				@Override
				public void run() {
					dialog.dismiss();
					finish();
					t.cancel();
				}
			},2*1000);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(NetworkConnectEvent event) {
		// Reloads only when the event asks for it and the screen is not closing.
		if(event.mNeedReload&&!isFinishing())
			setData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every result to UMShareAPI after the default handling.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the pay code held by BaseApplication when this screen is destroyed.
		BaseApplication.getInstance().setmPayPresentedCode("");
		EventBus.getDefault().unregister(this);
	}
}
