/*
 * Wraps the QR code layout R.layout.fragment_qrcode in one object that holds its FrameLayout root
 * and two required children, an ImageView and a TextView. Both inflate overloads build the view
 * tree and end in bind, which finds each child by id and either returns the binding or throws on
 * the first id it cannot find. Callers use getRoot() as the screen's view and reach the children
 * through final public fields, with no further lookups.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

/**
 * A ViewBinding implementation for {@code FragmentQrcodeBinding}.
 *
 * <p>Layout: {@code R.layout.fragment_qrcode}
 */
public final class FragmentQrcodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView codeImg;

  @NonNull
  public final TextView tvScanCode;

  private FragmentQrcodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView codeImg,
      @NonNull TextView tvScanCode) {
    this.rootView = rootView;
    this.codeImg = codeImg;
    this.tvScanCode = tvScanCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that parent, while
    // attach stays false so the root is added below only on request; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrcodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.code_img;
      ImageView codeImg = ViewBindings.findChildViewById(rootView, id);
      if (codeImg == null) {
        break missingId;
      }

      id = R.id.tv_scan_code;
      TextView tvScanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCode == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other root type throws
      // ClassCastException here instead of reaching the error path below.
      return new FragmentQrcodeBinding((FrameLayout) rootView, codeImg, tvScanCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
