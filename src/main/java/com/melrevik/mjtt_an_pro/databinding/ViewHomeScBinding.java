/*
 * Collects the views of the view_home_sc layout into one holder with final fields: two
 * RecyclerViews, several image views, a FrameLayout, a LinearLayout, a plain View and two text
 * views. Callers either inflate the layout, which sends the new root to bind, or call bind on an
 * existing root. bind resolves ten ids in a fixed order and returns the holder only when every
 * lookup succeeds. The root is exposed only through getRoot, not as a named field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ViewHomeScBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final LinearLayout raBg;

  @NonNull
  public final ImageView raIcon;

  @NonNull
  public final ImageView raImg;

  @NonNull
  public final FrameLayout raRoot;

  @NonNull
  public final RecyclerView recyclerViewCity;

  @NonNull
  public final RecyclerView recyclerViewScenic;

  /**
   * Declared as plain View, so a view of any class under scenic_line binds here without a narrower
   * type check.
   */
  @NonNull
  public final View scenicLine;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvRa;

  private ViewHomeScBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgImage,
      @NonNull LinearLayout raBg, @NonNull ImageView raIcon, @NonNull ImageView raImg,
      @NonNull FrameLayout raRoot, @NonNull RecyclerView recyclerViewCity,
      @NonNull RecyclerView recyclerViewScenic, @NonNull View scenicLine, @NonNull TextView tvMore,
      @NonNull TextView tvRa) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.raBg = raBg;
    this.raIcon = raIcon;
    this.raImg = raImg;
    this.raRoot = raRoot;
    this.recyclerViewCity = recyclerViewCity;
    this.recyclerViewScenic = recyclerViewScenic;
    this.scenicLine = scenicLine;
    this.tvMore = tvMore;
    this.tvRa = tvRa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeScBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeScBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the root is attached by hand below, and only when
    // attachToParent is true; a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.view_home_sc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeScBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, a break leaves it at the failing id; if
    // recyclerView_city is absent, the five earlier lookups succeed and the exception names
    // recyclerView_city.
    missingId: {
      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.ra_bg;
      LinearLayout raBg = ViewBindings.findChildViewById(rootView, id);
      if (raBg == null) {
        break missingId;
      }

      id = R.id.ra_icon;
      ImageView raIcon = ViewBindings.findChildViewById(rootView, id);
      if (raIcon == null) {
        break missingId;
      }

      id = R.id.ra_img;
      ImageView raImg = ViewBindings.findChildViewById(rootView, id);
      if (raImg == null) {
        break missingId;
      }

      id = R.id.ra_root;
      FrameLayout raRoot = ViewBindings.findChildViewById(rootView, id);
      if (raRoot == null) {
        break missingId;
      }

      id = R.id.recyclerView_city;
      // The generic return value is cast to RecyclerView on assignment, so a view of another class
      // with this id raises ClassCastException instead of taking the missing-id path.
      RecyclerView recyclerViewCity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCity == null) {
        break missingId;
      }

      id = R.id.recyclerView_scenic;
      RecyclerView recyclerViewScenic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewScenic == null) {
        break missingId;
      }

      id = R.id.scenic_line;
      View scenicLine = ViewBindings.findChildViewById(rootView, id);
      if (scenicLine == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_ra;
      TextView tvRa = ViewBindings.findChildViewById(rootView, id);
      if (tvRa == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all ten children were found.
      return new ViewHomeScBinding((LinearLayout) rootView, bgImage, raBg, raIcon, raImg, raRoot,
          recyclerViewCity, recyclerViewScenic, scenicLine, tvMore, tvRa);
    }
    // Only reached through a break, when some lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
