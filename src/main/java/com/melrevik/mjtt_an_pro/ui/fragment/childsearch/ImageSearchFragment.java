/*
 * Runs a live camera screen for image recognition. The user picks one of three scan types, zooms,
 * toggles the torch, then either takes a photo or picks one from the album. A captured photo is
 * saved, turned upright and cut to a square before `loadResult`. `loadResult` compresses whichever
 * image applies, shows it and uploads it with the type and location fields, then opens the result
 * screen on success. `BaseApplication.mAlbumFilePath` decides the source: capture clears it, so
 * the timestamp-named camera file is used; album pick sets it. The camera is started and stopped
 * with the fragment's resume and pause, on type changes and after returning from the result
 * screen.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.childsearch;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.cameraview.CameraView;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.ImageRecognitionResultEntity;
import com.melrevik.mjtt_an_pro.entity.RecognitionScenicInfo;
import com.melrevik.mjtt_an_pro.ui.activity.imageSearch.ShowChildImageSearchResultActivity;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.ImgUtil;
import com.melrevik.mjtt_an_pro.util.PermissionsUtil;
import com.melrevik.mjtt_an_pro.util.ScreenListener;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.VerticalSeekBar;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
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

import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 图像识别
 */

public class ImageSearchFragment extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ScreenListener.ScreenStateListener {

    private Animation mAnimation;
    private View mViewLine;
    /**
     * Screen-state watcher registered in onCreate and unregistered in onDestroy; its screen-off
     * event closes the hosting activity.
     */
    private ScreenListener mListener;
    private LinearLayout mLlYouhua, mLlDiaoxiang, mLlQita;
    private TextView mTvYouhua, mTvDiaoxiang, mTvQita, mTvNotice, mIvTackPicYouhua, mIvTackPicDiaoxiang, mIvTackPicQita;
    private ImageView mIvYouhua, mIvDiaoxiang, mIvQita, mIvFlashlight,mIvShowImg;
    private View rootView;
    /**
     * Torch state toggled by the flashlight button; starts false, so the first tap turns the torch
     * on.
     */
    private boolean mOpenFlashlight;
    private VerticalSeekBar mSeekBarZoom;
    //识别类型：1.油画；2.雕像；3.其它；
    private int mType = 1;
    private RelativeLayout mRlDaioxiang,mRlOther;

    private CameraView mCameraView;
    /**
     * Image last prepared for upload; set by loadResult before the request, and its path is later
     * handed to the result screen.
     */
    private File mFile;
    /**
     * Location fields sent with every upload; replaced by an empty instance in showImageActivity
     * if still null there.
     */
    private RecognitionScenicInfo mInfo;
    /**
     * Loading dialog created anew on each loadResult call and dismissed when the request ends or
     * the result screen returns OK.
     */
    private NetLoadDialog dialog;

    /**
     * Caps the album picker at a single image, matching onActivityResult, which reads only the
     * first returned path.
     */
    private static final int IMG_MAX_SIZE = 1;


    /**
     * Attaches the bundle only when non-null, so a null bundle leaves the fragment without
     * arguments.
     */
    public static ImageSearchFragment newInstance(Bundle bundle) {
        ImageSearchFragment fragment = new ImageSearchFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Reads the scenic info, loads the scan-line animation and starts listening for screen on/off
     * before any view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mInfo = bundle.getParcelable("info");
        mAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.image_recognition_scan_line);
        mListener = new ScreenListener(getActivity());
        mListener.begin(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is reused across view recreations, so initViews runs again on the same
        // views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_image_search, container, false);
        }
        // Runs on every view creation, reusing the cached views and re-applying the current mType
        // rather than resetting it to 1.
        initViews();
        // A RuntimeException here, for example from starting the camera, ends the hosting activity
        // with RESULT_OK instead of showing a broken preview.
        try {
            checkScanType(mType);
        } catch (RuntimeException e) {
            LogUtil.d("", e);
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
        return rootView;
    }

    /**
     * Looks up every view and wires click, seek and camera listeners; safe to call repeatedly on
     * the same rootView.
     */
    private void initViews() {
        mTvNotice = rootView.findViewById(R.id.tv_show_notice);
        rootView.findViewById(R.id.iv_big).setOnClickListener(this);
        rootView.findViewById(R.id.iv_small).setOnClickListener(this);
        mIvFlashlight = rootView.findViewById(R.id.iv_flashlight);
        mIvFlashlight.setOnClickListener(this);
        mTvYouhua = rootView.findViewById(R.id.tv_youhua);
        mTvDiaoxiang = rootView.findViewById(R.id.tv_diaoxiang);
        mTvQita = rootView.findViewById(R.id.tv_wenwu);
        mIvYouhua = rootView.findViewById(R.id.iv_youhua);
        mIvDiaoxiang = rootView.findViewById(R.id.iv_diaoxiang);
        mIvQita = rootView.findViewById(R.id.iv_qita);
        mLlYouhua = rootView.findViewById(R.id.ll_youhua);
        mLlDiaoxiang = rootView.findViewById(R.id.ll_diaoxiang);
        mLlQita = rootView.findViewById(R.id.ll_qita);
        mLlYouhua.setOnClickListener(this);
        mLlDiaoxiang.setOnClickListener(this);
        mLlQita.setOnClickListener(this);
        mIvTackPicYouhua = rootView.findViewById(R.id.iv_tack_pic_youhua);
        mIvTackPicDiaoxiang = rootView.findViewById(R.id.iv_tack_pic_diaoxiang);
        mIvTackPicQita = rootView.findViewById(R.id.iv_tack_pic_qita);
        mIvTackPicYouhua.setOnClickListener(this);
        mIvTackPicDiaoxiang.setOnClickListener(this);
        mIvTackPicQita.setOnClickListener(this);
        rootView.findViewById(R.id.iv_album).setOnClickListener(this);
        mSeekBarZoom = rootView.findViewById(R.id.seekbar_zoom);
        mSeekBarZoom.setOnSeekBarChangeListener(this);
        mCameraView = rootView.findViewById(R.id.cameraview);
        // Removing before adding keeps exactly one registration of the camera callback when
        // initViews runs again on a reused view.
        mCameraView.removeCallback(mCameraCallBack);
        mCameraView.addCallback(mCameraCallBack);
        mCameraView.setAutoFocus(true);
        mViewLine = rootView.findViewById(R.id.view_line);
        mRlDaioxiang = rootView.findViewById(R.id.rl_diaoxiang);
        mRlOther = rootView.findViewById(R.id.rl_other);
        mIvShowImg = rootView.findViewById(R.id.iv_show_img);
    }

    /**
     * Highlights the chosen type: selected state and 24 text size for it, 18 for the others, and
     * its indicator and capture button shown. The statue panel shows only for 2, the other panel
     * only for 3, each with its own notice text. A value outside 1 to 3 changes none of these
     * views.
     */
    private void checkScanType(int type) {
        if (type == 1) {
            mTvYouhua.setSelected(true);
            mTvDiaoxiang.setSelected(false);
            mTvQita.setSelected(false);
            mTvYouhua.setTextSize(24);
            mTvDiaoxiang.setTextSize(18);
            mTvQita.setTextSize(18);
            mIvYouhua.setVisibility(View.VISIBLE);
            mIvDiaoxiang.setVisibility(View.INVISIBLE);
            mIvQita.setVisibility(View.INVISIBLE);
            mIvTackPicYouhua.setVisibility(View.VISIBLE);
            mIvTackPicDiaoxiang.setVisibility(View.INVISIBLE);
            mIvTackPicQita.setVisibility(View.INVISIBLE);

            mRlOther.setVisibility(View.GONE);
            mRlDaioxiang.setVisibility(View.GONE);

            mTvNotice.setText(getString(R.string.notice_1));
        } else if (type == 2) {
            mTvYouhua.setSelected(false);
            mTvDiaoxiang.setSelected(true);
            mTvQita.setSelected(false);
            mTvYouhua.setTextSize(18);
            mTvDiaoxiang.setTextSize(24);
            mTvQita.setTextSize(18);
            mIvYouhua.setVisibility(View.INVISIBLE);
            mIvDiaoxiang.setVisibility(View.VISIBLE);
            mIvQita.setVisibility(View.INVISIBLE);
            mIvTackPicYouhua.setVisibility(View.INVISIBLE);
            mIvTackPicDiaoxiang.setVisibility(View.VISIBLE);
            mIvTackPicQita.setVisibility(View.INVISIBLE);

            mRlOther.setVisibility(View.GONE);
            mRlDaioxiang.setVisibility(View.VISIBLE);

            mTvNotice.setText(getString(R.string.notice_2));

        } else if (type == 3) {
            mTvYouhua.setSelected(false);
            mTvDiaoxiang.setSelected(false);
            mTvQita.setSelected(true);
            mTvYouhua.setTextSize(18);
            mTvDiaoxiang.setTextSize(18);
            mTvQita.setTextSize(24);
            mIvYouhua.setVisibility(View.INVISIBLE);
            mIvDiaoxiang.setVisibility(View.INVISIBLE);
            mIvQita.setVisibility(View.VISIBLE);
            mIvTackPicYouhua.setVisibility(View.INVISIBLE);
            mIvTackPicDiaoxiang.setVisibility(View.INVISIBLE);
            mIvTackPicQita.setVisibility(View.VISIBLE);

            mRlOther.setVisibility(View.VISIBLE);
            mRlDaioxiang.setVisibility(View.GONE);

            mTvNotice.setText(getString(R.string.notice_3));
        }
        // Runs for every type, so the camera is (re)started and the scan line restarted from its
        // beginning each time the type is applied.
        mCameraView.start();
        mViewLine.clearAnimation();
        mViewLine.startAnimation(mAnimation);
    }

    /**
     * Opens the result screen with the location info, the recognition result and the uploaded file
     * path, waiting for a reply under request code 0x1032.
     */
    private void showImageActivity(ImageRecognitionResultEntity entity) {
        Intent intent = new Intent(getActivity(), ShowChildImageSearchResultActivity.class);
        if (mInfo == null) {
            mInfo = new RecognitionScenicInfo();
        }
        intent.putExtra("recognitionscenic_info", mInfo);
        intent.putExtra("recognitionscenic_result", entity);
        // Relies on loadResult having set mFile before the request was sent.
        intent.putExtra("file_path", mFile.getAbsolutePath());
        startActivityForResult(intent, 0x1032);
    }
    //加载结果
    private void loadResult() {
        // An album path wins; an empty one means the photo came from the camera and lives at the
        // file named by mRecognitionName.
        if (!TextUtils.isEmpty(BaseApplication.getInstance().mAlbumFilePath)){
            mFile = new File(BaseApplication.getInstance().mAlbumFilePath);
        }else {
            mFile = new File(FileUtils.getRecognitionImageName(BaseApplication.getInstance().mRecognitionName));
        }
        mViewLine.setVisibility(View.GONE);
        mViewLine.clearAnimation();
        mIvShowImg.setVisibility(View.VISIBLE);
        //进行图片压缩
        mFile = ImgUtil.compressFile(getContext(), mFile);
        LogUtil.d("压缩后图片大小："+ImgUtil.getFileSize(mFile.length()));
        Glide.with(this).load(mFile).centerCrop().into(mIvShowImg);
        dialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
        dialog.showDialog();
        Map<String, RequestBody> map = new HashMap<>();
        // Each text field becomes a plain-text part; String.valueOf turns a null location field
        // into the text "null" rather than failing.
        map.put("type", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mType)));
        map.put("continent", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mInfo.continent)));
        map.put("country", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mInfo.country)));
        map.put("city", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mInfo.city)));
        map.put("scene", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mInfo.scene)));
        try {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), mFile);
            // The key closes the quoted part name and appends a filename attribute carrying the
            // UTF-8 URL-encoded file name. If encoding throws, the image part is left out and the
            // request still goes with the text fields only.
            map.put("image\"; filename=\"" + URLEncoder.encode(mFile.getName(), "utf-8"), requestFile);
        } catch (IOException e) {
            LogUtil.d("", e);
        }
        // Asynchronous call; both callbacks do nothing once the fragment is detached, otherwise
        // they end the loading state.
        APIUtil.getApi().getImageRecognitionResult(map).enqueue(new Callback<ImageRecognitionResultEntity>() {
            @Override
            public void onResponse(Call<ImageRecognitionResultEntity> call, Response<ImageRecognitionResultEntity> response) {
                // An answer that comes after the user has left this screen is dropped.
                if (!isAdded()) {
                    return;
                }
                // Otherwise the dialog is dismissed on every outcome so the loading screen never
                // stays up after the request ends.
                if (dialog != null) {
                    dialog.dismissDialog();
                }
                // The still preview is hidden on any answer so the live camera shows again.
                mIvShowImg.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    showImageActivity(response.body());
                } else {
                    Utils.dealWithErrorInfo(getActivity(), response.errorBody());
                    // On an error answer the scan line is shown and animated again so the user can
                    // retry.
                    mViewLine.setVisibility(View.VISIBLE);
                    mViewLine.startAnimation(mAnimation);
                }
            }

            // Network or parse failures get the same recovery as an error answer: dialog closed,
            // message shown, preview hidden, scan line restarted.
            @Override
            public void onFailure(Call<ImageRecognitionResultEntity> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                if (dialog != null) {
                    dialog.dismissDialog();
                }
                Utils.dealwithFailThrowable(getActivity(), t);
                mIvShowImg.setVisibility(View.GONE);
                mViewLine.setVisibility(View.VISIBLE);
                mViewLine.startAnimation(mAnimation);
            }
        });
    }


    /**
     * Restarts the preview each time the fragment becomes visible; a start failure is only logged
     * here, unlike the first start in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("onResume()");
        try {
            mCameraView.start();
        } catch (RuntimeException e) {
            LogUtil.d("", e);
        }
    }

    /**
     * Stops the camera whenever the fragment leaves the foreground, including while the result
     * screen or album picker is open.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("onPause()");
        mCameraView.stop();
    }

    /**
     * Pairs with the begin call in onCreate so the screen listener does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener.unregisterListener();
    }

    /**
     * Handles zoom steps, album pick, torch, type selection and capture. Zoom buttons move the
     * seek bar by 5 within 0 to 100; setProgress also fires onProgressChanged when the value
     * changes, so the camera zoom is applied there as well.
     */
    @Override
    public void onClick(View v) {
        int progress;
            switch (v.getId()){
        case R.id.iv_big:
            progress = mSeekBarZoom.getProgress();
            // Example: 97 becomes 102 and is clamped to 100; at 100 nothing is added.
            if (progress < 100) {
                progress += 5;
            }
            if (progress > 100) {
                progress = 100;
            }
            mSeekBarZoom.setProgress(progress);
            mCameraView.zoom(progress);
            break;
        case R.id.iv_small:
            progress = mSeekBarZoom.getProgress();
            // Example: 3 becomes -2 and is clamped to 0; at 0 nothing is subtracted.
            if (progress > 0) {
                progress -= 5;
            }
            if (progress < 0) {
                progress = 0;
            }
            mSeekBarZoom.setProgress(progress);
            mCameraView.zoom(progress);
            break;
        case R.id.iv_album:
            // Ignores rapid repeat taps, then opens the picker directly if storage permissions are
            // held, else after they are granted.
            if (!Utils.isFastClick()) {
                if (PermissionsUtil.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    openImageChoose();
                } else {
                    PermissionsUtil.permission(getActivity(), getActivity().getWindow().getDecorView(),
                            new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantedPermissions) {
                                    openImageChoose();
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {
                                    ToastUtil.show(getActivity(), "请先获取权限");
                                }
                            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
            break;
        case R.id.iv_flashlight:
            // Flips the stored state and sets the flash to torch (continuous light) or off to
            // match.
            mOpenFlashlight = !mOpenFlashlight;
            if (mOpenFlashlight) {
                mCameraView.setFlash(CameraView.FLASH_TORCH);
            } else {
                mCameraView.setFlash(CameraView.FLASH_OFF);
            }
            break;
        case R.id.ll_youhua:
            mType = 1;
            // Stopping first lets checkScanType restart the camera cleanly. The seek bar zoom is
            // then applied again to the restarted camera.
            mCameraView.stop();
            checkScanType(mType);
            mCameraView.zoom(mSeekBarZoom.getProgress());
            break;
        case R.id.ll_diaoxiang:
            mType = 2;
            mCameraView.stop();
            checkScanType(mType);
            mCameraView.zoom(mSeekBarZoom.getProgress());
            break;
        case R.id.ll_qita:
            mType = 3;
            mCameraView.stop();
            checkScanType(mType);
            mCameraView.zoom(mSeekBarZoom.getProgress());
            break;
        case R.id.iv_tack_pic_youhua:
        case R.id.iv_tack_pic_diaoxiang:
        case R.id.iv_tack_pic_qita:
                //先防止是当前正在拍照而按了按钮
            if (!Utils.isFastClick()){
                // Clearing the album path makes loadResult use the camera file that onPictureTaken
                // is about to write; the fast-click guard prevents a second capture while one is
                // running.
                BaseApplication.getInstance().mAlbumFilePath = "";
                mCameraView.takePicture();
            }
            break;

    }
    }

    /**
     * 跳转到文件选择
     */
    private void openImageChoose() {
        // Single-image picker that can also take a photo through the given file provider. The
        // result arrives in onActivityResult under request code 0x3421.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.melrevik.mjtt_an_pro.fileProvider","img"))
                .imageEngine(new GlideEngine())
                .countable(true)
                .maxSelectable(IMG_MAX_SIZE)
                .autoHideToolbarOnSingleTap(true)
                .thumbnailScale(0.85f)
                .forResult(0x3421);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Applies zoom for both user drags and programmatic setProgress calls from the zoom buttons.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        LogUtil.d("progress = " + progress);
        mCameraView.zoom(progress);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onScreenOn() {
    }

    /**
     * Turning the screen off closes the hosting activity rather than leaving the camera screen in
     * place.
     */
    @Override
    public void onScreenOff() {
        LogUtil.d("onScreenOff()");
        getActivity().finish();
    }

    @Override
    public void onUserPresent() {
        LogUtil.d("onUserPresent()");
    }

    /**
     * Only picture capture adds work here; the open and closed hooks just defer to the base
     * callback.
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
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            super.onPictureTaken(cameraView, data);
            try {
                LogUtil.d("onPictureTaken（）");
                // Deletes the previous capture, named from the old timestamp, so at most one
                // camera capture file is kept.
                FileUtils.deletFileByPath(FileUtils.getRecognitionImageName(BaseApplication.getInstance().mRecognitionName));
                // A new current-time stamp names the new file, and loadResult later reads this
                // same stamp to find it.
                BaseApplication.getInstance().mRecognitionName = System.currentTimeMillis();
                String fileAbsolutePath = FileUtils.getRecognitionImageName(BaseApplication.getInstance().mRecognitionName);
                FileUtils.saveByte2File(data, fileAbsolutePath);
                // The orientation is read from the saved file before decoding, then applied to the
                // scaled-down bitmap so the image is upright.
                int degree = ImgUtil.getBitmapDegree(fileAbsolutePath);
                Bitmap bitmap = FileUtils.getSmallBitmap(fileAbsolutePath);
                bitmap = ImgUtil.rotateBitmapByDegree(bitmap, degree);
                //裁剪保存
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Crops a square from the top-left corner with side equal to the shorter edge; for
                // example 3000x4000 gives 3000x3000, dropping the bottom 1000 rows.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width < height ? width : height, width < height ? width : height);
                FileUtils.saveBitmapToImage(fileAbsolutePath, bitmap);
                // Upload starts only after the cropped square has overwritten the saved file.
                loadResult();
            } catch (Exception e) {
                // Any failure while saving or processing is logged and no upload is made, leaving
                // the preview as it was.
                LogUtil.d("hyh", e);
            }
        }
    };

    /**
     * Handles two replies. For 0x1032, the result screen returning OK closes any open loading
     * dialog and restarts the camera. For 0x3421, the first picked album path is stored in
     * BaseApplication and uploaded; a cancel or an empty list does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0x1032) {
            if (resultCode == Activity.RESULT_OK) {
                if (dialog != null) {
                    dialog.dismissDialog();
                }
                mCameraView.start();
            }
        } else if (requestCode == 0x3421) {
            if (resultCode == Activity.RESULT_OK && Matisse.obtainPathResult(data) != null && Matisse.obtainPathResult(data).size() > 0) {
                BaseApplication.getInstance().mAlbumFilePath = Matisse.obtainPathResult(data).get(0);
                loadResult();
            }
        }
    }
}
