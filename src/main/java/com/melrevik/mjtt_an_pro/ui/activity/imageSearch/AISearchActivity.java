/*
 * Runs a two-step photo search: a picture of text is uploaded to getImageGPTResult and the
 * returned text is kept in gptString, then the screen switches to the exhibit step, whose picture
 * is uploaded with the location fields from mInfo to getImageRecognitionResult before
 * AISearchResultActivity opens with both results. mShowType decides which step a camera shot or
 * album pick belongs to, and therefore whether loadGPT or loadResult receives it. Photo file names
 * and album paths are shared through fields on BaseApplication, so the capture code, the loaders
 * and the cleanup in onDestroy must agree on them. Zoom, torch, help and EventBus unlock-result
 * events are handled alongside the capture flow.
 */
package com.melrevik.mjtt_an_pro.ui.activity.imageSearch;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.cameraview.CameraView;
import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.ImageGPTResultEntity;
import com.melrevik.mjtt_an_pro.entity.ImageRecognitionResultEntity;
import com.melrevik.mjtt_an_pro.entity.RecognitionScenicInfo;
import com.melrevik.mjtt_an_pro.events.ShowRechargeUnlockResultEvent;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.response.AIHelpEntity;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.ui.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.util.DensityUtil;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.ImgUtil;
import com.melrevik.mjtt_an_pro.util.PermissionsUtil;
import com.melrevik.mjtt_an_pro.util.ScreenListener;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.VerticalSeekBar;
import com.melrevik.mjtt_an_pro.wight.dialog.AiImageConfirmation;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowAIErrorDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.TitleImageNoticeDialog;
import com.yanzhenjie.permission.PermissionListener;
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
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * AI 搜索页面
 */
public class AISearchActivity extends BaseActivity implements View.OnClickListener, ScreenListener.ScreenStateListener, SeekBar.OnSeekBarChangeListener {

    private ImageView mIvNameplateBg, mIvImgBg;
    private TextView mTvNameplateHelp;
    private LinearLayout title_layout;
    private FrameLayout rl_bg;
    private CameraView mCameraView;
    private ImageView mIvShowPic;
    private ScreenListener mListener;
    private TextView mTvNotice;
    /**
     * Scenic location passed in by the caller under "recognitionscenic_info"; its continent,
     * country, city and scene fields are sent with every exhibit upload in loadResult.
     */
    private RecognitionScenicInfo mInfo;
    /**
     * Flags read from the launching intent in onCreate; both default to false when the extras are
     * absent.
     */
    private boolean mNameplateStatus, mImgStatus;
    /**
     * Passed to Matisse as maxSelectable, so the picker returns at most one path.
     */
    private static final int IMG_MAX_SIZE = 1;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_NAMEPLATE = 2;
    /**
     * Current step, either TYPE_NAMEPLATE or TYPE_IMAGE; loadGPT moves it to TYPE_IMAGE on success
     * and loadResult moves it back to TYPE_NAMEPLATE after opening the result page.
     */
    private int mShowType;
    /**
     * File most recently prepared for upload; reassigned to the compressed copy before each
     * request.
     */
    private File mFile;
    private NetLoadDialog dialog;
    /**
     * Torch state toggled by the flashlight button; it starts false, so the first tap turns the
     * torch on.
     */
    private boolean mOpenFlashlight;
    private AiImageConfirmation imageConfirmation;
    private VerticalSeekBar mSeekBar;
    /**
     * Request code that onActivityResult matches to recognise results from the Matisse picker.
     */
    private static final int CHOOSE_PIC = 0X323;
    private ShowAIErrorDialog errorDialog;
    private int mOldType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_ai_search);
        // Registration is needed for onMessageEvent to receive unlock events, and it is balanced
        // by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // The listener reports screen events back through onScreenOn, onScreenOff and
        // onUserPresent, and it is unregistered in onDestroy.
        mListener = new ScreenListener(this);
        mListener.begin(this);
        mInfo = getIntent().getParcelableExtra("recognitionscenic_info");
        mNameplateStatus = getIntent().getBooleanExtra("search_nameplate_statue", false);
        mImgStatus = getIntent().getBooleanExtra("search_img_statue", false);
        // Every launch begins at the text step, whatever the incoming extras hold.
        mShowType = TYPE_NAMEPLATE;
        initViews();
        // Must run after initViews because it writes to the views and the camera that initViews
        // looks up.
        showViewByType();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the camera cannot be started, the activity returns RESULT_OK to its caller and closes
        // instead of showing a dead preview.
        try {
            mCameraView.start();
        } catch (RuntimeException rx) {
            LogUtil.d("", rx);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here and starting again in onResume means the preview holds the camera only
        // while the activity is in the foreground.
        mCameraView.stop();
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_help).setOnClickListener(this);
        findViewById(R.id.iv_big).setOnClickListener(this);
        findViewById(R.id.iv_small).setOnClickListener(this);
        findViewById(R.id.iv_album).setOnClickListener(this);
        findViewById(R.id.iv_take_pic).setOnClickListener(this);
        findViewById(R.id.iv_flashlight).setOnClickListener(this);
        rl_bg = findViewById(R.id.rl_bg);
        title_layout = findViewById(R.id.title_layout);
        mSeekBar = findViewById(R.id.seekbar_zoom);
        mSeekBar.setOnSeekBarChangeListener(this);
        mTvNotice = findViewById(R.id.tv_ai_type);
        mIvNameplateBg = findViewById(R.id.iv_nameplate_bg);
        mIvImgBg = findViewById(R.id.iv_img_bg);
        mTvNameplateHelp = findViewById(R.id.tv_nameplate_help);
        mTvNameplateHelp.setOnClickListener(this);
        mCameraView = findViewById(R.id.cameraview);
        // Rounds the preview corners with a radius of 12 dp, converted to pixels for the current
        // screen density each time the outline is requested.
        mCameraView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int mRoundRectRadius = DensityUtil.dip2px(AISearchActivity.this, 12);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        mRoundRectRadius);
            }
        });
        // Without clipping, the outline would only shape the shadow and the preview would still
        // draw square corners.
        mCameraView.setClipToOutline(true);
        // The callback's onPictureTaken is where every shot from iv_take_pic is saved, cropped and
        // confirmed.
        mCameraView.addCallback(mCameraCallBack);
        mCameraView.setAutoFocus(true);
        mIvShowPic = findViewById(R.id.iv_show_pic);
    }

    /**
     * Applies mShowType to the screen by changing the step label, the tip background and the
     * framing overlay. Both branches reset zoom to 0 on the seek bar and on the camera. Each
     * branch also clears the BaseApplication paths that belong to the other step, so stale paths
     * from that step are not reused.
     */
    private void showViewByType() {
        if (mOldType == mShowType) {
            return;
        }
        if (mShowType == TYPE_NAMEPLATE) {
            mTvNotice.setText("① 拍文字");
            title_layout.setBackgroundResource(R.drawable.bg_ai_search_tip1);
            mIvNameplateBg.setVisibility(View.VISIBLE);
            mIvImgBg.setVisibility(View.GONE);
            mSeekBar.setProgress(0);
            mCameraView.zoom(0);
            BaseApplication.getInstance().mSearchImgPath = "";
            BaseApplication.getInstance().mAlbumFilePath = "";
        } else if (mShowType == TYPE_IMAGE) {
            mTvNotice.setText("② 拍展品");
            title_layout.setBackgroundResource(R.drawable.bg_ai_search_tip2);
            mIvImgBg.setVisibility(View.VISIBLE);
            mIvNameplateBg.setVisibility(View.GONE);
            mSeekBar.setProgress(0);
            mCameraView.zoom(0);
            BaseApplication.getInstance().mSearchNamplatePaht = "";
            BaseApplication.getInstance().mNameplateAlbumFilePath = "";
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any branch runs, which also keeps the zoom and
        // torch buttons from double-firing.
        if (Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_album:
                // Storage permission is checked first; when it is missing the picker opens only
                // from the grant callback, and a denial shows a toast instead.
                if (!PermissionsUtil.hasPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionsUtil.permission(this, getWindow().getDecorView(), new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> grantedPermissions) {
                            openImageChoose();
                        }

                        @Override
                        public void onFailed(int requestCode, List<String> deniedPermissions) {
                            ToastUtil.show(AISearchActivity.this, "请先授予权限");
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    return;
                }
                openImageChoose();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_help:
                getHelpInfo();
                break;
            case R.id.tv_nameplate_help:
                TitleImageNoticeDialog.showTitleImageNoticeDialog(this, 34595);
                break;
            // Zooms in by 5 and clamps at 100; for example, progress 97 becomes 102 and is clamped
            // to 100, then it is written to both the seek bar and the camera.
            case R.id.iv_big:
                int diff = 5;
                int progress = mSeekBar.getProgress();
                progress = progress < 100 ? progress + diff : progress;
                progress = progress > 100 ? 100 : progress;
                mSeekBar.setProgress(progress);
                mCameraView.zoom(progress);
                break;
            // Zooms out by 5 and clamps at 0; for example, progress 3 becomes -2 and is clamped to
            // 0.
            case R.id.iv_small:
                diff = 5;
                progress = mSeekBar.getProgress();
                progress = progress > 0 ? progress - diff : progress;
                progress = progress < 0 ? 0 : progress;
                mSeekBar.setProgress(progress);
                mCameraView.zoom(progress);
                break;
            case R.id.iv_take_pic:
                // Clearing the album path for the current step makes loadGPT or loadResult fall
                // back to the camera file named by the timestamp stored in BaseApplication.
                if (mShowType == TYPE_NAMEPLATE) {
                    BaseApplication.getInstance().mNameplateAlbumFilePath = "";
                } else if (mShowType == TYPE_IMAGE) {
                    BaseApplication.getInstance().mAlbumFilePath = "";
                }
                mCameraView.takePicture();
                break;
            case R.id.iv_flashlight:
                // Switches between torch mode and off; the flash is not reset when the step
                // changes.
                mOpenFlashlight = !mOpenFlashlight;
                if (mOpenFlashlight) {
                    mCameraView.setFlash(CameraView.FLASH_TORCH);
                } else {
                    mCameraView.setFlash(CameraView.FLASH_OFF);
                }
                break;
        }
    }

    /**
     * Opens the Matisse image picker with a single-selection limit, and with in-picker capture
     * that stores photos under "img" through the app's file provider authority. The result comes
     * back to onActivityResult under CHOOSE_PIC.
     */
    private void openImageChoose() {
        Matisse.from(AISearchActivity.this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.melrevik.mjtt_an_pro.fileProvider", "img"))
                .imageEngine(new GlideEngine())
                .countable(true)
                .maxSelectable(IMG_MAX_SIZE)
                .autoHideToolbarOnSingleTap(true)
                .thumbnailScale(0.85f)
                .forResult(CHOOSE_PIC);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_PIC:
                // Only the first returned path is used. Album picks skip the confirmation dialog
                // that camera shots get and upload at once for the current step.
                if (data != null && Matisse.obtainPathResult(data) != null && Matisse.obtainPathResult(data).size() > 0) {
                    if (mShowType == TYPE_NAMEPLATE) {
                        BaseApplication.getInstance().mNameplateAlbumFilePath = Matisse.obtainPathResult(data).get(0);
                        loadGPT();
                    } else if (mShowType == TYPE_IMAGE) {
                        BaseApplication.getInstance().mAlbumFilePath = Matisse.obtainPathResult(data).get(0);
                        loadResult();
                    }
                }
                break;
            // When this request code returns RESULT_OK, any loading dialog is closed and the
            // camera preview is restarted.
            case 4146:
                if (resultCode == RESULT_OK) {
                    if (dialog != null) dialog.dismissDialog();
                    mCameraView.start();
                }
                break;
        }
    }

    private CameraView.Callback mCameraCallBack = new CameraView.Callback() {
        @Override
        public void onCameraOpened(CameraView cameraView) {
            super.onCameraOpened(cameraView);
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            super.onCameraClosed(cameraView);
        }

        // Runs after takePicture with the raw image bytes. The bytes are written to a
        // timestamp-named file for the current step, decoded downscaled, rotated, cropped and
        // written back, and then shown in a confirmation dialog whose confirm button starts the
        // upload.
        @Override
        public void onPictureTaken(CameraView cameraView, byte[] data) {
            super.onPictureTaken(cameraView, data);
            // If camera or storage permission is missing, permissions are requested and this shot
            // is dropped; the listeners do nothing, so the user has to press the shutter again.
            if (!PermissionsUtil.hasPermission(AISearchActivity.this,
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionsUtil.permission(AISearchActivity.this, getWindow().getDecorView(), new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {

                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {

                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                return;
            }
            try {
                LogUtil.d("onPictureTaken（）");
                if (mShowType == TYPE_NAMEPLATE) {
                    // The previous text photo, named by the old timestamp, is deleted before a new
                    // timestamp is taken, so only one text photo file is kept at a time.
                    FileUtils.deletFileByPath(FileUtils.getNameplateImageName(BaseApplication.getInstance().mNameplateName));
                    BaseApplication.getInstance().mNameplateName = System.currentTimeMillis();
                    String savePath = FileUtils.getNameplateImageName(BaseApplication.getInstance().mNameplateName);
                    File file = new File(savePath);
                    try {
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                    FileUtils.saveByte2File(data, savePath);
                    // The file is read back as a reduced bitmap and then rotated by the degree
                    // that ImgUtil reads from the saved file, so that the crop below works on an
                    // upright image.
                    Bitmap bitmap = FileUtils.getSmallBitmap(savePath);
                    int degree = ImgUtil.getBitmapDegree(savePath);
                    bitmap = ImgUtil.rotateBitmapByDegree(bitmap, degree);
                    int top = 80;
                    int left = 10;
                    // Crops 80 px from the top, 10 px from the left and 30 px from the right; for
                    // example, a 1000x800 bitmap keeps x 10 to 969 and y 80 to 799, a 960x720
                    // result. A bitmap narrower than 41 px or shorter than 81 px makes
                    // createBitmap throw, and that is caught and logged below.
                    Bitmap cutBitmap = Bitmap.createBitmap(bitmap, left, top, bitmap.getWidth() - (left * 4), bitmap.getHeight() - top);
                    // The cropped bitmap overwrites the saved file, so loadGPT uploads the cropped
                    // image rather than the raw shot.
                    FileUtils.saveBitmapToImage(savePath, cutBitmap);
                    imageConfirmation = new AiImageConfirmation(AISearchActivity.this, new AiImageConfirmation.ClickDialogListener() {
                        @Override
                        public void clickSure() {
                            loadGPT();
                        }
                    });
                    imageConfirmation.show();
                    ((ImageView) imageConfirmation.findViewById(R.id.iv_show_pic)).setImageBitmap(cutBitmap);
                } else if (mShowType == TYPE_IMAGE) {
                    // Same pipeline as the text branch, but it uses the recognition file name and
                    // timestamp and confirms into loadResult.
                    FileUtils.deletFileByPath(FileUtils.getRecognitionImageName(BaseApplication.getInstance().mRecognitionName));
                    BaseApplication.getInstance().mRecognitionName = System.currentTimeMillis();
                    String savePath = FileUtils.getRecognitionImageName(BaseApplication.getInstance().mRecognitionName);

                    FileUtils.saveByte2File(data, savePath);
                    Bitmap bitmap = FileUtils.getSmallBitmap(savePath);
                    int degree = ImgUtil.getBitmapDegree(savePath);
                    bitmap = ImgUtil.rotateBitmapByDegree(bitmap, degree);
                    int top = 80;
                    int left = 10;
                    Bitmap cutBitmap = Bitmap.createBitmap(bitmap, left, top, bitmap.getWidth() - (left * 4), bitmap.getHeight() - top);

                    FileUtils.saveBitmapToImage(savePath, cutBitmap);
                    imageConfirmation = new AiImageConfirmation(AISearchActivity.this, new AiImageConfirmation.ClickDialogListener() {
                        @Override
                        public void clickSure() {
                            loadResult();
                        }
                    });
                    imageConfirmation.show();
                    ((ImageView) imageConfirmation.findViewById(R.id.iv_show_pic)).setImageBitmap(cutBitmap);
                }
            } catch (Exception e) {
                LogUtil.d("hyh", e);
            }
        }
    };
    /**
     * Text returned by the text step, forwarded to AISearchResultActivity; it stays empty until
     * loadGPT succeeds and keeps its last value across later searches.
     */
    private String gptString = "";

    /**
     * Uploads the exhibit photo. An album path takes precedence over the camera file. The file is
     * compressed, a loading dialog is shown, and the four location fields plus the image are sent
     * as multipart parts.
     */
    private void loadResult() {
        String path = BaseApplication.getInstance().mAlbumFilePath;
        if (!TextUtils.isEmpty(path)) {
            mFile = new File(path);
        } else {
            mFile = new File(FileUtils.getRecognitionImageName(BaseApplication.getInstance().mRecognitionName));
        }
        //压缩File
        mFile = ImgUtil.compressFile(this, mFile);
        LogUtil.d("压缩后图片大小：" + ImgUtil.getFileSize(mFile.length()));
        dialog = new NetLoadDialog(this, R.style.MyDialogStyle);
        dialog.showDialog();
        Map<String, RequestBody> paramsMap = new HashMap<>();
        paramsMap.put("continent", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mInfo.continent)));
        paramsMap.put("country", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mInfo.country)));
        paramsMap.put("city", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mInfo.city)));
        paramsMap.put("scene", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mInfo.scene)));
        try {
            //添加用户选择的图片
            MediaType pic = MediaType.parse("image/*");
            RequestBody thePicture = RequestBody.create(pic, mFile);
            // The map key closes the part name and appends a filename attribute, so the part's
            // Content-Disposition carries name "image" plus the file name, URL-encoded as UTF-8.
            paramsMap.put("image\"; filename=\"" + URLEncoder.encode(mFile.getName(), "utf-8"), thePicture);
        } catch (IOException e) {
            LogUtil.d("", e);
        }
        // The request is authenticated with the token of the current user model from
        // BaseApplication.
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getImageRecognitionResult(paramsMap).enqueue(new retrofit2.Callback<ImageRecognitionResultEntity>() {
            @Override
            public void onResponse(Call<ImageRecognitionResultEntity> call, Response<ImageRecognitionResultEntity> response) {
                if (dialog != null) dialog.dismissDialog();
                mIvShowPic.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    ImageRecognitionResultEntity resultEntity = response.body();
                    Intent intent = new Intent(AISearchActivity.this, AISearchResultActivity.class);
                    intent.putExtra("imageRecognition", resultEntity);
                    intent.putExtra("gptString", gptString);
                    startActivity(intent);
                    // Resetting to the text step here takes visual effect in onRestart, when the
                    // user comes back from the result page.
                    mShowType = TYPE_NAMEPLATE;
                } else {
                    // A non-2xx response is handed to the shared error handler with its error
                    // body, and the step is left unchanged so the user can retry.
                    Utils.dealWithErrorInfo(AISearchActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ImageRecognitionResultEntity> call, Throwable t) {
                if (dialog != null) dialog.dismissDialog();
                Utils.dealwithFailThrowable(AISearchActivity.this, t);
                mIvShowPic.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Re-applies mShowType when the activity becomes visible again, which shows the text step
     * after returning from a completed search.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        showViewByType();
    }

    /**
     * Uploads the text photo, preferring an album path over the camera file. On success it stores
     * the returned text and switches the screen to the exhibit step; on failure it shows the
     * server message or a toast.
     */
    private void loadGPT() {
        dialog = new NetLoadDialog(AISearchActivity.this, R.style.MyDialogStyle);
        dialog.showDialog();
        String path = BaseApplication.getInstance().mNameplateAlbumFilePath;
        if (!TextUtils.isEmpty(path)) {
            mFile = new File(path);
        } else {
            mFile = new File(FileUtils.getNameplateImageName(BaseApplication.getInstance().mNameplateName));
        }
        //压缩File
        mFile = ImgUtil.compressFile(this, mFile);
        LogUtil.d("压缩后图片大小：" + ImgUtil.getFileSize(mFile.length()));
        Map<String, RequestBody> paramsMap = new HashMap<>();
        try {
            //添加用户选择的图片
            MediaType pic = MediaType.parse("image/*");
            RequestBody thePicture = RequestBody.create(pic, mFile);
            paramsMap.put("image\"; filename=\"" + URLEncoder.encode(mFile.getName(), "utf-8"), thePicture);
        } catch (IOException e) {
            LogUtil.d("", e);
        }
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getImageGPTResult(paramsMap).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (dialog != null) dialog.dismissDialog();
                try {
                    // The body is read as a raw string and checked as JSON before Gson mapping, so
                    // that the "code" and "msg" fields can be inspected directly.
                    String result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    // A response without a "code" field is ignored silently: the loading dialog is
                    // already closed and the step does not change.
                    if (!jsonObject.has("code")) return;
                    int code = jsonObject.getInt("code");
                    // Code 0 means success. Any other code shows the server's "msg" in an error
                    // dialog, replacing one that is still open, or a generic toast when there is
                    // no "msg".
                    if (code == 0) {
                        if (!TextUtils.isEmpty(result)) {
                            Gson gson = new Gson();
                            ImageGPTResultEntity resultEntity = gson.fromJson(result, ImageGPTResultEntity.class);
                            if (resultEntity != null && resultEntity.getData() != null) {
                                // Advancing to TYPE_IMAGE here is what makes the next shot or
                                // album pick go to loadResult.
                                gptString = resultEntity.getData().getResult();
                                mShowType = TYPE_IMAGE;
                                showViewByType();
                            } else {
                                Utils.dealWithErrorInfo(AISearchActivity.this, response.errorBody());
                            }
                        }
                    } else {
                        if (jsonObject.has("msg")) {
                            String msg = jsonObject.getString("msg");
                            if (errorDialog != null && errorDialog.isShowing()) {
                                errorDialog.dismiss();
                            }
                            errorDialog = new ShowAIErrorDialog(AISearchActivity.this, msg);
                            errorDialog.show();
                        } else {
                            ToastUtil.show(AISearchActivity.this,"未知错误");
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.show(AISearchActivity.this, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure closes the loading dialog and shows the throwable's message;
                // the step stays on text.
                if (dialog != null) dialog.dismissDialog();
                Log.d("onFailure", "onFailure  " + t.getMessage());
                ToastUtil.show(AISearchActivity.this, t.getMessage());
            }
        });
    }

    /**
     * Fetches the help image URL without a token and opens it in ShowWebPageActivity titled "帮助".
     * A successful response with a non-zero code does nothing.
     */
    private void getHelpInfo() {
        APIUtil.getApi().getAIHelp().enqueue(new Callback<BaseObjResponse<AIHelpEntity>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<AIHelpEntity>> call, Response<BaseObjResponse<AIHelpEntity>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        String url = response.body().getData().getHelp_image();
                        Intent intent = new Intent(AISearchActivity.this, ShowWebPageActivity.class);
                        intent.putExtra("load_url", url);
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

    /**
     * This also fires when code calls setProgress with a new value, so the button and reset paths
     * apply the same zoom to the camera twice.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        LogUtil.d("progress = " + progress);
        mCameraView.zoom(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /*****
     * 屏幕监听
     ****/
    @Override
    public void onScreenOn() {
        LogUtil.d("onScreenOn()");
    }

    /**
     * Turning the screen off closes the search, which triggers onDestroy and deletes the captured
     * files.
     */
    @Override
    public void onScreenOff() {
        LogUtil.d("onScreenOff()");
        finish();
    }

    @Override
    public void onUserPresent() {
        LogUtil.d("onUserPresent()");
    }

    /**
     * Delivered on the main thread. Events are ignored while finishing; on success unlock data is
     * reloaded and the result is routed by its concrete type, and on failure the error message is
     * shown as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowRechargeUnlockResultEvent uEvent) {
        if (isFinishing()) {
            return;
        }
        LogUtil.d("--AI 搜索页---");
        if (uEvent.mIsSuccess) {
            //这里需要更新解锁情况
            UnlockUtils.loadAllUnlockInfo(AISearchActivity.this, -1);
            // Other result types are not handled by either branch, so only the reload above runs
            // for them.
            if (uEvent.mResultInfo instanceof ConfirmWXPayResponse) {
                showRechargeUnlockResult((ConfirmWXPayResponse) uEvent.mResultInfo, uEvent.mUnlockType);
            } else if (uEvent.mResultInfo instanceof UserOrderResponse) {
                showBalanceUnlockResult((UserOrderResponse) uEvent.mResultInfo, uEvent.mUnlockType);
            }
        } else {
            ToastUtil.show(AISearchActivity.this, uEvent.mErrorMsg);
        }
    }

    /**
     * 余额解锁成功
     *
     * @param result
     * @param mUnlockType
     */
    public void showBalanceUnlockResult(UserOrderResponse result, String mUnlockType) {
        if (isFinishing()) {
            return;
        }
        BaseApplication.getInstance().mPayTradeId = "";//将该订单设置为空
        if (BaseApplication.getInstance().getUnlockEntry() == 12325) {
            UnlockUtils.showUnlockSuccessInfo(AISearchActivity.this, result, mUnlockType);
        }
    }

    /**
     * 充值解锁成功
     *
     * @param result
     * @param mUnlockType
     */
    public void showRechargeUnlockResult(ConfirmWXPayResponse result, String mUnlockType) {
        if (isFinishing()) {
            return;
        }
        if (BaseApplication.getInstance().getUnlockEntry() == 12325) {
            UnlockUtils.showUnlockSuccessInfo(AISearchActivity.this, result, mUnlockType);
        }
    }

    /**
     * Deletes both timestamp-named capture files and the two search image paths. The album path
     * fields are only cleared, so files picked from the gallery are not deleted.
     */
    private void removeFileAndCache() {
        FileUtils.deletFileByPath(FileUtils.getRecognitionImageName(BaseApplication.getInstance().mRecognitionName));
        BaseApplication.getInstance().mAlbumFilePath = "";
        FileUtils.deletFileByPath(FileUtils.getNameplateImageName(BaseApplication.getInstance().mNameplateName));
        BaseApplication.getInstance().mNameplateAlbumFilePath = "";

        FileUtils.deletFileByPath(BaseApplication.getInstance().mSearchImgPath);
        FileUtils.deletFileByPath(BaseApplication.getInstance().mSearchNamplatePaht);
    }

    /**
     * Unregisters the screen listener and EventBus, matching onCreate, before deleting the files
     * this screen produced.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mListener.unregisterListener();
        EventBus.getDefault().unregister(this);
        removeFileAndCache();
    }

}
