/*
 * Holds the LinearLayout root of the item_search layout and eleven child views: two ImageViews,
 * eight TextViews and a nested LinearLayout. inflate builds the view tree and delegates to bind.
 * bind resolves every child by ID and constructs the binding only when all are found. A missing ID
 * ends in a NullPointerException that names it. Callers read the public final fields directly for
 * the lifetime of the binding.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemSearchBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final LinearLayout itemSearchpop;

  @NonNull
  public final ImageView itemSearchpopIcon;

  @NonNull
  public final TextView itemSearchpopTitle;

  @NonNull
  public final TextView itemSearchpopTxt;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvShowCountryCity;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * tvTag1 to tvTag3 are three separate required views with no list holding them, so callers
   * address each field on its own.
   */
  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private ItemSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImg,
      @NonNull LinearLayout itemSearchpop, @NonNull ImageView itemSearchpopIcon,
      @NonNull TextView itemSearchpopTitle, @NonNull TextView itemSearchpopTxt,
      @NonNull TextView tvShowAll, @NonNull TextView tvShowCountryCity, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvTag3) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemSearchpop = itemSearchpop;
    this.itemSearchpopIcon = itemSearchpopIcon;
    this.itemSearchpopTitle = itemSearchpopTitle;
    this.itemSearchpopTxt = itemSearchpopTxt;
    this.tvShowAll = tvShowAll;
    this.tvShowCountryCity = tvShowCountryCity;
    this.tvSubTitle = tvSubTitle;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root in XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, so the returned view is always
    // the item root that bind expects.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first absent view, so only that view is
    // reported even if several are missing.
    missingId: {
      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_searchpop;
      LinearLayout itemSearchpop = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchpop == null) {
        break missingId;
      }

      id = R.id.item_searchpop_icon;
      ImageView itemSearchpopIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchpopIcon == null) {
        break missingId;
      }

      id = R.id.item_searchpop_title;
      TextView itemSearchpopTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchpopTitle == null) {
        break missingId;
      }

      id = R.id.item_searchpop_txt;
      TextView itemSearchpopTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchpopTxt == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tv_show_country_city;
      TextView tvShowCountryCity = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCountryCity == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag_1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag_2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_tag_3;
      TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      // The cast requires item_search to have a LinearLayout at its top; calling bind on any other
      // view type throws ClassCastException.
      return new ItemSearchBinding((LinearLayout) rootView, itemImg, itemSearchpop, itemSearchpopIcon,
          itemSearchpopTitle, itemSearchpopTxt, tvShowAll, tvShowCountryCity, tvSubTitle, tvTag1,
          tvTag2, tvTag3);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, if
    // tv_tag_2 is missing after the first eight lookups succeed, it is reported as id/tv_tag_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
