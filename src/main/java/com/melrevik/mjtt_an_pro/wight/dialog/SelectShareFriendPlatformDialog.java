/*
 * A bottom dialog offers three share targets and a cancel button. Tapping a target checks through
 * UMShareAPI that the needed app is installed, records the SHARE_MEDIA, closes the dialog and
 * starts a ShareAction. That action carries a UMWeb built from mURL, mTitle, mUMImage and a fixed
 * description. The outcome comes back through shareListener, which shows a toast for success,
 * error or cancel. The context is cast to Activity for the install check and for ShareAction, so
 * it must be one. Only the title-and-URL constructor sets the title, URL and thumbnail.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class SelectShareFriendPlatformDialog extends Dialog implements View.OnClickListener {
    private int mType = 0;
    private Context mContext;
    private String mTitle;
    private String mDesc;
    private String mURL;
    private UMImage mUMImage;
    /**
     * Chosen in onClick just before sharing and passed to ShareAction.setPlatform.
     */
    private SHARE_MEDIA mShareMedia;


    public SelectShareFriendPlatformDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public SelectShareFriendPlatformDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public SelectShareFriendPlatformDialog(Context context, int themeResId, String title, String url) {
        super(context, themeResId);
        this.mContext = context;
        mTitle = title;
        mURL = url;
        // The launcher icon is used both as the shared image and as its own thumbnail.
        mUMImage = new UMImage(mContext, R.mipmap.ic_launcher);
        mUMImage.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));
    }

    protected SelectShareFriendPlatformDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_share_friend_platform);
        initViews();
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
    }

    private void initViews() {
        findViewById(R.id.tv_wechat).setOnClickListener(this);
        findViewById(R.id.tv_qq).setOnClickListener(this);
        findViewById(R.id.tv_circle).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                return;

            case R.id.tv_wechat:
                // The cast throws ClassCastException if the dialog was built with a context that
                // is not an Activity.
                if (UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN)) {
                    mShareMedia = SHARE_MEDIA.WEIXIN;
                } else {
                    // When the app is missing, the user gets a toast and the dialog closes without
                    // sharing.
                    ToastUtil.show(mContext, "请先安装微信");
                    dismiss();
                    return;
                }
                break;
            case R.id.tv_qq:
                if (UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.QQ)) {
                    mShareMedia = SHARE_MEDIA.QQ;
                } else {
                    ToastUtil.show(mContext, "请先安装QQ");
                    dismiss();
                    return;
                }
                break;

            case R.id.tv_circle:
                // The install check uses SHARE_MEDIA.WEIXIN, while the share target is
                // WEIXIN_CIRCLE.
                if (UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN)) {
                    mShareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                } else {
                    ToastUtil.show(mContext, "请先安装微信");
                    dismiss();
                    return;
                }
                break;

        }
        // Reached only from the three share buttons once mShareMedia has been set, since cancel
        // returns early and no other view has this listener.
        dismiss();
        UMWeb web = new UMWeb(mURL);
        web.setTitle(mTitle);//标题
        web.setThumb(mUMImage);  //缩略图
        web.setDescription("电子导游 语音讲解 景点介绍美景听听App--全球景点");//描述
        // The result is reported later through shareListener rather than returned from this call.
        new ShareAction((Activity) mContext).withMedia(web)
                .setPlatform(mShareMedia)
                .setCallback(shareListener)
                .share();
    }

    /**
     * onStart does nothing. onResult dismisses again and shows a success toast with an icon, while
     * error and cancel only show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismiss();
            ToastUtil.showInCenter(mContext, " 分享成功", R.drawable.ic_success);//分享成功后的短吐司
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showInCenter(mContext, " 分享失,请您重新分享");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showInCenter(mContext, " 分享取消");
        }
    };


}
