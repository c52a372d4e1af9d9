/*
 * Gives typed access to the views of the item_want_comments layout: an image view, an inner
 * relative layout and four text views. Either inflate overload creates the layout and passes its
 * root to bind. bind searches the root's children for each id in a fixed order and either returns
 * a complete binding or throws, naming the first id it could not resolve. getRoot returns the root
 * as a RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemWantCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShowLikeStatus;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeName;

  private ItemWantCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivShowLikeStatus, @NonNull RelativeLayout rlLayout,
      @NonNull TextView tvContent, @NonNull TextView tvCount, @NonNull TextView tvType,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivShowLikeStatus = ivShowLikeStatus;
    this.rlLayout = rlLayout;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvType = tvType;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWantCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWantCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, so bind receives the
    // right view; attachment is then done by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_want_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWantCommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if iv_show_like_status and rl_layout resolve but tv_content does not, the break
    // leaves id equal to R.id.tv_content, and the exception names only that view; tv_count and
    // later views are never searched for.
    missingId: {
      id = R.id.iv_show_like_status;
      ImageView ivShowLikeStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivShowLikeStatus == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      // rl_layout is resolved like any other child. The lookup searches below the root, so this
      // must be a descendant and not the root itself.
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // All six children are non-null here; the cast throws ClassCastException if the root view is
      // not a RelativeLayout.
      return new ItemWantCommentsBinding((RelativeLayout) rootView, ivShowLikeStatus, rlLayout,
          tvContent, tvCount, tvType, tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
