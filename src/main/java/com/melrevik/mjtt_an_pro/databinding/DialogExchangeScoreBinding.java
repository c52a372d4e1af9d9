/*
 * Holds the RelativeLayout root of the dialog_exchange_score layout and six required children: one
 * image view and five text views. Both inflate overloads end in bind, which resolves iv_img,
 * tv_bi, tv_cancel, tv_exchange, tv_rate and tv_score in that order. All six must be present. The
 * first absent one aborts binding with a NullPointerException that names its resource, so callers
 * never get a binding with unset fields.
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

public final class DialogExchangeScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvBi;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvScore;

  private DialogExchangeScoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvBi, @NonNull TextView tvCancel, @NonNull TextView tvExchange,
      @NonNull TextView tvRate, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvBi = tvBi;
    this.tvCancel = tvCancel;
    this.tvExchange = tvExchange;
    this.tvRate = tvRate;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // For content placed later: no parent is used for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested; the addView call below does the
    // attaching and fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_exchange_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeScoreBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Search order matters only for the error. For example, with both tv_rate and tv_score
    // missing, the break happens at tv_rate, so only tv_rate is named.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_bi;
      TextView tvBi = ViewBindings.findChildViewById(rootView, id);
      if (tvBi == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // All six locals are non-null at this point; the root must be a RelativeLayout for the cast
      // to succeed.
      return new DialogExchangeScoreBinding((RelativeLayout) rootView, ivImg, tvBi, tvCancel,
          tvExchange, tvRate, tvScore);
    }
    // The name comes from id as it stood at the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
