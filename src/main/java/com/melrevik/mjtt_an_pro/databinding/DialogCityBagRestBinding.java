/*
 * Wraps the dialog_city_bag_rest layout in an object with typed fields for an ImageView, two
 * TextViews and rootRest, which is the LinearLayout root itself. inflate creates the tree and
 * passes it to bind. bind finds the image and the two texts by ID and takes rootRest directly from
 * the root, so only three views can be reported missing.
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

public final class DialogCityBagRestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView restImg;

  @NonNull
  public final LinearLayout rootRest;

  @NonNull
  public final TextView tvRestEn;

  @NonNull
  public final TextView tvRestName;

  private DialogCityBagRestBinding(@NonNull LinearLayout rootView, @NonNull ImageView restImg,
      @NonNull LinearLayout rootRest, @NonNull TextView tvRestEn, @NonNull TextView tvRestName) {
    this.rootView = rootView;
    this.restImg = restImg;
    this.rootRest = rootRest;
    this.tvRestEn = tvRestEn;
    this.tvRestName = tvRestName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCityBagRestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give an unattached root whose layout_* attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityBagRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_city_bag_rest, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityBagRestBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rest_img;
      ImageView restImg = ViewBindings.findChildViewById(rootView, id);
      if (restImg == null) {
        break missingId;
      }

      // rootRest is the root itself, cast rather than looked up, because findChildViewById
      // searches only below the root. It needs no null check. getRoot and rootRest therefore
      // return the same object. A non-LinearLayout root throws ClassCastException here, before
      // tv_rest_en is checked.
      LinearLayout rootRest = (LinearLayout) rootView;

      id = R.id.tv_rest_en;
      TextView tvRestEn = ViewBindings.findChildViewById(rootView, id);
      if (tvRestEn == null) {
        break missingId;
      }

      id = R.id.tv_rest_name;
      TextView tvRestName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestName == null) {
        break missingId;
      }

      // The same root object fills both rootView and rootRest.
      return new DialogCityBagRestBinding((LinearLayout) rootView, restImg, rootRest, tvRestEn,
          tvRestName);
    }
    // id cannot name the root, since only rest_img, tv_rest_en and tv_rest_name are ever assigned
    // to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
