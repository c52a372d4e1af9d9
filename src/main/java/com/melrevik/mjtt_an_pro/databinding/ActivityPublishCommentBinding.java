/*
 * Binds the activity_publish_comment layout, rooted in a LinearLayout, to five required children:
 * an EditText, an ImageView, a nested LinearLayout, a RecyclerView and a TextView. Both inflate
 * overloads funnel into bind. bind resolves each id in turn and either builds the immutable holder
 * or throws naming the first absent id.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ActivityPublishCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCommentReply;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final LinearLayout llTextHint;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvCommentCount;

  /**
   * Private; bind is the only caller, after every view has passed its null check.
   */
  private ActivityPublishCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCommentReply, @NonNull ImageView ivHint, @NonNull LinearLayout llTextHint,
      @NonNull RecyclerView rvPic, @NonNull TextView tvCommentCount) {
    this.rootView = rootView;
    this.etCommentReply = etCommentReply;
    this.ivHint = ivHint;
    this.llTextHint = llTextHint;
    this.rvPic = rvPic;
    this.tvCommentCount = tvCommentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attach false, so it returns this layout's root instead of parent,
    // which is the view bind must search.
    View root = inflater.inflate(R.layout.activity_publish_comment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; the cast before construction throws ClassCastException
   * otherwise.
   */
  @NonNull
  public static ActivityPublishCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // Breaking out of this block leaves id holding the lookup that failed, which the code after
    // the block turns into a name.
    missingId: {
      id = R.id.et_comment_reply;
      EditText etCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (etCommentReply == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.ll_text_hint;
      LinearLayout llTextHint = ViewBindings.findChildViewById(rootView, id);
      if (llTextHint == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      // The generic result is implicitly cast to RecyclerView, so a view with id rv_pic of another
      // class throws ClassCastException instead of yielding null.
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      return new ActivityPublishCommentBinding((LinearLayout) rootView, etCommentReply, ivHint,
          llTextHint, rvPic, tvCommentCount);
    }
    // For example, if et_comment_reply and iv_hint are found but ll_text_hint is absent, id is
    // R.id.ll_text_hint when the block is left, and that entry's full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
