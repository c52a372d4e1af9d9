package com.melrevik.mjtt_an_pro.wight.imagerecongnition.open;

/**
 * Represents which camera to use on multi-camera devices.
 */
public enum CameraFacing {

  /** Shown in a position opposite of the device display. */
  BACK,

  /** Shown in the same position of the device display. */
  FRONT
}
