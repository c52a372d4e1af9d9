// Stand-in for picturecrop (a uCrop fork): the members this app calls; not the library.
package picturecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** The image under the crop frame: pinch to zoom and drag to move, always covering the frame. */
public class GestureCropImageView extends AppCompatImageView {
    private final Matrix mMatrix = new Matrix();
    private final RectF mCropRect = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mDetector;
    private Bitmap mBitmap;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepCovering();
                return true;
            }
        });
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mMatrix.postTranslate(-distanceX, -distanceY);
                keepCovering();
                return true;
            }
        });
    }

    /** Shows bitmap scaled to cover cropRect, centred on it. */
    public void setImageBitmap(Bitmap bitmap, RectF cropRect) {
        mBitmap = bitmap;
        mCropRect.set(cropRect);
        super.setImageBitmap(bitmap);
        mMatrix.reset();
        float scale = Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
        mMatrix.postScale(scale, scale);
        mMatrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * scale / 2,
                cropRect.centerY() - bitmap.getHeight() * scale / 2);
        setImageMatrix(mMatrix);
    }

    private void keepCovering() {
        if (mBitmap == null) {
            return;
        }
        RectF shown = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(shown);
        if (shown.width() < mCropRect.width() || shown.height() < mCropRect.height()) {
            float grow = Math.max(mCropRect.width() / shown.width(), mCropRect.height() / shown.height());
            mMatrix.postScale(grow, grow, mCropRect.centerX(), mCropRect.centerY());
            shown.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            mMatrix.mapRect(shown);
        }
        float dx = shown.left > mCropRect.left ? mCropRect.left - shown.left
                : shown.right < mCropRect.right ? mCropRect.right - shown.right : 0;
        float dy = shown.top > mCropRect.top ? mCropRect.top - shown.top
                : shown.bottom < mCropRect.bottom ? mCropRect.bottom - shown.bottom : 0;
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    /** The part of the bitmap inside the crop frame. */
    public Bitmap crop() {
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        RectF src = new RectF(mCropRect);
        inverse.mapRect(src);
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int width = Math.min(mBitmap.getWidth() - left, Math.round(src.width()));
        int height = Math.min(mBitmap.getHeight() - top, Math.round(src.height()));
        return Bitmap.createBitmap(mBitmap, left, top, Math.max(1, width), Math.max(1, height));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mDetector.onTouchEvent(event);
        }
        return true;
    }
}
