/*
 * Binds the dialog_show_city_lins layout, rooted in a RelativeLayout, to eleven public view
 * fields. The inflate methods create the root and pass it to bind, which looks each child up by id
 * and builds the instance only once all are present. A missing child instead raises
 * NullPointerException naming its resource id. The fields are final and set only by the
 * constructor.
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

public final class DialogShowCityLinsBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llInfo;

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
  public final LinearLayout scLayout;

  @NonNull
  public final TextView tvOk;

  /**
   * Only bind calls this, after every lookup returned a view.
   */
  private DialogShowCityLinsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llInfo, @NonNull TextView paA, @NonNull TextView paB,
      @NonNull TextView paC, @NonNull TextView paCity, @NonNull TextView paD,
      @NonNull TextView paQaTxt, @NonNull LinearLayout pageLayout, @NonNull LinearLayout scLayout,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llInfo = llInfo;
    this.paA = paA;
    this.paB = paB;
    this.paC = paC;
    this.paCity = paCity;
    this.paD = paD;
    this.paQaTxt = paQaTxt;
    this.pageLayout = pageLayout;
    this.scLayout = scLayout;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowCityLinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout attributes yield no layout
    // parameters until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowCityLinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so the return value stays the new root rather than
    // the parent; attachToParent true therefore needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_show_city_lins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowCityLinsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; for example, if pa_b is missing,
      // paA has already been found, id holds the pa_b id, and pa_c onward are never searched.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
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

      id = R.id.sc_layout;
      LinearLayout scLayout = ViewBindings.findChildViewById(rootView, id);
      if (scLayout == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException here.
      return new DialogShowCityLinsBinding((RelativeLayout) rootView, ivClose, llInfo, paA, paB,
          paC, paCity, paD, paQaTxt, pageLayout, scLayout, tvOk);
    }
    // Only reached after a break; id still holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
