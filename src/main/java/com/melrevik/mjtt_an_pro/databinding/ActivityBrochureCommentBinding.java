/*
 * Links the activity_brochure_comment layout to a binding with a RelativeLayout root. It holds an
 * image, a container, a RecyclerView and an included toolbar wrapped as a ToolBarBinding. inflate
 * creates the views and passes them to bind. bind checks the four children by id in order and
 * throws a NullPointerException naming the first absent one; otherwise it returns the binding.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ActivityBrochureCommentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; its RelativeLayout type depends on the cast in bind
   * succeeding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPublishComment;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final RecyclerView rvComment;

  /**
   * A nested binding built from the included title view, so toolbar children are accessed through
   * it.
   */
  @NonNull
  public final ToolBarBinding title;

  private ActivityBrochureCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPublishComment, @NonNull LinearLayout llPublish,
      @NonNull RecyclerView rvComment, @NonNull ToolBarBinding title) {
    this.rootView = rootView;
    this.ivPublishComment = ivPublishComment;
    this.llPublish = llPublish;
    this.rvComment = rvComment;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrochureCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrochureCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the result is this layout's root and not parent; parent only shapes
    // the layout parameters.
    View root = inflater.inflate(R.layout.activity_brochure_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs all four children; with none of them present it reports iv_publish_comment, the first id
   * checked.
   */
  @NonNull
  public static ActivityBrochureCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_publish_comment;
      ImageView ivPublishComment = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishComment == null) {
        break missingId;
      }

      id = R.id.ll_publish;
      LinearLayout llPublish = ViewBindings.findChildViewById(rootView, id);
      if (llPublish == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      // The generic lookup is typed by this assignment, so a view with this id that is not a
      // RecyclerView throws ClassCastException here.
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only the included root's presence is checked in this method; the wrapped binding is what
      // the title field exposes.
      ToolBarBinding binding_title = ToolBarBinding.bind(title);

      // Runs only after all four lookups succeed; the cast requires rootView to be a
      // RelativeLayout.
      return new ActivityBrochureCommentBinding((RelativeLayout) rootView, ivPublishComment,
          llPublish, rvComment, binding_title);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
