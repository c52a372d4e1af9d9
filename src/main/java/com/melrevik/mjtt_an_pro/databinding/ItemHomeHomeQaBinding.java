/*
 * Gives typed access to a FrameLayout-rooted item with fifteen required children: image views,
 * text views, LinearLayouts and one plain View, qaPoint. inflate creates the tree and passes it to
 * bind. bind resolves each child by id in a fixed order, reusing one id variable so the first
 * missing child can be named in the thrown exception. Here rootLayout is a LinearLayout found
 * below the root rather than the root itself, so it and getRoot() are distinct objects.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;


public final class ItemHomeHomeQaBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgPage;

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
  public final ImageView paQaImg;

  @NonNull
  public final TextView paQaTxt;

  @NonNull
  public final LinearLayout pageLayout;

  @NonNull
  public final LinearLayout qaItLayout;

  @NonNull
  public final TextView qaName;

  /**
   * Typed as a plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View qaPoint;

  @NonNull
  public final TextView qaSub;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout scLayout;

  /**
   * Sixteen arguments: the root followed by the fifteen children in bind's lookup order.
   */
  private ItemHomeHomeQaBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgPage,
      @NonNull TextView paA, @NonNull TextView paB, @NonNull TextView paC,
      @NonNull TextView paCity, @NonNull TextView paD, @NonNull ImageView paQaImg,
      @NonNull TextView paQaTxt, @NonNull LinearLayout pageLayout,
      @NonNull LinearLayout qaItLayout, @NonNull TextView qaName, @NonNull View qaPoint,
      @NonNull TextView qaSub, @NonNull LinearLayout rootLayout, @NonNull LinearLayout scLayout) {
    this.rootView = rootView;
    this.bgPage = bgPage;
    this.paA = paA;
    this.paB = paB;
    this.paC = paC;
    this.paCity = paCity;
    this.paD = paD;
    this.paQaImg = paQaImg;
    this.paQaTxt = paQaTxt;
    this.pageLayout = pageLayout;
    this.qaItLayout = qaItLayout;
    this.qaName = qaName;
    this.qaPoint = qaPoint;
    this.qaSub = qaSub;
    this.rootLayout = rootLayout;
    this.scLayout = scLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHomeQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHomeQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated FrameLayout itself. With true it would
    // return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_home_home_qa, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, after inflation has
    // already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHomeQaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup. On a null result, the break skips the remaining lookups
      // and the code after the block reads id to build the message.
      id = R.id.bg_page;
      ImageView bgPage = ViewBindings.findChildViewById(rootView, id);
      if (bgPage == null) {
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

      id = R.id.pa_qa_img;
      ImageView paQaImg = ViewBindings.findChildViewById(rootView, id);
      if (paQaImg == null) {
        break missingId;
      }

      id = R.id.pa_qa_txt;
      TextView paQaTxt = ViewBindings.findChildViewById(rootView, id);
      if (paQaTxt == null) {
        break missingId;
      }

      // pageLayout, qaItLayout, rootLayout and scLayout are looked up as LinearLayouts. A view
      // with the same id but another type throws ClassCastException at the assignment rather than
      // counting as missing.
      id = R.id.page_layout;
      LinearLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.qa_it_layout;
      LinearLayout qaItLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaItLayout == null) {
        break missingId;
      }

      id = R.id.qa_name;
      TextView qaName = ViewBindings.findChildViewById(rootView, id);
      if (qaName == null) {
        break missingId;
      }

      id = R.id.qa_point;
      View qaPoint = ViewBindings.findChildViewById(rootView, id);
      if (qaPoint == null) {
        break missingId;
      }

      id = R.id.qa_sub;
      TextView qaSub = ViewBindings.findChildViewById(rootView, id);
      if (qaSub == null) {
        break missingId;
      }

      // root_layout must be a descendant found by id, so a layout without it fails here even
      // though the root exists.
      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.sc_layout;
      LinearLayout scLayout = ViewBindings.findChildViewById(rootView, id);
      if (scLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all fifteen lookups, so a root of another
      // type fails only once every child has been found.
      return new ItemHomeHomeQaBinding((FrameLayout) rootView, bgPage, paA, paB, paC, paCity, paD,
          paQaImg, paQaTxt, pageLayout, qaItLayout, qaName, qaPoint, qaSub, rootLayout, scLayout);
    }
    // Example: with bg_page and pa_a present but pa_b absent, the third lookup breaks out with id
    // at R.id.pa_b, and the message ends in :id/pa_b.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
