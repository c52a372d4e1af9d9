/*
 * Gives typed access to the five required views of the activity_bind_wechat layout, whose root is
 * a LinearLayout. inflate builds the tree and delegates to bind; bind checks each child by id in
 * order and either throws a NullPointerException naming the first absent one or returns a new
 * binding.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ActivityBindWechatBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast in bind fixes its type as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputName;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvAuthWechat;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWechatName;

  /**
   * Reachable only through bind, so every argument has already been found by id.
   */
  private ActivityBindWechatBinding(@NonNull LinearLayout rootView, @NonNull EditText etInputName,
      @NonNull ImageView ivImg, @NonNull TextView tvAuthWechat, @NonNull TextView tvTemp,
      @NonNull TextView tvWechatName) {
    this.rootView = rootView;
    this.etInputName = etInputName;
    this.ivImg = ivImg;
    this.tvAuthWechat = tvAuthWechat;
    this.tvTemp = tvTemp;
    this.tvWechatName = tvWechatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's root, not parent; parent is used only
    // for layout parameters, and adding to it happens below when asked.
    View root = inflater.inflate(R.layout.activity_bind_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree of this layout; the order of the lookups decides which id is
   * reported when several are absent.
   */
  @NonNull
  public static ActivityBindWechatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup so the failure path can name the view; e.g. if
      // et_input_name is absent, the first break fires and no other view is looked up.
      id = R.id.et_input_name;
      EditText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_auth_wechat;
      TextView tvAuthWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthWechat == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_wechat_name;
      TextView tvWechatName = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityBindWechatBinding((LinearLayout) rootView, etInputName, ivImg,
          tvAuthWechat, tvTemp, tvWechatName);
    }
    // Resolves the remembered id to a name such as one ending in id/tv_temp for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
