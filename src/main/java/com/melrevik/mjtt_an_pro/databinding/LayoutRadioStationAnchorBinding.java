/*
 * Binds layout_radio_station_anchor, whose root is itself a RecyclerView. No child lookup is
 * needed, so bind cannot fail on a missing id, only on a null or wrongly typed root.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melrevik.mjtt_an_pro.R;

public final class LayoutRadioStationAnchorBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerViewAnchor;

  private LayoutRadioStationAnchorBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewAnchor) {
    this.rootView = rootView;
    this.recyclerViewAnchor = recyclerViewAnchor;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioStationAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioStationAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the inflater never attaches, so bind receives the RecyclerView
    // root rather than the parent.
    View root = inflater.inflate(R.layout.layout_radio_station_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioStationAnchorBinding bind(@NonNull View rootView) {
    // With no ids to search, the only check is that a root was given; a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The one view field is the root itself, so recyclerViewAnchor and getRoot() return the same
    // RecyclerView. A root of any other type throws ClassCastException here.
    RecyclerView recyclerViewAnchor = (RecyclerView) rootView;

    return new LayoutRadioStationAnchorBinding((RecyclerView) rootView, recyclerViewAnchor);
  }
}
