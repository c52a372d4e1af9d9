/*
 * Runs a two-step camera search. Step one (TYPE_NAMEPLATE) captures a nameplate or text and sends
 * it to the presenter's GPT request. Step two (TYPE_IMAGE) captures the exhibit or scenic spot and
 * sends it for recognition, and a recognition result opens AISearchResultActivity. Photos come
 * either from the CameraView callback or from the Matisse album picker via onActivityResult. Their
 * file names and album paths are shared through BaseApplication fields rather than passed as
 * arguments. The presenter reports back through the IAISearchView methods, and onResume resets to
 * step one after returning from the result page.
 */
package com.melrevik.mjtt_an_pro.module.aiSearch;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.cameraview.CameraView;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.ImageRecognitionResultEntity;
import com.melrevik.mjtt_an_pro.entity.RecognitionScenicInfo;
import com.melrevik.mjtt_an_pro.events.ShowRechargeUnlockResultEvent;
import com.melrevik.mjtt_an_pro.module.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.util.DensityUtil;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.ImgUtil;
import com.melrevik.mjtt_an_pro.util.PermissionsUtil;
import com.melrevik.mjtt_an_pro.util.ScreenListener;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.VerticalSeekBar;
import com.melrevik.mjtt_an_pro.wight.dialog.AiImageConfirmation;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowAIErrorDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowAIHelpDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowAILoadingDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.TitleImageNoticeDialog;
import com.yanzhenjie.permission.PermissionListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * The activity is its own click, screen-state and seek-bar listener, and it is the view that
 * AISearchPresenter calls back into.
 */
public class AISearchActivity extends BaseActivity implements View.OnClickListener,
        ScreenListener.ScreenStateListener, SeekBar.OnSeekBarChangeListener,
        IAISearchView {

    private ImageView mIvShowPic;
    private TextView mTvNotice;
    /**
     * Read from the "recognitionscenic_info" extra and handed to the presenter and the error
     * dialog; loadGPT reads its latitude and longitude directly.
     */
    private RecognitionScenicInfo mInfo;

    private CameraView mCameraView;
    private ScreenListener mListener;
    private VerticalSeekBar mSeekBar;
    private LinearLayout title_layout;

    private TextView mTvLab;
    private ShowAILoadingDialog loadingDialog;//loading弹窗
    private ShowAIHelpDialog helpDialog;//帮助弹窗
    private ShowAIErrorDialog errorDialog;//错误弹窗

    /**
     * Caps the picker at one image, so onActivityResult only ever reads index 0 of the returned
     * paths.
     */
    private static final int IMG_MAX_SIZE = 1;//显示最大拍摄图片数
    /**
     * Request code that onActivityResult matches to recognise the picker's reply.
     */
    private static final int CHOOSE_PIC = 803;//标识

    private ImageView mIvNameplateBg, mIvImgBg;
    private TextView mTvNameplateHelp;

    /**
     * Values of mShowType: TYPE_NAMEPLATE is step one, TYPE_IMAGE is step two.
     */
    public static final int TYPE_IMAGE = 1, TYPE_NAMEPLATE = 2;

    private File mFile;
    /**
     * Current step; it decides which file name onPictureTaken writes, which request a picked image
     * triggers, and which layout showViewByType draws.
     */
    private int mShowType;

    /**
     * 是否打开闪光灯
     */
    private boolean mOpenFlashlight;

    /**
     * Rebuilt on every capture, so it always holds the dialog for the most recent photo.
     */
    private AiImageConfirmation imageConfirmation;

    private AISearchPresenter mPresenter;

    /**
     * 网络请求弹窗
     */
    private NetLoadDialog dialog;

    /**
     * 回调
     */
    private CameraView.Callback mCameraCallBack = new CameraView.Callback() {

        @Override
        public void onCameraOpened(CameraView cameraView) {
            super.onCameraOpened(cameraView);

        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            super.onCameraClosed(cameraView);

        }

        // CameraView.takePicture is asynchronous, and the photo bytes arrive here after the
        // shutter tap.
        @Override
        public void onPictureTaken(CameraView cameraView, byte[] data) {
            super.onPictureTaken(cameraView, data);

            // Without the permissions the shot is discarded; the permission listeners do nothing,
            // so the user must shoot again after granting.
            if (!PermissionsUtil.hasPermission(AISearchActivity.this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionsUtil.permission(AISearchActivity.this, getWindow().getDecorView(), new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {

                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {

                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

                return;
            }

            try {
                LogUtil.d("onPictureTaken（）");

                //按拍摄角度旋转照片并裁切
                if (mShowType == AISearchActivity.TYPE_NAMEPLATE) {
                    // Deletes the previous nameplate file, whose name is built from the stored
                    // timestamp, before storing a new timestamp, so only one nameplate photo stays
                    // on disk.
                    FileUtils.deletFileByPath(FileUtils.getNameplateImageName(BaseApplication.getInstance().mNameplateName));
                    BaseApplication.getInstance().mNameplateName = System.currentTimeMillis();
                    String filePath = FileUtils.getNameplateImageName(BaseApplication.getInstance().mNameplateName);
                    File file = new File(filePath);
                    try {
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }

                    // The raw bytes are written first because the rotation and downscale helpers
                    // below take a path and read from that file.
                    FileUtils.saveByte2File(data, filePath);

                    int degree = ImgUtil.getBitmapDegree(filePath);
                    Bitmap bitmap = FileUtils.getSmallBitmap(filePath);
                    Bitmap degreeBitmap = ImgUtil.rotateBitmapByDegree(bitmap, degree);
                    // Crops 10 px from the left, 80 px from the top and 30 px from the right, and
                    // overwrites the same path. For example, a 1000x1500 bitmap keeps 960x1420
                    // starting at (10,80).
                    FileUtils.saveBitmapToImage(filePath, Bitmap.createBitmap(degreeBitmap, 10, 80, degreeBitmap.getWidth() - 40, degreeBitmap.getHeight() - 80));

                    // The photo is sent only when the user confirms; for a nameplate, confirming
                    // runs loadGPT.
                    imageConfirmation = new AiImageConfirmation(AISearchActivity.this, new AiImageConfirmation.ClickDialogListener() {
                        @Override
                        public void clickSure() {
                            loadGPT();
                        }
                    });
                    imageConfirmation.show();

                } else if (mShowType == AISearchActivity.TYPE_IMAGE) {
                    // Step two repeats the same save, rotate and crop flow under the recognition
                    // timestamp, and confirming runs loadResult.
                    FileUtils.deletFileByPath(FileUtils.getRecognitionImageName(BaseApplication.getInstance().mRecognitionName));
                    BaseApplication.getInstance().mRecognitionName = System.currentTimeMillis();
                    String filePath = FileUtils.getRecognitionImageName(BaseApplication.getInstance().mRecognitionName);
                    FileUtils.saveByte2File(data, filePath);

                    int degree = ImgUtil.getBitmapDegree(filePath);
                    Bitmap bitmap = FileUtils.getSmallBitmap(filePath);
                    Bitmap degreeBitmap = ImgUtil.rotateBitmapByDegree(bitmap, degree);
                    FileUtils.saveBitmapToImage(filePath, Bitmap.createBitmap(degreeBitmap, 10, 80, degreeBitmap.getWidth() - 40, degreeBitmap.getHeight() - 80));

                    imageConfirmation = new AiImageConfirmation(AISearchActivity.this, new AiImageConfirmation.ClickDialogListener() {
                        @Override
                        public void clickSure() {
                            loadResult();
                        }
                    });
                    imageConfirmation.show();
                }

            } catch (Exception e) {
                // Any failure while saving, rotating or cropping is only logged, so no
                // confirmation dialog appears for that shot.
                LogUtil.d("ai_search", e);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // EventBus and the screen listener are registered here and released in onDestroy, so the
        // two stay paired.
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_ai_search);

        //注册EventBus
        EventBus.getDefault().register(this);

        mListener = new ScreenListener(this);
        mListener.begin(this);

        mInfo = getIntent().getParcelableExtra("recognitionscenic_info");
        cityId = getIntent().getStringExtra("city_id");
        countryId = getIntent().getStringExtra("country_id");
        // Every launch starts at step one, whatever extras are passed.
        mShowType = TYPE_NAMEPLATE;

        // initViews must run before showViewByType because the latter touches views it looks up.
        initViews();
        showViewByType();

        // The help dialog shows while the "AI_HELP_SHOW" preference is false or absent, and this
        // class never writes it.
        if (!(SharePreUtil.getInstance().getBoolean("AI_HELP_SHOW", false))) {
            helpDialog = new ShowAIHelpDialog(this);
            helpDialog.show();
        }

        // The presenter is built after mInfo is read so it receives the extra.
        mPresenter = new AISearchPresenter(this, mInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The camera restarts on every resume because onPause stops it.
            mCameraView.start();
            // Set by onRecognitionResult: coming back from the result page resets the screen to
            // step one and drops the stored GPT text.
            if (isGoToResult) {
                isGoToResult = false;
                mShowType = TYPE_NAMEPLATE;
                showViewByType();
                gptString = "";
            }
        } catch (RuntimeException e) {
            LogUtil.d("", e);
            // A RuntimeException from starting the camera closes the page with RESULT_OK.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here releases the camera while the page is in the background.
        mCameraView.stop();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // All buttons share onClick, which tells them apart by view id.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_help).setOnClickListener(this);
        findViewById(R.id.iv_big).setOnClickListener(this);
        findViewById(R.id.iv_small).setOnClickListener(this);
        findViewById(R.id.iv_album).setOnClickListener(this);
        findViewById(R.id.iv_take_pic).setOnClickListener(this);
        findViewById(R.id.iv_flashlight).setOnClickListener(this);

        title_layout = (LinearLayout) findViewById(R.id.title_layout);

        mSeekBar = (VerticalSeekBar) findViewById(R.id.seekbar_zoom);
        mSeekBar.setOnSeekBarChangeListener(this);

        mTvNotice = (TextView) findViewById(R.id.tv_ai_type);
        mTvLab = (TextView) findViewById(R.id.tv_ai_lab);

        mIvNameplateBg = (ImageView) findViewById(R.id.iv_nameplate_bg);
        mIvImgBg = (ImageView) findViewById(R.id.iv_img_bg);

        mTvNameplateHelp = (TextView) findViewById(R.id.tv_nameplate_help);
        mTvNameplateHelp.setOnClickListener(this);

        mCameraView = (CameraView) findViewById(R.id.cameraview);
        // 指定轮廓，并裁切
        mCameraView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Converts a 12 dp corner radius to pixels, and the outline follows the view's
                // current size.
                int radius = DensityUtil.dip2px(AISearchActivity.this, 12);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping, the rounded outline would not trim the camera preview.
        mCameraView.setClipToOutline(true);

        // Registering the callback is what routes captured photos to onPictureTaken.
        mCameraView.addCallback(mCameraCallBack);
        mCameraView.setAutoFocus(true);

        mIvShowPic = findViewById(R.id.iv_show_pic);

    }

    //根据是否需要隐藏标签
    private void showViewByType() {
        //默认状态
        //刚进入的状态，以及从结果页返回后
        if (mShowType == TYPE_NAMEPLATE) {
            //提示文案
            mTvNotice.setText("① 拍文字");
            //隐藏角标
            mTvLab.setVisibility(View.GONE);
            //变换背景
            title_layout.setBackgroundResource(R.drawable.bg_ai_search_tip1);
            //显示名片bg
            mIvNameplateBg.setVisibility(View.VISIBLE);
            //隐藏锁定状态bg
            mIvImgBg.setVisibility(View.GONE);
            //缩放还原
            mSeekBar.setProgress(0);
            // Resets both the seek bar and the camera zoom. Clearing the step-two paths after it
            // makes loadResult fall back to a fresh camera file instead of a stale album pick.
            mCameraView.zoom(0);

            //清除拍照缓存
            BaseApplication.getInstance().mSearchImgPath = "";
            //清除相册图片
            BaseApplication.getInstance().mAlbumFilePath = "";

        } else if (mShowType == TYPE_IMAGE) {
            //名片已识别
            //提示文案
            mTvNotice.setText("② 拍展品/景点");
            //显示角标
            mTvLab.setVisibility(View.VISIBLE);
            //变换背景
            title_layout.setBackgroundResource(R.drawable.bg_ai_search_tip2);
            //显示锁定状态bg
            mIvImgBg.setVisibility(View.VISIBLE);
            //隐藏名片bg
            mIvNameplateBg.setVisibility(View.GONE);
            //缩放还原
            mSeekBar.setProgress(0);
            // Step two clears the nameplate caches, since that photo has already been sent.
            mCameraView.zoom(0);

            //清除拍照缓存
            BaseApplication.getInstance().mSearchNamplatePaht = "";
            //清除相册图片
            BaseApplication.getInstance().mNameplateAlbumFilePath = "";

        }
    }

    /**
     * Taken from the intent and only forwarded to the error dialog.
     */
    private String cityId;
    private String countryId;

    @Override
    public void onClick(View view) {
        // Taps arriving too soon after the previous one are dropped.
        if (Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_help:
                getHelpInfo();
                break;
            case R.id.iv_big:
                int progressBig = mSeekBar.getProgress();
                // Zooms in by 5 and clamps at 100. For example, 97 becomes 102 and is clamped to
                // 100, and 100 stays at 100.
                if (progressBig < 100) {
                    progressBig = progressBig + 5;
                }

                if (progressBig <= 100) {
                    mSeekBar.setProgress(progressBig);
                    mCameraView.zoom(progressBig);
                } else {
                    mSeekBar.setProgress(100);
                    mCameraView.zoom(100);
                }
                break;
            case R.id.iv_small:
                int progressSmall = mSeekBar.getProgress();
                // Zooms out by 5 and clamps at 0. For example, 3 becomes -2 and is clamped to 0.
                if (progressSmall > 0) {
                    progressSmall = progressSmall - 5;
                }

                if (progressSmall >= 0) {
                    mSeekBar.setProgress(progressSmall);
                    mCameraView.zoom(progressSmall);
                } else {
                    mSeekBar.setProgress(0);
                    mCameraView.zoom(0);
                }
                break;
            case R.id.iv_album:
                // Opens the picker only once storage permissions are held; a denial shows a toast
                // instead.
                if (!PermissionsUtil.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionsUtil.permission(this, getWindow().getDecorView(), new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> grantPermissions) {
                            openImageChoose();
                        }

                        @Override
                        public void onFailed(int requestCode, List<String> deniedPermissions) {
                            ToastUtil.show(AISearchActivity.this, "请先授予权限");
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    return;
                } else {
                    openImageChoose();
                }
                break;
            case R.id.iv_take_pic:
                // Clears this step's album path so that loadGPT or loadResult falls back to the
                // file the camera is about to write.
                if (mShowType == TYPE_NAMEPLATE) {
                    //清除相册图片
                    BaseApplication.getInstance().mNameplateAlbumFilePath = "";
                } else if (mShowType == TYPE_IMAGE) {
                    //清除相册图片
                    BaseApplication.getInstance().mAlbumFilePath = "";
                }
                // The photo arrives later in onPictureTaken.
                mCameraView.takePicture();
                break;
            case R.id.iv_flashlight:
                // Each tap flips the flag, and the camera flash mode follows it.
                mOpenFlashlight = !mOpenFlashlight;
                if (mOpenFlashlight) {
                    //打开闪光灯
                    mCameraView.setFlash(2);
                } else {
                    mCameraView.setFlash(CameraView.FLASH_OFF);
                }
                break;
            case R.id.tv_nameplate_help://名片提示详情
                TitleImageNoticeDialog.showTitleImageNoticeDialog(this, 34595);
                break;
            default:
                break;
        }
    }

    /**
     * 打开相册并选择图片
     */
    private void openImageChoose() {
        // Single-image picker whose own capture option stores photos through the app's file
        // provider; its reply comes back under CHOOSE_PIC.
        Matisse.from(this)
                .choose(MimeType.ofImage())// 只显示图片
                .theme(R.style.Matisse_Dracula)//黑色主题Matisse_Dracula    亮色主题 R.style.Matisse_Zhihu
                .capture(true)//启用拍照功能
                .captureStrategy(new CaptureStrategy(true, "com.melrevik.mjtt_an_pro.fileProvider", "img"))
                .imageEngine(new GlideEngine())
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .maxSelectable(IMG_MAX_SIZE)//可选的最大数
                .autoHideToolbarOnSingleTap(true)//单击隐藏工具栏
                .thumbnailScale(0.85f)//缩略图的比例
                .forResult(CHOOSE_PIC);//回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_PIC:
                // A cancelled picker or an empty list changes nothing.
                if (data != null) {
                    if (null == Matisse.obtainPathResult(data) || Matisse.obtainPathResult(data).size() <= 0) {
                        return;
                    }

                    // A picked image skips the confirmation dialog that camera shots get and is
                    // sent at once for the current step.
                    if (mShowType == TYPE_NAMEPLATE) {
                        BaseApplication.getInstance().mNameplateAlbumFilePath = Matisse.obtainPathResult(data).get(0);
                        loadGPT();
                    } else if (mShowType == TYPE_IMAGE) {
                        BaseApplication.getInstance().mAlbumFilePath = Matisse.obtainPathResult(data).get(0);
                        loadResult();
                    }
                }
                break;
            case 4146:
                // When this request returns RESULT_OK, any network dialog is dismissed and the
                // camera is restarted.
                if (resultCode == Activity.RESULT_OK) {
                    if (dialog != null) {
                        dialog.dismissDialog();
                    }
                    mCameraView.start();
                }
                break;
        }
    }

    private void loadResult() {
        //拍照识图
        File file;
        // A picked album image takes priority; otherwise the camera file named by the recognition
        // timestamp is used.
        String albumPath = BaseApplication.getInstance().mAlbumFilePath;
        if (!TextUtils.isEmpty(albumPath)) {
            file = new File(albumPath);
        } else {
            String filePath = FileUtils.getRecognitionImageName(BaseApplication.getInstance().mRecognitionName);
            file = new File(filePath);
        }
        // The outcome returns through onRecognitionResult or onRecognitionError.
        mPresenter.loadRecognitionResult(file);
    }

    private void loadGPT() {
        File file;
        // A picked nameplate image takes priority; otherwise a file is built from the path helper
        // and the stored nameplate timestamp.
        String albumPath = BaseApplication.getInstance().mNameplateAlbumFilePath;
        if (!TextUtils.isEmpty(albumPath)) {
            file = new File(albumPath);
        } else {
            String filePath = FileUtils.getNameplateImageName(BaseApplication.getInstance().mNameplateName);
            file = new File(filePath);
        }
        // The GPT reply arrives later in onGptResult or an error callback.
        mPresenter.loadGptResult(file, false, mInfo.latitude, mInfo.longitude);

        //是否需要标签
        mShowType = TYPE_IMAGE;
        showViewByType();
    }

    @Override
    public void showLoading() {
        // Created once and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = new ShowAILoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private int mRetryCount = 0;
    private String translate_id = "";
    /**
     * The last GPT text, set by onGptResult and cleared when returning from the result page.
     */
    private String gptString = "";

    @Override
    public void onRecognitionResult(Object result, String gpt) {
        // Hides the preview image before leaving for the result page.
        mIvShowPic.setVisibility(View.GONE);
        
        // 直接跳转页面
        Intent intent = new Intent(this, AISearchResultActivity.class);
        ImageRecognitionResultEntity imageResult = null;
        // A result of any other type is passed on as a null extra.
        if (result instanceof ImageRecognitionResultEntity) {
            imageResult = (ImageRecognitionResultEntity) result;
        }
        intent.putExtra("imageRecognition", imageResult);
        intent.putExtra("gptString", gpt);
        startActivity(intent);
        mShowType = TYPE_NAMEPLATE;
        // Makes the next onResume reset the screen to step one.
        isGoToResult = true;
    }

    /**
     * Set when the result page opens and cleared by onResume.
     */
    private boolean isGoToResult = false;

    @Override
    public void onRecognitionError(String msg) {
        mIvShowPic.setVisibility(View.GONE);
        ToastUtil.show(this, msg);
    }

    @Override
    public void onGptResult(String result, String translateId) {
        this.gptString = result;
        this.translate_id = translateId;
    }

    @Override
    public void onGptError(String error) {
        ToastUtil.show(this, error);
    }

    @Override
    public void onGptErrorShow(String content, int type) {
        // Dismisses any visible error dialog first, so only one is ever on screen.
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        errorDialog = new ShowAIErrorDialog(this, content, type, mInfo, cityId, countryId);
        errorDialog.show();
    }

    /**
     * 远焦观察 近焦细节
     *
     * @param seekBar
     * @param progress
     * @param fromUser
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both user drags and setProgress calls from the zoom buttons or resets land here, so the
        // camera zoom tracks the bar.
        LogUtil.d("progress = " + progress);
        mCameraView.zoom(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onScreenOn() {
        LogUtil.d("onScreenOn()");
    }

    @Override
    public void onScreenOff() {
        LogUtil.d("onScreenOff()");
        // Turning the screen off closes the page, and onDestroy then deletes the cached photos.
        finish();
    }

    @Override
    public void onUserPresent() {
        LogUtil.d("onUserPresent()");
    }

    //订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowRechargeUnlockResultEvent event) {
        // Events that arrive while the page is closing are ignored.
        if (!isFinishing()) {
            LogUtil.d("--AI 搜索页---");
            // On success the unlock info is refreshed, then the result is shown according to its
            // type; other result types are ignored.
            if (event.mIsSuccess) {
                //刷新解锁信息
                UnlockUtils.loadAllUnlockInfo(this, -1);

                if (event.mResultInfo instanceof ConfirmWXPayResponse) {
                    showRechargeUnlockResult((ConfirmWXPayResponse) event.mResultInfo, event.mUnlockType);
                } else if (event.mResultInfo instanceof UserOrderResponse) {
                    showBalanceUnlockResult((UserOrderResponse) event.mResultInfo, event.mUnlockType);
                }
            } else {
                ToastUtil.show(this, event.mErrorMsg);
            }
        }
    }


    /**
     * 余额支付成功后结果
     *
     * @param item
     */
    public void showBalanceUnlockResult(UserOrderResponse item, String unlockType) {
        // Only the balance path clears the stored trade id; the success info shows only when the
        // unlock entry equals 12325.
        if (!isFinishing()) {
            //清空tradeId
            BaseApplication.getInstance().mPayTradeId = "";
            if (BaseApplication.getInstance().getUnlockEntry() == 12325) {
                //展示结果
                UnlockUtils.showUnlockSuccessInfo(this, item, unlockType);
            }
        }
    }

    /**
     * 充值完成后结果
     *
     * @param item
     */
    public void showRechargeUnlockResult(ConfirmWXPayResponse item, String unlockType) {
        // Unlike the balance path, this one leaves the trade id untouched.
        if (!isFinishing()) {
            if (BaseApplication.getInstance().getUnlockEntry() == 12325) {
                //展示结果
                UnlockUtils.showUnlockSuccessInfo(this, item, unlockType);
            }
        }
    }


    /**
     * 关闭页面删除所有相关缓存
     */
    private void removeFileAndCache() {
        //删除 拍照文件缓存
        String path = FileUtils.getRecognitionImageName(BaseApplication.getInstance().mRecognitionName);
        // Deletes the step-two camera file and clears the album path so no stale pick survives.
        FileUtils.deletFileByPath(path);
        BaseApplication.getInstance().mAlbumFilePath = "";

        String path2 = FileUtils.getNameplateImageName(BaseApplication.getInstance().mNameplateName);
        // Deletes the file built from the nameplate timestamp and clears the nameplate album path.
        FileUtils.deletFileByPath(path2);
        BaseApplication.getInstance().mNameplateAlbumFilePath = "";

        //删除通用搜索  拍照图片缓存
        FileUtils.deletFileByPath(BaseApplication.getInstance().mSearchImgPath);

        //删除名片搜索  拍照图片缓存
        FileUtils.deletFileByPath(BaseApplication.getInstance().mSearchNamplatePaht);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These unregistrations pair with the registrations in onCreate; cached files are removed
        // after them.
        mListener.unregisterListener();
        //解除EventBus注册
        EventBus.getDefault().unregister(this);
        //清除所有缓存文件
        removeFileAndCache();
    }

    /**
     * 获取帮助信息
     */
    private void getHelpInfo() {
        // The URL comes back in onHelpInfoLoaded, and failures come back in onHelpInfoError.
        mPresenter.getHelpInfo();
    }

    @Override
    public void onHelpInfoLoaded(String url) {
        // Opens the help URL in the web page activity with a fixed title.
        Intent i = new Intent(this, ShowWebPageActivity.class);
        i.putExtra("load_url", url);
        i.putExtra("mTitleStr", "帮助");
        i.putExtra("dont_set_title", true);
        startActivity(i);
    }

    @Override
    public void onHelpInfoError(String msg) {
        ToastUtil.show(this, msg);
    }
}
