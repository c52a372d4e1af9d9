/*
 * Account-cancellation screen: the user must tick an agreement box and have no remaining balance
 * before the confirm button sends a cancellation request. isAgree holds the tick state and is the
 * first gate in onClick; the balance in the application's user model is the second; only then does
 * unregi post uid and token. On a success code, closing the result dialog clears the saved login
 * and user model, sets RESULT_OK and finishes this screen. Every other outcome shows the server's
 * message or a generic error toast.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.AppManager;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.UnregiDialog;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnRegiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The cancel-account confirm button; its alpha follows isAgree, 1.0
     * when ticked and 0.6 when not.
     */
    private Button mBtnUnregi;

    /**
     * Tick-box image; each tap toggles isAgree.
     */
    private ImageView un_select;
    private TextView un_tixing, un_no;
    /**
     * Agreement tick state; it starts false, so confirm shows the type-1 dialog until the box is
     * ticked.
     */
    private boolean isAgree = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_unregi);

        initViews();
    }

    private void initViews() {
        View iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        TextView tv_title_content = (TextView) findViewById(R.id.tv_title_content);
        tv_title_content.setText("注销账号");
        mBtnUnregi = (Button) findViewById(R.id.btn_change_pwd);
        un_select = (ImageView) findViewById(R.id.un_select);
        un_tixing = (TextView) findViewById(R.id.un_tixing);
        mBtnUnregi.setOnClickListener(this);
        un_tixing.setOnClickListener(this);
        un_select.setOnClickListener(this);

        un_no = (TextView) findViewById(R.id.un_no);
        // Requires the application to hold a user model, since getInvi_code is called on it
        // directly.
        UserModel model = BaseApplication.getInstance().getModel();
        un_no.setText("申请注销账号："+model.getInvi_code());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.btn_change_pwd) {
            // Gates in order: not ticked gives dialog 1, balance above 0 gives dialog 2, otherwise
            // the request is sent; for example ticked with balance 0 reaches unregi, while ticked
            // with balance 5 shows dialog 2.
            if(!isAgree){
                new UnregiDialog(UnRegiActivity.this, 1) {
                    // Closing the dialog does nothing; the user stays on this screen.
                    @Override public void onDiss() {
                    }
                }.show();
            }else if(BaseApplication.getInstance().getModel().getBalance() > 0){
                new UnregiDialog(UnRegiActivity.this, 2) {
                    @Override public void onDiss() {
                    }
                }.show();
            }else {
                unregi();
            }
        }else if (v.getId() == R.id.un_tixing) {
            // Opens the agreement page in the in-app web page screen with a fixed title and
            // address.
            Intent intent = new Intent(UnRegiActivity.this, ShowWebPageActivity.class);
            intent.putExtra("mTitleStr", "协议");
            intent.putExtra("load_url","https://api.service.example/rest/cancel_alert_web");
            startActivity(intent);
        }else if (v.getId() == R.id.un_select) {
            // Toggles rather than sets, so each tap flips both the icon and the button's alpha.
            isAgree = !isAgree;
            if(isAgree) {
                un_select.setImageResource(R.drawable.unr_gouxuan);
                mBtnUnregi.setAlpha(1.0f);
            }else {
                un_select.setImageResource(R.drawable.unr_weigouxuan);
                mBtnUnregi.setAlpha(0.6f);
            }
        }
    }

    /**
     * Sends uid and token as a JSON body and also passes the token to getApi; a JSONException
     * while building the body is swallowed, so nothing is sent and no message appears.
     */
    private void unregi() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", BaseApplication.getInstance().getModel().getId());
            jsonObject.put("token", BaseApplication.getInstance().getModel().getToken());

            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                    .unregi(Utils.jsonStr2RequestBody(jsonObject.toString())).enqueue(new Callback<ResponseBody>() {
                // Both the success body and the error body are parsed as JSON carrying a msg
                // field.
                @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful()) {
                            String responseStr = response.body().string();
                            JSONObject root = new JSONObject(responseStr);
                            String code = Utils.getJsonStrValue(root, "code");
                            String msg = Utils.getJsonStrValue(root, "msg");
                            // Only code "0" counts as success; any other code shows the server's
                            // msg.
                            if (TextUtils.equals(code, "0")) {
                                new UnregiDialog(UnRegiActivity.this, 0) {
                                    @Override public void onDiss() {
                                        // Logout state is cleared only after the success dialog
                                        // closes: the login flag becomes false, the saved model is
                                        // nulled and an empty UserModel replaces the one in
                                        // memory, so later getModel calls no longer return the
                                        // cancelled account.
                                        SharePreUtil.getInstance().putBoolean("key_is_login", false);
                                        SharePreUtil.getInstance().saveObject("key_user_model",null);
                                        BaseApplication.getInstance().setModel(new UserModel());
                                        // The result is set before finishing, so the caller
                                        // receives RESULT_OK; AppManager then finishes this
                                        // activity class.
                                        setResult(RESULT_OK);
                                        AppManager.getAppManager().finishActivity(UnRegiActivity.class);
                                    }
                                }.show();
                            } else {
                                ToastUtil.showInCenter(UnRegiActivity.this, msg);
                            }
                        } else {
                            // Non-2xx response: the error body is read and its msg is shown.
                            String errorStr = response.errorBody().string();
                            JSONObject root = new JSONObject(errorStr);
                            String msg = Utils.getJsonStrValue(root, "msg");
                            ToastUtil.showInCenter(UnRegiActivity.this, msg);
                        }
                    } catch (IOException | JSONException e) {
                        // Read or parse failures in either branch end here with a generic retry
                        // toast.
                        ToastUtil.showInCenter(UnRegiActivity.this, "请求出错，请重试");
                    }
                }

                @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network-level failure, with its own message distinct from the parse-error
                    // toast.
                    ToastUtil.showInCenter(UnRegiActivity.this, "请求失败，请重试");
                }
            });

        } catch (JSONException e) {
        }
    }
}
