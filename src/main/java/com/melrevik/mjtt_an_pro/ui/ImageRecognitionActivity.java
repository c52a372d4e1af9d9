/*
 * Runs a camera scan screen. The preview keeps handing its latest raw frame to a callback, and the
 * shutter button turns that frame into a rotated, cropped bitmap. That bitmap is stored in the
 * application's memory cache, and ShowPreviewImageActivity is opened with the scan type and scenic
 * details. Three tabs pick the scan type (oil painting, statue, relic), each restyling the tabs
 * and restarting the preview with its own scan setting and hint. With FROM_COMPLETE set, the type
 * and points rows are hidden and the bitmap is cached under a search key picked by "click_which"
 * instead of LOCAL_BITMAP.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.imagerecongnition.PreviewImageView;

import java.io.ByteArrayOutputStream;

/**
 * 拍照识别页面
 *
 */

public class ImageRecognitionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * SCAN_TYPE, SCAN_SCENIC_ID, CITY_NAME, SCENIC_LOCKED and FROM_COMPLETE travel as intent
     * extras; LOCAL_BITMAP, SEARCH_IMG_SELF and SEARCH_IMG_NAMEPLATE are used here as memory-cache
     * keys for the captured bitmap.
     */
    public static final String SCAN_SCENIC_ID = "scan_scenic_id";
    public static final String SCENIC_LOCKED = "scenic_locked";
    public static final String CITY_NAME = "city_name";
    public static final String FROM_COMPLETE = "from_complete";
    public static final String SCAN_TYPE = "scan_type";
    public static final String SCAN_DATA = "scan_data";
    public static final String LOCAL_BITMAP = "local_bitmap";
    public static final String COMPLETE_BITMAP = "complete_bitmap";
    public static final String SEARCH_IMG_NAMEPLATE = "search_img_nameplate";
    public static final String SEARCH_NAMEPLATE_GOODS = "search_nameplate_goods";
    public static final String SEARCH_IMG_SELF = "search_img_self";
    public final static String SEARCH_NAMEPLATE_SELF = "search_nameplate_self";


    public static final int TYPE_YOUHUA = 1;//油画
    public static final int TYPE_DIAOXIANG = 2;// 雕像
    public static final int TYPE_QITA = 3;//文物
    /**
     * checkScanType has no branch for TYPE_COMPELTE, so passing it leaves the tabs as they are and
     * only resumes the preview.
     */
    public static final int TYPE_COMPELTE = 4;

    private ImageView mIvYouhua;
    private ImageView mIvDiaoxiang;
    private ImageView mIvQita;
    private ImageView mIvFlashlight;
    private ImageView mIvShowInfoImg;
    private TextView mTvYouhua;
    private TextView mTvDiaoxiang;
    private TextView mTvQita;
    private boolean mOpenFlashlight;
    private PreviewImageView mPreviewImageView;
    private LinearLayout mLlPoints;
    private LinearLayout mLlType;
    private String mScenicId;
    private String mCityName;
    private boolean mScenicLocked;
    private int mType = TYPE_YOUHUA; //默认油画类型
    /**
     * Latest preview frame bytes, replaced on every preview callback together with mCamera; it
     * stays null until the first frame arrives, which the shutter click checks for.
     */
    private byte[] mImageByte;
    private Camera mCamera;
    private boolean mFromComplete;
    /**
     * Set only by cutPic in the FROM_COMPLETE flow; in the normal flow it is still null when
     * passed on as "file_path".
     */
    private String mCompleteFilePath;
    /**
     * Set only in the FROM_COMPLETE flow for click values 1 and 2; otherwise null when passed on
     * as "name".
     */
    private String mBitmapName;

    /**
     * From the "click_which" extra. In the FROM_COMPLETE flow, 1 caches the capture under
     * SEARCH_IMG_SELF and 2 under SEARCH_IMG_NAMEPLATE; any other value, including the default 0,
     * caches nothing.
     */
    private int mClickWhich;

    /**
     * Either argument may be null; the matching extras are then absent and onCreate falls back to
     * null strings and an unlocked scenic. FROM_COMPLETE and click_which are never set by this
     * launcher.
     */
    public static void goImageRecognition(Context context, CityResponse cityResponse, ScenicSpotResponse scenicSpotResponse) {
        Intent intent = new Intent(context, ImageRecognitionActivity.class);
        if (scenicSpotResponse != null) {
            intent.putExtra(SCAN_SCENIC_ID, scenicSpotResponse.getId());
            intent.putExtra(SCENIC_LOCKED, scenicSpotResponse.getIs_locked());
        }
        if (cityResponse != null) {
            intent.putExtra(CITY_NAME, cityResponse.getName());
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_image_recongnition);
        mScenicId = getIntent().getStringExtra(SCAN_SCENIC_ID);
        mCityName = getIntent().getStringExtra(CITY_NAME);
        mScenicLocked = getIntent().getBooleanExtra(SCENIC_LOCKED, false);
        mFromComplete = getIntent().getBooleanExtra(FROM_COMPLETE,false);
        mClickWhich = getIntent().getIntExtra("click_which",0);

        // Views must be bound before the visibility switch and checkScanType below, which both use
        // them.
        initViews();
        if (mFromComplete) {
            mLlPoints.setVisibility(View.GONE);
            mLlType.setVisibility(View.GONE);
            mIvShowInfoImg.setVisibility(View.VISIBLE);
        } else {
            mLlPoints.setVisibility(View.VISIBLE);
            mLlType.setVisibility(View.VISIBLE);
            mIvShowInfoImg.setVisibility(View.GONE);
        }
        // Applies the default oil-painting tab, which also sets the hint text and resumes the
        // preview.
        checkScanType(mType);
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        mPreviewImageView = (PreviewImageView) findViewById(R.id.preview);
        mPreviewImageView.setLaserFrameTopMargin(90);
        mPreviewImageView.setLaserFrameSize(315, 316);
        mIvFlashlight = (ImageView) findViewById(R.id.iv_flashlight);
        mIvFlashlight.setOnClickListener(this);
        // Only keeps a reference to the buffer; conversion waits until the shutter click, so the
        // image used is whichever frame arrived last.
        mPreviewImageView.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                mCamera = camera;
                mImageByte = data;
            }
        });

        mTvYouhua = (TextView) findViewById(R.id.tv_youhua);
        mTvDiaoxiang = (TextView) findViewById(R.id.tv_diaoxiang);
        mTvQita = (TextView) findViewById(R.id.tv_wenwu);
        mIvYouhua = (ImageView) findViewById(R.id.iv_youhua);
        mIvDiaoxiang = (ImageView) findViewById(R.id.iv_diaoxiang);
        mIvQita = (ImageView) findViewById(R.id.iv_qita);
        mTvYouhua.setOnClickListener(this);
        mTvDiaoxiang.setOnClickListener(this);
        mTvQita.setOnClickListener(this);
        findViewById(R.id.iv_tack_pic).setOnClickListener(this);
        mLlPoints = (LinearLayout) findViewById(R.id.ll_point);
        mLlType = (LinearLayout) findViewById(R.id.ll_type);
        mIvShowInfoImg = (ImageView) findViewById(R.id.iv_show_complete_img);
    }

    /**
     * Decoding runs first so that, in the FROM_COMPLETE flow, mCompleteFilePath and mBitmapName
     * are set before they are put into the intent.
     */
    private void showImageActivity() {
        decodeToBitMap(mImageByte, mCamera);
        Intent intent = new Intent(this, ShowPreviewImageActivity.class);
        intent.putExtra(SCAN_TYPE, mType);

        intent.putExtra(SCAN_SCENIC_ID, mScenicId);
        intent.putExtra(CITY_NAME, mCityName);
        intent.putExtra(SCENIC_LOCKED, mScenicLocked);
        intent.putExtra(FROM_COMPLETE, mFromComplete);
        intent.putExtra("file_path", mCompleteFilePath);
        intent.putExtra("name", mBitmapName);
        startActivity(intent);
    }

    private void checkScanType(int type) {
        if (type == TYPE_YOUHUA) {
            mTvYouhua.setSelected(true);
            mTvDiaoxiang.setSelected(false);
            mTvQita.setSelected(false);
            mTvYouhua.setTextSize(30);
            mTvDiaoxiang.setTextSize(20);
            mTvQita.setTextSize(20);
            mIvYouhua.setVisibility(View.VISIBLE);
            mIvDiaoxiang.setVisibility(View.INVISIBLE);
            mIvQita.setVisibility(View.INVISIBLE);
            mPreviewImageView.setScanType(35);
            if (mFromComplete) {
                mPreviewImageView.setDrawText("请正面拍摄",false,40);
            } else {
                mPreviewImageView.setDrawText("请将油画的一边对齐扫描边框，保持稳定",false,40);
            }
        } else if (type == TYPE_DIAOXIANG) {
            mTvYouhua.setSelected(false);
            mTvDiaoxiang.setSelected(true);
            mTvQita.setSelected(false);
            mTvYouhua.setTextSize(20);
            mTvDiaoxiang.setTextSize(30);
            mTvQita.setTextSize(20);
            mIvYouhua.setVisibility(View.INVISIBLE);
            mIvDiaoxiang.setVisibility(View.VISIBLE);
            mIvQita.setVisibility(View.INVISIBLE);
            mPreviewImageView.setScanType(34);
            mPreviewImageView.setDrawText("请水平对准头部，正面扫描",false,40);
        } else if (type == TYPE_QITA) {
            mTvYouhua.setSelected(false);
            mTvDiaoxiang.setSelected(false);
            mTvQita.setSelected(true);
            mTvYouhua.setTextSize(20);
            mTvDiaoxiang.setTextSize(20);
            mTvQita.setTextSize(30);
            mIvYouhua.setVisibility(View.INVISIBLE);
            mIvDiaoxiang.setVisibility(View.INVISIBLE);
            mIvQita.setVisibility(View.VISIBLE);
            mPreviewImageView.setScanType(36);
            mPreviewImageView.setDrawText("请正面对准物件扫描",false,40);
        }
        // Every branch ends by restarting the preview; the tab clicks pause it first, so each
        // switch is a pause followed by a resume.
        mPreviewImageView.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back icon and the hardware back key both call removeFileAndCache before the
                // screen closes.
                removeFileAndCache();
                ImageRecognitionActivity.this.finish();
                break;

            case R.id.iv_flashlight://开关闪光灯
                mOpenFlashlight = !mOpenFlashlight;
                mPreviewImageView.toggleLight(mOpenFlashlight);
                break;
            case R.id.iv_tack_pic://拍照
                // Without any preview frame there is nothing to convert, so only a toast is shown.
                if (mImageByte == null) {
                    Toast.makeText(this,"没有获取到预览数据",Toast.LENGTH_SHORT).show();
                } else {
                    mPreviewImageView.playVoice();
                    showImageActivity();
                    // Pausing after launching the next screen stops the preview, and onResume
                    // restarts it when the user comes back.
                    mPreviewImageView.onPause();
                }
                break;
            case R.id.tv_youhua:
                mType = TYPE_YOUHUA;
                mPreviewImageView.onPause();
                checkScanType(mType);
                break;
            case R.id.tv_diaoxiang:
                mType = TYPE_DIAOXIANG;
                mPreviewImageView.onPause();
                checkScanType(mType);
                break;
            case R.id.tv_wenwu:
                mType = TYPE_QITA;
                mPreviewImageView.onPause();
                checkScanType(mType);
                break;
            default:
                break;
        }
    }

    /**
     * Treats the frame as NV21, the default Camera preview format, at the camera's current preview
     * size. It compresses the frame to JPEG at quality 80, decodes that back to a Bitmap, rotates
     * it by the camera manager's clockwise rotation and hands it to cutPic. Any exception,
     * including one from cutPic, is printed and swallowed; nothing is cached then, while
     * showImageActivity still opens the preview screen.
     */
    public void decodeToBitMap(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize(); //获取预览大小
        try {
            final YuvImage image = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            image.compressToJpeg(new Rect(0, 0, size.width, size.height), 80, os);

            Matrix matrix = new Matrix();
            matrix.postRotate(mPreviewImageView.getCameraManager().getCWNeededRotation());

            byte[] tmp = os.toByteArray();
            Bitmap bmp = BitmapFactory.decodeByteArray(tmp, 0, tmp.length);
            os.close();
            // Makes a filtered copy with the rotation applied; at 90 or 270 degrees width and
            // height swap, so a 1280×720 frame becomes 720×1280.
            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

            cutPic(bmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Crops to the scan frame rectangle, which is applied to the already rotated bitmap, so it
     * must lie within that bitmap's bounds or createBitmap throws.
     */
    public void cutPic(Bitmap bmp) {
        Rect rect = mPreviewImageView.getCameraManager().getFramingRectInPreview();
        bmp = Bitmap.createBitmap(bmp, rect.left, rect.top, rect.width(), rect.height());
        if (mFromComplete) {
            // A time-stamped name from FileUtils is recorded on the application object for the
            // search flow; this class writes nothing to it.
            mCompleteFilePath = FileUtils.getCompleteImageName(System.currentTimeMillis());
            if (mClickWhich == 1) {
                BaseApplication.getInstance().mSearchImgPath = mCompleteFilePath;
                mBitmapName = SEARCH_IMG_SELF;
                BaseApplication.getInstance().addBitmapToMemoryCache(SEARCH_IMG_SELF, bmp);
            } else if (mClickWhich == 2) {
                BaseApplication.getInstance().mSearchNamplatePaht = mCompleteFilePath;
                mBitmapName = SEARCH_IMG_NAMEPLATE;
                BaseApplication.getInstance().addBitmapToMemoryCache(SEARCH_IMG_NAMEPLATE,bmp);
            }
        } else {
            // In the normal scan flow, every capture overwrites the single LOCAL_BITMAP cache
            // entry.
            BaseApplication.getInstance().addBitmapToMemoryCache(LOCAL_BITMAP, bmp);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scan preview follows the activity lifecycle: it resumes here and pauses in onPause.
        mPreviewImageView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPreviewImageView.onPause();
    }

    private void removeFileAndCache() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key runs removeFileAndCache just as the back icon does, then the
        // default handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            removeFileAndCache();
        }
        return super.onKeyDown(keyCode, event);
    }
}
