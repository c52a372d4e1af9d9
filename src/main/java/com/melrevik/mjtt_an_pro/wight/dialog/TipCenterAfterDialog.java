/*
 * Abstract tip dialog whose message is given to a constructor and written into the layout's center
 * TextView when onCreate builds the views. The two-argument constructor applies the
 * MyDialogStyle_nickName theme, while the four-argument one uses the theme id it is given.
 * Subclasses supply the action run by the OK button.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

/**
 * Tip dialog showing a single message with close and OK buttons. onClickOK is declared for
 * subclasses and is called when OK is tapped; both buttons dismiss.
 */
public abstract  class TipCenterAfterDialog extends Dialog implements View.OnClickListener {

    private TextView mTips;

    private Context mContext;
    private ImageView mTipImage;

    /**
     * Stays null with the context-only constructor; setText(null) then shows empty text.
     */
    private String tipsString;


    public TipCenterAfterDialog(Context context) {
        super(context);
        mContext = context;
    }

    public TipCenterAfterDialog(Context context, String tipsString) {
        super(context, R.style.MyDialogStyle_nickName);
        mContext = context;
        this.tipsString = tipsString;
    }

    public TipCenterAfterDialog(Context context, int themeResId, int theme, String tipsString) {
        super(context, themeResId);
        mContext = context;
        this.tipsString = tipsString;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tips_center_dialog);
        initViews();
    }

    private void initViews() {
        mTips = findViewById(R.id.center);
        mTipImage = findViewById(R.id.iv_top_img);

        //设置提示内容
        mTips.setText(tipsString);

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_ok_now).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_ok_now:
                // onClickOK runs before dismiss, so the subclass action executes while the dialog
                // is still showing.
                onClickOK();
                dismiss();
                break;
        }
    }

    /**
     * Implemented by subclasses; the close icon never calls it.
     */
    public abstract void onClickOK();
}
