/*
 * Binds the integral_chose_layout resource, a FrameLayout root with three TextViews kept as
 * ivDuihuan, tvCoin and tvJifen. inflate creates the root and optionally attaches it. bind then
 * resolves the three ids in order and returns a binding only when all are present.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class IntegralChoseLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ivDuihuan;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvJifen;

  /**
   * Called only from bind, after every lookup has returned a view.
   */
  private IntegralChoseLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView ivDuihuan,
      @NonNull TextView tvCoin, @NonNull TextView tvJifen) {
    this.rootView = rootView;
    this.ivDuihuan = ivDuihuan;
    this.tvCoin = tvCoin;
    this.tvJifen = tvJifen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralChoseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralChoseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. Attaching, when requested, happens
    // through addView, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.integral_chose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralChoseLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // On a missing view the break leaves id set to that view's id. For example, with tv_coin
    // absent, ivDuihuan is found and the message names tv_coin.
    missingId: {
      id = R.id.iv_duihuan;
      TextView ivDuihuan = ViewBindings.findChildViewById(rootView, id);
      if (ivDuihuan == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_jifen;
      TextView tvJifen = ViewBindings.findChildViewById(rootView, id);
      if (tvJifen == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new IntegralChoseLayoutBinding((FrameLayout) rootView, ivDuihuan, tvCoin, tvJifen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
