/*
 * Holds typed references to the layout_item_weather view tree: a RelativeLayout root with one
 * ImageView and three TextViews, all required. The inflate overloads create the tree and hand it
 * to bind. bind resolves each child in a fixed order and builds the holder when every lookup
 * succeeds, otherwise throwing with the name of the first ID not found.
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

public final class LayoutItemWeatherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvAirTmpMax;

  @NonNull
  public final TextView tvAirTmpMin;

  @NonNull
  public final TextView tvDate;

  /**
   * Private, so construction only happens in bind, which has already rejected any null child.
   */
  private LayoutItemWeatherBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWeather,
      @NonNull TextView tvAirTmpMax, @NonNull TextView tvAirTmpMin, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.tvAirTmpMax = tvAirTmpMax;
    this.tvAirTmpMin = tvAirTmpMin;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, leaving the root detached and its layout params unresolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params here; attaching is done below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_item_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemWeatherBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it pointing at the first missing view. For
    // example, if iv_weather and tv_air_tmp_max exist but tv_air_tmp_min does not, the message
    // names tv_air_tmp_min, and tv_date is never checked.
    int id;
    missingId: {
      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.tv_air_tmp_max;
      TextView tvAirTmpMax = ViewBindings.findChildViewById(rootView, id);
      if (tvAirTmpMax == null) {
        break missingId;
      }

      id = R.id.tv_air_tmp_min;
      TextView tvAirTmpMin = ViewBindings.findChildViewById(rootView, id);
      if (tvAirTmpMin == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new LayoutItemWeatherBinding((RelativeLayout) rootView, ivWeather, tvAirTmpMax,
          tvAirTmpMin, tvDate);
    }
    // Reached only by a break; turns the missing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
