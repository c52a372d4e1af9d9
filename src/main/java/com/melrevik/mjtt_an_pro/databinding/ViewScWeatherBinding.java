/*
 * Binds the view_sc_weather layout, a FrameLayout root holding an ImageView, a LinearLayout and a
 * TextView, to typed fields. inflate creates the tree and gives its root to bind. bind finds the
 * three children by id in order and builds the binding only when all are present; otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ViewScWeatherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivShowIcon;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final TextView tvWeatherContent;

  private ViewScWeatherBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivShowIcon,
      @NonNull LinearLayout llWeather, @NonNull TextView tvWeatherContent) {
    this.rootView = rootView;
    this.ivShowIcon = ivShowIcon;
    this.llWeather = llWeather;
    this.tvWeatherContent = tvWeatherContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sc_weather, parent, false);
    // attachToParent true requires a non-null parent. The root is appended to parent after
    // inflation instead of through the inflater, so bind gets the root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScWeatherBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_show_icon;
      ImageView ivShowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShowIcon == null) {
        break missingId;
      }

      // Reached only when iv_show_icon was found. If ll_weather is absent too, the break leaves id
      // at ll_weather and the message names that id.
      id = R.id.ll_weather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.tv_weather_content;
      TextView tvWeatherContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherContent == null) {
        break missingId;
      }

      return new ViewScWeatherBinding((FrameLayout) rootView, ivShowIcon, llWeather,
          tvWeatherContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
