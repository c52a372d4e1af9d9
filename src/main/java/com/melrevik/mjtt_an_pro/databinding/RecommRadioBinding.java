/*
 * Wraps the recomm_radio layout, whose RelativeLayout root holds one ImageView and one TextView.
 * The root itself is exposed as raRoot. Inflation and binding both converge on bind, which throws
 * NullPointerException naming the first of the two child IDs it cannot find.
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

public final class RecommRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView raImg;

  @NonNull
  public final RelativeLayout raRoot;

  @NonNull
  public final TextView tvRa;

  private RecommRadioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView raImg,
      @NonNull RelativeLayout raRoot, @NonNull TextView tvRa) {
    this.rootView = rootView;
    this.raImg = raImg;
    this.raRoot = raRoot;
    this.tvRa = tvRa;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent afterwards only when requested. parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.recomm_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommRadioBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves the ID that failed.
    int id;
    missingId: {
      id = R.id.ra_img;
      ImageView raImg = ViewBindings.findChildViewById(rootView, id);
      if (raImg == null) {
        break missingId;
      }

      // raRoot is the root view itself rather than a found child, so it cannot be missing. A root
      // of another type fails this cast with ClassCastException.
      RelativeLayout raRoot = (RelativeLayout) rootView;

      id = R.id.tv_ra;
      TextView tvRa = ViewBindings.findChildViewById(rootView, id);
      if (tvRa == null) {
        break missingId;
      }

      // This line is reached only after both child lookups succeed.
      return new RecommRadioBinding((RelativeLayout) rootView, raImg, raRoot, tvRa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
