/*
 * Binds the dialog_input_invitecode_after_big layout to a holder of sixteen required views: one
 * ImageView, eleven TextViews and four LinearLayouts under a RelativeLayout root. inflate creates
 * the tree from the layout and passes its root to bind, which looks the ids up one at a time in
 * the same order as the constructor's parameters. The binding is built only when every lookup
 * succeeds; the first failure ends the search and raises an exception naming that id.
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

public final class DialogInputInvitecodeAfterBigBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a caller puts into a dialog or container, since every
   * field below was found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final TextView paA;

  @NonNull
  public final TextView paB;

  @NonNull
  public final TextView paC;

  @NonNull
  public final TextView paCity;

  @NonNull
  public final TextView paD;

  @NonNull
  public final TextView paQaTxt;

  @NonNull
  public final LinearLayout pageLayout;

  @NonNull
  public final TextView payQuestion1;

  @NonNull
  public final TextView payQuestion2;

  @NonNull
  public final TextView payQuestion3;

  @NonNull
  public final LinearLayout qapageRoot;

  @NonNull
  public final LinearLayout rootBottom;

  @NonNull
  public final LinearLayout scLayout;

  @NonNull
  public final TextView succTips;

  @NonNull
  public final TextView tvOkNow;

  /**
   * Takes all sixteen children by position, so the argument order in bind's return must match this
   * parameter list exactly; the compiler would not catch two swapped TextViews, since they share a
   * type.
   */
  private DialogInputInvitecodeAfterBigBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose2, @NonNull TextView paA, @NonNull TextView paB,
      @NonNull TextView paC, @NonNull TextView paCity, @NonNull TextView paD,
      @NonNull TextView paQaTxt, @NonNull LinearLayout pageLayout, @NonNull TextView payQuestion1,
      @NonNull TextView payQuestion2, @NonNull TextView payQuestion3,
      @NonNull LinearLayout qapageRoot, @NonNull LinearLayout rootBottom,
      @NonNull LinearLayout scLayout, @NonNull TextView succTips, @NonNull TextView tvOkNow) {
    this.rootView = rootView;
    this.ivClose2 = ivClose2;
    this.paA = paA;
    this.paB = paB;
    this.paC = paC;
    this.paCity = paCity;
    this.paD = paD;
    this.paQaTxt = paQaTxt;
    this.pageLayout = pageLayout;
    this.payQuestion1 = payQuestion1;
    this.payQuestion2 = payQuestion2;
    this.payQuestion3 = payQuestion3;
    this.qapageRoot = qapageRoot;
    this.rootBottom = rootBottom;
    this.scLayout = scLayout;
    this.succTips = succTips;
    this.tvOkNow = tvOkNow;
  }

  /**
   * Required by the ViewBinding interface; the return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputInvitecodeAfterBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputInvitecodeAfterBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout parameters; attaching is done by the
    // explicit addView below, so inflation never adds the view twice.
    View root = inflater.inflate(R.layout.dialog_input_invitecode_after_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputInvitecodeAfterBigBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // All sixteen lookups run before any object exists. A break at any step skips to the throw
    // with id set to that step's value: if ivClose2 and paA resolve but pa_b does not, the
    // exception names pa_b and the later ids are never checked.
    missingId: {
      id = R.id.iv_close2;
      ImageView ivClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose2 == null) {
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

      id = R.id.pa_city;
      TextView paCity = ViewBindings.findChildViewById(rootView, id);
      if (paCity == null) {
        break missingId;
      }

      id = R.id.pa_d;
      TextView paD = ViewBindings.findChildViewById(rootView, id);
      if (paD == null) {
        break missingId;
      }

      id = R.id.pa_qa_txt;
      TextView paQaTxt = ViewBindings.findChildViewById(rootView, id);
      if (paQaTxt == null) {
        break missingId;
      }

      id = R.id.page_layout;
      LinearLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.pay_question_1;
      TextView payQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (payQuestion1 == null) {
        break missingId;
      }

      id = R.id.pay_question_2;
      TextView payQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (payQuestion2 == null) {
        break missingId;
      }

      id = R.id.pay_question_3;
      TextView payQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (payQuestion3 == null) {
        break missingId;
      }

      id = R.id.qapage_root;
      LinearLayout qapageRoot = ViewBindings.findChildViewById(rootView, id);
      if (qapageRoot == null) {
        break missingId;
      }

      id = R.id.root_bottom;
      LinearLayout rootBottom = ViewBindings.findChildViewById(rootView, id);
      if (rootBottom == null) {
        break missingId;
      }

      id = R.id.sc_layout;
      LinearLayout scLayout = ViewBindings.findChildViewById(rootView, id);
      if (scLayout == null) {
        break missingId;
      }

      id = R.id.succ_tips;
      TextView succTips = ViewBindings.findChildViewById(rootView, id);
      if (succTips == null) {
        break missingId;
      }

      id = R.id.tv_ok_now;
      TextView tvOkNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOkNow == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null views; the cast here needs the
      // layout's root element to be a RelativeLayout.
      return new DialogInputInvitecodeAfterBigBinding((RelativeLayout) rootView, ivClose2, paA, paB,
          paC, paCity, paD, paQaTxt, pageLayout, payQuestion1, payQuestion2, payQuestion3,
          qapageRoot, rootBottom, scLayout, succTips, tvOkNow);
    }
    // getResourceName yields the full package:id/name string for the failed id, and a
    // NullPointerException carrying it is thrown, so no caller ever holds a binding with an absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
