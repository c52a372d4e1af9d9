/*
 * Binds the item_currency_gridview layout: a RelativeLayout root with one image and one text view.
 * bind checks both children and throws naming the first absent one. It returns an instance whose
 * rlItem field is the root itself, so rlItem and getRoot() refer to one view.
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

public final class ItemCurrencyGridviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTagSale;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvNameSale;

  private ItemCurrencyGridviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTagSale, @NonNull RelativeLayout rlItem, @NonNull TextView tvNameSale) {
    this.rootView = rootView;
    this.ivTagSale = ivTagSale;
    this.rlItem = rlItem;
    this.tvNameSale = tvNameSale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_currency_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyGridviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_tag_sale;
      ImageView ivTagSale = ViewBindings.findChildViewById(rootView, id);
      if (ivTagSale == null) {
        break missingId;
      }

      // Comes from casting the root, because the child search never returns the root. This cast
      // sits between the two lookups, so a root of another ViewGroup type fails only after
      // iv_tag_sale was found.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_name_sale;
      TextView tvNameSale = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSale == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for rlItem; both casts yield the same
      // object.
      return new ItemCurrencyGridviewBinding((RelativeLayout) rootView, ivTagSale, rlItem,
          tvNameSale);
    }
    // id was last set by the lookup that failed, either iv_tag_sale or tv_name_sale, and that view
    // is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
