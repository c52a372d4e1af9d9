/*
 * Shows the details of one order, taken from the OrderInfo passed under the info extra, in fixed
 * text views; the back button closes the screen.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.entity.OrderInfo;
import com.melrevik.mjtt_an_pro.util.Utils;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener{
	private OrderInfo mInfo;
	private TextView mTvReawrd;
	private TextView mTvCityName;
	private TextView mTvMoney;

	private TextView mTvUserName;
	private TextView mTvTime;
	private TextView mTvNum;
	private TextView mTvState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.setStatusBarTransparent(this);
		setContentView(R.layout.activity_order_detail);
		// mInfo is used right after initViews with no null check, so callers must pass an
		// OrderInfo under info.
		mInfo = getIntent().getParcelableExtra("info");
		initViews();
		// Each field is copied as is into its view, with no formatting.
		mTvReawrd.setText(mInfo.reward_fee);
		mTvCityName.setText(mInfo.title);
		mTvMoney.setText(mInfo.total_fee);
		mTvUserName.setText(mInfo.purchase_user_name);
		mTvTime.setText(mInfo.purchase_time);
		mTvNum.setText(mInfo.out_trade_no);
		mTvState.setText(mInfo.status);
	}

	private void initViews(){
		TextView mTvTitle = findViewById(R.id.tv_title_content);
		mTvTitle.setText("订单详情");
		findViewById(R.id.iv_back).setOnClickListener(this);

		mTvReawrd=findViewById(R.id.tv_reward);
		mTvCityName=findViewById(R.id.tv_city_name);
		mTvMoney=findViewById(R.id.tv_money);

		mTvUserName=findViewById(R.id.tv_buyer_name);
		mTvTime=findViewById(R.id.tv_time);
		mTvNum=findViewById(R.id.tv_order_num);
		mTvState=findViewById(R.id.tv_order_state);
	}

	@Override
	public void onClick(View view) {
		if (view.getId()==R.id.iv_back){
			finish();
		}
	}
}
