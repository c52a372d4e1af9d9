/*
 * Binds layout dialog_note_tip_with_action to eight final fields: an image view, four text views,
 * a RecyclerView, a LinearLayout and a FrameLayout, all under a FrameLayout root. Both inflate
 * overloads end in bind. bind checks the eight ids in a fixed order and stops at the first one
 * that is missing, so a caller either gets a complete binding or an exception naming one id. The
 * RecyclerView is only found here; nothing in this class gives it an adapter or a layout manager.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogNoteTipWithActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView pace;

  /**
   * rvInfo is only located; the code that uses this binding must set it up before it shows any
   * items.
   */
  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAction2;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final LinearLayout unloLa;

  @NonNull
  public final FrameLayout unloLa2;

  /**
   * The constructor is private, so instances come only from bind after all eight lookups have
   * succeeded.
   */
  private DialogNoteTipWithActionBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView pace, @NonNull RecyclerView rvInfo, @NonNull TextView tvAction,
      @NonNull TextView tvAction2, @NonNull TextView tvSize, @NonNull LinearLayout unloLa,
      @NonNull FrameLayout unloLa2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pace = pace;
    this.rvInfo = rvInfo;
    this.tvAction = tvAction;
    this.tvAction2 = tvAction2;
    this.tvSize = tvSize;
    this.unloLa = unloLa;
    this.unloLa2 = unloLa2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteTipWithActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteTipWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the inflated root because attachToRoot is false; with true it would return
    // the parent, and the FrameLayout cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.dialog_note_tip_with_action, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteTipWithActionBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in the order of the fields. For example, if tv_action2 and unlo_la are
    // both missing, the break happens at tv_action2, and only that id is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pace;
      TextView pace = ViewBindings.findChildViewById(rootView, id);
      if (pace == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_action2;
      TextView tvAction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction2 == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.unlo_la;
      LinearLayout unloLa = ViewBindings.findChildViewById(rootView, id);
      if (unloLa == null) {
        break missingId;
      }

      // unlo_la2 must be a FrameLayout, while unlo_la is a LinearLayout. The result type comes
      // from the variable, so a view of the wrong type throws ClassCastException on the
      // assignment.
      id = R.id.unlo_la2;
      FrameLayout unloLa2 = ViewBindings.findChildViewById(rootView, id);
      if (unloLa2 == null) {
        break missingId;
      }

      // This line runs only after all eight checks pass; the layout's root must be a FrameLayout
      // for the cast.
      return new DialogNoteTipWithActionBinding((FrameLayout) rootView, ivClose, pace, rvInfo,
          tvAction, tvAction2, tvSize, unloLa, unloLa2);
    }
    // The message carries the full resource name, for example "com.melrevik.mjtt_an_pro:id/tv_size".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
