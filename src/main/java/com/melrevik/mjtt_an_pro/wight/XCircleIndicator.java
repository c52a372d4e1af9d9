/*
 * Measures its width from the page count, then draws that many equal dots centred in the view.
 * initData and setPageTotalCount change the count and so request a new layout. setCurrentPage only
 * redraws, because the width does not depend on it.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.melrevik.mjtt_an_pro.util.Utils;

/**
 * Row of dots under a pager: one per page, the current one filled white, the others grey.
 */
public class XCircleIndicator extends View {

    private int mTotal;
    private int mCurrent;
    private final float mRadius;
    private final float mSpacing;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XCircleIndicator(Context context) {
        this(context, null);
    }

    public XCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = Utils.dip2Px(context, 3);
        mSpacing = Utils.dip2Px(context, 8);
    }

    public void initData(int total, int current) {
        mTotal = total;
        mCurrent = current;
        requestLayout();
        invalidate();
    }

    public void setPageTotalCount(int total) {
        mTotal = total;
        requestLayout();
        invalidate();
    }

    public void setCurrentPage(int current) {
        mCurrent = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the dots plus the gaps between them plus padding. With a 6px radius, 16px
        // spacing and 3 pages that is 36 + 32 = 68 before padding, and zero pages give padding
        // only.
        int width = (int) (mTotal * mRadius * 2 + Math.max(0, mTotal - 1) * mSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (mRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float contentWidth = mTotal * mRadius * 2 + Math.max(0, mTotal - 1) * mSpacing;
        // The row is centred in the full width, and x starts at the first dot's centre. An
        // mCurrent outside 0 to mTotal - 1 leaves every dot grey.
        float x = (getWidth() - contentWidth) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mTotal; i++) {
            mPaint.setColor(i == mCurrent ? Color.WHITE : Color.parseColor("#80CCCCCC"));
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += mRadius * 2 + mSpacing;
        }
    }
}
