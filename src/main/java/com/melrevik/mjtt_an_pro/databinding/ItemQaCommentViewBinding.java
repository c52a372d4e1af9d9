/*
 * Binds one item_qa_comment_view tree and keeps direct references to its like, time, username,
 * name and icon children, so callers do not search for them again. Both inflate overloads build
 * the layout and pass its root to bind. bind resolves every id and throws if any is absent, so an
 * instance exists only when all five children were found.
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

public final class ItemQaCommentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comLike;

  @NonNull
  public final TextView commTime;

  @NonNull
  public final TextView commUsername;

  @NonNull
  public final TextView scNameComm;

  @NonNull
  public final ImageView userIconComm;

  private ItemQaCommentViewBinding(@NonNull LinearLayout rootView, @NonNull TextView comLike,
      @NonNull TextView commTime, @NonNull TextView commUsername, @NonNull TextView scNameComm,
      @NonNull ImageView userIconComm) {
    this.rootView = rootView;
    this.comLike = comLike;
    this.commTime = commTime;
    this.commUsername = commUsername;
    this.scNameComm = scNameComm;
    this.userIconComm = userIconComm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item with no parent, so the root gets no layout params from a parent until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it. Attaching inside inflate
    // would return the parent instead of the item root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_qa_comment_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaCommentViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.com_like;
      TextView comLike = ViewBindings.findChildViewById(rootView, id);
      if (comLike == null) {
        break missingId;
      }

      id = R.id.comm_time;
      TextView commTime = ViewBindings.findChildViewById(rootView, id);
      if (commTime == null) {
        break missingId;
      }

      id = R.id.comm_username;
      TextView commUsername = ViewBindings.findChildViewById(rootView, id);
      if (commUsername == null) {
        break missingId;
      }

      id = R.id.sc_name_comm;
      TextView scNameComm = ViewBindings.findChildViewById(rootView, id);
      if (scNameComm == null) {
        break missingId;
      }

      id = R.id.user_icon_comm;
      ImageView userIconComm = ViewBindings.findChildViewById(rootView, id);
      if (userIconComm == null) {
        break missingId;
      }

      return new ItemQaCommentViewBinding((LinearLayout) rootView, comLike, commTime, commUsername,
          scNameComm, userIconComm);
    }
    // Reached only through a break, so id still holds the failing id. For example, if com_like is
    // found and comm_time is not, the message ends with the full resource name for id/comm_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
