/*
 * Binds the dialog_notice_unlock_success layout, a RelativeLayout root holding two image views and
 * a nested RelativeLayout. inflate produces the view tree and calls bind. bind resolves the three
 * children by id and throws if any is missing, so the fields are never null.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogNoticeUnlockSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActivityEntry;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlInfo;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private DialogNoticeUnlockSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActivityEntry, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlInfo) {
    this.rootView = rootView;
    this.ivActivityEntry = ivActivityEntry;
    this.ivClose = ivClose;
    this.rlInfo = rlInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeUnlockSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeUnlockSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notice_unlock_success, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the inflater was told not to attach,
      // so this is the only place the view is added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeUnlockSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks to the throw below with id still holding that lookup's
    // id. For example, a layout without rl_info reports rl_info after both image views were found.
    missingId: {
      id = R.id.iv_activity_entry;
      ImageView ivActivityEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityEntry == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      return new DialogNoticeUnlockSuccessBinding((RelativeLayout) rootView, ivActivityEntry,
          ivClose, rlInfo);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
