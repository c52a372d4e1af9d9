/*
 * Gives typed access to the views of the dialog_home_advertise layout: a RelativeLayout root, one
 * ImageView under iv_show_img and four more under the close ids for bottom, left, right and top.
 * inflate builds the tree from the layout and hands it to bind. bind finds all five children by id
 * before constructing the binding, or throws naming the first one that is absent.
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

public final class DialogHomeAdvertiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseDialogBottom;

  @NonNull
  public final ImageView ivCloseDialogLeft;

  @NonNull
  public final ImageView ivCloseDialogRight;

  @NonNull
  public final ImageView ivCloseDialogTop;

  @NonNull
  public final ImageView ivShowImg;

  private DialogHomeAdvertiseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseDialogBottom, @NonNull ImageView ivCloseDialogLeft,
      @NonNull ImageView ivCloseDialogRight, @NonNull ImageView ivCloseDialogTop,
      @NonNull ImageView ivShowImg) {
    this.rootView = rootView;
    this.ivCloseDialogBottom = ivCloseDialogBottom;
    this.ivCloseDialogLeft = ivCloseDialogLeft;
    this.ivCloseDialogRight = ivCloseDialogRight;
    this.ivCloseDialogTop = ivCloseDialogTop;
    this.ivShowImg = ivShowImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout parameters from a parent
    // and stays detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_home_advertise, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeAdvertiseBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_close_dialog_bottom;
      ImageView ivCloseDialogBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialogBottom == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog_left;
      ImageView ivCloseDialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialogLeft == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog_right;
      ImageView ivCloseDialogRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialogRight == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog_top;
      ImageView ivCloseDialogTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialogTop == null) {
        break missingId;
      }

      id = R.id.iv_show_img;
      ImageView ivShowImg = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImg == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other type makes this
      // throw ClassCastException instead of the missing-view error.
      return new DialogHomeAdvertiseBinding((RelativeLayout) rootView, ivCloseDialogBottom,
          ivCloseDialogLeft, ivCloseDialogRight, ivCloseDialogTop, ivShowImg);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/name, so the
    // message shows for instance iv_close_dialog_left rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
