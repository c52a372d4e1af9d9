/*
 * Inflates the activity_ai_result layout, whose root is a LinearLayout, and exposes five required
 * children: two text views, two image views and an EasyRecyclerView. Both inflate overloads pass
 * the root to bind. bind checks the children in declaration order and builds the object only when
 * all of them are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.melrevik.mjtt_an_pro.R;

public final class ActivityAiResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because bind casts to it, the layout's top element must be a
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView gptContent;

  public final ImageView ivBack;

  public final ImageView ivHelp;

  /**
   * Typed as EasyRecyclerView from the easyrecyclerview library, so the rv_show_result element
   * must be that class or a subclass.
   */
  public final EasyRecyclerView rvShowResult;

  public final TextView tvTryAgain;

  private ActivityAiResultBinding(LinearLayout rootView, TextView gptContent,
      ImageView ivBack, ImageView ivHelp, EasyRecyclerView rvShowResult,
      TextView tvTryAgain) {
    this.rootView = rootView;
    this.gptContent = gptContent;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.rvShowResult = rvShowResult;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAiResultBinding inflate(LayoutInflater inflater) {
    // No parent, so the root is created without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityAiResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. Attachment happens below, and only
    // on request.
    View root = inflater.inflate(R.layout.activity_ai_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAiResultBinding bind(View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Checks run gpt_content, iv_back, iv_help, rv_show_result, then tv_try_again. For example,
    // with only tv_try_again absent, four lookups succeed before the break.
    missingId: {
      id = R.id.gpt_content;
      TextView gptContent = ViewBindings.findChildViewById(rootView, id);
      if (gptContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.rv_show_result;
      EasyRecyclerView rvShowResult = ViewBindings.findChildViewById(rootView, id);
      if (rvShowResult == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      return new ActivityAiResultBinding((LinearLayout) rootView, gptContent, ivBack, ivHelp,
          rvShowResult, tvTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
