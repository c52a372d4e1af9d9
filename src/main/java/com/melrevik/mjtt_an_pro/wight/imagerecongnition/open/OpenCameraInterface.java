package com.melrevik.mjtt_an_pro.wight.imagerecongnition.open;

import android.hardware.Camera;

/**
 * Abstraction over the {@link android.hardware.Camera} API that helps open them.
 */
public final class OpenCameraInterface {

  public static final int NO_REQUESTED_CAMERA = -1;

  private OpenCameraInterface() {
  }

  /**
   * Opens the requested camera with {@link Camera#open(int)}, if one exists.
   *
   * @param cameraId camera ID of the camera to use. A negative value means "no preference"
   * @return handle to {@link OpenCamera} that was opened, or null
   */
  public static OpenCamera open(int cameraId) {

    // With no cameras at all, nothing is opened and null is returned.
    int numCameras = Camera.getNumberOfCameras();
    if (numCameras == 0) {
      return null;
    }

    // stays numCameras when no back-facing camera is found
    int index = numCameras;
    Camera.CameraInfo cameraInfo = null;
    // An explicit id skips the facing search. An id at or beyond numCameras leaves camera null, so
    // null is returned.
    if (cameraId >= 0) {
      index = cameraId;
      cameraInfo = new Camera.CameraInfo();
      Camera.getCameraInfo(index, cameraInfo);
    } else {
      for (int i = 0; i < numCameras; i++) {
        Camera.CameraInfo cameraInfo1 = new Camera.CameraInfo();
        Camera.getCameraInfo(i, cameraInfo1);
        // The facing value is used as an ordinal, so CameraFacing must keep BACK before FRONT to
        // match the platform constants.
        if (CameraFacing.values()[cameraInfo1.facing] == CameraFacing.BACK) {
          index = i;
          cameraInfo = cameraInfo1;
          break;
        }
      }
    }

    Camera camera = null;
    if (index < numCameras) {
      camera = Camera.open(index);
    } else {
      // Fallback applies only when no id was requested; an explicit but unusable id never falls
      // back.
      if (cameraId < 0) {
        // no back-facing camera, fall back to camera #0
        index = 0;
        camera = Camera.open(0);
        cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(0, cameraInfo);
      }
    }

    if (camera == null) {
      return null;
    }
    return new OpenCamera(index, camera, CameraFacing.values()[cameraInfo.facing], cameraInfo.orientation);
  }
}
