/*
 * Abstract two-button confirmation dialog in two text modes, chosen by su. With su, it shows the
 * red icon and an exit warning with "继续编辑" and "退出" buttons. Otherwise it shows the regular icon
 * and a submit confirmation with "取消" and "确认" buttons. Subclasses supply onClickOK. tv_ok_now
 * runs it and then dismisses, while iv_close and cancel only dismiss.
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

public abstract class ChutiCenterDubDialog extends Dialog implements View.OnClickListener {


    private TextView mTips;
    private ImageView mTipImage;


    private Context mContext;
    private boolean su = false;


    /**
     * Uses the platform default theme and leaves su false, so the dialog shows the
     * submit-confirmation texts.
     */
    public ChutiCenterDubDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Only this constructor applies MyDialogStyle_nickName.
     */
    public ChutiCenterDubDialog(@NonNull Context context, boolean su) {
        super(context, R.style.MyDialogStyle_nickName);
        mContext = context;
        this.su = su;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chuti_dub);
        initViews();
    }


    private void initViews() {
        mTips = findViewById(R.id.center);
        mTipImage = findViewById(R.id.iv_top_img);
        TextView ok = findViewById(R.id.tv_ok_now);
        ok.setOnClickListener(this);
        TextView cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        if (su) {
            mTipImage.setImageResource(R.drawable.hong_qa_icon);
            mTips.setText("问题还未提交，退出后会清空已编辑的内容，是否退出？");
            cancel.setText("继续编辑");
            // In su mode the OK button means "exit", so onClickOK runs for leaving and
            // cancel ("keep editing") just dismisses.
            ok.setText("退出");
        } else {
            mTipImage.setImageResource(R.drawable.qa_title_icon);
            mTips.setText("确认提交");
            cancel.setText("取消");
            ok.setText("确认");

        }

        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {


        switch (view.getId()) {


            case R.id.tv_ok_now:
                // onClickOK runs before dismiss(), so subclass code runs while the dialog is still
                // showing.
                onClickOK();
                dismiss();
                break;
            case R.id.iv_close:
            case R.id.cancel:
                dismiss();
                break;
            default:
                break;
        }
    }


    public abstract void onClickOK();
}
