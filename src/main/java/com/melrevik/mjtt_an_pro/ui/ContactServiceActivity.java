/*
 * Shows customer-service contact details that loadData fetches once, in onCreate, from getUseHelp
 * into mInfo. The WeChat and phone rows use mInfo and do nothing until it has loaded. The email
 * row copies whatever tv_email already shows. loadData fills only the WeChat and phone texts, so
 * the email text comes from the layout.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.UseHelpArrayDataResponse;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.PhoneDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactServiceActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvEmail;

    private TextView mTvWechat;

    private TextView mTvPhone;
    /**
     * Set only when a reply has status success, code 0 and non-null data; the click handlers treat
     * null as "not loaded".
     */
    private UseHelpArrayDataResponse mInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_contact_service);

        initViews();
        // Called after initViews so the text views exist by the time the response fills them.
        loadData();
    }

    private void initViews() {
        View ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> {
            finish();
        });

        View viewWechat = findViewById(R.id.rl_wechat);
        viewWechat.setOnClickListener(this);

        View viewPhone = findViewById(R.id.rl_phone);
        viewPhone.setOnClickListener(this);

        View viewEmail = findViewById(R.id.rl_email);
        viewEmail.setOnClickListener(this);

        TextView tvTitle = findViewById(R.id.tv_title_content);
        tvTitle.setText("联系客服");

        mTvEmail = findViewById(R.id.tv_email);
        mTvWechat = findViewById(R.id.tv_wechat);
        mTvPhone = findViewById(R.id.tv_phone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_wechat:     //点击微信
                // Copies the WeChat id to the clipboard, then opens WeChat through Utils.
                if (mInfo != null) {
                    ToastUtil.show(ContactServiceActivity.this, "已成功复制");
                    Utils.copyStrToClipboradr(ContactServiceActivity.this, mInfo.getWechat());
                    Utils.openWeChat(ContactServiceActivity.this);
                }
                break;
            case R.id.rl_phone:      //点击手机
                // the contact info may not be loaded yet
                if (mInfo == null) {
                    break;
                }
                // The dialog shows the loaded number; only the positive button acts, and the
                // negative one just closes the dialog.
                new PhoneDialog(this).builder()
                        .setMsg(mInfo.getPhone())
                        .setCancelable(false)
                        .setPositiveButton("拨打", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Checked again because the dialog's click comes later than the
                                // outer check.
                                if (mInfo != null) {
                                    // ACTION_DIAL only opens the dialer with the number filled in;
                                    // the user still places the call.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mInfo.getPhone()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }
                        }).
                        setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                break;
            case R.id.rl_email:      //点击邮箱
                ToastUtil.show(ContactServiceActivity.this, "已成功复制");
                // Reads the on-screen text rather than mInfo, so this row works even before the
                // data loads.
                Utils.copyStrToClipboradr(ContactServiceActivity.this, mTvEmail.getText().toString());
                break;
        }
    }

    private void loadData() {
        APIUtil.getApi().getUseHelp().enqueue(new Callback<BaseObjResponse<UseHelpArrayDataResponse>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<UseHelpArrayDataResponse>> call, Response<BaseObjResponse<UseHelpArrayDataResponse>> response) {
                // Three outcomes: code 0 fills the views, any other code toasts the server msg,
                // and a non-2xx status goes to Utils.dealWithErrorInfo.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        mInfo = response.body().getData();
                        // Data can be null even with code 0; mInfo then stays null and the WeChat
                        // and phone rows stay inert.
                        if (mInfo != null) {
                            mTvWechat.setText(mInfo.getWechat());
                            mTvPhone.setText(mInfo.getPhone());
                        }
                    } else {
                        ToastUtil.show(ContactServiceActivity.this, response.body().getMsg());
                    }
                } else {
                    Utils.dealWithErrorInfo(ContactServiceActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<UseHelpArrayDataResponse>> call, Throwable t) {
                // Called for transport failures, where no HTTP response was received.
                Utils.dealwithFailThrowable(ContactServiceActivity.this, t);
            }
        });
    }
}
