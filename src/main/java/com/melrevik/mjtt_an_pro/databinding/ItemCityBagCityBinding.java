/*
 * Binds the item_city_bag_city layout, a LinearLayout root with nineteen named descendants (text
 * views, images, a FrameLayout and several LinearLayouts), to one final field each. No public
 * field refers to the root; it is reached only through getRoot. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up all nineteen views in a fixed order, stops at
 * the first one it cannot find and throws with that view's resource name. If none is missing, it
 * hands them all to the private constructor.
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


/**
 * Implements ViewBinding so code written against that interface can get the root without knowing
 * this layout; getRoot narrows the return type to LinearLayout.
 */
public final class ItemCityBagCityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; the nineteen public fields are final and non-null
   * once bind succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bagLocal;

  @NonNull
  public final TextView cityAll;

  @NonNull
  public final TextView cityBk;

  @NonNull
  public final TextView cityFirstName;

  @NonNull
  public final ImageView cityImage;

  @NonNull
  public final FrameLayout cityImageLy;

  @NonNull
  public final ImageView cityImgJoin;

  @NonNull
  public final ImageView cityImgZoom;

  @NonNull
  public final TextView cityIntro;

  @NonNull
  public final LinearLayout cityLyLayout;

  @NonNull
  public final ImageView cityMapImage;

  @NonNull
  public final LinearLayout cityMapImageIndex;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final ImageView cityPlay;

  @NonNull
  public final TextView cityTime;

  @NonNull
  public final LinearLayout goSearch;

  @NonNull
  public final LinearLayout lyZJ;

  @NonNull
  public final TextView tvChangeCity;

  @NonNull
  public final TextView tvCurrentCity;

  /**
   * Parameter order matches the order bind passes its arguments in; because many parameters share
   * a type, swapping two of the same type would still compile but bind the wrong views.
   */
  private ItemCityBagCityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bagLocal,
      @NonNull TextView cityAll, @NonNull TextView cityBk, @NonNull TextView cityFirstName,
      @NonNull ImageView cityImage, @NonNull FrameLayout cityImageLy,
      @NonNull ImageView cityImgJoin, @NonNull ImageView cityImgZoom, @NonNull TextView cityIntro,
      @NonNull LinearLayout cityLyLayout, @NonNull ImageView cityMapImage,
      @NonNull LinearLayout cityMapImageIndex, @NonNull TextView cityName,
      @NonNull ImageView cityPlay, @NonNull TextView cityTime, @NonNull LinearLayout goSearch,
      @NonNull LinearLayout lyZJ, @NonNull TextView tvChangeCity, @NonNull TextView tvCurrentCity) {
    this.rootView = rootView;
    this.bagLocal = bagLocal;
    this.cityAll = cityAll;
    this.cityBk = cityBk;
    this.cityFirstName = cityFirstName;
    this.cityImage = cityImage;
    this.cityImageLy = cityImageLy;
    this.cityImgJoin = cityImgJoin;
    this.cityImgZoom = cityImgZoom;
    this.cityIntro = cityIntro;
    this.cityLyLayout = cityLyLayout;
    this.cityMapImage = cityMapImage;
    this.cityMapImageIndex = cityMapImageIndex;
    this.cityName = cityName;
    this.cityPlay = cityPlay;
    this.cityTime = cityTime;
    this.goSearch = goSearch;
    this.lyZJ = lyZJ;
    this.tvChangeCity = tvChangeCity;
    this.tvCurrentCity = tvCurrentCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, layout_* attributes on the root of item_city_bag_city are not turned into
   * layout params, so the caller must provide them when adding the view.
   */
  @NonNull
  public static ItemCityBagCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBagCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, because a true flag would make inflate return the parent instead of the
    // item; the item is added by hand below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_city_bag_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBagCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical id order; any break leaves id on the view that failed and skips
    // the constructor call.
    missingId: {
      id = R.id.bag_local;
      LinearLayout bagLocal = ViewBindings.findChildViewById(rootView, id);
      if (bagLocal == null) {
        break missingId;
      }

      id = R.id.city_all;
      TextView cityAll = ViewBindings.findChildViewById(rootView, id);
      if (cityAll == null) {
        break missingId;
      }

      id = R.id.city_bk;
      TextView cityBk = ViewBindings.findChildViewById(rootView, id);
      if (cityBk == null) {
        break missingId;
      }

      id = R.id.city_first_name;
      TextView cityFirstName = ViewBindings.findChildViewById(rootView, id);
      if (cityFirstName == null) {
        break missingId;
      }

      id = R.id.city_image;
      ImageView cityImage = ViewBindings.findChildViewById(rootView, id);
      if (cityImage == null) {
        break missingId;
      }

      id = R.id.city_image_ly;
      // findChildViewById returns whatever view carries the id, and the assignment casts it, so a
      // view at city_image_ly that is not a FrameLayout throws ClassCastException here rather than
      // returning null.
      FrameLayout cityImageLy = ViewBindings.findChildViewById(rootView, id);
      if (cityImageLy == null) {
        break missingId;
      }

      id = R.id.city_img_join;
      ImageView cityImgJoin = ViewBindings.findChildViewById(rootView, id);
      if (cityImgJoin == null) {
        break missingId;
      }

      id = R.id.city_img_zoom;
      ImageView cityImgZoom = ViewBindings.findChildViewById(rootView, id);
      if (cityImgZoom == null) {
        break missingId;
      }

      id = R.id.city_intro;
      TextView cityIntro = ViewBindings.findChildViewById(rootView, id);
      if (cityIntro == null) {
        break missingId;
      }

      id = R.id.city_ly_layout;
      LinearLayout cityLyLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLyLayout == null) {
        break missingId;
      }

      id = R.id.city_map_image;
      ImageView cityMapImage = ViewBindings.findChildViewById(rootView, id);
      if (cityMapImage == null) {
        break missingId;
      }

      id = R.id.city_map_image_index;
      LinearLayout cityMapImageIndex = ViewBindings.findChildViewById(rootView, id);
      if (cityMapImageIndex == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.city_play;
      ImageView cityPlay = ViewBindings.findChildViewById(rootView, id);
      if (cityPlay == null) {
        break missingId;
      }

      id = R.id.city_time;
      TextView cityTime = ViewBindings.findChildViewById(rootView, id);
      if (cityTime == null) {
        break missingId;
      }

      id = R.id.go_search;
      LinearLayout goSearch = ViewBindings.findChildViewById(rootView, id);
      if (goSearch == null) {
        break missingId;
      }

      id = R.id.ly_z_j;
      LinearLayout lyZJ = ViewBindings.findChildViewById(rootView, id);
      if (lyZJ == null) {
        break missingId;
      }

      id = R.id.tv_change_city;
      TextView tvChangeCity = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCity == null) {
        break missingId;
      }

      id = R.id.tv_current_city;
      TextView tvCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCity == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view; the root is cast to LinearLayout
      // here, which throws ClassCastException for any other root type.
      return new ItemCityBagCityBinding((LinearLayout) rootView, bagLocal, cityAll, cityBk,
          cityFirstName, cityImage, cityImageLy, cityImgJoin, cityImgZoom, cityIntro, cityLyLayout,
          cityMapImage, cityMapImageIndex, cityName, cityPlay, cityTime, goSearch, lyZJ,
          tvChangeCity, tvCurrentCity);
    }
    // Only the first missing view is reported: if city_name and city_time were both absent, the
    // chain breaks at city_name, the thirteenth lookup, and never tries city_time, so the message
    // names only city_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
