/*
 * Shows one image in a zoomable PhotoView inside a dialog that is widened to the full screen
 * width, with a close icon that dismisses it. The image reference given to the constructor is
 * loaded in onCreate through GlideUtil with a corner radius of 10.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.library.PhotoView;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

/**
 * 景点 园区/沿途景点
 */
public class ScenicPlantDialog extends Dialog implements View.OnClickListener  {

    private Context mContext;
    private String image;

    public ScenicPlantDialog(@NonNull Context context, String image) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.image = image;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scenic_plant);
        int screenWidth = Utils.getScreenWidth(mContext);
        // Only the window width is overridden; height and the other window attributes stay as the
        // MyDialogStyle theme sets them.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = screenWidth;
        getWindow().setAttributes(params);
        initViews();
    }

    private void initViews() {
        PhotoView photoView = findViewById(R.id.image_top);
        findViewById(R.id.ic_close).setOnClickListener(this);
        // PhotoView has to be enabled before it responds to pinch zoom and drag.
        photoView.enable();
        GlideUtil.glideLoadImgDefRadiusCenter(mContext, image, 10, photoView);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_close:
                dismiss();
                break;
        }
    }
}
