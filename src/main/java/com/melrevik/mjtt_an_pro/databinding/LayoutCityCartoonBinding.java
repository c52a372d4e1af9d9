/*
 * Inflates or wraps the layout_city_cartoon tree, whose RelativeLayout root must contain one
 * required TextView, tv_cartoon_name.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class LayoutCityCartoonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCartoonName;

  private LayoutCityCartoonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCartoonName) {
    this.rootView = rootView;
    this.tvCartoonName = tvCartoonName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCityCartoonBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so it is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCityCartoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.layout_city_cartoon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCityCartoonBinding bind(@NonNull View rootView) {
    // Only one view is required, so there is no labeled block. A null lookup throws right away,
    // naming tv_cartoon_name.
    int id= R.id.tv_cartoon_name;
    TextView tvCartoonName = ViewBindings.findChildViewById(rootView, id);
    if (tvCartoonName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast to RelativeLayout comes after the child check, so a root of another type throws
    // ClassCastException only once tv_cartoon_name was found.
    return new LayoutCityCartoonBinding((RelativeLayout) rootView, tvCartoonName);

  }

}
