/*
 * Gives typed access to the thirteen named views of the layout_child_group layout: text views,
 * image views, a frame layout, a plain view and two linear layouts. Both inflate overloads create
 * the layout and pass its root to bind. bind resolves the children by id in a fixed order and
 * throws, naming the first missing id. llItemGroup is not looked up; it is the root itself, so it
 * and getRoot return the same LinearLayout. The private constructor stores each view in a final
 * field once.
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

public final class LayoutChildGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final FrameLayout groupLayout;

  /**
   * groupLine is typed as a plain View, so any widget with the group_line id satisfies the lookup.
   */
  @NonNull
  public final View groupLine;

  @NonNull
  public final ImageView ivChildTopImage;

  @NonNull
  public final ImageView ivShowLockStatus;

  @NonNull
  public final ImageView ivShowMap;

  /**
   * This field is the root view, not a child; it is identical to the value getRoot returns.
   */
  @NonNull
  public final LinearLayout llItemGroup;

  @NonNull
  public final LinearLayout llMainSceneInfo;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvSceneDesc;

  @NonNull
  public final TextView tvSceneEnName;

  @NonNull
  public final TextView tvSceneName;

  private LayoutChildGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView audioName,
      @NonNull FrameLayout groupLayout, @NonNull View groupLine, @NonNull ImageView ivChildTopImage,
      @NonNull ImageView ivShowLockStatus, @NonNull ImageView ivShowMap,
      @NonNull LinearLayout llItemGroup, @NonNull LinearLayout llMainSceneInfo,
      @NonNull TextView tvFreeTrial, @NonNull TextView tvGroupName, @NonNull TextView tvSceneDesc,
      @NonNull TextView tvSceneEnName, @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.audioName = audioName;
    this.groupLayout = groupLayout;
    this.groupLine = groupLine;
    this.ivChildTopImage = ivChildTopImage;
    this.ivShowLockStatus = ivShowLockStatus;
    this.ivShowMap = ivShowMap;
    this.llItemGroup = llItemGroup;
    this.llMainSceneInfo = llMainSceneInfo;
    this.tvFreeTrial = tvFreeTrial;
    this.tvGroupName = tvGroupName;
    this.tvSceneDesc = tvSceneDesc;
    this.tvSceneEnName = tvSceneEnName;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChildGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns this layout's root rather than the parent, which
    // bind requires. Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_child_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChildGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // There are eleven child lookups in this block, in the order written. For example, if the six
    // before ll_main_scene_info succeed and that one fails, id ends as R.id.ll_main_scene_info,
    // and tv_free_trial through tv_scene_name are never searched for.
    missingId: {
      id = R.id.audio_name;
      TextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.group_layout;
      FrameLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.group_line;
      View groupLine = ViewBindings.findChildViewById(rootView, id);
      if (groupLine == null) {
        break missingId;
      }

      id = R.id.iv_child_top_image;
      ImageView ivChildTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChildTopImage == null) {
        break missingId;
      }

      id = R.id.iv_show_lock_status;
      ImageView ivShowLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivShowLockStatus == null) {
        break missingId;
      }

      id = R.id.iv_show_map;
      ImageView ivShowMap = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMap == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById searches only the root's descendants
      // and would not find the root itself. The cast throws ClassCastException if the root is not
      // a LinearLayout, at which point six lookups have already run.
      LinearLayout llItemGroup = (LinearLayout) rootView;

      id = R.id.ll_main_scene_info;
      LinearLayout llMainSceneInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMainSceneInfo == null) {
        break missingId;
      }

      id = R.id.tv_free_trial;
      TextView tvFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrial == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_scene_desc;
      TextView tvSceneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneDesc == null) {
        break missingId;
      }

      id = R.id.tv_scene_en_name;
      TextView tvSceneEnName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneEnName == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as llItemGroup.
      return new LayoutChildGroupBinding((LinearLayout) rootView, audioName, groupLayout, groupLine,
          ivChildTopImage, ivShowLockStatus, ivShowMap, llItemGroup, llMainSceneInfo, tvFreeTrial,
          tvGroupName, tvSceneDesc, tvSceneEnName, tvSceneName);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
