/*
 * Runs a camera screen that photographs or picks a nameplate image, uploads it for recognition,
 * shows the matched child scenic spots and then reacts to the results of unlock payments. A camera
 * shot and an album pick both end in uploadImgGetResult. That method picks its source through the
 * application-wide mNameplateAlbumFilePath and mNameplateName fields, compresses and previews the
 * image, posts it, and opens the result dialog on success. Presenter callbacks and EventBus events
 * for unlock results refresh the user model and purchased cities, then refresh that dialog's list.
 * The camera follows the view and resume/pause lifecycle, while the screen listener and the
 * EventBus registration last from onCreate to onDestroy.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.childsearch;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.cameraview.CameraView;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.ImageRecognitionResultEntity;
import com.melrevik.mjtt_an_pro.entity.RecognitionScenicInfo;
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.events.ShowRechargeUnlockResultEvent;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenter;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenterImpl;
import com.melrevik.mjtt_an_pro.presenter.IWXPayEntryPresenter;
import com.melrevik.mjtt_an_pro.presenter.IWXPayEntryPresenterImpl;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.activity.imageSearch.CompleteImgInfoActivity;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.ImgUtil;
import com.melrevik.mjtt_an_pro.util.LogoutUtil;
import com.melrevik.mjtt_an_pro.util.PermissionsUtil;
import com.melrevik.mjtt_an_pro.util.ScreenListener;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.VerticalSeekBar;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowChildNameplateSearchResultDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowImageDialog;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own click, seek-bar, screen-state and presenter-view listener, so every
 * presenter and listener callback lands on the methods below.
 */
public class NameplateSearchFragment extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ScreenListener.ScreenStateListener, IUserMakOrderView, IWXPayEntryView {

    private ScreenListener mListener;
    /**
     * Read from the "info" argument; its scene goes into the upload and to the completion screen,
     * and its city goes into the DeleteDownloadEvent.
     */
    private RecognitionScenicInfo mInfo;

    private CameraView mCameraViewNameplate;
    /**
     * Starts false, so the first flashlight tap switches the torch on and the next one switches it
     * off.
     */
    private boolean mOpenFlashlightNameplate;
    /**
     * Holds the compressed image that was last uploaded; showResultDialog stores its path
     * app-wide, so it must be set before a response arrives.
     */
    private File mFile;
    private VerticalSeekBar mSeekBarZoomNameplate;
    private ImageView mIvShowNameplateImg;
    /**
     * Passed to maxSelectable; with a limit of 1, onActivityResult only ever reads the first
     * returned path.
     */
    private static final int IMG_MAX_SIZE = 1;

    /**
     * A new loading dialog is created for each upload and dismissed by either network callback.
     */
    private NetLoadDialog dialog;
    private View rootView;
    /**
     * The current result dialog; each new result replaces it, and payment and download events
     * refresh its list.
     */
    private ShowChildNameplateSearchResultDialog mResultDialog;
    private ITTCurrencyPresenter ittCurrencyPresenter;
    private IWXPayEntryPresenter mPresenter;

    /**
     * The bundle must hold a parcelable under "info", because onCreate reads it from
     * getArguments() without a check, and a null bundle leaves the fragment with no arguments.
     */
    public static NameplateSearchFragment newInstance(Bundle bundle) {
        NameplateSearchFragment fragment = new NameplateSearchFragment();
        if (null != bundle) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInfo = getArguments().getParcelable("info");
        mListener = new ScreenListener(getActivity());
        // Starts delivery of screen on/off/present events to this fragment; onScreenOff closes the
        // host activity, and onDestroy unregisters the listener.
        mListener.begin(this);
        ittCurrencyPresenter = new ITTCurrencyPresenterImpl(getActivity(), this);
        mPresenter = new IWXPayEntryPresenterImpl(this);
        // Registers the two onMessageEvent subscribers; onDestroy undoes this registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is reused when the fragment view is recreated, so initViews runs again
        // on the same views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_nameplate_search, container, false);
        }
        initViews();
        // If the camera cannot start, the host activity is closed with RESULT_OK instead of
        // showing this screen.
        try {
            mCameraViewNameplate.start();
        } catch (RuntimeException e) {
            LogUtil.d("", e);
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
        return rootView;
    }

    private void initViews() {

        mCameraViewNameplate = (CameraView) rootView.findViewById(R.id.cameraview_nameplate);
        // Removing the callback before adding it keeps it registered only once when initViews runs
        // again on the reused root view.
        mCameraViewNameplate.removeCallback(mCameraCallBackNameplate);
        mCameraViewNameplate.addCallback(mCameraCallBackNameplate);
        mCameraViewNameplate.setAutoFocus(true);

        mSeekBarZoomNameplate = (VerticalSeekBar) rootView.findViewById(R.id.seekbar_zoom_nameplate);
        mSeekBarZoomNameplate.setOnSeekBarChangeListener(this);

        rootView.findViewById(R.id.iv_big_nameplate).setOnClickListener(this);
        rootView.findViewById(R.id.iv_small_nameplate).setOnClickListener(this);

        mIvShowNameplateImg = (ImageView) rootView.findViewById(R.id.iv_show_img_nameplate);

        rootView.findViewById(R.id.iv_album_nameplate).setOnClickListener(this);
        rootView.findViewById(R.id.iv_flashlight_nameplate).setOnClickListener(this);
        rootView.findViewById(R.id.iv_take_pic_nameplate).setOnClickListener(this);

        rootView.findViewById(R.id.iv_help).setOnClickListener(this);
    }

    /**
     * Only onPictureTaken adds behaviour; the open and close hooks just call through to the
     * superclass.
     */
    private CameraView.Callback mCameraCallBackNameplate = new CameraView.Callback() {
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
                // The previous shot's file is deleted under its old timestamp name, and then a new
                // timestamp becomes the name for this shot.
                FileUtils.deletFileByPath(FileUtils.getNameplateImageName(BaseApplication.getInstance().mNameplateName));
                BaseApplication.getInstance().mNameplateName = System.currentTimeMillis();
                String filePath = FileUtils.getNameplateImageName(BaseApplication.getInstance().mNameplateName);
                FileUtils.saveByte2File(data, filePath);

                // The rotation is read from the raw saved file before that file is overwritten,
                // and is then applied to the smaller bitmap from getSmallBitmap.
                int degree = ImgUtil.getBitmapDegree(filePath);
                Bitmap bitmap = FileUtils.getSmallBitmap(filePath);
                Bitmap rotateBitmap = ImgUtil.rotateBitmapByDegree(bitmap, degree);

                int width = rotateBitmap.getWidth();
                // Crops from the top-left a region as wide as the image and shorter than its width
                // by the value returned for 80; for example, width 1080 and a returned 240 give a
                // 1080x840 image.
                rotateBitmap = Bitmap.createBitmap(rotateBitmap, 0, 0, width, width - (int) Utils.convertDpToPixel(80, getContext()));
                // The cropped bitmap overwrites the same path, which is the path
                // uploadImgGetResult rebuilds from mNameplateName.
                FileUtils.saveBitmapToImage(filePath, rotateBitmap);

                // The shutter click cleared mNameplateAlbumFilePath, so the upload takes this
                // camera file.
                uploadImgGetResult();

            } catch (Exception e) {
                LogUtil.d("hyh", e);
            }
        }
    };

    /**
     * Shows the loading dialog, picks and compresses the image, previews it over the camera, then
     * posts it with scene, user id and device model as multipart fields.
     */
    private void uploadImgGetResult() {
        dialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
        dialog.showDialog();

        // A non-empty album path wins; otherwise the file is rebuilt from the current camera
        // timestamp.
        String choosePath = BaseApplication.getInstance().mNameplateAlbumFilePath;
        if (!TextUtils.isEmpty(choosePath)) {
            mFile = new File(choosePath);
        } else {
            mFile = new File(FileUtils.getNameplateImageName((BaseApplication.getInstance().mNameplateName)));
        }

        // The compressed file replaces mFile, so the preview, the upload and the stored search
        // path all use the compressed copy.
        mFile = ImgUtil.compressFile(getContext(), mFile);
        LogUtil.d("压缩后图片大小：" + ImgUtil.getFileSize(mFile.length()));

        Glide.with(this).load(mFile).into(mIvShowNameplateImg);
        mIvShowNameplateImg.setVisibility(View.VISIBLE);

        Map<String, RequestBody> params = new HashMap<>();
        params.put("scene", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mInfo.scene)));
        params.put("user_id", RequestBody.create(MediaType.parse("text/plain"), "" + BaseApplication.getInstance().getModel().getId()));
        params.put("phone_info", RequestBody.create(MediaType.parse("text/plain"), Build.MODEL));
        try {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), mFile);
            // The key closes the part name's quote and appends a filename attribute with the
            // URL-encoded file name; if encoding throws, the image part is left out and the
            // request still goes.
            params.put("image\"; filename=\"" + URLEncoder.encode(mFile.getName(), "utf-8"), requestFile);
        } catch (IOException e) {
            LogUtil.d("", e);
        }


        APIUtil.getApi().nameplateSearch(params).enqueue(new Callback<ImageRecognitionResultEntity>() {
            @Override
            public void onResponse(Call<ImageRecognitionResultEntity> call, Response<ImageRecognitionResultEntity> response) {
                // An answer that comes after the user has left this screen is dropped.
                if (!isAdded()) {
                    return;
                }
                if (dialog != null) {
                    dialog.dismissDialog();
                }
                if (response.isSuccessful()) {
                    // A body code of 0 opens the result dialog with the data and image id; any
                    // other code shows the server's message instead.
                    if (response.body().getCode() == 0) {
                        showResultDialog(response.body().getData(), response.body().getImage_id());
                    } else {
                        ToastUtil.show(getActivity(), response.body().getMsg());
                    }
                } else {
                    // Non-2xx responses go to the shared error handler along with the raw error
                    // body.
                    Utils.dealWithErrorInfo(getActivity(), response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ImageRecognitionResultEntity> call, Throwable t) {
                // The same rule as in onResponse applies: after the user leaves, failures are
                // ignored.
                if (!isAdded()) {
                    return;
                }
                if (dialog != null) {
                    dialog.dismissDialog();
                }
                Utils.dealwithFailThrowable(getActivity(), t);
            }
        });
    }

    /**
     * Closes the loading dialog, records the searched image path app-wide and replaces any open
     * result dialog with a new one for these spots.
     */
    private void showResultDialog(List<ChildScenicSpotResponse> data, int imgId) {
        if (dialog != null) {
            dialog.dismissDialog();
        }
        // Publishes the path of the uploaded compressed image for other screens to read.
        BaseApplication.getInstance().mSearchNamplatePaht = mFile.getAbsolutePath();
        // Only one result dialog is shown at a time; a visible one is closed before the new one
        // opens.
        if (mResultDialog != null && mResultDialog.isShowing()) {
            mResultDialog.dismiss();
        }

        mResultDialog = new ShowChildNameplateSearchResultDialog(getActivity(), data,
                new ShowChildNameplateSearchResultDialog.OnNameplateSearchClickListener() {
                    @Override
                    public void onClickClose() {
                        mIvShowNameplateImg.setVisibility(View.GONE);
                    }

                    @Override
                    public void onClickComplete() {
                        LogUtil.d("onClickComplete（）");
                        // A second tap within the debounce window is ignored, so the next screen
                        // cannot open twice.
                        if (Utils.isFastClick()) {
                            return;
                        }
                        // When the user is not logged in, the login screen opens and the dialog
                        // stays up, so the user can tap Complete again after returning.
                        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            Intent intent = new Intent(getActivity(), CompleteImgInfoActivity.class);
                            intent.putExtra("search_scene_id", mInfo.scene);
                            intent.putExtra("search_scene_name", mInfo.scene_name);
                            intent.putExtra("search_type", 1);
                            startActivity(intent);

                            mResultDialog.dismiss();
                            mIvShowNameplateImg.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onClickTryAgain() {
                        // Closes the dialog and hides the preview; the live camera stays ready for
                        // the next shot.
                        mResultDialog.dismiss();
                        mIvShowNameplateImg.setVisibility(View.GONE);
                    }
                }, imgId);
        mResultDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back hides the preview, and returning false leaves the key to the dialog's
                // default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    LogUtil.d("onKey()");
                    mIvShowNameplateImg.setVisibility(View.GONE);
                }
                return false;
            }
        });
        mResultDialog.show();
    }

    @Override
    public void onResume() {
        // Restarts the camera stopped in onPause; unlike onCreateView, a failure here is only
        // logged.
        super.onResume();
        LogUtil.d("onResume()");
        try {
            mCameraViewNameplate.start();
        } catch (RuntimeException e) {
            LogUtil.d("", e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("onPause()");
        // Releases the camera while the fragment is not in the foreground.
        mCameraViewNameplate.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs the registrations made in onCreate.
        mListener.unregisterListener();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Shared by the two zoom cases, which move the bar and the camera zoom in steps of 5
        // within 0 to 100.
        int progress = 0;
        switch (v.getId()) {
            case R.id.iv_help:
                if (Utils.isFastClick()) {
                    break;
                }
                new ShowImageDialog(getActivity(), R.style.MyDialogStyle).show();
                break;
            case R.id.iv_flashlight_nameplate:
                // Flips the stored state and sets torch or off to match.
                mOpenFlashlightNameplate = !mOpenFlashlightNameplate;
                if (mOpenFlashlightNameplate) {
                    mCameraViewNameplate.setFlash(CameraView.FLASH_TORCH);
                } else {
                    mCameraViewNameplate.setFlash(CameraView.FLASH_OFF);
                }
                break;
            case R.id.iv_album_nameplate:
                if (Utils.isFastClick()) {
                    break;
                }
                // Without all three permissions a request is made, and the picker opens from
                // onSucceed; the return stops this click from also opening it right away.
                if (!PermissionsUtil.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    PermissionsUtil.permission(getActivity(), getActivity().getWindow().getDecorView(), new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> grantPermissions) {
                            openImageChoose();
                        }

                        @Override
                        public void onFailed(int requestCode, List<String> deniedPermissions) {
                            ToastUtil.show(getActivity(), "请先获取权限");
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                    return;
                }
                openImageChoose();
                break;
            case R.id.iv_take_pic_nameplate:
                if (Utils.isFastClick()) {
                    break;
                }
                LogUtil.d("click takePicture（）");
                // Clearing the album path makes the coming upload use the camera file instead of
                // an earlier album pick.
                BaseApplication.getInstance().mNameplateAlbumFilePath = "";
                mCameraViewNameplate.takePicture();
                break;
            case R.id.iv_big_nameplate:
                // The value is stepped up, then capped; for example, 98 becomes 103 and is capped
                // to 100.
                progress = mSeekBarZoomNameplate.getProgress();
                if (progress < 100) {
                    progress += 5;
                }
                progress = progress > 100 ? 100 : progress;
                mSeekBarZoomNameplate.setProgress(progress);
                mCameraViewNameplate.zoom(progress);
                break;
            case R.id.iv_small_nameplate:
                // The value is stepped down, then floored; for example, 3 becomes -2 and is
                // floored to 0.
                progress = mSeekBarZoomNameplate.getProgress();
                if (progress > 0) {
                    progress -= 5;
                }
                progress = progress < 0 ? 0 : progress;
                mSeekBarZoomNameplate.setProgress(progress);
                mCameraViewNameplate.zoom(progress);
                break;
        }
    }

    /**
     * Opens the image picker for one image with camera capture enabled; the picked path comes back
     * to onActivityResult under request code 13346.
     */
    private void openImageChoose() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.melrevik.mjtt_an_pro.fileProvider", "img"))
                .imageEngine(new GlideEngine())
                .countable(true)
                .maxSelectable(IMG_MAX_SIZE)
                .autoHideToolbarOnSingleTap(true)
                .thumbnailScale(0.85f)
                .forResult(13346);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        LogUtil.d("progress = " + progress);
        mCameraViewNameplate.zoom(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 13346:
                // Cancelled picks, missing data and empty path lists are ignored, so the camera
                // stays on screen.
                if (resultCode != Activity.RESULT_OK || data == null || Matisse.obtainPathResult(data) == null || Matisse.obtainPathResult(data).size() <= 0) {
                    break;
                }
                // Stores the first picked path so that uploadImgGetResult takes the album branch.
                BaseApplication.getInstance().mNameplateAlbumFilePath = Matisse.obtainPathResult(data).get(0);
                uploadImgGetResult();
                break;
            case 4146:
                if (resultCode == Activity.RESULT_OK) {
                    // Under request code 4146 the camera is restarted only when the result is
                    // RESULT_OK.
                    mCameraViewNameplate.start();
                }
                break;
        }
    }

    @Override
    public void showBalanceUnlockResult(UserOrderResponse response, String payType) {
        if (!isAdded()) {
            return;
        }

        if (response.getType() == 2) {
            if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
                mPresenter.getPurchasedCity(getActivity());
            }
            ittCurrencyPresenter.getPersonal(getActivity());

            if (BaseApplication.getInstance().getUnlockEntry() == 12327) {
                UnlockUtils.showUnlockSuccessInfo(getActivity(), response, payType);
            }
        }
    }

    @Override
    public void showPaySuccess(String message) {

    }

    @Override
    public void showRechargeUnlockResult(ConfirmWXPayResponse response, String payType) {
        if (!isAdded()) {
            return;
        }

        if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
            mPresenter.getPurchasedCity(getActivity());
            ittCurrencyPresenter.getPersonal(getActivity());
        }
        if (BaseApplication.getInstance().getUnlockEntry() == 12327) {
            UnlockUtils.showUnlockSuccessInfo(getActivity(), response, payType);
        }
    }

    @Override
    public void showFail(String msg, boolean isNewPhoneLogin) {
        ToastUtil.show(getContext(), msg);
        if (isNewPhoneLogin) {
            LogoutUtil.noticeNewPhoneLogin(getContext());
        }
    }

    @Override
    public void showPayFail(String tip) {
        ToastUtil.show(getContext(), tip);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showPersonal(UserModel model) {
        if (!isAdded()) {
            return;
        }

        BaseApplication.getInstance().setModel(model);
        SharePreUtil.getInstance().saveObject("key_user_model", model);
        if (mResultDialog != null)
            mResultDialog.notifyShowList(null);
        initEventBus();
    }

    public void initEventBus() {
        // The city id is staged in the shared mCityId field, posted with a DeleteDownloadEvent and
        // cleared straight after, so the field does not keep this value.
        BaseApplication.getInstance().mCityId = "" + mInfo.city;

        if (!TextUtils.isEmpty(BaseApplication.getInstance().mCityId)) {
            EventBus.getDefault().post(new DeleteDownloadEvent(BaseApplication.getInstance().mCityId, true));
            BaseApplication.getInstance().mCityId = "";
        }
    }

    @Override
    public void showLoadPurchasedCitySuccess() {
        if (mResultDialog != null)
            mResultDialog.notifyShowList(null);
        initEventBus();
    }

    @Override
    public void showLoadPurchasedCityFail(String message) {
        ToastUtil.show(getContext(), message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowRechargeUnlockResultEvent event) {
        if (isAdded()) {
            if (event.mIsSuccess) {
                if (event.mResultInfo instanceof ConfirmWXPayResponse) {
                    showRechargeUnlockResult((ConfirmWXPayResponse) event.mResultInfo, event.mUnlockType);
                } else if (event.mResultInfo instanceof UserOrderResponse) {
                    showBalanceUnlockResult((UserOrderResponse) event.mResultInfo, event.mUnlockType);
                }
            } else {
                ToastUtil.show(getActivity(), event.mErrorMsg);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteDownloadEvent event) {
        // Only the id "refresh" refreshes the result list; this fragment ignores events carrying
        // any other id.
        if (TextUtils.equals(event.mCityOrScenicId, "refresh")) {
            if (mResultDialog != null)
                mResultDialog.notifyShowList(null);
        }
    }

    @Override
    public void onScreenOn() {
        LogUtil.d("onScreenOn()");
    }

    @Override
    public void onScreenOff() {
        LogUtil.d("onScreenOff()");
        // Turning the screen off closes the host activity.
        getActivity().finish();
    }

    @Override
    public void onUserPresent() {
        LogUtil.d("onUserPresent()");
    }
}
