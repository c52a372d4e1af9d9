/*
 * Binds the activity_question_answer_detail layout, rooted in a LinearLayout, to eleven required
 * children, with an EasyRecyclerView as the list. Both inflate overloads end in bind. bind checks
 * each id in a fixed order, throws on the first one missing, and otherwise fills the immutable
 * fields through the private constructor. Eight of its ids also appear in
 * ActivityQuestionAnswerCommentsBinding, and R.id constants are app-wide, so they are the same
 * integers. Each binding still searches only the root it is given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.melrevik.mjtt_an_pro.R;

public final class ActivityQuestionAnswerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commUserIcon;

  @NonNull
  public final EditText commentText;

  @NonNull
  public final EasyRecyclerView eaView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottomBar;

  /**
   * Typed LinearLayout here, whereas ActivityQuestionAnswerCommentsBinding types rl_top as
   * RelativeLayout; each layout's view must match its own binding.
   */
  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * A plain View whose only checked property is that it exists under id view_keybord.
   */
  @NonNull
  public final View viewKeybord;

  /**
   * Private; bind passes it only views already confirmed non-null.
   */
  private ActivityQuestionAnswerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commUserIcon, @NonNull EditText commentText,
      @NonNull EasyRecyclerView eaView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBottomBar, @NonNull LinearLayout rlTop, @NonNull TextView tvName,
      @NonNull TextView tvPublish, @NonNull ImageView userIcon, @NonNull TextView userName,
      @NonNull View viewKeybord) {
    this.rootView = rootView;
    this.commUserIcon = commUserIcon;
    this.commentText = commentText;
    this.eaView = eaView;
    this.ivBack = ivBack;
    this.llBottomBar = llBottomBar;
    this.rlTop = rlTop;
    this.tvName = tvName;
    this.tvPublish = tvPublish;
    this.userIcon = userIcon;
    this.userName = userName;
    this.viewKeybord = viewKeybord;
  }

  /**
   * Returns the object bind cast from its argument, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, leaving the caller to place the root.
   */
  @NonNull
  public static ActivityQuestionAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attach false so it returns this layout's root instead of parent; bind
    // must receive that root.
    View root = inflater.inflate(R.layout.activity_question_answer_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent here; otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * May be called directly on a view that already holds this layout; a root that is not a
   * LinearLayout throws ClassCastException at construction.
   */
  @NonNull
  public static ActivityQuestionAnswerDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // Exiting this block early keeps id at the failed lookup's value; normal completion never
    // leaves the block because it returns inside it.
    missingId: {
      id = R.id.comm_user_icon;
      ImageView commUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (commUserIcon == null) {
        break missingId;
      }

      id = R.id.comment_text;
      EditText commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.ea_view;
      // The implicit cast to EasyRecyclerView fails with ClassCastException for any other view
      // class carrying id ea_view.
      EasyRecyclerView eaView = ViewBindings.findChildViewById(rootView, id);
      if (eaView == null) {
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
      // Assigned to a LinearLayout variable, so the view with id rl_top in this layout has to be a
      // LinearLayout.
      LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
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

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view_keybord;
      View viewKeybord = ViewBindings.findChildViewById(rootView, id);
      if (viewKeybord == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null.
      return new ActivityQuestionAnswerDetailBinding((LinearLayout) rootView, commUserIcon,
          commentText, eaView, ivBack, llBottomBar, rlTop, tvName, tvPublish, userIcon, userName,
          viewKeybord);
    }
    // For example, with comm_user_icon and comment_text present but ea_view absent, id is
    // R.id.ea_view, and the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
