/*
 * Abstract dialog with its own layout: onCreate inflates it and routes the close icon and the OK
 * button to onClick, and subclasses supply onClickOK for the OK tap.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

public abstract class PointZeroDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private String tipsString;
    private TextView mTips;
    private ImageView mTipImage;

    public PointZeroDialog(@androidx.annotation.NonNull Context context) {
        super(context, R.style.MyDialogStyle_nickName);
        this.mContext = context;
    }

    public PointZeroDialog(@androidx.annotation.NonNull Context context, String tipsString) {
        super(context, R.style.MyDialogStyle_nickName);
        this.mContext = context;
        this.tipsString = tipsString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after this runs, so nothing may look them up before the dialog is
        // created.
        setContentView(R.layout.point_ze_dialog);

        initViews();
    }

    private void initViews() {
        mTips = findViewById(R.id.center);
        mTipImage = findViewById(R.id.iv_top_img);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_ok_now).setOnClickListener(this);

    }

    /**
     * Both handled ids dismiss; OK first calls onClickOK so the subclass acts before the dialog
     * closes. Any other id is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.tv_ok_now:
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
