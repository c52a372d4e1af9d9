// Stand-in for WheelView (com.contrarywind): the members this app calls; not the library.
package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A wheel of items: the selected one in the middle between two dividers, its neighbours above and
 * below. Dragging turns it; on release it settles on the nearest item and reports it.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    public enum DividerType {
        FILL
    }

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();
    private final GestureDetector mGestureDetector;
    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private DividerType mDividerType = DividerType.FILL;
    private boolean isLoop = true;
    private boolean isOptions;
    private int mSelected;
    private float mOffset;
    private final float mItemHeight;
    private ValueAnimator mAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setColor(0xFFA8A8A8);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.set(mTextPaint);
        mCenterPaint.setColor(0xFF2A2A2A);
        mDividerPaint.setColor(0xFFD5D5D5);
        mDividerPaint.setStrokeWidth(density);
        mItemHeight = 40 * density;
        // Only drags turn this wheel; the library's WheelView also keeps turning after a fling and
        // settles once it slows.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mOffset += distanceY;
                normalize();
                invalidate();
                return true;
            }
        });
    }

    public final void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mSelected = 0;
        mOffset = 0;
        invalidate();
    }


    public final void setCurrentItem(int currentItem) {
        mSelected = currentItem;
        mOffset = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        return Math.max(0, Math.min(mSelected, count() - 1));
    }


    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setIsOptions(boolean options) {
        isOptions = options;
    }

    public void setDividerType(DividerType dividerType) {
        mDividerType = dividerType;
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    /** Folds whole items of the offset into the selection (wrapping, or stopping at the ends). */
    private void normalize() {
        int count = count();
        if (count == 0) {
            mOffset = 0;
            return;
        }
        while (mOffset >= mItemHeight / 2) {
            mOffset -= mItemHeight;
            mSelected++;
        }
        while (mOffset < -mItemHeight / 2) {
            mOffset += mItemHeight;
            mSelected--;
        }
        if (isLoop) {
            mSelected = ((mSelected % count) + count) % count;
        } else if (mSelected < 0 || (mSelected == 0 && mOffset < 0)) {
            mSelected = 0;
            mOffset = 0;
        } else if (mSelected > count - 1 || (mSelected == count - 1 && mOffset > 0)) {
            mSelected = count - 1;
            mOffset = 0;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    private String textAt(int index) {
        Object item = mAdapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float top = centerY - mItemHeight / 2;
        float bottom = centerY + mItemHeight / 2;
        if (mDividerType == DividerType.FILL) {
            canvas.drawLine(0, top, getWidth(), top, mDividerPaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, mDividerPaint);
        }
        int count = count();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textOffset = -(fm.ascent + fm.descent) / 2;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mSelected + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * mItemHeight - mOffset;
            boolean center = Math.abs(y - centerY) < mItemHeight / 2;
            canvas.drawText(textAt(index), getWidth() / 2f, y + textOffset, center ? mCenterPaint : mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    /** Turns back to the selected item's place, then reports it. */
    private void settle() {
        mAnimator = ValueAnimator.ofFloat(mOffset, 0);
        mAnimator.setDuration(150);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
        // The selection is reported at once, as the settle animation starts. The library's
        // WheelView reports it through a delayed post, after the wheel has stopped.
        if (mListener != null && count() > 0) {
            mListener.onItemSelected(mSelected);
        }
    }
}
