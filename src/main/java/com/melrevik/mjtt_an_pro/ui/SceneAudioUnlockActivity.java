/*
 * Lists the ways to unlock paid audio and acts on the user's choice. A static opener packs a
 * PriceInfoEntity and ids into an Intent. onCreate turns these into PriceInfo rows in sort order,
 * with one UnlockActivityInfo row at the end. A banner request then puts a banner at the front and
 * builds the adapter. Taps come back through the adapter listener: a price opens the pay dialog
 * with the id that fits its productType, a code is sent to the server and may lead to a jump
 * dialog, and the original-price and activity rows open a web page or a mini program.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.PayLinkInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.UnlockActivityInfo;
import com.melrevik.mjtt_an_pro.events.FragmentJumpEvent;
import com.melrevik.mjtt_an_pro.events.StartSecondFragmentEvent;
import com.melrevik.mjtt_an_pro.request.InviteCodeRequest;
import com.melrevik.mjtt_an_pro.response.BannerResponse;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.SceneAudioUnlockAdapter;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockPayInfoDialogUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.InputInviteCodeAfterDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SceneAudioUnlockActivity extends BaseActivity implements View.OnClickListener,
		SceneAudioUnlockAdapter.OnClickUnlockListener{

	/**
	 * Mixed row list for the adapter: an optional BannerResponse at index 0, then PriceInfo rows,
	 * then one UnlockActivityInfo. It stays null when no price data was passed.
	 */
	private List<Object> mUnlockList;
	private RecyclerView mRvUnlockType;
	/**
	 * Set only by openQuanqiuAudioUnlockPage. When true, onCreate leaves out the scene, city and
	 * country prices.
	 */
	private boolean isQuanqiu = false;
	private String mCityId;
	private String mCountryId;
	private String mSceneId;
	private SceneAudioUnlockAdapter mAdapter;


	private InputInviteCodeAfterDialog mAfterDialog;

	/**
	 * 打开解锁
	 *
	 * @param context
	 */
	public static void openSceneAudioUnlockPage(Context context, PriceInfoEntity info,
												String cityId, String countryId, String scenId) {
		// onCreate reads these extras back by the same keys. Only this opener passes scene_id, so
		// the quanqiu opener leaves mSceneId null.
		Intent intent = new Intent(context, SceneAudioUnlockActivity.class);
		intent.putExtra("unlock_type_info", info);
		intent.putExtra("city_id",cityId);
		intent.putExtra("scene_id",scenId);
		intent.putExtra("country_id",countryId);
		context.startActivity(intent);
	}

	/**
	 * 打开解锁
	 *
	 * @param context
	 */
	public static void openQuanqiuAudioUnlockPage(Context context, PriceInfoEntity info, String cityId, String countryId) {
		Intent intent = new Intent(context, SceneAudioUnlockActivity.class);
		intent.putExtra("unlock_type_info", info);
		intent.putExtra("city_id",cityId);
		intent.putExtra("country_id",countryId);
		// The only extra that sets isQuanqiu. No scene_id is passed here.
		intent.putExtra("is_quanqiu", true);
		context.startActivity(intent);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.setStatusBarTransparent(this);
		setContentView(R.layout.activity_scene_audio_unlock);
		isQuanqiu = getIntent().getBooleanExtra("is_quanqiu",false);
		mCityId = getIntent().getStringExtra("city_id");
		mSceneId = getIntent().getStringExtra("scene_id");
		mCountryId = getIntent().getStringExtra("country_id");
		PriceInfoEntity info = getIntent().getParcelableExtra("unlock_type_info");
		if (info != null) {
			mUnlockList = new ArrayList<>();
			// Each present entry with a non-empty title gets a fixed productType, which
			// onClickUnlock later branches on. In the quanqiu case only sale_info and citys can be
			// added.
			List<PriceInfo> list = new ArrayList<>();
			//重新排序
			if (!isQuanqiu && info.scene != null && !TextUtils.isEmpty(info.scene.title)) {
				info.scene.productType = 9012;
				list.add(info.scene);
			}
			if (!isQuanqiu && info.city != null && !TextUtils.isEmpty(info.city.title)) {
				info.city.productType = 8993;
				list.add(info.city);
			}
			if (info.sale_info != null && !TextUtils.isEmpty(info.sale_info.title)) {
				info.sale_info.productType = 8995;
				list.add(info.sale_info);
			}
			if (info.citys != null && !TextUtils.isEmpty(info.citys.title)) {
				info.citys.productType = 8994;
				list.add(info.citys);
			}
			if (!isQuanqiu && (info.country != null && !TextUtils.isEmpty(info.country.title))) {
				info.country.productType = 9011;
				list.add(info.country);
			}

			// Sorts ascending by the server's sort field, so the order of the adds above does not
			// set the display order. Collections.sort is stable, so ties keep add order. For
			// example, sort values 2, 1, 2 for scene, city and sale_info display as city, scene,
			// sale_info.
			Collections.sort(list, new Comparator<PriceInfo>() {
				public int compare(PriceInfo arg0, PriceInfo arg1) {
					return Integer.valueOf(arg0.sort).compareTo(Integer.valueOf(arg1.sort));
				}
			});
			mUnlockList.addAll(list);
			// No activity row is added when mInReview is set. Otherwise a default
			// UnlockActivityInfo is added when info.activity is null, so the list ends with an
			// activity row.
			if (!BaseApplication.getInstance().mInReview){
				if (info.activity != null) {
					mUnlockList.add(info.activity);
				} else {
					mUnlockList.add(new UnlockActivityInfo());
				}
			}
		}

		// The adapter is not set here. Only the banner callback creates it, so a banner can be
		// inserted at index 0 first.
		initViews();
		loadData();
	}

	private void initViews() {
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.iv_tips).setOnClickListener(this);
		mRvUnlockType = (RecyclerView) findViewById(R.id.rv_unlock_type);
		mRvUnlockType.setLayoutManager(new LinearLayoutManager(this));
	}

	private void loadData() {
		// Asks for banners with the app version name and fixed platform arguments. Error responses
		// and failures still call initAdapter, so the list shows without a banner.
		APIUtil.getApi().getBannerList(Utils.getVersionName(this), "android", 2, "other").enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				if (response.isSuccessful() && response.body() != null) {
					try {
						BannerResponse result = JsonStrParseUtil.bannerStr2Object(response.body().string());
						if (result != null) {
							// Putting the banner first shifts every price and activity row down by
							// one.
							mUnlockList.add(0, result);
						}
					} catch (IOException e) {
						LogUtil.d("banner 异常 ", e);
					}
					initAdapter();
				} else {
					Utils.dealWithErrorInfo(SceneAudioUnlockActivity.this, response.errorBody());
					initAdapter();
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				Utils.dealwithFailThrowable(SceneAudioUnlockActivity.this, t);
				initAdapter();
			}
		});
	}

	/**
	 * Builds a new adapter over the shared mUnlockList and passes this activity as the click
	 * listener.
	 */
	private void initAdapter() {
		mAdapter = new SceneAudioUnlockAdapter(this, mUnlockList, this);
		mRvUnlockType.setAdapter(mAdapter);
	}

	@Override
	public void onClick(View v) {
		// Taps that come too close together are dropped.
		if (Utils.isFastClick()) return;
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.iv_tips:
				// Opens the purchase notes page in the in-app web view.
				Intent intent = new Intent(this, ShowWebPageActivity.class);
				intent.putExtra("load_url", "https://api.audioguide.example/rest/pay/buy_note/");
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	@Override
	public void onClickUnlock(PriceInfo info) {
		if (info.productType == 9011) {
			// 国家解锁都用countryID
			UnlockPayInfoDialogUtil.showPayToUnlockDialog(this, info.productType, info, mCountryId,null);
		} else if (info.productType == 9012) {
			// 场景语音解锁用sceneID
			BaseApplication.getInstance().scenId = mSceneId;
			BaseApplication.getInstance().cityId = mCityId;
			UnlockPayInfoDialogUtil.showPayToUnlockDialog(this, info.productType, info, mSceneId, null, true);
		} else {
			BaseApplication.getInstance().cityId = mCityId;
			UnlockPayInfoDialogUtil.showPayToUnlockDialog(this, info.productType, info, mCityId, null, true);
		}
	}

	@Override
	public void onClickSubmitCode(String code) {
		authUnlockCode(code);
	}

	/**
	 * 获取购买链接并用网页打开
	 */
	@Override
	public void onClickOriginPrice() {
		getPsyLink();
	}

	/**
	 * A page opens only if the response succeeds with code 0 and has a non-empty pay_link. Type 0
	 * is sent with the URL. Errors and failures go to the Utils helpers with false as the last
	 * argument.
	 */
	private void getPsyLink() {
		APIUtil.getApi().getPsyLink("android").enqueue(new Callback<PayLinkInfo>() {
			@Override
			public void onResponse(Call<PayLinkInfo> call, Response<PayLinkInfo> response) {
				if (response.isSuccessful()) {
					if (response.body().getCode() == 0 && response.body().getData() != null) {
						PayLinkInfo info = response.body();
						if (info.getData() != null && !TextUtils.isEmpty(info.getData().getPay_link())) {
							Intent intent = new Intent(SceneAudioUnlockActivity.this, ShowWebPageActivity.class);
							intent.putExtra("type", 0);
							intent.putExtra("load_url", info.getData().getPay_link());
							startActivity(intent);
						}
					}
				} else {
					Utils.dealWithErrorInfo(SceneAudioUnlockActivity.this, response.errorBody(), false);
				}
			}

			@Override
			public void onFailure(Call<PayLinkInfo> call, Throwable t) {
				Utils.dealwithFailThrowable(SceneAudioUnlockActivity.this, t, false);
			}
		});
	}

	/**
	 * Sends the code and the logged-in user's id as a JSON body, on an API built with the user's
	 * token. On code "0" it reloads unlock info, reads unlock_type and the product ids, and shows
	 * the follow-up dialog. Any other code shows msg in a centred toast.
	 */
	private void authUnlockCode(String invi_code) {
		InviteCodeRequest request = new InviteCodeRequest();
		request.invi_code = invi_code;
		request.user_id = BaseApplication.getInstance().getModel().getId();

		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), new Gson().toJson(request));
		APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).inviteCode(body).enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				if (response.isSuccessful()) {
					try {
						String str = response.body().string();
						JSONObject jsonObject = new JSONObject(str);
						// getString throws when code is missing, so that case shows the second
						// parse-error toast.
						String code = jsonObject.getString("code");
						String msg = Utils.getJsonStrValue(jsonObject, "msg");
						JSONObject data = Utils.getJsonObject(jsonObject, "data");
						if (code.equals("0")) {
							String notice = JsonStrParseUtil.getUnlockCodeNotice(data, msg);
							final String type = Utils.getJsonStrValue(data, "unlock_type");
							final List<Integer> productIdList = JsonStrParseUtil.getUnlockCodeIds(data, type);

							UnlockUtils.loadAllUnlockInfo(SceneAudioUnlockActivity.this, 17032);
							// Only the first returned id is used, and it stays 0 if the list is
							// empty. For example, ids [42, 7] give 42.
							int idd = 0;
							if (productIdList.size() > 0) {
								idd = productIdList.get(0);
							}
							final int finalIdd = idd;
							// onClickJoin runs unlockJoin with the captured type and id, then
							// closes this page. onClickOK does nothing.
							mAfterDialog = new InputInviteCodeAfterDialog(SceneAudioUnlockActivity.this, R.style.MyDialogStyle_nickName,
									true, type, notice) {
								@Override
								public void onClickJoin() {
									unlockJoin(type, finalIdd);
									SceneAudioUnlockActivity.this.finish();
								}

								@Override
								public void onClickOK() {

								}
							};
							mAfterDialog.show();
						} else {
							ToastUtil.showInCenter(SceneAudioUnlockActivity.this, msg);
						}
					} catch (IOException e) {
						LogUtil.d("", e);
						ToastUtil.showInCenter(SceneAudioUnlockActivity.this, "数据解析异常,请重试1");
					} catch (JSONException e) {
						LogUtil.d("", e);
						ToastUtil.showInCenter(SceneAudioUnlockActivity.this, "数据解析异常,请重试2");
					}
				} else {
					Utils.dealWithErrorInfo(SceneAudioUnlockActivity.this, response.errorBody());
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				Utils.dealwithFailThrowable(SceneAudioUnlockActivity.this, t);
			}
		});
	}

	/**
	 * Posts one EventBus event per unlock type. For country, the id goes as a string in a
	 * FragmentJumpEvent with last argument 1. For city, it goes as an int in a
	 * StartSecondFragmentEvent, and the bundle is also kept in BaseApplication.lastBundle. For
	 * scene, a ChildScenicActivity intent with type 7 is posted with last argument 0. Any other
	 * type posts nothing.
	 */
	private void unlockJoin(String type, int idd) {
		Log.d("unlockJoin", "type = " + type + "   idd = " + idd);
		if (type.equals("country")) {
			Bundle bundle = new Bundle();
			bundle.putString("country_id", "" + idd);
			EventBus.getDefault().post(new FragmentJumpEvent(bundle, null, 1));
		} else if (type.equals("city")) {
			Bundle bundle = new Bundle();
			bundle.putInt("city_id", idd);
			BaseApplication.getInstance().lastBundle = bundle;
			EventBus.getDefault().post(new StartSecondFragmentEvent(bundle));
		} else if (type.equals("scene")) {
			Bundle bundle = new Bundle();
			bundle.putInt("type", 7);
			bundle.putString("scene_id", "" + idd);
			Intent intent = new Intent(this, ChildScenicActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("bundle", bundle);
			EventBus.getDefault().post(new FragmentJumpEvent(null, intent, 0));
		}
	}

	/**
	 * 活动相关点击事件
	 *
	 * @param info
	 */
	@Override
	public void onClickActivity(UnlockActivityInfo info) {
		if (Utils.isFastClick()) return;
		// jump_web opens link only when it is non-empty. jump_miniapp passes miniapp_id and
		// miniapp_path to Utils.openMiniProgram. Other action types do nothing.
		if (info != null) {
			if (TextUtils.equals(info.action_type, "jump_web")) {
				if (!TextUtils.isEmpty(info.link)) {
					Intent intent = new Intent(this, ShowWebPageActivity.class);
					intent.putExtra("load_url", info.link);
					startActivity(intent);
				}
			} else if (TextUtils.equals(info.action_type, "jump_miniapp")) {
				Utils.openMiniProgram(this, info.miniapp_id, info.miniapp_path);
			}
		}
	}
}
