/*
 * Collects the views of the activity_scene_info layout into one object holding four plain child
 * views plus a ToolBarBinding built over the included title layout. inflate builds the view tree
 * and passes it to bind. bind looks up each id in alphabetical order and constructs the object
 * only after every lookup succeeds; a missing id ends in a NullPointerException naming it. The
 * root is cast to RelativeLayout at the end, so the layout's root must be one.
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
import com.melrevik.mjtt_an_pro.wight.ScrollViewListView;

public final class ActivitySceneInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * This is a nested binding rather than a View; the title layout's own root view is reached
   * through its getRoot.
   */
  @NonNull
  public final ToolBarBinding layoutTitle;

  @NonNull
  public final ScrollViewListView lvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameEn;

  private ActivitySceneInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull ToolBarBinding layoutTitle, @NonNull ScrollViewListView lvInfo,
      @NonNull TextView tvName, @NonNull TextView tvNameEn) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutTitle = layoutTitle;
    this.lvInfo = lvInfo;
    this.tvName = tvName;
    this.tvNameEn = tvNameEn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scene_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Found as a plain View because only its presence is checked here; it is then handed to
      // ToolBarBinding.bind.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // This call runs before lv_info and the name views are looked up, so any exception it throws
      // surfaces ahead of a missing-id error for those later ids.
      ToolBarBinding binding_layoutTitle = ToolBarBinding.bind(layoutTitle);

      id = R.id.lv_info;
      ScrollViewListView lvInfo = ViewBindings.findChildViewById(rootView, id);
      if (lvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_en;
      TextView tvNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvNameEn == null) {
        break missingId;
      }

      return new ActivitySceneInfoBinding((RelativeLayout) rootView, ivImage, binding_layoutTitle,
          lvInfo, tvName, tvNameEn);
    }
    // id still holds the value of the failed lookup. For example, with tv_name absent, the message
    // names tv_name and tv_name_en is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
