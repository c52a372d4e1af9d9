/*
 * Abstract dialog that shows a fixed layout and hands the OK tap to a subclass through onClickOK.
 * Views are looked up in onCreate, so they exist only once the dialog has been created, typically
 * by show(). The tips string given to the second constructor is only stored.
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

/**
 * Subclasses implement onClickOK, which is called when OK is tapped; both buttons dismiss the
 * dialog.
 */
public abstract class PointAddSuccDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private String tipsString;
    private TextView mTips;
    private ImageView mTipImage;

    public PointAddSuccDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle_nickName);
        this.mContext = context;
    }

    public PointAddSuccDialog(@NonNull Context context, String tipsString) {
        super(context, R.style.MyDialogStyle_nickName);
        this.mContext = context;
        this.tipsString = tipsString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.point_add_succ_dialog);

        initViews();
    }

    /**
     * Runs after setContentView, because findViewById searches only the inflated layout; a layout
     * lacking iv_close or tv_ok_now would make these calls throw a NullPointerException.
     */
    private void initViews() {
        mTips = findViewById(R.id.center);
        mTipImage = findViewById(R.id.iv_top_img);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_ok_now).setOnClickListener(this);

    }

    /**
     * Both handled ids dismiss the dialog, OK after calling onClickOK. Unknown ids fall through
     * without doing anything.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.tv_ok_now:
                // onClickOK runs before dismiss, so subclass work happens while the dialog is
                // still on screen.
                onClickOK();
                dismiss();
                break;
        }
    }

    /**
     * 点击查看
     */
    public abstract void onClickOK();
}
