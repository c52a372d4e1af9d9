/*
 * Binds the activity_question_answer_comments layout, rooted in a LinearLayout, to ten required
 * children. These include an EasyRecyclerView from the com.jude.easyrecyclerview library, a
 * RelativeLayout and a plain View. Both inflate overloads delegate to bind. bind looks each id up
 * among the root's descendants, stops at the first one not found, and otherwise hands all views to
 * the private constructor, so every field is set once and non-null.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.melrevik.mjtt_an_pro.R;

public final class ActivityQuestionAnswerCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText commentText;

  @NonNull
  public final EasyRecyclerView commentsList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottomBar;

  /**
   * Typed RelativeLayout here, while ActivityQuestionAnswerDetailBinding types its rl_top as
   * LinearLayout; each layout must match its own binding or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final ImageView userIcon;

  /**
   * Kept as a plain View, so any view class with id view_keybord satisfies the lookup; bind only
   * checks that it exists.
   */
  @NonNull
  public final View viewKeybord;

  /**
   * Private; only bind constructs instances, once all ten lookups have succeeded.
   */
  private ActivityQuestionAnswerCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText commentText, @NonNull EasyRecyclerView commentsList,
      @NonNull ImageView ivBack, @NonNull LinearLayout llBottomBar, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvLike, @NonNull TextView tvName, @NonNull TextView tvPublish,
      @NonNull ImageView userIcon, @NonNull View viewKeybord) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.commentsList = commentsList;
    this.ivBack = ivBack;
    this.llBottomBar = llBottomBar;
    this.rlTop = rlTop;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvPublish = tvPublish;
    this.userIcon = userIcon;
    this.viewKeybord = viewKeybord;
  }

  /**
   * Returns the same LinearLayout that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached root: no parent supplies layout params and nothing is attached.
   */
  @NonNull
  public static ActivityQuestionAnswerCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionAnswerCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns this layout's root, and that root is what bind needs to
    // search.
    View root = inflater.inflate(R.layout.activity_question_answer_comments, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already holding this layout, not only ones made by inflate; the root must be
   * a LinearLayout.
   */
  @NonNull
  public static ActivityQuestionAnswerCommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // The first lookup that returns null exits the block; later lookups are then never attempted.
    missingId: {
      id = R.id.comment_text;
      EditText commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.comments_list;
      // The implicit cast to EasyRecyclerView throws ClassCastException if comments_list is some
      // other view class.
      EasyRecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.view_keybord;
      View viewKeybord = ViewBindings.findChildViewById(rootView, id);
      if (viewKeybord == null) {
        break missingId;
      }

      // This cast happens last, so a root of the wrong class is detected only after all ten
      // children were found.
      return new ActivityQuestionAnswerCommentsBinding((LinearLayout) rootView, commentText,
          commentsList, ivBack, llBottomBar, rlTop, tvLike, tvName, tvPublish, userIcon,
          viewKeybord);
    }
    // For example, if only view_keybord, the tenth and last lookup, is absent, the nine earlier
    // views are fetched and then discarded, id is R.id.view_keybord, and the message ends with its
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
