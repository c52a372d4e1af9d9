/*
 * Binds the view_sc_map_tip_bar layout, whose root is a FrameLayout, to typed fields for its three
 * named children. Either inflate overload builds the view tree and hands the root to bind. bind
 * looks up each child by id in a fixed order and returns a binding only when all three are found;
 * otherwise it throws a NullPointerException naming the first id it could not find. The root is
 * also exposed as flTipBar, so flTipBar and getRoot() return the same object.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ViewScMapTipBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as rootView, taken from the root cast in bind rather than from a
   * child lookup.
   */
  @NonNull
  public final FrameLayout flTipBar;

  @NonNull
  public final LinearLayout tipContent;

  @NonNull
  public final LinearLayout tipLeft;

  @NonNull
  public final ImageView tipMore;

  private ViewScMapTipBarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flTipBar,
      @NonNull LinearLayout tipContent, @NonNull LinearLayout tipLeft,
      @NonNull ImageView tipMore) {
    this.rootView = rootView;
    this.flTipBar = flTipBar;
    this.tipContent = tipContent;
    this.tipLeft = tipLeft;
    this.tipMore = tipMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScMapTipBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScMapTipBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root rather than parent,
    // which is what bind needs. Passing parent still lets the root's layout attributes become
    // LayoutParams, and the explicit addView does the attaching.
    View root = inflater.inflate(R.layout.view_sc_map_tip_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScMapTipBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    FrameLayout flTipBar = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.tip_content;
      LinearLayout tipContent = ViewBindings.findChildViewById(rootView, id);
      if (tipContent == null) {
        break missingId;
      }

      id = R.id.tip_left;
      LinearLayout tipLeft = ViewBindings.findChildViewById(rootView, id);
      if (tipLeft == null) {
        break missingId;
      }

      id = R.id.tip_more;
      ImageView tipMore = ViewBindings.findChildViewById(rootView, id);
      if (tipMore == null) {
        break missingId;
      }

      return new ViewScMapTipBarBinding((FrameLayout) rootView, flTipBar, tipContent, tipLeft,
          tipMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
