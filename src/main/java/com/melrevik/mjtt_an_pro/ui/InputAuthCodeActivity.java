/*
 * Drives the SMS verification-code screen: the launch extras "type" and "phone" decide which
 * resend request the resend view issues, which fields the verify request carries, and where a
 * successful check leads. A 60-second countdown starts on creation and again after each successful
 * resend. While it runs, the resend view is grey and unclickable, and it unlocks itself when the
 * count reaches zero. The next button is clickable only while the trimmed input is non-empty, and
 * it posts that input to the verify endpoint. Non-empty tokens returned by the find-password, bind
 * and verify responses replace the shared user model's token, and the model is persisted under
 * "key_user_model".
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.AppManager;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.events.ReloadBindInfoEvent;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 输入验证码页面
 */
public class InputAuthCodeActivity extends BaseActivity implements
		View.OnClickListener, TextWatcher {

	private TextView mTvTitle; // 标题
	private TextView mTvShowInfo; // 提示短信已发送的手机号
	private TextView mTvSendCode; // 重新发送
	private DeletableEditText mDetCode; // 验证码输入框
	private Button mBthNext; // 下一步按钮

	private String mPhoneStr; // 手机号
	/**
	 * Handled values are type_register, type_find_pwd, type_bind_phone, type_unbind_phone and
	 * type_change_phone; any other value, or null, sets no title, makes the resend view do nothing
	 * and gives verifySuccess no branch to take.
	 */
	private String mType; // 页面类型
	/**
	 * Written only by afterTextChanged, so it is null until the user types, and the next button
	 * stays unclickable until then.
	 */
	private String mInputCode; // 输入的验证码

	private Timer mTimer;// 定时器
	/**
	 * The running task reads these fields to cancel itself and its timer when the count ends.
	 */
	private TimerTask mTimerTask;// 定时任务

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 透明状态栏
		Utils.setStatusBarTransparent(this);
		setContentView(R.layout.activity_input_auth_code);
		// Both extras must be read before initViews, which uses them for the info text and the
		// title.
		mType = getIntent().getStringExtra("type");
		mPhoneStr = getIntent().getStringExtra("phone");
		initViews();
		// The screen already states that a code was sent, so resend stays locked for the first
		// countdown.
		startTimerTask();
	}

	/** 初始化 */
	private void initViews() {
		findViewById(R.id.iv_back).setOnClickListener(this);
		mTvTitle = (TextView) findViewById(R.id.tv_title_content);
		mTvShowInfo = (TextView) findViewById(R.id.tv_show_phone_info);
		mTvSendCode = (TextView) findViewById(R.id.tv_send_code);
		mTvSendCode.setOnClickListener(this);
		mDetCode = (DeletableEditText) findViewById(R.id.et_code);
		mBthNext = (Button) findViewById(R.id.btn_next);
		mBthNext.setOnClickListener(this);
		mDetCode.addTextChangedListener(this);
		// Both start locked: resend is unlocked by showSendCodeStatus(true) when the countdown
		// ends, and next is unlocked by afterTextChanged.
		mTvSendCode.setClickable(false);
		mBthNext.setClickable(false);
		mTvShowInfo.setText("验证码短信已发送到 " + mPhoneStr + "，请注意查收");
		if (TextUtils.equals(mType, "type_register")) {
			mTvTitle.setText("输入验证码");
		} else if (TextUtils.equals(mType, "type_find_pwd")) {
			mTvTitle.setText("输入验证码");
		} else if (TextUtils.equals(mType, "type_bind_phone")) {
			mTvTitle.setText("输入验证码");
		} else if (TextUtils.equals(mType, "type_unbind_phone")) {
			mTvTitle.setText("输入验证码");
		} else if (TextUtils.equals(mType, "type_change_phone")) {
			mTvTitle.setText("输入验证码");
		}
	}

	/** 重新发送(注册) */
	private void sendRegisterAuthCode() {
		// Posts phone_num to the register code endpoint. A body code of "0" shows success and
		// re-locks resend with a fresh countdown; any other code shows the server's msg. No token
		// from this response is stored.
		try {
			JSONObject obj = new JSONObject();
			obj.put("phone_num", mPhoneStr);
			APIUtil.getApi()
					.registerGetAuthCode(Utils.jsonStr2RequestBody(obj.toString()))
					.enqueue(new Callback<ResponseBody>() {

						@Override
						public void onResponse(Call<ResponseBody> call,
								Response<ResponseBody> response) {
							try {
								if (response.isSuccessful()) {
									// The body is read once into a string; an unreadable body or
									// non-JSON text lands in the catch and shows the generic retry
									// toast.
									String result = response.body().string();
									JSONObject obj = new JSONObject(result);
									String msg = Utils.getJsonStrValue(obj, "msg");
									String code = Utils.getJsonStrValue(obj, "code");
									if (TextUtils.equals(code, "0")) {
										ToastUtil.showInCenter(InputAuthCodeActivity.this,
												"验证码发送成功");
										showSendCodeStatus(false);
									} else {
										ToastUtil.showInCenter(InputAuthCodeActivity.this,
												msg);
									}
								} else {
									// For a non-2xx status the error body is still parsed as JSON
									// for its msg; if it is not JSON, the catch handles it.
									String result = response.errorBody().string();
									JSONObject obj = new JSONObject(result);
									String msg = Utils.getJsonStrValue(obj, "msg");
									ToastUtil.showInCenter(InputAuthCodeActivity.this,
											msg);
								}
							} catch (IOException | JSONException e) {
								ToastUtil.showInCenter(InputAuthCodeActivity.this,
										"请求异常，请重试");
							}
						}

						@Override
						public void onFailure(Call<ResponseBody> call, Throwable t) {
							ToastUtil.showInCenter(InputAuthCodeActivity.this, "发送失败，请重试");
						}
					});
		} catch (JSONException e) {
		}
	}

	/** 找回密码 */
	private void sendFindPwdAuthCode() {
		// This request keys the number as phone_number, while the register and bind requests use
		// phone_num.
		try {
			JSONObject obj = new JSONObject();
			obj.put("phone_number", mPhoneStr);
			APIUtil.getApi()
					.findPwdGetAuthCode(Utils.jsonStr2RequestBody(obj.toString()))
					.enqueue(new Callback<ResponseBody>() {

						@Override
						public void onResponse(Call<ResponseBody> call,
											   Response<ResponseBody> responses) {
							try {
								if (responses.isSuccessful()) {
									String result = responses.body().string();
									JSONObject obj = new JSONObject(result);
									String code = Utils.getJsonStrValue(obj, "code");
									String msg = Utils.getJsonStrValue(obj, "msg");
									if (TextUtils.equals(code, "0")) {
										ToastUtil.showInCenter(InputAuthCodeActivity.this,
												"验证码发送成功");
										// Storing the returned token on the shared model matters
										// because checkAuthCode sends that model's token for every
										// type except register.
										String token = Utils.getJsonStrValue(obj, "token");
										if (!TextUtils.isEmpty(token)) {
											// 保存token
											UserModel model = BaseApplication.getInstance()
													.getModel();
											model.setToken(token);
											SharePreUtil.getInstance().saveObject(
													"key_user_model", model);
										}
										showSendCodeStatus(false);
									} else {
										ToastUtil.showInCenter(InputAuthCodeActivity.this,
												msg);
									}
								} else {
									String result = responses.errorBody().string();
									JSONObject obj = new JSONObject(result);
									String msg = Utils.getJsonStrValue(obj, "msg");
									ToastUtil.showInCenter(InputAuthCodeActivity.this,
											msg);
								}
							} catch (IOException | JSONException e) {
								ToastUtil.showInCenter(InputAuthCodeActivity.this,
										"请求异常，请重试");
							}
						}

						@Override
						public void onFailure(Call<ResponseBody> call, Throwable t) {
							ToastUtil.showInCenter(InputAuthCodeActivity.this, "发送失败，请重试");
						}
					});
		} catch (JSONException e) {
		}
	}

	/**
	 * 绑定手机号接口
	 *
	 * @param isRemoveBind 是否为解除绑定
	 */
	private void sendBindPhoneAuthCode(boolean isRemoveBind) {
		// Sends the phone number and the current token. The unbind resend passes true and so adds
		// remove_binding as the string "True"; the bind and change-phone resends pass false.
		try {
			JSONObject obj = new JSONObject();
			obj.put("phone_num", mPhoneStr);
			obj.put("token", BaseApplication.getInstance().getModel().getToken());
			if (isRemoveBind) {
				obj.put("remove_binding", "True");
			}
			APIUtil.getApi()
					.bindPhoneGetAuthCode(
							Utils.jsonStr2RequestBody(obj.toString()))
					.enqueue(new Callback<ResponseBody>() {

						@Override
						public void onResponse(Call<ResponseBody> call,
								Response<ResponseBody> responses) {
							try {
								if (responses.isSuccessful()) {
									String result = responses.body().string();
									JSONObject obj = new JSONObject(result);
									String code = Utils.getJsonStrValue(obj, "code");
									String msg = Utils.getJsonStrValue(obj, "msg");
									if (TextUtils.equals(code, "0")) {
										ToastUtil.showInCenter(InputAuthCodeActivity.this,
												"验证码发送成功");
										String token = Utils.getJsonStrValue(obj, "token");
										if (!TextUtils.isEmpty(token)) {
											// 保存token
											UserModel model = BaseApplication.getInstance().getModel();
											model.setToken(token);
											SharePreUtil.getInstance().saveObject("key_user_model", model);
										}
										showSendCodeStatus(false);
									} else {
										ToastUtil.showInCenter(InputAuthCodeActivity.this, msg);
									}
								} else {
									String result = responses.errorBody().string();
									JSONObject obj = new JSONObject(result);
									String msg = Utils.getJsonStrValue(obj, "msg");
									ToastUtil.showInCenter(InputAuthCodeActivity.this, msg);
								}
							} catch (IOException | JSONException e) {
								ToastUtil.showInCenter(InputAuthCodeActivity.this,
										"请求异常，请重试");
							}
						}

						@Override
						public void onFailure(Call<ResponseBody> call,
								Throwable t) {
							ToastUtil.showInCenter(InputAuthCodeActivity.this, "发送失败，请重试");
						}
					});
		} catch (JSONException e) {
		}
	}

	/**
	 * 重发按钮样式
	 *
	 * @param canSend 是否可以重新发送
	 */
	private void showSendCodeStatus(boolean canSend) {
		// true is used only when the countdown finishes. false is used after a successful resend;
		// it greys and locks the view and starts a new countdown.
		if (canSend) {
			mTvSendCode.setBackgroundResource(R.drawable.bg_red_circle);
			mTvSendCode.setText("重新发送");
			mTvSendCode.setClickable(true);
		} else {
			mTvSendCode.setBackgroundResource(R.drawable.bg_grey_btn_circle);
			mTvSendCode.setClickable(false);
			startTimerTask();
		}
	}

	/**
	 * 开启定时任务
	 */
	private void startTimerTask() {
		// Drops the references to any earlier timer and task before new ones are created.
		if (mTimer != null) {
			mTimer = null;
		}
		if (mTimerTask != null) {
			mTimerTask = null;
		}
		mTimer = new Timer();
		mTimerTask = new TimerTask() {
			// The count lives in the task instance, so every new task starts again from 60.
			int countdown = 60;

			@Override
			public void run() {
				// The decrement happens before the label is set. The first run at delay 0 shows
				// "59s", and the sixtieth run, about 59 seconds later, shows "0s".
				countdown--;
				// run() executes on the Timer's thread, so every view change is posted to the UI
				// thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mTvSendCode.setClickable(false);
						mTvSendCode.setText("重新发送(" + countdown + "s)");
					}
				});
				// At zero, the task and timer are cancelled and the unlock runnable is posted
				// after the "0s" label update, so the final text is "重新发送".
				if (countdown == 0) {
					if (mTimerTask != null) {
						mTimerTask.cancel();
					}
					if (mTimer != null) {
						mTimer.cancel();
					}
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							showSendCodeStatus(true);
						}
					});
				}
			}
		};
		// Runs first with no delay, then every 1000 ms.
		mTimer.schedule(mTimerTask, 0, 1000);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_next:
			// Reachable only while mInputCode is non-empty, because afterTextChanged controls the
			// button's clickability.
			checkAuthCode();
			break;
		case R.id.tv_send_code:
			// 重新发送
			if (TextUtils.equals(mType, "type_register")) {
				sendRegisterAuthCode();
			} else if (TextUtils.equals(mType, "type_find_pwd")) {
				sendFindPwdAuthCode();
			} else if (TextUtils.equals(mType, "type_bind_phone")) {
				sendBindPhoneAuthCode(false);
			} else if (TextUtils.equals(mType, "type_unbind_phone")) {
				sendBindPhoneAuthCode(true);
			} else if (TextUtils.equals(mType, "type_change_phone")) {
				sendBindPhoneAuthCode(false);
			}
			break;
		}
	}

	/**
	 * 校验验证码
	 */
	private void checkAuthCode() {
		// Sends phone_num and the typed code. A reply with code "0" stores any returned token,
		// then passes the parsed body to verifySuccess; every other outcome shows a toast and
		// leaves the user on this screen.
		try {
			JSONObject obj = new JSONObject();
			obj.put("phone_num", mPhoneStr);
			obj.put("verification_code", mInputCode);
			if (!TextUtils.equals(mType, "type_register")) {
				// 注册接口不需要传token
				obj.put("token", BaseApplication.getInstance().getModel().getToken());
			}
			if (TextUtils.equals(mType, "type_unbind_phone")) {
				// 解绑流程下要传该字段
				obj.put("remove_binding", "True");
			}
			APIUtil.getApi().verifyCode(Utils.jsonStr2RequestBody(obj.toString()))
					.enqueue(new Callback<ResponseBody>() {

						@Override
						public void onResponse(Call<ResponseBody> call,
								Response<ResponseBody> responses) {
							try {
								if (responses.isSuccessful()) {
									String result = responses.body().string();
									JSONObject obj = new JSONObject(result);
									String code = Utils.getJsonStrValue(obj, "code");
									String msg = Utils.getJsonStrValue(obj, "msg");
									if (TextUtils.equals(code, "0")) {
										String token = Utils.getJsonStrValue(obj, "token");
										if (!TextUtils.isEmpty(token)) {
											// 保存token
											UserModel model = BaseApplication.getInstance()
													.getModel();
											model.setToken(token);
											SharePreUtil.getInstance().saveObject(
													"key_user_model", model);
										}
										// The token is saved before routing, so any screen started
										// next sees the updated model.
										verifySuccess(obj);
									} else {
										ToastUtil.showInCenter(InputAuthCodeActivity.this,
												msg);
									}
								} else {
									String result = responses.errorBody().string();
									JSONObject obj = new JSONObject(result);
									String msg = Utils.getJsonStrValue(obj, "msg");
									ToastUtil.showInCenter(InputAuthCodeActivity.this, msg);
								}
							} catch (IOException | JSONException e) {
								ToastUtil.showInCenter(InputAuthCodeActivity.this,
										"请求异常，请重试");
							}
						}

						@Override
						public void onFailure(Call<ResponseBody> call,
								Throwable t) {
							ToastUtil.showInCenter(InputAuthCodeActivity.this, "请求失败，请重试");
						}
					});
		} catch (JSONException e) {
		}
	}

	/**
	 * 校验验证码成功后的操作
	 */
	private void verifySuccess(JSONObject obj) {
		// Routes on mType after a successful check. Find-password opens SetNewPwdActivity as
		// type_forget_pwd, and bind opens it as type_bind_phone_set_pwd. Unbind opens
		// SendPhoneAuthCodeActivity as type_change_phone. Change-phone closes the chain. Every
		// branch except change-phone leaves this screen open beneath the next one.
		try {
			if (TextUtils.equals(mType, "type_register")) {
				// 注册成功
				String token = Utils.getJsonStrValue(obj, "token");
				// The register branch writes the token from the same body again, unconditionally,
				// before moving on to CompleteInfoActivity.
				UserModel model = BaseApplication.getInstance().getModel();
				model.setToken(token);
				SharePreUtil.getInstance().saveObject("key_user_model",
						model);
				Intent completeIntent = new Intent(this,
						CompleteInfoActivity.class);
				startActivity(completeIntent);
			} else if (TextUtils
					.equals(mType, "type_find_pwd")) {
				// 跳转到重置密码页面
				Intent setPwdIntent = new Intent(this,
						SetNewPwdActivity.class);
				setPwdIntent.putExtra("type", "type_forget_pwd");
				startActivity(setPwdIntent);
			} else if (TextUtils.equals(mType, "type_bind_phone")) {
				// 跳转到设置登录密码页面
				Intent setPwdIntent = new Intent(this,
						SetNewPwdActivity.class);
				setPwdIntent.putExtra("type",
						"type_bind_phone_set_pwd");
				startActivity(setPwdIntent);
			} else if (TextUtils.equals(mType, "type_change_phone")) {
				ToastUtil.showInCenter(this, Utils.getJsonStrValue(obj, "msg"));
				// 关闭验证相关的页面
				finish();
				// Besides finishing itself, this asks AppManager to close
				// SendPhoneAuthCodeActivity and InputAuthCodeActivity screens, because the unbind
				// branch below leaves its own screen open when it moves on to the change-phone
				// step.
				AppManager.getAppManager().finishActivity(SendPhoneAuthCodeActivity.class);
				AppManager.getAppManager().finishActivity(InputAuthCodeActivity.class);
				// 发送通知刷新绑定信息
				EventBus.getDefault().post(new ReloadBindInfoEvent(true));
			} else if (TextUtils.equals(mType, "type_unbind_phone")) {
				// 跳转到更换绑定手机号页面
				Intent replaceIntent = new Intent(this,
						SendPhoneAuthCodeActivity.class);
				replaceIntent.putExtra("type", "type_change_phone");
				// The number just verified for unbinding is passed on to the change-phone step.
				replaceIntent.putExtra("phone", mPhoneStr);
				startActivity(replaceIntent);
			}
		} catch (JSONException e) {
		}
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {

	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		// The value is trimmed, so whitespace-only input keeps the button grey and unclickable;
		// mInputCode follows every edit, so checkAuthCode sends the latest text.
		mInputCode = editable.toString().trim();
		if (!TextUtils.isEmpty(mInputCode)) {
			mBthNext.setBackgroundResource(R.drawable.bg_red_circle);
			mBthNext.setClickable(true);
		} else {
			mBthNext.setBackgroundResource(R.drawable.bg_grey_btn_circle);
			mBthNext.setClickable(false);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling here stops the task from posting label updates to a destroyed activity.
		if (mTimerTask != null) {
			mTimerTask.cancel();
		}
		if (mTimer != null) {
			mTimer.cancel();
		}
		mTimerTask = null;
		mTimer = null;
	}
}
