/*
 * Binds layout_home_continent, whose LinearLayout root holds an ImageView and a TextView. bind
 * looks up iv_show_type and then tv_type_name beneath the root, while llType is the root itself
 * rather than a looked-up child. The inflate methods create the tree and pass it to bind, and the
 * holder keeps all four references in final fields.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class LayoutHomeContinentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowType;

  /**
   * Refers to the same LinearLayout object that getRoot returns, so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvTypeName;

  private LayoutHomeContinentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShowType,
      @NonNull LinearLayout llType, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivShowType = ivShowType;
    this.llType = llType;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeContinentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeContinentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_continent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeContinentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when both children are missing the exception names
      // iv_show_type; tv_type_name is reported only if the image is found.
      id = R.id.iv_show_type;
      ImageView ivShowType = ViewBindings.findChildViewById(rootView, id);
      if (ivShowType == null) {
        break missingId;
      }

      // The root layout itself serves as llType.
      LinearLayout llType = (LinearLayout) rootView;

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new LayoutHomeContinentBinding((LinearLayout) rootView, ivShowType, llType,
          tvTypeName);
    }
    // id here holds the id of the lookup that failed, since each lookup assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
