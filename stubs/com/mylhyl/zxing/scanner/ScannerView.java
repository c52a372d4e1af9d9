// Stand-in for zxing ScannerView (com.mylhyl.zxing.scanner): the members this app calls; not the library.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The scanner's viewfinder: a centred square frame with the area around it dimmed. */
public class ScannerView extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFrame = new Rect();

    public ScannerView(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library's ScannerView, which runs the camera preview and decodes codes, this stub
     * opens no camera and reports no result; it only draws the frame.
     */
    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight()) * 3 / 5;
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        mFrame.set(left, top, left + size, top + size);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x60000000);
        canvas.drawRect(0, 0, getWidth(), mFrame.top, mPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mPaint);
        canvas.drawRect(mFrame.right, mFrame.top, getWidth(), mFrame.bottom, mPaint);
        canvas.drawRect(0, mFrame.bottom, getWidth(), getHeight(), mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setColor(0xFF00FF00);
        canvas.drawRect(mFrame, mPaint);
    }
}
