/*
 * Fetches the price of a cartoon title from the server and, on success, shows an unlock prompt
 * with that price. The static entry point posts the title id. Its callback keeps one instance in
 * the static mDialog and closes a still-showing one before showing the new one. From the prompt
 * the user can close it, open a follow-WeChat dialog, or move on to
 * UnlockCartoonOrCityRoutePriceInfoDialog to pay.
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
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.entity.CartoonPriceInfo;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 阅读动画漫画时未购买时的解锁弹框
 */
public class UnlockCartoonDialog extends Dialog implements View.OnClickListener {

	/**
	 * Shared by all calls to showUnlockCartoonDialog. It is only replaced there and is not cleared
	 * when the dialog's own buttons dismiss it.
	 */
	private static UnlockCartoonDialog mDialog;
	private Context mContext;
	private TextView mTvPrice;
	private CartoonPriceInfo mPriceInfo;
	private String mProductId;

	public static void showUnlockCartoonDialog(Context context, String titleId) {
		// The request body is the JSON object {"title_id": titleId}. If put throws JSONException,
		// the exception is logged and enqueue is never reached.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("title_id", titleId);
			APIUtil.getApi().getCartoonPrice(Utils.jsonStr2RequestBody(jsonObject.toString())).enqueue(new Callback<BaseObjResponse<CartoonPriceInfo>>() {
				@Override
				public void onResponse(@NonNull Call<BaseObjResponse<CartoonPriceInfo>> call, @NonNull Response<BaseObjResponse<CartoonPriceInfo>> response) {
					if (response.isSuccessful()) {
						// A dialog opens only when the HTTP call succeeds and the body's code is
						// 0. Any other code shows the body's message as a toast, an HTTP error
						// goes to Utils.dealWithErrorInfo, and a transport failure goes to
						// Utils.dealwithFailThrowable.
						if (response.body().getCode() == 0) {
							CartoonPriceInfo priceInfo = response.body().getData();
							// The title id is copied onto the returned price info, which later
							// travels with the price to the payment dialog.
							priceInfo.setTitleId(titleId);
							if (mDialog != null && mDialog.isShowing()) {
								mDialog.dismiss();
								mDialog = null;
							}
							mDialog = new UnlockCartoonDialog(context, titleId, priceInfo);
							mDialog.show();
						} else {
							ToastUtil.show(context, response.body().getMsg());
						}
					} else {
						Utils.dealWithErrorInfo(context, response.errorBody());
					}
				}

				@Override
				public void onFailure(@NonNull Call<BaseObjResponse<CartoonPriceInfo>> call, @NonNull Throwable t) {
					Utils.dealwithFailThrowable(context, t);
				}
			});
		} catch (JSONException e) {
			LogUtil.d("", e);
		}
	}

	public UnlockCartoonDialog(@NonNull Context context) {
		super(context);
		mContext = context;
	}

	/**
	 * The productName argument is stored as mProductId, and showUnlockCartoonDialog passes the
	 * title id here. onCreate reads priceInfo, so priceInfo must be non-null.
	 */
	public UnlockCartoonDialog(@NonNull Context context, String productName, CartoonPriceInfo priceInfo) {
		super(context, R.style.MyDialogStyle);
		mContext = context;
		mProductId = productName;
		mPriceInfo = priceInfo;
	}

	protected UnlockCartoonDialog(@NonNull Context context, boolean cancelable,
								  @Nullable OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_unlock_cartoon);
		findViewById(R.id.iv_close).setOnClickListener(this);
		findViewById(R.id.tv_follow_wechat).setOnClickListener(this);
		mTvPrice = findViewById(R.id.tv_unlock);
		mTvPrice.setOnClickListener(this);
		mTvPrice.setText(mPriceInfo.getPrice() + "听听币解锁");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_close://关闭
			dismiss();
			break;
		case R.id.tv_follow_wechat://关注小帮手微信号
			Dialog dialog = new ShowFollowWeChatDialog(mContext, this);
			// Taps outside the follow dialog do not cancel it.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			break;
		case R.id.tv_unlock:
			// This prompt dismisses itself after handing its product id, price info and code 8996
			// to the next dialog.
			UnlockCartoonOrCityRoutePriceInfoDialog.showCartoonUnlockPriceInfoDialog(mContext, mProductId, mPriceInfo, 8996);
			dismiss();
			break;
		}
	}
}
