/*
 * Lets a user change their password. Each of the three input fields feeds its trimmed value into a
 * shared field, and the submit button only becomes clickable once all three hold text. A click
 * checks that the two new entries match, then sends the old password, the new password and the
 * stored token. A server code of "0" clears the saved login flag and user model, replaces the
 * in-memory model with a blank one, posts a refresh event and finishes with RESULT_OK. Every other
 * outcome only shows a toast.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.app.Activity;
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
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePwdActivity extends BaseActivity implements View.OnClickListener {
    private DeletableEditText mDetOldPwd, mDetNewPwd, mDetAgainPwd;
    private Button mBtnChangePwd;

    /**
     * Trimmed copies of the three field contents, each written only by its matching TextWatcher;
     * they stay null until that field is edited, and TextUtils.isEmpty treats null as empty.
     */
    private String mOldPwdStr, mNewPwdStr, mAgainPwdStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_change_pwd);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView content = findViewById(R.id.tv_title_content);
        content.setText("修改密码");

        mBtnChangePwd = findViewById(R.id.btn_change_pwd);
        mBtnChangePwd.setOnClickListener(this);

        mDetOldPwd = findViewById(R.id.et_old_pwd);
        mDetNewPwd = findViewById(R.id.et_new_pwd);
        mDetAgainPwd = findViewById(R.id.et_again_pwd);

        mDetOldPwd.addTextChangedListener(oldTextWatcher);
        mDetNewPwd.addTextChangedListener(newTextWatcher);
        mDetAgainPwd.addTextChangedListener(againTextWatcher);

        // Starts disabled because no watcher has fired yet; the watchers below are the only code
        // that makes it clickable again.
        mBtnChangePwd.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.btn_change_pwd) {
            // TextUtils.equals compares the trimmed values, so "abc " and "abc" count as matching;
            // on a mismatch nothing is sent and only a toast is shown.
            if (!TextUtils.equals(mNewPwdStr, mAgainPwdStr)) {
                ToastUtil.showInCenter(ChangePwdActivity.this, "新密码两次输入不一致");
            } else {
                changePwd();
            }
        }
    }

    /**
     * Builds a JSON body with the old password, the new password and the current token, and sends
     * it through setUserInfo with the same token passed to APIUtil.getApi. The outer JSONException
     * catch only covers building the body; reading the reply has its own try block inside the
     * callback.
     */
    private void changePwd() {
        try {
            JSONObject object = new JSONObject();
            object.put("original_password", mOldPwdStr);
            object.put("password", mNewPwdStr);
            object.put("token", BaseApplication.getInstance().getModel().getToken());

            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                    .setUserInfo(Utils.jsonStr2RequestBody(object.toString()))
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // A 2xx reply still carries an application code in its JSON; only
                                // "0" means the change took effect, and any other code shows the
                                // server's msg.
                                if (response.isSuccessful()) {
                                    String result = response.body().string();
                                    JSONObject object = new JSONObject(result);

                                    String code = Utils.getJsonStrValue(object, "code");
                                    String msg = Utils.getJsonStrValue(object, "msg");
                                    if (TextUtils.equals(code, "0")) {
                                        ToastUtil.showInCenter(ChangePwdActivity.this, "修改成功");
                                        // On success the local session is torn down: the login
                                        // flag and the persisted user model are cleared and the
                                        // app-wide model is reset, so screens that check
                                        // key_is_login then see a logged-out user.
                                        SharePreUtil.getInstance().putBoolean("key_is_login", false);
                                        SharePreUtil.getInstance().saveObject("key_user_model", null);
                                        BaseApplication.getInstance().setModel(new UserModel());
                                        // Notifies EventBus subscribers with a DeleteDownloadEvent
                                        // tagged "refresh"; the result code then tells a caller
                                        // that used startActivityForResult that the change
                                        // succeeded.
                                        EventBus.getDefault().post(new DeleteDownloadEvent("refresh", false));
                                        setResult(Activity.RESULT_OK);
                                        AppManager.getAppManager().finishActivity(ChangePwdActivity.class);
                                    } else {
                                        ToastUtil.showInCenter(ChangePwdActivity.this, msg);
                                    }

                                } else {
                                    // For non-2xx replies the body is read from errorBody and
                                    // parsed as JSON for its msg field; a non-JSON error body
                                    // lands in the JSONException catch and shows the generic retry
                                    // toast instead.
                                    String errorBody = response.errorBody().string();
                                    JSONObject jsonObject = new JSONObject(errorBody);
                                    String msg = Utils.getJsonStrValue(jsonObject, "msg");
                                    ToastUtil.showInCenter(ChangePwdActivity.this, msg);
                                }
                            } catch (IOException | JSONException e) {
                                ToastUtil.showInCenter(ChangePwdActivity.this, "请求出错，请重试");
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Retrofit calls this for transport-level failures such as an
                            // unreachable host, which is separate from an HTTP error status
                            // handled in onResponse.
                            ToastUtil.showInCenter(ChangePwdActivity.this, "请求失败，请重试");
                        }
                    });

        } catch (JSONException ignored) {
        }
    }

    /**
     * Each of the three watchers stores its own field's trimmed text and then re-checks all three
     * values, so the button state always follows the latest edit in any field. Example: old="a",
     * new="b", again="" keeps the grey, unclickable button; typing "b" into the third field
     * switches it to red and clickable.
     */
    TextWatcher oldTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Because of trim(), a field holding only spaces counts as empty and keeps the button
            // disabled.
            mOldPwdStr = s.toString().trim();
            if (TextUtils.isEmpty(mOldPwdStr) || TextUtils.isEmpty(mNewPwdStr) || TextUtils.isEmpty(mAgainPwdStr)) {
                mBtnChangePwd.setBackgroundResource(R.drawable.bg_grey_btn_circle);
                mBtnChangePwd.setClickable(false);
            } else {
                mBtnChangePwd.setBackgroundResource(R.drawable.bg_red_circle);
                mBtnChangePwd.setClickable(true);
            }
        }
    };

    TextWatcher newTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same gating rule as the old-password watcher; the value stored here is what onClick
            // compares against the confirmation entry.
            mNewPwdStr = s.toString().trim();
            if (TextUtils.isEmpty(mOldPwdStr) || TextUtils.isEmpty(mNewPwdStr) || TextUtils.isEmpty(mAgainPwdStr)) {
                mBtnChangePwd.setBackgroundResource(R.drawable.bg_grey_btn_circle);
                mBtnChangePwd.setClickable(false);
            } else {
                mBtnChangePwd.setBackgroundResource(R.drawable.bg_red_circle);
                mBtnChangePwd.setClickable(true);
            }
        }
    };

    TextWatcher againTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The confirmation is compared with mNewPwdStr only on click, not while typing, so the
            // button turns red even when the two entries differ.
            mAgainPwdStr = s.toString().trim();
            if (TextUtils.isEmpty(mOldPwdStr) || TextUtils.isEmpty(mNewPwdStr) || TextUtils.isEmpty(mAgainPwdStr)) {
                mBtnChangePwd.setBackgroundResource(R.drawable.bg_grey_btn_circle);
                mBtnChangePwd.setClickable(false);
            } else {
                mBtnChangePwd.setBackgroundResource(R.drawable.bg_red_circle);
                mBtnChangePwd.setClickable(true);
            }
        }
    };
}
