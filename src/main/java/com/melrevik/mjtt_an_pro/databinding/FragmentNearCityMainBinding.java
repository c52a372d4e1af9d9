/*
 * Binds the fragment_near_city_main layout's two index image views, two radio buttons with their
 * radio group, and a ViewPager to typed fields. It also keeps the root FrameLayout under a second
 * name. The inflate overloads inflate the layout and delegate to bind, which looks up each child
 * id in order and throws for the first one that is missing.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melrevik.mjtt_an_pro.R;

public final class FragmentNearCityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  /**
   * Refers to the same object as rootView; bind sets it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ViewPager vpData;

  private FragmentNearCityMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView index1,
      @NonNull ImageView index2, @NonNull RadioButton rbtnHome, @NonNull RadioButton rbtnNew,
      @NonNull RadioGroup rgType, @NonNull FrameLayout rootLayout, @NonNull ViewPager vpData) {
    this.rootView = rootView;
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
  public static FragmentNearCityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearCityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_near_city_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearCityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.index_1;
      ImageView index1 = ViewBindings.findChildViewById(rootView, id);
      if (index1 == null) {
        break missingId;
      }

      id = R.id.index_2;
      ImageView index2 = ViewBindings.findChildViewById(rootView, id);
      if (index2 == null) {
        break missingId;
      }

      id = R.id.rbtn_home;
      RadioButton rbtnHome = ViewBindings.findChildViewById(rootView, id);
      if (rbtnHome == null) {
        break missingId;
      }

      id = R.id.rbtn_new;
      RadioButton rbtnNew = ViewBindings.findChildViewById(rootView, id);
      if (rbtnNew == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      // rootLayout is the root itself, so it is cast instead of looked up and needs no null check,
      // leaving rootView and rootLayout pointing at one FrameLayout; the cast throws
      // ClassCastException if the root is another type.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.vp_data;
      // Checked after the root cast, so a root that is not a FrameLayout fails with
      // ClassCastException even if vp_data is also missing.
      ViewPager vpData = ViewBindings.findChildViewById(rootView, id);
      if (vpData == null) {
        break missingId;
      }

      return new FragmentNearCityMainBinding((FrameLayout) rootView, index1, index2, rbtnHome,
          rbtnNew, rgType, rootLayout, vpData);
    }
    // id names whichever lookup broke out; for instance rg_type if the radio group is absent while
    // both buttons were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
