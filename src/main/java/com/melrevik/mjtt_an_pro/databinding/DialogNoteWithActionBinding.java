/*
 * Binds layout dialog_note_with_action, a RelativeLayout root with an image view, a RecyclerView
 * and three text views, to final fields. inflate creates the tree and passes it to bind, which
 * checks the five ids one after another. Each field refers to a view inside the tree returned by
 * getRoot, and the fields are set once, in the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogNoteWithActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field in it
   * has passed its null check.
   */
  private DialogNoteWithActionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvInfo, @NonNull TextView tvAction, @NonNull TextView tvSize,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvInfo = rvInfo;
    this.tvAction = tvAction;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteWithActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without container layout parameters
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so that it returns the layout itself, which bind
    // expects; adding to the parent is done separately below.
    View root = inflater.inflate(R.layout.dialog_note_with_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteWithActionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labeled block with id still set to that lookup, so the code
    // after the block can report which view was missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_info;
      // rv_info must be a RecyclerView, since the declared type sets findChildViewById's result
      // type; a view of another type throws ClassCastException here.
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line runs only when all five views were found; the root must be a RelativeLayout, or
      // the cast throws.
      return new DialogNoteWithActionBinding((RelativeLayout) rootView, ivClose, rvInfo, tvAction,
          tvSize, tvTitle);
    }
    // For example, a missing tv_title yields "Missing required view with ID:
    // com.melrevik.mjtt_an_pro:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
