/*
 * Binds layout_right_img_left_text, whose LinearLayout root holds one image and four text views,
 * into public final fields. inflate produces the view tree and passes its root to bind. bind
 * checks each of the five ids in turn and constructs the object only when every view exists;
 * otherwise it throws NullPointerException with the resource name of the first one absent.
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


public final class LayoutRightImgLeftTextBinding implements ViewBinding {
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
   * Only bind constructs instances, and only with views it has confirmed are non-null.
   */
  private LayoutRightImgLeftTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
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
  public static LayoutRightImgLeftTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRightImgLeftTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here. addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_right_img_left_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRightImgLeftTextBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    // Order decides the error. For example, if both tv_intro and tv_scene_count are absent, id is
    // R.id.tv_intro when the block exits, and the message names that one.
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

      // The cast is reached only after all five lookups succeed, and a root that is not a
      // LinearLayout throws ClassCastException.
      return new LayoutRightImgLeftTextBinding((LinearLayout) rootView, ivImg, tvEnName, tvIntro,
          tvName, tvSceneCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
