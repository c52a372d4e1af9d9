// Stand-in for picturecrop (a uCrop fork): the members this app calls; not the library.
package picturecrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Dims everything but the crop frame: the largest centred rectangle of the aspect ratio, inset a little. */
public class OverlayView extends View {
    private final RectF mCropViewRect = new RectF();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mTargetAspectRatio = 1f;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(0xFFFFFFFF);
        mFramePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        setupCropBounds();
        invalidate();
    }

    public RectF getCropViewRect() {
        return mCropViewRect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setupCropBounds();
    }

    private void setupCropBounds() {
        float inset = 16 * getResources().getDisplayMetrics().density;
        float w = getWidth() - 2 * inset;
        float h = getHeight() - 2 * inset;
        if (w <= 0 || h <= 0) {
            mCropViewRect.setEmpty();
            return;
        }
        float frameW = w;
        float frameH = w / mTargetAspectRatio;
        if (frameH > h) {
            frameH = h;
            frameW = h * mTargetAspectRatio;
        }
        float left = (getWidth() - frameW) / 2;
        float top = (getHeight() - frameH) / 2;
        mCropViewRect.set(left, top, left + frameW, top + frameH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        mPath.reset();
        mPath.addRect(mCropViewRect, Path.Direction.CW);
        canvas.clipOutPath(mPath);
        canvas.drawColor(0x8C000000);
        canvas.restore();
        canvas.drawRect(mCropViewRect, mFramePaint);
    }
}
