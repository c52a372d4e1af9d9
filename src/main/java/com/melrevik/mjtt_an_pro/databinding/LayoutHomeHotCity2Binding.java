/*
 * Holds the views of layout_home_hot_city2: a RelativeLayout root and the recyclerView_hot_city
 * RecyclerView under it. inflate creates the tree, and bind finds the list, throwing
 * NullPointerException with the id's resource name if it is absent.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class LayoutHomeHotCity2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the reference is stored; no adapter or layout manager is set here, which is left to
   * callers.
   */
  @NonNull
  public final RecyclerView recyclerViewHotCity;

  private LayoutHomeHotCity2Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewHotCity) {
    this.rootView = rootView;
    this.recyclerViewHotCity = recyclerViewHotCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHotCity2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHotCity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; the root joins it through addView
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_hot_city2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHotCity2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView_hot_city;
      // Only one lookup is needed, so the labeled block either returns here or falls through to
      // the error with id equal to recyclerView_hot_city.
      RecyclerView recyclerViewHotCity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHotCity == null) {
        break missingId;
      }

      return new LayoutHomeHotCity2Binding((RelativeLayout) rootView, recyclerViewHotCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
