/*
 * Holds typed references to the children of the item_wang_talklist layout: three text views, two
 * image views and an inner linear layout. Both inflate overloads create the layout and hand its
 * root to bind. bind looks up each child by id and builds the binding only when all six are found;
 * otherwise it throws, naming the first id it could not find. Every field is final and set once in
 * the private constructor, so one binding always points into one view tree.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemWangTalklistBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView taDet;

  @NonNull
  public final ImageView taUserIcon;

  @NonNull
  public final TextView taUserName;

  @NonNull
  public final LinearLayout wangtGuanfang;

  @NonNull
  public final ImageView wangtTaTak;

  @NonNull
  public final TextView wangtTaTime;

  private ItemWangTalklistBinding(@NonNull LinearLayout rootView, @NonNull TextView taDet,
      @NonNull ImageView taUserIcon, @NonNull TextView taUserName,
      @NonNull LinearLayout wangtGuanfang, @NonNull ImageView wangtTaTak,
      @NonNull TextView wangtTaTime) {
    this.rootView = rootView;
    this.taDet = taDet;
    this.taUserIcon = taUserIcon;
    this.taUserName = taUserName;
    this.wangtGuanfang = wangtGuanfang;
    this.wangtTaTak = wangtTaTak;
    this.wangtTaTime = wangtTaTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWangTalklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWangTalklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind needs; the parent, if given, still supplies layout params. Attaching happens
    // separately below, so parent must be non-null whenever attachToParent is true or addView
    // throws.
    View root = inflater.inflate(R.layout.item_wang_talklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWangTalklistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null and the rest are skipped. For example, if ta_user_name is
    // absent, id is left holding R.id.ta_user_name and the two views found before it are
    // discarded.
    missingId: {
      id = R.id.ta_det;
      TextView taDet = ViewBindings.findChildViewById(rootView, id);
      if (taDet == null) {
        break missingId;
      }

      id = R.id.ta_user_icon;
      ImageView taUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (taUserIcon == null) {
        break missingId;
      }

      id = R.id.ta_user_name;
      TextView taUserName = ViewBindings.findChildViewById(rootView, id);
      if (taUserName == null) {
        break missingId;
      }

      id = R.id.wangt_guanfang;
      LinearLayout wangtGuanfang = ViewBindings.findChildViewById(rootView, id);
      if (wangtGuanfang == null) {
        break missingId;
      }

      id = R.id.wangt_ta_tak;
      ImageView wangtTaTak = ViewBindings.findChildViewById(rootView, id);
      if (wangtTaTak == null) {
        break missingId;
      }

      id = R.id.wangt_ta_time;
      TextView wangtTaTime = ViewBindings.findChildViewById(rootView, id);
      if (wangtTaTime == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the supplied root is not a LinearLayout, even when
      // all six children were found.
      return new ItemWangTalklistBinding((LinearLayout) rootView, taDet, taUserIcon, taUserName,
          wangtGuanfang, wangtTaTak, wangtTaTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
