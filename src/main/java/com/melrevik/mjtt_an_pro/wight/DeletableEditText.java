/*
 * Keeps a clear icon in the right compound-drawable slot only while the field is focused and not
 * empty, updating it on every text change and focus change. An ACTION_UP whose x falls inside that
 * slot counts as a tap on the icon. The other three compound drawables are passed through
 * unchanged.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear button at its end, shown while it has focus and text. Tapping the button
 * calls the OnClickCleanListener, or clears the text when none is set.
 */
public class DeletableEditText extends AppCompatEditText {

    private Drawable mClearDrawable;
    private OnClickCleanListener mOnClickCleanListener;

    public DeletableEditText(Context context) {
        super(context);
        init();
    }

    public DeletableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DeletableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right drawable from the layout; it is read here, before
        // setClearDrawableVisible(false) empties that slot.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (mClearDrawable != null) {
            // setCompoundDrawables uses the drawable's own bounds, so its intrinsic size is set
            // once here.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        setClearDrawableVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text set while the field is unfocused leaves the icon hidden.
                if (hasFocus()) {
                    setClearDrawableVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearDrawableVisible(focused && getText() != null && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checking the live slot means taps in that area are ignored while the icon is hidden.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // getTotalPaddingRight includes the drawable and its padding. Example: width 600,
            // total right padding 80 and plain padding 16 make x between 520 and 584 a hit.
            boolean onClear = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (onClear) {
                if (mOnClickCleanListener != null) {
                    mOnClickCleanListener.OnClickClean();
                } else {
                    setText("");
                }
                // The up event is consumed, so super.onTouchEvent does not see it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setClearDrawableVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    public void setOnClickCleanListener(OnClickCleanListener listener) {
        mOnClickCleanListener = listener;
    }

    public interface OnClickCleanListener {
        void OnClickClean();
    }
}
