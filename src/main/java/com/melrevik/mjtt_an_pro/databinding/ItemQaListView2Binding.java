/*
 * Binds one item_qa_list_view2 tree and exposes its six text views and three LinearLayouts as
 * final fields. A caller either inflates the layout, optionally attaching it to a parent, or hands
 * an existing root to bind. bind resolves each id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. One field, rootQaItem, is not looked
 * up at all; it is the root itself.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemQaListView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final LinearLayout qaItLayout;

  /**
   * Always the same reference as rootView, taken by cast in bind rather than by id lookup.
   */
  @NonNull
  public final LinearLayout rootQaItem;

  @NonNull
  public final LinearLayout scLayout;

  /**
   * Only bind calls this, after null-checking every looked-up view.
   */
  private ItemQaListView2Binding(@NonNull LinearLayout rootView, @NonNull TextView paA,
      @NonNull TextView paB, @NonNull TextView paC, @NonNull TextView paCity,
      @NonNull TextView paD, @NonNull TextView paQaTxt, @NonNull LinearLayout qaItLayout,
      @NonNull LinearLayout rootQaItem, @NonNull LinearLayout scLayout) {
    this.rootView = rootView;
    this.paA = paA;
    this.paB = paB;
    this.paC = paC;
    this.paCity = paCity;
    this.paD = paD;
    this.paQaTxt = paQaTxt;
    this.qaItLayout = qaItLayout;
    this.rootQaItem = rootQaItem;
    this.scLayout = scLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaListView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached item: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaListView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root itself, which bind needs;
    // attaching to the parent happens in the next step instead.
    View root = inflater.inflate(R.layout.item_qa_list_view2, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaListView2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order, and the first miss ends the block. If several ids are absent,
    // only the earliest one in this order is reported.
    missingId: {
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

      id = R.id.qa_it_layout;
      LinearLayout qaItLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaItLayout == null) {
        break missingId;
      }

      // Taken from rootView by cast instead of a lookup, so this field can never be the reported
      // missing id. A root that is not a LinearLayout throws ClassCastException here, before
      // sc_layout is checked.
      LinearLayout rootQaItem = (LinearLayout) rootView;

      id = R.id.sc_layout;
      LinearLayout scLayout = ViewBindings.findChildViewById(rootView, id);
      if (scLayout == null) {
        break missingId;
      }

      // rootView and rootQaItem end up as the same LinearLayout.
      return new ItemQaListView2Binding((LinearLayout) rootView, paA, paB, paC, paCity, paD,
          paQaTxt, qaItLayout, rootQaItem, scLayout);
    }
    // The failing id is turned into its full resource name for the message, for example the name
    // ending in id/sc_layout when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
