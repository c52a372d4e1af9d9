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
 * Subclasses implement onClickOK, which is called when OK is tapped; both the close icon and the
 * OK button dismiss.
 */
public abstract class PointAddFailDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private String tipsString;
    private TextView mTips;
    private ImageView mTipImage;

    public PointAddFailDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle_nickName);
        this.mContext = context;
    }

    public PointAddFailDialog(@NonNull Context context, String tipsString) {
        super(context, R.style.MyDialogStyle_nickName);
        this.mContext = context;
        this.tipsString = tipsString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews() must run after setContentView, otherwise findViewById returns null.
        setContentView(R.layout.point_add_fail_dialog);

        initViews();
    }

    private void initViews() {
        mTips = findViewById(R.id.center);
        mTipImage = findViewById(R.id.iv_top_img);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_ok_now).setOnClickListener(this);

    }

    /**
     * The close icon and the OK button both dismiss; OK calls onClickOK first. Any other view that
     * routes clicks here is ignored.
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
