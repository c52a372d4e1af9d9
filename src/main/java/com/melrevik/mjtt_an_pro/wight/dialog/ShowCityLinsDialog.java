/*
 * Shows a question card in a themed dialog: the question text and up to four answer options from a
 * HomeQaPagInfo.DataBean. Each option row is hidden when its text is empty. The constructor stores
 * the bean, and onCreate reads it, so the views are filled when the dialog is first shown rather
 * than when it is built. onCreate copies the bean's id into pageId, and a tap on OK hands that id
 * to OnClickBtnListener. Both buttons dismiss the dialog before they notify the listener.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.HomeQaPagInfo;

public class ShowCityLinsDialog extends Dialog implements View.OnClickListener {
    private OnClickBtnListener mClickListener;
    private TextView mTvOk;
    private HomeQaPagInfo.DataBean mQAInfo;
    private Context mContext;
    private TextView pa_qa_txt, pa_city;
    private LinearLayout sc_layout;
    private TextView pa_a, pa_b, pa_c, pa_d;
    /**
     * Stays 0 when the bean is null, because then nothing assigns it, so a tap on OK reports 0.
     */
    private int pageId;

    /**
     * Builds the dialog, sets the listener and shows it in one call. The listener is set before
     * show(), so it is in place before any click can arrive. The dialog is returned so the caller
     * can dismiss it later.
     */
    public static ShowCityLinsDialog showOpenQADialog(Context context, HomeQaPagInfo.DataBean qaInfoEntity, OnClickBtnListener l) {
        ShowCityLinsDialog dialog = new ShowCityLinsDialog(context, R.style.MyDialogStyle, qaInfoEntity);
        dialog.setClickListener(l);
        dialog.show();
        return dialog;
    }

    public void setClickListener(OnClickBtnListener l) {
        this.mClickListener = l;
    }


    public ShowCityLinsDialog(Context context, int themeResId, HomeQaPagInfo.DataBean qaInfoEntity) {
        super(context, themeResId);
        mQAInfo = qaInfoEntity;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_city_lins);
        findViewById(R.id.iv_close).setOnClickListener(this);
        mTvOk = (TextView) findViewById(R.id.tv_ok);
        mTvOk.setOnClickListener(this);
        pa_qa_txt = (TextView) findViewById(R.id.pa_qa_txt);
        pa_city = (TextView) findViewById(R.id.pa_city);
        sc_layout = (LinearLayout) findViewById(R.id.sc_layout);
        pa_a = (TextView) findViewById(R.id.pa_a);
        pa_b = (TextView) findViewById(R.id.pa_b);
        pa_c = (TextView) findViewById(R.id.pa_c);
        pa_d = (TextView) findViewById(R.id.pa_d);

        // A null bean leaves the question and option views with the layout's own text and
        // visibility.
        if (null != mQAInfo) {
            pageId = mQAInfo.getId();
            pa_qa_txt.setText(mQAInfo.getQuestion());
            // TextUtils.isEmpty counts both null and "" as empty, so either one hides the row. The
            // four options are checked on their own, so for example B can show while A is hidden.
            if (TextUtils.isEmpty(mQAInfo.getOptionA())) {
                pa_a.setVisibility(View.GONE);

            } else {
                pa_a.setVisibility(View.VISIBLE);
                pa_a.setText("" + mQAInfo.getOptionA());
            }
            if (TextUtils.isEmpty(mQAInfo.getOptionB())) {
                pa_b.setVisibility(View.GONE);
            } else {
                pa_b.setVisibility(View.VISIBLE);
                pa_b.setText("" + mQAInfo.getOptionB());
            }
            if (TextUtils.isEmpty(mQAInfo.getOptionC())) {
                pa_c.setVisibility(View.GONE);
            } else {
                pa_c.setVisibility(View.VISIBLE);
                pa_c.setText("" + mQAInfo.getOptionC());
            }
            if (TextUtils.isEmpty(mQAInfo.getOptionD())) {
                pa_d.setVisibility(View.GONE);

            } else {
                pa_d.setVisibility(View.VISIBLE);
                pa_d.setText("" + mQAInfo.getOptionD());
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close icon only reports onClickClose and passes no id. When no listener is set,
        // either button just closes the dialog.
        if (id == R.id.iv_close) {
            dismiss();
            if (mClickListener != null)
                mClickListener.onClickClose();
        } else if (id == R.id.tv_ok) {
            // The dialog is dismissed first, so the listener runs with the dialog already closing.
            dismiss();
            if (mClickListener != null)
                mClickListener.onClickShowDetail(pageId);
        }
    }

    /**
     * The two callbacks: onClickShowDetail receives the pageId taken from the bean, and
     * onClickClose takes nothing.
     */
    public interface OnClickBtnListener {
        void onClickShowDetail(int pageId);

        void onClickClose();
    }
}
