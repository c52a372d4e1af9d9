/*
 * Gives typed access to ten views in the tree inflated from R.layout.dialog_city_dianliang: three
 * ImageViews, a FrameLayout, a LinearLayout and five TextViews. The inflate overloads build the
 * tree and delegate to bind, which resolves all ten in field order. bind throws a
 * NullPointerException naming the first one absent, and otherwise casts the root to FrameLayout.
 * Paired names such as tvGo and tvGo2, or tvName and tvName2, are distinct ids that are looked up
 * and stored separately.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogCityDianliangBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cityImg;

  @NonNull
  public final FrameLayout flDialog2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final LinearLayout llDialog1;

  /**
   * Here tvCancel is a TextView, unlike the field of the same name in
   * DialogLiulinagDownloadBinding, which is an ImageView.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvGo2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  private DialogCityDianliangBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cityImg, @NonNull FrameLayout flDialog2, @NonNull ImageView ivClose,
      @NonNull ImageView ivClose2, @NonNull LinearLayout llDialog1, @NonNull TextView tvCancel,
      @NonNull TextView tvGo, @NonNull TextView tvGo2, @NonNull TextView tvName,
      @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.cityImg = cityImg;
    this.flDialog2 = flDialog2;
    this.ivClose = ivClose;
    this.ivClose2 = ivClose2;
    this.llDialog1 = llDialog1;
    this.tvCancel = tvCancel;
    this.tvGo = tvGo;
    this.tvGo2 = tvGo2;
    this.tvName = tvName;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCityDianliangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityDianliangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater can still derive layout params from parent. The addView
    // that follows is the only attach, and it requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_city_dianliang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityDianliangBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.city_img;
      ImageView cityImg = ViewBindings.findChildViewById(rootView, id);
      if (cityImg == null) {
        break missingId;
      }

      id = R.id.fl_dialog2;
      FrameLayout flDialog2 = ViewBindings.findChildViewById(rootView, id);
      if (flDialog2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close2;
      ImageView ivClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose2 == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are absent: if both ll_dialog1
      // and tv_name2 are missing, ll_dialog1 is checked first and is the one named.
      id = R.id.ll_dialog1;
      LinearLayout llDialog1 = ViewBindings.findChildViewById(rootView, id);
      if (llDialog1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_go2;
      TextView tvGo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGo2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      // The cast needs the root itself to be a FrameLayout; any other root type throws
      // ClassCastException, even after all ten lookups have succeeded.
      return new DialogCityDianliangBinding((FrameLayout) rootView, cityImg, flDialog2, ivClose,
          ivClose2, llDialog1, tvCancel, tvGo, tvGo2, tvName, tvName2);
    }
    // getResourceName returns the full package:type/entry form of the id left from the failed
    // lookup, and that name is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
