/*
 * Holds the root FrameLayout of item_scene_user_image together with its image view and its
 * add-image text view. inflate inflates the layout and passes the root to bind, which resolves
 * both children by ID and builds the instance. If either child is missing, bind throws an
 * exception that names its ID.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemSceneUserImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvAddImage;

  private ItemSceneUserImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvAddImage) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvAddImage = tvAddImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneUserImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout root. It is added to parent by hand only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scene_user_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneUserImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_add_image;
      TextView tvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new ItemSceneUserImageBinding((FrameLayout) rootView, ivImg, tvAddImage);
    }
    // Reached only through a break. For example, with iv_img present but tv_add_image absent, id
    // equals R.id.tv_add_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
