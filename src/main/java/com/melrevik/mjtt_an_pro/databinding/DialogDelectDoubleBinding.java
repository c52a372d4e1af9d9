/*
 * Provides typed access to the four required children of the dialog_delect_double layout:
 * iv_top_img, tips, tv_cancel and tv_ok. Creation runs from inflate into bind, which searches
 * those ids in that order and builds the instance when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.melrevik.mjtt_an_pro.R;

public final class DialogDelectDoubleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private DialogDelectDoubleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTopImg,
      @NonNull TextView tips, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivTopImg = ivTopImg;
    this.tips = tips;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDelectDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDelectDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params; the root is attached by hand, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delect_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDelectDoubleBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // For example, if tips is absent, id still equals R.id.tips at the break, and tv_cancel and
    // tv_ok are not searched.
    missingId: {
      id = R.id.iv_top_img;
      ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Runs only after all four lookups returned non-null views; a root that is not a
      // RelativeLayout makes this cast throw.
      return new DialogDelectDoubleBinding((RelativeLayout) rootView, ivTopImg, tips, tvCancel,
          tvOk);
    }
    // getResourceName maps the id captured before the break to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
