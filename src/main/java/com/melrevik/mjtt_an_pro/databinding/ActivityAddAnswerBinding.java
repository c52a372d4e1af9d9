/*
 * Inflates the activity_add_answer layout and exposes its root RelativeLayout plus fourteen
 * required child views as final public fields. Both inflate overloads end in bind. bind finds
 * every child by id and only then calls the private constructor, so a returned binding never holds
 * a null view. If the layout lacks any of the ids, bind throws instead of returning. The fields
 * never change after construction, so callers can keep the object for as long as they use the view
 * tree.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.MarqueeTextView;

public final class ActivityAddAnswerBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind gets it by casting the view it
   * was given, so the layout's top element must be a RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final EditText etAnswer;

  public final ImageView iv0;

  public final ImageView ivBack;

  public final ImageView ivImg;

  public final RelativeLayout rlQaInfo;

  public final RelativeLayout rlQuestionInfo;

  public final RelativeLayout rlTop;

  public final RecyclerView rvPic;

  public final TextView tvCoin;

  public final TextView tvMyAnswer;

  /**
   * Typed as MarqueeTextView, so the layout's tv_name element must be that class or a subclass, or
   * the assignment in bind fails with a ClassCastException.
   */
  public final MarqueeTextView tvName;

  public final TextView tvPic;

  public final TextView tvPublish;

  public final TextView tvQuestion;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityAddAnswerBinding(RelativeLayout rootView, EditText etAnswer,
      ImageView iv0, ImageView ivBack, ImageView ivImg,
      RelativeLayout rlQaInfo, RelativeLayout rlQuestionInfo,
      RelativeLayout rlTop, RecyclerView rvPic, TextView tvCoin,
      TextView tvMyAnswer, MarqueeTextView tvName, TextView tvPic,
      TextView tvPublish, TextView tvQuestion) {
    this.rootView = rootView;
    this.etAnswer = etAnswer;
    this.iv0 = iv0;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.rlQaInfo = rlQaInfo;
    this.rlQuestionInfo = rlQuestionInfo;
    this.rlTop = rlTop;
    this.rvPic = rvPic;
    this.tvCoin = tvCoin;
    this.tvMyAnswer = tvMyAnswer;
    this.tvName = tvName;
    this.tvPic = tvPic;
    this.tvPublish = tvPublish;
    this.tvQuestion = tvQuestion;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityAddAnswerBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivityAddAnswerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below. A non-null parent
    // still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.activity_add_answer, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree that is already inflated. The casts to RelativeLayout and to each field's
   * type throw ClassCastException if the tree holds other types.
   */
  public static ActivityAddAnswerBinding bind(View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // A break leaves this labeled block with id still set to the failed lookup, which skips the
    // constructor. For example, if tv_coin is missing, the first eight checks pass and id ends as
    // the tv_coin id.
    missingId: {
      id = R.id.et_answer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.iv_0;
      ImageView iv0 = ViewBindings.findChildViewById(rootView, id);
      if (iv0 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_qa_info;
      RelativeLayout rlQaInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlQaInfo == null) {
        break missingId;
      }

      id = R.id.rl_question_info;
      RelativeLayout rlQuestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestionInfo == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_my_answer;
      TextView tvMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnswer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MarqueeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new ActivityAddAnswerBinding((RelativeLayout) rootView, etAnswer, iv0, ivBack, ivImg,
          rlQaInfo, rlQuestionInfo, rlTop, rvPic, tvCoin, tvMyAnswer, tvName, tvPic, tvPublish,
          tvQuestion);
    }
    // getResourceName yields the full package:type/entry name of the id, so the message names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a broken layout fails at binding time rather than at
    // the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
