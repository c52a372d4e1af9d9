/*
 * Binds the item_tj_list_view layout: a LinearLayout root that also serves as the rootQaItem
 * field, with an image view and a name text below it. The inflate overloads inflate the layout and
 * call bind. bind casts the root, finds tj_image and tj_name, and only then calls the private
 * constructor. rootQaItem and getRoot() return the same object, so any change made through one
 * shows through the other.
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


/**
 * A view binding class for the layout {@code R.layout.item_tj_list_view}.
 */
public final class ItemTjListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, set in bind from the root cast rather than from a lookup.
   */
  @NonNull
  public final LinearLayout rootQaItem;

  @NonNull
  public final ImageView tjImage;

  @NonNull
  public final TextView tjName;

  private ItemTjListViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootQaItem,
      @NonNull ImageView tjImage, @NonNull TextView tjName) {
    this.rootView = rootView;
    this.rootQaItem = rootQaItem;
    this.tjImage = tjImage;
    this.tjName = tjName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTjListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTjListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_tj_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTjListViewBinding bind(@NonNull View rootView) {
    int id;
    // The cast runs before any lookup, so a root of another type throws ClassCastException before
    // any missing child can be reported.
    missingId: {
      // The root layout itself is the item container.
      LinearLayout rootQaItem = (LinearLayout) rootView;

      // findChildViewById skips the root itself, so tj_image must be on a descendant.
      id = R.id.tj_image;
      ImageView tjImage = ViewBindings.findChildViewById(rootView, id);
      if (tjImage == null) {
        break missingId;
      }

      id = R.id.tj_name;
      TextView tjName = ViewBindings.findChildViewById(rootView, id);
      if (tjName == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, once as the root and once as rootQaItem.
      return new ItemTjListViewBinding((LinearLayout) rootView, rootQaItem, tjImage, tjName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
