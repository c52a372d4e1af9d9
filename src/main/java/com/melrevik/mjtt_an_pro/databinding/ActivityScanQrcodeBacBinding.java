/*
 * Binds the activity_scan_qrcode_bac layout: a RelativeLayout root holding an ImageView, a
 * ScannerView from the com.mylhyl.zxing.scanner library and two TextViews. bind checks the four
 * ids in order, with scanner_view second, and builds the binding only when all are present. The
 * inflate methods just create the view tree and delegate to bind.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylhyl.zxing.scanner.ScannerView;
import com.melrevik.mjtt_an_pro.R;


public final class ActivityScanQrcodeBacBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivScanQrcodeBack;

  /**
   * Typed as the library's ScannerView, so the lookup in bind fails with ClassCastException if the
   * layout puts a different view class under scanner_view.
   */
  @NonNull
  public final ScannerView scannerView;

  @NonNull
  public final TextView tvQrcode;

  @NonNull
  public final TextView tvScanQrcodeChoosePhoto;

  private ActivityScanQrcodeBacBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivScanQrcodeBack, @NonNull ScannerView scannerView,
      @NonNull TextView tvQrcode, @NonNull TextView tvScanQrcodeChoosePhoto) {
    this.rootView = rootView;
    this.ivScanQrcodeBack = ivScanQrcodeBack;
    this.scannerView = scannerView;
    this.tvQrcode = tvQrcode;
    this.tvScanQrcodeChoosePhoto = tvScanQrcodeChoosePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrcodeBacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added to parent by hand only when attachToParent is
   * true, so a null parent is allowed only when that flag is false.
   */
  @NonNull
  public static ActivityScanQrcodeBacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_qrcode_bac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrcodeBacBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each null lookup leaves this block early with id set to the failing id. If scanner_view and
    // tv_qrcode are both absent, the check of scanner_view runs first and its name is reported.
    missingId: {
      id = R.id.iv_scan_qrcode_back;
      ImageView ivScanQrcodeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivScanQrcodeBack == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      ScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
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

      return new ActivityScanQrcodeBacBinding((RelativeLayout) rootView, ivScanQrcodeBack,
          scannerView, tvQrcode, tvScanQrcodeChoosePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
