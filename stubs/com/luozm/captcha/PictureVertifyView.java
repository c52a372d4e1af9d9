// Stand-in for Captcha (com.luozm.captcha): the members this app calls; not the library.
package com.luozm.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * The picture with a square gap at a random place and a square piece in the same row, which the
 * slider moves from the left edge across the picture.
 */
public class PictureVertifyView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random mRandom = new Random();
    private float mGapFraction;
    private float mPieceFraction;

    public PictureVertifyView(Context context) {
        this(context, null);
    }

    public PictureVertifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        newGap();
    }

    /** A new gap, somewhere in the right two thirds; the piece goes back to the left. */
    void newGap() {
        mGapFraction = 0.33f + mRandom.nextFloat() * 0.5f;
        mPieceFraction = 0;
        invalidate();
    }

    /** Where the piece is, from 0 (left) to 1 (the last place it fits). */
    void movePiece(float fraction) {
        mPieceFraction = fraction;
        invalidate();
    }

    /** Whether the piece covers the gap, to within 3% of the width. */
    boolean isPieceOnGap() {
        return Math.abs(mPieceFraction - mGapFraction) < 0.03f;
    }

    private int pieceSize() {
        return Math.min(getWidth(), getHeight()) / 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width / 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int size = pieceSize();
        if (size == 0) {
            return;
        }
        mPaint.setShader(new LinearGradient(0, 0, w, h, 0xFF4A90E2, 0xFF50E3C2, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, mPaint);
        mPaint.setShader(null);
        float top = (h - size) / 2f;
        float gapLeft = mGapFraction * (w - size);
        mPaint.setColor(0x99000000);
        canvas.drawRect(gapLeft, top, gapLeft + size, top + size, mPaint);
        float pieceLeft = mPieceFraction * (w - size);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(pieceLeft, top, pieceLeft + size, top + size, mPaint);
    }
}
