/*
 * Shows an unlock prompt for a travel audio pack with two offers, one audio clip or all of them,
 * each valid for the same number of days. initViews builds all the text from values given to the
 * seven-argument constructor. onClick then derives the pay title back from the displayed text
 * before opening the pay dialog via UnlockPayInfoDialogUtil.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;
import com.melrevik.mjtt_an_pro.util.UnlockPayInfoDialogUtil;

/**
 * 解锁旅行小册子用的Dialog
 */
public class UnlockBrochureDialog extends Dialog implements View.OnClickListener {

	private String mSetId, mId;
	private float mSetPrice, mPrice;
	private Context mContext;
	private TextView mTvTitle, mTvSetInfo, mTvSingleInfo, mTvSetPrice, mTvSinglePrice;
	private String mTitleStr;
	private String mValidDay;

	/**
	 * Only this constructor fills the title, ids, prices and day count that initViews and onClick
	 * read.
	 */
	public UnlockBrochureDialog(@NonNull Context context, String title, String setId,
								float price, String id, float singlePrice,
								String valitDay) {
		super(context, R.style.MyDialogStyle);
		mContext = context;
		mTitleStr = title;
		mSetId = setId;
		mSetPrice = price;
		mId = id;
		mPrice = singlePrice;
		mValidDay = valitDay;
	}

	public UnlockBrochureDialog(@NonNull Context context) {
		super(context);
		mContext = context;
	}

	public UnlockBrochureDialog(@NonNull Context context, int themeResId) {
		super(context, themeResId);
		mContext = context;
	}

	protected UnlockBrochureDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_unlock_brochure);
		initViews();
	}

	private void initViews() {
		findViewById(R.id.iv_close).setOnClickListener(this);
		mTvTitle = findViewById(R.id.tv_name);
		mTvSingleInfo = findViewById(R.id.tv_name_single);
		mTvSinglePrice = findViewById(R.id.tv_price_single);
		mTvSinglePrice.setOnClickListener(this);
		mTvSetInfo = findViewById(R.id.tv_name_set);
		mTvSetPrice = findViewById(R.id.tv_price_set);
		mTvSetPrice.setOnClickListener(this);
		// For title X and validDay 30, the labels read X行前背景包, 本条音频（30天） and 全部音频（30天）. A float
		// price of 9.9f prints as 9.9元解锁.
		mTvTitle.setText(mTitleStr + "行前背景包");
		mTvSingleInfo.setText("本条音频（" + mValidDay + "天）");
		mTvSetInfo.setText("全部音频（" + mValidDay + "天）");
		mTvSinglePrice.setText(mPrice + "元解锁");
		mTvSetPrice.setText(mSetPrice + "元解锁");
	}

	@Override
	public void onClick(View v) {
		// Unlike the answer dialogs, this dialog runs no fast-click check, so every tap reaches
		// the switch.
		switch (v.getId()) {
		case R.id.iv_close:
			dismiss();
			break;
		case R.id.tv_price_set:
			//点击整套音频
			//先纪录解锁是从哪里过来的
			BaseApplication.getInstance().setUnlockEntry(12324);

			PriceInfo priceInfo = new PriceInfo();
			priceInfo.price = mSetPrice;
			// The pay title joins the header text and the set row text, for example
			// 解锁X行前背景包-全部音频（30天）, and mSetId is passed with request code 9008.
			priceInfo.title = "解锁" + mTvTitle.getText().toString() + "-" + mTvSetInfo.getText().toString();
			UnlockPayInfoDialogUtil.showPayToUnlockDialog(mContext, 9008,
				priceInfo, mSetId, this);
			break;
		case R.id.tv_price_single:
			//点击单个音频
			//先纪录解锁是从哪里过来的
			BaseApplication.getInstance().setUnlockEntry(12324);

			PriceInfo priceInfoSingle = new PriceInfo();
			priceInfoSingle.price = mPrice;
			// Mirrors the set branch, using the single row text, mId and code 9009.
			priceInfoSingle.title = "解锁" + mTvTitle.getText().toString() + "-" + mTvSingleInfo.getText().toString();
			UnlockPayInfoDialogUtil.showPayToUnlockDialog(mContext, 9009, priceInfoSingle, mId, this);
			break;
		}
	}
}
