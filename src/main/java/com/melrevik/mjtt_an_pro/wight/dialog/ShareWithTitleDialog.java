/*
 * Bottom sheet with two WeChat targets that shares a web link with a title and description, then
 * on success reports a share count and opens a success notice. The static showShareDialog builds
 * it with the five-argument constructor and shows it. initViews puts the reward amount into the
 * heading when one is given. onClick picks the platform and builds the web payload with a drawable
 * thumbnail on every click, and shareListener handles the result. mContext must be an Activity,
 * because onClick casts it.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareWithTitleDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView mTvTitle;
    // 奖励金额
    private String mRewardStr;

    /**
     * Set only in the two WeChat button branches and keeps its last value between clicks.
     */
    private SHARE_MEDIA mShareMedia;
    private UMImage mUMImage;
    private String mURL;
    private String mTitle;
    private String mDesc;

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        // Unlike the platform picker, every success here reports to addShareCount with no flag,
        // then shows the shared success notice. The count request's callbacks are empty.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismiss();
            APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).addShareCount().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
            ShowNoticeDialog.ShowNoticeShareSuccessDialog(mContext);
        }

        // Errors and cancels only show a toast and leave the sheet open, because only onResult
        // dismisses it.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showInCenter(mContext, " 分享失败, 请您重新分享");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showInCenter(mContext, " 分享取消");
        }
    };

    /**
     * Builds the sheet in MyDialogStyle through the five-argument constructor and lets a touch
     * outside it cancel.
     */
    public static void showShareDialog(Context context, String reward, String url, String title, String desc) {
        ShareWithTitleDialog dialog = new ShareWithTitleDialog(context, reward, url, title, desc);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public ShareWithTitleDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public ShareWithTitleDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected ShareWithTitleDialog(Context context, boolean cancelable,
                                   DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * Fills in a fixed title and description, so the caller supplies only the reward and the link.
     */
    public ShareWithTitleDialog(Context context, String reward, String url) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.mRewardStr = reward;
        this.mTitle = "旅行听美景，分享赚赏金";
        this.mDesc = "美景听听-最棒的语言讲解app，覆盖80+国家，分享赚赏金！";
        this.mURL = url;
    }

    public ShareWithTitleDialog(Context context, String reward, String url, String title, String desc) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.mRewardStr = reward;
        this.mTitle = title;
        this.mDesc = desc;
        this.mURL = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_with_title);
        initViews();

        // Runs after setContentView and initViews; the sheet sits at the bottom, full width, with
        // no offset.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
    }

    private void initViews() {
        mTvTitle = findViewById(R.id.tv_share_title);
        findViewById(R.id.tv_wechat).setOnClickListener(this);
        findViewById(R.id.tv_wechat_moment).setOnClickListener(this);

        // A null or empty reward keeps the layout's own heading text; otherwise, for example, a
        // reward of "5" puts 5 between the fixed prefix and suffix.
        if (!TextUtils.isEmpty(mRewardStr)) {
            mTvTitle.setText("邀请好友购买讲解，赚" + mRewardStr + "元");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two WeChat buttons have this listener, so this layout's clicks never reach the
        // default case.
        switch (v.getId()) {
            case R.id.tv_wechat:
                if (UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN)) {
                    mShareMedia = SHARE_MEDIA.WEIXIN;
                } else {
                    ToastUtil.show(mContext, "请先安装微信");
                }
                break;
            case R.id.tv_wechat_moment:
                if (UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN)) {
                    mShareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                } else {
                    ToastUtil.show(mContext, "请先安装微信");
                }
                break;
            default:
                break;
        }
        // The web payload is rebuilt on every click, and the fixed drawable serves as its own
        // thumbnail.
        UMWeb web = new UMWeb(mURL);
        web.setTitle(mTitle);
        web.setDescription(mDesc);

        mUMImage = new UMImage(mContext, R.drawable.ic_city_share_img);
        mUMImage.setThumb(mUMImage);
        web.setThumb(mUMImage);

        // The sheet is not dismissed here; it closes only when onResult fires.
        new ShareAction((Activity) mContext).withMedia(web).setPlatform(mShareMedia).setCallback(shareListener).share();
    }
}
