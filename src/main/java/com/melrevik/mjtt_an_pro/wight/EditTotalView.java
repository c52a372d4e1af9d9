/*
 * A text input with a live character counter shown as count/max, set up entirely from XML
 * attributes. initView reads the layout choice, the maximum and the hint, caps the input length,
 * and adds a TextWatcher that rewrites the counter after each change. getText returns the current
 * text.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

public class EditTotalView extends LinearLayout {

    private EditText editView;

    /**
     * Maximum read from XML, with a default of 10. It caps both the number of characters and the
     * number of visible lines.
     */
    private int mMaxNum;

    public EditTotalView(Context context) {
        super(context);
        initView(context, null);
    }

    public EditTotalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Without XML attributes nothing is inflated, editView stays null, and getText returns
        // an empty string.
        if (attrs == null) return;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EditTotalView);
        // Index 2 chooses between the two layouts, and indices 1 and 0 give the maximum and the
        // hint. The array is recycled before the views are looked up.
        if (ta.getBoolean(2, false)) {
            LayoutInflater.from(context).inflate(R.layout.edit_total_view2, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.edit_total_view, this);
        }

        mMaxNum = ta.getInt(1, 10);
        String hint = ta.getString(0);
        ta.recycle();

        editView = (EditText) findViewById(R.id.edit_view);
        final TextView totalView = (TextView) findViewById(R.id.total_view);

        editView.setMaxLines(mMaxNum);

        if (!TextUtils.isEmpty(hint)) {
            editView.setHint(hint);
        }

        // With a maximum of 10 the counter starts at 0/10 and reads 3/10 after three characters
        // are typed.
        totalView.setText("0/" + mMaxNum);

        // The LengthFilter refuses input past mMaxNum characters, so the counter never goes above
        // the maximum.
        editView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxNum)});
        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                totalView.setText(editView.getText().toString().length() + "/" + mMaxNum);
            }
        });
    }

    public String getText() {
        return editView == null ? "" : editView.getText().toString();
    }
}
