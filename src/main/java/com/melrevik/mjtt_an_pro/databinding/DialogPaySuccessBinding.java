/*
 * Binds the dialog_pay_success layout, the largest binding in this set. Its RelativeLayout root
 * exposes two image views, fourteen text views and four LinearLayouts as public final fields. The
 * two inflate overloads create the tree and hand it to bind, which runs twenty id lookups in a
 * fixed order and only then calls the private constructor. A missing view aborts the whole bind
 * with an exception naming its id, so a partially filled binding is never returned.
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

public final class DialogPaySuccessBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout; bind casts its argument to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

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

  /**
   * One of four LinearLayout fields, with qapageRoot, rootBottom and scLayout. All four must be
   * present in the inflated layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout pageLayout;

  /**
   * The three question views come from distinct ids pay_question_1 to pay_question_3. They are
   * separate fields, not an array, so code that treats them as a group must name each one.
   */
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
  public final TextView tvBody;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fourteen parameters share the type TextView, so only the argument order in bind keeps each
   * field tied to the id it was found by. A swapped pair would still compile and bind the wrong
   * views.
   */
  private DialogPaySuccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivImg, @NonNull TextView paA, @NonNull TextView paB, @NonNull TextView paC,
      @NonNull TextView paCity, @NonNull TextView paD, @NonNull TextView paQaTxt,
      @NonNull LinearLayout pageLayout, @NonNull TextView payQuestion1,
      @NonNull TextView payQuestion2, @NonNull TextView payQuestion3,
      @NonNull LinearLayout qapageRoot, @NonNull LinearLayout rootBottom,
      @NonNull LinearLayout scLayout, @NonNull TextView tvBody, @NonNull TextView tvComment,
      @NonNull TextView tvJoin, @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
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
    this.tvBody = tvBody;
    this.tvComment = tvComment;
    this.tvJoin = tvJoin;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so it returns the dialog_pay_success root itself.
    // Attaching, when requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaySuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break carries the failing id out of the block. Lookups
    // stop at the first null: if tv_join is missing, the seventeen lookups before it succeed, the
    // two after it never run, and the exception names tv_join even if tv_share is missing too.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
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

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view; the cast throws ClassCastException
      // if the root passed to bind is not a RelativeLayout.
      return new DialogPaySuccessBinding((RelativeLayout) rootView, ivClose, ivImg, paA, paB, paC,
          paCity, paD, paQaTxt, pageLayout, payQuestion1, payQuestion2, payQuestion3, qapageRoot,
          rootBottom, scLayout, tvBody, tvComment, tvJoin, tvShare, tvTitle);
    }
    // Converts the numeric id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
