/*
 * Shows a multiple-choice question from a HomeQaPagInfo.DataBean: the question text plus up to
 * four option rows, A to D, each hidden when its text is empty. showOpenQADialog creates the
 * dialog with the MyDialogStyle theme, sets the listener and shows it. onCreate binds the views
 * and copies the question's id into pageId. The OK button later passes pageId to the listener so
 * the caller knows which question to open. Both buttons dismiss the dialog before the listener is
 * called.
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

public class ShowQuesstionAnswerHomeDialog extends Dialog implements View.OnClickListener{

    private TextView mTvOk;
    /**
     * Id of the shown question, read in onCreate. It stays 0 when no data was given, and OK then
     * reports that 0.
     */
    private int pageId;

    private HomeQaPagInfo.DataBean mQAInfo;
    private Context mContext;

    private OnClickBtnListener mClickListener;
    private LinearLayout sc_layout;
    private TextView pa_qa_txt,pa_city,pa_a,pa_b,pa_c,pa_d;

    public static ShowQuesstionAnswerHomeDialog showOpenQADialog(Context context,HomeQaPagInfo.DataBean info, OnClickBtnListener listener) {
        ShowQuesstionAnswerHomeDialog dialog = new ShowQuesstionAnswerHomeDialog(context, R.style.MyDialogStyle,info);
        dialog.setClickListener(listener);
        dialog.show();
        return dialog;
    }

    public void setClickListener(OnClickBtnListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public ShowQuesstionAnswerHomeDialog(Context context, int themeResId, HomeQaPagInfo.DataBean info) {
        super(context, themeResId);
        this.mQAInfo = info;
        this.mContext = context;

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_quesstion);
        findViewById(R.id.iv_close).setOnClickListener(this);

        mTvOk = findViewById(R.id.tv_ok);
        mTvOk.setOnClickListener(this);

        pa_qa_txt = findViewById(R.id.pa_qa_txt);
        pa_city = findViewById(R.id.pa_city);
        sc_layout = findViewById(R.id.sc_layout);
        pa_a = findViewById(R.id.pa_a);
        pa_b = findViewById(R.id.pa_b);
        pa_c = findViewById(R.id.pa_c);
        pa_d = findViewById(R.id.pa_d);

        // With null data, the layout keeps its default texts and visibilities and pageId stays 0.
        if (mQAInfo !=null) {
            pageId = mQAInfo.getId();
            pa_qa_txt.setText(mQAInfo.getQuestion());
            // TextUtils.isEmpty is true for both null and "", so either value hides the row. For
            // example, a question with only A and B set shows two rows and hides C and D. The else
            // branch sets the row VISIBLE explicitly so its state does not depend on the layout
            // default.
            if (TextUtils.isEmpty(mQAInfo.getOptionA())){
                pa_a.setVisibility(View.GONE);
            } else {
                pa_a.setVisibility(View.VISIBLE);
                // The "" prefix makes the argument a String whatever type the getter returns.
                pa_a.setText("" + mQAInfo.getOptionA());
            }

            if (TextUtils.isEmpty(mQAInfo.getOptionB())){
                pa_b.setVisibility(View.GONE);
            } else {
                pa_b.setVisibility(View.VISIBLE);
                pa_b.setText("" + mQAInfo.getOptionB());
            }

            if (TextUtils.isEmpty(mQAInfo.getOptionC())){
                pa_c.setVisibility(View.GONE);
            } else {
                pa_c.setVisibility(View.VISIBLE);
                pa_c.setText("" + mQAInfo.getOptionC());
            }

            if (TextUtils.isEmpty(mQAInfo.getOptionD())){
                pa_d.setVisibility(View.GONE);
            } else {
                pa_d.setVisibility(View.VISIBLE);
                pa_d.setText("" + mQAInfo.getOptionD());
            }

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                if (mClickListener != null) mClickListener.onClickClose();
                break;
            case R.id.tv_ok:
                dismiss();
                // Only pageId is handed back to the listener, not the data object.
                if (mClickListener != null) mClickListener.onClickShowDetail(pageId);
                break;
        }
    }



    /**
     * onClickShowDetail receives the id that onCreate read from the question data.
     */
    public interface OnClickBtnListener {
        void onClickClose();
        void onClickShowDetail(int pageId);
    }
}
