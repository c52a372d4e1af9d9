/*
 * Binds the header_filter_layout resource, whose LinearLayout root holds two RadioButtons kept as
 * tvFilterTitle and tvSortTitle. inflate produces the root and passes it to bind. bind finds both
 * buttons by id and builds the binding, throwing if either is absent.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class HeaderFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton tvFilterTitle;

  @NonNull
  public final RadioButton tvSortTitle;

  /**
   * Private, so a binding exists only after both buttons have been found.
   */
  private HeaderFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton tvFilterTitle, @NonNull RadioButton tvSortTitle) {
    this.rootView = rootView;
    this.tvFilterTitle = tvFilterTitle;
    this.tvSortTitle = tvSortTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true the parent must be non-null, because it
    // receives the root through addView.
    View root = inflater.inflate(R.layout.header_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFilterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // tv_filter_title is checked before tv_sort_title, so if both are missing the error names
    // tv_filter_title.
    missingId: {
      id = R.id.tv_filter_title;
      RadioButton tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_sort_title;
      RadioButton tvSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type fails the cast.
      return new HeaderFilterLayoutBinding((LinearLayout) rootView, tvFilterTitle, tvSortTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
