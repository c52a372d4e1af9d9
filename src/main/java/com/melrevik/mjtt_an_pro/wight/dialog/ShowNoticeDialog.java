/*
 * Shows one shared notice layout set up by a numeric type that the static factories choose. The
 * types are: share success, withdrawal in progress, invalid number input, withdrawal success,
 * withdrawal failed, search not yet available, a Q&A teaser, and an approaching route commentary
 * point. The constructor stores the type and any entity, and onCreate reads them: one switch there
 * sets the texts, the images and which views are visible. Types 7 and 8 take their text from a
 * QuestionInfoEntity and a CityRouteAudioEntity. Both buttons dismiss the dialog and then call the
 * optional OnClickBtnListener.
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
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.QuestionInfoEntity;

public class ShowNoticeDialog extends Dialog implements View.OnClickListener {
    private TextView mTvInfo;
    private TextView mTvTitle;
    private TextView mTvOk;
    private ImageView mIvImg;
    /**
     * A type code from 1 to 8, matched in onCreate. Any other value, including the 0 left by the
     * constructors that take no type, falls to default and leaves the layout as inflated.
     */
    private int mType;
    private TextView mTvQAName;
    private ImageView mIvQAImg;
    private OnClickBtnListener mClickListener;
    /**
     * Set only by the type-7 overload, and read only in case 7.
     */
    private QuestionInfoEntity mQAInfo;
    private View mViewEmpty;
    /**
     * Set only by the CityRouteAudioEntity overload, and read only in case 8.
     */
    private CityRouteAudioEntity mRouteAudioInfo;

    /**
     * Factories for types 1 to 4 and 6 set no listener, so their close and OK taps only dismiss
     * the dialog.
     */
    public static void ShowNoticeShareSuccessDialog(Context context) {
        new ShowNoticeDialog(context, R.style.MyDialogStyle, 1).show();
    }

    public static void ShowNoticeWithdrawInHandDialog(Context context) {
        new ShowNoticeDialog(context, R.style.MyDialogStyle, 2).show();
    }

    public static void ShowNoticeInputFormatError(Context context) {
        new ShowNoticeDialog(context, R.style.MyDialogStyle, 3).show();
    }

    public static void ShowNoticeWithdrawSuccessDialog(Context context) {
        new ShowNoticeDialog(context, R.style.MyDialogStyle, 4).show();
    }

    /**
     * Type 5 takes a listener, so its button labelled to view the failure reason can report
     * through onClickShowDetail.
     */
    public static void ShowNoticeWithdrawFailDialog(Context context, OnClickBtnListener l) {
        ShowNoticeDialog dialog = new ShowNoticeDialog(context, R.style.MyDialogStyle, 5);
        dialog.setClickListener(l);
        dialog.show();
    }

    public static void showSearchNotOpenDialog(Context context) {
        new ShowNoticeDialog(context, R.style.MyDialogStyle, 6).show();
    }

    /**
     * Uses the overload that stores a QuestionInfoEntity, which case 7 reads for the question and
     * title.
     */
    public static void showOpenQADialog(Context context, QuestionInfoEntity qaInfoEntity, OnClickBtnListener l) {
        ShowNoticeDialog dialog = new ShowNoticeDialog(context, R.style.MyDialogStyle, 7, qaInfoEntity);
        dialog.setClickListener(l);
        dialog.show();
    }

    /**
     * The only factory that returns its dialog, so the caller can keep it and dismiss it later.
     */
    public static ShowNoticeDialog showNearHaveRouteRaioDialog(Context context, CityRouteAudioEntity info, OnClickBtnListener l) {
        ShowNoticeDialog dialog = new ShowNoticeDialog(context, R.style.MyDialogStyle, 8, info);
        dialog.setClickListener(l);
        dialog.show();
        return dialog;
    }

    public void setClickListener(OnClickBtnListener l) {
        this.mClickListener = l;
    }


    public ShowNoticeDialog(Context context) {
        super(context);
    }

    public ShowNoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShowNoticeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The overloads differ only in which entity they store. The type decides which entity onCreate
     * reads.
     */
    public ShowNoticeDialog(Context context, int themeResId, int type) {
        super(context, themeResId);
        mType = type;
    }

    public ShowNoticeDialog(Context context, int themeResId, int type, QuestionInfoEntity qaInfoEntity) {
        super(context, themeResId);
        mType = type;
        mQAInfo = qaInfoEntity;
    }

    public ShowNoticeDialog(Context context, int themeResId, int type, CityRouteAudioEntity info) {
        super(context, themeResId);
        mType = type;
        mRouteAudioInfo = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_notice);
        findViewById(R.id.iv_close).setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvInfo = (TextView) findViewById(R.id.tv_info);
        mTvOk = (TextView) findViewById(R.id.tv_ok);
        mTvOk.setOnClickListener(this);
        mIvImg = (ImageView) findViewById(R.id.iv_top_img);
        mTvQAName = (TextView) findViewById(R.id.tv_qa_name);
        mIvQAImg = (ImageView) findViewById(R.id.iv_qa_img);
        mViewEmpty = findViewById(R.id.view_empty);
        // Each case sets visibility only on the views it names, and the rest keep the layout's
        // defaults. For example, type 1 never touches tv_qa_name or view_empty.
        switch (mType) {
            case 1:
                // 分享成功
                mTvOk.setVisibility(View.GONE);
                mTvTitle.setText("分享成功");
                mTvInfo.setVisibility(View.VISIBLE);
                mTvInfo.setText("对方购买即可获得奖励金\n详情请到“我的-推广中心”查看");
                mIvImg.setImageResource(R.drawable.ic_scene_share_success);
                break;
            case 2:
                // 提现中
                mTvOk.setVisibility(View.VISIBLE);
                mTvOk.setOnClickListener(this);
                mTvTitle.setText("提现中");
                mTvInfo.setVisibility(View.VISIBLE);
                mTvInfo.setText("提现金额审核通过后\n将在3-7个工作日内到达您的\n微信零钱中");
                mIvImg.setImageResource(R.drawable.ic_apply_in_hand);
                break;
            case 3:
                // 输入格式错误
                mTvOk.setVisibility(View.GONE);
                mTvTitle.setText("请输入有效数字");
                mTvInfo.setVisibility(View.GONE);
                mIvImg.setImageResource(R.drawable.ic_apply_input_error);
                break;
            case 4:
                // 提现成功
                mTvOk.setVisibility(View.VISIBLE);
                // Types 4, 5, 7 and 8 relabel the OK button. Type 2 shows it with the layout's own
                // label.
                mTvOk.setText("好的");
                mTvTitle.setText("提现成功");
                mTvInfo.setVisibility(View.VISIBLE);
                mTvInfo.setText("您可以在“微信零钱-零钱明细”\n中查看");
                mIvImg.setImageResource(R.drawable.ic_apply_success);
                break;
            case 5:
                // 提现失败
                mTvOk.setVisibility(View.VISIBLE);
                mTvOk.setText("查看失败原因");
                mTvTitle.setText("提现失败");
                mTvInfo.setVisibility(View.VISIBLE);
                mTvInfo.setText("点击查看失败原因，如需帮助\n请联系客服");
                mIvImg.setImageResource(R.drawable.ic_apply_fail);
                break;
            case 6:
                // 搜索没开通
                mTvOk.setVisibility(View.GONE);
                // Type 6 hides the title and keeps only the info line and the image.
                mTvTitle.setVisibility(View.GONE);
                mTvInfo.setVisibility(View.VISIBLE);
                mTvInfo.setText("该功能正在飞速完善\n还未开通");
                mIvImg.setImageResource(R.drawable.ic_search_not_open);
                break;
            case 7:
                // 展示QA
                mTvOk.setVisibility(View.VISIBLE);
                mTvOk.setText("前去围观");
                mTvTitle.setVisibility(View.GONE);
                mTvInfo.setVisibility(View.VISIBLE);
                // The question text is capped at three lines. The QA name and image views are made
                // visible only in this case.
                mTvInfo.setMaxLines(3);
                mTvInfo.setText(mQAInfo.getQuestion());
                mIvImg.setVisibility(View.GONE);
                mTvQAName.setVisibility(View.VISIBLE);
                mTvQAName.setText(mQAInfo.getTitle());
                mIvQAImg.setVisibility(View.VISIBLE);
                break;
            case 8:
                // 附近有路线讲解点
                mTvOk.setVisibility(View.VISIBLE);
                mTvOk.setText("点击播放");
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText("即将到达路线讲解点");
                mTvInfo.setVisibility(View.VISIBLE);
                // The route point's title goes in the info line, capped at three lines. The top
                // image, the QA views and view_empty are all hidden, which only this case does for
                // view_empty.
                mTvInfo.setMaxLines(3);
                mTvInfo.setText(mRouteAudioInfo.getTitle());
                mIvImg.setVisibility(View.GONE);
                mTvQAName.setVisibility(View.GONE);
                mIvQAImg.setVisibility(View.GONE);
                mViewEmpty.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dismiss runs before the callback in both branches, so the listener sees a closing
        // dialog. A null listener just closes it.
        if (id == R.id.iv_close) {
            dismiss();
            if (mClickListener != null)
                mClickListener.onClickClose();
        } else if (id == R.id.tv_ok) {
            // 查看失败原因也走这条
            dismiss();
            if (mClickListener != null)
                mClickListener.onClickShowDetail();
        }
    }

    /**
     * Unlike ShowCityLinsDialog's listener, onClickShowDetail here takes no argument, so the
     * handler must already know which notice type it opened.
     */
    public interface OnClickBtnListener {
        void onClickShowDetail();

        void onClickClose();
    }
}
