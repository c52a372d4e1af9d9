/*
 * Inflates or wraps the exchangeratedialog_layout layout and exposes its LinearLayout root, an
 * ImageView (ivDimiss), a RelativeLayout (rlTitle) and a TextView (tvExchangerate). The inflate
 * overloads inflate the tree without letting the inflater attach it, optionally add it to a
 * parent, and call bind. bind resolves iv_dimiss, rl_title and tv_exchangerate in that order and
 * throws NullPointerException naming the first one it cannot find. A returned holder therefore
 * always has all three children, and its fields never change after construction.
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

public final class ExchangeratedialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDimiss;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvExchangerate;

  private ExchangeratedialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDimiss, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvExchangerate) {
    this.rootView = rootView;
    this.ivDimiss = ivDimiss;
    this.rlTitle = rlTitle;
    this.tvExchangerate = tvExchangerate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeratedialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeratedialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given; the
    // parent then only supplies layout parameters.
    View root = inflater.inflate(R.layout.exchangeratedialog_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeratedialogLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // For example, if rl_title is missing, iv_dimiss has already been found, tv_exchangerate is
    // never looked up, and the message names rl_title.
    missingId: {
      id = R.id.iv_dimiss;
      ImageView ivDimiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDimiss == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_exchangerate;
      TextView tvExchangerate = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangerate == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new ExchangeratedialogLayoutBinding((LinearLayout) rootView, ivDimiss, rlTitle,
          tvExchangerate);
    }
    // The numeric id is mapped to its package:type/entry name here, and an unknown id throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
