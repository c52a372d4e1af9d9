/*
 * Binds the item_cibag_ret_jj layout, a LinearLayout root with one image and one text view, to
 * final typed fields. The inflate overloads inflate the layout and hand its root to bind. bind
 * looks up both children, throws naming the first missing id, and otherwise builds the object.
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


public final class ItemCibagRetJjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView jjSceneImg;

  @NonNull
  public final LinearLayout rlHotRet;

  @NonNull
  public final TextView tvRetName;

  private ItemCibagRetJjBinding(@NonNull LinearLayout rootView, @NonNull ImageView jjSceneImg,
      @NonNull LinearLayout rlHotRet, @NonNull TextView tvRetName) {
    this.rootView = rootView;
    this.jjSceneImg = jjSceneImg;
    this.rlHotRet = rlHotRet;
    this.tvRetName = tvRetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCibagRetJjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCibagRetJjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflated item, not the parent, is returned; when
    // attachToParent is true the view is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_cibag_ret_jj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCibagRetJjBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.jj_scene_img;
      ImageView jjSceneImg = ViewBindings.findChildViewById(rootView, id);
      if (jjSceneImg == null) {
        break missingId;
      }

      // rlHotRet is the root itself, so it needs no lookup, and a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout rlHotRet = (LinearLayout) rootView;

      id = R.id.tv_ret_name;
      TextView tvRetName = ViewBindings.findChildViewById(rootView, id);
      if (tvRetName == null) {
        break missingId;
      }

      return new ItemCibagRetJjBinding((LinearLayout) rootView, jjSceneImg, rlHotRet, tvRetName);
    }
    // Reached only by a break: if jj_scene_img is missing, tv_ret_name is never looked up and the
    // message names jj_scene_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
