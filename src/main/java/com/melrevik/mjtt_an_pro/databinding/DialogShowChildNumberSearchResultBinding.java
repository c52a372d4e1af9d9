/*
 * Binds the views of the dialog_show_child_number_search_result layout, rooted in a
 * RelativeLayout, to public non-null fields. inflate creates the layout and hands its root to
 * bind. bind looks up the eleven required children by id, in the order they are declared, and
 * builds the instance only when none is missing. A missing child ends the lookup at once with a
 * NullPointerException whose message carries that child's resource name.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogShowChildNumberSearchResultBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; bind casts the view it receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLockStatus;

  @NonNull
  public final ImageView ivSceneImg;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final RelativeLayout rlChildInfo;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView tvCompleteInfo;

  @NonNull
  public final TextView tvSceneName;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTryAgain;

  @NonNull
  public final View viewLine;

  /**
   * Reached only from bind, so each reference is non-null and refers to a descendant of rootView.
   */
  private DialogShowChildNumberSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivLockStatus, @NonNull ImageView ivSceneImg,
      @NonNull LinearLayout llNoResult, @NonNull RelativeLayout rlChildInfo,
      @NonNull RelativeLayout rlInfo, @NonNull TextView tvCompleteInfo,
      @NonNull TextView tvSceneName, @NonNull TextView tvTemp, @NonNull TextView tvTryAgain,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLockStatus = ivLockStatus;
    this.ivSceneImg = ivSceneImg;
    this.llNoResult = llNoResult;
    this.rlChildInfo = rlChildInfo;
    this.rlInfo = rlInfo;
    this.tvCompleteInfo = tvCompleteInfo;
    this.tvSceneName = tvSceneName;
    this.tvTemp = tvTemp;
    this.tvTryAgain = tvTryAgain;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowChildNumberSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment, leaving the root's
    // layout parameters unset by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowChildNumberSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, since that would return the parent; the root is added
    // afterwards so bind still receives the new root. A parent is needed whenever attachToParent
    // is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_show_child_number_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowChildNumberSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step records its id first, so a break exits with id naming the child that was not
      // found, and children after it are never looked up.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_lock_status;
      ImageView ivLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLockStatus == null) {
        break missingId;
      }

      id = R.id.iv_scene_img;
      ImageView ivSceneImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSceneImg == null) {
        break missingId;
      }

      id = R.id.ll_no_result;
      LinearLayout llNoResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoResult == null) {
        break missingId;
      }

      id = R.id.rl_child_info;
      RelativeLayout rlChildInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlChildInfo == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.tv_complete_info;
      TextView tvCompleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteInfo == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, after the
      // children were already found.
      return new DialogShowChildNumberSearchResultBinding((RelativeLayout) rootView, ivClose,
          ivLockStatus, ivSceneImg, llNoResult, rlChildInfo, rlInfo, tvCompleteInfo, tvSceneName,
          tvTemp, tvTryAgain, viewLine);
    }
    // Runs only after a break and turns the recorded id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
