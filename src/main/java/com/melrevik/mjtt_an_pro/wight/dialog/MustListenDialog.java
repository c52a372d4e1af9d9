/*
 * A dialog that shows one image with a go button and an exit icon. The constructor only stores the
 * image string and the listener. Views are found and the image is loaded in onCreate, after the
 * layout is set. Go calls the listener's onGoClick, if one was given, and then closes the dialog;
 * exit just closes it.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

/**
 * @desc   展示图片并提供前往按钮的弹窗
 */
public class MustListenDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private OnDialogClickListener mListener;
    private String image;
    private ImageView iv_image;
    private TextView tv_title, tv_go;

    public MustListenDialog(@NonNull Context context, String image, OnDialogClickListener listener) {
        super(context, R.style.MyDialogStyle);
        this.mListener = listener;
        this.mContext = context;
        this.image =image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById only finds views once the
        // content is in place.
        setContentView(R.layout.dialog_must_listen);
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        iv_image= (ImageView) findViewById(R.id.iv_image);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_go = (TextView) findViewById(R.id.tv_go);

        tv_go.setOnClickListener(this);
        findViewById(R.id.iv_exit).setOnClickListener(this);
        // Loads the stored image string into iv_image, using the context passed at construction.
        GlideUtil.glideLoadImg(mContext, image, iv_image);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_exit:
                dismiss();
                break;
            case R.id.tv_go:
                // The listener is optional; the dialog still closes when none was given.
                if (null != mListener) {
                    mListener.onGoClick();
                }
                dismiss();
                break;
        }
    }

    /**
     * Only the go button is reported; closing through the exit icon raises no callback.
     */
    public interface OnDialogClickListener {
        void onGoClick();
    }
}
