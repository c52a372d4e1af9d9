/*
 * Binds the dialog_contributor layout, whose root is a LinearLayout, to final fields for a photo,
 * a cancel image, three text views and a background layout. inflate builds the tree and passes the
 * root to bind, which searches for five child ids in order and fails fast on the first one it
 * cannot find. Unlike the other fields, lLayoutBg is not looked up: it is the root itself, so it
 * and getRoot return the same view object.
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

public final class DialogContributorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContributorCancel;

  @NonNull
  public final ImageView ivContributorPhoto;

  /**
   * Holds the same object as rootView, so anything set through this field applies to the root view
   * of the dialog content.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView tvContributorDesc;

  @NonNull
  public final TextView tvContributorName;

  @NonNull
  public final TextView tvContributorTag;

  private DialogContributorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContributorCancel, @NonNull ImageView ivContributorPhoto,
      @NonNull LinearLayout lLayoutBg, @NonNull TextView tvContributorDesc,
      @NonNull TextView tvContributorName, @NonNull TextView tvContributorTag) {
    this.rootView = rootView;
    this.ivContributorCancel = ivContributorCancel;
    this.ivContributorPhoto = ivContributorPhoto;
    this.lLayoutBg = lLayoutBg;
    this.tvContributorDesc = tvContributorDesc;
    this.tvContributorName = tvContributorName;
    this.tvContributorTag = tvContributorTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContributorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_contributor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContributorBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so a break reports that view. For example, if tv_contributor_name
    // is missing, the error names it and tv_contributor_tag is never searched.
    missingId: {
      id = R.id.iv_contributor_cancel;
      ImageView ivContributorCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivContributorCancel == null) {
        break missingId;
      }

      id = R.id.iv_contributor_photo;
      ImageView ivContributorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivContributorPhoto == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is the view being bound. This cast runs
      // before the three text-view lookups, so a root of another type throws ClassCastException
      // before those lookups run.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.tv_contributor_desc;
      TextView tvContributorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvContributorDesc == null) {
        break missingId;
      }

      id = R.id.tv_contributor_name;
      TextView tvContributorName = ViewBindings.findChildViewById(rootView, id);
      if (tvContributorName == null) {
        break missingId;
      }

      id = R.id.tv_contributor_tag;
      TextView tvContributorTag = ViewBindings.findChildViewById(rootView, id);
      if (tvContributorTag == null) {
        break missingId;
      }

      return new DialogContributorBinding((LinearLayout) rootView, ivContributorCancel,
          ivContributorPhoto, lLayoutBg, tvContributorDesc, tvContributorName, tvContributorTag);
    }
    // Converts the failing numeric id to its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
