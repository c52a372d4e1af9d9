/*
 * Binds one item_question_answer tree and exposes twenty-one children: a GifView and a
 * ScrollViewGridView from the app's own wight package, five ImageViews, LinearLayouts,
 * RelativeLayouts and eight TextViews. The inflate overloads build the layout and pass its root to
 * bind. bind checks the ids one at a time in field order and stops at the first one missing,
 * reporting it by resource name. Only after all twenty-one are found does it cast the root to
 * LinearLayout and build the instance through the private constructor.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.GifView;
import com.melrevik.mjtt_an_pro.wight.ScrollViewGridView;

public final class ItemQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifView gifviewPlay;

  @NonNull
  public final ScrollViewGridView gvImg;

  @NonNull
  public final ImageView iv0;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final RelativeLayout llAnswerAudio;

  @NonNull
  public final LinearLayout llUnlock;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlLikeSee;

  @NonNull
  public final RelativeLayout rlQaInfo;

  @NonNull
  public final TextView tvAnswerText;

  @NonNull
  public final TextView tvCountInfo;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvPriceUnlock;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Private, reached only from bind, which supplies every view after a null check; the argument
   * order must match the field order used there.
   */
  private ItemQuestionAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull GifView gifviewPlay, @NonNull ScrollViewGridView gvImg, @NonNull ImageView iv0,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView ivImg, @NonNull LinearLayout llAnswer,
      @NonNull RelativeLayout llAnswerAudio, @NonNull LinearLayout llUnlock,
      @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlLikeSee,
      @NonNull RelativeLayout rlQaInfo, @NonNull TextView tvAnswerText,
      @NonNull TextView tvCountInfo, @NonNull TextView tvDuration, @NonNull TextView tvLike,
      @NonNull TextView tvPriceUnlock, @NonNull TextView tvQuestion, @NonNull TextView tvSee,
      @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.gifviewPlay = gifviewPlay;
    this.gvImg = gvImg;
    this.iv0 = iv0;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivImg = ivImg;
    this.llAnswer = llAnswer;
    this.llAnswerAudio = llAnswerAudio;
    this.llUnlock = llUnlock;
    this.rlItem = rlItem;
    this.rlLikeSee = rlLikeSee;
    this.rlQaInfo = rlQaInfo;
    this.tvAnswerText = tvAnswerText;
    this.tvCountInfo = tvCountInfo;
    this.tvDuration = tvDuration;
    this.tvLike = tvLike;
    this.tvPriceUnlock = tvPriceUnlock;
    this.tvQuestion = tvQuestion;
    this.tvSee = tvSee;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: null parent, not attached, so no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching here would make inflate return the parent
    // rather than the item root, so attaching is done separately.
    View root = inflater.inflate(R.layout.item_question_answer, parent, false);
    // Requires a non-null parent when the flag is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionAnswerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Twenty-one lookups share this block, and any null ends it with id still set to that child's
    // id. Children after the first miss are never searched, so each run reports at most one
    // missing id.
    missingId: {
      id = R.id.gifview_play;
      // The generic lookup result is cast to GifView on assignment. A differently typed view under
      // this id throws ClassCastException instead of breaking out.
      GifView gifviewPlay = ViewBindings.findChildViewById(rootView, id);
      if (gifviewPlay == null) {
        break missingId;
      }

      id = R.id.gv_img;
      // The same cast-on-assignment rule applies for ScrollViewGridView.
      ScrollViewGridView gvImg = ViewBindings.findChildViewById(rootView, id);
      if (gvImg == null) {
        break missingId;
      }

      id = R.id.iv_0;
      ImageView iv0 = ViewBindings.findChildViewById(rootView, id);
      if (iv0 == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_answer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.ll_answer_audio;
      // The declared type here is RelativeLayout, so the view under ll_answer_audio must be a
      // RelativeLayout for this assignment to succeed.
      RelativeLayout llAnswerAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerAudio == null) {
        break missingId;
      }

      id = R.id.ll_unlock;
      LinearLayout llUnlock = ViewBindings.findChildViewById(rootView, id);
      if (llUnlock == null) {
        break missingId;
      }

      id = R.id.rl_item;
      // Looked up under the root like any other child. In ItemQuestionBaseBinding the same id is
      // the root itself, so the two layouts differ here.
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rl_like_see;
      RelativeLayout rlLikeSee = ViewBindings.findChildViewById(rootView, id);
      if (rlLikeSee == null) {
        break missingId;
      }

      id = R.id.rl_qa_info;
      RelativeLayout rlQaInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlQaInfo == null) {
        break missingId;
      }

      id = R.id.tv_answer_text;
      TextView tvAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerText == null) {
        break missingId;
      }

      id = R.id.tv_count_info;
      TextView tvCountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCountInfo == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_price_unlock;
      TextView tvPriceUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnlock == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // By this point every child is non-null. The LinearLayout cast of the root is the only
      // remaining step that can throw.
      return new ItemQuestionAnswerBinding((LinearLayout) rootView, gifviewPlay, gvImg, iv0, iv1,
          iv2, iv3, ivImg, llAnswer, llAnswerAudio, llUnlock, rlItem, rlLikeSee, rlQaInfo,
          tvAnswerText, tvCountInfo, tvDuration, tvLike, tvPriceUnlock, tvQuestion, tvSee,
          tvUnlock);
    }
    // For example, with gifview_play through tv_see all present and tv_unlock absent, id is
    // R.id.tv_unlock and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
