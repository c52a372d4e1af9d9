/*
 * Binds the activity_scan_qrcode layout: a RelativeLayout root with a FrameLayout, two ImageViews,
 * a CameraX PreviewView and three TextViews, eight views in all. The inflate methods create the
 * view tree and pass the root to bind. bind looks up each id in a fixed order and builds the
 * binding only when all eight exist, so no field of a returned binding is null. The first absent
 * id stops the lookups and is reported by its resource name in the thrown exception.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;


public final class ActivityScanQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLayer;

  @NonNull
  public final ImageView frozenImageView;

  @NonNull
  public final ImageView ivScanQrcodeBack;

  /**
   * Typed as androidx.camera.view.PreviewView, so the layout must place that class under the
   * previewView id for bind to succeed.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView reStart;

  @NonNull
  public final TextView reStartTip;

  @NonNull
  public final TextView tvQrcode;

  @NonNull
  public final TextView tvScanQrcodeChoosePhoto;

  private ActivityScanQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLayer, @NonNull ImageView frozenImageView,
      @NonNull ImageView ivScanQrcodeBack, @NonNull PreviewView previewView,
      @NonNull TextView reStart, @NonNull TextView reStartTip, @NonNull TextView tvQrcode,
      @NonNull TextView tvScanQrcodeChoosePhoto) {
    this.rootView = rootView;
    this.flLayer = flLayer;
    this.frozenImageView = frozenImageView;
    this.ivScanQrcodeBack = ivScanQrcodeBack;
    this.previewView = previewView;
    this.reStart = reStart;
    this.reStartTip = reStartTip;
    this.tvQrcode = tvQrcode;
    this.tvScanQrcodeChoosePhoto = tvScanQrcodeChoosePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout attributes are not turned into LayoutParams; the
    // caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_qrcode, parent, false);
    // Adds the root by hand after inflation; parent must be non-null on this branch, and a failing
    // bind below still leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrcodeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each of the eight lookups breaks out on null. If previewView is the only absent view,
    // fl_layer, frozenImageView and iv_scan_qrcode_back are found first and the message names
    // previewView.
    missingId: {
      id = R.id.fl_layer;
      FrameLayout flLayer = ViewBindings.findChildViewById(rootView, id);
      if (flLayer == null) {
        break missingId;
      }

      id = R.id.frozenImageView;
      ImageView frozenImageView = ViewBindings.findChildViewById(rootView, id);
      if (frozenImageView == null) {
        break missingId;
      }

      id = R.id.iv_scan_qrcode_back;
      ImageView ivScanQrcodeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivScanQrcodeBack == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.reStart;
      TextView reStart = ViewBindings.findChildViewById(rootView, id);
      if (reStart == null) {
        break missingId;
      }

      id = R.id.reStartTip;
      TextView reStartTip = ViewBindings.findChildViewById(rootView, id);
      if (reStartTip == null) {
        break missingId;
      }

      id = R.id.tv_qrcode;
      TextView tvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcode == null) {
        break missingId;
      }

      id = R.id.tv_scan_qrcode_choose_photo;
      TextView tvScanQrcodeChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvScanQrcodeChoosePhoto == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast makes a root of any type other than RelativeLayout
      // fail here with ClassCastException.
      return new ActivityScanQrcodeBinding((RelativeLayout) rootView, flLayer, frozenImageView,
          ivScanQrcodeBack, previewView, reStart, reStartTip, tvQrcode, tvScanQrcodeChoosePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
