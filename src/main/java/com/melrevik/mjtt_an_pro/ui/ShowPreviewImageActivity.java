/*
 * Shows a bitmap from the app's in-memory cache full screen and lets the user confirm it. The
 * from_complete extra picks one of two modes. When it is set, the bitmap named by the name extra
 * is shown with cancel and use choices, a notice and two icons. Otherwise the shared
 * "local_bitmap" is shown with a use-photo button and saved to a file named after a timestamp kept
 * in BaseApplication. Choosing use compresses the bitmap into the file_path file, then calls
 * AppManager's finishActivity twice.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.AppManager;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.ImageRecognitionResultData;
import com.melrevik.mjtt_an_pro.ui.activity.imageSearch.ShowChildImageSearchResultActivity;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.ImgUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.io.IOException;

import org.xutils.common.util.LogUtil;

public class ShowPreviewImageActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvUsePhoto;
    private TextView mTvLoding, mTvFail, mTvShowNotice;
    private ImageView mIvShowImage, mIvShowImg, mIvLight;
    private Bitmap mLocalBitmap;
    private int mType;
    private String mScenicId;
    private String mCityName;
    private boolean mScenicLocked;
    private LinearLayout mLlChoose;
    private String mFileName;
    private String mBitmapName;
    /**
     * Picks which cached bitmap and which controls onCreate shows. It is false when the extra is
     * absent.
     */
    private boolean mFromComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_show_preview_image);
        mType = getIntent().getIntExtra("scan_type", 0);
        mScenicId = getIntent().getStringExtra("scan_scenic_id");
        mCityName = getIntent().getStringExtra("city_name");
        mScenicLocked = getIntent().getBooleanExtra("scenic_locked", false);
        mFromComplete = getIntent().getBooleanExtra("from_complete", false);
        mFileName = getIntent().getStringExtra("file_path");
        mBitmapName = getIntent().getStringExtra("name");
        // Views must be bound before the mode switch below changes their visibility.
        initViews();
        try {
            if (mFromComplete) {
                mLlChoose.setVisibility(View.VISIBLE);
                mTvUsePhoto.setVisibility(View.GONE);
                mTvShowNotice.setVisibility(View.VISIBLE);
                mIvShowImg.setVisibility(View.VISIBLE);
                mIvLight.setVisibility(View.VISIBLE);
                mLocalBitmap =  BaseApplication.getInstance().getBitmapFromMemCache(mBitmapName);
            } else {
                mLlChoose.setVisibility(View.GONE);
                mTvUsePhoto.setVisibility(View.VISIBLE);
                mLocalBitmap =  BaseApplication.getInstance().getBitmapFromMemCache("local_bitmap");
                // The current time in milliseconds names the saved recognition image and is also
                // kept in BaseApplication, so the same file name can be rebuilt from that shared
                // field.
                BaseApplication.getInstance().mRecognitionName = System.currentTimeMillis();
                FileUtils.saveBitmapToImage(FileUtils.getRecognitionImageName(BaseApplication.getInstance().mRecognitionName), mLocalBitmap);
            }
        } catch (IOException e) {
            // On an IOException the use button gives way to the failure text. The image view below
            // is still filled with whatever bitmap was fetched, which may be null.
            LogUtil.d("", e);
            mTvUsePhoto.setVisibility(View.GONE);
            mTvFail.setVisibility(View.VISIBLE);
        }

        // Runs in both modes and after a failure.
        mIvShowImage.setImageBitmap(mLocalBitmap);
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        mTvUsePhoto = (TextView) findViewById(R.id.iv_use_image);
        mTvUsePhoto.setOnClickListener(this);
        mTvLoding = (TextView) findViewById(R.id.tv_recogniing);
        mTvFail = (TextView) findViewById(R.id.tv_recognition_fail);
        mIvShowImage = (ImageView) findViewById(R.id.iv_show_image);
        mLlChoose = (LinearLayout) findViewById(R.id.ll_choose);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_use).setOnClickListener(this);
        mTvShowNotice = (TextView) findViewById(R.id.tv_show_notice);
        mIvShowImg = (ImageView) findViewById(R.id.iv_show_img);
        mIvLight = (ImageView) findViewById(R.id.iv_flashlight);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back and cancel both close the preview without saving anything.
            case R.id.iv_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_use:
                try {
                    // 压缩图片并保存到文件
                    ImgUtil.compressBitmapSaveToFile(this, mLocalBitmap, mFileName);
                } catch (Exception e) {
                    LogUtil.d("", e);
                    // When compression fails, the failure text is shown and the break skips the
                    // two finish calls, so the user stays here and sees the message.
                    mTvFail.setVisibility(View.VISIBLE);
                    break;
                }
                // 关闭两个中间页面
                AppManager.getAppManager().finishActivity();
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    /**
     * Opens the search result page with the given recognition data, plus the city, lock flag and
     * scenic id from the launch intent, then closes this preview.
     */
    private void showResult(ImageRecognitionResultData data) {
        Intent intent = new Intent(this, ShowChildImageSearchResultActivity.class);
        intent.putExtra("city_name", mCityName);
        intent.putExtra("scan_data", data);
        intent.putExtra("scenic_locked", mScenicLocked);
        intent.putExtra("scan_scenic_id", mScenicId);
        startActivity(intent);
        finish();
    }

}
