/*
 * Binds the fragment_third_main layout to final fields. The layout is a FrameLayout root holding a
 * ViewPager, a RadioGroup with two RadioButtons, two ImageViews and a TextView. The inflate
 * overloads build the tree and feed its root to bind. bind checks each child ID in turn and either
 * returns a complete binding or throws NullPointerException with the resource name of the first
 * missing ID. The root appears twice, as rootView and as rootLayout.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melrevik.mjtt_an_pro.R;

public final class FragmentThirdMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView downCount;

  @NonNull
  public final ImageView index1;

  @NonNull
  public final ImageView index2;

  @NonNull
  public final RadioButton rbtnHome;

  @NonNull
  public final RadioButton rbtnNew;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ViewPager vpData;

  private FragmentThirdMainBinding(@NonNull FrameLayout rootView, @NonNull TextView downCount,
      @NonNull ImageView index1, @NonNull ImageView index2, @NonNull RadioButton rbtnHome,
      @NonNull RadioButton rbtnNew, @NonNull RadioGroup rgType, @NonNull FrameLayout rootLayout,
      @NonNull ViewPager vpData) {
    this.rootView = rootView;
    this.downCount = downCount;
    this.index1 = index1;
    this.index2 = index2;
    this.rbtnHome = rbtnHome;
    this.rbtnNew = rbtnNew;
    this.rgType = rgType;
    this.rootLayout = rootLayout;
    this.vpData = vpData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThirdMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout parameters from parent, while
    // the check below decides whether the view is added.
    View root = inflater.inflate(R.layout.fragment_third_main, parent, false);
    // If the flag is true and parent is null, addView fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThirdMainBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the code after the labeled block knows which view was
    // absent.
    int id;
    missingId: {
      id = R.id.down_count;
      TextView downCount = ViewBindings.findChildViewById(rootView, R.id.down_count);
      if (downCount == null) {
        break missingId;
      }
      id = R.id.index_1;
      ImageView index1 = ViewBindings.findChildViewById(rootView, R.id.index_1);
      if (index1 == null) {
        break missingId;
      }
      id = R.id.index_2;
      ImageView index2 = ViewBindings.findChildViewById(rootView, R.id.index_2);
      if (index2 == null) {
        break missingId;
      }
      id = R.id.rbtn_home;
      RadioButton rbtnHome = ViewBindings.findChildViewById(rootView, R.id.rbtn_home);
      if (rbtnHome == null) {
        break missingId;
      }
      id = R.id.rbtn_new;
      RadioButton rbtnNew = ViewBindings.findChildViewById(rootView, R.id.rbtn_new);
      if (rbtnNew == null) {
        break missingId;
      }
      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, R.id.rg_type);
      if (rgType == null) {
        break missingId;
      }
      // rootLayout is the root cast rather than a lookup, so it needs no null check and cannot be
      // reported as missing; a root that is not a FrameLayout throws ClassCastException instead.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.vp_data;
      ViewPager vpData = ViewBindings.findChildViewById(rootView, R.id.vp_data);
      if (vpData == null) {
        break missingId;
      }
      // Reached only when all six looked-up children were found; rootView and rootLayout are
      // passed the same object.
      return new FragmentThirdMainBinding((FrameLayout) rootView, downCount, index1, index2, rbtnHome, rbtnNew, rgType, rootLayout, vpData);
    }
    // If vp_data is missing, for example, id equals R.id.vp_data here and the message ends in
    // id/vp_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
