/*
 * A FrameLayout that stacks a SurfaceView for the camera preview under a transparent overlay view.
 * The camera opens only once both the host has called onResume and the surface exists, whichever
 * happens second; onPause stops and releases it. Each overlay draw computes the scan frame from
 * the dp settings and passes it, with the view size, to CameraManager, so the mapping into preview
 * coordinates uses the last drawn frame. Setters store their value and invalidate the overlay so
 * it redraws.
 */
package com.melrevik.mjtt_an_pro.wight.imagerecongnition;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaActionSound;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import org.xutils.common.util.LogUtil;

import java.io.IOException;

/**
 * Camera preview with a scan frame: the area outside the frame is dimmed, its corners are marked
 * and a hint text is drawn under it. Frames go to the preview callback; getCameraManager() gives
 * the rotation and the frame in preview coordinates for cutting the picture.
 */
public class PreviewImageView extends FrameLayout implements SurfaceHolder.Callback {

    private final SurfaceView mSurfaceView;
    private final FrameView mFrameView;
    private final CameraManager mCameraManager;
    /**
     * It is handed to startPreview when the camera starts, so a later change only applies on the
     * next start.
     */
    private Camera.PreviewCallback mPreviewCallback;
    /**
     * The camera starts only when both flags are true: mResumed follows the host's onResume and
     * onPause calls, and mHasSurface follows the surface callbacks.
     */
    private boolean mHasSurface;
    private boolean mResumed;
    private int mScanType;
    // scan frame size and top margin in dp
    private int mFrameWidthDp = 250;
    private int mFrameHeightDp = 250;
    private int mFrameTopMarginDp = 0;
    private String mDrawText;
    private boolean mTextAboveFrame;
    /**
     * In pixels; it also sets the gap between the text and the frame.
     */
    private int mTextSize = 36;
    private MediaActionSound mSound;

    public PreviewImageView(Context context) {
        this(context, null);
    }

    public PreviewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCameraManager = new CameraManager(context);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFrameView = new FrameView(context);
        addView(mFrameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSurfaceView.getHolder().addCallback(this);
    }

    public CameraManager getCameraManager() {
        return mCameraManager;
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        mPreviewCallback = callback;
    }

    public void setScanType(int scanType) {
        mScanType = scanType;
        mFrameView.invalidate();
    }

    public void setLaserFrameSize(int widthDp, int heightDp) {
        mFrameWidthDp = widthDp;
        mFrameHeightDp = heightDp;
        mFrameView.invalidate();
    }

    public void setLaserFrameTopMargin(int topMarginDp) {
        mFrameTopMarginDp = topMarginDp;
        mFrameView.invalidate();
    }

    /**
     * Hint text drawn under the frame (above it when textAboveFrame), at textSize px.
     */
    public void setDrawText(String text, boolean textAboveFrame, int textSize) {
        mDrawText = text;
        mTextAboveFrame = textAboveFrame;
        mTextSize = textSize;
        mFrameView.invalidate();
    }

    public void toggleLight(boolean on) {
        mCameraManager.setTorch(on);
    }

    // The shutter sound of the camera app
    public void playVoice() {
        if (mSound == null) {
            mSound = new MediaActionSound();
        }
        mSound.play(MediaActionSound.SHUTTER_CLICK);
    }

    public void onResume() {
        mResumed = true;
        if (mHasSurface) {
            startCamera(mSurfaceView.getHolder());
        }
    }

    public void onPause() {
        // The flag is cleared first, so a surface created while paused does not reopen the camera;
        // the preview is stopped before the camera is released.
        mResumed = false;
        mCameraManager.stopPreview();
        mCameraManager.closeDriver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mSound != null) {
            mSound.release();
            mSound = null;
        }
    }

    private void startCamera(SurfaceHolder holder) {
        try {
            // An already open camera is reused. The view's current size is the target for choosing
            // the preview size, so a zero size before layout falls back to the camera's default
            // size.
            if (!mCameraManager.isOpen()) {
                mCameraManager.openDriver(holder, getWidth(), getHeight());
            }
            mCameraManager.startPreview(mPreviewCallback);
        } catch (IOException | RuntimeException e) {
            LogUtil.e("open camera failed", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHasSurface = true;
        if (mResumed) {
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is not stopped here; only onPause releases it.
        mHasSurface = false;
    }

    private Rect computeFrame(int width, int height) {
        float density = getResources().getDisplayMetrics().density;
        // The frame size in pixels is the dp setting times the density, clamped to the view.
        // Example: 250 dp at density 3 is 750 px, so in a 1080x1920 view left = (1080 - 750) / 2 =
        // 165 and, with no top margin, top = (1920 - 750) / 2 = 585.
        int frameWidth = Math.min(width, (int) (mFrameWidthDp * density));
        int frameHeight = Math.min(height, (int) (mFrameHeightDp * density));
        int left = (width - frameWidth) / 2;
        // A top margin of 0 or less centres the frame vertically; the clamp that follows keeps the
        // frame inside the view when the margin is too large.
        int top = mFrameTopMarginDp > 0 ? (int) (mFrameTopMarginDp * density) : (height - frameHeight) / 2;
        top = Math.max(0, Math.min(top, height - frameHeight));
        return new Rect(left, top, left + frameWidth, top + frameHeight);
    }

    private class FrameView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        FrameView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int width = getWidth();
            int height = getHeight();
            // Recomputed on every draw so changes to size or settings take effect, then shared
            // with CameraManager for cropping.
            Rect frame = computeFrame(width, height);
            mCameraManager.setFramingRect(frame, width, height);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#60000000"));
            // Four rectangles cover the areas above, left of, right of and below the frame,
            // leaving the frame itself clear.
            canvas.drawRect(0, 0, width, frame.top, paint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
            canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
            canvas.drawRect(0, frame.bottom, width, height, paint);

            // corner marks
            paint.setColor(Color.WHITE);
            // Each corner is two bars, one running len along the edge and thick deep, the other
            // thick wide and running len down the side. Example: a 750 px frame at density 3 gives
            // 75 px arms that are 9 px thick.
            float len = frame.width() / 10f;
            float thick = getResources().getDisplayMetrics().density * 3;
            canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + thick, paint);
            canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + len, paint);
            canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + thick, paint);
            canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + len, paint);
            canvas.drawRect(frame.left, frame.bottom - thick, frame.left + len, frame.bottom, paint);
            canvas.drawRect(frame.left, frame.bottom - len, frame.left + thick, frame.bottom, paint);
            canvas.drawRect(frame.right - len, frame.bottom - thick, frame.right, frame.bottom, paint);
            canvas.drawRect(frame.right - thick, frame.bottom - len, frame.right, frame.bottom, paint);

            if (!TextUtils.isEmpty(mDrawText)) {
                paint.setTextSize(mTextSize);
                paint.setTextAlign(Paint.Align.CENTER);
                // The y of drawText is the baseline. Above the frame the text sits one text size
                // over the top edge; below it sits one and a half sizes under the bottom edge so
                // the glyphs clear the frame.
                float y = mTextAboveFrame ? frame.top - mTextSize : frame.bottom + mTextSize * 1.5f;
                canvas.drawText(mDrawText, width / 2f, y, paint);
            }
        }
    }
}
