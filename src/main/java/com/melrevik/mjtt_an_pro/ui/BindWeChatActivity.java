/*
 * Collects a payout account binding: the user authorizes WeChat through the UMeng share SDK, which
 * supplies an access token, openid, nickname and avatar, types a real name, and saves both to the
 * server. onClick starts authorization or the save request, and authListener receives the SDK
 * result, stores the credentials in fields and updates the views. A successful save hands the
 * server's UserWeChatInfo back to the caller as an activity result and closes the screen. An
 * earlier binding passed in the "info" extra only pre-fills the name, nickname and avatar.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.UserWeChatInfo;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindWeChatActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvSave;
    private ImageView mIvImg;
    private EditText mEtInputName;
    /**
     * Set only by a successful authorization in authListener; saving is refused while it is empty,
     * even when mOldInfo pre-filled the form.
     */
    private String mAccessToken;
    /**
     * Set together with mAccessToken in onComplete; saving checks only the token, so this relies
     * on the same authorization result having supplied it.
     */
    private String mOpenid;
    private TextView mTvWeChatName;
    /**
     * Previous binding from the caller, or null; it only seeds the views and is never sent back.
     */
    private UserWeChatInfo mOldInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_bind_wechat);
        mOldInfo = getIntent().getParcelableExtra("info");
        initViews();

    }

    private void initViews() {
        ((TextView) findViewById(R.id.tv_title_content)).setText("绑定提现账户");
        findViewById(R.id.iv_back).setOnClickListener(this);
        mTvSave = findViewById(R.id.tv_option);
        mTvSave.setText("保存");
        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setOnClickListener(this);
        mTvWeChatName = findViewById(R.id.tv_wechat_name);
        mTvWeChatName.setOnClickListener(this);
        mIvImg = findViewById(R.id.iv_img);
        mIvImg.setOnClickListener(this);
        findViewById(R.id.tv_auth_wechat).setOnClickListener(this);
        mEtInputName = findViewById(R.id.et_input_name);
        // With no earlier binding the views keep their layout contents.
        if (mOldInfo != null) {
            mEtInputName.setText(mOldInfo.real_name);
            mTvWeChatName.setText(mOldInfo.nickname);
            GlideUtil.glideLoadImg(this, mOldInfo.avatar, mIvImg);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The button, the avatar and the nickname all start the same authorization flow.
            case R.id.tv_auth_wechat:
            case R.id.iv_img:
            case R.id.tv_wechat_name:
                UMShareAPI mShareAPI = UMShareAPI.get(this);
                // Authorization is attempted only when the WeChat client is installed; otherwise a
                // toast is shown and nothing else happens.
                boolean isInstall = mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN);
                if (isInstall) {
                    /**
                     * 进行微信授权
                     */
                    if (mDialog == null) {
                        mDialog = new NetLoadDialog(this, R.style.MyDialogStyle);
                    }
                    mDialog.showDialog();
                    UMShareConfig config = new UMShareConfig();
                    config.isNeedAuthOnGetUserInfo(true);
                    // The result arrives later in authListener, not as a return value.
                    mShareAPI.getPlatformInfo(BindWeChatActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    ToastUtil.show(this, "未安装微信客户端");
                }
                break;
            case R.id.tv_option:
                String name = mEtInputName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showInCenter(this, "请填写您的姓名");
                    return;
                }
                // An access token exists only after authorizing in this session, so a pre-filled
                // old binding alone cannot be saved.
                if (TextUtils.isEmpty(mAccessToken)) {
                    ToastUtil.showInCenter(this, "请绑定您的微信");
                    return;
                }

                // Each field goes as its own text/plain part, e.g. user id 42 becomes the part
                // "42"; the platform part is always "android".
                Map<String, RequestBody> map = new HashMap<>();
                int id = BaseApplication.getInstance().getModel().getId();
                map.put("access_token", RequestBody.create(MediaType.parse("text/plain"), mAccessToken));
                map.put("openid", RequestBody.create(MediaType.parse("text/plain"), mOpenid));
                map.put("user_id", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(id)));
                map.put("real_name", RequestBody.create(MediaType.parse("text/plain"), name));
                map.put("platform", RequestBody.create(MediaType.parse("text/plain"), "android"));

                APIUtil.getApi().bindWeChat(map).enqueue(new Callback<BaseObjResponse<UserWeChatInfo>>() {
                    @Override
                    public void onResponse(Call<BaseObjResponse<UserWeChatInfo>> call, Response<BaseObjResponse<UserWeChatInfo>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // Code 0 means bound: the returned info goes back under wechat_info
                            // with RESULT_OK, so the caller gets it without another request.
                            if (response.body().getCode() == 0) {
                                Intent intent = new Intent();
                                UserWeChatInfo data = response.body().getData();
                                intent.putExtra("wechat_info", data);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                ToastUtil.show(BindWeChatActivity.this, response.body().getMsg());
                            }
                        } else {
                            // HTTP errors and transport failures are both handed to shared helpers
                            // in Utils.
                            Utils.dealWithErrorInfo(BindWeChatActivity.this, response.errorBody());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseObjResponse<UserWeChatInfo>> call, Throwable t) {
                        Utils.dealwithFailThrowable(BindWeChatActivity.this, t);
                    }
                });
                break;
            default:
                break;

        }
    }

    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Reads the SDK's keys for token, openid, display name and icon URL; a missing key
            // yields null.
            mAccessToken = data.get("access_token");
            mOpenid = data.get("openid");

            mTvWeChatName.setText(data.get("name"));
            // The newly authorized avatar is drawn as a circle, while the pre-filled one from
            // mOldInfo uses the plain loader.
            GlideUtil.glideLoadCircleImg(BindWeChatActivity.this, data.get("iconurl"), mIvImg);
            mDialog.dismissDialog();

        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Error and cancel only close the dialog, leaving any earlier token and views as they
            // were.
            if (mDialog != null) {
                mDialog.dismissDialog();
            }
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            if (mDialog != null) {
                mDialog.dismissDialog();
            }
        }
    };


}
