// Stand-in for CameraView (com.google.android.cameraview): the members this app calls; not the library.
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** The back camera's preview (android.hardware.Camera) with flash, focus, zoom and still pictures. */
@SuppressWarnings("deprecation")
public class CameraView extends FrameLayout {
    public static final int FLASH_OFF = 0;
    public static final int FLASH_TORCH = 3;

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    private final List<Callback> mCallbacks = new ArrayList<>();
    private final TextureView mTextureView;
    private Camera mCamera;
    private int mFlash = FLASH_OFF;
    private boolean mAutoFocus;
    private int mZoomProgress;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                startPreview();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        mCallbacks.remove(callback);
    }

    /** Opens the back camera; the preview starts once the view's surface is there. */
    public void start() {
        // This stub always opens the back camera through android.hardware.Camera, unlike the
        // library's CameraView, which uses Camera2 on newer API levels and follows the facing
        // setting.
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            return;
        }
        applyParameters();
        startPreview();
        for (Callback callback : mCallbacks) {
            callback.onCameraOpened(this);
        }
    }

    public void stop() {
        if (mCamera == null) {
            return;
        }
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
        for (Callback callback : mCallbacks) {
            callback.onCameraClosed(this);
        }
    }

    private void startPreview() {
        if (mCamera == null || !mTextureView.isAvailable()) {
            return;
        }
        try {
            mCamera.setPreviewTexture(mTextureView.getSurfaceTexture());
            mCamera.startPreview();
        } catch (Exception e) {
            // no preview on this surface; pictures can still be asked for
        }
    }

    public void takePicture() {
        if (mCamera == null) {
            return;
        }
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                camera.startPreview();
                for (Callback callback : mCallbacks) {
                    callback.onPictureTaken(CameraView.this, data);
                }
            }
        });
    }

    public void setFlash(int flash) {
        mFlash = flash;
        applyParameters();
    }

    public void setAutoFocus(boolean autoFocus) {
        mAutoFocus = autoFocus;
        applyParameters();
    }

    /** progress 0..100 of the camera's zoom range. */
    public void zoom(int progress) {
        mZoomProgress = Math.max(0, Math.min(100, progress));
        applyParameters();
    }

    private void applyParameters() {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters params = mCamera.getParameters();
            String flashMode = mFlash == FLASH_TORCH ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            List<String> flashModes = params.getSupportedFlashModes();
            if (flashModes != null && flashModes.contains(flashMode)) {
                params.setFlashMode(flashMode);
            }
            List<String> focusModes = params.getSupportedFocusModes();
            String focusMode = mAutoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : Camera.Parameters.FOCUS_MODE_FIXED;
            if (focusModes != null && focusModes.contains(focusMode)) {
                params.setFocusMode(focusMode);
            }
            if (params.isZoomSupported()) {
                params.setZoom(mZoomProgress * params.getMaxZoom() / 100);
            }
            mCamera.setParameters(params);
        } catch (RuntimeException e) {
            // the camera refused these settings; keep the previous ones
        }
    }
}
