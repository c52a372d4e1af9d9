/*
 * Shows one of three fixed notice cards, two usage guides and one tips card, choosing the title,
 * image, description and a "don't show again" checkbox from the showType constant.
 * showTitleImageNoticeDialog creates and shows the dialog with outside taps disabled. The checkbox
 * state is kept in mNotShow. On close, for the two guide types with the box ticked, a preference
 * flag is written through SharePreUtil, and then the dialog dismisses.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

public class TitleImageNoticeDialog extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * These values are only compared with mShowType. Any other value, including the default 0,
     * matches no branch in initViews.
     */
    public static final int TYPE_NAMEPLATE_GUIDE = 34593;    //铭牌识别使用指南
    public static final int TYPE_IMAGE_GUIDE = 34594;        //展品识别使用指南
    public static final int TYPE_NAMEPLATE_SKILL = 34595;        //铭牌识别技巧

    private int mShowType;
    private Context mContext;

    private TextView mTvTitle;
    private ImageView mIvImg;
    private TextView mTvDesc;
    private CheckBox mCbDontShow;
    private TextView mTvClose;

    /**
     * Mirrors the checkbox state; false until the user ticks the box.
     */
    private boolean mNotShow;

    /**
     * Outside taps cannot close this dialog, so the close text or the back key is the way out.
     */
    public static void showTitleImageNoticeDialog(Context context, int showType) {
        TitleImageNoticeDialog mDialog = new TitleImageNoticeDialog(context, showType);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }
    public TitleImageNoticeDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Applies MyDialogStyle; showType picks the content in initViews.
     */
    public TitleImageNoticeDialog(Context context, int showType) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        mShowType = showType;
    }

    protected TitleImageNoticeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_title_image_notice);
        initViews();
    }

    private void initViews() {
        mTvTitle = findViewById(R.id.tv_title);
        mIvImg = findViewById(R.id.iv_img);
        mTvDesc = findViewById(R.id.tv_desc);
        mCbDontShow = findViewById(R.id.cb_dont_show);

        // Tips card: the description is shown and the checkbox hidden, so closing it never writes
        // a flag.
        if (mShowType == TYPE_NAMEPLATE_SKILL) {
            mTvTitle.setText("如何识别准？");
            mCbDontShow.setVisibility(View.GONE);
            mTvDesc.setText("请对准您认为最可能是作品名称的位置进行拍摄");
            mTvDesc.setVisibility(View.VISIBLE);
            mIvImg.setImageResource(R.drawable.bg_nameplate_skill);
        } else if (mShowType == TYPE_IMAGE_GUIDE) {
            mTvTitle.setText("展品识别使用方法");
            mTvDesc.setVisibility(View.GONE);
            mCbDontShow.setOnCheckedChangeListener(this);
            mCbDontShow.setVisibility(View.VISIBLE);
            mCbDontShow.setChecked(false);
            mIvImg.setImageResource(R.drawable.bg_image_guide);
        } else if (mShowType == TYPE_NAMEPLATE_GUIDE) {
            mTvTitle.setText("铭牌识别使用方法");
            mTvDesc.setVisibility(View.GONE);
            mCbDontShow.setOnCheckedChangeListener(this);
            mCbDontShow.setVisibility(View.VISIBLE);
            mCbDontShow.setChecked(false);
            mIvImg.setImageResource(R.drawable.bg_nameplate_guide);
        }
        // The close text is bound for every type, including values that matched no branch.
        mTvClose = findViewById(R.id.tv_close);
        mTvClose.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores the checkbox state that onClick reads when the dialog is closed.
        mNotShow = isChecked;
        mCbDontShow.setChecked(isChecked);
    }

    @Override
    public void onClick(View v) {
        // Taps for which Utils.isFastClick returns true are dropped before any action.
        if (Utils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tv_close:
                // Example: the image guide closed with the box ticked stores ai_image_guide as
                // true. The tips type, or an unticked box, writes nothing.
                if (mNotShow) {
                    if (mShowType == TYPE_IMAGE_GUIDE) SharePreUtil.getInstance().putBoolean("ai_image_guide", true);
                    else if (mShowType == TYPE_NAMEPLATE_GUIDE) SharePreUtil.getInstance().putBoolean("ai_nameplate_guide", true);
                }
                dismiss();
                break;
        }
    }
}
