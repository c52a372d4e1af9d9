/*
 * Holds typed references to the views of the fragment_country layout, whose root is a FrameLayout.
 * Both inflate methods end in bind, and callers holding an already inflated tree can call bind
 * directly. bind looks up the seven required children by id and passes them to the private
 * constructor, so a binding only exists once every child has been found. A layout missing any of
 * those ids makes bind throw instead of returning a partial holder.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;

public final class FragmentCountryBinding implements ViewBinding {
  /**
   * This is the same view object that was given to bind, exposed only through getRoot with
   * FrameLayout as its declared type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NetWorkView acNetwork;

  @NonNull
  public final ImageView ivMapZoomIn;

  @NonNull
  public final ImageView ivMapZoomOut;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final EasyRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlMaoZoom;

  /**
   * The constructor is private, so bind is the only source of instances, and bind calls it only
   * after every lookup returned non-null.
   */
  private FragmentCountryBinding(@NonNull FrameLayout rootView, @NonNull NetWorkView acNetwork,
      @NonNull ImageView ivMapZoomIn, @NonNull ImageView ivMapZoomOut, @NonNull LinearLayout llMap,
      @NonNull LinearLayout llTopLayout, @NonNull EasyRecyclerView recyclerView,
      @NonNull RelativeLayout rlMaoZoom) {
    this.rootView = rootView;
    this.acNetwork = acNetwork;
    this.ivMapZoomIn = ivMapZoomIn;
    this.ivMapZoomOut = ivMapZoomOut;
    this.llMap = llMap;
    this.llTopLayout = llTopLayout;
    this.recyclerView = recyclerView;
    this.rlMaoZoom = rlMaoZoom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the inflater has no container to derive LayoutParams from, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // without adding the view to it. Adding the view happens just below and only on request, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block holds all lookups, and falling out of it through break means one failed.
    // The checks run in the order written, so if both iv_map_zoom_in and ll_map are absent, the
    // error reports iv_map_zoom_in.
    missingId: {
      id = R.id.ac_network;
      NetWorkView acNetwork = ViewBindings.findChildViewById(rootView, id);
      if (acNetwork == null) {
        break missingId;
      }

      id = R.id.iv_map_zoom_in;
      ImageView ivMapZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (ivMapZoomIn == null) {
        break missingId;
      }

      id = R.id.iv_map_zoom_out;
      ImageView ivMapZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (ivMapZoomOut == null) {
        break missingId;
      }

      id = R.id.ll_map;
      LinearLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.ll_top_layout;
      LinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EasyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_mao_zoom;
      RelativeLayout rlMaoZoom = ViewBindings.findChildViewById(rootView, id);
      if (rlMaoZoom == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout, and a root of any other type throws
      // ClassCastException here even after every lookup succeeded.
      return new FragmentCountryBinding((FrameLayout) rootView, acNetwork, ivMapZoomIn,
          ivMapZoomOut, llMap, llTopLayout, recyclerView, rlMaoZoom);
    }
    // The numeric id is resolved to its full resource name, so the exception message names the
    // missing view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
