/*
 * Shows a promotional dialog for a TjOneInfo.DataBean, with the album's topic title as the heading
 * and the bean's image loaded through GlideUtil. It has a go button and a close icon. The
 * constructor supplies the bean and the listener, and initViews fills the views once, from
 * onCreate. The go button calls the listener before it dismisses the dialog, while close only
 * dismisses.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.TjOneInfo;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

public class ShowCityMustListenDialog extends Dialog implements View.OnClickListener {
    private TextView tv_title;
    private TextView tv_go;
    private ImageView iv_image;
    private OnDialogClickListener mListener;
    private TjOneInfo.DataBean bean;
    private Context mContext;

    public ShowCityMustListenDialog(Context context, TjOneInfo.DataBean bean, OnDialogClickListener listener) {
        super(context, R.style.MyDialogStyle);
        mListener = listener;
        mContext = context;
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_must_listen);
        initViews();
    }

    private void initViews() {
        iv_image = findViewById(R.id.iv_image);
        tv_title = findViewById(R.id.tv_title);
        tv_go = (TextView) findViewById(R.id.tv_go);
        tv_go.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        // When the album is null, the title keeps the layout's default text.
        if (bean.getAlbum() != null) {
            tv_title.setText(bean.getAlbum().getTopic_title());
        }
        // No load is started when the image URL is null or empty, so iv_image keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(bean.getImage())) {
            GlideUtil.glideLoadImg(mContext, bean.getImage(), iv_image);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close has no callback, because the listener interface offers only onGoClick.
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_go) {
            // A null listener makes the go button behave like close.
            if (null != mListener) {
                mListener.onGoClick();
            }
            dismiss();
        }
    }

    public interface OnDialogClickListener {
        void onGoClick();
    }
}
