/*
 * Shows a search dialog that lets the user search by exhibit number or by name, with a radio group
 * that switches the hint, the input type and the tab styling. onCreate inflates the layout, wires
 * the controls and then, after a short delay, focuses the field and opens the soft keyboard. The
 * search button trims the text, rejects empty input with a toast, hides the keyboard and hands the
 * keyword and mode to OnClickSearchListener; the dialog stays open after a search.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;

/**
 * 搜索的dialog
 */

public class SearchDialog extends Dialog implements View.OnClickListener,RadioGroup.OnCheckedChangeListener{

    /**
     * Used for the input service, resources and toasts; every constructor stores it.
     */
    private Context mContext;
    /**
     * Only the two-argument constructor sets this; onClick calls it whenever a search is accepted.
     */
    private OnClickSearchListener mListener;

    private InputMethodManager mInputMethodManager;
    private DeletableEditText mEtInput;
    private RadioGroup mRadioGroup;

    private RadioButton mRbtnCode;
    private RadioButton mRbtnName;
    private Button mBtnCancel;
    private Button mBtnSearch;

    /**
     * Starts at 0; onCheckedChanged compares against it to skip restyling when the same button is
     * reported again.
     */
    private int mOldCheck;                  //上次选中类型


    /**
     * Applies the MyDialogStyle theme and registers the search callback.
     */
    public SearchDialog(Context context, OnClickSearchListener listener) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        mListener = listener;
    }

    public SearchDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public SearchDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected SearchDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search);

        // Needed by the delayed keyboard show and by onClick to hide the keyboard.
        mInputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        initView();
        // Waits 100 ms after creation before focusing the field and opening the keyboard, leaving
        // the dialog window time to appear so the keyboard request applies to a shown view.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                mEtInput.requestFocus();
                Utils.showSoftInput(mInputMethodManager, mEtInput);
            }
        }, 100);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mRadioGroup = (RadioGroup) findViewById(R.id.rg_type);
        // The listener is set before the check call at the end of initView so that call runs the
        // styling branch.
        mRadioGroup.setOnCheckedChangeListener(this);
        mRbtnCode = (RadioButton) findViewById(R.id.rbtn_num);
        mRbtnName = (RadioButton) findViewById(R.id.rbtn_name);
        mEtInput = (DeletableEditText) findViewById(R.id.et_search);
        mBtnCancel = (Button) findViewById(R.id.btn_cancel);
        mBtnCancel.setOnClickListener(this);
        mBtnCancel.setVisibility(View.VISIBLE);
        mBtnSearch = (Button) findViewById(R.id.btn_search);
        mBtnSearch.setOnClickListener(this);

        // Number mode is the default; this check fires onCheckedChanged, which sets the number
        // hint and numeric input type. mOldCheck is still 0 here and a generated resource id is
        // never 0, so the branch is not skipped.
        mRadioGroup.check(R.id.rbtn_num);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                Utils.hideSoftInput(mInputMethodManager, mEtInput);
                // Hides the keyboard before dismissing so it does not stay open over the screen
                // below.
                dismiss();
                break;
            case R.id.btn_search:
                // Whitespace-only input counts as empty, e.g. "   " trims to "" and shows the
                // toast without calling the listener.
                if (TextUtils.isEmpty(mEtInput.getText().toString().trim())) {
                    ToastUtil.show(mContext, "请输入搜索内容");
                    return;
                }
                Utils.hideSoftInput(mInputMethodManager, mEtInput);
                // Passes the trimmed text; isCode is true only while the number button is checked.
                mListener.onClickSearch(mEtInput.getText().toString().trim(), mRadioGroup.getCheckedRadioButtonId() == R.id.rbtn_num);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ignores repeat reports of the current selection so the field is not cleared again.
        if (mOldCheck == checkedId) {
            return;
        }

        // The checked button drops its background and gets gray_3 text; the other button gets
        // gray_9 text and its unchecked background.
        if (checkedId == R.id.rbtn_num) {
            mRbtnCode.setBackgroundResource(0);
            mRbtnCode.setTextColor(mContext.getResources().getColor(R.color.gray_3));
            mRbtnName.setBackgroundResource(R.drawable.bg_search_uncheck_right);
            mRbtnName.setTextColor(mContext.getResources().getColor(R.color.gray_9));
            // Switching modes clears the field, so text typed for one mode never carries into the
            // other, e.g. letters into the numeric field.
            mEtInput.setText("");
            mEtInput.setHint("请输入展品编号");
            mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (checkedId == R.id.rbtn_name) {
            mRbtnCode.setBackgroundResource(R.drawable.bg_search_uncheck_left);
            mRbtnCode.setTextColor(mContext.getResources().getColor(R.color.gray_9));
            mRbtnName.setBackgroundResource(0);
            mRbtnName.setTextColor(mContext.getResources().getColor(R.color.gray_3));
            mEtInput.setText("");
            mEtInput.setHint("请输入展品或景点名称（中文或英文）");
            mEtInput.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // Remembered for the repeat check at the top.
        mOldCheck = checkedId;
    }

    /**
     * 按搜索按钮回调
     */
    public interface OnClickSearchListener {
        /**
         * @param keyword 输入的搜索内容
         * @param isCode 以什么类型搜索：isCode-展品编号（是），false-展品名称（否）
         */
        void onClickSearch(String keyword, boolean isCode);
    }
}
