/*
 * Wraps one android.hardware.Camera behind synchronized methods. openDriver opens a camera if none
 * is held, then sets the display rotation, preview size and focus mode and attaches the surface.
 * startPreview and stopPreview attach and detach the frame callback, and closeDriver releases the
 * camera. The view reports the scan frame through setFramingRect, and getFramingRectInPreview
 * rescales it into preview pixels using the stored preview size and rotation, which only hold real
 * values after openDriver.
 */
package com.melrevik.mjtt_an_pro.wight.imagerecongnition;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.melrevik.mjtt_an_pro.wight.imagerecongnition.open.CameraFacing;
import com.melrevik.mjtt_an_pro.wight.imagerecongnition.open.OpenCamera;
import com.melrevik.mjtt_an_pro.wight.imagerecongnition.open.OpenCameraInterface;

import java.io.IOException;
import java.util.List;

/**
 * Opens the back camera for PreviewImageView, turns its preview upright and maps the scan frame
 * from view coordinates onto the upright preview frame.
 */
public class CameraManager {

    private final Context context;
    private OpenCamera openCamera;
    /**
     * Set on each openDriver call; a value of 90 or 270 means the preview's width and height are
     * swapped relative to the screen.
     */
    private int cwNeededRotation;
    /**
     * Null before openDriver, in which case getFramingRectInPreview returns the frame unscaled.
     */
    private Camera.Size previewSize;
    // scan frame and the size of the view it was measured in
    private Rect framingRect;
    private int viewWidth;
    private int viewHeight;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return openCamera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder, int width, int height) throws IOException {
        // A camera that is already held is reused, so a repeated call only reapplies the
        // parameters and the surface.
        if (openCamera == null) {
            openCamera = OpenCameraInterface.open(OpenCameraInterface.NO_REQUESTED_CAMERA);
            if (openCamera == null) {
                // A null result becomes an IOException, so callers handle a failed open as a
                // checked exception.
                throw new IOException("Camera.open() failed to return object from driver");
            }
        }
        Camera camera = openCamera.getCamera();
        cwNeededRotation = computeRotation();
        camera.setDisplayOrientation(cwNeededRotation);
        Camera.Parameters parameters = camera.getParameters();
        // Preview sizes are given in sensor orientation, so with a 90 or 270 rotation the view's
        // width and height are swapped before matching. Example: a 1080x1920 portrait view at
        // rotation 90 asks for 1920x1080.
        boolean portrait = cwNeededRotation % 180 != 0;
        previewSize = findBestPreviewSize(parameters, portrait ? height : width, portrait ? width : height);
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        camera.setPreviewDisplay(holder);
    }

    public synchronized void closeDriver() {
        if (openCamera != null) {
            // The frame callback is detached before release. openCamera is then nulled, so isOpen
            // returns false and the next openDriver opens a camera anew.
            openCamera.getCamera().setPreviewCallback(null);
            openCamera.getCamera().release();
            openCamera = null;
        }
    }

    public synchronized void startPreview(Camera.PreviewCallback callback) {
        if (openCamera != null) {
            openCamera.getCamera().setPreviewCallback(callback);
            openCamera.getCamera().startPreview();
        }
    }

    public synchronized void stopPreview() {
        if (openCamera != null) {
            openCamera.getCamera().setPreviewCallback(null);
            openCamera.getCamera().stopPreview();
        }
    }

    public synchronized void setTorch(boolean on) {
        if (openCamera == null) {
            return;
        }
        Camera.Parameters parameters = openCamera.getCamera().getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // When the device has no flash the mode list is null or lacks the mode, and the request is
        // then ignored without an error.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            openCamera.getCamera().setParameters(parameters);
        }
    }

    void setFramingRect(Rect rect, int viewWidth, int viewHeight) {
        this.framingRect = rect;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    // Clockwise rotation that turns a preview frame upright
    public int getCWNeededRotation() {
        return cwNeededRotation;
    }

    /**
     * The scan frame in the coordinates of the upright preview frame (rotated by
     * getCWNeededRotation), scaled from the view it is drawn in.
     */
    public synchronized Rect getFramingRectInPreview() {
        // Without a frame, a preview size or a measured view there is nothing to scale by, so the
        // raw rect, possibly null, is returned.
        if (framingRect == null || previewSize == null || viewWidth == 0 || viewHeight == 0) {
            return framingRect;
        }
        boolean portrait = cwNeededRotation % 180 != 0;
        // The frame size is the preview size after rotation, matching the upright image. Example:
        // a 1920x1080 preview at rotation 90 is upright 1080x1920, so in a 1080x2160 view, frame
        // left 200 stays 200*1080/1080 = 200 and top 400 becomes 400*1920/2160 = 355 after integer
        // truncation.
        int frameWidth = portrait ? previewSize.height : previewSize.width;
        int frameHeight = portrait ? previewSize.width : previewSize.height;
        Rect rect = new Rect();
        rect.left = framingRect.left * frameWidth / viewWidth;
        rect.right = framingRect.right * frameWidth / viewWidth;
        rect.top = framingRect.top * frameHeight / viewHeight;
        rect.bottom = framingRect.bottom * frameHeight / viewHeight;
        return rect;
    }

    private int computeRotation() {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int displayRotation = manager == null ? Surface.ROTATION_0 : manager.getDefaultDisplay().getRotation();
        int degrees = displayRotation * 90;
        if (openCamera.getFacing() == CameraFacing.FRONT) {
            // Front cameras are mirrored, so the sum is negated. Example: a front sensor at 270
            // with display rotation 0 gives (360 - 270) % 360 = 90.
            return (360 - (openCamera.getOrientation() + degrees) % 360) % 360;
        }
        // For the back camera, the sensor orientation minus the display rotation, kept in 0..359
        // by adding 360. Example: sensor 90 with the display at 0 gives 90; with the display at 90
        // it gives 0.
        return (openCamera.getOrientation() - degrees + 360) % 360;
    }

    // The supported preview size closest in area to the wanted one, with a similar shape
    private static Camera.Size findBestPreviewSize(Camera.Parameters parameters, int width, int height) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        // With no size list or no usable wanted size, the camera's current preview size is kept.
        if (sizes == null || sizes.isEmpty() || width <= 0 || height <= 0) {
            return parameters.getPreviewSize();
        }
        double wantedRatio = (double) width / height;
        Camera.Size best = null;
        double bestScore = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double ratioDiff = Math.abs((double) size.width / size.height - wantedRatio);
            double areaDiff = Math.abs((double) size.width * size.height - (double) width * height) / ((double) width * height);
            // An aspect-ratio mismatch weighs four times the relative area difference, so shape
            // counts more than size. Example: wanted 1920x1080 (ratio 1.78); 1280x720 scores 0*4 +
            // 0.56 = 0.56, and 1440x1080 (ratio 1.33) scores 0.44*4 + 0.25 = 2.03, so 1280x720
            // wins.
            double score = ratioDiff * 4 + areaDiff;
            if (score < bestScore) {
                bestScore = score;
                best = size;
            }
        }
        return best;
    }
}
