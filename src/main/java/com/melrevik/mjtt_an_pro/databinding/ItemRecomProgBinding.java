/*
 * Binds the item_recom_prog layout, a RelativeLayout root with two image views, two text views and
 * an inner RelativeLayout, exposing each as a public final field. bind resolves the children in
 * order and throws on the first id not found, so a returned binding has every field set.
 * rlItemChild is the root itself, while rlItem is a separate child found by id.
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

public final class ItemRecomProgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemRecomProgImage;

  @NonNull
  public final TextView itemRecomProgName;

  @NonNull
  public final ImageView riImg;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Holds the same object as rootView and getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlItemChild;

  @NonNull
  public final TextView tvCount;

  private ItemRecomProgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemRecomProgImage, @NonNull TextView itemRecomProgName,
      @NonNull ImageView riImg, @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlItemChild,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.itemRecomProgImage = itemRecomProgImage;
    this.itemRecomProgName = itemRecomProgName;
    this.riImg = riImg;
    this.rlItem = rlItem;
    this.rlItemChild = rlItemChild;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomProgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecomProgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout root. The parent, if any, only supplies layout
    // parameters, and attaching on request needs it non-null.
    View root = inflater.inflate(R.layout.item_recom_prog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecomProgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_recom_prog_image;
      ImageView itemRecomProgImage = ViewBindings.findChildViewById(rootView, id);
      if (itemRecomProgImage == null) {
        break missingId;
      }

      id = R.id.item_recom_prog_name;
      TextView itemRecomProgName = ViewBindings.findChildViewById(rootView, id);
      if (itemRecomProgName == null) {
        break missingId;
      }

      id = R.id.ri_img;
      ImageView riImg = ViewBindings.findChildViewById(rootView, id);
      if (riImg == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      // Taken by cast rather than lookup because the child search starts below rootView. id is
      // left at R.id.rl_item, which does not matter since this step cannot fail.
      RelativeLayout rlItemChild = (RelativeLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ItemRecomProgBinding((RelativeLayout) rootView, itemRecomProgImage,
          itemRecomProgName, riImg, rlItem, rlItemChild, tvCount);
    }
    // Example: with ri_img absent, the two earlier lookups pass, id holds R.id.ri_img, and the
    // exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
