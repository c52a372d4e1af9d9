/*
 * Shows an unlock prompt for an answer set, with an optional single-answer offer. The caller
 * passes the set's QuestionInfoEntity and, when a single offer exists, a second one. onCreate
 * fills the title, name, price and intro from the set and shows the single row only when the
 * second entity is non-null. Tapping a price records an unlock entry and opens the pay dialog
 * through UnlockPayInfoDialogUtil, with request code 9000 for the set or 9001 for the single.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;
import com.melrevik.mjtt_an_pro.entity.QuestionInfoEntity;
import com.melrevik.mjtt_an_pro.util.UnlockPayInfoDialogUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

public class UnlockAnswerDialog extends Dialog implements View.OnClickListener {
	private Context mContext;

	private TextView mTvSetName, mTvSetPrice, mTvSetIntro;
	private TextView mTvSingleName, mTvSinglePrice;

	private QuestionInfoEntity mSetInfo;
	private QuestionInfoEntity mSingleInfo;
	private RelativeLayout mRlSingle;

	public static void showUnlockAnswerDialog(Context context, QuestionInfoEntity setInfo, QuestionInfoEntity singleInfo) {
		UnlockAnswerDialog dialog = new UnlockAnswerDialog(context, setInfo, singleInfo);
		dialog.show();
	}

	public UnlockAnswerDialog(@NonNull Context context) {
		super(context);
		mContext = context;
	}

	public UnlockAnswerDialog(@NonNull Context context, int themeResId) {
		super(context, themeResId);
		mContext = context;
	}

	protected UnlockAnswerDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		mContext = context;
	}

	/**
	 * Only this constructor sets mSetInfo, which initViews and onCreate read right away, so
	 * setInfo must be non-null; singleInfo may be null.
	 */
	public UnlockAnswerDialog(@NonNull Context context, QuestionInfoEntity setInfo, QuestionInfoEntity singleInfo) {
		super(context, R.style.MyDialogStyle);
		mContext = context;
		mSetInfo = setInfo;
		mSingleInfo = singleInfo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_unlock_answer);
		initViews();
		mTvSetName.setText(mSetInfo.getPay_title());
		mTvSetPrice.setText(mSetInfo.getPrice() + "元解锁");
		mTvSetIntro.setText(mSetInfo.getPay_intro());
		// The single row takes its title from the set entity's getPay_single_title() and its price
		// from the single entity, so a single price of 3 shows as 3元解锁. When there is no single
		// entity the row is GONE, so its price view cannot be tapped and the single branch of
		// onClick never reads a null mSingleInfo.
		if (mSingleInfo != null) {
			mRlSingle.setVisibility(View.VISIBLE);
			mTvSingleName.setText(mSetInfo.getPay_single_title());
			mTvSinglePrice.setText(mSingleInfo.getPrice() + "元解锁");
		} else {
			mRlSingle.setVisibility(View.GONE);
		}
	}

	private void initViews() {
		findViewById(R.id.iv_close).setOnClickListener(this);
		mRlSingle = findViewById(R.id.rl_single);
		mTvSetName = findViewById(R.id.tv_name_set);
		mTvSetPrice = findViewById(R.id.tv_price_set);
		mTvSetPrice.setOnClickListener(this);
		mTvSetIntro = findViewById(R.id.tv_set_intro);
		mTvSingleName = findViewById(R.id.tv_name_single);
		mTvSinglePrice = findViewById(R.id.tv_price_single);
		mTvSinglePrice.setOnClickListener(this);
		((TextView) findViewById(R.id.tv_name)).setText(mSetInfo.getTitle());
	}

	@Override
	public void onClick(View view) {
		// Repeated taps are ignored whenever Utils.isFastClick() returns true.
		if (Utils.isFastClick()) {
			return;
		}
		switch (view.getId()) {
		case R.id.iv_close:
			dismiss();
			break;
		case R.id.tv_price_set:
			//点击整套回答
			//先纪录解锁是从哪个入口点击进行的
			BaseApplication.getInstance().setUnlockEntry(12323);

			PriceInfo priceInfo = new PriceInfo();
			priceInfo.price = mSetInfo.getPrice();
			priceInfo.title = mSetInfo.getPay_title();
			UnlockPayInfoDialogUtil.showPayToUnlockDialog(mContext, 9000, priceInfo, mSetInfo.getId(), this);
			break;
		case R.id.tv_price_single:
			//点击单个回答
			//先纪录解锁是从哪个入口点击进行的
			BaseApplication.getInstance().setUnlockEntry(12323);

			PriceInfo priceInfoSingle = new PriceInfo();
			priceInfoSingle.price = mSingleInfo.getPrice();
			// The pay title again comes from the set entity, matching the single-row title that
			// onCreate displayed.
			priceInfoSingle.title = mSetInfo.getPay_single_title();
			UnlockPayInfoDialogUtil.showPayToUnlockDialog(mContext, 9001, priceInfoSingle, mSingleInfo.getId(), this);
			break;
		}
	}
}
