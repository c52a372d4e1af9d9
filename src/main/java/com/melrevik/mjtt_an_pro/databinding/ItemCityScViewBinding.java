/*
 * Binds the item_city_sc_view layout, whose LinearLayout root carries three text views and one
 * image. bind checks the four children in a fixed order and throws on the first absent one.
 * Otherwise it returns an instance in which rootQaItem and getRoot() are the same view. Both
 * inflate overloads end in bind, so views from either path go through the same checks.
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

public final class ItemCityScViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootQaItem;

  @NonNull
  public final TextView scNum;

  @NonNull
  public final TextView tjEnName;

  @NonNull
  public final ImageView tjImage;

  @NonNull
  public final TextView tjName;

  private ItemCityScViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootQaItem,
      @NonNull TextView scNum, @NonNull TextView tjEnName, @NonNull ImageView tjImage,
      @NonNull TextView tjName) {
    this.rootView = rootView;
    this.rootQaItem = rootQaItem;
    this.scNum = scNum;
    this.tjEnName = tjEnName;
    this.tjImage = tjImage;
    this.tjName = tjName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityScViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityScViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_sc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityScViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout raises
      // ClassCastException rather than the missing-view exception.
      LinearLayout rootQaItem = (LinearLayout) rootView;

      // Order matters only for the error: with sc_num and tj_name both missing, the exception
      // names sc_num.
      id = R.id.sc_num;
      TextView scNum = ViewBindings.findChildViewById(rootView, id);
      if (scNum == null) {
        break missingId;
      }

      id = R.id.tj_en_name;
      TextView tjEnName = ViewBindings.findChildViewById(rootView, id);
      if (tjEnName == null) {
        break missingId;
      }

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

      return new ItemCityScViewBinding((LinearLayout) rootView, rootQaItem, scNum, tjEnName,
          tjImage, tjName);
    }
    // The ID is resolved to its resource name for the message; if the ID is not in the resources,
    // getResourceName itself throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
