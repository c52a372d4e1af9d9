/*
 * Binds one item_question_base tree, whose root is a RelativeLayout, and exposes four numbered
 * ImageViews, an image view, two RelativeLayouts and three TextViews. Either inflate overload
 * builds the layout and passes its root to bind. bind finds each child by id and throws a
 * NullPointerException naming the first one absent. rlItem is the root itself, taken by cast
 * rather than lookup.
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

public final class ItemQuestionBaseBinding implements ViewBinding {
  /**
   * Root of the item, typed RelativeLayout, unlike the LinearLayout roots of the other item
   * bindings. getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Same object as rootView; bind assigns it by casting the root, so it needs no id check.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlQaInfo;

  @NonNull
  public final TextView tvAddAnswer;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Private; bind is the only caller, and it hands over only checked, non-null views.
   */
  private ItemQuestionBaseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv0,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView ivImg, @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlQaInfo,
      @NonNull TextView tvAddAnswer, @NonNull TextView tvCoin, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.iv0 = iv0;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivImg = ivImg;
    this.rlItem = rlItem;
    this.rlQaInfo = rlQaInfo;
    this.tvAddAnswer = tvAddAnswer;
    this.tvCoin = tvCoin;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root starts without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the item root, which bind must receive.
    // The parent only shapes the layout params.
    View root = inflater.inflate(R.layout.item_question_base, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBaseBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Lookups follow field order, so when several ids are missing the reported one is the
    // earliest: iv_0 before iv_1, and so on.
    missingId: {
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

      // The root serves as rlItem directly. A root that is not a RelativeLayout throws
      // ClassCastException here, before rl_qa_info and the text views are checked.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.rl_qa_info;
      RelativeLayout rlQaInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlQaInfo == null) {
        break missingId;
      }

      id = R.id.tv_add_answer;
      TextView tvAddAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAnswer == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // rootView and rlItem are the same RelativeLayout, cast twice. All nine looked-up children
      // are non-null here.
      return new ItemQuestionBaseBinding((RelativeLayout) rootView, iv0, iv1, iv2, iv3, ivImg,
          rlItem, rlQaInfo, tvAddAnswer, tvCoin, tvQuestion);
    }
    // Only a break reaches this point, leaving id on the failing child. For example, tv_coin
    // missing with everything before it found yields the full resource name ending in id/tv_coin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
