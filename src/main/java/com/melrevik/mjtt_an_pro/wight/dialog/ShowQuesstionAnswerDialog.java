/*
 * Shows a question card built from a QuestionInfoEntity, with a title, the question text and a
 * question image loaded through GlideUtil, plus a close icon and an OK button. showOpenQADialog
 * creates it with the MyDialogStyle theme, attaches the listener and shows it. onCreate binds and
 * fills the views from the entity, and only the constructor that takes a QuestionInfoEntity sets
 * it. Each button dismisses the dialog first and then, if a listener is set, reports which button
 * was pressed.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.QuestionInfoEntity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

public class ShowQuesstionAnswerDialog extends Dialog implements View.OnClickListener {


    private TextView mTvTitle;
    private TextView mTvInfo;
    private TextView mTvOk;
    private ImageView mIvImg;

    private Context mContext;
    private QuestionInfoEntity mQAInfo;

    /**
     * Optional listener; when it is null, button taps still dismiss the dialog but nothing is
     * reported.
     */
    private OnClickBtnListener mClickListener;

    /**
     * Returns the dialog after show() so the caller can keep it and dismiss it later.
     */
    public static ShowQuesstionAnswerDialog showOpenQADialog(Context context, QuestionInfoEntity qaInfo, OnClickBtnListener listener) {
        ShowQuesstionAnswerDialog dialog = new ShowQuesstionAnswerDialog(context, R.style.MyDialogStyle, qaInfo);
        dialog.setClickListener(listener);
        dialog.show();
        return dialog;
    }

    public void setClickListener(OnClickBtnListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public ShowQuesstionAnswerDialog(Context context) {
        super(context);
    }

    public ShowQuesstionAnswerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    protected ShowQuesstionAnswerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ShowQuesstionAnswerDialog(Context context, int themeResId, int showType) {
        super(context, themeResId);
    }

    /**
     * Keeps the entity for onCreate, and keeps the context, which is later passed to GlideUtil to
     * load the image.
     */
    public ShowQuesstionAnswerDialog(Context context, int themeResId, QuestionInfoEntity entity) {
        super(context, themeResId);
        this.mQAInfo = entity;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_notice);
        findViewById(R.id.iv_close).setOnClickListener(this);
        mTvTitle =  findViewById(R.id.tv_title);
        mTvInfo = (TextView) findViewById(R.id.tv_info);
        mTvOk = findViewById(R.id.tv_ok);
        mTvOk.setOnClickListener(this);
        mIvImg = findViewById(R.id.iv_top_img);
        mTvTitle.setText(mQAInfo.getTitle());
        mTvInfo.setText(mQAInfo.getQuestion());
        GlideUtil.glideLoadImgDefRadius(mContext, mQAInfo.getQuestion_image(), mIvImg);
    }


    @Override
    public void onClick(View v) {
        // Both cases dismiss before calling back, so the callback runs while the dialog is already
        // closing. Clicks from any other view id fall through and do nothing.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                if (mClickListener != null) mClickListener.onClickClose();
                break;
            case R.id.tv_ok:
                dismiss();
                if (mClickListener != null) mClickListener.onClickShowDetail();
                break;
        }
    }



    /**
     * onClickClose is reported for the close icon and onClickShowDetail for the OK button.
     */
    public interface OnClickBtnListener {
        void onClickClose();
        void onClickShowDetail();

    }
}
