/*
 * Previews a bitmap taken from the application's in-memory cache and lets the user accept it. The
 * from_complete extra picks the mode: when true, the cancel/use bar, notice and extra images are
 * shown, and the bitmap is looked up by the name extra. Otherwise only the use-photo button is
 * shown; the bitmap is read under a fixed cache key and written at once to a recognition image
 * file named from a fresh timestamp. Tapping use compresses the same bitmap into the file_path
 * extra and then calls finishActivity twice on the app manager; back and cancel just finish.
 */
package com.melrevik.mjtt_an_pro.module;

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
import com.melrevik.mjtt_an_pro.module.aiSearch.ShowChildImageSearchResultActivity;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.ImgUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.io.IOException;

import org.xutils.common.util.LogUtil;

public class ShowPreviewImageActivity extends BaseActivity implements View.OnClickListener {
    private int mType;
    private String mScenicId;
    private boolean mScenicLocked;
    private ImageView mIvShowImage;
    private TextView mTvUsePhoto, mTvLoding, mTvFail;
    private LinearLayout mLlChoose;
    private TextView mTvShowNotice;
    private ImageView mIvShowImg;
    private ImageView mIvLight;
    private boolean mFromComplete;
    private String mFileName;
    /**
     * Held so that the use action compresses exactly the bitmap shown on screen.
     */
    private Bitmap mLocalBitmap;
    private String mCityName, mBitmapName;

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
        initViews();
        try {
            if (mFromComplete) {//相册来的
                mLlChoose.setVisibility(View.VISIBLE);
                mTvUsePhoto.setVisibility(View.GONE);
                mTvShowNotice.setVisibility(View.VISIBLE);
                mIvShowImg.setVisibility(View.VISIBLE);
                mIvLight.setVisibility(View.VISIBLE);
                // In the album case the cache key is whatever the caller sent as the name extra,
                // and no recognition file or timestamp is written.
                mLocalBitmap = BaseApplication.getInstance().getBitmapFromMemCache(mBitmapName);
            } else {//直接拍照来的
                mLlChoose.setVisibility(View.GONE);
                mTvUsePhoto.setVisibility(View.VISIBLE);
                mLocalBitmap = BaseApplication.getInstance().getBitmapFromMemCache("local_bitmap");
                // The millisecond timestamp is kept on the application, so the saved file's name
                // can be rebuilt later from the same value through getRecognitionImageName.
                BaseApplication.getInstance().mRecognitionName = System.currentTimeMillis();
                FileUtils.saveBitmapToImage(FileUtils.getRecognitionImageName(BaseApplication.getInstance().mRecognitionName), mLocalBitmap);
            }
        } catch (IOException e) {
            LogUtil.d("", e);
            mTvUsePhoto.setVisibility(View.GONE);
            mTvFail.setVisibility(View.VISIBLE);
        }
        mIvShowImage.setImageBitmap(mLocalBitmap);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        mTvUsePhoto = findViewById(R.id.iv_use_image);
        mTvUsePhoto.setOnClickListener(this);
        mTvLoding = findViewById(R.id.tv_recogniing);
        mTvFail = findViewById(R.id.tv_recognition_fail);
        mIvShowImage = findViewById(R.id.iv_show_image);
        mLlChoose = findViewById(R.id.ll_choose);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_use).setOnClickListener(this);
        mTvShowNotice = findViewById(R.id.tv_show_notice);
        mIvShowImg = findViewById(R.id.iv_show_img);
        mIvLight = findViewById(R.id.iv_flashlight);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back || id == R.id.tv_cancel) {//返回
            finish();
        } else if (id == R.id.tv_use) {
            try {
                // On any exception the failure text is shown and the method returns, so no screen
                // is closed.
                ImgUtil.compressBitmapSaveToFile(this, mLocalBitmap, mFileName);
            } catch (Exception e) {
                LogUtil.d("", e);
                mTvFail.setVisibility(View.VISIBLE);
                return;
            }
            // Reached only after the compressed file was written; the no-argument finishActivity
            // is called twice in a row.
            AppManager.getAppManager().finishActivity();
            AppManager.getAppManager().finishActivity();
        }
    }

    /**
     * 显示识别结果
     */
    private void showResult(ImageRecognitionResultData scan_data) {
        // Passes the city name, recognition data, lock flag and scenic id on to the search result
        // screen, then closes this preview so that back does not return to it.
        Intent intent = new Intent(this, ShowChildImageSearchResultActivity.class);
        intent.putExtra("city_name", mCityName);
        intent.putExtra("scan_data", scan_data);
        intent.putExtra("scenic_locked", mScenicLocked);
        intent.putExtra("scan_scenic_id", mScenicId);
        startActivity(intent);
        finish();

    }
}
