/*
 * Binds the activity_page_question_answer layout to typed references to its views. A caller either
 * inflates the layout through one of the inflate methods or hands an existing view to bind. Both
 * paths end in bind, which looks up every required child by id and either returns a fully filled
 * binding or throws, naming the first id it could not find. The object keeps no state beyond these
 * view references, and getRoot returns the outer LinearLayout for use as the screen's content.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.MarqueeTextView;

public final class ActivityPageQuestionAnswerBinding implements ViewBinding {
  /**
   * Outer view of the layout. bind casts the root to LinearLayout, so a layout whose top element
   * is another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child with the matching id. bind checks every lookup for null
   * before the constructor runs, so all of them are set once an instance exists.
   */
  @NonNull
  public final TextView daanMy;

  @NonNull
  public final TextView daanOk;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView jiexieTxt;

  @NonNull
  public final LinearLayout layoutJiexi;

  @NonNull
  public final LinearLayout localLayout;

  @NonNull
  public final TextView paA;

  @NonNull
  public final TextView paB;

  @NonNull
  public final TextView paC;

  @NonNull
  public final TextView paD;

  @NonNull
  public final TextView qaCity;

  @NonNull
  public final ImageView qaImg;

  @NonNull
  public final ImageView qaJeixi;

  @NonNull
  public final LinearLayout qaNext;

  @NonNull
  public final LinearLayout qaPre;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ImageView scImage;

  @NonNull
  public final LinearLayout scLayout;

  @NonNull
  public final TextView scName;

  @NonNull
  public final TextView scNum;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final TextView tvChuti;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvQaName;

  /**
   * The tv_title element has to be a MarqueeTextView. If it is another class, the assignment in
   * bind fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MarqueeTextView tvTitle;

  /**
   * Private, so instances come only from bind, which reaches this only after every lookup has
   * succeeded. It just stores the references it is given.
   */
  private ActivityPageQuestionAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView daanMy, @NonNull TextView daanOk, @NonNull ImageView ivBack,
      @NonNull TextView jiexieTxt, @NonNull LinearLayout layoutJiexi,
      @NonNull LinearLayout localLayout, @NonNull TextView paA, @NonNull TextView paB,
      @NonNull TextView paC, @NonNull TextView paD, @NonNull TextView qaCity,
      @NonNull ImageView qaImg, @NonNull ImageView qaJeixi, @NonNull LinearLayout qaNext,
      @NonNull LinearLayout qaPre, @NonNull RelativeLayout rlTop, @NonNull ImageView scImage,
      @NonNull LinearLayout scLayout, @NonNull TextView scName, @NonNull TextView scNum,
      @NonNull ScrollView scrollLayout, @NonNull TextView tvChuti, @NonNull TextView tvNum,
      @NonNull TextView tvQaName, @NonNull MarqueeTextView tvTitle) {
    this.rootView = rootView;
    this.daanMy = daanMy;
    this.daanOk = daanOk;
    this.ivBack = ivBack;
    this.jiexieTxt = jiexieTxt;
    this.layoutJiexi = layoutJiexi;
    this.localLayout = localLayout;
    this.paA = paA;
    this.paB = paB;
    this.paC = paC;
    this.paD = paD;
    this.qaCity = qaCity;
    this.qaImg = qaImg;
    this.qaJeixi = qaJeixi;
    this.qaNext = qaNext;
    this.qaPre = qaPre;
    this.rlTop = rlTop;
    this.scImage = scImage;
    this.scLayout = scLayout;
    this.scName = scName;
    this.scNum = scNum;
    this.scrollLayout = scrollLayout;
    this.tvChuti = tvChuti;
    this.tvNum = tvNum;
    this.tvQaName = tvQaName;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view that bind received, typed as LinearLayout instead of the plain View the
   * interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPageQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout_ attributes
    // on the root element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPageQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater create layout
    // params for the root, and the attaching is done separately below. When attachToParent is
    // true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_page_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPageQuestionAnswerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported below.
    int id;
    // Labeled block: each lookup first stores its id, and a null result breaks out so the code
    // after the block can report that id. Lookups run in this fixed order, so only the first
    // missing view is reported even when several are absent.
    missingId: {
      id = R.id.daan_my;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      TextView daanMy = ViewBindings.findChildViewById(rootView, id);
      if (daanMy == null) {
        break missingId;
      }

      id = R.id.daan_ok;
      TextView daanOk = ViewBindings.findChildViewById(rootView, id);
      if (daanOk == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.jiexie_txt;
      TextView jiexieTxt = ViewBindings.findChildViewById(rootView, id);
      if (jiexieTxt == null) {
        break missingId;
      }

      id = R.id.layout_jiexi;
      LinearLayout layoutJiexi = ViewBindings.findChildViewById(rootView, id);
      if (layoutJiexi == null) {
        break missingId;
      }

      id = R.id.local_layout;
      LinearLayout localLayout = ViewBindings.findChildViewById(rootView, id);
      if (localLayout == null) {
        break missingId;
      }

      id = R.id.pa_a;
      TextView paA = ViewBindings.findChildViewById(rootView, id);
      if (paA == null) {
        break missingId;
      }

      id = R.id.pa_b;
      TextView paB = ViewBindings.findChildViewById(rootView, id);
      if (paB == null) {
        break missingId;
      }

      id = R.id.pa_c;
      TextView paC = ViewBindings.findChildViewById(rootView, id);
      if (paC == null) {
        break missingId;
      }

      id = R.id.pa_d;
      TextView paD = ViewBindings.findChildViewById(rootView, id);
      if (paD == null) {
        break missingId;
      }

      id = R.id.qa_city;
      TextView qaCity = ViewBindings.findChildViewById(rootView, id);
      if (qaCity == null) {
        break missingId;
      }

      id = R.id.qa_img;
      ImageView qaImg = ViewBindings.findChildViewById(rootView, id);
      if (qaImg == null) {
        break missingId;
      }

      id = R.id.qa_jeixi;
      ImageView qaJeixi = ViewBindings.findChildViewById(rootView, id);
      if (qaJeixi == null) {
        break missingId;
      }

      id = R.id.qa_next;
      LinearLayout qaNext = ViewBindings.findChildViewById(rootView, id);
      if (qaNext == null) {
        break missingId;
      }

      id = R.id.qa_pre;
      LinearLayout qaPre = ViewBindings.findChildViewById(rootView, id);
      if (qaPre == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.sc_image;
      ImageView scImage = ViewBindings.findChildViewById(rootView, id);
      if (scImage == null) {
        break missingId;
      }

      id = R.id.sc_layout;
      LinearLayout scLayout = ViewBindings.findChildViewById(rootView, id);
      if (scLayout == null) {
        break missingId;
      }

      id = R.id.sc_name;
      TextView scName = ViewBindings.findChildViewById(rootView, id);
      if (scName == null) {
        break missingId;
      }

      id = R.id.sc_num;
      TextView scNum = ViewBindings.findChildViewById(rootView, id);
      if (scNum == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_chuti;
      TextView tvChuti = ViewBindings.findChildViewById(rootView, id);
      if (tvChuti == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_qa_name;
      TextView tvQaName = ViewBindings.findChildViewById(rootView, id);
      if (tvQaName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned a view.
      return new ActivityPageQuestionAnswerBinding((LinearLayout) rootView, daanMy, daanOk, ivBack,
          jiexieTxt, layoutJiexi, localLayout, paA, paB, paC, paD, qaCity, qaImg, qaJeixi, qaNext,
          qaPre, rlTop, scImage, scLayout, scName, scNum, scrollLayout, tvChuti, tvNum, tvQaName,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // qa_next is absent, id still holds R.id.qa_next and the message ends with the app package
    // followed by ":id/qa_next".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers can rely on the @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
