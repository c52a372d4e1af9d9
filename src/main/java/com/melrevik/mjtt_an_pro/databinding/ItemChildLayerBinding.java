/*
 * Gives typed access to the views of the item_child_layer row: two images, a RelativeLayout
 * container and three text views, all under a LinearLayout root. inflate produces the tree and
 * hands it to bind, which resolves the children in a fixed order and throws NullPointerException
 * naming the first one it cannot find. The root is also exposed as rlItemChild, so that field and
 * getRoot refer to the same view.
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

/**
 * Instances can only come from bind, directly or via inflate, so every field is non-null once one
 * exists.
 */
public final class ItemChildLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView normalIcon;

  @NonNull
  public final ImageView riImg;

  /**
   * A real child found by id, distinct from rlItemChild even though both names start with rlItem.
   */
  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Holds the root LinearLayout itself, not a separate child.
   */
  @NonNull
  public final LinearLayout rlItemChild;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final TextView tvRecommend;

  private ItemChildLayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView normalIcon,
      @NonNull ImageView riImg, @NonNull RelativeLayout rlItem, @NonNull LinearLayout rlItemChild,
      @NonNull TextView tvCountry, @NonNull TextView tvFreeTrial, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.normalIcon = normalIcon;
    this.riImg = riImg;
    this.rlItem = rlItem;
    this.rlItemChild = rlItemChild;
    this.tvCountry = tvCountry;
    this.tvFreeTrial = tvFreeTrial;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_layer, parent, false);
    // A null parent with attachToParent set to true would throw from addView, so callers pass a
    // parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildLayerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to one shared error path; id carries the
    // failing id there. For example, a layout lacking tv_free_trial breaks out with id equal to
    // R.id.tv_free_trial.
    missingId: {
      id = R.id.normal_icon;
      ImageView normalIcon = ViewBindings.findChildViewById(rootView, id);
      if (normalIcon == null) {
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

      // The cast replaces a lookup, so this step cannot break out; a root that is not a
      // LinearLayout throws ClassCastException instead.
      LinearLayout rlItemChild = (LinearLayout) rootView;

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_free_trial;
      TextView tvFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrial == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      return new ItemChildLayerBinding((LinearLayout) rootView, normalIcon, riImg, rlItem,
          rlItemChild, tvCountry, tvFreeTrial, tvRecommend);
    }
    // getResourceName renders the id as package:type/name text, giving the exception message a
    // readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
