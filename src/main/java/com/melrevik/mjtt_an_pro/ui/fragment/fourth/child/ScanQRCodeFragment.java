/*
 * Scans QR and Data Matrix codes with ML Kit, either from the live CameraX preview or from one
 * image picked from the gallery, then freezes the frame and places a tappable marker over each
 * code it found. Live frames go through MlKitAnalyzer into maxResults, maxBitmap and startTime,
 * which freezePreview reads and resumePreview resets. Tapping a marker passes the code's raw value
 * to onReturnScanResult. Values starting with "?app=" load scene data through Retrofit and then
 * play audio or open ChildScenicActivity. Other values are posted to the guider endpoint and the
 * reply is shown in a dialog. initViews must run before startCamera, because startCamera uses
 * previewView.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.fourth.child;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.mlkit.vision.MlKitAnalyzer;
import androidx.camera.view.LifecycleCameraController;
import androidx.camera.view.PreviewView;
import androidx.core.content.FileProvider;
import androidx.core.util.Consumer;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.BaseReslutDataResponse;
import com.melrevik.mjtt_an_pro.events.ScanQRUnlockEvent;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;
import com.melrevik.mjtt_an_pro.util.PermissionsUtil;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.InputScanCodeAfterDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.UnlockPlayDialog;
import com.yanzhenjie.permission.PermissionListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that owns the camera controller, the ML Kit scanner and the frozen-frame overlay, and
 * handles its own clicks through onClick.
 */
public class ScanQRCodeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code passed to Matisse in choosePicture and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT_PICTURE = 102;
    private View mRootView;
    /**
     * The fragment's arguments. onCreate reads "show_btn" from it without a null check, so the
     * fragment needs a non-null bundle at creation.
     */
    private Bundle mBundle;
    /**
     * When true, initViews shows the "my QR code" entry and wires its click handler.
     */
    private boolean mShowMyQRCode;
    private TextView mTvMyQRCode;
    /**
     * Holds whichever result dialog was shown last. It is shared by the success and failure
     * dialogs, and each one replaces the previous reference.
     */
    private InputScanCodeAfterDialog mAfterDialog;
    private UnlockPlayDialog unlockPlayDialog;


    /**
     * Created in onViewCreated. It is bound to this fragment's lifecycle in startCamera and
     * resumePreview, and unbound in freezePreview.
     */
    private LifecycleCameraController cameraController;
    private ExecutorService cameraExecutor;
    /**
     * Rebuilt by startCamera and used both by the live analyzer and by gallery-image scanning in
     * onActivityResult. It is closed in onDestroy.
     */
    private BarcodeScanner barcodeScanner;

    /**
     * Largest barcode list seen since the last reset. It is replaced by reference, never appended
     * to, so resumePreview assigns a fresh list instead of clearing it.
     */
    private List<Barcode> maxResults = new ArrayList<>();
    /**
     * Copy of the preview frame taken when maxResults last grew, so markers are drawn over the
     * frame the codes came from.
     */
    private Bitmap maxBitmap;

    private ImageView frozenImageView;

    private FrameLayout flLayer;
    private PreviewView previewView;
    private TextView reStart;
    private TextView reStartTip;

    /**
     * Start of the 600 ms settle window. It is reset in startCamera, on each empty frame before
     * the first detection, and in resumePreview.
     */
    private long startTime = 0;


    /**
     * Factory method. The bundle is attached only when non-null, and onCreate relies on it being
     * present.
     */
    public static ScanQRCodeFragment newInstance(Bundle bundle) {
        ScanQRCodeFragment fragment = new ScanQRCodeFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = getArguments();
        // Read once here. Later changes to the bundle, such as onClick clearing "show_btn", do not
        // update this field.
        mShowMyQRCode = mBundle.getBoolean("show_btn");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached and reused when the view is recreated, but initViews still
        // runs each time to look up views and re-attach listeners.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.activity_scan_qrcode, container, false);
        }
        initViews();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The controller must exist before startCamera, which installs the analyzer on it and
        // binds it.
        cameraController = new LifecycleCameraController(getActivity());
        startCamera();
    }

    /**
     * Builds a scanner limited to QR and Data Matrix, closing any earlier one. On API 28 and above
     * it installs the live analyzer. Context.getMainExecutor exists only from API 28, so on older
     * devices the preview is bound with no analysis.
     */
    private void startCamera() {
        BarcodeScannerOptions barcodeOptions = new BarcodeScannerOptions.Builder()
                .setBarcodeFormats(
                        Barcode.FORMAT_QR_CODE,
                        Barcode.FORMAT_DATA_MATRIX
                )
                .build();
        if (barcodeScanner != null) {
            barcodeScanner.close();
        }
        barcodeScanner = BarcodeScanning.getClient(barcodeOptions);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            startTime = System.currentTimeMillis();
            List<BarcodeScanner> barcodeScanners = new ArrayList<>();
            barcodeScanners.add(barcodeScanner);

            // View-referenced coordinates make ML Kit report bounding boxes in PreviewView space.
            // Results arrive on the main executor, so the fields here are only touched on the UI
            // thread.
            cameraController.setImageAnalysisAnalyzer(_mActivity.getMainExecutor(), new MlKitAnalyzer(barcodeScanners, ImageAnalysis.COORDINATE_SYSTEM_VIEW_REFERENCED, _mActivity.getMainExecutor(), new Consumer<MlKitAnalyzer.Result>() {
                @Override
                public void accept(MlKitAnalyzer.Result result) {
                    List<Barcode> barcodes = result.getValue(barcodeScanner);
                    Log.d("", "---scan--- acc  " + (barcodes == null));
                    // Empty frames only reset the timer while nothing has been collected. Once any
                    // code has been seen, empty frames fall through, and because the first check
                    // short-circuits, barcodes may still be null below.
                    if (maxResults.size() == 0 && (barcodes == null || barcodes.size() == 0 || barcodes.get(0) == null)) {
                        startTime = System.currentTimeMillis();
                        return;
                    }
                    Log.d("", "---scan--0- " + maxResults.size());
                    // Keeps the richest frame. For example, frames with 1, then 2, then 1 codes
                    // leave maxResults holding the 2-code list and its bitmap. Null or smaller
                    // results leave the stored frame unchanged.
                    if (barcodes != null && barcodes.size() > maxResults.size()) {
                        maxResults = barcodes;
                        // previewView.getBitmap captures what is currently displayed, and
                        // createBitmap copies it so later frames do not alter the stored image.
                        maxBitmap = Bitmap.createBitmap(previewView.getBitmap());
                    }
                    long diffTime = System.currentTimeMillis() - startTime;
                    // Freezes once more than 600 ms have passed since startTime. For example, if
                    // the last empty frame came at t=0 and codes appear at t=100, the first frame
                    // after t=600 that still has a stored result triggers freezePreview.
                    if (diffTime > 600 && maxResults.size() > 0) {
                        freezePreview(maxBitmap, maxResults);
                    }
                }
            }));
        }

        // Binds the controller to this fragment's lifecycle and attaches it to the view, so the
        // camera starts and stops with the fragment.
        cameraController.bindToLifecycle(this);
        previewView.setController(cameraController);
    }

    /**
     * Applies the same uniform scale to every edge and then shifts by the centring offset. For
     * example, left=100, scale=2 and offsetX=10 give 210.
     */
    private RectF convertBarcodeRect(Rect rect, float scale, float offsetX, float offsetY) {
        return new RectF(
                rect.left * scale + offsetX,
                rect.top * scale + offsetY,
                rect.right * scale + offsetX,
                rect.bottom * scale + offsetY
        );
    }

    /**
     * 冻结相机预览
     *
     * @param frozenBitmap 冻结时的画面帧图片
     * @param results      识别到的条码
     */
    private void freezePreview(Bitmap frozenBitmap, List<Barcode> results) {
        // Replaces the displayed frame and removes both overlay drawings and the marker views from
        // any earlier freeze, so markers never pile up.
        frozenImageView.setImageBitmap(frozenBitmap);
        // 移除原有画面帧图片上的标记
        frozenImageView.getOverlay().clear();
        // 移除原有标记弹窗
        flLayer.removeAllViews();

        // 预览窗裁剪后的宽度和高度
        int viewWidth = Utils.getScreenWidth(_mActivity);
        int viewHeight = Utils.getWindowHeight(_mActivity);
        // 冻结时画面帧裁剪后的宽度和高度
        int bitmapWidth = frozenBitmap.getWidth();
        int bitmapHeight = frozenBitmap.getHeight();
        // 计算冻结时画面帧的宽高缩放到当前画面预览窗的宽高的缩放比例
        float scale = Math.min((float) viewWidth / bitmapWidth, (float) viewHeight / bitmapHeight);
        // 计算冻结时画面帧的偏移量，使其居中显示在预览窗中
        float offsetX = (viewWidth - bitmapWidth * scale) / 2;
        // Fits the frame inside the screen while keeping its aspect ratio, with the leftover space
        // split evenly. For example, a 1080x2000 view with a 540x900 bitmap gives scale = min(2.0,
        // 2.22) = 2, offsetX = 0 and offsetY = (2000 - 1800) / 2 = 100.
        float offsetY = (viewHeight - bitmapHeight * scale) / 2;

        // One marker view is inflated for each barcode in the list. An empty list just shows the
        // frozen frame with no markers.
        for (Barcode barcode : results) {
            Log.d("", "---scan--0- " + barcode.getBoundingBox().left + " " + barcode.getBoundingBox().top + "  " + barcode.getBoundingBox().right + "    " + barcode.getBoundingBox().bottom);
            Log.d("", "---scan--2- " + barcode.getDisplayValue());
            // 根据画面帧中条码的位置信息，计算其在当前画面预览窗中的位置
            RectF convertedRect = convertBarcodeRect(barcode.getBoundingBox(), scale, offsetX, offsetY);
            // 添加标记
            View tipView = LayoutInflater.from(_mActivity).inflate(R.layout.scan_tip_layout, null);
            Log.d("", "---scan--3-  " + scale + "  " + offsetX + "  " + offsetY + "  " + convertedRect.left + "   " + convertedRect.top);

            // The listener captures this barcode, so each marker resolves its own raw value.
            tipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onReturnScanResult(barcode.getRawValue());
                }
            });
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the marker's top-left corner follows the code. The float coordinates are
            // truncated to whole pixels.
            layoutParams.leftMargin = (int) convertedRect.left;
            layoutParams.topMargin = (int) convertedRect.top;
            tipView.setLayoutParams(layoutParams);
            flLayer.addView(tipView);
        }

        // Swaps the live preview for the frozen image and shows the restart controls.
        previewView.setVisibility(View.GONE);
        frozenImageView.setVisibility(View.VISIBLE);
        reStart.setVisibility(View.VISIBLE);
        reStartTip.setVisibility(View.VISIBLE);
        // Unbinding stops the camera and its analyzer, so no further frames change maxResults
        // until resumePreview binds it again.
        cameraController.unbind();
    }

    /**
     * Turns the torch off, then passes codeSize directly as CameraX linear zoom, which takes
     * values from 0 (widest) to 1 (most zoomed).
     */
    private void adjustZoomBasedOnCodeSize(float codeSize) {
        if (cameraController != null) {
            // 关闭闪光灯
            cameraController.enableTorch(false);
            cameraController.setLinearZoom(codeSize);
        }
    }

    /**
     * 重新开始预览, 停止冻结
     */
    private void resumePreview() {
        // A new list is assigned rather than clearing the old one, because the old reference may
        // be the analyzer's own result list.
        maxResults = new ArrayList<>();
        maxBitmap = null;
        // Restarts the settle window so the next freeze needs another full 600 ms of detection.
        startTime = System.currentTimeMillis();
        flLayer.removeAllViews();
        // Binding again restarts the camera and the analyzer that freezePreview stopped.
        cameraController.bindToLifecycle(this);
        previewView.setVisibility(View.VISIBLE);
        frozenImageView.setVisibility(View.GONE);
        reStart.setVisibility(View.GONE);
        reStartTip.setVisibility(View.GONE);
    }


    /**
     * Looks up every view the other methods use and attaches click handlers. It runs on each
     * onCreateView.
     */
    private void initViews() {
        mRootView.findViewById(R.id.iv_scan_qrcode_back).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_scan_qrcode_choose_photo).setOnClickListener(this);

        reStart = mRootView.findViewById(R.id.reStart);
        reStartTip = mRootView.findViewById(R.id.reStartTip);
        flLayer = mRootView.findViewById(R.id.fl_layer);

        previewView = mRootView.findViewById(R.id.previewView);
        frozenImageView = mRootView.findViewById(R.id.frozenImageView);
        //重新开始按钮
        reStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resumePreview();
            }
        });

        mTvMyQRCode = mRootView.findViewById(R.id.tv_qrcode);
        // The "my QR code" entry is shown and clickable only when the arguments asked for it.
        if (mShowMyQRCode) {
            mTvMyQRCode.setVisibility(View.VISIBLE);
            mTvMyQRCode.setOnClickListener(this);
        } else {
            mTvMyQRCode.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id for back, "my QR code" and choose-photo. Any other id does
        // nothing.
        int i = v.getId();
        if (i == R.id.iv_scan_qrcode_back) {
            _mActivity.onBackPressed();

        } else if (i == R.id.tv_qrcode) {
            if (mBundle != null) {
                // Changes this fragment's own argument bundle before handing it to QRCodeFragment,
                // so that screen does not offer the QR entry again.
                mBundle.putBoolean("show_btn", false);
                //打开我的二维码
                start(QRCodeFragment.newInstance(mBundle));
            }
        } else if (i == R.id.tv_scan_qrcode_choose_photo) {
            // Asks for storage permissions first if needed. choosePicture runs only after they are
            // granted, and a refusal just shows a toast.
            if (!PermissionsUtil.hasPermission(_mActivity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )) {
                PermissionsUtil.permission(_mActivity, mRootView, new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        choosePicture();
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        ToastUtil.show(_mActivity, "请先获取权限");
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                );
            } else {
                choosePicture();
            }
        }
    }

    /**
     * 开始选择图片
     */
    private void choosePicture() {
        // Opens the Matisse picker for exactly one image. The result comes back through
        // onActivityResult under REQUEST_CODE_SELECT_PICTURE.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new GlideEngine())
                .countable(true)
                .maxSelectable(1)
                .autoHideToolbarOnSingleTap(true)
                .thumbnailScale(0.85f)
                .forResult(REQUEST_CODE_SELECT_PICTURE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 获取从图片库返回的图片路径
        if (resultCode != Activity.RESULT_CANCELED) {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == REQUEST_CODE_SELECT_PICTURE) {
                    // Only the first picked path is used. A null or empty list falls through
                    // silently.
                    if (Matisse.obtainPathResult(data) != null && Matisse.obtainPathResult(data).size() > 0) {
                        String filePath = Matisse.obtainPathResult(data).get(0);
                        LogUtil.d("filePath = " + filePath);
                        if (!TextUtils.isEmpty(filePath)) {

                            try {
                                File imageFile = new File(filePath);
                                // The authority string has to match the FileProvider declared for
                                // the app. A path outside its configured roots throws, and the
                                // catch below turns that into a toast.
                                Uri imageUri = FileProvider.getUriForFile(_mActivity, "com.melrevik.mjtt_an_pro.fileProvider", imageFile);
                                InputImage inputImage = InputImage.fromFilePath(_mActivity, imageUri);

                                // The same scanner decodes the whole image. Its boxes are in image
                                // pixels, which freezePreview then scales to fit the screen, just
                                // like camera frames.
                                barcodeScanner.process(inputImage).addOnSuccessListener(new OnSuccessListener<List<Barcode>>() {
                                    @Override
                                    public void onSuccess(List<Barcode> barcodes) {
                                        // The file is decoded again as a Bitmap so the markers are
                                        // drawn over the exact image that was scanned.
                                        freezePreview(BitmapFactory.decodeFile(filePath), barcodes);
                                    }
                                });
                            } catch (Exception e) {
                                Log.d("", "Exception----" + e.getMessage());
                                Toast.makeText(_mActivity, "请重新选择图片", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(_mActivity, "请重新选择图片", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理相机扫码的返回结果
     * ?app=mjtt&pageType=scene&id=id
     * ?app=mjtt&pageType=subScene&id=id&aid=aid
     *
     * @param url 扫码结果
     */
    private void onReturnScanResult(String url) {
        // Sorts results into app deep-link values, which start with "?app=", and everything else,
        // which goes to the server through guiderAsy.
        LogUtil.d("扫描结果： " + url);
        //?app=mjtt&pageType=scene&id=id
        //?app=mjtt&pageType=subScene&id=id&aid=aid
        if (url.startsWith("?app=")) {
            // Both prefixes are tested independently. "?app=mjtt&pageType=subScene" does not start
            // with "...pageType=scene" because they part after "pageType=s" ("u" against "c"), so
            // at most one branch runs.
            if (url.startsWith("?app=mjtt&pageType=scene")) {
                // Everything from index 33 onwards is taken as the scene id. A shorter value
                // throws StringIndexOutOfBoundsException.
                String id = url.substring(33, url.length());
                loadSceneInfo(id, null);
            }
            if (url.startsWith("?app=mjtt&pageType=subScene")) {
                String idAndAid = url.substring(36, url.length());
                // The remainder is split on "&". The first part is used as the id, and the second
                // must exist or indexing array[1] throws.
                String[] array = idAndAid.split("&");

                String id = array[0];
                String audioId = array[1];
                // Drops the first 11 characters of the second part and keeps the rest as the audio
                // id.
                audioId = audioId.substring(11, audioId.length());
                loadSceneInfo(id, audioId);
            }
        } else {
            guiderAsy(url);
        }
    }


    /**
     * 获取美景信息
     */
    private void loadSceneInfo(String id, String aid) {
        // Fetches the scene. With an aid, it hands off to getChildList. Without one, a scene that
        // has subscenes opens ChildScenicActivity, and otherwise the scene's audio plays.
        APIUtil.getApi().getSceneInfo(id).enqueue(new Callback<ScenicSpotResponse>() {
            @Override
            public void onResponse(Call<ScenicSpotResponse> call, Response<ScenicSpotResponse> response) {
                if (response.isSuccessful()) {
                    ScenicSpotResponse scenicSpotResponse = response.body();
                    if (aid != null) {
                        getChildList(scenicSpotResponse, aid);
                    } else {
                        if (scenicSpotResponse.getSubscenes() > 0) {
                            // Leaves the scan screen first, then starts ChildScenicActivity with
                            // the scene id and the FROM_UNLOCK_DIALOG type in a nested "bundle"
                            // extra.
                            _mActivity.onBackPressed();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", ChildScenicActivity.FROM_UNLOCK_DIALOG);
                            bundle.putString("scene_id", id);
                            Intent intent = new Intent(_mActivity, ChildScenicActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("bundle", bundle);
                            _mActivity.startActivity(intent);
                        } else {
                            PlayAudioUtils.playSceneAudio(_mActivity, scenicSpotResponse, false);
                        }
                    }
                } else {
                    ToastUtil.show(_mActivity, "获取景点信息失败");
                }
            }

            @Override
            public void onFailure(Call<ScenicSpotResponse> call, Throwable t) {
                ToastUtil.show(_mActivity, "获取景点信息失败");
            }
        });
    }

    /**
     * Asks for page 1 with a page size of 9999, ordered by descending sort, so the whole child
     * list arrives in one request.
     */
    private Map<String, Object> getRequestParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", "1");
        map.put("ordering", "-sort");
        map.put("page_size", "9999");
        return map;
    }

    /**
     * 获取子列表
     */
    private void getChildList(ScenicSpotResponse scenicSpotResponse, String id) {
        // Copies the child list and finds the position whose id equals the requested one. If
        // nothing matches, index stays 0 and playback starts at the first child. With duplicates,
        // the last match wins.
        APIUtil.getApi().getChildScenicList(scenicSpotResponse.getId(), getRequestParams()).enqueue(new Callback<BaseReslutDataResponse<ChildScenicSpotResponse>>() {
            @Override
            public void onResponse(Call<BaseReslutDataResponse<ChildScenicSpotResponse>> call, Response<BaseReslutDataResponse<ChildScenicSpotResponse>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    LogUtil.d("连续播放获取下一个要播放的景点的子景点列表");
                    List<ChildScenicSpotResponse> responses = new ArrayList<>();
                    int index = 0;
                    for (int i = 0; i < response.body().getResults().size(); i++) {
                        ChildScenicSpotResponse childScenicSpotResponse = response.body().getResults().get(i);
                        responses.add(childScenicSpotResponse);
                        if (childScenicSpotResponse.getId().equals(id)) {
                            index = i;
                        }
                    }
                    if (responses.isEmpty()) {
                        // An empty child list only closes the scan screen, with no playback.
                        _mActivity.onBackPressed();
                    } else {
                        PlayAudioUtils.playChildSceneListAudio(_mActivity, responses, scenicSpotResponse, index, true, false);
                    }
                } else {
                    ToastUtil.show(_mActivity, "获取景点信息失败");
                }
            }

            @Override
            public void onFailure(Call<BaseReslutDataResponse<ChildScenicSpotResponse>> call, Throwable t) {
                ToastUtil.show(_mActivity, "获取景点信息失败");
            }
        });
    }

    /**
     * isJQ only picks the prompt text. Confirming leaves the scan screen, and closing does
     * nothing.
     */
    public void showUnlockDialog(boolean isJQ) {
        String msg = "";
        if (isJQ) {
            msg = "扫描成功，该音频为付费景区，是否解锁该景区";
        } else {
            msg = "扫描成功，该音频为付费音频，是否解锁该音频";
        }
        unlockPlayDialog = new UnlockPlayDialog(getActivity(), UnlockPlayDialog.TYPE_UNLOCK, msg) {
            @Override
            public void onClickOK() {
                _mActivity.onBackPressed();
            }


            @Override
            public void onClickClose() {

            }
        };
        unlockPlayDialog.show();
    }


    /**
     * 参数： code, longitude，  latitude,
     *
     * @param code 扫码结果
     */
    private void guiderAsy(String code) {
        // Sends the scanned code and the application's current longitude and latitude as
        // plain-text multipart parts, on the API client built with the user's token.
        Map<String, RequestBody> params = new HashMap<>();

        //输入的二维码
        params.put("code", RequestBody.create(MediaType.parse("text/plain"), code));
        //经度
        params.put("longitude", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(BaseApplication.getInstance().getLongitude())));
        //纬度
        params.put("latitude", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(BaseApplication.getInstance().getLatitude())));

        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).guider(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jb = new JSONObject(response.body().string());
                        String msg = Utils.getJsonStrValue(jb, "msg");
                        // A "code" of "0" means the scan was accepted. Any other value, including
                        // a missing one, goes to the failure dialog with the server's msg.
                        String stat = Utils.getJsonStrValue(jb, "code");//--1--解析失败不能播放音频   0---可以播放音频
                        if (TextUtils.equals(stat, "0")) {//解析成功，可以播放音频
                            JSONObject dataJb = Utils.getJsonObject(jb, "data");
                            String unlockType = Utils.getJsonStrValue(dataJb, "unlock_type");
                            List<Integer> idList = JsonStrParseUtil.getUnlockCodeIds(dataJb, unlockType);
                            int codeId = 0;//json里面获取到的解锁对象的idcode--界面展示用
                            // Only the first unlock id is kept for display. With no ids the dialog
                            // gets 0.
                            if (idList.size() > 0) {
                                codeId = idList.get(0);
                            }
                            //解析成功加载所有的解锁信息
                            UnlockUtils.loadAllUnlockInfo(_mActivity, 17031);
                            showScanSuccessInfoDialog(msg, unlockType, codeId);
                        } else {
                            showScanFailInfoDialog(msg);
                        }

                    } catch (IOException e) {
                        // Read and parse errors are only logged, so no dialog appears and the
                        // frame stays frozen.
                        LogUtil.d("", e);
                    } catch (JSONException e) {
                        LogUtil.d("", e);
                    }
                } else {
                    try {
                        // The raw error body is used as the failure text. An empty body falls back
                        // to the default message in showScanFailInfoDialog.
                        String errorBody = response.errorBody().string();
                        showScanFailInfoDialog(errorBody);
                    } catch (IOException e) {
                        LogUtil.d("", e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.show(_mActivity, getString(R.string.fail_check_network));
            }
        });

    }

    /**
     * 扫一扫进行播放音频或激活List时候的弹框UI
     *
     * @param msg 服务端返回的提示信息
     */
    private void showScanSuccessInfoDialog(String msg, String unLcokType, int unLockId) {
        // For scene, city and country types, msg is split into a title and a description. For
        // example, "xx锁ABC(n)" gives the title "ABC" and the description "(n)". A msg with no "("
        // makes endIndex -1 and substring throws.
        if (unLcokType.equals("scene")
                || unLcokType.equals("city")
                || unLcokType.equals("country")) {
            //景点 地市 国家列表
            int nameIndex = msg.indexOf("锁");
            int endIndex = msg.indexOf("(");
            String des = msg.substring(endIndex, msg.length());
            String titleStr = msg.substring(nameIndex + 1, endIndex);
            mAfterDialog = new InputScanCodeAfterDialog(_mActivity, R.style.MyDialogStyle_nickName, 1, unLcokType, des, titleStr) {
                @Override
                public void onClickJoin() {//去解锁按钮
                    // Unlocking is delegated by posting an event with the unlock type and id.
                    // Subscribers elsewhere act on it.
                    EventBus.getDefault().post(new ScanQRUnlockEvent(unLcokType, unLockId));
                }

                @Override
                public void onClickOK() {

                }
            };
        } else {
            // Every other type uses dialog mode 2 with msg as both title and body, and both
            // buttons leave the scan screen.
            mAfterDialog = new InputScanCodeAfterDialog(_mActivity, R.style.MyDialogStyle_nickName, 2, unLcokType, msg, msg) {
                @Override
                public void onClickOK() {
                    _mActivity.onBackPressed();
                }

                @Override
                public void onClickJoin() {
                    _mActivity.onBackPressed();
                }
            };
        }

        mAfterDialog.show();
    }


    private void showScanFailInfoDialog(String msg) {
        // An empty server message is replaced with the default "not our QR code" text.
        if (TextUtils.isEmpty(msg)) {
            msg = "这不是美景听听的二维码，换一个试试";
        }

        mAfterDialog = new InputScanCodeAfterDialog(_mActivity, R.style.MyDialogStyle_nickName, 0, "", "", msg) {
            @Override
            public void onClickOK() {
                //解析扫码结果失败
                restartPreviewAfterDelay(0L);
                // Confirming the failure dialog unfreezes the view and starts live scanning again.
                resumePreview();

            }

            @Override
            public void onClickJoin() {
            }
        };
        mAfterDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("ScanQRCodeFragment onResume()");
        resetStatusView();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("ScanQRCodeFragment onPause()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ML Kit client. barcodeScanner is first assigned in startCamera, which runs
        // from onViewCreated.
        barcodeScanner.close();
    }

    // 延迟更新扫描预览状态提示语
    private void restartPreviewAfterDelay(long delayMillis) {
        resetStatusView();
    }

    /**
     * 更新扫描预览状态提示语
     */
    private void resetStatusView() {

    }

}
