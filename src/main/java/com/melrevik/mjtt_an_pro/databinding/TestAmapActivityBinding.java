/*
 * Exposes the test_amap_activity layout, a FrameLayout root holding three text views and a
 * MapView, through public fields. inflate builds the tree and hands it to bind. bind can also wrap
 * an existing tree; it finds the four children in a fixed order and throws on the first absent
 * one, so a returned object has every field set.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.melrevik.mjtt_an_pro.R;

public final class TestAmapActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accuracy;

  @NonNull
  public final TextView locType;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView routing;

  private TestAmapActivityBinding(@NonNull FrameLayout rootView, @NonNull TextView accuracy,
      @NonNull TextView locType, @NonNull MapView map, @NonNull TextView routing) {
    this.rootView = rootView;
    this.accuracy = accuracy;
    this.locType = locType;
    this.map = map;
    this.routing = routing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestAmapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestAmapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. The optional addView below attaches and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.test_amap_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestAmapActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. For example, if map is missing, accuracy and loc_type have
    // already passed and the message names map.
    missingId: {
      id = R.id.accuracy;
      TextView accuracy = ViewBindings.findChildViewById(rootView, id);
      if (accuracy == null) {
        break missingId;
      }

      id = R.id.loc_type;
      TextView locType = ViewBindings.findChildViewById(rootView, id);
      if (locType == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.routing;
      TextView routing = ViewBindings.findChildViewById(rootView, id);
      if (routing == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a tree with another root type throws
      // ClassCastException after all four lookups succeed.
      return new TestAmapActivityBinding((FrameLayout) rootView, accuracy, locType, map, routing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
