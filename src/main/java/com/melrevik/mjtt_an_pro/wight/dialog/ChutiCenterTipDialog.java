/*
 * Abstract one-button tip dialog that shows text supplied by the caller. The su flag picks between
 * the red icon and the regular icon. tv_ok_now runs the subclass's onClickOK and then dismisses,
 * while iv_close only dismisses. The layout and icons match the two-button variant, but the text
 * comes from the constructor.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melrevik.mjtt_an_pro.R;

public abstract class ChutiCenterTipDialog extends Dialog implements View.OnClickListener {


    private TextView mTips;
    private ImageView mTipImage;


    private Context mContext;
    private String tipsString;
    private boolean su = false;


    /**
     * Leaves tipsString null and su false. The tip view then gets null text and the regular icon.
     */
    public ChutiCenterTipDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public ChutiCenterTipDialog(@NonNull Context context, String tips, boolean su) {
        super(context, R.style.MyDialogStyle_nickName);
        mContext = context;
        tipsString = tips;
        this.su = su;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chuti_tipi);
        initViews();
    }


    private void initViews() {
        mTips = findViewById(R.id.center);
        mTipImage = findViewById(R.id.iv_top_img);
        mTips.setText(tipsString);
        if (su) {
            mTipImage.setImageResource(R.drawable.hong_qa_icon);
        } else {
            mTipImage.setImageResource(R.drawable.qa_title_icon);
        }
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_ok_now).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {


        switch (view.getId()) {


            case R.id.tv_ok_now:
                // The subclass action runs first; the dialog closes afterward either way.
                onClickOK();
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }


    public abstract void onClickOK();
}
