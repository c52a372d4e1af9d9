/*
 * Binds the activity_page_question_chuti layout, a screen of editable inputs, to typed view
 * references. The inflate methods build the view tree and pass it to bind. bind resolves each
 * required id in a fixed order and returns a binding only when all 18 views exist; otherwise it
 * throws with the name of the first missing id. Apart from those references the binding holds
 * nothing, and getRoot gives back the outer LinearLayout.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.melrevik.mjtt_an_pro.wight.EditTotalView;
import com.melrevik.mjtt_an_pro.wight.MarqueeTextView;

public final class ActivityPageQuestionChutiBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so another top-level class in the layout fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is the child with the matching id and is non-null once constructed, because
   * bind returns early for any missing view.
   */
  @NonNull
  public final EditText ctName;

  @NonNull
  public final FrameLayout emuLayout;

  @NonNull
  public final EditTotalView etA;

  @NonNull
  public final EditTotalView etB;

  @NonNull
  public final EditTotalView etC;

  @NonNull
  public final EditTotalView etD;

  @NonNull
  public final EditTotalView etJieshi;

  @NonNull
  public final EditTotalView etWenti;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView qMore;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Same R.id.sc_name as in the answer layout, where it is a TextView. Here it is typed as an
   * EditText, so each layout decides the class that sits behind a shared id.
   */
  @NonNull
  public final EditText scName;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final TextView tvChuti;

  @NonNull
  public final TextView tvDaan;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvQaName;

  @NonNull
  public final MarqueeTextView tvTitle;

  /**
   * Private and reached only from bind after all lookups succeeded.
   */
  private ActivityPageQuestionChutiBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ctName, @NonNull FrameLayout emuLayout, @NonNull EditTotalView etA,
      @NonNull EditTotalView etB, @NonNull EditTotalView etC, @NonNull EditTotalView etD,
      @NonNull EditTotalView etJieshi, @NonNull EditTotalView etWenti, @NonNull ImageView ivBack,
      @NonNull ImageView qMore, @NonNull RelativeLayout rlTop, @NonNull EditText scName,
      @NonNull ScrollView scrollLayout, @NonNull TextView tvChuti, @NonNull TextView tvDaan,
      @NonNull TextView tvNum, @NonNull TextView tvQaName, @NonNull MarqueeTextView tvTitle) {
    this.rootView = rootView;
    this.ctName = ctName;
    this.emuLayout = emuLayout;
    this.etA = etA;
    this.etB = etB;
    this.etC = etC;
    this.etD = etD;
    this.etJieshi = etJieshi;
    this.etWenti = etWenti;
    this.ivBack = ivBack;
    this.qMore = qMore;
    this.rlTop = rlTop;
    this.scName = scName;
    this.scrollLayout = scrollLayout;
    this.tvChuti = tvChuti;
    this.tvDaan = tvDaan;
    this.tvNum = tvNum;
    this.tvQaName = tvQaName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPageQuestionChutiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPageQuestionChutiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when attachToParent is true, so the root is added to parent
    // just once below. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_page_question_chuti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPageQuestionChutiBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported below.
    int id;
    // A null lookup breaks out of this block with id still naming the view that was not found. The
    // statement after the block turns that id into an error.
    missingId: {
      id = R.id.ct_name;
      // Looks among the descendants of rootView; the root itself is not matched.
      EditText ctName = ViewBindings.findChildViewById(rootView, id);
      if (ctName == null) {
        break missingId;
      }

      id = R.id.emu_layout;
      FrameLayout emuLayout = ViewBindings.findChildViewById(rootView, id);
      if (emuLayout == null) {
        break missingId;
      }

      id = R.id.et_a;
      EditTotalView etA = ViewBindings.findChildViewById(rootView, id);
      if (etA == null) {
        break missingId;
      }

      id = R.id.et_b;
      EditTotalView etB = ViewBindings.findChildViewById(rootView, id);
      if (etB == null) {
        break missingId;
      }

      id = R.id.et_c;
      EditTotalView etC = ViewBindings.findChildViewById(rootView, id);
      if (etC == null) {
        break missingId;
      }

      id = R.id.et_d;
      EditTotalView etD = ViewBindings.findChildViewById(rootView, id);
      if (etD == null) {
        break missingId;
      }

      id = R.id.et_jieshi;
      EditTotalView etJieshi = ViewBindings.findChildViewById(rootView, id);
      if (etJieshi == null) {
        break missingId;
      }

      id = R.id.et_wenti;
      EditTotalView etWenti = ViewBindings.findChildViewById(rootView, id);
      if (etWenti == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.q_more;
      ImageView qMore = ViewBindings.findChildViewById(rootView, id);
      if (qMore == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.sc_name;
      EditText scName = ViewBindings.findChildViewById(rootView, id);
      if (scName == null) {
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

      id = R.id.tv_daan;
      TextView tvDaan = ViewBindings.findChildViewById(rootView, id);
      if (tvDaan == null) {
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

      // All 18 views were found. The cast to LinearLayout is the last check that can fail.
      return new ActivityPageQuestionChutiBinding((LinearLayout) rootView, ctName, emuLayout, etA,
          etB, etC, etD, etJieshi, etWenti, ivBack, qMore, rlTop, scName, scrollLayout, tvChuti,
          tvDaan, tvNum, tvQaName, tvTitle);
    }
    // For example, if et_wenti is absent, id holds R.id.et_wenti and the message ends with
    // ":id/et_wenti" after the app package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
