/*
 * Wraps one country_item row, a RelativeLayout holding two ImageViews (ivCityGuideTag, riImg) and
 * two TextViews (tvCountry, tvEnName). inflate creates the row from the layout and delegates to
 * bind, which can also be used on a row inflated elsewhere. bind resolves the four ids in order
 * and returns a binding only when every one is found. If a view is missing, bind throws and names
 * the first missing id.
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

public final class CountryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCityGuideTag;

  @NonNull
  public final ImageView riImg;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvEnName;

  private CountryItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCityGuideTag,
      @NonNull ImageView riImg, @NonNull TextView tvCountry, @NonNull TextView tvEnName) {
    this.rootView = rootView;
    this.ivCityGuideTag = ivCityGuideTag;
    this.riImg = riImg;
    this.tvCountry = tvCountry;
    this.tvEnName = tvEnName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false for attachToRoot yields layout params that fit parent while
    // deferring the add to the line below.
    View root = inflater.inflate(R.layout.country_item, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryItemBinding bind(@NonNull View rootView) {
    // id holds the last view id looked up; it is reported if that view is missing.
    int id;
    missingId: {
      // Lookups go in this fixed order, and a null at any step jumps to the error code with id
      // still set to that step's id.
      id = R.id.iv_city_guide_tag;
      ImageView ivCityGuideTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCityGuideTag == null) {
        break missingId;
      }

      id = R.id.ri_img;
      ImageView riImg = ViewBindings.findChildViewById(rootView, id);
      if (riImg == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_en_name;
      TextView tvEnName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new CountryItemBinding((RelativeLayout) rootView, ivCityGuideTag, riImg, tvCountry,
          tvEnName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
