/*
 * Binds layout_radio_station_type: a LinearLayout root holding an image and a text view. bind
 * looks up iv_show_type and tv_type_name under the root and reuses the root itself as llType.
 * inflate feeds the freshly inflated root to bind, which throws NullPointerException naming the
 * first id it cannot find.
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


public final class LayoutRadioStationTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowType;

  /**
   * Same object as the root view; no separate lookup fills it.
   */
  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvTypeName;

  private LayoutRadioStationTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShowType, @NonNull LinearLayout llType, @NonNull TextView tvTypeName) {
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
  public static LayoutRadioStationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioStationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A true attachToParent needs a non-null parent, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.layout_radio_station_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioStationTypeBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    missingId: {
      id = R.id.iv_show_type;
      ImageView ivShowType = ViewBindings.findChildViewById(rootView, id);
      if (ivShowType == null) {
        break missingId;
      }

      // The root doubles as llType. This cast runs before tv_type_name is looked up, so a root
      // that is not a LinearLayout fails with ClassCastException even when that text view is
      // missing.
      LinearLayout llType = (LinearLayout) rootView;

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new LayoutRadioStationTypeBinding((LinearLayout) rootView, ivShowType, llType,
          tvTypeName);
    }
    // id is R.id.iv_show_type or R.id.tv_type_name, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
