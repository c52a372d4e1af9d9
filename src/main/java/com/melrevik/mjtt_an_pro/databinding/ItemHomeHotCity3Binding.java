/*
 * Binds the item_home_hot_city3 layout to typed view references; its LinearLayout root doubles as
 * the rlHotCity field. Both inflate overloads funnel into bind, which looks up three child views
 * by ID. bind throws a NullPointerException naming the first one not found; otherwise it returns a
 * binding whose fields are all non-null.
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

public final class ItemHomeHotCity3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCityImg;

  @NonNull
  public final LinearLayout rlHotCity;

  @NonNull
  public final TextView scNum;

  @NonNull
  public final TextView tvCityName;

  private ItemHomeHotCity3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivCityImg,
      @NonNull LinearLayout rlHotCity, @NonNull TextView scNum, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.ivCityImg = ivCityImg;
    this.rlHotCity = rlHotCity;
    this.scNum = scNum;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHotCity3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHotCity3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root. When attaching is requested,
    // addView does it and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_hot_city3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHotCity3Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the error path after the block can name it.
    int id;
    missingId: {
      id = R.id.iv_city_img;
      ImageView ivCityImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCityImg == null) {
        break missingId;
      }

      // rlHotCity is the root itself, taken by cast rather than by lookup, since the lookup helper
      // searches only rootView's children. This step leaves id unchanged, so a later failure still
      // reports the right view.
      LinearLayout rlHotCity = (LinearLayout) rootView;

      id = R.id.sc_num;
      TextView scNum = ViewBindings.findChildViewById(rootView, id);
      if (scNum == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      return new ItemHomeHotCity3Binding((LinearLayout) rootView, ivCityImg, rlHotCity, scNum,
          tvCityName);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
