/*
 * Wraps an inflated layout_radio_station_local view tree in an object whose public final fields
 * point straight at sixteen views inside it, so callers reach them without their own findViewById
 * calls. Either inflate overload builds the tree and hands its root to bind, and bind can also be
 * called on a root that already exists. bind resolves every child by id before anything is
 * constructed, so a binding either holds all sixteen views or is never created. The fields hold
 * the live view objects, so changes made through them show in the displayed layout.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;


public final class LayoutRadioStationLocalBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. It is typed LinearLayout because bind
   * casts the root to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once, in the constructor, from bind's lookup under the matching
   * id; this one comes from R.id.iv_scene_img_1.
   */
  @NonNull
  public final ImageView ivSceneImg1;

  @NonNull
  public final ImageView ivSceneImg2;

  @NonNull
  public final ImageView ivSceneImg3;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final LinearLayout llCurrentScenes;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final RelativeLayout rlCurrentCity;

  @NonNull
  public final RelativeLayout rlScene1;

  @NonNull
  public final RelativeLayout rlScene2;

  @NonNull
  public final RelativeLayout rlScene3;

  @NonNull
  public final TextView tvCurrentCity;

  @NonNull
  public final TextView tvSceneName1;

  @NonNull
  public final TextView tvSceneName2;

  @NonNull
  public final TextView tvSceneName3;

  @NonNull
  public final TextView tvSceneSize;

  @NonNull
  public final TextView tvWeather;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null; the constructor only stores them.
   */
  private LayoutRadioStationLocalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSceneImg1, @NonNull ImageView ivSceneImg2,
      @NonNull ImageView ivSceneImg3, @NonNull ImageView ivWeather,
      @NonNull LinearLayout llCurrentScenes, @NonNull LinearLayout llWeather,
      @NonNull RelativeLayout rlCurrentCity, @NonNull RelativeLayout rlScene1,
      @NonNull RelativeLayout rlScene2, @NonNull RelativeLayout rlScene3,
      @NonNull TextView tvCurrentCity, @NonNull TextView tvSceneName1,
      @NonNull TextView tvSceneName2, @NonNull TextView tvSceneName3, @NonNull TextView tvSceneSize,
      @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.ivSceneImg1 = ivSceneImg1;
    this.ivSceneImg2 = ivSceneImg2;
    this.ivSceneImg3 = ivSceneImg3;
    this.ivWeather = ivWeather;
    this.llCurrentScenes = llCurrentScenes;
    this.llWeather = llWeather;
    this.rlCurrentCity = rlCurrentCity;
    this.rlScene1 = rlScene1;
    this.rlScene2 = rlScene2;
    this.rlScene3 = rlScene3;
    this.tvCurrentCity = tvCurrentCity;
    this.tvSceneName1 = tvSceneName1;
    this.tvSceneName2 = tvSceneName2;
    this.tvSceneName3 = tvSceneName3;
    this.tvSceneSize = tvSceneSize;
    this.tvWeather = tvWeather;
  }

  /**
   * Returns the root with its concrete LinearLayout type rather than the plain View the
   * ViewBinding interface declares, so callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static LayoutRadioStationLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioStationLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root's layout params
    // can be built for it. Attaching happens on the next lines, so attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_radio_station_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioStationLocalBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    // Lookups run in a fixed order and the first absent view ends the block. For example, if
    // iv_scene_img_1 exists but iv_scene_img_2 does not, id is R.id.iv_scene_img_2 when the block
    // is left, and iv_scene_img_3 onward is never tried.
    missingId: {
      id = R.id.iv_scene_img_1;
      ImageView ivSceneImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSceneImg1 == null) {
        break missingId;
      }

      id = R.id.iv_scene_img_2;
      ImageView ivSceneImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSceneImg2 == null) {
        break missingId;
      }

      id = R.id.iv_scene_img_3;
      ImageView ivSceneImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSceneImg3 == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.ll_current_scenes;
      LinearLayout llCurrentScenes = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentScenes == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.rl_current_city;
      RelativeLayout rlCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentCity == null) {
        break missingId;
      }

      id = R.id.rl_scene_1;
      RelativeLayout rlScene1 = ViewBindings.findChildViewById(rootView, id);
      if (rlScene1 == null) {
        break missingId;
      }

      id = R.id.rl_scene_2;
      RelativeLayout rlScene2 = ViewBindings.findChildViewById(rootView, id);
      if (rlScene2 == null) {
        break missingId;
      }

      id = R.id.rl_scene_3;
      RelativeLayout rlScene3 = ViewBindings.findChildViewById(rootView, id);
      if (rlScene3 == null) {
        break missingId;
      }

      id = R.id.tv_current_city;
      TextView tvCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCity == null) {
        break missingId;
      }

      id = R.id.tv_scene_name_1;
      TextView tvSceneName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName1 == null) {
        break missingId;
      }

      id = R.id.tv_scene_name_2;
      TextView tvSceneName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName2 == null) {
        break missingId;
      }

      id = R.id.tv_scene_name_3;
      TextView tvSceneName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName3 == null) {
        break missingId;
      }

      id = R.id.tv_scene_size;
      TextView tvSceneSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneSize == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The cast throws ClassCastException if
      // the root is not a LinearLayout, and that is checked only after every child lookup
      // succeeded.
      return new LayoutRadioStationLocalBinding((LinearLayout) rootView, ivSceneImg1, ivSceneImg2,
          ivSceneImg3, ivWeather, llCurrentScenes, llWeather, rlCurrentCity, rlScene1, rlScene2,
          rlScene3, tvCurrentCity, tvSceneName1, tvSceneName2, tvSceneName3, tvSceneSize,
          tvWeather);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the error
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
