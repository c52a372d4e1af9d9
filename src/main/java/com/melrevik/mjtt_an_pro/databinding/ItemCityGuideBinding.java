/*
 * Holds the views of the item_city_guide layout, whose RelativeLayout root is exposed both by
 * getRoot and by the rlCityGuide field. inflate builds the tree and hands its root to bind. bind
 * searches for four child views and takes rl_city_guide from the root itself; a missing child ends
 * in a NullPointerException that names its id.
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

public final class ItemCityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * rlCityGuide refers to the same object as rootView, so any change made through either field
   * affects one view.
   */
  @NonNull
  public final RelativeLayout rlCityGuide;

  @NonNull
  public final TextView tvDelGuide;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpen;

  private ItemCityGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull RelativeLayout rlCityGuide, @NonNull TextView tvDelGuide, @NonNull TextView tvName,
      @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlCityGuide = rlCityGuide;
    this.tvDelGuide = tvDelGuide;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false this returns the layout root, which bind needs for both of its
    // RelativeLayout casts.
    View root = inflater.inflate(R.layout.item_city_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }
      // The root layout itself serves as the rl_city_guide view
      RelativeLayout rlCityGuide = (RelativeLayout) rootView;
      // The root cast just above runs before these lookups. A root that is not a RelativeLayout
      // therefore fails with ClassCastException even when tv_del_guide, tv_name or tv_open is also
      // absent.
      id = R.id.tv_del_guide;
      TextView tvDelGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvDelGuide == null) {
        break missingId;
      }
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }
      // This cast repeats the earlier one on the same object, so it cannot fail once rlCityGuide
      // was obtained.
      return new ItemCityGuideBinding((RelativeLayout) rootView, ivImg, rlCityGuide, tvDelGuide,
          tvName, tvOpen);
    }
    // Because id is never set to rl_city_guide, this message can only name iv_img, tv_del_guide,
    // tv_name or tv_open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
