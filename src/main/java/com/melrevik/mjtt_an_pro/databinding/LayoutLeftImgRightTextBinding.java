/*
 * Holds typed references to the layout_left_img_right_text view tree: a LinearLayout root holding
 * one ImageView and four TextViews, all required. Either inflate overload creates the tree and
 * passes it to bind. bind looks up the five children in a fixed order and constructs the holder
 * only if all are present. Otherwise it throws a NullPointerException naming the first one
 * missing.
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

public final class LayoutLeftImgRightTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvEnName;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSceneCount;

  /**
   * Private, so every instance comes from bind, which ensures that all five child references are
   * non-null.
   */
  private LayoutLeftImgRightTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvEnName, @NonNull TextView tvIntro, @NonNull TextView tvName,
      @NonNull TextView tvSceneCount) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvEnName = tvEnName;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvSceneCount = tvSceneCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeftImgRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, with layout params not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftImgRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens explicitly below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_left_img_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeftImgRightTextBinding bind(@NonNull View rootView) {
    // id always holds the ID being searched, so after a break it identifies the first missing
    // child. For example, if iv_img, tv_en_name and tv_intro are found but tv_name is not, the
    // message names tv_name, and tv_scene_count is never looked up.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_en_name;
      TextView tvEnName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnName == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_scene_count;
      TextView tvSceneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout with any other root type throws
      // ClassCastException at this cast.
      return new LayoutLeftImgRightTextBinding((LinearLayout) rootView, ivImg, tvEnName, tvIntro,
          tvName, tvSceneCount);
    }
    // Reached only through a break; the missing view's resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
