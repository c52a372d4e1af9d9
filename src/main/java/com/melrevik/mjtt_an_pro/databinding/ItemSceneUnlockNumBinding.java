/*
 * Wraps an inflated item_scene_unlock_num layout and holds direct references to its code input,
 * image, code row and submit text view. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up every child by ID once and builds the instance through the private
 * constructor. Callers then read the public fields instead of searching the tree again. The views
 * of an instance are fixed at construction and never replaced.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemSceneUnlockNumBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final TextView tvSubmitCode;

  private ItemSceneUnlockNumBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInputCode,
      @NonNull ImageView ivImg, @NonNull LinearLayout llCode, @NonNull TextView tvSubmitCode) {
    this.rootView = rootView;
    this.etInputCode = etInputCode;
    this.ivImg = ivImg;
    this.llCode = llCode;
    this.tvSubmitCode = tvSubmitCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneUnlockNumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneUnlockNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself; passing
    // parent still lets the inflater build layout params for it. If attachToParent is true, parent
    // must not be null, or addView below throws.
    View root = inflater.inflate(R.layout.item_scene_unlock_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneUnlockNumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.et_input_code;
      EditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.tv_submit_code;
      TextView tvSubmitCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitCode == null) {
        break missingId;
      }

      return new ItemSceneUnlockNumBinding((RelativeLayout) rootView, etInputCode, ivImg, llCode,
          tvSubmitCode);
    }
    // id still holds the first ID that failed to resolve. For example, if et_input_code and iv_img
    // resolve but ll_code is absent, the message names the ll_code resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
