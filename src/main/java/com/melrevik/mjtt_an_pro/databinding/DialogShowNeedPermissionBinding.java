/*
 * Binds the views of the dialog_show_need_permission layout to typed fields, so callers can use
 * them without their own lookups. Callers start from inflate, which inflates the layout and passes
 * the root to bind. bind looks up each required child by id in a fixed order. It either builds the
 * binding or throws an exception naming the first id it could not find. All references are final
 * and are set once in the private constructor.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

/**
 * Use the {@link DialogShowNeedPermissionBinding#inflate} static method to create a new instance of
 * this class.
 */
@SuppressWarnings("unused")
public final class DialogShowNeedPermissionBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the root to LinearLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final TextView ivClose3;

  @NonNull
  public final LinearLayout rlCamera;

  @NonNull
  public final FrameLayout rlLocation;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSetting1;

  private DialogShowNeedPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivClose2, @NonNull TextView ivClose3,
      @NonNull LinearLayout rlCamera, @NonNull FrameLayout rlLocation,
      @NonNull TextView tvNotice, @NonNull TextView tvSetting, @NonNull TextView tvSetting1) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivClose2 = ivClose2;
    this.ivClose3 = ivClose3;
    this.rlCamera = rlCamera;
    this.rlLocation = rlLocation;
    this.tvNotice = tvNotice;
    this.tvSetting = tvSetting;
    this.tvSetting1 = tvSetting1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowNeedPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes produce no layout params, so a caller
    // that adds the root to a container later should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowNeedPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become params for that parent.
    // Attaching is done by hand below, so the value handed to bind is the inflated root and not
    // the parent, which is what inflate returns when attachToRoot is true.
    View root = inflater.inflate(R.layout.dialog_show_need_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowNeedPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding that lookup's value, so
    // checking stops at the first missing view. For example, if rl_camera is absent, id is
    // R.id.rl_camera, the three views before it were found, and the four after it are never
    // searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close2;
      ImageView ivClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose2 == null) {
        break missingId;
      }

      id = R.id.iv_close3;
      TextView ivClose3 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose3 == null) {
        break missingId;
      }

      id = R.id.rl_camera;
      LinearLayout rlCamera = ViewBindings.findChildViewById(rootView, id);
      if (rlCamera == null) {
        break missingId;
      }

      id = R.id.rl_location;
      FrameLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_setting_1;
      TextView tvSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting1 == null) {
        break missingId;
      }

      return new DialogShowNeedPermissionBinding((LinearLayout) rootView, ivClose, ivClose2,
          ivClose3, rlCamera, rlLocation, tvNotice, tvSetting, tvSetting1);
    }
    // getResourceName gives the name in package:id/entry form, so the message names the entry,
    // such as tv_setting_1, rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
