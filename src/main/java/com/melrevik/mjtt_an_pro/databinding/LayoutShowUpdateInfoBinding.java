/*
 * Maps the layout_show_update_info layout onto typed fields under a RelativeLayout root: four
 * buttons, a top image, three RelativeLayout sections, a SeekBar and three text views. bind walks
 * eleven child lookups in declaration order, each storing its id in a shared local before
 * searching, and breaks out at the first missing one to throw a NullPointerException naming it.
 * The rlInfo field is not looked up; it is the root view cast to RelativeLayout, so rootView and
 * rlInfo refer to the same object. Both inflate overloads delegate to bind.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class LayoutShowUpdateInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final Button btnUpdateNormal;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final RelativeLayout rlBtn;

  /**
   * This is the same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUpdateInfo;

  @NonNull
  public final TextView tvVersionName;

  private LayoutShowUpdateInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnExit, @NonNull Button btnUpdate, @NonNull Button btnUpdateNormal,
      @NonNull ImageView ivTopImg, @NonNull RelativeLayout rlBtn, @NonNull RelativeLayout rlInfo,
      @NonNull RelativeLayout rlProgress, @NonNull SeekBar sbProgress,
      @NonNull TextView tvProgress, @NonNull TextView tvUpdateInfo,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnExit = btnExit;
    this.btnUpdate = btnUpdate;
    this.btnUpdateNormal = btnUpdateNormal;
    this.ivTopImg = ivTopImg;
    this.rlBtn = rlBtn;
    this.rlInfo = rlInfo;
    this.rlProgress = rlProgress;
    this.sbProgress = sbProgress;
    this.tvProgress = tvProgress;
    this.tvUpdateInfo = tvUpdateInfo;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_show_update_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowUpdateInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Only the first missing view is reported. If btn_exit and tv_progress were both absent, the
    // break happens after the second lookup with id set to R.id.btn_exit.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btn_update_normal;
      Button btnUpdateNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNormal == null) {
        break missingId;
      }

      id = R.id.iv_top_img;
      ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.rl_btn;
      RelativeLayout rlBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBtn == null) {
        break missingId;
      }

      // rl_info names the root itself, so it is taken by casting instead of searching. id is not
      // updated, which causes no problem because this step cannot break.
      RelativeLayout rlInfo = (RelativeLayout) rootView;

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_update_info;
      TextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, so every argument passed here is non-null.
      return new LayoutShowUpdateInfoBinding((RelativeLayout) rootView, btnClose, btnExit,
          btnUpdate, btnUpdateNormal, ivTopImg, rlBtn, rlInfo, rlProgress, sbProgress, tvProgress,
          tvUpdateInfo, tvVersionName);
    }
    // id still holds the value set before the failed lookup, so the message names that view, for
    // example one ending in id/sb_progress when the SeekBar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
