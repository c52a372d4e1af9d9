/*
 * Shows one image, given by URL in the "image" extra, full screen in a zoomable PhotoView loaded
 * through GlideUtil; tapping the back icon or the image itself closes the screen.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.os.Bundle;
import android.widget.ImageView;

import com.bm.library.PhotoView;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

/**
 * 图片显示页面
 *
 */

public class ImagePreviewActivity extends BaseActivity {

    public static final String PREVIEW_IMAGE = "image";

    private PhotoView image_view;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_iamge_preview);
        imageUrl = getIntent().getStringExtra(PREVIEW_IMAGE);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        findViewById(R.id.image_view).setOnClickListener(view -> finish());
        image_view = (PhotoView) findViewById(R.id.image_view);
        image_view.enable();// 启用图片缩放功能
        int screenWidth = Utils.getScreenWidth(this);
        int windowHeight = Utils.getWindowHeight(this);
        image_view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Caps zoom at the usable height (window height minus 45 dp in pixels) divided by the
        // screen width; for example, a 1920 px window, 135 px from dip2Px and a 1080 px wide
        // screen give (1920 - 135) / 1080 ≈ 1.65.
        image_view.setMaxScale(((windowHeight - Utils.dip2Px(this, 45.0f)) * 1.0f) / screenWidth);
        GlideUtil.glideLoadImg(this, imageUrl, image_view);
    }

}
