/*
 * Gives typed access to the seven required views of the fragment_weather layout under a
 * LinearLayout root: an ImageView, a nested LinearLayout, a ListView and four TextViews. inflate
 * builds the tree and passes it to bind. bind finds each child by ID in a fixed order, throws as
 * soon as one is absent, and otherwise fills the fields through the private constructor. The
 * fields do not change after that.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class FragmentWeatherBinding implements ViewBinding {
  /**
   * LinearLayout because bind casts the root it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * llTemp has the same class as the root, but it is a separate child found by ID, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout llTemp;

  /**
   * lvInfo is a platform ListView, so it is filled through a ListAdapter, not a RecyclerView
   * adapter.
   */
  @NonNull
  public final ListView lvInfo;

  @NonNull
  public final TextView tvAirTemperature;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWindInfo;

  private FragmentWeatherBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTemp, @NonNull ListView lvInfo, @NonNull TextView tvAirTemperature,
      @NonNull TextView tvName, @NonNull TextView tvWeather, @NonNull TextView tvWindInfo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTemp = llTemp;
    this.lvInfo = lvInfo;
    this.tvAirTemperature = tvAirTemperature;
    this.tvName = tvName;
    this.tvWeather = tvWeather;
    this.tvWindInfo = tvWindInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns this root for bind. Passing attachToParent true with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // For example, if tv_name is missing, the four lookups before it succeed, id is R.id.tv_name
    // at the break, and tv_weather and tv_wind_info are skipped.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_temp;
      LinearLayout llTemp = ViewBindings.findChildViewById(rootView, id);
      if (llTemp == null) {
        break missingId;
      }

      id = R.id.lv_info;
      ListView lvInfo = ViewBindings.findChildViewById(rootView, id);
      if (lvInfo == null) {
        break missingId;
      }

      id = R.id.tv_air_temperature;
      TextView tvAirTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvAirTemperature == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_wind_info;
      TextView tvWindInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWindInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentWeatherBinding((LinearLayout) rootView, ivBack, llTemp, lvInfo,
          tvAirTemperature, tvName, tvWeather, tvWindInfo);
    }
    // getResourceName gives the package:type/name form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
