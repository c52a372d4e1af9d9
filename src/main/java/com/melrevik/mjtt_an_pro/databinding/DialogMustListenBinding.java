/*
 * Binds layout dialog_must_listen to final fields for its three image views and two text views
 * under a FrameLayout root. Control runs from an inflate overload into bind. bind does one lookup
 * per field, stops at the first gap by breaking out of the labeled block, and turns that gap into
 * an exception. getRoot gives back the root bind was called with.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogMustListenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewImage;

  private DialogMustListenBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivImage, @NonNull TextView tvGo, @NonNull TextView tvTitle,
      @NonNull ImageView viewImage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvGo = tvGo;
    this.tvTitle = tvTitle;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMustListenBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is inflated without layout
    // parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMustListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false on purpose: if inflate attached the view itself it would return
    // the parent, so bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_must_listen, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMustListenBinding bind(@NonNull View rootView) {
    // id changes before each lookup, so once the block is left early it names the failed lookup
    // and the exception can report it.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_image;
      ImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type gets through the lookups and
      // then fails here with ClassCastException.
      return new DialogMustListenBinding((FrameLayout) rootView, ivClose, ivImage, tvGo, tvTitle,
          viewImage);
    }
    // For example, if tv_go is absent, id holds R.id.tv_go and the message ends in
    // "id/tv_go".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
