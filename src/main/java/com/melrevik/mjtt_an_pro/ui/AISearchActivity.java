/*
 * Runs a camera screen that identifies exhibits in one of two modes: by reading a nameplate, or by
 * matching the whole image. The picture comes from CameraView or from a single image picked with
 * Matisse. A camera shot is saved, turned upright, cropped and compressed, then posted as
 * multipart data. Nameplate matches are shown in a result dialog on this page, while image matches
 * open ShowChildImageSearchResultActivity. Capture names and picked paths are kept on the
 * BaseApplication singleton: the capture and picker callbacks write them, the upload methods read
 * them, and onDestroy deletes the cached files.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.cameraview.CameraView;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.ImageRecognitionResultEntity;
import com.melrevik.mjtt_an_pro.entity.RecognitionScenicInfo;
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.events.RefreshAISearchPageEvent;
import com.melrevik.mjtt_an_pro.events.ShowRechargeUnlockResultEvent;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.response.AIHelpEntity;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.ImgUtil;
import com.melrevik.mjtt_an_pro.util.ScreenListener;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.VerticalSeekBar;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowChildNameplateSearchResultDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.TitleImageNoticeDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own click listener, screen-state listener and zoom-bar listener, so every button,
 * the screen-off signal and bar drags all arrive in this class.
 */
public class AISearchActivity extends BaseActivity implements View.OnClickListener, ScreenListener.ScreenStateListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Mode values held in mShowType. Nameplate is the default that onCreate sets.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_NAMEPLATE = 2;
    /**
     * Request code passed to Matisse forResult and matched again in onActivityResult.
     */
    private static final int CHOOSE_PIC = 0x323;//相册返回
    /**
     * Limits the picker to one image, which is why onActivityResult only reads index 0 of the
     * returned paths.
     */
    private static final int IMG_MAX_SIZE = 1; // 图片张数
    private CameraView mCameraView;
    private VerticalSeekBar mSeekBar;
    private TextView mTvNotice, mTvNameplateHelp;
    private ImageView mIvNameplate, mIvNameplateBg, mIvImg, mIvImgBg, mIvShowPic;
    /**
     * Current mode, either TYPE_IMAGE or TYPE_NAMEPLATE. It decides which capture path
     * onPictureTaken and onActivityResult follow.
     */
    private int mShowType;
    /**
     * Image last prepared for upload. It is replaced by the compressed copy, then its path goes to
     * the image result page or is remembered by showResultDialog.
     */
    private File mFile;
    /**
     * Mode whose layout is currently applied. It starts at 0, which matches neither mode, so the
     * first showViewByType call always applies a layout.
     */
    private int mOldType;
    /**
     * Loading dialog for the current request. It is recreated on each upload and dismissed by the
     * callbacks or on return from the result page.
     */
    private NetLoadDialog dialog;
    /**
     * Launch flags read from the intent. Only mImgStatus is used here, to hide the image-mode
     * button when it is false.
     */
    private boolean mNameplateStatus, mImgStatus;
    private ScreenListener mListener;
    private ShowChildNameplateSearchResultDialog mResultDialog;
    /**
     * Last flash state set by the flashlight toggle; it starts off.
     */
    private boolean mOpenFlashlight;
    /**
     * Location data read from the intent. Its fields are sent with both kinds of search and passed
     * on to the result and info pages.
     */
    private RecognitionScenicInfo mInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_ai_search);
        // Registered here and unregistered in onDestroy. The three @Subscribe handlers below
        // receive nothing outside that span.
        EventBus.getDefault().register(this);

        // Screen-state callbacks come back to this activity; onScreenOff closes the page.
        mListener = new ScreenListener(this);
        mListener.begin(this);

        mInfo = getIntent().getParcelableExtra("recognitionscenic_info");
        mNameplateStatus = getIntent().getBooleanExtra("search_nameplate_statue", false);
        mImgStatus = getIntent().getBooleanExtra("search_img_statue", false);
        // Must be set before showViewByType runs. Because mOldType is still 0, the nameplate
        // layout is then applied on first launch.
        mShowType = TYPE_NAMEPLATE; // 默认使用识别牌子搜索
        initViews();
        showViewByType();

        // The nameplate guide dialog appears until this preference reads true. The same check runs
        // again each time nameplate mode is chosen.
        if (!SharePreUtil.getInstance().getBoolean("ai_nameplate_guide", false)) {
            TitleImageNoticeDialog.showTitleImageNoticeDialog(this, 34593);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera start can throw a RuntimeException. In that case the page returns RESULT_OK and
        // closes instead of showing an empty preview.
        try {
            mCameraView.start();
        } catch (RuntimeException e) {
            LogUtil.d("", e);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera while the page is hidden. It is started again in onResume, or in
        // onActivityResult after the image result page returns OK.
        mCameraView.stop();
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_help).setOnClickListener(this);
        findViewById(R.id.iv_big).setOnClickListener(this);
        findViewById(R.id.iv_small).setOnClickListener(this);
        findViewById(R.id.iv_album).setOnClickListener(this);
        findViewById(R.id.iv_take_pic).setOnClickListener(this);
        mSeekBar = findViewById(R.id.seekbar_zoom);
        mSeekBar.setOnSeekBarChangeListener(this);

        mTvNotice = findViewById(R.id.tv_ai_type);
        mIvNameplate = findViewById(R.id.iv_ai_nameplate);
        mIvNameplate.setOnClickListener(this);
        mIvNameplateBg = findViewById(R.id.iv_nameplate_bg);
        mIvImg = findViewById(R.id.iv_ai_img);
        mIvImg.setOnClickListener(this);
        mIvImgBg = findViewById(R.id.iv_img_bg);
        mTvNameplateHelp = findViewById(R.id.tv_nameplate_help);
        mTvNameplateHelp.setOnClickListener(this);

        mCameraView = findViewById(R.id.cameraview);
        // The onPictureTaken method in this callback carries out the capture flow that follows
        // every takePicture call.
        mCameraView.addCallback(mCameraCallBack);
        mCameraView.setAutoFocus(true);

        mIvShowPic = findViewById(R.id.iv_show_pic);

        // Hides image mode when the launching intent did not enable it. Nameplate mode stays
        // available either way.
        mIvImg.setVisibility(mImgStatus ? View.VISIBLE : View.GONE);
    }

    private void showViewByType() {
        // Repeated taps on the mode already shown do nothing, so zoom and cached paths are not
        // reset.
        if (mOldType == mShowType) {
            return;
        }
        if (mShowType == TYPE_NAMEPLATE) {
            mTvNotice.setText("请把展品的名字放置于识别框内");
            mIvNameplateBg.setVisibility(View.VISIBLE);
            mIvImgBg.setVisibility(View.GONE);
            // Zoom is reset to 0 on every mode change, in both the bar and the camera, so the two
            // stay matched.
            mSeekBar.setProgress(0);
            mCameraView.zoom(0);
            mTvNameplateHelp.setVisibility(View.VISIBLE);

            mIvNameplate.setImageResource(R.drawable.ic_ai_nameplate_checked);
            mIvImg.setImageResource(R.drawable.ic_ai_img_def);

            mOldType = TYPE_NAMEPLATE;

            // Only the path strings from image mode are cleared here. The files themselves are
            // deleted in removeFileAndCache.
            BaseApplication.getInstance().mSearchImgPath = "";

            // 切换到牌子识别的时候，清除相册的图片
            BaseApplication.getInstance().mAlbumFilePath = "";
        } else if (mShowType == TYPE_IMAGE) {
            mTvNotice.setText("请把展品放置于识别框内");
            mIvImgBg.setVisibility(View.VISIBLE);
            mIvNameplateBg.setVisibility(View.GONE);
            mSeekBar.setProgress(0);
            mCameraView.zoom(0);
            mTvNameplateHelp.setVisibility(View.GONE);


            mIvNameplate.setImageResource(R.drawable.ic_ai_nameplate_def);
            mIvImg.setImageResource(R.drawable.ic_ai_img_checked);

            mOldType = TYPE_IMAGE;
            // 切换到图像识别的时候，清除牌子搜索的图片
            BaseApplication.getInstance().mSearchNamplatePaht = "";
            // Clearing the nameplate album path means a later nameplate search cannot reuse a
            // gallery image picked in the other mode.
            BaseApplication.getInstance().mNameplateAlbumFilePath = "";
        }
    }

    /**
     * Camera events for the preview. Open and close only defer to the base class.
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

        @Override
        public void onPictureTaken(CameraView cameraView, byte[] data) {
            super.onPictureTaken(cameraView, data);
            try {
                LogUtil.d("onPictureTaken（）");
                // Each mode keeps one capture file named by a timestamp on BaseApplication. The
                // steps are: delete the old file, take a new timestamp name, save the raw bytes,
                // then overwrite the file with a downscaled, upright and cropped bitmap before
                // uploading.
                if (mShowType == TYPE_NAMEPLATE) { // 牌子
                    // 点击一次拍照，删除之前拍照的图片
                    FileUtils.deletFileByPath(FileUtils.getNameplateImageName(BaseApplication.getInstance().mNameplateName));
                    BaseApplication.getInstance().mNameplateName = System.currentTimeMillis();
                    String path = FileUtils.getNameplateImageName(BaseApplication.getInstance().mNameplateName);
                    FileUtils.saveByte2File(data, path); // 保存原图
                    // Reads the orientation from the saved file so the bitmap can be turned
                    // upright before the crop.
                    int digree = ImgUtil.getBitmapDegree(path);
                    Bitmap bitmap = ImgUtil.rotateBitmapByDegree(FileUtils.getSmallBitmap(path), digree);
                    // Crops 10 px from the left, 30 px from the right and 80 px from the top, and
                    // keeps the bottom edge. For example, a 1000x1500 bitmap becomes the 960x1420
                    // region starting at (10,80). A bitmap 40 px wide or narrower, or 80 px tall
                    // or shorter, makes createBitmap throw; the catch below logs it and no upload
                    // starts.
                    FileUtils.saveBitmapToImage(path, Bitmap.createBitmap(bitmap, 10, 80, bitmap.getWidth() - 40, bitmap.getHeight() - 80));
                    // The shutter tap cleared mNameplateAlbumFilePath, so the upload falls back to
                    // the name built from mNameplateName.
                    uploadImgGetResult();
                } else if (mShowType == TYPE_IMAGE) {// 图片
                    // 点击一次拍照，删除之前拍照的图片
                    FileUtils.deletFileByPath(FileUtils.getRecognitionImageName(BaseApplication.getInstance().mRecognitionName));
                    BaseApplication.getInstance().mRecognitionName = System.currentTimeMillis();
                    String path = FileUtils.getRecognitionImageName(BaseApplication.getInstance().mRecognitionName);
                    FileUtils.saveByte2File(data, path);
                    int digree = ImgUtil.getBitmapDegree(path);
                    Bitmap bitmap = ImgUtil.rotateBitmapByDegree(FileUtils.getSmallBitmap(path), digree);
                    FileUtils.saveBitmapToImage(path, Bitmap.createBitmap(bitmap, 10, 80, bitmap.getWidth() - 40, bitmap.getHeight() - 80));
                    // The shutter tap cleared mAlbumFilePath, so loadResult uses this new capture
                    // named by mRecognitionName.
                    loadResult();
                }
            } catch (Exception e) {
                LogUtil.d("hyh", e);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // One debounce guard covers every button, so a quick double tap cannot start two captures
        // or two help requests.
        if (Utils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_help: // 帮助
                getHelpInfo();
                break;
            case R.id.iv_big: {// 放大
                // Steps zoom in by 5 within 0..100. At 97 a tap gives 102, which is clamped to
                // 100; at 100 the value stays 100. Both the bar and the camera are set so they
                // agree.
                int progress = mSeekBar.getProgress();
                if (progress < 100) {
                    progress += 5;
                }
                if (progress > 100) {
                    progress = 100;
                }
                mSeekBar.setProgress(progress);
                mCameraView.zoom(progress);
            }
            break;
            case R.id.iv_small: {// 缩小
                // Mirror of the zoom-in step. At 3 a tap gives -2, which is clamped to 0.
                int progress = mSeekBar.getProgress();
                if (progress > 0) {
                    progress -= 5;
                }
                if (progress < 0) {
                    progress = 0;
                }
                mSeekBar.setProgress(progress);
                mCameraView.zoom(progress);
            }
            break;
            case R.id.iv_ai_nameplate: // 切换到牌子识别
                mShowType = TYPE_NAMEPLATE;
                showViewByType();
                // The guide appears on each switch until its preference is set. Each mode has its
                // own preference key and guide.
                if (!SharePreUtil.getInstance().getBoolean("ai_nameplate_guide", false)) {
                    TitleImageNoticeDialog.showTitleImageNoticeDialog(this, 34593);
                }
                break;
            case R.id.iv_ai_img:// 切换到图片识别
                mShowType = TYPE_IMAGE;
                showViewByType();
                if (!SharePreUtil.getInstance().getBoolean("ai_image_guide", false)) {
                    TitleImageNoticeDialog.showTitleImageNoticeDialog(this, 34594);
                }
                break;
            case R.id.iv_album:// 相册
                // Both storage permissions are required. If either is missing, both are requested
                // and the picker is not opened on this tap.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//判断SD存储权限是否开启
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4162);
                    return;
                }
                openImageChoose();
                break;
            case R.id.iv_take_pic: // 拍照
                // Clearing the current mode's album path makes the upload use the new camera file
                // instead of a gallery image picked earlier.
                if (mShowType == TYPE_NAMEPLATE) { // 牌子
                    BaseApplication.getInstance().mNameplateAlbumFilePath = "";
                } else if (mShowType == TYPE_IMAGE) { // 图片
                    BaseApplication.getInstance().mAlbumFilePath = "";
                }
                // The picture arrives later, asynchronously, in mCameraCallBack.onPictureTaken.
                mCameraView.takePicture();

                break;
            case R.id.tv_nameplate_help:
                TitleImageNoticeDialog.showTitleImageNoticeDialog(this, 34595);
                break;
            case R.id.iv_flashlight:
                // Flips between torch and off, and the flag records which state was last set.
                mOpenFlashlight = !mOpenFlashlight;
                if (mOpenFlashlight) {
                    mCameraView.setFlash(CameraView.FLASH_TORCH);
                } else {
                    mCameraView.setFlash(CameraView.FLASH_OFF);
                }
                break;
        }
    }

    // 打开拍照等
    private void openImageChoose() {
        // Opens a single-image picker that can also take a photo. Photos taken there are written
        // through the given FileProvider authority and directory.
        Matisse.from(this)
                .choose(MimeType.ofImage()) // 设置照片类型
                .theme(R.style.Matisse_Dracula) // 设置主题，是否黑色
                .capture(true) // 启用照相
                .captureStrategy(new CaptureStrategy(true, "com.melrevik.mjtt_an_pro.fileProvider", "img"))
                .imageEngine(new GlideEngine()) // 选用Glide加载图片
                .countable(true) // 显示对应的数字
                .maxSelectable(IMG_MAX_SIZE) // 设置可选最大图片数
                .autoHideToolbarOnSingleTap(true) // 是否自动隐藏上下按钮，单击图片生效
                .thumbnailScale(0.85f) // 图片缩放0.85
                .forResult(CHOOSE_PIC); // 回调结果
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_PIC:
                // Does nothing when the picker was cancelled or returned no paths. Otherwise the
                // first path becomes this mode's album path, and the upload then prefers it over
                // the camera file.
                if (data != null && Matisse.obtainPathResult(data) != null && Matisse.obtainPathResult(data).size() > 0) {
                    if (mShowType == TYPE_NAMEPLATE) { // 牌子
                        BaseApplication.getInstance().mNameplateAlbumFilePath = Matisse.obtainPathResult(data).get(0);
                        uploadImgGetResult();
                    } else if (mShowType == TYPE_IMAGE) { // 图片
                        BaseApplication.getInstance().mAlbumFilePath = Matisse.obtainPathResult(data).get(0);
                        loadResult();
                    }
                }
                break;
            // Request code used by showImageActivity. Only RESULT_OK dismisses the leftover loader
            // and restarts the preview.
            case 4146: // 图像识别结果页返回
                if (resultCode == RESULT_OK) {
                    if (dialog != null) {
                        dialog.dismissDialog();
                    }
                    mCameraView.start();
                }
                break;
        }
    }

    /**
     * 加载图片进行处理
     */
    private void loadResult() {
        // A picked album path wins when set. Otherwise the last camera capture, named by
        // mRecognitionName, is used.
        String path = BaseApplication.getInstance().mAlbumFilePath;
        if (!TextUtils.isEmpty(path)) {
            mFile = new File(path);
        } else {
            String name = FileUtils.getRecognitionImageName(BaseApplication.getInstance().mRecognitionName);
            mFile = new File(name);
        }
        mIvShowPic.setVisibility(View.VISIBLE);

        // The upload and the preview both use the compressed copy, and mFile keeps pointing at it
        // for showImageActivity.
        mFile = ImgUtil.compressFile(this, mFile);
        LogUtil.d("压缩后图片大小：" + ImgUtil.getFileSize(mFile.length()));
        Glide.with(this).load(mFile).centerCrop().into(mIvShowPic);

        // The loader stays up until a callback or the return from the result page dismisses it.
        dialog = new NetLoadDialog(this, R.style.MyDialogStyle);
        dialog.showDialog();
        Map<String, RequestBody> params = new HashMap<>();
        params.put("continent", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mInfo.continent)));
        params.put("country", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mInfo.country)));
        params.put("city", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mInfo.city)));
        params.put("scene", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mInfo.scene)));
        try {
            RequestBody file = RequestBody.create(MediaType.parse("image/*"), mFile);
            // The part name is built so the multipart header reads name="image";
            // filename="<encoded name>", which gives the server a file name. If encoding throws,
            // only the image part is left out and the request is still sent.
            params.put("image\"; filename=\"" + URLEncoder.encode(mFile.getName(), "utf-8"), file);
        } catch (IOException e) {
            LogUtil.d("", e);
        }

        APIUtil.getApi().getImageRecognitionResult(params).enqueue(new Callback<ImageRecognitionResultEntity>() {
            @Override
            public void onResponse(Call<ImageRecognitionResultEntity> call, Response<ImageRecognitionResultEntity> response) {
                // Both outcomes dismiss the loader and hide the preview. Any successful HTTP
                // response opens the result page, whatever its body holds.
                if (dialog != null) {
                    dialog.dismissDialog();
                }
                mIvShowPic.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    showImageActivity(response.body());
                } else {
                    Utils.dealWithErrorInfo(AISearchActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ImageRecognitionResultEntity> call, Throwable t) {
                if (dialog != null) {
                    dialog.dismissDialog();
                }
                Utils.dealwithFailThrowable(AISearchActivity.this, t);
                mIvShowPic.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 图像识别跳转
     *
     * @param data 识别结果
     */
    private void showImageActivity(ImageRecognitionResultEntity data) {
        // When mInfo is missing, an empty RecognitionScenicInfo takes its place so the extra is
        // never null. Request code 4146 links this call back to onActivityResult.
        Intent intent = new Intent(AISearchActivity.this, ShowChildImageSearchResultActivity.class);
        if (mInfo == null) {
            mInfo = new RecognitionScenicInfo();
        }
        intent.putExtra("recognitionscenic_info", mInfo);
        intent.putExtra("recognitionscenic_result", data);
        intent.putExtra("file_path", mFile.getAbsolutePath());
        startActivityForResult(intent, 4146);
    }

    /**
     * 上传图片搜索
     */
    private void uploadImgGetResult() {
        // The loader is shown before compression, so it covers the file work as well as the
        // request.
        dialog = new NetLoadDialog(this, R.style.MyDialogStyle);
        dialog.showDialog();

        // A picked album path wins when set. Otherwise the file name is built from the
        // mNameplateName timestamp.
        String path = BaseApplication.getInstance().mNameplateAlbumFilePath;
        if (!TextUtils.isEmpty(path)) {
            mFile = new File(path);
        } else {
            mFile = new File(FileUtils.getNameplateImageName(BaseApplication.getInstance().mNameplateName));
        }

        mFile = ImgUtil.compressFile(this, mFile);
        LogUtil.d("压缩后图片大小：" + ImgUtil.getFileSize(mFile.length()));

        // Shows the compressed image as a preview while waiting. It stays visible on success until
        // the result dialog is closed.
        Glide.with(this).load(mFile).into(mIvShowPic);
        mIvShowPic.setVisibility(View.VISIBLE);

        Map<String, RequestBody> params = new HashMap<>();
        params.put("scene", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mInfo.scene)));
        // Sends the current user's id and the device model along with the scene and the image.
        params.put("user_id", RequestBody.create(MediaType.parse("text/plain"), BaseApplication.getInstance().getModel().getId() + ""));
        params.put("phone_info", RequestBody.create(MediaType.parse("text/plain"), Build.MODEL));
        try {
            RequestBody file = RequestBody.create(MediaType.parse("image/*"), mFile);
            params.put("image\"; filename=\"" + URLEncoder.encode(mFile.getName(), "utf-8"), file);
        } catch (IOException e) {
            LogUtil.d("", e);
        }


        APIUtil.getApi().nameplateSearch(params).enqueue(new Callback<ImageRecognitionResultEntity>() {
            @Override
            public void onResponse(Call<ImageRecognitionResultEntity> call, Response<ImageRecognitionResultEntity> response) {
                if (dialog != null) {
                    dialog.dismissDialog();
                }
                if (response.isSuccessful()) {
                    // An HTTP success is not enough on its own. A body code of 0 shows the
                    // matches; any other code shows the server message and hides the preview.
                    if (response.body().getCode() == 0) {
                        showResultDialog(response.body().getData(), response.body().getImage_id());
                    } else {
                        ToastUtil.show(AISearchActivity.this, response.body().getMsg());
                        mIvShowPic.setVisibility(View.GONE);
                    }
                } else {
                    Utils.dealWithErrorInfo(AISearchActivity.this, response.errorBody());
                    mIvShowPic.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ImageRecognitionResultEntity> call, Throwable t) {
                if (dialog != null) {
                    dialog.dismissDialog();
                }
                Utils.dealwithFailThrowable(AISearchActivity.this, t);
                mIvShowPic.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Dismisses the loader, remembers the uploaded path so removeFileAndCache can delete it later,
     * and closes any dialog already showing so only one result dialog exists at a time.
     */
    private void showResultDialog(List<ChildScenicSpotResponse> data, int imageId) {
        if (dialog != null) {
            dialog.dismissDialog();
        }
        BaseApplication.getInstance().mSearchNamplatePaht = mFile.getAbsolutePath();
        if (mResultDialog != null && mResultDialog.isShowing()) {
            mResultDialog.dismiss();
        }
        mResultDialog = new ShowChildNameplateSearchResultDialog(this, data, new ShowChildNameplateSearchResultDialog.OnNameplateSearchClickListener() {
            @Override
            public void onClickClose() {
                // Close only hides the preview; dismissing the dialog is left to the dialog
                // itself.
                mIvShowPic.setVisibility(View.GONE);
            }

            @Override
            public void onClickComplete() {
                LogUtil.d("onClickComplete（）");
                if (!Utils.isFastClick()) {
                    // If not logged in, opens LoginActivity and leaves the dialog open. Logged-in
                    // users go to CompleteImgInfoActivity with the scene id, scene name and
                    // search_type 1, and the dialog closes.
                    if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                        startActivity(new Intent(AISearchActivity.this, LoginActivity.class));
                    } else {
                        Intent intent = new Intent(AISearchActivity.this, CompleteImgInfoActivity.class);
                        intent.putExtra("search_scene_id", mInfo.scene);
                        intent.putExtra("search_scene_name", mInfo.scene_name);
                        intent.putExtra("search_type", 1);
                        startActivity(intent);
                        mResultDialog.dismiss();
                        mIvShowPic.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onClickTryAgain() {
                // Hides the preview and closes the dialog so the camera view is free for another
                // shot.
                mResultDialog.dismiss();
                mIvShowPic.setVisibility(View.GONE);
            }
        }, imageId);
        // The back key hides the preview, but returning false lets the dialog still handle the key
        // and close.
        mResultDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    LogUtil.d("onKey()");
                    mIvShowPic.setVisibility(View.GONE);
                }
                return false;
            }
        });
        mResultDialog.show();
    }

    private void getHelpInfo() {
        // Opens the returned help image address in a web page. A non-zero body code does nothing,
        // while HTTP errors and network failures go to the shared error helpers.
        APIUtil.getApi().getAIHelp().enqueue(new Callback<BaseObjResponse<AIHelpEntity>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<AIHelpEntity>> call, Response<BaseObjResponse<AIHelpEntity>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        String helpImg = response.body().getData().getHelp_image();
                        Intent intent = new Intent(AISearchActivity.this, ShowWebPageActivity.class);
                        intent.putExtra("load_url", helpImg);
                        intent.putExtra("mTitleStr", "帮助");
                        intent.putExtra("dont_set_title", true);
                        startActivity(intent);
                    }
                } else {
                    Utils.dealWithErrorInfo(AISearchActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<AIHelpEntity>> call, Throwable t) {
                Utils.dealwithFailThrowable(AISearchActivity.this, t);
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        LogUtil.d("progress = " + progress);
        // Applies each bar change straight to the camera, using the bar value as the zoom level.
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
        // Closing the page when the screen turns off also stops the camera in onPause and deletes
        // cached images in onDestroy.
        LogUtil.d("onScreenOff()");
        finish();
    }

    @Override
    public void onUserPresent() {
        LogUtil.d("onUserPresent()");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowRechargeUnlockResultEvent event) {
        // Events that arrive while the page is closing are ignored. On success, unlock data is
        // reloaded and the result shown depends on the payload type; on failure, the error message
        // is shown as a toast.
        if (isFinishing()) {
            return;
        }
        LogUtil.d("--AI 搜索页---");
        if (event.mIsSuccess) {
            // Reloads all unlock info before the result is shown, so lists opened afterwards
            // reflect the new unlock.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshAISearchPageEvent event) {
        // Failed refreshes and a closing page are ignored. Otherwise an open result dialog redraws
        // its list, with null passed in.
        if (!event.mIsSuccess || isFinishing()) {
            return;
        }
        if (mResultDialog != null) {
            mResultDialog.notifyShowList(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteDownloadEvent event) {
        // Only the "refresh" marker id triggers a redraw, and only after a result dialog has been
        // created.
        if (TextUtils.equals(event.mCityOrScenicId, "refresh") && mResultDialog != null) {
            mResultDialog.notifyShowList(null);
        }
    }

    public void showBalanceUnlockResult(UserOrderResponse orderInfo, String unlockType) {
        if (isFinishing()) {
            return;
        }
        // Clears the stored trade id, then shows the success info only when the unlock entry
        // equals 12325.
        BaseApplication.getInstance().mPayTradeId = "";
        if (BaseApplication.getInstance().getUnlockEntry() == 12325) {
            UnlockUtils.showUnlockSuccessInfo(this, orderInfo, unlockType);
        }
    }

    public void showRechargeUnlockResult(ConfirmWXPayResponse unlockInfo, String unlockType) {
        if (isFinishing()) {
            return;
        }
        // Same entry check as the balance path, but the trade id is not cleared here.
        if (BaseApplication.getInstance().getUnlockEntry() == 12325) {
            UnlockUtils.showUnlockSuccessInfo(this, unlockInfo, unlockType);
        }
    }

    /**
     * 删除本地缓存的图片文件
     */
    private void removeFileAndCache() {
        // 识别图片
        FileUtils.deletFileByPath(FileUtils.getRecognitionImageName(BaseApplication.getInstance().mRecognitionName));
        // Picked gallery files are not deleted; only their path strings are cleared. Capture files
        // and remembered search paths are deleted.
        BaseApplication.getInstance().mAlbumFilePath = "";
        // 识别牌子
        FileUtils.deletFileByPath(FileUtils.getNameplateImageName(BaseApplication.getInstance().mNameplateName));
        BaseApplication.getInstance().mNameplateAlbumFilePath = "";

        // mSearchImgPath is only cleared, never set, in this class, so any file deleted here comes
        // from a path stored elsewhere.
        FileUtils.deletFileByPath(BaseApplication.getInstance().mSearchImgPath);
        // 牌子搜索使用的图片
        FileUtils.deletFileByPath(BaseApplication.getInstance().mSearchNamplatePaht);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the screen listener and EventBus registrations made in onCreate, then deletes
        // the cached images as the last step.
        mListener.unregisterListener();
        EventBus.getDefault().unregister(this);
        removeFileAndCache();
    }
}
