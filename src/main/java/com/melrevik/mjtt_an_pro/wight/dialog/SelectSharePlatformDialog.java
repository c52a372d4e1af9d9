/*
 * Presents a bottom sheet of share targets and, on a click, builds a Umeng ShareAction whose
 * payload depends on mType, which is fixed by whichever constructor was used. Constructors fill
 * mType, mUMImage, mURL, mTitle, mDesc or mShareContent. initViews then shows or hides platform
 * buttons for that mType, and onClick resolves mShareMedia, dismisses the sheet and starts the
 * share. Results come back through shareListener, which posts EventBus events and, when mRecord is
 * set, reports the share to the server. mContext must be an Activity, because every install check
 * and share casts it.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.events.LoadShareAwardInfoEvent;
import com.melrevik.mjtt_an_pro.events.ShareSuccessEvent;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectSharePlatformDialog extends Dialog implements View.OnClickListener {
    /**
     * Each constructor stores the context it was given; it is used for toasts, for building images
     * and for the Activity casts in onClick.
     */
    private Context mContext;

    /**
     * 1-url
     * 0-image
     * 4-常规文字分享-微信及QQ
     */
    private int mType = 0;

    /**
     * Set by every constructor that takes an image, a bitmap or a type; type 4 never reads it.
     */
    private UMImage mUMImage;
    private String mURL;
    private String mTitle;
    private String mDesc;

    // 常规文字分享
    private String mShareContent;

    /**
     * Filled in onClick from the tapped button before the share is built; it is null until the
     * first platform click.
     */
    private SHARE_MEDIA mShareMedia;

    /**
     * Type codes passed in through the type constructors; initViews gives each one its own button
     * set, while onClick sends all three as the same web link.
     */
    public static final int TYPE_SHARE_UNLOCK_ACTIVITY_URL = 17186;
    public static final int TYPE_SHARE_INVITATION_FRIEND_URL = 17202;
    public static final int TYPE_SHARE_INVITE = 9026;

    /**
     * 是否记录分享次数
     */
    private boolean mRecord;

    /**
     * One listener serves every ShareAction this dialog starts, including the text share in
     * shareToWx.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        // On success the sheet closes. Type 5 asks for the reward info to be reloaded; every other
        // type shows a success toast and posts ShareSuccessEvent(true).
        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismiss();
            if (mType == 5) {
                // 分享奖励
                EventBus.getDefault().post(new LoadShareAwardInfoEvent());
            } else {
                ToastUtil.showInCenter(mContext, " 分享成功" , R.drawable.ic_success);
                EventBus.getDefault().post(new ShareSuccessEvent(true));
            }
            // 记录分享次数
            if (mRecord) {
                // Fire-and-forget count report made with the current session token. Both callbacks
                // are empty, so a failed report is dropped without the user seeing anything.
                APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).addShareCount().enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
            }
        }

        // Only logs the message and shows a retry toast; no event is posted and no share is
        // counted.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtil.d("分享错误信息：" + t.getMessage());
            // The callback can arrive off the main thread, so the toast is posted to the main one.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showInCenter(mContext, " 分享失败,请您重新分享");
                }
            });
        }

        // A cancel only shows a toast; nothing is posted and no share is counted.
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showInCenter(mContext, " 分享取消");
        }
    };

    /**
     * Leaves mType at 0, the image share type, and sets no payload.
     */
    public SelectSharePlatformDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public SelectSharePlatformDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected SelectSharePlatformDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    // type == 1,url
    public SelectSharePlatformDialog(Context context, int themeResId, String image, String url) {
        super(context, themeResId);
        this.mContext = context;

        mType = 1;
        // The title is always the app name, and no description is set, so mDesc stays null for
        // this link.
        mTitle = context.getString(R.string.app_name);
        mURL = url;
        mUMImage = new UMImage(context, image);
    }

    /**
     * Image share with mType left at 0. The bitmap is turned into bytes once here, and onClick
     * reuses the same UMImage for whichever platform is tapped.
     */
    public SelectSharePlatformDialog(Context context, int themeResId, Bitmap bitmap) {
        super(context, themeResId);
        this.mContext = context;

        byte[] bitmapBytes = Utils.bitmap2Bytes(bitmap, 32);
        // The logged size is in whole KB by integer division; for example, 150,000 bytes logs as
        // 146KB.
        LogUtil.d("分享图片的初始大小：" + bitmapBytes.length / 1024 + "KB");
        mUMImage = new UMImage(context, bitmapBytes);
    }

    /**
     * Bitmap plus a type chosen by the caller; with type 1, 3, 5 or a TYPE_ constant, the bitmap
     * becomes the thumbnail of a web link.
     */
    public SelectSharePlatformDialog(Context context, int themeResId, Bitmap bitmap, int type, String title, String url, String desc) {
        super(context, themeResId);
        this.mContext = context;

        byte[] bitmapBytes = Utils.bitmap2Bytes(bitmap, 32);
        LogUtil.d("分享图片的初始大小：" + bitmapBytes.length / 1024 + "KB");
        mUMImage = new UMImage(context, bitmapBytes);

        mType = type;
        mTitle = title;
        mURL = url;
        mDesc = desc;
    }

    /**
     * The launcher icon serves as both the image and its own thumbnail, for link shares that have
     * no picture.
     */
    public SelectSharePlatformDialog(Context context, int themeResId, int type, String title, String url, String desc) {
        super(context, themeResId);
        this.mContext = context;

        mType = type;
        mTitle = title;
        mURL = url;
        mDesc = desc;
        mUMImage = new UMImage(context, R.mipmap.ic_launcher);
        mUMImage.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));
    }

    /**
     * The image string is passed to UMImage as it is, and the launcher icon is set as its
     * thumbnail.
     */
    public SelectSharePlatformDialog(Context context, int themeResId, int type, String image, String title, String url, String desc) {
        super(context, themeResId);
        this.mContext = context;

        mType = type;
        mTitle = title;
        mURL = url;
        mDesc = desc;
        mUMImage = new UMImage(context, image);
        mUMImage.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));
    }

    /**
     * Text-only share. It forces type 4, so initViews shows just WeChat and QQ and onClick sends
     * the text through shareToQQ or shareToWx.
     */
    public SelectSharePlatformDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;

        mShareContent = content;
        mType = 4;
    }

    // 分享成功后记录分享次数的弹框
    public SelectSharePlatformDialog(Context context, int type, String image, String title, String url, String desc, boolean record) {
        // Always uses MyDialogStyle, and the same image string serves as both the image and its
        // thumbnail.
        super(context, R.style.MyDialogStyle);
        this.mContext = context;

        mType = type;
        mTitle = title;
        mURL = url;
        mDesc = desc;
        mUMImage = new UMImage(context, image);
        mUMImage.setThumb(new UMImage(mContext, image));

        // Only this constructor can turn counting on, so only its shares reach addShareCount in
        // onResult.
        mRecord = record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews, because the findViewById calls there look
        // inside this layout.
        setContentView(R.layout.dialog_select_share_platform);
        initViews();

        // Places the sheet at the bottom edge, full width, with no offset.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
    }

    /**
     * Wires every platform button and cancel to onClick, then shows only the buttons that suit
     * mType. The Weibo button keeps its layout visibility in every branch, and the page preview
     * shows only for type 5.
     */
    private void initViews() {
        ImageView ivSharePage = findViewById(R.id.iv_play_page_share);
        TextView tvWeChat = findViewById(R.id.tv_wechat);
        tvWeChat.setOnClickListener(this);
        TextView tvMoments = findViewById(R.id.tv_wechat_circle);
        tvMoments.setOnClickListener(this);
        TextView tvQQ = findViewById(R.id.tv_qq);
        tvQQ.setOnClickListener(this);
        TextView tvQzone = findViewById(R.id.tv_qzone);
        tvQzone.setOnClickListener(this);
        TextView tvWeibo = findViewById(R.id.tv_weibo);
        tvWeibo.setOnClickListener(this);
        TextView tvFaceBook = findViewById(R.id.tv_facebook);
        tvFaceBook.setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        if (mType == 4) {
            // 分享类型为文字分享 微信跟QQ
            ivSharePage.setVisibility(View.GONE);
            tvMoments.setVisibility(View.GONE);
            tvQzone.setVisibility(View.GONE);
            tvQQ.setVisibility(View.VISIBLE);
            tvWeChat.setVisibility(View.VISIBLE);
            tvFaceBook.setVisibility(View.GONE);
        } else if(mType == 5){
            ivSharePage.setVisibility(View.VISIBLE);
            tvMoments.setVisibility(View.VISIBLE);
            tvQzone.setVisibility(View.VISIBLE);
            tvWeChat.setVisibility(View.VISIBLE);
            tvQQ.setVisibility(View.VISIBLE);
            tvFaceBook.setVisibility(View.GONE);
        } else if (mType == TYPE_SHARE_UNLOCK_ACTIVITY_URL) {
            ivSharePage.setVisibility(View.GONE);
            tvMoments.setVisibility(View.GONE);
            tvQzone.setVisibility(View.GONE);
            tvQQ.setVisibility(View.VISIBLE);
            tvWeChat.setVisibility(View.VISIBLE);
            tvFaceBook.setVisibility(View.GONE);
        } else if (mType == TYPE_SHARE_INVITATION_FRIEND_URL) {
            ivSharePage.setVisibility(View.GONE);
            tvMoments.setVisibility(View.GONE);
            tvQzone.setVisibility(View.GONE);
            tvQQ.setVisibility(View.VISIBLE);
            tvWeChat.setVisibility(View.VISIBLE);
            tvFaceBook.setVisibility(View.VISIBLE);
        } else if (mType == TYPE_SHARE_INVITE) {
            ivSharePage.setVisibility(View.GONE);
            tvMoments.setVisibility(View.VISIBLE);
            tvQzone.setVisibility(View.GONE);
            tvQQ.setVisibility(View.VISIBLE);
            tvWeChat.setVisibility(View.VISIBLE);
            tvFaceBook.setVisibility(View.GONE);
        } else {
            ivSharePage.setVisibility(View.GONE);
            tvQQ.setVisibility(View.VISIBLE);
            tvWeChat.setVisibility(View.VISIBLE);
            tvMoments.setVisibility(View.VISIBLE);
            tvQzone.setVisibility(View.VISIBLE);
            tvFaceBook.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the tapped button to mShareMedia and returns early when the needed app is missing or
     * cancel is tapped. Otherwise it dismisses the sheet and builds the payload for mType.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wechat:
                if (UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN)) {
                    mShareMedia = SHARE_MEDIA.WEIXIN;
                } else {
                    // When the app is missing, the sheet stays open and no share starts.
                    ToastUtil.show(mContext, "请先安装微信");
                    return;
                }
                break;
            case R.id.tv_wechat_circle:
                // Moments checks the WEIXIN install and Qzone checks the QQ install, not their own
                // SHARE_MEDIA values.
                if (UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN)) {
                    mShareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                } else {
                    ToastUtil.show(mContext, "请先安装微信");
                    return;
                }
                break;
            case R.id.tv_qq:
                if (UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.QQ)) {
                    mShareMedia = SHARE_MEDIA.QQ;
                } else {
                    ToastUtil.show(mContext, "请先安装QQ");
                    return;
                }
                break;
            case R.id.tv_qzone:
                if (UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.QQ)) {
                    mShareMedia = SHARE_MEDIA.QZONE;
                } else {
                    ToastUtil.show(mContext, "请先安装QQ");
                    return;
                }
                break;
            // Weibo and Facebook skip the install check and go straight to the share.
            case R.id.tv_weibo:
                mShareMedia = SHARE_MEDIA.SINA;
                break;
            case R.id.tv_facebook:
                mShareMedia = SHARE_MEDIA.FACEBOOK;
                break;
            case R.id.btn_cancel:
                dismiss();
                return;
            // An unknown view id keeps the previous mShareMedia, which is null before any platform
            // click.
            default:
                break;
        }
        // Every click other than cancel dismisses and then falls through to the share for the
        // current type.
        dismiss();
        // Type 0 sends the image alone, with no link, title or description.
        if (mType == 0) {
            // image
            new ShareAction((Activity) mContext).withMedia(mUMImage).setPlatform(mShareMedia).setCallback(shareListener).share();
        } else if (mType == 1) {
            // url
            UMWeb web = new UMWeb(mURL);
            web.setTitle(mTitle);
            web.setThumb(mUMImage);
            web.setDescription(mDesc);
            new ShareAction((Activity) mContext).withMedia(web).setPlatform(mShareMedia).setCallback(shareListener).share();
        } else if (mType == 2) {
            UMWeb web = new UMWeb(mURL);
            web.setTitle(mTitle);
            web.setThumb(mUMImage);
            web.setDescription("电子导游 语音讲解 景点介绍美景听听App--全球景点");
            new ShareAction((Activity) mContext).withMedia(web).setPlatform(mShareMedia).setCallback(shareListener).share();
        } else if (mType == 3) {
            UMWeb web = new UMWeb(mURL);
            web.setTitle(mTitle);
            web.setThumb(mUMImage);
            // A null or empty description is replaced by a run of spaces, so type 3 always sets a
            // description.
            if (TextUtils.isEmpty(mDesc) || mDesc.length() == 0) {
                web.setDescription("     ");
            } else {
                web.setDescription(mDesc);
            }
            new ShareAction((Activity) mContext).withMedia(web).setPlatform(mShareMedia).setCallback(shareListener).share();
        } else if (mType == 4) {
            if (mShareMedia == SHARE_MEDIA.QQ) {
                shareToQQ(mContext, mShareContent);
            } else if (mShareMedia == SHARE_MEDIA.WEIXIN) {
                shareToWx(mContext, mShareContent);
            }
        } else if (mType == 5) {
            UMWeb web = new UMWeb(mURL);
            web.setThumb(mUMImage);
            web.setTitle(mTitle);
            web.setDescription(mDesc);
            new ShareAction((Activity) mContext).withMedia(web).setPlatform(mShareMedia).setCallback(shareListener).share();
        } else if (mType == TYPE_SHARE_UNLOCK_ACTIVITY_URL ||
                mType == TYPE_SHARE_INVITATION_FRIEND_URL
                || mType == TYPE_SHARE_INVITE) {
            UMWeb web = new UMWeb(mURL);
            web.setThumb(mUMImage);
            web.setTitle(mTitle);
            web.setDescription(mDesc);
            new ShareAction((Activity) mContext).withMedia(web).setPlatform(mShareMedia).setCallback(shareListener).share();
        }
    }

    /**
     * Sends the plain text straight to a QQ activity with an explicit intent instead of the SDK.
     * shareListener gets no callback, so no success event or count follows.
     */
    private void shareToQQ(Context context, String content) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.setType("text/plain");
        intent.setPackage("com.tencent.mobileqq");
        intent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        // A missing or refusing target makes startActivity throw; any exception turns into a toast
        // instead of a crash.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showInCenter(context, "未安装QQ，或QQ版本过低！");
        }
    }

    /**
     * WeChat text goes through the SDK, so the same shareListener reports the result.
     */
    private void shareToWx(Context context, String content) {
        new ShareAction((Activity) context)
                .withText(content)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();
    }
}
